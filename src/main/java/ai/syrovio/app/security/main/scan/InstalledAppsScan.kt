/*
 * Collects the names of installed packages that ScanUtils does not classify as system packages,
 * and sends them as a JSON array alert when there are ten or fewer. The scan returns early when
 * attestation matches the expected value and the token is empty, or when ScanCore reports the
 * context as blocked. Errors inside the package loop are logged under the scan tag, and outer
 * errors under a generic tag.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert
import android.content.Context
import com.google.gson.Gson

/** Scans installed non-system packages. */
internal class InstalledAppsScan(private val context: Context, private val alert: ScanAlert) {
    suspend fun run() {
        try {
            val token = ScanCore.currentToken()
            val app = AppHolder.state
            // Skip when attestation already matches and no token is present
            if (app.attestation() != null) {
                val attestationInfo = app.attestation()!!
                if (attestationInfo.attestationResInfo == NativeInteractor.expectedAttestation() && token.isEmpty()) {
                    return
                }
            }
            if (ScanCore.isBlockedContext(context)) return
            try {
                // Counts the same packages that are added to the list, so it always equals
                // list.size.
                var unsafeApps = 0
                val list = ArrayList<String>()
                val packages = context.packageManager.getInstalledPackages(0)
                for (packageInfo in packages) {
                    if (!ScanUtils.isSystemPackage(packageInfo)) {
                        unsafeApps++
                        list.add(packageInfo.packageName)
                    }
                }
                // For example, 4 non-system packages send an alert naming those 4, while 11 or
                // more send nothing.
                if (unsafeApps <= 10) {
                    AppLogger.info(ScanCore.tag(), "unsafe$unsafeApps--${Gson().toJson(list)}")
                    ScanUtils.sendAlert(alert, Gson().toJson(list))
                }
            } catch (e: Exception) {
                AppLogger.error(ScanCore.tag(), e.toString(), e)
            }
        } catch (e: Exception) {
            AppLogger.error("TAG", ">>>>>>>>>>>> installAppsBehaviour: Error: $e", e)
        }
    }
}
