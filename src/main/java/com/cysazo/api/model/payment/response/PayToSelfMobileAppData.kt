/*
 * Reduces a pay-to-self response to result, starting from the message and switching to
 * mobileAppData's text only when the code is "0" and that data is non-empty; upiLiteStatus is not
 * filled here.
 */
package com.cysazo.api.model.payment.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

internal class PayToSelfMobileAppData: MobileAppData {
    var result: String = ""
    var upiLiteStatus : String = ""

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
