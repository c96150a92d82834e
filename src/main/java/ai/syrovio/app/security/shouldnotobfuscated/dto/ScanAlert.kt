package ai.syrovio.app.security.shouldnotobfuscated.dto

/**
 * One rule of the batch as the scans use it (RuleMapper makes it from a RuleConfigEntity). The
 * session fields and result are filled in when the alert is raised.
 */
class ScanAlert(
    val ruleid: Int,
    val classname: String?,
    val methodname: String?,
    val msg: String?,
    val title: String?,
    val callbackFlag: String?,
    var result: String?,
    val ruleaction: String?,
    var threatDateAndTime: String?,
    var threatDetectedFlag: String?,
    var mobileSessionID: String?,
    val defaultValue: String?,
    val shortdescription: String?,
    val recommendation: String?,
    val redirecturl: String?
)
