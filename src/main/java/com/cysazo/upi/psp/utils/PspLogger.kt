/*
 * Writes each message to the error log under a fixed PSPLog tag.
 */
package com.cysazo.upi.psp.utils

import android.util.Log

object PspLogger {
    @JvmStatic
    fun logMessage(message: String) {
        val tag = "PSPLog: "
        val logMessage = "$tag$message \n"
        Log.e(tag, logMessage)
    }
}
