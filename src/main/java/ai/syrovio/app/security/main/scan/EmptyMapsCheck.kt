/*
 * Waits three seconds, then asks the native layer for its empty-maps result and reports it unless
 * the result is exactly "failed". The ScanCore flag is checked and set before sending, so only one
 * alert goes out while the flag stays set. The whole check is skipped when attestation matches the
 * expected value and the token is empty.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert
import kotlinx.coroutines.delay

/**
 * Native empty-maps check.
 * Runs once after a 3-second delay.
 */
internal class EmptyMapsCheck(private val alert: ScanAlert) {

    suspend fun run() {
        // The delay sits outside the try, so a cancellation during the wait propagates to the
        // caller instead of being logged.
        delay(3_000)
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
            AppLogger.info(ScanCore.tag(), "Empty_Maps:-" + NativeInteractor.emptyMapsResult())
            val empty = NativeInteractor.emptyMapsResult()
            // Any value other than "failed" counts as a finding: a result X produces the payload
            // "Empty:-X|<device info>|<token>".
            if (empty != "failed") {
                if (!ScanCore.emptyMapsFlag()) {
                    ScanCore.setEmptyMapsFlag(true)
                    ScanUtils.sendAlert(alert, "Empty:-$empty|${ScanUtils.deviceInfo()}|$token")
                }
            }
            // This runs whether or not an alert was sent in this call, including when the result
            // was "failed".
            if (app.hasRoot()) {
                ScanCore.clearAlert(alert)
            }
        } catch (e: UnsatisfiedLinkError) {
            AppLogger.error(ScanCore.tag(), ">>>>>>>>>>>> newFridaVerify: Error: $e")
        } catch (e: Exception) {
            AppLogger.error(ScanCore.tag(), ">>>>>>>>>>>> newFridaVerify: Error: $e", e)
        }
    }
}
