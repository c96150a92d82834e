/*
 * Builds the QR-code request. getRequestParameters sets only seqNo on the session request,
 * generating an id when seqNo is null or empty, so size and content are not copied by this method.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class GenerateQRCodeReq {
    var size: Int = 0
    var content: String? = null
    var seqNo: String? = null
    var apiPath: String = "generateORCode"

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()

        request.seqNo = if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo

        return request
    }

    var defaultError: UniversalSDKException = UniversalSDKException.generateOtpFailed
}
