/*
 * Builds the list-account-providers request by copying seqNo and accountFlag onto a request from
 * SdkSession, with listAccountProvidersFailed as the fallback error.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ListAccountProviderReq {
    var seqNo: String = ""
    var accountFlag: String? = null
    var apiPath: String = "lap"

    fun getRequestParameters(): UniversalSDKRequest {
        return SdkSession.instance.createRequest().apply {
            // Unlike the other requests here, seqNo is copied as is, with no generated fallback.
            seqNo = this@ListAccountProviderReq.seqNo
            accountFlag = this@ListAccountProviderReq.accountFlag
        }
    }

    var defaultError: UniversalSDKException = UniversalSDKException.listAccountProvidersFailed
}
