// Stands in for com.pritanor.android.logger.SMTLogger (Netcore Smartech SDK): the SDK's log level.
package com.pritanor.android.logger

object SMTLogger {
    var debugLevel = 0
        private set

    @JvmStatic
    fun setDebugLevel(level: Int) {
        debugLevel = level
    }
}
