/*
 * Reads and writes one private SharedPreferences file, fetched again through the application
 * instance on every access. Every write uses apply(), so it is asynchronous: later reads in the
 * same process see the value at once, but it may not be on disk yet.
 */
package com.cysazo.extentions

import android.content.Context
import com.cysazo.app.AppContextApplication

/**
 * What the SDK keeps across starts: the device binding, the CL token with its timestamp, the
 * challenge and its subtype, and the cached ListKeys XML.
 */
object SdkPreferences {
    /**
     * A getter rather than a stored value, so it is evaluated on each use and needs
     * AppContextApplication.instance to be set.
     */
    private val prefs
        get() = AppContextApplication.instance.getSharedPreferences("upi_sdk_prefs", Context.MODE_PRIVATE)

    /**
     * The string properties default to "" and use a double bang, so an unset key reads as empty,
     * never as null.
     */
    var deviceId: String
        get() = prefs.getString("deviceId", "")!!
        set(value) = prefs.edit().putString("deviceId", value).apply()

    var profileId: String
        get() = prefs.getString("profileId", "")!!
        set(value) = prefs.edit().putString("profileId", value).apply()

    var mobile: String
        get() = prefs.getString("mobile", "")!!
        set(value) = prefs.edit().putString("mobile", value).apply()

    /**
     * Reads false until the device is marked bound.
     */
    var isDeviceBound: Boolean
        get() = prefs.getBoolean("isDeviceBound", false)
        set(value) = prefs.edit().putBoolean("isDeviceBound", value).apply()

    /**
     * Removes every key at once: the binding, the token with its timestamp, the challenge and the
     * cached XML.
     */
    fun clearAll() = prefs.edit().clear().apply()

    fun getTimestamp(): Long = prefs.getLong("timestamp", 0L)

    fun setTimestamp(timestamp: Long) = prefs.edit().putLong("timestamp", timestamp).apply()

    fun resetTimestamp() = prefs.edit().remove("timestamp").apply()

    /**
     * Token and timestamp are written in one edit, so the timestamp is the moment this token was
     * stored.
     */
    fun setTokenAndTimestamp(token: String) =
        prefs.edit().putString("token", token).putLong("timestamp", System.currentTimeMillis()).apply()

    /**
     * Returns "" when no token was stored; hasToken treats both "" and null as no token.
     */
    fun getToken(): String? = prefs.getString("token", "")

    fun hasToken(): Boolean = !getToken().isNullOrEmpty()

    /**
     * The challenge and subtype default to null, unlike the other strings.
     */
    fun getChallenge(): String? = prefs.getString("challenge", null)

    fun setChallenge(challenge: String) = prefs.edit().putString("challenge", challenge).apply()

    fun getSubType(): String? = prefs.getString("subType", null)

    fun setSubType(subType: String) = prefs.edit().putString("subType", subType).apply()

    /**
     * Empty until a payload is stored; UpiLiteManager passes this value to the common library as
     * it is.
     */
    fun getXmlPayload(): String = prefs.getString("xmlPayload", "")!!

    fun setXmlPayload(payload: String) = prefs.edit().putString("xmlPayload", payload).apply()
}
