/*
 * Encrypts the request against the session's public key under the "capture-consent" tag. It then
 * enqueues it through setLocationConsent with a callback that holds the request's session key and
 * init vector.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

internal class CaptureConsentCoroutine (
    private val sessionId: String,
    private val request: UniversalSDKRequest,
    private val listener: ResponseListener
) {

    suspend fun execute() {
        val session = SdkSession
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            sessionId, request, session.publicKey, "capture-consent"
        )
        // A null seqNo throws here, before anything is sent.
        val call = ApiServiceFactory.createApi()?.setLocationConsent(encryptedRequest, session.channelCode, session.unknownErrorCode, request.seqNo!!)
        val callback = RetrofitCallback(
            listener, request, sessionId, encryptedRequest.sessionKey!!, encryptedRequest.initVector!!
        )
        // If createApi returns null, nothing is sent and the listener is never called.
        call?.enqueue(callback)
    }
}
