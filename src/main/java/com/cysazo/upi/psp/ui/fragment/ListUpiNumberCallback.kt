/*
 * Holds a list request and its fragment until onReady runs, then passes both to
 * sdkManager.listUpiNumber; nothing happens if sdkManager is null.
 */
package com.cysazo.upi.psp.ui.fragment

import com.cysazo.api.model.centralMapper.request.ListUpiNumberReq
import com.cysazo.upi.psp.LaunchUiSDKActivity

class ListUpiNumberCallback(private val req: ListUpiNumberReq, private val fragment: ManageUpiNumberFragment
) :LaunchUiSDKActivity.LocationListener2 {
    override fun onReady() {
        val activityInstance = LaunchUiSDKActivity.sdkManager
        activityInstance?.listUpiNumber(req, fragment)
    }
}
