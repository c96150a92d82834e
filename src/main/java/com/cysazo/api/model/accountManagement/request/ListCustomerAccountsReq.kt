/*
 * Builds the request for listing a customer's accounts from a virtual address and a sequence
 * number.
 */
package com.cysazo.api.model.accountManagement.request

import android.text.TextUtils
import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ListCustomerAccountsReq {


    var va: String? = ""
    /**
     * Both fields start as empty strings, not null. An untouched seqNo therefore falls through to
     * IdentityUtils.generateId, while an untouched va is sent as an empty string.
     */
    var seqNo: String? = ""

    var apiPath: String = "list-customer-acc"
    var defaultError: UniversalSDKException = UniversalSDKException.listAccountProvidersFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.createRequest()
        request.setVirtualAddress(va)
        request.setSeqNo(if (TextUtils.isEmpty(this.seqNo))IdentityUtils.generateId() else this.seqNo)
        return request
    }
}
