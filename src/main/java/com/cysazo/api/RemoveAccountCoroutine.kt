package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * Returns once the call is enqueued, and the outcome reaches listener through RetrofitCallback. A
 * null seqNo or initVector throws before anything is sent, and a null API interface sends nothing
 * and never calls listener.
 */
internal suspend fun removeAccount(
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
            "remove-acc-details"
        )

    // Create API interface
    val apiInterface = UniversalSdkApiClient.apiServiceFactory.createApi()

    // Call remove account API
    val call = apiInterface?.removeAccount(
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
