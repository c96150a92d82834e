/*
 * Builds the get-profile-id request by hand, starting from an empty UniversalSDKRequest. Each of
 * mobile and seqNo comes from the constructor argument when one is given; otherwise mobile comes
 * from the session and seqNo is generated. The device id, app id, channel code and OS "android"
 * are always set. IP, geocode and location are added only when non-empty.
 */
package com.cysazo.api.model.registration.request

import android.text.TextUtils
import com.cysazo.app.AppContextApplication
import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.utils.NetworkUtils

/**
 * Both parameters default to "", which means "use the session mobile" and "generate a sequence
 * id".
 */
class GetProfileIdReq(var seqNo: String = "", var mobileNo: String = "") {

    var apiPath: String = "get-profile-id"
    var defaultError: UniversalSDKException = UniversalSDKException.getProfileIdFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val request: UniversalSDKRequest = UniversalSDKRequest()
            // Only the exact empty string triggers the session fallback, so a blank value such as
            // " " is sent as given.
            if (mobileNo != "") {
                request.mobile = mobileNo
            } else {
                val sdkSession: SdkSession = SdkSession.instance
                request.mobile = sdkSession.mobile
            }
            val sdkSession: SdkSession = SdkSession.instance
            request.deviceId = sdkSession.deviceId
            request.appId = sdkSession.appId
            if (seqNo != "") {
                request.seqNo = seqNo
            } else {
                request.seqNo = IdentityUtils.generateId()
            }
            request.channelCode = sdkSession.channelCode
            // The OS is fixed to "android" rather than taken from the session.
            request.os = "android"
            val ip: String? = NetworkUtils.getIpAddress(AppContextApplication.context)
            // TextUtils.isEmpty treats null and "" alike, so request.ip keeps its default when no
            // address is found.
            if (!TextUtils.isEmpty(ip)) {
                request.ip = ip
            }
            val sdkSession1: SdkSession = SdkSession.instance
            val geocode: String? = sdkSession1.geocode
            // The geocode is read from the session twice, once for the check and again for the
            // assignment.
            if (!TextUtils.isEmpty(geocode)) {
                val sdkSession3: SdkSession = SdkSession.instance
                request.geocode = sdkSession3.geocode
            }
            val sdkSession2: SdkSession = SdkSession.instance
            val location: String? = sdkSession2.location
            // Location follows the same rule: it is copied only when the session value is neither
            // null nor empty.
            if (!TextUtils.isEmpty(location)) {
                val sdkSession4: SdkSession = SdkSession.instance
                request.location = sdkSession4.location
            }
            return request
        }
}
