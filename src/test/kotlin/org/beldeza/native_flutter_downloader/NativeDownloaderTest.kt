/*
 * A Robolectric test drives NativeDownloaderPlugin through a real FlutterEngine and plays the Dart
 * side itself. It opens a MethodChannel with the plugin's channel name on the executor's Dart
 * side, invokes "download", and collects every "notifyProgress" call the plugin makes back. It
 * checks that one request was queued with DownloadManager and nothing was reported yet. It then
 * advances the main looper by the timeout and polls until the timeout report and the request's
 * removal have both happened.
 */
package org.beldeza.native_flutter_downloader

import android.app.DownloadManager
import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A download that does not finish within 15 s is reported failed to Dart and removed. */
@RunWith(RobolectricTestRunner::class)
class NativeDownloaderTest {
    @Test
    fun unfinishedDownloadTimesOut() {
        val app = RuntimeEnvironment.getApplication()
        val engine = FlutterEngine(app)
        engine.plugins.add(NativeDownloaderPlugin())
        // Because this channel sits on the Dart side, its invokeMethod reaches the plugin's
        // handler, and calls the plugin makes on its own channel land in the handler set below.
        val dart = MethodChannel(engine.dartExecutor.dartSide, "native_flutter_downloader")
        val reports = ArrayList<Any?>()
        dart.setMethodCallHandler { call, _ -> if (call.method == "notifyProgress") reports += call.arguments }
        var downloadId: Any? = null
        // The plugin's answer arrives through the success callback. The final assert compares this
        // id with the one in the timeout report, so the plugin must report the same value it
        // returned here.
        dart.invokeMethod("download", mapOf("url" to "http://127.0.0.1/statement.pdf"), object : MethodChannel.Result {
            override fun success(result: Any?) { downloadId = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        // requestCount is the shadow's count of queued requests: 1 here shows the plugin queued
        // one before answering, and 0 at the end shows it was removed.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertTrue(reports.isEmpty())

        val mainLooper = shadowOf(Looper.getMainLooper())
        // Moves the main looper's clock ahead by exactly the timeout and runs what falls due in
        // that span.
        mainLooper.idleFor(Duration.ofSeconds(15))
        // The monitor runs on a background thread: wait (at most 5 s) for its report and removal.
        val deadline = System.currentTimeMillis() + 5000
        // The loop waits for both the report and the removal, because either can come first.
        // idle() runs anything posted back to the main thread meanwhile. If the deadline passes,
        // the loop ends and the asserts below fail.
        while ((reports.isEmpty() || downloads.requestCount > 0) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            mainLooper.idle()
        }

        // Exactly one report must arrive: any earlier progress report, or a second one, makes the
        // list differ.
        assertEquals(
            listOf(mapOf("downloadId" to downloadId, "progress" to 0, "status" to 4, "reason" to "Download timed out")),
            reports
        )
        assertEquals(0, downloads.requestCount)
    }
}
