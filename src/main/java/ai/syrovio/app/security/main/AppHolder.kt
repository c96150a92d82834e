/*
 * Keeps the SDK's process-wide state in the companion object and ties the activity lifecycle to
 * the rule lists. The calls run in order: l0 binds the application and resets the state, x0 stores
 * the config, and B1 on an instance records the dialog resources and flags and then launches
 * ScanCore.start on the shared IO scope. The callbacks that l0 registers read the stage lists and
 * launch each rule on that same scope. The current activity is held only through a weak reference.
 */
package ai.syrovio.app.security.main

import ai.syrovio.app.security.main.scan.NextScreenAlertChecker
import ai.syrovio.app.security.main.scan.ScanCore
import ai.syrovio.app.security.main.scan.ScanFunctionRegistry
import ai.syrovio.app.security.shouldnotobfuscated.dto.ChannelDetails
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert
import ai.syrovio.app.security.shouldnotobfuscated.dto.e
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's start and its state (the app knows it as g). The companion is the state: l0 binds the
 * app, x0 sets the licence config, and B1 on a holder starts protection.
 */
class AppHolder(private val context: Context) {

    fun getContext(): Context = context

    /**
     * Starts protection. The layout, icon and style make the alert dialog; flag 1 turns the Frida
     * check on. The start runs on the SDK's scope and its job is returned.
     */
    fun B1(mainActivityName: String, layoutRes: Int, iconRes: Int, styleRes: Int, buildType: String, flag: Int): Job {
        // All fields are written before the launch below, so the start and every scan it triggers
        // see this call's resources and Frida flag.
        Companion.mainActivityName = mainActivityName
        alertLayout = layoutRes
        alertIcon = iconRes
        alertStyle = styleRes
        Companion.buildType = buildType
        fridaFlag = flag
        // Returns at once; ScanCore.start catches its own exceptions, so the Job completes
        // normally even when the licence call fails.
        return scope.launch { ScanCore.start(this@AppHolder) }
    }

    companion object {
        private const val TAG = "AppHolder"

        /** Where the SDK's scans and calls run. */
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        val state get() = this
        val c get() = this

        /**
         * Set only by l0; until then getContext and appContext throw on the !!, while
         * appContextOrNull returns null.
         */
        private var app: Application? = null
        private var config: e? = null
        private var listener: ScanEventListener? = null
        private var channelDetails: ChannelDetails? = null
        private var currentActivity: WeakReference<Activity>? = null
        @Volatile private var blocked = false
        var mainActivityName = ""
            private set
        var buildType = ""
            private set
        var alertLayout = 0
            private set
        var alertIcon = 0
            private set
        var alertStyle = 0
            private set
        private var fridaFlag = 0
        /**
         * Synchronized sets over LinkedHashSet: a code added twice is kept once, and iteration
         * follows insertion order.
         */
        private val handledCodes: MutableSet<Int> = Collections.synchronizedSet(LinkedHashSet())
        private val ignoredCodes: MutableSet<Int> = Collections.synchronizedSet(LinkedHashSet())
        private val onStopList = CopyOnWriteArrayList<ScanAlert>()
        private val onDestroyList = CopyOnWriteArrayList<ScanAlert>()

        /** Binds the app: a fresh SDK state, and the activity lifecycle that runs each stage's rules. */
        fun l0(application: Application) {
            app = application
            blocked = false
            channelDetails = null
            handledCodes.clear()
            ignoredCodes.clear()
            onStopList.clear()
            onDestroyList.clear()
            // Clearing the registry also resets its filter status, so alerts() returns null until
            // a new batch is sorted.
            ScanFunctionRegistry.clear()
            ScanCore.clear()
            // The callbacks get their own AppHolder wrapping the application, and that instance is
            // the holder every lifecycle rule receives.
            application.registerActivityLifecycleCallbacks(Lifecycle(AppHolder(application)))
        }

        fun x0(config: e) {
            this.config = config
        }

        fun config(): e? = config

        /** The app's listener for channel details, threats, errors (a licence refusal) and info. */
        fun setListener(listener: ScanEventListener?) {
            this.listener = listener
        }

        fun getListener(): ScanEventListener? = listener
        fun callback(): ScanEventListener? = listener

        fun getTag(holder: AppHolder): String = TAG

        fun getContext(): Context = app!!
        fun appContext(): Context = app!!
        fun appContextOrNull(): Context? = app

        fun getCurrentActivity(): Activity? = currentActivity?.get()
        fun currentActivity(): Activity? = getCurrentActivity()

        fun onStopFunctionList(): MutableList<ScanAlert> = onStopList
        fun onDestroyFunctionList(): MutableList<ScanAlert> = onDestroyList

        /** The batch's alerts, once it is sorted into the lifecycle lists. */
        fun alerts(): ScanFunctionRegistry? =
            ScanFunctionRegistry.takeIf { it.lifecycleFilterStatus() == "DONE" }
        /**
         * Alias of alerts(): the registry when its filter status equals "DONE", otherwise null.
         */
        fun scanAlerts(): ScanFunctionRegistry? = alerts()
        fun getScanAlerts(): ScanFunctionRegistry = ScanFunctionRegistry

        /** Codes of threats recorded for the next screen. */
        fun getHandledCodes(): MutableCollection<Int> = handledCodes
        /**
         * threatCodes and getPendingCodes return the same set as getHandledCodes, not copies.
         */
        fun threatCodes(): MutableCollection<Int> = handledCodes
        fun getPendingCodes(): MutableCollection<Int> = handledCodes
        fun addHandledCode(code: Int) {
            handledCodes.add(code)
        }
        fun addThreatCode(code: Int) = addHandledCode(code)

        /** Codes that are neither reported nor shown. */
        fun getIgnoredCodes(): MutableCollection<Int> = ignoredCodes
        fun reportedCodes(): MutableCollection<Int> = ignoredCodes

        /**
         * Only flag 1 from B1 turns the check on; 0 and any other value leave it off.
         */
        fun isFridaEnabled(): Boolean = fridaFlag == 1

        /** Blocked once the backend refuses the licence. */
        fun isBlocked(): Boolean = blocked
        fun setBlocked(blocked: Boolean) {
            this.blocked = blocked
        }

        fun attestation(): ChannelDetails? = channelDetails
        fun setChannelDetails(details: ChannelDetails?) {
            channelDetails = details
        }

        /**
         * True when the build tags contain test-keys or any of the three su paths exists; a path
         * that cannot be checked counts as absent.
         */
        fun hasRoot(): Boolean = Build.TAGS?.contains("test-keys") == true ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }

        /** Runs the rules of the start (onCreate) at once, for the activity already on screen. */
        suspend fun startScanPreFilterProcess(holder: AppHolder) {
            // Runs the create-stage rules one after another in the caller's coroutine, whereas
            // runAll launches them on the scope.
            for (alert in ScanFunctionRegistry.onCreateFunctionList()) LoadMethodFromDexLambda(alert, holder).execute()
        }

        private fun runAll(alerts: List<ScanAlert>, holder: AppHolder) {
            // An empty list launches nothing; otherwise one coroutine runs the alerts in list
            // order, so a slow rule delays the ones after it.
            if (alerts.isNotEmpty()) scope.launch { for (alert in alerts) LoadMethodFromDexLambda(alert, holder).execute() }
        }

        /** Runs each lifecycle stage's rules, and on each resumed screen the next-screen alerts. */
        private class Lifecycle(private val holder: AppHolder) : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Set before the rules launch, so scans that look up the current activity find
                // this one.
                currentActivity = WeakReference(activity)
                runAll(ScanFunctionRegistry.onCreateFunctionList(), holder)
            }

            override fun onActivityStarted(activity: Activity) {
                val alerts = ScanFunctionRegistry.onStartFunctionList()
                // Start-stage rules go through ReloadMethodFromDexLambda, while every other stage
                // uses LoadMethodFromDexLambda.
                if (alerts.isNotEmpty()) scope.launch { for (alert in alerts) ReloadMethodFromDexLambda(alert, holder).execute() }
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
                // Each resume rule runs by index with a DelayLambda after it;
                // NextScreenAlertChecker gets the codes shown so far only after the last one.
                scope.launch {
                    // The index range is fixed when the loop begins, so rules added later wait for
                    // the next resume.
                    for (index in ScanFunctionRegistry.onResumeFunctionList().indices) {
                        ResumeExecuteLambda(index, holder).execute()
                        DelayLambda().execute()
                    }
                    NextScreenAlertChecker(ScanCore.shownCodes()).run()
                }
            }

            override fun onActivityPaused(activity: Activity) = runAll(ScanFunctionRegistry.onPauseFunctionList(), holder)

            override fun onActivityStopped(activity: Activity) = runAll(onStopList, holder)

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed activity is the one held, so closing a
                // background screen keeps the foreground one.
                if (getCurrentActivity() === activity) currentActivity = null
                runAll(onDestroyList, holder)
            }
        }
    }
}
