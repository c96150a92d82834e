package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.network.retrofit.RetrofitCallback
import com.cysazo.network.retrofit.UniversalSDKAPI
import retrofit2.Call

/**
 * Each method encrypts the request with the session's public key, sends it on its own endpoint
 * with the channel code, unknown-error code and seqNo, then enqueues a RetrofitCallback holding
 * the session key and IV from that encryption.
 */
class UniversalSdkApiClient {


    private fun checkBalance(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        // The last argument is this operation's name; each method passes a different one.
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "bal-inq"
        )
        // createApi may return null; every later use of sdkapi and call goes through a safe call.
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        // seqNo!! throws before anything is sent if the request has no sequence number.
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.checkBalance(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        // The callback takes the session key and IV produced by this request's encryption, so it
        // has to be built after getEncryptedRequest and once per request.
        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            getSessionKeyBytes(request, encryptRequest),
            encryptRequest.initVector!!
        )
        // If createApi returned null, call is null and nothing is enqueued, so the listener is
        // never invoked for this request.
        call?.enqueue(callback)
    }

    private fun listUpiNumber(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "list-upi-number"
        )
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.listUpiNumber(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        // Unlike the other methods, this passes encryptRequest.sessionKey directly instead of
        // going through getSessionKeyBytes; a null key throws here, after the call is built but
        // before it is enqueued.
        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            encryptRequest.sessionKey!!,
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }

    private fun manageBeneficiary(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "manage-beneficiary"
        )
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.manageBeneficiary(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            getSessionKeyBytes(request, encryptRequest),
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }

    private fun checkTxnDisputeStatus(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "check-txn-disput-status"
        )
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.checkTxnDisputeStatus(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            getSessionKeyBytes(request, encryptRequest),
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }

    private fun manageInternationalTransaction(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "manage-international-txn"
        )
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.manageInternationalTransaction(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            getSessionKeyBytes(request, encryptRequest),
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }

    private fun checkVpaAvailability(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "check-va"
        )
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.checkVPAAvailability(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            getSessionKeyBytes(request, encryptRequest),
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }

    private fun manageMandate(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "manage-mandate"
        )
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.manageMandate(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            getSessionKeyBytes(request, encryptRequest),
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }
}
