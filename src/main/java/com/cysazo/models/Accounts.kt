/*
 * Holds one account record mapped by Gson from JSON whose keys are mostly hyphenated, with every
 * scalar field nullable and defaulting to null. toString re-encodes the record as a JSON string
 * through org.json, using its own key spelling rather than the serialized names.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import com.cysazo.network.response.AllowedCredentials
import java.util.ArrayList
import org.json.JSONObject

class Accounts {
    @SerializedName("accRefNumber")
    var accRefNumber: String? = null

    @SerializedName("account")
    var account: String? = null

    @SerializedName("va")
    var va: String? = null

    @SerializedName("default-debit")
    var default_debit: String? = null

    @SerializedName("acc-provider-id")
    var account_provider_id: String? = null

    @SerializedName("acc-provider-name")
    var account_provider_name: String? = null

    @SerializedName("default-credit")
    var default_credit: String? = null

    @SerializedName("aeba")
    var aeba: String? = null

    @SerializedName("default-va")
    var defaultVa: String? = null

    @SerializedName("ifsc")
    var ifsc: String? = null

    @SerializedName("mbeba")
    var mbeba: String? = null

    @SerializedName("mmid")
    var mmid: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("accType")
    var accountType: String? = null

    /**
     * Starts as an empty list, so an account built without this key has no credentials rather than
     * a null list.
     */
    @SerializedName("CredsAllowed")
    var allowedCredentials: ArrayList<AllowedCredentials> = ArrayList()

    @SerializedName("status")
    var status: String? = null

    @SerializedName("reg-mob-format")
    var regMobFormat: String? = null

    @SerializedName("aadhar-otp")
    var aadharOTPFlag: String? = null

    @SerializedName("aadhaarNo")
    var aadhaarNo: String? = null

    @SerializedName("allow-global-txn")
    var allowGlobalTxn: String? = null

    @SerializedName("global-start-date")
    var globalStartDate: String? = null

    @SerializedName("global-end-date")
    var globalEndDate: String? = null

    /**
     * Keys here often differ from the Gson names, for example "default-debit" is written as
     * "default_debit" and "reg-mob-format" as "regMobFormat"; defaultVa and status are not written
     * at all. JSONObject.put with a null value removes the key, so null fields are absent from the
     * output.
     */
    override fun toString(): String {
        val mainObj = JSONObject()
        mainObj.put("accRefNumber", accRefNumber)
        mainObj.put("account", account)
        mainObj.put("va", va)
        mainObj.put("default_debit", default_debit)
        mainObj.put("account_provider_id", account_provider_id)
        mainObj.put("account_provider_name", account_provider_name)
        mainObj.put("default_credit", default_credit)
        mainObj.put("aeba", aeba)
        mainObj.put("ifsc", ifsc)
        mainObj.put("mbeba", mbeba)
        mainObj.put("mmid", mmid)
        mainObj.put("name", name)
        mainObj.put("accountType", accountType)
        mainObj.put("credsAllowed", allowedCredentials)
        mainObj.put("regMobFormat", regMobFormat)
        mainObj.put("aadharOTPFlag", aadharOTPFlag)
        mainObj.put("aadhaarNo", aadhaarNo)
        // These three keys keep the same hyphenated spelling as their serialized names.
        mainObj.put("allow-global-txn", allowGlobalTxn)
        mainObj.put("global-start-date", globalStartDate)
        mainObj.put("global-end-date", globalEndDate)
        return mainObj.toString()
    }
}
