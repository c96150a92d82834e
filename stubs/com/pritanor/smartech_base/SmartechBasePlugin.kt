// Stands in for com.pritanor.smartech_base.SmartechBasePlugin (Netcore's Flutter base plug-in): only its start from the Application.
package com.pritanor.smartech_base

import android.app.Application

class SmartechBasePlugin {
    companion object {
        /** Its Dart side does not run here, so there is nothing to start. */
        @JvmStatic
        fun initializePlugin(application: Application) {}
    }
}
