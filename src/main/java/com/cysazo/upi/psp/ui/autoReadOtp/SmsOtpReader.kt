/*
 * Listens for incoming SMS broadcasts and hands the first six-digit code from a matching sender to
 * a caller-supplied callback. startListening must run first: it stores the callback and registers
 * a receiver on the given activity. The receiver decodes each PDU, extracts a code, and on a match
 * calls the callback and then unregisters itself through stopListening. The callback field and the
 * receiver are the shared state between the caller and the receiver, so no SMS is examined before
 * a callback exists.
 */
package com.cysazo.upi.psp.ui.autoReadOtp

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.SmsMessage
import com.cysazo.helpers.debugLog

class SmsOtpReader(private val activity: Activity) {

    interface SmsCallback {
        fun onOtpReceived(otp: String)
    }

    /**
     * Assigned in startListening before the receiver is registered, so the receiver always sees an
     * initialized callback.
     */
    private lateinit var smsCallback: SmsCallback
    private var smsReceiver: BroadcastReceiver? = null

    fun startListening(smsCallback: SmsCallback) {
        this.smsCallback = smsCallback
        registerSmsReceiver()
    }

    fun stopListening() {
        activity.unregisterReceiver(smsReceiver)
    }

    private fun extractOtp(message: String): String? {
        // The word boundaries reject longer digit runs: "Code 482913 is valid" yields "482913",
        // while "4829131" yields no match and returns null.
        val otpPattern = "\\b\\d{6}\\b".toRegex() // match a 6-digit OTP
        return otpPattern.find(message)?.value
    }

    private fun registerSmsReceiver() {
        val intentFilter = IntentFilter("android.provider.Telephony.SMS_RECEIVED")

        smsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "android.provider.Telephony.SMS_RECEIVED") {
                    val bundle = intent.extras
                    if (bundle != null) {
                        try {
                            // Check if the key "pdus" is present in the bundle
                            bundle.get("pdus")?.let { pdus ->
                                // Cast the object to Array<*>
                                for (pdu in pdus as Array<*>) {
                                    // The format extra tells the decoder which PDU encoding the
                                    // broadcast uses. Each PDU is decoded and searched on its own.
                                    val sms = SmsMessage.createFromPdu(pdu as ByteArray, bundle.getString("format"))
                                    val sender = sms.displayOriginatingAddress
                                    val body = sms.messageBody
                                    val otp = extractOtp(body)
                                    // Accept the OTP only from the expected sender
                                    if (sender.contains("EQUTAS")&&!otp.isNullOrEmpty()) {
                                        smsCallback.onOtpReceived(otp)
                                        // Unregistering right after the callback fires means each
                                        // startListening call delivers at most one code per
                                        // matching SMS broadcast.
                                        stopListening()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A bad cast or decode failure is logged and swallowed, so a malformed
                            // broadcast cannot crash the host activity.
                            debugLog("SmsBroadcastReceiver Exception caught: $e")
                        }
                    }
                }
            }
        }
        // On Android 14 and later, apps that target it must state whether a context-registered
        // receiver is exported. RECEIVER_EXPORTED lets the system SMS broadcast reach it. Older
        // devices or targets use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Register the receiver with an export flag
            activity.registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            // Register the receiver without the flag
            activity.registerReceiver(smsReceiver, intentFilter)

        }
    }
}
