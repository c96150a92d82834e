/*
 * MainActivity is started with intent extras, and the activity it launches next is inspected. Each
 * start also calls getInt on channel smartech_px from the Dart side and expects the default back.
 * isSdkLaunched is static and a launch sets it, so it is cleared before each test.
 */
package com.fenrovo.elevate

import android.content.Intent
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.bomsdk.UISDKParameters
import com.cysazo.upi.psp.bomsdk.UniversalSDKUI
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher registers the app's plug-ins and hands its intent's extras to the SDK's UI. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun notLaunched() {
        UniversalSDKUI.isSdkLaunched = false
    }

    private fun start(intent: Intent): Intent {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Dart's config call on channel smartech_px is answered once the plug-in is registered.
        var reply: Any? = null
        // dartSide lets the test send as Dart would. The arguments are the key and a default of 3,
        // and 3 is expected back.
        MethodChannel(activity.flutterEngine!!.dartExecutor.dartSide, "smartech_px")
            .invokeMethod("getInt", listOf("retries", 3), object : MethodChannel.Result {
                override fun success(result: Any?) { reply = result }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
                override fun notImplemented() {}
            })
        // reply is read right after invokeMethod, so this only passes when the plug-in answers
        // synchronously.
        assertEquals(3, reply)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun launchesTheSdkUiWithTheExtras() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("mobile", "9876543210").putExtra("sessionTime", "120").putExtra("appId", "elevate")
        val started = start(intent)
        assertEquals(LaunchUiSDKActivity::class.java.name, started.component!!.className)
        // The sessionTime text "120" arrives as the Int 120. UISDKParameters is compared by
        // equals, with "" in third place because no extra supplies that field.
        assertEquals(UISDKParameters("9876543210", 120, "", "elevate"), started.getSerializableExtra("extra_sdk_data"))
        assertTrue(UniversalSDKUI.isSdkLaunched)
    }

    @Test
    fun aUrlExtraOpensTheDeepLink() {
        val url = "upi://pay?pa=shop@bank&pn=Shop&am=10.00"
        val started = start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("url", url))
        // The url extra is passed on unchanged as extra_deep_link.
        assertEquals(url, started.getStringExtra("extra_deep_link"))
    }
}
