/*
 * Fills this holder from a UniversalSDKResponse, then returns the same mutated instance. result
 * always takes the response message. Only when the response code is "0" and mobileAppData is a
 * non-String Map does it read details. Each object in its Dispute array, or in DisputeHist when
 * Dispute is absent, is mapped through JsonMapper with Gson and appended to disputeInfo.
 */
package com.cysazo.api.model.transaction.response

import mapper.JsonMapper
import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Dispute
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

data class DisputeStatusMobileAppData(var result: String = "", var disputeInfo: ArrayList<Dispute> = arrayListOf()) :
    MobileAppData {

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        result = response.message.toString()
        // A String payload cannot be wrapped as a Map, so it is skipped. Any other response code
        // also leaves disputeInfo unchanged.
        if (response.response == "0" && response.mobileAppData != null && response.mobileAppData !is String) {
            val mobileAppDataJson = JSONObject(response.mobileAppData as Map<*, *>)
            if (mobileAppDataJson.has("details")) {
                val details: JSONObject
                val disputeList: JSONArray
                if (mobileAppDataJson.has("details")) {
                    // A details value that is not an object throws ClassCastException here.
                    details = mobileAppDataJson["details"] as JSONObject

                    // Dispute takes precedence when both keys exist. With neither key present, the
                    // empty array makes the loop add nothing.
                    if (details.has("Dispute")) {
                        disputeList = details["Dispute"] as JSONArray
                    } else if (details.has("DisputeHist")) {
                        disputeList = details["DisputeHist"] as JSONArray
                    } else disputeList = JSONArray()



                    if (disputeList.length() > 0) {
                        for (i in 0 until disputeList.length()) {
                            val dispute = JsonMapper.parse(
                                disputeList.getJSONObject(i),
                                Gson(),
                                Dispute::class.java,
                                "null cannot be cast to non-null type com.cysazo.models.Dispute"
                            ) as Dispute
                            // Items are appended to whatever disputeInfo already holds.
                            disputeInfo.add(dispute)
                        }
                    }
                }
            }
        }
        return this
    }
}
