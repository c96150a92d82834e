/*
 * Shows the pending mandate requests for one of the user's VPAs, lets the user open one with an
 * action, pick a debit account and submit that action, then reports the outcome and leaves the
 * screen. Setup selects the first VPA and requests its pending mandates. Every SDK reply comes
 * back through onFinish, which routes on the request code. A tap in the adapter stores
 * selectedMandate and action and switches to the debit view, and the submit button builds the
 * manage request from that state plus selectedAccount and vpa. Each SDK call is made from a
 * requestLocation onReady callback, and an approval reply can chain a delayed status check before
 * the result dialog.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysazo.api.model.mandate.request.ManagePendingMandatesReq
import com.cysazo.api.model.mandate.request.PendingRequestReq
import com.cysazo.api.model.mandate.request.StatusCheckReq
import com.cysazo.api.model.mandate.response.PendingMandatesMobileAppData
import com.cysazo.api.model.mandate.response.StatusCheckMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.models.MandateDetails
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.PendingMandateBinding
import com.cysazo.upi.psp.ui.adapters.MandateAdapter
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.checkStatusDelay
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.getInitials
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.getSelectedAccount
import com.cysazo.upi.psp.utils.getSelectedAccountForMandate
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.showAccountOptionsSheetDefault
import com.cysazo.upi.psp.utils.showMessageDialogDefault
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible

/**
 * Acts as its own click listener for the toolbar and form views and as the FinishCallback for
 * every SDK request it sends, so all replies arrive in the single onFinish.
 */
class PendingMandateFragment :
    PendingMandateHiltBase(LayoutIds.fragment_pending_mandate), View.OnClickListener,
    FinishCallback {

    /**
     * Set in onViewCreated. Reading binding before that throws, because the getter uses the
     * non-null assertion.
     */
    private var _binding: PendingMandateBinding? = null
    private val binding get() = _binding!!

    /**
     * Created in setupAdapter. It stays null until then, and onFinish reaches it only through a
     * safe call.
     */
    private var adapter: MandateAdapter? = null
    /**
     * Set by the adapter's tap callback. submitMandateAction and sendStatusCheck read its umn and
     * txnId, so it must be set before either one runs.
     */
    private var selectedMandate: MandateDetails? = null
    /**
     * Holds the default account for the VPA, the account matched to a tapped mandate, or the one
     * picked in the account sheet. The last of these to run wins.
     */
    private var selectedAccount: Accounts? = null
    private val viewModel by activityViewModels<MessageViewModel>()
    /**
     * Action code passed by the adapter. onFinish and submitMandateAction test it against "A",
     * "R", "S" and "B", and it stays empty until a mandate is tapped.
     */
    private var action: String = ""
    /**
     * Payer VPA used in the pending-mandates and manage requests.
     */
    private var vpa: String = ""
    /**
     * Rebuilt from getSortedAccounts each time the VPA changes. The account sheet and mandate
     * account matching both read it.
     */
    var accountsList = ArrayList<Accounts>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = PendingMandateBinding.bind(view)

        setupViews()
    }

    private fun setupViews() {
        resetState()

        // The adapter has to exist before initFromLaunchArgs starts the first fetch. Otherwise the
        // safe call in onFinish would drop the returned mandates.
        setupAdapter()
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.request_received)

        setClickListeners()

        initFromLaunchArgs()
    }

    private fun initFromLaunchArgs() {
        // With an empty vpaList nothing is fetched, and the VPA and account fields stay blank.
        if (LaunchUiSDKActivity.vpaList.size > 0) {
            vpa = LaunchUiSDKActivity.vpaList[0]
            binding.edtSelectVpa.setText(vpa)
            // The request is only queued here. Its mandates reach the list later through the
            // PENDING_MANDATES branch of onFinish.
            requestPendingMandates()

            accountsList = (activity as LaunchUiSDKActivity).getSortedAccounts(vpa)
            // A null result leaves selectedAccount and the debit field unchanged.
            val defaultAccount = getSelectedAccount(accountsList)
            if (defaultAccount != null) {
                selectedAccount = defaultAccount
                binding.edtSelectDebitAccount.setText(selectedAccount?.account.toString().maskAccount())
            }
        }
    }

    /**
     * All four views share this fragment as listener, and onClick tells them apart by view id.
     */
    private fun setClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.edtSelectVpa.setOnClickListener(this)
        binding.edtSelectDebitAccount.setOnClickListener(this)
        binding.btnSubmitRequest.setOnClickListener(this)
    }

    /**
     * Handles replies to the pending-mandates, manage-pending-mandates and status-check requests
     * sent from this fragment.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("PendingMandateFragmentonFinish>>", response.toString())
        // An abort only dismisses the loader. Handling still continues below.
        if (response.message == PaymentConfig.abortReason) {
            (activity as LaunchUiSDKActivity).dismissLoading()
        }

        try {
            // A reply without a request code is ignored. Unless the abort check above matched, the
            // loader stays visible.
            if (response.reqCode == null) return

            // The branches are tested in order, so an UA102 or timeout response for any request is
            // handled here and never reaches the per-request branches below.
            when {
                response.response != null && response.response == ErrorCodes.UA102.errorCode -> {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    debugErrorLog("Error>>", response.response.toString())
                }

                // The loader is not dismissed on this path. The device binding dialog is shown
                // instead.
                PaymentConfig.timeoutCodes.contains(response.response) -> {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                }

                // Replies to MANAGE_MANDATE and PENDING_MANDATES both refresh the list the same
                // way.
                response.reqCode.equals(
                    RequestCodes.MANAGE_MANDATE.requestCode,
                    ignoreCase = true
                ) ||
                    response.reqCode.equals(
                        RequestCodes.PENDING_MANDATES.requestCode, ignoreCase = true
                    ) -> {

                    (activity as LaunchUiSDKActivity).dismissLoading()
                    // Payer-side mandates are added first and payee-side mandates after them, so a
                    // reply with 2 of each shows the payer's 2 on top.
                    val allMandates = arrayListOf<MandateDetails>()

                    response.mobileAppData?.let { result ->
                        val mobileAppData = result as PendingMandatesMobileAppData
                        val mandate = mobileAppData.mandate
                        if (mandate != null) {
                            if (mandate.userAsPayer != null) {
                                @Suppress("UNCHECKED_CAST")
                                allMandates.addAll(mandate.userAsPayer as ArrayList<MandateDetails>)
                            }
                            if (mandate.userAsPayee != null) {
                                @Suppress("UNCHECKED_CAST")
                                allMandates.addAll(mandate.userAsPayee as ArrayList<MandateDetails>)
                            }
                        }
                    }

                    // When the list is empty, submitMandates is not called, so the adapter keeps
                    // its earlier items behind the no-requests text.
                    if (allMandates.isNotEmpty()) {
                        binding.rvRequests.visible()
                        binding.txtNoRequests.gone()
                        adapter?.submitMandates(allMandates)
                    } else {
                        binding.rvRequests.gone()
                        binding.txtNoRequests.visible()
                    }
                }

                response.reqCode.equals(
                    RequestCodes.MANAGE_PENDING_MANDATES.requestCode, ignoreCase = true
                ) -> {

                    // For an approval whose code is in responseCodes, the status check is sent
                    // after checkStatusDelay and the method returns early. The loader then stays
                    // up and the screen stays open until the STATUS_CHECK reply.
                    if (action == "A") {
                        if (PaymentConfig.responseCodes.contains(response.response)) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                // The isAdded guard keeps sendStatusCheck from reaching activity
                                // or context after the fragment has been detached during the
                                // delay.
                                if (isAdded) sendStatusCheck()
                            }, checkStatusDelay)
                            return
                        } else {
                            (activity as LaunchUiSDKActivity).dismissLoading()
                            requireContext().showMessageDialogDefault(response.message.toString())
                        }
                    } else {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        // For actions other than "A", a response code listed in failureCodes shows
                        // the localized string chosen by action. Any other code shows the server
                        // message.
                        if (PaymentConfig.failureCodes.contains(response.response)) {
                            if (action == "R") {
                                requireContext().showMessageDialogDefault(
                                    getString(StringIds.mandate_rejected_successfully_)
                                )
                            } else if (action == "S") {
                                requireContext().showMessageDialogDefault(
                                    getString(StringIds.mandate_spam_successfully_)
                                )
                            } else if (action == "B") {
                                requireContext().showMessageDialogDefault(
                                    getString(StringIds.mandate_blocked_successfully_)
                                )
                            }
                        } else {
                            requireContext().showMessageDialogDefault(
                                response.message.toString()
                            )
                        }
                    }

                    // Every manage reply that did not return early ends by leaving the screen
                    // after its dialog is shown.
                    navigateBack()
                }

                response.reqCode.equals(
                    RequestCodes.STATUS_CHECK.requestCode,
                    ignoreCase = true
                ) -> {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    // Casts the payload as in the list branch, so a mismatch also ends in the
                    // catch.
                    val statusCheckData = response.mobileAppData as StatusCheckMobileAppData

                    // Success needs response "0" and success "true" in any case. Inside it, an
                    // original code of "0" shows the approved string, then a non-empty
                    // originalTxnMessage is tried, then result.
                    if (response.response.equals("0") && response.success.equals(
                            "true", ignoreCase = true
                        )
                    ) {
                        if (!statusCheckData.statusCheck.originalTxnResponseCode.isNullOrEmpty() &&
                            statusCheckData.statusCheck.originalTxnResponseCode == "0"
                        ) {
                            requireContext().showMessageDialogDefault(
                                getString(StringIds.mandate_approved_successfully)
                            )
                        } else if (!statusCheckData.statusCheck.originalTxnMessage.isNullOrEmpty()) {
                            requireContext().showMessageDialogDefault(
                                statusCheckData.statusCheck.originalTxnMessage.toString()
                            )
                        } else {
                            requireContext().showMessageDialogDefault(
                                statusCheckData.result
                            )
                        }
                    } else {
                        requireContext().showMessageDialogDefault(
                            response.message.toString()
                        )
                    }

                    navigateBack()
                }

                else -> {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    requireContext().showMessageDialogDefault(response.message.toString())
                    navigateBack()
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged and not rethrown. The loader may still be showing if the
            // failure came before a dismissLoading call.
            ExceptionLogger.logException("PendingMandateFragment: onFinish(): ", e)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.imgTopBack -> {
                // While the debit view is open, back returns to the VPA selector and list instead
                // of leaving. selectedMandate and action are kept as they were.
                if (binding.clDebitView.visibility == View.VISIBLE) {
                    binding.clDebitView.gone()
                    binding.cvConfirmCard.gone()
                    binding.txtSetAmt.gone()
                    binding.btnSubmitRequest.gone()
                    binding.txtCompPage.gone()
                    binding.clSelectVpa.visible()
                    binding.rvRequests.visible()
                } else {
                    navigateBack()
                }
            }

            ResourceIds.edtSelectVpa -> {
                context?.showStringOptionsSheet(
                    LaunchUiSDKActivity.vpaList, getString(StringIds.select_from_vpa)
                ) { item ->
                    vpa = item
                    binding.edtSelectVpa.setText(item)
                    // vpa is assigned above first, because requestPendingMandates copies it into
                    // the request it builds.
                    requestPendingMandates()

                    accountsList = (activity as LaunchUiSDKActivity).getSortedAccounts(vpa)
                    val defaultAccount = getSelectedAccount(accountsList)
                    // If the new VPA has no default account, the previous selection and field text
                    // are kept.
                    if (defaultAccount != null) {
                        selectedAccount = defaultAccount
                        binding.edtSelectDebitAccount.setText(selectedAccount?.account.toString().maskAccount())
                    }
                }
            }

            ResourceIds.edtSelectDebitAccount -> {
                context?.showAccountOptionsSheetDefault(
                    accountsList,
                    getString(StringIds.select_account)
                ) { item ->
                    if (item.accountType == "UOD") {
                        // Accounts of type "UOD" only raise a dialog, and the current selection is
                        // kept.
                        requireContext().showMessageDialogDefault(
                            getString(
                                StringIds.overdraft_account_selected
                            )
                        )
                    } else {
                        binding.edtSelectDebitAccount.setText(
                            item.account.toString().maskAccount()
                        )
                        selectedAccount = item
                    }
                }
            }

            ResourceIds.btnSubmitRequest -> {
                // Only the field text is checked. selectedAccount is read as it stands when the
                // request is built.
                if (binding.edtSelectDebitAccount.text.toString().trim().length == 0) {
                    context?.showToast(getString(StringIds.please_select_debit_account))
                } else {
                    submitMandateAction()
                }
            }
        }
    }

    fun resetState() {
    }

    /**
     * Shows the loader and builds the request with vpa and a fresh sequence number. The SDK call
     * waits for the location callback, and if sdkManager is null no call is made, so the loader
     * stays up.
     */
    private fun requestPendingMandates() {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = PendingRequestReq()
        req.va = vpa
        req.seqNo = getSeqNumber()
        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager?.getPendingMandates(req, this@PendingMandateFragment)
            }
        })
    }

    /**
     * Builds the manage request from selectedAccount, vpa, selectedMandate and action, then sends
     * it once location is ready. Null selections pass null fields through.
     */
    private fun submitMandateAction() {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = ManagePendingMandatesReq()
        req.accountProvider = selectedAccount?.account_provider_id
        req.payerBankName = selectedAccount?.account_provider_name
        req.ifsc = selectedAccount?.ifsc
        req.accountNumber = selectedAccount?.account
        req.accRefNumber = selectedAccount?.accRefNumber
        req.payerVa = vpa
        req.umn = selectedMandate?.umn
        req.payeeVa = selectedMandate?.payeeVA
        // Reuses the mandate's txnId as the sequence number. sendStatusCheck later sends this same
        // value as oriSeqNo to look up this transaction.
        req.seqNo = selectedMandate?.txnId
        req.amount = selectedMandate?.amount
        req.action = action
        // Approval sends preApproved "M". Reject, spam and block all send "A".
        if (action == "A") {
            req.preApproved = "M"
        } else {
            req.preApproved = "A"
        }
        req.allowedCredentialsList = selectedAccount?.allowedCredentials
        // Falls back to "11" when initiationMode is null or empty, so a mandate with a blank mode
        // is sent as "11".
        req.initiationMode =
            selectedMandate?.initiationMode.let { if (it.isNullOrEmpty()) "11" else selectedMandate?.initiationMode }
        // Without a purposeCode, a mandate whose frequency is "ONETIME" sends "00" and one with
        // frequency "MONTHLY" sends "14". A non-empty purposeCode is passed through unchanged.
        req.purpose = selectedMandate?.purposeCode.let {
            if (it.isNullOrEmpty()) {
                if (selectedMandate?.frequency == "ONETIME") "00" else "14"
            } else {
                selectedMandate?.purposeCode
            }
        }
        req.upiTxnId = selectedMandate?.txnId
        req.mandateNickName = selectedMandate?.nickName
        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager?.managePendingMandates(
                    req,
                    this@PendingMandateFragment
                )
            }
        })
    }

    /**
     * Only the first callback does work. The other two ignore their arguments.
     */
    private fun setupAdapter() {
        adapter = MandateAdapter(
            requireContext(),
            true,
            arrayListOf(),
            { selected, selectedAction ->
                selectedMandate = selected
                // Matches the mandate's payer VPA and account against accountsList. On a match,
                // that account replaces the current selection.
                val selectedAccount =
                    getSelectedAccountForMandate(
                        selectedMandate?.payerVA!!,
                        selectedMandate?.payerAccount!!,
                        accountsList,
                    )
                if (selectedAccount != null) {
                    this.selectedAccount = selectedAccount
                    binding.edtSelectDebitAccount.setText(this.selectedAccount?.account)
                }

                // Only mandates in status "Initiated", in any letter case, let the user change the
                // debit account. Others are dimmed to 0.4 alpha and lose their click listener
                // until an initiated mandate is tapped again.
                if (selectedMandate?.mandateStatus.equals("Initiated", ignoreCase = true)) {
                    binding.edtSelectDebitAccount.setOnClickListener(this@PendingMandateFragment)
                    binding.ivAccDropdown.setAlpha(1f)
                    binding.edtSelectDebitAccount.setAlpha(1f)
                } else {
                    binding.ivAccDropdown.setAlpha(0.4f)
                    binding.edtSelectDebitAccount.setAlpha(0.4f)
                    binding.edtSelectDebitAccount.setOnClickListener(null)
                }

                // Stored before the views switch, so the submit button and onFinish see the action
                // chosen for this mandate.
                action = selectedAction
                showDebitViews()
                bindMandateDetails(selected)
            },
            { _, _ -> },
            { _, _ -> }
        )

        binding.rvRequests.adapter = adapter
    }

    /**
     * Shows the debit and confirm views and hides the selector and list. It is the reverse of the
     * back-button branch in onClick.
     */
    fun showDebitViews() {
        binding.apply {
            clDebitView.visible()
            cvConfirmCard.visible()
            txtSetAmt.visible()
            btnSubmitRequest.visible()
            txtCompPage.visible()
            clSelectVpa.gone()
            rvRequests.gone()
        }
    }

    /**
     * A null payer or payee name skips getInitials and leaves the initials text null.
     */
    private fun bindMandateDetails(details: MandateDetails) {
        binding.txtToVPA.text = details.payeeVA
        binding.txtFromVPA.text = details.payerVA
        binding.txtToName.text = details.payeeName
        binding.txtFromname.text = details.payerName
        binding.txtToNameCH.text = details.payeeName?.getInitials()
        binding.txtFromNameCH.text = details.payerName?.getInitials()
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Sent only after an approval reply, while the submit loader is still showing. The
     * STATUS_CHECK branch of onFinish dismisses it.
     */
    fun sendStatusCheck() {
        val req = StatusCheckReq()
        req.oriSeqNo = selectedMandate?.txnId
        req.seqNo = getSeqNumber()
        // Sends "Y" as the mandate transaction flag and selectedMandate's umn, so the lookup is
        // made as a mandate transaction.
        req.mandateTxnFlag = "Y"
        req.umn = selectedMandate?.umn
        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager?.statusCheck(req, this@PendingMandateFragment)
            }
        })
    }
}
