/*
 * Pulls complaint reason codes out of a successful response's mobileAppData map into reasons. The
 * map becomes a JSONObject so that details.reasons can be read as one object or as an array, and
 * each entry is converted to ReasonCodes by Gson.
 */
package com.cysazo.api.model.payment.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.ReasonCodes
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

internal data class GetComplaintReasonsMobileAppData(
    var reasons: ArrayList<ReasonCodes> = arrayListOf()
) : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        // Other codes return this unchanged, and entries are appended, so a reused instance keeps
        // earlier reasons.
        if (upisdkResponse.response == "0") {
            if (upisdkResponse.mobileAppData is Map<*, *> && upisdkResponse.mobileAppData.toString() != "") {

                val mobileAppData = upisdkResponse.mobileAppData

                // "details" must be an object. Otherwise the cast throws, and a missing key throws
                // JSONException.
                val detailsObj = JSONObject(mobileAppData as Map<*, *>)["details"] as JSONObject
                // Without a reasons key the list stays as it was.
                if (detailsObj.has("reasons")) {
                    val reasonCodesObject = detailsObj["reasons"]

                    // One object gives one entry, and an array of three gives three, in array
                    // order.
                    if (reasonCodesObject is JSONObject) {
                        reasons.add(Gson().fromJson(reasonCodesObject.toString(), ReasonCodes::class.java) as ReasonCodes)
                    } else if (reasonCodesObject is JSONArray) {
                        for (i in 0 until reasonCodesObject.length()) {
                            reasons.add(Gson().fromJson(reasonCodesObject.getJSONObject(i).toString(), ReasonCodes::class.java) as ReasonCodes)
                        }
                    }
                }

            }
        }
        return this
    }

}
