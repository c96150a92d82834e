/*
 * Starts a netstat -a process and returns it without waiting.
 */
package ai.syrovio.app.security.main.scan

class NetstatExecTask {
    suspend fun run(): Process = Runtime.getRuntime().exec("netstat -a")
}
