/*
 * Reads the native script check result, logs it, and sends an alert with that result and the
 * device info whenever the result differs from "G". Like the other scans, it returns before
 * reading the result when attestation matches the expected value and the token is empty.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert

/** Reports the native script check result. */
internal class ScriptReportTask(private val alert: ScanAlert) {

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
            val result = NativeInteractor.scriptResult()
            AppLogger.info(ScanCore.tag(), "Script:-$result")
            if (result != "G") {
                // Unlike the empty-maps alert, this payload carries no token.
                ScanUtils.sendAlert(alert, "$result|${ScanUtils.deviceInfo()}")
            }
        } catch (e: Exception) {
            AppLogger.error(ScanCore.tag(), e.toString(), e)
        }
    }
}
