/*
 * Builds the list-beneficiary request: getRequestParameters takes a new request from SdkSession
 * and sets only its sequence number, while apiPath and defaultError stay on this object for the
 * caller that sends it.
 */
package com.cysazo.api.model.beneficiary.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ListBeneficiaryReq {

    /** Unique sequence number of every request*/
    var seqNo : String?  = null

    /*** @Path*/
    var apiPath = "list-beneficiary"

    /**
     * getRequestParameters
     * @return UniversalSDKRequest
     */
    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()
        // A null or empty seqNo falls back to a generated id, so callers may leave it unset.
        request.seqNo = if (!seqNo.isNullOrEmpty()) seqNo else IdentityUtils.generateId()
        return request
    }

    /** Default error code*/
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured
}
