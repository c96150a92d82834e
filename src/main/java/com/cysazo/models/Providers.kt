/*
 * Holds one account provider record that Gson fills from hyphenated JSON keys, and is Serializable
 * for Java serialization; id stays 0 when the key is absent.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

class Providers : Serializable {
    @SerializedName("account-provider")
    var accountProvider: String? = null

    @SerializedName("id")
    var id = 0

    @SerializedName("iin")
    var iin: String? = null

    @SerializedName("reg-mob-format")
    var regMobFormat: String? = null

    @SerializedName("aadhar-otp")
    var aadharOTP: String? = null

    /**
     * Builds JSON with camelCase keys, not the hyphenated wire names, so Gson cannot read this
     * output back; null fields are left out.
     */
    override fun toString(): String {
        val providers = JSONObject()
        providers.put("accountProvider",accountProvider)
        providers.put("id",id)
        providers.put("iin",iin)
        providers.put("regMobFormat",regMobFormat)
        providers.put("aadharOTP",aadharOTP)

        return providers.toString()
    }
}
