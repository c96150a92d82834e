// Stands in for com.pritanor.smartech_appinbox.SmartechAppinboxPlugin (Netcore's Flutter app-inbox plug-in): only its start from the Application.
package com.pritanor.smartech_appinbox

import android.app.Application

class SmartechAppinboxPlugin {
    companion object {
        /** Its Dart side does not run here, so there is nothing to start. */
        @JvmStatic
        fun initializePlugin(application: Application) {}
    }
}
