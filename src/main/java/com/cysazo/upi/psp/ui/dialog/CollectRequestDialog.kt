/*
 * Shows a modal alert asking the user to approve or dismiss an incoming collect or autopay request
 * described by a NotificationModel, and reports the choice through the callback. onCreateDialog
 * builds the view by binding and wires both buttons; each button calls the callback once and then
 * dismisses.
 */
package com.cysazo.upi.psp.ui.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.AcceptCollectRequestDialogBinding
import com.cysazo.upi.psp.model.NotificationModel

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor for the framework
 * to use when recreating the fragment.
 */
class CollectRequestDialog(private val notificationModel: NotificationModel = NotificationModel(), val callBack: (String) -> Unit = {}) :
    DialogFragment() {

    // The system restores it without its callback, so it closes rather than show
    // buttons that do nothing.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(context)

        // Inflate the layout using view binding
        val binding = AcceptCollectRequestDialogBinding.inflate(inflater, null, false)
        builder.setView(binding.root)

        // Set any additional views or properties
        if (notificationModel.txnType.equals("COLLECT-REQUEST", ignoreCase = true)) {
            binding.textMessage.text = getString(StringIds.you_have_collect_request_from)
        } else if (notificationModel.txnType.equals("MANDATENOTIFICATION", ignoreCase = true)) {
            binding.textMessage.text = getString(StringIds.you_have_received_autopay_request_from)
        }
        binding.textName.text = notificationModel.payee.name
        // An amount of 250 shows the rupee string, two spaces, then 250.
        binding.textAmount.text = getString(StringIds.rs) + "  " + notificationModel.amount

        // Set click listeners for buttons
        binding.btnDismiss.setOnClickListener { onCancelClicked(it) }
        binding.btnApprove.setOnClickListener { onConfirmClicked(it) }

        val dialog = builder.create()
        // Outside taps are ignored, but back can still cancel without calling callBack.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun onCancelClicked(view: View?) {
        // An empty string signals dismissal.
        callBack("")
        dismiss()
    }

    private fun onConfirmClicked(view: View?) {
        callBack("${notificationModel.txnType}")
        dismiss()
    }
}
