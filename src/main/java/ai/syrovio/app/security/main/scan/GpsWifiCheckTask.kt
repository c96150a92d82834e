/*
 * Waits four seconds and then checks Wi-Fi security, but only when Wi-Fi is on, GPS is on and
 * location permission is held. When one of these conditions is missing, that fact is logged
 * instead.
 */
package ai.syrovio.app.security.main.scan

import ai.syrovio.app.security.common.helper.AppLogger
import ai.syrovio.app.security.main.AppHolder
import android.content.Context
import kotlinx.coroutines.delay

class GpsWifiCheckTask(private val context: Context) {
    suspend fun run() {
        try {
            delay(4000)
            if (ScanUtils.isWifiEnabled(context)) {
                val st = AppHolder.state
                if (ScanUtils.isGpsEnabled(st.appContext())) {
                    if (ScanUtils.hasLocationPermission()) {
                        ScanUtils.checkWifiSecurity(st.appContext())
                    } else {
                        AppLogger.debug(ScanUtils.logTag(),"Location Permission is Required for wifiSecurity **")
                    }
                } else {
                    AppLogger.debug(ScanUtils.logTag(),"Enable GPS  Settings")
                }
            } else {
                // Only the Wi-Fi-off branch updates the scan status; the GPS and permission
                // branches just log.
                ScanUtils.updateStatus(43)
                AppLogger.debug("wifiStateReceiver", "Wifi Not enabled")
            }
        } catch (ex: Exception) {
            AppLogger.warn(ScanUtils.logTag(),ex.toString())
        }
    }
}
