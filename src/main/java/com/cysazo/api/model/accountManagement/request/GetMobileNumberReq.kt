/*
 * Builds a request carrying only a sequence number. getRequestParameters keeps a set seqNo or
 * generates one with IdentityUtils when it is null or empty. invalidResponse is held as the
 * fallback error.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class GetMobileNumberReq {
    var seqNo: String? = null
    var apiPath: String = ""

    fun getRequestParameters(): UniversalSDKRequest {
        return SdkSession.instance.createRequest().apply {

            seqNo = if (this@GetMobileNumberReq.seqNo.isNullOrEmpty()) IdentityUtils.generateId() else this@GetMobileNumberReq.seqNo
        }
    }

    var defaultError: UniversalSDKException = UniversalSDKException.invalidResponse
}
