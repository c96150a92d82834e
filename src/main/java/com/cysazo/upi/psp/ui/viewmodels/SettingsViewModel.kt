/*
 * An empty ViewModel that only exposes the given PrefsHelper.
 */
package com.cysazo.upi.psp.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.cysazo.upi.psp.utils.PrefsHelper

class SettingsViewModel constructor(val preferences: PrefsHelper) : ViewModel()
