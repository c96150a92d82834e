/*
 * Forwards each call unchanged to the top-level dialog function of the same name in this package.
 * Callers reach the dialogs through the UiUtils object with their own parameter names, and the
 * dialogs themselves are built by those top-level functions.
 */
package com.cysazo.upi.psp.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.valdenix.psp.databinding.DialogConfirmationBinding
import com.valdenix.psp.databinding.DisplayBalanceDialogBinding

/**
 * The dialogs of DialogUtilsKt under the parameter names the account screens pass.
 */
object UiUtils {

    fun showMessageDialog(context: Context, message: String?) = com.cysazo.upi.psp.utils.showMessageDialog(context, message, null)

    /**
     * onPositive reaches the top-level function as its onOkClick parameter, passed by name.
     */
    fun showMessageWithOk(context: Context, message: String?, title: String?, onPositive: () -> Unit) =
        com.cysazo.upi.psp.utils.showMessageWithOk(context, message, title, onOkClick = onPositive)

    /**
     * The call is qualified with the package so that it reaches the top-level function. These
     * arguments match this member's own signature, so an unqualified call would resolve to this
     * member first.
     */
    fun showConfirmationDialog(context: Context, title: String, description1: String, description2: String,
                               onPositive: () -> Unit, onCancel: (DialogConfirmationBinding, AlertDialog) -> Unit) =
        com.cysazo.upi.psp.utils.showConfirmationDialog(context, title, description1, description2, onPositive, onCancel)

    fun showBalanceDialog(context: Context, balance: String, accountType: String,
                          setupDialog: (DisplayBalanceDialogBinding, AlertDialog) -> Unit, onOkClick: () -> Unit) =
        com.cysazo.upi.psp.utils.showBalanceDialog(context, balance, accountType, setupDialog, onOkClick)
}
