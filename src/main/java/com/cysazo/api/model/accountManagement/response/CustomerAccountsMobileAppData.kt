/*
 * Fills the accounts list from an SDK reply with response "0". mobileAppData is wrapped as a
 * JSONObject, and Gson decodes the "accounts" entry of its "details" object into Accounts: one
 * account for an object, or one per element of an array. Other shapes add nothing, and the list is
 * never cleared, so repeated calls append.
 */
package com.cysazo.api.model.accountManagement.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Accounts
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

data class CustomerAccountsMobileAppData(var accounts: ArrayList<Accounts> = arrayListOf()): MobileAppData {
    override fun getParsedMobileAppData(response : UniversalSDKResponse): MobileAppData {
        if (response.mobileAppData != null) {
            if (response.response == "0") {
                run {
                    // Unlike accounts, details is not checked first: if it is missing, get throws
                    // JSONException, and a non-Map mobileAppData or a non-object details fails the
                    // as cast.
                    val jsonObject: JSONObject =
                        JSONObject(response.mobileAppData as Map<*, *>)["details"] as JSONObject
                    if (jsonObject.has("accounts")) {
                        val jsonData: Any? = jsonObject["accounts"]
                        if (jsonData is JSONObject) {
                            val notify = Gson().fromJson(
                                jsonData.toString(),
                                Accounts::class.java
                            ) as Accounts
                            accounts.add(notify)
                        } else if (jsonData is JSONArray) {
                            for (i in 0 until jsonData.length()) {
                                val account = Gson().fromJson(
                                    jsonData.getJSONObject(i).toString(),
                                    Accounts::class.java
                                ) as Accounts
                                accounts.add(account)
                            }
                        }
                    }
                }
            }
        }
        return  this
    }
}
