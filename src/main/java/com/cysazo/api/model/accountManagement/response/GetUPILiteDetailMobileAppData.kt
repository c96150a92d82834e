/*
 * Fills this object from a UniversalSDKResponse. A String payload is copied into result. A Map
 * payload with response "0" is read as JSON, and each element of details.upiLiteList is turned
 * into a LiteDetails with Gson and collected in detailList. The method changes and returns this
 * same instance, so callers read result or getDetailList afterwards.
 */
package com.cysazo.api.model.accountManagement.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.LiteDetails
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class GetUPILiteDetailMobileAppData : MobileAppData {

    var result: String = ""

    var upiLiteStatus:String = ""

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {

        if(upisdkResponse.mobileAppData!=null) {
            // A String payload takes priority over the response code: it fills result, and no list
            // parsing happens.
            if(upisdkResponse.mobileAppData is String){
                result = upisdkResponse.mobileAppData.toString()
            }else if(upisdkResponse.response=="0") {
                // A payload that is neither a String nor a Map makes this cast throw.
                val tempJson = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)

                if(tempJson.has("details")) {
                    if(tempJson.get("details") is JSONObject) {
                        val jsonBankCredit = tempJson.get("details") as JSONObject

                        if (jsonBankCredit.has("upiLiteList")) {

                            // This cast throws if upiLiteList holds anything other than a JSON
                            // array.
                            val jsonArray: JSONArray = jsonBankCredit.get("upiLiteList") as JSONArray

                            // detailList stays null unless upiLiteList is present; an empty array
                            // gives an empty list, and an array of two objects gives two
                            // LiteDetails.
                            detailList = ArrayList()

                            for (itemIndex in 0 until jsonArray.length()) {
                                detailList?.add(Gson().fromJson(jsonArray.getJSONObject(itemIndex).toString(), LiteDetails::class.java) as LiteDetails)
                            }
                        }
                    }
                }
            }
        }

        return this
    }

    private var detailList: ArrayList<LiteDetails>? = null

    fun getDetailList(): ArrayList<LiteDetails>? {
        return detailList
    }

    fun setDetailList(detailList: ArrayList<LiteDetails>?) {
        this.detailList = detailList
    }

    override fun toString(): String {
        return "GetUPILiteDetailMobileAppData(result='$result', upiLiteStatus='$upiLiteStatus', detailList=$detailList)"
    }

}
