/*
 * Holds a virtual-account payment request; when onReady is called, it passes the request and
 * fragment to LaunchUiSDKActivity.sdkManager, or does nothing if sdkManager is null.
 */
package com.cysazo.upi.psp.ui.fragment

import com.cysazo.api.model.payment.request.PayToVirtualAccountReq
import com.cysazo.upi.psp.LaunchUiSDKActivity

class PayToVirtualAccountCallback(
    val req: PayToVirtualAccountReq,
    private val fragment: PayWithQRFragment
) : LaunchUiSDKActivity.LocationListener2 {
    override fun onReady() {
        LaunchUiSDKActivity.sdkManager?.payToVirtualAccount(req, fragment)
    }
}
