/*
 * Copies the reply's mobileAppData text into result whenever it is non-null, whatever the response
 * code; otherwise result keeps its prior value, empty by default.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class CheckVpaAvailabilityMobileAppData(var result: String= ""): MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse : UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.mobileAppData != null) {
            result = upisdkResponse.mobileAppData.toString()
        }
        return this
    }
}
