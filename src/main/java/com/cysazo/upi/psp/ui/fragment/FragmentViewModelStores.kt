/*
 * Gives the host activity's view-model store, so models kept there live with the activity rather
 * than with this fragment.
 */
package com.cysazo.upi.psp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

fun requireViewModelStore(fragment: Fragment): ViewModelStore {
    return fragment.requireActivity().viewModelStore
}
