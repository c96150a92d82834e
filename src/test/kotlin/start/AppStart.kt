package start

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowToast
import syrovioserver.SyrovioServer
import upiswitch.UpiSwitch
import java.io.File
import java.time.Duration

/**
 * The program's start (README, "Start"; run by `mvn -Pstart verify` only): Robolectric is the app's host. The
 * stand-in servers run on 127.0.0.1, the manifest's Application is created, its launcher activity is started with
 * the launch extras on a phone with one SIM and a network, the main looper runs for start.seconds, then the screen
 * is printed and drawn to target/start.png. The host starts the activities the app asks for, ends those that finish
 * (handing back their results) and carries the SMS the device sends to the switch; all else is the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    companion object {
        private const val SIM = 1
        private lateinit var switch: UpiSwitch
        private lateinit var backend: SyrovioServer

        /** Before Robolectric creates the Application: the servers run and the settings point at them. */
        @BeforeClass
        @JvmStatic
        fun servers() {
            switch = UpiSwitch.start(0)
            backend = SyrovioServer()
            System.setProperty("upi.switch.url", switch.url)
            System.setProperty("upi.switch.publicKey", switch.publicKeyBase64)
            System.setProperty("syrovio.backend.url", backend.url)
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            switch.stop()
            backend.stop()
        }
    }

    private class Running(val controller: ActivityController<out Activity>, val request: IntentForResult) {
        val activity: Activity get() = controller.get()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val number = "+91" + System.getProperty("start.mobile", "9876543210")
    private val stack = ArrayList<Running>()

    @Test
    fun start() {
        phone()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no LAUNCHER activity")
        System.getProperty("start.action")?.let { launch.action = it }
        System.getProperty("start.data")?.let { launch.data = Uri.parse(it) }
        for (name in System.getProperties().stringPropertyNames().filter { it.startsWith("start.extra.") }) {
            launch.putExtra(name.removePrefix("start.extra."), System.getProperty(name))
        }
        launch(IntentForResult(launch, -1))
        val end = System.currentTimeMillis() + 1000 * System.getProperty("start.seconds", "10").toLong()
        while (stack.isNotEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            carrySms()
            while (true) launch(shadowOf(stack.lastOrNull()?.activity ?: break).nextStartedActivityForResult ?: break)
            endFinished()
            Thread.sleep(50)
        }
        show()
    }

    /** One SIM with the phone number, the permissions the SDK asks for granted, a network with internet. */
    private fun phone() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS)
        val subscriptions = app.getSystemService(SubscriptionManager::class.java)
        shadowOf(subscriptions).setActiveSubscriptionInfos(
            ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(SIM).setSimSlotIndex(0)
                .setNumber(number).setDisplayName("SIM 1").setCarrierName("Carrier").setCountryIso("in").buildSubscriptionInfo()
        )
        shadowOf(subscriptions).setPhoneNumber(SIM, number)
        ShadowSubscriptionManager.setDefaultSubscriptionId(SIM)
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(SIM)
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        telephony.setSimState(TelephonyManager.SIM_STATE_READY)
        telephony.setLine1Number(number)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /** The network's part: an SMS the device sent reaches the switch, and its sent and delivered reports come back. */
    private fun carrySms() {
        val sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SIM))
        val sent = sms.lastSentTextMessageParams ?: return
        sms.clearLastSentTextMessageParams()
        println("SMS to ${sent.destinationAddress} handed to the switch: ${switch.deliverSms(number, sent.text)}")
        for (report in listOfNotNull(sent.sentIntent, sent.deliveryIntent)) {
            app.sendOrderedBroadcast(shadowOf(report).savedIntent, null, null, null, Activity.RESULT_OK, null, null)
        }
    }

    /** Starts an activity of the app (the one below pauses, then stops); an intent for another app is only noted. */
    private fun launch(started: IntentForResult) {
        val info = app.packageManager.resolveActivity(started.intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            println("left to the system (no activity of the app): ${started.intent}")
            return
        }
        val below = stack.lastOrNull()?.controller?.pause()
        val intent = Intent(started.intent).setClassName(app.packageName, info.name)
        stack += Running(Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), intent).setup(), started)
        below?.saveInstanceState(Bundle())?.stop()
    }

    /** Ends the activities that finished; when the top one did, the one below gets its result and resumes. */
    private fun endFinished() {
        for (done in stack.filter { it.activity.isFinishing }) {
            val top = done === stack.last()
            stack.remove(done)
            if (top) done.controller.pause().stop().destroy() else done.controller.destroy()
            val below = stack.lastOrNull() ?: break
            if (top) {
                if (done.request.requestCode >= 0) {
                    val result = shadowOf(done.activity)
                    shadowOf(below.activity).receiveResult(done.request.intent, result.resultCode, result.resultIntent)
                }
                below.controller.restart().resume()
            }
        }
    }

    /** Prints the activity, the navigation destination and the visible texts, and draws the window to target/start.png. */
    private fun show() {
        val running = stack.lastOrNull() ?: return println("activity: none (the app has ended)")
        val activity = running.activity
        println("activity: ${activity.javaClass.name}")
        (activity as? FragmentActivity)?.let { navHost(it.supportFragmentManager) }?.navController?.currentDestination?.let {
            println("destination: ${it.label ?: ""} (${runCatching { activity.resources.getResourceEntryName(it.id) }.getOrDefault("${it.id}")})")
        }
        val decor = activity.window.decorView
        println("texts:")
        texts(decor)
        val dialogs = ShadowDialog.getShownDialogs().filter(Dialog::isShowing)
        for (dialog in dialogs) {
            println("dialog:")
            texts(dialog.window!!.decorView)
        }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }

        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for (dialog in dialogs) {
            val view = dialog.window!!.decorView
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${png.absolutePath}")
    }

    private fun navHost(fragments: FragmentManager): NavHostFragment? =
        fragments.fragments.firstNotNullOfOrNull { it as? NavHostFragment ?: navHost(it.childFragmentManager) }

    private fun texts(view: View) {
        if (!view.isShown) return
        if (view is TextView) {
            val text = view.text?.takeIf { it.isNotBlank() } ?: view.hint?.takeIf { it.isNotBlank() }
            if (text != null) println("  ${text.toString().trim().replace('\n', ' ')}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
