package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * Key bytes are read directly from encryptedRequest.sessionKey, not from SessionKeyUtil, so a null
 * sessionKey throws, as do a null seqNo or initVector, all before enqueue. A null API interface
 * sends nothing and listener hears nothing.
 */
internal suspend fun setFcmToken(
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
            "set-fcm-token"
        )

    // Create API interface
    val apiInterface = UniversalSdkApiClient.apiServiceFactory.createApi()

    // Call set FCM token API
    val call = apiInterface?.setFCMToken(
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
