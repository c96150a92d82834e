package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class DeregisterProfileMobileAppData(var result: String= ""): MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse : UniversalSDKResponse): MobileAppData {
        // A null message leaves result empty; mobileAppData is never read here.
        result = upisdkResponse.message ?: ""
        return this
    }
}
