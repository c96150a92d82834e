/*
 * Collects the inputs for a mandate collect call and maps them onto a fresh SdkSession request.
 * Some input names differ from the request fields, for example purpose goes to purposeCode.
 * Account and sequence values get fallbacks.
 */
package com.cysazo.api.model.mandate.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class InitiateMandatecollectReq {
    var accRefNo: String? = null
    var accountNumber: String? = null
    var amount: String? = null
    var initiationMode: String? = null
    var mandateSeqNumber: String? = null
    var mcc: String? = null
    var note: String? = null
    var payeeType: String? = null
    var payeeVa: String? = null
    var payerVa: String? = null
    var purpose: String? = null
    var retryCount: String? = null
    var seqNo: String? = null
    var shareToPayee: String? = null
    var umn: String? = null
    var apiPath = "initiate-mandate-collect"
    var defaultError = UniversalSDKException.invalidRequestParameters
    fun getRequestParameters(): UniversalSDKRequest? {
        val request = SdkSession.instance.createRequest()
        // accRefNo wins whenever it is non-null, even if empty. accountNumber is used only when
        // accRefNo is null.
        request.accountNumber = if (accRefNo == null) accountNumber else accRefNo
        request.payeeVa = payeeVa
        request.payerVa = payerVa
        request.amount = amount
        request.note = note
        request.umn = umn
        request.retryCount = retryCount
        // A null mandateSeqNumber is skipped, so the request keeps whatever value createRequest
        // gave it.
        mandateSeqNumber?.let {
            request.mandateSeqNumber = it
        }
        request.initiationMode = initiationMode
        request.purposeCode = purpose
        request.seqNo = seqNo
        request.payeeType = payeeType
        request.mcc = mcc
        request.shareToPayee = shareToPayee
        // Only null is replaced here with a generated id. Unlike GetAllMandatesReq, an empty seqNo
        // is sent as is.
        request.seqNo = if (seqNo == null) IdentityUtils.generateId() else seqNo
        return request
    }
}
