/*
 * Reads one line from the reader; null means end of stream.
 */
package ai.syrovio.app.security.main.scan

import java.io.BufferedReader

class ReadLineTask(private val reader: BufferedReader) {
    suspend fun run(): String? = reader.readLine()
}
