/*
 * At process start, sets up three things in order: a protection SDK configured with strings read
 * from NativeInteractor, then the push-messaging SDK with its plugins, notification options and
 * channel, then UPIApplication. The class also registers itself as the push SDK's notification
 * listener, so payloads the SDK delivers come back through getSmartechNotifications and are handed
 * to the SDK's own renderer.
 */
package com.fenrovo.elevate

import ai.syrovio.app.security.main.g
import ai.syrovio.app.security.shouldnotobfuscated.dto.e
import android.app.NotificationManager
import android.util.Log
import com.pritanor.android.Smartech
import com.pritanor.android.smartechpush.SmartPush
import com.pritanor.android.smartechpush.notification.SMTNotificationListener
import com.pritanor.android.smartechpush.notification.SMTNotificationOptions
import com.pritanor.android.smartechpush.notification.channel.SMTNotificationChannel
import com.pritanor.smartech_appinbox.SmartechAppinboxPlugin
import com.pritanor.smartech_base.SmartechBasePlugin
import com.pritanor.smartech_push.SmartechPushPlugin
import com.cysazo.upi.psp.UPIApplication
import java.lang.ref.WeakReference

class MyApplication : BaseApplication(), SMTNotificationListener {

    private fun initAppProtectSdk() {
        val state = g.c
        state.l0(this)

        val config = e()
        // Both IDs come back from native code as strings, and toInt throws NumberFormatException
        // unless they are plain integers, which would stop onCreate.
        config.setClientId(NativeInteractor.clientId().toInt())
        config.setChannelId(NativeInteractor.channelId().toInt())
        config.setAppName(NativeInteractor.appName())
        config.setPackageName(NativeInteractor.appPackagename())
        config.setPassword(NativeInteractor.password())
        config.setChannelLicenseKey(NativeInteractor.channelLicenseKey())
        config.setMainAppVersionCode("67")
        config.setAppVersionName("1.0.198") //App Version Name

        state.x0(config)

        val appHolder = g(applicationContext)

        appHolder.B1(
            "MainActivity",
            R.layout.alert_layout,
            R.mipmap.ic_launcher,
            R.style.AlertDialogCustom,
            "release",
            1
        )
    }

    /**
     * The core SDK is initialised before the three plugins, and the listener is registered before
     * options and the channel are set.
     */
    private fun initNetcoreSDK() {
        Smartech.getInstance(WeakReference(applicationContext)).initializeSdk(this)
        Smartech.getInstance(WeakReference(applicationContext)).setDebugLevel(9)
        Smartech.getInstance(WeakReference(applicationContext))
            .trackAppInstallUpdateBySmartech()
        SmartechBasePlugin.initializePlugin(this)
        SmartechPushPlugin.initializePlugin(this)
        SmartechAppinboxPlugin.initializePlugin(this)
        SmartPush.getInstance(WeakReference(SmartechPushPlugin.getAppContext())).setSMTNotificationListener(this)
        // Any Exception while fetching an existing token is ignored, so startup carries on without
        // one.
        try {
            SmartPush.getInstance(WeakReference(this)).fetchAlreadyGeneratedTokenFromFCM()
        } catch (e: Exception) {
        }
        // Icons are given as resource names, not IDs, and all of them point at "launcher_icon".
        val smtNotificationOptions = SMTNotificationOptions(this)
        smtNotificationOptions.setBrandLogo("launcher_icon")
        smtNotificationOptions.setLargeIcon("launcher_icon")
        smtNotificationOptions.setSmallIcon("launcher_icon")
        smtNotificationOptions.setSmallIconTransparent("launcher_icon")
        smtNotificationOptions.setTransparentIconBgColor("#FF0000")
        smtNotificationOptions.setPlaceHolderIcon("launcher_icon")

        SmartPush.getInstance(WeakReference(this))
            .setNotificationOptions(smtNotificationOptions)
        // The channel is built with its ID, name and maximum importance, and then registered
        // through the push SDK.
        val channel = SMTNotificationChannel.Builder(
            "fenrovo2_0_channel",
            "Northwind2_0",
            NotificationManager.IMPORTANCE_MAX
        )
        channel.setChannelDescription("Northwind 2.0 Mobile banking")
        channel.setNotificationSound("chime")
        val smtNotificationChannel: SMTNotificationChannel = channel.build()
        SmartPush.getInstance(WeakReference(applicationContext))
            .createNotificationChannel(smtNotificationChannel)
    }

    /**
     * Called by the push SDK; it passes the payload and flag unchanged to renderNotification.
     */
    override fun getSmartechNotifications(payload: String, flag: Int) {
        SmartPush.getInstance(WeakReference(SmartechPushPlugin.getAppContext()))
            .renderNotification(payload, flag)
    }

    /**
     * The protection SDK is set up before the push SDK, and UPIApplication is installed last.
     */
    override fun onCreate() {
        super.onCreate()

        initAppProtectSdk()
        initNetcoreSDK()

        UPIApplication().install()
    }

    /**
     * Android calls onTerminate only in emulated process environments, so this log line does not
     * appear on real devices.
     */
    override fun onTerminate() {
        super.onTerminate()
        Log.d("onTerminate", "onTerminate")
    }
}
