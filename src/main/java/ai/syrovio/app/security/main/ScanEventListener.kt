/*
 * Callback contract for scan events: channel details, plain info strings, and results, failures
 * and errors carried as ThreatAlerts.
 */
package ai.syrovio.app.security.main

import ai.syrovio.app.security.shouldnotobfuscated.dto.ChannelDetails
import ai.syrovio.app.security.shouldnotobfuscated.dto.ThreatAlert

import java.net.MalformedURLException

interface ScanEventListener {
    /**
     * The annotation declares MalformedURLException so Java callers must handle it.
     */
    @Throws(MalformedURLException::class)
    fun onChannelDetails(channelDetails: ChannelDetails)
    fun onResult(response: ThreatAlert)
    fun onFailure(response: ThreatAlert)
    fun onError(response: ThreatAlert)
    fun onInfo(info: String)
}
