/*
 * Sends one text message through SmsManager and reports its "sent" and "delivered" outcomes back
 * to the UpiLiteManager. sendSMS checks permissions, builds two broadcast PendingIntents,
 * registers the two receivers and only then sends, so the platform's result broadcasts land in
 * sendBroadcastReceiver and deliveredBroadcastReceiver. Each receiver reads the broadcast's
 * resultCode, unregisters itself (a send failure also removes the delivery receiver), stores a
 * message in shared fields and calls onSmsResult or reportFailure. mContext and sdkManager are
 * shared by all steps and are set once in init.
 */
package com.cysazo.manager.smsUtils

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.SmsManager
import androidx.core.content.ContextCompat
import com.cysazo.helpers.SdkSession
import com.cysazo.helpers.debugLog
import com.cysazo.helpers.infoLog
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.sdkManager.UpiLiteManager

class SmsUtils(
    mContext: Context,
    sdkManager: UpiLiteManager,
) {
    /**
     * Constructor arguments are copied here in init; sendSMS dereferences mContext with !!, while
     * registration and unregistration use safe calls and silently do nothing when it is null.
     */
    private var mContext: Context? = null
    private var sdkManager: UpiLiteManager? = null

    init {
        this.mContext = mContext
        this.sdkManager = sdkManager
    }

    /**
     * Stays 0 in this class; both PendingIntents use it but carry different actions, so
     * getBroadcast yields two distinct PendingIntents rather than one shared one.
     */
    private var smsReqCode: Int = 0
    private var smsText: String = ""
    private var sentMessage: String = ""
    private var deliveredMessage: String = ""
    /**
     * Milliseconds to wait before reporting a successful send; 10000 means the success callback
     * arrives 10 s after the sent broadcast.
     */
    private var smsDelay: Long = 10000

    /**
     * Both receivers accept only broadcasts from this app; on API 33+ the flag goes straight to
     * Context, and below that ContextCompat applies the same not-exported rule.
     */
    private fun registerReceiverForSMS() {
        if (Build.VERSION.SDK_INT >= 33) {   // Android 13 or higher
            mContext?.registerReceiver(sendBroadcastReceiver, IntentFilter(RequestCodes.SMS_SENT.requestCode),
                Context.RECEIVER_NOT_EXPORTED)
        } else {   // Android 12 or lower
            mContext?.let {
                ContextCompat.registerReceiver(it, sendBroadcastReceiver,
                    IntentFilter(RequestCodes.SMS_SENT.requestCode), ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
        if (Build.VERSION.SDK_INT >= 33) {   // Android 13 or higher
            mContext?.registerReceiver(deliveredBroadcastReceiver,
                IntentFilter(RequestCodes.SMS_DELIVERED.requestCode), Context.RECEIVER_NOT_EXPORTED)
        } else {   // Android 12 or lower
            mContext?.let {
                ContextCompat.registerReceiver(it, deliveredBroadcastReceiver,
                    IntentFilter(RequestCodes.SMS_DELIVERED.requestCode), ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * for example when a receiver already removed itself, so the exception is only logged.
     */
    private fun unRegisterDeliverReceiver() {
        try {
            mContext?.unregisterReceiver(deliveredBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
            infoLog("Exception: unRegisterDeliverReceiver: $e")
        }
    }

    /**
     * Used on send failures, since no delivery report will follow and both receivers must go.
     */
    private fun unRegisterSMSReceivers() {
        unRegisterSentReceiver()
        unRegisterDeliverReceiver()
    }

    private fun unRegisterSentReceiver() {
        try {
            mContext?.unregisterReceiver(sendBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
            infoLog("Exception: unRegisterDeliverReceiver: $e")
        }
    }

    /**
     * Returns without any callback when READ_PHONE_STATE or SEND_SMS is not granted or smsText is empty.
     * mContext!! throws if mContext is null.
     */
    fun sendSMS(toVMN: String, smsText: String) {
        // Without both permissions the method returns with no callback to sdkManager.
        if (ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.SEND_SMS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        this.smsText = smsText
        if (smsText.isEmpty()) {
            return
        }
        lateinit var sentPI: PendingIntent
        lateinit var deliveredPI: PendingIntent
        if (Build.VERSION.SDK_INT >= 31) {   // Android 12 or higher
            // setPackage makes the broadcast explicit to this app, which the not-exported
            // receivers require, and API 31+ requires a mutability flag such as FLAG_IMMUTABLE.
            sentPI = PendingIntent.getBroadcast(
                mContext!!, smsReqCode,
                Intent(RequestCodes.SMS_SENT.requestCode).setPackage(mContext!!.packageName),
                PendingIntent.FLAG_IMMUTABLE
            )
            deliveredPI = PendingIntent.getBroadcast(
                mContext, smsReqCode,
                Intent(RequestCodes.SMS_DELIVERED.requestCode).setPackage(mContext!!.packageName),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {   // Android 11 or lower
            sentPI = PendingIntent.getBroadcast(
                mContext!!, smsReqCode,
                Intent(RequestCodes.SMS_SENT.requestCode).setPackage(mContext!!.packageName),
                PendingIntent.FLAG_IMMUTABLE
            )
            deliveredPI = PendingIntent.getBroadcast(
                mContext!!, smsReqCode,
                Intent(RequestCodes.SMS_DELIVERED.requestCode).setPackage(mContext!!.packageName),
                PendingIntent.FLAG_IMMUTABLE
            )
        }
        // Registration has to precede sendTextMessage so an immediate result broadcast is not
        // missed; every call registers again.
        registerReceiverForSMS()

        // The session's refreshToken is parsed as the subscription id; toInt throws
        // NumberFormatException when it is not a decimal integer.
        val defaultSmsManager =
            SmsManager.getSmsManagerForSubscriptionId(SdkSession.instance.refreshToken.toInt())
        defaultSmsManager.sendTextMessage(toVMN, null, smsText, sentPI, deliveredPI)
    }

    /**
     * BroadcastReceiver used for listening Send callback
     */
    private val sendBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // resultCode is the code the platform attached when it fired the sent PendingIntent.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Only the sent receiver is removed; the delivery receiver stays registered
                    // for the later delivery report.
                    unRegisterSentReceiver()
                    sentMessage = "SMS sent"
                    debugLog("SMS Sent Successfully")

                    val handler = Handler(Looper.getMainLooper())
                    // The callback runs on the main thread smsDelay ms later, reading sentMessage
                    // at that moment.
                    handler.postDelayed({
                        sdkManager?.onSmsResult(sentMessage, RequestCodes.SMS_SENT_SUCCESS.requestCode)
                    }, smsDelay)
                }
                SmsManager.RESULT_ERROR_GENERIC_FAILURE -> {
                    // A failed send produces no delivery report, so both receivers are removed
                    // before failure is reported.
                    unRegisterSMSReceivers()
                    sentMessage = UniversalSDKException.smsSendFail.error
                    sdkManager?.reportFailure(sentMessage, RequestCodes.SMS_SENT_FAILED.requestCode)
                }
                else -> {
                    // Generic failure is handled above, so this inner when maps only the remaining
                    // codes, with unknown ones falling to the last branch.
                    when (resultCode) {
                        SmsManager.RESULT_ERROR_RADIO_OFF -> {
                            sentMessage = UniversalSDKException.smsSendFailRadioOff.error
                        }
                        SmsManager.RESULT_ERROR_NULL_PDU -> {
                            sentMessage = UniversalSDKException.smsSendFailNullPDU.error
                        }
                        SmsManager.RESULT_ERROR_NO_SERVICE -> {
                            sentMessage = UniversalSDKException.smsSendFailNoService.error
                        }
                        else -> {
                            sentMessage = UniversalSDKException.smsSendFailUnknownError.error
                        }
                    }
                    unRegisterSMSReceivers()
                    sdkManager?.reportFailure(sentMessage, RequestCodes.SMS_SENT_FAILED.requestCode)
                }
            }
        }
    }

    /**
     * BroadcastReceiver used for listening Delivery callback
     */
    private val deliveredBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every branch unregisters the delivery receiver first, so at most one delivery result
            // is reported per registration.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    unRegisterDeliverReceiver()
                    deliveredMessage = "SMS delivered"
                    debugLog("SMS Delivered Successfully")
                    sdkManager?.onSmsResult(deliveredMessage, RequestCodes.SMS_DELIVERY_SUCCESS.requestCode)
                }
                // RESULT_CANCELED is reported as not delivered; any other code is reported as an
                // unknown delivery receipt.
                Activity.RESULT_CANCELED -> {
                    unRegisterDeliverReceiver()
                    deliveredMessage = UniversalSDKException.smsNotDelivered.error
                    sdkManager?.reportFailure(deliveredMessage, RequestCodes.SMS_DELIVERED_FAILED.requestCode)
                }
                else -> {
                    unRegisterDeliverReceiver()
                    deliveredMessage = UniversalSDKException.smsUnknowDeliveredReceipt.error
                    sdkManager?.reportFailure(deliveredMessage, RequestCodes.SMS_DELIVERED_FAILED.requestCode)
                }
            }
        }
    }
}
