/*
 * Builds the request that submits the OTP for device binding on top of the session's request
 * template. Set otp and seqNo before reading requestParameters, because an empty otp is sent as it
 * is.
 */
package com.cysazo.api.model.registration.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.SdkPreferences
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class DeviceBindingValidateOtpReq {
    var seqNo: String = ""
    var otp: String = ""
    var apiPath = "invotp"
    var defaultError = UniversalSDKException.deviceBindingValidateOTPFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val request = SdkSession.instance.createRequest()

            request.otp = otp
            request.mobile = SdkPreferences.mobile
            // An empty seqNo falls back to a newly generated id on every read.
            request.seqNo = seqNo.ifEmpty {
                IdentityUtils.generateId()
            }
            return request;
        }
}
