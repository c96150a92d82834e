/*
 * Collects account providers from a successful response. When response is "0", details.providers
 * is turned into Providers with Gson, and it may be either a single object or an array of objects.
 * Results are appended to providers, which this method never clears, so parsing twice on one
 * instance adds the entries again.
 */
package com.cysazo.api.model.accountManagement.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Providers
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class ListAccountProviderMobileAppData : MobileAppData {
     var providers: ArrayList<Providers> = ArrayList()

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {

        if (upisdkResponse.mobileAppData != null) {

            if (upisdkResponse.response == "0") {
                val tempJson = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)

                // The details key is required here, unlike the providers check below: if it is
                // missing, JSONObject.get throws JSONException.
                val detailsObject = tempJson.get("details") as JSONObject

                if (detailsObject.has("providers")) {
                    // A single object becomes one entry; a providers value that is neither an
                    // object nor an array adds nothing.
                    if (detailsObject.get("providers") is JSONObject) {
                        val jsonArray = detailsObject.get("providers")
                        val providersObject = Gson().fromJson(jsonArray.toString(), Providers::class.java) as Providers
                        providers.add(providersObject)
                    } else if (detailsObject.get("providers") is JSONArray) {
                        val jsonArray: JSONArray = detailsObject.get("providers") as JSONArray
                        for (itemIndex in 0 until jsonArray.length()) {
                            providers.add(Gson().fromJson(jsonArray.getJSONObject(itemIndex).toString(), Providers::class.java) as Providers)
                        }
                    }
                }
            }
        }
        return this
    }
}
