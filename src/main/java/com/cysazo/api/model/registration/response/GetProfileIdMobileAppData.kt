package com.cysazo.api.model.registration.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class GetProfileIdMobileAppData(var result: String = ""): MobileAppData {

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        // A null message leaves result empty; result is set whatever the response code.
        result = response.message ?: ""
        if (response.mobileAppData != null && response.response == "0") {

        }
        return this
    }
}
