/*
 * Fills a complaint record's flat string fields from the details block of a successful SDK
 * response. getParsedMobileAppData checks the response, wraps the mobileAppData map in a
 * JSONObject, reads its details object into Details through Gson, then copies each value onto this
 * instance. The object is changed in place and returned, so callers get back the same instance.
 */
package com.cysazo.api.model.payment.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Details
import com.cysazo.network.response.UniversalSDKResponse

import org.json.JSONObject

data class RaiseComplaintMobileAppData(
    var details:String = "",
    var originalTxnPayerAccount :String="",
    var originalTxnPayerva:String="",
    var originalTxnRRN:String="",
    var originalTxnPayerIFSC:String="",
    var originalTxnDate:String="",
    var originalTxnPayername:String="",
    var originalTxnAmount:String="",
    var originalTxnPayeeName:String="",
    var originalTxnPayeeVa:String="",
    var complaintRefNo:String="",
    var originalTxnPayeeMcc:String="",
    var originalTxnMessage:String="",
    var originalTxnTxnId:String=""
): MobileAppData{
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        // Parsing runs only when response is "0" and mobileAppData is a Map; otherwise every field
        // keeps its current value, which by default is an empty string.
        if (upisdkResponse.response == "0" && upisdkResponse.mobileAppData is Map<*, *>
            && upisdkResponse.mobileAppData.toString() != "") {
            var txnDataMap = upisdkResponse.mobileAppData as Map<*, *>
            var mainJSON : JSONObject = JSONObject(txnDataMap)
            if (mainJSON.has("details")){
                // A nested map in the JSONObject is held as a JSONObject, which the cast on the
                // next line relies on; Gson then maps that JSON text onto Details.
                val detailsObj = mainJSON.get("details")
                val detailsdata = Gson().fromJson((detailsObj as JSONObject).toString(), Details::class.java) as Details

                // details keeps the text of Details' own toString, not the raw JSON.
                details = detailsdata.toString()
                // A field that Details lacks is set to an empty string.
                originalTxnPayerAccount  = detailsdata.originalTxnPayerAccount ?: ""
                originalTxnPayerva      = detailsdata.originalTxnPayerva ?: ""
                originalTxnRRN          = detailsdata.originalTxnRrn ?: ""
                originalTxnPayerIFSC    = detailsdata.originalTxnPayerIfsc ?: ""
                originalTxnDate         = detailsdata.originalTxnDate ?: ""
                originalTxnPayername    = detailsdata.originalTxnPayerName ?: ""
                originalTxnPayeeName    = detailsdata.originalTxnPayeeName ?: ""
                originalTxnAmount       = detailsdata.originalTxnAmount ?: ""
                complaintRefNo          = detailsdata.complaintRefNo ?: ""
                originalTxnPayeeVa      = detailsdata.originalTxnPayeeva ?: ""
                originalTxnPayeeMcc     = detailsdata.originalTxnPayeeMcc ?: ""
                originalTxnMessage      = detailsdata.originalTxnMessage ?: ""
                originalTxnTxnId        = detailsdata.originalTxnTxnid ?: ""
        }
        }
        // Fields stay untouched when the checks fail or details is absent.
        return this
    }
}
