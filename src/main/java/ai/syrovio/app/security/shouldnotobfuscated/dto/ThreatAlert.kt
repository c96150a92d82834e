package ai.syrovio.app.security.shouldnotobfuscated.dto

/** What the app's listener and the alert dialog get for one threat (or refusal). */
class ThreatAlert(
    val vulnerabilityCode: Int?,
    val vulnerabilityTitle: String?,
    val vulnerabilityInfo: String?,
    val vulnerabilityMessage: String?,
    val vulnerabilityActionRequired: String?,
    val vulnerabilityShortDescription: String?,
    val vulnerabilityRecommendation: String?,
    val vulnerabilityRedirectUrl: String?
)
