/*
 * Collects the inputs for listing accounts and copies them onto a new request from
 * SdkSession.createRequest when getRequestParameters runs; apiPath and defaultError are plain
 * fields kept next to it. All fields except Aadhaar consent and seqNo are handed to their setters
 * as they are, even when null.
 */
package com.cysazo.api.model.accountManagement.request

import android.text.TextUtils
import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ListAccountsReq {

    var aadharrConsent: String? = null
    var linkType: String? = null
    var payerName: String? = null
    var accountProvider: String? = null
    var payerVa: String? = null
    var accountFlag: String? = null
    var accountNumber: String? = null
    var ifsc: String? = null
    var seqNo: String? = null

    var apiPath: String = "la"
    var defaultError: UniversalSDKException = UniversalSDKException.listAccountsFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.createRequest()
        // Consent reaches its setter only when it is neither null nor empty; otherwise
        // setAadhaarConsent is never called for this build.
        if (!TextUtils.isEmpty(this.aadharrConsent)) request.setAadhaarConsent(this.aadharrConsent)
        request.setLinkType(this.linkType)
        request.setPayerName(this.payerName)
        request.setAccountProvider(this.accountProvider)
        request.setPayerVa(this.payerVa)
        // A null or empty seqNo is replaced by a freshly generated id on each build, and the field
        // itself is not updated.
        request.setSeqNo(if (TextUtils.isEmpty(this.seqNo)) IdentityUtils.generateId() else this.seqNo)
        request.setAccountFlag(this.accountFlag)
        request.setAccountNumber(this.accountNumber)
        request.setIfsc(this.ifsc)
        return request
    }
}
