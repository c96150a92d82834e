// Stands in for com.pritanor.android.smartechpush.SmartPush (Netcore Smartech push SDK): no Smartech servers; creates channels and renders payloads ({"title", "body"} JSON) as notifications that open the launcher activity with the payload in extra "smtPayload".
package com.pritanor.android.smartechpush

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.pritanor.android.smartechpush.notification.SMTNotificationListener
import com.pritanor.android.smartechpush.notification.SMTNotificationOptions
import com.pritanor.android.smartechpush.notification.channel.SMTNotificationChannel
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Keeps one instance per process, built from the first caller's application context, and ignores
 * later contexts. Each message's data becomes a JSON payload that goes to the listener if one is
 * set, or is rendered otherwise. Title and body come from "title" and "body" and are blank when
 * absent. payload.hashCode() is both the notification id and the request code, so an identical
 * payload replaces its earlier notification. Until createNotificationChannel runs, notifications
 * go to channel "default".
 */
class SmartPush private constructor(private val context: Context) {
    private var listener: SMTNotificationListener? = null
    private var options: SMTNotificationOptions? = null
    private var channelId = "default"

    var devicePushToken: String? = null
        private set

    fun setSMTNotificationListener(listener: SMTNotificationListener) {
        this.listener = listener
    }

    /** Takes the token FCM already holds; throws when Firebase is not set up. */
    fun fetchAlreadyGeneratedTokenFromFCM() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { setDevicePushToken(it) }
    }

    fun setDevicePushToken(token: String) {
        devicePushToken = token
    }

    fun setNotificationOptions(options: SMTNotificationOptions) {
        this.options = options
    }

    /** Creates the channel (its sound from res/raw) and renders later notifications on it. */
    fun createNotificationChannel(channel: SMTNotificationChannel) {
        val builder = NotificationChannelCompat.Builder(channel.channelId, channel.importance)
            .setName(channel.channelName)
            .setDescription(channel.channelDescription)
        val sound = channel.notificationSound?.let { resourceId(it, "raw") } ?: 0
        if (sound != 0) {
            builder.setSound(
                Uri.parse("android.resource://${context.packageName}/$sound"),
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            )
        }
        NotificationManagerCompat.from(context).createNotificationChannel(builder.build())
        channelId = channel.channelId
    }

    /** A message goes to the app's listener when it has one, else it is rendered. */
    fun handleRemotePushNotification(message: RemoteMessage) {
        val payload = JSONObject(message.data as Map<*, *>).toString()
        listener?.getSmartechNotifications(payload, SOURCE_FCM) ?: renderNotification(payload, SOURCE_FCM)
    }

    fun renderNotification(payload: String, source: Int) {
        val json = JSONObject(payload)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.putExtra(EXTRA_PAYLOAD, payload)
        val id = payload.hashCode()
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(options?.smallIcon?.let { icon(it) } ?: context.applicationInfo.icon)
            .setContentTitle(json.optString("title"))
            .setContentText(json.optString("body"))
            .setAutoCancel(true)
            .setContentIntent(
                intent?.let {
                    PendingIntent.getActivity(context, id, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                }
            )
            .build()
        context.getSystemService(NotificationManager::class.java).notify(id, notification)
    }

    private fun icon(name: String) = resourceId(name, "drawable").takeIf { it != 0 } ?: resourceId(name, "mipmap")

    private fun resourceId(name: String, type: String) =
        context.resources.getIdentifier(name, type, context.packageName)

    companion object {
        const val EXTRA_PAYLOAD = "smtPayload"
        private const val SOURCE_FCM = 1
        private var instance: SmartPush? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: WeakReference<Context>): SmartPush =
            instance ?: SmartPush(context.get()!!.applicationContext).also { instance = it }
    }
}
