/*
 * Callback contract for when a threat dialog is shown and a list of integer threats arrives.
 */
package ai.syrovio.app.security.main

import android.view.View

interface ThreatDialogListener {
    fun onDialogShown(dialog: View)
    fun onThreatsReceived(receivedThreats: List<Int>);
}
