/*
 * Builds the request for listing blocked virtual addresses, which carries nothing beyond
 * SdkSession.createRequest except a sequence number.
 */
package com.cysazo.api.model.accountManagement.request

import android.text.TextUtils
import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ListBlockUPIReq {

    var seqNo: String? = null

    var apiPath: String = "list-blocked-vpa"
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.createRequest()

        // A null or empty seqNo gets a generated id on every call, and the id is not stored back.
        request.setSeqNo(if (TextUtils.isEmpty(this.seqNo)) IdentityUtils.generateId() else this.seqNo)
        return request
    }
}
