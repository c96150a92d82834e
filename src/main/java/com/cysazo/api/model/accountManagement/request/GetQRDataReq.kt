/*
 * Builds the same request as GenerateQRCodeReq, using the same apiPath. Only seqNo is placed on
 * the session request, generated when null or empty, while size and content stay on this object.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class GetQRDataReq {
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
