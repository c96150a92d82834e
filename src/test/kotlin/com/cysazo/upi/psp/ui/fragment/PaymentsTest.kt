package com.cysazo.upi.psp.ui.fragment

import android.widget.TextView
import com.cysazo.upi.psp.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.Host

@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = Host.servers()
    }

    private fun payee(host: Host, mobile: String) = host.switch.bank.run { link(mobile, "$mobile@bank", accountsOf(mobile).first(), "D", "D") }
    private fun show(host: Host, tag: String) = println("$tag: ${host.destination} ${host.texts()} toast=${ShadowToast.getTextOfLatestToast()}")

    @Test
    fun sendToAccount() {
        val host = Host("9400000011").bound().start().awaitScreen("homeFragment")
        payee(host, "9400000012")
        val to = host.switch.bank.accountsOf("9400000012").first()
        host.click("Send money").awaitScreen("sendMoneyFragment")
        host.click("Pay to account")
        host.type(R.id.edtToAccount, to.ref).type(R.id.edtIfsc, to.ifsc).type(R.id.edtAmount, "250")
        host.click(R.id.btnProceed).run(3.0)
        show(host, "ACC1")
        host.click(R.id.cvConfirm).run(3.0)
        show(host, "ACC2")
    }

    @Test
    fun payToUpiNumber() {
        val host = Host("9400000021").bound().start().awaitScreen("homeFragment")
        payee(host, "9400000022")
        host.switch.bank.upiNumbers["94000022"] = upiswitch.UpiNumber("94000022", "9400000022@bank", "ACTIVE")
        host.click("Pay to contact").run(1.0)
        show(host, "CONTACT")
        host.activity!!.onBackPressed(); host.run(1.0)
        host.click("Pay to UPI number").awaitScreen("payToUpiNumberFragment")
        show(host, "NUM0")
        host.type(R.id.edtToVpa, "94000022").type(R.id.edtAmount, "75")
        host.click(R.id.btnSubmit).run(3.0)
        show(host, "NUM1")
        host.click(R.id.cvConfirm).run(3.0)
        show(host, "NUM2")
    }

    @Test
    fun scanAndPay() {
        val host = Host("9400000031").bound().start().awaitScreen("homeFragment")
        host.click("Scan QR code").awaitScreen("scanQrCodeFragment")
        show(host, "SCAN0")
        (host.fragment as ScanQrCodeFragment).handleResult(Result("upi://pay?pa=grocer@sdbk&pn=Corner%20Grocery&mc=5411&am=42.50&tn=Milk", null, null, BarcodeFormat.QR_CODE))
        host.run(3.0)
        show(host, "SCAN1")
        host.click(R.id.btnProceed).run(3.0)
        show(host, "SCAN2")
        host.click(R.id.cvConfirm).run(3.0)
        show(host, "SCAN3")
    }

    @Test
    fun myQr() {
        val host = Host("9400000041").bound().start().awaitScreen("homeFragment")
        host.click("My QR code").run(2.0)
        show(host, "QR0")
    }

    @Test
    fun beneficiaries() {
        val host = Host("9400000051").bound().start().awaitScreen("homeFragment")
        payee(host, "9400000052")
        host.click("Bene").run(2.0)
        show(host, "BEN0")
        host.click("Add beneficiary title").run(1.0)
        show(host, "BEN1")
    }

    @Test
    fun history() {
        val host = Host("9400000061").bound().start().awaitScreen("homeFragment")
        host.click("Transaction history").run(2.0)
        show(host, "HIS0")
    }
}
