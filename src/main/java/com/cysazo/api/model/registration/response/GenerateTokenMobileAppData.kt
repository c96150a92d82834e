/*
 * Fills the token-generation fields from a response and returns this same object. The result field
 * always takes the message text, and the other fields are read only when the payload is a Map. On
 * a Map payload each field is overwritten with its value as text, or with an empty string if the
 * key is absent, so values from an earlier parse do not carry over.
 */
package com.cysazo.api.model.registration.response

import com.google.gson.annotations.SerializedName
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

import org.json.JSONObject

data class GenerateTokenMobileAppData(
    @SerializedName("verification-data") var verificationData :String? = "",
    @SerializedName("channel") var channel :String? = "",
    @SerializedName("verified") var verified : String? = "",
    @SerializedName("servieProviderNum") var serviceProviderNum : String? = "",
    @SerializedName("to") var to : String? = "",
    @SerializedName("keyword") var keyword : String? = "",
    @SerializedName("priority") var priority : String? = "",
    @SerializedName("content") var content : String? = "",
    var result: String = ""

) : MobileAppData {

    private lateinit var jsonObj :JSONObject

    /**
     * A missing key yields an empty string rather than null, so the fields are never null after a
     * Map parse.
     */
    private fun checkIsExists(key :String,json :JSONObject) : String {
        return if (json.has(key)) json.get(key).toString() else ""
    }
    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        // A null message becomes the text "null", because toString is called on the nullable
        // value.
        result = response.message.toString()
        // A payload that is not a Map is not parsed.
        if (response.mobileAppData is Map<*, *> && response.mobileAppData.toString().isNotEmpty())
        {
            jsonObj = JSONObject(response.mobileAppData as Map<*, *>)
            verificationData = checkIsExists("verification-data",jsonObj)
            channel = checkIsExists("channel", jsonObj)
            verified = checkIsExists("verified",jsonObj)
            serviceProviderNum= checkIsExists("servieProviderNum",jsonObj)
            to = checkIsExists("to",jsonObj)
            keyword = checkIsExists("keyword",jsonObj)
            priority = checkIsExists("priority",jsonObj)
            content = checkIsExists("content",jsonObj)
        }
        return this
    }
}
