package com.fenrovo.elevate

import android.os.Bundle
import android.util.Log
import com.cysazo.upi.psp.bomsdk.FcmTokenHandler
import com.cysazo.upi.psp.bomsdk.UICompletionHandler
import com.cysazo.upi.psp.bomsdk.UISDKParameters
import com.cysazo.upi.psp.bomsdk.UniversalSDKUI
import com.pritanor.smartech_px.SmartechPxPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import org.beldeza.native_flutter_downloader.NativeDownloaderPlugin

/**
 * The launcher. It registers the app's plug-ins and hands its intent to the UPI SDK's UI, as the
 * Dart side does: extras mobile, sessionTime (seconds), simID and appId make the SDK's parameters;
 * fcmToken (with force) sets the push token, url opens a deep link, notification (its JSON) opens
 * a collect notification, scanQR opens the scanner, and with none of these the SDK's UI launches.
 */
class MainActivity : FlutterActivity(), UICompletionHandler, FcmTokenHandler {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(SmartechPxPlugin())
        flutterEngine.plugins.add(NativeDownloaderPlugin())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val parameters = UISDKParameters(
            mobile = intent.getStringExtra("mobile").orEmpty(),
            sessionTime = intent.getLongExtra("sessionTime", 300),
            simID = intent.getStringExtra("simID").orEmpty(),
            appId = intent.getStringExtra("appId").orEmpty()
        )
        val sdkUi = UniversalSDKUI(this, parameters)
        val token = intent.getStringExtra("fcmToken")
        val url = intent.getStringExtra("url")
        val notification = intent.getStringExtra("notification")
        when {
            token != null -> sdkUi.setFCMToken(token, intent.getBooleanExtra("force", false), this)
            url != null -> sdkUi.launchURL(url, this)
            notification != null -> sdkUi.launchWithNotification(notification, this)
            intent.getBooleanExtra("scanQR", false) -> sdkUi.scanQR(this)
            else -> sdkUi.launch(this)
        }
    }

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
