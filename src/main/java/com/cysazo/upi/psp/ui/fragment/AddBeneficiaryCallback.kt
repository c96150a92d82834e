/*
 * Holds a beneficiary-add request until the host activity calls onReady, then passes it to the SDK
 * manager, which reports back to the fragment.
 */
package com.cysazo.upi.psp.ui.fragment

import com.cysazo.api.model.beneficiary.request.ManageBeneficiaryReq
import com.cysazo.upi.psp.LaunchUiSDKActivity

class AddBeneficiaryCallback(
    private val req: ManageBeneficiaryReq,
    private val fragment: AddBeneficiaryFragment
) : LaunchUiSDKActivity.LocationListener2 {
    override fun onReady() {
        LaunchUiSDKActivity.upiSdkManager?.manageBeneficiary(req, fragment)
    }
}
