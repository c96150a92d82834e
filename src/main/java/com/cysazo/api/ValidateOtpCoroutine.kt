/*
 * Builds an encrypted request tagged "invotp" and sends it through deviceBindingValidateOTP with
 * the session's channel code, error code and request sequence number. The reply is passed to a
 * RetrofitCallback carrying the key, session key and initialization vector.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.api.model.SDKRequestModel
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * The parameters are non-null types here, so no !! is applied to them. A null seqNo or initVector
 * still throws NullPointerException.
 */
suspend fun validateOtpCoroutine(key: String, request: UniversalSDKRequest, listener: ResponseListener) {
    val sdkSession = SdkSession.instance

    val encryptedRequestModel: SDKRequestModel =
        RequestBuilder.getEncryptedRequest(key, request, sdkSession.publicKey, "invotp")

    val call = ApiServiceFactory.createApi()?.deviceBindingValidateOTP(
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
