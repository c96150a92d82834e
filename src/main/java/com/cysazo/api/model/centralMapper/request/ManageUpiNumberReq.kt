/*
 * Builds the manage-upi-number request: getRequestParameters copies all six constructor values,
 * including the earlier address in previousVpa, onto a new request from SdkSession, while apiPath
 * and defaultError stay on this object for the sender.
 */
package com.cysazo.api.model.centralMapper.request

import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ManageUpiNumberReq(
    var seqNo: String = "",
    var virtualAddress: String = "",
    var upiNumber: String = "",
    var operation: String = "",
    var reqStatus: String = "",
    var previousVpa: String = ""
) {


    /*** @Path*/
    var apiPath = "manage-upi-number"

    /** Default error code*/
    var defaultError: UniversalSDKException = UniversalSDKException.manageUpiNumber

    /**
     * getRequestParameters
     * @return UniversalSDKRequest
     */
    fun getRequestParameters(): UniversalSDKRequest {

        val request = SdkSession.instance.createRequest()

        // Every value is copied unchecked, with no generated seqNo, so unset fields go out as
        // their defaults.
        request.seqNo = seqNo
        request.virtualAddress = virtualAddress
        request.previousVpa = previousVpa
        request.upiNumber = upiNumber
        request.operation = operation
        request.reqStatus = reqStatus
        return request
    }
}
