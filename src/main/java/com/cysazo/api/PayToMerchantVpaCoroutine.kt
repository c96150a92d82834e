/*
 * Encrypts a request with the session public key under the "common-pay-request" tag and sends it
 * through payToMerchantVPA with the session's channel code, error code and sequence number. The
 * reply is handled by a RetrofitCallback.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.api.model.SDKRequestModel
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

suspend fun payToMerchantVpaCoroutine(key: String?, request: UniversalSDKRequest?, listener: ResponseListener?) {
    val sdkSession = SdkSession.instance

    // The tag is the same one the other pay functions use. Only the API method called below
    // differs.
    val encryptedRequestModel: SDKRequestModel =
        RequestBuilder.getEncryptedRequest(key!!, request!!, sdkSession.publicKey, "common-pay-request")

    val call = ApiServiceFactory.createApi()?.payToMerchantVPA(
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
