/*
 * Forwards the SDK's log calls to android.util.Log; error, info and logException are only aliases
 * for logError and logInfo, so tag and message reach Log unchanged.
 */
package ai.syrovio.app.security.common.helper

import android.util.Log

/** The SDK's log, on android.util.Log. */
object AppLogger {
    /**
     * A null e logs the message without a stack trace.
     */
    fun logError(tag: String, msg: String, e: Throwable? = null) {
        Log.e(tag, msg, e)
    }

    fun logException(tag: String, msg: String, e: Throwable) = logError(tag, msg, e)

    fun logInfo(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun error(tag: String, msg: String, e: Throwable? = null) = logError(tag, msg, e)

    fun info(tag: String, msg: String) = logInfo(tag, msg)

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
