package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.network.retrofit.RetrofitCallback
import retrofit2.Call

/**
 * Every task runs the same steps in the same order: encrypt the request, create the endpoint call,
 * build a RetrofitCallback, then enqueue. The callback takes the session key and initVector
 * produced by encryption, so encryption must come first.
 */
class UniversalSdkApiClient {
    private class ValidateAddressTask(
        private val requestId: String?,
        private val request: UniversalSDKRequest?,
        private val listener: ResponseListener?
    ) {

        /**
         * Returns once the call is enqueued, and Retrofit reports the outcome to the listener
         * through RetrofitCallback. A null requestId or request throws here, before anything is
         * sent.
         */
        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(
                requestId!!, request!!, SdkSession.getPublicKey(), "validate-address"
            )

            // If createApi() returns null, the call is null, nothing is enqueued and the listener
            // is never invoked. A null seqNo throws after encryption but before sending.
            val response = apiServiceFactory.createApi()?.validateVPA(
                sdkRequest,
                SdkSession.getChannelCode(),
                SdkSession.getUnknownErrorCode(),
                request.seqNo!!
            )

            // The callback is built even when no API instance is available
            val callback = RetrofitCallback(
                listener = listener!!,
                request = request,
                requestId = requestId,
                sessionKey = SessionKeyUtil.getSessionKeyBytes(requestId, sdkRequest),
                initVector = sdkRequest.initVector!!
            )
            response?.enqueue(callback)
        }
    }

    private class ListKeysTask(private val requestId: String?, private val request: UniversalSDKRequest?, private val listener: ResponseListener?) {
        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(requestId!!, request!!, SdkSession.getPublicKey(), "list-keys")
            val call = apiServiceFactory.createApi()?.listKeys(
                sdkRequest,
                SdkSession.getChannelCode(),
                SdkSession.getUnknownErrorCode(),
                request.seqNo!!
            )
            val callback = RetrofitCallback(
                listener = listener!!,
                request = request,
                requestId = requestId,
                sessionKey = SessionKeyUtil.getSessionKeyBytes(requestId, sdkRequest),
                initVector = sdkRequest.initVector!!
            )
            call?.enqueue(callback)
        }
    }

    private class ChangeMpinTask(private val requestId: String?, private val request: UniversalSDKRequest?, private val listener: ResponseListener?) {
        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(requestId!!, request!!, SdkSession.getPublicKey(), "change-mpin")
            val call = apiServiceFactory.createApi()?.changePIN(sdkRequest,
                SdkSession.getChannelCode(),
                SdkSession.getUnknownErrorCode(),
                request.seqNo!!
            )
            // listener!! is checked after the call exists but before enqueue, so a null listener
            // throws and the request is never sent.
            val callback = RetrofitCallback(listener!!,
                request, requestId,
                SessionKeyUtil.getSessionKeyBytes(requestId, sdkRequest),
                sdkRequest.initVector!!)
            call?.enqueue(callback)
        }
    }

    /**
     * The parameters are non-null here, so only seqNo, sessionKey and initVector can throw.
     */
    private class ListBlockedVpaTask(
        private val requestId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(
                requestId,
                request,
                SdkSession.getPublicKey(),
                "list-blocked-vpa"
            )
            val call: Call<UniversalSDKResponse>? = apiServiceFactory.createApi()?.listBlockUPI(
                sdkRequest,
                SdkSession.getChannelCode(),
                SdkSession.getUnknownErrorCode(),
                request.seqNo!!
            )
            // Reads sdkRequest.sessionKey directly, where most tasks call
            // SessionKeyUtil.getSessionKeyBytes. A null sessionKey throws before enqueue.
            val callback = RetrofitCallback(
                listener,
                request,
                requestId,
                sdkRequest.sessionKey!!,
                sdkRequest.initVector!!
            )
            call?.enqueue(callback)
        }
    }


    /**
     * Unlike most tasks in this class, this one is public. It follows the same steps as
     * ListBlockedVpaTask and also takes its session key from sdkRequest.
     */
    class UnblockPayeeVpaTask(
        private val requestId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(
                requestId,
                request,
                SdkSession.getPublicKey(),
                "unblock-payee-vpa"
            )
            val call: Call<UniversalSDKResponse>? = apiServiceFactory.createApi()?.unblockUPI(
                sdkRequest,
                SdkSession.getChannelCode(),
                SdkSession.getUnknownErrorCode(),
                request.seqNo!!
            )
            val callback = RetrofitCallback(
                listener,
                request,
                requestId,
                sdkRequest.sessionKey!!,
                sdkRequest.initVector!!
            )
            call?.enqueue(callback)
        }
    }

    /**
     * Also public. It fails with NullPointerException on the first null among requestId, request,
     * seqNo, listener and initVector, in that order.
     */
    class ChangePrimaryAccountTask(
        private val requestId: String?,
        private val request: UniversalSDKRequest?,
        private val listener: ResponseListener?
    ) {

        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(
                requestId!!,
                request!!,
                SdkSession.getPublicKey(),
                "change-primary-account"
            )
            val call: Call<UniversalSDKResponse>? = apiServiceFactory.createApi()
                ?.changePrimaryAccount(
                    sdkRequest,
                    SdkSession.getChannelCode(),
                    SdkSession.getUnknownErrorCode(),
                    request.seqNo!!
                )
            val callback = RetrofitCallback(
                listener!!,
                request,
                requestId,
                SessionKeyUtil.getSessionKeyBytes(requestId, sdkRequest),
                sdkRequest.initVector!!
            )
            call?.enqueue(callback)
        }
    }


    private class DeviceBindingTask(
        private val requestId: String?,
        private val request: UniversalSDKRequest?,
        private val listener: ResponseListener?
    ) {

        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(
                requestId!!,
                request!!,
                SdkSession.getPublicKey(),
                "device-binding"
            )
            val call = apiServiceFactory.createApi()?.bindDevice(
                sdkRequest,
                SdkSession.getChannelCode(),
                SdkSession.getUnknownErrorCode(),
                request.seqNo!!
            )
            val callback = RetrofitCallback(
                listener!!,
                request,
                requestId,
                SessionKeyUtil.getSessionKeyBytes(requestId, sdkRequest),
                sdkRequest.initVector!!
            )
            call?.enqueue(callback)
        }
    }
}
