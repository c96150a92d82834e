package start

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.cysazo.api.model.accountManagement.request.ListAccountProviderReq
import com.cysazo.api.model.accountManagement.request.ListAccountsReq
import com.cysazo.api.model.accountManagement.request.ResetMPinReq
import com.cysazo.api.model.accountManagement.request.StoreAccountDetailsReq
import com.cysazo.api.model.accountManagement.response.ListAccountProviderMobileAppData
import com.cysazo.api.model.accountManagement.response.ListAccountsMobileAppData
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.manager.listener.SdkInitListener
import com.cysazo.manager.manager.SdkParameters
import com.cysazo.manager.manager.UniversalSDKFactory
import com.cysazo.manager.manager.UpiSdkManager
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.utils.PrefsHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSubscriptionManager
import syrovioserver.SyrovioServer
import upiswitch.UpiSwitch
import java.time.Duration

/**
 * The device and the system around the app, for the start and the screen tests: the stand-in servers on 127.0.0.1
 * (one pair for the run; each test takes its own mobile number) with the settings pointing at them, a phone with one
 * SIM and a network, and the host's part of running activities
 * (starting those the app asks for, ending those that finish, carrying the SMS the device sends to the switch).
 * Screens are read and driven as a user would: visible texts, clicks, typing.
 */
class Host(val mobile: String) {
    private class Running(val controller: ActivityController<out Activity>, val request: IntentForResult) {
        val activity: Activity get() = controller.get()
    }

    val switch: UpiSwitch get() = Companion.switch
    val app = RuntimeEnvironment.getApplication()
    private val number = "+91$mobile"
    private val stack = ArrayList<Running>()
    /** The intents the app started that no activity of the app handles (left to the system: browser, settings...). */
    val system = ArrayList<Intent>()

    init {
        servers()
        SdkSession.publicKey = switch.publicKeyBase64
        phone()
        // A new process starts with FileProvider's roots unread (each test's storage lies elsewhere).
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Starts the manifest's launcher activity, as the home screen does, with the extras and data given (by default
     * those the host app's Dart side gives: the mobile number and the app id).
     */
    fun start(extras: Map<String, String> = mapOf("mobile" to mobile, "appId" to APP_ID), data: Uri? = null, action: String? = null): Host {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no LAUNCHER activity")
        action?.let { launch.action = it }
        data?.let { launch.data = it }
        for ((key, value) in extras) launch.putExtra(key, value)
        launch(IntentForResult(launch, -1))
        return this
    }

    /** Hands an intent to the system, as another app does: the activity of the app that answers it starts. */
    fun open(intent: Intent): Host {
        launch(IntentForResult(intent, -1))
        return this
    }

    /** Recreates the top activity from its saved state, as the system does when the device turns. */
    fun rotate(): Host {
        stack.last().controller.recreate()
        return run(0.3)
    }

    /** Runs the device for some seconds of wall time, or until [done] holds; the main looper's clock follows. */
    fun run(seconds: Double = 1.0, done: () -> Boolean = { false }): Host {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (stack.isNotEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            carrySms()
            while (true) launch(shadowOf(stack.lastOrNull()?.activity ?: break).nextStartedActivityForResult ?: break)
            endFinished()
            if (done()) return this
            Thread.sleep(20)
        }
        return this
    }

    /** Runs until [done] holds; fails naming [what] and the screen when it does not within [seconds]. */
    fun await(what: String, seconds: Double = 20.0, done: () -> Boolean): Host {
        run(seconds, done)
        if (!done()) throw AssertionError("$what: not reached; on ${destination ?: activity?.javaClass?.simpleName} ${texts()}")
        return this
    }

    /** Runs until the navigation destination with this entry name (e.g. "homeFragment") shows. */
    fun awaitScreen(name: String, seconds: Double = 20.0) = await("screen $name", seconds) { destination == name }

    val activity: Activity? get() = stack.lastOrNull()?.activity

    val navHost: NavHostFragment? get() = (activity as? FragmentActivity)?.let { navHost(it.supportFragmentManager) }

    /** The entry name of the navigation destination showing. */
    val destination: String?
        get() = navHost?.navController?.currentDestination?.let { app.resources.getResourceEntryName(it.id) }

    /** The fragment of the destination showing. */
    val fragment: Fragment? get() = navHost?.childFragmentManager?.primaryNavigationFragment

    /** The roots a user sees: the top activity's window, then the dialogs shown over it. */
    val windows: List<View>
        get() = listOfNotNull(activity?.window?.decorView) +
            ShadowDialog.getShownDialogs().filter(Dialog::isShowing).map { it.window!!.decorView }

    /** The visible texts (or hints of empty fields) of the activity and the dialogs over it. */
    fun texts(): List<String> = windows.flatMap { views(it) }.mapNotNull { view ->
        (view as? TextView)?.let { (it.text?.takeIf(CharSequence::isNotBlank) ?: it.hint?.takeIf(CharSequence::isNotBlank)) }
            ?.toString()?.trim()?.replace('\n', ' ')
    }

    /** The visible view showing this text (the topmost window first). */
    fun view(text: String): TextView = windows.reversed().flatMap { views(it) }
        .filterIsInstance<TextView>().firstOrNull { it.text?.toString()?.trim() == text }
        ?: throw AssertionError("no visible \"$text\" on ${destination ?: activity?.javaClass?.simpleName}: ${texts()}")

    /** The visible view with this id (the topmost window first). */
    fun view(id: Int): View = windows.reversed().firstNotNullOfOrNull { w -> views(w).firstOrNull { it.id == id } }
        ?: throw AssertionError("no visible view ${app.resources.getResourceEntryName(id)} on $destination: ${texts()}")

    /** Clicks the view showing this text, or its nearest clickable parent, then lets the app run. */
    fun click(text: String) = tap(view(text))

    fun click(id: Int) = tap(view(id))

    /**
     * Taps this view as a user does: it must show, with a width and a height; the touch goes to it or its nearest
     * clickable parent, which must be enabled.
     */
    fun tap(view: View): Host {
        val name = if (view.id != View.NO_ID) app.resources.getResourceEntryName(view.id) else "\"${(view as? TextView)?.text}\""
        if (!view.isShown || view.width == 0 || view.height == 0) {
            throw AssertionError("$name can't be touched on $destination (shown ${view.isShown}, ${view.width} x ${view.height}): ${texts()}")
        }
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        if (!(target ?: view).isEnabled) throw AssertionError("$name is not enabled on $destination")
        (target ?: view).performClick()
        return run(0.3)
    }

    /** Types into the field with this id, as the keyboard would. */
    fun type(id: Int, text: String): Host {
        (view(id) as EditText).setText(text)
        return run(0.3)
    }

    /** Visible views of a tree, depth first. */
    fun views(root: View): List<View> {
        if (!root.isShown) return emptyList()
        if (root !is ViewGroup) return listOf(root)
        return listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
    }

    /**
     * A device already bound with a UPI ID on the first bank's first account and its UPI PIN set, done through the
     * SDK's engine as its onboarding does (before [start]), then what the linking screen keeps (profile id, mobile
     * number): the start then goes to home.
     */
    fun bound(name: String = "Asha"): Host {
        val va = "$mobile@bank"
        val prefs = PrefsHelper(app).apply {
            setAndroidId(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID))
            setAppId(APP_ID)
        }
        val parameters = SdkParameters().apply {
            mobileNumber = mobile; vpa = "$SIM"; userEmail = prefs.getAndroidId(); currency = prefs.getAppId(); isDeviceBindingRequired = true
        }
        var manager: UpiSdkManager? = null
        var init: UniversalSDKResponse? = null
        UniversalSDKFactory.initCL(parameters, SdkInitListener { m, r -> manager = m; init = r }, app)
        engine("binding SMS") { init != null || shadowOf(SmsManager.getSmsManagerForSubscriptionId(SIM)).lastSentTextMessageParams != null }
        check(init == null) { "device binding: ${init!!.response} ${init!!.message}" }
        carrySms()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        engine("device binding") { init != null }
        check(init!!.response == "0") { "device binding: ${init!!.response}" }
        val m = manager!!
        val provider = (call { m.listAccountProviders(ListAccountProviderReq(), it) } as ListAccountProviderMobileAppData).providers.first()
        val account = (call {
            m.listAccounts(ListAccountsReq().apply { accountProvider = "${provider.id}"; payerVa = va; linkType = "MOBILE"; payerName = name }, it)
        } as ListAccountsMobileAppData).accounts!!.first()
        call {
            m.storeAccountDetails(StoreAccountDetailsReq().apply {
                accountProvider = "${provider.id}"; ifsc = account.ifsc; accountNumber = account.accRefNumber
                accRefNumber = account.accRefNumber; this.va = va; this.name = account.name
                accountType = account.accountType; defaultDebit = "Y"; defaultCredit = "Y"
            }, it)
        }
        val held = switch.bank.accountsOf(mobile).first { it.ref == account.accRefNumber }
        call {
            m.resetMPin(ResetMPinReq().apply {
                payerVa = va; selectedAccount = account; accountProvider = "${provider.id}"
                payerBankName = account.account_provider_name; accountType = account.accountType
                cardDigits = held.card; expiryDate = held.expiry; generateOtpSubtype = "BANK"; uIDSuccessFlag = "Y"
            }, it)
        }
        m.setProfileId(switch.bank.profiles[mobile]!!.id)
        prefs.apply {
            setString(PrefsHelper.simIdKey, "$SIM")
            setString(PrefsHelper.profileIdKey, switch.bank.profiles[mobile]!!.id)
            setString(PrefsHelper.mobileNoKey, mobile)
            setString(PrefsHelper.lockedStateKey, "true")
        }
        return this
    }

    private fun engine(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("no answer: $what")
            Thread.sleep(20)
        }
    }

    private fun call(block: (FinishCallback) -> Unit): Any? {
        var response: UniversalSDKResponse? = null
        block(FinishCallback { response = it })
        engine("engine call") { response != null }
        check(response!!.response == "0") { "engine call: ${response!!.reqCode} ${response!!.response} ${response!!.message}" }
        return response!!.mobileAppData
    }

    /** One SIM with the phone number, the permissions the SDK asks for granted, a network with internet. */
    private fun phone() {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS
        )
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
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4${mobile.takeLast(8)}")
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
        val reports = listOfNotNull(sent.sentIntent, sent.deliveryIntent).map { shadowOf(it).savedIntent }
        for (report in reports.ifEmpty { listOf(Intent("SMS_SENT").setPackage(app.packageName)) }) {
            app.sendOrderedBroadcast(report, null, null, null, Activity.RESULT_OK, null, null)
        }
    }

    /** Starts an activity of the app (an alias starts its target; the one below pauses, then stops); an intent for another app is only noted. */
    private fun launch(started: IntentForResult) {
        val info = app.packageManager.resolveActivity(started.intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            println("left to the system (no activity of the app): ${started.intent}")
            system += started.intent
            return
        }
        val below = stack.lastOrNull()?.controller?.pause()
        val intent = Intent(started.intent).setClassName(app.packageName, info.name)
        stack += Running(Robolectric.buildActivity(Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java), intent).setup(), started)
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

    private fun navHost(fragments: FragmentManager): NavHostFragment? =
        fragments.fragments.firstNotNullOfOrNull { it as? NavHostFragment ?: navHost(it.childFragmentManager) }

    companion object {
        const val SIM = 1
        const val APP_ID = "elevate"
        val switch: UpiSwitch by lazy { UpiSwitch.start(0) }
        val backend: SyrovioServer by lazy { SyrovioServer() }

        /** The servers run and the settings point at them (the start calls it before the Application is created). */
        fun servers() {
            System.setProperty("upi.switch.url", switch.url)
            System.setProperty("upi.switch.publicKey", switch.publicKeyBase64)
            System.setProperty("syrovio.backend.url", backend.url)
        }
    }
}
