// Stands in for io.hansel.core.logger.HSLLogger (Hansel SDK): the SDK's logger, writing to logcat.
package io.hansel.core.logger

import android.util.Log

object HSLLogger {
    private const val TAG = "Hansel"

    /** Written only while the debug level is on. */
    @JvmStatic
    fun d(message: String, group: LogGroup) {
        if (HSLLogLevel.debug.isEnabled()) Log.d(TAG, "$group: $message")
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }
}
