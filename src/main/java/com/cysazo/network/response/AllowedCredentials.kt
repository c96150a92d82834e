/*
 * Describes one allowed credential's type, subtype, data type and length as read by Gson; the
 * annotations map the CredsAllowed keys onto shorter Kotlin names.
 */
package com.cysazo.network.response

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class AllowedCredentials {
    @SerializedName("CredsAllowedType")
    var type: String? = null

    @SerializedName("CredsAllowedSubType")
    var subtype: String? = null

    @SerializedName("dLength")
    var dlength: String? = null

    @SerializedName("CredsAllowedDType")
    var dtype: String? = null
    /**
     * Output keys are the lowercase Kotlin names, not the wire keys, and null fields are omitted.
     */
    override fun toString(): String {
          val allowedCredentials = JSONObject()
        allowedCredentials.put("subtype",subtype)
        allowedCredentials.put("dlength",dlength)
        allowedCredentials.put("type",type)
        allowedCredentials.put("dtype",dtype)

        return allowedCredentials.toString()
    }
}
