/*
 * Lets the user pay a UPI number: the typed number is checked through the SDK manager, the masked
 * payee name it returns is shown, and after a confirmation sheet the payment is sent from a chosen
 * VPA and bank account. The check link and the submit button both run proceedWithUpiNumber, which
 * either reuses the cached result in upiNumber or asks the SDK after the activity's location
 * check. Replies arrive in onFinish, which routes them by request code. A validation reply fills
 * the payee fields and re-enters proceedWithUpiNumber, and a payment reply goes to
 * showPaymentResult. confirmPayment, set before each run, picks toast or sheet.
 */
package com.cysazo.upi.psp.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cysazo.api.model.payment.request.PayToVirtualAccountReq
import com.cysazo.api.model.payment.request.ValidateVirtualAddressReq
import com.cysazo.api.model.payment.response.ValidateVPAMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.R
import com.valdenix.psp.databinding.ConfirmSendMoneyBinding
import com.valdenix.psp.databinding.PayToVpaBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.getSelectedAccount
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.invisible
import com.cysazo.upi.psp.utils.isSuccessSound
import com.cysazo.upi.psp.utils.showAccountOptionsSheet
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener and as the FinishCallback handed to the SDK manager, so both
 * button clicks and SDK replies land in this class.
 */
public class PayToUpiNumberFragment : PayToUpiNumberFragmentBase(R.layout.fragment_pay_to_upi_number), View.OnClickListener,
    FinishCallback {
    /**
     * Set in onViewCreated; requireBinding unwraps it with !!, so view access works only once the
     * view has been bound.
     */
    private var binding: PayToVpaBinding? = null
    private val viewModel: MessageViewModel by activityViewModels()
    /**
     * Account the payment debits; set either from getSelectedAccount after a VPA pick or from the
     * account sheet, and read with !! in submitPayment.
     */
    private var selectedAccount: Accounts? = null

    /**
     * payeeName and payeeVpa hold the masked name and the VPA from the last successful validation,
     * and they feed both the confirmation sheet and the payment request.
     */
    private var payeeName: String = ""
    private var payeeVpa: String = ""
    /**
     * Trimmed number that last passed validation; proceedWithUpiNumber compares the current input
     * with it to skip a repeat SDK call, and a failed validation request clears it.
     */
    private var upiNumber: String = ""
    /**
     * Chooses the outcome once validation passes: true opens the confirmation sheet, false only
     * shows a success toast.
     */
    private var confirmPayment: Boolean = false

    /**
     * Accounts linked to the chosen from-VPA, replaced on every VPA pick and offered by the
     * account sheet.
     */
    var accountList: java.util.ArrayList<Accounts> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PayToVpaBinding.bind(view)

        setupViews()
    }

    private fun setupViews() {
        requireBinding().toolbarBinding.imgTopBack.visible()
        requireBinding().toolbarBinding.txtTopTitleLeft.visible()
        requireBinding().toolbarBinding.txtTopTitleLeft.text = getString(R.string.pay_to_upi_number)
        setClickListeners()
        disableInputTextSelection()
    }

    private fun disableInputTextSelection() {
        requireBinding().edtToUpiNumber.disableTextSelection()
        requireBinding().edtRemarks.disableTextSelection()
        requireBinding().edtAmount.disableTextSelection()
        requireBinding().edtFromVpa.disableTextSelection()
        requireBinding().edtToVpa.disableTextSelection()
        requireBinding().edtSelectFromAccount.disableTextSelection()
    }

    private fun setClickListeners() {
        requireBinding().toolbarBinding.imgTopBack.setOnClickListener(this)
        requireBinding().txtCheckAvailability.setOnClickListener(this)
        requireBinding().btnSubmit.setOnClickListener(this)
        requireBinding().edtFromVpa.setOnClickListener(this)
        requireBinding().edtSelectFromAccount.setOnClickListener(this)
        // The validated-number row stays hidden until a validation succeeds in onFinish.
        requireBinding().llUpiNumber.gone()
    }

    private fun requireBinding(): PayToVpaBinding {
        return binding!!
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.imgTopBack -> {
                findNavController().navigateUp()
            }

            // Picking a VPA reloads accountList for it, and when getSelectedAccount returns an
            // account the account field is filled too, so the account sheet may not be needed.
            R.id.edtFromVpa -> {
                getContext()?.let {
                    it.showStringOptionsSheet(LaunchUiSDKActivity.vpaList,
                        getString(R.string.select_from_vpa)) {
                        strValue ->
                        requireBinding().edtFromVpa.setText(strValue)
                        accountList = (activity as LaunchUiSDKActivity).getSortedAccounts(strValue)
                        getSelectedAccount(accountList)?.let {
                            this@PayToUpiNumberFragment.selectedAccount = it
                            requireBinding().edtSelectFromAccount.setText(this@PayToUpiNumberFragment.selectedAccount?.account)
                        }
                    }
                }
            }
            R.id.edtSelectFromAccount -> {
                // The account list depends on the VPA, so the sheet is refused until a VPA is
                // chosen.
                if(requireBinding().edtFromVpa.text.toString().trim().length == 0) {
                    getContext()?.let {
                        showToast(it,getString(R.string.please_select_vpa_address))
                    }
                    return
                }
                getContext()?.let {
                    it.showAccountOptionsSheet(accountList,
                        getString(R.string.select_from_account)){ account ->
                        if (account.accountType == "UOD") {
                            showMessageDialog(requireContext(),
                                getString(R.string.overdraft_account_selected )
                            )
                        } else {
                            selectedAccount = account
                            requireBinding().edtSelectFromAccount.setText(selectedAccount?.account)
                        }
                    }
                }
            }

            R.id.txtCheckAvailability -> {
                if (validateUpiNumber()) {
                    // false makes a successful check end in a toast instead of the confirmation
                    // sheet.
                    confirmPayment = false
                    proceedWithUpiNumber()
                }
            }

            R.id.btnSubmit -> {
                if (validatePaymentInputs()) {
                    // true lets proceedWithUpiNumber go on to the confirmation sheet, validating
                    // the number first if it differs from the cached one.
                    confirmPayment = true
                    proceedWithUpiNumber()
                }
            }
        }
    }

    /**
     * Only the trimmed length is checked: " 1234567 " (7 characters) is rejected and "12345678"
     * passes; each failure shows its own toast and returns false.
     */
    private fun validateUpiNumber(): Boolean {
        return if (requireBinding().edtToVpa.text.toString().trim().length == 0) {
            getContext()?.let {
                showToast(it, getString(R.string.please_enter_upi_number))
            }
            false
        } else if (requireBinding().edtToVpa.text.toString().trim().length < 8) {
            getContext()?.let {
                showToast(it, getString(R.string.please_enter_valid_upi_number))
            }
            false
        } else {
            true
        }
    }

    /**
     * Checks run in order and stop at the first failure with a single toast: from-VPA, account,
     * UPI number, then amount.
     */
    private fun validatePaymentInputs(): Boolean {
        if (requireBinding().edtFromVpa.text.toString().trim().length == 0) {
            getContext()?.let {
                showToast(it, getString(R.string.please_select_from_vpa))
            }
            return false
        }

        if (requireBinding().edtSelectFromAccount.text.toString().trim().length == 0) {
            getContext()?.let {
                showToast(it, getString(R.string.please_select_from_account))
            }
            return false
        }

        if (!validateUpiNumber())
            return false

        if (requireBinding().edtAmount.text.toString().trim().length == 0) {
            getContext()?.let {
                showToast(it, getString(R.string.please_enter_amount))
            }
            return false
        }

        // Text that does not parse becomes 0.0 and is rejected like zero: "abc" and "0.00" fail,
        // "1.5" passes.
        if ((requireBinding().edtAmount.text.toString().trim().toDoubleOrNull() ?: 0.0) <= 0) {
            getContext()?.let {
                showToast(it, getString(R.string.please_enter_valid_amount))
            }
            return false
        }

        return true
    }

    private fun proceedWithUpiNumber() {
        // A number that was already validated goes straight on, otherwise it is validated first
        if (requireBinding().edtToVpa.text.toString().trim() == upiNumber) {
            if (confirmPayment)
                showConfirmationSheet()
            else
                getContext()?.let {
                    showToast(
                        it,getString(R.string.upi_number_verification_successful)
                    )
                }
        } else {
            (activity as LaunchUiSDKActivity).showLoading()
            val request = ValidateVirtualAddressReq().apply {
                seqNo = getSeqNumber()
                virtualAddress = "${requireBinding().edtToVpa.text.toString().trim()}@mapper.npci"
            }
            (activity as LaunchUiSDKActivity).requestLocation(object :
                LaunchUiSDKActivity.LocationListener2 {
                // The SDK call waits until the activity reports location as ready; its result
                // comes back through onFinish.
                override fun onReady() {
                    LaunchUiSDKActivity.getUpiSdkManager()?.validateAddress(
                        request, this@PayToUpiNumberFragment
                    )
                }
            })
        }
    }

    override fun onFinish(response: UniversalSDKResponse) {
        (activity as? LaunchUiSDKActivity ?: return).dismissLoading()
        debugErrorLog("PayToUpiNumberFragmentonFinish>>", response.toString())

        try {

            // Needs a request code and a success flag of "true". The UA102 and timeout checks come
            // before routing by request code, so they apply to validation and payment replies
            // alike.
            if (response.reqCode != null && response.success == "true") {
                if (response.response != null && response.response == ErrorCodes.UA102.errorCode) {
                    showMessageDialog(context!!, response.message.toString())
                } else if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                } else if (response.reqCode.equals(
                        RequestCodes.VALIDATE_VPA.requestCode,
                        ignoreCase = true
                    )
                ) {
                    val mobileDetails = response.mobileAppData as ValidateVPAMobileAppData?

                    if (mobileDetails != null && mobileDetails.result.contains("SUCCESS")) {
                        payeeName = mobileDetails.maskName
                        // Storing the trimmed input here makes the recursive proceedWithUpiNumber
                        // call below skip a second validation.
                        upiNumber = requireBinding().edtToVpa.text.toString().trim()
                        payeeVpa = mobileDetails.upiNumberVPA
                        requireBinding().txtValidatedName.visible()
                        requireBinding().llUpiNumber.visible()
                        requireBinding().edtToUpiNumber.setText(payeeVpa)
                        requireBinding().txtValidatedName.text = getString(
                            R.string.name_, mobileDetails.maskName
                        )
                    } else {
                        // A rejected number clears the payee fields, hides the row and resets
                        // confirmPayment, then returns before proceedWithUpiNumber so no sheet
                        // opens.
                        payeeName = ""
                        payeeVpa = ""
                        requireBinding().txtValidatedName.invisible()
                        requireBinding().llUpiNumber.gone()
                        requireBinding().edtToUpiNumber.setText(payeeVpa)
                        confirmPayment = false
                        getContext()?.let {
                            showToast(it, response.message.toString())
                        }
                        return
                    }
                    // With upiNumber now equal to the input, this call takes the cached path and
                    // shows the toast or the confirmation sheet, depending on confirmPayment.
                    proceedWithUpiNumber()
                } else if (response.reqCode.equals(
                        RequestCodes.PAY_TO_VPA.requestCode,
                        ignoreCase = true
                    )
                ) {
                    // Payment details are read from the input fields when the reply arrives;
                    // paidUsing joins the from-VPA and the account on two lines.
                    showPaymentResult(
                        response, requireBinding().edtToVpa.text.toString().trim(),
                        "${requireBinding().edtFromVpa.text.toString().trim()}\n "
                                + "${requireBinding().edtSelectFromAccount.text}",
                        requireBinding().edtAmount.text.toString().trim()
                    )
                }
            } else {
                // A failed validation also resets upiNumber, so the next attempt calls the SDK
                // again; every failure, of either request, ends in a toast with the response
                // message.
                if (response.reqCode != null && response.reqCode.equals(
                        RequestCodes.VALIDATE_VPA.requestCode, ignoreCase = true)
                ) {
                    payeeName = ""
                    upiNumber = ""
                    payeeVpa = ""
                    requireBinding().txtValidatedName.invisible()
                    requireBinding().llUpiNumber.gone()
                    requireBinding().edtToUpiNumber.setText(payeeVpa)
                    confirmPayment = false
                }
                getContext()?.let {
                    showToast(it, response.message.toString())
                }
            }
        } catch (e: java.lang.Exception) {
            // Exceptions from the UI updates above are logged here instead of passing back to the
            // caller of onFinish.
            ExceptionLogger.logException("MyQRCodeFragment: onFinish(): ", e)
        }
    }

    /**
     * The status comes from the response code: codes in successCodes give success, codes in
     * knownCodes give pending, and any other code gives failure; only pending and failure carry
     * the response message as failure text.
     */
    private fun showPaymentResult(
        response: UniversalSDKResponse,
        paidTo: String, paidUsing: String, amount: String
    ) {
        // The player loops so the sound lasts until the coroutine stops it after 2000 ms; in every
        // branch that does not play the sound it is released at once.
        val mediaPlayer: MediaPlayer? =
            MediaPlayer.create(getContext(), R.raw.rupay_tran_sec)
        mediaPlayer?.setLooping(true)
        val paymentDetails = hashMapOf<String, String>()
        var failureMsg = ""
        if (PaymentConfig.successCodes.contains(response.response)) {
            paymentDetails["extra_status"] = getString(R.string.success)
            if (isSuccessSound(viewModel.preferences)) {
                mediaPlayer?.start()
                CoroutineScope(Dispatchers.Main).launch {
                    delay(2000)
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                }
            } else mediaPlayer?.release()
        } else if (PaymentConfig.knownCodes.contains(response.response)) {
            mediaPlayer?.release()
            failureMsg = response.message.toString()
            paymentDetails["extra_status"] = getString(R.string.pending)
        } else {
            mediaPlayer?.release()
            failureMsg = response.message.toString()
            paymentDetails["extra_status"] = getString(R.string.failure)
        }
        val bundle = Bundle()

        paymentDetails["extra_paid_to"] = paidTo
        paymentDetails["extra_seq_no"] = response.seqNo.toString()
        paymentDetails["extra_paid_using"] = paidUsing
        paymentDetails["extra_amount"] = amount
        paymentDetails["extra_rrn"] = response.bankRRN.toString()
        paymentDetails["extra_fail_msg"] = failureMsg
        paymentDetails["extra_txn_type"] = "COLLECT_PAY"
        // The HashMap travels to the completion screen as one Serializable extra under
        // extra_payment_details.
        bundle.putSerializable("extra_payment_details", paymentDetails)
        findNavController().navigate(R.id.action_send_upi_number_payment_completed, bundle)
    }

    /**
     * Precondition: selectedAccount must be set, since its fields are read with !!; the request
     * goes out after the location check and its reply reaches onFinish under PAY_TO_VPA.
     */
    private fun submitPayment() {
        (activity as LaunchUiSDKActivity).showLoading()
        val request = PayToVirtualAccountReq().apply {
            // Inside apply, selectedAccount names the request's own field: it takes the account
            // picked on the screen first, so the lines below read that account.
            selectedAccount = this@PayToUpiNumberFragment.selectedAccount
            accountNumber = selectedAccount!!.account
            accRefNumber = selectedAccount!!.accRefNumber
            amount = requireBinding().edtAmount.text.toString().trim()
            upiNumber =  requireBinding().edtToVpa.text.toString().trim()
            payeeVa =  payeeVpa
            payeeName = this@PayToUpiNumberFragment.payeeName
            payerVa = requireBinding().edtFromVpa.text.toString().trim()
            payerName = selectedAccount?.name
            accountProvider = selectedAccount?.account_provider_id
            payerBankName = selectedAccount?.account_provider_name
            ifsc = selectedAccount!!.ifsc
            txnType = "payRequest"
            preApproved = "M"
            allowedCredentialsList = selectedAccount!!.allowedCredentials
            seqNo = getSeqNumber()
            // Blank remarks fall back to the note "UPI".
            requireBinding().edtRemarks.text.toString().trim().let {
                if (it.equals("", true)) {
                    note = "UPI"
                } else {
                    note = it
                }
            }
            accountType = selectedAccount!!.accountType
            useDefaultAcc = "N"
            defaultCredit = "N"
            defaultDebit = "N"
        }
        (activity as LaunchUiSDKActivity).requestLocation(object :
            LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.getUpiSdkManager()?.payToVirtualAccount(
                    request, this@PayToUpiNumberFragment
                )
            }
        })
    }

    /**
     * Shows the values the payment will use: the payee data cached by validation, the amount, and
     * the from-VPA and account.
     */
    private fun showConfirmationSheet() {
        val inflater = LayoutInflater.from(requireContext())
        val confirmSendMoneyBinding = ConfirmSendMoneyBinding.inflate(inflater, null, false)
        var bottomSheetDialog : BottomSheetDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)

        bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        confirmSendMoneyBinding.toUpi.text = payeeVpa
        confirmSendMoneyBinding.toName.text = payeeName
        confirmSendMoneyBinding.amountValue.text = getString(
            R.string.Rs_amount, requireBinding().edtAmount.text.toString().trim()
        )
        confirmSendMoneyBinding.accountValue.text = selectedAccount?.account
        confirmSendMoneyBinding.fromUpiValue.text = requireBinding().edtFromVpa.text.toString().trim()

        // The remarks rows appear only when remarks were entered.
        if (requireBinding().edtRemarks.text.toString().trim().length == 0) {
            confirmSendMoneyBinding.txtRemarks.gone()
            confirmSendMoneyBinding.txtRemarksValue.gone()
        } else {
            confirmSendMoneyBinding.txtRemarks.visible()
            confirmSendMoneyBinding.txtRemarksValue.visible()
            confirmSendMoneyBinding.txtRemarksValue.text =
                requireBinding().edtRemarks.text.toString().trim()
        }

        // Confirm submits and then closes the sheet. Cancel only closes it and leaves the cached
        // validation in place, so a new submit reopens the sheet without another SDK call.
        confirmSendMoneyBinding.confirmCard.setOnClickListener {
            submitPayment()
            bottomSheetDialog.dismiss()
        }
        confirmSendMoneyBinding.cancelCard.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setContentView(confirmSendMoneyBinding.root)
        bottomSheetDialog.show()
    }
}
