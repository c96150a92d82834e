// Stands in for com.pritanor.android.smartechpush.notification.channel.SMTNotificationChannel (Netcore Smartech SDK): a notification channel to create, its sound a raw resource name.
package com.pritanor.android.smartechpush.notification.channel

class SMTNotificationChannel private constructor(
    val channelId: String,
    val channelName: String,
    val importance: Int,
    val channelDescription: String?,
    val notificationSound: String?
) {
    class Builder(private val channelId: String, private val channelName: String, private val importance: Int) {
        private var description: String? = null
        private var sound: String? = null

        fun setChannelDescription(description: String) = apply { this.description = description }

        fun setNotificationSound(sound: String) = apply { this.sound = sound }

        fun build() = SMTNotificationChannel(channelId, channelName, importance, description, sound)
    }
}
