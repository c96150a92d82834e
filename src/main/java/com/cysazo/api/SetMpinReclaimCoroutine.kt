/*
 * Encrypts the request under the "set-mpin-reclaim" tag and enqueues it through setMPINReclaim.
 * The callback holds the session key and init vector that the encryption produced.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

internal class SetMpinReclaimCoroutine (
    private val sessionId: String,
    private val request: UniversalSDKRequest,
    private val listener: ResponseListener
) {

    suspend fun execute() {
        val session = SdkSession
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            sessionId, request, session.publicKey, "set-mpin-reclaim"
        )
        // A null seqNo throws before the call is built; a null service from createApi leaves
        // nothing sent.
        val call = ApiServiceFactory.createApi()?.setMPINReclaim(encryptedRequest, session.channelCode, session.unknownErrorCode, request.seqNo!!)

        val callback = RetrofitCallback(
            listener, request, sessionId, encryptedRequest.sessionKey!!, encryptedRequest.initVector!!
        )
        call?.enqueue(callback)
    }
}
