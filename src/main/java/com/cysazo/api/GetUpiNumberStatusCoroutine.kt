/*
 * Encrypts the request under the "get-upi-number-status" tag and enqueues it through
 * getUpiNumberStatus. The callback is built from the listener, the request, and the session key
 * and init vector that the encryption produced.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

internal class GetUpiNumberStatusCoroutine (
    private val sessionId: String,
    private val request: UniversalSDKRequest,
    private val listener: ResponseListener
) {

    suspend fun execute() {
        val session = SdkSession
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            sessionId, request, session.publicKey, "get-upi-number-status"
        )
        val call = ApiServiceFactory.createApi()?.getUpiNumberStatus(encryptedRequest, session.channelCode, session.unknownErrorCode, request.seqNo!!)
        val callback = RetrofitCallback(
            listener, request, sessionId, encryptedRequest.sessionKey!!, encryptedRequest.initVector!!
        )
        // execute returns once the call is enqueued; the response reaches the listener only
        // through the callback.
        call?.enqueue(callback)
    }
}
