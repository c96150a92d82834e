/*
 * Encrypts a deregister-profile request with the session public key, posts it through
 * deregisterProfile with the session's channel code, error code and request sequence number, and
 * hands the reply to a RetrofitCallback holding the key material.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.api.model.SDKRequestModel
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * A null key, request or listener throws NullPointerException through !!, and so does a null seqNo
 * or initVector.
 */
suspend fun deregisterProfileCoroutine(key: String?, request: UniversalSDKRequest?, listener: ResponseListener?) {
    val sdkSession = SdkSession.instance

    val encryptedRequestModel: SDKRequestModel =
        RequestBuilder.getEncryptedRequest(key!!, request!!, sdkSession.publicKey, "deregister-profile")

    val call = ApiServiceFactory.createApi()?.deregisterProfile(
        encryptedRequestModel,
        sdkSession.channelCode,
        sdkSession.unknownErrorCode,
        request.seqNo!!
    )

    // The callback is built even when no API instance is available
    val callback = RetrofitCallback(
        listener!!,
        request, key,
        SessionKeyUtil.getSessionKeyBytes(
            key, encryptedRequestModel
        ),
        encryptedRequestModel.initVector!!
    )
    call?.enqueue(callback)
}
