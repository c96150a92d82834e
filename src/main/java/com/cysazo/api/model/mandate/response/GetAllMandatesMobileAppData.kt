/*
 * Turns a UniversalSDKResponse into one Mandate that lists the user's mandates by role. result
 * starts as the response message. Only a response code of "0" with a Map payload is read further,
 * down to details.mandate. A text value there becomes both result and the mandate status. An
 * object has its UserAsPayee and UserAsPayer arrays mapped entry by entry into MandateDetails,
 * each tagged with its source array. The method changes this instance and returns it, so calling
 * it again reuses the same Mandate.
 */
package com.cysazo.api.model.mandate.response

import mapper.JsonMapper
import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.extentions.isString
import com.cysazo.models.Mandate
import com.cysazo.models.MandateDetails
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class GetAllMandatesMobileAppData : MobileAppData {
    var result : String = ""
    /**
     * Created up front and filled in place; a role key missing from the payload leaves that list
     * as it already was.
     */
    var mandate : Mandate = Mandate()

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        result = response.message.toString()
        // If the payload is not a Map or the code is not "0", mandate is untouched and result
        // stays the message.
        if (response.mobileAppData is Map<*, *> &&  response.response == "0") {
            // The payload is expected to hold a details object, because JSONObject.get throws when
            // the key is absent.
            var detailsobj: JSONObject =
                JSONObject(response.mobileAppData as Map<*, *>).get("details") as JSONObject
            if (detailsobj.has("mandate")) {
                val mandateObj = detailsobj.get("mandate")
                // A text mandate carries no role lists, so only result and mandateStatus change.
                if(mandateObj.isString()){
                    result = mandateObj.toString()
                    mandate.mandateStatus = result
                }else {
                    val mandateJSON: JSONObject = mandateObj as JSONObject
                    if (mandateJSON.has("UserAsPayee")) {
                        val payeeArray: JSONArray = mandateJSON.get("UserAsPayee") as JSONArray
                        val mandateDetails: ArrayList<MandateDetails> = arrayListOf()
                        for (i in 0 until payeeArray.length()) {
                            // Each array element is mapped on its own with a fresh Gson, so three
                            // elements give three MandateDetails in array order.
                            val mandateDetailsObj =
                                JsonMapper.parse(
                                    payeeArray.getJSONObject(i),
                                    Gson(), MandateDetails::class.java,
                                    "null cannot be cast to non-null type com.cysazo.models.MandateDetails"
                                ) as MandateDetails
                            // The tag records which array the entry came from, since both lists
                            // hold the same type.
                            mandateDetailsObj.userAs = "UserAsPayee"
                            mandateDetails.add(mandateDetailsObj)
                        }
                        // The new list replaces the field; an empty array gives an empty list.
                        mandate?.userAsPayee = mandateDetails
                    }
                    // The payer array is handled independently, so either key, both or neither may
                    // be present.
                    if (mandateJSON.has("UserAsPayer")) {
                        var payerArray: JSONArray = mandateJSON.get("UserAsPayer") as JSONArray
                        val mandateDetails: ArrayList<MandateDetails> = arrayListOf()
                        for (i in 0 until payerArray.length()) {
                            var mandateDetailsObj =
                                JsonMapper.parse(
                                    payerArray.getJSONObject(i),
                                    Gson(), MandateDetails::class.java,
                                    "null cannot be cast to non-null type com.cysazo.models.MandateDetails"
                                ) as MandateDetails
                            mandateDetailsObj.userAs = "UserAsPayer"
                            mandateDetails.add(mandateDetailsObj)
                        }
                        mandate?.userAsPayer = mandateDetails
                    }
                }
            }
        }
        return this
    }
}
