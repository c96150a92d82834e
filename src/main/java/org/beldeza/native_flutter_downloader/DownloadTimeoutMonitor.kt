/*
 * Waits a fixed time, then, unless the coroutine scope was cancelled in the meantime, sets the
 * shared timedOut flag, sends notifyProgress over the plugin's channel on the main thread and
 * removes the download from DownloadManager.
 */
package org.beldeza.native_flutter_downloader

import android.app.DownloadManager
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

private const val DOWNLOAD_TIMEOUT_MS = 15000L

internal class DownloadTimeoutMonitor(
    private val scope: CoroutineScope,
    private val timedOut: Ref.BooleanRef,
    private val downloadManager: DownloadManager,
    private val downloadId: Long?,
    private val plugin: NativeDownloaderPlugin
) {
    suspend fun run() {
        // SystemClock.sleep blocks the current thread for 15 seconds rather than suspending.
        SystemClock.sleep(DOWNLOAD_TIMEOUT_MS)
        if (!scope.isActive) return

        // The caller holding the same BooleanRef can read this to tell a timeout occurred.
        timedOut.element = true

        // Report the timeout to the Dart side as a failed download
        withContext(Dispatchers.Main) {
            plugin.channel.invokeMethod(
                "notifyProgress",
                mapOf(
                    "downloadId" to downloadId,
                    "progress" to 0,
                    "status" to 4,
                    "reason" to "Download timed out"
                )
            )
        }

        // A null downloadId throws NullPointerException here, after the notification was already
        // sent.
        downloadManager.remove(downloadId!!)
    }
}
