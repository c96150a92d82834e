/*
 * Builds the generate-token request from the session's device id and channel code plus a fresh
 * sequence id; it sets no mobile or app id.
 */
package com.cysazo.api.model.registration.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class GenerateTokenReq {
    var apiPath: String = "generate-token"
    var defaultError = UniversalSDKException.generateTokenFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val request = UniversalSDKRequest()
            val session = SdkSession.instance
            request.deviceId = session.deviceId
            // A new id is generated on every read, since no seqNo can be supplied.
            request.seqNo = IdentityUtils.generateId()
            request.channelCode = session.channelCode
            return request;
        }

}
