/*
 * Gives the host activity's default view-model factory rather than the fragment's own;
 * requireActivity throws when the fragment has no activity.
 */
package com.cysazo.upi.psp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

fun requireDefaultViewModelProviderFactory(fragment: Fragment): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
}
