/*
 * Interface for getting the current Application, which may be null.
 */
package com.pritanor.smartech_px

import android.app.Application

interface ApplicationProvider {
    fun getApplication(): Application?
}
