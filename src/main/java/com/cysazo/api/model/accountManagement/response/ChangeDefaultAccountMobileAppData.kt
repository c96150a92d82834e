package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class ChangeDefaultAccountMobileAppData(var result: String= ""): MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse : UniversalSDKResponse): MobileAppData {
        // A null message leaves result empty; mobileAppData text, when present, replaces the
        // message.
        result = upisdkResponse.message ?: ""
        if (upisdkResponse.mobileAppData != null) {
            upisdkResponse.mobileAppData.toString()
            result = upisdkResponse.mobileAppData.toString()
        }
        return this
    }
}
