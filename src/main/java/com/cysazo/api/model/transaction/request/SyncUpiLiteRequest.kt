/*
 * Copies seqNo, txnType, lrn, accRefNumber and purpose onto a request created by the session,
 * generating seqNo when it is null or empty. Every other field is passed through as it is, null
 * included.
 */
package com.cysazo.api.model.transaction.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class SyncUpiLiteRequest {
    var seqNo: String? = null
    var lrn: String? = null
    var accRefNumber: String? = null
    var purpose: String? = null
    var txnType: String? = null

    var apiPath = "check-txn-disput-status"

    var defaultError = UniversalSDKException.someErrorOccured

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()

        // isNullOrEmpty treats "" like null, so a blank value is replaced rather than sent.
        request.seqNo = if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo
        request.txnType = txnType
        request.lrn = lrn
        request.accRefNumber = accRefNumber
        request.purpose = purpose

        return request
    }
}
