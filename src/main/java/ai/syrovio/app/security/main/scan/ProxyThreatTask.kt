/*
 * Handles a detected proxy connection. It takes the alert for rule 10 from the current scan alerts
 * and stamps it with the session ID, the time and the detection flag. It then builds a ThreatAlert
 * carrying the device ID, and reports or records it according to its rule action.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.common.helper.SDKConstants
import ai.syrovio.app.security.common.helper.SharedPreferenceHelper
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.shouldnotobfuscated.dto.ThreatAlert

class ProxyThreatTask {
    suspend fun run() {
        try {
            AppLogger.debug(ScanUtils.logTag(), ">>>>>>>>>>>>: Internet: With Proxy Connected")
            val st = AppHolder.state
            // Returns quietly when there are no scan alerts or no alert for rule 10.
            val vulnerability = st.scanAlerts()?.alertForRule(10) ?: return
            vulnerability.mobileSessionID = SharedPreferenceHelper.instance!!.getMobileSessionId()
            vulnerability.threatDateAndTime = ScanUtils.currentDateTime()
            vulnerability.threatDetectedFlag = SharedPreferenceHelper.instance!!.getThreatDetectedFlag()
            val deviceID = ScanUtils.deviceId(st.appContext(), NativeInteractor.deviceIdKey())
            // The !! on the description, recommendation and redirect URL throw if any of them is
            // null; the catch then logs the error and the alert is dropped.
            val threatAlert = ThreatAlert(vulnerability.ruleid,vulnerability.title,
                deviceID,vulnerability.msg,vulnerability.ruleaction,
                vulnerability.shortdescription!!,vulnerability.recommendation!!,
                vulnerability.redirecturl!!)
            // Non-blocking rules are reported once to the callback; threat rules are only recorded
            if ((vulnerability.ruleaction != SDKConstants.THREAT_ACTION) && (threatAlert.vulnerabilityCode !in st.reportedCodes()) && (threatAlert.vulnerabilityCode !in st.threatCodes())) {
                ScanUtils.threatRepository().insertThreat(vulnerability)
                st.callback()?.onFailure(threatAlert)
            } else if (vulnerability.ruleaction == SDKConstants.THREAT_ACTION) {
                // Threat-action alerts are stored on every run without calling onFailure. Their
                // code joins the threat codes, and the first branch then checks that set to
                // suppress non-threat reports of the same code.
                st.addThreatCode(threatAlert.vulnerabilityCode!!)
                ScanUtils.threatRepository().insertThreat(vulnerability)
            }
        } catch (ex: Exception) {
            AppLogger.error(ScanUtils.logTag(), ">>>>>>>>>>>> afterProxyDetectedTask: Error: $ex", ex)
        }
    }
}
