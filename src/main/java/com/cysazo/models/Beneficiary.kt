/*
 * Serializable payee record mapped by Gson; fields default to empty strings, and toString writes
 * them as a JSON object.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

class Beneficiary : Serializable {
    @SerializedName("beneVpa")
    var beneVpa: String = ""

    @SerializedName("beneName")
    var beneName: String = ""

    @SerializedName("ifsc")
    var ifsc: String = ""

    @SerializedName("account")
    var account: String = ""

    @SerializedName("beneNickName")
    var beneNickName: String = ""


    override fun toString(): String {
        val mainObj = JSONObject()
        // Written as "beneVPA" although Gson reads "beneVpa", so this output does not round-trip
        // through the same mapping.
        mainObj.put("beneVPA", beneVpa)
        mainObj.put("beneName", beneName)
        mainObj.put("account", account)
        mainObj.put("ifsc", ifsc)
        mainObj.put("beneNickName", beneNickName)
        return mainObj.toString()
    }
}
