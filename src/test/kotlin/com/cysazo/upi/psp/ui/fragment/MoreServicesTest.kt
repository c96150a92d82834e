package com.cysazo.upi.psp.ui.fragment

import android.net.Uri
import com.cysazo.upi.psp.R
import com.cysazo.upi.psp.bomsdk.UISDKConstants
import com.cysazo.helpers.SdkSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Host
import upiswitch.Complaint
import upiswitch.Txn
import java.math.BigDecimal

/** UPI Global, FAQ and safety, UPI number, complaints, global QR, UPI Lite, session dialogs. */
@RunWith(RobolectricTestRunner::class)
class MoreServicesTest {
    @After
    fun session() {
        UISDKConstants.SESSION_TIME = -1
        SdkSession.reset()
    }

    private fun home(mobile: String, extras: Map<String, String> = emptyMap()) =
        Host(mobile).bound().start(mapOf("mobile" to mobile, "appId" to Host.APP_ID) + extras).awaitScreen("homeFragment")

    /** Help opens the FAQ page; UPI safety plays the video of the language chosen (left to the browser). */
    @Test
    fun faqAndSafetyVideo() {
        val host = home("9300000020")
        host.click("Top help").awaitScreen("webViewFragment")
        assertEquals("file:///android_asset/faq_url.html", shadowOf(host.fragment!!.requireView().findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        host.back("homeFragment").click("UPI safety").awaitScreen("upiSafetyFragment")
        host.click(R.id.edtSelectLanguage).click("Hindi").click("Watch now")
        assertEquals(Uri.parse("https://youtu.be/i7DcdpKxPsA"), host.system.last().data)
    }

    /** A global QR with no account enabled for international payments leads to UPI Global, whose activation the SDK answers as not supported. */
    @Test
    fun globalQrLeadsToUpiGlobal() {
        val host = home("9300000021", mapOf("url" to "upiGlobal://pay?pa=store@intl&pn=Duty%20Free&mc=5311"))
        host.awaitScreen("payToGlobalFragment").await("no account") { "No active account found" in host.texts() }
        host.click("Ok").awaitScreen("upiGlobalFragment").click(R.id.btnSubmit).click("Confirm")
            .await("answer") { "This method is not supported." in host.texts() }
        host.click("Ok").back("homeFragment")
    }

    /** A custom UPI number follows its rules, is checked, created, disabled and deleted. */
    @Test
    fun upiNumberCreateDisableDelete() {
        val mobile = "9300000022"
        val host = home(mobile)
        val numbers = host.switch.bank.upiNumbers
        host.click("Manage").click("Manage UPI number").awaitScreen("manageUpiNumberFragment")
        host.click(R.id.btnCreate).click("Proceed").awaitScreen("createUpiNumberFragment").click("Digits")
        host.type(R.id.edtUpi, "12345777").click("Check availability")
        assertEquals("Please enter valid UPI number", ShadowToast.getTextOfLatestToast())
        host.type(R.id.edtUpi, "12345678").click("Check availability").click("Submit").click("Yes").awaitScreen("manageUpiNumberFragment")
        assertEquals("ACTIVE", numbers["12345678"]!!.status)
        host.await("listed") { "12345678" in host.texts() }.click(R.id.txtAction).click("Yes")
            .await("disabled") { numbers["12345678"]!!.status == "INACTIVE" }
        host.await("toast") { ShadowToast.getTextOfLatestToast() == "UPI number disable" }
        host.click(R.id.imgRemove).click("Yes").await("deleted") { numbers["12345678"]!!.status == "DEREGISTERED" }
    }

    /** Turning the device closes the UPI number consent dialog. */
    @Test
    fun upiNumberConsentClosesWhenTheDeviceTurns() {
        val host = home("9300000028")
        host.click("Manage").click("Manage UPI number").awaitScreen("manageUpiNumberFragment")
        host.click(R.id.btnCreate).await("consent") { "Proceed" in host.texts() }.rotate().await("consent closed") { "Proceed" !in host.texts() }
    }

    /** The mobile number mapped to a UPI ID elsewhere is checked, then ported to the user's UPI ID. */
    @Test
    fun mobileNumberMappedElsewhereIsPorted() {
        val mobile = "9300000027"
        val host = Host(mobile).bound()
        val numbers = host.switch.bank.upiNumbers
        numbers[mobile] = upiswitch.UpiNumber(mobile, "power@sdbk", "ACTIVE")
        host.start().awaitScreen("homeFragment").click("Manage").click("Manage UPI number").awaitScreen("manageUpiNumberFragment")
        host.click(R.id.btnCreate).click("Proceed").awaitScreen("createUpiNumberFragment").click("Submit")
            .await("port offered") { "Yes" in host.texts() }.click("Yes").awaitScreen("manageUpiNumberFragment")
        assertEquals("$mobile@bank", numbers[mobile]!!.va)
    }

    /** A complaint raised on a payment, listed from Manage with its status. */
    @Test
    fun complaintListedWithStatus() {
        val mobile = "9300000023"
        val host = Host(mobile).bound()
        val bank = host.switch.bank
        val account = bank.accountsOf(mobile).first()
        val grocer = bank.profiles["8000000001"]!!.links.first()
        val txn = Txn("EQT" + "0".repeat(28) + "9023", "PAY", "$mobile@bank", account.holder,
            grocer.va, "Corner Grocery Store", BigDecimal("250.00"), "Groceries", account, grocer.account).apply { status = "SUCCESS"; code = "0"; rrn = "123456789012" }
        bank.txns[txn.id] = txn
        val complaint = Complaint("CMP0023", txn, "U008", "Amount debited but not credited to the beneficiary").also(bank.complaints::add)
        host.start().awaitScreen("homeFragment").click("Manage").click("Complain list").awaitScreen("complaintListFragment")
        host.await("listed") { complaint.ref in host.texts() }.click(complaint.ref).awaitScreen("complaintStatusFragment")
            .await("dispute status") { "PENDING" in host.texts() }
        complaint.status = "RESOLVED"
        host.click(R.id.txtRefresh).await("refreshed") { "RESOLVED" in host.texts() }
    }

    /** UPI Lite on home and from the profile: the SDK answers its calls as not supported. */
    @Test
    fun upiLiteIsNotSupported() {
        val host = home("9300000024").settled()
        assertEquals("This method is not supported.", ShadowToast.getTextOfLatestToast())
        host.click("My profile").awaitScreen("myProfileFragment2").click("Add money").awaitScreen("addMoneyToLiteFragment")
        host.click("Rs 500").click(R.id.btnAddMoney).await("answer") { "This method is not supported." in host.texts() }
    }

    /** After the session time without a touch the UI says the session expired and ends. */
    @Test
    fun inactivityEndsTheUi() {
        val host = home("9300000025", mapOf("sessionTime" to "3"))
        host.await("expired", 10.0) { "Your Session has Expired!" in host.texts() }.click("Ok")
        host.run(1.0)
        assertFalse(host.activity is com.cysazo.upi.psp.LaunchUiSDKActivity)
    }

    /** The device bound elsewhere: the switch answers 1006, the dialog clears the data and restarts at welcome. */
    @Test
    fun deviceBoundElsewhereRestartsAtWelcome() {
        val mobile = "9300000026"
        val host = home(mobile)
        val devices = host.switch.bank.devices
        devices.keys.filter { devices[it] == mobile }.forEach { devices.remove(it) }
        devices["another-device"] = mobile
        host.click("Check balance").awaitScreen("checkBalanceFragment").click("State Demo Bank")
            .await("dialog") { "Active device binding record found" in host.texts() }
        host.click("Ok").awaitScreen("welcomeFragment")
        assertTrue(com.cysazo.upi.psp.LaunchUiSDKActivity.vpaList.isEmpty())
    }
}
