/*
 * Forwards every incoming Firebase Cloud Messaging message and each refreshed device token to the
 * push SDK, so the SDK handles rendering and token registration itself.
 */
package com.fenrovo.elevate

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pritanor.android.smartechpush.SmartPush
import java.lang.ref.WeakReference

class MyFirebase: FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        SmartPush.getInstance(WeakReference(this)).handleRemotePushNotification(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        SmartPush.getInstance(WeakReference(this)).setDevicePushToken(token)
    }
}
