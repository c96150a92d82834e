/*
 * Loads and runs the dex method for one entry of the on-resume list, picked by position, that
 * CategoryFilterLambda fills from rules with flag 2.
 */
package ai.syrovio.app.security.main

import ai.syrovio.app.security.common.helper.ContextHolder
import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.main.scan.ScanFunctionRegistry

class ResumeExecuteLambda(
    private val index: Int,
    private val holder: AppHolder
) {
    suspend fun execute() {
        try {
            val listOfResumeExecution = ScanFunctionRegistry.onResumeFunctionList()
            // index must fall within the list as it is now. For example, index 3 on a two-entry
            // list throws IndexOutOfBoundsException, which is caught and logged.
            val alert = listOfResumeExecution[index]
            ContextHolder.loadMethodFromDex(alert, holder.getContext().applicationContext!!)
        } catch (e: java.lang.Exception) {
            AppLogger.logError(
                AppHolder.getTag(holder),
                ">>>>>>>>>>>> onResumeExecuteFunctionList: Error: $e", e
            )
        }
    }
}
