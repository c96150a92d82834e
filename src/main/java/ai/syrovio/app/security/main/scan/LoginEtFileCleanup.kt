/*
 * Waits one second, then deletes the login et file if it exists. The log line is written whatever
 * the outcome of the existence check, and errors are logged, not thrown.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.AppLogger
import kotlinx.coroutines.delay
import java.io.File

/**
 * Deletes the login et file after a 1 s delay.
 */
internal class LoginEtFileCleanup(private val loginEtFile: File) {
    suspend fun run() {
        try {
            delay(1000)
            if (loginEtFile.exists()) {
                loginEtFile.delete()
            }
            AppLogger.info(ScanCore.tag(), "login et file deleted")
        } catch (e: Exception) {
            AppLogger.error(ScanCore.tag(), e.toString())
        }
    }
}
