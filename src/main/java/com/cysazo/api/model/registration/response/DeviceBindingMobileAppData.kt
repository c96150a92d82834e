/*
 * Fills the mobile field from a response's map payload and returns this same object. A String or
 * null payload leaves the field unchanged.
 */
package com.cysazo.api.model.registration.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

import java.math.BigDecimal

import org.json.JSONObject

data class DeviceBindingMobileAppData(var mobile: String = ""): MobileAppData {

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        var json : JSONObject
        when (response.mobileAppData) {
            is String, null -> {
            }
            else -> {
                // Any payload other than a String or null is cast to Map here, so other types
                // throw.
                json = JSONObject(response.mobileAppData as Map<*,*>)
                if (json.has("mobile")) {
                    // The number may arrive in scientific notation, so normalise it to plain digits
                    val rawMobile = json.get("mobile").toString()
                    // For example, "9.876543210E9" becomes "9876543210", and text that BigDecimal
                    // cannot parse throws.
                    mobile =  BigDecimal(rawMobile).toPlainString()
                }
            }
        }
        return this
    }
}
