/*
 * Callback contract for a scan's course: start, status updates, threats found, and completion or
 * cancellation.
 */
package ai.syrovio.app.security.main

import ai.syrovio.app.security.shouldnotobfuscated.dto.ScanAlert
import ai.syrovio.app.security.shouldnotobfuscated.dto.ThreatAlert

interface ScanResultListener {
    fun onThreatsFound(response: List<ScanAlert>)
    fun onStatus(response: ThreatAlert)
    fun onScanStarted()

    fun onScanCompleted(response: List<ScanAlert>)

    fun onScanCancelled()
}
