package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * Unlike the other calls, the key bytes come straight from encryptedRequest.sessionKey rather than
 * SessionKeyUtil. A null sessionKey, seqNo or initVector throws before enqueue, and a null API
 * interface sends nothing and never calls listener.
 */
internal suspend fun setDefaultVpa(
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
            "set-default-vpa"
        )

    // Create API interface
    val apiInterface = UniversalSdkApiClient.apiServiceFactory.createApi()

    // Call set default VPA API
    val call = apiInterface?.setDefaultVpa(
        encryptedRequest, SdkSession.channelCode,SdkSession.unknownErrorCode , request.seqNo!!
    )

    // Session key bytes taken from the encrypted request
    val sessionKeyBytes =
        encryptedRequest.sessionKey!!

    // Initialization vector of the encrypted request
    val iv = encryptedRequest.initVector!!

    // Create retrofit callback
    val callback =
        RetrofitCallback(listener, request, cipherText, sessionKeyBytes, iv)

    // Enqueue async call
    call?.enqueue(callback)
}
