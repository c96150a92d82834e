/*
 * Closes the wrapped reader from a suspend function; the call blocks.
 */
package ai.syrovio.app.security.main.scan

import java.io.BufferedReader

class CloseReaderTask(private val reader: BufferedReader) {
    suspend fun run() = reader.close()
}
