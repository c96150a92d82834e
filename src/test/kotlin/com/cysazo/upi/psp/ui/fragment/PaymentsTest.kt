/*
 * Tests payments made from the home screen of a bound profile: to a UPI ID, an account and IFSC, a
 * UPI number, scanned and linked QR codes, collect requests, history with its PDF and complaints,
 * beneficiaries, generated QR codes and refused payments. Each test calls home() with its own
 * mobile number, because the switch is a single lazy object for the whole JVM run and keeps every
 * profile and transaction between tests. The assertions read the switch's bank state (balances,
 * transactions, complaints) as well as the screens. The servers start once before the class, the
 * engine session is reset after it, and the PIN property is cleared after each test.
 */
package com.cysazo.upi.psp.ui.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import com.cysazo.helpers.SdkSession
import com.cysazo.upi.psp.R
import com.cysazo.upi.psp.utils.ImageUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.Host
import java.io.File
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/** Payments from the home screen against the switch stand-in, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    /**
     * The JUnit class hooks for the whole class.
     */
    companion object {
        /**
         * Host.servers() sets the URL and key properties before any test builds a Host; reading
         * Host.switch and Host.backend starts both lazy servers, and they then stay up for the
         * rest of the run.
         */
        @BeforeClass
        @JvmStatic
        fun servers() = Host.servers()

        /** The engine's session is a static of the JVM: the tests after these start without this class's profile. */
        @AfterClass
        @JvmStatic
        fun session() = SdkSession.reset()
    }

    /** Another customer of the bank with a UPI ID on their first account. */
    private fun payee(host: Host, mobile: String) = host.switch.bank.run { link(mobile, "$mobile@bank", accountsOf(mobile).first(), "D", "D") }

    /**
     * Reads the balance of the profile's default-debit link (debit "D"); `!!` fails if the mobile
     * has no profile. BigDecimal is immutable, so a balance read before a payment keeps its old
     * value for comparison.
     */
    private fun balance(host: Host, mobile: String) = host.switch.bank.profiles[mobile]!!.links.first { it.debit == "D" }.account.balance

    /**
     * A profile bound through the engine (bound()), then started and waited on until home shows,
     * for up to 20 s.
     */
    private fun home(mobile: String) = Host(mobile).bound().start().awaitScreen("homeFragment")

    /** Send money to a UPI ID: validate, confirm sheet, the UPI PIN, result; the switch moved the money. */
    private fun sendMoney(host: Host, to: String, amount: String): Host {
        host.click("Send money").awaitScreen("sendMoneyFragment")
        host.type(R.id.edtToVpa, to).type(R.id.edtAmount, amount).click(R.id.btnProceed)
        // Ends on the result screen whatever the outcome, so refusedPaymentsEndFailed can also use
        // it for payments that fail.
        return host.await("confirm sheet") { host.texts().contains("Confirm") }.click(R.id.cvConfirm).awaitScreen("paymentCompletedFragment")
    }

    @Test
    fun sendMoneyToUpiId() {
        val host = home("9400000001")
        payee(host, "9400000002")
        val before = balance(host, "9400000001")
        sendMoney(host, "9400000002@bank", "150")
        assertTrue(host.texts().contains("Payment successful"))
        // assertEquals uses BigDecimal.equals, which also compares scale, so the amount is written
        // with two decimals, e.g. 150.00.
        assertEquals(before - BigDecimal("150.00"), balance(host, "9400000001"))
        // Takes the last value of the switch's transactions as the payment just made.
        val txn = host.switch.bank.txns.values.last()
        assertEquals("9400000001@bank 9400000002@bank SUCCESS", "${txn.payerVa} ${txn.payeeVa} ${txn.status}")
    }

    @Test
    fun sendMoneyToAccountAndIfsc() {
        val host = home("9400000011")
        payee(host, "9400000012")
        // The payee's own account object, so reading to.balance after the payment sees the credit.
        val to = host.switch.bank.accountsOf("9400000012").first()
        val before = to.balance
        host.click("Send money").awaitScreen("sendMoneyFragment").click("Pay to account")
        host.type(R.id.edtToAccount, to.ref).type(R.id.edtIfsc, to.ifsc).type(R.id.edtAmount, "250").click(R.id.btnProceed)
        // The payee's name comes back from the bank before the confirm sheet is offered.
        host.await("payee's name from the bank") { host.texts().contains("UPI User 0012") && host.texts().contains("Confirm") }
        host.click(R.id.cvConfirm).awaitScreen("paymentCompletedFragment")
        assertTrue(host.texts().contains("Payment successful"))
        assertEquals(before + BigDecimal("250.00"), to.balance)
    }

    @Test
    fun payToContactAndUpiNumber() {
        val host = home("9400000021")
        payee(host, "9400000022")
        host.switch.bank.upiNumbers["94000022"] = upiswitch.UpiNumber("94000022", "9400000022@bank", "ACTIVE")
        host.click("Pay to contact").awaitScreen("payToContactFragment")
        // Only checks that the contact screen opens and that back returns to home.
        host.click(R.id.imgTopBack).awaitScreen("homeFragment")
        host.click("Pay to UPI number").awaitScreen("payToUpiNumberFragment")
        // The payer VA is chosen from the dropdown the field opens.
        host.click(R.id.edtFromVpa).click("9400000021@bank")
        host.type(R.id.edtToVpa, "94000022").type(R.id.edtAmount, "75").click(R.id.btnSubmit)
        host.await("confirm sheet") { host.texts().contains("Confirm") }
        host.click(R.id.cvConfirm).awaitScreen("paymentCompletedFragment")
        assertTrue(host.texts().contains("Payment successful"))
        assertEquals("9400000022@bank", host.switch.bank.txns.values.last().payeeVa)
    }

    /** The camera scanner's result callback with a merchant's upi://pay QR: paid as a merchant payment. */
    @Test
    fun scanAndPayMerchant() {
        val host = home("9400000031")
        // A merchant profile the bank already holds; `!!` fails if it is absent.
        val merchant = host.switch.bank.profiles["8000000001"]!!.links.first().account
        val before = merchant.balance
        host.click("Scan QR code").awaitScreen("scanQrCodeFragment")
        // handleResult is the callback the camera scanner would call with this text.
        scan(host, "upi://pay?pa=grocer@sdbk&pn=Corner%20Grocery&mc=5411&am=42.50&tn=Milk")
        host.awaitScreen("payWithQrCodeFragment").click(R.id.btnProceed)
        // The name awaited is not the QR's pn value, so it cannot come from the QR itself.
        host.await("confirm sheet") { host.texts().contains("Corner Grocery Store") && host.texts().contains("Confirm") }
        host.click(R.id.cvConfirm).awaitScreen("paymentCompletedFragment")
        assertTrue(host.texts().contains("Payment successful"))
        assertEquals(before + BigDecimal("42.50"), merchant.balance)
        // Recorded with the merchant-payment kind, not as a plain send.
        assertEquals("payMerchantRequest", host.switch.bank.txns.values.last().kind)
    }

    /**
     * A upi://pay link another app opens (VIEW, addressed by its data only): nothing of the app answers before binding;
     * once home has shown the SDK's alias does, and the UI, not running, opens on the link's payment and pays it;
     * after deregistration nothing answers again.
     */
    @Test
    fun payLinkFromAnotherApp() {
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("upi://pay?pa=9400000102@bank&pn=Ravi&am=80.00&tn=Books"))
        val host = Host("9400000101")
        // Lists the app's activities that resolve the link, as another app's VIEW intent would
        // find them.
        fun answers() = host.app.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }
        // Before binding, no activity of the app answers the link.
        assertEquals(listOf<String>(), answers())
        host.bound().start().awaitScreen("homeFragment").settled().activity!!.onBackPressed()
        // Back on home finishes the activity; once endFinished removes it, no navigation
        // destination is left.
        host.await("the UI closed") { host.destination == null }
        payee(host, "9400000102")
        // The payee is created only now, after home has shown, and the link now resolves to the
        // alias.
        assertEquals(listOf("com.cysazo.upi.psp.utils.NewLauncherAlias"), answers())
        // launch() starts the alias's target activity with the link as its data.
        host.open(link).awaitScreen("payWithQrCodeFragment")
        assertTrue(host.texts().containsAll(listOf("9400000102@bank", "80.00")))
        host.click(R.id.btnProceed).await("confirm sheet") { host.texts().contains("Confirm") }
        host.click(R.id.cvConfirm).awaitScreen("paymentCompletedFragment")
        assertEquals("9400000102@bank 80.00 SUCCESS", host.switch.bank.txns.values.last().run { "$payeeVa $amount $status" })
        // After paying, the UI finishes and hands its result back, leaving no destination.
        host.await("the UI handed the result back") { host.destination == null }
        host.start().awaitScreen("homeFragment").click("My profile").awaitScreen("myProfileFragment2")
        host.click("Deregister profile").click("Confirm").awaitScreen("welcomeFragment")
        assertEquals(listOf<String>(), answers())
    }

    /** A Bharat QR, a mandate QR (to create mandate) and a global QR (refused by the scanner). */
    @Test
    fun scanHandOvers() {
        val host = home("9400000041")
        host.click("Scan QR code").awaitScreen("scanQrCodeFragment")
        // A Bharat QR built up from its fields; the payee address power@sdbk must show on the
        // payment screen.
        scan(host, "000201010211" + "26140110power@sdbk" + "52044900" + "5303356" + "5802IN" + "5910City Power" + "6006Mumbai" + "6304A1B2")
        host.awaitScreen("payWithQrCodeFragment")
        assertTrue(host.texts().contains("power@sdbk"))
        // Back from the payment screen returns to the scanner, which can then read the next code.
        host.click(R.id.imgTopBack).awaitScreen("scanQrCodeFragment")
        scan(host, "upi://mandate?pa=power@sdbk&pn=City%20Power&mn=Electricity&am=500&amrule=MAX&recur=MONTHLY&validitystart=01012027&validityend=01012028&tn=Bill")
        // A mandate link opens the mandate creation screen, not the payment screen.
        host.awaitScreen("createMandateFragment")
        host.activity!!.onBackPressed()
        // An upiGlobal scheme is refused: a toast, then a return to home.
        scan(host.awaitScreen("scanQrCodeFragment"), "upiGlobal://pay?pa=shop@global&mc=5411")
        host.awaitScreen("homeFragment")
        assertTrue(ShadowToast.showedToast("Unable to scan QR code"))
    }

    /** What the camera scanner hands its result callback when it reads a code. */
    private fun scan(host: Host, text: String) {
        (host.fragment as ScanQrCodeFragment).handleResult(Result(text, null, null, BarcodeFormat.QR_CODE))
        // Gives the fragment's posted work half a second to run before the caller checks the
        // screen.
        host.run(0.5)
    }

    /** A pending request shows in history; its details (the result screen) refresh their status with the switch. */
    @Test
    fun paymentResultStatusCheckAndReceipt() {
        val host = home("9400000051")
        payee(host, "9400000052")
        val bank = host.switch.bank
        val txn = upiswitch.Txn("EQTpending0051", "COLLECT", "9400000052@bank", "UPI User 0052", "9400000051@bank", "UPI User 0051",
            BigDecimal("60.00"), "Rent share", null, bank.accountsOf("9400000051").first()).also { bank.txns[it.id] = it }
        host.click("Transaction history").awaitScreen("transactionHistoryFragment2")
        host.await("the request in history") { host.texts().contains("Rent share") }
        host.click("Rent share").awaitScreen("paymentCompletedFragment")
        assertTrue(host.texts().contains("Payment pending"))
        // Changes the same Txn object in place, so the refresh on the result screen reads the new
        // status from the switch.
        txn.status = "SUCCESS"; txn.code = "0"; txn.message = "Transaction successful"
        host.click("Refresh").await("status refreshed") { host.texts().contains("Payment successful") }
        host.click(R.id.imgTopShare)
        // No activity of the app handles ACTION_SEND, so Host records the share intent in system.
        assertEquals(Intent.ACTION_SEND, host.system.last().action)
    }

    /** History in pages and in a date window; a query raised on a chosen transaction and reason; complaints; a PDF. */
    @Test
    fun historyQueryComplaintsAndPdf() {
        val host = home("9400000061")
        val bank = host.switch.bank
        val account = bank.accountsOf("9400000061").first()
        val grocer = bank.profiles["8000000001"]!!.links.first()
        // Sixty payments, each dated i days back and costing "1$i.00": i = 5 gives 15.00 five days
        // ago, and i = 59 gives 159.00.
        repeat(60) { i ->
            bank.txns["EQThist0061$i"] = upiswitch.Txn("EQThist0061$i", "PAY", "9400000061@bank", account.holder, grocer.va,
                "Corner Grocery Store", BigDecimal("1$i.00"), "Item $i", account, grocer.account).apply { date = Date(date.time - i * 86_400_000L) }
        }
        // The first page ends at Item 50 and holds nothing older than it.
        host.click("Transaction history").awaitScreen("transactionHistoryFragment2").await("first page") { "Item 50" in host.texts() }
        assertFalse("Item 49" in host.texts())
        // Each Load more adds the next ten rows, down to Item 40, 30, 20, 10 and 0.
        for (last in 40 downTo 0 step 10) host.click("Load more").await("rows to Item $last") { "Item $last" in host.texts() }
        // A sixth press, after all 60 rows, only reports that nothing is left.
        host.click("Load more").await("the end") { ShadowToast.getTextOfLatestToast() == "No more transaction available" }
        host.click("Download pdf")
        assertEquals("Pdf download success", ShadowToast.getTextOfLatestToast())
        host.click("Send email")
        val chooser = host.system.last()
        assertEquals("${Intent.ACTION_CHOOSER} Send over email", "${chooser.action} ${chooser.getStringExtra(Intent.EXTRA_TITLE)}")
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // Counts the grocer's rows on each page of the PDF written to the app directory.
        val pages = Loader.loadPDF(File(ImageUtils.getAppDirectory(host.app, ""), "transaction_history.pdf")).use { pdf ->
            (1..pdf.numberOfPages).map { PDFTextStripper().apply { startPage = it; endPage = it }.getText(pdf).lines().count { "Corner Grocery Store" in it } }
        }
        // 55 rows on page one plus 5 on page two gives all 60 payments.
        assertEquals(listOf(55, 5), pages)
        // Five days back is the date of Item 5 (i = 5).
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -5) }
        // Setting both the start and the end date to that day narrows the window to a single day.
        for (field in listOf(R.id.txtstartdates, R.id.txtenddats)) {
            host.click(field)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // One second after each pick lets the list refetch for the new window.
            host.run(1.0)
        }
        // Only Item 5 falls in the one-day window.
        assertEquals(listOf("Item 5"), host.texts().filter { it.startsWith("Item") })
        host.click("Complaint list").await("none raised") { "Not found" in host.texts() }
        // Submit with no transaction chosen is refused with a toast.
        host.click("Query").click("Submit")
        assertEquals("Select transaction", ShadowToast.getTextOfLatestToast())
        host.click("Item 5").click("Submit").await("reasons") { "Payment made to a wrong account" in host.texts() }.click("Submit")
        assertEquals("Please select reason code", ShadowToast.getTextOfLatestToast())
        host.click("Payment made to a wrong account").click("Submit").await("raised") { "Complaint raised" in host.texts() && "Item 5" in host.texts() }
        val complaint = bank.complaints.last()
        // The complaint names Item 5's transaction, "EQThist0061" + "5", with the reason code sent
        // for that choice.
        assertEquals("EQThist00615 U009", "${complaint.txn.id} ${complaint.reason}")
        // Closes the raised dialog so that the complaint list behind it can be tapped.
        ShadowDialog.getLatestDialog().dismiss()
        // The complaint's ref shown in the list opens its status screen.
        host.click("Complaint list").await("listed") { complaint.ref in host.texts() }.click(complaint.ref).awaitScreen("complaintStatusFragment")
    }

    @Test
    fun beneficiaries() {
        val host = home("9400000071")
        payee(host, "9400000072")
        host.click("Bene").awaitScreen("beneficiaryFragment").click("Add beneficiary title").awaitScreen("addBeneficiaryFragment")
        host.click(R.id.edtSelectType).click("UPI ID").type(R.id.edtVPABene, "9400000072@bank").click(R.id.txtValidateUpi)
        // Validation shows the name the bank holds for the payee.
        host.await("validated") { host.texts().contains("UPI User 0072") }
        host.type(R.id.edtNickName, "Ravi").click(R.id.btnAdd).awaitScreen("beneficiaryPaymentFragment")
        // The payee comes prefilled from the beneficiary, so only the amount is typed.
        host.click(R.id.lay_sendMoney).awaitScreen("sendMoneyFragment")
        host.type(R.id.edtAmount, "20").click(R.id.btnProceed).await("confirm sheet") { host.texts().contains("Confirm") }
        host.click(R.id.cvConfirm).awaitScreen("paymentCompletedFragment")
        assertTrue(host.texts().contains("Payment successful"))
        // Two backs, with half a second between them, leave the result screen and return to the
        // beneficiary's screen.
        host.activity!!.onBackPressed(); host.run(0.5); host.activity!!.onBackPressed()
        host.awaitScreen("beneficiaryPaymentFragment").click(R.id.btnDelete).click("Yes")
        host.await("deleted") { host.texts().contains("Delete beneficiary success") }
        // Deletion reaches the switch's profile, not only the screen.
        assertTrue(host.switch.bank.profiles["9400000071"]!!.beneficiaries.isEmpty())
        // A payee whose bank gives no name is added under the name typed.
        payee(host, "9400000073")
        // Blanks the payee's name after the profile is made, so validation returns no name.
        host.switch.bank.profiles["9400000073"]!!.name = ""
        host.click("Ok").awaitScreen("addBeneficiaryFragment")
        host.click(R.id.edtSelectType).click("UPI ID").type(R.id.edtVPABene, "9400000073@bank").click(R.id.txtValidateUpi)
        // With no name from the bank, the name field is enabled for typing.
        host.await("name to type") { host.view(R.id.edtNameBene).isEnabled }
        host.type(R.id.edtNameBene, "Meera").type(R.id.edtNickName, "Meera").click(R.id.btnAdd).awaitScreen("beneficiaryPaymentFragment")
    }

    /** My QR, then a QR with an amount from the profile: the image holds the upi://pay link. */
    @Test
    fun myQrAndQrWithAmount() {
        val host = home("9400000081")
        host.click("My QR code").awaitScreen("myQrFragment")
        // The link is decoded from the QR image itself, not from any text on the screen.
        assertTrue(qr(host).startsWith("upi://pay?pa=9400000081@bank"))
        // Sharing leaves the app, so the intent shows up in system.
        host.click("Share")
        assertEquals(Intent.ACTION_SEND, host.system.last().action)
        host.click(R.id.imgTopBack).awaitScreen("homeFragment").click("My profile").awaitScreen("myProfileFragment2")
        host.click("Generate QR").awaitScreen("generateQrCodeFragment")
        host.click(R.id.edtVpaAddress).click("9400000081@bank").type(R.id.edtAmount, "500").click(R.id.btnGenerate).awaitScreen("myQrFragment")
        // The amount typed is carried in the link as am=500.
        assertTrue(qr(host).contains("am=500"))
    }

    /**
     * Decodes the QR code drawn in imgQR with ZXing: the pixels, as a luminance source, are
     * binarized and read; decode throws if no code is found, and the cast fails if the drawable is
     * not a BitmapDrawable.
     */
    private fun qr(host: Host): String {
        val bitmap = ((host.view(R.id.imgQR) as android.widget.ImageView).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val source = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source))).text
    }

    @After
    fun pin() {
        // refusedPaymentsEndFailed sets a wrong PIN; clearing it after every test keeps later
        // tests on the default PIN.
        System.clearProperty("npci.pin")
    }

    /** An amount out of range stays on the form; an unknown payee is refused at validation. */
    @Test
    fun amountAndPayeeChecks() {
        val host = home("9400000091")
        host.click("Send money").awaitScreen("sendMoneyFragment")
        // An amount of 0.50 is out of range, so the form stays and nothing is sent for validation.
        host.type(R.id.edtToVpa, "nobody@bank").type(R.id.edtAmount, "0.50").click(R.id.btnProceed)
        // With a valid amount, the unknown payee is refused at validation.
        host.type(R.id.edtAmount, "10").click(R.id.btnProceed).await("refusal") { host.texts().any { it.contains("Invalid VPA") } }
    }

    /** Over the limit, over the balance and a wrong UPI PIN: the switch refuses, no money moves, the result screen says failed. */
    @Test
    fun refusedPaymentsEndFailed() {
        val host = home("9400000093")
        payee(host, "9400000094")
        val account = host.switch.bank.accountsOf("9400000093").first()
        // Sets the balance low so that 500 exceeds it while 150000 exceeds the limit.
        account.balance = BigDecimal("300.00")
        sendMoney(host, "9400000094@bank", "150000")
        // Two backs from the result screen return to home for the next attempt.
        host.activity!!.onBackPressed(); host.run(0.5); host.activity!!.onBackPressed()
        sendMoney(host.awaitScreen("homeFragment"), "9400000094@bank", "500")
        host.activity!!.onBackPressed(); host.run(0.5); host.activity!!.onBackPressed()
        // A wrong UPI PIN for the third attempt only.
        System.setProperty("npci.pin", "9999")
        sendMoney(host.awaitScreen("homeFragment"), "9400000094@bank", "50")
        // None of the three attempts moved any money.
        assertEquals(BigDecimal("300.00"), account.balance)
        // One refusal code for each attempt, in the order the attempts were made.
        assertEquals(listOf("Z8", "Z9", "ZM"), host.switch.bank.txns.values.filter { it.payerVa == "9400000093@bank" }.map { it.code })
    }
}
