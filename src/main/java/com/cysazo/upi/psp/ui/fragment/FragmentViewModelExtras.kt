/*
 * Gives the host activity's default view-model creation extras; requireActivity throws when the
 * fragment has no activity.
 */
package com.cysazo.upi.psp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

fun requireDefaultViewModelExtras(fragment: Fragment): CreationExtras {
    return fragment.requireActivity().defaultViewModelCreationExtras
}
