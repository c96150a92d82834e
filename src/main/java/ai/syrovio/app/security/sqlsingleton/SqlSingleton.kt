/*
 * A single shared query helper, created eagerly. Each call goes through
 * DatabaseManager.getInstance(), so it queries the database of the current app context rather than
 * one fixed at creation.
 */
package ai.syrovio.app.security.sqlsingleton

import ai.syrovio.app.security.shouldnotobfuscated.database_v2.RuleConfigEntity

/** The rule queries the scans make. */
class SqlSingleton private constructor() {

    /** The stored rules whose default value names that screen, e.g. "next Screen". */
    fun getNextActivityRules(screen: String): List<RuleConfigEntity> =
        DatabaseManager.getInstance().ruleConfigDao().getDefaultRules(screen)

    companion object {
        private val sql = SqlSingleton()

        fun getInstance(): SqlSingleton = sql
    }
}
