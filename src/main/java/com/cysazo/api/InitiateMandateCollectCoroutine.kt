/*
 * Encrypts the request under the "initiate-mandate-collect" tag and passes it to
 * initiateMandateCollect with the session's channel and error codes and the request's seqNo. The
 * call is then enqueued with a callback that carries key bytes from SessionKeyUtil and the init
 * vector.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

internal class InitiateMandateCollectCoroutine(
    private val sessionId: String?,
    private val request: UniversalSDKRequest?,
    private val listener: ResponseListener?
) {

    suspend fun execute() {
        val session = SdkSession
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            sessionId!!, request!!, session.publicKey, "initiate-mandate-collect"
        )
        // If createApi returns null, the call is null and the enqueue below is skipped, so no
        // callback fires.
        val call = ApiServiceFactory.createApi()?.initiateMandateCollect(encryptedRequest, session.channelCode, session.unknownErrorCode, request.seqNo!!)
        val callback = RetrofitCallback(
            listener!!, request, sessionId,
            SessionKeyUtil.getSessionKeyBytes(sessionId, encryptedRequest), encryptedRequest.initVector!!
        )
        call?.enqueue(callback)
    }
}
