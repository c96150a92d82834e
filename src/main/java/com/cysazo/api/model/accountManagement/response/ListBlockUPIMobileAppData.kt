/*
 * Parses a blocked-VPA response. A String payload goes to result. Otherwise, on response "0",
 * details is turned into BlockedVPA entries with Gson, and it may be one object or an array. Each
 * successful parse replaces blockUPI with a new list, so repeated calls do not build up entries,
 * and blockUPI stays null when details is missing.
 */
package com.cysazo.api.model.accountManagement.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.BlockedVPA
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class ListBlockUPIMobileAppData : MobileAppData {

    var result:String = ""

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        if(upisdkResponse.mobileAppData!= null) {
                if(upisdkResponse.mobileAppData is String){
                        result = upisdkResponse.mobileAppData.toString()
                }else if(upisdkResponse.response == "0") {
                        val tempJson = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)

                        if (tempJson.has("details")) {
                                // A single object becomes a one-element list.
                                if(tempJson.get("details") is JSONObject){
                                        val jsonBankObject = tempJson.get("details") as JSONObject
                                        val tempClass = Gson().fromJson(jsonBankObject.toString(), BlockedVPA::class.java) as BlockedVPA
                                        blockUPI = ArrayList()
                                        blockUPI?.add(tempClass)
                                }else {

                                        // Any details value that is not a JSONObject is treated as
                                        // an array, so a string here makes the cast throw. An
                                        // array of two objects gives two entries, and an empty
                                        // array gives an empty list.
                                        val jsonBankObject = tempJson.get("details") as JSONArray

                                        blockUPI = ArrayList()

                                        for (itemIndex in 0 until jsonBankObject.length()) {
                                                val tempClass =
                                                        Gson().fromJson(jsonBankObject.getJSONObject(itemIndex).toString(), BlockedVPA::class.java) as BlockedVPA
                                                blockUPI?.add(tempClass)
                                        }
                                }
                        }
                }
        }
        return this
    }

    /**
     * null means nothing was parsed; an empty list means an empty array was received.
     */
    private var blockUPI: ArrayList<BlockedVPA>? = null

    fun getBlockUPI(): ArrayList<BlockedVPA>? {
        return blockUPI
    }

    fun setBlockUPI(blockUPI: ArrayList<BlockedVPA>?) {
        this.blockUPI = blockUPI
    }
}
