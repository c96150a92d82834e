/*
 * Runs one ContextHolder.loadMethodFromDex call for a single ScanAlert with the holder's
 * application context, as a suspendable step that logs failures.
 */
package ai.syrovio.app.security.main

import ai.syrovio.app.security.common.helper.ContextHolder
import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert

class LoadMethodFromDexLambda(
    private val alert: ScanAlert,
    private val holder: AppHolder
) {

    suspend fun execute() {
        try {
            // If the application context is null, !! throws. That exception, like any Exception
            // from the load, is caught and logged below, so it does not reach the caller.
            ContextHolder.loadMethodFromDex(alert, holder.getContext().applicationContext!!)
        } catch (e: java.lang.Exception) {
            AppLogger.logError(
                AppHolder.getTag(holder),
                ">>>>>>>>>>>> loadMethodFromDex Error: $e", e

            )
        }
    }
}
