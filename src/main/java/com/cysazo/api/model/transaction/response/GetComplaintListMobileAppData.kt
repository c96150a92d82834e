/*
 * Parses the complaints in details.complaintList into ComplaintList objects and returns this same
 * instance. Parsing happens only for response code "0" with a non-null, non-empty, non-String
 * payload, which is cast to a Map. Otherwise complaintList keeps its previous contents.
 */
package com.cysazo.api.model.transaction.response

import mapper.JsonMapper
import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.ComplaintList
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

data class GetComplaintListMobileAppData(
    var complaintList: ArrayList<ComplaintList> = arrayListOf()
) :
    MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.response == "0" &&
            upisdkResponse.mobileAppData != null &&
            upisdkResponse.mobileAppData.toString() != "" &&
            upisdkResponse.mobileAppData !is String
        ) {
            val mobileAppDataJson =
                JSONObject(upisdkResponse.mobileAppData as Map<*, *>)
            // details is read without a has check, so a payload lacking it throws JSONException. A
            // non-object value throws ClassCastException.
            val details = mobileAppDataJson.get("details") as JSONObject
            if (details.has("complaintList")) {
                val complaintListJA = details.get("complaintList") as JSONArray
                // The list is reset only when complaintList is present, so repeated parses replace
                // rather than accumulate.
                complaintList = arrayListOf()
                for (i in 0 until complaintListJA.length()) {
                    val complaintObj = complaintListJA.getJSONObject(i)
                    // Each element gets its own Gson instance.
                    val complaint = JsonMapper.parse(
                        complaintObj,
                        Gson(),
                        ComplaintList::class.java,
                        "null cannot be cast to non-null type com.cysazo.models.ComplaintList"
                    ) as ComplaintList
                    complaintList.add(complaint)
                }

            }

        }
        return this
    }

}
