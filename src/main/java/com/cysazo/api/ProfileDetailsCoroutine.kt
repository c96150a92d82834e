package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * Key bytes are derived by SessionKeyUtil from cipherText and this same encryptedRequest, so the
 * callback holds the key and IV that built the body. A null seqNo or initVector throws before
 * enqueue, and a null API interface sends nothing.
 */
internal suspend fun getProfileDetails(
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
            "get-profile-details"
        )

    // Create API interface
    val apiInterface = UniversalSdkApiClient.apiServiceFactory.createApi()

    // Call profile details API
    val call = apiInterface?.getProfileDetails(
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
