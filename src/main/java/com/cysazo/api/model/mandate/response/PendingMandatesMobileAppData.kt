/*
 * Builds one Mandate from a pending-mandates response, split into payee and payer lists. result
 * starts as the response message. Only code "0" with a Map payload is read further, down to
 * details.mandate. A text value replaces result and nothing else. An object has its UserAsPayee
 * and UserAsPayer arrays mapped entry by entry into MandateDetails. Unlike the get-all parser,
 * entries get no role tag and mandateStatus is never set. The same instance and Mandate are reused
 * across calls.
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

internal class PendingMandatesMobileAppData: MobileAppData {
    var result : String = ""
    /**
     * Filled in place; a role key absent from the payload leaves that list as it already was.
     */
    var mandate : Mandate = Mandate()

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        result = upisdkResponse.message.toString()
        if (upisdkResponse.mobileAppData is Map<*, *> &&  upisdkResponse.response == "0") {
            var detailsobj: JSONObject =
                JSONObject(upisdkResponse.mobileAppData as Map<*, *>).get("details") as JSONObject
           if (detailsobj.has("mandate")) {
                val mandateobj = detailsobj.get("mandate")
               // A text mandate carries no lists, so both role fields keep their earlier values.
               if (mandateobj.isString()) {
                   result = mandateobj.toString()
               }else {
                   val mandateJSON: JSONObject = mandateobj as JSONObject
                   if (mandateJSON.has("UserAsPayee")) {
                       val payeeArray : JSONArray = mandateJSON.get("UserAsPayee") as JSONArray
                       val mandateDetails : ArrayList<MandateDetails> = arrayListOf()
                       for (i in 0 until payeeArray.length()) {
                           // Each element is mapped separately with a fresh Gson, keeping array
                           // order; an empty array yields an empty list.
                           val mandateDetailsObj =  JsonMapper.parse(payeeArray.getJSONObject(i),
                               Gson(),MandateDetails::class.java,
                               "null cannot be cast to non-null type com.cysazo.models.MandateDetails") as MandateDetails
                           mandateDetails.add(mandateDetailsObj)
                       }
                       // The whole list replaces the previous one rather than being appended to
                       // it.
                       mandate?.userAsPayee = mandateDetails
                   }

                   // The payer array is handled independently of the payee array.
                   if (mandateJSON.has("UserAsPayer")) {
                       var payerArray : JSONArray = mandateJSON.get("UserAsPayer") as JSONArray
                       val mandateDetails : ArrayList<MandateDetails> = arrayListOf()
                       for (i in 0 until payerArray.length()) {
                           var  mandateDetailsObj =  JsonMapper.parse(payerArray.getJSONObject(i),
                               Gson(),MandateDetails::class.java,
                               "null cannot be cast to non-null type com.cysazo.models.MandateDetails") as MandateDetails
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
