package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.Gson
import com.cysazo.api.model.payment.response.GetComplaintReasonsMobileAppData
import com.cysazo.api.model.payment.response.TransactionHistoryMobileAppData
import com.cysazo.api.model.transaction.response.GetComplaintListMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.ComplaintList
import com.cysazo.models.TrnHistory
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.R
import com.cysazo.upi.psp.ui.adapters.TrnHistoryAdapter
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.visible
import com.valdenix.psp.databinding.ToolbarLayoutBinding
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

/**
 * The user's UPI transactions for one of their VPAs. A row opens its details (the payment result
 * screen) or raises a complaint with a reason the SDK lists; the complaint tab lists raised
 * complaints and opens their status.
 */
class TransactionHistoryFragment : TransactionHistoryFragmentBase(LayoutIds.fragment_transaction_history),
    FinishCallback {
    private var adapter: TrnHistoryAdapter? = null
    private var payerVa = ""
    private var complaintTrn: TrnHistory? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarLayoutBinding.bind(view.findViewById(R.id.toolbar)).apply {
            visible(imgTopBack)
            visible(txtTopTitle)
            txtTopTitle.text = getString(R.string.transaction_history)
            imgTopBack.setOnClickListener { findNavController().navigateUp() }
        }
        adapter = TrnHistoryAdapter(requireActivity(), ArrayList()) { _, trn -> onTransactionSelected(trn) }
        view.findViewById<RecyclerView>(R.id.rvTransactionHistory).adapter = adapter
        val upiId = view.findViewById<AppCompatTextView>(R.id.edtUpiId)
        upiId.setOnClickListener {
            requireContext().showStringOptionsSheet(LaunchUiSDKActivity.vpaList, getString(R.string.select_vpa_address)) {
                upiId.setText(it)
                payerVa = it
                fetchHistory()
            }
        }
        view.findViewById<View>(R.id.txtComplaintList).setOnClickListener {
            requestLocation(ComplaintListCallback(ComplaintListReq().apply { seqNo = getSeqNumber() }, this))
        }
        if (LaunchUiSDKActivity.vpaList.isNotEmpty()) {
            payerVa = LaunchUiSDKActivity.vpaList[0]
            upiId.setText(payerVa)
            fetchHistory()
        }
    }

    private fun requestLocation(listener: LaunchUiSDKActivity.LocationListener2) {
        (activity as LaunchUiSDKActivity).showLoading()
        (activity as LaunchUiSDKActivity).requestLocation(listener)
    }

    private fun fetchHistory() {
        requestLocation(TransactionHistoryCallback(TransactionHistoryReq().apply {
            seqNo = getSeqNumber()
            this.payerVa = this@TransactionHistoryFragment.payerVa
        }, this))
    }

    private fun onTransactionSelected(trn: TrnHistory) {
        val details = getString(R.string.transaction_details)
        val complaint = getString(R.string.submit_complain)
        requireContext().showStringOptionsSheet(arrayListOf(details, complaint), getString(R.string.transaction_history)) {
            if (it == details) {
                val paymentDetails = hashMapOf(
                    "extra_status" to trn.status.toString(),
                    "extra_paid_to" to (trn.payeeName ?: trn.payeeVa).toString(),
                    "extra_paid_using" to trn.payerVa.toString(),
                    "extra_amount" to trn.amount.toString(),
                    "extra_rrn" to trn.rrn.toString(),
                    "extra_seq_no" to trn.seqNo.toString(),
                    "extra_txn_type" to trn.txnType.toString(),
                    "extra_transaction_note" to trn.note.toString(),
                    "extra_transaction_date" to trn.date.toString(),
                    "extra_fail_msg" to trn.reason.toString()
                )
                findNavController().navigate(
                    R.id.action_transaction_history_to_payment_completed,
                    bundleOf("extra_payment_details" to paymentDetails)
                )
            } else {
                complaintTrn = trn
                requestLocation(ComplaintReasonsCallback(ComplaintReasonsReq().apply { seqNo = getSeqNumber() }, this))
            }
        }
    }

    override fun onFinish(response: UniversalSDKResponse) {
        if (!isAdded) return
        (activity as LaunchUiSDKActivity).dismissLoading()
        val view = view ?: return
        if (PaymentConfig.timeoutCodes.contains(response.response)) {
            (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
        } else if (response.reqCode == RequestCodes.GET_TRANSACTION_HISTORY.requestCode) {
            val list = (response.mobileAppData as? TransactionHistoryMobileAppData)?.transactionhistory ?: ArrayList()
            adapter?.setItems(list)
            view.findViewById<AppCompatTextView>(R.id.txtNotFound).let { if (list.isEmpty()) visible(it) else gone(it) }
            if (response.response != "0") requireContext().showMessageDialog(response.message)
        } else if (response.reqCode == RequestCodes.GET_COMPLAINT_REASONS.requestCode) {
            val reasons = (response.mobileAppData as? GetComplaintReasonsMobileAppData)?.reasons ?: ArrayList()
            if (response.response != "0" || reasons.isEmpty()) {
                requireContext().showMessageDialog(response.message)
                return
            }
            requireContext().showStringOptionsSheet(ArrayList(reasons.map { it.description.toString() }), getString(R.string.submit_complain)) { chosen ->
                val reason = reasons.first { it.description.toString() == chosen }
                requestLocation(RaiseComplaintCallback(RaiseComplaintReq().apply {
                    seqNo = getSeqNumber()
                    oriSeqNo = complaintTrn?.seqNo
                    reasonCode = reason.reasonCode
                    remark = reason.description
                }, this))
            }
        } else if (response.reqCode == RequestCodes.RAISE_COMPLAINT.requestCode) {
            requireContext().showMessageDialog(response.message)
        } else if (response.reqCode == RequestCodes.GET_COMPLAINT_LIST.requestCode) {
            val complaints = (response.mobileAppData as? GetComplaintListMobileAppData)?.complaintList ?: ArrayList<ComplaintList>()
            if (response.response != "0" || complaints.isEmpty()) {
                requireContext().showMessageDialog(response.message)
                return
            }
            requireContext().showStringOptionsSheet(ArrayList(complaints.map { it.complaintRefNo.toString() }), getString(R.string.complain_list)) { chosen ->
                findNavController().navigate(
                    R.id.action_transactionHistoryFragment2_to_complaintStatusFragment2,
                    bundleOf("extra_complain_list" to Gson().toJson(complaints.first { it.complaintRefNo.toString() == chosen }))
                )
            }
        }
    }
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
