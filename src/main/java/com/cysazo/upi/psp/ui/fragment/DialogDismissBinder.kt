package com.cysazo.upi.psp.ui.fragment

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valdenix.psp.databinding.DialogViewDownloadImageBinding

/**
 * This object is passed to showImageDialog as its callback. Each invoke replaces any dismiss
 * listener already set on that dialog with one that does nothing.
 */
object DialogDismissBinder : Function2<DialogViewDownloadImageBinding, AlertDialog, Unit> {
    override fun invoke(dialogBinding: DialogViewDownloadImageBinding, alertDialog: AlertDialog) {
        bindDismissListener(dialogBinding, alertDialog)
    }

    fun bindDismissListener(dialogBinding: DialogViewDownloadImageBinding, alertDialog: AlertDialog) {
        alertDialog.setOnDismissListener {
            onDialogDismissed(it)
        }
    }

    // Nothing needs to happen when the dialog is dismissed.
    fun onDialogDismissed(dialogInterface: DialogInterface?) {
    }
}
