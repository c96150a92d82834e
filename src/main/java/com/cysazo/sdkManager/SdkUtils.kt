package com.cysazo.sdkManager

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.cysazo.helpers.infoLog
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object SdkUtils {
    /**
     * Java callers see this as a static field without a getter. The array itself can still be
     * changed by callers.
     */
    @JvmField
    val SENSITIVE_FIELD_NAMES = arrayOf(
        "otp", "mpin", "atmpin", "card-digits", "old-mpin", "new-mpin", "challenge",
        "expiry-date", "mandate-cred"
    )

    /**
     * Used to convert Byte Array to String Hex
     *
     * @param byteArray Byte Array
     * @return String Hex.
     */
    fun toHex(byteArray: ByteArray): String {
        val stringBuilder = StringBuilder()
        for (b in byteArray) {
            // "%02x" gives two lowercase digits per byte. Negative bytes wrap, so -1 gives "ff"
            // and 10 gives "0a".
            stringBuilder.append(String.format("%02x", b))
        }
        return stringBuilder.toString()
    }

    /**
     * Returns the current Date
     *
     * @return the current Date as String
     */
    fun getCurrentDate2(): String {
        try {
            // Default locale and default time zone apply. A new formatter per call keeps
            // SimpleDateFormat unshared between threads.
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            return df.format(Date())
        } catch (e: Exception) {
            infoLog("SDKExtension : getCurrentDate(): Exception $e")
        }

        // An empty string is returned when formatting fails.
        return ""
    }

    /**
     * Returns the current Time
     *
     * @return the current Time as String
     */
    fun getCurrentTime2(): String {
        try {
            val df: DateFormat = SimpleDateFormat("HH:mm:ss")
            return df.format(Date())
        } catch (e: Exception) {
            infoLog("SDKExtension : getCurrentTime(): Exception $e")
        }

        return ""
    }

    /**
     * Returns the current local date and time followed by the default time zone's offset
     */
    fun getTimestampWithOffset(): String {
        val sdf =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val now = Date()

        // Get offset in milliseconds
        val offsetMillis = TimeZone.getDefault().getOffset(now.time)
        val shours = offsetMillis / (1000 * 60 * 60)
        // For an offset of 19800000 ms, shours is 5 and minutes is 330 % 60 = 30.
        val minutes = (offsetMillis / (1000 * 60)) % 60


        val datetime = sdf.format(now)


        // "%+03d" always writes a sign and pads to three characters, so 5 becomes "+05" and 0
        // becomes "+00", giving "+05:30".
        val offsetStr =
            String.format("%+03d:%02d", shours, minutes)

        return datetime + offsetStr
    }

    /**
     * Loggt einen API-Request als einzeilige JSON-Zeichenkette
     * @param apiName Name der API
     * @param requestStr Request als JSON-Zeichenkette
     */
    fun logApiRequest(apiName: String, requestStr: String) {
        // HTML escaping is off so characters such as < > & = stay literal. Pretty-printing
        // newlines are removed below.
        val gson = GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create()
        val jsonObject: JsonElement = gson.fromJson(
            requestStr,
            JsonElement::class.java
        )

        val requestParameters: JsonObject = jsonObject.getAsJsonObject()
        requestParameters.remove("apiPath")
        requestParameters.remove("defaultError")
        maskSensitiveFields(requestParameters)

        val jsonObject1 = JSONObject()

        val request: String = gson.toJson(requestParameters)
        // Removing newlines keeps the request on one log line, though the indentation spaces
        // remain.
        jsonObject1.put("Request", request.replace("\n", "").trim())

        infoLog("APIRequest Log: $apiName: $jsonObject1")
    }

    private fun maskSensitiveFields(element: JsonElement) {
        if (element.isJsonObject) {
            val obj = element.asJsonObject
            for (key in obj.entrySet().map { it.key }) {
                if (SENSITIVE_FIELD_NAMES.any { it.equals(key, ignoreCase = true) }) {
                    obj.addProperty(key, "****")
                } else {
                    maskSensitiveFields(obj.get(key))
                }
            }
        } else if (element.isJsonArray) {
            element.asJsonArray.forEach { maskSensitiveFields(it) }
        }
    }
}
