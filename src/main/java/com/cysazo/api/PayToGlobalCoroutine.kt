/*
 * Encrypts a request under the "common-pay-request" tag with the session public key and sends it
 * through payToGlobal with the session's channel code, error code and sequence number. The reply
 * is handled asynchronously by a RetrofitCallback.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.api.model.SDKRequestModel
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

suspend fun payToGlobalCoroutine(key: String?, request: UniversalSDKRequest?, listener: ResponseListener?) {
    val sdkSession = SdkSession.instance

    val encryptedRequestModel: SDKRequestModel =
        RequestBuilder.getEncryptedRequest(key!!, request!!, sdkSession.publicKey, "common-pay-request")

    val call = ApiServiceFactory.createApi()?.payToGlobal(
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
    // enqueue returns at once, so this function finishes before the reply arrives. With no API
    // instance, nothing is sent and the listener is not called.
    call?.enqueue(callback)
}
