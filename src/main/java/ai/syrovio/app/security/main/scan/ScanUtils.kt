/*
 * Gathers the helpers the scan units call. sendAlert is the one way out for a raised alert: it
 * stores the payload in the alert, reports it through ThreatReporter and, when a token exists,
 * posts it to the alert endpoint on the SDK's scope. AlertRepository maps alerts to session rows.
 * The rest are device checks and the blocking dialog, which records its code in ScanCore before it
 * shows and ends the app from its only button.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.AppEndPoints
import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.shouldnotobfuscated.database_v2.RuleConfigEntity
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert
import ai.syrovio.app.security.shouldnotobfuscated.dto.ThreatAlert
import ai.syrovio.app.security.sqlsingleton.DatabaseManager
import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.WindowManager
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Saves raised alerts for the session as rows of RuleConfigEntity_v2. */
object AlertRepository {
    /**
     * Maps a fresh entity on each call, so the saved row is a snapshot of the alert at that
     * moment.
     */
    fun saveAlert(alert: ScanAlert) =
        DatabaseManager.getInstance().ruleConfigDao().saveDataInVulnerabilityDB(RuleMapper.getInstance().toEntity(alert))

    fun insertThreat(alert: ScanAlert) = saveAlert(alert)
}

/** What the scan units share: raising alerts, device checks, the alert dialog. */
object ScanUtils {
    const val TAG = "ScanUtils"
    private const val OPEN_WIFI_STATUS = 44
    /**
     * Matched as substrings of each netstat output line.
     */
    private val fridaPorts = listOf(":27042", ":27043")

    val alertRepository = AlertRepository
    var screenSecurityCount = 0
    @Volatile private var appDataCleared = false

    fun logTag(): String = TAG

    fun threatRepository(): AlertRepository = AlertRepository

    /** Raises the alert with its payload: saved and reported (ThreatReporter), and uploaded while licensed. */
    fun sendAlert(alert: ScanAlert, payload: String) {
        // The payload replaces the alert's result first, so both the local report and the upload
        // carry it.
        alert.result = payload
        ThreatReporter(alert).report()
        // Without a token, before licensing or after afterAttestationMismatch, the alert is only
        // reported locally.
        if (ScanCore.currentToken().isNotEmpty()) {
            // The upload is launched and left to run; its status is not checked.
            AppHolder.scope.launch { ScanCore.post(AppEndPoints.API_ALERT, Gson().toJson(alert)) }
        }
    }

    /**
     * The payload is the running and required architectures joined by |, e.g. "aarch64|aarch64".
     */
    fun reportFridaAlert(alert: ScanAlert) = sendAlert(alert, "${getCurrentArch()}|${getRequiredArch()}")

    /** Lists the sockets (netstat) and raises the alert for those on Frida's ports. */
    suspend fun startFridaCheck(alert: ScanAlert) {
        val process = NetstatExecTask().run()
        val reader = BufferedReader(InputStreamReader(process.inputStream))
        val hits = ArrayList<String>()
        while (true) {
            val line = ReadLineTask(reader).run() ?: break
            if (fridaPorts.any { line.contains(it) }) hits.add(line.trim())
        }
        // The reader is closed and the process waited for before raising, so one alert carries
        // every hit, trimmed and joined by |.
        CloseReaderTask(reader).run()
        ProcessWaitTask(process).run()
        if (hits.isNotEmpty()) sendAlert(alert, hits.joinToString("|"))
    }

    fun reportLocationLibError(error: String) {
        AppLogger.logError(TAG, error)
        AppHolder.getListener()?.onInfo(error)
    }

    fun updateStatus(code: Int) {
        AppHolder.getListener()?.onInfo(code.toString())
    }

    fun onAttestationMismatch() {
        AppHolder.getListener()?.onInfo("Attestation mismatch")
    }

    /** After a mismatch the session's token is no longer trusted. */
    fun afterAttestationMismatch() = AppHolder.state.setChannelDetails(null)

    /**
     * Shows the alert on the current activity, in the dialog B1 was given (layout, icon, style).
     * Its button closes the app; for the P0 action it also clears the app's data.
     */
    fun clearAndClose(threatAlert: ThreatAlert, rule: RuleConfigEntity) {
        val activity = AppHolder.getCurrentActivity() ?: return
        // clear holds only when the action text equals the app string named by
        // NativeInteractor.P0(); a missing string gives null, which matches only a null action.
        val clear = threatAlert.vulnerabilityActionRequired == getLocalizedText(activity, NativeInteractor.P0())
        // Recorded before the dialog shows, so isCriticalCodes is already true while it is up.
        ScanCore.onShown(threatAlert.vulnerabilityCode, clear)
        val loginFile = File(activity.filesDir, "login")
        val loginEtFile = File(activity.filesDir, "login_et")
        // Not cancelable, so OK is the only way out. The message joins the non-empty parts with a
        // blank line: a message and a recommendation with an empty description give two
        // paragraphs.
        AlertDialog.Builder(activity, AppHolder.alertStyle)
            .setIcon(AppHolder.alertIcon)
            .setTitle(threatAlert.vulnerabilityTitle)
            .setMessage(listOfNotNull(threatAlert.vulnerabilityMessage, threatAlert.vulnerabilityShortDescription,
                threatAlert.vulnerabilityRecommendation).filter { it.isNotEmpty() }.joinToString("\n\n"))
            .setView(LayoutInflater.from(activity).inflate(AppHolder.alertLayout, null))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                AppHolder.scope.launch {
                    // The file cleanup runs on the IO scope first; with clear both login files go,
                    // otherwise only login_et.
                    if (clear) LoginFileCleanup(loginFile, loginEtFile).run() else LoginEtFileCleanup(loginEtFile).run()
                    activity.runOnUiThread {
                        // clearApplicationUserData wipes the app's data, and finishAffinity closes
                        // every activity in the task.
                        if (clear) activity.getSystemService(ActivityManager::class.java).clearApplicationUserData()
                        activity.finishAffinity()
                    }
                }
            }
            .show()
        // Logged right after show, not when OK is pressed.
        AppLogger.logInfo(TAG, "Alert ${rule.ruleid} shown")
    }

    fun getCurrentArch(): String = System.getProperty("os.arch") ?: ""

    /** The architecture of the device's primary ABI, the one the app is installed for. */
    fun getRequiredArch(): String = when (Build.SUPPORTED_ABIS.firstOrNull()) {
        "arm64-v8a" -> "aarch64"
        "armeabi-v7a" -> "armv7l"
        "x86_64" -> "x86_64"
        "x86" -> "i686"
        else -> ""
    }

    /**
     * Fields joined by |, e.g. "maker|model|34|release".
     */
    fun deviceInfo(): String =
        "${Build.MANUFACTURER}|${Build.MODEL}|${Build.VERSION.SDK_INT}|${AppHolder.buildType}"

    /** The device's id for the backend: SHA-256 of ANDROID_ID with the key. */
    fun deviceId(context: Context, key: String): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // The key is appended to the id before hashing, and each digest byte becomes two lowercase
        // hex digits, giving 64 characters.
        return MessageDigest.getInstance("SHA-256").digest((androidId + key).toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    fun isWifiEnabled(context: Context): Boolean =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled

    fun isGpsEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

    /**
     * Reads AppHolder's bound app, so it throws before l0.
     */
    fun hasLocationPermission(): Boolean =
        AppHolder.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Reports the open-network status when the connected Wi-Fi has no WEP, WPA, SAE or EAP security. */
    fun checkWifiSecurity(context: Context) {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Nothing is reported when not connected, or when the network is missing from the latest
        // scan results.
        val bssid = wifi.connectionInfo?.bssid ?: return
        val network = wifi.scanResults.firstOrNull { it.BSSID == bssid } ?: return
        // An open network's capabilities, such as [ESS], contain none of the four markers, so
        // OPEN_WIFI_STATUS goes to the listener.
        if (listOf("WEP", "WPA", "SAE", "EAP").none { network.capabilities.contains(it) }) updateStatus(OPEN_WIFI_STATUS)
    }

    /**
     * A null applicationInfo counts as not a system package.
     */
    fun isSystemPackage(packageInfo: PackageInfo): Boolean =
        (packageInfo.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0

    suspend fun isMockLocationEnabled(activity: Activity, alert: ScanAlert) = MockLocationCheck(activity, alert).check()

    /**
     * Only reads the window flags; addSecureFlag is what sets FLAG_SECURE.
     */
    fun isScreenSecurityApplied(activity: Activity): Boolean =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    fun addSecureFlag(activity: Activity) = activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

    /** Keeps the screen out of the recent-apps thumbnails too. */
    fun setSecureWindow(activity: Activity) {
        // setRecentsScreenshotEnabled exists from API 33 on; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.setRecentsScreenshotEnabled(false)
    }

    fun isAppDataCleared(): Boolean = appDataCleared

    fun setAppDataCleared(cleared: Boolean) {
        appDataCleared = cleared
    }

    /** The app's string resource of that name, or null when there is none. */
    fun getLocalizedText(context: Context, key: String): String? {
        // getIdentifier returns 0 for an unknown name, which maps to null.
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }

    /**
     * Builds a new formatter on each call, so no SimpleDateFormat is shared across threads;
     * Locale.US keeps the digits ASCII.
     */
    fun currentTimestamp(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    fun currentDateTime(): String = currentTimestamp()
}
