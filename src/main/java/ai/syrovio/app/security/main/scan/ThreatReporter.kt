/*
 * Stamps the ScanAlert with the session id, timestamp and threat-detected flag from
 * SharedPreferenceHelper, builds a ThreatAlert from it, then routes it by rule action. A
 * non-threat alert whose code is neither ignored nor handled is saved and passed to the listener.
 * A threat action adds the code to the handled set and saves the alert, and any other case does
 * nothing further.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.common.helper.SDKConstants
import ai.syrovio.app.security.common.helper.SDKLogger
import ai.syrovio.app.security.common.helper.SharedPreferenceHelper
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert
import ai.syrovio.app.security.shouldnotobfuscated.dto.ThreatAlert

/**
 * Fills in session data on the alert and either saves it and notifies the listener, or, for a
 * threat action, records the code as handled and saves it.
 */
class ThreatReporter(private val alert: ScanAlert) {

    fun report() {
        try {
            alert.mobileSessionID = SharedPreferenceHelper.getInstance()!!.getSessionId()
            alert.threatDateAndTime = ScanUtils.currentTimestamp()
            alert.threatDetectedFlag = SharedPreferenceHelper.getInstance()!!.getThreatDetectedFlag()
            val threatAlert = ThreatAlert(
                alert.ruleid,
                alert.title,
                ScanUtils.getLocalizedText(AppHolder.getContext(), NativeInteractor.l1()),
                alert.msg,
                alert.ruleaction,
                alert.shortdescription!!,
                alert.recommendation!!,
                alert.redirecturl!!
            )
            // Because threat actions add their code to the handled set, a later non-threat report
            // of the same code is neither saved nor sent.
            if (alert.ruleaction != SDKConstants.THREAT_ACTION &&
                threatAlert.vulnerabilityCode !in AppHolder.getIgnoredCodes() &&
                threatAlert.vulnerabilityCode !in AppHolder.getHandledCodes()
            ) {
                ScanUtils.alertRepository.saveAlert(alert)
                AppHolder.getListener()?.onFailure(threatAlert)
            } else if (alert.ruleaction == SDKConstants.THREAT_ACTION) {
                AppHolder.addHandledCode(threatAlert.vulnerabilityCode!!)
                ScanUtils.alertRepository.saveAlert(alert)
            }
        } catch (e: Exception) {
            // Any exception, including one from a failed non-null assertion, is only logged, so
            // the alert may be left with only some of its fields stamped.
            SDKLogger.logException(ScanUtils.TAG, ">>>>>>>>>>>> isinternetCallConnected: Error: " + e, e)
        }
    }
}
