package com.cysazo.api.model.payment.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

internal data class CollectAuthMobileAppData(
    var result: String = ""
) : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        // A null message leaves the result empty. Only a "0" response with non-empty
        // mobileAppData replaces the message text.
        result = upisdkResponse.message?.toString() ?: ""
        if (upisdkResponse.response == "0") {
            if(upisdkResponse.mobileAppData != null) {
                if (upisdkResponse.mobileAppData.toString() != "") result = upisdkResponse.mobileAppData.toString()
            }
        }
        return this
    }
}
