/*
 * Builds the request that fetches complaint reason codes. It carries only a sequence id, either
 * the caller's non-empty seqNo or a newly generated one.
 */
package com.cysazo.api.model.payment.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ComplaintReasonsReq {
    var apiPath = "get-complaint-reason-codes"
    var defaultError = UniversalSDKException.complaintReasonsFailed

    var seqNo: String? = null

    fun getRequestParameters(): UniversalSDKRequest {
        val reqParameters = SdkSession.instance.createRequest()
        reqParameters.setSeqNo(if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo)
        return reqParameters
    }
}
