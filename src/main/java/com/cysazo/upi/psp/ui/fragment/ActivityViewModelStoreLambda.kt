/*
 * Returns the host activity's ViewModelStore, so ViewModels fetched through it are shared by that
 * activity's fragments.
 */
package com.cysazo.upi.psp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreLambda(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
