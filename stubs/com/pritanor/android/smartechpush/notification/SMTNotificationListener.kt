// Stands in for com.pritanor.android.smartechpush.notification.SMTNotificationListener (Netcore Smartech SDK): the app's own handling of a push payload.
package com.pritanor.android.smartechpush.notification

interface SMTNotificationListener {
    fun getSmartechNotifications(payload: String, flag: Int)
}
