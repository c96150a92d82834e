package com.cysazo.upi.psp.ui.fragment

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valdenix.psp.databinding.DialogConfirmationBinding

/**
 * Passed as a function value and invoked with the confirmation dialog's binding and AlertDialog.
 */
internal object DialogDismissBinder : (DialogConfirmationBinding, AlertDialog) -> Unit {

    private fun setupDialog(dialogBinding: DialogConfirmationBinding, dialog: AlertDialog) {
        // Whenever the dialog is dismissed, dismiss is called on it again.
        dialog.setOnDismissListener { it ->
           dismissDialog( dialog, it)
        }
    }

    override fun invoke(
        dialogBinding: DialogConfirmationBinding,
        alertDialog: AlertDialog
    ) {

        setupDialog(dialogBinding, alertDialog)

    }

    private fun dismissDialog(dialog: AlertDialog, it: DialogInterface) {

        dialog.dismiss()

    }
}
