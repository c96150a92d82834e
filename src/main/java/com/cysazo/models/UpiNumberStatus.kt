/*
 * Carries the status of a UPI number and its linked VPA, read by Gson from keys that match the
 * field names.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class UpiNumberStatus {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("upiNumber")
    var upiNumber: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("vpa")
    var vpa: String? = null

    /**
     * Renders the same four keys as JSON; any null field is dropped from the output.
     */
    override fun toString(): String {
        val check = JSONObject()
        check.put("status",status)
        check.put("upiNumber", upiNumber)
        check.put("type", type)
        check.put("vpa", vpa)
        return check.toString()
    }
}
