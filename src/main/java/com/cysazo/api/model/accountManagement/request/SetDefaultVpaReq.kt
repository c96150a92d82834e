/*
 * Wraps a single virtual address into a UniversalSDKRequest for setting the default VPA, with its
 * own sequence number.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class SetDefaultVpaReq {
    var virtualAddress: String? = null
    var seqNo: String? = null
    var apiPath: String = "set-default-vpa"
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.createRequest()
        request.setVirtualAddress(virtualAddress);
        // Blank or null seqNo falls back to a freshly generated id on each call; any non-empty
        // value is passed through.
        request.setSeqNo(if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo)
        return request
    }
}
