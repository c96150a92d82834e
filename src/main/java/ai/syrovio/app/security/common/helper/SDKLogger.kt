package ai.syrovio.app.security.common.helper

/** The scan files' name for AppLogger. */
typealias SDKLogger = AppLogger
