/*
 * Handles the reply to the "startWidgetTracking" channel call. A true reply is accepted silently.
 * False, null or any non-Boolean reply, as well as errors and a missing Dart handler, are only
 * written to the debug log.
 */
package com.pritanor.smartech_px

import io.flutter.plugin.common.MethodChannel.Result
import io.hansel.core.logger.HSLLogger
import io.hansel.core.logger.LogGroup

class StartWidgetTrackingResult : Result {
    override fun success(result: Any?) {
        if (result !is Boolean || !result) {
            error("", "No response from startWidgetTracking", "")
        }
    }

    override fun error(
        errorCode: String,
        errorMessage: String?,
        errorDetails: Any?
    ) {
        HSLLogger.d("startWidgetTracking Error: $errorMessage", LogGroup.FM)
    }

    override fun notImplemented() {
        HSLLogger.d("startWidgetTracking notImplemented", LogGroup.FM)
    }
}
