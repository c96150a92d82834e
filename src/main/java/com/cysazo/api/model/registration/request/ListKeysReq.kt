/*
 * Builds the list-keys request only from session values: mobile, device id, app id and channel
 * code, with the session's uuid as the sequence number. With no fields set by the caller, the
 * result depends entirely on session state when requestParameters is read.
 */
package com.cysazo.api.model.registration.request

import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ListKeysReq {
    var apiPath: String = "list-keys"
    var defaultError = UniversalSDKException.listKeysFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val request = UniversalSDKRequest()
            val session = SdkSession.instance
            request.mobile = session.mobile
            request.deviceId = session.deviceId
            request.appId = session.appId
            request.seqNo = session.uuid
            request.channelCode = session.channelCode
            return request;
        }


}
