/*
 * Serializable record of a blocked VPA mapped by Gson, with empty-string defaults and a toString
 * that emits the three fields as JSON.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

class BlockedVPA : Serializable {
    @SerializedName("blockedDate")
    var blockedDate: String = ""

    @SerializedName("blockedVpa")
    var blockedVpa: String = ""

    @SerializedName("blockedVpaName")
    var blockedVpaName: String = ""


    override fun toString(): String {
        val mainObj = JSONObject()
        // Output keys match the serialized names, so this string uses the same key spelling Gson
        // reads.
        mainObj.put("blockedDate", blockedDate)
        mainObj.put("blockedVpa", blockedVpa)
        mainObj.put("blockedVpaName", blockedVpaName)
        return mainObj.toString()
    }
}
