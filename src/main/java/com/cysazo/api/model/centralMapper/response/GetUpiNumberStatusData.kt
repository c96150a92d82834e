/*
 * Fills a result string and a list of UpiNumberStatus entries from the mobileAppData map of a
 * UniversalSDKResponse. getParsedMobileAppData changes this instance in place and returns it, so
 * the caller gets back the same object. Keys missing from the payload leave their defaults
 * untouched. The upiNumberStatus value may be a single JSON object, decoded directly with Gson, or
 * an array, decoded one element at a time through JsonMapper.parse; both forms end up in the same
 * list.
 */
package com.cysazo.api.model.centralMapper.response

import mapper.JsonMapper
import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.UpiNumberStatus
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

data class GetUpiNumberStatusData(
    var result: String = "",
    var upiNumberStatusList: ArrayList<UpiNumberStatus> = ArrayList()
) : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        // A non-map payload or any response code other than "0" skips parsing entirely. The method
        // then returns this unchanged, which by default means an empty result and an empty list.
        if (upisdkResponse.mobileAppData is Map<*, *> && upisdkResponse.response=="0") {
            val mobileAppData = upisdkResponse.mobileAppData as Map<*, *>
            val jsonObject = JSONObject(mobileAppData)

            if (jsonObject.has("result"))
                this.result = jsonObject.getString("result")
            if (jsonObject.has("upiNumberStatus")) {
                val upiNumberStatusJson = jsonObject.get("upiNumberStatus")
                // Entries are appended and the list is never cleared, so calling this twice on one
                // instance adds the same statuses again.
                if (upiNumberStatusJson is JSONObject) {
                    val upiNumberStatus =
                        Gson().fromJson(upiNumberStatusJson.toString(), UpiNumberStatus::class.java)
                    upiNumberStatusList.add(upiNumberStatus)
                } else if (upiNumberStatusJson is JSONArray) {
                    for (i in 0 until upiNumberStatusJson.length()) {
                        val upiNumberStatus = JsonMapper.parse(
                            upiNumberStatusJson.getJSONObject(i),
                            Gson(),
                            UpiNumberStatus::class.java,
                            "null cannot be cast to non-null type com.cysazo.models.UpiNumberStatus"
                        ) as UpiNumberStatus
                        upiNumberStatusList.add(upiNumberStatus)
                    }
                }
            }
        }
        return this
    }
}
