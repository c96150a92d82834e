/*
 * Collects a QR payload and its context and copies them onto a request created by the session.
 * seqNo is generated when it is null or empty.
 */
package com.cysazo.api.model.transaction.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ValidateQrGlobalReq {
    var seqNo: String? = null
    var note: String? = null
    var qrPayload: String? = null
    var virtualAddress: String? = null
    var purposeCode: String? = null
    var initiationMode: String? = null
    var apiPath = "validate-qr"
    var defaultError = UniversalSDKException.someErrorOccured


    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()

        request.seqNo = if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo
        request.virtualAddress = virtualAddress
        request.qrPayload = qrPayload
        request.purposeCode = purposeCode
        request.note = note
        // No field other than seqNo is checked or defaulted here, so a null qrPayload or
        // virtualAddress is copied onto the request as null.
        request.initiationMode = initiationMode


        return request
    }


}
