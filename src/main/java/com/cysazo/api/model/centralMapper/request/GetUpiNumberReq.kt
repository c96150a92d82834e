/*
 * Builds the get-upi-number-status request by copying the four constructor values onto a new
 * request from SdkSession; apiPath and defaultError stay on this object for the caller that sends
 * it.
 */
package com.cysazo.api.model.centralMapper.request

import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class GetUpiNumberReq(
    var seqNo: String = "",
    var virtualAddress: String = "",
    var upiNumber: String = "",
    var type: String = ""
) {
    /*** @Path*/
    var apiPath = "get-upi-number-status"

    /** Default error code*/
    var defaultError: UniversalSDKException = UniversalSDKException.getUpiNumberStatus

    /**
     * getRequestParameters
     * @return UniversalSDKRequest
     */
    fun getRequestParameters(): UniversalSDKRequest {

        val request = SdkSession.instance.createRequest()

        // seqNo is copied without a generated fallback, so the caller must set it.
        request.seqNo = seqNo
        request.virtualAddress = virtualAddress
        request.upiNumber = upiNumber
        request.type = type
        return request
    }
}
