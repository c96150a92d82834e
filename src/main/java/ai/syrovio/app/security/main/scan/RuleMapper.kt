/*
 * Converts between the stored RuleConfigEntity and ScanAlert field by field, through one shared
 * instance. The two mappings mirror each other except for the rule id, which is text in the entity
 * and an Int in the alert.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.shouldnotobfuscated.database_v2.RuleConfigEntity
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert

/** Turns a stored rule into the alert the scans use, and an alert back into a row to save. */
class RuleMapper private constructor() {

    /**
     * toInt throws NumberFormatException when ruleid is not an integer: "12" becomes 12, but "12a"
     * throws.
     */
    fun toScanAlert(rule: RuleConfigEntity): ScanAlert = ScanAlert(
        rule.ruleid.toInt(), rule.classname, rule.methodname, rule.msg, rule.title, rule.callbackFlag,
        rule.result, rule.ruleaction, rule.threatDateAndTime, rule.threatDetectedFlag, rule.mobileSessionID,
        rule.defaultValue, rule.shortdescription, rule.recommendation, rule.redirecturl
    )

    /**
     * Builds a new entity on each call, and the id goes back to text, so 12 becomes "12".
     */
    fun toEntity(alert: ScanAlert): RuleConfigEntity = RuleConfigEntity().apply {
        ruleid = alert.ruleid.toString()
        classname = alert.classname
        methodname = alert.methodname
        msg = alert.msg
        title = alert.title
        callbackFlag = alert.callbackFlag
        result = alert.result
        ruleaction = alert.ruleaction
        threatDateAndTime = alert.threatDateAndTime
        threatDetectedFlag = alert.threatDetectedFlag
        mobileSessionID = alert.mobileSessionID
        defaultValue = alert.defaultValue
        shortdescription = alert.shortdescription
        recommendation = alert.recommendation
        redirecturl = alert.redirecturl
    }

    companion object {
        /**
         * Created eagerly with the companion; the private constructor keeps it the only instance.
         */
        private val mapper = RuleMapper()

        fun getInstance(): RuleMapper = mapper
    }
}
