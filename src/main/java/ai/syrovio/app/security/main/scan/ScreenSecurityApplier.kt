package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.SDKLogger
import android.app.Activity
import android.util.Log
import kotlinx.coroutines.delay

/**
 * After three seconds, checks on the UI thread whether screen security is applied to the
 * activity and applies it when it is not.
 */
class ScreenSecurityApplier(private val activity: Activity) {

    suspend fun run() {
        delay(3000L)
        val activity = activity
        // Checking and applying screen security touch the activity's window, so both run on the UI
        // thread.
        activity.runOnUiThread { apply(activity) }
    }

    private fun apply(activity: Activity) {
        if (ScanUtils.isScreenSecurityApplied(activity)) {
            SDKLogger.logInfo(ScanUtils.TAG, "SS is applied")
        } else {
            // The counter only limits logging to the first nine misses. The secure flags are
            // applied on every miss.
            ScanUtils.screenSecurityCount = ScanUtils.screenSecurityCount + 1
            if (ScanUtils.screenSecurityCount < 10) {
                Log.i(ScanUtils.TAG, "SS is not applied")
            }
            ScanUtils.addSecureFlag(activity)
            ScanUtils.setSecureWindow(activity)
        }
    }
}
