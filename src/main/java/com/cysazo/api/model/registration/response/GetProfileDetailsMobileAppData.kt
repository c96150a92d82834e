/*
 * Builds status, mobile and an account list from a response whose code is "0" and whose payload is
 * a Map; otherwise the object is returned unchanged. The payload's "details" object holds
 * "accounts", and Gson turns each entry into an Accounts instance. In the array form, each
 * account's CredsAllowed.Child entries become AllowedCredentials attached to that account.
 */
package com.cysazo.api.model.registration.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Accounts
import com.cysazo.network.response.AllowedCredentials
import com.cysazo.network.response.UniversalSDKResponse

import org.json.JSONArray
import org.json.JSONObject

data class GetProfileDetailsMobileAppData(var accounts : ArrayList<Accounts> = ArrayList(),
                                          var status : String = "",
                                          var mobile : String= ""): MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        var json: JSONObject
        if (upisdkResponse.mobileAppData is Map<*, *> && upisdkResponse.response == "0") {
            json = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)
            if (json.has("status")) {
                status =  json.getString("status")
            }
            if (json.has("mobile")) {
                mobile =  json.getString("mobile")
            }
            // A missing "details" key, or one that is not an object, throws instead of returning.
            var subJsonObject = json.get("details") as JSONObject
            // An accounts value that is neither an object nor an array matches no branch below and
            // adds nothing.
            val accObject = subJsonObject.get("accounts")
            // "accounts" is either a single object or an array of objects
            when(accObject) {
                is JSONObject-> {
                    val gson = Gson()
                    // Unlike the array form, no credentials list is built or assigned for a single
                    // account.
                    val account  = gson.fromJson(accObject.toString(), Accounts::class.java) as Accounts
                    accounts.add(account)
                }
                is JSONArray-> {
                    val jsonArray = accObject
                    for (j in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(j)
                        val credsArray = ArrayList<AllowedCredentials>()
                        if (jsonObject.has("CredsAllowed")) {
                            // CredsAllowed must be an object whose Child is an array, or this
                            // throws.
                            val jsonCredsArray = jsonObject.getJSONObject("CredsAllowed").get("Child") as JSONArray
                            for (k in 0 until jsonCredsArray.length()) {
                                val jsonCredObject = jsonCredsArray.getJSONObject(k)
                                val credentials = Gson().fromJson(jsonCredObject.toString(), AllowedCredentials::class.java) as AllowedCredentials
                                credsArray.add(credentials)
                            }
                            // The raw CredsAllowed is removed before Gson maps the account, and
                            // the parsed list is assigned afterwards.
                            jsonObject.remove("CredsAllowed")
                        }
                        val gson = Gson()
                        val account  = gson.fromJson(jsonObject.toString(), Accounts::class.java) as Accounts
                        account.allowedCredentials = credsArray
                        // Accounts are appended to the existing list, so parsing twice with one
                        // object duplicates them.
                        accounts.add(account)
                    }
                }
            }
        }
        return this
    }
}
