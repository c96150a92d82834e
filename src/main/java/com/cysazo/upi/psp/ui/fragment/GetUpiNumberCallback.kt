/*
 * Holds a status request and its fragment until onReady runs, then passes both to
 * sdkManager.getUpiNumberStatus; nothing happens if sdkManager is null.
 */
package com.cysazo.upi.psp.ui.fragment

import com.cysazo.api.model.centralMapper.request.GetUpiNumberReq
import com.cysazo.upi.psp.LaunchUiSDKActivity

class GetUpiNumberCallback(private val req: GetUpiNumberReq, private val fragment: ManageUpiNumberFragment
) :LaunchUiSDKActivity.LocationListener2 {
    override fun onReady() {
        val activityInstance = LaunchUiSDKActivity.sdkManager
        activityInstance?.getUpiNumberStatus(req, fragment)
    }
}
