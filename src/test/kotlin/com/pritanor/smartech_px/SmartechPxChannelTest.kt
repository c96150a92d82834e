/*
 * SmartechPxPlugin is attached to a FlutterEngine, and the test stands in for Dart on the engine's
 * dartSide messenger. call sends a method the way Dart would and returns the plug-in's reply. The
 * handler set in attach records every call the plug-in makes to Dart in fromAndroid. Those
 * outgoing calls can sit queued on the main looper, so sentToDart idles it before reading them.
 * Afterward Hansel, HanselTracker and Smartech are read to see what each call changed.
 */
package com.pritanor.smartech_px

import android.app.Activity
import android.os.Looper
import com.pritanor.android.Smartech
import com.pritanor.android.logger.SMTLogger
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.hansel.core.logger.HSLLogLevel
import io.hansel.hanselsdk.Hansel
import io.hansel.ujmtracker.HanselTracker
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Dart's calls on channel smartech_px, and the plug-in's calls back to Dart. */
@RunWith(RobolectricTestRunner::class)
class SmartechPxChannelTest {
    /**
     * Each test gets a new activity, engine and channel, because JUnit makes a new instance per
     * test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val engine = FlutterEngine(activity)
    private val dart = MethodChannel(engine.dartExecutor.dartSide, "smartech_px")
    private val fromAndroid = ArrayList<MethodCall>()

    @Before
    fun attach() {
        // startScreenCapture and findAnchorWidget get fixed replies that the plug-in is expected
        // to store in HanselTracker.Pebble. Every other call gets true.
        dart.setMethodCallHandler { call, result ->
            fromAndroid += call
            when (call.method) {
                "startScreenCapture" -> result.success("screen-capture")
                "findAnchorWidget" -> result.success(mapOf("promptId" to "p2"))
                else -> result.success(true)
            }
        }
        // The handler is in place before the plug-in is added and attached to the activity.
        engine.plugins.add(SmartechPxPlugin())
        engine.plugins.attachToActivity(activity)
    }

    /** What Dart's await would give: the reply, or "none" when the handler never answers. */
    private fun call(method: String, arguments: Any? = null): Any? {
        // If no Result method runs before invokeMethod returns, the reply stays "none". So a reply
        // given later than the call also reads as "none".
        var reply: Any? = "none"
        dart.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = "error" }
            override fun notImplemented() { reply = "notImplemented" }
        })
        return reply
    }

    private fun sentToDart(method: String): Any? {
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the arguments of the latest call with this name. last throws if the plug-in
        // never sent it.
        return fromAndroid.last { it.method == method }.arguments
    }

    @Test
    fun configGettersAndEventsReply() {
        // Each getter replies with the default passed as the second element, even when the key is
        // null as in getString.
        assertEquals(true, call("getBoolean", listOf("flag", true)))
        assertEquals(2.5, call("getDouble", listOf("rate", 2.5)))
        assertEquals(7, call("getInt", listOf("count", 7)))
        assertEquals("plain", call("getString", listOf(null, "plain")))
        assertEquals("{\"a\":1}", call("getJSONObject", listOf("obj", "{\"a\":1}")))
        assertEquals("[1,2]", call("getJSONArray", listOf("arr", "[1,2]")))
        // logEvent answers an empty map whether it gets all three arguments, only the name, or no
        // arguments at all.
        assertEquals(emptyMap<String, Any>(), call("getInteractionMaps"))
        assertEquals(emptyMap<String, Any>(), call("logEvent", listOf("paid", "app", hashMapOf("amount" to 10))))
        assertEquals(emptyMap<String, Any>(), call("logEvent", listOf("paid")))
        assertEquals(emptyMap<String, Any>(), call("logEvent"))
        // getBoolean with no default gives an error reply, and an unknown method gives
        // notImplemented.
        assertEquals("error", call("getBoolean", listOf("flag")))
        assertEquals("notImplemented", call("setUserName", "x"))
    }

    @Test
    fun userScreenLoggingAndSdkCallsActWithoutReply() {
        // setUserId sends no reply at all, yet it still sets the Hansel user id checked below.
        assertEquals("none", call("setUserId", "u-1"))
        call("putAttributes", hashMapOf<String, Any>("tier" to "gold", "city" to "Pune"))
        call("clearAttribute", "city")
        assertEquals("u-1", Hansel.getUser().userId)
        // clearAttribute removed only city, leaving tier.
        assertEquals(mapOf("tier" to "gold"), Hansel.getUser().attributes)
        call("clearUserId")
        assertNull(Hansel.getUser().userId)

        call("setScreenName", "Home")
        assertEquals("Home", Hansel.screen)
        call("clearScreenName")
        assertNull(Hansel.screen)

        call("enableDebugLogs")
        assertTrue(HSLLogLevel.all.isEnabled())
        call("disableDebugLogs")
        assertFalse(HSLLogLevel.all.isEnabled())
        assertEquals(7, SMTLogger.debugLevel)

        // initSDK ties the Smartech instance to the activity's application.
        call("initSDK")
        assertEquals(activity.application, Smartech.getInstance(WeakReference(activity)).application)
    }

    @Test
    fun listenersAndHanselCallsReachDart() {
        call("setPxInitializationListener")
        // Registering the initialization listener makes the plug-in send onPxInitialized to Dart
        // with an empty map.
        assertEquals(emptyMap<String, Any>(), sentToDart("onPxInitialized"))
        call("registerPxActionListener", "offer")
        Hansel.performAction("offer")
        assertEquals(mapOf("action" to "offer"), sentToDart("onActionPerformed"))
        call("registerPxDeeplinkListener")
        Hansel.openDeeplink("elevate://pay")
        assertEquals(mapOf("url" to "elevate://pay"), sentToDart("onLaunchUrl"))
        call("registerPxInternalEventsListener")
        HanselTracker.raiseInternalEvent("nudge_shown", hashMapOf("id" to 3))
        assertEquals(mapOf("event" to "nudge_shown", "hanselData" to hashMapOf("id" to 3)), sentToDart("onEvent"))

        val module = HanselTracker.flutterModule!!
        module.startScreenCapture("MainActivity", "1.0.198", "Home")
        // The act value is the activity name followed by a comma.
        assertEquals(mapOf("av" to "1.0.198", "screen" to "Home", "act" to "MainActivity,"), sentToDart("startScreenCapture"))
        // Dart's reply "screen-capture" is what ends up in Pebble.capture. Likewise, the anchor
        // map from findAnchorWidget ends up in Pebble.anchor.
        assertEquals("screen-capture", HanselTracker.Pebble.capture)
        module.findAnchorWidget(hashMapOf("promptId" to "p2"))
        sentToDart("findAnchorWidget")
        assertEquals(mapOf("promptId" to "p2"), HanselTracker.Pebble.anchor)

        call("onWidgetScrollUpdate", mapOf("promptId" to "p1", "y" to 40))
        assertEquals(mapOf("promptId" to "p1", "y" to 40), HanselTracker.Pebble.anchorPosition)
        // An update without promptId leaves anchorPosition as the last update that had one.
        call("onWidgetScrollUpdate", mapOf("y" to 80))
        assertEquals(mapOf("promptId" to "p1", "y" to 40), HanselTracker.Pebble.anchorPosition)
    }
}
