package com.cysazo.upi.psp.ui.fragment

import android.content.Context
import com.cysazo.upi.psp.utils.showToast

/**
 * getString needs the fragment attached. The context is used only to show the toast.
 */
fun SendMoneyFragment.showStringToast(resId: Int, context: Context) {
    showToast(context, getString(resId))
}
