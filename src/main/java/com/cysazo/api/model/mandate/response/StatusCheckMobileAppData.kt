/*
 * Parses a status-check response into a StatusCheck and a readable result. A missing payload
 * yields the response message. A text payload becomes result when non-empty, and the message
 * otherwise. Any other payload is cast to a Map and mapped whole by JsonMapper.parse. Its
 * originalTxnMessage is then shortened by separateMessage and stored back, and the same text
 * becomes result.
 */
package com.cysazo.api.model.mandate.response

import mapper.JsonMapper
import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.StatusCheck
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONObject

internal class StatusCheckMobileAppData : MobileAppData {
    var result : String = ""
    var statusCheck : StatusCheck = StatusCheck()

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData
    {
        var messagedata  = ""
        if (response.mobileAppData != null) {
            if (response.mobileAppData is String) {
                // The message is the fallback, so an empty text payload gives the response
                // message.
                messagedata = response.message.toString();
                if (response.mobileAppData is String && response.mobileAppData.toString().length > 0) {
                    messagedata = response.mobileAppData.toString()
                }
            }else {
                statusCheck = JsonMapper.parse(
                    JSONObject(response.mobileAppData as Map<*, *>), Gson(),
                    StatusCheck::class.java,
                    "null cannot be cast to non-null type com.cysazo.models.StatusCheck"
                ) as StatusCheck
                // A null originalTxnMessage becomes the text "null", which has no "|" and so
                // passes through unchanged.
                messagedata = separateMessage(statusCheck.originalTxnMessage.toString())
                result = messagedata
                statusCheck.originalTxnMessage = messagedata
                return this
            }
        }else {
            messagedata = response.message.toString();
        }
        result = messagedata
        return this
    }

    // For a "first|second" message, returns the second part, or the first when the second is empty.
    private fun separateMessage(messageStr: String): String {
        if (messageStr.isNotEmpty() && messageStr.contains("|")) {
            // Examples: "Declined|Timed out" gives "Timed out", "Declined|" gives "Declined", and
            // "a|b|c" gives "b".
            val message: List<String> = messageStr.split("|")
            return if (message.size > 1) {
                if (message[0].length > 0) {
                    message[0]
                }
                if (message[1].isEmpty()) {
                    message[0]
                } else {
                    message[1]
                }
            } else if (message.size == 1) {
                message[0]
            } else {
                ""
            }
        }
        return messageStr
    }

}
