/*
 * Builds an encrypted request tagged "ingotp" and sends it through deviceBindingGenerateOTP with
 * the session's channel code, error code and sequence number. The reply is routed to a
 * RetrofitCallback.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.api.model.SDKRequestModel
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

suspend fun generateOtpCoroutine(key: String, request: UniversalSDKRequest, listener: ResponseListener) {
    val sdkSession = SdkSession.instance
    // The callback takes its session key straight from this encrypted model, which the pay and
    // deregister functions do not do. That key must be non-null.
    val encryptedRequestModel: SDKRequestModel =
        RequestBuilder.getEncryptedRequest(key, request, sdkSession.publicKey, "ingotp")
    val call = ApiServiceFactory.createApi()
        ?.deviceBindingGenerateOTP(
            encryptedRequestModel,
            sdkSession.channelCode,
            sdkSession.unknownErrorCode,
            request.seqNo!!
        )
    // The callback is built even when no API instance is available
    val callback = RetrofitCallback(
        listener,
        request, key,
        encryptedRequestModel.sessionKey!!,
        encryptedRequestModel.initVector!!
    )
    call?.enqueue(callback)
}
