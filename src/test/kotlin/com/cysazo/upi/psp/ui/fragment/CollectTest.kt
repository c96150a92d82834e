/*
 * Drives the collect-money screens through a host app bound to an in-process switch, and asserts
 * on the switch's bank records. Each test binds a fresh host for its own mobile number and adds
 * counterpart customers with party. Incoming requests are created with request, which sends a
 * collect-request straight to the bank from the other customer's device. The UI is then walked
 * with taps and typing. Outcomes are read from bank.txns, account balances, on-screen texts,
 * dialogs and toasts. Tests that set npci.pin rely on the After method to clear it.
 */
package com.cysazo.upi.psp.ui.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import com.cysazo.upi.psp.R
import com.cysazo.upi.psp.bomsdk.UICompletionHandler
import com.cysazo.upi.psp.bomsdk.UISDKParameters
import com.cysazo.upi.psp.bomsdk.UniversalSDKUI
import org.junit.After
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
import upiswitch.Req
import upiswitch.UpiNumber
import upiswitch.obj
import java.math.BigDecimal

/** Request money, pending requests (approve with the PIN, reject, spam, block), the notices of new requests. */
@RunWith(RobolectricTestRunner::class)
class CollectTest {

    @After
    fun pin() {
        // Clears the PIN override that the wrong-PIN test sets, so it does not carry into the next
        // test.
        System.clearProperty("npci.pin")
    }

    @Test
    fun requestMoneyFromAPickedBeneficiaryEndsPendingForThePayerWithTheDefaultExpiry() {
        val host = Host("9500000001").bound()
        val bank = host.switch.bank
        party(bank, "9500000002")
        // The saved beneficiary is what the picker lists, shown as UPI ID followed by its VPA.
        bank.profiles["9500000001"]!!.beneficiaries.add(obj("beneVpa" to "9500000002@bank", "beneName" to "Meera", "beneNickName" to "Meera"))
        host.start().awaitScreen("homeFragment")
        host.click("Collect money").awaitScreen("collectMoneyFragment")
        host.click(R.id.edtSearch).await("beneficiaries") { host.texts().contains("UPI ID 9500000002@bank") }
        // Tapping the listed beneficiary fills the payer; the amount and remark are then typed.
        host.click(R.id.lay_bene_name).type(R.id.edtAmount, "150").type(R.id.edtRemarks, "Lunch")
        host.click(R.id.btnSubmit).awaitScreen("paymentCompletedFragment")
        // The newest transaction is the collect just created; its amount carries two decimals, so
        // the typed 150 reads 150.00.
        val request = bank.txns.values.last()
        assertEquals(listOf("COLLECT", "PENDING", "9500000002@bank", "9500000001@bank", "150.00", "Lunch"),
            listOf(request.kind, request.status, request.payerVa, request.payeeVa, request.amount.toPlainString(), request.note))
        // No expiry was chosen, so the default applies: expires minus date, divided by 60000
        // milliseconds, gives 30 minutes.
        assertEquals(30L, (request.expires!!.time - request.date.time) / 60_000)
        // Turning the device closes the beneficiary picker.
        host.back("collectMoneyFragment").click(R.id.edtSearch).await("picker") { "Beneficiaries title" in host.texts() }
        // Rotation recreates the picker from saved state, and the picker then dismisses itself
        // because it comes back without its listener.
        host.rotate().await("picker closed") { "Beneficiaries title" !in host.texts() }
    }

    @Test
    fun requestMoneyFromAUpiNumberGoesToItsUpiId() {
        val host = Host("9500000071").bound()
        val bank = host.switch.bank
        party(bank, "9500000072")
        // UPI number 87650072 maps to the payer's VPA, so typing the number must send the request
        // to 9500000072@bank.
        bank.upiNumbers["87650072"] = UpiNumber("87650072", "9500000072@bank", "ACTIVE")
        host.start().awaitScreen("homeFragment")
        host.click("Collect money").awaitScreen("collectMoneyFragment")
        host.type(R.id.edtCollectFrom, "87650072").type(R.id.edtAmount, "60")
        host.click(R.id.btnSubmit).awaitScreen("paymentCompletedFragment")
        assertEquals("9500000072@bank", bank.txns.values.last().payerVa)
        host.back("collectMoneyFragment").back("homeFragment").click("Pending request").awaitScreen("pendingRequestFragment")
            .await("initiated") { host.texts().contains("9500000072@bank") }
        // The request this user initiated is listed without an Accept action.
        assertFalse(host.texts().contains("Accept"))
    }

    @Test
    fun approvingAReceivedRequestWithThePinMovesTheMoney() {
        val host = Host("9500000011").bound()
        val bank = host.switch.bank
        val payee = party(bank, "9500000012")
        // The other customer asks this user for 75; the returned id is the key of the transaction
        // in bank.txns.
        val id = request(bank, "9500000012", "9500000011@bank", "75")
        val payer = bank.accountsOf("9500000011").first()
        // Both balances are taken before approval, so the exact 75.00 move can be checked on each
        // side.
        val before = payer.balance to payee.balance
        host.start().awaitScreen("homeFragment")
        pending(host, "Accept")
        host.click(R.id.btnSubmitRequest).click("Confirm").awaitScreen("paymentCompletedFragment", 30.0)
        assertEquals("SUCCESS", bank.txns[id]!!.status)
        assertEquals(before.first - BigDecimal("75.00"), payer.balance)
        assertEquals(before.second + BigDecimal("75.00"), payee.balance)
    }

    @Test
    fun rejectAndSpamDeclineARequestAndBlockAlsoRefusesThePayeesNextOne() {
        val host = Host("9500000021").bound()
        val bank = host.switch.bank
        party(bank, "9500000022")
        host.start().awaitScreen("homeFragment")
        // Each action is tried on a fresh request, and the notice uses the lower-case word: for
        // example, Spam gives Request spam successfully.
        for ((action, shown) in listOf("Reject" to "reject", "Spam" to "spam", "Block" to "block")) {
            val id = request(bank, "9500000022", "9500000021@bank", "20")
            pending(host, action)
            host.click("Confirm").awaitScreen("homeFragment")
            host.await("$action notice") { host.texts().contains("9500000022@bank Request $shown successfully") }
            assertEquals("DECLINED", bank.txns[id]!!.status)
            // The notice dialog is closed so the next round starts from a clear home screen.
            ShadowDialog.getLatestDialog().dismiss()
        }
        // After Block, a new collect from the same payee, sent straight to the bank, is refused
        // with a message naming the payee.
        val refused = bank.handle(Req("collect-request", "EQT" + bank.hex(16), collect("9500000022", "9500000021@bank", "20", "30")))
        assertEquals("The payer has blocked requests from 9500000022@bank", refused["message"].asString)
    }

    @Test
    fun aWrongPinOnApprovalFailsTheRequestAndMovesNothing() {
        val host = Host("9500000031").bound()
        val bank = host.switch.bank
        party(bank, "9500000032")
        val id = request(bank, "9500000032", "9500000031@bank", "40")
        val payer = bank.accountsOf("9500000031").first()
        val before = payer.balance
        // Set before the UI starts; with this value the approval below ends in FAILURE with code
        // ZM.
        System.setProperty("npci.pin", "9999")
        host.start().awaitScreen("homeFragment")
        pending(host, "Accept")
        host.click(R.id.btnSubmitRequest).click("Confirm").awaitScreen("paymentCompletedFragment", 30.0)
        assertEquals("FAILURE" to "ZM", bank.txns[id]!!.status to bank.txns[id]!!.code)
        // A failed approval leaves the payer's balance exactly as it was.
        assertEquals(before, payer.balance)
    }

    @Test
    fun anUnknownPayerAndAnExpiryUnderFiveMinutesAreRefused() {
        val host = Host("9500000041").bound().start().awaitScreen("homeFragment")
        host.click("Collect money").awaitScreen("collectMoneyFragment")
        host.type(R.id.edtCollectFrom, "nobody41@bank").type(R.id.edtAmount, "10")
        // An unknown payer VPA is answered with an Invalid VPA dialog naming it.
        host.click(R.id.btnSubmit).await("unknown payer") { host.texts().any { it.startsWith("Invalid VPA nobody41@bank") } }
        ShadowDialog.getLatestDialog().dismiss()
        host.click(R.id.edtExpTime)
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The date picker allows at most 45 days ahead; the lower bound leaves one minute for the
        // time between setting maxDate and this check.
        assertTrue(date.datePicker.maxDate - System.currentTimeMillis() in 45 * 86_400_000L - 60_000..45 * 86_400_000L)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.run(0.3)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.run(0.3)
        assertEquals("Expiry date validation", ShadowToast.getTextOfLatestToast())
        // Neither attempt created a transaction with this user as payee.
        assertTrue(host.switch.bank.txns.values.none { it.payeeVa == "9500000041@bank" })
    }

    @Test
    fun aCollectNotificationWhileTheUiRunsOpensTheReceivedRequests() {
        val host = Host("9500000051").bound().start().awaitScreen("homeFragment")
        val notification = """{"notificationId":7,"txnType":"COLLECT-REQUEST","title":"Collect request","amount":"90",""" +
            """"Payee":{"VA":"9500000052@bank","Name":"Ravi"},"Payer":{"VA":"9500000051@bank"}}"""
        val errors = ArrayList<String?>()
        val notify = {
            UniversalSDKUI(host.app, UISDKParameters("9500000051", 300, appId = Host.APP_ID)).launchWithNotification(notification, object : UICompletionHandler {
                override fun onExit() {}
                override fun onSDKInit() {}
                override fun onError(message: String?) { errors += message }
                override fun onSessionExpired() {}
            })
        }
        notify()
        assertEquals(emptyList<String>(), errors)
        host.await("collect dialog") { host.texts().containsAll(listOf("You have collect request from", "Ravi")) }
        host.click("Approve").awaitScreen("pendingRequestFragment")
        // Approve opens the pending screen with the Received tab selected.
        assertTrue(host.view(R.id.txtReceived).isSelected)
        // Turning the device closes the dialog.
        host.back("homeFragment")
        notify()
        // The same notification shows the dialog again, and rotation closes it.
        host.await("dialog again") { "Ravi" in host.texts() }.rotate().await("dialog closed") { "Ravi" !in host.texts() }
    }

    @Test
    fun homeNoticesANewPendingRequestOnce() {
        val host = Host("9500000061").bound()
        val bank = host.switch.bank
        party(bank, "9500000062")
        bank.devices["dev-9500000062"] = "9500000062"
        // A one-time mandate created by the other customer for this payer is what home reports as
        // a new pending request.
        val created = bank.handle(Req("manage-mandate", "EQT" + bank.hex(16), mapOf("device-id" to "dev-9500000062", "action" to "CREATE",
            "payer-va" to "9500000061@bank", "payee-va" to "9500000062@bank", "amount" to "300", "amount-rule" to "MAX",
            "frequency" to "ONETIME", "start-date" to "15122026", "end-date" to "15012027", "mandate-name" to "Rent")))
        // The whole reply is the assertion message, so a refusal shows what the bank answered.
        assertEquals(created.toString(), "0", created["response"].asString)
        host.start().await("notice") { host.texts().contains("You have new pending collection request") }
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        host.click("Collect money").awaitScreen("collectMoneyFragment").click(R.id.imgTopBack).awaitScreen("homeFragment").run(2.0)
        // After leaving home, coming back and running two more seconds, the notice does not show a
        // second time.
        assertFalse(host.texts().toString(), host.texts().contains("You have new pending collection request"))
    }

    /** The customer taps Pending request, the Received tab and the action on the first request. */
    private fun pending(host: Host, action: String) {
        host.click("Pending request").awaitScreen("pendingRequestFragment")
        host.click("Received").await("requests") { host.texts().contains(action) }
        // Requests here are made with expire-after 30 and are expected to show 29 minutes left by
        // the time the list appears.
        assertTrue(host.texts().toString(), "29 minutes" in host.texts())
        host.click(action)
    }

    companion object {
        /** Another customer of the bank, as its onboarding leaves it: a UPI ID <mobile>@bank on its first account, PIN 1234. */
        fun party(bank: Bank, mobile: String) = bank.accountsOf(mobile).first().also {
            // Links the first account as mobile@bank and sets its PIN to 1234; the account is
            // returned so callers can compare balances.
            bank.link(mobile, "$mobile@bank", it, "D", "D")
            it.pin = "1234"
        }

        /**
         * Builds the collect-request body in which the payee's device and VPA ask the payer for
         * the amount, with the given expire-after value (30 in every caller here).
         */
        fun collect(payee: String, payerVa: String, amount: String, expiry: String) = mapOf("device-id" to "dev-$payee",
            "payee-va" to "$payee@bank", "payer-va" to payerVa, "amount" to amount, "note" to "Dues", "expire-after" to expiry)

        /** The party asks the payer for money from its own device, through the switch. */
        fun request(bank: Bank, payee: String, payerVa: String, amount: String): String {
            // Registers dev-<payee> for the payee, the same device-id the body carries.
            bank.devices["dev-$payee"] = payee
            val id = "EQT" + bank.hex(16)
            val reply = bank.handle(Req("collect-request", id, collect(payee, payerVa, amount, "30")))
            // Any response other than 0 fails the test, with the bank's whole reply as the
            // message.
            assertEquals(reply.toString(), "0", reply["response"].asString)
            return id
        }
    }
}
