/*
 * Turns a collect response into a single result string. It starts from the message and switches to
 * mobileAppData's text when the code is "0" and that data is present and non-empty.
 */
package com.cysazo.api.model.payment.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

internal class CollectFromVpaMobileAppData : MobileAppData {
    var result: String = ""

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        result = upisdkResponse.message.toString()
        if(upisdkResponse.response == "0") {
            if(upisdkResponse.mobileAppData != null && upisdkResponse.mobileAppData.toString() != "") {
                result = upisdkResponse.mobileAppData.toString()
            }
        }
        return this
    }
}
