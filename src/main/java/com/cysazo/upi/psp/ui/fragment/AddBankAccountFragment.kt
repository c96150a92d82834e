/*
 * Drives one screen that links a bank account, credit card or credit line to a UPI address,
 * optionally creating a new address first. The flow runs in steps: load the providers, let the
 * user pick one, list that provider's accounts, then submit. A submit either stores the account
 * details directly or asks for an OTP, checked against debit-card digits or Aadhaar digits. Every
 * SDK request goes out through the activity's requestLocation callback and passes the fragment as
 * its FinishCallback. All replies come back through onFinish, which switches on the request code.
 * A successful add is followed by a profile reload before the success message is shown.
 */
package com.cysazo.upi.psp.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.dorsaren.month_year_picker_dialog.MonthYearPickerDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cysazo.api.model.accountManagement.request.AddAccountReq
import com.cysazo.api.model.accountManagement.request.CheckAvailabilityReq
import com.cysazo.api.model.accountManagement.request.GenerateOTPReq
import com.cysazo.api.model.accountManagement.request.GenerateOtpSubType
import com.cysazo.api.model.accountManagement.request.ListAccountProviderReq
import com.cysazo.api.model.accountManagement.request.ListAccountsReq
import com.cysazo.api.model.accountManagement.request.StoreAccountDetailsReq
import com.cysazo.api.model.accountManagement.response.ListAccountProviderMobileAppData
import com.cysazo.api.model.accountManagement.response.ListAccountsMobileAppData
import com.cysazo.api.model.registration.request.GetProfileDetailsReq
import com.cysazo.api.model.registration.response.GetProfileDetailsMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.models.Providers
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.AllowedCredentials
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.DrawableIds
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.SecureStringIds
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.StyleIds
import com.valdenix.psp.databinding.AddVpaBinding
import com.valdenix.psp.databinding.DialogBottomsheetProviderBinding
import com.cysazo.upi.psp.ui.adapters.ProviderAdapter
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.upi.psp.utils.UpiInputFilter
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.disableClick
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.formatMonth
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.invisible
import com.cysazo.upi.psp.utils.seqNumber
import com.cysazo.upi.psp.utils.showAccountOptionsSheet
import com.cysazo.upi.psp.utils.showErrorDialog
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showMessageWithOk
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The screen is both the click listener for its own views and the callback target for every SDK
 * request it sends. The fields below carry state between those click events and the asynchronous
 * onFinish replies.
 */
class AddBankAccountFragment :
    AddBankAccountFragmentBase(LayoutIds.fragment_add_bank_account), View.OnClickListener,
    FinishCallback {

    /**
     * This player holds the success sound. It is created during setup, started on success, and
     * released by exitAfterSuccess once playback completes.
     */
    private var soundPlayer: MediaPlayer? = null
    private var _binding: AddVpaBinding? = null
    /**
     * Any access after _binding is cleared throws, so callers must only touch views while the view
     * exists.
     */
    private val binding: AddVpaBinding
        get() = _binding!!
    /**
     * This holds the provider the user picked. Its regMobFormat and aadharOTP values decide the
     * Aadhaar consent flag and which payment options are offered.
     */
    private var selectedProvider: Providers? = null
    /**
     * This holds the account chosen from accounts. It is cleared whenever the provider or VPA
     * changes, and submitAddAccount relies on it being set.
     */
    private var selectedAccount: Accounts? = null
    private val viewModel: MessageViewModel by activityViewModels()
    /**
     * This list is filled by the LIST_ACCOUNT_PROVIDER reply. While it is empty, the bank picker
     * refuses to open.
     */
    private var providers: ArrayList<Providers> = ArrayList()
    /**
     * This list is replaced on every LIST_ACCOUNTS reply and cleared before each new request.
     */
    private var accounts: ArrayList<Accounts> = ArrayList()
    /**
     * This is the address the account gets linked to. It comes from the arguments, an existing VPA
     * chosen by the user, or an entered name plus the fixed handle once availability succeeds.
     */
    private var upiId: String = ""
    /**
     * This is the seqNo from the last LIST_ACCOUNTS reply, sent back as the Aadhaar OTP
     * transaction id.
     */
    private var accountsSeqNo = ""
    /**
     * This is a snapshot of the selected account's original credential list, so the Aadhaar
     * credential can be appended without accumulating duplicates.
     */
    private var allowedCredentials: ArrayList<AllowedCredentials> = ArrayList()
    /**
     * This is the account the snapshot above was taken from. A different selected account forces a
     * new snapshot.
     */
    private var credentialsAccount: Accounts? = null
    private var isAccountCreate = false
    /**
     * This is true when the availability check was started by submit, so a successful check goes
     * straight on to submitAddAccount. It is false when the check came from the standalone button.
     */
    private var isVpaCheckPending = false
    /**
     * This means the Aadhaar OTP path is active. It changes the consent flag in requestAccounts
     * and the OTP subtype in submitAddAccount.
     */
    private var isAadhaarOtpEnabled = false
    /**
     * This guards the Aadhaar radio listener against re-entry, because that listener sets its own
     * button checked again.
     */
    private var isAadhaarToggled  = false
    private var isDescriptionExpanded = false
    private var aadhaarConsentText = ""
    private var aadhaarConsentShortText = ""
    private var accountType = ""
    /**
     * This is the provider filter sent with ListAccountProviderReq. It is empty for bank accounts,
     * "C" for credit cards and "U" for credit lines.
     */
    private var accountFlag = ""
    fun onPrepareUi() {

    }

    // lifecycle & setup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must be set before initializeScreen, because every setup step reads views
        // through binding.
        _binding = AddVpaBinding.bind(view)
        initializeScreen()
    }

    private fun initializeScreen() {
        disableTextSelections()
        // A missing argument becomes the text "null" here, because toString is called on a
        // nullable value.
        upiId = arguments?.getString("arg_upi_id").toString()
        // This local shadows the field of the same name. It only decides isAccountCreate further
        // down, while the when block sets the provider filter field.
        val accountFlag = arguments?.getString("is_account_create").toString()
        accountType =  arguments?.getString("accountType").toString()
        aadhaarConsentText = getString(StringIds.aadhaar_consent_description)
        // This assumes the consent text has at least 20 characters; a shorter text makes substring
        // throw.
        aadhaarConsentShortText = aadhaarConsentText.substring(0,20) + "..."
        binding.showMoreText.text = aadhaarConsentShortText
onPrepareUi()
        binding.toolbarBinding.imgTopBack.visible()
        binding.edtUpi.filters = arrayOf<InputFilter>(UpiInputFilter(binding.edtUpi))
        // An accountType outside these three values leaves the title, the primary checkbox and the
        // Aadhaar option as the layout defines them, with an empty provider filter.
        when(accountType){
            "Bank Account" -> {
                binding.txtTitle.text = getString(StringIds.add_bank_account_details)
                binding.chkSetAsPrimaryAccount.visible()
                binding.rlAadhaarCardParentType.visible()
                this.accountFlag = ""
            }
            "Credit Card" -> {
                binding.txtTitle.text = getString(StringIds.add_credit_card_details)
                binding.chkSetAsPrimaryAccount.gone()
                binding.rlAadhaarCardParentType.gone()
                this.accountFlag = "C"
            }
            "Credit Line" -> {
                binding.txtTitle.text = getString(StringIds.add_credit_line_details)
                binding.chkSetAsPrimaryAccount.gone()
                binding.rlAadhaarCardParentType.gone()
                this.accountFlag = "U"
            }
        }
        bindClickListeners()
        (activity as LaunchUiSDKActivity).showLoading()
        // This runs after the when block, so the provider request reads the accountFlag field
        // already set for the chosen account type.
        requestAccountProviders()
        isAccountCreate = accountFlag.equals("true")

        // In the account-creation flow the VPA choice is hidden entirely. In the other case the
        // user picks an existing VPA or enters a new one.
        if (isAccountCreate) {
            binding.lnrAddVpaOptions.gone()
        } else {
            binding.txtHandle.text = "@equitasbank"
            // This keeps the full address, the name plus the handle, within 255 characters. For
            // example, a 12-character handle leaves 243 for the name.
            val maxLength = 255 - binding.txtHandle.length()
            val lengthFilter = InputFilter.LengthFilter(maxLength)
            // This replaces the UpiInputFilter installed above, so in this branch only the length
            // limit applies to the entry field.
            binding.edtUpi.filters = arrayOf<InputFilter>(lengthFilter)
            binding.txtHandle.text = "@equitasbank"
            binding.lnrAddVpaOptions.visible()
            // Checking rbExisting fires the radio-group listener, which shows the existing-VPA
            // frame and resets the account selection.
            binding.rbExisting.isChecked = true
            prefillDefaultVpa()
        }

        // The player is prepared here so the sound can start immediately on success.
        soundPlayer = MediaPlayer.create(context, SecureStringIds.rupay_tran_sec)
        soundPlayer?.setOnPreparedListener {}
    }

    // request APIs

    private fun requestAccountProviders() {
        (activity as LaunchUiSDKActivity).showLoading()

        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            // The request is built and sent only once the activity reports ready. The reply
            // arrives in onFinish as LIST_ACCOUNT_PROVIDER.
            override fun onReady() {
                val request: ListAccountProviderReq = ListAccountProviderReq().also {
                    it.seqNo = seqNumber
                    it.accountFlag = accountFlag
                }
               LaunchUiSDKActivity.sdkManager?.listAccountProviders(request,this@AddBankAccountFragment)
            }
        })
    }

    private fun requestAccounts() {
        // Old accounts are dropped first, so the account picker cannot offer entries from a
        // previous provider while the new list loads.
        accounts.clear()
        (activity as LaunchUiSDKActivity).showLoading()
        val regMobFormat = selectedProvider?.regMobFormat ?: ""

        // Consent is "Y" only when the provider's format contains FORMAT3, the provider allows
        // Aadhaar OTP, and the user switched to the Aadhaar path. For example, FORMAT3 with
        // aadharOTP "Y" but the debit-card path chosen gives "N".
        val aadharConsent = if (
            regMobFormat.contains("FORMAT3") &&
            "Y" == selectedProvider?.aadharOTP &&
            isAadhaarOtpEnabled
        ) "Y" else "N"
        // The request is built now with the current upiId and provider, so later changes before
        // onReady do not alter it.
        val request = ListAccountsReq().also {
            it.aadharrConsent = aadharConsent
            it.linkType = "MOBILE"
            it.payerVa = upiId
            // The holder's name as the profile's accounts give it (none yet for a first account).
            it.payerName = LaunchUiSDKActivity.accountsList.firstOrNull()?.name
            it.accountProvider = selectedProvider?.id.toString() + ""
            it.seqNo = seqNumber
        }

        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                // The reply is handled in onFinish under LIST_ACCOUNTS, which refreshes the
                // selected account's Aadhaar fields.
                LaunchUiSDKActivity.sdkManager?.listAccounts(request, this@AddBankAccountFragment)
            }
        })
    }

    private fun submitAddAccount() {
        (activity as LaunchUiSDKActivity).showLoading()

        // The snapshot of the account's credentials is taken once per account. Later submits restore the
        // list from it before appending the Aadhaar credential, so repeated submits do not stack
        // extra Aadhaar entries. The !! throws if no account or credential list is present.
        if (allowedCredentials.isEmpty() || credentialsAccount !== selectedAccount) {
            credentialsAccount?.allowedCredentials?.apply { clear(); addAll(allowedCredentials) }
            allowedCredentials = ArrayList(selectedAccount?.allowedCredentials!!)
            credentialsAccount = selectedAccount
        }

        // This is built for both branches below: the store path copies fields out of it, and the
        // OTP path carries it inside the OTP request.
        val accountRequest = AddAccountReq().also {
            it.selectedAccount = selectedAccount!!
            it.accountProvider = selectedProvider?.id.toString() + ""
            it.payerVa = upiId
            it.accountType = selectedAccount?.accountType
            // Default debit and credit become "N" only when adding to an existing VPA, outside
            // account creation, with the primary box unchecked. Every other case marks the account
            // as default "D".
            if (binding.rbExisting.isChecked && !isAccountCreate && !binding.chkSetAsPrimaryAccount.isChecked) {
                it.defaultDebit = "N"
                it.defaultCredit = "N"
            } else {
                it.defaultDebit = "D"
                it.defaultCredit = "D"
            }
        }

        if (accountRequest.selectedAccount != null) {
            // Accounts flagged mbeba "Y" skip the OTP and are stored directly. Their reply is not
            // one of the codes onFinish branches on.
            if (accountRequest.selectedAccount?.mbeba != null && accountRequest.selectedAccount?.mbeba == "Y") {
                val storeAccountRequest = StoreAccountDetailsReq().apply {
                    accountNumber = accountRequest.selectedAccount?.account
                    accRefNumber = accountRequest.selectedAccount?.accRefNumber
                    accountProvider = accountRequest.accountProvider
                    ifsc = accountRequest.selectedAccount?.ifsc
                    mmid = accountRequest.selectedAccount?.mmid
                    name = accountRequest.selectedAccount?.name
                    va = accountRequest.payerVa
                    accountType = accountRequest.accountType
                    if (binding.rbExisting.isChecked && !isAccountCreate && !binding.chkSetAsPrimaryAccount.isChecked) {
                        defaultDebit = "N"
                        defaultCredit = "N"
                    } else {
                        defaultDebit = "D"
                        defaultCredit = "D"
                    }
                    seqNo = seqNumber
                }
                (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
                    override fun onReady() {
                        LaunchUiSDKActivity.sdkManager?.storeAccountDetails(storeAccountRequest, this@AddBankAccountFragment)
                    }
                })
            } else {
                // This path asks the SDK for an OTP and carries the add-account request with it.
                val generateOtpRequest = GenerateOTPReq().apply {
                    accountNumber = accountRequest.selectedAccount?.account
                    accRefNumber = accountRequest.selectedAccount?.accRefNumber
                    accountProvider = accountRequest.accountProvider
                    ifsc = accountRequest.selectedAccount?.ifsc
                    payerName = accountRequest.selectedAccount?.name
                    payerVa = accountRequest.payerVa
                    seqNo = seqNumber
                }

                if ("EQT_PRODLibrary".contains("BOM")) {
                    generateOtpRequest.formatType = selectedProvider?.regMobFormat
                }

                // On the Aadhaar path the OTP request is tagged BANK_UIDAI, and the entered
                // Aadhaar digits are compared with the start of the account's Aadhaar number.
                if (isAadhaarOtpEnabled) {
                    generateOtpRequest.apply {
                        aadhaarNo = binding.edtAadhaarDigits.text.toString().trim()
                        generateOtpSubtype = GenerateOtpSubType.BANK_UIDAI.subType
                        aadhaarOtpTxnId = accountsSeqNo
                        note = ""
                        // The timestamp is assembled from the helper's date and time plus a fixed
                        // +05:30 offset.
                        aadhaarOtpTxnTs = "${DateTimeHelper.getCurrentDate3()}T${DateTimeHelper.getCurrentTime3()}+05:30"

                        val enteredAadhaar = binding.edtAadhaarDigits.text.toString()

                        // If the selected account has no Aadhaar number yet, it is refreshed from
                        // the latest account list, matched by accRefNumber, before comparing.
                        if (selectedAccount?.aadhaarNo.isNullOrEmpty()) {
                            val accountUpdatedResponse: Accounts? = accounts.firstOrNull {
                                it.accRefNumber == selectedAccount?.accRefNumber
                            }
                            selectedAccount?.aeba = accountUpdatedResponse?.aeba
                            selectedAccount?.aadhaarNo = accountUpdatedResponse?.aadhaarNo

                            // The flag is "Y" only when the first six characters of the stored
                            // number equal the entered text. For example, a stored "123456…"
                            // matches an entry of "123456", while any other entry or a missing
                            // number gives "N".
                            if (!selectedAccount?.aadhaarNo.isNullOrEmpty() &&
                                enteredAadhaar == selectedAccount?.aadhaarNo?.substring(0, 6)
                            ) {
                                uIDSuccessFlag = "Y"
                            } else {
                                uIDSuccessFlag = "N"
                            }
                        } else {
                            // An Aadhaar number shorter than six characters makes substring throw
                            // here; the exception is caught only if it reaches onFinish's try
                            // block.
                            uIDSuccessFlag = if (enteredAadhaar != selectedAccount?.aadhaarNo?.substring(0, 6)) {
                                "N"
                            } else {
                                "Y"
                            }
                        }
                    }

                    // The credential list is restored from the snapshot before the single Aadhaar
                    // OTP credential is appended, so each submit ends with exactly one such entry.
                    selectedAccount?.allowedCredentials?.clear()
                    selectedAccount?.allowedCredentials?.addAll(allowedCredentials)

                    val credential = AllowedCredentials().apply {
                        dlength = "6"
                        type = "OTP"
                        subtype = "AADHAAR"
                        dtype = "NUM"
                    }

                    selectedAccount?.allowedCredentials?.add(credential)
                    accountRequest.selectedAccount = selectedAccount!!
                } else {
                    // The debit-card path restores the original credentials, uses the plain BANK
                    // subtype, and attaches the entered card digits and expiry. The UID flag is
                    // always "Y" here.
                    selectedAccount?.allowedCredentials?.clear()
                    selectedAccount?.allowedCredentials?.addAll(allowedCredentials)
                    generateOtpRequest.generateOtpSubtype = GenerateOtpSubType.BANK.subType
                    accountRequest.cardDigits = binding.edtCardDigits.text.toString()
                    accountRequest.expiryDate = binding.edtExpiryDate.text.toString()
                    generateOtpRequest.uIDSuccessFlag = "Y"
                }

                generateOtpRequest.accountRequest = accountRequest
                (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
                    override fun onReady() {
                        LaunchUiSDKActivity.sdkManager?.generateOtp(generateOtpRequest, this@AddBankAccountFragment)
                    }
                })
            }
        } else {
            // Without a selected account, the failure is sent through onFinish as an ADD_ACCOUNT
            // reply carrying UA105.
            onFinish(UniversalSDKResponse().apply {
                reqCode = RequestCodes.ADD_ACCOUNT.requestCode
                response = ErrorCodes.UA105.errorCode
            })
        }
    }

    private fun checkVpaAvailability() {
        (activity as LaunchUiSDKActivity).showLoading()

        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            // The address is read from the entry field at callback time, so the value checked is
            // whatever the field holds when the activity is ready.
            override fun onReady() {
                val request: CheckAvailabilityReq = CheckAvailabilityReq().also {
                    it.va = "${binding.edtUpi.text.toString().trim()}@equitasbank"
                    it.seqNo = seqNumber
                }

               LaunchUiSDKActivity.sdkManager?.checkVpaAvailability(request,this@AddBankAccountFragment)
            }
        })
    }

    // UI setup & interactions

    private fun showProviderPicker() {
        // The sheet is built fresh on every open, so search text and filter state do not carry
        // over between openings.
        val sheetBinding = DialogBottomsheetProviderBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        val dialog = BottomSheetDialog(
            requireContext(), StyleIds.CustomBottomSheetDialogTheme
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        sheetBinding.txtTitle.text = getString(StringIds.select_bank)

        // lateinit lets the text watcher below refer to the adapter, which is assigned only after
        // the selection lambda is defined.
        lateinit var adapter: ProviderAdapter

        // Picking a provider clears the chosen account and the Aadhaar path, recomputes the
        // payment options, and fetches the accounts for the new provider.
        adapter = ProviderAdapter(requireContext(), providers, providers) { item ->
            selectedProvider = item
            binding.edtSelectBank.setText(item.accountProvider)
            dialog.dismiss()
            selectedAccount = null
            binding.edtSelectAccount.setText("")
            isAadhaarOtpEnabled = false
            updatePaymentOptions()
            requestAccounts()
        }

        sheetBinding.rvCategory.adapter = adapter
        // The search key only hides the keyboard; the filtering itself happens in
        // afterTextChanged.
        sheetBinding.edtSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputManager = view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                true
            } else false
        }

        sheetBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the search restores the full list. The scroll to the top waits 60 ms,
                // giving the asynchronous filter time to publish its results first.
                if (s.isNullOrEmpty()) {
                    adapter.filter.filter("")
                    sheetBinding.imgCloseSearch.invisible()
                    sheetBinding.rvCategory.postDelayed({
                        sheetBinding.rvCategory.scrollToPosition(0)
                    }, 60)
                } else {
                    sheetBinding.imgCloseSearch.visible()
                    adapter.filter.filter(s.toString())
                }
            }
        })

        // Setting empty text runs afterTextChanged, which resets the filter and hides this close
        // icon.
        sheetBinding.imgCloseSearch.setOnClickListener {
            sheetBinding.edtSearch.setText("")
            val inputManager = sheetBinding.edtSearch.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(sheetBinding.edtSearch.windowToken, 0)
        }

        sheetBinding.imgClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(sheetBinding.root)
        dialog.show()
    }

    private fun highlightAadhaarOption() {
        // The active option gets the light orange background and the other gets the lighter one.
        // The Aadhaar option counts as active only while isAadhaarOtpEnabled is true.
        if (!isAadhaarOtpEnabled) {
            binding.rlDebitCardParentType.setBackgroundResource(
                DrawableIds.small_rounded_corner_light_orange_bg
            )
            binding.rlAadhaarCardParentType.setBackgroundResource(
                DrawableIds.small_rounded_corner_more_light_orange_bg
            )
        } else {
            binding.rlAadhaarCardParentType.setBackgroundResource(
                DrawableIds.small_rounded_corner_light_orange_bg
            )
            binding.rlDebitCardParentType.setBackgroundResource(
                DrawableIds.small_rounded_corner_more_light_orange_bg
            )
        }
    }
    private fun bindClickListeners() = with(binding) {
        toolbarBinding.imgTopBack.setOnClickListener(this@AddBankAccountFragment)
        btnSubmit.setOnClickListener(this@AddBankAccountFragment)
        edtSelectBank.setOnClickListener(this@AddBankAccountFragment)
        edtSelectAccount.setOnClickListener(this@AddBankAccountFragment)
        edtExpiryDate.setOnClickListener(this@AddBankAccountFragment)
        edtFromVpa.setOnClickListener(this@AddBankAccountFragment)
        txtCheckAvailability.setOnClickListener(this@AddBankAccountFragment)
        rlDebitCardParentType.setOnClickListener(this@AddBankAccountFragment)
        rlAadhaarCardParentType.setOnClickListener(this@AddBankAccountFragment)
        showMoreButton.setOnClickListener(this@AddBankAccountFragment)

        // Switching between an existing and a new VPA changes the label, the visible frame and the
        // primary checkbox. Both cases then reset the account choice; any other id returns early
        // without resetting.
        rgVpaAddType.setOnCheckedChangeListener { _, selectedId ->
            when (selectedId) {
                ResourceIds.rbExisting -> {
                    binding.txtSelectVpa.text = getString(StringIds.select_vpa_address)
                    frmExisting.visible()
                    frmCreateNew.gone()
                    // The primary checkbox is hidden for credit cards, matching how
                    // initializeScreen treats that account type.
                    if(accountType != "Credit Card" )  chkSetAsPrimaryAccount.visible()
                    else chkSetAsPrimaryAccount.gone()
                }

                ResourceIds.rbCreateNew -> {
                    binding.txtSelectVpa.text = getString(StringIds.enter_upi_id)
                    frmExisting.gone()
                    frmCreateNew.visible()
                    chkSetAsPrimaryAccount.gone()
                }

                else -> return@setOnCheckedChangeListener
            }
            resetAccountSelection()
        }

        // Choosing debit card turns the Aadhaar path off and clears the Aadhaar digits. Card
        // fields show only if the payment-type row is visible.
        rbDebitCard.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (binding.llPaymentType.visibility == View.VISIBLE) binding.lnrCardData.visible() else binding.lnrCardData.gone()
                binding.lnrAadhaarData.gone()
                isAadhaarOtpEnabled = false
                // Clearing isAadhaarToggled lets a later tap on the Aadhaar option run its
                // listener again.
                isAadhaarToggled =false
                binding.rbAadhaarOtp.isChecked = false
                binding.edtAadhaarDigits.setText("")
                highlightAadhaarOption()
            }
        }

        // The Aadhaar path sets isAadhaarOtpEnabled before calling requestAccounts, so the refetch
        // carries consent "Y". The reply then runs checkAadhaarLinked from onFinish.
        rbAadhaarOtp.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !isAadhaarToggled ) {
                binding.rbDebitCard.isChecked = false
                // The guard is set before the button is checked again on the next line, so that
                // nested callback returns without requesting accounts a second time.
                isAadhaarToggled =true
                isAadhaarOtpEnabled = true
                binding.rbAadhaarOtp.isChecked = true
                requestAccounts()
                highlightAadhaarOption()
            }
        }
    }

    /**
     * This is called whenever the VPA target changes, because an account chosen for one VPA should
     * not carry over to another.
     */
    private fun resetAccountSelection() {
        selectedAccount = null
        binding.edtSelectAccount.setText("")
        isAadhaarOtpEnabled = false
        updatePaymentOptions()
    }

    /**
     * Both detail panels are hidden first, then the when cases are checked in order and the first
     * match decides what is shown.
     */
    private fun updatePaymentOptions() = with(binding) {
        lnrAadhaarData.gone()
        lnrCardData.gone()

        val regMobFormat = selectedProvider?.regMobFormat ?: ""
        when {
            // With no account selected, or one that is stored without OTP (mbeba "Y"), no payment
            // details are needed.
            selectedAccount == null || selectedAccount?.mbeba == "Y" -> {
                txtSelectPayment.gone()
                llPaymentType.gone()
                lnrCardData.gone()
            }

            // For a FORMAT3 provider that allows Aadhaar OTP, the debit-card or Aadhaar choice is
            // offered, starting on debit card. Checking it fires its listener and shows the card
            // fields.
            regMobFormat.contains("FORMAT3") && "Y" == selectedProvider?.aadharOTP -> {
                txtSelectPayment.visible()
                llPaymentType.visible()
                lnrCardData.visible()
                rbDebitCard.isChecked = true
            }
            regMobFormat.contains("FORMAT1") && "Y" != selectedProvider?.aadharOTP &&
                    !"EQT_PRODLibrary".contains("BOM") -> {
                txtSelectPayment.gone()
                llPaymentType.gone()
                lnrCardData.visible()
            }
            else -> {
                txtSelectPayment.gone()
                llPaymentType.gone()
                lnrCardData.gone()
            }
        }
    }

    /**
     * This is called after the Aadhaar-path account refresh. It shows the Aadhaar entry only if
     * the refreshed account reports aeba "Y".
     */
    private fun checkAadhaarLinked() = with(binding) {
        lnrCardData.gone()
        if ("Y" == selectedAccount?.aeba) {
            lnrAadhaarData.visible()
        } else {
            isAadhaarOtpEnabled = false
            requireContext().showMessageDialog(getString(StringIds.aadhar_not_linked))
            // Otherwise the path falls back to debit card, whose listener clears the Aadhaar state
            // and restores the card fields.
            rbDebitCard.isChecked = true
        }
    }

    private fun showMonthYearPicker() {
        val calendar = Calendar.getInstance()
        MonthYearPickerDialog
            .Builder(
                requireActivity(),
                StyleIds.Style_MonthYearPickerDialog_Orange,
                { year, monthOfYear ->
                    val currentCalendar = Calendar.getInstance()
                    // Calendar.MONTH is zero-based, as is the picker's month, so any earlier month
                    // of the current year is rejected with a toast.
                    if (monthOfYear < currentCalendar[Calendar.MONTH] &&
                        year == currentCalendar[Calendar.YEAR]
                    ) {
                        context?.let { showToast(it, getString(StringIds.please_select_at_least_current_month)) }
                    } else {
                        currentCalendar.set(Calendar.YEAR, year)
                        // The month is shifted to one-based for display. For example, index 2 goes
                        // through formatMonth(3), and yy keeps the last two digits of the chosen
                        // year.
                        val formattedMonth = formatMonth(monthOfYear + 1)
                        val yearText = SimpleDateFormat("yy", Locale.US).format(currentCalendar.time)
                        binding.edtExpiryDate.setText("$formattedMonth/$yearText")
                    }
                }
            )
            .setMinYear(calendar.get(Calendar.YEAR))
            .setMaxYear(calendar.get(Calendar.YEAR) + 100)
            .build()
            .show()
    }

    /**
     * The expanded argument is the current state. Passing true collapses to the short text,
     * passing false expands to the full text, and the stored state flips either way.
     */
    private fun toggleDescription(
        expanded: Boolean,
        fullText: String,
        shortText: String
    ) {
        if (expanded) {
            binding.showMoreText.text = shortText
            binding.showMoreButton.text = getString(StringIds.show_more)
        } else {
            binding.showMoreText.text = fullText
            binding.showMoreButton.text = getString(StringIds.show_less)
        }
        isDescriptionExpanded = !expanded
    }

    /**
     * In the existing-VPA flow the first known VPA is preselected, so the form can be submitted
     * without opening the VPA sheet.
     */
    private fun prefillDefaultVpa() {
        if (LaunchUiSDKActivity.vpaList.size > 0) {
            upiId = LaunchUiSDKActivity.vpaList[0]
            binding.edtFromVpa.setText(upiId)
        }
    }

    // callbacks / events & misc helpers

    override fun onFinish(response: UniversalSDKResponse) {
        (activity as? LaunchUiSDKActivity)?.dismissLoading()
        // The loading indicator is dismissed before branching, whatever the reply turns out to be.
        debugErrorLog("AddBankAccountFragmentonFinish>>",response.toString())
        // Any exception inside the branches, such as a failed cast of mobileAppData, is caught and
        // logged, and nothing further happens on screen.
        try{
            if (response.reqCode != null) {
                // UA102 and timeout codes are checked before the request code, so they take
                // priority over every request type.
                if (response.response != null && response.response == ErrorCodes.UA102.errorCode) {
                    requireContext().showMessageDialog(response.message.toString())
                } else if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                } else if (response.reqCode.equals(RequestCodes.LIST_ACCOUNT_PROVIDER.requestCode,true)) {
                    // The provider list is replaced without checking the response code. A reply
                    // without provider data ends in the catch block.
                    providers = (response.mobileAppData as ListAccountProviderMobileAppData).providers as ArrayList<Providers>
                } else if (response.reqCode.equals(RequestCodes.LIST_ACCOUNTS.requestCode,true)) {
                    // A missing account list turns the Aadhaar path off and returns to debit card
                    // before the error is shown.
                    if (response.mobileAppData == null || (response.mobileAppData as ListAccountsMobileAppData).accounts == null) {
                        isAadhaarOtpEnabled = false
                        binding.rbDebitCard.isChecked = true
                        requireContext().showErrorDialog(response.message.toString(), response.errTitle)
                    } else {
                        accounts = (response.mobileAppData as ListAccountsMobileAppData).accounts as ArrayList<Accounts>
                        // The seqNo is kept as the Aadhaar OTP transaction id used in
                        // submitAddAccount.
                        accountsSeqNo = response.seqNo.toString()
                        if (accounts.isEmpty()) {
                            requireContext().showErrorDialog(response.message.toString(), response.errTitle)
                        } else {
                            // The selected account's Aadhaar fields are refreshed from the new
                            // list by accRefNumber. If no match is found, both become null.
                            val accountUpdatedResponse = accounts.find { it.accRefNumber == selectedAccount?.accRefNumber }
                            selectedAccount?.aeba = accountUpdatedResponse?.aeba
                            selectedAccount?.aadhaarNo = accountUpdatedResponse?.aadhaarNo

                            // The linkage check runs only when this reply belongs to an Aadhaar
                            // request that the user still has selected.
                            if (isAadhaarOtpEnabled && binding.rbAadhaarOtp.isChecked && selectedAccount != null) {
                                checkAadhaarLinked()
                            }
                        }
                    }
                } else if (response.reqCode.equals(RequestCodes.ADD_ACCOUNT.requestCode,true)) {
                    // Both "0" and "30" count as a successful add.
                    if (response.response == "0" || response.response == "30") {
                        // The profile id is saved to preferences and passed to the SDK before the
                        // profile is fetched, so the next request uses the new id.
                        val profileId = response.userProfile.toString()
                        viewModel.preferences.setString(PrefsHelper.profileIdKey, profileId)
                        LaunchUiSDKActivity.sdkManager?.setProfileId(profileId)

                        val profileRequest = GetProfileDetailsReq().apply {
                            this.profileId = profileId
                        }

                        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
                            override fun onReady() {
                                LaunchUiSDKActivity.sdkManager?.getProfileDetails(profileRequest, this@AddBankAccountFragment)
                            }
                        })
                    } else {
                        requireContext().showMessageDialog(response.message.toString())
                    }
                } else if (response.reqCode == RequestCodes.GET_PROFILE_DETAILS.requestCode) {
                    val data = response.mobileAppData as GetProfileDetailsMobileAppData?

                    if (response.response == "0" && data != null && data.accounts != null) {
                        LaunchUiSDKActivity.accountsList = data.accounts as ArrayList<Accounts>
                        (activity as LaunchUiSDKActivity).refreshVpaList()

                        viewModel.preferences.apply {
                            setString(PrefsHelper.mobileNoKey, data.mobile)
                            setString(PrefsHelper.lockedStateKey, "true")
                        }

                        showSuccessAndExit()
                    } else {
                        requireContext().showMessageDialog(response.message.toString())
                    }

                } else if (response.reqCode.equals(RequestCodes.CHECK_VPA_AVAILABILITY.requestCode,true)) {
                    // A successful check stores the full address in upiId. A later submit with
                    // unchanged text can then skip a second availability check.
                    if (response.response == "0") {
                        upiId = "${binding.edtUpi.text.toString().trim()}@equitasbank"
                        // A check started by submit continues straight into the add-account
                        // request, while one started from the availability button only shows a
                        // toast.
                        if (isVpaCheckPending) {
                            submitAddAccount()
                        } else {
                            context?.let {
                                showToast(it, getString(
                                    StringIds.congratulations_this_vpa_is_available_to_create))
                            }
                        }
                    } else {
                        // The server's message is preferred, with the local "VPA in use" text used
                        // only when it is null or empty.
                        requireContext().showMessageDialog(
                            if (!response.message.isNullOrEmpty()) response.message.toString() else getString(StringIds.vpa_is_in_use_please_enter_other_vpa)
                        )
                    }
                }
            }
        } catch(e:Exception){
            ExceptionLogger.logException("AddBankAccountFragment: onFinish(): ",e)
        }
    }

    private fun showSuccessAndExit() {
        soundPlayer?.isLooping = false
        // The sound starts before the dialog, so it plays while the message is on screen.
        soundPlayer?.start()

        // The message is chosen by the existing-VPA radio button, not by whether a new account was
        // created.
        val messageRes = if (binding.rbExisting.isChecked)
            StringIds.bank_account_added__success_msg
        else
            StringIds.upi_id_create_success_msg

        showMessageWithOk(requireContext(), getString(messageRes), "") {
            // This only registers the completion listener that frees the player after the sound
            // ends.
            CoroutineScope(Dispatchers.IO).launch { exitAfterSuccess() }

            // In the account-creation flow a safety-check dialog follows, and picking from it
            // finishes the activity. Otherwise navigation returns to the home fragment, which
            // stays on the stack.
            if (isAccountCreate) {
                SafetyCheckDialogFragment { selected ->
                    debugErrorLog("SELECETD ITEMS", selected.toString())
                    (activity as LaunchUiSDKActivity).finish()

                }.show(
                    activity?.supportFragmentManager ?: return@showMessageWithOk,
                    "fullScreenSafetyCheckPointsDailog"
                )
            } else {
                findNavController()
                    .popBackStack(ResourceIds.homeFragment, false)
            }
        }
    }

    private fun validateForm(): Boolean {
        // UPI fields are validated only when this is not the account-creation flow. Checks then
        // run in order, and the first failure shows a toast and stops.
        if (!isAccountCreate && !validateUpiFields()) return false

        if (binding.edtSelectBank.text.toString().trim().isEmpty()) {
            context?.let { showToast(it, getString(StringIds.please_select_bank)) }
            return false
        }

        if (binding.edtSelectAccount.text.toString().trim().isEmpty()) {
            context?.let { showToast(it, getString(StringIds.please_select_account)) }
            return false
        }

        // Aadhaar digits are required only when that option is checked and its panel is visible.
        // Otherwise card digits and an expiry are required while the card panel is visible.
        if (binding.rbAadhaarOtp.isChecked && binding.lnrAadhaarData.visibility == View.VISIBLE) {
            // At least six characters are required after trimming. Five digits, for example, are
            // rejected.
            if (binding.edtAadhaarDigits.text.toString().trim().isEmpty() ||
                binding.edtAadhaarDigits.text.toString()
                    .trim().length < 6
            ) {
                context?.let { it1 ->
                    showToast(
                        it1,
                        getString(StringIds.please_enter_aadhaar_digits)
                    )
                }
                return false
            }
        } else if (binding.lnrCardData.visibility == View.VISIBLE) {
            if (binding.edtCardDigits.text.toString().trim().isEmpty() ||
                binding.edtCardDigits.text.toString()
                    .trim().length < 6
            ) {
                context?.let { showToast(it, getString(StringIds.please_enter_card_digits)) }
                return false
            }

            if (binding.edtExpiryDate.text.toString().trim().isEmpty()) {
                context?.let {
                    showToast(
                        it,
                        getString(StringIds.please_select_card_expiry_date)
                    )
                }
                return false
            }
        }

        return true
    }

    private fun validateUpiFields(): Boolean {
        // A new VPA name must be non-empty and at least three characters after trimming. For
        // example, "ab" fails the second check.
        if (binding.rbCreateNew.isChecked && binding.edtUpi.text.toString().trim().isEmpty()) {
            context?.let { showToast(it, getString(StringIds.please_enter_upi_id)) }
            return false
        }

        if (binding.rbCreateNew.isChecked && binding.edtUpi
                .text.toString()
                .trim().length < 3
        ) {
            context?.let {
                showToast(
                    it,
                    getString(StringIds.please_enter_minimum_length_upi_id)
                )
            }
            return false
        }

        // The existing-VPA path only requires that some address was chosen.
        if (binding.rbExisting.isChecked && binding.edtFromVpa.text.toString().trim().isEmpty()) {
            context?.let { showToast(it, getString(StringIds.please_select_vpa_address)) }
            return false
        }

        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.imgTopBack -> findNavController().navigateUp()
            ResourceIds.edtExpiryDate -> showMonthYearPicker()
            ResourceIds.edtFromVpa -> context?.let { context ->
                context.showStringOptionsSheet(
                    LaunchUiSDKActivity.vpaList,
                    getString(StringIds.select_vpa_address),
                    onOptionSelected = ({
                        // Choosing another VPA changes the link target, so the previously chosen
                        // account is cleared.
                        upiId = it
                        binding.edtFromVpa.setText(it)
                        resetAccountSelection()
                    })

                )
            }
            ResourceIds.edtSelectBank -> {
                if (providers.isNotEmpty()) {
                    showProviderPicker()
                } else {
                    context?.let { it1 ->
                        showToast(
                            it1,
                            getString(StringIds.provider_not_available)
                        )
                    }
                }
            }

            ResourceIds.edtSelectAccount -> {
                val context = context
                // Accounts can only be listed after a provider is chosen, because requestAccounts
                // runs on provider selection.
                if (selectedProvider == null) {
                    if (context != null) {
                        showToast(context, getString(StringIds.please_select_bank))
                    }
                    return
                }

                if (accounts.isNotEmpty()) {
                    if (context != null) {
                        context.showAccountOptionsSheet(
                            accounts,
                            getString(StringIds.select_account),
                            onOptionSelected = {
                                if (it.accountType == "SOD" || it.accountType == "UOD"){
                                    showMessageWithOk(requireContext(),
                                        getString(StringIds.you_are_adding_an_overdraft_account),"",
                                        onOkClick = {
                                            selectedAccount = it
                                            binding.edtSelectAccount.setMaskedAccountText(
                                                selectedAccount?.account
                                            )
                                            updatePaymentOptions()
                                        }
                                    )
                                    }else{
                                    selectedAccount = it
                                    binding.edtSelectAccount.setMaskedAccountText(
                                        selectedAccount?.account
                                    )
                                    updatePaymentOptions()
                                }
                            }
                        )
                    }
                } else {
                    if (context != null) {
                        showToast(
                            context,
                            getString(StringIds.no_accounts_associated)
                        )
                    }
                }
            }

            ResourceIds.btnSubmit -> {
                // Nothing is sent when validation fails, and the button stays clickable.
                if (!validateForm()) return
                binding.btnSubmit.disableClick()
                // This marks the availability check as part of a submit, so its success reply
                // continues into submitAddAccount.
                isVpaCheckPending = true
                // The availability check is skipped when no new VPA is being created, or when
                // upiId already equals the entered name plus the handle from an earlier successful
                // check.
                if (isAccountCreate || !binding.rbCreateNew.isChecked ||
                    upiId == "${binding.edtUpi.text.toString().trim()}@equitasbank"
                ) {
                    submitAddAccount()
                } else {
                    checkVpaAvailability()
                }
            }
			
			ResourceIds.txtCheckAvailability -> {
                if (!validateUpiFields()) return
                // This check only reports availability; onFinish will not go on to submit.
                isVpaCheckPending = false
                checkVpaAvailability()
            }

            // Tapping the row checks the radio button, so the button's own listener does all the
            // state work.
            ResourceIds.rlDebitCardParentType -> binding.rbDebitCard.isChecked = true

            ResourceIds.rlAadhaarCardParentType -> binding.rbAadhaarOtp.isChecked = true
            ResourceIds.showMoreButton -> {
                // The stored state is passed in and then flipped inside toggleDescription, so
                // consecutive taps alternate between the short and full text.
                toggleDescription(isDescriptionExpanded, aadhaarConsentText,aadhaarConsentShortText)
            }
        }
    }

    private fun disableTextSelections() {
        // The same selection restriction is applied to every input on the form, including the
        // masked account field and the picker-driven fields.
        listOf(
            binding.edtSelectAccount,
            binding.edtUpi,
            binding.edtSelectBank,
            binding.edtCardDigits,
            binding.edtFromVpa,
            binding.edtAadhaarDigits,
            binding.edtExpiryDate
        ).forEach { it.disableTextSelection() }
    }

    // Frees the success sound's player once it has played to the end.
    private fun exitAfterSuccess() {
        // The player is released and nulled only when playback completes. If the sound finishes
        // before this listener is set, the player is not released here.
        soundPlayer?.setOnCompletionListener {
            it.release()
            soundPlayer = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping happens only while the sound is playing; the player is not released here.
        if (soundPlayer?.isPlaying == true) {
            soundPlayer?.stop()
        }
    }
}
