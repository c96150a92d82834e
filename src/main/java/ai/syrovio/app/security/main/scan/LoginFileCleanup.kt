/*
 * Waits one second, then deletes the login file and the login et file, each only if it exists, and
 * logs one message. Because the delay is inside the try, a cancellation during the wait is caught
 * and logged.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.AppLogger
import kotlinx.coroutines.delay
import java.io.File

/** Login file cleanup (runs after a 1 s delay). */
internal class LoginFileCleanup(
    private val loginFile: File,
    private val loginEtFile: File,
) {
    suspend fun run() {
        try {
            delay(1000)
            if (loginFile.exists()) {
                loginFile.delete()
            }
            if (loginEtFile.exists()) {
                loginEtFile.delete()
            }
            AppLogger.info(ScanCore.tag(), "login file deleted")
        } catch (e: Exception) {
            AppLogger.error(ScanCore.tag(), e.toString())
        }
    }
}
