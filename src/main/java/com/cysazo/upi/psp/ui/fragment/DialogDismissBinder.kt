package com.cysazo.upi.psp.ui.fragment

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding

/**
 * This object is passed to showImageDialog and showConfirmationDialog as their callback. Each
 * invoke replaces any dismiss listener already set on that dialog with one that dismisses it
 * again, which leaves a dialog already gone as it is.
 */
object DialogDismissBinder : Function2<ViewBinding, AlertDialog, Unit> {
    override fun invoke(dialogBinding: ViewBinding, alertDialog: AlertDialog) {
        bindDismissListener(dialogBinding, alertDialog)
    }

    fun bindDismissListener(dialogBinding: ViewBinding, alertDialog: AlertDialog) {
        alertDialog.setOnDismissListener {
            onDialogDismissed(it)
        }
    }

    fun onDialogDismissed(dialogInterface: DialogInterface?) {
        dialogInterface?.dismiss()
    }
}
