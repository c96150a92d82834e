/*
 * Builds the request that registers an FCM push token on top of the session's request template.
 */
package com.cysazo.api.model.registration.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class SetFCMTokenReq {
    var apiPath: String = "set-fcm-token"
    var defaultError = UniversalSDKException.fcmTokenFailed
    var fcmToken: String = ""
    var seqNo: String = ""

    val requestParameters: UniversalSDKRequest
        get() {
            val request = SdkSession.instance.createRequest()
            // If fcmToken is never set, an empty tokenID is sent.
            request.tokenID = fcmToken
            // seqNo is non-null, so isNullOrEmpty works only as an emptiness check; an empty value
            // yields a new id on each read.
            request.seqNo = if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo
            return request;
        }
}
