/*
 * Turns CredentialData into a PayInfo JSON array of name/value objects. buildPayInfoArray picks
 * the fields by control and calls buildNameValuePair once per field, in a fixed order.
 */
package com.cysazo.npciUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PayInfoBuilder {
    val payInfoType = "PayInfo"

    fun buildNameValuePair(name: String?, value: String?): JSONObject {
        val nvPair = JSONObject()
        try {
            nvPair.put("name", name)
            nvPair.put("value", value)
        } catch (e: JSONException) {
            e.message
        }
        return nvPair
    }

    fun buildPayInfoArray(data: CredentialData):JSONArray {
        val payInfoArray = JSONArray()
        try {
            if (data.control == 3 || data.control == 4 || data.control == 1) {
                // Payee details are not required here
                val note = if (data.control == 1) "Set / Reset UPI PIN" else data.note;
                payInfoArray.put(buildNameValuePair("note", note))
                payInfoArray.put(buildNameValuePair("account", data.account))
                // refId is filled from txnId, not from CredentialData.refId, and the same holds in
                // the other branch.
                payInfoArray.put(buildNameValuePair("refId", data.txnId))
            } else {
                payInfoArray.put(buildNameValuePair("payeeName", data.payeeName))
                payInfoArray.put(buildNameValuePair("txnAmount", data.txnAmount))
                // An empty note is left out here, but the dash default still passes.
                if (data.note != null && data.note!!.isNotEmpty()) {
                    payInfoArray.put(buildNameValuePair("note", data.note!!))
                }
                payInfoArray.put(buildNameValuePair("refId", data.txnId))
                payInfoArray.put(buildNameValuePair("account", data.account))
            }
        } catch (ignored: Exception) {
        }
        return payInfoArray
    }
}
