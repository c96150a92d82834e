/*
 * Bridges the native tracking SDK and the Dart side over one MethodChannel, in both directions.
 * Native requests (screen capture, widget tracking, anchor lookup) go out through channelInvoke.
 * Their replies are checked, then handed to the stored PxPebbleInterface or only logged. Calls
 * from Dart arrive in onMethodCall, which dispatches by method name to config lookups, user and
 * screen updates, event logging and listener registration. onAttach must run first: it stores the
 * context whose main looper channelInvoke needs and registers the handler. onDetach clears both,
 * so later outgoing calls are dropped.
 */
package com.pritanor.smartech_px

import android.app.Application
import android.content.Context
import android.os.Handler
import com.pritanor.android.Smartech
import com.pritanor.android.logger.SMTLogger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result
import io.hansel.actions.configs.HanselConfigs
import io.hansel.core.logger.HSLLogLevel
import io.hansel.core.logger.HSLLogger
import io.hansel.core.logger.LogGroup
import io.hansel.flutter.PxPebbleInterface
import io.hansel.flutter.PxflutterInterface
import io.hansel.hanselsdk.Hansel
import io.hansel.ujmtracker.HanselTracker
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

class PxflutterAdapter(private val flutterChannel: MethodChannel): MethodChannel.MethodCallHandler,
    PxflutterInterface {

    /**
     * Set by onAttach and cleared by onDetach. While it is null, channelInvoke sends nothing and
     * the user and widget branches of onMethodCall do nothing.
     */
    private var appContext: Context? = null
    /**
     * Receives capture and anchor results. It stays null until setPebbleInterface is called, and
     * until then those results are discarded.
     */
    private var mPebbleInterface: PxPebbleInterface? = null
    /**
     * Supplies the Application for the "initSDK" call; without it that call does nothing.
     */
    private var mAppAware: ApplicationProvider? = null

    /**
     * Posts the call to the main looper, because Flutter channel calls must be made on the
     * platform thread. The log line and the invoke therefore run later, after this method has
     * returned.
     */
    private fun channelInvoke(method: String, arguments: Map<String, Any?>, result: Result?) {
        // With no context attached there is no looper, so the call is dropped silently and its
        // result handler is never called.
        appContext?.mainLooper?.let { mainLooper ->
            Handler(mainLooper).post {
                HSLLogger.d("Android channelInvoke: $method", LogGroup.FM)
                flutterChannel.invokeMethod(method, arguments, result)
            }
        }
    }

    /**
     * Returns this same adapter typed as the interface; SmartechPxPlugin passes it to
     * HanselTracker.initFlutterModule.
     */
    fun asFlutterInterface(): PxflutterInterface {
        return this
    }

    fun setAppAware(appAware: ApplicationProvider) {
        mAppAware = appAware
    }

    override fun setPebbleInterface(pebbleInterface: PxPebbleInterface) {
        mPebbleInterface = pebbleInterface
    }

    /**
     * Sends the app version, screen name and activity to Dart. The activity gets a trailing comma,
     * so "Main" is sent as "Main,".
     */
    override fun startScreenCapture(activity: String, appVersion: String, screenName: String) {
        val map = HashMap<String, String>()
        map["av"] = appVersion
        map["screen"] = screenName
        map["act"] = "$activity,"
        channelInvoke(
            "startScreenCapture",
            map,
            object : Result {
                override fun success(result: Any?) {
                    // Only a non-blank string counts as a capture. Null, "" or any other type is
                    // routed to error, which only logs.
                    if (result is String && result.isNotBlank()) {
                        mPebbleInterface?.onFlutterCaptureSuccess(result)
                    } else {
                        error("", "No response from startScreenCapture", "")
                    }
                }

                override fun error(
                    errorCode: String,
                    errorMessage: String?,
                    errorDetails: Any?
                ) {
                    HSLLogger.d("startScreenCapture Error: $errorMessage", LogGroup.FM)
                }

                override fun notImplemented() {
                    HSLLogger.d("startScreenCapture notImplemented", LogGroup.FM)
                }
            })
    }

    /**
     * Reply handling lives in StartWidgetTrackingResult, which logs any reply other than true.
     */
    override fun startWidgetTracking(data: HashMap<String, String>) {
        channelInvoke(
            "startWidgetTracking",
            data,
            StartWidgetTrackingResult()
        )
    }

    /**
     * Reply handling lives in StopWidgetTrackingResult, which logs any reply other than true.
     */
    override fun stopWidgetTracking(data: HashMap<String, String>) {
        channelInvoke(
            "stopWidgetTracking",
            data,
            StopWidgetTrackingResult()
        )
    }

    override fun findAnchorWidget(data: HashMap<String, String>) {
        channelInvoke(
            "findAnchorWidget",
            data,
            object : Result {
                override fun success(result: Any?) {
                    // Only a non-empty map reply reaches onAnchorWidgetSuccess. An empty map, null
                    // or any other type ends in a log line.
                    if (result is Map<*, *> && result.isNotEmpty()) {
                        mPebbleInterface?.onAnchorWidgetSuccess(result as Map<String, Any>)
                    } else {
                        error("", "No response from findAnchorWidget", "")
                    }
                }

                override fun error(
                    errorCode: String,
                    errorMessage: String?,
                    errorDetails: Any?
                ) {
                    HSLLogger.d("findAnchorWidget Error: $errorMessage", LogGroup.FM)
                }

                override fun notImplemented() {
                    HSLLogger.d("findAnchorWidget notImplemented", LogGroup.FM)
                }
            })
    }

    /**
     * Must run before any outgoing call: it supplies the context that channelInvoke takes its
     * looper from, and it makes this adapter receive Dart calls.
     */
    fun onAttach(appContext: Context) {
        this.appContext = appContext
        this.flutterChannel.setMethodCallHandler(this)
    }

    /**
     * Disposes the native Flutter module first. It then drops the context, so later outgoing calls
     * are no longer posted, and stops receiving Dart calls.
     */
    fun onDetach() {
        mPebbleInterface?.disposeFlutterModule()
        this.appContext = null
        this.flutterChannel.setMethodCallHandler(null)
    }

    /**
     * The getters, getInteractionMaps, logEvent and unknown names reply through result. The other
     * branches return without calling it.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "disableDebugLogs" -> {
                // Turns off each HSL log level; SMTLogger is set separately on the next line.
                HSLLogLevel.min.setEnabled(false)
                HSLLogLevel.mid.setEnabled(false)
                HSLLogLevel.debug.setEnabled(false)
                HSLLogLevel.all.setEnabled(false)
                SMTLogger.setDebugLevel(7) // to disable it
            }
            "enableDebugLogs" -> {
                // Enables each HSL level and then the SDK's own debug logging; SMTLogger is left
                // unchanged here.
                HSLLogLevel.min.setEnabled(true)
                HSLLogLevel.mid.setEnabled(true)
                HSLLogLevel.debug.setEnabled(true)
                HSLLogLevel.all.setEnabled(true)
                Hansel.enableDebugLogs()
            }
            "onWidgetFirstUpdate" -> {
                // The prompt id is only checked for presence. The whole argument map, id included,
                // is forwarded.
                val promptId = call.argument<String>("promptId")
                if (appContext != null && !promptId.isNullOrBlank()) {
                    call.arguments<Map<String, Any>>()?.let { arguments ->
                        mPebbleInterface?.onAnchorWidgetSuccess(arguments)
                    }
                }
            }
            "onWidgetScrollUpdate" -> {
                // Same guard as the first update, but the map goes to
                // onAnchorWidgetPositionChange.
                val promptId = call.argument<String>("promptId")
                if (appContext != null && !promptId.isNullOrBlank()) {
                    call.arguments<Map<String, Any>>()?.let { arguments ->
                        mPebbleInterface?.onAnchorWidgetPositionChange(arguments)
                    }
                }
            }
            "onScreenChange" -> {
                // No details are taken from Dart; the interface is told of the change with an
                // empty map.
                mPebbleInterface?.onScreenChange(emptyMap())
            }
            "initSDK" -> {
                // Does nothing when no provider is set or the provider returns no application.
                mAppAware?.getApplication()?.let { initSDK(it)  }
            }
            "logEvent" -> {
                // Arguments are expected as a list of event, action and attributes. When the list
                // is missing, the reply is an empty map.
                val eventData = call.arguments<List<Any>>()
                if (eventData != null) {
                    logEvent(eventData, result)
                } else {
                    result.success(HashMap<String, Any>())
                }
            }
            "getBoolean" -> {
                val arguments = call.arguments<List<Any>>()
                // Key and default come from positions 0 and 1 of the argument list.
                val key = arguments?.get(0) as String
                val defaultValue = arguments?.get(1) as Boolean
                result.success(HanselConfigs.getBoolean(key, defaultValue))
            }
            "getInteractionMaps" -> {
                result.success(Hansel.getInteractionMaps())
            }
            "getDouble" -> {
                // Same layout as getBoolean, with a Double default; getInt below uses an Int
                // default.
                val arguments = call.arguments<List<Any>>()
                val key = arguments?.get(0) as String
                val defaultValue = arguments?.get(1) as Double
                result.success(HanselConfigs.getDouble(key, defaultValue))
            }
            "getInt" -> {
                val arguments = call.arguments<List<Any>>()
                result.success(HanselConfigs.getInteger(arguments?.get(0) as String, arguments?.get(1) as Int))
            }
            "getString" -> {
                // Here both the key and the default may be null, unlike in the other getters.
                val arguments = call.arguments<List<Any?>>()
                result.success(
                    HanselConfigs.getString(
                        arguments?.get(0) as String?,
                        arguments?.get(1) as String?
                    )
                )
            }
            "getJSONObject" -> {
                // The default arrives as JSON text and is parsed; for example, "{}" becomes an
                // empty JSONObject. The value found is sent back as JSON text, not as an object.
                val arguments = call.arguments<List<Any>>()
                val updatedArguments1 = HanselConfigs.getJSONObject(
                    arguments?.get(0) as String,
                    JSONObject(arguments?.get(1) as String)
                ) as JSONObject
                result.success(updatedArguments1.toString())
            }
            "getJSONArray" -> {
                // Same as getJSONObject but for arrays, for example with a default of "[]".
                val arguments = call.arguments<List<Any>>()
                val updatedArguments2 = HanselConfigs.getJSONArray(
                    arguments?.get(0) as String,
                    JSONArray(arguments?.get(1) as String)
                ) as JSONArray
                result.success(updatedArguments2.toString())
            }
            "setUserId" -> {
                val userId = call.arguments<String>()
                // Null or blank ids, and calls made while detached, are ignored.
                if (appContext != null && userId != null && userId.isNotBlank()) {
                    Hansel.getUser().setUserId(userId)
                }
            }
            "clearUserId" -> {
                if (appContext != null) {
                    Hansel.getUser().clear()
                }
            }
            "putAttributes" -> {
                val attributes = call.arguments<MutableMap<String, Any>>()
                // Empty maps are ignored. This branch only adds attributes; clearAttribute removes
                // a single key.
                if (appContext != null && attributes != null && attributes.isNotEmpty()) {
                    Hansel.getUser().putAttributes(attributes)
                }
            }
            "clearAttribute" -> {
                val key = call.arguments<String>()
                if (appContext != null && key != null && key.isNotBlank()) {
                    Hansel.getUser().clearAttribute(key)
                }
            }
            "setScreenName" -> {
                val screenName = call.arguments<String>()
                // A null or blank name leaves the current screen unchanged; clearScreenName unsets
                // it.
                if (screenName != null && screenName.isNotBlank()) {
                    Hansel.onSetScreen(screenName)
                }
            }
            "clearScreenName" -> {
                Hansel.onUnsetScreen()
            }
            "setPxInitializationListener" -> {
                // This listener and the ones below forward to Dart through channelInvoke with no
                // result. Dart's replies are therefore ignored, and nothing is sent while
                // detached.
                Hansel.setHanselInitializationListener {
                    channelInvoke("onPxInitialized", emptyMap(), null)
                }
            }
            "registerPxActionListener" -> {
                val action = call.arguments<String>()
                if (action != null && action.isNotBlank()) {
                    Hansel.registerHanselActionListener(action) {
                        // The map carries the registered action name; for example, action "open"
                        // sends {"action": "open"}.
                        channelInvoke("onActionPerformed", mapOf("action" to action), null)
                    }
                }
            }
            "registerPxDeeplinkListener" -> {
                // The link may be null; it is then sent as a null url.
                Hansel.registerHanselDeeplinkListener { link: String? ->
                    channelInvoke("onLaunchUrl", mapOf("url" to link), null)
                }
            }
            "registerPxInternalEventsListener" -> {
                // Each tracked event is sent with its name under "event" and its attributes under
                // "hanselData".
                HanselTracker.registerListener { event, attributes ->
                    channelInvoke("onEvent", mapOf("event" to event, "hanselData" to attributes), null)
                }
            }

            else -> {
                result.notImplemented()
            }

        }
    }

    private fun initSDK(application: Application) {
        // Smartech.getInstance is given a weak reference to the application, while initializeSdk
        // receives the application itself.
        Smartech.getInstance(WeakReference(application)).initializeSdk(application)
    }

    /**
     * Always replies: with the tracker's return value on valid input, otherwise with an empty map
     * after an error log.
     */
    private fun logEvent(eventData: List<Any>, result: Result) {
        // Exactly three items are required, for example ["tap", "buy", {"sku": "1"}]; two or four
        // items fail here.
        if (eventData.size != 3) {
            HSLLogger.e("Invalid event data for logEvent")
            result.success(HashMap<String, Any>())
            return
        }

        // The as? casts turn a wrong type into null, which the check below treats like a missing
        // item.
        val event = eventData[0] as? String
        val action = eventData[1] as? String
        val eventMap = eventData[2] as? Map<*, *>

        if (event == null || action == null || eventMap == null) {
            HSLLogger.e("Invalid event data for logEvent")
            result.success(HashMap<String, Any>())
        } else {
            // The map is cast to HashMap, and the tracker's result is passed straight back to
            // Dart.
            result.success(HanselTracker.logEvent(event, action, eventMap as HashMap<String, Any>))
        }
    }
}
