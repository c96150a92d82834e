/*
 * Holds filters for a transaction-history query and turns them into a request from
 * SdkSession.instance. getRequestParameters copies the field values at call time, so set them
 * before calling it.
 */
package com.cysazo.api.model.payment.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class TransactionHistoryReq {
    var seqNo: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var limit: String? = null
    var offset: String? = null
    var payerVa: String? = null


    var apiPath: String = "get-transaction-history"

    var defaultError: UniversalSDKException = UniversalSDKException.transactionHistoryFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()

        // Given null or "", seqNo is replaced by a generated id, while "abc" would be sent as is.
        request.seqNo = if(seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo!!
        // Time window, paging values and the VPA are forwarded as strings without parsing; null
        // fields stay null on the request.
        request.startTime = this.startTime
        request.endTime = this.endTime
        request.limit = this.limit
        request.offset = this.offset
        request.payerVa = this.payerVa

        return request
    }

}
