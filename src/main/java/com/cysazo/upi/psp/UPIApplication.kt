/*
 * Points the SDK's shared application context at whichever Application is running, which it finds
 * through reflection on the platform's ActivityThread.
 */
package com.cysazo.upi.psp

import android.app.Application
import com.cysazo.app.AppContextApplication

/**
 * The UPI SDK's start inside the host app, whose Application runs install() last in its onCreate.
 * The host's Application does not extend AppContextApplication, so install() hands the SDK the
 * running application as the context its preferences, session and requests read.
 */
class UPIApplication {
    fun install() {
        // currentApplication is a static method, so invoke takes null as its receiver.
        AppContextApplication.instance = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
    }
}
