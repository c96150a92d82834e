/*
 * Turns an FCM data payload into a NotificationModel so that Gson can fill the nested Payee and
 * Payer models from one JSON tree.
 */
package com.cysazo.upi.psp.firebase

import com.google.gson.Gson
import com.cysazo.upi.psp.model.NotificationModel
import org.json.JSONObject

object NotificationHandler {

    /**
     * Maps an FCM data payload to NotificationModel. Payee and Payer may arrive as JSON text, as
     * data payloads carry only strings, and are read as objects.
     */
    fun parseNotification(data: JSONObject): NotificationModel {
        for (key in listOf("Payee", "Payer")) {
            val value = data.opt(key)
            if (value is String && value.isNotEmpty()) {
                // The payload is changed in place, and a string that is not valid JSON makes the
                // JSONObject constructor throw JSONException.
                data.put(key, JSONObject(value))
            }
        }
        return Gson().fromJson(data.toString(), NotificationModel::class.java)
    }
}
