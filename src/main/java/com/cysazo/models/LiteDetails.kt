/*
 * Holds UPI Lite account data that Gson reads from hyphenated JSON keys. Every field is a non-null
 * String that defaults to empty. toString rebuilds JSON with the same keys.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

class LiteDetails : Serializable {

    /**
     * Hyphenated names aren't plain Kotlin identifiers, so SerializedName maps them to camelCase
     * properties.
     */
    @SerializedName("upi-lite-lrn")
    var lrn: String = ""

    @SerializedName("account-number")
    var accountNumber: String = ""

    @SerializedName("account-ref-no")
    var accountRefNo: String = ""

    @SerializedName("ifsc")
    var ifsc: String = ""

    @SerializedName("va")
    var va: String = ""

    @SerializedName("account-provider")
    var accountProvider: String = ""

    @SerializedName("upi-lite-status")
    var upiLiteStatus: String = ""

    @SerializedName("status")
    var status: String = ""

    @SerializedName("account-provider-name")
    var accountProviderName: String = ""

    override fun toString(): String {

        val liteDetails =
            JSONObject()

        // These keys repeat the annotations by hand, so a changed SerializedName must also change
        // here to keep the output matching the input shape.
        liteDetails.put("upi-lite-lrn", lrn)
        liteDetails.put("account-number", accountNumber)
        liteDetails.put("account-ref-no", accountRefNo)
        liteDetails.put("ifsc", ifsc)
        liteDetails.put("va", va)
        liteDetails.put("account-provider", accountProvider)
        liteDetails.put("upi-lite-status", upiLiteStatus)
        liteDetails.put("status", status)
        liteDetails.put("account-provider-name", accountProviderName)

        return liteDetails.toString()
    }
}
