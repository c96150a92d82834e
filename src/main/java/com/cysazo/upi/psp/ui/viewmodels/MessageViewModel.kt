/*
 * Holds one message string as LiveData, so observers receive each value passed to setMessage.
 */
package com.cysazo.upi.psp.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysazo.upi.psp.utils.PrefsHelper

class MessageViewModel constructor(val preferences: PrefsHelper) : ViewModel() {
     private val message = MutableLiveData<String>()

    fun getMessage(): LiveData<String> {
        return message
    }

    fun setMessage(message: String) {
        // Assigning value requires the main thread; background callers would need postValue.
        this.message.value = message
    }
}
