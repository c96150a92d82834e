/*
 * Keeps one process-wide Context and hands alert execution to ScanCore.
 */
package ai.syrovio.app.security.common.helper

import ai.syrovio.app.security.main.scan.ScanCore
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert
import android.content.Context

object ContextHolder {
    @Volatile
    private var context: Context? = null

    fun initialize(context: Context) {
        // Holds the application context when there is one, so an activity passed in is not kept
        // alive.
        this.context = context.applicationContext ?: context
    }

    /**
     * Null until initialize has run.
     */
    fun currentContext(): Context? = context

    /** Runs the scan unit the alert's rule names (its classname), from the app's own code. */
    suspend fun loadMethodFromDex(alert: ScanAlert, context: Context) = ScanCore.execute(alert, context)
}
