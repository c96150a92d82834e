package com.cysazo.extentions

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

object IdentityUtils {
    val instance: IdentityUtils get() = this

    fun generateSeqNo(): String = generateId()

    /**
     * Generate a unique identifier.
     * The format is: EQT + <UUID without separators>, cut to at most 35 characters.
     */
    fun generateId(): String {
        val raw = UUID.randomUUID().toString()
        // remove whitespace, dashes and parentheses
        val withoutSeparators = raw.replace(Regex("[\\s\\-()]"), "")
        val candidate = "EQT$withoutSeparators"
        // A UUID string is 36 characters including four dashes. Without them it is 32, plus the
        // 3-character prefix makes exactly 35, so no characters are cut.
        return if (candidate.length > 35) candidate.substring(0, 35) else candidate
    }

    /**
     * Retrieve the device's Android ID (Settings.Secure.ANDROID_ID).
     */
    @SuppressLint("HardwareIds")
    fun Context.getAndroidId(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }
}
