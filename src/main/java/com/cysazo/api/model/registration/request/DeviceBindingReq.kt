/*
 * Builds the device-binding request around the verification string given at construction. It
 * starts from an empty UniversalSDKRequest rather than SdkSession.createRequest() and copies the
 * session identifiers field by field.
 */
package com.cysazo.api.model.registration.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.SdkPreferences
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class DeviceBindingReq(private val verificationData: String) {
    var apiPath = "device-binding"
    var defaultError = UniversalSDKException.deviceBindingFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val request = UniversalSDKRequest()
            request.verificationData = verificationData
            // The stored mobile number doubles as the channel customer id.
            request.channelCustomerId = SdkPreferences.mobile
            val session = SdkSession.instance
            request.deviceId = session.deviceId
            request.appId = session.appId
            // No seqNo can be supplied, so two reads of requestParameters give two different
            // sequence ids.
            request.seqNo = IdentityUtils.generateId()
            request.channelCode = session.channelCode

            return request;
        }
}
