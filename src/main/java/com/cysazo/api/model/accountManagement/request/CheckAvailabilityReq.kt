/*
 * Builds the request for the check-va API, which carries only the VPA to check and a sequence
 * number. seqNo starts as an empty string, so unless a caller sets one, getRequestParameters
 * generates a new sequence number on each call.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class CheckAvailabilityReq {
    var apiPath = "check-va"
    var defaultError = UniversalSDKException.checkVpaAvailabilityFailed
    var va: String = ""
    var seqNo: String? = ""
    fun getRequestParameters(): UniversalSDKRequest {
        val sdkSession = SdkSession.instance
        return sdkSession.createRequest().apply {
            virtualAddress = this@CheckAvailabilityReq.va
            seqNo = if (!this@CheckAvailabilityReq.seqNo.isNullOrEmpty()) this@CheckAvailabilityReq.seqNo else IdentityUtils.instance.generateSeqNo()
        }
    }
}
