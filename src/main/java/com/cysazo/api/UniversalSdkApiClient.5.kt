package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * Used to communicate with Universal SDK Backend to perform the transaction operations.
 */
class UniversalSdkApiClient {

    /**
     * The companion object extends ApiServiceFactory, so these methods can call createApi
     * directly.
     */
    companion object : ApiServiceFactory()

    /**
     * Each call builds a new API client through createApi, which is not cached.
     */
    private suspend fun fetchTransactionHistory(sessionId: String, request: UniversalSDKRequest, listener: ResponseListener) {
        val session = SdkSession.instance
        /**
         * The last argument names the operation for this request; the other fetch methods use the
         * same pattern.
         */
        val requestFile = RequestBuilder.getEncryptedRequest(sessionId, request, session.publicKey, "get-transaction-history")
        val sdkapi = createApi()
        /**
         * A null seqNo throws NullPointerException here, after the request has already been
         * encrypted and before anything is sent.
         */
        val call = sdkapi.transactionHistory(requestFile, session.channelCode, session.unknownErrorCode, request.seqNo!!)
        /**
         * The callback receives the session key and initVector from this same request file, so it
         * works with the values this request was built with.
         */
        call.enqueue(RetrofitCallback(listener, request, sessionId, sessionKey = getSessionKeyBytes(sessionId, requestFile), initVector = requestFile.initVector!!))
    }

    private suspend fun fetchAccountsList(sessionId: String, request: UniversalSDKRequest, listener: ResponseListener) {
        val session = SdkSession.instance
        val requestFile = RequestBuilder.getEncryptedRequest(sessionId, request, session.publicKey, "la")
        val sdkapi = createApi()
        val call = sdkapi.listAccounts(requestFile, session.channelCode, session.unknownErrorCode, request.seqNo!!)
        call.enqueue(RetrofitCallback(listener, request, sessionId, sessionKey = getSessionKeyBytes(sessionId, requestFile), initVector = requestFile.initVector!!))
    }

    private suspend fun fetchTransactionStatus(sessionId: String, request: UniversalSDKRequest, listener: ResponseListener) {
        val session = SdkSession.instance
        val requestFile = RequestBuilder.getEncryptedRequest(sessionId, request, session.publicKey, "transaction-status")
        val sdkapi = createApi()
        val call = sdkapi.transactionStatusCheck(requestFile, session.channelCode, session.unknownErrorCode, request.seqNo!!)
        call.enqueue(RetrofitCallback(listener, request, sessionId, sessionKey = getSessionKeyBytes(sessionId, requestFile), initVector = requestFile.initVector!!))
    }
}
