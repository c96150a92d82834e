/*
 * Robolectric tests that start the protection SDK against a local backend server. They check what
 * reaches a recording listener, the rule database and the holder's shared state. Before every
 * test, bindAndStart publishes the server URL as a system property, configures the SDK, attaches
 * the Listener and blocks until the start job finishes. stop shuts the server down and clears
 * every property the tests set. Each assertion compares exact code lists that the Listener
 * collects in arrival order.
 */
package ai.syrovio.app.security

import android.app.Application
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.main.ScanEventListener
import ai.syrovio.app.security.main.g
import ai.syrovio.app.security.main.scan.ScanCore
import ai.syrovio.app.security.main.scan.ScanUtils
import ai.syrovio.app.security.shouldnotobfuscated.database_v2.RuleConfigEntity
import ai.syrovio.app.security.shouldnotobfuscated.dto.ChannelDetails
import ai.syrovio.app.security.shouldnotobfuscated.dto.ThreatAlert
import ai.syrovio.app.security.shouldnotobfuscated.dto.e
import ai.syrovio.app.security.sqlsingleton.DatabaseManager
import android.app.Activity
import android.net.wifi.WifiManager
import android.os.Looper
import com.fenrovo.elevate.R
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import syrovioserver.SyrovioServer

/** The protection SDK's start, its rule dispatch to each scan unit with saved alerts, and the next-screen alert. */
// A plain Application: MyApplication would start the SDK itself before each test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProtectionSdkTest {
    /**
     * A new server starts for every test method, because JUnit builds a fresh instance of the
     * class per test.
     */
    private val server = SyrovioServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh Listener per test, so its lists hold only that test's events.
     */
    private val listener = Listener()

    @Before
    fun bindAndStart() {
        // Set before any SDK call below, so whatever reads it sees this test's server.
        System.setProperty("syrovio.backend.url", server.url)
        // MyApplication's sequence, with what the native credential stand-in hands out (no key).
        val state = g.c
        state.l0(app)
        val config = e()
        config.setClientId(0)
        config.setChannelId(0)
        config.setAppName("")
        config.setPackageName("")
        config.setPassword("")
        config.setChannelLicenseKey("")
        config.setMainAppVersionCode("67")
        config.setAppVersionName("1.0.198")
        state.x0(config)
        // Attached before the start call, so events raised during startup are captured;
        // startEndsInLicenceRefusal depends on this.
        state.setListener(listener)
        val start = g(app.applicationContext).B1(
            "MainActivity", R.layout.alert_layout, R.mipmap.ic_launcher, R.style.AlertDialogCustom, "release", 1
        )
        // join suspends, so runBlocking is needed to hold the test thread until the start job is
        // done. Every test therefore begins with startup's events already recorded.
        runBlocking { start.join() }
    }

    /**
     * Also clears http.proxyHost, which only ruleBatchReachesScanUnitsAndSavesAlerts sets, so a
     * proxy setting cannot leak into later tests in the same JVM.
     */
    @After
    fun stop() {
        server.stop()
        System.clearProperty("syrovio.backend.url")
        System.clearProperty("http.proxyHost")
    }

    @Test
    fun startEndsInLicenceRefusal() {
        // A list comparison, so a second error or a different code also fails.
        assertEquals(listOf(403), listener.errors.map { it.vulnerabilityCode })
        assertTrue(AppHolder.state.isBlocked())
        // An empty token shows that no session was kept after the refusal.
        assertEquals("", ScanCore.currentToken())
    }

    @Test
    fun ruleBatchReachesScanUnitsAndSavesAlerts() {
        // Set before the rules run, so rule 10's proxy check has a proxy host to find.
        System.setProperty("http.proxyHost", "127.0.0.1")
        // callbackFlag 0 makes rules 21 and 10 run now, while callbackFlag 3 only queues rule 12
        // for the pause list. The rule actions also differ: Alert on 21 reaches the listener as a
        // failure, while THREAT on 10 only records its code.
        val batch = """[
            {"ruleid":"21","classname":"ai.syrovio.app.security.main.scan.InstalledAppsScan","methodname":"run","title":"Few apps","msg":"m","callbackFlag":"0","ruleaction":"Alert","shortdescription":"s","recommendation":"r","redirecturl":""},
            {"ruleid":"10","classname":"ai.syrovio.app.security.main.scan.ProxyThreatTask","methodname":"run","title":"Proxy","msg":"m","callbackFlag":"0","ruleaction":"THREAT","shortdescription":"s","recommendation":"r","redirecturl":""},
            {"ruleid":"12","classname":"ai.syrovio.app.security.main.scan.ScriptReportTask","methodname":"run","title":"Script","msg":"m","callbackFlag":"3","ruleaction":"Alert","shortdescription":"s","recommendation":"r","redirecturl":""}
        ]"""
        // Gson fills RuleConfigEntity by matching the JSON keys to its field names.
        val rules = Gson().fromJson(batch, Array<RuleConfigEntity>::class.java).toList()
        // Both steps share one runBlocking, so the rows are read only after onRules has returned.
        val rows = runBlocking(Dispatchers.IO) {
            ScanCore.onRules(rules, AppHolder(app))
            DatabaseManager.getInstance().ruleConfigDao().getAllRuleConfig()
        }

        // The onCreate rules ran at once: the app scan reported, the proxy threat only recorded.
        assertEquals(listOf(21), listener.failures.map { it.vulnerabilityCode })
        assertEquals(listOf(10), AppHolder.getHandledCodes().toList())
        // Rule 12 was parked in the pause list rather than run.
        assertEquals(listOf(12), AppHolder.alerts()!!.onPauseFunctionList().map { it.ruleid })
        // Rows with a session id are the results written by rules that ran, keyed here by ruleid.
        val saved = rows.filter { !it.mobileSessionID.isNullOrEmpty() }.associateBy { it.ruleid }
        // Only 21 and 10 ran, so rule 12 has no result row.
        assertEquals(setOf("21", "10"), saved.keys)
        // The saved result is JSON array text.
        assertTrue(saved.getValue("21").result!!.startsWith("["))
        // Beside the two result rows, three rows keep an empty session id, as many as the batch
        // has rules.
        assertEquals(3, rows.count { it.mobileSessionID == "" })
    }

    @Test
    fun nextScreenShowsPendingCodesOnly() {
        runBlocking(Dispatchers.IO) {
            // Stores three rules of the kind the next-screen check shows, so each of 3, 5 and 7
            // has a title the dialog can display.
            for (id in listOf("3", "5", "7")) {
                DatabaseManager.getInstance().ruleConfigDao().saveAndUpdateDataInRuleConfigDB(RuleConfigEntity().apply {
                    ruleid = id; title = "Rule $id"; msg = "m"; callbackFlag = "6"; ruleaction = "Close"
                    mobileSessionID = ""; defaultValue = "next Screen"; shortdescription = "s"; recommendation = "r"; redirecturl = ""
                })
            }
        }
        // The handled and ignored codes live on the holder, so they are set after bindAndStart has
        // run.
        listOf(3, 5, 7).forEach { AppHolder.addHandledCode(it) }
        AppHolder.getIgnoredCodes().add(5)
        ScanCore.onShown(7, false)

        // A resumed screen runs the check: handled 3, 5, 7 less ignored 5 less shown 7 leaves 3.
        Robolectric.buildActivity(Activity::class.java).setup()
        // The dialog is posted rather than shown at once. The test therefore polls for up to five
        // seconds, idling the main looper on each pass so posted work runs.
        val deadline = System.currentTimeMillis() + 5000
        while (ShadowDialog.getShownDialogs().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A short extra wait and idle give any second dialog time to appear, so the check for
        // exactly one dialog below can catch a duplicate.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals("Rule 3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // Display order is kept: 7 from onShown above, then 3 from this dialog.
        assertEquals(listOf(7, 3), ScanCore.shownCodes())
    }

    @Test
    fun eachScanUnitIsReachedFromItsRule() {
        // A resumed activity for the screen-security rule to act on; it is checked at the end.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppHolder.state.setChannelDetails(ChannelDetails(null, "unexpected", false))
        // setWifiEnabled is deprecated, but it still turns off the Wi-Fi state that Robolectric's
        // WifiManager reports.
        @Suppress("DEPRECATION") app.getSystemService(WifiManager::class.java).setWifiEnabled(false)
        // Rule ids 31 on, in the order they run; the socket listing (netstat) comes last, as it is slow.
        val units = listOf(
            "AttestationCheck", "GpsWifiCheckTask", "ScreenSecurityApplier", "ScriptReportTask", "DebuggerCheckTask",
            "MockLocationCheck", "EmptyMapsCheck", "DelayedFridaLibLoader", "NetstatExecTask"
        )
        // Builds one Alert rule per unit, with ids 31 plus the index. AttestationCheck gets 31 and
        // DelayedFridaLibLoader, at index 7, gets 38, the two failure codes expected below.
        val rules = units.mapIndexed { i, unit ->
            RuleConfigEntity().apply {
                ruleid = "${31 + i}"; classname = "ai.syrovio.app.security.main.scan.$unit"; methodname = "run"; title = unit
                msg = "m"; callbackFlag = "0"; ruleaction = "Alert"; shortdescription = "s"; recommendation = "r"; redirecturl = ""
            }
        }
        // Launched on the holder's scope and not awaited, so the test thread stays free to idle
        // the main looper while the checks run.
        AppHolder.scope.launch { ScanCore.onRules(rules, AppHolder(app)) }

        // On this device the attestation result is not the expected one and the process runs on
        // another architecture than the app's; Wi-Fi is off; the screen was not secure. The other
        // checks find a clean device.
        val deadline = System.currentTimeMillis() + 30000
        // Waits for two failures or 30 seconds, whichever comes first; if the timeout hits with
        // fewer failures, the set comparison below fails.
        while (listener.failures.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Compared as a set, so the two failures may arrive in either order; a third distinct code
        // still fails the test.
        assertEquals(setOf(31, 38), listener.failures.map { it.vulnerabilityCode }.toSet())
        // containsAll allows other info strings besides these two.
        assertTrue(listener.infos.containsAll(listOf("Attestation mismatch", "43")))
        // Proves the screen-security rule changed the activity built at the start of the test.
        assertTrue(ScanUtils.isScreenSecurityApplied(activity))
    }

    /**
     * Keeps only the three event kinds the tests assert on; channel details and plain results are
     * dropped.
     */
    private class Listener : ScanEventListener {
        val errors = ArrayList<ThreatAlert>()
        val failures = ArrayList<ThreatAlert>()
        val infos = ArrayList<String>()
        override fun onChannelDetails(channelDetails: ChannelDetails) {}
        override fun onResult(response: ThreatAlert) {}
        override fun onFailure(response: ThreatAlert) { failures += response }
        override fun onError(response: ThreatAlert) { errors += response }
        override fun onInfo(info: String) { infos += info }
    }
}
