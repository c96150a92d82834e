/*
 * Builds the request for unblocking a payee VPA, carrying just the payee address and a sequence
 * number.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class UnblockUPIReq {
    var payeeVa: String? = null
    var seqNo: String? = null
    var apiPath: String = "unblock-payee-vpa"
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured

    fun getRequestParameters(): UniversalSDKRequest {
        val request2 = SdkSession.createRequest()
        request2.setPayeeVa(payeeVa)
        // seqNo null or "" yields a generated id; otherwise the caller's value is sent unchanged.
        request2.setSeqNo(if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo)

        return request2
    }
}
