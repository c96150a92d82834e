/*
 * Every SDK call goes through requestLocation, which shows loading and lets the activity run its
 * location step. A callback class then sends the request with this fragment as FinishCallback. All
 * answers meet in onFinish, which dispatches on reqCode. The transactions list is shared by the
 * history and query adapters, and the offset of the latest history request decides whether an
 * answer replaces the list or extends it.
 */
package com.cysazo.upi.psp.ui.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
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
import com.cysazo.upi.psp.ui.adapters.ComplaintAdapter
import com.cysazo.upi.psp.ui.adapters.ReasonCodeAdapter
import com.cysazo.upi.psp.ui.adapters.TrnHistoryAdapter
import com.cysazo.upi.psp.ui.adapters.TrnQueryAdapter
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.ImageUtils
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.getAndroidAuthority
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible
import com.valdenix.psp.databinding.TransactionHistoryBinding
import java.io.File
import java.util.Calendar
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
 * The user's UPI transactions for one of their VPAs, in pages within a date window. A row opens its
 * details (the payment result screen). The query tab raises a complaint on a chosen transaction
 * with a reason the SDK lists; the complaint tab lists raised complaints and opens their status.
 * The listed transactions can be written to a PDF and shared.
 */
class TransactionHistoryFragment : TransactionHistoryFragmentBase(LayoutIds.fragment_transaction_history),
    FinishCallback {
    /**
     * Bound in onViewCreated; onFinish checks the view before touching it.
     */
    private lateinit var binding: TransactionHistoryBinding
    private var adapter: TrnHistoryAdapter? = null
    /**
     * Shares the transactions list; its selectedPosition picks the transaction a complaint is
     * raised on.
     */
    private var queryAdapter: TrnQueryAdapter? = null
    /**
     * Null while the query tab is on its transaction step. It is set when reasons arrive, and
     * reset each time that step is shown again.
     */
    private var reasonAdapter: ReasonCodeAdapter? = null
    private var complaintAdapter: ComplaintAdapter? = null
    /**
     * The single list behind the history and query adapters; onFinish clears or extends it in
     * place.
     */
    private val transactions = ArrayList<TrnHistory>()
    private var payerVa = ""
    /**
     * Window bounds as yyyyMMdd followed by a time; they stay null until a day is picked, and
     * reset whenever the view is created.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Offset of the latest history request; onFinish reads it to choose between replacing and
     * appending.
     */
    private var offset = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TransactionHistoryBinding.bind(view)
        startTime = null
        endTime = null
        binding.toolbar.apply {
            visible(imgTopBack)
            visible(txtTopTitle)
            txtTopTitle.text = getString(R.string.transaction_history)
            imgTopBack.setOnClickListener { findNavController().navigateUp() }
        }
        adapter = TrnHistoryAdapter(requireActivity(), transactions) { _, trn -> onTransactionSelected(trn) }
        binding.rvTransactionHistory.adapter = adapter
        queryAdapter = TrnQueryAdapter(requireActivity(), transactions) { _, _ -> }
        binding.rvQuery.adapter = queryAdapter
        // A tapped complaint opens its status screen, passed as JSON.
        complaintAdapter = ComplaintAdapter(requireActivity(), ArrayList()) { _, complaint ->
            findNavController().navigate(
                R.id.action_transactionHistoryFragment2_to_complaintStatusFragment2,
                bundleOf("extra_complain_list" to Gson().toJson(complaint))
            )
        }
        binding.rvMyComplaintHistory.adapter = complaintAdapter
        // Picking another VPA reloads the history from offset 0.
        binding.edtUpiId.setOnClickListener {
            requireContext().showStringOptionsSheet(LaunchUiSDKActivity.vpaList, getString(R.string.select_vpa_address)) {
                binding.edtUpiId.text = it
                payerVa = it
                fetchHistory(0)
            }
        }
        binding.txtHistory.setOnClickListener { showTab(binding.txtHistory) }
        binding.txtQuery.setOnClickListener { showTab(binding.txtQuery) }
        // The complaint list is requested again each time its tab is opened.
        binding.txtComplaintList.setOnClickListener {
            showTab(binding.txtComplaintList)
            requestLocation(ComplaintListCallback(ComplaintListReq().apply { seqNo = getSeqNumber() }, this))
        }
        // A start day is sent with 000000 and an end day with 235959, so the window runs from the
        // first second of the one day to the last second of the other.
        binding.txtStartDate.setOnClickListener { pickDate(binding.txtStartDate, "000000") { startTime = it } }
        binding.txtEndDate.setOnClickListener { pickDate(binding.txtEndDate, "235959") { endTime = it } }
        // The offset is the count already listed, so with 20 rows loaded, the next page starts at
        // row 20 and holds up to PAGE_SIZE rows.
        binding.btnLoadMore.setOnClickListener { fetchHistory(transactions.size) }
        binding.btnSubmit.setOnClickListener { onSubmit() }
        binding.txtDownloadPdf.setOnClickListener { writePdf() }
        // Rewrites the PDF, then shares it through FileProvider under the app's authority, using a
        // chooser.
        binding.txtSendEmail.setOnClickListener {
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().getAndroidAuthority(), writePdf())
            val intent = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(intent, getString(R.string.send_over_email)))
        }
        showTab(binding.txtHistory)
        // The first VPA loads at once; with no VPAs, nothing loads until one is picked.
        if (LaunchUiSDKActivity.vpaList.isNotEmpty()) {
            payerVa = LaunchUiSDKActivity.vpaList[0]
            binding.edtUpiId.text = payerVa
            fetchHistory(0)
        }
    }

    /** Shows the chosen tab's list and its own controls; the others are hidden. */
    private fun showTab(tab: View) {
        // Exactly one of the three tabs ends up selected, and the history controls show only on
        // the history tab.
        listOf(binding.txtHistory, binding.txtQuery, binding.txtComplaintList).forEach { it.isSelected = it == tab }
        binding.txtNotFound.gone()
        listOf(binding.rvTransactionHistory, binding.dateOption, binding.btnLoadMore, binding.lnrBottomOptions).forEach {
            if (tab == binding.txtHistory) it.visible() else it.gone()
        }
        listOf(binding.rvQuery, binding.btnSubmit).forEach { if (tab == binding.txtQuery) it.visible() else it.gone() }
        if (tab == binding.txtComplaintList) binding.rvMyComplaintHistory.visible() else binding.rvMyComplaintHistory.gone()
        // The query tab always reopens on its transaction step.
        if (tab == binding.txtQuery) showTransactionsToQuery()
    }

    private fun showTransactionsToQuery() {
        // Dropping the reason adapter returns onSubmit to its first step and puts the transactions
        // back in rvQuery.
        reasonAdapter = null
        queryAdapter?.setItems(transactions)
        binding.rvQuery.adapter = queryAdapter
    }

    /** A day of the window: shown on the field, sent as the history's date form with the given time. */
    private fun pickDate(field: TextView, time: String, onPicked: (String) -> Unit) {
        // The dialog opens on today. Its year, month and day go straight into Calendar, whose
        // month is zero-based like the dialog's.
        val today = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }
            field.text = DateTimeHelper.formatCalendar(picked, "dd/MM/yyyy")
            onPicked(DateTimeHelper.formatCalendar(picked, "yyyyMMdd") + time)
            // Each picked day restarts the list from offset 0 with the new bound.
            fetchHistory(0)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Shows loading before the location step; onFinish dismisses it.
     */
    private fun requestLocation(listener: LaunchUiSDKActivity.LocationListener2) {
        (activity as LaunchUiSDKActivity).showLoading()
        (activity as LaunchUiSDKActivity).requestLocation(listener)
    }

    /** Fetches the page of [PAGE_SIZE] rows that starts at [offset]; offset 0 starts the list anew. */
    private fun fetchHistory(offset: Int) {
        // Stored before the request, so the matching answer is read with this offset.
        this.offset = offset
        requestLocation(TransactionHistoryCallback(TransactionHistoryReq().apply {
            seqNo = getSeqNumber()
            this.payerVa = this@TransactionHistoryFragment.payerVa
            startTime = this@TransactionHistoryFragment.startTime
            endTime = this@TransactionHistoryFragment.endTime
            limit = PAGE_SIZE.toString()
            this.offset = offset.toString()
        }, this))
    }

    private fun onTransactionSelected(trn: TrnHistory) {
        // Keys match those the payment result screen reads; the payee name falls back to the payee
        // VA.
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
    }

    /** Query: first the transaction, then the reason; the complaint is raised on both. */
    private fun onSubmit() {
        // Without a chosen transaction, a toast is shown. With one chosen but no reasons yet, the
        // reasons are fetched. Once reasons are listed, the complaint is raised.
        val reasons = reasonAdapter
        val position = queryAdapter?.selectedPosition ?: RecyclerView.NO_POSITION
        if (position == RecyclerView.NO_POSITION) {
            requireContext().showToast(getString(R.string.select_transaction))
        } else if (reasons == null) {
            requestLocation(ComplaintReasonsCallback(ComplaintReasonsReq().apply { seqNo = getSeqNumber() }, this))
        } else {
            // With no reason picked, a toast is shown and the reason list stays.
            val reason = reasons.getSelectedReason() ?: return requireContext().showToast(getString(R.string.please_select_reason_code))
            requestLocation(RaiseComplaintCallback(RaiseComplaintReq().apply {
                seqNo = getSeqNumber()
                // The complaint points at the transaction through its original seqNo, taken at the
                // adapter's selected position.
                oriSeqNo = transactions[position].seqNo
                reasonCode = reason.reasonCode
                remark = reason.description
            }, this))
        }
    }

    /** Writes the listed transactions, a line each (55 to an A4 page), to a PDF where the file provider reaches. */
    private fun writePdf(): File {
        val document = PdfDocument()
        val paint = Paint().apply { textSize = 10f }
        // Rows go 55 to a page: for example, 120 rows make pages of 55, 55 and 10, and an empty
        // list still yields one blank page.
        transactions.chunked(55).ifEmpty { listOf(listOf()) }.forEachIndexed { number, rows ->
            val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, number + 1).create())
            rows.forEachIndexed { i, trn ->
                page.canvas.drawText("${trn.date}  ${trn.payeeName ?: trn.payeeVa}  ${trn.amount}  ${trn.status}", 20f, 30f + i * 14, paint)
            }
            document.finishPage(page)
        }
        // The fixed name means each export overwrites the previous file.
        val file = File(ImageUtils.getAppDirectory(requireContext(), ""), "transaction_history.pdf")
        file.outputStream().use { document.writeTo(it) }
        document.close()
        requireContext().showToast(getString(R.string.pdf_download_success))
        return file
    }

    override fun onFinish(response: UniversalSDKResponse) {
        // Returns before touching the activity once the fragment is detached; a missing view
        // returns only after loading is dismissed.
        if (!isAdded) return
        (activity as LaunchUiSDKActivity).dismissLoading()
        if (view == null) return
        // Timeout codes take precedence over any request code.
        if (PaymentConfig.timeoutCodes.contains(response.response)) {
            (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
        } else if (response.reqCode == RequestCodes.GET_TRANSACTION_HISTORY.requestCode) {
            val list = (response.mobileAppData as? TransactionHistoryMobileAppData)?.transactionhistory ?: ArrayList()
            // An empty later page with response 0 keeps the list as it is and only shows a toast.
            if (offset > 0 && list.isEmpty() && response.response == "0") {
                requireContext().showToast(getString(R.string.no_more_transaction_available))
                return
            }
            // Offset 0 replaces the list, and any other offset appends the page.
            if (offset == 0) transactions.clear()
            transactions.addAll(list)
            adapter?.setItems(transactions)
            queryAdapter?.setItems(transactions)
            if (binding.txtHistory.isSelected && transactions.isEmpty()) binding.txtNotFound.visible() else binding.txtNotFound.gone()
            // A non-zero response still merges any rows it carries before showing its message.
            if (response.response != "0") requireContext().showMessageDialog(response.message)
        } else if (response.reqCode == RequestCodes.GET_COMPLAINT_REASONS.requestCode) {
            val reasons = (response.mobileAppData as? GetComplaintReasonsMobileAppData)?.reasons ?: ArrayList()
            // An error or an empty reason list shows the message and leaves the query tab on its
            // transaction step.
            if (response.response != "0" || reasons.isEmpty()) {
                requireContext().showMessageDialog(response.message)
                return
            }
            // Swapping in the reason adapter moves the query tab to its second step, which
            // onSubmit detects.
            reasonAdapter = ReasonCodeAdapter(requireActivity(), reasons, ReasonItemClickHandler)
            binding.rvQuery.adapter = reasonAdapter
        } else if (response.reqCode == RequestCodes.RAISE_COMPLAINT.requestCode) {
            requireContext().showMessageDialog(response.message)
            // After raising the complaint, the tab goes back to the transaction step for another
            // query.
            showTransactionsToQuery()
        } else if (response.reqCode == RequestCodes.GET_COMPLAINT_LIST.requestCode) {
            val complaints = (response.mobileAppData as? GetComplaintListMobileAppData)?.complaintList ?: ArrayList<ComplaintList>()
            complaintAdapter?.updateComplaints(complaints)
            // The not-found text follows the complaint list being empty.
            if (complaints.isEmpty()) binding.txtNotFound.visible() else binding.txtNotFound.gone()
            if (response.response != "0") requireContext().showMessageDialog(response.message)
        }
    }

    companion object {
        /** Rows in one page of the history. */
        const val PAGE_SIZE = 10
    }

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


    /**
     * Each callback below waits for the activity's location step, then sends its request with the
     * fragment as callback; the answers arrive in onFinish.
     */
    class TransactionHistoryCallback
        (
            val req: TransactionHistoryReq,
            private val that: TransactionHistoryFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            LaunchUiSDKActivity.upiSdkManager?.getTransactionHistory(req, that)
        }
    }

    class ComplaintReasonsCallback
        (
            val req: ComplaintReasonsReq,
            private val that: TransactionHistoryFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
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

    /**
     * Return the host activity's view-model store, creation extras and factory, so view models
     * created through them are shared at activity scope.
     */
    class TransactionHistoryViewModelStoreProvider(
        val fragment: Fragment
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    /**
     * A given override supplies the extras; without one, the activity's defaults are used.
     */
    class TransactionHistoryCreationExtrasProvider(
        val override: (() -> CreationExtras)?,
        val fragment: Fragment
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            return override?.invoke() ?: (fragment.requireActivity()
                .defaultViewModelCreationExtras)
        }
    }

    class TransactionHistoryViewModelFactoryProvider
        (
            val fragment: Fragment
        ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }


}
