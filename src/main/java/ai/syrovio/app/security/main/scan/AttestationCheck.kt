/*
 * Compares the attestation result held in the app state with the value the native layer returns as
 * expected. On a mismatch it runs the failure steps in a fixed order: the ScanCore handler for the
 * given alert, then the mismatch handler, then its follow-up. When the app state has no
 * attestation, nothing is done.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert

/** Attestation result consistency check. */
internal class AttestationCheck(private val alert: ScanAlert) {
    suspend fun run() {
        try {
            val app = AppHolder.state
            if (app.attestation() != null) {
                val attestationResInfo = app.attestation()!!.attestationResInfo
                if (attestationResInfo == NativeInteractor.expectedAttestation()) {
                    AppLogger.info(ScanCore.tag(), "Attestation happened.. $attestationResInfo")
                } else {
                    AppLogger.info(ScanCore.tag(), "Attestation happened.. $attestationResInfo")
                    ScanCore.onAttestationFailed(alert)
                    ScanUtils.onAttestationMismatch()
                    ScanUtils.afterAttestationMismatch()
                }
            }
        } catch (e: UnsatisfiedLinkError) {
            AppLogger.info("isHookingOrRootFrameWorkIdentify", e.toString())
        } catch (e: Exception) {
            AppLogger.error("TAG", ">>>>>>>>>>>> isHookingOrRootFrameWorkIdentify: Error: $e", e)
        }
    }
}
