/*
 * Works out which handled codes still need an on-screen alert and shows them on the current
 * activity. The pending set is the handled codes minus the ignored ones and minus resultMap. Each
 * pending code is matched against the stored next-screen rules in ascending rule id order, and a
 * matching rule becomes a ThreatAlert that showAlert handles on the UI thread. The
 * app-data-cleared flag in ScanUtils is shared state; once it is set, showAlert no longer calls
 * clearAndClose.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.common.helper.SDKConstants
import ai.syrovio.app.security.common.helper.SDKLogger
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.shouldnotobfuscated.database_v2.RuleConfigEntity
import ai.syrovio.app.security.shouldnotobfuscated.dto.ThreatAlert
import ai.syrovio.app.security.sqlsingleton.SqlSingleton

/**
 * Shows, on the next screen, the alerts for handled codes that are neither ignored nor in
 * [resultMap].
 */
class NextScreenAlertChecker(private val resultMap: List<Int>) {

    fun run() {
        try {
            // Nothing is shown while ScanCore reports critical codes.
            if (ScanCore.isCriticalCodes()) {
                return
            }
            // Example: handled [3, 5, 7], ignored [5] and resultMap [7] leave pending [3].
            var pendingRules = AppHolder.getHandledCodes() - AppHolder.getIgnoredCodes().toSet()
            if (resultMap.isNotEmpty()) {
                SDKLogger.logInfo("ShownxtActivity", "" + resultMap)
                pendingRules = pendingRules - resultMap.toSet()
            }
            SDKLogger.logInfo("ShownxtActivity", "=====res" + AppHolder.getHandledCodes())
            SDKLogger.logInfo("ShownxtActivity", "=====" + pendingRules)
            if (pendingRules.isNotEmpty()) {
                // Only rules returned for the next-screen query are candidates; an empty result
                // ends the run.
                val rules: List<RuleConfigEntity> = SqlSingleton.getInstance().getNextActivityRules("next Screen")
                if (rules.isEmpty()) {
                    return
                }
                // Each rule is compared with every pending code, so a rule is acted on once for
                // each equal pending entry.
                for (rule in rules.sortedWith(compareBy { it.ruleid })) {
                    for (handled in pendingRules) {
                        if (rule.ruleid.toInt() == handled) {
                            val threatAlert = ThreatAlert(
                                rule.ruleid.toInt(),
                                rule.title,
                                ScanUtils.getLocalizedText(AppHolder.getContext(), NativeInteractor.l1()),
                                rule.msg,
                                rule.ruleaction,
                                rule.shortdescription!!,
                                rule.recommendation!!,
                                rule.redirecturl!!
                            )
                            // A threat-action rule or an ignored code is logged as skipped instead
                            // of shown.
                            if (rule.ruleaction != SDKConstants.THREAT_ACTION &&
                                threatAlert.vulnerabilityCode !in AppHolder.getIgnoredCodes()
                            ) {
                                SDKLogger.logInfo("Appprotectt", threatAlert.vulnerabilityCode.toString())
                                // With no current activity the alert is not shown; otherwise
                                // showAlert is posted to that activity's UI thread.
                                if (AppHolder.getCurrentActivity() != null) {
                                    val activity = AppHolder.getCurrentActivity()!!
                                    activity.runOnUiThread { showAlert(threatAlert, rule) }
                                }
                            } else {
                                SDKLogger.logInfo("Appprotectt", "Skipping   alert")
                            }
                            SDKLogger.logInfo("FinalAlert", "**Match" + rule.ruleid + "==" + handled)
                        }
                    }
                }
            } else {
                SDKLogger.logInfo("Appprotectt", "No Need To Show Alert")
            }
        } catch (e: Exception) {
            SDKLogger.logException(ScanUtils.TAG, "isShowAlertInNxtActivity::Error " + e, e)
        }
    }

    private fun showAlert(threatAlert: ThreatAlert, rule: RuleConfigEntity) {
        // When the required action equals the localized P0 text and the flag is still unset, the
        // flag is set before clearAndClose runs. The check below is then false, so clearAndClose
        // runs only once.
        if (threatAlert.vulnerabilityActionRequired ==
            ScanUtils.getLocalizedText(AppHolder.getContext(), NativeInteractor.P0())
        ) {
            SDKLogger.logInfo(ScanUtils.TAG, "Close And Clear App Data  Scautils:" + threatAlert.vulnerabilityCode + ":")
            if (!ScanUtils.isAppDataCleared()) {
                ScanUtils.setAppDataCleared(true)
                AppHolder.getScanAlerts()!!.setAlertPending(false)
                ScanUtils.clearAndClose(threatAlert, rule)
            }
        }
        // For any other action, clearAndClose runs while the flag is unset but does not set it, so
        // it can run again on a later pass.
        if (!ScanUtils.isAppDataCleared()) {
            AppHolder.getScanAlerts()!!.setAlertPending(false)
            ScanUtils.clearAndClose(threatAlert, rule)
        }
    }
}
