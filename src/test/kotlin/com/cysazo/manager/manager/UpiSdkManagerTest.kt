/*
 * Runs the SDK manager end to end against an in-process UPI switch that is started for each test
 * and stopped after it. bind performs initCL with device binding: it points the SDK at the switch,
 * grants permissions and an internet connection through Robolectric shadows, then carries the
 * binding SMS to the switch and reports it sent. The test then calls the manager in the order a
 * user would: list providers, list accounts, store the account, set its PIN, check the balance.
 * Every call goes through call and waitFor, which poll while draining the main looper until the
 * callback fires.
 */
package com.cysazo.manager.manager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.telephony.SmsManager
import com.cysazo.api.UniversalSdkApiClient
import com.cysazo.api.model.accountManagement.request.CheckBalanceReq
import com.cysazo.api.model.accountManagement.request.ListAccountProviderReq
import com.cysazo.api.model.accountManagement.request.ListAccountsReq
import com.cysazo.api.model.accountManagement.request.ResetMPinReq
import com.cysazo.api.model.accountManagement.request.StoreAccountDetailsReq
import com.cysazo.api.model.accountManagement.response.CheckBalanceMobileAppData
import com.cysazo.api.model.accountManagement.response.ListAccountProviderMobileAppData
import com.cysazo.api.model.accountManagement.response.ListAccountsMobileAppData
import com.cysazo.app.AppContextApplication
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.manager.listener.SdkInitListener
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.models.Accounts
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import upiswitch.UpiSwitch
import java.math.BigDecimal
import java.time.Duration

/** The engine as UniversalSDKUI starts it, against the switch and NPCI stand-ins. */
@RunWith(RobolectricTestRunner::class)
class UpiSdkManagerTest {
    /**
     * A new switch is started for each test, since JUnit builds a new instance per test method;
     * stop shuts it down.
     */
    private val switch = UpiSwitch.start()
    private val app = RuntimeEnvironment.getApplication()
    private val mobile = "9876543210"
    private val va = "$mobile@bank"

    @After
    fun stop() {
        // The wrong-PIN step sets npci.pin, and clearing it here keeps the setting from reaching
        // later tests.
        System.clearProperty("npci.pin")
        switch.stop()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time: after 20 seconds without an answer the
        // wait fails with its label.
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            // Runs whatever is queued on the main looper, so callbacks posted to the main thread
            // can fire. The 20 ms sleep gives worker threads time to answer before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("no answer: $what")
            Thread.sleep(20)
        }
    }

    private fun call(what: String, block: (FinishCallback) -> Unit): UniversalSDKResponse {
        var response: UniversalSDKResponse? = null
        // The lambda stores the reply; call returns once it is set, and waitFor throws if it never
        // is.
        block(FinishCallback { response = it })
        waitFor(what) { response != null }
        return response!!
    }

    /** initCL with device binding: the SMS the device sends reaches the switch, as the network would carry it. */
    private fun bind(): UpiSdkManager {
        // The switch URL and public key go into system properties and the session before initCL
        // runs, so the SDK is set up for this switch.
        System.setProperty("upi.switch.url", switch.url)
        System.setProperty("upi.switch.publicKey", switch.publicKeyBase64)
        AppContextApplication.instance = app
        SdkSession.publicKey = switch.publicKeyBase64
        // Binding reads phone state and sends an SMS, so both permissions are granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability, so a connectivity check passes under
        // Robolectric.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)

        val parameters = SdkParameters().apply {
            mobileNumber = mobile; vpa = "1"; userEmail = "device-1"; currency = "app-1"; isDeviceBindingRequired = true
        }
        var init: UniversalSDKResponse? = null
        var manager: UpiSdkManager? = null
        UniversalSDKFactory.initCL(parameters, SdkInitListener { m, r -> manager = m; init = r }, app)
        // The binding SMS goes out on subscription 1; the test waits until its shadow records a
        // sent text.
        val sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1))
        waitFor("binding SMS") { sms.lastSentTextMessageParams != null }
        // The switch receives the text as coming from +91 followed by the mobile number. The
        // SMS_SENT broadcast is then answered with RESULT_OK, as the radio would answer it.
        switch.deliverSms("+91$mobile", sms.lastSentTextMessageParams.text)
        app.sendOrderedBroadcast(Intent("SMS_SENT").setPackage(app.packageName), null, null, null, Activity.RESULT_OK, null, null)
        // Moves the main looper clock forward 11 seconds, so tasks the binding flow scheduled with
        // a delay run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        waitFor("device binding") { init != null }
        // initCL reports through its listener with the manager and a response; 0 means the binding
        // succeeded.
        assertEquals("0", init!!.response)
        return manager!!
    }

    /**
     * Checks the balance of one linked account, with showStatus N and the test's own VPA as the
     * payer.
     */
    private fun balance(m: UpiSdkManager, account: Accounts) = call("bal-inq") {
        m.checkBalance(CheckBalanceReq().apply {
            accountProvider = account.account_provider_id; payerBankName = account.account_provider_name
            selectedAccount = account; showStatus = "N"; virtualAddress = va; accountType = account.accountType
        }, it)
    }

    @Test
    fun bindsLinksAnAccountSetsItsPinAndChecksTheBalance() {
        val m = bind()
        // Two calls in flight at once: each caller gets its own reply.
        var first: UniversalSDKResponse? = null
        // The first request's reply lands in a local while the second goes through call, so both
        // are in flight together.
        m.listAccountProviders(ListAccountProviderReq()) { first = it }
        val providers = call("lap") { m.listAccountProviders(ListAccountProviderReq(), it) }
        waitFor("first lap") { first != null }
        // The first provider listed is used for the rest of the flow.
        val provider = (providers.mobileAppData as ListAccountProviderMobileAppData).providers.first()
        val listed = call("la") {
            m.listAccounts(ListAccountsReq().apply { accountProvider = "${provider.id}"; payerVa = va; linkType = "MOBILE"; payerName = "Asha" }, it)
        }
        val account = (listed.mobileAppData as ListAccountsMobileAppData).accounts!!.first()
        val stored = call("store-acc-details") {
            m.storeAccountDetails(StoreAccountDetailsReq().apply {
                accountProvider = "${provider.id}"; ifsc = account.ifsc; accountNumber = account.accRefNumber
                accRefNumber = account.accRefNumber; this.va = this@UpiSdkManagerTest.va; name = account.name
                accountType = account.accountType; defaultDebit = "Y"; defaultCredit = "Y"
            }, it)
        }
        assertEquals("0", stored.response)
        // The switch's own record of the account supplies the card digits and expiry that the PIN
        // reset asks for.
        val bankAccount = switch.bank.accountsOf(mobile).first { it.ref == account.accRefNumber }
        val pinSet = call("set-mpin") {
            m.resetMPin(ResetMPinReq().apply {
                payerVa = va; selectedAccount = account; accountProvider = "${provider.id}"
                payerBankName = account.account_provider_name; accountType = account.accountType
                cardDigits = bankAccount.card; expiryDate = bankAccount.expiry; generateOtpSubtype = "BANK"; uIDSuccessFlag = "Y"
            }, it)
        }
        assertEquals("0", pinSet.response)

        val right = balance(m, account)
        assertEquals("0", right.response)
        // compareTo is used rather than equals, so a balance text such as 1520.75 matches a
        // BigDecimal with another scale, such as 1520.750.
        assertEquals(0, BigDecimal((right.mobileAppData as CheckBalanceMobileAppData).balance).compareTo(bankAccount.balance))

        // With npci.pin set to 9999, the next balance check is expected to fail with code ZM.
        System.setProperty("npci.pin", "9999")
        val wrong = balance(m, account)
        assertEquals("ZM", wrong.response)

        // A request the client can't send (no sequence number) is answered as failed.
        val unsent = call("la without seq-no") {
            // A bare SdkSession request goes straight to the API client. ResponseAdapter turns the
            // failure into a response whose message is the listAccountsFailed error.
            UniversalSdkApiClient().listAccounts(RequestCodes.LIST_ACCOUNTS.requestCode, SdkSession.createRequest(), UpiSdkManager.ResponseAdapter(it))
        }
        assertEquals(UniversalSDKException.listAccountsFailed.error, unsent.message)
    }
}
