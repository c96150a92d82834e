/*
 * Lets the user set a UPI PIN for the account passed in as JSON arguments, proven either by debit
 * card digits and expiry or by an Aadhaar number prefix. When the view is created, the fragment
 * asks for the account provider list. onFinish receives the reply, fills the VPA and account
 * fields, and picks the provider, which decides whether the debit card / Aadhaar toggle is
 * offered. Choosing Aadhaar requests an account listing whose reply brings the linked Aadhaar data
 * and a sequence number, both used later by resetMpin. Every SDK call shows loading, waits for the
 * host activity's location callback, and reports back to onFinish, which branches on the request
 * code.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.dorsaren.month_year_picker_dialog.MonthYearPickerDialog
import com.google.gson.Gson
import com.cysazo.api.model.accountManagement.request.GenerateOtpSubType
import com.cysazo.api.model.accountManagement.request.ListAccountProviderReq
import com.cysazo.api.model.accountManagement.request.ListAccountsReq
import com.cysazo.api.model.accountManagement.request.ResetMPinReq
import com.cysazo.api.model.accountManagement.response.ListAccountProviderMobileAppData
import com.cysazo.api.model.accountManagement.response.ListAccountsMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.models.Providers
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.AllowedCredentials
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.DrawableIds
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LaunchUiSDKActivity.LocationListener2
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.StyleIds
import com.valdenix.psp.databinding.PaymentMethodBinding
import com.cysazo.upi.psp.ExceptionLogger.logException
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.disableClick
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.formatMonth
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.showAccountOptionsSheet
import com.cysazo.upi.psp.utils.showErrorDialog
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as the click listener for its own views and as the FinishCallback for every SDK request it
 * sends, so all replies come back through onFinish.
 */
class SetUpiPinFragment : SetUpiPinFragmentBase(LayoutIds.fragment_set_upi_pin), View.OnClickListener, FinishCallback {
    private var _binding: PaymentMethodBinding? = null
    /**
     * The !! assertion throws if this is read before onViewCreated has bound the view.
     */
    private val binding: PaymentMethodBinding get() = _binding!!

    private var selectedProvider: Providers? = null

    private val resultViewModel: MessageViewModel by activityViewModels()

    private var selectedAccount:       Accounts?  = null
    private var aadhaarFlow:           Boolean    = false
    /**
     * Set when the Aadhaar option is taken so that option's listener does its work only once.
     * Choosing debit card clears it, which lets a later Aadhaar choice request the accounts again.
     */
    private var aadhaarCheckedByUser:  Boolean    = false
    /**
     * Parsed in initViews. It becomes the source of the VPA and the selected account in
     * populateAccountDetails.
     */
    private var accountFromArgs:       Accounts?  = null

    private var vpa = ""
    var accountsList = ArrayList<Accounts>()
    private var providersList = ArrayList<Providers>()
    /**
     * Taken from the LIST_ACCOUNTS reply and sent by resetMpin as the Aadhaar OTP transaction id.
     */
    private var seqNo = ""
    /**
     * Holds the account's credentials as they were before the Aadhaar OTP entry is appended. It is
     * filled on the first submit and then used to rebuild the list on each submit.
     */
    private var allowedCredentialsList = ArrayList<com.cysazo.network.response.AllowedCredentials>()
    private var consentText = ""
    private var consentPreview = ""
    /**
     * True while the full consent text is shown. Only toggleConsentText changes it.
     */
    private var showingFullConsent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = PaymentMethodBinding.bind(view)
        initViews()
    }

    fun initViews() {
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.set_upi_pin)

        arguments?.let { args ->
            if (args.containsKey("extra_account_detail")) {
                val accountJson = args.getString("extra_account_detail")
                if (!accountJson.isNullOrEmpty()) {
                    // The account arrives as a JSON string, so it is turned back into an Accounts
                    // object with Gson.
                    accountFromArgs = Gson().fromJson(accountJson, Accounts::class.java)
                }
            }
        }

        consentText = getString(StringIds.aadhaar_consent_description)
        // The preview is the first 20 characters plus an ellipsis, so the consent string must hold
        // at least 20 characters or substring throws. The preview is built only here, even though
        // populateAccountDetails may later replace consentText with a provider-specific text.
        consentPreview = consentText.substring(0, 20) + "..."
        binding.showMoreText.text = consentPreview

        initEmptyState()
        disableTextSelectionOnFields()
        setClickListeners()
        // Starts the chain: the provider reply in onFinish calls populateAccountDetails, which
        // relies on the arguments parsed above.
        requestAccountProviders()
    }

    fun initEmptyState() {
    }

    fun disableTextSelectionOnFields() {
        binding.edtExpiryDate.disableTextSelection()
        binding.edtFromVpa.disableTextSelection()
        binding.edtCardDigits.disableTextSelection()
        binding.edtFromAccount.disableTextSelection()
        binding.edtAadhaarDigits.disableTextSelection()
    }

    fun setClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.edtFromVpa.setOnClickListener(this)
        binding.edtFromAccount.setOnClickListener(this)
        binding.edtExpiryDate.setOnClickListener(this)
        binding.rlDebitCardParentType.setOnClickListener(this)
        binding.rlAadhaarCardParentType.setOnClickListener(this)

        binding.showMoreButton.setOnClickListener(this)

        // Does its work only while the toggle row is shown; when applyProviderForAccount hides the
        // row, that method shows the card section itself. Unchecking the Aadhaar radio and
        // clearing aadhaarCheckedByUser undoes the Aadhaar state so it can be chosen again.
        binding.rbDebitCard.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && binding.llPaymentType.isVisible) {
                binding.lnrCardData.visible()
                binding.lnrAadhaarData.gone()
                aadhaarFlow = false
                aadhaarCheckedByUser = false
                binding.rbAdhaarOtp.isChecked = false
                binding.edtAadhaarDigits.setText("")
                updateToggleBackground()
            }
        }
        // The guard limits the account request to once per Aadhaar selection. Setting the radio to
        // checked again inside does not call the listener, because its state is already checked.
        binding.rbAdhaarOtp.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !aadhaarCheckedByUser) {
                binding.rbDebitCard.isChecked = false
                aadhaarCheckedByUser = true
                aadhaarFlow = true
                binding.rbAdhaarOtp.isChecked = true
                requestAccounts()
                updateToggleBackground()
            }
        }

    }

    /**
     * Shows loading and waits for the activity's location callback before calling the SDK. The
     * reply arrives in onFinish under LIST_ACCOUNT_PROVIDER.
     */
    fun requestAccountProviders() {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = ListAccountProviderReq()
        req.seqNo = getSeqNumber()
        (activity as LaunchUiSDKActivity).requestLocation(object : LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager?.listAccountProviders(req, this@SetUpiPinFragment)
            }
        })
    }

    fun requestAccounts() {
        (activity as LaunchUiSDKActivity).showLoading()
        val regMobFormat = selectedProvider?.regMobFormat ?: ""
        var aadhaarConsent = "Y"
        // Consent is Y only when the provider's format contains FORMAT3, its aadharOTP is "Y" and
        // the Aadhaar option is active. For example, a FORMAT1 provider always sends N.
        if (regMobFormat.contains("FORMAT3")) {
            if (!selectedProvider?.aadharOTP.equals("Y") || !aadhaarFlow) {
                aadhaarConsent = "N"
            }
        } else {
            aadhaarConsent = "N"
        }
        val req = ListAccountsReq()
        req.aadharrConsent = aadhaarConsent
        req.linkType = "MOBILE"
        req.payerVa = vpa
        // The payer name comes from the first account the activity holds, and is null if it holds
        // none.
        req.payerName = LaunchUiSDKActivity.accountsList.firstOrNull()?.name
        req.accountProvider = "${selectedProvider?.id}"
        req.seqNo = getSeqNumber()
        (activity as LaunchUiSDKActivity).requestLocation(object : LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager?.listAccounts(req, this@SetUpiPinFragment)
            }
        })
    }

    /**
     * Builds the PIN reset request from the chosen method's inputs and the selected provider and
     * account. The reply arrives in onFinish under RESET_MPIN.
     */
    fun resetMpin() {
        (activity as LaunchUiSDKActivity).showLoading()
        // The snapshot is taken once, from the account's credentials before any Aadhaar entry is
        // added. The !! throws if the account or its credentials are null.
        if (allowedCredentialsList.isEmpty()) {
            allowedCredentialsList = ArrayList(selectedAccount?.allowedCredentials!!)
        }
        val req = ResetMPinReq()
        req.payerVa = vpa
        if ("EQT_PRODLibrary".contains("BOM")) {
            req.formatType = selectedProvider?.regMobFormat
        }
        if (aadhaarFlow) {
            req.aadhaarNo = binding.edtAadhaarDigits.text.toString().trim()
            req.generateOtpSubtype = GenerateOtpSubType.BANK_UIDAI.subType
            req.aadhaarOtpTxnId = seqNo
            req.note = ""
            // The timestamp joins the current date and time with "T" and appends a fixed +05:30
            // offset.
            req.aadhaarOtpTxnTs = DateTimeHelper.getCurrentDate3() + "T" + DateTimeHelper.getCurrentTime3() + "+05:30"
            // The entered digits must match the first six digits of the linked Aadhaar number
            val enteredDigits = binding.edtAadhaarDigits.text.toString()
            // When the selected account has no Aadhaar number, it is replaced by the entry in
            // accountsList with the same accRefNumber. If that entry also has none, or none
            // matches, the flag is N.
            if (selectedAccount?.aadhaarNo.isNullOrEmpty()) {
                selectedAccount = accountsList.firstOrNull { it.accRefNumber == selectedAccount?.accRefNumber }
                if (!selectedAccount?.aadhaarNo.isNullOrEmpty()) {
                    // Only the first six characters are compared, so the stored number needs at
                    // least six. Entering 123456 against a number starting 123456 gives Y; any
                    // other six digits give N.
                    val aadhaarPrefix = selectedAccount?.aadhaarNo!!.substring(0, 6)
                    if (enteredDigits == aadhaarPrefix) {
                        req.uIDSuccessFlag = "Y"
                    } else {
                        req.uIDSuccessFlag = "N"
                    }
                } else {
                    req.uIDSuccessFlag = "N"
                }
            } else {
                val aadhaarPrefix = selectedAccount?.aadhaarNo!!.substring(0, 6)
                if (enteredDigits != aadhaarPrefix) {
                    req.uIDSuccessFlag = "N"
                } else {
                    req.uIDSuccessFlag = "Y"
                }
            }
            // Credentials are reset to the snapshot before one six-digit numeric OTP/AADHAAR entry
            // is added, so repeated submits never leave more than one such entry.
            selectedAccount?.allowedCredentials?.clear()
            selectedAccount?.allowedCredentials?.addAll(allowedCredentialsList)
            val credentials = AllowedCredentials()
            credentials.dlength = "6"
            credentials.type = "OTP"
            credentials.subtype = "AADHAAR"
            credentials.dtype = "NUM"
            selectedAccount?.allowedCredentials?.add(credentials)
        } else {
            // Resetting to the snapshot also removes an Aadhaar entry left by an earlier Aadhaar
            // submit.
            selectedAccount?.allowedCredentials?.clear()
            selectedAccount?.allowedCredentials?.addAll(allowedCredentialsList)
            req.cardDigits = binding.edtCardDigits.text.toString().trim()
            req.expiryDate = binding.edtExpiryDate.text.toString().trim()
            req.generateOtpSubtype = GenerateOtpSubType.BANK.subType
            // The card flow always sends Y, since no Aadhaar match applies to it.
            req.uIDSuccessFlag = "Y"
        }
        // The request carries the account object itself, including the credentials just rebuilt
        // above.
        req.selectedAccount = selectedAccount
        req.accountProvider = selectedProvider?.id.toString()
        req.payerBankName = selectedAccount?.account_provider_name
        req.accountType = selectedAccount?.accountType
        req.seqNo = getSeqNumber()
        (activity as LaunchUiSDKActivity).requestLocation(object : LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager?.resetMPin(req, this@SetUpiPinFragment)
            }
        })
    }

    /**
     * Handles every SDK reply. UA102 and timeout codes are checked first, then the reply is routed
     * by request code to the PIN reset result, the provider list or the account list.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        (activity as? LaunchUiSDKActivity ?: return).dismissLoading()

        debugErrorLog("AddBankAccountFragmentonFinish>>", response.toString())
        try {
            if (response.reqCode != null) {
                // A UA102 response shows only its message, and no request-specific handling runs.
                if (response.response != null && response.response == ErrorCodes.UA102.errorCode) {
                    showMessageDialog(requireContext(), response.message.toString())
                }
                else if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                    // Returns so that nothing else runs after a timeout code; the device binding
                    // dialog takes over.
                    return
                }
                else {
                    if (response.reqCode.equals(RequestCodes.RESET_MPIN.requestCode, true)) {
                        if (PaymentConfig.successCodes.contains(response.response)) {
                            getContext()?.let { ctx ->
                                showToast(ctx, getString(StringIds.change_pin_successfully))
                            }
                            // Goes back only after a success code; any other code shows the
                            // returned message and leaves the form in place.
                            navigateBack()
                        } else {
                            showMessageDialog(requireContext(), response.message.toString())
                        }
                    } else if (response.reqCode.equals(RequestCodes.LIST_ACCOUNT_PROVIDER.requestCode, true)) {
                        // If this cast fails, the catch below logs the exception and the fields
                        // stay empty.
                        val data = response.mobileAppData as ListAccountProviderMobileAppData
                        providersList = data.providers as ArrayList<Providers>
                        populateAccountDetails()
                    }
                    else if (response.reqCode.equals(RequestCodes.LIST_ACCOUNTS.requestCode, true)) {
                        val mobileAppData = response.mobileAppData
                        if (mobileAppData != null && (mobileAppData as ListAccountsMobileAppData).accounts != null) {
                            val accountList = mobileAppData
                            // Saved for resetMpin, which sends it as the Aadhaar OTP transaction
                            // id.
                            seqNo = response.seqNo.toString()
                            if (!accountList.accounts.isNullOrEmpty()) {
                                // Only aeba and the Aadhaar number are copied onto the selected
                                // account, matched by accRefNumber. Credentials are copied only
                                // when the account has none, and the !! throws when no entry
                                // matches, which the catch logs.
                                selectedAccount?.aeba = accountList.accounts.firstOrNull { it.accRefNumber == selectedAccount?.accRefNumber }?.aeba
                                selectedAccount?.aadhaarNo = accountList.accounts.firstOrNull { it.accRefNumber == selectedAccount?.accRefNumber }?.aadhaarNo
                                if (selectedAccount?.allowedCredentials.isNullOrEmpty()) {
                                    selectedAccount?.allowedCredentials = accountList.accounts.firstOrNull { it.accRefNumber == selectedAccount?.accRefNumber }?.allowedCredentials!!
                                }
                                // The Aadhaar section is updated only if the user is still in
                                // Aadhaar mode when the reply arrives.
                                if (aadhaarFlow && binding.rbAdhaarOtp.isChecked && selectedAccount != null) {
                                    updateAadhaarSection()
                                }

                            } else {
                                // An empty account list switches back to debit card and shows the
                                // returned error.
                                aadhaarFlow = false
                                binding.rbDebitCard.isChecked = true
                                showErrorDialog(requireContext(), response.message.toString(), response.errTitle)
                            }
                        } else {
                            // A missing list is handled the same way as an empty one.
                            aadhaarFlow = false
                            binding.rbDebitCard.isChecked = true
                            showErrorDialog(requireContext(), response.message.toString(), response.errTitle)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Every exception in this method, such as a failed cast or a null assertion, is logged
            // and swallowed. Loading has already been dismissed by then.
            logException("SetUpiPinFragment::  onFinish(): exception:", ex)
        }
    }

    private fun applyProviderForAccount() {
        // Provider ids are compared as strings with account_provider_id. If none matches,
        // selectedProvider becomes null and the else branch shows the toggle.
        val provider = providersList.firstOrNull { it.id.toString() == selectedAccount?.account_provider_id }
        selectedProvider = provider
        binding.txtSelectPayment.visible()
        if (selectedProvider?.regMobFormat.toString().contains("FORMAT1") &&
            selectedProvider?.aadharOTP != "Y" &&
            !"EQT_PRODLibrary".contains("BOM")
        ) {
            // The row is hidden before rbDebitCard is checked, so that radio's listener skips its
            // work; the card section is therefore shown here directly.
            binding.llPaymentType.gone()
            binding.txtSelectPayment.gone()
            binding.lnrCardData.visible()
            binding.rbDebitCard.isChecked = true
        } else {
            binding.llPaymentType.visible()
            binding.txtSelectPayment.visible()
            // If the radio was not already checked, this fires its listener while the row is
            // visible, which clears any Aadhaar state.
            binding.rbDebitCard.isChecked = true
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.imgTopBack -> navigateBack()

            ResourceIds.edtExpiryDate -> {
                showMonthYearPicker()
            }

            ResourceIds.edtFromVpa -> {
                context?.showStringOptionsSheet(
                    LaunchUiSDKActivity.vpaList,
                    getString(StringIds.select_vpa_address)
                ) { selected ->
                    vpa = selected
                    binding.edtFromVpa.setText(selected)
                    // Choosing a VPA reloads that VPA's accounts and selects the first. An empty
                    // list leaves the earlier account and provider in place.
                    accountsList = (activity as LaunchUiSDKActivity).getSortedAccounts(vpa)
                    if (accountsList.size > 0) {
                        selectedAccount = accountsList[0]
                        binding.edtFromAccount.setText(selectedAccount?.account?.maskAccount())
                        applyProviderForAccount()
                    }

                }
            }

            ResourceIds.edtFromAccount -> {
                // An account can be picked only after a VPA, because accountsList is loaded per
                // VPA.
                if (vpa.isEmpty()) {
                    getContext()?.let { ctx ->
                        showToast(ctx, getString(StringIds.please_select_vpa_address))
                    }
                } else {
                    context?.showAccountOptionsSheet(accountsList, getString(StringIds.select_account)) { selected ->
                        selectedAccount = selected
                        binding.edtFromAccount.setText(selectedAccount?.account?.maskAccount())
                        applyProviderForAccount()
                    }
                }
            }

            ResourceIds.rlDebitCardParentType -> {
                binding.rbDebitCard.isChecked = true
            }

            ResourceIds.rlAadhaarCardParentType -> {
                binding.rbAdhaarOtp.isChecked = true
            }

            // Passes the current state, so full text turns back into the preview and the preview
            // turns into full text.
            ResourceIds.showMoreButton -> toggleConsentText(
                showingFullConsent,
                consentText,
                consentPreview
            )

            ResourceIds.btnSubmit -> {
                if (validateInputs()) {
                    // Clicks are disabled before the request is sent, so a second tap cannot send
                    // another reset.
                    binding.btnSubmit.disableClick()
                    resetMpin()
                }
            }

        }
    }

    /**
     * Checks the VPA first, then only the chosen method. Aadhaar digits must be present and at
     * least six long, so five fail and six or more pass. Card digits need at least six, plus an
     * expiry date. When the card section is hidden, a VPA alone is enough.
     */
    fun validateInputs(): Boolean {
        if (binding.edtFromVpa.text.toString().trim().isEmpty()) {
            getContext()?.let { ctx ->
                showToast(ctx, getString(StringIds.please_select_vpa_address))
            }
            return false
        }

        if (binding.rbAdhaarOtp.isChecked) {
            if (binding.edtAadhaarDigits.text.toString().trim().isEmpty()) {
                getContext()?.let { ctx ->
                    showToast(ctx, getString(StringIds.please_enter_aadhaar_digits))
                }
                return false
            } else {
                // Emptiness was already ruled out above, so only lengths 1 to 5 fail here.
                if ((binding.edtAadhaarDigits.text.toString()
                        .trim().length < 6) && (binding.edtAadhaarDigits.text.toString()
                        .trim().length > 0)
                ) {
                    getContext()?.let { ctx ->
                        showToast(ctx, getString(StringIds.please_enter_aadhaar_digits))
                    }
                    return false
                }
                return true
            }
        } else {
            // A hidden card section means there are no card fields to check, so the result is
            // true.
            if (binding.lnrCardData.isVisible) {
                if (binding.edtCardDigits.text.toString()
                        .trim().isEmpty() || (binding.edtCardDigits.text.toString()
                        .trim().length < 6)
                ) {
                    getContext()?.let { ctx ->
                        showToast(ctx, getString(StringIds.please_enter_card_digits))
                    }
                    return false
                }
                if (binding.edtExpiryDate.text.toString().trim().isEmpty()) {
                    getContext()?.let { ctx ->
                        showToast(ctx, getString(StringIds.please_select_card_expiry_date))
                    }
                    return false
                }
                return true
            }
            return true
        }
    }

    /**
     * Opens a month and year picker whose years range from the current year to 100 years ahead,
     * and writes the choice into the expiry field.
     */
    fun showMonthYearPicker() {
        val calendar = Calendar.getInstance()

        MonthYearPickerDialog.Builder(
            requireActivity(),
            StyleIds.Style_MonthYearPickerDialog_Orange,
            { year, monthOfYear ->
                // Months before the current one are rejected in the current year
                val today = Calendar.getInstance()
                // monthOfYear is zero-based like Calendar.MONTH. Earlier months are rejected only
                // in the current year, and the minimum year already excludes earlier years.
                if (monthOfYear < today[Calendar.MONTH] && year == today[Calendar.YEAR]) {
                    getContext()?.let { ctx ->
                        showToast(
                            ctx, getString(StringIds.please_select_at_least_current_month)
                        )
                    }
                } else {
                    // The chosen year is set on the Calendar only so that SimpleDateFormat("yy")
                    // can render its last two digits.
                    today[Calendar.YEAR] = year

                    // The picker's zero-based month is shifted before formatting; for example,
                    // monthOfYear 2 becomes 3.
                    val shortMonth = formatMonth(monthOfYear + 1)
                    val shortYear =
                        SimpleDateFormat("yy", Locale.US).format(today.time)
                    // Written as month/two-digit year.
                    binding.edtExpiryDate.setText("$shortMonth/$shortYear")
                }
            }
        )
            .setMinYear(calendar[Calendar.YEAR])
            .setMaxYear(calendar[Calendar.YEAR] + 100)
            .build()
            .show()
    }

    /**
     * Called after the provider list arrives. It fills the form from the account in the arguments
     * and then applies that account's provider.
     */
    fun populateAccountDetails() {
        // If the arguments held no account, toString makes vpa the text "null".
        vpa = accountFromArgs?.va.toString()
        binding.edtFromVpa.setText(vpa)
        accountsList = (activity as LaunchUiSDKActivity).getSortedAccounts(vpa)

        selectedAccount = accountFromArgs
        binding.edtFromAccount.setText(selectedAccount?.account?.maskAccount())
        if (!selectedAccount?.account_provider_name.isNullOrEmpty()) {
            // When a provider name is known, the consent text includes it; the preview built in
            // initViews stays as it was.
            consentText = getString(StringIds.aadhaar_consent_description, selectedAccount?.account_provider_name)
        }
        applyProviderForAccount()
        // Disabled fields no longer receive clicks, so the VPA and account sheets cannot replace
        // the account from the arguments.
        binding.edtFromVpa.isEnabled = false
        binding.edtFromAccount.isEnabled = false

    }

    /**
     * show is the current state: true switches to the preview and "show more", false switches to
     * the full text and "show less".
     */
    fun toggleConsentText(show: Boolean, full: String, preview: String) {
        if (show) {
            binding.showMoreText.text = preview
            binding.showMoreButton.text = getString(StringIds.show_more)
        } else {
            binding.showMoreText.text = full
            binding.showMoreButton.text = getString(StringIds.show_less)
        }
        // Flipped here so the next click does the opposite.
        showingFullConsent = !show
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * The active option gets the light orange background and the other gets the lighter one,
     * following aadhaarFlow.
     */
    fun updateToggleBackground() {
        if (!aadhaarFlow) {
            binding.rlDebitCardParentType.setBackgroundResource(DrawableIds.small_rounded_corner_light_orange_bg)
            binding.rlAadhaarCardParentType.setBackgroundResource(
                DrawableIds.small_rounded_corner_more_light_orange_bg
            )
        } else {
            binding.rlAadhaarCardParentType.setBackgroundResource(DrawableIds.small_rounded_corner_light_orange_bg)
            binding.rlDebitCardParentType.setBackgroundResource(
                DrawableIds.small_rounded_corner_more_light_orange_bg
            )
        }
    }

    /**
     * Hides the card fields. It shows the Aadhaar input only when aeba is "Y"; otherwise it leaves
     * Aadhaar mode, shows a message and switches back to debit card.
     */
    fun updateAadhaarSection() {
        binding.lnrCardData.gone()
        if (selectedAccount?.aeba == "Y") {
            binding.lnrAadhaarData.visible()
        } else {
            aadhaarFlow = false
            showMessageDialog(requireContext(), getString(StringIds.aadhar_not_linked))
            binding.rbDebitCard.isChecked = true
        }
    }
}
