/*
 * Screen for loading money into a UPI Lite balance, registering UPI Lite first when needed, and
 * deleting it. The Add Money click checks the input, then sends a load or top-up request if the
 * cached status is LITE_REGISTERED, and an onboarding request with amount "0" if not. Every SDK
 * reply comes back to onFinish, which starts the next step: onboarding leads to a details fetch
 * and then a load, and a load or top-up leads to a balance fetch and a success dialog. State is
 * shared through HomeFragment's static liteStatus, liteDetails, lrn and balance, and through
 * PaymentConfig.amount and timeout, which both setup and onFinish read and write.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.cysazo.api.model.accountManagement.response.GetUPILiteDetailMobileAppData
import com.cysazo.api.model.common.CommonMobileAppData
import com.cysazo.api.model.registration.request.GetUpiLiteDetails
import com.cysazo.helpers.debugLog
import com.cysazo.helpers.infoLog
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.models.UPILiteRequest
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.ColorRes
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.AddMoneyBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.AmountKeyListener
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.disableClick
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.getFormattedAmount
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.getSelectedAccount
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.showAccountOptionsSheet
import com.cysazo.upi.psp.utils.showConfirmationDialog
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showMessageWithOk
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.showToastLong
import com.cysazo.upi.psp.utils.visible

/**
 * Passes itself as the FinishCallback to every sdkManager call, so replies from all request kinds
 * arrive in the one onFinish.
 */
class AddMoneyToLiteFragment : AddMoneyToLiteHiltBase(LayoutIds.fragment_add_money_to_lite), View.OnClickListener,
    FinishCallback {
    private val viewModel: MessageViewModel by activityViewModels()

    lateinit var binding: AddMoneyBinding
    var selectedAccount: Accounts? = null
    /**
     * Set on any UPI_LITE_LOAD_MONEY reply, whether it succeeded or not. It is cleared, together
     * with the cached lite details and lrn, once a numeric balance reply arrives.
     */
    var loadMoneyPending: Boolean = false
    /**
     * An empty string means no VPA has been picked, and the account picker refuses to open until
     * one is.
     */
    var selectedVpa: String = ""
    var accountList: ArrayList<Accounts> = arrayListOf()
    /**
     * These are defaults only. setupAmountOptions overwrites them from the room left under the
     * limit before the option labels are shown.
     */
    var option1Amount: Int = 500
    var option2Amount: Int = 1000
    var option3Amount: Int = 2000


    /**
     * Nothing is handled when reqCode is null. The forgot-PIN and timeout codes are checked before
     * reqCode, so they win whatever request produced them. Any exception, such as a failed cast or
     * a null hit by !!, is logged by the catch, and the screen stays as it is.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("AddMoneyToLiteFragmentonFinish>>", response.toString())
        (activity as? LaunchUiSDKActivity)?.dismissLoading()
        try {
            if (response.reqCode != null) {
                if (response.response == RequestCodes.FORGOT_PIN_101.requestCode) {
                    // This needs selectedAccount to be set. If it is null, the !! throws into the
                    // catch and no navigation happens.
                    navigateToSetUpiPinDelayed(selectedAccount!!)
                } else if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                } else if (response.reqCode == RequestCodes.UPI_LITE_BALANCE.requestCode) {
                    // "0" marks a successful balance reply. Any other value shows the reply's
                    // message.
                    if (response.response.equals("0")) {
                        val balance = response.mobileAppData.toString()
                        // A non-empty balance reply that is not status data is treated as a number.
                        // Otherwise it is read as status data, and only LITE_SYNC_FAILED is acted on.
                        if (response.mobileAppData !is CommonMobileAppData && balance.isNotEmpty()) {
                            infoLog("balance:: ${balance.toDouble()}")
                            binding.liteBalanceText.text = balance
                            HomeFragment.balance = balance.toDouble()
                            // Only a balance reply that follows a load drops the cached details
                            // and lrn. A balance reply after a top-up leaves them in place.
                            if (loadMoneyPending) {
                                HomeFragment.liteDetails?.clear()
                                HomeFragment.lrn = null
                                loadMoneyPending = false
                            }
                            showSuccessAndGoHome()
                        } else {
                            // This is reached for status data or for empty text. Any other data
                            // type fails this cast and ends in the catch.
                            val mobileAppData = response.mobileAppData as CommonMobileAppData
                            when (mobileAppData.upiLiteStatus) {
                                "LITE_SYNC_FAILED" -> {
                                    showToast(requireContext(), getString(StringIds.sync_fail))
                                    navigateBack()
                                }
                            }
                        }
                    } else {
                        showToast(requireContext(), response.message!!)
                    }
                } else if (response.reqCode == RequestCodes.UPI_LITE_LOAD_MONEY.requestCode) {
                    // This is set before success is checked, so a failed load also marks a load as
                    // pending.
                    loadMoneyPending = true
                    if (response.success == "true") {
                        (activity as LaunchUiSDKActivity).startLocationUpdates()
                        // Both the account ref and the cached lrn are asserted non-null. The reply
                        // comes back here under UPI_LITE_BALANCE.
                        LaunchUiSDKActivity.Accessors.sdkManager!!.getUpiLiteBalance(
                            this.selectedAccount?.accRefNumber!!, HomeFragment.lrn!!, this
                        )
                    } else {
                        showMessageDialog(requireContext(), response.message!!)
                    }
                } else if (response.reqCode == RequestCodes.UPI_LITE_TOP_UP_MONEY.requestCode) {
                    // Same chain as load, except that loadMoneyPending is not set, so the cached
                    // details survive the following balance reply.
                    if (response.success == "true") {
                        (activity as LaunchUiSDKActivity).startLocationUpdates()
                        LaunchUiSDKActivity.Accessors.sdkManager!!.getUpiLiteBalance(
                            this.selectedAccount?.accRefNumber!!, HomeFragment.lrn!!, this
                        )
                    } else {
                        showMessageDialog(requireContext(), response.message!!)
                    }
                } else if (response.reqCode == RequestCodes.UPI_LITE_DELETE.requestCode) {
                    // On success, the cached state is reset to unregistered with a zero balance,
                    // and the authenticated flag is cleared.
                    if (response.success == "true") {
                        HomeFragment.liteDetails?.clear()
                        HomeFragment.lrn = null
                        PaymentConfig.amount = 0.0
                        HomeFragment.liteStatus = "LITE_NOT_REGISTERED"
                        HomeFragment.balance = PaymentConfig.amount
                        viewModel.preferences.setBoolean(PrefsHelper.authenticatedKey, false)

                        showMessageDialog(
                            requireContext(), getString(StringIds.upi_lite_has_been_deleted_successfully)
                        )
                        // This runs right after the dialog is shown, so the screen leaves without
                        // waiting for the user to close the message.
                        navigateBack()
                    } else {
                        showMessageDialog(requireContext(), response.message!!)
                    }
                } else if (response.reqCode == RequestCodes.UPI_LITE_ONBOARDING.requestCode) {
                    // Onboarding only starts the flow. The load for the entered amount is sent
                    // once the details reply arrives under UPI_LITE_GET_DETAILS.
                    if (response.response.equals("0")) {
                        viewModel.preferences.setBoolean(PrefsHelper.authenticatedKey, true)
                        val getUpiLiteDetails = GetUpiLiteDetails()
                        getUpiLiteDetails.seqNo = getSeqNumber()
                        (activity as LaunchUiSDKActivity).startLocationUpdates()
                        LaunchUiSDKActivity.Accessors.sdkManager!!.getUpiLiteDetails(
                            getUpiLiteDetails, this
                        )
                    } else {
                        showMessageDialog(requireContext(), response.message!!)
                    }
                } else if (response.reqCode == RequestCodes.UPI_LITE_GET_DETAILS.requestCode) {
                    if (response.response.equals("0")) {
                        val mobileAppData =
                            response.mobileAppData as GetUPILiteDetailMobileAppData
                        debugLog("GetUPILiteDetailMobileAppData:: ${mobileAppData.upiLiteStatus}  ${mobileAppData.getDetailList()}")
                        HomeFragment.liteStatus = mobileAppData.upiLiteStatus
                        // A null list throws at !! into the catch. An empty list keeps the old
                        // details and lrn but still sends the load.
                        if (mobileAppData.getDetailList()!!.isNotEmpty()) {
                            HomeFragment.liteDetails = mobileAppData.getDetailList()
                            HomeFragment.lrn = mobileAppData.getDetailList()!![0].lrn
                        }
                        (activity as LaunchUiSDKActivity).startLocationUpdates()
                        // Type 2 builds a LOAD request with the amount still in the input. It gets
                        // an lrn only if the line above stored a non-empty one.
                        val upiLiteRequest =
                            buildLiteRequest(binding.amountInput.text.toString(), 2)
                        LaunchUiSDKActivity.Accessors.sdkManager!!.addMoney(
                            upiLiteRequest, this
                        )
                    } else {
                        showMessageDialog(
                            requireContext(), response.message!!
                        )
                    }
                } else {
                    // Any reqCode without its own branch shows the server message.
                    showMessageDialog(requireContext(), response.message!!)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException("AddMoneyToLiteFra: onFinish(): ", e)
        }
    }

    /**
     * The account is passed as Gson JSON under "extra_account_detail". Posting with a 10 ms delay
     * moves navigation out of the current call. If the view is already gone, nothing is posted.
     */
    fun navigateToSetUpiPinDelayed(account: Accounts) {
        val setPinBundle = Bundle().apply {
            putString("extra_account_detail", Gson().toJson(account))
        }
        view?.postDelayed({
            findNavController().navigate(ResourceIds.action_add_money_to_setUpiPinFragment, setPinBundle)
        }, 10L)
    }

    // type: 0 details, 1 onboarding, 2 load money, 3 top up, 4 delete
    private fun buildLiteRequest(amount: String, type: Int): UPILiteRequest {
        return UPILiteRequest().apply {
            // Every type needs selectedAccount, because the !! on the next line throws if it is
            // null.
            setSelectedAccount(this@AddMoneyToLiteFragment.selectedAccount)
            setAccountProvider(this@AddMoneyToLiteFragment.selectedAccount!!.account_provider_id)
            setSeqNo(getSeqNumber())
            setAmount(amount)
            when (type) {
                0 -> {
                    setNote("lite details")
                }

                1 -> {
                    setNote("lite onboarding")
                }

                2 -> {
                    setNote("lite load money")
                    setLiteTxnType("LOAD")
                    // return@apply leaves only the apply block, so the request is still returned
                    // without an lrn. For example, type 3 with a null lrn gives note "lite top
                    // up", txn type TOPUP, and no lrn. A type outside 0–4 gets only the account,
                    // sequence number and amount.
                    if (HomeFragment.lrn.isNullOrEmpty()) return@apply
                    setLrn(HomeFragment.lrn)
                }

                3 -> {
                    setNote("lite top up")
                    setLiteTxnType("TOPUP")
                    if (HomeFragment.lrn.isNullOrEmpty()) return@apply
                    setLrn(HomeFragment.lrn)
                }

                4 -> {
                    setNote("delete upi lite")
                    setLiteTxnType("DELETE")
                    if (HomeFragment.lrn.isNullOrEmpty()) return@apply
                    setLrn(HomeFragment.lrn)
                }
            }
        }
    }


    /**
     * All clickable views share this handler, and setClickListeners wires them here.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.imgTopBack -> navigateBack()
            ResourceIds.imgDelete -> showDeleteConfirmation()
            // Picking a VPA re-sorts the accounts for it and auto-selects the first one. If the
            // list comes back empty, selectedAccount keeps its earlier value.
            ResourceIds.edtFromVpa -> {
                context?.let {
                    it.showStringOptionsSheet(
                        list = LaunchUiSDKActivity.Accessors.vpaList,
                        title = getString(StringIds.select_vpa_address)
                    ) { selected ->
                        selectedVpa = selected
                        binding.fromVpaInput.setText(selected)
                        accountList = (activity as LaunchUiSDKActivity).getSortedAccounts(selectedVpa)
                        if (accountList.size > 0) {
                            selectedAccount = accountList[0]
                            binding.fromAccountInput.setMaskedAccountText(selectedAccount?.account)
                        }
                    }
                }
            }

            // The account sheet lists accountList, which holds the accounts for the chosen VPA. It
            // is passed liteEnabled = true.
            ResourceIds.edtFromAccount -> {
                if (selectedVpa.isEmpty()) {
                    context?.let {
                        showToast(
                            it, getString(StringIds.please_select_vpa_address)
                        )
                    }
                } else {
                    context?.let { ctx ->
                        ctx.showAccountOptionsSheet(
                            list = accountList,
                            title = getString(StringIds.select_account),
                            liteEnabled = true
                        ) { selected->
                            selectedAccount = selected
                            binding.fromAccountInput.setMaskedAccountText(selectedAccount?.account)
                        }
                    }
                }
            }

            // The button is disabled before the request goes out. The choice of request goes like
            // this: a registered status with first detail status "A" gives type 3, TOPUP. A
            // registered status otherwise gives type 2, LOAD. Any other status goes to onboarding
            // with amount "0".
            ResourceIds.btnAddMoney -> {
                if (validateInput()) {
                    binding.addMoneyButton.disableClick()
                    (activity as LaunchUiSDKActivity).startLocationUpdates()
                    if (!HomeFragment.liteStatus.isNullOrEmpty() && HomeFragment.liteStatus == "LITE_REGISTERED") {
                        var returnType = 2
                        if (!HomeFragment.liteDetails.isNullOrEmpty()) {
                            if (HomeFragment.liteDetails!![0].upiLiteStatus == "A") {
                                returnType = 3
                            }
                        }
                        val upiLiteRequest = buildLiteRequest(binding.amountInput.text.toString(), returnType)
                        infoLog("LITELOG: addMoney/topup money request::${upiLiteRequest}:${Gson().toJson(upiLiteRequest)}")
                        LaunchUiSDKActivity.Accessors.sdkManager!!.addMoney(upiLiteRequest, this)
                    } else {
                        val upiLiteRequest = buildLiteRequest("0", 1)
                        infoLog("LITELOG: registerUPILiteOnBoarding request::${upiLiteRequest}:${Gson().toJson(upiLiteRequest)}")
                        LaunchUiSDKActivity.Accessors.sdkManager!!.registerUPILiteOnBoarding(upiLiteRequest, this)
                    }
                }
            }

            // Setting the text fires the amount TextWatcher, which re-checks the limit and the
            // button state.
            ResourceIds.txtOption1 -> {
                binding.amountInput.setText(option1Amount.toString())
            }

            ResourceIds.txtOption2 -> {
                binding.amountInput.setText(option2Amount.toString())
            }

            ResourceIds.txtOption3 -> {
                binding.amountInput.setText(option3Amount.toString())
            }
        }
    }


    /**
     * In the registered case, only a non-empty amount is required, and the watcher enforces the
     * upper limit. Otherwise the VPA, account and amount are checked in that order, and the first
     * failure shows a toast.
     */
    private fun validateInput(): Boolean {
        return if (HomeFragment.liteStatus.equals("LITE_REGISTERED")) {
            if (binding.amountInput.text.toString().trim().length == 0) {
                context?.let { showToast(it, getString(StringIds.please_enter_amount)) }
                return false
            } else {
                return true
            }
        } else {
            when {
                binding.fromVpaInput.text.toString().trim().length == 0 -> {
                    context?.let { showToast(it, getString(StringIds.please_select_vpa_address)) }
                    return false
                }

                binding.fromAccountInput.text.toString().trim().length == 0 -> {
                    context?.let { showToast(it, getString(StringIds.please_select_account)) }
                    return false
                }

                // After this, text that does not parse counts as 0.0 and is rejected as not
                // positive. For example, "abc" and "0.00" both fail.
                binding.amountInput.text.toString().trim().length == 0 -> {
                    context?.let { showToast(it, getString(StringIds.please_enter_amount)) }
                    return false
                }

                (binding.amountInput.text.toString().trim().toDoubleOrNull() ?: 0.0) <= 0 -> {
                    context?.let { showToast(it, getString(StringIds.please_enter_valid_amount)) }
                    return false
                }

                else -> true
            }
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }


    /**
     * PaymentConfig.amount is seeded from the cached balance before setupView, because
     * setupAmountOptions computes the remaining room from it.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = AddMoneyBinding.bind(view)
        if (HomeFragment.balance != null) PaymentConfig.amount = HomeFragment.balance!!
        setupView()
    }

    private fun disableTextSelections() {
        binding.amountInput.disableTextSelection()
        binding.fromVpaInput.disableTextSelection()
        binding.fromAccountInput.disableTextSelection()
    }

    /**
     * Picks the first VPA and lets getSelectedAccount choose from its sorted accounts. With no
     * VPAs, both fields stay empty.
     */
    fun preselectVpaAndAccount() {
        if (LaunchUiSDKActivity.Accessors.vpaList.size > 0) {
            selectedVpa = LaunchUiSDKActivity.Accessors.vpaList[0]
            binding.fromVpaInput.setText(selectedVpa)
            accountList =
                (activity as LaunchUiSDKActivity).getSortedAccounts(selectedVpa)
            accountList.getSelectedAccount()?.let {
                selectedAccount = it
                binding.fromAccountInput.setMaskedAccountText(selectedAccount?.account)
            }
        }
    }

    /**
     * An active registered wallet hides the pickers and takes its account from the cached details.
     * Any other state keeps the pickers, hides delete, and preselects a VPA and account.
     */
    private fun setupView() {
        disableTextSelections()
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.upi_lite)
        binding.toolbar.imgDelete.visible()
        // This plain value is replaced by formatted text in setupAmountOptions.
        binding.liteBalanceText.text = PaymentConfig.amount.toString()
        // Because of short-circuit order, the status and details are read only once lrn is
        // non-empty.
        if (!HomeFragment.lrn.isNullOrEmpty() && HomeFragment.liteStatus!! == "LITE_REGISTERED" && HomeFragment.liteDetails!![0].upiLiteStatus == "A") {
            binding.selectVpaText.gone()
            binding.fromVpaInput.gone()
            binding.firstImage.gone()
            binding.selectAccountText.gone()
            binding.fromAccountInput.gone()
            binding.secondImage.gone()
            binding.liteBalanceGroup.visible()
            if (HomeFragment.liteDetails!!.size > 0) {
                binding.accountText.text =
                    "From account: ${HomeFragment.liteDetails!![0].accountNumber.maskAccount()}"
                selectedAccount = (activity as LaunchUiSDKActivity).findAccount(
                    HomeFragment.liteDetails!![0].va, HomeFragment.liteDetails!![0].accountRefNo
                )
                // No local account matches the stored VA and account ref, so the screen shows an
                // error and leaves.
                if (selectedAccount == null) {
                    showMessageDialog(
                        requireContext(), getString(StringIds.invalid_upi_lite_details)
                    )
                    navigateBack()
                }
            }
            setClickListeners()
            setupAmountOptions()
        } else {
            binding.toolbar.imgDelete.gone()
            preselectVpaAndAccount()
            setClickListeners()
            setupAmountOptions()
        }
    }

    private fun setupAmountOptions() {
        // The room left under the limit, with PaymentConfig.timeout used as the cap. For example,
        // a cap of 2000 and a balance of 1200 give 800.
        val activeFor = PaymentConfig.timeout - PaymentConfig.amount

        val filter = AmountKeyListener()
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = filter
        // The amount field gets this single filter in place of any it had before.
        binding.amountInput.filters = filters
        binding.amountInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(
                s: Editable
            ) {
                if (binding.amountInput.text.toString().isNotEmpty()) {
                    // For example, with activeFor at 800, typing 900 disables the button and shows
                    // the red warning with 800 and the cap. Typing 600 enables it. Text that does
                    // not parse counts as 0.0 and enables the button.
                    if ((binding.amountInput.text.toString()
                            .toDoubleOrNull() ?: 0.0) > activeFor
                    ) {
                        setAddButtonEnabled(false)
                        binding.moneyDescText.visible()
                        binding.moneyDescText.setTextColor(
                            ContextCompat.getColor(
                                context!!, ColorRes.red
                            )
                        )
                        binding.moneyDescText.text = getString(
                            StringIds.add_money_warning, getFormattedAmount(activeFor)
                            , getFormattedAmount(PaymentConfig.timeout.toDouble())
                        )
                    } else {
                        setAddButtonEnabled(true)
                        binding.moneyDescText.gone()
                    }
                } else {
                    binding.moneyDescText.gone()
                    setAddButtonEnabled(false)
                }
            }
        })
        binding.liteBalanceText.text = getString(
            StringIds.Rs_amount, getFormattedAmount(PaymentConfig.amount)
        )
        // The button starts disabled, and only typing or an option tap can enable it.
        setAddButtonEnabled(false)

        // An exact match with the cap hides all input and shows the limit-reached text instead.
        if (PaymentConfig.amount == PaymentConfig.timeout.toDouble()) {
            binding.amountInput.isEnabled = false
            binding.moneyDescText.visible()
            binding.addMoneyTitle.gone()
            binding.addMoneyLayout.gone()
            binding.optionsLayout.gone()
            binding.addMoneyButton.gone()
            binding.moneyDescText.text = getString(
                StringIds.upi_lite_limit_reached, getFormattedAmount(PaymentConfig.timeout.toDouble())
            )
        } else {
            binding.optionsLayout.visible()
            // Example: activeFor 1500 gives options 500, 1000 and 1500. 800 gives 500 and 800. 300
            // gives only 300. toInt drops fractions, so 800.75 becomes 800. Hidden labels still
            // get text from their default or earlier values.
            if (activeFor > 1000) {
                binding.option1Text.visible()
                binding.option2Text.visible()
                binding.option3Text.visible()
                option1Amount = 500
                option2Amount = 1000
                option3Amount = activeFor.toInt()
            } else if (activeFor > 500) {
                binding.option1Text.visible()
                binding.option2Text.visible()
                binding.option3Text.gone()
                option1Amount = 500
                option2Amount = activeFor.toInt()
            } else {
                binding.option1Text.visible()
                binding.option2Text.gone()
                binding.option3Text.gone()
                option1Amount = activeFor.toInt()
            }
            binding.option1Text.text = getString(StringIds.Rs_amount, option1Amount.toString())
            binding.option2Text.text = getString(StringIds.Rs_amount, option2Amount.toString())
            binding.option3Text.text = getString(StringIds.Rs_amount, option3Amount.toString())
        }
    }

    /**
     * Alpha 0.4 is what marks the disabled state on screen.
     */
    private fun setAddButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding.addMoneyButton.isEnabled = true
            binding.addMoneyButton.alpha = 1f
        } else {
            binding.addMoneyButton.isEnabled = false
            binding.addMoneyButton.alpha = 0.4f
        }
    }

    /**
     * Listeners are attached only after setupView has decided the layout, and all of them route to
     * onClick.
     */
    private fun setClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.toolbar.imgDelete.setOnClickListener(this)
        binding.fromVpaInput.setOnClickListener(this)
        binding.fromAccountInput.setOnClickListener(this)
        binding.addMoneyButton.setOnClickListener(this)
        binding.option1Text.setOnClickListener(this)
        binding.option2Text.setOnClickListener(this)
        binding.option3Text.setOnClickListener(this)
    }

    /**
     * Delete needs a selected account and a cached balance. The balance is sent as the amount in a
     * type 4 request. If the balance is null, nothing is sent and no message is shown.
     */
    private fun showDeleteConfirmation() = requireActivity().showConfirmationDialog(
        "${getString(StringIds.upi_lite)}", "", "${getString(StringIds.delete_lite)}",
        onConfirmClick = {
            if (selectedAccount == null) {
                requireContext().showToastLong("Please select VPA and account")
            } else {
                (activity as LaunchUiSDKActivity).startLocationUpdates()
                if (HomeFragment.balance != null) {
                    val deleteRequest = buildLiteRequest(HomeFragment.balance.toString(), 4)
                    LaunchUiSDKActivity.Accessors.sdkManager!!.deleteUPILite(deleteRequest, this)
                }
            }
        },
        listener = { _, alertDialog ->
            alertDialog.setOnDismissListener { alertDialog.dismiss() }
        }
    )


    /**
     * The dialog shows the amount still in the input. OK pops the stack back to homeFragment and
     * keeps that screen.
     */
    private fun showSuccessAndGoHome() {
        showMessageWithOk(
            this.requireContext(),
            getString(StringIds.add_upi_lite_success, binding.amountInput.text.toString()), "",
            onOkClick = {
                findNavController()
                    .popBackStack(ResourceIds.homeFragment, false)
            }
        )
    }

}
