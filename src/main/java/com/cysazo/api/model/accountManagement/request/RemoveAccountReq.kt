/*
 * Builds the request for removing account details. It copies account number, provider, type, IFSC,
 * name and virtual address onto a new request from SdkSession.createRequest without any checks, so
 * null fields are passed to their setters as null.
 */
package com.cysazo.api.model.accountManagement.request

import android.text.TextUtils
import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class RemoveAccountReq {

    var accountNumber: String? = null
    var accountProvider: String? = null
    var accountType: String? = null
    var ifsc: String? = null
    var name: String? = null
    var seqNo: String? = null
    var virtualAddress: String? = null


    var apiPath: String = "remove-acc-details"
    var defaultError: UniversalSDKException = UniversalSDKException.invalidResponse

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.createRequest()
        request.setAccountProvider(this.accountProvider)
        request.setAccountNumber(this.accountNumber)
        request.setIfsc(this.ifsc)
        request.setVirtualAddress(this.virtualAddress)
        request.setAccountType(this.accountType)
        request.setName(this.name)
        // Only seqNo gets a fallback: when it is null or empty, a generated id is used for this
        // build and the field stays unchanged.
        request.setSeqNo(if (TextUtils.isEmpty(this.seqNo)) IdentityUtils.generateId() else this.seqNo)
        return request
    }
}
