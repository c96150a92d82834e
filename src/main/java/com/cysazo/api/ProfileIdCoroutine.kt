package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * Returns once enqueued, with the reply delivered only through listener. The callback gets the key
 * and IV from this encryptedRequest. A null seqNo or initVector throws before sending, and a null
 * API interface silently skips the call.
 */
internal suspend fun getProfileId(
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
            "get-profile-id"
        )

    // Create API interface
    val apiInterface = UniversalSdkApiClient.apiServiceFactory.createApi()

    // Call profile id API
    val call = apiInterface?.getProfileId(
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
