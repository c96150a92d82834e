/*
 * A single entry point that forwards a message unchanged to debugLog.
 */
package com.cysazo.helpers

object LogHelper {
    fun log(message: String) = debugLog(message)
}
