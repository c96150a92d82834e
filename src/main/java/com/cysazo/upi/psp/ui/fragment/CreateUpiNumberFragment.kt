/*
 * Lets the user link a UPI number to one of their VPAs, using either the stored mobile number or a
 * custom number they type. A text watcher checks the number against the on-screen rules and sets
 * `upiValid`. Availability checks and submits both send a status query through the activity's SDK
 * manager. Status and manage replies all return to `onFinish`, which updates the shared flags
 * `numberAvailable`, `checkedUpiNumber`, `originalUpiNumber` and `submitPending`, then opens a
 * confirm dialog whose Yes button sends the manage request. `binding` must be bound in
 * `onViewCreated` before any of this runs, because every step dereferences it with `!!`.
 */
package com.cysazo.upi.psp.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysazo.api.model.centralMapper.request.GetUpiNumberReq
import com.cysazo.api.model.centralMapper.request.ManageUpiNumberReq
import com.cysazo.api.model.centralMapper.response.GetUpiNumberStatusData
import com.cysazo.api.model.centralMapper.response.ManageUpiNumberData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.models.UpiNumberStatus
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.R
import com.valdenix.psp.databinding.CreateUpiNumberBinding
import com.valdenix.psp.databinding.DialogDeleteBeneContactBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.getSelectedAccount
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.invisible
import com.cysazo.upi.psp.utils.seqNumber
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible

/**
 * Acts as the click listener for the toolbar, availability link, VPA field and submit button, and
 * as the `FinishCallback` that receives every SDK reply started by this screen.
 */
class CreateUpiNumberFragment : CreateUpiNumberFragmentBase(R.layout.fragment_create_upi_number), View.OnClickListener,
    FinishCallback {
    /**
     * Bound in `onViewCreated`, so every `!!` below assumes the view exists when it runs.
     */
    private var binding: CreateUpiNumberBinding? = null
    /**
     * Shared with the host activity, and used here only to read the stored mobile number from its
     * preferences.
     */
    private val viewModel: MessageViewModel by activityViewModels()

    /**
     * Result of the text-watcher rules for the current text: no leading zero, at least 8 digits,
     * and (in custom mode) not ending in three identical digits.
     */
    private var upiValid = false
    /**
     * True only after a status reply returns a NEW/CHECK entry for the typed number, and reset
     * whenever the text moves away from `checkedUpiNumber`.
     */
    private var numberAvailable = false
    /**
     * Set to true by the submit button and false by the availability link, so a successful status
     * reply opens the port dialog only when the query came from submit.
     */
    private var submitPending = false
    /**
     * Filled only from the first entry of the activity's VPA list.
     */
    private var selectedVpa = ""
    /**
     * Updated from the VPA picker only when an account matches the chosen VPA, otherwise the
     * previous value is kept.
     */
    private var selectedAccount: Accounts? = null
    /**
     * VPA from an ACTIVE/PORT status entry, meaning the number is already linked elsewhere. It is
     * sent as `previousVpa` and makes the dialogs choose MODIFY instead of ADD.
     */
    private var originalUpiNumber = ""
    /**
     * The trimmed text that last got a NEW/CHECK reply, compared with the current text to decide
     * whether a new status query is needed.
     */
    private var checkedUpiNumber = ""
    /**
     * Listeners are attached before `performClick`, so the radio-group listener fires and fills or
     * clears the number field. When the argument `extra_is_mapped_number` is true, the
     * custom-digits mode is forced and the mobile option is disabled.
     */
    private fun setupViews() {
        binding!!.edtUpi.disableTextSelection()
        binding!!.edtFromVpa.disableTextSelection()
        binding!!.toolbar.imgTopBack.visible()
        binding!!.toolbar.txtTopTitleLeft.visible()
        binding!!.toolbar.txtTopTitleLeft.text = getString(R.string.create_upi_number)
        setupListeners()
        if (arguments != null) {
            if (requireArguments().getBoolean("extra_is_mapped_number")) {
                binding!!.rbDigits.performClick()
                binding!!.rbMobile.isEnabled = false
            } else {
                binding!!.rbMobile.performClick()
            }
        } else {
            binding!!.rbMobile.performClick()
        }
        preselectFromVpa()
    }

    /**
     * With an empty VPA list the field stays blank, which keeps submit disabled until the user
     * picks a VPA.
     */
    private fun preselectFromVpa() {
        if (LaunchUiSDKActivity.vpaList.isNotEmpty()) {
            selectedVpa = LaunchUiSDKActivity.vpaList[0]
            binding!!.edtFromVpa.setText(selectedVpa)
            updateSubmitButton()
        }
    }


    /**
     * Mobile mode limits input to 10 characters, fills in the stored number and locks the field.
     * Custom mode limits input to 9 characters, clears the field, unlocks it and shows the rules
     * and availability link.
     */
    private fun setupListeners() {
        binding!!.toolbar.imgTopBack.setOnClickListener(this)
        binding!!.btnSubmit.setOnClickListener(this)
        binding!!.txtCheckAvailability.setOnClickListener(this)
        binding!!.edtFromVpa.setOnClickListener(this)
        binding!!.rgVpaAddType.setOnCheckedChangeListener { buttonView, checkedId ->

            if (checkedId == R.id.rbMobile) {
                binding!!.edtUpi.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                // Setting the text runs the watcher, so the rule icons and `upiValid` are
                // recomputed for the stored number straight away.
                binding!!.edtUpi.setText(viewModel.preferences.getString(PrefsHelper.mobileNoKey))
                binding!!.edtUpi.isEnabled = false
                binding!!.edtUpi.alpha = 0.4f
                binding!!.llUpiRule.gone()
                // The availability link is hidden here because `updateSubmitButton` lets mobile
                // mode through without `numberAvailable`.
                binding!!.llCheckAvailability.gone()
                updateSubmitButton()
            } else if (checkedId == R.id.rbDigits) {
                binding!!.edtUpi.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
                // Clearing the text runs the watcher's empty branch, which resets all rule icons
                // and sets `upiValid` to false.
                binding!!.edtUpi.setText("")
                binding!!.edtUpi.isEnabled = true
                binding!!.edtUpi.alpha = 0.9f
                binding!!.llCheckAvailability.visible()
                binding!!.textMessage.invisible()
                binding!!.llUpiRule.visible()
            }
        }
        binding!!.edtUpi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Rule 1 runs first and may set `upiValid` to true, and the length checks below can
            // only keep it or turn it false. For example, "123456777" in custom mode ends in
            // "777", so it fails; "12345678" passes; "0123456789" fails rule 1 and stays invalid;
            // "1234" fails the length rule.
            override fun afterTextChanged(editable: Editable?) {
                val upi = binding!!.edtUpi.text.toString().trim()
                if (upi.isEmpty()) {
                    upiValid = false
                    binding!!.txtRule1.setRuleIcon()
                    binding!!.txtRule1.setRuleTextColor()
                    binding!!.txtRule2.setRuleIcon()
                    binding!!.txtRule2.setRuleTextColor()
                    binding!!.txtRule3.setRuleIcon()
                    binding!!.txtRule3.setRuleTextColor()
                } else {
                    if (upi.startsWith("0")) {
                        binding!!.txtRule1.setRuleIcon()
                        binding!!.txtRule1.setRuleTextColor(R.color.red)
                        upiValid = false
                    } else {
                        binding!!.txtRule1.setRuleIcon(R.drawable.ic_radio_check)
                        binding!!.txtRule1.setRuleTextColor(R.color.app_orange3)
                        upiValid = true
                    }
                    // `takeLast(3).toSet().size == 1` means the last three characters are
                    // identical. This check applies only while custom digits are selected.
                    if (upi.length >= 8 && upi.takeLast(3).toSet().size == 1 && binding!!.rbDigits.isChecked) {
                        binding!!.txtRule2.setRuleIcon()
                        binding!!.txtRule2.setRuleTextColor(R.color.red)
                        binding!!.txtRule3.setRuleIcon(R.drawable.ic_radio_check)
                        binding!!.txtRule3.setRuleTextColor(R.color.app_orange3)
                        upiValid = false
                    } else if (upi.length >= 8) {
                        binding!!.txtRule2.setRuleIcon(R.drawable.ic_radio_check)
                        binding!!.txtRule2.setRuleTextColor(R.color.app_orange3)
                        binding!!.txtRule3.setRuleIcon(R.drawable.ic_radio_check)
                        binding!!.txtRule3.setRuleTextColor(R.color.app_orange3)
                        if (upiValid) {
                            upiValid = true
                        }
                    } else {
                        binding!!.txtRule2.setRuleIcon(R.drawable.selector_check_uncheck)
                        binding!!.txtRule2.setRuleTextColor()
                        binding!!.txtRule3.setRuleIcon()
                        binding!!.txtRule3.setRuleTextColor(R.color.red)
                        upiValid = false
                    }
                }

                // Any edit away from the checked number drops availability and hides the available
                // message, forcing a fresh check before submit.
                if (checkedUpiNumber != upi) {
                    numberAvailable = false
                    binding!!.textMessage.invisible()
                }
                updateSubmitButton()
            }
        })
    }

    /**
     * Defaults to gray for the neutral rule state. The `!!` on `activity` requires the fragment to
     * be attached.
     */
    private fun AppCompatTextView.setRuleTextColor(colorRes: Int = R.color.gray_2) {
        this.setTextColor(activity?.getColor(colorRes)!!)
    }

    /**
     * Puts the drawable at the start of the text and clears the other three sides; it defaults to
     * the unchecked icon.
     */
    private fun AppCompatTextView.setRuleIcon(drawableRes: Int = R.drawable.ic_radio_uncheck) {
        this.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }

    /**
     * Enabled when the number is valid and a VPA is chosen, and additionally either availability
     * was confirmed (custom mode) or mobile mode is selected.
     */
    private fun updateSubmitButton() {
        if ((upiValid && binding!!.edtFromVpa.text.toString().trim().length > 0 && numberAvailable) ||
            (upiValid && binding!!.edtFromVpa.text.toString().trim().length > 0 && binding!!.rbMobile.isChecked)
        ) {
            binding!!.btnSubmit.isEnabled = true
            binding!!.btnSubmit.alpha = 1f
        } else {
            binding!!.btnSubmit.isEnabled = false
            binding!!.btnSubmit.alpha = 0.4f
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.imgTopBack -> {
                findNavController().navigateUp()
            }

            // Opens a picker over the activity's VPA list. The chosen VPA fills the field, and its
            // matching account is looked up from the activity's sorted accounts.
            R.id.edtFromVpa -> {
                context?.showStringOptionsSheet(
                    LaunchUiSDKActivity.vpaList,
                    getString(R.string.select_from_vpa)
                ) {
                    binding!!.edtFromVpa.setText(it)
                    val account = (activity as LaunchUiSDKActivity).getSortedAccounts(it).getSelectedAccount()
                    if (account != null) {
                        selectedAccount = account
                    }
                    updateSubmitButton()
                }
            }

            R.id.txtCheckAvailability -> {
                // Re-tapping with the already-confirmed number only repeats the toast, without
                // another network call.
                if (binding!!.edtUpi.text.toString().trim().length > 0 && binding!!.edtUpi.text.toString().trim() == checkedUpiNumber) {
                    context?.showToast(getString(R.string.upi_number_available))
                } else if (upiValid && binding!!.edtFromVpa.text.toString().trim().length > 0) {
                    // Clearing `submitPending` keeps a successful reply from opening the port
                    // dialog, so this query only updates the availability state.
                    submitPending = false
                    requestUpiNumberStatus()
                } else {
                    context?.showToast(
                        getString(if (!upiValid) R.string.please_enter_valid_upi_number else R.string.please_select_from_vpa)
                    )
                }
            }

            // If availability is not confirmed for the current text, the status query runs with
            // `submitPending` set and its reply opens the port dialog. In mobile mode
            // `numberAvailable` is usually false, so submit normally goes through this query.
            R.id.btnSubmit -> {
                submitPending = true
                if (!numberAvailable ||
                    (binding!!.edtUpi.text.toString().trim().length) <= 0 ||
                    binding!!.edtUpi.text.toString().trim() != checkedUpiNumber
                ) {
                    requestUpiNumberStatus()
                } else {
                    showCreateConfirmDialog()
                }
            }
        }
    }


    /**
     * Handles replies for both the status and manage requests. On a success flag, code UA102 and
     * timeout codes are handled before the request code is checked. On failure, codes MM2 and MM18
     * get special routing and everything else shows the server message. Exceptions are logged
     * rather than rethrown.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        (activity as? LaunchUiSDKActivity ?: return).dismissLoading()
        debugErrorLog("CreateUpiNumberFragmentonFinish>>", response.toString())
        try {
            if (response.reqCode != null && response.success == true.toString()) {
                if (response.response == ErrorCodes.UA102.errorCode) {
                    requireContext().showMessageDialog(response.message.toString())
                } else if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                } else if (response.reqCode.equals(RequestCodes.GET_UPI_NUMBER_STATUS.requestCode, true)) {
                    if (response.mobileAppData != null && (response.mobileAppData as GetUpiNumberStatusData).result.contains(
                            "SUCCESS"
                        )
                    ) {
                        // Walks the list in order. An ACTIVE/PORT entry stores its VPA and stops.
                        // A NEW/CHECK entry marks the number available and stops. An ACTIVE entry
                        // with the same number shows a message and continues. Any other entry
                        // resets the state, so list order decides the final state.
                        for (item in (response.mobileAppData as GetUpiNumberStatusData?)?.upiNumberStatusList as ArrayList<UpiNumberStatus>) {
                            if (item.status.equals("ACTIVE") && item.type.equals("PORT")) {
                                originalUpiNumber = item.vpa.toString()
                                break;
                            } else if (item.status.equals("NEW") && item.type.equals("CHECK")) {
                                binding!!.textMessage.visible()
                                originalUpiNumber = ""
                                checkedUpiNumber = binding!!.edtUpi.text.toString().trim()
                                numberAvailable = true
                                break;
                            } else if (item.status.equals("ACTIVE") && item.upiNumber.toString()
                                    .trim() == binding!!.edtUpi.text.toString().trim()
                            ) {
                                numberAvailable = false
                                // Clearing `submitPending` here stops the port dialog below from
                                // opening for a number that is already active.
                                submitPending = false
                                requireContext().showMessageDialog(
                                    getString(R.string.upi_number_already_active, item.upiNumber)
                                )
                            } else {
                                originalUpiNumber = ""
                                checkedUpiNumber = ""
                                binding!!.textMessage.invisible()
                                numberAvailable = false
                            }
                        }

                        // Runs after the loop, so the dialog uses whatever `originalUpiNumber` the
                        // loop left behind.
                        if (submitPending) {
                            showPortConfirmDialog()
                        }

                        updateSubmitButton()
                    } else {
                        // A non-SUCCESS result clears any earlier availability and port
                        // information.
                        originalUpiNumber = ""
                        checkedUpiNumber = ""
                        binding!!.textMessage.invisible()
                        numberAvailable = false
                        updateSubmitButton()
                    }
                } else if (response.reqCode.equals(RequestCodes.MANAGE_UPI_NUMBER.requestCode, true)) {
                    if (response.mobileAppData != null && (response.mobileAppData as ManageUpiNumberData).result.contains(
                            "SUCCESS"
                        )
                    ) {
                        context?.showToast(getString(R.string.create_upi_number_successfully))
                        findNavController().navigateUp()
                    }
                }
            } else {
                if (response.response.equals("MM2")) {
                    // With code MM2, the create confirmation opens directly, without a status
                    // check.
                    showCreateConfirmDialog()
                } else if (response.response.equals("MM18")) {
                    // With code MM18, the status is queried again with type PORT. `submitPending`
                    // is unchanged, so a successful reply can open the port dialog.
                    requestUpiNumberStatus("PORT")
                } else {
                    if (response.reqCode != null && response.reqCode.equals(
                            RequestCodes.GET_UPI_NUMBER_STATUS.requestCode, true
                        )
                    ) {
                        // Only a failed status query clears the availability state; failed manage
                        // requests leave it in place.
                        originalUpiNumber = ""
                        checkedUpiNumber = ""
                        binding!!.textMessage.invisible()
                        numberAvailable = false
                    }
                    requireContext().showMessageDialog(response.message.toString())
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException("CreateUpiNumberFragment: onFinish(): ", e)
        }
    }

    /**
     * Shows the combined confirm and port text when `originalUpiNumber` is set and differs from
     * the chosen VPA, ignoring case. Otherwise it shows the create text with the number in bold
     * black. Yes sends ADD when the original VPA is empty or equals the trimmed VPA field, and
     * MODIFY otherwise.
     */
    private fun showPortConfirmDialog() {
        val binding2 = DialogDeleteBeneContactBinding.inflate(LayoutInflater.from(context), null, false)
        val builder = AlertDialog.Builder(requireContext(), R.style.dialogStyle)
        builder.setView(binding2.root)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val title =
            getString(R.string.confirm_upi_number, originalUpiNumber) + getString(R.string.port_upi_number)
        val string = getString(R.string.create_the_upi_number, binding!!.edtUpi.text.toString())
        val spannable = SpannableString(string)
        // `indexOf` finds where the number sits inside the formatted string, so both spans cover
        // exactly the number's characters.
        val startIndex = string.indexOf(binding!!.edtUpi.text.toString())
        val endIndex = startIndex + binding!!.edtUpi.text.toString().length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val desc = if (originalUpiNumber.isNotEmpty() && !originalUpiNumber.equals(
                binding!!.edtFromVpa.text.toString(), true
            )
        ) {
            title
        } else {
            spannable
        }
        binding2.descriptionText.text = desc

        binding2.yesCard.setOnClickListener {
            submitUpiNumber(
                if (originalUpiNumber.isEmpty() || originalUpiNumber == binding!!.edtFromVpa.text.toString().trim()
                ) "ADD" else "MODIFY"
            )
            dialog.dismiss()
        }
        binding2.cancelCard.setOnClickListener {
            dialog.dismiss()
        }

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Simpler variant used when availability is already confirmed or on code MM2. Any non-empty
     * `originalUpiNumber` shows the port text and sends MODIFY. The local `binding` shadows the
     * field, hence the qualified access to the screen binding.
     */
    private fun showCreateConfirmDialog() {
        val binding = DialogDeleteBeneContactBinding.inflate(LayoutInflater.from(context), null, false)
        val builder = AlertDialog.Builder(requireContext(), R.style.dialogStyle)
        builder.setView(binding.root)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val string = getString(R.string.create_the_upi_number, this@CreateUpiNumberFragment.binding!!.edtUpi.text.toString())
        val spannable = SpannableString(string)
        val startIndex = string.indexOf(this@CreateUpiNumberFragment.binding!!.edtUpi.text.toString())
        val endIndex = startIndex + this@CreateUpiNumberFragment.binding!!.edtUpi.text.toString().length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.descriptionText.text = if (originalUpiNumber.isNotEmpty()) {
            context?.getString(R.string.port_upi_number)
        } else {
            spannable
        }

        binding.yesCard.setOnClickListener {
            submitUpiNumber(if (originalUpiNumber.isEmpty()) "ADD" else "MODIFY")
            dialog.dismiss()
        }
        binding.cancelCard.setOnClickListener {
            dialog.dismiss()
        }

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Defaults to type CHECK, with PORT passed after code MM18. The request is built from the
     * current field text, sent only once the activity reports location ready, and its reply
     * arrives in `onFinish`.
     */
    private fun requestUpiNumberStatus(type: String = "CHECK") {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = GetUpiNumberReq()
        req.seqNo = seqNumber
        req.virtualAddress = binding!!.edtFromVpa.text.toString().trim()
        req.upiNumber = binding!!.edtUpi.text.toString().trim()
        req.type = type
        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager?.getUpiNumberStatus(req, this@CreateUpiNumberFragment)
            }
        })
    }

    /**
     * Always requests status ACTIVE and sends `originalUpiNumber` as the previous VPA. A
     * successful reply in `onFinish` shows a toast and navigates back.
     */
    private fun submitUpiNumber(operation: String) {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = ManageUpiNumberReq()
        req.virtualAddress = binding!!.edtFromVpa.text.toString().trim()
        req.upiNumber = binding!!.edtUpi.text.toString().trim()
        req.seqNo = seqNumber
        req.operation = operation
        req.reqStatus = "ACTIVE"
        req.previousVpa = originalUpiNumber
        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager?.manageUpiNumber(req, this@CreateUpiNumberFragment)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before `setupViews`, because every helper dereferences `binding`.
        binding = CreateUpiNumberBinding.bind(view)
        setupViews()
    }
}
