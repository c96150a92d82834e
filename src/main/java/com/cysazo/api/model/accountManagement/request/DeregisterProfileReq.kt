/*
 * Builds the deregister-profile request by copying the delete flag, the reason and va onto a
 * request from SdkSession. apiPath names the endpoint, and defaultError is the exception held for
 * callers.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class DeregisterProfileReq {

    var va: String? = null
    var seqNo: String? = null
    var deleteVaFlag: String? = null
    var reason: String? = null

    var apiPath: String = "deregister-profile"

    fun getRequestParameters(): UniversalSDKRequest {
        return SdkSession.instance.createRequest().apply {
            deleteVaFlag = this@DeregisterProfileReq.deleteVaFlag
            // A null or empty seqNo is replaced by a generated id.
            seqNo = if (this@DeregisterProfileReq.seqNo.isNullOrEmpty()) IdentityUtils.generateId() else this@DeregisterProfileReq.seqNo
            reason = this@DeregisterProfileReq.reason
            // va is sent in the request's virtualAddress field.
            virtualAddress = this@DeregisterProfileReq.va
        }
    }

    var defaultError: UniversalSDKException = UniversalSDKException.generateOtpFailed
}
