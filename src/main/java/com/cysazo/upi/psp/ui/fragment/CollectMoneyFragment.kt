/*
 * Drives a screen for requesting money from another UPI address or UPI number: the user enters
 * whom to collect from, picks one of the linked addresses and an account to receive into, and sets
 * an amount, an expiry and a note. A tap on validate or submit runs local checks, then
 * proceedAfterValidation either reuses an earlier lookup or asks the SDK manager to validate the
 * address. onFinish receives that answer, stores the resolved name and address, and calls
 * proceedAfterValidation again; on the submit path that builds and sends the collect request,
 * whose reply also arrives in onFinish and leads to the payment status screen. The fields
 * payeeAddress, toUPINumber and payerName carry the last resolved counterparty between these
 * calls, and validateFlow tells the shared path whether to stop after validation or submit.
 */
package com.cysazo.upi.psp.ui.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ContextMenu
import android.view.View
import android.widget.TimePicker
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysazo.api.model.payment.request.CollectFromVpaReq
import com.cysazo.api.model.payment.request.ValidateVirtualAddressReq
import com.cysazo.api.model.payment.response.ValidateVPAMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.models.Beneficiary
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.R
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.ExceptionLogger
import com.valdenix.psp.databinding.PayRequestBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.AmountKeyListener
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.DecimalSuffixChecker
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.RangeTimePickerDialog
import com.cysazo.upi.psp.utils.VpaInputFilter
import com.cysazo.upi.psp.utils.getSelectedAccount
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.containsOnlyDigits
import com.cysazo.upi.psp.utils.validateAmount
import com.cysazo.upi.psp.utils.validateVpaText
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.visible
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.invisible
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.disableClick
import com.cysazo.upi.psp.utils.showMessageDialogDefault
import com.cysazo.upi.psp.utils.showAccountOptionsSheetDefault
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.ui.fragment.PaymentModeDialogFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Implements the click, SDK-result and payment-mode listeners itself, so the registered views,
 * both SDK calls and the payment-mode sheet all report back to this one instance.
 */
class CollectMoneyFragment :
    CollectMoneyFragmentBase(R.layout.fragment_collect_money), View.OnClickListener,
    FinishCallback, PaymentModeDialogFragment.PaymentModeListener {

    /**
     * Set in onViewCreated; the binding getter throws if read before then, so every helper here
     * assumes the view already exists.
     */
    private var _binding: PayRequestBinding? = null
    val binding: PayRequestBinding get() = _binding!!
    /**
     * False when the validate link started the check and true when submit did;
     * proceedAfterValidation reads it after a resolved lookup to choose between a success toast
     * and submitCollectRequest.
     */
    private var validateFlow = false
    /**
     * The account that receives the money; it stays null until loadSelectedVpa or the account
     * sheet fills it, and validateInputs refuses to continue while it is null.
     */
    private var selectedAccount: Accounts? = null

    // Store the expiry date-time
    private var expiryCalendar: Calendar = Calendar.getInstance()

    // Date format for expiry time display
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault())

    private val viewModel: MessageViewModel by activityViewModels()
    /**
     * Resolved address of the counterparty, filled from arguments, a chosen beneficiary or a
     * successful VALIDATE_VPA reply, and compared with the typed text to decide whether a fresh
     * lookup is needed.
     */
    private var payeeAddress = ""
    private var payerName = ""
    /**
     * UPI number from the last successful lookup of a digits-only entry; it is empty after an
     * address lookup or a failed one, and is matched against the typed digits to skip a repeat
     * lookup.
     */
    private var toUPINumber = ""
    /**
     * The linked address shown in the deposit-to field; it goes out as payeeVa and its accounts
     * fill accountList. While it is empty the account sheet is blocked.
     */
    private var debitFrom = ""

    /**
     * Accounts for the current debitFrom, replaced whenever the deposit-to address changes; the
     * account sheet lists exactly this list.
     */
    var accountList: ArrayList<Accounts> = ArrayList()

    /**
     * Formatted text of the initial expiry; submitCollectRequest compares the current expiry text
     * with it to tell whether the default was kept.
     */
    private var defaultExpiry = ""

    fun initPlaceholder() {}

    /**
     * Load the first linked VPA and its selected account
     */
    private fun loadSelectedVpa() {
        // Takes index 0 of the activity's address list; when the list is empty nothing is filled,
        // and validateInputs later stops on the empty deposit-to field.
        if (LaunchUiSDKActivity.vpaList.size > 0) {
            debitFrom = LaunchUiSDKActivity.vpaList[0]
            binding.edtDepositTo.setText(debitFrom)

            accountList =
                (activity as LaunchUiSDKActivity).getSortedAccounts(debitFrom)

            // getSelectedAccount may give null, in which case selectedAccount is left unchanged.
            accountList.getSelectedAccount()?.let {
                selectedAccount = it
                binding.edtFromAccount.setMaskedAccountText(selectedAccount?.account)
            }
        }
    }

    /**
     * Validate all inputs before proceeding
     */
    private fun validateInputs(): Boolean {
        // Validate collect from (VPA or UPI number)
        if (binding.edtCollectFrom.text.toString().trim().length == 0) {
            context?.showToast(getString(StringIds.please_enter_collect_from_vpa_or_number))
            return false
        }
        // validateCollectFrom applies the UPI-number length and address format rules on top of the
        // emptiness check above.
        if (!validateCollectFrom())
            return false

        // Validate deposit to VPA
        if (binding.edtDepositTo.text.toString().trim().length == 0) {
            context?.showToast(getString(StringIds.please_select_deposit_to_vpa))
            return false
        }

        if (selectedAccount == null) {
            context?.showToast(getString(StringIds.select_account))
            return false
        }

        // Validate amount
        if (binding.edtAmount.text.toString().trim().length == 0) {
            context?.showToast(getString(StringIds.please_enter_amount))
            return false
        }

        // Text that does not parse becomes 0.0, so an entry such as a lone decimal point fails
        // here with the valid-amount message.
        if ((binding.edtAmount.text.toString().trim().toDoubleOrNull() ?: 0.0) <= 0.0) {
            context?.showToast(getString(StringIds.please_enter_valid_amount))
            return false
        }

        if (!binding.edtAmount.text.toString().trim().validateAmount()) {
            context?.showToast(getString(StringIds.please_enter_amount_in_range))
            return false
        }

        //validate expiry date if < 5 minute
        if (DateTimeHelper.getMinutesUntil(expiryCalendar) < 5) {
            // The remaining time is measured at the moment of submit, so an expiry that was fine
            // when chosen can drop under five minutes while the screen stays open.
            context?.showToast(getString(StringIds.expiry_date_validation))
            return false
        }

        val input = binding.edtAmount.text.toString().trim()

        // Runs after the range check has already accepted the same trimmed text, adding a final
        // format test that reuses the valid-amount message.
        if (!DecimalSuffixChecker.isPlainOrNumericSuffix(input)) {
            context?.showToast(getString(StringIds.please_enter_valid_amount))
            return false
        }

        return true
    }

    /**
     * Sorts the entry by whether containsOnlyDigits accepts it. A digits entry shorter than 8
     * characters is rejected as a UPI number; one of 8 to 10 characters passes with no further
     * test; one longer than 10, like any entry with other characters, must pass validateVpaText.
     * Example: 7 digits fail with a toast, 10 digits pass at once, 11 digits go through
     * validateVpaText.
     */
    private fun validateCollectFrom(): Boolean {
        if (binding.edtCollectFrom.text.toString().trim().length == 0) {
            context?.showToast(getString(StringIds.please_enter_collect_from_vpa_or_number))
            return false
        }

        if (requireContext().containsOnlyDigits(binding.edtCollectFrom.text.toString().trim()) && binding.edtCollectFrom.text.toString().trim().length < 8) {
            context?.showToast(getString(StringIds.please_enter_valid_upi_number))
            return false
        }

        if (!requireContext().containsOnlyDigits(binding.edtCollectFrom.text.toString().trim())) {
            if (!requireContext().validateVpaText(binding.edtCollectFrom.text.toString().trim())) {
                return false
            }
        } else if (requireContext().containsOnlyDigits(binding.edtCollectFrom.text.toString().trim()) && binding.edtCollectFrom.text.toString().trim().length > 10) {
            if (!requireContext().validateVpaText(binding.edtCollectFrom.text.toString().trim())) {
                return false
            }
        }

        return true
    }

    /**
     * Decides whether a network lookup is needed. An address entry equal to payeeAddress, or a
     * digits entry equal to toUPINumber, reuses the earlier result; anything else starts
     * VALIDATE_VPA, whose reply reaches onFinish, which stores the result and calls this method
     * again so the second pass can land in a reuse branch. validateFlow then chooses between
     * submit and a success toast.
     */
    private fun proceedAfterValidation() {
        // A digits entry always enters this branch; an address entry enters it only when it
        // differs from the stored payeeAddress.
        if (requireContext().containsOnlyDigits(binding.edtCollectFrom.text.toString().trim()) || binding.edtCollectFrom.text.toString().trim() != payeeAddress) {
            if (requireContext().containsOnlyDigits(binding.edtCollectFrom.text.toString().trim()) && binding.edtCollectFrom.text.toString().trim() == toUPINumber) {
                if (validateFlow) {
                    submitCollectRequest()
                } else
                    context?.showToast(getString(StringIds.upi_number_verification_successful))
            } else {
                //Validate UPI Number or VPA API Hit
                (activity as LaunchUiSDKActivity).showLoading()

                //VALIDATING VPA
                val req = ValidateVirtualAddressReq()
                req.seqNo = getSeqNumber()
                // An entry made only of digits is sent as that number followed by the fixed suffix
                // "@mapper.npci"; any other entry is sent trimmed, as typed.
                req.virtualAddress = if (!requireContext().containsOnlyDigits(binding.edtCollectFrom.text.toString().trim())) {
                        binding.edtCollectFrom.text.toString().trim()
                    } else {
                        binding.edtCollectFrom.text.toString().trim() + "@mapper.npci"
                    }

                (activity as LaunchUiSDKActivity).requestLocation(object :
                    LaunchUiSDKActivity.LocationListener2 {
                    override fun onReady() {
                        // The lookup starts only once the activity reports that location is ready;
                        // with a null sdkManager the safe call makes no request.
                        LaunchUiSDKActivity.sdkManager?.validateAddress(req, this@CollectMoneyFragment)

                    }
                })
            }
        } else {
            if (validateFlow) {
                submitCollectRequest()
            } else
                context?.showToast(getString(StringIds.upi_id_verification_successful))
        }
    }

    /**
     * Handles replies to both SDK calls this screen makes. Loading is dismissed first, and if the
     * host is not a LaunchUiSDKActivity the method returns at once. Replies without a reqCode are
     * dropped, UA102 is only logged, timeout codes open the device binding dialog, and the rest
     * are routed by reqCode to the VALIDATE_VPA or COLLECT_FROM_VPA handling. Exceptions inside
     * the try are logged, not rethrown.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        (activity as? LaunchUiSDKActivity ?: return).dismissLoading()
        debugErrorLog("CollectMoneyFragmentonFinish>>", "$response")
        if (response.message.equals(
                PaymentConfig.abortReason,
                ignoreCase = false
            )
        ) {
            (activity as LaunchUiSDKActivity).dismissLoading()
        }
        try {
            // Without a reqCode the reply cannot be routed, so it is dropped with no message to
            // the user.
            if (response.reqCode == null) return

            if (response.response != null &&
                response.response == ErrorCodes.UA102.getErrorCode()
            ) {
                debugErrorLog("Error>>", response.response.toString())
            } else if (response.response in PaymentConfig.timeoutCodes) {
                (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
            } else {
                if (response.reqCode
                        .equals(RequestCodes.VALIDATE_VPA.getRequestCode(), ignoreCase = true)
                ) {
                    //Handle response from VALIDATE_VPA
                    if (response.mobileAppData != null && (response.mobileAppData as ValidateVPAMobileAppData).result.contains(
                            "SUCCESS"
                        )
                    ) {
                        // The name is taken only when result contains SUCCESS; the cast expects a
                        // VALIDATE_VPA reply to carry ValidateVPAMobileAppData, and any other type
                        // throws into the catch below.
                        val customerName = response.mobileAppData as ValidateVPAMobileAppData
                        payerName = customerName.maskName
                        binding.txtValidatedName.visible()
                        binding.txtValidatedName.text = getString(
                            StringIds.name_,
                            customerName.maskName
                        )
                        // The typed text decides the kind: for digits, the reply's UPI number and
                        // mapped address are stored and the address is shown in the UPI-number
                        // row; for an address, the typed text itself becomes payeeAddress.
                        if (requireContext().containsOnlyDigits(binding.edtCollectFrom.text.toString().trim())) {
                            toUPINumber = customerName.upiNumber
                            payeeAddress = customerName.upiNumberVPA
                            binding.llUpiNumber.visible()
                            binding.edtToUpiNumber.setText(payeeAddress)
                        } else {
                            toUPINumber = ""
                            payeeAddress = binding.edtCollectFrom.text.toString().trim()
                            binding.llUpiNumber.gone()
                            binding.edtToUpiNumber.setText("")
                        }
                        // With the stored values now filled, the reuse branches in
                        // proceedAfterValidation either submit or show the success toast.
                        proceedAfterValidation()
                    } else {
                        // A failed lookup clears all counterparty state, so the next tap forces a
                        // fresh lookup instead of reusing old data.
                        toUPINumber = ""
                        payeeAddress = ""
                        payerName = ""
                        binding.llUpiNumber.gone()
                        binding.txtValidatedName.invisible()
                        binding.edtToUpiNumber.setText("")
                        requireContext().showMessageDialogDefault(response.message)
                    }
                } else if (response.reqCode.equals(
                        RequestCodes.COLLECT_FROM_VPA.getRequestCode(),
                        ignoreCase = true
                    )
                ) {
                    (activity as LaunchUiSDKActivity).dismissLoading()

                    // Only codes in PaymentConfig.responseCodes open the status screen, so
                    // navigateToPaymentStatus always receives one of them; any other code keeps
                    // the user here with the server message.
                    if (response.response in PaymentConfig.responseCodes) {
                        navigateToPaymentStatus(
                            response,
                            binding.edtCollectFrom.text.toString(),
                            debitFrom,
                            binding.edtAmount.text.toString()
                        )
                    } else {
                        requireContext().showMessageDialogDefault(response.message.toString())
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException("CollectMoneyFragment: onFinish(): ", e)
        }
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Sets up the screen once the binding exists: listeners and the watcher are attached before
     * the argument text is put into the field, and the default expiry adds 30 minutes to
     * expiryCalendar's current value before it is shown.
     */
    fun initViews() {
        initPlaceholder()
        disableInputSelection()

        // Set toolbar title
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.collect_money)

        setClickListeners()
        addTextWatchers()

        //Checking if we have has extra, 'vpa' and is not null
        if (arguments?.containsKey("extra_vpa") == true) {
            // A value passed in marks the counterparty as already known, so an unchanged entry
            // skips the lookup in proceedAfterValidation.
            payeeAddress = arguments?.getString("extra_vpa") as String
        }

        //Checking if we have has extra, 'payerName' and is not null
        if (arguments?.containsKey("extra_bene_name") == true) {
            payerName = arguments?.getString("extra_bene_name") as String
        }

        if (payeeAddress.isNotEmpty()) {
            binding.edtCollectFrom.setText(payeeAddress)
        }


        // With a known name the validate link is hidden, because the counterparty is treated as
        // already resolved.
        if (payerName.isNotEmpty()) {
            binding.txtValidateUpi.gone()
            binding.txtValidatedName.visible()
            binding.txtValidatedName.text = getString(
                StringIds.name_,
                payerName
            )
        }

        // Set default expiry time to current time + 30min
        expiryCalendar.add(Calendar.MINUTE, 30)
        // The exact text, with seconds, is kept so submitCollectRequest can detect an unchanged
        // default by string comparison.
        defaultExpiry = dateFormat.format(expiryCalendar.time).toString()
        binding.edtExpTime.setText(defaultExpiry)

        //Set selected Vpa
        loadSelectedVpa()

        //Set Input Filter for Amount Field
        binding.edtAmount.filters = arrayOf(AmountKeyListener())

        val vpaFilter = binding.edtCollectFrom
        binding.edtCollectFrom.filters = arrayOf(VpaInputFilter(vpaFilter))
        binding.edtCollectFrom.hint = getString(StringIds.collect_from_upi_id_number)

    }

    /**
     * Every view registered here routes to onClick, which dispatches on the view id.
     */
    fun setClickListeners() {

        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.edtDepositTo.setOnClickListener(this)
        binding.edtFromAccount.setOnClickListener(this)
        binding.lnrDetails.setOnClickListener(this)
        binding.edtSearch.setOnClickListener(this)
        binding.txtValidateUpi.setOnClickListener(this)
        binding.edtExpTime.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    private fun disableInputSelection() {
        binding.edtCollectFrom.disableTextSelection()
        binding.edtAmount.disableTextSelection()
        binding.edtExpTime.disableTextSelection()
        binding.edtRemarks.disableTextSelection()
    }

    fun addTextWatchers() {
        binding.edtCollectFrom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Once the typed text no longer equals payeeAddress the shown name is cleared; the
                // stored values stay and still decide in proceedAfterValidation whether a lookup
                // runs.
                if (payeeAddress != binding.edtCollectFrom.text.toString().trim()) {
                    binding.txtValidatedName.setText("")
                }
            }
        })
    }

    private fun showDatePicker() {
        val year = expiryCalendar.get(Calendar.YEAR)
        val month = expiryCalendar.get(Calendar.MONTH)
        val day = expiryCalendar.get(Calendar.DAY_OF_MONTH)
        val hour = expiryCalendar.get(Calendar.HOUR_OF_DAY)
        val minute = expiryCalendar.get(Calendar.MINUTE)

        val datePickerDialog = DatePickerDialog(
            requireContext(), { _, selectedYear, selectedMonth, selectedDay ->
                onDatePicked(selectedYear, selectedMonth, selectedDay)
            }, year, month, day
        )

        // The allowed range runs from now to 45 days ahead: this calendar first supplies the
        // minimum and is then advanced to supply the maximum.
        val maxDateCalendar = Calendar.getInstance()
        datePickerDialog.datePicker.minDate = maxDateCalendar.timeInMillis
        maxDateCalendar.add(Calendar.DAY_OF_MONTH, 45)
        datePickerDialog.datePicker.maxDate = maxDateCalendar.timeInMillis

        datePickerDialog.show()
    }

    /**
     * When shouldTrigger is true, setMaxTime receives the hour and minute that onDatePicked passes
     * in, which are the current clock time, so a time on the last allowed day stays inside the
     * 45-day window.
     */
    private fun showTimePicker(
        selectedYear: Int,
        selectedMonth: Int,
        selectedDay: Int,
        shouldTrigger: Boolean,
        targetHour: Int,
        targetMinute: Int
    ) {

        val timePickerDialog = RangeTimePickerDialog(
            requireContext(), { view, hourOfDay, minute ->
                //Setting values from currently selected date and time
                onTimePicked(
                    selectedYear,
                    selectedMonth,
                    selectedDay,
                    view,
                    hourOfDay,
                    minute
                )
            }, targetHour, targetMinute, false
        )
        // When shouldTrigger is false, the dialog opens with no upper time limit.
        when (shouldTrigger) {
            true -> timePickerDialog.setMaxTime(targetHour, targetMinute)
            false -> {}
        }

        timePickerDialog.show()
    }

    /**
     * getCurrentTime3 is split on colons and its first two parts are read as hour and minute, so
     * it must return text that starts with hour and minute. Example: a date 45 days ahead at the
     * current time is about 64800 minutes away, meets the threshold, and the time picker is
     * capped.
     */
    private fun onDatePicked(selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        val currTime = DateTimeHelper.getCurrentTime3().split(":")

        // The five-argument set leaves seconds and milliseconds at their current values; the month
        // is zero-based, as DatePickerDialog reports it.
        val selectedCal = Calendar.getInstance().apply {
            set(selectedYear, selectedMonth, selectedDay, currTime[0].toInt(), currTime[1].toInt())
        }

        // 64799 minutes is 45 days minus one minute
        showTimePicker(
            selectedYear,
            selectedMonth,
            selectedDay,
            DateTimeHelper.getMinutesUntil(selectedCal) >= 64799L,
            currTime[0].toInt(),
            currTime[1].toInt()
        )
    }

    /**
     * Accepts the choice only when it is at least five minutes ahead. Otherwise the field is
     * blanked, but expiryCalendar keeps its earlier value, which validateInputs and
     * submitCollectRequest go on using.
     */
    private fun onTimePicked(
        selectedYear: Int,
        selectedMonth: Int,
        selectedDay: Int,
        view: TimePicker,
        hourOfDay: Int,
        minute: Int,

        ) {

        val selectedCal = Calendar.getInstance().apply {
            set(selectedYear, selectedMonth, selectedDay, hourOfDay, minute)
        }
        val diff = DateTimeHelper.getMinutesUntil(selectedCal)
        if (diff < 5) {
            context?.showToast(getString(StringIds.expiry_date_validation))

            binding.edtExpTime.setText("")
        } else {
            expiryCalendar = selectedCal
            binding.edtExpTime.setText(dateFormat.format(expiryCalendar.time))
        }

        Log.e("min>>", DateTimeHelper.getMinutesUntil(expiryCalendar).toString())
    }

    /**
     * Packs the outcome into a string map that the status destination receives under
     * extra_payment_details. A code in responseCodes gives the pending text and an empty failure
     * message; any other code gives pending when it is in knownCodes or requestCodes and the
     * failure text otherwise, with the server message as detail.
     */
    private fun navigateToPaymentStatus(
        response: UniversalSDKResponse,
        paidTo: String,
        paidUsing: String,
        amount: String
    ) {
        val paymentDetails = HashMap<String, String>()

        if (response.response in PaymentConfig.responseCodes) {
            paymentDetails["extra_status"] = getString(StringIds.pending)
        } else {
            paymentDetails["extra_status"] =
                if (response.response in PaymentConfig.knownCodes || response.response in PaymentConfig.requestCodes)
                    getString(StringIds.pending)
                else
                    getString(StringIds.failure)
        }


        val details = if (response.response in PaymentConfig.responseCodes) "" else "${response.message}"

        val bundle = Bundle()
        paymentDetails["extra_paid_to"] = paidTo
        paymentDetails["extra_seq_no"] = response.seqNo.toString()
        paymentDetails["extra_paid_using"] = paidUsing
        paymentDetails["extra_amount"] = amount
        paymentDetails["extra_rrn"] = response.bankRRN.toString()
        paymentDetails["extra_fail_msg"] = details
        paymentDetails["extra_is_from_collect_money"] = "true"
        paymentDetails["extra_txn_type"] = "COLLECT_PAY"

        bundle.putSerializable("extra_payment_details", paymentDetails)

        paymentDetails["extra_transaction_note"] = if (binding.edtRemarks.text.toString()
                .isEmpty()
        ) getString(StringIds.upi) else {
            binding.edtRemarks.text.toString()
        }
        findNavController().navigate(
            R.id.action_collect_money_to_payment_completed,
            bundle
        )

    }

    /**
     * Receives the beneficiary chosen in the payment-mode sheet. Its address becomes payeeAddress
     * and the typed text, so proceedAfterValidation treats it as resolved, while toUPINumber and
     * the UPI-number row are cleared. When a name is present, the entry field is disabled and
     * dimmed to 0.4 alpha, so the counterparty cannot be edited afterwards.
     */
    override fun onBeneficiarySelected(listHistory: Beneficiary) {

        payeeAddress = listHistory.beneVpa
        payerName = listHistory.beneName
        toUPINumber = ""
        binding.llUpiNumber.gone()
        binding.edtToUpiNumber.setText("")

        if (payeeAddress.isNotEmpty()) {
            binding.edtCollectFrom.setText(payeeAddress)
        }

        if (payerName.isNotEmpty()) {
            binding.txtValidateUpi.gone()
            binding.txtValidatedName.visible()
            binding.txtValidatedName.text = getString(
                StringIds.name_,
                payerName
            )

            binding.edtCollectFrom.isEnabled = false
            binding.edtCollectFrom.alpha = 0.4f
        }

        Log.e("updateBenfDetails", listHistory.toString())

    }


    //Input Handling Functions
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgTopBack -> navigateBack()
            R.id.edtDepositTo -> {
                //Setting accounts(available linked VPAs)
                val selectedVpa = LaunchUiSDKActivity.vpaList
                // Choosing an address reloads its accounts; selectedAccount changes only when
                // getSelectedAccount returns one.
                context?.showStringOptionsSheet(
                    list = selectedVpa,
                    title = getString(StringIds.select_vpa_address)
                ) { it ->
                    debitFrom = it
                    binding.edtDepositTo.setText(debitFrom)
                    accountList =
                        (activity as LaunchUiSDKActivity).getSortedAccounts(debitFrom)
                    accountList.getSelectedAccount()?.let { account ->
                        selectedAccount = account
                        binding.edtFromAccount.setMaskedAccountText(selectedAccount?.account)
                    }

                }
            }

            R.id.edtFromAccount -> {
                //Setting accounts(linked accounts to selected VPA)
                if (debitFrom.isEmpty()) {
                    context?.showToast(getString(StringIds.please_select_deposit_to_vpa))

                } else {
                    context?.showAccountOptionsSheetDefault(
                        accountList,
                        getString(StringIds.select_account),
                        0.0,
                        false
                    ) {
                        // An account whose type is exactly "UOD", compared case-sensitively, is
                        // refused with the overdraft message and selectedAccount stays as it was.
                        if (it.accountType.equals(
                                "UOD",
                                ignoreCase = false
                            ))
                        {
                            requireContext().showMessageDialogDefault(
                                getString(StringIds.overdraft_account_selected)
                            )
                        }
                        else {
                            selectedAccount = it
                            binding.edtFromAccount.setMaskedAccountText(selectedAccount?.account)
                        }
                    }
                }
            }

            // Both the details row and the search field open the same payment-mode sheet, flagged
            // with extra_is_collect and given this fragment as its listener.
            R.id.lnrDetails, R.id.edtSearch -> {
                val bottomSheetFragment = PaymentModeDialogFragment(this)
                val bundle = Bundle()
                bundle.putBoolean("extra_is_collect", true)
                bottomSheetFragment.setArguments(bundle)
                activity?.supportFragmentManager?.let { bottomSheetFragment.show(it, "fullScreenDialog") }

            }

            // Validation only: validateFlow false makes a resolved lookup end in a success toast,
            // not a submit. disableClick is applied to the link before the lookup starts.
            R.id.txtValidateUpi -> {
                if (!validateCollectFrom())
                    return
                binding.txtValidateUpi.disableClick()
                validateFlow = false
                proceedAfterValidation()
            }

            R.id.edtExpTime -> {
                showDatePicker()
            }

            // Full checks first, then the same lookup path with validateFlow true, so the collect
            // request goes out only after the counterparty resolves, either from stored values or
            // from a fresh VALIDATE_VPA reply.
            R.id.btnSubmit -> {
                if (!validateInputs()) return
                binding.btnSubmit.disableClick()
                validateFlow = true
                proceedAfterValidation()
            }
        }
    }

    /**
     * Overridden with an empty body, so nothing is added to a context menu here.
     */
    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // Do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before initViews, since every setup helper reads its views through binding.
        _binding = PayRequestBinding.bind(view)
        initViews()
    }

    // Submit the collect request for the entered virtual address or UPI number
    private fun submitCollectRequest() {
        val req = CollectFromVpaReq()
        // An account must have been selected before submit, or the !! throws. validateInputs
        // checks it.
        req.accountNumber = selectedAccount!!.account
        req.accRefNumber = selectedAccount!!.accRefNumber
        req.accountProvider = selectedAccount?.account_provider_id

        // If the formatted expiry still equals defaultExpiry, the fixed value 30 is sent;
        // otherwise the minutes left until expiryCalendar are sent. Example: a time picked 90
        // minutes ahead sends about 90, while a kept default sends 30 even after several minutes
        // on the screen.
        val expireAfter = DateTimeHelper.getMinutesUntil(expiryCalendar).toString()
        val date = dateFormat.format(expiryCalendar.time).toString()
        req.expireAfter = if (defaultExpiry == date) "30" else expireAfter

        req.amount = binding.edtAmount.text.toString().trim()
        req.ifsc = selectedAccount!!.ifsc
        // Trimming with this predicate strips every character up to and including the space,
        // control characters among them; an empty note falls back to the upi string.
        req.note = binding.edtRemarks.text.toString().trim { it <= ' ' }.ifEmpty { getString(StringIds.upi) }
        req.accountType = selectedAccount!!.accountType
        req.seqNo = getSeqNumber()
        // The linked address receives the money, so it is sent as payeeVa, and the counterparty is
        // sent as payerVa.
        req.payeeVa = debitFrom
        req.payerName = payerName
        // For an address entry payerVa is the typed text; for a digits entry the number goes in
        // upiNumber and payerVa is payeeAddress, set by the same lookup whose toUPINumber the
        // reuse check matched against the typed number.
        req.payerVa = if (!requireContext().containsOnlyDigits(binding.edtCollectFrom.text.toString().trim())) binding.edtCollectFrom.text.toString()
                .trim() else {
                req.upiNumber = binding.edtCollectFrom.text.toString().trim()
                payeeAddress
            }

        (activity as LaunchUiSDKActivity).requestLocation(object :
            LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager!!.collectFromVPA(
                    req,
                    this@CollectMoneyFragment
                )
            }
        })
    }
}
