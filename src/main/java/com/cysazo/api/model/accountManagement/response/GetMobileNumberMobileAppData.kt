/*
 * Stores the mobileAppData text as mobile only when response is "0" and mobileAppData is non-null;
 * otherwise mobile stays as before, empty on a new instance.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class GetMobileNumberMobileAppData: MobileAppData {
    var mobile = ""
    override fun getParsedMobileAppData(response : UniversalSDKResponse): MobileAppData {
        if (response.mobileAppData != null) {
            if (response.response == "0") {
                mobile = response.mobileAppData.toString()
            }
        }
        return this
    }
}
