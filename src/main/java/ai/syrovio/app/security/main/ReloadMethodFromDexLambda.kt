/*
 * Makes the same single ContextHolder.loadMethodFromDex call as LoadMethodFromDexLambda for the
 * given ScanAlert, using the holder's application context and logging any Exception.
 */
package ai.syrovio.app.security.main

import ai.syrovio.app.security.common.helper.ContextHolder
import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert

class ReloadMethodFromDexLambda(
    private val alert: ScanAlert,
    private val holder: AppHolder
) {

    suspend fun execute() {
        try {
            // A null application context makes !! throw. That exception lands in the catch below
            // rather than reaching the caller.
            ContextHolder.loadMethodFromDex(alert, holder.getContext().applicationContext!!)
        } catch (e: java.lang.Exception) {
            AppLogger.logError(
                AppHolder.getTag(holder),
                ">>>>>>>>>>>> loadMethodFromDex Error: $e", e

            )
        }
    }
}
