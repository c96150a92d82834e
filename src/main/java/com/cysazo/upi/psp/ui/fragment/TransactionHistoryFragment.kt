package com.cysazo.upi.psp.ui.fragment

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.cysazo.api.model.payment.request.ComplaintReasonsReq
import com.cysazo.api.model.payment.request.RaiseComplaintReq
import com.cysazo.api.model.payment.request.TransactionHistoryReq
import com.cysazo.api.model.transaction.request.ComplaintListReq
import com.cysazo.models.ReasonCodes
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.valdenix.psp.databinding.DialogConfirmationBinding

class TransactionHistoryFragment {
    /**
     * Setting a dismiss listener replaces any earlier one on the dialog, since a dialog keeps only
     * one.
     */
    object DialogDismissHandler : (DialogConfirmationBinding, AlertDialog) -> Unit {
        override fun invoke(
            dialogBinding: DialogConfirmationBinding, alertDialog: AlertDialog
        ) {
            alertDialog.setOnDismissListener { dialog ->
                onDialogDismiss(dialog)
            }
        }

        private fun onDialogDismiss(dialog: DialogInterface) {
        }
    }

    /**
     * Forwards the tapped row's position and reason code to onItemSelected unchanged.
     */
    object ReasonItemClickHandler : (Int, ReasonCodes) -> Unit {
        override fun invoke(
            position: Int,
            itemData: ReasonCodes
        ) {
            onItemSelected(position, itemData)
        }

        private fun onItemSelected(position: Int, itemData: ReasonCodes) {

        }
    }


    class TransactionHistoryCallback
        (
            val req: TransactionHistoryReq,
            private val that: TransactionHistoryFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            // Skipped silently when upiSdkManager is null, so no history reaches that.
            LaunchUiSDKActivity.upiSdkManager?.getTransactionHistory(req, that)
        }
    }

    class ComplaintReasonsCallback
        (
            val req: ComplaintReasonsReq,
            private val that: TransactionHistoryFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            // The complaint calls use !!, so a null upiSdkManager throws NullPointerException
            // instead of skipping.
            LaunchUiSDKActivity.upiSdkManager!!.getComplaintReasons(req, that)
        }
    }

    class RaiseComplaintCallback
        (
            val req: RaiseComplaintReq,
            private val that: TransactionHistoryFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            LaunchUiSDKActivity.upiSdkManager!!.raiseComplaint(req, that)
        }
    }

    class ComplaintListCallback
        (
            val req: ComplaintListReq,
            private val that: TransactionHistoryFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            LaunchUiSDKActivity.upiSdkManager!!.getComplaintList(req, that)
        }
    }

    class TransactionHistoryViewModelStoreProvider(
        val fragment: Fragment
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Activity-scoped store: ViewModels are shared across the activity's fragments.
            // requireActivity throws if the fragment is detached.
            return fragment.requireActivity().viewModelStore
        }
    }

    class TransactionHistoryCreationExtrasProvider(
        val override: (() -> CreationExtras)?,
        val fragment: Fragment
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // The override, when supplied, wins; otherwise the activity's default extras are used.
            return override?.invoke() ?: (fragment.requireActivity()
                .defaultViewModelCreationExtras)
        }
    }

    class TransactionHistoryViewModelFactoryProvider
        (
            val fragment: Fragment
        ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // The activity's default factory builds ViewModels for this activity-scoped store.
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }


}
