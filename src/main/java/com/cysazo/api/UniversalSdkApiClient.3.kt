package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * Each private class below runs one endpoint with the same steps: encrypt the request, build the
 * call, build a callback from that encryption's key material, then enqueue. They differ only in
 * the action label, the api method and, in ManageUpiNumberLambda, where the session key comes
 * from.
 */
class UniversalSdkApiClient {

    /**
     * clientId is used both to encrypt and to get the callback's session key, so the same value
     * must reach both steps.
     */
    private class CollectAuthLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            // Each class passes its own label here. When adding an endpoint, change the label and
            // the api method together.
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "collect-auth"
            )

            // createApi may return null. The safe calls below then skip both the request and the
            // enqueue, and the listener is never called.
            val api = UniversalSdkApiClient.createApi()

            // Because of the safe call, these arguments, including seqNo, are evaluated only when
            // api is non-null. In that case a null seqNo throws before anything is sent.
            val call = api?.collectAuth(
                request = encRequest,
                channelCode = sessionInstance.getChannelCode(),
                unknownErrorCode = sessionInstance.getUnknownErrorCode(),
                seqNo = request.getSeqNo()!!
            )

            // The callback must get the key and IV of this same encRequest. Material from any
            // other encryption would not match what was sent. The IV's !! is evaluated even when
            // call is null, so a missing IV throws here either way.
            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                SessionKeyUtil.getSessionKeyBytes(clientId, encRequest),
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    private class ApprovePendingMandatesLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "approve-pending-mandates"
            )

            val api = UniversalSdkApiClient.createApi()

            val call = api?.managePendingMandate(
                request = encRequest,
                channelCode = sessionInstance.getChannelCode(),
                unknownErrorCode = sessionInstance.getUnknownErrorCode(),
                seqNo = request.getSeqNo()!!
            )

            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                SessionKeyUtil.getSessionKeyBytes(clientId, encRequest),
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    private class CollectRequestLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "collect-request"
            )

            val api = UniversalSdkApiClient.createApi()

            val call = api?.collectFromVPA(
                request = encRequest,
                channelCode = sessionInstance.getChannelCode(),
                unknownErrorCode = sessionInstance.getUnknownErrorCode(),
                seqNo = request.getSeqNo()!!
            )

            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                SessionKeyUtil.getSessionKeyBytes(clientId, encRequest),
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    private class ManageUpiNumberLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        /**
         * Unlike the other runners, this one hands the callback encRequest.getSessionKey() instead
         * of SessionKeyUtil.getSessionKeyBytes. A null key there throws before enqueue, even when
         * call is null.
         */
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "manage-upi-number"
            )

            val api = UniversalSdkApiClient.createApi()

            val call = api?.manageUpiNumber(
                request = encRequest,
                channelCode = sessionInstance.getChannelCode(),
                unknownErrorCode = sessionInstance.getUnknownErrorCode(),
                seqNo = request.getSeqNo()!!
            )

            // Uses the session key carried by the encrypted request directly
            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                encRequest.getSessionKey()!!,
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    private class GetComplaintListLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "get-complaint-list"
            )

            val api = UniversalSdkApiClient.createApi()

            val call = api?.complaintList(
                request = encRequest,
                channelCode = sessionInstance.getChannelCode(),
                unknownErrorCode = sessionInstance.getUnknownErrorCode(),
                seqNo = request.getSeqNo()!!
            )

            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                SessionKeyUtil.getSessionKeyBytes(clientId, encRequest),
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    private class GetMandateHistoryLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "get-mandate-history"
            )

            val api = UniversalSdkApiClient.createApi()

            val call = api?.mandateHistory(
                request = encRequest,
                channelCode = sessionInstance.getChannelCode(),
                unknownErrorCode = sessionInstance.getUnknownErrorCode(),
                seqNo = request.getSeqNo()!!
            )

            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                SessionKeyUtil.getSessionKeyBytes(clientId, encRequest),
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    private class GetComplaintReasonCodesLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "get-complaint-reason-codes"
            )

            val api = UniversalSdkApiClient.createApi()

            val call = api?.complaintReasons(
                request = encRequest,
                channelCode = sessionInstance.getChannelCode(),
                unknownErrorCode = sessionInstance.getUnknownErrorCode(),
                seqNo = request.getSeqNo()!!
            )

            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                SessionKeyUtil.getSessionKeyBytes(clientId, encRequest),
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }
}
