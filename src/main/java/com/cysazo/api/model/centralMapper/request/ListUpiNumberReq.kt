/*
 * Builds the list-upi-number request, copying seqNo, virtualAddress and status onto a new request
 * from SdkSession; apiPath and defaultError stay on this object.
 */
package com.cysazo.api.model.centralMapper.request

import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ListUpiNumberReq(
    var seqNo: String = "",
    var virtualAddress: String = "",
    var status: String = ""
    ) {

    /*** @Path*/
    var apiPath = "list-upi-number"

    /** Default error code*/
    var defaultError: UniversalSDKException = UniversalSDKException.listUpiNumber

    /**
     * getRequestParameters
     * @return UniversalSDKRequest
     */
    fun getRequestParameters(): UniversalSDKRequest {

        val request = SdkSession.instance.createRequest()

        // No generated fallback for seqNo here; all three values are copied unchecked, defaults
        // included.
        request.seqNo = seqNo
        request.virtualAddress = virtualAddress
        request.status = status

        return request
    }
}
