/*
 * Sorts a list-keys payload into either listKeysXml or errorMessage. The payload text is first
 * copied into the response's keysXmlPayload. An empty payload sets neither field.
 */
package com.cysazo.api.model.registration.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.extentions.isString
import com.cysazo.network.response.UniversalSDKResponse

data class ListKeysMobileAppData(
        var listKeysXml: String = "",
        var errorMessage: String = "") : MobileAppData {

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        upisdkResponse.keysXmlPayload = upisdkResponse.mobileAppData!!.toString()
        if (!upisdkResponse.keysXmlPayload.isNullOrEmpty()) {
            if (upisdkResponse.keysXmlPayload!!.isString()) {
                // Only the presence of "<?xml" is checked. For example, "<?xml
                // version='1.0'?><keys/>" is stored as XML, while a bare "<keys/>" ends up in
                // errorMessage.
                if (upisdkResponse.keysXmlPayload!!.toString().contains("<?xml"))
                    listKeysXml = upisdkResponse.keysXmlPayload.toString()
                else
                    errorMessage = upisdkResponse.mobileAppData.toString()
            } else
                errorMessage = upisdkResponse.mobileAppData.toString()
        }
        // Returns a new instance rebuilt by Gson from its JSON form, not this object.
        val gson = Gson()
        return gson.fromJson(gson.toJson(this), ListKeysMobileAppData::class.java)
    }
    override fun toString(): String {
        return "{listKeysXml='$listKeysXml', errorMessage='$errorMessage'}"
    }
}
