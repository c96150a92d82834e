/*
 * Drives the whole UI through Host against host.switch.bank. Each test binds a mobile and, if
 * needed, shapes its accounts and links at the bank before start(). It then clicks by visible text
 * or view id and waits on named screens or conditions. Results are checked on screen and also
 * directly in the bank's profiles, links and account PINs. The npci.pin system property supplies
 * the PIN that is entered, as the wrong-PIN and forgot-PIN tests show.
 */
package com.cysazo.upi.psp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.upi.psp.R
import com.cysazo.helpers.SdkSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

/** Home and account management for a bound user, against the switch stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * Runs after every test so that neither a PIN property set by one test nor the SDK session
     * carries into the next test; tests that set no property depend on both being absent.
     */
    @After
    fun pins() {
        System.clearProperty("npci.pin")
        System.clearProperty("npci.newPin")
        SdkSession.reset()
    }

    /** A user with a second account on the UPI ID and a second UPI ID on a third account (made at the bank). */
    private fun twoUpiIds(mobile: String): Host {
        // Binding first gives the bank the mobile's held accounts; the extra links are then made
        // at the bank before start(), not through any screen.
        val host = Host(mobile).bound()
        val bank = host.switch.bank
        val held = bank.accountsOf(mobile)
        // The third held account joins the existing UPI ID with neither flag D, so it is not that
        // ID's default.
        bank.link(mobile, "$mobile@bank", held[2], "N", "N")
        // The fourth held account gets a second UPI ID, shop<mobile>@bank, on which it is the D/D
        // account.
        bank.link(mobile, "shop$mobile@bank", held[3], "D", "D")
        return host.start().awaitScreen("homeFragment")
    }

    /** Clicks the view with this id in the list row that shows [text]. */
    private fun Host.clickIn(text: String, id: Int): Host {
        // Climbs from the view showing the text until its parent is the RecyclerView, which is the
        // row itself. Every row reuses the same view ids, so the id is looked up only inside that
        // row. If the text is not in a RecyclerView row, the climb reaches a non-View parent and
        // the cast fails.
        var row: View = view(text)
        while (row.parent !is RecyclerView) row = row.parent as View
        return tap(row.findViewById<View>(id))
    }


    /** Home shows the default UPI ID and its name; the cards and the menu's entries open their screens. */
    @Test
    fun homeMenuOpensItsScreens() {
        val host = Host("9300000010").bound().start().awaitScreen("homeFragment")
        assertTrue(host.texts().containsAll(listOf("9300000010@bank", "UPI User 0010")))
        host.click("Manage").click("Complain list").awaitScreen("complaintListFragment").back("homeFragment")
        host.click("Manage").click("Add account").click("Bank Account").awaitScreen("addBankAccountFragment").back("homeFragment")
        host.click("UPI mandate").click("My mandate").awaitScreen("myMandateFragment").run(1.0).back("homeFragment")
        host.click("My profile").awaitScreen("myProfileFragment2").back("homeFragment")
        host.click("Check balance").awaitScreen("checkBalanceFragment")
    }

    /** Per UPI ID, another account is made primary, the old one removed, then the second UPI ID deleted. */
    @Test
    fun linkedAccountsSetPrimaryRemoveAndDeleteUpiId() {
        val mobile = "9300000011"
        val host = twoUpiIds(mobile)
        val profile = host.switch.bank.profiles[mobile]!!
        host.click("My profile").awaitScreen("myProfileFragment2").click("State Demo Bank").awaitScreen("accountListFragment")
        host.clickIn("Coastal Cooperative Bank", R.id.txtSetPrimary).click("Confirm")
            .await("primary changed") { host.texts().contains("Primary account has been changed successfully") }.settled()
        // Making the account at bank 2 primary turns its debit flag from N, as twoUpiIds linked
        // it, into D at the bank.
        assertEquals("D", profile.links.first { it.account.bank.id == 2 }.debit)
        host.clickIn("State Demo Bank", R.id.imgRemove).click("Confirm")
            .await("account removed") { host.texts().contains("Account has been removed successfully") }
        // With the old primary account removed, the links left are the ones on banks 2 and 3, in
        // link order.
        assertEquals(listOf(2, 3), profile.links.map { it.account.bank.id })
        host.back("myProfileFragment2").click("Metro Savings Bank").awaitScreen("accountListFragment")
        // Deleting from this list removes the second UPI ID itself, so the profile keeps only
        // <mobile>@bank.
        host.click(R.id.imgDelete).click("Confirm").awaitScreen("myProfileFragment2")
        assertEquals(listOf("$mobile@bank"), profile.vpas)
    }

    /** The balance of an account, through the PIN the common library captures; a credit card's also as its outstanding. */
    @Test
    fun checkBalanceShowsTheBalance() {
        val mobile = "9300000012"
        val host = Host(mobile).bound()
        // Destructures the first two held accounts; the second is linked to the default UPI ID so
        // that both are offered on the balance screen.
        val (savings, credit) = host.switch.bank.accountsOf(mobile)
        host.switch.bank.link(mobile, "$mobile@bank", credit, "N", "N")
        // Giving the credit account the savings PIN lets a single entered PIN unlock both
        // accounts.
        credit.pin = savings.pin
        host.start().awaitScreen("homeFragment")
        // The shown text is Rs plus the balance with two decimals, so 2500 becomes Rs 2500.00;
        // setScale(2) without rounding throws if a balance has more than two decimals. For the
        // credit account the same text must appear twice.
        host.click("Check balance").awaitScreen("checkBalanceFragment").click("SAVINGS")
            .await("balance") { host.texts().contains("Rs ${savings.balance.setScale(2).toPlainString()}") }
        host.back("homeFragment").click("Check balance").awaitScreen("checkBalanceFragment").click("CREDIT")
            .await("outstanding") { host.texts().count { it == "Rs ${credit.balance.setScale(2).toPlainString()}" } == 2 }
    }

    /** A wrong UPI PIN offers the reset-PIN sheet, which opens the set-PIN screen for that account. */
    @Test
    fun wrongPinOffersReset() {
        val host = Host("9300000013").bound().start().awaitScreen("homeFragment")
        // 9999 is not the account's PIN, so the balance check fails and the reset sheet is
        // offered; the @After clears the property.
        System.setProperty("npci.pin", "9999")
        host.click("Check balance").awaitScreen("checkBalanceFragment").click("State Demo Bank")
            .await("reset sheet") { host.texts().contains("Reset PIN") }
        host.click("Reset PIN").awaitScreen("setUpiPinFragment")
    }

    /** Change the UPI PIN of an account from its UPI ID's list; forgot PIN opens set-PIN for it. */
    @Test
    fun changePinAndForgotPin() {
        val mobile = "9300000014"
        val host = Host(mobile).bound().start().awaitScreen("homeFragment")
        host.click("My profile").awaitScreen("myProfileFragment2").click("State Demo Bank").awaitScreen("accountListFragment")
        host.click("Change UPI PIN").await("PIN changed") { host.texts().contains("Change PIN successfully") }
        // With neither property set, the change completes and the bank holds 4321 as the first
        // account's PIN.
        assertEquals("4321", host.switch.bank.accountsOf(mobile).first().pin)
        // Waits until the set-PIN screen names this UPI ID, which shows it opened for the chosen
        // account.
        host.click("Forgot UPI PIN").awaitScreen("setUpiPinFragment").await("account") { "9300000014@bank" in host.texts() }
        val held = host.switch.bank.accountsOf(mobile).first()
        // Set after the screen opens and before submit; the PIN read on submit becomes the
        // account's new PIN, as the final assertion checks.
        System.setProperty("npci.pin", "5678")
        // The expiry is split into two-character pieces joined by a slash, so a value such as 0930
        // is typed as 09/30.
        host.type(R.id.edtCardDigits, held.card).type(R.id.edtExpiryDate, held.expiry.chunked(2).joinToString("/"))
        host.click(R.id.btnSubmit).awaitScreen("accountListFragment")
        assertEquals("5678", held.pin)
    }

    /** At a bank that also verifies by Aadhaar the debit card is chosen at first, and its fields are shown and sent. */
    @Test
    fun forgotPinByDebitCardAtABankThatAlsoOffersAadhaar() {
        val mobile = "9300000016"
        val host = Host(mobile).bound()
        // Takes the first held account whose bank offers Aadhaar OTP and gives it its own UPI ID,
        // so its bank appears as its own entry on the profile.
        val held = host.switch.bank.accountsOf(mobile).first { it.bank.aadhaarOtp }
        host.switch.bank.link(mobile, "gramin$mobile@bank", held, "D", "D")
        host.start().awaitScreen("homeFragment")
        host.click("My profile").awaitScreen("myProfileFragment2").click("Gramin Aadhaar Bank").awaitScreen("accountListFragment")
        host.click("Forgot UPI PIN").awaitScreen("setUpiPinFragment").settled()
        // settled() lets the screen finish; the card-data group must already be shown before any
        // verification choice is made.
        assertTrue(host.view(R.id.lnrCardData).isShown)
        System.setProperty("npci.pin", "5678")
        host.type(R.id.edtCardDigits, held.card).type(R.id.edtExpiryDate, held.expiry.chunked(2).joinToString("/"))
        host.click(R.id.btnSubmit).awaitScreen("accountListFragment")
        assertEquals("5678", held.pin)
    }

    /** Set the other UPI ID as default, unblock a blocked UPI ID, then deregister the profile. */
    @Test
    fun profileDefaultBlockedAndDeregister() {
        val mobile = "9300000015"
        val host = twoUpiIds(mobile)
        val profile = host.switch.bank.profiles[mobile]!!
        // Puts a blocked UPI ID straight into the profile's blocked map, keyed by VPA with a time
        // text as the value.
        profile.blocked["grocer@sdbk"] = "2026-12-01  10:00:00"
        host.click("My profile").awaitScreen("myProfileFragment2")
        // On the profile, the rows are the UPI IDs shown by bank; setting primary on the second
        // ID's row makes shop<mobile>@bank the default.
        host.clickIn("Metro Savings Bank", R.id.txtSetPrimary).click("Confirm")
            .await("default UPI ID") { host.texts().contains("Primary UPI ID has been changed successfully") }.settled()
        assertEquals("shop$mobile@bank", profile.defaultVa)
        host.click("Blocked UPI").awaitScreen("unblockUPIFragment").await("blocked list") { "grocer@sdbk" in host.texts() }
        // Unblocking succeeds once the bank's blocked map is empty.
        host.click("Unblock").click("Confirm").await("unblocked") { profile.blocked.isEmpty() }
        host.back("myProfileFragment2").click("Deregister profile").click("Confirm").awaitScreen("welcomeFragment")
        // Deregistering returns to the welcome screen and removes the mobile's profile from the
        // bank.
        assertFalse(mobile in host.switch.bank.profiles)
    }
}
