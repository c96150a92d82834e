/*
 * Holds the fields for a transaction status query and copies them onto a request created by the
 * session. getRequestParameters supplies a generated seqNo when none is set. apiPath and
 * defaultError are not used inside this class.
 */
package com.cysazo.api.model.transaction.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class CheckTransactionStatusReq {
    var seqNo: String? = null

    var category: String? = null
    var umn: String? = null
    var oriTrnType: String? = null
    var oriSeqNo: String? = null

    var apiPath = "check-txn-disput-status"
    var defaultError = UniversalSDKException.someErrorOccured


    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()

        // isNullOrEmpty treats "" like null, so both get a fresh id rather than being sent as they
        // are.
        request.seqNo = if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo
        request.category = category
        request.umn = umn
        request.oriTxnType = oriTrnType
        request.oriSeqNo = oriSeqNo

        return request
    }
}
