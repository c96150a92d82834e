package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * Returns right after enqueueing, and the result arrives only through listener. A null seqNo or
 * initVector throws before the request goes out, and if createApi() yields null, nothing is sent
 * and listener is never called.
 */
internal suspend fun resetPin(
    cipherText: String,
    request: UniversalSDKRequest,
    listener: ResponseListener
) {

    // Generate encrypted request
    val encryptedRequest =
        RequestBuilder.getEncryptedRequest(
            cipherText,
            request,
            SdkSession.publicKey,
            "set-mpin"
        )

    // Create API interface
    val apiInterface = UniversalSdkApiClient.apiServiceFactory.createApi()

    // Call reset PIN API
    val call = apiInterface?.resetPIN(
        encryptedRequest, SdkSession.channelCode,SdkSession.unknownErrorCode , request.seqNo!!
    )

    // Generate session key bytes
    val sessionKeyBytes =
        SessionKeyUtil.getSessionKeyBytes(cipherText, encryptedRequest)

    // Initialization vector of the encrypted request
    val iv = encryptedRequest.initVector!!

    // Create retrofit callback
    val callback =
        RetrofitCallback(listener, request, cipherText, sessionKeyBytes, iv)

    // Enqueue async call
    call?.enqueue(callback)
}
