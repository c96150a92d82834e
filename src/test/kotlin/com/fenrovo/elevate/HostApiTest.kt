/*
 * These tests start the launcher through Host with extras and wait for the named screen each extra
 * should open, or read the result it reports. Tests that need a known device call bound() before
 * start; the one that skips it expects the switch's "Device binding not done" reply. isSdkLaunched
 * is static and set by a launch, so it is cleared before every test.
 */
package com.fenrovo.elevate

import android.Manifest
import android.view.MotionEvent
import com.cysazo.upi.psp.bomsdk.UICompletionHandler
import com.cysazo.upi.psp.bomsdk.UISDKParameters
import com.cysazo.upi.psp.bomsdk.UniversalSDKUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.Host

/** The host API from the launcher's extras, through the SDK's screens. */
@RunWith(RobolectricTestRunner::class)
class HostApiTest {
    @Before
    fun notLaunched() {
        UniversalSDKUI.isSdkLaunched = false
    }

    /**
     * The Payee and Payer fields are JSON encoded as strings inside the outer JSON. The payer's VA
     * is built from the mobile number.
     */
    private fun collect(mobile: String) =
        """{"title":"Collect request","txnType":"COLLECT-REQUEST","amount":"50.00","Payee":"{\"VA\":\"shop@bank\",\"Name\":\"Shop\"}","Payer":"{\"VA\":\"$mobile@bank\"}"}"""

    /**
     * Always carries mobile and Host.APP_ID, followed by any extra pairs; Map.plus lets a later
     * pair replace the same key.
     */
    private fun extras(mobile: String, vararg more: Pair<String, String>) = mapOf("mobile" to mobile, "appId" to Host.APP_ID) + more

    /**
     * The token result is read back from the log under tag "MainActivity", keeping only the lines
     * that start with onTokenSet.
     */
    private fun tokenReports() = ShadowLog.getLogsForTag("MainActivity").map { it.msg }.filter { it.startsWith("onTokenSet") }

    @Test
    fun scanQrOpensTheScanner() {
        // CAMERA is granted before start, so the scanQR path runs with the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Host("9100000001").bound().start(extras("9100000001", "scanQR" to "true")).awaitScreen("scanQrCodeFragment")
    }

    @Test
    fun aCollectNotificationOpensThePendingRequests() {
        Host("9100000002").bound().start(extras("9100000002", "notification" to collect("9100000002")))
            .awaitScreen("pendingRequestFragment")
    }

    @Test
    fun anUnsupportedNotificationCallsOnError() {
        val handler = Handler()
        // Called directly rather than through the launcher. The PROMOTION type ends in one onError
        // with this exact message, and the SDK is not marked as launched.
        UniversalSDKUI(RuntimeEnvironment.getApplication(), UISDKParameters("9100000003", 300, "", Host.APP_ID))
            .launchWithNotification("""{"title":"Offer","txnType":"PROMOTION"}""", handler)
        assertEquals(listOf("Notification type is not supported!!"), handler.errors)
        assertFalse(UniversalSDKUI.isSdkLaunched)
    }

    @Test
    fun setFcmTokenRegistersTheTokenWithTheSwitch() {
        val host = Host("9100000005").bound().start(extras("9100000005", "fcmToken" to "token-5"))
        // The report arrives after start returns, so the test waits for it and then expects
        // exactly one line.
        host.await("token report") { tokenReports().isNotEmpty() }
        assertEquals(listOf("onTokenSet: true FCM token set successfully"), tokenReports())
        assertEquals("token-5", host.switch.bank.profiles["9100000005"]!!.fcmToken)
    }

    @Test
    fun setFcmTokenReportsTheSwitchRefusal() {
        // A first start: the switch has bound no device of this id yet.
        val host = Host("9100000006").start(extras("9100000006", "fcmToken" to "token-6"))
        host.await("token report") { tokenReports().isNotEmpty() }
        assertEquals(listOf("onTokenSet: false Device binding not done"), tokenReports())
    }

    @Test
    fun sessionTimeoutAndUpiIds() {
        val host = Host("9100000007").bound().start().awaitScreen("homeFragment")
        val sdkUi = UniversalSDKUI(host.app, UISDKParameters("9100000007", 300, "", Host.APP_ID))
        assertEquals(listOf("9100000007@bank"), sdkUi.getAllUpiIds())
        // The touch marks user activity. Right after it, a 60 000 ms timeout has not run out;
        // after a 20 ms sleep, a 10 ms timeout has.
        host.activity!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertFalse(sdkUi.checkApiSessionTimeout(60_000))
        Thread.sleep(20)
        assertTrue(sdkUi.checkApiSessionTimeout(10))
    }

    /**
     * Records every onError message in order and ignores the other callbacks.
     */
    private class Handler : UICompletionHandler {
        val errors = ArrayList<String?>()
        override fun onExit() {}
        override fun onSDKInit() {}
        override fun onError(message: String?) { errors += message }
        override fun onSessionExpired() {}
    }
}
