/*
 * MyFirebase is built as a Robolectric service and fed new tokens and data messages, and the
 * notification posted last is read back. The second test follows the tap: the notification's
 * content intent carries the push payload, which is handed to the launcher through Host.
 */
package com.fenrovo.elevate

import android.app.Notification
import android.app.NotificationManager
import com.cysazo.upi.psp.bomsdk.UniversalSDKUI
import com.google.firebase.messaging.RemoteMessage
import com.pritanor.android.smartechpush.SmartPush
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Host

/** Push messages and tokens through MyFirebase to the push SDK, rendered on the app's channel, and a tapped collect. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance per test, so each test gets its own service.
     */
    private val messaging = Robolectric.buildService(MyFirebase::class.java).create().get()

    @Before
    fun notLaunched() {
        UniversalSDKUI.isSdkLaunched = false
    }

    private fun receive(vararg data: Pair<String, String>): Notification {
        messaging.onMessageReceived(RemoteMessage.Builder("elevate@fcm.googleapis.com").setData(mapOf(*data)).build())
        // last() throws NoSuchElementException if the message posted no notification.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
    }

    @Test
    fun tokensAndMessagesReachThePushSdkAndRenderOnTheAppsChannel() {
        messaging.onNewToken("token-21")
        // The token from onNewToken ends up as the push SDK's device token.
        assertEquals("token-21", SmartPush.getInstance(WeakReference(app)).devicePushToken)

        val shown = receive("title" to "Offer", "body" to "Ten percent off")
        assertEquals("fenrovo2_0_channel", shown.channelId)
        assertEquals("Offer", shown.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun aTappedCollectNotificationOpensThePendingRequests() {
        val host = Host("9100000022").bound()
        val shown = receive(
            "title" to "Collect request", "body" to "Shop requests 50.00", "txnType" to "COLLECT-REQUEST",
            "amount" to "50.00", "Payee" to """{"VA":"shop@bank","Name":"Shop"}""", "Payer" to """{"VA":"9100000022@bank"}"""
        )
        // The tap opens the launcher with the payload; the host app adds the user's mobile number and app id.
        val payload = shadowOf(shown.contentIntent).savedIntent.getStringExtra(SmartPush.EXTRA_PAYLOAD)!!
        // The payload goes under SmartPush.EXTRA_PAYLOAD rather than "notification", yet it
        // reaches the same pendingRequestFragment as a direct collect notification.
        host.start(mapOf("mobile" to "9100000022", "appId" to Host.APP_ID, SmartPush.EXTRA_PAYLOAD to payload))
            .awaitScreen("pendingRequestFragment")
    }
}
