/*
 * One Robolectric test turns system properties into a launch. start.mobile picks the number the
 * Host is made for, and every start.extra.* property becomes a string extra. start.data and
 * start.action set the intent's data and action, and start.seconds sets how long the device runs.
 * The companion's class hooks start the servers Host shares before the test and stop both after
 * it. show then reports on whatever activity is on top when the run ends and writes the screen to
 * a PNG.
 */
package start

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.widget.TextView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The program's start (README, "Start"; run by `mvn -Pstart verify` only): Robolectric is the app's host. The
 * stand-in servers run on 127.0.0.1, the manifest's Application is created, its launcher activity is started with
 * the launch extras on a phone with one SIM and a network, the main looper runs for start.seconds, then the screen
 * is printed and drawn to target/start.png. Host does the host's part; all else is the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    companion object {
        /** Before Robolectric creates the Application: the servers run and the settings point at them. */
        @BeforeClass
        @JvmStatic
        fun servers() = Host.servers()

        /**
         * Stops the two servers held by Host's companion; every Host made in this JVM shares them.
         */
        @AfterClass
        @JvmStatic
        fun stop() {
            Host.switch.stop()
            Host.backend.stop()
        }
    }

    @Test
    fun start() {
        val host = Host(System.getProperty("start.mobile", "9876543210"))
        // For example, -Dstart.extra.appId=x becomes the extra appId=x. With no such property the
        // map is empty and is still passed, so Host.start's default mobile and appId extras are
        // not sent.
        val extras = System.getProperties().stringPropertyNames().filter { it.startsWith("start.extra.") }
            .associate { it.removePrefix("start.extra.") to System.getProperty(it) }
        host.start(extras, System.getProperty("start.data")?.let(Uri::parse), System.getProperty("start.action"))
        // Runs for that many seconds of wall time, or less if every activity finishes, since
        // Host.run stops once its stack is empty.
        host.run(System.getProperty("start.seconds", "10").toDouble())
        show(host)
    }

    /** Prints the activity, the navigation destination and the visible texts, and draws the window to target/start.png. */
    private fun show(host: Host) {
        // A null activity means the stack emptied; then nothing is printed or drawn and no PNG is
        // written.
        val activity = host.activity ?: return println("activity: none (the app has ended)")
        println("activity: ${activity.javaClass.name}")
        // Prints the destination's label, then in brackets its resource entry name from
        // Host.destination.
        host.navHost?.navController?.currentDestination?.let { println("destination: ${it.label ?: ""} (${host.destination})") }
        val decor = activity.window.decorView
        println("texts:")
        host.views(decor).forEach { if (it is TextView) text(it) }
        // Only dialogs still showing are kept; the filter drops any shown earlier and dismissed
        // since.
        val dialogs = ShadowDialog.getShownDialogs().filter(Dialog::isShowing)
        for (dialog in dialogs) {
            println("dialog:")
            host.views(dialog.window!!.decorView).forEach { if (it is TextView) text(it) }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }

        // The bitmap takes the decor's laid-out size. The @Config qualifiers give a 720 x 1280 px
        // screen: 360 x 640 dp at xhdpi's factor of 2. A decor of zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for (dialog in dialogs) {
            val view = dialog.window!!.decorView
            // Each dialog first dims everything drawn so far with black at alpha 0x99 (about 60%),
            // then is drawn centred. For example, a 600 px wide dialog on a 720 px screen starts
            // at x = 60.
            canvas.drawColor(0x99000000.toInt())
            // save and restore keep each dialog's translation from carrying over to the next one.
            canvas.save()
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val png = File("target/start.png")
        // Quality 100 has no effect on PNG, which is lossless. target/ is relative to the working
        // directory and must already exist, or the stream cannot be opened.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${png.absolutePath}")
    }

    private fun text(view: TextView) {
        // Falls back to the hint only when the text is null or blank, so empty fields still show
        // what they ask for. When both are blank, nothing is printed.
        val text = view.text?.takeIf { it.isNotBlank() } ?: view.hint?.takeIf { it.isNotBlank() }
        if (text != null) println("  ${text.toString().trim().replace('\n', ' ')}")
    }
}
