/*
 * Runs the ScanUtils mock-location check for one ScanAlert against the current activity, and logs
 * any Exception instead of propagating it.
 */
package ai.syrovio.app.security.main

import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.main.scan.ScanUtils
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert

class MockLocationCheckLambda(
    private val alert: ScanAlert,
    private val holder: AppHolder
) {

    suspend fun execute() {
        try {
            // If there is no current activity, !! throws. The check is then skipped and only an
            // error is logged.
            val activity = AppHolder.getCurrentActivity()!!
            ScanUtils.isMockLocationEnabled(activity, alert)
        } catch (e: Exception) {
            AppLogger.logError(
                AppHolder.getTag(holder),
                ">>>>>>>>>>>> isMockLocationEnabled: Error: $e", e
            )
        }
    }
}
