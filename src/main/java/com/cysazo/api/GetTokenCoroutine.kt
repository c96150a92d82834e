/*
 * Encrypts the request under the "get-token" tag and enqueues it through getToken with the
 * session's channel and error codes and the request's seqNo. The callback takes its key bytes from
 * SessionKeyUtil rather than straight from the encrypted request.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

internal class GetTokenCoroutine(
    private val sessionId: String?,
    private val request: UniversalSDKRequest?,
    private val listener: ResponseListener?
) {

    /**
     * A null sessionId, request, listener or seqNo throws NullPointerException through the !!
     * operators.
     */
    suspend fun execute() {
        val session = SdkSession
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            sessionId!!, request!!, session.publicKey, "get-token"
        )
        val call = ApiServiceFactory.createApi()?.getToken(encryptedRequest, session.channelCode, session.unknownErrorCode, request.seqNo!!)
        val callback = RetrofitCallback(
            listener!!, request, sessionId,
            SessionKeyUtil.getSessionKeyBytes(sessionId, encryptedRequest), encryptedRequest.initVector!!
        )
        call?.enqueue(callback)
    }
}
