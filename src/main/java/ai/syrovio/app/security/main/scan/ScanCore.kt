/*
 * Runs the session from start to dispatch. start opens a new session, replays stored rules that
 * carry no session, and asks the backend first for a licence and then for the rule batch; onRules
 * saves that batch and sorts it. Through the lifecycle, execute picks a scan unit by class name.
 * post is the one HTTP path for every backend call and carries the current token. The shown and
 * critical code sets record which alerts were displayed, and clear resets them when l0 runs.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.AppEndPoints
import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.common.helper.SharedPreferenceHelper
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.main.CategoryFilterLambda
import ai.syrovio.app.security.main.MockLocationCheckLambda
import ai.syrovio.app.security.shouldnotobfuscated.database_v2.RuleConfigEntity
import ai.syrovio.app.security.shouldnotobfuscated.dto.ChannelDetails
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert
import ai.syrovio.app.security.shouldnotobfuscated.dto.ThreatAlert
import ai.syrovio.app.security.sqlsingleton.DatabaseManager
import android.content.Context
import android.os.Process
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

/**
 * The scan session: the start (licence, then the backend's rule batch), the batch's dispatch to
 * the scan units, and the codes shown so far.
 */
object ScanCore {
    private const val TAG = "ScanCore"
    @Volatile private var emptyMaps = false
    /**
     * criticalCodes gets only the codes shown with the data-clearing action, so it stays a subset
     * of shownCodes.
     */
    private val shownCodes: MutableSet<Int> = Collections.synchronizedSet(LinkedHashSet())
    private val criticalCodes: MutableSet<Int> = Collections.synchronizedSet(LinkedHashSet())

    fun tag(): String = TAG

    /** The backend's session token; empty until a licensed start. */
    fun currentToken(): String = AppHolder.state.attestation()?.jToken ?: ""

    fun emptyMapsFlag(): Boolean = emptyMaps

    fun setEmptyMapsFlag(flag: Boolean) {
        emptyMaps = flag
    }

    /** Removes what was saved for this alert in its session. */
    fun clearAlert(alert: ScanAlert) =
        DatabaseManager.getInstance().ruleConfigDao().deleteAllDataFromDatabase(alert.ruleid.toString(), alert.mobileSessionID)

    /** An isolated or restricted context may not query packages. */
    fun isBlockedContext(context: Context): Boolean = context.isRestricted || Process.isIsolated()

    /**
     * The payload is the attestation info from the channel details, or empty when none are set.
     */
    fun onAttestationFailed(alert: ScanAlert) =
        ScanUtils.sendAlert(alert, AppHolder.state.attestation()?.attestationResInfo ?: "")

    /** True once an alert that clears the app's data is up; no other alert is shown then. */
    fun isCriticalCodes(): Boolean = criticalCodes.isNotEmpty()

    /**
     * Returns a copy, so the caller can iterate while dialogs add codes.
     */
    fun shownCodes(): List<Int> = shownCodes.toList()

    fun onShown(code: Int?, critical: Boolean) {
        // A null code records nothing, whatever critical says.
        if (code == null) return
        shownCodes.add(code)
        if (critical) criticalCodes.add(code)
    }

    fun clear() {
        emptyMaps = false
        shownCodes.clear()
        criticalCodes.clear()
    }

    /**
     * The start: a new session, the rules kept from the last licensed start, then the licence
     * (the config to the jtoken endpoint) and the rule batch. A refusal blocks the SDK and reaches
     * the listener's onError with the backend's status.
     */
    suspend fun start(holder: AppHolder) {
        try {
            // Throws while no app is bound; the catch below then logs it, and no request is sent.
            SharedPreferenceHelper.getInstance()!!.newSession()
            // onRules stores every rule with an empty session, so these are rules from earlier
            // batches, replayed before the network answers.
            val kept = DatabaseManager.getInstance().ruleConfigDao().getAllRuleConfig().filter { it.mobileSessionID.isNullOrEmpty() }
            if (kept.isNotEmpty()) CategoryFilterLambda(kept, holder).execute()
            val (status, body) = post(AppEndPoints.API_JTOKEN, Gson().toJson(AppHolder.state.config()))
            // Any status other than 200 counts as a refusal, including the -1 that post returns
            // when the connection fails.
            if (status != HttpURLConnection.HTTP_OK) {
                AppHolder.state.setBlocked(true)
                AppHolder.state.callback()?.onError(ThreatAlert(status, "Licence refused", null, body, null, null, null, null))
                return
            }
            val details = Gson().fromJson(body, ChannelDetails::class.java)
            AppHolder.state.setChannelDetails(details)
            SharedPreferenceHelper.getInstance()!!.isAffirmationEnabled = details.affirmationEnabled
            AppHolder.state.callback()?.onChannelDetails(details)
            // The channel details are set by now, so post also sends the new token as the
            // Authorization header.
            val (rulesStatus, rules) = post(AppEndPoints.API_RULES, details.jToken ?: "")
            // When the rules request fails, only the kept rules replayed above are in effect.
            if (rulesStatus == HttpURLConnection.HTTP_OK) {
                onRules(Gson().fromJson(rules, Array<RuleConfigEntity>::class.java).toList(), holder)
            }
        } catch (e: Exception) {
            AppLogger.logError(TAG, "start: $e", e)
        }
    }

    /** A rule batch as the backend sends it: stored (rules carry no session), then sorted and run. */
    suspend fun onRules(rules: List<RuleConfigEntity>, holder: AppHolder) {
        val dao = DatabaseManager.getInstance().ruleConfigDao()
        for (rule in rules) {
            // An empty session marks the rule as kept, which is what start filters on at the next
            // launch.
            if (rule.mobileSessionID == null) rule.mobileSessionID = ""
            // A failed save is logged and skipped, and the whole batch is still sorted below.
            try {
                dao.saveAndUpdateDataInRuleConfigDB(rule)
            } catch (e: Exception) {
                AppLogger.logError(TAG, "rule ${rule.ruleid} not stored: $e", e)
            }
        }
        CategoryFilterLambda(rules, holder).execute()
    }

    /** Runs the scan unit the alert's rule names by its classname. */
    suspend fun execute(alert: ScanAlert, context: Context) {
        // Only the simple name after the last dot counts, so a.b.EmptyMapsCheck and EmptyMapsCheck
        // pick the same unit, and a null or unknown classname is only logged. The proxy unit runs
        // only when http.proxyHost is set, and the screen unit only when an activity is current.
        when (alert.classname?.substringAfterLast('.')) {
            "AttestationCheck" -> AttestationCheck(alert).run()
            "DebuggerCheckTask" -> DebuggerCheckTask(AppHolder.mainActivityName).run()
            "DelayedFridaLibLoader" -> DelayedFridaLibLoader(alert).load()
            "EmptyMapsCheck" -> EmptyMapsCheck(alert).run()
            "ScriptReportTask" -> ScriptReportTask(alert).run()
            "InstalledAppsScan" -> InstalledAppsScan(context, alert).run()
            "GpsWifiCheckTask" -> GpsWifiCheckTask(context).run()
            "ProxyThreatTask" -> if (!System.getProperty("http.proxyHost").isNullOrEmpty()) ProxyThreatTask().run()
            "MockLocationCheck" -> MockLocationCheckLambda(alert, AppHolder(context)).execute()
            "ScreenSecurityApplier" -> AppHolder.getCurrentActivity()?.let { ScreenSecurityApplier(it).run() }
            "NetstatExecTask" -> ScanUtils.startFridaCheck(alert)
            else -> AppLogger.warn(TAG, "No scan unit for rule ${alert.ruleid}: ${alert.classname}")
        }
    }

    /** POSTs to the backend (after the affirmation check of the URL): its status and body. */
    suspend fun post(url: String, body: String): Pair<Int, String> {
        // The affirmation check runs first for every request, before the connection opens.
        AffirmationCheck(url).run()
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // currentToken is empty before licensing, so the licence request goes out with an
            // empty Authorization header.
            connection.setRequestProperty("Authorization", currentToken())
            connection.outputStream.use { it.write(body.toByteArray()) }
            val status = connection.responseCode
            // From status 400 up, the body comes from errorStream, which may be null; the body is
            // then empty.
            val stream = if (status < 400) connection.inputStream else connection.errorStream
            status to (stream?.bufferedReader()?.use { it.readText() } ?: "")
        } catch (e: Exception) {
            // Any exception becomes status -1 with its text as the body, so callers get a failing
            // status instead of a throw.
            AppLogger.logError(TAG, "$url: $e", e)
            -1 to e.toString()
        }
    }
}
