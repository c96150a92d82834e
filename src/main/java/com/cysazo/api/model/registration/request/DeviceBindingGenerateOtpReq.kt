/*
 * Builds the body for the OTP generation step of device binding from the session's request
 * template and the stored mobile number; callers read apiPath and defaultError alongside it.
 */
package com.cysazo.api.model.registration.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.SdkPreferences
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class DeviceBindingGenerateOtpReq {
    var seqNo = ""
    var apiPath = "ingotp"
    var defaultError = UniversalSDKException.deviceBindingGenerateOTPFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val request = SdkSession.instance.createRequest()

            // An empty seqNo makes each read of requestParameters generate a different id.
            request.seqNo = seqNo.ifEmpty {
                IdentityUtils.generateId()
            }
            request.mobile = SdkPreferences.mobile

            return request;
        }
}
