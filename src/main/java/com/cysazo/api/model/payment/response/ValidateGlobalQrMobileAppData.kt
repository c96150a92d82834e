/*
 * Stores a successful SDK response's payload as a JSONObject in result, and keeps the empty
 * default when response is not "0" or the payload is null or blank.
 */
package com.cysazo.api.model.payment.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.helpers.debugLog
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONObject

data class ValidateGlobalQrMobileAppData(
    var result: JSONObject = JSONObject()
) : MobileAppData {
    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        if (response.mobileAppData != null && response.response == "0" && response.mobileAppData != null && response.mobileAppData.toString() != "") {
            // The payload is serialised to JSON text with Gson and then rewrapped, so a payload
            // that is not a JSON object makes this constructor throw.
            val obj = JSONObject(Gson().toJson(response.mobileAppData))
            debugLog("MobileAppData:: $obj")
            result = obj
        }
        return this
    }
}
