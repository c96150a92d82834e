/*
 * Builds the request for the change-primary-account API from a VPA, IFSC, account number and
 * default debit and credit values. getRequestParameters takes a new request from the shared
 * SdkSession and copies the fields in, qualified with this@ChangePrimaryAccountReq because the
 * request has properties of the same names.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.helpers.SdkSession
import com.cysazo.extentions.IdentityUtils
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ChangePrimaryAccountReq {
    var apiPath: String = "change-primary-account"
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured
    var va: String? = null
    var ifsc: String? = null
    var seqNo: String? = null
    var accountNumber: String? = null
    var defaultDebit: String? = null
    var defualtcredit: String? = null

    fun getRequestParameters(): UniversalSDKRequest {
        return SdkSession.instance.createRequest().apply {
            virtualAddress = this@ChangePrimaryAccountReq.va
            ifsc = this@ChangePrimaryAccountReq.ifsc
            // A null or empty seqNo is replaced by a newly generated one, while a preset value is
            // reused as is.
            seqNo = if (!this@ChangePrimaryAccountReq.seqNo.isNullOrEmpty()) this@ChangePrimaryAccountReq.seqNo else IdentityUtils.instance.generateSeqNo()
            accountNumber = this@ChangePrimaryAccountReq.accountNumber
            defaultDebit = this@ChangePrimaryAccountReq.defaultDebit
            defaultCredit = this@ChangePrimaryAccountReq.defualtcredit
        }
    }
}
