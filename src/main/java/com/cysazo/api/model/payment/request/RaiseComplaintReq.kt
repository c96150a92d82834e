/*
 * Collects the fields of a complaint on an earlier transaction and copies them onto a request from
 * SdkSession.instance, with apiPath and defaultError kept beside it for the caller.
 */
package com.cysazo.api.model.payment.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class RaiseComplaintReq {
    var seqNo: String? = null
    var remark: String? = null
    var reasonCode: String? = null
    var oriSeqNo: String? = null


    var apiPath: String = "raise-complaint"

    var defaultError: UniversalSDKException = UniversalSDKException.raiseComplaintFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()

        // A null or empty seqNo is replaced by a generated id.
        request.seqNo = if(seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo!!
        request.remark = this.remark
        request.reasonCode = this.reasonCode
        request.oriSeqNo = this.oriSeqNo

        return request
    }

}
