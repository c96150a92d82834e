/*
 * Starts the UPI SDK for a caller and reports the outcome through an SdkInitListener. A single
 * UpiSdkManager, built from the SdkParameters, is kept in the companion's session field. Each
 * entry point runs either initSdk or a device-binding flow on that manager. Nested FinishCallback
 * classes then turn the finished UniversalSDKResponse into an onSDKInit call, with or without the
 * manager. Whether binding runs depends on both the caller's isDeviceBindingRequired flag and the
 * bound flag stored in SdkPreferences.
 */
package com.cysazo.manager.manager

import android.content.Context
import androidx.annotation.Keep
import com.cysazo.extentions.SdkPreferences
import com.cysazo.helpers.infoLog
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.manager.listener.SdkInitListener
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.utils.constants.UniversalSdkError

class UniversalSDKFactory {
    @Keep
    companion object {
        /**
         * Shared by every call and read by the callbacks when they finish; it stays null until one
         * of the init paths builds it.
         */
        var session: UpiSdkManager? = null
        fun initCL(
            sdkParameters: SdkParameters,
            sdkInitialiseListener: SdkInitListener,
            context: Context
        ) {
            infoLog("initCL")
            // Always replaces any earlier manager, unlike startDeviceBinding, which builds one
            // only when none exists.
            session = UpiSdkManager.build(context, sdkParameters)
            if (sdkParameters.isDeviceBindingRequired)
                startDeviceBinding(sdkParameters, sdkInitialiseListener, context)
            else
                session!!.initSdk(sdkParameters, InitCallback(sdkInitialiseListener))
        }

        /**
         * Goes straight to startDeviceBinding, which can still skip binding if the device is
         * already bound.
         */
        fun initializeUpiSDK(
            sdkParameters: SdkParameters,
            sdkInitialiseListener: SdkInitListener,
            context: Context
        ) {
            infoLog("initializeUpiSDK")
            startDeviceBinding(sdkParameters, sdkInitialiseListener, context)
        }

        class InitCallback(private val listener: SdkInitListener) : FinishCallback {
            override fun onFinish(response: UniversalSDKResponse) {
                // A response of "0" means success and passes the manager with !!, which throws if
                // session is null; any other code passes the manager as it stands.
                when (response.response) {
                    "0" -> {
                        listener.onSDKInit(session!!, response)
                    }

                    else -> {
                        listener.onSDKInit(session, response)
                    }
                }
            }
        }

        class DeviceBindingCallback(private val listener: SdkInitListener) : FinishCallback {
            override fun onFinish(response: UniversalSDKResponse) {
                when (response.response) {
                    "0" -> {
                        listener.onSDKInit(session!!, response)
                    }

                    else -> {
                        listener.onSDKInit(session, response)
                    }
                }
            }
        }

        class DeviceBindingResultCallback(private val listener: SdkInitListener) : FinishCallback {
            override fun onFinish(response: UniversalSDKResponse) {
                when (response.response) {
                    "0" -> {
                        listener.onSDKInit(session!!, response)
                    }

                    else -> {
                        // Codes 1041 and S029 are both reported as the max-device-binding-attempts
                        // error with a null manager; 9999 passes the raw response with a null
                        // manager; other failures still pass the manager.
                        if (response.response == "1041") {
                            listener.onSDKInit(
                                null,
                                UniversalSDKResponse(
                                    response = UniversalSdkError.getMaxDeviceBindingAttempts(),
                                    message = UniversalSdkError.describeError(UniversalSdkError.getMaxDeviceBindingAttempts())
                                )
                            )
                        } else if (response.response == "9999") {
                            listener.onSDKInit(null, response)
                        } else if (response.response == "S029") {
                            listener.onSDKInit(
                                null, UniversalSDKResponse(
                                    response = UniversalSdkError.getMaxDeviceBindingAttempts(),
                                    message = UniversalSdkError.describeError(UniversalSdkError.getMaxDeviceBindingAttempts())
                                )
                            )
                        } else {
                            listener.onSDKInit(session, response)
                        }
                    }
                }
            }
        }

        private fun startDeviceBinding(
            sdkParameters: SdkParameters,
            sdkInitialiseListener: SdkInitListener,
            context: Context
        ) {
            infoLog("startDeviceBinding")

            if (session == null)
                session = UpiSdkManager.build(context, sdkParameters)

            // For example, a stored bound flag with isDeviceBindingRequired false runs plain
            // initSdk; if the caller requires binding, it runs again even on a bound device.
            if (SdkPreferences.isDeviceBound && !sdkParameters.isDeviceBindingRequired) {
                session!!.initSdk(sdkParameters, DeviceBindingCallback(sdkInitialiseListener))
            } else {
                session!!.startDeviceBinding(
                    sdkParameters,
                    DeviceBindingResultCallback(sdkInitialiseListener)
                )
            }
        }

        fun deviceBindingStatus(): Boolean {
            // Reads the stored preference, not anything held by session.
            return SdkPreferences.isDeviceBound
        }
    }
}
