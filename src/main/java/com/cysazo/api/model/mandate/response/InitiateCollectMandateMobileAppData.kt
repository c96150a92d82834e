/*
 * Parses the reply to a collect-mandate request into a result text and an optional Mandate. A
 * non-null payload with code "0" or "91" counts as success and sets result to "SUCCESS". A text
 * payload or a text mandate then replaces that value. An object mandate is deserialized whole with
 * Gson.
 */
package com.cysazo.api.model.mandate.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.extentions.isString
import com.cysazo.models.Mandate
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONObject

internal class InitiateCollectMandateMobileAppData : MobileAppData {
    var result: String = ""
    /**
     * Set to null for a text payload; otherwise it keeps its default unless an object mandate is
     * found.
     */
    var mandate: Mandate? = Mandate()

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        result = upisdkResponse.message.toString()
        if (upisdkResponse.mobileAppData != null && (upisdkResponse.response == "0"||upisdkResponse.response == "91")) {
            // "SUCCESS" survives only when details.mandate is absent or is an object.
            result = "SUCCESS"
            if(upisdkResponse.mobileAppData is String){
                result = upisdkResponse.message.toString()
                // Null here tells callers that a text payload carried no mandate.
                mandate = null
            }else {
                val detailsobj: JSONObject =
                    JSONObject(upisdkResponse.mobileAppData as Map<*, *>).get("details") as JSONObject
                if (detailsobj.has("mandate")) {
                    val mandateobj = detailsobj.get("mandate")
                    if (mandateobj.isString()) {
                        result = mandateobj.toString()
                    } else {
                        mandate = Gson().fromJson<Mandate>(
                            (mandateobj as JSONObject).toString(),
                            Mandate::class.java
                        )
                    }
                }
            }

        }
        return this
    }
}
