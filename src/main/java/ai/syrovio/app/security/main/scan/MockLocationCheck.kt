/*
 * Detects whether the device's last known fused location came from a mock provider. When it did,
 * it turns the supplied ScanAlert into a ThreatAlert with code 34 and routes it by rule action and
 * by the ignored and handled code sets held in AppHolder. The return value is Unit on most paths,
 * the listener's onFailure result when a new alert is reported, or the Log.e result when the
 * location library is incompatible.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.NativeInteractor
import ai.syrovio.app.security.common.helper.SDKConstants
import ai.syrovio.app.security.common.helper.SDKLogger
import ai.syrovio.app.security.common.helper.SharedPreferenceHelper
import ai.syrovio.app.security.main.AppHolder
import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert
import ai.syrovio.app.security.shouldnotobfuscated.dto.ThreatAlert
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await

/**
 * Checks whether the last known location comes from a mock provider and, if so, reports it.
 * Needs both fine and coarse location permissions.
 */
class MockLocationCheck(private val context: Context, private val alert: ScanAlert) {

    suspend fun check(): Any? {
        try {
            // Both permissions must be granted; if either is missing, the check returns before the
            // location client is created.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED
            ) {
                SDKLogger.logInfo(ScanUtils.TAG, "Location Permission is Required for Mock Location **")
                return Unit
            }
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            // Suspends until the last-location task completes; a failed task throws here and ends
            // in the Exception clause below.
            val location = fusedLocationClient.lastLocation.await()
            if (location.isFromMockProvider) {
                alert.mobileSessionID = SharedPreferenceHelper.getInstance()!!.getSessionId()
                alert.threatDateAndTime = ScanUtils.currentTimestamp()
                alert.threatDetectedFlag = SharedPreferenceHelper.getInstance()!!.getThreatDetectedFlag()
                val threatAlert = ThreatAlert(
                    34,
                    alert.title,
                    ScanUtils.getLocalizedText(context, NativeInteractor.l1()),
                    alert.msg,
                    alert.ruleaction,
                    alert.shortdescription,
                    alert.recommendation,
                    alert.redirecturl!!
                )
                // Pending codes are cleared on every mock detection, before the routing below
                // decides whether to report.
                AppHolder.getPendingCodes().clear()
                val result = Gson().toJson(threatAlert)
                alert.result = result
                // Reports only when the rule is not a threat action and code 34 is in neither the
                // ignored nor the handled set. For example, a non-threat rule whose code is
                // already handled falls through to the log below and is not saved.
                if (alert.ruleaction != SDKConstants.THREAT_ACTION &&
                    threatAlert.vulnerabilityCode !in AppHolder.getIgnoredCodes() &&
                    threatAlert.vulnerabilityCode !in AppHolder.getHandledCodes()
                ) {
                    ScanUtils.alertRepository.saveAlert(alert)
                    return AppHolder.getListener()?.onFailure(threatAlert)
                }
                // A threat action marks code 34 as handled, so the report condition above fails
                // for that code afterwards.
                if (alert.ruleaction == SDKConstants.THREAT_ACTION) {
                    AppHolder.addHandledCode(threatAlert.vulnerabilityCode!!)
                    ScanUtils.alertRepository.saveAlert(alert)
                    return Unit
                }
                SDKLogger.logInfo(ScanUtils.TAG, "Mock Location Enabled **")
                return Unit
            }
            SDKLogger.logInfo(ScanUtils.TAG, "Mock Location Not Enabled **")
            return Unit
        } catch (e: Exception) {
            SDKLogger.logException(ScanUtils.TAG, "isMockLocationEnabled Error: " + e, e)
            return Unit
        } catch (e: IncompatibleClassChangeError) {
            // The bundled location library does not match the one the app ships with.
            ScanUtils.reportLocationLibError("Incompatible_location_lib_version")
            // IncompatibleClassChangeError is an Error, not an Exception, so only this clause
            // catches it; the Int that Log.e returns becomes the method's result.
            return Log.e(ScanUtils.TAG, "isMockLocationEnabled Error: " + e)
        }
    }
}
