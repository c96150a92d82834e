/*
 * Gets the device's FCM token asynchronously and sends it to the bank server through the shared
 * SDK manager, using TokenCache to avoid sending a token that was already accepted. Nothing runs
 * until the Firebase task succeeds, and no failure listener is attached.
 */
package com.cysazo.upi.psp.firebase

import com.google.firebase.messaging.FirebaseMessaging
import com.cysazo.api.model.registration.request.SetFCMTokenReq
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.cache.TokenCache
import com.cysazo.upi.psp.utils.PspLogger
import com.cysazo.upi.psp.utils.seqNumber

object TokenFetcher {

    /**
     * Asks Firebase Messaging for this device's token and registers it with the bank server when
     * it is not the one last accepted. Throws IllegalStateException when Firebase is not set up.
     */
    fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            val sdkManager = LaunchUiSDKActivity.sdkManager
            // Skipped when the token is empty, already accepted, or the SDK has not been started
            // yet (sdkManager is null); a later call tries again.
            if (token.isNullOrEmpty() || token == TokenCache.token || sdkManager == null) return@addOnSuccessListener
            val request = SetFCMTokenReq()
            request.fcmToken = token
            request.seqNo = seqNumber
            sdkManager.setFCMToken(request, object : FinishCallback {
                override fun onFinish(universalSDKResponse: UniversalSDKResponse) {
                    PspLogger.logMessage("FCM token response: $universalSDKResponse")
                    // Only a response of "0" caches the token, so any other result leaves it to be
                    // sent again on the next fetch.
                    if (universalSDKResponse.response == "0") {
                        TokenCache.token = token
                    }
                }
            })
        }
    }
}
