/*
 * Turns a UniversalSDKResponse into text in result and returns this same instance, changed in
 * place. upiLiteStatus is never set here.
 */
package com.cysazo.api.model.common

import com.cysazo.network.response.UniversalSDKResponse

data class CommonMobileAppData(var result:String="",var upiLiteStatus:String="" ):
    MobileAppData {

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        // The data is used only when the code is "0" and mobileAppData is non-null with a
        // non-empty string form. In every other case result holds the message text.
        result =
            if (response.response == "0" && response.mobileAppData != null && response.mobileAppData.toString() != "") {
                response.mobileAppData.toString()
            } else {
                response.message.toString()
            }
        return this
    }

    override fun toString(): String {
        return "CommonMobileAppData(result='$result', upiLiteStatus='$upiLiteStatus')"
    }
}
