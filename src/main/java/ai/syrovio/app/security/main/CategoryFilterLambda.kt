/*
 * Sorts rule configurations into per-lifecycle scan lists, then starts the pre-filter stage.
 * execute walks the rules once. It converts each rule with RuleMapper into a ScanAlert and appends
 * it to the list chosen by its callback flag: flags 0 to 3 go to ScanFunctionRegistry lists and
 * flags 4 and 5 go to AppHolder lists. It then launches a database refresh without waiting for it,
 * marks the lifecycle filter status DONE and calls AppHolder.startScanPreFilterProcess. An
 * exception in these steps is logged and swallowed.
 */
package ai.syrovio.app.security.main

import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.main.scan.RuleMapper
import ai.syrovio.app.security.main.scan.ScanFunctionRegistry
import ai.syrovio.app.security.shouldnotobfuscated.database_v2.RuleConfigEntity
import ai.syrovio.app.security.sqlsingleton.DatabaseManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CategoryFilterLambda(
    private val rules: List<RuleConfigEntity>, private val holder: AppHolder
) {

    suspend fun execute() {
        try {
            // Sort each rule into the lifecycle list selected by its callback flag
            for (rule in rules) {
                // A null callbackFlag makes !! throw and aborts the loop. Rules already added stay
                // in their lists, later rules are skipped, and the status and pre-filter steps
                // below never run. A flag outside 0 to 5 matches no branch, so that rule is
                // dropped without a log.
                when (rule.callbackFlag!!.toInt()) {
                    0 -> {
                        ScanFunctionRegistry.onCreateFunctionList().add(RuleMapper.getInstance().toScanAlert(rule))
                    }

                    1 -> {
                        ScanFunctionRegistry.onStartFunctionList().add(RuleMapper.getInstance().toScanAlert(rule))
                    }

                    2 -> {
                        ScanFunctionRegistry.onResumeFunctionList().add(RuleMapper.getInstance().toScanAlert(rule))
                    }

                    3 -> {
                        ScanFunctionRegistry.onPauseFunctionList().add(RuleMapper.getInstance().toScanAlert(rule))
                    }

                    4 -> AppHolder.onStopFunctionList().add(RuleMapper.getInstance().toScanAlert(rule))

                    5 -> AppHolder.onDestroyFunctionList().add(RuleMapper.getInstance().toScanAlert(rule))
                }
            }
            // The refresh runs in GlobalScope, so execute does not wait for it. Its errors are
            // logged inside the coroutine and never reach the outer catch.
            GlobalScope.launch {
                try {
                    DatabaseManager.getInstance().refresh()
                } catch (e: Exception) {
                    AppLogger.logError(
                        AppHolder.getTag(holder), e.toString(), e
                    )
                }
            }
            // The status is set and the pre-filter process starts while the refresh above may
            // still be running.
            ScanFunctionRegistry.setLifecycleFilterStatus("DONE")
            AppHolder.startScanPreFilterProcess(holder)
            AppLogger.logInfo(
                AppHolder.getTag(holder),
                "===========>>>>>>>>>>>::Calling startScanPreFilterProcess from passForLifecycleBasedCategoryFilter"
            )
        } catch (e: Exception) {
            AppLogger.logError(
                AppHolder.getTag(holder),
                ">>>>>>>>>>>> passForLifecycleBasedCategoryFilter Error: $e", e
            )
        }
    }
}
