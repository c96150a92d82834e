/*
 * Blocks until the process ends and returns its exit code.
 */
package ai.syrovio.app.security.main.scan

class ProcessWaitTask(private val process: Process) {
    suspend fun run(): Int = process.waitFor()
}
