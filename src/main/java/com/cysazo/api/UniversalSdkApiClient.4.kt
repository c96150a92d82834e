package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.retrofit.RetrofitCallback

/**
 * Each method encrypts the request under its own operation name, sends it with the session's
 * channel and error codes plus the request's seqNo, and reports the result only through the
 * listener.
 */
class UniversalSdkApiClient {

    /**
     * Returns once the call is enqueued, without waiting for the reply. Null secretKey or request
     * throws before anything is sent.
     */
    suspend fun generateOtp(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?
    ) {
        val session = SdkSession

        // Encryption comes first because the callback needs the initVector and the session key
        // bytes derived from this exact encrypted request.
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "gotp"
        )

        // When this is null, no call is made and the listener is never invoked, though the null
        // checks on listener and initVector still run.
        val api = createApi()

        // These arguments are evaluated only when an API exists, so a null seqNo throws only in
        // that case.
        val call = api?.generateOTP(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        // The callback is built even when no API is available.
        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        // A null listener throws before this point, so nothing is enqueued without a listener.
        call?.enqueue(callback)
    }



    suspend fun payToVpa(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?) {

        val session = SdkSession

        // The operation name differs per method. Copying a method without changing it encrypts the
        // request under the wrong name.
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "common-pay-request"
        )

        val api = createApi()

        val call = api?.payToVPA(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }



    suspend fun generateToken(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?) {

        val session = SdkSession

        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "generate-token"
        )

        val api = createApi()

        val call = api?.generateToken(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }



    suspend fun raiseComplaint(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?) {

        val session = SdkSession

        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "raise-complaint"
        )

        val api = createApi()

        val call = api?.raiseComplaint(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }

    suspend fun allMandates(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?) {

        val session = SdkSession

        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "get-all-mandates"
        )

        val api = createApi()

        val call = api?.allMandates(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }


    suspend fun registerMobile(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?) {


        val session = SdkSession

        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "register-mobile"
        )

        val api = createApi()

        val call = api?.registerMobile(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }

    suspend fun getPendingTransactions(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?) {

        val session = SdkSession

        // The operation name here is "get-pending-request", while the API method is
        // getAllPendingTransactions.
        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "get-pending-request"
        )

        val api = createApi()

        val call = api?.getAllPendingTransactions(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }


}
