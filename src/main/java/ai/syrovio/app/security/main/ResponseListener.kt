/*
 * Single-method callback that receives a ThreatAlert as a response.
 */
package ai.syrovio.app.security.main

import ai.syrovio.app.security.shouldnotobfuscated.dto.ThreatAlert

interface ResponseListener {
    fun onResponse(response: ThreatAlert)
}
