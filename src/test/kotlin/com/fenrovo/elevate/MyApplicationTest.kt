/*
 * Reads the state left by MyApplication's start: the injector type, the push channel at
 * IMPORTANCE_MAX, the AppContextApplication instance, and the protection SDK's blocked state.
 */
package com.fenrovo.elevate

import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.main.scan.ScanCore
import android.app.NotificationManager
import com.cysazo.app.AppContextApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application's start builds the Hilt graph, starts protection (refused), sets up push with its channel and installs the UPI SDK. */
@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun startBuildsTheGraphThePushChannelAndTheUpiSdk() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        assertTrue(app.generatedComponent() is ApplicationInjector)
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("fenrovo2_0_channel")
        assertEquals(NotificationManager.IMPORTANCE_MAX, channel.importance)
        assertSame(app, AppContextApplication.instance)
        // The protection SDK's start ends in the licence server's refusal: the SDK is blocked, with no session token.
        val deadline = System.currentTimeMillis() + 5000
        // The blocked state arrives after start returns, so the test polls every 20 ms for up to
        // five seconds. If the deadline passes first, the assertion after the loop fails.
        while (!AppHolder.state.isBlocked() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(AppHolder.state.isBlocked())
        assertEquals("", ScanCore.currentToken())
    }
}
