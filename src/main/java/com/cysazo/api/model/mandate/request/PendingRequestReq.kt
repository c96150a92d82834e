/*
 * Builds the get-pending-request request from a virtual address, an optional mandate transaction
 * and a sequence number.
 */
package com.cysazo.api.model.mandate.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class PendingRequestReq : UniversalSDKRequestModel {
    var mandateTxn: String? = null
    var va: String? = null
    var seqNo: String? = ""

    override var apiPath: String = "get-pending-request"

    override var defaultError = UniversalSDKException.vpaNotAvailable
    override fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()
        request.setVirtualAddress(va)
        // The mandate transaction is set only when non-null, so an empty string is still sent.
        if (mandateTxn != null) {
            request.setMandateTxn(mandateTxn)
        }
        // seqNo starts as "", so unless the caller sets it, each call to getRequestParameters
        // generates a new ID.
        request.setSeqNo(if (seqNo.isNullOrEmpty()) IdentityUtils.instance.generateId() else seqNo)
        return request
    }
}
