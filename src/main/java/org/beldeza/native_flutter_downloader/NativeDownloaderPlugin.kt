/*
 * A Flutter plugin that bridges one method channel to Android's DownloadManager.
 * onAttachedToEngine creates the manager, the channel and the completion receiver, and
 * onDetachedFromEngine undoes all three and cancels every monitor. The monitors map is the shared
 * state: download adds an entry, and whichever of the completion receiver or the finished monitor
 * coroutine removes it first is the one that acts. The BooleanRef paired with each job lets a
 * completion broadcast that arrives after the monitor has already reported stay silent.
 */
package org.beldeza.native_flutter_downloader

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.core.content.ContextCompat
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * Dart's "download" {url} enqueues the file with DownloadManager and answers its id. Each download
 * is watched by a DownloadTimeoutMonitor; when DownloadManager reports the download complete first,
 * the monitor is cancelled and Dart hears "notifyProgress" with the outcome.
 */
class NativeDownloaderPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Assigned in onAttachedToEngine; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var channel: MethodChannel
    private lateinit var context: Context
    private lateinit var downloadManager: DownloadManager
    /** Each download's monitor, and whether it has already reported the download timed out. */
    private val monitors = ConcurrentHashMap<Long, Pair<Job, Ref.BooleanRef>>()

    /**
     * Registered without a handler, so onReceive runs on the main thread, the same thread the
     * channel's method calls use.
     */
    private val completionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // Using remove rather than get claims the entry atomically, so the receiver and the
            // monitor coroutine can never both act on one id. An id that is not in the map, or was
            // already removed, ends here.
            val (monitor, timedOut) = monitors.remove(downloadId) ?: return
            // The monitor has reported a timeout but has not yet dropped its entry. Reporting
            // again would send Dart a second status for the same id.
            if (timedOut.element) return
            // Stops the monitor so it cannot later report a timeout for a download that has
            // finished.
            monitor.cancel()
            // The broadcast also fires for failed downloads, so the status column decides the
            // outcome. use closes the cursor, and an empty cursor counts as failed. For example,
            // STATUS_SUCCESSFUL gives progress 100 and status 3, while STATUS_FAILED or a missing
            // row gives 0 and 4.
            val successful = downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use {
                it.moveToFirst() &&
                    it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
            }
            // Status 3 is complete and 4 failed, the code DownloadTimeoutMonitor reports.
            channel.invokeMethod(
                "notifyProgress",
                mapOf(
                    "downloadId" to downloadId,
                    "progress" to if (successful) 100 else 0,
                    "status" to if (successful) 3 else 4
                )
            )
        }
    }

    /**
     * Works from the application context so the receiver is not tied to an activity. The receiver
     * is registered last because onReceive reads both downloadManager and channel, which must
     * already exist.
     */
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        channel = MethodChannel(binding.binaryMessenger, "native_flutter_downloader")
        // From this point, Dart calls reach onMethodCall.
        channel.setMethodCallHandler(this)
        ContextCompat.registerReceiver(
            context,
            completionReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * The handler and receiver are removed first, so no new download or completion arrives while
     * the monitors are being cancelled and cleared.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        context.unregisterReceiver(completionReceiver)
        // Cancellation is cooperative. If a job still reaches its own monitors.remove, removing a
        // key from the cleared map does nothing.
        monitors.values.forEach { it.first.cancel() }
        monitors.clear()
    }

    /**
     * The reply is the download id, sent as soon as enqueue returns and long before the file
     * finishes; the outcome comes later as notifyProgress. A missing url throws at !!.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "download" -> result.success(download(call.argument<String>("url")!!))
            else -> result.notImplemented()
        }
    }

    /**
     * Runs on the main thread, like the receiver, so a completion broadcast cannot be handled
     * before the map entry below is stored.
     */
    private fun download(url: String): Long {
        val downloadId = downloadManager.enqueue(
            DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        )
        // A single mutable flag object shared by reference between the monitor and this plugin's
        // receiver.
        val timedOut = Ref.BooleanRef()
        // A fresh scope per download, not tied to the plugin's lifetime. The job stops only by
        // finishing, or through cancel from the receiver or from onDetachedFromEngine.
        monitors[downloadId] = CoroutineScope(Dispatchers.IO).launch {
            DownloadTimeoutMonitor(this, timedOut, downloadManager, downloadId, this@NativeDownloaderPlugin).run()
            // Once run returns, the monitor drops its own entry. A later completion broadcast then
            // finds nothing and stays silent.
            monitors.remove(downloadId)
        } to timedOut
        return downloadId
    }
}
