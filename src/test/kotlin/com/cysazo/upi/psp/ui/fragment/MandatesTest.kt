/*
 * Covers mandates through the UI. Mandates are seeded at the switch by the companion's mandate(),
 * except the one created from a mandate QR. Results are checked at the bank: status, end date,
 * payer account, executions and payer balances. day() gives ddMMyyyy strings offset from today,
 * used both in the QR and in seeded mandates so that assertions compare in one format. notify()
 * hands the running UI a notification and waits for its dialog, and pick() drives the platform
 * date picker.
 */
package com.cysazo.upi.psp.ui.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import com.cysazo.upi.psp.R
import com.cysazo.upi.psp.bomsdk.UICompletionHandler
import com.cysazo.upi.psp.bomsdk.UISDKParameters
import com.cysazo.upi.psp.bomsdk.UniversalSDKUI
import com.cysazo.upi.psp.ui.fragment.CollectTest.Companion.party
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.Host
import upiswitch.Bank
import upiswitch.Mandate
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

/** Mandates created from a QR, updated, paused, revoked and executed; my mandates; pending mandates. */
@RunWith(RobolectricTestRunner::class)
class MandatesTest {

    @Test
    fun aMandateQrIsConfirmedWithThePinAndTheMandateIsActive() {
        val host = Host("9500000101").bound()
        // The QR carries the payee, amount 500.00 with rule MAX, ONETIME recurrence and validity
        // from today to 30 days on, with spaces encoded as %20.
        val qr = "upi://mandate?pa=power@sdbk&pn=City%20Power%20Utility&mn=Electricity&am=500.00&amrule=MAX&recur=ONETIME" +
            "&validitystart=${day(0)}&validityend=${day(30)}&tn=Power%20bill"
        // Starting with a url parameter skips home and opens the mandate form filled from the QR.
        host.start(mapOf("mobile" to "9500000101", "appId" to Host.APP_ID, "url" to qr)).awaitScreen("createMandateFragment")
        host.click(R.id.btnSubmit).click("Confirm").awaitScreen("mandateDetailFragment").back("homeFragment")
        // single() requires exactly one mandate for this payer, so a duplicate would also fail the
        // test.
        val m = host.switch.bank.mandates.values.single { it.payerVa == "9500000101@bank" }
        assertEquals(listOf("ACTIVE", "power@sdbk", "500.00", "ONETIME", "Electricity"), listOf(m.status, m.payeeVa, m.amount.toPlainString(), m.frequency, m.name))
    }

    @Test
    fun myMandatesShowActiveAndCompletedTabsAndAMandatesHistory() {
        val host = Host("9500000111").bound()
        val bank = host.switch.bank
        // A weekly active mandate and a revoked one, both created by the payee and valid from
        // today to 30 days on.
        val groceries = mandate(bank, "9500000111@bank", "grocer@sdbk", "PAYEE", "WEEKLY", "Groceries", "ACTIVE")
        mandate(bank, "9500000111@bank", "grocer@sdbk", "PAYEE", "MONTHLY", "Newspaper", "REVOKED")
        // Registers a device for mobile 8000000001, which then sends one execution of the
        // groceries mandate for 120.00.
        bank.devices["dev-8000000001"] = "8000000001"
        val executed = bank.handle(upiswitch.Req("initiate-mandate-collect", "EQT" + bank.hex(16), mapOf("device-id" to "dev-8000000001",
            "umn" to groceries.umn, "amount" to "120.00", "note" to "December")))
        assertEquals(executed.toString(), "0", executed["response"].asString)
        host.start().awaitScreen("homeFragment")
        host.click("My mandates").awaitScreen("myMandateFragment").await("active tab") { host.texts().contains("Groceries") }
        assertFalse(host.texts().contains("Newspaper"))
        // Completed lists the revoked mandate and drops the active one.
        host.click("Completed").await("completed tab") { host.texts().contains("Newspaper") && !host.texts().contains("Groceries") }
        host.click("Active").click("Groceries").awaitScreen("mandateDetailFragment")
        host.click("History").awaitScreen("mandateHistoryFragment").await("history") { host.texts().any { it.contains("120") } }
        // Expects a schedule of 5 and 4 remaining: a weekly mandate from today to 30 days on fits
        // the dates 0, 7, 14, 21 and 28 days out, and the one execution leaves four.
        assertEquals(listOf("5", "4"), listOf(R.id.txtSchedule, R.id.txtRemaining).map { (host.view(it) as TextView).text.toString() })
    }

    @Test
    fun thePayerUpdatesPausesAndRevokesAMandateFromItsDetail() {
        val host = Host("9500000121").bound()
        val m = mandate(host.switch.bank, "9500000121@bank", "grocer@sdbk", "PAYER", "MONTHLY", "Milk", "ACTIVE")
        // Links the third held account to the same UPI ID with the mandate's PIN and makes it the
        // mandate's payer account, so the test can check that the update keeps it.
        val other = host.switch.bank.accountsOf("9500000121")[2].also { it.pin = m.payerAccount!!.pin; host.switch.bank.link("9500000121", "9500000121@bank", it, "N", "N"); m.payerAccount = it }
        host.start().awaitScreen("homeFragment")
        host.click("My mandates").awaitScreen("myMandateFragment").await("list") { host.texts().contains("Milk") }
        // A mandate created by the payer offers its payer no Execute.
        assertFalse(host.texts().contains("Execute"))
        host.click("Milk").awaitScreen("mandateDetailFragment").click("Update").awaitScreen("createMandateFragment")
        // Yesterday is refused with a toast; pick() lifts the picker's minimum so that a past date
        // can be chosen at all.
        pick(host, R.id.edtEndDate, -1)
        assertEquals("Please select end date after start date", ShadowToast.getTextOfLatestToast())
        pick(host, R.id.edtEndDate, 60)
        host.click(R.id.btnSubmit).click("Confirm").awaitScreen("mandateDetailFragment")
        // The update stored the new end date in ddMMyyyy and kept the payer account set above.
        assertEquals(listOf(day(60), other), listOf(m.end, m.payerAccount))
        // Suspend goes through the same form and confirmation as Update before the status changes.
        host.click("Suspend").awaitScreen("createMandateFragment").click(R.id.btnSubmit).click("Confirm").awaitScreen("mandateDetailFragment")
        assertEquals("SUSPENDED", m.status)
        // Once suspended, the detail offers Reactivate in place of Suspend.
        assertTrue(host.texts().contains("Reactivate") && !host.texts().contains("Suspend"))
        host.click("Revoke").awaitScreen("createMandateFragment").click(R.id.btnSubmit).click("Confirm").await("revoked") { m.status == "REVOKED" }
    }

    @Test
    fun thePayeeExecutesAMandateWithinItsMaximumAmount() {
        val host = Host("9500000131").bound()
        val bank = host.switch.bank
        val payer = party(bank, "9500000132")
        // This user is the payee; the payer created the mandate with a maximum of 200.
        val m = mandate(bank, "9500000132@bank", "9500000131@bank", "PAYER", "MONTHLY", "Tuition", "ACTIVE", "200")
        val before = payer.balance
        host.start().awaitScreen("homeFragment")
        host.click("My mandates").awaitScreen("myMandateFragment").click("Pending").await("list") { host.texts().contains("Tuition") }
        // The payee sees Execute but not Update.
        assertFalse(host.texts().contains("Update"))
        host.click("Execute").awaitScreen("createMandateFragment")
        // "1." with its digit deleted leaves a lone point, which the amount's filter lets through.
        host.type(R.id.edtAmount, "1.")
        (host.view(R.id.edtAmount) as EditText).text.delete(0, 1)
        host.click(R.id.btnSubmit)
        assertEquals("Please enter valid amount", ShadowToast.getTextOfLatestToast())
        host.type(R.id.edtAmount, "250").click(R.id.btnSubmit)
        // 250 exceeds the maximum of 200, and the message shows the limit as 200.0.
        assertEquals("Please enter amount in max range: 200.0", ShadowToast.getTextOfLatestToast())
        // 150 is within range; a single successful execution must debit the payer exactly 150.00.
        host.type(R.id.edtAmount, "150").click(R.id.btnSubmit).click("Confirm").await("executed") { m.executions.isNotEmpty() }
        assertEquals("SUCCESS", m.executions.single().status)
        assertEquals(before - BigDecimal("150.00"), payer.balance)
    }

    @Test
    fun aPendingMandateIsApprovedWithThePinAndAnotherRejected() {
        val host = Host("9500000141").bound()
        val bank = host.switch.bank
        party(bank, "9500000142")
        // A ONETIME mandate created by the payee and left INITIATED waits for this payer's
        // approval.
        val rent = mandate(bank, "9500000141@bank", "9500000142@bank", "PAYEE", "ONETIME", "Rent", "INITIATED")
        host.start().awaitScreen("homeFragment")
        notify(host, "Rent")
        host.click("Approve").awaitScreen("pendingMandateFragment").await("pending") { host.texts().contains("Accept") }
        // Approval is given a wait of 40 and must leave the mandate ACTIVE at the bank.
        host.click("Accept").click(R.id.btnSubmitRequest).await("approved", 40.0) { host.texts().contains("Mandate approved successfully") }
        assertEquals("ACTIVE", rent.status)
        // Dialogs from the first round are dismissed before the second mandate is seeded and
        // announced.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        val gym = mandate(bank, "9500000141@bank", "9500000142@bank", "PAYEE", "ONETIME", "Gym", "INITIATED")
        host.awaitScreen("homeFragment")
        notify(host, "Gym")
        host.click("Approve").awaitScreen("pendingMandateFragment").await("pending") { host.texts().contains("Reject") }
        host.click("Reject").click(R.id.btnSubmitRequest).await("rejected") { host.texts().contains("Mandate rejected successfully") }
        assertEquals("REJECTED", gym.status)
    }

    /** The host app hands the UI a mandate notification while it runs; its dialog names the payee. */
    private fun notify(host: Host, name: String) {
        UniversalSDKUI(host.app, UISDKParameters(host.mobile, 300, appId = Host.APP_ID)).launchWithNotification(
            """{"notificationId":8,"txnType":"MANDATENOTIFICATION","title":"Mandate request","amount":"300","Payee":{"Name":"$name"}}""",
            object : UICompletionHandler {
                override fun onExit() {}
                override fun onSDKInit() {}
                // Any error reported by the launch fails the test at once by throwing.
                override fun onError(message: String?) = throw AssertionError(message)
                override fun onSessionExpired() {}
            })
        // Waits for the dialog that names the payee given in the notification.
        host.await("mandate notice") { host.texts().containsAll(listOf("You have received autopay request from", name)) }
    }

    /** Picks a date [days] from today in the date field's picker. */
    private fun pick(host: Host, field: Int, days: Int) {
        host.click(field)
        // Today plus days, so -1 gives yesterday.
        val cal = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // A minDate of 0 lifts the picker's lower bound so that past dates can be set.
            datePicker.minDate = 0
            // Calendar months are zero-based, as updateDate expects, so the values pass straight
            // through.
            updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Lets the picked date reach the field before the test reads a toast or submits.
        host.run(0.3)
    }

    companion object {
        /**
         * Formats today plus days as a two-digit day, a two-digit month and a four-digit year,
         * using the default time zone.
         */
        fun day(days: Int): String = SimpleDateFormat("ddMMyyyy").format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.time)

        /** A mandate between two customers as its creation (and the payer's approval, if active) leaves it at the switch. */
        fun mandate(bank: Bank, payerVa: String, payeeVa: String, by: String, frequency: String, name: String, status: String, amount: String = "300"): Mandate {
            // Both VPAs must belong to bank customers; the !! throws otherwise.
            val payer = bank.owner(payerVa)!!
            val payee = bank.owner(payeeVa)!!
            // The UMN is "UMN", eight uppercase hex characters and "@bank". Missing names fall
            // back to UPI User, an amount of 200 becomes 200.00, validity runs from today to 30
            // days on, and the note is "<name> dues".
            return Mandate("UMN" + bank.hex(8).uppercase() + "@bank", payerVa, payer.name ?: "UPI User", payeeVa, payee.name ?: "UPI User", by,
                BigDecimal(amount).setScale(2), "MAX", frequency, day(0), day(30), name, "$name dues").also {
                // The status is set as passed, with no approval step, so tests can start directly
                // from ACTIVE, REVOKED or INITIATED.
                it.status = status
                // The payer account is the account of the payer's first link on that UPI ID.
                it.payerAccount = payer.links.first { l -> l.va == payerVa }.account
                // Stored in bank.mandates keyed by its UMN; the same object is returned, so later
                // changes by a test (as at the payer-account swap) are seen at the bank.
                bank.mandates[it.umn] = it
            }
        }
    }
}
