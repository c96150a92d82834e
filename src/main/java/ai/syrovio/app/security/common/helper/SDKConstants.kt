/*
 * Holds the action string that rules are compared against.
 */
package ai.syrovio.app.security.common.helper

object SDKConstants {
    /** Rule action of a threat that is only recorded, and shown on the next screen. */
    const val THREAT_ACTION = "THREAT"
}
