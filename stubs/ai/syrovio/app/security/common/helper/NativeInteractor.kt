// Stands in for the app-protection SDK's native library (its JNI entry points): it holds no keys or texts; the checks read /proc.
package ai.syrovio.app.security.common.helper

import android.content.Context
import android.os.Debug
import java.io.File

object NativeInteractor {
    private val hookMarks = listOf("frida", "gum-js", "gadget")

    /** The attestation result the native side expects: none is held here. */
    fun expectedAttestation(): String = ""

    /** The method the debugger check calls on the activity: none is held here. */
    fun debuggerMethodName(): String = ""

    /** The key deviceId is derived with: none is held here. */
    fun deviceIdKey(): String = ""

    /** Names of the alert texts: none are held here. */
    fun l1(): String = ""

    fun P0(): String = ""

    /** True when a debugger or tracer is attached to this process. */
    fun checkDebugger(context: Context, target: String): Boolean =
        Debug.isDebuggerConnected() || status("TracerPid").let { it != null && it != "0" }

    /** The mapped regions that name a hooking library, or "failed" when there are none. */
    fun emptyMapsResult(): String =
        read("/proc/self/maps").lines().filter { line -> hookMarks.any { line.contains(it, true) } }
            .joinToString(";").ifEmpty { "failed" }

    /** "G" when no thread of this process is a hooking script's; else those threads' names. */
    fun scriptResult(): String =
        (File("/proc/self/task").listFiles() ?: emptyArray()).map { read("${it.path}/comm").trim() }
            .filter { name -> hookMarks.any { name.contains(it, true) } }.joinToString(";").ifEmpty { "G" }

    private fun status(key: String): String? =
        read("/proc/self/status").lines().firstOrNull { it.startsWith("$key:") }?.substringAfter(':')?.trim()

    private fun read(path: String): String = try { File(path).readText() } catch (e: Exception) { "" }
}
