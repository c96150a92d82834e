/*
 * Encrypts a request under the shared "common-pay-request" tag and submits it through
 * payToMerchantGlobal with the session's channel code, error code and sequence number. The reply
 * goes to a RetrofitCallback.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.api.model.SDKRequestModel
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * All three parameters are nullable in the signature but forced with !!, so a null throws
 * NullPointerException before anything is encrypted.
 */
suspend fun payToMerchantGlobalCoroutine(key: String?, request: UniversalSDKRequest?, listener: ResponseListener?) {
    val sdkSession = SdkSession.instance

    val encryptedRequestModel: SDKRequestModel =
        RequestBuilder.getEncryptedRequest(key!!, request!!, sdkSession.publicKey, "common-pay-request")

    val call = ApiServiceFactory.createApi()?.payToMerchantGlobal(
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
