/*
 * Lists the pending collect requests for one of the user's VPAs, lets the user accept, reject,
 * spam or block one, and follows an accept with repeated status checks before opening the
 * completion screen. setupView binds the widgets and picks the default VPA. A fetch with
 * mandateTxn "N" follows, and its reply triggers a second fetch with "Y"; both append to one list
 * that the two tabs filter. Every SDK reply comes back through onFinish and is routed by reqCode.
 * Rows, confirmation sheet, collect auth and status polling share selectedTransaction,
 * selectedAccount, action and vpa.
 */
package com.cysazo.upi.psp.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cysazo.api.model.mandate.request.PendingRequestReq
import com.cysazo.api.model.mandate.request.StatusCheckReq
import com.cysazo.api.model.mandate.response.StatusCheckMobileAppData
import com.cysazo.api.model.payment.request.CollectAuthReq
import com.cysazo.api.model.payment.response.PendingRequestsMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.models.PendingTransaction
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.StyleIds
import com.valdenix.psp.databinding.ConfirmCollectRequestBinding
import com.valdenix.psp.databinding.RequestsBinding
import com.cysazo.upi.psp.ui.adapters.PendingTransactionAdapter
import com.cysazo.upi.psp.utils.*

class PendingRequestFragment :
    PendingRequestHiltBase(LayoutIds.fragment_pending_requests), View.OnClickListener, FinishCallback {
    // Set from the "extra_pending" argument in setupView. When it is true the received tab starts
    // selected; otherwise the initiated tab does.
    private var showPendingTab: Boolean = false
    // Assigned in onViewCreated. Every access goes through getBinding, which unwraps it with !!,
    // so touching the view before binding throws.
    private var binding: RequestsBinding? = null
    // Created in setupAdapter. filterAndShowList reads it, so setupAdapter has to run before any
    // list is shown.
    private lateinit var adapter: PendingTransactionAdapter
    // Set by the adapter's row callback. The action sheet, submitCollectAuth, the status check (as
    // oriSeqNo) and the completion data all read it.
    private var selectedTransaction: PendingTransaction? = null
    private var selectedAccount: Accounts? = null
    // Reset to 0 when a collect auth for "A" returns. retryStatusCheck increments it before each
    // check, and onFinish stops polling once it reaches maxRetries.
    private var retryCount = 0
    private val maxRetries = 5
    // Holds the results of both fetch passes. Only loadPendingRequests clears it; the standard and
    // mandate replies are then appended in turn.
    private var transactions = ArrayList<PendingTransaction>()
    // Action code handed over by the adapter row: "A", "R" and "S" pick the accept, reject and
    // spam titles, and any other code picks the block title.
    private var action: String = ""
    // The VPA sent as req.va in both fetches and shown as the payer VPA; it defaults to the first
    // entry of LaunchUiSDKActivity.vpaList.
    private var vpa: String = ""
    // Debit accounts for the current vpa, as returned by getSortedAccounts; the account picker and
    // the mandate account lookup read it.
    private var accounts = ArrayList<Accounts>()
    // True during the mandateTxn "N" pass and false during the "Y" pass. onFinish uses it to
    // decide between chaining the second fetch and dismissing the loading indicator.
    private var isStandardFetch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is bound before setupView because every helper reads the views through
        // getBinding.
        binding = RequestsBinding.bind(view)
        setupView()
    }

    // Empty hook called by setupView before the adapter is created.
    fun onBeforeInit() {
    }

    override fun onClick(v: View?) {
        // One handler serves the six views registered in bindClickListeners, plus the debit field
        // when the row callback registers it again.
        when (v?.id) {

            // Back first closes the debit view and restores the list widgets that showDebitView
            // hid; it navigates up only when the debit view is already hidden.
            ResourceIds.imgTopBack -> {
                if (getBinding().clDebitView.isVisible) {
                    getBinding().clDebitView.gone()
                    getBinding().clSelectVpa.visible()
                    getBinding().rvRequests.visible()
                    getBinding().view.visible()
                    getBinding().cvTabOptions.visible()
                } else {
                    navigateBack()
                }
            }

            ResourceIds.txtInitiated -> {
                // Tapping the tab that is already selected returns early, so the list is not
                // filtered again.
                if (getBinding().txtInitiated.isSelected) return
                getBinding().txtInitiated.isSelected = true
                getBinding().txtReceived.isSelected = false
                filterAndShowList()
            }

            ResourceIds.txtReceived -> {
                if (getBinding().txtReceived.isSelected) return
                getBinding().txtInitiated.isSelected = false
                getBinding().txtReceived.isSelected = true
                filterAndShowList()
            }

            // Choosing a VPA refetches its requests; loadPendingRequests clears the old list, so
            // entries from the previous VPA are not mixed in. The account list is then replaced
            // with that VPA's accounts.
            ResourceIds.edtSelectVpa -> {
                context?.let { ctx ->
                    val vpaList: ArrayList<String> = LaunchUiSDKActivity.vpaList
                    ctx.showStringOptionsSheet(vpaList, getString(StringIds.select_from_vpa)) { selectedVpa ->
                        vpa = selectedVpa
                        getBinding().edtSelectVpa.setText(selectedVpa)
                        loadPendingRequests()
                        setAccountsList(
                            (activity as LaunchUiSDKActivity).getSortedAccounts(
                                vpa
                            )
                        )
                        // If getSelectedAccount returns an account from the new list, it becomes
                        // the debit account and is shown masked; otherwise the previous
                        // selectedAccount stays.
                        getSelectedAccount(getAccountsList())?.let { account ->
                            selectedAccount = account
                            getBinding().edtSelectDebitAccount.setMaskedAccountText(selectedAccount?.account)
                        }

                    }
                }
            }

            // Accounts whose accountType is "UOD" are refused with the overdraft_account_selected
            // message and selectedAccount is left unchanged; any other pick becomes the debit
            // account.
            ResourceIds.edtSelectDebitAccount -> {
                context?.let { ctx ->
                    showAccountOptionsSheetDefault(
                        context = ctx,
                        accounts = accounts,
                        getString(StringIds.select_account)
                    ) { selected ->
                        if (selected.accountType.equals("UOD")) {
                            showMessageDialog(
                                requireContext(),
                                getString(StringIds.overdraft_account_selected)
                            )
                        } else {
                            getBinding().edtSelectDebitAccount.setText(selected.account.toString().maskAccount())
                            selectedAccount = selected
                        }
                    }
                }
            }

            ResourceIds.btnSubmitRequest -> {
                // Submit is gated on the debit field's trimmed text rather than on
                // selectedAccount; with text present it opens the confirmation sheet.
                if (getBinding().edtSelectDebitAccount.getTrimmedLength() == 0) {
                    context?.showToast(getString(StringIds.please_select_debit_account))
                } else {
                    showActionSheet()
                }
            }
        }
    }

    // Each call sends one status check, with the selected transaction's seqNo as oriSeqNo and a
    // fresh seqNo. Example: after an accept the five calls raise retryCount from 1 to 5, and a
    // sixth call does nothing.
    fun retryStatusCheck() {
        if (retryCount < maxRetries) {
            retryCount++
            val activity = activity as LaunchUiSDKActivity
            activity.showLoading()

            val req = StatusCheckReq()
            req.oriSeqNo = selectedTransaction?.seqNo
            req.seqNo = getSeqNumber()

            // The request is sent only after requestLocation calls onReady; if sdkManager is null,
            // ?.apply skips the call and no reply reaches onFinish.
            activity.requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
                override fun onReady() {
                    LaunchUiSDKActivity.sdkManager?.apply {
                        statusCheck(req, this@PendingRequestFragment)
                    }
                }
            })
        }
    }

    // With an empty vpaList, vpa stays as it was and no fetch or account selection happens.
    fun loadDefaultVpa() {
        if (LaunchUiSDKActivity.vpaList.size > 0) {
            vpa = LaunchUiSDKActivity.vpaList.get(0)
            getBinding().edtSelectVpa.setText(vpa)
            // Posted to the main looper so the fetch starts after setupView has returned,
            // including the tab selection made there, while the screen is still attached.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) loadPendingRequests()
            }, 200)
            // Accounts are loaded at once, while the fetch waits 200 ms, so the debit field can be
            // filled before any request arrives.
            accounts = (activity as LaunchUiSDKActivity).getSortedAccounts(vpa)
            getSelectedAccount(accounts)?.let { account ->
                selectedAccount = account
                getBinding().edtSelectDebitAccount.setMaskedAccountText(selectedAccount?.account)
            }
        }
    }

    fun disableDebitFieldSelection() = getBinding().edtSelectDebitAccount.disableTextSelection()

    // Returns the live list, not a copy, so callers see later setAccountsList replacements only if
    // they call again.
    fun getAccountsList(): ArrayList<Accounts> {
        return accounts
    }

    private fun getBinding(): RequestsBinding {
        return binding!!
    }

    // The second pass for the same VPA, sent with mandateTxn "Y" and without requestLocation or
    // showLoading. It is called from onFinish while the first pass's loading indicator is still
    // showing, and this reply's branch dismisses it.
    fun fetchMandatePending() {
        isStandardFetch = false
        val req = PendingRequestReq()
        req.va = vpa
        req.seqNo = getSeqNumber()
        req.mandateTxn = "Y"

        LaunchUiSDKActivity.sdkManager?.getPendingRequests(
            req,
            this
        )
    }

    // First pass. The flag is reset and the list cleared before the request, so the mandate pass
    // that follows appends to a fresh list.
    private fun loadPendingRequests() {
        isStandardFetch = true
        transactions.clear()
        val activity = activity as LaunchUiSDKActivity
        activity.showLoading()
        val req = PendingRequestReq()
        req.va = vpa
        req.seqNo = getSeqNumber()
        req.mandateTxn = "N"

        activity.requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager?.getPendingRequests(req, this@PendingRequestFragment)
            }
        })
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    // A missing "extra_pending" key leaves showPendingTab false. The adapter is created before
    // loadDefaultVpa so the delayed fetch's filterAndShowList finds it.
    fun setupView() {
        if (arguments?.containsKey("extra_pending") == true) {
            showPendingTab = arguments?.getBoolean("extra_pending", false) == true
        }
        onBeforeInit()
        setupAdapter()
        getBinding().toolbar.imgTopBack.visible()
        getBinding().toolbar.txtTopTitleLeft.visible()
        getBinding().toolbar.txtTopTitleLeft.setText(getString(StringIds.pending_request))

        bindClickListeners()
        loadDefaultVpa()
        disableDebitFieldSelection()

        val activeTab = if (showPendingTab) getBinding().txtReceived else getBinding().txtInitiated
        activeTab.isSelected = true

    }

    // Copies the debit fields from selectedAccount and the request fields from
    // selectedTransaction; any null in either passes through as null. seqNo reuses the
    // transaction's own seqNo instead of getSeqNumber.
    fun submitCollectAuth() {
        var activity = activity as LaunchUiSDKActivity;
        activity.showLoading()
        val req = CollectAuthReq()
        req.accountProvider = selectedAccount?.account_provider_id
        req.payerBankName = selectedAccount?.account_provider_name
        req.ifsc = selectedAccount?.ifsc
        req.accountNumber = selectedAccount?.account
        req.accRefNumber = selectedAccount?.accRefNumber
        req.accountType = selectedAccount?.accountType
        req.allowedCredentialsList = selectedAccount?.allowedCredentials
        req.payerVa = selectedTransaction?.payerVa
        req.payeeVa = selectedTransaction?.payeeVa
        req.upiTranlogId = selectedTransaction?.upiTranlogId
        req.amount = selectedTransaction?.amount
        req.payerAmount = selectedTransaction?.amount
        req.note = "Collect Auth"
        req.action = action

        // preApproved is "M" for action "A" and "A" for every other action.
        if (action == "A") {
            req.preApproved = "M"
        } else {
            req.preApproved = "A"
        }

        req.initiationMode = selectedTransaction?.initiationMode
        req.purpose = selectedTransaction?.purposeCode
        req.seqNo = selectedTransaction?.seqNo

        activity.requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager?.collectAuth(req, this@PendingRequestFragment)
            }
        })
    }

    // Rows whose direction equals "INITIATED", ignoring case, go to the initiated tab, and every
    // other direction value goes to the received tab.
    fun filterAndShowList() {
        val filteredList: ArrayList<PendingTransaction> = if (getBinding().txtInitiated.isSelected) {
            ArrayList(transactions.filter { it.direction.equals("INITIATED", true)
            })
        } else {
            ArrayList(transactions.filter {
                    !it.direction.equals("INITIATED", true)
            })
        }
        adapter.updateTransactions(filteredList)
        // An empty filtered list hides the recycler and shows txtNoRequests instead.
        if (adapter.itemCount > 0) {
            getBinding().rvRequests.visible()
            getBinding().view.visible()
            getBinding().txtNoRequests.gone()
        } else {
            getBinding().rvRequests.gone()
            getBinding().txtNoRequests.visible()
        }
    }

    // Hides the same five views that the back handler restores, leaving only the debit view.
    fun showDebitView() {
        getBinding().clDebitView.visible()
        getBinding().clSelectVpa.gone()
        getBinding().rvRequests.gone()
        getBinding().view.gone()
        getBinding().cvTabOptions.gone()
    }

    // The row callback receives the tapped transaction and an action code, and decides whether the
    // debit account can be changed before opening the debit view or the sheet.
    fun setupAdapter() {
        adapter =
            PendingTransactionAdapter(
                requireContext(),
                arrayListOf()
            ) { transaction, dir ->
                selectedTransaction = transaction

                var enableDebitSelection = true
                // A mandate row whose payerVa equals its umn, ignoring case, gets a fixed debit
                // account: it is matched from payerAccount when found, the field's listener is
                // removed and both views are dimmed to 0.4.
                if (selectedTransaction?.umn != null &&
                    selectedTransaction?.payerVa?.equals(selectedTransaction?.umn.toString(), true)!!) {
                    // Fetch account
                    if (selectedTransaction?.payerAccount != null) {
                        getSelectedAccountForMandate(
                            vpa,
                            selectedTransaction?.payerAccount!!,
                            getAccountsList()
                        )?.let { matchedAccount ->
                            selectedAccount = matchedAccount
                            getBinding().edtSelectDebitAccount.setText(selectedAccount?.account)
                        }
                    }

                    // Disable click listener (account is fixed)
                    getBinding().edtSelectDebitAccount.setOnClickListener(null)

                    // Apply disabled styling
                    getBinding().clDebitView.alpha = 0.4f
                    getBinding().edtSelectDebitAccount.alpha = 0.4f
                    enableDebitSelection = false
                }

                // The listener and full opacity are restored on every other row, because an
                // earlier mandate row may have disabled them.
                if (enableDebitSelection) {
                    getBinding().edtSelectDebitAccount.setOnClickListener(this@PendingRequestFragment)
                    getBinding().clDebitView.alpha = 1f
                    getBinding().edtSelectDebitAccount.alpha = 1f
                }

                // "A" opens the debit view so an account can be chosen and submitted; any other
                // action goes straight to the confirmation sheet with the current selectedAccount.
                action = dir

                if (action == "A") {
                    showDebitView()
                } else {
                    showActionSheet()
                }
            }
        getBinding().rvRequests.adapter = adapter
    }

    // Replaces the list reference outright; the VPA picker calls it with the accounts for the
    // newly chosen VPA.
    fun setAccountsList(accounts: ArrayList<Accounts>) {
        this.accounts = accounts
    }

    fun bindClickListeners() {
        listOf(
            getBinding().toolbar.imgTopBack,
            getBinding().edtSelectVpa,
            getBinding().edtSelectDebitAccount,
            getBinding().btnSubmitRequest,
            getBinding().txtInitiated,
            getBinding().txtReceived
        ).forEach { it.setOnClickListener(this) }
    }

    // Casts mobileAppData to StatusCheckMobileAppData. A reply of another type throws here, and
    // onFinish's catch handles it by dismissing the loading indicator and logging.
    fun navigateToCompletion(
        response: UniversalSDKResponse,
        payee: String,
        vpa: String,
        amount: String
    ) {
        val mobileAppData = response.mobileAppData as StatusCheckMobileAppData;

        val data = HashMap<String, Any>()
        var failureMsg = ""

        // Pre-determine the status and fail message
        val statusText: String

        // With response "0" and success "true": code "0" gives success and "DEEMED" gives pending.
        // Otherwise it is failure, unless the message is empty and result contains "success".
        // Example: code "X1", empty message, result "SUCCESS" gives success, with reason "SUCCESS"
        // and response code "X1".
        if (response.response == "0" && response.success.equals("true", ignoreCase = true)) {
            val originalResponseCode = mobileAppData.statusCheck.originalTxnResponseCode

            when {
                // SUCCESS: If code is "0"
                !originalResponseCode.isNullOrEmpty() && mobileAppData.statusCheck.originalTxnResponseCode.equals(
                    "0"
                ) -> {
                    statusText = getString(StringIds.success)
                }
                // PENDING: If code is "DEEMED"
                !originalResponseCode.isNullOrEmpty() && mobileAppData.statusCheck.originalTxnResponseCode.equals(
                    "DEEMED"
                ) -> {
                    statusText = getString(StringIds.pending)
                }
                else -> {
                    statusText = if (mobileAppData.statusCheck.originalTxnMessage.isNullOrEmpty()) {
                        if (mobileAppData.result.contains("success", ignoreCase = true)) {
                            getString(StringIds.success)
                        }else{
                            getString(StringIds.failure)
                        }
                    }else{
                        getString(StringIds.failure)
                    }

                    // Use the custom message from the API if available
                    data["extra_reason_msg"] = if (mobileAppData.statusCheck.originalTxnMessage.isNullOrEmpty()) {
                        // extra_response_code is set as a side effect inside both arms of the if
                        // expression; the arm's last value becomes extra_reason_msg.
                        data["extra_response_code"] = mobileAppData.statusCheck.originalTxnResponseCode
                        mobileAppData.result
                    } else {
                        data["extra_response_code"] = mobileAppData.statusCheck.originalTxnResponseCode
                        mobileAppData.statusCheck.originalTxnMessage.toString()
                    }
                }
            }
        } else {
            // Handle non-"0" responseCode logic
            failureMsg = response.message.toString()
            // When the outer call did not succeed, response codes found in knownCodes or
            // requestCodes show as pending and all others as failure, with the server message kept
            // as failureMsg.
            statusText = if (PaymentConfig.knownCodes.contains(response.response) || PaymentConfig.requestCodes.contains(response.response)
            ) {
                getString(StringIds.pending)
            } else {
                getString(StringIds.failure)
            }
        }

        // Assign statusText to the data map
        data["extra_status"] = statusText

        val bundle = Bundle()

        // Assign all other data to the map
        data["extra_paid_to"] = payee
        // The seqNo comes from selectedTransaction, not from the status check reply.
        data["extra_seq_no"] = "${selectedTransaction?.seqNo}"
        data["extra_paid_using"] = vpa
        data["extra_amount"] = amount
        data["extra_rrn"] = response.bankRRN.toString()
        data["extra_fail_msg"] = failureMsg // Assign the determined failure message
        data["extra_txn_type"] = "COLLECT_PAY"

        // Pack the map into the bundle
        bundle.putSerializable("extra_payment_details", data)

        // The note is put into the map only when it is non-empty, after the map was already placed
        // in the bundle.
        if (selectedTransaction?.note.isNullOrEmpty().not()){
            data["extra_transaction_note"] = selectedTransaction?.note!!
        }

        findNavController()
            .navigate(ResourceIds.action_pending_request_to_payment_completed, bundle)
    }

    // Builds a fresh sheet on each call; its title follows action, and the payee name row and the
    // remarks rows are hidden when their values are empty.
    private fun showActionSheet() {
        val binding = ConfirmCollectRequestBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val sheetDialog = BottomSheetDialog(
            requireContext(),
            StyleIds.CustomBottomSheetDialogTheme
        )
        sheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (action == "A") {
            binding.txtTitle.text = getString(StringIds.accept_collect_request)
        } else if (action == "R") {
            binding.txtTitle.text = getString(StringIds.reject_collect_request)
        } else if (action == "S") {
            binding.txtTitle.text = getString(StringIds.spam_collect_request)
        } else {
            binding.txtTitle.text = getString(StringIds.block_collect_request)
        }
        binding.txtToUpi.text = selectedTransaction?.payeeVa
        if (selectedTransaction?.payeeName.isNullOrEmpty()){
            binding.txtToName.text = "-"
            binding.lnrName.gone()
        }else{
            binding.txtToName.text = selectedTransaction?.payeeName
            binding.lnrName.visible()
        }
        binding.txtAmountValue.text = getString(StringIds.Rs_amount, selectedTransaction?.amount)
        binding.txtAccountValue.text = selectedAccount?.account
        // The label is the to_upi_id string while the value shown is the user's own vpa.
        binding.txtFromUPI.text = getString(StringIds.to_upi_id)
        binding.txtFromUPIValue.text = vpa
        if (selectedTransaction?.note.isNullOrEmpty()){
            binding.txtRemarks.gone()
            binding.txtRemarksValue.gone()
        }else{
            binding.txtRemarks.visible()
            binding.txtRemarksValue.visible()
            binding.txtRemarksValue.text = selectedTransaction?.note
        }
        // Confirm sends the collect auth first and then dismisses the sheet; cancel only
        // dismisses.
        binding.cvConfirm.setOnClickListener {
            submitCollectAuth()
            sheetDialog.dismiss()
        }
        binding.cvCancel.setOnClickListener{sheetDialog.dismiss()}
        sheetDialog.setContentView(binding.root)
        sheetDialog.show()
    }

    private fun runStatusRetry() {
        retryStatusCheck()
    }

    private fun runStatusRetryAgain() {
        retryStatusCheck()
    }

    // Single callback for the pending fetches, collect auth and status checks; replies are told
    // apart by reqCode, and the checks on the response code come before the reqCode checks.
    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("PendingRequestFragmentonFinish>>", response.toString())

        // An abort reply dismisses the loading indicator but still runs through the branches
        // below.
        if (response.message.equals(PaymentConfig.abortReason)) (activity as LaunchUiSDKActivity).dismissLoading()

        try {
            // A reply with null or empty mobileAppData ends the loading indicator and shows the
            // no-requests text whatever its reqCode.
            if (response.mobileAppData != null && response.mobileAppData.toString().isNotEmpty()) {

                // A reply with a null reqCode matches no branch, so nothing further happens.
                if (response.reqCode != null) {
                    when {

                        // UA102 and the timeout codes are checked first, so they take precedence
                        // for every request type.
                        response.response != null && response.response == ErrorCodes.UA102.errorCode -> {
                            (activity as LaunchUiSDKActivity).dismissLoading()
                            debugErrorLog("Error>>", response.response.toString())
                        }

                        PaymentConfig.timeoutCodes.contains(response.response) -> {
                            (activity as LaunchUiSDKActivity).showSessionExpiredDialog()
                        }

                        // Runs once per pass: the standard pass starts the mandate fetch and the
                        // mandate pass dismisses loading. The list is filtered after each pass, so
                        // standard rows show before mandate rows arrive.
                        RequestCodes.PENDING_TRANSACTIONS.requestCode.equals(response.reqCode, true) -> {
                            if (isStandardFetch) {
                                fetchMandatePending()
                            } else {
                                (activity as LaunchUiSDKActivity).dismissLoading()
                            }
                            val data = response.mobileAppData as PendingRequestsMobileAppData
                            if (data.penndingRequests != null) {
                                transactions.addAll(data.penndingRequests as ArrayList<PendingTransaction>)
                            } else if (transactions.isEmpty()) {
                                transactions = ArrayList()
                            }
                            getBinding().cvTabOptions.visible()
                            filterAndShowList()
                        }
                        RequestCodes.COLLECT_AUTH.requestCode.equals(response.reqCode, true) -> {
                            if (response.mobileAppData == null) {
                                (activity as LaunchUiSDKActivity).dismissLoading()
                                showMessageDialog(requireContext(), response.message.toString())
                                navigateBack()
                                return
                            }
                            // For an accept, polling starts 5 seconds later with retryCount reset,
                            // and the loading indicator stays up until polling ends.
                            if (action == "A") {
                                retryCount = 0
                                Handler(Looper.getMainLooper()).postDelayed({
                                    if (isAdded) runStatusRetry()
                                }, 5000)
                            } else {
                                (activity as LaunchUiSDKActivity).dismissLoading()
                                // For reject, spam or block, a response code in failureCodes shows
                                // the payee VPA followed by the matching action string; any other
                                // code shows the server message. Either way the screen then
                                // navigates back.
                                if (PaymentConfig.failureCodes.contains(response.response)) {
                                    if (action == "S") {
                                        showMessageDialog(
                                            requireContext(),
                                            selectedTransaction?.payeeVa.toString() + " " + getString(
                                                StringIds.request_spam_successfully
                                            )
                                        )
                                    } else if (action == "B") {
                                        showMessageDialog(
                                            requireContext(),
                                            selectedTransaction?.payeeVa.toString() + " " + getString(
                                                StringIds.request_block_successfully
                                            )
                                        )
                                    } else if (action == "R") {
                                        showMessageDialog(
                                            requireContext(),
                                            selectedTransaction?.payeeVa.toString() + " " + getString(
                                                StringIds.request_reject_successfully
                                            )
                                        )
                                    }
                                } else {
                                    showMessageDialog(requireContext(), response.message.toString())
                                }
                                navigateBack()
                                return
                            }
                        }
                        RequestCodes.STATUS_CHECK.requestCode.equals(response.reqCode, true) -> {
                            // Polling ends on a success code or after maxRetries checks. Example:
                            // the fifth non-success reply has retryCount 5 and still navigates;
                            // earlier ones schedule another check in 5 seconds.
                            if (PaymentConfig.successCodes.contains(response.response) || retryCount >= maxRetries) {
                                (activity as LaunchUiSDKActivity).dismissLoading()
                                val payee = selectedTransaction?.payeeVa.toString()
                                val sender = vpa
                                val amount = selectedTransaction?.amount.toString()
                                navigateToCompletion(response, payee, sender, amount)
                            } else {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    if (isAdded) runStatusRetryAgain()
                                }, 5000)
                            }
                            // Returning here skips the remaining branches for status check
                            // replies.
                            return@onFinish
                        }

                        // Other reqCodes listed in pendingRequestCodes show the server message
                        // after loading ends.
                        PaymentConfig.pendingRequestCodes.contains(response.reqCode) -> {
                            (activity as LaunchUiSDKActivity).dismissLoading()
                            showMessageDialog(requireContext(), response.message.toString())
                        }

                        else -> (activity as LaunchUiSDKActivity).dismissLoading()
                    }
                }
            } else {
                (activity as LaunchUiSDKActivity).dismissLoading()
                // Reached when mobileAppData is null or empty.
                getBinding().txtNoRequests.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            (activity as LaunchUiSDKActivity).dismissLoading()
            // Any exception while handling a reply, such as a failed cast, only dismisses the
            // loading indicator and logs.
            PspLogger.logMessage("PendingRequestFragment: onFinish(): $e")
        }
    }
}
