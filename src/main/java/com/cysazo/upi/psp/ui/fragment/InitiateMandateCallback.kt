/*
 * Each class holds a prepared mandate request together with the CreateMandateFragment that
 * receives its reply. It sends that request to the shared SDK manager when requestLocation calls
 * onReady.
 */
package com.cysazo.upi.psp.ui.fragment

import com.cysazo.api.model.mandate.request.InitiateMandatecollectReq
import com.cysazo.api.model.mandate.request.ManageMandateReq
import com.cysazo.upi.psp.LaunchUiSDKActivity

/**
 * Sends the collect-on-mandate request once location is ready. The response goes to the
 * fragment's onFinish. If sdkManager is null, nothing is sent.
 */
class InitiateMandateCallback(
    private val req: InitiateMandatecollectReq,
    private val fragment: CreateMandateFragment
) : LaunchUiSDKActivity.LocationListener2 {
    override fun onReady() {
        LaunchUiSDKActivity.sdkManager?.initiateCollectMandate(req, fragment)
    }
}

/**
 * Sends the create, update, pause, revoke or reject request once location is ready, the same way.
 */
class ManageMandateCallback(
    private val req: ManageMandateReq,
    private val fragment: CreateMandateFragment
) : LaunchUiSDKActivity.LocationListener2 {
    override fun onReady() {
        // Both classes pass the same CreateMandateFragment as the callback, so every mandate
        // action ends in that fragment's one onFinish.
        LaunchUiSDKActivity.sdkManager?.manageMandates(req, fragment)
    }
}
