/*
 * Sends an alert when the given URL contains an affirmation-related marker, and a stored
 * preference chooses which marker is matched. The alert is looked up by id from the app state's
 * alerts, so nothing happens if either lookup returns null. No alert goes out while the app state
 * reports blocked, and exceptions are logged, not rethrown.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.AppEndPoints
import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.common.helper.SharedPreferenceHelper
import ai.syrovio.app.security.main.AppHolder

/** Affirmation / jtoken API affirmation check for the given URL. */
internal class AffirmationCheck(private val url: String) {
    suspend fun run() {
        try {
            val app = AppHolder.state
            app.alerts()?.alertById(1010)?.let { alertObj ->
                val affirmationEnabled = SharedPreferenceHelper.getInstance()?.isAffirmationEnabled!!
                if (!affirmationEnabled) {
                    // With affirmation disabled, the test is a plain substring match on the jtoken
                    // endpoint constant, so the constant may appear anywhere in the URL.
                    if (url.contains(AppEndPoints.API_JTOKEN) && !app.isBlocked()) {
                        ScanUtils.sendAlert(alertObj, "")
                    }
                } else {
                    if (url.contains("doAffirmation") && !app.isBlocked()) {
                        ScanUtils.sendAlert(alertObj, "")
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.error(ScanCore.tag(), e.toString())
        }
    }
}
