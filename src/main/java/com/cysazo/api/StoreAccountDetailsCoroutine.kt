/*
 * Encrypts the request under the "store-acc-details" tag and enqueues it through
 * storeAccountDetails with the session's channel and error codes and the seqNo. The callback takes
 * key bytes from SessionKeyUtil and the init vector from the encrypted request.
 */
package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

internal class StoreAccountDetailsCoroutine(
    private val sessionId: String?,
    private val request: UniversalSDKRequest?,
    private val listener: ResponseListener?
) {

    suspend fun execute() {
        val session = SdkSession
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            sessionId!!, request!!, session.publicKey, "store-acc-details"
        )
        val call = ApiServiceFactory.createApi()?.storeAccountDetails(encryptedRequest, session.channelCode, session.unknownErrorCode, request.seqNo!!)
        val callback = RetrofitCallback(
            listener!!, request, sessionId,
            SessionKeyUtil.getSessionKeyBytes(sessionId, encryptedRequest), encryptedRequest.initVector!!
        )
        // Returns without waiting, and when createApi gave no service the listener never hears
        // back.
        call?.enqueue(callback)
    }
}
