/*
 * Sets result to the reply's message, or to empty if the message is null, only when response is
 * "0" and the mobileAppData text equals SUCCESS ignoring case; any other reply leaves result
 * unchanged.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class GenerateOTPMobileAppData(var result: String= ""): MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse : UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.mobileAppData != null) {
            if (upisdkResponse.response == "0") {
                if (upisdkResponse.mobileAppData.toString().equals("SUCCESS", true)) {
                    result = upisdkResponse.message ?: ""
                }
            }
        }
        return this
    }
}
