/*
 * Forwards y.a.x to AppLogger.logError with the same three arguments.
 */
package ai.syrovio.app.security.common.helper

/** The app's name for the SDK's error log: y.a.x(tag, msg, e). */
class y {
    companion object a {
        fun x(tag: String, msg: String, e: Throwable) = AppLogger.logError(tag, msg, e)
    }
}
