package com.cysazo.api.model.payment.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

internal data class CollectAuthMobileAppData(
    var result: String = ""
) : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        // A null message leaves the result empty. The result holds the message text
        // whatever the response code.
        result = upisdkResponse.message?.toString() ?: ""
        if (upisdkResponse.response == "0") {
            if(upisdkResponse.mobileAppData != null) {
                // result keeps the message; mobileAppData is not copied into it
                upisdkResponse.mobileAppData.toString() == ""
            }
        }
        return this
    }
}
