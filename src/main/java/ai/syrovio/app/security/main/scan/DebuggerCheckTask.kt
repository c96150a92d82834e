/*
 * Runs a debugger check for the target: it invokes a method by reflection on the current activity,
 * using a name supplied by NativeInteractor, and then calls the native check with the app context.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.common.helper.ContextHolder
import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.common.helper.ReflectionHelper
import ai.syrovio.app.security.main.AppHolder

class DebuggerCheckTask(private val target: String) {
    suspend fun run() {
        try {
            // ContextHolder is set only when it is empty, so later runs keep the first context.
            if (ContextHolder.currentContext() == null) {
                ContextHolder.initialize(AppHolder.state.appContext())
            }
            val method = NativeInteractor.debuggerMethodName()
            ReflectionHelper.invokeMethod(
                method,
                arrayOf(AppHolder.state.currentActivity()!!, target),
                AppHolder.state.currentActivity()!!
            )
            NativeInteractor.checkDebugger(AppHolder.state.appContext(),target)
        } catch (e: Exception) {
            AppLogger.error("TAG", ">>>>>>>>>>>> isDebugger: Error: $e", e)

        }
    }
}
