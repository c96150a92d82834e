/*
 * Adapts Retrofit's asynchronous callbacks into ResponseListener results for one request
 * identified by reqCode. Transport failures go through onFailure. It sorts the Throwable into a
 * timeout, a general exception or anything else, fills a UniversalSDKResponse with fixed messages
 * and codes, cancels the call and passes both response and Throwable to the listener. A successful
 * reply goes through onResponse, which hands its payload, with the session key and IV given at
 * construction, to ResponseBuilder.buildUniversalSDKResponseV2. A missing body, a non-2xx status
 * or a null payload gets the result of buildErrorResponse instead.
 */
package com.cysazo.network.retrofit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cysazo.api.model.ResponseBuilder
import com.cysazo.helpers.debugLog
import com.cysazo.helpers.infoLog
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.network.RequestCodes
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.UniversalSDKResponse
import java.net.SocketTimeoutException
import java.util.regex.Matcher
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitCallback(
    private val callback: ResponseListener,
    private val request: UniversalSDKRequest?,
    private val reqCode: String,
    private val sessionKey: ByteArray,
    private val initVector: ByteArray
) : Callback<UniversalSDKResponse> {

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * Uses find, so it matches a dotted quad of numbers 0 to 255 anywhere in the text, not only
     * the whole string. onFailure uses this to tell a timeout whose message names a host address
     * from one whose message does not.
     */
    fun isIpAddress(input: String?): Boolean {
        val pattern: Pattern =
            Pattern.compile("(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)")
        val matcher: Matcher = pattern.matcher(input)
        return matcher.find()
    }

    /**
     * Builds the failure sent for a missing body, a non-2xx status or an absent payload: success
     * "false", response "-1", this callback's reqCode, and the argument stored as seqNo.
     */
    fun buildErrorResponse(msg: String?): UniversalSDKResponse {
        val res = UniversalSDKResponse()
        res.message = "Invalid server response"
        res.reqCode = reqCode
        res.success = "false"
        res.seqNo = msg
        res.response = "-1"
        return res
    }

    override fun onFailure(call: Call<UniversalSDKResponse>, t: Throwable) {
        debugLog("RetroFitCallBack:: OnRequest URL TXNID ::  ")
        val response = UniversalSDKResponse()
        // A timeout whose message contains an address is reported as a connection timeout with
        // response "11". Any other timeout is a read timeout with the READ_TIME_OUT_11 code.
        if (t is SocketTimeoutException) {
            val isIpAddress = isIpAddress(t.message)
            response.success = "false"
            if (isIpAddress) {
                response.message = "Connection Timeout"
                response.reqCode = reqCode
                response.seqNo = ""
                response.response = "11"
            } else {
                response.message = "Read Timeout"
                response.reqCode = reqCode
                response.seqNo = ""
                response.response = RequestCodes.READ_TIME_OUT_11.requestCode
            }

            // cancel the request
            call.cancel()
            infoLog("SDK API FAILURE: " + response.message + ": " + call.request())
        } else if (t is Exception) {
            infoLog("SDK API EXCEPTION: " + t.message + ": " + call.request())
            response.success = "false"
            response.message = "Network error, check connection and retry!!"
            response.reqCode = reqCode
            response.seqNo = ""
            response.response = "11"

            // cancel the request
            call.cancel()
            infoLog("SDK API FAILURE: " + response.message + ": " + call.request())
        } else {
            response.success = "false"
            response.seqNo = ""
            response.message = "Unknown HTTP Error"
            response.reqCode = reqCode
            response.response = "-1"

            // cancel the request
            call.cancel()
            infoLog("SDK API FAILURE: " + response.message + ": " + call.request())
        }
        // Every branch ends here, so the listener always receives the filled response together
        // with the original Throwable.
        callback.onFailure(response, t)
    }

    override fun onResponse(
        call: Call<UniversalSDKResponse>,
        response: Response<UniversalSDKResponse>
    ) {
        debugLog("OnResponse::  " + response)

        val res = response.body()
        if (res != null && response.isSuccessful) {
            // Round-trips the body through JSON, so the payload is read from a fresh
            // UniversalSDKResponse rather than the instance Retrofit produced.
            val responseStr = Gson().toJson(response.body())

            val respSdk = Gson().fromJson(responseStr, UniversalSDKResponse::class.java)
            if (respSdk.payload != null) {
                val sdkResp = ResponseBuilder.buildUniversalSDKResponseV2(
                    reqCode,
                    respSdk.payload!!,
                    sessionKey,
                    initVector
                )
                // reqCode is set again after building, so the listener always sees this callback's
                // request code.
                sdkResp.reqCode = reqCode
                // cancel the request
                call.cancel()
                callback.onSuccess(sdkResp)
            } else {
                callback.onFailure(buildErrorResponse(""))
            }
        } else {
            // cancel the request
            call.cancel()
            callback.onFailure(buildErrorResponse(""))
            infoLog("onResponse: invalid server response: $response")
        }
    }
}
