package com.cysazo.app

import android.app.Application
import android.content.Context

/**
 * Application subclass that captures the application [Context]
 * and exposes it via [instance].
 */
open class AppContextApplication : Application() {

    companion object {
        lateinit var instance: Context
        val appContext: Context get() = instance
        val context: Context get() = instance
    }

    /**
     * Assigning at construction makes instance readable before onCreate runs. onCreate stores the
     * same object again.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
