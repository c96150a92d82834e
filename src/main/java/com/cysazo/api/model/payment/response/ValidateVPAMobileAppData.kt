/*
 * Reads a comma-separated key=value string from a successful SDK response into the string fields
 * of this object. getParsedMobileAppData calls the splitter only when response is "0" and the
 * payload is non-null, then returns this instance, so a field whose key is absent keeps its
 * previous or empty value.
 */
package com.cysazo.api.model.payment.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class ValidateVPAMobileAppData : MobileAppData {
    var result: String = ""
    var maskName: String = ""
    var type: String = ""
    var code: String = ""
    var upiNumber: String = ""
    var upiNumberVPA: String = ""
    var verifiedMerchant: String = ""
    var Mid: String = ""
    var Sid: String = ""
    var Tid: String = ""
    var MerchantGenre: String = ""
    var OnBoardingType: String = ""

    private fun splitValidateVPAResponse(response: String) {
        // Tokens are not trimmed, so a space after a comma stops the prefix checks from matching,
        // and a value that contains a comma is cut at that comma.
        val s = response.split(",")
        s.forEach {
            when {
                // This check runs first and matches SUCCESS anywhere in the token, ignoring case,
                // so such a token is stored whole in result and no other rule sees it.
                it.contains("SUCCESS", true) -> {
                    result = it
                }
                it.startsWith("Mask Name=", true) -> {
                    maskName = it.substring(it.indexOf('=') + 1)
                }
                it.startsWith("type=", true) -> {
                    type = it.substring(it.indexOf('=') + 1)
                }
                it.startsWith("code=", true) -> {
                    code = it.substring(it.indexOf('=') + 1)
                }
                it.startsWith("upiNumber=", true) -> {
                    upiNumber = it.substring(it.indexOf('=') + 1)
                }
                it.startsWith("upiNumberVpa=", true) -> {
                    upiNumberVPA = it.substring(it.indexOf('=') + 1)
                }
                // These prefixes have no '=', so a token such as "MidX=1" also matches Mid. A
                // token without '=' is stored whole, because indexOf gives -1 and substring then
                // starts at 0.
                it.startsWith("verifiedMerchant", true) -> {
                    verifiedMerchant = it.substring(it.indexOf('=') + 1)
                }
                it.startsWith("Mid", true) -> {
                    Mid = it.substring(it.indexOf('=') + 1)
                }
                it.startsWith("Sid", true) -> {
                    Sid = it.substring(it.indexOf('=') + 1)
                }
                it.startsWith("Tid", true) -> {
                    Tid = it.substring(it.indexOf('=') + 1)
                }
                it.startsWith("MerchantGenre", true) -> {
                    MerchantGenre = it.substring(it.indexOf('=') + 1)
                }
                it.startsWith("OnBoardingType", true) -> {
                    OnBoardingType = it.substring(it.indexOf('=') + 1)
                }
            }
        }

    }

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {

        if (upisdkResponse.response == "0" && (upisdkResponse.mobileAppData != null)) {
            splitValidateVPAResponse(upisdkResponse.mobileAppData!!.toString())
        }
        return this
    }

}
