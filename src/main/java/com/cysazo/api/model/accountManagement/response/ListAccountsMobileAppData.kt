/*
 * Builds the account list from a successful response and publishes it to SdkSession.accounts. For
 * each element of details.accounts, the nested CredsAllowed.Child array is first turned into
 * AllowedCredentials. That key is then removed, Gson maps the remaining fields into Accounts, and
 * the credentials list is attached afterwards. Accounts build up across calls on the same
 * instance.
 */
package com.cysazo.api.model.accountManagement.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.helpers.SdkSession
import com.cysazo.models.Accounts
import com.cysazo.network.response.AllowedCredentials
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class ListAccountsMobileAppData : MobileAppData {

     var accounts: ArrayList<Accounts> = ArrayList()

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {

        if (upisdkResponse.mobileAppData != null) {
            if (upisdkResponse.response == "0") {
                val tempJson = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)
                val detailsObject = tempJson.get("details") as JSONObject
                if (detailsObject.has("accounts")) {

                    val jsonArray: JSONArray = detailsObject.get("accounts") as JSONArray

                    for (itemIndex in 0 until jsonArray.length()) {
                        var accountsClass = jsonArray.getJSONObject(itemIndex)

                        var listAllowedCredentials = ArrayList<AllowedCredentials>()

                        // An account without CredsAllowed still gets an empty credentials list,
                        // not null.
                        if(accountsClass.has("CredsAllowed")) {
                            val allowedCredJsonArray: JSONArray = accountsClass.getJSONObject("CredsAllowed").get("Child") as JSONArray
                            for (index in 0 until allowedCredJsonArray.length()) {
                                listAllowedCredentials.add(Gson().fromJson(allowedCredJsonArray.getJSONObject(index).toString(), AllowedCredentials::class.java) as AllowedCredentials)
                            }
                            // Gson sees only the remaining fields after this removal; the
                            // credentials come solely from the list built above.
                            accountsClass.remove("CredsAllowed")
                        }
                        val account1: Accounts = Gson().fromJson(
                            accountsClass.toString(),
                            Accounts::class.java
                        ) as Accounts

                        account1.allowedCredentials = listAllowedCredentials

                        accounts.add(account1)
                    }
                }
            }
        }

        // This runs even when parsing was skipped. A null payload or a non-"0" response still
        // overwrites SdkSession.accounts with this instance's list, which is empty on a fresh
        // object.
        SdkSession.accounts = accounts
        return this
    }
}
