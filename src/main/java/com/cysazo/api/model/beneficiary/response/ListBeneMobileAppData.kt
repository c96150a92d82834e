/*
 * Turns a response's mobileAppData into Beneficiary objects: getParsedMobileAppData appends them
 * to this instance's list and returns the same instance, so a second call on one object adds the
 * entries again.
 */
package com.cysazo.api.model.beneficiary.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Beneficiary
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

data class ListBeneMobileAppData(
    var beneficiaries: ArrayList<Beneficiary> = arrayListOf()
) : MobileAppData {

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {

        val mobileAppData = upisdkResponse.mobileAppData

        // Only a response code of "0" is parsed; any other code returns this object with its list
        // unchanged.
        if(upisdkResponse.response == "0"){

            if (mobileAppData is Map<*, *> && mobileAppData.toString() != "") {

                mobileAppData as Map<*, *>
                // A missing "details" key or one that isn't an object throws here instead of
                // giving an empty list.
                val jsonarray = JSONObject(mobileAppData).get("details") as JSONObject
                if (jsonarray.has("beneList")) {
                    val beneList = jsonarray["beneList"]
                    // beneList may hold one beneficiary as an object or several as an array; an
                    // array of three objects adds three entries.
                    if (beneList is JSONObject) {
                        val gsonResponse =
                            Gson().fromJson(beneList.toString(), Beneficiary::class.java) as Beneficiary
                        beneficiaries.add(gsonResponse)

                    } else if (beneList is JSONArray) {

                        for (i in 0 until beneList.length()) {
                            val item = beneList.getJSONObject(i)

                            val gsonResponse =
                                Gson().fromJson(item.toString(), Beneficiary::class.java)
                                        as Beneficiary
                            beneficiaries.add(gsonResponse)
                        }
                    }
                }
            }

        }

        return this
    }
}
