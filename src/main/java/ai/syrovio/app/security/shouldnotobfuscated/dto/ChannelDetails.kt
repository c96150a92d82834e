package ai.syrovio.app.security.shouldnotobfuscated.dto

/** The backend's answer to a licensed start: the session token and what the scans compare against. */
class ChannelDetails(
    val jToken: String?,
    val attestationResInfo: String?,
    val affirmationEnabled: Boolean?
)
