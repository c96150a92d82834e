/*
 * Encrypts a "common-pay-request" request with the session public key and posts it through
 * payToSelf with the session's channel code, error code and sequence number. A RetrofitCallback
 * receives the asynchronous reply.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.api.model.SDKRequestModel
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

suspend fun payToSelfCoroutine(key: String?, request: UniversalSDKRequest?, listener: ResponseListener?) {
    val sdkSession = SdkSession.instance

    // The callback's session key comes from SessionKeyUtil applied to the key and this encrypted
    // model, so the model must be built first.
    val encryptedRequestModel: SDKRequestModel =
        RequestBuilder.getEncryptedRequest(key!!, request!!, sdkSession.publicKey, "common-pay-request")

    val call = ApiServiceFactory.createApi()?.payToSelf(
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
