/*
 * Holds the batch's alerts in four copy-on-write lists, one per early lifecycle stage, handed out
 * live so callers fill them directly. A rule-id lookup searches these four, then AppHolder's stop
 * and destroy lists, and returns the first match. clear empties the four lists and the filter
 * status but leaves alertPending and AppHolder's lists untouched.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert
import java.util.concurrent.CopyOnWriteArrayList

/** The batch's alerts sorted by lifecycle stage (stop and destroy stand in AppHolder). */
object ScanFunctionRegistry {
    /**
     * Copy-on-write lists let alertForRule's concatenation iterate a snapshot while other threads
     * add alerts.
     */
    private val onCreate = CopyOnWriteArrayList<ScanAlert>()
    private val onStart = CopyOnWriteArrayList<ScanAlert>()
    private val onResume = CopyOnWriteArrayList<ScanAlert>()
    private val onPause = CopyOnWriteArrayList<ScanAlert>()
    @Volatile private var lifecycleFilterStatus = ""
    @Volatile private var alertPending = false

    fun onCreateFunctionList(): MutableList<ScanAlert> = onCreate
    fun onStartFunctionList(): MutableList<ScanAlert> = onStart
    fun onResumeFunctionList(): MutableList<ScanAlert> = onResume
    fun onPauseFunctionList(): MutableList<ScanAlert> = onPause

    fun setLifecycleFilterStatus(status: String) {
        lifecycleFilterStatus = status
    }

    fun lifecycleFilterStatus(): String = lifecycleFilterStatus

    /** Whether an alert waits to be shown. */
    fun setAlertPending(pending: Boolean) {
        alertPending = pending
    }

    /** The batch's alert for a rule id, from any stage. */
    fun alertForRule(ruleId: Int): ScanAlert? =
        (onCreate + onStart + onResume + onPause + AppHolder.onStopFunctionList() + AppHolder.onDestroyFunctionList())
            .firstOrNull { it.ruleid == ruleId }

    /**
     * The id is matched against ruleid, exactly as in alertForRule.
     */
    fun alertById(id: Int): ScanAlert? = alertForRule(id)

    fun clear() {
        listOf(onCreate, onStart, onResume, onPause).forEach { it.clear() }
        lifecycleFilterStatus = ""
    }
}
