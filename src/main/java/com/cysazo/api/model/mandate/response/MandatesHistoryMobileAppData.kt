/*
 * Reads one mandate from a mandate-history response. With code "0" and a non-empty Map payload,
 * details.mandate is deserialized with Gson when it is a JSON object. result is always set to the
 * response message afterwards.
 */
package com.cysazo.api.model.mandate.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Mandate
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONObject

internal class MandatesHistoryMobileAppData : MobileAppData {
    /**
     * Stays null unless an object mandate is found.
     */
    var mandate : Mandate? = null
    var result : String = ""

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        // A payload that is not a Map, or whose text form is empty, is skipped, leaving mandate null.
        if (response.mobileAppData is Map<*, *> &&  response.response == "0" &&
            response.mobileAppData.toString() != "") {
            var detailsobj: JSONObject =
                JSONObject(response.mobileAppData as Map<*, *>).get("details") as JSONObject
            if (detailsobj.has("mandate")) {
                val mandateobj = detailsobj.get("mandate")
                // A text mandate is skipped, so mandate stays null and result stays the message.
                if (mandateobj is JSONObject) {
                    mandate = Gson().fromJson<Mandate>(mandateobj.toString(), Mandate::class.java)
                }
            }
        }
        result = response.message.toString()
        return this
    }
}
