/*
 * Builds the get-mandate-history request, carrying the virtual address, the UMN and a sequence
 * number.
 */
package com.cysazo.api.model.mandate.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class MandateHistoryReq : UniversalSDKRequestModel{
    var seqNo: String? = null
    var umn: String? = null
    var va: String? = null

    override var apiPath: String = "get-mandate-history"

    override var defaultError = UniversalSDKException.vpaNotAvailable

    override fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()
        request.setVa(va)
        request.setUmn(umn)
        // A null or empty seqNo is replaced by a newly generated ID, so every request carries a
        // sequence number.
        request.setSeqNo(if (seqNo.isNullOrEmpty()) IdentityUtils.instance.generateId() else seqNo)
        return request
    }
}
