/*
 * Helpers on Host that step through screens: settled polls the shown dialogs until no
 * LoadingDialog is showing, and back waits for that before pressing back.
 */
package com.cysazo.upi.psp.ui.fragment

import androidx.activity.ComponentActivity
import com.cysazo.upi.psp.ui.LoadingDialog
import org.robolectric.shadows.ShadowDialog
import start.Host

/** Waits until the loading dialog is gone, that is until the screen's requests are answered. */
fun Host.settled() = await("requests answered") { ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing } }

/** The system back key, once the screen's requests are answered, then waits for the screen [to]. */
fun Host.back(to: String): Host {
    settled()
    (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    // The result of awaitScreen is returned as the Host, so calls chain, as in
    // back("x").awaitScreen("y").
    return awaitScreen(to)
}
