package com.fenrovo.elevate

import android.app.NotificationManager
import com.cysazo.app.AppContextApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J1: the application's start builds the Hilt graph, sets up push with its channel and installs the UPI SDK. */
@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun startBuildsTheGraphThePushChannelAndTheUpiSdk() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        assertTrue(app.generatedComponent() is ApplicationInjector)
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("fenrovo2_0_channel")
        assertEquals(NotificationManager.IMPORTANCE_MAX, channel.importance)
        assertSame(app, AppContextApplication.instance)
    }
}
