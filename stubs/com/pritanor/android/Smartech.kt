// Stands in for com.pritanor.android.Smartech (Netcore Smartech core SDK): no Smartech servers; the SDK's state is kept in memory and nothing is reported.
package com.pritanor.android

import android.app.Application
import android.content.Context
import com.pritanor.android.logger.SMTLogger
import java.lang.ref.WeakReference

class Smartech private constructor() {
    var application: Application? = null
        private set

    fun initializeSdk(application: Application) {
        this.application = application
    }

    fun setDebugLevel(level: Int) {
        SMTLogger.setDebugLevel(level)
    }

    /** The install or update would be reported to the Smartech servers; there are none here. */
    fun trackAppInstallUpdateBySmartech() {}

    companion object {
        private val instance = Smartech()

        @JvmStatic
        fun getInstance(context: WeakReference<Context>) = instance
    }
}
