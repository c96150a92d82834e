/*
 * Builds a get-all-mandates request for one virtual address. It supplies a sequence number when
 * the caller gives none.
 */
package com.cysazo.api.model.mandate.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class GetAllMandatesReq {
    var va: String? = null
    var seqNo: String? = ""
    var apiPath = "get-all-mandates"
    var defaultError = UniversalSDKException.mandateListFailed
    fun getRequestParameters(): UniversalSDKRequest? {
        val request = SdkSession.instance.createRequest()
        request.virtualAddress = va
        // A null or empty seqNo is replaced with IdentityUtils.generateId(). The default ""
        // therefore always produces a generated id.
        request.seqNo = if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo
        return request
    }
}
