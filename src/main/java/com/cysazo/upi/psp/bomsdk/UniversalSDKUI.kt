package com.cysazo.upi.psp.bomsdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.cysazo.api.model.registration.request.SetFCMTokenReq
import com.cysazo.helpers.debugLog
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.manager.listener.SdkInitListener
import com.cysazo.manager.manager.SdkParameters
import com.cysazo.manager.manager.UniversalSDKFactory
import com.cysazo.manager.manager.UpiSdkManager
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LaunchUiSDKActivity.Accessors
import com.cysazo.upi.psp.cache.TokenCache
import com.cysazo.upi.psp.firebase.NotificationHandler
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.sendNotificationBroadcast
import com.cysazo.utils.constants.UniversalSdkError
import org.json.JSONException
import org.json.JSONObject

class UniversalSDKUI(val context: Context, val sdkData: UISDKParameters) {

    /**
     *  Launch UI To Show All of the Payment related list On Screen
     */
    fun launch(listener: UICompletionHandler) {
        uiCompletionHandler = listener
        // sessionTime arrives in seconds and SESSION_TIME is kept in milliseconds, so 300 becomes
        // 300000.
        UISDKConstants.SESSION_TIME = sdkData.sessionTime * 1000
        val mIntent = Intent(context, LaunchUiSDKActivity::class.java)
        mIntent.putExtra("extra_sdk_data", sdkData)
        context?.startActivity(mIntent)
        // startActivity only queues the launch, so onSDKInit fires before the activity is on
        // screen.
        uiCompletionHandler?.onSDKInit()
        // Setting this makes later collect notifications go out as a broadcast instead of opening
        // a second activity.
        isSdkLaunched = true
    }

    /**
     *  Launch UI To Show All of the Payment related list On Screen
     */
    fun launchURL(url: String, listener: UICompletionHandler) {
        uiCompletionHandler = listener
        UISDKConstants.SESSION_TIME = sdkData.sessionTime * 1000
        val mIntent = Intent(context, LaunchUiSDKActivity::class.java)
        mIntent.putExtra("extra_sdk_data", sdkData)
        mIntent.putExtra("extra_deep_link", url)
        context?.startActivity(mIntent)
        uiCompletionHandler?.onSDKInit()
        isSdkLaunched = true
    }

    /**
     *  @param dataJson - Notification value as a JSON object in String format
     *  UI will get initialize then it manages the Collect Payment Notifications acc. to condition
     *  There are two types of Notification Switch Cases
     *  1. Normal Intent with Live data passing System
     *  2. Broadcaster based data communication between SDK Activity and Calling Activity
     */
    @SuppressLint("LogNotTimber")
    @Throws(JSONException::class)
    fun launchWithNotification(dataJson: String, listener: UICompletionHandler) {
        Log.e("launchWithNotification>>>", "true")
        uiCompletionHandler = listener
        UISDKConstants.SESSION_TIME = sdkData.sessionTime * 1000
        // Malformed JSON throws JSONException here, after the listener and session time have
        // already been replaced.
        val jsonObject = JSONObject(dataJson)
        val notificationData = NotificationHandler.parseNotification(jsonObject)


        // Only notifications with a non-empty title and a collect transaction type are handled.
        // Anything else goes to onError.
        if (notificationData.title.isNotEmpty() && (PaymentConfig.collectTypes.contains(notificationData.txnType.toString()))) {
            // When the UI is already running, the notification goes to it by broadcast rather than
            // starting another LaunchUiSDKActivity.
            if (isSdkLaunched) {
                context.sendNotificationBroadcast(notificationData)
            } else {
                val mIntent = Intent(context, LaunchUiSDKActivity::class.java)
                mIntent.putExtra("extra_sdk_data", sdkData)
                mIntent.putExtra("extra_lib_notification_data", notificationData)
                context?.startActivity(mIntent)
                uiCompletionHandler?.onSDKInit()
                isSdkLaunched = true
            }
        } else {
            uiCompletionHandler?.onError("Notification type is not supported!!")
        }

    }

    /**
     *  Launch UI To Show All of the Payment related list On Screen, SDK will initialize and launch to
     *  start QR Code scanning
     */
    fun scanQR(listener: UICompletionHandler) {
        uiCompletionHandler = listener
        UISDKConstants.SESSION_TIME = sdkData.sessionTime * 1000
        val mIntent = Intent(context, LaunchUiSDKActivity::class.java)
        mIntent.putExtra("extra_sdk_data", sdkData)
        mIntent.putExtra("extra_is_scan_qr", true)
        context?.startActivity(mIntent)
        uiCompletionHandler?.onSDKInit()
        isSdkLaunched = true
    }

    /**
     *  Registers the FCM token with the SDK; if the UI has not been launched yet,
     *  the SDK is initialised first.
     */
    fun setFCMToken(token: String, force: Boolean, fcmTokenHandler: FcmTokenHandler) {
        val localFcmToken = ""

        if (!force && localFcmToken?.isNotEmpty() ?: false && localFcmToken.equals(token)) {
            fcmTokenHandler.onTokenSet(true, "Token is already set.")
        } else {
            // Once the UI is launched, the SDK is not initialised again here. The token request
            // goes through the existing Accessors.sdkManager.
            if (isSdkLaunched) {
                callSetFcmToken(token, fcmTokenHandler)
            } else {
                initSDK(token, fcmTokenHandler)
            }
        }

    }

    @SuppressLint("LogNotTimber")
    private fun initSDK(fcmToken: String, fcmTokenHandler: FcmTokenHandler) {
        val parameters = SdkParameters()
        parameters.mobileNumber = sdkData.mobile // Mobile number
        parameters.vpa = sdkData.simID           // SIM ID
        parameters.userEmail =
            PrefsHelper(context).getAndroidId()
        parameters.currency = sdkData.appId      // UPI PSP App ID
        parameters.merchantId = "MERCHANT_ID"    // Merchant Id
        parameters.amount =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjiD5NLwnESysXDCIF461ipP/ce9BW/D2cTz50lGkziB7i5MFQlID9QQRP9ji3lwCupERJF/u3TqzPj9d+kcSDuxbUYsjGIBlVRTZG+Ut47inTFFM0nw4Ra1ZdxjC3hHGU3nW2iQtZgysJQZla5pK1iceO+JOCamA1JhJqE5Bor88uT7qKJ/f/R1UhCuNxoZV2yIINf72tZ+2j7zv2MYLWjtWxFQY8HT/NNK9d5+C7wGGd8sewJxmAK+YPbiDdCJthGjs1xuAL4OVKqyJRZVp5S1t0E1zDcdtbbt4kmNm997NuPx2oVUbwM6tfkTZfjBZrHRfYaSsFZ0f1kjqWhusCwIDAQAB"     // RSA public key
        parameters.payeeName = "UPIU REG"
        parameters.upiId = "9000000000"             // upiId
        parameters.isDebug = true                // sdk to work on debugging mode
        Log.e("UniversalSDK", Gson().toJson(parameters))
        /** Initialise the SDK, then register the FCM token */
        UniversalSDKFactory.initCL(parameters, object : SdkInitListener {
            override fun onSDKInit(
                manager: UpiSdkManager?,
                universalSDKResponse: UniversalSDKResponse
            ) {
                when (universalSDKResponse.response) {
                    UniversalSdkError.getSuccess() -> {
                        //override manager variable to access SDK functions.
                        Accessors.sdkManager = manager
                        Log.e("success>>", "true")
                        // This must follow the sdkManager assignment, because callSetFcmToken
                        // reaches the SDK only through Accessors.sdkManager.
                        callSetFcmToken(fcmToken, fcmTokenHandler)
                    }
                    else -> {
                        Log.e("error>>", universalSDKResponse.response.toString())
                        // On failure, the response code text is passed to the handler as its
                        // message.
                        fcmTokenHandler.onTokenSet(
                            false,
                            universalSDKResponse.response.toString()
                        )
                    }
                }
            }
        }, context)
    }

    private fun callSetFcmToken(token: String, fcmTokenHandler: FcmTokenHandler) {
        val setFCMTokenReq = SetFCMTokenReq()
        setFCMTokenReq.fcmToken = token
        // Every token request carries a fresh sequence number from getSeqNumber.
        setFCMTokenReq.seqNo = getSeqNumber().toString()

        //call SDK's setFcmToken API with request obj of SetFCMTokenReq and FinishCallback.
        Accessors.sdkManager?.setFcmToken(setFCMTokenReq, object : FinishCallback {
            override fun onFinish(universalSDKResponse: UniversalSDKResponse) {
                debugLog("FCM Token response: $universalSDKResponse")
                // Success is the string "0". Only then is TokenCache updated, so a failed attempt
                // leaves the earlier cached token in place.
                if (universalSDKResponse.response.equals("0")) {
                    TokenCache.token = token
                    fcmTokenHandler.onTokenSet(true, "FCM token set successfully")
                } else {
                    fcmTokenHandler.onTokenSet(false, universalSDKResponse.message.toString())
                }
            }
        })
    }

    /**
     *  Check whether the last request reached sessionTimeInMillis or not
     * @param sessionTimeInMillis
     * @return false or true
     */
    fun checkApiSessionTimeout(sessionTimeInMillis: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // Times are in milliseconds and the comparison is strict. With a last interaction at 1000,
        // a session of 300000 and now 301000, the difference equals the limit and this returns
        // false.
        return (currentTime - UISDKConstants.LAST_INTERACTION_TIME) > sessionTimeInMillis
    }

    fun getAllUpiIds(): ArrayList<String> = Accessors.vpaList

    companion object {
        /**
         * These fields are shared by every instance. Each launch call replaces the handler, so
         * only the latest listener receives callbacks.
         */
        var uiCompletionHandler: UICompletionHandler? = null

        var isSdkLaunched: Boolean = false
    }

}
