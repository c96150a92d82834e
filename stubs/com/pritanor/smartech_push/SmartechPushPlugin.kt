// Stands in for com.pritanor.smartech_push.SmartechPushPlugin (Netcore's Flutter push plug-in): its start from the Application and the context it keeps.
package com.pritanor.smartech_push

import android.app.Application
import android.content.Context

class SmartechPushPlugin {
    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun initializePlugin(application: Application) {
            appContext = application.applicationContext
        }

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
