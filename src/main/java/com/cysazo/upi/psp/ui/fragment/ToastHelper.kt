package com.cysazo.upi.psp.ui.fragment

import android.content.Context
import com.cysazo.upi.psp.utils.showToast

/**
 * getString needs the fragment attached. The context is used only to show the toast.
 */
fun SendMoneyFragment.showStringToast(resId: Int, context: Context) {
    showToast(context, getString(resId))
}

/** The form the send-money screen calls it in. */
object ToastHelper {
    fun showStringToast(fragment: SendMoneyFragment, resId: Int, context: Context) = fragment.showStringToast(resId, context)
}
