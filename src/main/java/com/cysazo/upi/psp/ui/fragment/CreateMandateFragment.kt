/*
 * Drives a single form that creates, updates, reactivates, revokes, pauses or executes a UPI
 * mandate, chosen by the action string. initViews first sets create defaults. QR parameters and a
 * mandate passed as JSON can then overwrite fields and lock them, and setButtonData2 relabels the
 * screen for the action. Submitting is a chain: the To VPA is validated, onFinish stores the reply
 * and calls submitRequest again, a confirm sheet shows a summary, and confirming builds a collect
 * request for EXECUTE or a manage request for any other action. Every server reply arrives in
 * onFinish, which routes it by reqCode and leaves through finishWithResult. Form values live in
 * fragment fields shared by all these steps, so the request builders read whatever the last
 * prefill or picker wrote.
 */
package com.cysazo.upi.psp.ui.fragment

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.cysazo.api.model.mandate.request.InitiateMandatecollectReq
import com.cysazo.api.model.mandate.request.ManageMandateReq
import com.cysazo.api.model.mandate.response.InitiateCollectMandateMobileAppData
import com.cysazo.api.model.mandate.response.ManageMandatesMobileAppData
import com.cysazo.api.model.payment.request.ValidateVirtualAddressReq
import com.cysazo.api.model.payment.response.ValidateVPAMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.models.MandateDetails
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.StyleIds
import com.cysazo.upi.psp.ExceptionLogger
import com.valdenix.psp.databinding.ConfirmMandateBinding
import com.valdenix.psp.databinding.MandateFormBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.AmountKeyListener
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.DecimalSuffixChecker
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PspLogger
import com.cysazo.upi.psp.utils.VpaInputFilter
import com.cysazo.upi.psp.utils.getSelectedAccount
import com.cysazo.upi.psp.utils.getSelectedAccountForMandate
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.visible
import com.cysazo.upi.psp.utils.validateKey
import com.cysazo.upi.psp.utils.validateAmount
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.disableClick
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.getAmountRuleList
import com.cysazo.upi.psp.utils.getDebitDates
import com.cysazo.upi.psp.utils.getAllFrequencies
import com.cysazo.upi.psp.utils.mapDaywithNumbers
import com.cysazo.upi.psp.utils.parseToMandateDetail
import com.cysazo.upi.psp.utils.calculateDaysBetweenDates
import com.cysazo.upi.psp.utils.showMessageDialogDefault
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showAccountOptionsSheet
import java.util.Calendar
import java.util.HashMap


/**
 * Fragment that is the click listener for every form view and the FinishCallback that receives
 * replies to requests started through LaunchUiSDKActivity.requestLocation. It casts its activity
 * to LaunchUiSDKActivity throughout, so it only works inside that activity.
 */
class CreateMandateFragment : CreateMandateFragmentBase(LayoutIds.fragment_create_mandate), View.OnClickListener,FinishCallback {


    /**
     * Backing field for the view binding, assigned in onViewCreated; reading binding before that
     * throws a NullPointerException through the !! in the getter.
     */
    private var _binding: MandateFormBinding? = null
    private val binding get() = _binding!!
    private val viewModel: MessageViewModel by activityViewModels()

    /**
     * Account the request uses. It is the debit account in manage requests and the receiving
     * account in EXECUTE. It is set by the default pick, by the account sheet or by a mandate
     * match, and stays null if none of these finds an account.
     */
    private var selectedAccount: Accounts? = null

    /**
     * Tells submitRequest which button started the VPA check. False comes from the Validate link,
     * so the second pass stops after a success toast. True comes from Submit, so the second pass
     * goes on to the confirm sheet.
     */
    private var vpaVerified = false

    /**
     * The user's own VPA shown in the From field; each change reloads accountList from the
     * activity.
     */
    private var payerVa = ""
    /**
     * To VPA that last passed validation. submitRequest compares the To field with it, so editing
     * the field after a successful check makes the next submit validate again. It starts empty,
     * and both buttons refuse an empty To field, so the first press always validates.
     */
    private var validatedVa = ""
    /**
     * maskedName, merchantCode and payeeType are filled from the validate-VPA reply and copied
     * into both request types; a payeeType of PERSON blocks creating a mandate that is not
     * ONETIME.
     */
    private var maskedName = ""
    private var payeeType = ""
    private var merchantCode = ""
    /**
     * transactionId and transactionRef come from the QR keys tid and tr. A nonempty transactionId
     * replaces the generated sequence number in manage requests.
     */
    private var transactionId = ""
    private var transactionRef = ""

    /**
     * Reassigned whenever the From VPA changes, by the default pick, the picker, execute prefill
     * or mandate prefill.
     */
    var accountList = arrayListOf<Accounts>()
    /**
     * QR parameters from the arguments, empty when the screen was not opened from a QR. Besides
     * the form keys read in applyQrParams, is_execute and txnType here choose the action and
     * decide which success toast onFinish shows.
     */
    var qrParams = hashMapOf<String, String>()

    /**
     * Chosen validity dates. Only year, month and day are ever set on them, so their time of day
     * stays at the moment the fragment was created.
     */
    private val startCalendar = Calendar.getInstance()
    private val endCalendar = Calendar.getInstance()

    /**
     * Raw strings from the pickers, the QR or the mandate; the request builders copy them without
     * checking them.
     */
    var frequency = ""
    var debitRule = ""
    var amountRule = ""
    /**
     * ddMMyyyy copies of the dates written by updateStartDate and updateEndDateView; these, not
     * the dd/MM/yyyy field text, go into manage requests.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Derived from the start date in updateStartDate and read only by getDebitDay.
     */
    private var dayOfMonth = 0
    private var dayOfWeekNumber = 0

    //MANDATE EXECUTE RELATED  REQ FIELD
    private var executeMode = false

    /**
     * Bank RRN from the last successful reply; finishWithResult passes it to the detail screen.
     */
    private var bankRrn : String = ""

    /**
     * Current action. It selects the labels in setButtonData2, the request builder in
     * submitRequest, some date rules and the success toast in onFinish. Starts as CREATE and is
     * replaced by execute or update QRs or by the action argument that comes with a mandate.
     */
    private var action = "CREATE"

    /**
     * Mandate parsed from the arguments. When it is set, its umn, initiation mode and purpose code
     * override the defaults in requests, and onFinish reports the reply as an update rather than a
     * creation.
     */
    private var mandateDetails: MandateDetails? = null
    /**
     * True when the user is the payee of the mandate. populateFromMandate then swaps the VPAs,
     * REVOKE is shown as reject, and buildManageRequest assigns payer and payee the other way
     * round.
     */
    private var isPayeeMandate = false

    /**
     * Ceiling for an EXECUTE amount under the MAX rule, taken from the prefilled amount in
     * setButtonData2; -1.0 until then.
     */
    private var maxAmount: Double = -1.0

    /**
     * ddMMyyyy dates set only by populateFromMandate; selectDate uses endDateText to cap picks
     * while pausing.
     */
    private var startDateText = ""
    private var endDateText = ""


    /**
     * Switches to EXECUTE for a QR whose is_execute entry is "true". Here the user receives the
     * money: the QR payeeVa goes into the From field and loads its accounts, and
     * buildCollectRequest later sends that account's VA as payee and the To field as payer. It
     * runs after applyQrParams, so the QR amount and amount rule are already in place when
     * setButtonData2 reads them.
     */
    private fun prefillForExecute() {
        executeMode = true
        action = "EXECUTE"
        isPayeeMandate = true

        if (validateKey("payeeVa", qrParams)) {
            payerVa = qrParams["payeeVa"].toString()
            binding.edtFromVpa.setText(payerVa)


            accountList = (activity as LaunchUiSDKActivity).getSortedAccounts(payerVa)

            // getSelectedAccount picks the default from the sorted list; if it returns null,
            // selectedAccount and the field keep what selectDefaultVpa set.
            accountList.getSelectedAccount()?.let {
                selectedAccount = it
                binding.edtSelectAccount.setMaskedAccountText(selectedAccount?.account)
            }

            // Locks the From VPA and account. The 0.5 alpha is the locked look used for every
            // prefilled field in this class.
            binding.edtFromVpa.isEnabled = false
            binding.edtSelectAccount.isEnabled = false
            binding.edtFromVpa.alpha = 0.5f
            binding.edtSelectAccount.alpha = 0.5f
        }


        setButtonData2()
    }

    /**
     * Relabels the toolbar title and submit button and unlocks or hides views for the current
     * action. CREATE and any string not listed match no branch and keep the create labels set in
     * initViews.
     */
    private fun setButtonData2() {
        when (action) {
            "UPDATE" -> {
                binding.chkShareToPayee.gone()
                binding.btnSubmit.text = getString(StringIds.update)
                binding.toolbarBinding.txtTopTitleLeft.text = getString(StringIds.update_mandate)
                // UPDATE reopens both date fields even after a mandate or QR locked them, so new
                // validity dates can be chosen; validateDate also drops the 90-day limit for it.
                binding.edtEndDate.isEnabled = true
                binding.edtStartDate.isEnabled = true
                binding.edtEndDate.alpha = 1f
                binding.edtStartDate.alpha = 1f
            }

            "REACTIVATE" -> {
                // The literal contains "EQT", so this test holds every time and REACTIVATE, REVOKE
                // and SUSPEND all show the share checkbox.
                if ("EQT_PRODLibrary".contains("EQT"))  binding.chkShareToPayee.visible()
                else binding.chkShareToPayee.gone()
                binding.btnSubmit.text = getString(StringIds.reactivate)
                binding.toolbarBinding.txtTopTitleLeft.text = getString(StringIds.reactivate_mandate)
            }

            "REVOKE" -> {
                if ("EQT_PRODLibrary".contains("EQT"))  binding.chkShareToPayee.visible()
                else binding.chkShareToPayee.gone()
                // For a payee mandate, revoking is presented as rejecting; onFinish reads the same
                // flag to choose the rejected or revoked toast.
                if (isPayeeMandate) {
                    binding.btnSubmit.text = getString(StringIds.reject)
                    binding.toolbarBinding.txtTopTitleLeft.text = getString(StringIds.reject_mandate)
                } else {
                    binding.btnSubmit.text = getString(StringIds.revoke)
                    binding.toolbarBinding.txtTopTitleLeft.text = getString(StringIds.revoke_mandate)
                }
            }

            "SUSPEND" -> {
                // SUSPEND reopens both dates for the pause period; selectDate caps the picker at
                // the mandate's end date for this action.
                binding.edtStartDate.isEnabled = true
                binding.edtStartDate.alpha = 1f
                binding.edtEndDate.isEnabled = true
                binding.edtEndDate.alpha = 1f
                if ("EQT_PRODLibrary".contains("EQT"))  binding.chkShareToPayee.visible()
                else binding.chkShareToPayee.gone()
                binding.btnSubmit.text = getString(StringIds.pause)
                binding.toolbarBinding.txtTopTitleLeft.text = getString(StringIds.pause_mandate)
            }

            "EXECUTE" -> {
                binding.chkShareToPayee.gone()
                binding.btnSubmit.text = getString(StringIds.execute)
                binding.toolbarBinding.txtTopTitleLeft.text = getString(StringIds.execute_mandate)

                if (amountRule == "MAX") {
                    try {
                        maxAmount = binding.edtAmount.text.toString().toDouble()
                        binding.edtAmount.isEnabled = true
                        binding.edtAmount.alpha = 1f
                    }catch (e: Exception){
                        ExceptionLogger.logException("CreateMandateFragment::  setButtonData(): exception:", e)
                    }
                }
            }
        }

    }


    /**
     * Uses the first VPA in the activity's shared list and loads its accounts. With an empty list
     * the From field stays empty, and validateForm refuses to submit until one is picked.
     */
    private fun selectDefaultVpa() {
        if (LaunchUiSDKActivity.vpaList.size > 0) {
            payerVa = LaunchUiSDKActivity.vpaList[0]
            binding.edtFromVpa.setText(payerVa)

            accountList = (activity as LaunchUiSDKActivity).getSortedAccounts(payerVa)
            accountList.getSelectedAccount()?.let {
                selectedAccount = it
                binding.edtSelectAccount.setMaskedAccountText(selectedAccount?.account)
            }
        }
    }

    /**
     * Copies a passed mandate into every field, locks the fields and relabels the screen through
     * setButtonData2. initViews calls it after applyQrParams, so mandate values replace any QR
     * values.
     */
    private fun populateFromMandate() {
        // Share to payee
        if (mandateDetails?.shareToPayee.toString() == "Y") binding.chkShareToPayee.setChecked(true)

        // The swap changes mandateDetails itself, so from here on payerVA is the user's VPA on
        // either side. Only the VAs are swapped; payerAccount and payerIFSC keep their values.
        if (isPayeeMandate) {
            // Swap from and to VPA for payee mandates
            val payerVa = mandateDetails?.payeeVA
            val payeeVa = mandateDetails?.payerVA
            mandateDetails?.payerVA = payerVa
            mandateDetails?.payeeVA = payeeVa
        }

        // From VPA
        payerVa = mandateDetails?.payerVA.toString()
        binding.edtFromVpa.setText(payerVa)

        accountList = (activity as LaunchUiSDKActivity).getSortedAccounts(payerVa)

        // The !! needs payerVA to be non-null, or initViews ends with a NullPointerException. When
        // no account matches, selectedAccount keeps the one chosen by selectDefaultVpa.
        val matched = getSelectedAccountForMandate(
            mandateDetails?.payerVA!!,
            mandateDetails?.payerAccount.toString(),
            accountList
        )

        if (matched != null) {
            selectedAccount = matched
            binding.edtSelectAccount.setMaskedAccountText(selectedAccount?.account)
        }

        binding.edtFromVpa.isEnabled = false
        binding.edtSelectAccount.isEnabled = false
        binding.edtFromVpa.alpha = 0.5f
        binding.edtSelectAccount.alpha = 0.5f

        // To VPA
        binding.edtToVpa.setText(mandateDetails?.payeeVA )
        binding.edtToVpa.isEnabled = false
        binding.edtToVpa.alpha = 0.5f

        // Mandate Name
        binding.edtMandateName.setText(mandateDetails?.mandateName )
        binding.edtMandateName.isEnabled = false
        binding.edtMandateName.alpha = 0.5f

        // Amount
        binding.edtAmount.setText(mandateDetails?.amount )
        binding.edtAmount.isEnabled = false
        binding.edtAmount.alpha = 0.5f

        //Dates
        val startCal = (mandateDetails?.validityStart)?.let {
            // Mandate dates are parsed as yyyy-MM-dd, while QR dates in applyQrParams use
            // ddMMyyyy. A missing or unparseable value leaves the calendar, the field and its
            // enabled state unchanged.
            DateTimeHelper.toCalendar2(
                it,
                "yyyy-MM-dd"
            )
        }
        if (startCal != null) {
            startCalendar.set(Calendar.YEAR, startCal.get(Calendar.YEAR))
            startCalendar.set(Calendar.MONTH, startCal.get(Calendar.MONTH))
            startCalendar.set(Calendar.DAY_OF_MONTH, startCal.get(Calendar.DAY_OF_MONTH))
            updateStartDate(startCal.get(Calendar.DAY_OF_MONTH))
            // Kept apart from startDate; endDateText, set the same way below, is what selectDate
            // reads for the pause limit.
            startDateText = DateTimeHelper.formatCalendar(startCalendar, "ddMMyyyy")

            binding.edtStartDate.isEnabled = false
            binding.edtStartDate.alpha = 0.5f
        }

        val endCal = mandateDetails?.validityEnd?.let { DateTimeHelper.toCalendar2(it, "yyyy-MM-dd") }
        if (endCal != null) {
            endCalendar.set(Calendar.YEAR, endCal.get(Calendar.YEAR))
            endCalendar.set(Calendar.MONTH, endCal.get(Calendar.MONTH))
            endCalendar.set(Calendar.DAY_OF_MONTH, endCal.get(Calendar.DAY_OF_MONTH))
            updateEndDateView()
            endDateText = DateTimeHelper.formatCalendar(endCalendar, "ddMMyyyy")

            binding.edtEndDate.isEnabled = false
            binding.edtEndDate.alpha = 0.5f
        }

        // Frequency
        binding.edtSelectFrequency.setText(mandateDetails?.frequency )
        binding.edtSelectFrequency.isEnabled = false
        binding.edtSelectFrequency.alpha = 0.5f
        frequency = mandateDetails?.frequency.toString()

        // Debit rule
        updateDebitDateVisibility()
        if (frequency == "ONETIME") {
            if (!mandateDetails?.nickName.isNullOrEmpty()) {
                binding.edtMandateNickName.setText(mandateDetails?.nickName )
                binding.edtMandateNickName.isEnabled = false
                binding.edtMandateNickName.alpha = 0.5f
            }
        } else {
            val rule = mandateDetails?.debitRule ?: "ON"
            binding.edtSelectDebitDate.setText(rule)
            binding.edtSelectDebitDate.isEnabled = false
            binding.edtSelectDebitDate.alpha = 0.5f
            debitRule = rule
        }

        // Amount Rule
        binding.edtSelectAmountRule.setText(mandateDetails?.amountRule )
        binding.edtSelectAmountRule.isEnabled = false
        binding.edtSelectAmountRule.alpha = 0.5f
        amountRule = mandateDetails?.amountRule.toString()

        // Remarks
        binding.edtRemarks.setText(mandateDetails?.note )
        binding.edtRemarks.isEnabled = false
        binding.edtRemarks.alpha = 0.5f

        // Button text by action
        setButtonData2()
    }

    /**
     * Shows a summary from the current fields. Confirm calls submitRequest(true): the To field
     * still equals validatedVa and vpaVerified is true, so it goes straight to sending. Cancel
     * only dismisses, and nothing is sent.
     */
    private fun showConfirmSheet() {
        val sheetBinding = ConfirmMandateBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val bottomSheetDialog = BottomSheetDialog(requireContext(), StyleIds.CustomBottomSheetDialogTheme)
        bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The top description appears only for CREATE and UPDATE.
        if (action == "CREATE" || action == "UPDATE") {
            sheetBinding.topDescriptionLayout.visible()
        } else {
            sheetBinding.topDescriptionLayout.gone()
        }

        sheetBinding.toUpi.text = (binding.edtToVpa.text.toString().trim())
        sheetBinding.toName.text = (maskedName)
        sheetBinding.amountValue.text = (getString(StringIds.Rs_amount, binding.edtAmount.getTrimmedText()))
        sheetBinding.frequencyValue.text = (binding.edtSelectFrequency.text.toString().trim())
        // The validity text comes from the calendars as "dd MMM yyyy to dd MMM yyyy", not from the
        // date fields.
        sheetBinding.validityValue.setText(
            DateTimeHelper.formatCalendar(startCalendar, "dd MMM yyyy") +
                    " to " +
                    DateTimeHelper.formatCalendar(endCalendar, "dd MMM yyyy")
        )
        sheetBinding.remarksValue.text = (binding.edtRemarks.text.toString().trim())

        sheetBinding.confirmCard.setOnClickListener {
            submitRequest(true /* save = true */)
            bottomSheetDialog.dismiss()
        }
        sheetBinding.cancelCard.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(sheetBinding.root)
        bottomSheetDialog.show()
    }

    /**
     * Checks the fields in a fixed order and returns at the first failure, with its toast. The
     * order matters because later checks rely on earlier ones; for example, the amount is known to
     * be non-empty before it is parsed.
     */
    private fun validateForm(): Boolean {
        if (binding.edtFromVpa.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_select_from_vpa))
            return false
        } else if (binding.edtSelectAccount.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_select_account))
            return false
        } else if (binding.edtToVpa.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_enter_to_vpa))
            return false
        } else if (binding.edtMandateName.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_enter_mandate_name))
            return false
        } else if (binding.edtMandateName.text.toString().trim().length < 3) {
            context?.showToast(getString(StringIds.please_enter_min_length_mandate_name))
            return false
        } else if (binding.edtAmount.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_enter_amount))
            return false
        } else if ((binding.edtAmount.text.toString().trim().toDoubleOrNull() ?: 0.0) <= 0) {
            context?.showToast(getString(StringIds.please_enter_valid_amount))
            return false
        } else if (!binding.edtAmount.text.toString().trim().validateAmount()) {
            context?.showToast(getString(StringIds.please_enter_amount_in_range))
            return false
        } else if (action == "EXECUTE" && amountRule == "MAX" && !binding.edtAmount.getTrimmedText().validateAmount(maxAmount)) {
            context?.showToast(getString(StringIds.please_enter_amount_in_max_range,"$maxAmount"))
            return false
        } else if (binding.edtStartDate.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_select_start_date))
            return false
        } else if (binding.edtEndDate.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_select_end_date))
            return false
        } else if (binding.edtSelectFrequency.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_select_frequency))
            return false
        } else if (frequency != "ONETIME" && binding.edtSelectDebitDate.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_select_debit_date))
            return false
        } else if (binding.edtSelectAmountRule.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_select_amount_rule))
            return false
        } else if (binding.edtRemarks.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_enter_remarks))
            return false
        } else if (!DecimalSuffixChecker.isPlainOrNumericSuffix(binding.edtAmount.text.toString().trim())) {
            context?.showToast(getString(StringIds.please_enter_valid_amount))
            return false
        }
        return true
    }

    /**
     * Returns an error message, or "" when the candidate date is acceptable; month is zero-based,
     * as DatePickerDialog delivers it. While both fields are empty nothing is compared, and a date
     * is also accepted while the other field is empty. Example: with a start chosen, an end 100
     * days later is refused for CREATE but accepted for UPDATE or SUSPEND, and an end on or before
     * the start is always refused.
     */
    fun validateDate(isStartDate: Boolean, year: Int, month: Int, day: Int): String {
        if (binding.edtStartDate.getTrimmedLength() > 0 || binding.edtEndDate.getTrimmedLength() > 0) {
            // set(year, month, day) keeps the current time of day, and after() compares whole
            // instants, time included, against calendars whose time dates from fragment creation.
            val selectedCalendar = Calendar.getInstance().apply {
                set(year, month, day)
            }
            if (isStartDate) {
                if (binding.edtEndDate.getTrimmedLength() == 0) return ""
                if (!endCalendar.after(selectedCalendar)) return getString(
                    StringIds.please_select_end_date_after_start_date
                )
                // Only a gap above 90 days is refused; a gap of exactly 90 days passes.
                if (DateTimeHelper.daysBetween(
                        selectedCalendar,
                        endCalendar
                    ) > 90 && action != "UPDATE" && action != "SUSPEND"
                ) {
                    return getString(StringIds.please_start_date_and_end_date_difference_validation)
                }
            } else {
                if (binding.edtStartDate.getTrimmedLength() == 0) return ""
                if (!selectedCalendar.after(startCalendar)) return getString(
                    StringIds.please_select_end_date_after_start_date
                )
                if (DateTimeHelper.daysBetween(
                        startCalendar,
                        selectedCalendar
                    ) > 90 && action != "UPDATE" && action != "SUSPEND"
                ) {
                    return getString(StringIds.please_start_date_and_end_date_difference_validation)
                }
            }
        }
        return ""
    }

    /**
     * Runs up to three times per submission. With Submit, vpaVerified is true and the To field
     * differs from validatedVa, so validation starts and the method returns. On success onFinish
     * stores validatedVa and calls submitRequest(false); the field now matches and vpaVerified is
     * true, so the confirm sheet opens. Confirm calls it with save = true, which sends. From the
     * Validate link vpaVerified is false, so the second pass ends at the success toast.
     */
    fun submitRequest(save: Boolean) {
        if (binding.edtToVpa.getTrimmedText() == validatedVa) {
            if (!vpaVerified) {
                context?.showToast(getString(StringIds.upi_id_verification_successful))
                (activity as LaunchUiSDKActivity).dismissLoading()
                return
            }
        } else {
            (activity as LaunchUiSDKActivity).showLoading()
            // Each validation gets a fresh sequence number and the trimmed To VPA. The callback is
            // given this fragment, and onFinish handles the VALIDATE_VPA reply.
            val req = ValidateVirtualAddressReq().apply {
                seqNo = getSeqNumber()
                virtualAddress = binding.edtToVpa.text.toString().trim()
            }

            (activity as LaunchUiSDKActivity).requestLocation(ValidateVpaCallback(req, this))

            return
        }

        // save = false is the pass after validation: it removes the loader and stops at the
        // confirm sheet.
        if (!save) {
            (activity as LaunchUiSDKActivity).dismissLoading()
            showConfirmSheet()
            return
        }

        // EXECUTE sends a collect request. The request is built before the date check, so it is
        // built even when execution is refused.
        if (action == "EXECUTE") {
            (activity as LaunchUiSDKActivity).showLoading()
            val req: InitiateMandatecollectReq = buildCollectRequest()
            // Year-first format so that string order matches date order
            val todayDate = DateTimeHelper.getTodayDate2("yyyyMMdd")
            val startDate = DateTimeHelper.formatCalendar(startCalendar, "yyyyMMdd")
            val endDate = DateTimeHelper.formatCalendar(endCalendar, "yyyyMMdd")

            // Execution is allowed only when today is within start and end. Both ends are
            // inclusive, because equal strings compare as 0. A day-first format would compare the
            // day before the month and get this wrong.
            if (todayDate.compareTo(endDate) > 0 || todayDate.compareTo(startDate) < 0) {
                (activity as LaunchUiSDKActivity).dismissLoading()
                requireContext().showMessageDialogDefault(getString(StringIds.you_cannot_execute_mandate))
                return
            }

            (activity as LaunchUiSDKActivity).requestLocation(InitiateMandateCallback(req, this))

        } else {
            // Every action other than EXECUTE goes through the manage request, sent with the
            // loader shown.
            val req = buildManageRequest()

            req.payerBankName = selectedAccount?.account_provider_name

            // A payee of type PERSON only allows ONETIME creation. This is checked after building
            // the request and before showing the loader, so nothing is left loading when it
            // refuses.
            if (action == "CREATE" && payeeType.equals("PERSON", ignoreCase = true)) {
                if (frequency != "ONETIME") {
                    requireContext().showMessageDialogDefault(getString(StringIds.you_cannot_create_si_mandate))
                    return
                }

            }

            (activity as LaunchUiSDKActivity).showLoading()
            (activity as LaunchUiSDKActivity).requestLocation(ManageMandateCallback(req,this))

            return
        }
    }

    //Listeners
    override fun onClick(view: View?) {
        // Dispatches clicks by view id. Views not listed here are ignored.
        when (view?.id) {
            // Back goes up without setting a fragment result, because finishWithResult gets false
            // and no mandate.
            ResourceIds.imgTopBack -> finishWithResult(false, null)
            ResourceIds.txtValidateUpi -> {
                if (binding.edtToVpa.getTrimmedLength() == 0) {
                    context?.showToast(getString(StringIds.please_enter_to_vpa))
                } else {
                    binding.txtValidateUpi.disableClick()
                    // Clearing vpaVerified makes submitRequest stop at the success toast after
                    // validation instead of opening the confirm sheet.
                    vpaVerified = false
                    submitRequest(false)
                }
            }
            ResourceIds.edtFromVpa -> {
                // Choosing a VPA reloads its accounts and auto-selects the default, replacing the
                // earlier account when a default exists.
                context?.showStringOptionsSheet(LaunchUiSDKActivity.vpaList, getString(StringIds.select_from_vpa)) {
                    payerVa = it
                    binding.edtFromVpa.setText(it)
                    accountList = (activity as LaunchUiSDKActivity).getSortedAccounts(payerVa)

                    accountList.getSelectedAccount()?.let { account ->
                        selectedAccount = account
                        binding.edtSelectAccount.setMaskedAccountText(selectedAccount?.account)
                    }

                }
            }
            ResourceIds.edtSelectAccount -> {
                if (binding.edtFromVpa.getTrimmedLength() == 0) {
                    context?.showToast(getString(StringIds.please_select_from_vpa))
                } else {
                    context?.showAccountOptionsSheet(
                        accountList,
                        getString(StringIds.select_account)
                    ) {
                        // Accounts of type UOD are refused with a dialog, and the earlier
                        // selection stays.
                        if(it.accountType == "UOD"){
                            requireContext().showMessageDialogDefault(getString(StringIds.overdraft_account_selected))
                        }else {
                            selectedAccount = it
                            binding.edtSelectAccount.setMaskedAccountText(selectedAccount?.account)
                        }
                    }
                }
            }
            ResourceIds.edtStartDate -> selectDate(true)
            ResourceIds.edtEndDate -> selectDate(false)
            ResourceIds.edtSelectFrequency -> {
                context?.showStringOptionsSheet(
                    getAllFrequencies(), getString(StringIds.select_frequency)
                ) {
                    binding.edtSelectFrequency.setText(it)
                    frequency = it
                    updateDebitDateVisibility()
                }
            }


            // The chosen debit-date string goes straight into debitRule, which buildManageRequest
            // sends for recurring frequencies.
            ResourceIds.edtSelectDebitDate -> {
                context?.showStringOptionsSheet(
                    getDebitDates(),
                    getString(StringIds.select_debit_date)
                ) {
                    binding.edtSelectDebitDate.setText(it)
                    debitRule = it
                }
            }


            ResourceIds.edtSelectAmountRule -> {

                // The amount-rule options depend on frequency through getAmountRuleList, so a
                // frequency has to be chosen first.
                if(binding.edtSelectFrequency.getTrimmedLength() == 0) {
                    context?.showToast(getString(StringIds.please_select_frequency))
                } else {

                    context?.showStringOptionsSheet(
                        getAmountRuleList(frequency),
                        getString(StringIds.select_amount_rule)
                    ) {
                        binding.edtSelectAmountRule.setText(it)
                        amountRule = it
                    }
                }

            }

            // Submit validates the form first, then sets vpaVerified so that a successful VPA
            // check leads on to the confirm sheet.
            ResourceIds.btnSubmit -> {
                if (!validateForm()) return
                binding.btnSubmit.disableClick()
                vpaVerified = true
                submitRequest(save = false)
            }
        }
    }

    /**
     * Opens a date picker on the stored date for that field. Days before today are blocked, and a
     * pick is stored only if validateDate returns "". A refused pick shows the message as a toast
     * and leaves the calendar and field unchanged.
     */
    private fun selectDate(isStartDate: Boolean) {
        val today = Calendar.getInstance()
        val datePicker = DatePickerDialog(
            requireActivity(),
            { _, year, month, day ->
                val error = validateDate(isStartDate, year, month, day)
                if (error.isEmpty()) {
                    if (isStartDate) {
                        startCalendar.set(Calendar.YEAR, year)
                        startCalendar.set(Calendar.MONTH, month)
                        startCalendar.set(Calendar.DAY_OF_MONTH, day)
                        updateStartDate(day)
                    } else {
                        endCalendar.set(Calendar.YEAR, year)
                        endCalendar.set(Calendar.MONTH, month)
                        endCalendar.set(Calendar.DAY_OF_MONTH, day)
                        updateEndDateView()
                    }
                } else {
                    context?.showToast(error)
                }
            },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        )

        // minDate is read from today before the SUSPEND branch below shifts today, so the lower
        // bound stays at the current moment.
        datePicker.datePicker.minDate = today.timeInMillis

        if (isStartDate) {
            datePicker.updateDate(
                startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH)
            )
        } else {
            datePicker.updateDate(
                endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH)
            )
        }
        // When pausing, dates after the mandate's end date can't be picked
        if(action == "SUSPEND") {
            // today is moved forward by the days from now to the mandate end, and that instant
            // becomes maxDate.
            val maxddValue = DateTimeHelper.formatCalendar(today, "ddMMyyyy")
            val noOfdays = calculateDaysBetweenDates(maxddValue, endDateText)
            today.add(Calendar.DAY_OF_MONTH, noOfdays)
            datePicker.datePicker.maxDate = today.timeInMillis
        }

        datePicker.show()
    }

    /**
     * Builds the collect request for EXECUTE. The user's selected account is the payee and the To
     * field is the payer, matching prefillForExecute.
     */
    private fun buildCollectRequest(): InitiateMandatecollectReq {
        val req = InitiateMandatecollectReq()
        req.accRefNo = selectedAccount?.accRefNumber
        req.accountNumber = selectedAccount?.account
        req.payeeVa = selectedAccount?.va

        req.payerVa = binding.edtToVpa.text.toString().trim()
        req.amount = binding.edtAmount.text.toString().trim()
        req.note = binding.edtRemarks.text.toString().trim()

        // The umn comes from the passed mandate first, then from the QR; with neither it is left
        // unset.
        when {
            mandateDetails != null -> {
                req.umn = mandateDetails?.umn
            }

            qrParams.containsKey("umn") -> {
                req.umn = qrParams["umn"]
            }
        }

        req.seqNo = getSeqNumber()

        // Purpose is "00" for ONETIME, DAILY and ASPRESENTED, compared ignoring case. Any other
        // frequency gets "14", a retry count of "0" and, when a mandate was passed, its txnId as
        // the mandate sequence number.
        if(frequency.equals("ONETIME", ignoreCase = true) || frequency.equals("DAILY", ignoreCase = true) || frequency.equals("ASPRESENTED", ignoreCase = true)){
            //ONETIME,DAILY,ADHOC payments
            req.purpose = "00"
        }else{
            //RECURRING payments
            req.purpose = "14"
            req.retryCount = "0"
            mandateDetails?.let { req.mandateSeqNumber = it.txnId }
        }

        // The mandate's initiation mode is used when it is nonempty, otherwise "11". A nonempty
        // mandate purposeCode then replaces the purpose chosen above.
        req.initiationMode = if((mandateDetails != null) && (mandateDetails?.initiationMode != null) && mandateDetails?.initiationMode?.isNotEmpty()!!) mandateDetails?.initiationMode else "11"
        if((mandateDetails != null) && (mandateDetails?.purposeCode != null) && mandateDetails?.purposeCode?.isNotEmpty()!!) req.purpose = mandateDetails?.purposeCode
        req.mcc = merchantCode
        // Share flag is "Y" or "N" from the checkbox.
        req.shareToPayee = if (binding.chkShareToPayee.isChecked()) "Y" else "N"
        req.payeeType = payeeType

        return req
    }

    /**
     * Builds the manage request used for CREATE, UPDATE, REACTIVATE, REVOKE and SUSPEND. It starts
     * from the selected account; some fields are then replaced for payee revokes, QR launches and
     * existing mandates.
     */
    private fun buildManageRequest(): ManageMandateReq {
        val req = ManageMandateReq()

        req.accRefNumber = selectedAccount?.accRefNumber
        req.accountNumber = selectedAccount?.account
        req.ifsc = selectedAccount?.ifsc
        // A QR tid replaces the generated sequence number.
        req.seqNo = if(transactionId.isNotEmpty()) transactionId else getSeqNumber()
        req.allowedCredentials = selectedAccount?.allowedCredentials
        req.action = action
        req.accountProvider = selectedAccount?.account_provider_id
        req.payerBankName = selectedAccount?.account_provider_name

        req.amount = binding.edtAmount.text.toString().trim()

        req.mandateNickName = "NA"

        req.amountRule = amountRule


        // Funds are blocked ("Y") for ONETIME, DAILY and ASPRESENTED, compared ignoring case, and
        // not otherwise; REVOKE always sends "N".
        if(frequency.equals("ONETIME", ignoreCase = true) || frequency.equals("DAILY", ignoreCase = true) || frequency.equals("ASPRESENTED", ignoreCase = true)){
            //ONETIME,DAILY,ADHOC payments
            req.blockFund = "Y"
            req.purpose = "00"
        }else{
            //RECURRING payments
            req.blockFund = "N"
            req.purpose = "14"
        }
        if (action == "REVOKE")
            req.blockFund = "N"

        if (frequency != "ONETIME")
            req.debitRule = debitRule

        if (frequency != "ONETIME" && frequency != "DAILY" && frequency != "ASPRESENTED")
            req.debitRule = debitRule

        // A debit day is sent only for recurring frequencies other than DAILY and ASPRESENTED,
        // computed by getDebitDay from the start date.
        if (frequency != "ONETIME" && frequency != "DAILY" && frequency != "ASPRESENTED")
            req.debitDay = getDebitDay()

        // These are the ddMMyyyy strings from updateStartDate and updateEndDateView, not the
        // dd/MM/yyyy text shown in the fields.
        req.endDate = endDate
        req.startDate = startDate
        req.frequency = frequency
        req.mandateName = binding.edtMandateName.text.toString().trim()
        req.mode = "PAY"
        req.note = binding.edtRemarks.text.toString()
        req.notifyFlag = "true"
        req.mcc = merchantCode

        req.merchantType = payeeType
        req.payeeType = payeeType

        // Rejecting a payee mandate sends preApproved "A" and takes the account reference, number
        // and IFSC from the mandate's payer side. Every other case sends "M".
        if ((action == "REVOKE") && isPayeeMandate) {
            req.preApproved = "A"
            if (mandateDetails != null) {
                req.accRefNumber = mandateDetails?.payerAccount
                req.accountNumber = mandateDetails?.payerAccount
                req.ifsc = mandateDetails?.payerIFSC
            }
        } else req.preApproved = "M"

        req.revokeable = "Y"

        if (binding.chkShareToPayee.isChecked()) {
            req.shareToPayee = "Y"
        } else {
            req.shareToPayee = "N"
        }

        if (mandateDetails != null) {
            req.umn = mandateDetails?.umn
        } else if (qrParams.containsKey("umn")) {
            req.umn = qrParams["umn"]
        }

        // When the user is the payee of an existing mandate, the selected account fills the payee
        // fields and the To field with maskedName fills the payer fields. Otherwise the user is
        // the payer.
        if ((mandateDetails != null) && isPayeeMandate) {
            req.payeeName = selectedAccount?.name
            req.payeeVa = selectedAccount?.va
            req.payerVa = binding.edtToVpa.text.toString().trim()
            req.payerName = maskedName
        } else {
            req.payerName = selectedAccount?.name
            req.payerVa = selectedAccount?.va
            req.payeeVa = binding.edtToVpa.text.toString().trim()
            req.payeeName = maskedName
        }


        // Initiation mode depends on the QR: scan_type "1" gives "04", any other scan_type gives
        // "13", and no scan_type gives "00". For any action except CREATE this is replaced below
        // by the mandate's own mode, or "00".
        if (qrParams.containsKey("scan_type")) {
            req.initiationMode = if (qrParams["scan_type"].equals("1")) "04" else "13"
        } else {
            req.initiationMode = "00"
        }

        // A refId is sent only when the screen came from a QR that carried tr.
        if (qrParams.size > 0 && transactionRef.isNotEmpty()) req.refId = transactionRef

        if (action != "CREATE") {
            req.initiationMode =
                if ((mandateDetails != null) && (mandateDetails?.initiationMode != null) && mandateDetails?.initiationMode?.isNotEmpty()!!)
                    mandateDetails?.initiationMode
                else "00"
            if ((mandateDetails != null) && (mandateDetails?.purposeCode != null) && mandateDetails?.purposeCode?.isNotEmpty()!!)
                req.purpose = mandateDetails?.purposeCode
        }

        return req
    }


    /**
     * Turns off text selection on these fields through the disableTextSelection helper.
     */
    private fun disableTextSelections() {
        binding.edtRemarks.disableTextSelection()
        binding.edtMandateName.disableTextSelection()
        binding.edtFromVpa.disableTextSelection()
        binding.edtAmount.disableTextSelection()
        binding.edtMandateNickName.disableTextSelection()
        binding.edtSelectAccount.disableTextSelection()
        binding.edtSelectAmountRule.disableTextSelection()
        binding.edtSelectFrequency.disableTextSelection()
    }

    private fun clearState() {}

    /**
     * Turns the start date into the debit day for the frequency. WEEKLY sends the weekday number.
     * FORTNIGHTLY folds the second half of the month, so start day 20 gives "5" and day 15 stays
     * "15". Frequencies not listed send the day of the month, and the three one-off names are sent
     * as they are.
     */
    private fun getDebitDay(): String {
        return when (frequency) {
            "WEEKLY" -> dayOfWeekNumber.toString()
            "ONETIME" -> "ONETIME"
            "DAILY" -> "DAILY"
            "ASPRESENTED" -> "ASPRESENTED"
            "FORTNIGHTLY" -> if (dayOfMonth <= 15) dayOfMonth.toString() else adjustFortnightDay(dayOfMonth).toString()
            else -> dayOfMonth.toString()
        }
    }

    /**
     * Maps days 16 to 31 onto 1 to 16, for example 31 becomes 16.
     */
    private fun adjustFortnightDay(dayOfMonth: Int): Int = dayOfMonth - 15

    /**
     * Leaves the screen. When isUpdated is true it first posts the extra_request_update result, so
     * the previous screen can see that a mandate changed.
     */
    private fun finishWithResult(isUpdated: Boolean, mandateDetail: MandateDetails?) {
        if (isUpdated) {
            setFragmentResult("extra_request_update", bundleOf(
                    "extra_is_mandate_updated" to true
                )
            )
        }

        // Just go back when there is no mandate detail to show
        if (mandateDetail == null) {
            findNavController().navigateUp()
            return
        }

        // The detail screen receives the mandate as JSON, the bank RRN, the action and the payee
        // flag.
        val bundle = Bundle().apply {
            putString("extra_mandate_detail", Gson().toJson(mandateDetail))
            putString("extra_bank_rrn", bankRrn)
            putString("extra_mandate_action", action)
            putBoolean("extra_is_payee_mandate", isPayeeMandate)
        }
        findNavController().navigate(
            ResourceIds.action_create_mandate_to_mandate_detail,
            bundle
        )

    }

    //Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is bound here, before initViews, which reads it throughout.
        super.onViewCreated(view, savedInstanceState)

        _binding = MandateFormBinding.bind(view)

        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Order matters: defaults first, then QR values, then execute or update handling, then mandate
     * values, each overwriting the one before. Click listeners are attached last.
     */
    private fun initViews() {
        disableTextSelections()
        selectDefaultVpa()
        clearState()

        binding.toolbarBinding.imgTopBack.visible()
        binding.toolbarBinding.txtTopTitleLeft.visible()
        binding.toolbarBinding.txtTopTitleLeft.text = (getString(StringIds.create_mandate))

        // A plain create is fixed to ONETIME with its picker disabled and arrow hidden; a QR recur
        // value or a passed mandate can replace it.
        frequency = "ONETIME"
        binding.edtSelectFrequency.setText(frequency)
        binding.imgFrequencyArrow.gone()
        binding.edtSelectFrequency.isEnabled = false

        val amountFilter = AmountKeyListener()
        // Setting filters replaces any filters the layout gave these fields.
        binding.edtAmount.filters = arrayOf<InputFilter>(amountFilter)

        // Apply filter to binding.edtToVpa
        val filter = VpaInputFilter(binding.edtToVpa)
        binding.edtToVpa.filters = arrayOf(filter)

        updateDebitDateVisibility()

        amountRule = "MAX"
        binding.edtSelectAmountRule.setText(amountRule)
        binding.imgAmountRuleArrow.gone()
        binding.edtSelectAmountRule.isEnabled = false

        //Arguments
        arguments?.let {
            if (requireArguments().containsKey("extra_qr_params")) {
                qrParams =
                    requireArguments().getSerializable("extra_qr_params") as HashMap<String, String>
                applyQrParams()
                // is_execute "true" selects EXECUTE. Otherwise a txnType of UPDATE selects UPDATE,
                // and the share checkbox is unchecked only when sp is exactly "N".
                if (qrParams.containsKey("is_execute") && qrParams["is_execute"].toString() == "true") {
                    prefillForExecute()
                } else if (validateKey("txnType", qrParams) && (qrParams["txnType"].equals("UPDATE"))) {
                    // Handle mandate update QR
                    action = "UPDATE"
                    if (validateKey("sp", qrParams) && (qrParams["sp"].toString() == "N")) {
                        binding.chkShareToPayee.setChecked(false)
                    } else {
                        binding.chkShareToPayee.setChecked(true)
                    }
                    setButtonData2()
                }

            }

            if (requireArguments().containsKey("extra_mandate_detail")) {
                requireArguments().getString("extra_mandate_detail")?.let { mandateJson ->
                    if (mandateJson.isNotEmpty()) {
                        mandateDetails = Gson().fromJson(
                            mandateJson,
                            MandateDetails::class.java
                        )
                        // A missing action key gives the string "null" through toString.
                        action = requireArguments().getString("extra_mandate_action").toString()
                        isPayeeMandate =
                            requireArguments().getBoolean("extra_is_payee_mandate", false)

                        // Populate the form
                        populateFromMandate()
                    }
                }

            }
        }
        // Listeners are attached only after every prefill has run.
        setClickListeners()
    }

    /**
     * Hides the debit-date label, field and arrow for ONETIME and shows them for any other
     * frequency.
     */
    private fun updateDebitDateVisibility() {
        if (frequency == "ONETIME") {
            binding.txtDebitDate.gone()
            binding.edtSelectDebitDate.gone()
            binding.imgDebitArrow.gone()
        } else {
            binding.txtDebitDate.visible()
            binding.edtSelectDebitDate.visible()
            binding.imgDebitArrow.visible()
        }
    }

    /**
     * Shows the start date as dd/MM/yyyy, keeps a ddMMyyyy copy for requests, and records the day
     * of the month and the weekday number that getDebitDay uses.
     */
    private fun updateStartDate(dayOfMont: Int) {

        binding.edtStartDate.setText(
            DateTimeHelper.formatCalendar(startCalendar, "dd/MM/yyyy"))
        startDate = DateTimeHelper.formatCalendar(startCalendar, "ddMMyyyy")
        dayOfMonth = dayOfMont
        // The weekday name comes from the EEEE pattern and is turned into a number by
        // mapDaywithNumbers.
        dayOfWeekNumber =
            mapDaywithNumbers(DateTimeHelper.formatCalendar(startCalendar, "EEEE"))
    }

    /**
     * Shows the end date as dd/MM/yyyy and keeps a ddMMyyyy copy for requests.
     */
    private fun updateEndDateView() {
        binding.edtEndDate.setText(
            DateTimeHelper.formatCalendar(endCalendar, "dd/MM/yyyy"))
        endDate = DateTimeHelper.formatCalendar(endCalendar, "ddMMyyyy")
    }


    private fun setClickListeners() {
        binding.toolbarBinding.imgTopBack.setOnClickListener(this)
        binding.edtFromVpa.setOnClickListener(this)
        binding.edtSelectAccount.setOnClickListener(this)
        binding.edtStartDate.setOnClickListener(this)
        binding.edtEndDate.setOnClickListener(this)
        binding.edtSelectFrequency.setOnClickListener(this)
        binding.edtSelectDebitDate.setOnClickListener(this)
        binding.edtSelectAmountRule.setOnClickListener(this)
        binding.txtValidateUpi.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

    }


    /**
     * Each QR key that validateKey accepts fills its field and locks it; absent keys leave the
     * create defaults. Dates use ddMMyyyy, and a date that fails to parse is ignored, leaving that
     * field editable.
     */
    private fun applyQrParams() {
        // To VPA / payee VA
        if (validateKey("pa", qrParams)) {
            binding.edtToVpa.setText(qrParams["pa"].toString())
            binding.edtToVpa.isEnabled = false
            binding.edtToVpa.alpha = 0.5f
        }

        // Mandate name
        if (validateKey("mn", qrParams)) {
            binding.edtMandateName.setText(qrParams["mn"].toString())
            binding.edtMandateName.isEnabled = false
            binding.edtMandateName.alpha = 0.5f
        }

        // Amount
        if (validateKey("am", qrParams)) {
            binding.edtAmount.setText(qrParams["am"].toString())
            binding.edtAmount.isEnabled = false
            binding.edtAmount.alpha = 0.5f
        }

        // Validity start
        if (validateKey("validitystart", qrParams)) {
            val startStr = qrParams["validitystart"].toString()
            val cal = DateTimeHelper.toCalendar2(startStr, "ddMMyyyy")
            if (cal != null) {
                startCalendar.set(Calendar.YEAR, cal.get(Calendar.YEAR))
                startCalendar.set(Calendar.MONTH, cal.get(Calendar.MONTH))
                startCalendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH))
                updateStartDate(cal.get(Calendar.DAY_OF_MONTH))
                binding.edtStartDate.isEnabled = false
                binding.edtStartDate.alpha = 0.5f
            }
        }

        // Validity end
        if (validateKey("validityend", qrParams)) {
            val endStr = qrParams["validityend"].toString()
            val cal = DateTimeHelper.toCalendar2(endStr, "ddMMyyyy")
            if (cal != null) {
                endCalendar.set(Calendar.YEAR, cal.get(Calendar.YEAR))
                endCalendar.set(Calendar.MONTH, cal.get(Calendar.MONTH))
                endCalendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH))
                updateEndDateView()
                binding.edtEndDate.isEnabled = false
                binding.edtEndDate.alpha = 0.5f
            }
        }

        // Frequency
        if (validateKey("recur", qrParams)) {
            // recur replaces the ONETIME default, and debit-row visibility is recomputed below
            // from the new value.
            frequency = qrParams["recur"].toString()
            binding.edtSelectFrequency.setText(frequency)
            binding.edtSelectFrequency.isEnabled = false
            binding.edtSelectFrequency.alpha = 0.5f
        }

        // Debit rule (only for recurring)
        updateDebitDateVisibility()
        if (frequency == "ONETIME") {
            if (validateKey("mnn", qrParams)) {
                binding.edtMandateNickName.setText(qrParams["mnn"].toString())
                binding.edtMandateNickName.isEnabled = false
                binding.edtMandateNickName.alpha = 0.5f
            }
        } else {
            if (validateKey("recurtype", qrParams)) {
                debitRule = qrParams["recurtype"].toString()
                binding.edtSelectDebitDate.setText(debitRule)
                binding.edtSelectDebitDate.isEnabled = false
                binding.edtSelectDebitDate.alpha = 0.5f
            }
        }

        // Amount rule
        if (validateKey("amrule", qrParams)) {
            amountRule = qrParams["amrule"].toString()
            binding.edtSelectAmountRule.setText(amountRule)
            binding.edtSelectAmountRule.isEnabled = false
            binding.edtSelectAmountRule.alpha = 0.5f
        }

        // Remarks/note
        if (validateKey("tn", qrParams)) {
            binding.edtRemarks.setText(qrParams["tn"].toString())
            binding.edtRemarks.isEnabled = false
            binding.edtRemarks.alpha = 0.5f
        }

        // Share to payee
        if (validateKey("sp", qrParams)) {
            // sp can only tick the checkbox here; any value other than "Y" leaves it as it is.
            if (qrParams["sp"].toString() == "Y") binding.chkShareToPayee.setChecked(true)
        }

        // Capture extra IDs for later use
        if (validateKey("tid", qrParams)) transactionId = qrParams["tid"].toString()
        if (validateKey("tr", qrParams)) transactionRef = qrParams["tr"].toString()

    }


    /**
     * Handles every reply. Checks that apply to any request come first (abort, UA102, timeout
     * codes, forgot PIN), then the reply is routed by reqCode to validate-VPA, manage-mandate or
     * collect handling. Every failure shows a message and leaves the user on the form.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("CreateMandateFragmentonFinish>>", response.toString())

        // An abort message only removes the loader; the checks below still run.
        if (response.message == PaymentConfig.abortReason) (activity as LaunchUiSDKActivity).dismissLoading()
        try {
            // A reply without reqCode passes through without further handling.
            if (response.reqCode != null) {
                if (response.response != null && response.response == ErrorCodes.UA102.errorCode) {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    debugErrorLog("Error>>", response.response.toString())
                } else if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                } else if (response.response != null && response.response == RequestCodes.FORGOT_PIN_101.requestCode) {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    val bundle = Bundle().apply {
                        putString("extra_account_detail", Gson().toJson(selectedAccount))
                    }
                    // Opens PIN setup with the selected account as JSON, posted 10 ms later on the
                    // view.
                    view?.postDelayed({
                        findNavController().navigate(
                            ResourceIds.action_createMandate_to_setUpiPinFragment,
                            bundle
                        )
                    }, 10)
                } else if (response.reqCode.equals(RequestCodes.VALIDATE_VPA.requestCode, true)) {
                    if (response.mobileAppData != null) {
                        val mobileAppData = response.mobileAppData!!
                        // A result containing SUCCESS stores the validated To VPA, its masked
                        // name, code and type, shows the name, and calls submitRequest(false)
                        // again to continue the chain.
                        if ((mobileAppData as ValidateVPAMobileAppData).result
                                .contains("SUCCESS")
                        ) {
                            validatedVa = binding.edtToVpa.text.toString().trim()
                            val mobileAppData_: ValidateVPAMobileAppData =
                                response.mobileAppData!! as ValidateVPAMobileAppData
                            maskedName = mobileAppData_.maskName
                            merchantCode = mobileAppData_.code
                            payeeType = mobileAppData_.type
                            binding.txtValidatedName.visible()
                            binding.txtValidatedName.text =
                                (getString(StringIds.name_, mobileAppData_.maskName))

                            submitRequest(false)

                        } else {
                            requireContext().showMessageDialogDefault(response.message)
                            (activity as LaunchUiSDKActivity).dismissLoading()
                        }

                    } else {
                        requireContext().showMessageDialogDefault(response.message)
                        (activity as LaunchUiSDKActivity).dismissLoading()
                    }
                } else {
                    if (response.reqCode.equals(
                            RequestCodes.MANAGE_MANDATE.requestCode,
                            true
                        )
                    ) {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        if (response.mobileAppData != null) {
                            val mobileAppData = response.mobileAppData!!
                            // Counts as a failure only when all four hold: result lacks SUCCESS,
                            // message lacks "Transaction initiated", success is not "true", and
                            // the response code is not in successCodes. If any one of them fails,
                            // the reply is treated as a success.
                            if (!(mobileAppData as ManageMandatesMobileAppData).result
                                    .contains("SUCCESS") && !response.message.toString()
                                    .contains("Transaction initiated")
                            ) {
                                if (response.success != "true" && !PaymentConfig.successCodes
                                        .contains(response.response)
                                ) {
                                    requireContext().showMessageDialogDefault(response.message.toString())
                                    return
                                }
                            }
                            val mobileAppData_ = response.mobileAppData!!
                            val mandateResp = mobileAppData_ as ManageMandatesMobileAppData
                            val parsedMandateDetail: MandateDetails? =
                                mandateResp.mandate?.parseToMandateDetail()
                            bankRrn = response.bankRRN.toString()

                            val isUpdated: Boolean
                            // Reported as a creation only with no passed mandate and a QR without
                            // is_execute or txnType; that case sets no update result. Everything
                            // else gets a toast for its action and isUpdated true.
                            if (mandateDetails == null && !qrParams.containsKey("is_execute") && !qrParams.containsKey("txnType")) {
                                context?.showToast(getString(StringIds.mandate_created_successfully))
                                isUpdated = false
                            } else {
                                when (action) {
                                    "UPDATE" -> {
                                        context?.showToast(getString(StringIds.mandate_updated_successfully))
                                    }
                                    "REACTIVATE" -> {
                                        context?.showToast(getString(StringIds.mandate_reactivated_successfully))
                                    }
                                    "REVOKE" -> {
                                        context?.showToast(getString(if(isPayeeMandate) StringIds.mandate_rejected_successfully else StringIds.mandate_revoked_successfully))
                                    }
                                    "SUSPEND" -> {
                                        context?.showToast(getString(StringIds.mandate_paused_successfully))
                                    }
                                    "EXECUTE" -> {
                                        context?.showToast(getString(StringIds.mandate_executed_successfully))
                                    }
                                }
                                isUpdated = true
                            }

                            // A parsed mandate opens the detail screen; a null one only navigates
                            // up.
                            finishWithResult(isUpdated, parsedMandateDetail)
                        } else {
                            requireContext().showMessageDialogDefault(response.message.toString())
                        }

                    } else if (response.reqCode.equals(
                            RequestCodes.INITIATE_MANDATE_COLLECT.requestCode, true)
                    ) {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        if (response.mobileAppData != null) {

                            val mobileAppData = response.mobileAppData!!
                            if (!(mobileAppData as InitiateCollectMandateMobileAppData).result
                                    .contains("SUCCESS") && !response.message.toString().contains("Transaction initiated")
                            ) {
                                if (response.success != "true" && !PaymentConfig.successCodes
                                        .contains(response.response)
                                ) {
                                    requireContext().showMessageDialogDefault(response.message.toString())
                                    return
                                }
                            }

                            val mobileAppData_ = response.mobileAppData!!
                            val manageResp =
                                mobileAppData_ as InitiateCollectMandateMobileAppData

                            // A collect reply without a mandate ends EXECUTE with a toast and goes
                            // up with the update flag. For any other action it returns with the
                            // loader already removed and the screen unchanged.
                            if (manageResp.mandate == null) {
                                if(action == "EXECUTE") {
                                    context?.showToast(getString(StringIds.mandate_executed_successfully))
                                    finishWithResult(true, null)
                                }

                                return
                            }

                            val manageResponse = manageResp
                            val parsedDetail: MandateDetails? =
                                manageResponse.mandate?.parseToMandateDetail()
                            bankRrn = response.bankRRN.toString()

                            if (mandateDetails == null && !qrParams.containsKey("is_execute") && !qrParams.containsKey("txnType")) {
                                context?.showToast(getString(StringIds.mandate_created_successfully))
                                finishWithResult(false, parsedDetail)
                            } else {
                                // Handle action-specific success messages
                                when (action) {
                                    "EXECUTE" -> context?.showToast(getString(StringIds.mandate_executed_successfully))
                                }

                                finishWithResult(true, parsedDetail)
                            }
                        } else {
                            requireContext().showMessageDialogDefault(response.message.toString())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            (activity as LaunchUiSDKActivity).dismissLoading()
            // Any exception while handling the reply, such as a failed cast or navigation error,
            // removes the loader and is logged; the user stays on the form.
            PspLogger.logMessage("CreateMandateFragment::  onFinish(): exception:$e")
        }
    }
}
