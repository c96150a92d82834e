package com.cysazo.upi.psp.ui.fragment

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.helpers.SdkSession
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.R
import com.cysazo.upi.psp.ui.LoadingDialog
import java.text.DateFormatSymbols
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.Host
import upiswitch.Account
import by.dorsaren.month_year_picker_dialog.R as PickerR

/** Onboarding through the screens from the start. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /** The engine's session (profile id, mobile) outlives the test in this JVM: it is left as a new install has it. */
    @After
    fun clear() {
        System.clearProperty("npci.otp")
        SdkSession.reset()
    }

    /** Welcome, verify mobile number (SIM, terms agreed on their screen), device binding by SMS. */
    private fun bind(host: Host): Host {
        host.start().awaitScreen("welcomeFragment")
        host.click("Activate").awaitScreen("verifyMobileNumberFragment")
        host.click(R.id.txtTerms).awaitScreen("TermsConditionFragment")
        // The terms page is drawn (the WebView engine's part, which Robolectric lacks): its accept row then shows.
        val page = host.fragment!!.requireView().findViewById<WebView>(R.id.webView)
        shadowOf(page).webViewClient.onPageCommitVisible(page, shadowOf(page).lastLoadedUrl)
        host.run(0.3).click(R.id.chkAgreeTerms).click(R.id.btnSubmit).awaitScreen("verifyMobileNumberFragment")
        return host.click(R.id.btnNext)
    }

    /** A new profile lands on the payment options, then creates its UPI ID. */
    private fun bind(mobile: String): Host =
        bind(Host(mobile)).awaitScreen("paymentOptionFragment").click(R.id.btnContinue).awaitScreen("createUpiFragment")

    /** Creates the UPI ID [name], then picks the account as [pickAccount] does. */
    private fun pickAccount(host: Host, name: String, search: String, bank: Int): Account {
        host.type(R.id.edtUpi, name).click(R.id.btnProceed).awaitScreen("addBankAccountFragment")
        return pickAccount(host, search, bank)
    }

    /** Picks, on the add-account screen, the bank found by [search] and its savings account. */
    private fun pickAccount(host: Host, search: String, bank: Int): Account {
        host.await("the bank list") { ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing } }.click(R.id.edtSelectBank).type(R.id.edtSearch, search)
        host.click(host.switch.bank.providers[bank - 1].name)
        val account = host.switch.bank.accountsOf(host.mobile).first { it.bank.id == bank && it.type == "SAVINGS" }
        host.click(R.id.edtSelectAccount).click(account.number)
        return account
    }

    /** Card's last six digits, its expiry chosen in the month-year picker, Submit; the NPCI stand-in gives OTP and PIN. */
    private fun verifyByCard(host: Host, account: Account, digits: String = account.card) {
        host.type(R.id.edtCardDigits, digits).click(R.id.edtExpiryDate)
        val year = 2000 + account.expiry.takeLast(2).toInt()
        (host.view(PickerR.id.rv_year) as RecyclerView).scrollToPosition(year - Calendar.getInstance()[Calendar.YEAR])
        host.run(0.3).click("$year").click(DateFormatSymbols().shortMonths[account.expiry.take(2).toInt() - 1]).click("OK")
        host.click(R.id.btnSubmit)
    }

    @Test
    fun aNumberWithAProfileBindsANewDeviceAndGoesHome() {
        val host = Host("9200000008")
        host.switch.bank.link(host.mobile, "asha8@examplebank", host.switch.bank.accountsOf(host.mobile).first(), "D", "D")
        bind(host).awaitScreen("homeFragment")
        assertTrue("asha8@examplebank" in host.texts())
    }

    @Test
    fun aNewUserCreatesAUpiIdLinksAnAccountBySettingItsPinAndFindsItOnHome() {
        val host = bind("9200000002")
        val account = pickAccount(host, "asha2", "metro", 3)
        verifyByCard(host, account)
        host.await("account linked") { "Ok" in host.texts() }
        // The safety check closes the SDK's screens; the next start goes straight to home.
        host.click("Ok").click(R.id.btnOkay).await("screens closed") { host.activity !is LaunchUiSDKActivity }
        host.start().awaitScreen("homeFragment")
        assertTrue("asha2@examplebank" in host.texts())
        assertEquals("1234", host.switch.bank.profiles["9200000002"]!!.links.single().account.pin)
    }

    @Test
    fun anAccountLinkedFromHomeToTheUpiIdCanBeMadePrimary() {
        val host = Host("9200000009").bound().start().awaitScreen("homeFragment")
        host.click("Manage").click("Add account").click("Bank Account").awaitScreen("addBankAccountFragment")
        val account = pickAccount(host, "metro", 3)
        host.click(R.id.chkSetAsPrimaryAccount)
        verifyByCard(host, account)
        host.await("account linked") { "Ok" in host.texts() }.click("Ok").awaitScreen("homeFragment")
        val links = host.switch.bank.profiles[host.mobile]!!.links
        assertEquals(listOf("9200000009@bank" to "N", "9200000009@bank" to "D"), links.map { it.va to it.debit })
    }

    @Test
    fun anAadhaarOtpLinksTheAccount() {
        val host = bind("9200000003")
        val account = pickAccount(host, "asha3", "gramin", 4)
        host.click(R.id.rlAadhaarCardParentType)
        host.type(R.id.edtAadhaarDigits, account.aadhaar!!.take(6)).click(R.id.btnSubmit)
        host.await("account linked") { "Ok" in host.texts() }
        assertEquals("1234", host.switch.bank.profiles["9200000003"]!!.links.single().account.pin)
        // Turning the device closes the safety check, on the linking screen.
        host.click("Ok").await("safety check") { "Okay" in host.texts() }.rotate()
        host.await("safety check closed") { "Okay" !in host.texts() }.awaitScreen("addBankAccountFragment")
    }

    @Test
    fun aTakenUpiIdIsRefused() {
        val host = bind("9200000004")
        val other = host.switch.bank.accountsOf("9200000005").first()
        host.switch.bank.link("9200000005", "taken4@examplebank", other, "D", "D")
        host.type(R.id.edtUpi, "taken4").click(R.id.txtCheckAvailability)
        host.await("refusal") { "VPA is already in use, please choose another" in host.texts() }
    }

    @Test
    fun aWrongOtpOrACardThatDoesNotVerifyLinksNothing() {
        val host = bind("9200000006")
        val account = pickAccount(host, "asha6", "metro", 3)
        verifyByCard(host, account, "000000")
        host.await("card refused") { "Incorrect debit card details" in host.texts() }
        System.setProperty("npci.otp", "000000")
        host.click("Ok").type(R.id.edtCardDigits, account.card)
        // Submit is held disabled for 3 s after a tap: the user taps again once it is enabled.
        host.await("submit enabled") { host.view(R.id.btnSubmit).isEnabled }.click(R.id.btnSubmit)
        host.await("OTP refused") { "Incorrect OTP" in host.texts() }
        assertEquals(null, host.switch.bank.profiles["9200000006"])
    }

    @Test
    fun anEmptyFieldIsAskedFor() {
        val host = bind("9200000007")
        host.click(R.id.btnProceed)
        assertEquals("Please enter UPI ID", ShadowToast.getTextOfLatestToast())
        pickAccount(host, "asha7", "metro", 3)
        // An overdraft account is chosen only after a warning.
        val overdraft = host.switch.bank.accountsOf(host.mobile).first { it.type == "SOD" }
        host.click(R.id.edtSelectAccount).click(overdraft.number).click("Ok")
        assertTrue((host.view(R.id.edtSelectAccount) as TextView).text.endsWith(overdraft.ref.takeLast(4)))
        host.click(R.id.btnSubmit)
        assertEquals("Please enter card digits", ShadowToast.getTextOfLatestToast())
    }
}
