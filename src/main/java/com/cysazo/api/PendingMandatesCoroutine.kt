package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * The "get-pending-mandates" tag and the key and IV handed to the callback all come from one
 * encryptedRequest, so the callback holds the key and IV this request body was built with. A null
 * API interface skips the request silently.
 */
internal suspend fun pendingMandates(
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
            "get-pending-mandates"
        )

    // Create API interface
    val apiInterface = UniversalSdkApiClient.apiServiceFactory.createApi()

    // Call pending mandates API
    val call = apiInterface?.pendingMandates(
        encryptedRequest, SdkSession.channelCode,
        SdkSession.unknownErrorCode , request.seqNo!!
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
