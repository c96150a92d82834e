/*
 * Reads the result string and a list of ListUpiNumber entries out of a UniversalSDKResponse's
 * mobileAppData map when the response code is "0". The payload map is wrapped in a JSONObject so
 * its keys can be probed. upiNumberList may arrive as one object, decoded with Gson, or as an
 * array, decoded element by element through JsonMapper.parse. The method fills this instance in
 * place and returns it.
 */
package com.cysazo.api.model.centralMapper.response

import mapper.JsonMapper
import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.ListUpiNumber
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

data class ListUpiNumberData(
    var result: String = "",
    var upiNumberList: ArrayList<ListUpiNumber> = ArrayList()
) : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.mobileAppData is Map<*, *> && upisdkResponse.response=="0") {
            val mobileAppData = upisdkResponse.mobileAppData as Map<*, *>
            val jsonObject = JSONObject(mobileAppData)
            if (jsonObject.has("result"))
                result = jsonObject.getString("result")
            if (jsonObject.has("upiNumberList")) {
                val upiNumberListJson = jsonObject.get("upiNumberList")
                // A single object becomes a one-element list, while a value of any other type adds
                // nothing. Existing entries are kept, so repeated calls keep appending.
                if (upiNumberListJson is JSONObject) {
                    val upiNumber =
                        Gson().fromJson(upiNumberListJson.toString(), ListUpiNumber::class.java)
                    upiNumberList.add(upiNumber)
                } else if (upiNumberListJson is JSONArray) {
                    for (i in 0 until upiNumberListJson.length()) {
                        val upiNumber = JsonMapper.parse(
                            upiNumberListJson.getJSONObject(i),
                            Gson(),
                            ListUpiNumber::class.java,
                            "null cannot be cast to non-null type com.cysazo.models.ListUpiNumber"
                        ) as ListUpiNumber
                        upiNumberList.add(upiNumber)
                    }
                }
            }
        }
        return this
    }
}
