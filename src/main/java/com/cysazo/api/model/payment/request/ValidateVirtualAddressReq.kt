package com.cysazo.api.model.payment.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ValidateVirtualAddressReq {
    /** seqNo: String is optional, if blank one is generated */
    var seqNo: String? = ""
    /**
     * virtualAddress is always copied, even when empty; nothing here checks it.
     */
    var virtualAddress: String = ""
    /** payeeName: String is optional,*/
    var payeeName: String = ""


    var apiPath: String = "validate-address"

    var defaultError: UniversalSDKException = UniversalSDKException.vpaNotAvailable

    /** getRequestParameters: builds the request from virtualAddress, payeeName (if set)
     * and seqNo */
    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()
        request.virtualAddress = virtualAddress
        // An empty payeeName leaves the request's field as createRequest set it.
        if(payeeName.isNotEmpty())
            request.payeeName = payeeName

        // seqNo defaults to "", so an id is generated unless the caller sets one.
        request.seqNo = if(seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo!!

        return request
    }


}
