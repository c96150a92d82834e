/*
 * Builds the SDK's parameters from the launch intent and picks exactly one SDK entry point by a
 * fixed priority. This activity receives the SDK's completion and token callbacks, and those
 * callbacks only log.
 */
package com.fenrovo.elevate

import android.os.Bundle
import android.util.Log
import com.cysazo.upi.psp.bomsdk.FcmTokenHandler
import com.cysazo.upi.psp.bomsdk.UICompletionHandler
import com.cysazo.upi.psp.bomsdk.UISDKParameters
import com.cysazo.upi.psp.bomsdk.UniversalSDKUI
import com.pritanor.android.smartechpush.SmartPush
import com.pritanor.smartech_px.SmartechPxPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import org.beldeza.native_flutter_downloader.NativeDownloaderPlugin

/**
 * The launcher. It registers the app's plug-ins and hands its intent to the UPI SDK's UI, as the
 * Dart side does. Extras (typed or as text): mobile, sessionTime (seconds, default 300), simID and
 * appId make the SDK's parameters; fcmToken (with force) sets the push token, url (or the intent's
 * data) opens a deep link, notification (its JSON, or the payload of a tapped push notification)
 * opens a collect notification, scanQR=true opens the scanner, and with none of these the SDK's UI
 * launches.
 */
class MainActivity : FlutterActivity(), UICompletionHandler, FcmTokenHandler {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(SmartechPxPlugin())
        flutterEngine.plugins.add(NativeDownloaderPlugin())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity returns here, so a rotation or process restore does not start the
        // SDK flow a second time.
        if (savedInstanceState != null) return
        val parameters = UISDKParameters(
            mobile = extra("mobile").orEmpty(),
            sessionTime = extra("sessionTime")?.toLong() ?: 300,
            simID = extra("simID").orEmpty(),
            appId = extra("appId").orEmpty()
        )
        val sdkUi = UniversalSDKUI(this, parameters)
        val token = extra("fcmToken")
        val url = extra("url") ?: intent.dataString
        val notification = extra("notification") ?: extra(SmartPush.EXTRA_PAYLOAD)
        // The first match wins: token, then url, then notification, then scanQR. For example, an
        // intent carrying both fcmToken and url only sets the token.
        when {
            // Only the text true, in any letter case, turns force on. An absent extra reads as
            // null and becomes false.
            token != null -> sdkUi.setFCMToken(token, extra("force").toBoolean(), this)
            url != null -> sdkUi.launchURL(url, this)
            notification != null -> sdkUi.launchWithNotification(notification, this)
            extra("scanQR").toBoolean() -> sdkUi.scanQR(this)
            else -> sdkUi.launch(this)
        }
    }

    /**
     * The deprecated Bundle.get reads an extra of any type, and toString then turns it into text.
     * For example, a Boolean true becomes "true" and an Int 600 becomes "600".
     */
    @Suppress("DEPRECATION")
    private fun extra(key: String): String? = intent.extras?.get(key)?.toString()

    override fun onExit() {
        Log.d(TAG, "onExit")
    }

    override fun onSDKInit() {
        Log.d(TAG, "onSDKInit")
    }

    override fun onError(message: String?) {
        Log.e(TAG, "onError: $message")
    }

    override fun onSessionExpired() {
        Log.d(TAG, "onSessionExpired")
    }

    override fun onTokenSet(isTrue: Boolean, errorMsg: String?) {
        Log.d(TAG, "onTokenSet: $isTrue $errorMsg")
    }

    private companion object {
        const val TAG = "MainActivity"
    }
}
