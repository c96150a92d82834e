/*
 * Makes sure device location is available before a caller continues, and reports the outcome
 * through OnGpsStatusListener. requestGpsEnable first requires location permission plus the stored
 * location consent flag. If the GPS provider is on, it reports true; if not, it asks Play services
 * to check the location settings. When those settings can be resolved, the system dialog starts
 * with request code 1004, and the host activity must pass its result code to
 * handleResolutionResult to finish the flow.
 */
package com.cysazo.upi.psp.utils

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.StringIds
import pub.devrel.easypermissions.EasyPermissions

class GpsUtils(
    private val context: Context,
    var listener: OnGpsStatusListener
) {
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    /**
     * The first Builder argument is the priority and the second the interval in milliseconds; the
     * request is used only to build settingsRequest for the settings check.
     */
    private val locationRequest: LocationRequest = LocationRequest.Builder(100, 100)
        .setWaitForAccurateLocation(false)
        .setMinUpdateIntervalMillis(1000)
        .setMaxUpdateDelayMillis(100)
        .build()
    private val settingsRequest: LocationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .build()


    interface OnGpsStatusListener {
        fun onGpsStatus(isGPSEnable: Boolean)
    }

    fun requestGpsEnable() {

        // When permission is granted, the context must also be a LaunchUiSDKActivity or the cast
        // throws; consent is the boolean stored under locationConsentKey.
        val isLocationConsentOn =
            EasyPermissions.hasPermissions(context, *PermissionUtils.locationPermissions) &&
                (context as LaunchUiSDKActivity).viewModel.preferences
                    .getBoolean(PrefsHelper.locationConsentKey)

        if (!isLocationConsentOn) {
            listener.onGpsStatus(false)
            return
        }

        val location = isGpsEnabled()
        if (!location) {
            val result: Task<LocationSettingsResponse> = settingsClient.checkLocationSettings(settingsRequest)
            result.addOnSuccessListener(context as Activity) { task ->
                listener.onGpsStatus(true)
            }.addOnFailureListener(context) { ex ->
                val customTag = "GpsUtils "
                // Only these two codes are handled; for any other failure, and for
                // SETTINGS_CHANGE_UNAVAILABLE, the listener is not called.
                when ((ex as? ApiException)?.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        val rae = ex as ResolvableApiException
                        // The answer arrives later in the activity's result callback with request
                        // code 1004, not here.
                        rae.startResolutionForResult((context as Activity), 1004)
                    } catch (sie: IntentSender.SendIntentException) {
                        Log.e(customTag, "PendingIntent unable to execute request.")
                    }

                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        val errorMessage =
                            "Location settings are inadequate, and cannot be " +
                                    "fixed here. Fix in Settings."
                        Log.e(customTag, errorMessage)

                    }
                }
            }
        } else {
            listener.onGpsStatus(true)
        }
    }

    fun handleResolutionResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            listener.onGpsStatus(true)
        } else {
            listener.onGpsStatus(false)
            // A declined or cancelled dialog reports false and shows the consent-rejected message.
            showToast(context, context.getString(StringIds.location_consent_rejected))
        }
    }

    fun isGpsEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
