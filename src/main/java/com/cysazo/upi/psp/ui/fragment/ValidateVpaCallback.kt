/*
 * Holds a validation request until onReady, then asks the SDK manager to validate it, sending the
 * result to the given FinishCallback; does nothing if no manager exists.
 */
package com.cysazo.upi.psp.ui.fragment

import com.cysazo.api.model.payment.request.ValidateVirtualAddressReq
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.upi.psp.LaunchUiSDKActivity

class ValidateVpaCallback(
    private val req: ValidateVirtualAddressReq,
    private val fragment: FinishCallback
) : LaunchUiSDKActivity.LocationListener2 {
    override fun onReady() {
        LaunchUiSDKActivity.upiSdkManager?.validateAddress(req, fragment)
    }
}
