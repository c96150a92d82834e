/*
 * Holds a Gson-mapped UPI number entry whose toString emits a JSON object.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class ListUpiNumber {

    @SerializedName("upiNumber")
    var upiNumber: String? = null

    @SerializedName("vpa")
    var vpa: String? = null

    @SerializedName("status")
    var status: String? = null

    override fun toString(): String {

        val listAccJson =
            JSONObject()

        // JSONObject.put with a null value removes the key, so unset fields are left out of the
        // output entirely.
        listAccJson.put("upiNumber", upiNumber)
        listAccJson.put("vpa", vpa)
        listAccJson.put("status", status)

        return listAccJson.toString()
    }
}
