/*
 * Gives the SDK a single preferences object, built from AppHolder's bound application and stored
 * in the private syrovio_sdk file. newSession writes a fresh UUID that getSessionId and
 * getMobileSessionId read back.
 */
package ai.syrovio.app.security.common.helper

import ai.syrovio.app.security.main.AppHolder
import android.content.Context
import java.util.UUID

/** The SDK's stored settings: the affirmation switch from the backend and the scan session. */
class SharedPreferenceHelper private constructor(private val context: Context) {
    private val prefs = context.getSharedPreferences("syrovio_sdk", Context.MODE_PRIVATE)

    /**
     * A value that was never set reads false, and assigning null stores false, so only true is
     * kept as true.
     */
    var isAffirmationEnabled: Boolean?
        get() = prefs.getBoolean(KEY_AFFIRMATION, false)
        set(value) = prefs.edit().putBoolean(KEY_AFFIRMATION, value == true).apply()

    /** Each start of the SDK is a new session; alerts are saved under its id. */
    fun newSession(): String = UUID.randomUUID().toString().also { prefs.edit().putString(KEY_SESSION, it).apply() }

    /**
     * Creates and stores a session when none exists yet, so the result is never null.
     */
    fun getSessionId(): String = prefs.getString(KEY_SESSION, null) ?: newSession()

    fun getMobileSessionId(): String = getSessionId()

    /** The flag an alert row carries once its threat was detected. */
    fun getThreatDetectedFlag(): String = "1"

    companion object {
        private const val KEY_AFFIRMATION = "affirmation"
        private const val KEY_SESSION = "session"
        private var helper: SharedPreferenceHelper? = null

        /** Null until the app is bound (g.c.l0). */
        @Synchronized
        fun getInstance(): SharedPreferenceHelper? {
            val context = AppHolder.appContextOrNull() ?: return null
            // Compared by identity, so a newly bound application gets a new helper on its own
            // context.
            if (helper?.context !== context) helper = SharedPreferenceHelper(context)
            return helper
        }

        /**
         * The JvmName makes Java callers see this getter as instance().
         */
        val instance: SharedPreferenceHelper?
            @JvmName("instance") get() = getInstance()
    }
}
