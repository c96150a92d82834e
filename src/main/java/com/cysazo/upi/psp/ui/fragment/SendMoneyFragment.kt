/*
 * Runs the send-money screen: the user picks a payer VPA and account, names a payee by VPA, UPI
 * number, account with IFSC or one of their own accounts, and pays from a confirm sheet.
 * setPayMode resets the form and selects one tab, and the rest of the code reads the current mode
 * from that tab's isSelected flag. requestVpaValidation sends a validate request after the
 * activity's location step. onFinish caches the answer and calls requestVpaValidation again, so
 * its cached branch opens the sheet or shows a success toast. Payment answers also reach onFinish,
 * which opens the result screen.
 */
package com.cysazo.upi.psp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.cysazo.api.model.payment.request.PayToGlobalAddressReq
import com.cysazo.api.model.payment.request.PayToMerchantVpaReq
import com.cysazo.api.model.payment.request.PayToSelfAccountReq
import com.cysazo.api.model.payment.request.PayToVirtualAccountReq
import com.cysazo.api.model.payment.request.ValidateVirtualAddressReq
import com.cysazo.api.model.payment.response.ValidateVPAMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.models.Beneficiary
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.SecureStringIds
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.StyleIds
import com.valdenix.psp.databinding.ConfirmSendMoneyBinding
import com.valdenix.psp.databinding.ProceedPaymentBinding
import com.cysazo.upi.psp.model.ValidateVpaModel
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.AmountKeyListener
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.VpaInputFilter
import com.cysazo.upi.psp.utils.containsOnlyDigits
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.getSelectedAccount
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.invisible
import com.cysazo.upi.psp.utils.isSuccessSound
import com.cysazo.upi.psp.utils.isValidIFSCCode
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.seqNumber
import com.cysazo.upi.psp.utils.showAccountOptionsSheet
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToastLong
import com.cysazo.upi.psp.utils.validateAmount
import com.cysazo.upi.psp.utils.validateVpaText
import com.cysazo.upi.psp.utils.visible
import com.cysazo.upi.ui.fragment.PaymentModeDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements FinishCallback so every validation and payment started here reports to onFinish, and
 * PaymentModeListener so a payee picked in the search dialog reaches onBeneficiarySelected.
 */
class SendMoneyFragment :
    SendMoneyFragmentBase(LayoutIds.fragment_send_money), View.OnClickListener,
    FinishCallback, PaymentModeDialogFragment.PaymentModeListener {
    /**
     * Set in onViewCreated and read through getBinding, which requires it to be non-null.
     */
    private var binding: ProceedPaymentBinding? = null
    /**
     * Player for the success sound, created in initView and released both before it is re-created
     * and in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Becomes true only when an account-and-IFSC payee validates successfully; the account and
     * IFSC watchers, a failed validation and the Validate button clear it.
     */
    private var isBeneficiarySelected = false
    /**
     * Set when account validation starts from the Validate button and cleared by Proceed; while it
     * is set, the follow-up call after a successful result stops instead of opening the confirm
     * sheet.
     */
    private var isAccountValidated = false
    private val viewModel: MessageViewModel by activityViewModels()
    /**
     * Taken from the extra_pay_to_account argument; it picks the starting tab in initView.
     */
    private var isPayToAccountMode = false
    private var upiNumberVpa = ""
    /**
     * The UPI number returned by the last successful validation, or empty; typed digits equal to
     * it count as already validated.
     */
    private var upiNumber = ""
    /**
     * Payer VPA chosen in the sheet or by applyUpiLiteMode; both account pickers refuse to open
     * while it is empty.
     */
    private var payerVpa = ""
    /**
     * Accounts the activity returns, sorted, for payerVpa; both account pickers list them, and pay
     * to self needs at least two.
     */
    private var accountsList = ArrayList<Accounts>()
    /**
     * Payee VPA that prefills the VPA tab; requestVpaValidation and validateVirtualAddress
     * overwrite it with the address they send.
     */
    private var virtualAddress = ""
    /**
     * Whether a successful validation should continue to the confirm sheet: Proceed sets it, and
     * the Validate buttons clear it.
     */
    private var isValidationPending = false
    /**
     * Saved payee details, from the arguments or from onBeneficiarySelected. setPayMode prefills
     * and locks the fields when they are complete, and clears the details that belong to the other
     * tabs.
     */
    private var beneName = ""
    private var beneIfsc = ""
    private var beneAccount = ""
    /**
     * Chooses which tab onBeneficiarySelected and initView open for a saved payee, and gates the
     * prefilled, locked display in setPayMode.
     */
    private var isVpaBeneficiary = true
    /**
     * True after a successful validation and false after a failed one; the cached VPA branch only
     * opens the sheet or repeats the toast while it is true.
     */
    private var isVpaValidated = false
    /**
     * Account and IFSC as they were when validation succeeded; the account and IFSC watchers
     * compare the fields with these values to detect edits.
     */
    private var payeeAccountNumber = ""
    private var payeeIfsc = ""
    /**
     * Account the VPA and account payments debit; the pickers and applyUpiLiteMode set it together
     * with sourceAccount.
     */
    private var fromAccount: Accounts? = null
    /**
     * Destination account for pay to self, set only by the To picker.
     */
    private var toAccount: Accounts? = null
    /**
     * Debit account read by payToSelfAccount; the To picker also compares against it to refuse the
     * same account twice.
     */
    private var sourceAccount: Accounts? = null
    /**
     * The last request handed to the SDK for each pay type, kept so navigateToPaymentResult can
     * take its seqNo when a response carries none.
     */
    private var virtualAccountReq = PayToVirtualAccountReq()
    private var merchantReq = PayToMerchantVpaReq()
    private var globalReq = PayToGlobalAddressReq()
    /**
     * Replaced with an empty model before each new VPA validation and after a failure, and filled
     * on success; its type and code choose the pay method in showConfirmSheet.
     */
    var payeeDetails = ValidateVpaModel()
    /**
     * Marks the payment as UPI Lite; the from-account picker and applyUpiLiteMode set it, and the
     * pay methods then attach HomeFragment.lrn3.
     */
    private var isUpiLite = false

    /**
     * Turns off text selection on each input field of the form, using the shared helper of the
     * same name.
     */
    private fun disableTextSelection() {
        disableTextSelection(getBinding().edtRemarks)
        disableTextSelection(getBinding().edtIfsc)
        disableTextSelection(getBinding().edtSearch)
        disableTextSelection(getBinding().edtFromVpa)
        disableTextSelection(getBinding().edtToVpa)
        disableTextSelection(getBinding().edtAmount)
        disableTextSelection(getBinding().edtNameBene)
        disableTextSelection(getBinding().edtSelectFromAccount)
        disableTextSelection(getBinding().edtToAccount)
        disableTextSelection(getBinding().edtToUpiNumber)
    }

    private fun prepareScreen() {

    }

    /**
     * Reads the optional arguments and wires up the listeners, then picks the starting tab. The
     * watchers are added before setPayMode, so the tab's setText calls already pass through them.
     * applyUpiLiteMode runs last to fill the default payer VPA and account.
     */
    private fun initView() {
        getBinding().txtPayToSelf.gone()
        arguments?.let {
            if (it.containsKey("extra_pay_to_account")) {
                isPayToAccountMode = it.getBoolean("extra_pay_to_account")
            }
            if (it.containsKey("extra_vpa")) {
                virtualAddress = it.get("extra_vpa") as String
            }
            if (it.containsKey("extra_ifsc")) {
                beneIfsc = it.getString("extra_ifsc") as String
            }
            if (it.containsKey("extra_account")) {
                beneAccount = it.getString("extra_account") as String
            }
            if (it.containsKey("extra_bene_name")) {
                beneName = it.getString("extra_bene_name") as String
            }
        }
        disableTextSelection()
        prepareScreen()
        getBinding().toolbar.imgTopBack.visible()
        getBinding().toolbar.txtTopTitleLeft.visible()
        getBinding().toolbar.txtTopTitleLeft.text = getString(StringIds.send_money)
        setClickListeners()
        addTextWatchers()
        // initView runs each time the view is created, so any earlier player is released before a
        // new one replaces it.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(context, SecureStringIds.rupay_tran_sec)
        mediaPlayer?.setOnPreparedListener { onPlayerPrepared(it) }
        // Input on the payee VPA field passes through VpaInputFilter, which is given the field
        // itself.
        getBinding().edtToVpa.filters = arrayOf<InputFilter>(VpaInputFilter(getBinding().edtToVpa))
        // The extra_pay_to_account argument opens the account tab and marks any saved payee as an
        // account payee; without it, the VPA tab opens.
        if (isPayToAccountMode) {
            isVpaBeneficiary = false
            setPayMode(1)
        } else {
            isVpaBeneficiary = true
            setPayMode(0)
        }
        applyUpiLiteMode()
        getBinding().edtToVpa.hint = getString(StringIds.enter_vpa_or_number)
        getBinding().txtToVpaOrNumber.text = getString(StringIds.to_vpa_or_number)
    }


    /**
     * Resets the UPI number state of an earlier validation, then treats a payee with a non-empty
     * beneVpa as a VPA payee on tab 0, and any other payee by its account and IFSC on tab 1.
     */
    override fun onBeneficiarySelected(listHistory: Beneficiary) {
        upiNumber = ""
        getBinding().llUpiNumber.gone()
        getBinding().edtToUpiNumber.setText("")
        if (listHistory.beneVpa.isNotEmpty()) {
            isVpaBeneficiary = true
            virtualAddress = listHistory.beneVpa
            beneName = listHistory.beneName
            setPayMode(0)
        } else {
            isVpaBeneficiary = false
            beneIfsc = listHistory.ifsc
            beneAccount = listHistory.account
            beneName = listHistory.beneName
            setPayMode(1)
        }
        Log.e("updateBenfDetails", listHistory.toString())
    }

    private fun addTextWatchers() {
        getBinding().edtToVpa.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Compares the trimmed VPA text with upiNumberVpa. Any difference clears the shown
            // name and the UPI number row, so an earlier payee's name does not stay next to a new
            // address.
            override fun afterTextChanged(s: Editable?) {
                val toText = EditTextTextHelper.getTrimmedText(getBinding().edtToVpa)
                if (upiNumberVpa != toText) {
                    getBinding().txtValidatedName.text = ""
                    getBinding().edtToUpiNumber.setText("")
                }
            }
        })
        getBinding().edtIfsc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Acts only after an account payee has validated: an IFSC that no longer matches
            // payeeIfsc drops that state and hides the name row, so the next Proceed validates
            // again.
            override fun afterTextChanged(s: Editable?) {
                val mIfsc = EditTextTextHelper.getTrimmedText(getBinding().edtIfsc)
                if (isBeneficiarySelected && payeeIfsc != mIfsc) {
                    isBeneficiarySelected = false

                    getBinding().edtNameBene.setText("")
                    getBinding().lnrBeneficiaryName.gone()
                }
            }
        })
        getBinding().edtToAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The same rule as the IFSC watcher, applied to the account number against
            // payeeAccountNumber.
            override fun afterTextChanged(s: Editable?) {
                val mAccount = EditTextTextHelper.getTrimmedText(getBinding().edtToAccount)
                if (isBeneficiarySelected && payeeAccountNumber != mAccount) {
                    isBeneficiarySelected = false

                    getBinding().edtNameBene.setText("")
                    getBinding().lnrBeneficiaryName.gone()
                }
            }
        })
        getBinding().edtAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Pay to self never switches to Lite, and an empty field changes nothing. Other
            // amounts are parsed with unparsable text counted as 0.0, and with no positive
            // HomeFragment balance the payer stays as it is.
            override fun afterTextChanged(s: Editable?) {
                if (getBinding().txtPayToSelf.isSelected) return

                if (getBinding().edtAmount.text.toString().isNotEmpty()) {
                    val entered = getBinding().edtAmount.text.toString()
                        .trim().toDoubleOrNull() ?: 0.0

                    // UPI Lite is used only for small amounts covered by the lite balance
                    if (HomeFragment.balance!! > 0) {
                        // Example: with a balance of 300, typing 200 selects Lite, while typing
                        // 2000 calls applyUpiLiteMode() and restores the first VPA and its default
                        // account. A lone "." parses as 0.0 and also selects Lite.
                        if (entered <= 500 && entered <= HomeFragment.balance!!) {
                            applyUpiLiteMode(true)
                            return
                        }
                        applyUpiLiteMode()
                    }
                }
            }
        })
    }

    /**
     * Sends the back arrow, the three tabs, both pickers, Proceed, the details row, search and
     * both Validate links to onClick.
     */
    private fun setClickListeners() {
        getBinding().toolbar.imgTopBack.setOnClickListener(this)

        getBinding().txtPayToVpa.setOnClickListener(this)
        getBinding().txtPayToAccount.setOnClickListener(this)
        getBinding().txtPayToSelf.setOnClickListener(this)

        getBinding().edtFromVpa.setOnClickListener(this)
        getBinding().edtSelectToAccount.setOnClickListener(this)
        getBinding().edtSelectFromAccount.setOnClickListener(this)

        getBinding().btnProceed.setOnClickListener(this)

        getBinding().lnrDetails.setOnClickListener(this)

        getBinding().edtSearch.setOnClickListener(this)

        getBinding().txtValidateUpi.setOnClickListener(this)
        getBinding().txtValidateAcc.setOnClickListener(this)

        // The amount field takes input only through AmountKeyListener, used here as an input
        // filter.
        val filters: Array<InputFilter> = arrayOf<InputFilter>(AmountKeyListener())
        getBinding().edtAmount.filters = filters
    }

    /**
     * Dispatches by view id. A tab calls setPayMode only when it is not already selected, because
     * setPayMode clears the amount, remarks and payee fields.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.imgTopBack -> {
                navigateBack()
            }

            ResourceIds.txtPayToVpa -> {
                getBinding().lnrDetails.alpha = 1F
                if (!getBinding().txtPayToVpa.isSelected) {
                    setPayMode(0)
                }
            }

            ResourceIds.txtPayToAccount -> {
                getBinding().lnrDetails.alpha = 1F
                if (!getBinding().txtPayToAccount.isSelected) {
                    setPayMode(1)
                }
            }

            ResourceIds.txtPayToSelf -> {
                // Dims the details row in self mode, where the search click handler disables
                // search and returns.
                getBinding().lnrDetails.alpha = 0.4F
                if (!getBinding().txtPayToSelf.isSelected) {
                    setPayMode(2)
                }
            }

            // Lists the activity's VPAs in a sheet; the chosen one becomes payerVpa and reloads
            // the accounts.
            ResourceIds.edtFromVpa -> {
                context?.let {
                    it.showStringOptionsSheet(LaunchUiSDKActivity.Accessors.vpaList,
                        getString(StringIds.select_from_vpa)
                    ) {
                        payerVpa = it
                        getBinding().edtFromVpa.setText(it)

                        // If getSelectedAccount returns nothing for the new list, fromAccount and
                        // the account field keep their earlier values.
                        accountsList =
                            (activity as LaunchUiSDKActivity).getSortedAccounts(
                                payerVpa
                            )
                        getSelectedAccount(accountsList)?.run {
                            fromAccount = this
                            sourceAccount = this
                            getBinding().edtSelectFromAccount.setText(
                                fromAccount?.account.toString().maskAccount()
                            )
                        }
                    }
                }
            }

            // From-account picker; it needs a payer VPA first.
            ResourceIds.edtSelectFromAccount -> {
                if (payerVpa.isEmpty()) {
                    context?.let {
                        ToastHelper.showStringToast(this, StringIds.please_select_vpa_address, it)
                    }
                    return
                }

                // The sheet receives the entered amount, with 0.0 used for an empty or unparsable
                // field.
                val mAmount = if (getBinding().edtAmount.text.toString().isEmpty()) {
                    0.0
                } else {
                    getBinding().edtAmount.text.toString().toDoubleOrNull() ?: 0.0
                }

                context?.let {
                    it.showAccountOptionsSheet(
                        accountsList,
                        getString(StringIds.select_from_account),
                        mAmount
                    ) {
                        // In pay to self, the from account must differ from the chosen To account,
                        // compared by accRefNumber.
                        if (getBinding().txtPayToSelf.isSelected && toAccount != null && toAccount?.accRefNumber
                                .equals(it.accRefNumber)
                        ) {
                            context?.let { ctx ->
                                ToastHelper.showStringToast(
                                    this,
                                    StringIds.please_select_different_to_and_from_vpa,
                                    ctx
                                )
                            }
                            return@showAccountOptionsSheet
                        }

                        // A UOD account is refused in every mode, and the earlier selection stays.
                        if (it.accountType.equals("UOD")) {
                            showMessageDialog(
                                requireContext(),
                                getString(StringIds.overdraft_account_selected)
                            )
                            return@showAccountOptionsSheet
                        }

                        // A CREDIT account is refused for account and self payments; only the VPA
                        // tab accepts it. The field is cleared here.
                        if ((getBinding().txtPayToAccount.isSelected || getBinding().txtPayToSelf.isSelected) && it.accountType
                                .equals("CREDIT")
                        ) {
                            showMessageDialog(
                                requireContext(),
                                "Credit account is selected, Please try with another account"
                            )
                            getBinding().edtSelectFromAccount.text?.clear()
                            return@showAccountOptionsSheet
                        }

                        fromAccount = it
                        sourceAccount = it

                        // An account string containing UPI Lite, in any case, is shown unmasked
                        // and marks the payment as Lite; any other account is masked and clears
                        // that mark.
                        if (fromAccount?.account.toString().contains("UPI Lite", true)) {
                            getBinding().edtSelectFromAccount.setText(it.account)
                            isUpiLite = true
                        } else {
                            getBinding().edtSelectFromAccount.setText(
                                it.account.toString().maskAccount()
                            )
                            isUpiLite = false
                        }
                    }
                }
            }

            // To-account picker, used by pay to self.
            ResourceIds.edtSelectToAccount -> {
                if (payerVpa.isEmpty()) {
                    context?.let {
                        ToastHelper.showStringToast(this, StringIds.please_select_vpa_address, it)
                    }
                    return
                }

                // With fewer than two linked accounts there is no second account to pay to, so the
                // sheet does not open.
                if (getBinding().txtPayToSelf.isSelected && accountsList.size < 2) {
                    context?.let {
                        ToastHelper.showStringToast(
                            this,
                            StringIds.please_map_with_different_account,
                            it
                        )
                    }
                    return
                }

                context?.let {
                    it.showAccountOptionsSheet(
                        accountsList,
                        getString(StringIds.select_to_account)
                    ) {
                        // The To account must differ from sourceAccount by accRefNumber.
                        if (getBinding().txtPayToSelf.isSelected && (sourceAccount != null) && sourceAccount?.accRefNumber
                                .equals(it.accRefNumber)
                        ) {
                            context?.let { ctx ->
                                ToastHelper.showStringToast(
                                    this,
                                    StringIds.please_select_different_to_and_from_vpa,
                                    ctx
                                )
                            }
                            return@showAccountOptionsSheet
                        }

                        if (it.accountType.equals("UOD")) {
                            showMessageDialog(
                                requireContext(),
                                getString(StringIds.overdraft_account_selected)
                            )
                            return@showAccountOptionsSheet
                        }

                        toAccount = it
                        getBinding().edtSelectToAccount.setText(toAccount?.account.toString().maskAccount())
                    }
                }
            }

            // Clearing isValidationPending makes a successful result end in the success toast
            // rather than the confirm sheet.
            ResourceIds.txtValidateUpi -> {
                if (validateToVpa()) {
                    isValidationPending = false
                    validateVirtualAddress()
                }
            }

            // validateFromAccount(0) checks the account and IFSC without the name. Clearing
            // isBeneficiarySelected forces requestVpaValidation to send a fresh request, and
            // isAccountValidated stops the follow-up call after success from opening the sheet.
            ResourceIds.txtValidateAcc -> {
                if (!validateFromAccount(0)) {
                    return
                }
                isAccountValidated = true
                isBeneficiarySelected = false
                isValidationPending = false

                requestVpaValidation()
            }

            // Opens the payee search dialog, telling it which tab is active; in self mode the
            // search is disabled and nothing opens.
            ResourceIds.lnrDetails,
            ResourceIds.edtSearch -> {
                if (getBinding().txtPayToSelf.isSelected) {
                    getBinding().edtSearch.isEnabled = false
                    return
                }
                getBinding().edtSearch.isEnabled = true
                val dialogFragment = PaymentModeDialogFragment(this)
                val args = Bundle()
                args.putBoolean("extra_is_collect", false)
                args.putBoolean(
                    "extra_is_from_pay_to_vpa",
                    getBinding().txtPayToVpa.isSelected
                )
                args.putBoolean(
                    "extra_is_from_pay_to_account",
                    getBinding().txtPayToAccount.isSelected
                )
                dialogFragment.arguments = args
                activity?.supportFragmentManager?.let {
                    dialogFragment.show(it, "fullScreenDialog")
                }
            }

            // Once isInputValid passes, a VPA payee is validated with Proceed pending, so success
            // opens the confirm sheet. An account payee that has already validated goes straight
            // to the sheet through requestVpaValidation. Pay to self needs no payee check.
            ResourceIds.btnProceed -> {
                if (!isInputValid()) return
                if (getBinding().txtPayToVpa.isSelected) {
                    isValidationPending = true
                    requestVpaValidation()
                } else if (getBinding().txtPayToAccount.isSelected) {
                    isAccountValidated = false
                    isValidationPending = isBeneficiarySelected
                    requestVpaValidation()
                } else {
                    showConfirmSheet()
                }
            }
        }
    }

    // mode: 0 = pay to VPA, 1 = pay to account, 2 = pay to self
    private fun setPayMode(mode: Int) {
        // Deselects every tab, hides every section and clears amount, remarks and the UPI number
        // row, so that for modes 0 to 2 exactly one tab ends up selected.
        getBinding().txtPayToVpa.isSelected = false
        getBinding().txtPayToAccount.isSelected = false
        getBinding().txtPayToSelf.isSelected = false
        getBinding().lnrPayToVpa.gone()
        getBinding().lnrPayToAccount.gone()
        getBinding().lnrPayToSelf.gone()
        getBinding().edtAmount.setText("")
        getBinding().edtRemarks.setText("")
        getBinding().llUpiNumber.gone()
        getBinding().edtToUpiNumber.setText("")

        when (mode) {
            0 -> {
                getBinding().edtSearch.isEnabled = true
                getBinding().txtPayToVpa.isSelected = true
                getBinding().lnrPayToVpa.visible()
                // The field's watcher clears txtValidatedName when this text differs from
                // upiNumberVpa; the saved name is set afterwards, so it survives.
                getBinding().edtToVpa.setText(virtualAddress)
                getBinding().edtNameBene.setText("")
                // A saved VPA payee with a name is shown as validated and locked; otherwise the
                // Validate link comes back and the field can be edited.
                if (isVpaBeneficiary && getBinding().txtPayToVpa.isSelected && virtualAddress.isNotEmpty() && beneName.isNotEmpty()) {
                    getBinding().txtValidateUpi.gone()
                    getBinding().txtValidatedName.visible()
                    getBinding().txtValidatedName.text =
                        getString(StringIds.name_, beneName)
                    getBinding().edtToVpa.isEnabled = false
                    getBinding().edtToVpa.alpha = 0.4F
                } else {
                    getBinding().txtValidatedName.invisible()
                    getBinding().txtValidateUpi.visible()
                    getBinding().edtToVpa.isEnabled = true
                    getBinding().edtToVpa.alpha = 0.9F
                }
                // Drops saved account details so that a later switch to the account tab starts
                // empty.
                beneIfsc = ""
                beneAccount = ""
                upiNumber = ""
                getBinding().txtValidateAcc.visible()
                getBinding().edtToAccount.setText(beneAccount)
                getBinding().edtIfsc.setText(beneIfsc)

                getBinding().edtToAccount.isEnabled = true
                getBinding().edtIfsc.isEnabled = true

                getBinding().edtToAccount.alpha = 0.9F
                getBinding().edtIfsc.alpha = 0.9F
            }

            1 -> {
                getBinding().edtSearch.isEnabled = true
                getBinding().txtPayToAccount.isSelected = true
                getBinding().lnrPayToAccount.visible()
                getBinding().edtToAccount.setText(beneAccount)
                getBinding().edtIfsc.setText(beneIfsc)

                // A saved account payee with account, IFSC and name is locked and its name row is
                // shown; otherwise the Validate link is shown and the fields can be edited.
                if (!isVpaBeneficiary && getBinding().txtPayToAccount.isSelected && beneIfsc.isNotEmpty() && beneAccount.isNotEmpty() && beneName.isNotEmpty()) {
                    getBinding().txtValidateAcc.gone()
                    getBinding().edtNameBene.setText(beneName)

                    getBinding().edtToAccount.isEnabled = false
                    getBinding().edtIfsc.isEnabled = false
                    getBinding().edtNameBene.isEnabled = false

                    getBinding().edtToAccount.alpha = 0.4F
                    getBinding().edtIfsc.alpha = 0.4F
                    getBinding().edtNameBene.isEnabled = false
                    getBinding().edtNameBene.alpha = 0.4F

                    getBinding().lnrBeneficiaryName.visible()
                } else {
                    getBinding().txtValidateAcc.visible()
                    getBinding().edtToAccount.isEnabled = true
                    getBinding().edtIfsc.isEnabled = true

                    getBinding().edtToAccount.alpha = 0.9F
                    getBinding().edtIfsc.alpha = 0.9F
                }
                // Drops the saved VPA and number, so returning to the VPA tab starts empty.
                virtualAddress = ""
                upiNumber = ""
                getBinding().txtValidatedName.invisible()
                getBinding().txtValidateUpi.visible()
                getBinding().edtToVpa.isEnabled = true
                getBinding().edtToVpa.alpha = 0.9F
                getBinding().edtToVpa.setText(virtualAddress)
                // Returns early, so the closing lnrBeneficiaryName.gone() is skipped and a saved
                // payee's name row stays visible.
                return
            }

            2 -> {
                // Resets HomeFragment.liteLoaded and clears every saved payee detail, since pay to
                // self only uses the user's own accounts.
                HomeFragment.liteLoaded = false
                virtualAddress = ""
                beneIfsc = ""
                beneAccount = ""
                beneName = ""
                upiNumber = ""
                getBinding().edtToVpa.setText(virtualAddress)
                getBinding().edtToVpa.isEnabled = true
                getBinding().edtToVpa.alpha = 0.9F
                getBinding().edtToAccount.setText(beneAccount)
                getBinding().edtIfsc.setText(beneIfsc)
                getBinding().edtToAccount.isEnabled = true
                getBinding().edtIfsc.isEnabled = true
                getBinding().edtToAccount.alpha = 0.9F
                getBinding().edtIfsc.alpha = 0.9F
                getBinding().txtPayToSelf.isSelected = true
                getBinding().lnrPayToSelf.visible()
                getBinding().edtNameBene.setText("")
            }

            else -> return
        }

        // Reached by modes 0 and 2 only, which both hide the name row.
        getBinding().lnrBeneficiaryName.gone()
    }

    /**
     * Checks in order and stops at the first failure, which shows a toast: payer VPA, from
     * account, the payee of the selected tab, then the amount. The amount must be non-empty, above
     * zero, within validateAmount's range and accepted by DecimalSuffixChecker.
     */
    private fun isInputValid(): Boolean {
        if (EditTextLengthHelper.getTrimmedLength(getBinding().edtFromVpa) == 0) {
            context?.let {
                ToastHelper.showStringToast(
                    this, StringIds.please_select_from_vpa,
                    it
                )
            }
            return false
        }
        if (EditTextLengthHelper.getTrimmedLength(getBinding().edtSelectFromAccount) == 0) {
            context?.let {
                ToastHelper.showStringToast(
                    this, StringIds.please_select_from_account,
                    it
                )
            }
            return false
        }
        if (getBinding().txtPayToVpa.isSelected && !validateToVpa()) {
            return false
        }
        if (getBinding().txtPayToAccount.isSelected && !validateFromAccount(0)) {
            return false
        }
        if (getBinding().txtPayToSelf.isSelected && !validateToAccount()) {
            return false
        }
        if (EditTextLengthHelper.getTrimmedLength(getBinding().edtAmount) == 0) {
            context?.let {
                ToastHelper.showStringToast(this, StringIds.please_enter_amount, it)
            }
            return false
        }
        // Unparsable text counts as 0.0, so both "0.00" and a lone "." fail here with the
        // valid-amount toast.
        if ((getBinding().edtAmount.text.toString().trim()
                .toDoubleOrNull() ?: 0.0) <= 0
        ) {
            context?.let {
                ToastHelper.showStringToast(
                    this,
                    StringIds.please_enter_valid_amount,
                    it
                )
            }
            return false
        }
        if (!validateAmount(
                getBinding().edtAmount.text.toString().trim()
            )
        ) {
            context?.let {
                ToastHelper.showStringToast(
                    this, StringIds.please_enter_amount_in_range,
                    it
                )
            }
            return false
        }
        if (!com.cysazo.upi.psp.utils.DecimalSuffixChecker.isPlainOrNumericSuffix(
                getBinding().edtAmount.text.toString().trim()
            )
        ) {
            context?.let {
                ToastHelper.showStringToast(
                    this,
                    StringIds.please_enter_valid_amount,
                    it
                )
            }
            return false
        }

        return true
    }

    /**
     * Digits are taken as a UPI number, anything else as a VPA. Fewer than 8 digits fail with a
     * toast, and 8 to 10 digits pass as typed. Longer digit strings and every non-digit entry must
     * pass validateVpaText, and this method shows no toast of its own when they fail. Example:
     * "1234567" fails, "123456789" passes.
     */
    private fun validateToVpa(): Boolean {
        if (EditTextLengthHelper.getTrimmedLength(getBinding().edtToVpa) == 0) {
            context?.let {
                ToastHelper.showStringToast(this, StringIds.please_enter_to_vpa_or_number, it)
            }
            return false
        } else if (requireContext().containsOnlyDigits(getBinding().edtToVpa.text.toString().trim()) && getBinding().edtToVpa.text.toString().trim()
                .length < 8
        ) {
            context?.let {
                ToastHelper.showStringToast(this, StringIds.please_enter_valid_upi_number, it)
            }
            return false
        } else if (!requireContext().containsOnlyDigits(
                getBinding().edtToVpa.text.toString().trim()
            )
            && !requireContext().validateVpaText(
                getBinding().edtToVpa.text.toString().trim()
            )
        ) {
            return false
        } else
            if (requireContext().containsOnlyDigits(getBinding().edtToVpa.text.toString().trim()) && getBinding().edtToVpa.text.toString()
                    .trim().length > 10
            ) {
                if (!requireContext().validateVpaText(
                        getBinding().edtToVpa.text.toString().trim()
                    )
                ) {
                    return false
                }
            }
        return true
    }

    /**
     * Checks the payee account and IFSC fields, not the from account, then isValidIFSCCode. Mode 1
     * also requires the beneficiary name while its row is shown; both calls in this file pass 0.
     */
    private fun validateFromAccount(mode: Int): Boolean {
        if (EditTextLengthHelper.getTrimmedLength(getBinding().edtToAccount) == 0) {
            context?.let {
                ToastHelper.showStringToast(
                    this, StringIds.please_enter_to_account_number,
                    it
                )
            }
            return false
        }
        if (EditTextLengthHelper.getTrimmedLength(getBinding().edtIfsc) == 0) {
            context?.let {
                ToastHelper.showStringToast(
                    this,
                    StringIds.please_enter_ifsc_code,
                    it
                )
            }
            return false
        }
        if (mode == 1) {
            if (getBinding().lnrBeneficiaryName.visibility == View.VISIBLE && !validateBeneficiaryName()) {
                return false
            }
        }
        if (!requireContext().isValidIFSCCode(getBinding().edtIfsc.text.toString().trim())) {
            return false
        }
        return true
    }

    /**
     * A typed beneficiary name is required only when validation returned no masked name.
     */
    private fun validateBeneficiaryName(): Boolean {
        if (payeeDetails.maskName.isNullOrEmpty()) {
            if (EditTextLengthHelper.getTrimmedLength(getBinding().edtNameBene) == 0) {
                context?.let {
                    ToastHelper.showStringToast(
                        this,
                        StringIds.enter_bene_name,
                        it
                    )
                }
                return false
            } else
                return true
        } else
            return true
    }

    /**
     * Pay to self needs both a To and a From account selected.
     */
    private fun validateToAccount(): Boolean {
        if (EditTextLengthHelper.getTrimmedLength(getBinding().edtSelectToAccount) == 0) {
            context?.let {
                ToastHelper.showStringToast(
                    this,
                    StringIds.please_select_to_account,
                    it
                )
            }
            return false
        }
        if (EditTextLengthHelper.getTrimmedLength(getBinding().edtSelectFromAccount) == 0) {
            context?.let {
                ToastHelper.showStringToast(
                    this, StringIds.please_select_from_account,
                    it
                )
            }
            return false
        }
        return true
    }

    private fun requestVpaValidation() {
        val virtualAddress = if (getBinding().txtPayToVpa.isSelected) {
            (if (!requireContext().containsOnlyDigits(
                    getBinding().edtToVpa.text.toString().trim()
                )
            ) {
                EditTextTextHelper.getTrimmedText(
                    getBinding().edtToVpa
                )
            } else {
                getBinding().edtToVpa.text.toString().trim() + "@mapper.npci"
            }).also { this.virtualAddress = it }
        } else if (getBinding().txtPayToAccount.isSelected) {
            getBinding().edtToAccount.text.toString().trim() + "@" +
                    getBinding().edtIfsc.text.toString().trim() + ".ifsc.npci"
        } else {
            ""
        }

        // A VPA equal to the last validated address needs no new request. With Proceed pending and
        // a successful result it opens the sheet, without Proceed it repeats the success toast,
        // and after a failed result it validates again.
        if (getBinding().txtPayToVpa.isSelected) {
            if (!requireContext().containsOnlyDigits(
                    getBinding().edtToVpa.text.toString().trim()
                )
                && virtualAddress == upiNumberVpa
            ) {
                if (isValidationPending && isVpaValidated) {
                    if (canProceedWithCredit()) {
                        showCreditAccountError()
                    } else {
                        showConfirmSheet()
                    }
                } else {
                    if (isVpaValidated) {
                        context?.let {
                            ToastHelper.showStringToast(
                                this, StringIds.upi_id_verification_successful,
                                it
                            )
                        }
                    } else {
                        validateVirtualAddress()
                    }
                }
                return
            } else if (requireContext().containsOnlyDigits(
                    getBinding().edtToVpa.text.toString().trim()
                )
                && EditTextTextHelper.getTrimmedText(
                    getBinding().edtToVpa
                ) == upiNumber
            ) {
                // Digits equal to the upiNumber of the last success count as validated in the same
                // way, so Proceed opens the sheet and the Validate path shows the toast.
                if (isValidationPending) {
                    if (canProceedWithCredit()) {
                        showCreditAccountError()
                    } else {
                        showConfirmSheet()
                    }
                } else {
                    context?.let {
                        ToastHelper.showStringToast(
                            this,
                            StringIds.upi_number_verification_successful,
                            it
                        )
                    }
                }
                return
            }

            // Any other VPA or number is new: the cached payee and number are dropped, and once
            // onFinish has cached the answer it calls back here.
            payeeDetails = ValidateVpaModel()
            upiNumber = ""
            (activity as LaunchUiSDKActivity).showLoading()
            val request = ValidateVirtualAddressReq()
            request.seqNo = seqNumber
            request.virtualAddress = virtualAddress
            (activity as LaunchUiSDKActivity).requestLocation(
                ValidateVirtualAddressRetryCallback(
                    request,
                    this
                )
            )

        } else if (getBinding().txtPayToAccount.isSelected && virtualAddress == upiNumberVpa) {
            // For the account address that was validated last: after a success with Proceed
            // pending, the sheet opens once the name check passes. The follow-up call after a
            // Validate press stops, because isAccountValidated is set. With no successful result,
            // the address is sent again.
            isValidationPending = isBeneficiarySelected
            if (isValidationPending && !isAccountValidated
                && validateBeneficiaryName()
            ) {
                showConfirmSheet()
                return
            } else if (isBeneficiarySelected) {
                return
            }
            val request = ValidateVirtualAddressReq()
            request.seqNo = seqNumber
            request.virtualAddress = virtualAddress
            (activity as LaunchUiSDKActivity).showLoading()
            (activity as LaunchUiSDKActivity).requestLocation(
                ValidateVirtualAddressSecondCallback(
                    request,
                    this
                )
            )

        } else {
            // A new account address clears the cached payee, number and last address before the
            // request, so a stale payee cannot match.
            payeeDetails = ValidateVpaModel()
            upiNumber = ""
            upiNumberVpa = ""
            (activity as LaunchUiSDKActivity).showLoading()
            val request = ValidateVirtualAddressReq()
            request.seqNo = seqNumber
            request.virtualAddress = virtualAddress
            (activity as LaunchUiSDKActivity).requestLocation(
                ValidateVirtualAddressCallback(
                    request,
                    this
                )
            )
        }
    }

    /**
     * Sends a validation for the current field without consulting the cache, using the same
     * address form as requestVpaValidation. The Validate link and the retry after a failed VPA
     * reach it.
     */
    private fun validateVirtualAddress() {
        val virtualAddress = if (getBinding().txtPayToVpa.isSelected) {
            (if (!requireContext().containsOnlyDigits(
                    getBinding().edtToVpa.text.toString().trim()
                )
            ) {
                EditTextTextHelper.getTrimmedText(
                    getBinding().edtToVpa
                )
            } else {
                getBinding().edtToVpa.text.toString().trim() + "@mapper.npci"
            }).also { this.virtualAddress = it }
        } else if (getBinding().txtPayToAccount.isSelected) {
            getBinding().edtToAccount.text.toString().trim() + "@" +
                    getBinding().edtIfsc.text.toString().trim() + ".ifsc.npci"
        } else {
            ""
        }

        (activity as LaunchUiSDKActivity).showLoading()

        val request = ValidateVirtualAddressReq()
        request.seqNo = seqNumber
        request.virtualAddress = virtualAddress
        (activity as LaunchUiSDKActivity).requestLocation(
            ValidateVirtualAddressThirdCallback(
                request,
                this
            )
        )
    }

    /**
     * Summarises the payment in a bottom sheet and pays only from its confirm card. The sheet
     * closes right after the pay call starts, and the result comes back to onFinish.
     */
    private fun showConfirmSheet() {
        val sheetBinding = ConfirmSendMoneyBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = BottomSheetDialog(requireContext(), StyleIds.CustomBottomSheetDialogTheme)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (getBinding().txtPayToSelf.isSelected) {
            sheetBinding.toUpi.setText(getBinding().edtSelectToAccount.text.toString())
            sheetBinding.upiTitle.setText(getString(StringIds.account))
            sheetBinding.nameLayout.gone()
        } else {
            // For a UPI number, the sheet shows the VPA it resolved to rather than the digits.
            sheetBinding.toUpi.setText(
                if (requireContext().containsOnlyDigits(
                        getBinding().edtToVpa.text.toString().trim()
                    )
                ) upiNumberVpa else EditTextTextHelper.getTrimmedText(getBinding().edtToVpa)
            )
            sheetBinding.nameLayout.visible()
        }

        // An account payee without a validated masked name shows the name typed by the user.
        if (payeeDetails.maskName.isNullOrEmpty() && getBinding().txtPayToAccount.isSelected) {
            sheetBinding.toName.text = getBinding().edtNameBene.text.toString().trim()
        } else {
            sheetBinding.toName.text = payeeDetails.maskName
        }
        sheetBinding.amountValue.setText(
            getString(
                StringIds.Rs_amount,
                EditTextTextHelper.getTrimmedText(getBinding().edtAmount)
            )
        )
        // A Lite payment shows the label UPI Lite instead of a masked account number.
        if (isUpiLite) {
            sheetBinding.accountValue.text = "UPI Lite"
        } else {
            sheetBinding.accountValue.text = fromAccount?.account.toString().maskAccount()
        }
        sheetBinding.fromUpiValue.setText(payerVpa)

        if (EditTextLengthHelper.getTrimmedLength(getBinding().edtRemarks) == 0) {
            sheetBinding.txtRemarks.gone()
            sheetBinding.txtRemarksValue.gone()
        } else {
            sheetBinding.txtRemarks.visible()
            sheetBinding.txtRemarksValue.visible()
            sheetBinding.txtRemarksValue.text = getBinding().edtRemarks.text.toString().trim()
        }

        // Routes by tab, and VPA payees also by the validated code and type. A code that is empty
        // or 0000 with type PERSON goes to payToVirtualAccount, while any other type with those
        // codes, and any other code, goes to payToMerchantVpa. Example: type ENTITY with code 0000
        // pays as a merchant.
        sheetBinding.confirmCard.setOnClickListener {
            if (getBinding().txtPayToSelf.isSelected) {
                payToSelfAccount()
            } else if (getBinding().txtPayToAccount.isSelected) {
                payToGlobalAddress()
            } else if (payeeDetails.code.isNullOrEmpty() || payeeDetails.code.equals("0000")) {
                if (!payeeDetails.type.equals("PERSON")) {
                    payToMerchantVpa()
                } else {
                    payToVirtualAccount()
                }
            } else {
                payToMerchantVpa()
            }
            dialog.dismiss()
        }

        sheetBinding.cancelCard.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(sheetBinding.root)
        dialog.show()
    }

    /**
     * Moves money between two of the user's accounts: payer and payee VA are both payerVpa, the
     * debit comes from sourceAccount and the credit goes to toAccount's accRefNumber and IFSC.
     * Both accounts must be non-null here.
     */
    private fun payToSelfAccount() {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = PayToSelfAccountReq()
        req.amount = EditTextTextHelper.getTrimmedText(getBinding().edtAmount)
        req.payeeVa = payerVpa
        req.payerVa = payerVpa
        // Empty remarks are replaced by the upi string, and the same rule holds in every pay
        // method.
        var remarks = EditTextTextHelper.getTrimmedText(getBinding().edtRemarks)
        if (remarks.equals("", ignoreCase = true)) remarks =
            getString(StringIds.upi)

        req.note = remarks
        req.accountProvider = sourceAccount?.account_provider_id
        req.payerBankName = sourceAccount?.account_provider_name
        req.ifsc = sourceAccount!!.ifsc
        req.accRefNumber = sourceAccount!!.accRefNumber
        req.accountNumber = sourceAccount!!.account
        req.accountType = sourceAccount!!.accountType
        req.useDefaultAcc = "N"
        req.defaultCredit = "N"
        req.defaultDebit = "N"
        req.payeeName = toAccount?.name
        req.payerName = sourceAccount?.name
        req.preApproved = "M"
        req.txnType = "payToSelfVpa"
        req.payeeAccount = toAccount!!.accRefNumber
        req.payeeIfsc = toAccount!!.ifsc
        req.allowedCredentialsList = sourceAccount!!.allowedCredentials
        req.seqNo = seqNumber
        (activity as LaunchUiSDKActivity).requestLocation(PayToSelfAccountCallback(req, this))
    }

    private fun canProceedWithCredit(): Boolean {
        return false
    }

    private fun showCreditAccountError() {
        showMessageDialog(
            requireContext(),
            getString(StringIds.cc_payment_to_personal_acc_from_credit_acc)
        )
        getBinding().edtToVpa.text?.clear()
        getBinding().txtValidatedName.text = ""
        getBinding().txtValidatedName.invisible()
    }

    /**
     * Pays the account tab's payee as an ACCOUNTIFSC global address; the payee name is the
     * validated masked name when one exists, and the typed name otherwise.
     */
    private fun payToGlobalAddress() {
        (activity as LaunchUiSDKActivity).showLoading()

        val req = PayToGlobalAddressReq()
        req.amount = EditTextTextHelper.getTrimmedText(getBinding().edtAmount)
        req.payerVa = payerVpa
        req.payeeAccount = EditTextTextHelper.getTrimmedText(getBinding().edtToAccount)
        req.payeeIfsc = EditTextTextHelper.getTrimmedText(getBinding().edtIfsc)
        if (payeeDetails.maskName.isNullOrEmpty()) {
            req.payeeName = EditTextTextHelper.getTrimmedText(getBinding().edtNameBene)
        } else {
            req.payeeName = payeeDetails.maskName
        }
        req.payerName = fromAccount?.name
        req.accountProvider = fromAccount?.account_provider_id
        req.payerBankName = fromAccount?.account_provider_name
        req.accountNumber = fromAccount!!.account
        req.accRefNumber = fromAccount!!.accRefNumber
        req.ifsc = fromAccount!!.ifsc

        var remarks = getBinding().edtRemarks.text.toString().trim { it <= ' ' }
        if (remarks.equals("", ignoreCase = true)) {
            remarks = getString(StringIds.upi)
        }
        req.note = remarks
        req.txnType = "paytoGlobal"
        req.globalAddressType = "ACCOUNTIFSC"
        req.mcc = "0000"
        req.merchantType = "PERSON"
        req.accountType = fromAccount!!.accountType
        req.preApproved = "M"
        req.useDefaultAcc = "N"
        req.defaultDebit = "N"
        req.defaultCredit = "N"

        // A Lite payment with a stored HomeFragment.lrn3 sends it as lrn and switches preApproved
        // from M to A.
        if (!HomeFragment.lrn3.isNullOrEmpty() && isUpiLite) {
            req.lrn = HomeFragment.lrn3
            req.preApproved = "A"
        }

        req.allowedCredentialsList = fromAccount!!.allowedCredentials

        req.seqNo = seqNumber
        (activity as LaunchUiSDKActivity).requestLocation(
            object : LaunchUiSDKActivity.LocationListener2 {
                // The request is stored in globalReq only when it reaches the SDK, so its seqNo
                // can serve navigateToPaymentResult when the response has none.
                override fun onReady() {
                    globalReq = req
                    LaunchUiSDKActivity.Accessors.sdkManager?.payToGlobalAddress(req, this@SendMoneyFragment)
                }
            }
        )
    }

    /**
     * Pays a VPA payee as a merchant, using the type, code and merchant ids cached by validation.
     */
    private fun payToMerchantVpa() {
        (activity as LaunchUiSDKActivity).showLoading()

        val req = PayToMerchantVpaReq()
        req.accountNumber = fromAccount!!.account
        req.accRefNumber = fromAccount!!.accRefNumber
        req.amount = getBinding().edtAmount.text.toString().trim()
        // For a UPI number, the payee VA is the resolved upiNumberVpa and the digits go in
        // upiNumber; a typed VPA is sent as typed.
        val payeeVa = if (!requireContext().containsOnlyDigits(
                getBinding().edtToVpa.text.toString().trim()
            )
        ) {
            getBinding().edtToVpa.text.toString().trim()
        } else {
            req.upiNumber = getBinding().edtToVpa.text.toString().trim()
            upiNumberVpa
        }
        req.payeeVa = payeeVa
        req.payerVa = payerVpa
        req.merchantType = payeeDetails.type
        req.payeeName = payeeDetails.maskName
        req.payerBankName = fromAccount?.account_provider_name
        req.accountProvider = fromAccount?.account_provider_id
        req.ifsc = fromAccount!!.ifsc

        var remarks = getBinding().edtRemarks.text.toString().trim { it <= ' ' }
        if (remarks.equals("", ignoreCase = true)) {
            remarks = getString(StringIds.upi)
        }
        req.note = remarks

        // With no code from validation, both mcc fields fall back to 0000.
        val payeeMcc: String?
        if (!payeeDetails.code.isNullOrEmpty()) {
            req.mcc = payeeDetails.code
            payeeMcc = payeeDetails.code
        } else {
            payeeMcc = "0000"
            req.mcc = "0000"
        }
        req.payeeMCC = payeeMcc
        req.txnType = "payMerchantRequest"
        req.preApproved = "M"
        req.allowedCredentialsList = fromAccount!!.allowedCredentials
        req.seqNo = seqNumber
        req.accountType = fromAccount!!.accountType
        req.useDefaultAcc = "N"
        req.defaultCredit = "N"
        req.defaultDebit = "N"

        // Only ENTITY payees carry the merchant genre and ids from validation.
        if (payeeDetails.type?.equals("ENTITY", ignoreCase = true)!!) {
            req.merchantGenre = payeeDetails.merchantGenre
            req.mId = payeeDetails.mid
            req.msId = payeeDetails.sid
            req.mtId = payeeDetails.tid
        }

        // Lite payments attach lrn3 here, but preApproved stays M, unlike in payToGlobalAddress.
        if (!HomeFragment.lrn3.isNullOrEmpty() && isUpiLite) {
            req.lrn = HomeFragment.lrn3
        }

        (activity as LaunchUiSDKActivity).requestLocation(
            object : LaunchUiSDKActivity.LocationListener2 {
                override fun onReady() {
                    merchantReq = req
                    LaunchUiSDKActivity.Accessors.sdkManager?.payToMerchantVpa(req, this@SendMoneyFragment)
                }
            }
        )
    }

    /**
     * Pays a PERSON payee found by validation, built like the merchant request but with txnType
     * payRequest and without mcc unless the payee is an ENTITY.
     */
    private fun payToVirtualAccount() {
        (activity as LaunchUiSDKActivity).showLoading()

        val req = PayToVirtualAccountReq()
        req.accountNumber = fromAccount!!.account
        req.accRefNumber = fromAccount!!.accRefNumber
        req.amount = getBinding().edtAmount.text.toString().trim()
        req.payerVa = payerVpa
        val payeeVa = if (!requireContext().containsOnlyDigits(
                getBinding().edtToVpa.text.toString().trim()
            )
        ) {
            getBinding().edtToVpa.text.toString().trim()
        } else {
            req.upiNumber = getBinding().edtToVpa.text.toString().trim()
            upiNumberVpa
        }
        req.payeeVa = payeeVa
        req.payeeName = payeeDetails.maskName
        req.payerBankName = fromAccount?.account_provider_name
        req.payerName = fromAccount?.name
        req.accountProvider = fromAccount?.account_provider_id
        req.ifsc = fromAccount!!.ifsc

        var remarks = getBinding().edtRemarks.text.toString().trim { it <= ' ' }
        if (remarks.equals("", ignoreCase = true)) {
            remarks = getString(StringIds.upi)
        }
        req.note = remarks
        req.txnType = "payRequest"
        req.preApproved = "M"
        req.allowedCredentialsList = fromAccount!!.allowedCredentials
        req.seqNo = seqNumber
        req.accountType = fromAccount!!.accountType
        req.useDefaultAcc = "N"
        req.defaultCredit = "N"
        req.defaultDebit = "N"

        if (payeeDetails.type?.equals("ENTITY", ignoreCase = true)!!) {
            req.merchantGenre = payeeDetails.merchantGenre
            req.payeeMcc = payeeDetails.code
            req.mId = payeeDetails.mid
            req.msId = payeeDetails.sid
            req.mtId = payeeDetails.tid
        }

        if (!HomeFragment.lrn3.isNullOrEmpty() && isUpiLite) {
            req.lrn = HomeFragment.lrn3
        }

        (activity as LaunchUiSDKActivity).requestLocation(
            object : LaunchUiSDKActivity.LocationListener2 {
                override fun onReady() {
                    virtualAccountReq = req
                    LaunchUiSDKActivity.Accessors.sdkManager?.payToVirtualAccount(req, this@SendMoneyFragment)
                }
            }
        )
    }

    /**
     * Handles every SDK answer for this screen. Loading is dismissed first, and the method returns
     * if the host is not a LaunchUiSDKActivity. The conditions are tried from the top, so timeout
     * codes win over everything, then forgot-PIN and UA102, then the request code. A null reqCode
     * does nothing, and exceptions are logged.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("SendMoneyFragmentonFinish>>", response.toString())
        (activity as? LaunchUiSDKActivity ?: return).dismissLoading()
        try {
            response.reqCode?.run {
                when {

                    PaymentConfig.timeoutCodes.contains(response.response) -> {
                        (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                    }

                    // 🔹 Forgot MPIN / UPI PIN
                    response.response != null &&
                            response.response == RequestCodes.FORGOT_PIN_101.requestCode -> {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        // The set-PIN screen receives fromAccount as JSON. Navigation is posted 10
                        // ms later on the view, and is skipped when the view is gone.
                        val args = Bundle()
                        args.putString(
                            "extra_account_detail",
                            Gson().toJson(fromAccount)
                        )
                        view?.postDelayed({
                            findNavController().navigate(
                                ResourceIds.action_send_money_to_setUpiPinFragment,
                                args
                            )
                        }, 10)
                    }

                    response.response != null &&
                            response.response == ErrorCodes.UA102.errorCode -> {
                        // UA102 is only logged; the loading state has already been dismissed.
                        debugErrorLog("Error>>", response.response.toString())
                    }

                    // 🔹 Validate VPA
                    response.reqCode?.equals(RequestCodes.VALIDATE_VPA.requestCode, true) == true -> {

                        // Rebuilds the validated input the same way the request was built, except
                        // that digits stay without the @mapper.npci suffix. It becomes
                        // upiNumberVpa unless a number resolved to a VPA.
                        val inputValue = when {
                            getBinding().txtPayToVpa.isSelected ->
                                getBinding().edtToVpa.text.toString().trim()

                            getBinding().txtPayToAccount.isSelected ->
                                "${getBinding().edtToAccount.text.toString().trim()}" +
                                        "@${getBinding().edtIfsc.text.toString().trim()}.ifsc.npci"

                            else -> ""
                        }

                        // Success means the result contains SUCCESS; missing mobileAppData counts
                        // as failure.
                        val validationSuccess =
                            response.mobileAppData
                                ?.let { it as ValidateVPAMobileAppData }
                                ?.result
                                ?.contains("SUCCESS") == true

                        if (validationSuccess) {

                            (activity as LaunchUiSDKActivity).dismissLoading()

                            (response.mobileAppData as ValidateVPAMobileAppData).let { data ->

                                payeeDetails.maskName = data.maskName
                                payeeDetails.code = data.code
                                payeeDetails.type = data.type
                                payeeDetails.mid = data.Mid
                                payeeDetails.sid = data.Sid
                                payeeDetails.tid = data.Tid
                                payeeDetails.merchantGenre = data.MerchantGenre
                                // Sets the flag read by the cached VPA branch of
                                // requestVpaValidation.
                                isVpaValidated = true

                                if (getBinding().txtPayToVpa.isSelected) {

                                    getBinding().txtValidatedName.visible()
                                    getBinding().txtValidatedName.text =
                                        getString(StringIds.name_, data.maskName)

                                    // For digits, the resolved VPA and number are kept and shown
                                    // in the number row; for a VPA, the VPA itself is kept, so the
                                    // next comparison matches.
                                    if (requireContext().containsOnlyDigits(inputValue)) {
                                        upiNumberVpa = data.upiNumberVPA
                                        upiNumber = data.upiNumber
                                        getBinding().llUpiNumber.visible()
                                        getBinding().edtToUpiNumber.setText(upiNumberVpa)
                                    } else {
                                        upiNumberVpa = inputValue
                                        upiNumber = ""
                                        getBinding().llUpiNumber.gone()
                                        getBinding().edtToUpiNumber.setText("")
                                    }
                                } else if (getBinding().txtPayToAccount.isSelected) {

                                    // Records the validated account and IFSC, which the watchers
                                    // compare against, and shows the returned name locked.
                                    isBeneficiarySelected = true
                                    payeeIfsc = getBinding().edtIfsc.text.toString().trim()
                                    payeeAccountNumber =
                                        getBinding().edtToAccount.text.toString().trim()
                                    upiNumber = ""
                                    getBinding().llUpiNumber.gone()
                                    getBinding().edtToUpiNumber.setText("")
                                    upiNumberVpa = inputValue
                                    getBinding().lnrBeneficiaryName.visible()
                                    getBinding().edtNameBene.setText(data.maskName)
                                    getBinding().edtNameBene.isEnabled = false
                                    getBinding().edtNameBene.alpha = 0.5F
                                }

                                // Runs the check again with the cache filled, so the cached branch
                                // now opens the sheet if Proceed is pending, or otherwise shows
                                // the success toast or stops.
                                requestVpaValidation()
                            }

                        } else {

                            (activity as LaunchUiSDKActivity).dismissLoading()

                            // A failure clears every cached payee value but keeps the input as
                            // upiNumberVpa, and it shows the empty, disabled name row with the SDK
                            // message.
                            isVpaValidated = false
                            isBeneficiarySelected = false
                            payeeIfsc = ""
                            payeeAccountNumber = ""
                            payeeDetails = ValidateVpaModel()
                            upiNumber = ""
                            upiNumberVpa = inputValue
                            getBinding().llUpiNumber.gone()
                            getBinding().edtToUpiNumber.setText("")
                            getBinding().txtValidatedName.invisible()
                            getBinding().lnrBeneficiaryName.visible()
                            getBinding().edtNameBene.isEnabled = false
                            getBinding().edtNameBene.alpha = 0.5F
                            getBinding().edtNameBene.setText("")

                            showMessageDialog(requireContext(), response.message)
                        }
                    }

                    response.reqCode?.equals(RequestCodes.PAY_TO_VPA.requestCode, true) == true ||
                            response.reqCode?.equals(RequestCodes.PAY_TO_MERCHANT.requestCode, true) == true -> {
                        // Each payment answer goes to the result screen; paidTo is the VPA field,
                        // the account field or the selected To account, depending on the pay type.
                        navigateToPaymentResult(
                            response = response,
                            paidTo = getBinding().edtToVpa.text.toString().trim(),
                            paidUsing = payerVpa + "\n " + getBinding().edtSelectFromAccount.text,
                            amount = getBinding().edtAmount.text.toString().trim(),
                            requestType = response.reqCode.toString()
                        )
                    }

                    response.reqCode?.equals(RequestCodes.PAY_TO_GLOBAL.requestCode, true) == true -> {
                        navigateToPaymentResult(
                            response = response,
                            paidTo = getBinding().edtToAccount.text.toString().trim(),
                            paidUsing = payerVpa + "\n " + getBinding().edtSelectFromAccount.text,
                            amount = getBinding().edtAmount.text.toString().trim(),
                            requestType = response.reqCode.toString()
                        )
                    }

                    // 🔹 PAY_TO SELF
                    response.reqCode?.equals(RequestCodes.PAY_TO_SELF.requestCode, true) == true -> {
                        navigateToPaymentResult(
                            response = response,
                            paidTo = getBinding().edtSelectToAccount.text.toString().trim(),
                            paidUsing = payerVpa + "\n " + getBinding().edtSelectFromAccount.text,
                            amount = getBinding().edtAmount.text.toString().trim(),
                            requestType = response.reqCode.toString()
                        )
                    }

                    // 🔹 LITE
                    response.reqCode?.equals(RequestCodes.LITE_PAY_TO_VPA.requestCode, true) == true ||
                            response.reqCode?.equals(RequestCodes.LITE_PAY_TO_MERCHANT.requestCode, true) == true -> {
                        navigateToPaymentResult(
                            response = response,
                            paidTo = getBinding().edtToVpa.text.toString().trim(),
                            paidUsing = payerVpa + "\n " + getBinding().edtSelectFromAccount.text,
                            amount = getBinding().edtAmount.text.toString().trim(),
                            requestType = response.reqCode.toString()
                        )
                    }

                    response.reqCode?.equals(RequestCodes.LITE_PAY_TO_GLOBAL.requestCode, true) == true -> {
                        navigateToPaymentResult(
                            response = response,
                            paidTo = getBinding().edtToAccount.text.toString().trim(),
                            paidUsing = payerVpa + "\n " + getBinding().edtSelectFromAccount.text,
                            amount = getBinding().edtAmount.text.toString().trim(),
                            requestType = response.reqCode.toString()
                        )
                    }

                    // 🔹 Fallback
                    else -> {
                        // Any other request code only shows the response message as a long toast.
                        requireContext().showToastLong(response.message.toString())
                    }
                }
            }

        } catch (e: Exception) {
            // Exceptions from the handling above are logged, not rethrown, so one bad response
            // leaves the screen open.
            ExceptionLogger.logException(
                "SendMoneyFragment::" + "  onFinish(): exception:",
                e
            )
        }
    }

    /**
     * Builds the detail map for the payment result screen and navigates there.
     */
    private fun navigateToPaymentResult(
        response: UniversalSDKResponse,
        paidTo: String,
        paidUsing: String, amount: String,
        requestType: String
    ) {
        // Looping keeps the success sound repeating until the coroutine below stops it after 2
        // seconds.
        mediaPlayer?.setLooping(true)

        val paymentDetailMap = HashMap<String, String>()
        val errorMessage: String
        // Success codes give success; codes in knownCodes or requestCodes give pending, and any
        // other code gives failure. Both of the latter carry the response message.
        if (PaymentConfig.successCodes.contains(response.response)) {
            paymentDetailMap["extra_status"] = getString(StringIds.success)
            if (isSuccessSound(viewModel.preferences)) {
                mediaPlayer?.start()

                CoroutineScope(Dispatchers.Default).launch {
                    delay(2000)
                    mediaPlayer?.stop()
                }
            }
            errorMessage = ""

        } else {
            errorMessage =
                if (PaymentConfig.knownCodes.contains(response.response) || PaymentConfig.requestCodes.contains(
                        response.response
                    )
                ) {
                    paymentDetailMap["extra_status"] = getString(StringIds.pending)
                    response.message.toString()
                } else {
                    paymentDetailMap["extra_status"] = getString(StringIds.failure)
                    response.message.toString()
                }
        }

        val bundle = Bundle()
        paymentDetailMap["extra_paid_to"] = paidTo
        paymentDetailMap["extra_paid_using"] = paidUsing
        paymentDetailMap["extra_amount"] = amount
        paymentDetailMap["extra_rrn"] = response.bankRRN.toString()
        paymentDetailMap["extra_fail_msg"] = errorMessage
        // With no seqNo in the response, it is taken from the stored request of the matching type.
        // A pay-to-self answer has no stored request, so that map gets no seq number key.
        if (response.seqNo.isNullOrEmpty()) {
            if (requestType == RequestCodes.PAY_TO_VPA.requestCode || requestType == RequestCodes.LITE_PAY_TO_VPA.requestCode) {
                paymentDetailMap["extra_seq_no"] = virtualAccountReq.seqNo.toString()
            } else if (requestType == RequestCodes.PAY_TO_MERCHANT.requestCode || requestType == RequestCodes.LITE_PAY_TO_MERCHANT.requestCode) {
                paymentDetailMap["extra_seq_no"] = merchantReq.seqNo.toString()
            } else if (requestType == RequestCodes.PAY_TO_GLOBAL.requestCode || requestType == RequestCodes.LITE_PAY_TO_GLOBAL.requestCode) {
                paymentDetailMap["extra_seq_no"] = globalReq.seqNo.toString()
            }
        } else {
            paymentDetailMap["extra_seq_no"] = response.seqNo.toString()
        }

        // The type is UPI_LITE only outside pay to self, and only when the from-account text
        // contains UPI Lite in exactly that case.
        paymentDetailMap["extra_txn_type"] =
            if (getBinding().txtPayToSelf.isSelected || !getBinding().edtSelectFromAccount.text.toString()
                    .contains("UPI Lite")
            ) {
                "COLLECT_PAY"
            } else "UPI_LITE"

        bundle.putSerializable("extra_payment_details", paymentDetailMap)
        // Empty remarks are shown as the upi string, as in the requests.
        paymentDetailMap["extra_transaction_note"] = if (getBinding().edtRemarks.text.toString().isEmpty()) getString(StringIds.upi) else getBinding().edtRemarks.text.toString()
        findNavController().navigate(ResourceIds.action_send_money_to_payment_completed, bundle)
    }

    /**
     * Resets HomeFragment.liteLoaded before leaving, as mode 2 of setPayMode also does.
     */
    private fun navigateBack() {
        HomeFragment.liteLoaded = false
        findNavController().navigateUp()
    }

    private fun onPlayerPrepared(mediaPlayer: MediaPlayer) {
    }

    /**
     * Binds before initView, because every step of initView goes through getBinding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProceedPaymentBinding.bind(view)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Releases the player before the fragment is destroyed, and clears the field so nothing uses
     * the released instance.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Valid only after onViewCreated has bound the view.
     */
    private fun getBinding(): ProceedPaymentBinding {
        return binding!!
    }

    /**
     * When enabled, the payer becomes the VA of the first lite detail, and the from account
     * becomes the account the activity finds for it, kept as before if none is found. When
     * disabled, the payer becomes the first VPA with its default account; with an empty vpaList
     * only isUpiLite changes.
     */
    private fun applyUpiLiteMode(enabled: Boolean = false) {
        isUpiLite = enabled
        if (enabled) {
            val liteDetails = HomeFragment.liteDetails?.get(0)
            payerVpa = liteDetails?.va.toString()
            val lite = (activity as LaunchUiSDKActivity)
                .findAccount(
                    liteDetails?.va.toString(),
                    liteDetails?.accountRefNo.toString()
                )
            if (lite != null) {
                fromAccount = lite
                sourceAccount = lite
            }
            getBinding().edtFromVpa.setText(payerVpa)
            getBinding().edtSelectFromAccount.setText("UPI Lite")

        } else if (LaunchUiSDKActivity.Accessors.vpaList.size > 0) {
            payerVpa = LaunchUiSDKActivity.Accessors.vpaList[0]
            getBinding().edtFromVpa.setText(payerVpa)

            accountsList = (activity as LaunchUiSDKActivity)
                .getSortedAccounts(payerVpa)

            val selectedAccount = getSelectedAccount(accountsList)
            if (selectedAccount != null) {
                fromAccount = selectedAccount
                sourceAccount = selectedAccount
                getBinding().edtSelectFromAccount.setText(fromAccount?.account.toString().maskAccount())
            }
        }
    }

    /**
     * Waits for the activity's location step, then asks the SDK to validate the address with the
     * fragment as callback, so the answer arrives in onFinish.
     */
    class ValidateVirtualAddressCallback
        (
            val req: ValidateVirtualAddressReq,
            private val that: SendMoneyFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            LaunchUiSDKActivity.upiSdkManager?.validateAddress(req, that)
        }
    }

    /**
     * Makes the same call; requestVpaValidation uses it for a new VPA or UPI number.
     */
    class ValidateVirtualAddressRetryCallback
        (
            val req: ValidateVirtualAddressReq,
            private val that: SendMoneyFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            LaunchUiSDKActivity.upiSdkManager?.validateAddress(req, that)
        }
    }

    /**
     * Makes the same call; validateVirtualAddress uses it.
     */
    class ValidateVirtualAddressThirdCallback
        (
            val req: ValidateVirtualAddressReq,
            private val that: SendMoneyFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            LaunchUiSDKActivity.upiSdkManager?.validateAddress(req, that)
        }
    }

    /**
     * Makes the same call; requestVpaValidation uses it for an account address that was validated
     * last but is not yet confirmed.
     */
    class ValidateVirtualAddressSecondCallback
        (
            val req: ValidateVirtualAddressReq,
            private val that: SendMoneyFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            LaunchUiSDKActivity.upiSdkManager?.validateAddress(req, that)
        }
    }


    /**
     * After the location step, sends the pay-to-self request; the answer reaches onFinish under
     * PAY_TO_SELF.
     */
    class PayToSelfAccountCallback
        (
            val req: PayToSelfAccountReq,
            private val that: SendMoneyFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            LaunchUiSDKActivity.upiSdkManager!!.payToSelfAccount(req, that)
        }
    }

    /**
     * Return the host activity's view-model store, creation extras and factory, so view models
     * created through them are shared at activity scope.
     */
    class SendMoneyViewModelStoreProvider(
        val fragment: Fragment
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    /**
     * A given override supplies the extras; without one, the activity's defaults are used.
     */
    class SendMoneyCreationExtrasProvider(
        val override: (() -> CreationExtras)?,
        val fragment: Fragment
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            return override?.invoke() ?: (fragment.requireActivity()
                .defaultViewModelCreationExtras)
        }
    }

    class SendMoneyViewModelFactoryProvider
        (
            val fragment: Fragment
        ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
