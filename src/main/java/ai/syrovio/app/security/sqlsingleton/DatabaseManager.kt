/*
 * Owns the Room database behind the rule DAO and clears rows left by other sessions. getInstance
 * builds a manager, and with it a new Room database, whenever the context from AppHolder is not
 * the same object as the one the cached manager holds. Otherwise every caller shares the cached
 * manager.
 */
package ai.syrovio.app.security.sqlsingleton

import ai.syrovio.app.security.common.helper.SharedPreferenceHelper
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.shouldnotobfuscated.database_v2.RuleConfigDB_v2
import ai.syrovio.app.security.shouldnotobfuscated.database_v2.RuleConfigDao
import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Opens the SDK's rule database for the bound app. Its calls must run off the main thread. */
class DatabaseManager private constructor(private val context: Context) {
    /**
     * Built when the manager is created; Room opens the file only at the first query.
     */
    private val ruleConfigDB = Room.databaseBuilder(context, RuleConfigDB_v2::class.java, "RuleConfigDB_v2").build()

    fun ruleConfigDao(): RuleConfigDao = ruleConfigDB.RuleConfigDAO_v2()

    /** Drops the alerts saved in earlier sessions; the rules (no session) stay. */
    suspend fun refresh() = withContext(Dispatchers.IO) {
        // The double bang throws if SharedPreferenceHelper has no instance yet, so the preferences
        // must be set up before refresh runs.
        val session = SharedPreferenceHelper.getInstance()!!.getSessionId()
        for (row in ruleConfigDao().getAllRuleConfig()) {
            // Example: with current session "s2", rows with session "s1" are deleted, while rows
            // with "s2", an empty id or null stay.
            if (!row.mobileSessionID.isNullOrEmpty() && row.mobileSessionID != session) {
                ruleConfigDao().deleteAllDataFromDatabase(row.ruleid, row.mobileSessionID)
            }
        }
    }

    companion object {
        private var manager: DatabaseManager? = null

        @Synchronized
        fun getInstance(): DatabaseManager {
            val context = AppHolder.getContext()
            // The triple-equals test compares identity, so any different Context object, even for
            // the same app, replaces the manager and opens a new database.
            if (manager?.context !== context) manager = DatabaseManager(context)
            return manager!!
        }
    }
}
