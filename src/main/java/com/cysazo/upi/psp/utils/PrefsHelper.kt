/*
 * Wraps one private SharedPreferences file for the app's stored settings and flags. Typed getters
 * return "", false or 0 when a key is absent. Every setter commits through apply, so writes are
 * asynchronous but visible at once to later reads in this process. The companion exposes read-only
 * names for most keys so other classes use the same strings, while the app and device ids are
 * reachable only through their own accessors.
 */
package com.cysazo.upi.psp.utils

import android.content.Context
import android.content.SharedPreferences

class PrefsHelper(context: Context) {
    private val preferences: SharedPreferences
    /**
     * Removes every key, including the device id; resetPreservingDeviceId keeps it.
     */
    fun clearAll() = preferences.edit().clear().apply()

    /**
     * Reads the device id before clearing and then writes it back, so it survives a reset;
     * reversing the order would lose it.
     */
    fun resetPreservingDeviceId() {
        val androidId = getAndroidId()
        preferences.edit().clear().apply()
        setAndroidId(androidId)
    }

    fun getAndroidId(): String {
        return preferences.getString(KEY_ANDROID_ID, "").toString()
    }

    fun setAndroidId(id: String) {
        preferences.edit().putString(KEY_ANDROID_ID, id).apply()
    }

    fun getAppId(): String {
        return preferences.getString(KEY_APP_ID, "").toString()
    }

    fun setAppId(appId: String) {
        this.setString(KEY_APP_ID, appId)
    }

    /**
     * Missing keys read as false, which also covers the location consent flag before it is first
     * set.
     */
    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun setBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun setInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }


    fun getLong(key: String): Long {
        return preferences.getLong(key, 0)
    }

    fun setLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getString(key: String): String {
        return preferences.getString(key, "").toString()
    }

    fun setString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Keys are fixed strings; renaming one orphans values already stored under the old name.
     */
    companion object {
        private var PREFS_NAME = "SRVT_UPI_PREFS"

        private var KEY_APP_ID = "APP_ID"
        private var KEY_ANDROID_ID = "ANDROID_ID"
        private var KEY_IS_AUTHENTICATED = "IS_AUTHENTICATED"
        private var KEY_LOCKED_STATE = "LOCKED_STATE"
        private var KEY_SIM_ID = "SIM_ID"
        private var KEY_SIM_NAME = "SIM_NAME"
        private var KEY_LAST_REQUEST_DATE = "LAST_REQUEST_DATE"
        private var KEY_PROFILE_ID = "PROFILE_ID"
        private var KEY_INTENT_URI = "INTENT_URI"
        private var KEY_SIM_SELECTED_INDEX = "SIM_SELECTED_INDEX"
        private var KEY_LAST_SUCCESS_TXN = "LAST_SUCCESS_TXN"
        private var KEY_AADHAAR_COUNTER = "AADHAAR_COUNTER"
        private var KEY_AADHAAR_TIMER = "AADHAAR_TIMER"
        private var KEY_LOCATION_CONSENT = "LOCATION_CONSENT"
        private var KEY_MOBILE_NO = "MOBILE_NO"
        private var VALUE_FALSE = "false"

        val intentUriKey: String
            get() = KEY_INTENT_URI

        val profileIdKey: String
            get() = KEY_PROFILE_ID

        val simSelectedIndexKey: String
            get() = KEY_SIM_SELECTED_INDEX

        val authenticatedKey: String
            get() = KEY_IS_AUTHENTICATED

        val falseValue: String
            get() = VALUE_FALSE

        val locationConsentKey: String
            get() = KEY_LOCATION_CONSENT

        val mobileNoKey: String
            get() = KEY_MOBILE_NO

        val lastRequestDateKey: String
            get() = KEY_LAST_REQUEST_DATE

        val lockedStateKey: String
            get() = KEY_LOCKED_STATE

        val simIdKey: String
            get() = KEY_SIM_ID

        val simNameKey: String
            get() = KEY_SIM_NAME

    }

    init {
        // The file name is fixed, so every PrefsHelper instance reads and writes the same data.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    }
}
