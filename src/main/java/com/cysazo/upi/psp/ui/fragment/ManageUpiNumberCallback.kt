/*
 * Holds a manage request and its fragment until onReady runs, then passes both to
 * sdkManager.manageUpiNumber; nothing happens if sdkManager is null.
 */
package com.cysazo.upi.psp.ui.fragment

import com.cysazo.api.model.centralMapper.request.ManageUpiNumberReq
import com.cysazo.upi.psp.LaunchUiSDKActivity

class ManageUpiNumberCallback(private val req: ManageUpiNumberReq, private val fragment: ManageUpiNumberFragment
) : LaunchUiSDKActivity.LocationListener2 {
    override fun onReady() {
        val activityInstance = LaunchUiSDKActivity.sdkManager
        activityInstance?.manageUpiNumber(req, fragment)
    }
}
