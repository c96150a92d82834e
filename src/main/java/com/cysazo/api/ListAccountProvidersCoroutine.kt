/*
 * Encrypts the request under the "lap" tag, calls listAccountProviders with the session's channel
 * and error codes and the seqNo, and enqueues the call. The callback is built from key bytes
 * returned by SessionKeyUtil together with the init vector.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

internal class ListAccountProvidersCoroutine(
    private val sessionId: String?,
    private val request: UniversalSDKRequest?,
    private val listener: ResponseListener?
) {

    /**
     * The nullable constructor values are forced with !!, so passing null fails here instead of
     * being skipped.
     */
    suspend fun execute() {
        val session = SdkSession
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            sessionId!!, request!!, session.publicKey, "lap"
        )

        val call = ApiServiceFactory.createApi()?.listAccountProviders(encryptedRequest, session.channelCode, session.unknownErrorCode, request.seqNo!!)
        val callback = RetrofitCallback(
            listener!!, request, sessionId,
            SessionKeyUtil.getSessionKeyBytes(sessionId, encryptedRequest), encryptedRequest.initVector!!
        )
        call?.enqueue(callback)
    }
}
