/*
 * Builds the complaint-list request, which carries only a sequence number: the caller's seqNo, or
 * a generated id when it is null or empty.
 */
package com.cysazo.api.model.transaction.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ComplaintListReq {
    var seqNo: String? = null
    var apiPath = "get-complaint-list"
    var defaultError = UniversalSDKException.someErrorOccured

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()
        request.seqNo = if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo
        return request
    }
}
