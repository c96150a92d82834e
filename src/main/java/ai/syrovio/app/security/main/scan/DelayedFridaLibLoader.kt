package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.SDKLogger
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One-shot delayed task. After three seconds it reports an ABI mismatch and, when the Frida
 * check is enabled, starts it for the given alert.
 */
class DelayedFridaLibLoader(val alert: ScanAlert) {

    suspend fun load() {
        // Runs three seconds after load is called, and the caller stays suspended for that time.
        // Cancelling the caller during the wait skips both steps.
        delay(3000L)
        try {
            if (ScanUtils.getCurrentArch() != ScanUtils.getRequiredArch()) {
                // Reported in its own global coroutine, so the Frida check below starts without
                // waiting for the report.
                GlobalScope.launch { ScanUtils.reportFridaAlert(alert) }
            }
            if (AppHolder.isFridaEnabled()) {
                ScanUtils.startFridaCheck(alert)
            }
        } catch (e: UnsatisfiedLinkError) {
            SDKLogger.logError(ScanUtils.TAG, ">>>>>>>>>>>> loadFridalib: Error: " + e)
        } catch (e: Exception) {
            SDKLogger.logException(ScanUtils.TAG, ">>>>>>>>>>>> loadFridalib: Error: " + e, e)
        }
    }
}
