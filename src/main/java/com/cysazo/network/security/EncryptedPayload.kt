/*
 * Carries the parts of an encrypted request: the wrapped session key, the IV, the ciphertext and
 * an optional apiKey. It also holds the raw key and IV bytes and the RSA hash name for local use.
 */
package com.cysazo.network.security

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.apache.commons.lang3.builder.ToStringBuilder
import org.json.JSONException
import org.json.JSONObject

@JsonIgnoreProperties(ignoreUnknown = true) class EncryptedPayload {

    @JsonProperty("iv")
    var initVector: String? = null
    var sessionKey: String? = null
    var cipherText: String? = null
    var apiKey: String? = null
    var rawSessionKey: ByteArray? = null
    var rawInitVector: ByteArray? = null
    var hashAlgorithm: String = "NONE"

    /**
     * Shows only initVector, so keys and ciphertext do not appear in logs.
     */
    override fun toString(): String {
        return ToStringBuilder(this).append("initVector", initVector).toString()
    }

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        val data = JSONObject()
        data.put("sk", sessionKey)
        data.put("iv", initVector)
        data.put("ct", cipherText)
        data.put("api", apiKey)
        return data
    }
}
