/*
 * Builds each backend URL on every read, so a changed syrovio.backend.url property takes effect at
 * the next call.
 */
package ai.syrovio.app.security.common.helper

/**
 * The backend's endpoints. Their base is the setting syrovio.backend.url (a Java system property),
 * this machine when unset.
 */
object AppEndPoints {
    /**
     * The base must end in a slash, because each path is appended to it as is.
     */
    val BASE_URL: String get() = System.getProperty("syrovio.backend.url") ?: "http://127.0.0.1:8090/"
    val API_JTOKEN: String get() = BASE_URL + "sdk/jtoken"
    val API_RULES: String get() = BASE_URL + "sdk/rules"
    val API_ALERT: String get() = BASE_URL + "sdk/alert"
}
