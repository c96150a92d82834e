/*
 * Runs the payment form opened from a scanned UPI QR code: it prefills and locks the payee,
 * amount, remark and merchant invoice and GST fields from the parsed QR parameters, lets the user
 * pick a payer VPA and a bank or UPI Lite account, and sends the payment. Proceed validates the
 * inputs, then validateVpaAndProceed asks the host activity to validate the payee; onFinish stores
 * that result in vpaModel and re-enters validateVpaAndProceed to open the confirm sheet.
 * Confirming routes to payToMerchantVpa or payToVirtualAccount, whose results return to onFinish
 * and reach the completion screen through showPaymentResult.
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
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.cysazo.api.model.payment.request.PayToMerchantVpaReq
import com.cysazo.api.model.payment.request.PayToVirtualAccountReq
import com.cysazo.api.model.payment.request.ValidateVirtualAddressReq
import com.cysazo.api.model.payment.response.ValidateVPAMobileAppData
import com.cysazo.models.Accounts
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.SecureStringIds
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.StyleIds
import com.cysazo.upi.psp.model.ValidateVpaModel
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.AmountKeyListener
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PspLogger
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.validateKey
import com.cysazo.upi.psp.utils.visible
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.disableClick
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.validateAmount
import com.cysazo.upi.psp.utils.isNumeric
import com.cysazo.upi.psp.utils.isSuccessSound
import com.cysazo.upi.psp.utils.removeCommas
import com.cysazo.upi.psp.utils.getSelectedAccount
import com.cysazo.upi.psp.utils.getFormattedAmount
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showAccountOptionsSheet
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.ui.fragment.PayWithQRHiltBase
import com.cysazo.upi.psp.ui.fragment.HomeFragment
import com.cysazo.upi.psp.ui.fragment.PayToMerchantVpaCallback
import com.cysazo.upi.psp.ui.fragment.PayToVirtualAccountCallback
import com.cysazo.upi.psp.ui.fragment.ValidateVirtualAddressCallback
import com.cysazo.manager.listener.FinishCallback
import com.valdenix.psp.databinding.ConfirmSendMoneyBinding
import com.valdenix.psp.databinding.SendMoneyBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.HashMap

/**
 * Acts as the click listener for the back arrow, payer VPA, payer account, validate and proceed
 * views. It is also the FinishCallback it passes into every request callback it creates, so those
 * results arrive in onFinish.
 */
class PayWithQRFragment : PayWithQRHiltBase(LayoutIds.fragment_pay_with_qr),View.OnClickListener,
    FinishCallback {
    /**
     * True when the payment is debited from UPI Lite. It is set by selectSource and by the account
     * sheet, and it decides whether the lite reference number is attached and how the account is
     * shown on the confirm sheet.
     */
    private var isLite = false
    private  var mediaPlayer: MediaPlayer? = null
    /**
     * Assigned in onViewCreated and never cleared in this class; requireBinding throws if it is
     * read before the view exists.
     */
    private var binding: SendMoneyBinding? = null
    /**
     * Separates the two entry points into validateVpaAndProceed: false for the validate link,
     * which only confirms the payee, and true for Proceed, which enforces amount limits and opens
     * the confirm sheet. It is kept in a field because onFinish re-enters validateVpaAndProceed
     * after the network validation and needs the same choice.
     */
    private var isValidateFlow = false

    /**
     * Debit account used to fill both payment requests; those requests dereference it with !!, so
     * selectSource or the account sheet must set it before confirming.
     */
    private var selectedAccount: Accounts? = null

    /**
     * Raw scanned URL from the arguments, checked only for the upiGlobal marker. If the argument
     * is missing, toString yields the text "null", which never matches.
     */
    private var scanUrl = ""
    /**
     * QR query parameters by key, read throughout to prefill fields and fill request fields;
     * initViews replaces this empty default with the serialized argument.
     */
    private var qrParams: HashMap<String, String?> = hashMapOf()
    /**
     * Set by initFromQrParams: 0 for a global VPA URL, 1 for a merchant QR whose mc is other than
     * "0000", and 2 otherwise. confirmSend uses the value 1 to route to the merchant request.
     */
    private var merchantMode = 0
    /**
     * Payee VPA that last passed network validation; validateVpaAndProceed skips the network call
     * when the entered payee equals it. It starts empty and an empty payee is rejected before
     * validation, so the first attempt always goes to the network.
     */
    private var validatedVpa = ""
    /**
     * Payer VPA set by selectSource or the VPA sheet; the account sheet refuses to open while it
     * is empty.
     */
    private var payerVpa = ""
    /**
     * Accounts for payerVpa as returned by getSortedAccounts; this is the list offered in the
     * account sheet.
     */
    var accountsList: ArrayList<Accounts> = arrayListOf()
    private val messageViewModel: MessageViewModel by activityViewModels()
    /**
     * Allowed amount range derived from the QR's mam and amount. The value 0.0..0.0 means no range
     * was set, and checkAmountLimit then accepts any amount. Example: mam 100 with am 500 gives
     * 100.0..500.0, and mam 50 with no fixed amount gives 50.0..100000.0.
     */
    private var amountRange: ClosedFloatingPointRange<Double> = 0.0..0.0

    /**
     * Payee details from the last successful VPA validation, filled in onFinish and replaced by a
     * new instance when validation fails. confirmSend routes on its code and type, and both
     * requests fall back to its fields when the QR lacks the matching key.
     */
    var vpaModel = ValidateVpaModel()

    /**
     * Parses user or QR amount text with English number symbols, so grouping commas are accepted:
     * "1,250.50" gives 1250.5. NumberFormat.parse reads only a leading number, so "12abc" gives
     * 12.0. Text with no leading number throws, is logged and yields 0.0, which callers treat as
     * an invalid amount.
     */
    private  fun parseAmount(s: String): Double {
        return try {
            java.text.NumberFormat.getInstance(
                java.util.Locale.ENGLISH
            ).parse(s)!!.toDouble()
        } catch (e: Exception) {
            ExceptionLogger.logException("PayWithQrFragment: getDoubleValue(): ", e)
            0.0
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The player is released here rather than when the view goes, because showPaymentResult may
     * still use it. Nulling the field turns later mediaPlayer?. calls into no-ops.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SendMoneyBinding.bind(view)
        initViews()
    }

    /**
     * Non-null access to the view binding; it throws a NullPointerException if called before
     * onViewCreated.
     */
    private fun requireBinding(): SendMoneyBinding {
        return binding!!
    }

    /**
     * Wires the screen for a new view. The payer source is first set to the default VPA and bank
     * account, and only then are the QR arguments read. extra_qr_params must be present, because a
     * missing value makes the unchecked cast to a non-null map throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initViews() {
        selectSource(false)
        requireBinding().toolbar.imgTopBack.visible()
        requireBinding().toolbar.txtTopTitleLeft.visible()
        setClickListeners()
        scanUrl = arguments?.getString("extra_scan_url").toString()
        qrParams =
            arguments?.getSerializable("extra_qr_params") as HashMap<String, String?>

        initFromQrParams()
        // A player left from an earlier view of this same fragment is released before a new one is
        // created, so only one is held at a time.
        mediaPlayer?.release()
        mediaPlayer =  MediaPlayer.create(context, SecureStringIds.rupay_tran_sec)
        mediaPlayer?.setOnPreparedListener {

        }
        // Installs AmountKeyListener as the only input filter on the amount field, replacing any
        // filters set by the layout.
        val  amountFilterArray = arrayOfNulls<InputFilter>(1)
        amountFilterArray[0] = AmountKeyListener()
        requireBinding().edtAmount.filters = amountFilterArray
    }


    /**
     * Chooses merchantMode and fills the form from qrParams. A scanUrl containing upiGlobal only
     * sets the title, with no prefills and no amount rules. An mc other than "0000" selects the
     * merchant form, which locks the payee, reference, remarks and any invoice and GST fields it
     * finds. Every other QR selects the plain VPA form, which locks only the payee and remarks.
     * Both non-global forms then apply setAmountFieldValidations.
     */
    private fun initFromQrParams() {
        if (scanUrl.contains("upiGlobal")) {
            merchantMode = 0
            requireBinding().toolbar.txtTopTitleLeft.text = getString(StringIds.pay_to_global_vpa)
        } else if (validateKey("mc", qrParams) && validateKey(
                "mc",
                qrParams
            ) && qrParams["mc"] != "0000"
        ) {
            merchantMode = 1
            requireBinding().toolbar.txtTopTitleLeft.text = getString(StringIds.pay_to_merchant)

            if (validateKey("pa", qrParams)) {
                requireBinding().edtToVpa.setText(qrParams["pa"])
                requireBinding().edtToVpa.isEnabled = false
                requireBinding().edtAmount.alpha = 0.4f
            }
            setAmountFieldValidations()
            if (validateKey("tr", qrParams)) {
                requireBinding().edtRefId.setText(qrParams["tr"])
                requireBinding().edtRefId.isEnabled = false
            }
            // Remarks come from tn when validateKey accepts it, otherwise from note; the other key
            // is then ignored.
            if (validateKey("tn", qrParams)) {
                requireBinding().edtRemarks.setText(qrParams["tn"])
                requireBinding().edtRemarks.isEnabled = false
            } else if (validateKey("note", qrParams)) {
                requireBinding().edtRemarks.setText(qrParams["note"])
                requireBinding().edtRemarks.isEnabled = false
            }
            // The tip field is shown only when enTips is exactly "Y"; payToMerchantVpa adds its
            // value to the amount under the same condition.
            if (validateKey("enTips", qrParams)) {
                if (qrParams["enTips"] == "Y") {
                    requireBinding().txtEnTipsAmount.visible()
                    requireBinding().edtEnTipsAmount.visible()
                }
            }

            if (validateKey("gstIn", qrParams)) {
                requireBinding().edtGstIn.setText(qrParams["gstIn"])
                requireBinding().edtGstIn.visible()
                requireBinding().txtGstIn.visible()
                requireBinding().edtGstIn.isEnabled = false
            }
            if (validateKey("invoiceNo", qrParams)) {
                requireBinding().edtInvoice.setText(qrParams["invoiceNo"])
                requireBinding().edtInvoice.visible()
                requireBinding().txtInvoice.visible()
                requireBinding().edtInvoice.isEnabled = false
            }
            if (validateKey("invoiceName", qrParams)) {
                requireBinding().edtInvoiceName.setText(qrParams["invoiceName"])
                requireBinding().edtInvoiceName.visible()
                requireBinding().txtInvoiceName.visible()
                requireBinding().edtInvoiceName.isEnabled = false
            }
            // The QR date is parsed with an offset pattern and shown as a date and a time
            // separated by two spaces. payToMerchantVpa sends the raw QR string, not this display
            // text.
            if (validateKey("invoiceDate", qrParams)) {
                val calendar = DateTimeHelper.toCalendar2(
                    qrParams["invoiceDate"]!!,
                    "yyyy-MM-dd'T'HH:mm:ssXXX"
                )
                requireBinding().edtInvoiceDate.setText(
                    DateTimeHelper.formatCalendar(
                        calendar!!,
                        "yyyy-MM-dd  HH:mm:ss"
                    )
                )
                requireBinding().edtInvoiceDate.visible()
                requireBinding().txtInvoiceDate.visible()
                requireBinding().edtInvoiceDate.isEnabled = false
            }
            // gstBrkUp holds NAME:value pairs separated by "|". Example: "GST:18|CGST:9|SGST:9"
            // shows GST as 18.00 and CGST and SGST as 9. When the key is missing, toString gives
            // "null", which splits into one entry without a colon and so fills nothing.
            val queryParams = qrParams["gstBrkUp"].toString()
            val queryParamsArray: Array<String> = queryParams.split("\\|".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (i in queryParamsArray.indices) {
                val strArr1 = queryParamsArray[i]
                val q2 =
                    strArr1.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // An entry without a colon, or with an empty value, has only one part because
                // trailing empty parts are dropped, so it is skipped. Names not listed in the when
                // are ignored.
                if (q2.size >1) {
                    val qValue1 = q2[1]
                    when (q2[0]) {
                        "GSTINCENTIVE" -> {
                            requireBinding().edtGSTINCENTIVE.setText(qValue1)
                            requireBinding().edtGSTINCENTIVE.visible()
                            requireBinding().txtGSTINCENTIVE.visible()
                            requireBinding().edtGSTINCENTIVE.isEnabled = false
                        }

                        "GST" -> {
                            // Only GST is reformatted to two decimals, so 5.5 becomes 5.50. A
                            // value that is not a number is logged, the GST fields stay hidden,
                            // and the other entries still apply.
                            try {
                                val floatqValue = qValue1.toFloat()
                                val df = DecimalFormat("0.00")
                                df.maximumFractionDigits = 2
                                val strAmount = df.format(floatqValue)
                                requireBinding().edtInvoiceGST.setText(strAmount)
                                requireBinding().edtInvoiceGST.visible()
                                requireBinding().txtInvoiceGST.visible()
                                requireBinding().edtInvoiceGST.isEnabled = false
                            } catch (e: Exception) {
                                ExceptionLogger.logException("PayWithQrFragment: initialisation(): ",e)
                            }

                        }

                        "CESS" -> {
                            requireBinding().edtInvoiceCESS.setText(qValue1)
                            requireBinding().edtInvoiceCESS.visible()
                            requireBinding().txtInvoiceCESST.visible()
                            requireBinding().edtInvoiceCESS.isEnabled = false
                        }

                        "CGST" -> {
                            requireBinding().edtInvoiceCGST.setText(qValue1)
                            requireBinding().edtInvoiceCGST.visible()
                            requireBinding().txtInvoiceCGST.visible()
                            requireBinding().edtInvoiceCGST.isEnabled = false
                        }

                        "IGST" -> {
                            requireBinding().edtInvoiceIGST.setText(qValue1)
                            requireBinding().edtInvoiceIGST.visible()
                            requireBinding().txtInvoiceIGST.visible()
                            requireBinding().edtInvoiceIGST.isEnabled = false
                        }

                        "SGST" -> {
                            requireBinding().edtInvoiceSGST.setText(qValue1)
                            requireBinding().edtInvoiceSGST.visible()
                            requireBinding().txtInvoiceSGST.visible()
                            requireBinding().edtInvoiceSGST.isEnabled = false
                        }

                        "GSTPCT" -> {
                            requireBinding().edtGSTPCT.setText(qValue1)
                            requireBinding().edtGSTPCT.visible()
                            requireBinding().txtGSTPCT.visible()
                            requireBinding().edtGSTPCT.isEnabled = false
                        }
                    }
                }

            }
            // The consent checkbox appears only when a GST breakup exists; payToMerchantVpa turns
            // its state into payeeConsentValue.
            if (validateKey("gstBrkUp", qrParams)) {
                requireBinding().checkboxConsent.visible()
            }
        } else {
            // Plain VPA QR: only the payee and remarks are locked, while the amount rules below
            // still apply.
            merchantMode = 2
            requireBinding().toolbar.txtTopTitleLeft.text = getString(StringIds.pay_to_vpa)

            if (validateKey("pa", qrParams)) {
                requireBinding().edtToVpa.setText(qrParams["pa"])
                requireBinding().edtToVpa.isEnabled = false
            }
            if (validateKey("tn", qrParams)) {
                requireBinding().edtRemarks.setText(qrParams["tn"])
                requireBinding().edtRemarks.isEnabled = false
            } else if (validateKey("note", qrParams)) {
                requireBinding().edtRemarks.setText(qrParams["note"])
                requireBinding().edtRemarks.isEnabled = false
            }
            setAmountFieldValidations()
        }
    }


    /**
     * Applies the QR amount rules to the amount field. The fixed amount comes from amt, is
     * replaced by a non-zero am (or by amount when am is missing), and an am of "absent" forces
     * the no-fixed-amount path. Without a fixed amount the field stays editable, and a non-zero
     * mam sets a range from mam to 100000. With a fixed amount the field is prefilled; a mam that
     * differs keeps it editable within mam..amount, while a missing or equal mam locks it.
     */
    private fun setAmountFieldValidations() {
        var mam: String? = ""
        var angValue = 0.0
        try {
            mam = qrParams["mam"]?.trim()
            var qrParamAmtTrimmed	 = qrParams["amt"]?.trim()
            val qrParamAmountValueTrimmed = qrParams["am"]?.trim()
            val noteAmount = if (qrParams.containsKey("am") || qrParams.containsKey("amount")) {
                if (qrParams.containsKey("am")) qrParams["am"]?.trim()
                    .toString() else qrParams["amount"]?.trim().toString()
            } else {
                ""
            }
            // A non-zero "am"/"amount" value takes precedence over "amt"
            if (noteAmount != "" && noteAmount != "0.0" && noteAmount != "0" && noteAmount != "null") {
                qrParamAmtTrimmed = noteAmount
            }
            if (qrParamAmountValueTrimmed.toString() == "absent") qrParamAmtTrimmed = "absent"
            val amountDouble = try {
                qrParamAmtTrimmed?.toDouble() ?: 0.0
            }catch (e:Exception){
                PspLogger.logMessage("PayWithQRFragment: setAmountFieldValidations(): $e")
                0.0
            }
            // Example: am "250" with no mam takes the else branch, so the field shows 250
            // formatted, disabled and dimmed. An amt that does not parse gives 0.0 here and is
            // handled like a missing amount.
            if (amountDouble == 0.0 || qrParamAmtTrimmed == null || qrParamAmtTrimmed == "" || qrParamAmtTrimmed == "0.0" || qrParamAmtTrimmed == "0" || qrParamAmtTrimmed == "null" || qrParamAmtTrimmed == "absent") {
                if (mam != null && mam != "" && mam != "0" && mam != "0.0" && mam != "0.00" && mam != "null") {
                    amountRange = mam.toDouble()..100000.0
                }
                requireBinding().edtAmount.isEnabled = true
                requireBinding().edtAmount.alpha = 1f
            } else {
                angValue = qrParamAmtTrimmed.toDouble()
                // Example: am "500" with mam "100" sets the range 100.0..500.0, prefills 500 and
                // returns early with the field editable and fully opaque. When am and mam are both
                // "500", the code falls through, disables the field and dims it.
                if (mam != null && mam != "absent" && mam != "" && mam != "0" && mam != "0.0" && mam != "null") {
                    amountRange = mam.toDouble()..angValue
                    requireBinding().edtAmount.setText(getFormattedAmount(angValue))
                    requireBinding().edtAmount.isEnabled = true
                    requireBinding().edtAmount.alpha = 1f
                    if (mam.toDouble() != angValue) {
                        return
                    }
                    requireBinding().edtAmount.isEnabled = false
                } else {
                    requireBinding().edtAmount.setText(getFormattedAmount(angValue))
                    requireBinding().edtAmount.isEnabled = false
                }
                requireBinding().edtAmount.alpha = 0.4f
            }
        } catch (e: Exception) {
            Log.e("EnterAmountFragment", "onCreateView: Invalid \"amount\" or \"mam\" received from QR code. Amount is: $angValue & Mam is: $mam")
            PspLogger.logMessage("PayWithQRFragment: setAmountFieldValidations(): $e")
        }
    }

    /**
     * Sends the five clickable views to onClick and watches the amount field to choose the payer
     * source.
     */
    private fun setClickListeners() {
        requireBinding().toolbar.imgTopBack.setOnClickListener(this)
        requireBinding().edtFromVpa.setOnClickListener(this)
        requireBinding().edtFromAccount.setOnClickListener(this)
        requireBinding().btnProceed.setOnClickListener(this)
        requireBinding().txtValidateUpi.setOnClickListener(this)

        requireBinding().edtAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Switches to UPI Lite when the lite balance is positive and the amount is at most 500
            // and at most the balance; otherwise it switches back to the bank account. Example: a
            // balance of 300 selects lite for 250 but not for 400. Each switch to the bank source
            // resets the payer VPA and account to their defaults, replacing an earlier manual
            // choice. With a zero balance or an empty field nothing changes.
            override fun afterTextChanged(s: Editable?) {
                if (requireBinding().edtAmount.text.toString().isNotEmpty()) {
                    val txnAmount = parseAmount(requireBinding().edtAmount.text.toString().trim())
                    if (HomeFragment.balance!! > 0.0) {
                        if (txnAmount <= 500.0 && txnAmount <= HomeFragment.balance!!){
                            selectSource(true)
                        }else{
                            selectSource(false)
                        }
                    }
                }

            }

        })

    }

    /**
     * Sets the payer from the first lite entry in lite mode, or from the first VPA and its
     * preferred account otherwise. The lite path writes the literal "UPI Lite" into the account
     * field, which showConfirmSheet and showPaymentResult later read back. selectedAccount keeps
     * its previous value when findAccount or getSelectedAccount returns null.
     */
    fun selectSource(lite: Boolean = false) {
        isLite = lite
        if (lite) {
            if (HomeFragment.liteDetails!!.isNotEmpty()) {
                val liteDetails = HomeFragment.liteDetails?.get(0)
                payerVpa = liteDetails?.va.toString()
                val account = (activity as LaunchUiSDKActivity).findAccount(
                    HomeFragment.liteDetails!![0].va,
                    liteDetails?.accountRefNo.toString()
                )
                if (account != null) {
                    selectedAccount = account
                }
                requireBinding().edtFromVpa.setText(payerVpa)
                requireBinding().edtFromAccount.setText("UPI Lite")
            }
        } else {
            if (LaunchUiSDKActivity.vpaList.isNotEmpty()) {
                payerVpa = LaunchUiSDKActivity.vpaList[0] as String
                requireBinding().edtFromVpa.setText(payerVpa)
                accountsList = (activity as LaunchUiSDKActivity).getSortedAccounts(payerVpa)
                val account =
                    getSelectedAccount(accountsList)
                if (account != null) {
                    selectedAccount = account
                    requireBinding().edtFromAccount.setText(maskAccount(selectedAccount?.account.toString()))
                }

            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.imgTopBack -> {
                goBack()
            }
            ResourceIds.edtFromVpa -> {
                context?.let { con ->
                    con.showStringOptionsSheet(LaunchUiSDKActivity.vpaList, getString(StringIds.select_from_vpa)
                    ) { selectedVpa ->
                        payerVpa = selectedVpa
                        requireBinding().edtFromVpa.setText(selectedVpa)
                        accountsList = (activity as LaunchUiSDKActivity).getSortedAccounts(payerVpa)
                        val account =
                            getSelectedAccount(accountsList)
                        if (account != null) {
                            selectedAccount = account
                            requireBinding().edtFromAccount.setText(maskAccount(selectedAccount?.account.toString()))
                        }

                    }
                }
            }
            // The account sheet receives the current amount, 0.0 when the field is empty,
            // alongside the accounts. A UOD account is rejected with a dialog and the previous
            // selection stays. An account whose text contains UPI Lite is shown unmasked and turns
            // isLite on; any other account is masked and turns it off.
            ResourceIds.edtFromAccount -> {
                if (payerVpa.isEmpty()) {
                    context?.let { showToast(it, getString(StringIds.please_select_from_vpa)) }
                } else {
                    val doubleVal = when {
                        requireBinding().edtAmount.text.toString().isEmpty() -> 0.0
                        else -> parseAmount(requireBinding().edtAmount.text.toString())
                    }
                    context?.let { context ->
                        context.showAccountOptionsSheet(
                            accountsList,
                            getString(StringIds.select_account),
                            doubleVal,
                            false

                        ) { selectedAccount ->
                            if (selectedAccount.accountType == "UOD") {
                                showMessageDialog(requireContext(), getString(StringIds.overdraft_account_selected))
                            } else {
                                this.selectedAccount = selectedAccount
                                if (!this.selectedAccount?.account.toString()
                                        .contains("UPI Lite", ignoreCase = true)
                                ) {
                                    requireBinding().edtFromAccount.setText(
                                        maskAccount(selectedAccount.account.toString())
                                    )
                                    isLite = false
                                } else {
                                    requireBinding().edtFromAccount.setText(selectedAccount.account)
                                    isLite = true
                                }

                            }
                        }
                    }

                }
            }
            // Validate-only path: it requires a payee but skips the input and amount checks that
            // Proceed performs.
            ResourceIds.txtValidateUpi -> {
                if (requireBinding().edtToVpa.text.toString().trim().length == 0) {
                    context?.let { showToast(it, getString(StringIds.please_enter_to_vpa)) }
                    return
                }
                this.isValidateFlow = false
                validateVpaAndProceed()
            }
            ResourceIds.btnProceed -> {
                if (validateInputs()) {
                    this.isValidateFlow = true
                    validateVpaAndProceed()
                }
            }
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: payer VPA,
     * account, payee, empty amount, amount not above zero, amount below the QR's numeric mam, then
     * validateAmount. Example: mam "100" with amount "50" fails at the mam check, and the toast
     * names 100.
     */
    private fun validateInputs(): Boolean {
        if (requireBinding().edtFromVpa.text.toString().trim().length == 0) {
            context?.let { showToast(it, getString(StringIds.please_select_from_vpa)) }
            return false
        }
        if (requireBinding().edtFromAccount.text.toString().trim().length == 0) {
            context?.let { showToast(it, getString(StringIds.please_select_account)) }
            return false
        }
        if (requireBinding().edtToVpa.text.toString().trim().length == 0) {
            context?.let { showToast(it, getString(StringIds.please_enter_to_vpa)) }
            return false
        }
        if (requireBinding().edtAmount.text.toString().trim().length == 0) {
            context?.let { showToast(it, getString(StringIds.please_enter_amount)) }
            return false
        }
        if (parseAmount(requireBinding().edtAmount.text.toString().trim()) <= 0) {
            context?.let { showToast(it, getString(StringIds.please_enter_valid_amount)) }
            return false
        }
        if (validateKey(
                "mam",
                qrParams
            ) && isNumeric(qrParams["mam"].toString()) == true
            && parseAmount(requireBinding().edtAmount.text.toString().trim()) < parseAmount(
                qrParams["mam"].toString()
            )
        ) {
            context?.let {
                showToast(
                    it,
                    getString(
                        StringIds.amount_greater_then_min_amount,
                        qrParams["mam"].toString()
                    )
                )
            }
            return false
        }
        if (!validateAmount(requireBinding().edtAmount.text.toString().trim())) {
            context?.let { showToast(it, getString(StringIds.please_enter_amount_in_range)) }
            return false
        }
        return true
    }

    /**
     * Shared by both buttons and by onFinish. When the payee equals validatedVpa, no request is
     * sent: Proceed opens the confirm sheet and the validate link shows a success toast. Otherwise
     * both buttons are disabled, loading is shown, and a validation request with a new sequence
     * number goes to the activity. onFinish stores the result in validatedVpa and calls this
     * method again, which then takes the first branch.
     */
    private fun validateVpaAndProceed() {
        val con: Context? = context
            // Amount limits apply only on the Proceed path; when the check fails it has already
            // shown its own dialog.
            if (!this.isValidateFlow || checkAmountLimit()) {
                val vpaText = requireBinding().edtToVpa.text.toString().trim()
                if (vpaText == this.validatedVpa) {
                    if (this.isValidateFlow) {
                        showConfirmSheet()
                    } else if (con != null) {
                        showToast(con, getString(StringIds.upi_id_verification_successful))
                    }
                } else {
                    disableClick(requireBinding().txtValidateUpi)
                    disableClick(requireBinding().btnProceed)
                    (activity as LaunchUiSDKActivity).showLoading()
                    val req = ValidateVirtualAddressReq()
                    req.seqNo = getSeqNumber()
                    req.virtualAddress = requireBinding().edtToVpa.text.toString().trim()
                    (activity as LaunchUiSDKActivity).requestLocation(ValidateVirtualAddressCallback(req, this))
                }
            }

    }

    /**
     * Returns true when no range was set or when the amount lies in amountRange. Otherwise it
     * shows a dialog naming the violated bound and returns false. Example: with range
     * 100.0..500.0, an amount of 50 shows that the payment must be at least ₹100.0. Any exception
     * is logged and counts as failure.
     */
    private fun checkAmountLimit(): Boolean {
        return try {
            val amount: Double = parseAmount(requireBinding().edtAmount.text.toString().trim())
            if (amountRange != 0.0..0.0) {
                if (amountRange.contains(amount)) {
                    true
                } else {
                    when {
                        amount < amountRange.start -> {
                            showMessageDialog(requireContext(),"Payment must be at least ₹${amountRange.start}")
                            false
                        }
                        amount > amountRange.endInclusive -> {
                            showMessageDialog(requireContext(),"Payment can't be more than ₹${amountRange.endInclusive}")
                            false
                        }
                        else -> {
                            false
                        }
                    }
                }
            } else {
                true
            }
        } catch (exception: Exception) {
            Log.e("EnterAmountFragment", "afterTextChanged: Entered invalid amount :: ${exception.message}")
            false
        }
    }

    /**
     * Builds the confirmation bottom sheet from the current form and vpaModel. Confirm hands off
     * to confirmSend; cancel only dismisses, leaving validatedVpa set, so the next Proceed reopens
     * the sheet without another validation.
     */
    private fun showConfirmSheet() {
        val dialogBinding =
            ConfirmSendMoneyBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = BottomSheetDialog(requireContext(), StyleIds.CustomBottomSheetDialogTheme)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.apply {
            toUpi.text = requireBinding().edtToVpa.text.toString().trim()
            toName.text = vpaModel.maskName
            amountValue.text = getString(StringIds.Rs_amount,requireBinding().edtAmount.text.toString().trim())

            // In lite mode the account field already holds the plain label, so it is shown as is;
            // otherwise the account number is masked.
            accountValue.text = if(isLite) requireBinding().edtFromAccount.text.toString() else maskAccount(
                selectedAccount?.account.toString()
            )
            fromUpiValue.text = payerVpa

            if (requireBinding().edtRemarks.text.toString().trim().length == 0) {
                txtRemarks.gone()
                txtRemarksValue.gone()
            } else {
                txtRemarks.visible()
                txtRemarksValue.visible()
                txtRemarksValue.text = requireBinding().edtRemarks.text.toString().trim()
            }

            confirmCard.setOnClickListener {
                confirmSend(dialogBinding, dialog)
            }

            cancelCard.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }


    /**
     * Disables confirm against repeated taps, routes the payment and closes the sheet. Because &&
     * binds tighter than ||, the merchant branch is considered when vpaModel has a code other than
     * "0000" or a type other than PERSON, including a null type. Within it, merchantMode 1 or type
     * ENTITY uses payToMerchantVpa, and every other case uses payToVirtualAccount. Example: type
     * PERSON with code "0000" always pays as a plain VPA, even from a merchant QR.
     */
    private fun confirmSend(
        dialogBinding: ConfirmSendMoneyBinding,
        dialog: BottomSheetDialog
    ) {
        disableClick(dialogBinding.confirmCard)
        if (vpaModel.code != null && vpaModel.code!!.isNotEmpty() && vpaModel.code != "0000" || vpaModel.type != "PERSON") {
            if (merchantMode == 1 || vpaModel.type == "ENTITY") {
                payToMerchantVpa()
            } else {
                payToVirtualAccount()
            }
        } else {
            payToVirtualAccount()
        }
        dialog.dismiss()

    }

    /**
     * Builds the person-to-person payment request from the selected account and the form, then
     * hands it to the activity with a callback that reports back to onFinish. selectedAccount must
     * be set, since ifsc, credentials and account type are read with !!.
     */
    private fun payToVirtualAccount() {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = PayToVirtualAccountReq()
        req.accountNumber = selectedAccount?.account
        req.accRefNumber = selectedAccount?.accRefNumber
        req.amount = removeCommas(requireBinding().edtAmount.text.toString().trim())
        req.payeeVa = requireBinding().edtToVpa.text.toString().trim()
        req.payerVa = this.payerVpa
        req.payerBankName = selectedAccount?.account_provider_name
        // The payee name from the QR's pn wins over the masked name returned by validation.
        req.payeeName = if(validateKey("pn", qrParams))qrParams["pn"] else vpaModel.maskName
        if (validateKey("qrMedium", qrParams)) {
            req.qrMedium = qrParams["qrMedium"]
        } else {
            req.qrMedium = "00"
        }
        req.payerName = selectedAccount?.name
        req.accountProvider = selectedAccount?.account_provider_id
        req.ifsc = selectedAccount!!.ifsc
        // An empty remark is sent as the literal UPI.
        requireBinding().edtRemarks.text.toString().trim { it <= ' ' }
            .also { txtRemarks -> req.note = txtRemarks.ifEmpty { "UPI" } }
        req.txnType = "payRequest"
        req.preApproved = "M"
        req.allowedCredentialsList = selectedAccount!!.allowedCredentials
        req.seqNo = getSeqNumber()
        req.accountType = selectedAccount!!.accountType
        req.useDefaultAcc = "N"
        req.defaultCredit = "N"
        req.defaultDebit = "N"

        // QR-specific fields are added only when a map was parsed. mode and purpose default to
        // "00", while mam, url, sign and the merchant ids are copied as they are and may be null.
        if (qrParams.isNotEmpty()) {
            if (validateKey("mode", qrParams)) {
                req.initiationMode = qrParams["mode"]
            } else {
                req.initiationMode = "00"
            }
            req.minAmount = qrParams["mam"]
            req.currency = "INR"
            req.refUrl = qrParams["url"]
            if (qrParams["purpose"] != null) {
                req.purpose =  qrParams["purpose"]
            } else {
                req.purpose = "00"
            }
            req.sign = qrParams["sign"]
            req.orgId = qrParams["orgid"]
            req.mId = qrParams["mid"]
            req.msId = qrParams["msid"]
            req.mtId = qrParams["mtid"]
            req.qrQuery = qrParams["Query"]
        }
        // The lite reference number is attached only for a lite payment, and only when one is
        // known.
        if(!HomeFragment.lrn.isNullOrEmpty() && isLite){
            req.lrn = HomeFragment.lrn
        }

        (activity as LaunchUiSDKActivity).requestLocation(
            PayToVirtualAccountCallback(
                req, this
            )
        )
    }

    /**
     * Builds the merchant payment request. Each merchant field takes the QR value when validateKey
     * accepts its key and otherwise falls back to vpaModel, so the QR overrides the validation
     * result. selectedAccount must be set.
     */
    private fun payToMerchantVpa() {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = PayToMerchantVpaReq()
        req.accountProvider = selectedAccount?.account_provider_id
        req.payerBankName = selectedAccount?.account_provider_name
        req.accountType = selectedAccount!!.accountType
        req.preApproved = "M"
        req.useDefaultAcc = "N"
        req.defaultCredit = "N"
        req.defaultDebit = "N"
        req.ifsc = selectedAccount!!.ifsc
        req.accountNumber = selectedAccount!!.account
        req.accRefNumber = selectedAccount!!.accRefNumber
        req.allowedCredentialsList = selectedAccount!!.allowedCredentials
        req.payeeVa = requireBinding().edtToVpa.text.toString().trim()
        req.payerVa = payerVpa
        req.txnType = "payMerchantRequest"
        req.merchantType = vpaModel.type
        
        requireBinding().edtAmount.text.toString().trim().also { amount ->
            var  tipsAmount = ""
            if (validateKey("enTips", qrParams)) {
                if ((qrParams["enTips"] == "Y") && requireBinding().edtEnTipsAmount.text.toString().trim().length != 0) {
                    // The amount and tip are parsed and added as BigDecimals. Example: 100 plus a
                    // 10.5 tip is sent as "110.5", and 100 plus 10 is sent as "110.0". The screen
                    // still shows the untipped amount.
                    tipsAmount =
                        (BigDecimal.valueOf(parseAmount(amount)) + BigDecimal.valueOf(
                            parseAmount(requireBinding().edtEnTipsAmount.text.toString().trim())
                        )).toPlainString()
                    req.amount = tipsAmount
                } else {
                    req.amount = amount
                }
            } else {
                req.amount = amount
            }
        }
        // An empty remark becomes the upi string resource, unlike the literal used by
        // payToVirtualAccount.
        requireBinding().edtRemarks.text.toString().trim { it <= ' ' }
            .also { txtRemarks -> req.note = txtRemarks.ifEmpty { getString(StringIds.upi) } }
        if (validateKey("qrMedium", qrParams)) {
            req.qrMedium = qrParams["qrMedium"]
        }else{
            req.qrMedium = "00"
        }

        // The reference id comes from tr when present; otherwise it is taken from the reference
        // field, which stays editable in that case.
        req.refId = if(validateKey("tr", qrParams))qrParams["tr"] else requireBinding().edtRefId.text.toString().trim()
        try {
            if (validateKey("mc", qrParams)) {
                req.mcc = qrParams["mc"]
            } else {
                req.mcc = vpaModel.code
            }
            req.payeeMCC = if(validateKey("mc", qrParams))qrParams["mc"] else vpaModel.code
            req.payeeName = if(validateKey("pn", qrParams))qrParams["pn"] else vpaModel.maskName
        } catch (e: Exception) {
            ExceptionLogger.logException("PayWithQRFragment: payToMerchantVPA(): ",e)
        }
        // Currency starts as INR and is overwritten below when the QR carries cu.
        req.currency = "INR"
        req.subMid = ""
        req.subMerName = ""
        req.seqNo = getSeqNumber()
        // Without mam, the minimum amount sent equals the entered amount.
        req.minAmount = if(validateKey("mam", qrParams))qrParams["mam"] else requireBinding().edtAmount.text.toString().trim()
        if (validateKey("url", qrParams)) {
            req.refUrl = qrParams["url"]
        }
        req.mId = if(validateKey("mid", qrParams))qrParams["mid"] else vpaModel.mid
        req.msId = if(validateKey("msid", qrParams))qrParams["msid"] else vpaModel.sid
        if (validateKey("cu", qrParams)) {
            req.currency = qrParams["cu"]
        }
        req.merchantGenre = if(validateKey("mg", qrParams))qrParams["mg"] else vpaModel.merchantGenre
        req.mtId = if(validateKey("mtid", qrParams))qrParams["mtid"] else vpaModel.tid
        if(validateKey("sign", qrParams))req.sign = qrParams["sign"]
        if(validateKey("orgid", qrParams))req.orgId = qrParams["orgid"]
        if(validateKey("purpose", qrParams))req.purpose = qrParams["purpose"]
        if(validateKey("tid", qrParams))req.mTxnId = qrParams["tid"]
        if(validateKey("Query", qrParams))req.qrQuery = qrParams["Query"]

        if(validateKey("invoiceNo", qrParams))req.invoiceNo = qrParams["invoiceNo"]
        if(validateKey("invoiceDate", qrParams))req.invoiceDate = qrParams["invoiceDate"]
        if(validateKey("invoiceName", qrParams))req.invoiceName = qrParams["invoiceName"]
        if(validateKey("gstIn", qrParams))req.gstin = qrParams["gstIn"]
        // With a GST breakup, the request carries payee consent from the checkbox and payer
        // consent fixed to Y. The same NAME:value parsing as in initFromQrParams then fills the
        // tax fields, with GST formatted to two decimals.
        if (validateKey("gstBrkUp", qrParams)) {
            req.payeeConsentName = "GST"
            req.payeeConsentType = "GSTIN"
            if (requireBinding().checkboxConsent.isChecked) {
                req.payeeConsentValue = "Y"
            } else {
                req.payeeConsentValue = "N"
            }
            req.payerConsentName = "GST"
            req.payerConsentType = "PAN"
            req.payerConsentValue = "Y"
            req.payerConsentValue = "Y"
            val queryParams = qrParams["gstBrkUp"].toString()
            val queryParamsArray: Array<String> = queryParams.split("\\|".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (i in queryParamsArray.indices) {
                val strArr1 = queryParamsArray[i]
                val q2 =
                    strArr1.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                if (q2.size >1) {
                    val qValue1 = q2[1]
                    when (q2[0]) {
                        "GSTINCENTIVE" -> req.gstIncentive = qValue1
                        "GST" -> try {
                            val floatqValue = qValue1.toFloat()
                            val df = DecimalFormat("0.00")
                            df.maximumFractionDigits = 2
                            val strAmount = df.format(floatqValue)
                            req.gst = strAmount
                        } catch (e: Exception) {
                            ExceptionLogger.logException("PayWithQrFragment: payToMerchantVPA(): ",e)
                        }
                        "CESS" -> req.cess = qValue1
                        "CGST" -> req.cgst = qValue1
                        "IGST" -> req.igst = qValue1
                        "SGST" -> req.sgst = qValue1
                        "GSTPCT" -> req.gstPct = qValue1
                    }
                }
            }

        }
        // Initiation mode: an explicit mode wins; otherwise scan_type decides, with the presence
        // of sign splitting each case. Example: scan_type "1" gives "05" with sign and "04"
        // without; scan_type "2" without sign gives "03"; any other scan_type gives "02" with sign
        // and "01" without; neither key gives "00".
        if (validateKey("mode", qrParams)) {
            val scantype = qrParams["mode"]
            req.initiationMode = scantype
        } else if (validateKey("scan_type", qrParams)) {
            val scantype = qrParams["scan_type"]
            req.initiationMode = (
                if (scantype == "1") {
                    if (validateKey("sign", qrParams)) "05" else "04"
                } else {
                    if (validateKey("sign", qrParams)) "02" else if (scantype == "2") "03" else "01"
                }
            )
        } else {
            req.initiationMode = "00"
        }
        // The QR version and timestamp are fixed values, not taken from the scanned code.
        req.qrVersion = "01"
        req.qrTs = "02122021195657"
        if(!HomeFragment.lrn.isNullOrEmpty() && isLite){
            req.lrn = HomeFragment.lrn
        }
        Log.e("paytomerchant", "txnType: ${req.txnType}, seqNo: ${req.seqNo}")
        (activity as LaunchUiSDKActivity).requestLocation(
            PayToMerchantVpaCallback(
                req, this
            )
        )
    }

    /**
     * Handles every result routed to this fragment. The general checks come before the
     * request-code checks, so a UA102 error, a timeout code or the forgot-PIN code is handled the
     * same way whichever request produced it. The whole body is wrapped, so any exception, such as
     * mobileAppData of another type or a missing view, is logged instead of propagating.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("PayWithQRFragmentonFinish>>",response.toString())
        // The abort reason only clears the loading indicator; the response still goes through the
        // checks below.
        if (response.message == PaymentConfig.abortReason) {
            (activity as? LaunchUiSDKActivity)?.dismissLoading()
        }
        try {
            response.reqCode?.let {
                when {
                    response.response != null && response.response == ErrorCodes.UA102.errorCode -> {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        debugErrorLog(
                            "Error>>",
                            response.response.toString()
                        )
                    }
                    response.response in PaymentConfig.timeoutCodes -> {
                        (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                    }
                    // Forgot PIN opens the set-PIN screen with the selected account serialized to
                    // JSON. Navigation is posted 10 ms later on the view rather than run inside
                    // the callback.
                    response.response != null && response.response == RequestCodes.FORGOT_PIN_101.requestCode -> {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        val bundle = Bundle()
                        bundle.putString("extra_account_detail", Gson().toJson(selectedAccount))
                        view?.postDelayed({
                            findNavController()
                                .navigate(ResourceIds.action_pay_with_qr_to_set_upi_pin, bundle)
                        }, 10)
                    }
                    // A successful validation stores the payee as validatedVpa, copies the payee
                    // details into vpaModel, shows the masked name and re-enters
                    // validateVpaAndProceed, which now finds the payee validated. A failure resets
                    // vpaModel and shows the message but leaves validatedVpa unchanged.
                    response.reqCode.equals(RequestCodes.VALIDATE_VPA.requestCode, true) -> if (response.mobileAppData != null
                        && (response.mobileAppData as ValidateVPAMobileAppData).result.contains("SUCCESS")
                    ) {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        validatedVpa = requireBinding().edtToVpa.text.toString().trim()

                        vpaModel.maskName = (response.mobileAppData as ValidateVPAMobileAppData).maskName
                        vpaModel.code = (response.mobileAppData as ValidateVPAMobileAppData).code
                        vpaModel.type = (response.mobileAppData as ValidateVPAMobileAppData).type
                        vpaModel.mid = (response.mobileAppData as ValidateVPAMobileAppData).Mid
                        vpaModel.sid = (response.mobileAppData as ValidateVPAMobileAppData).Sid
                        vpaModel.tid = (response.mobileAppData as ValidateVPAMobileAppData).Tid
                        vpaModel.merchantGenre =
                            (response.mobileAppData as ValidateVPAMobileAppData).MerchantGenre

                        requireBinding().txtValidatedName.visible()
                        requireBinding().txtValidatedName.text = getString(
                            StringIds.name_,
                            (response.mobileAppData as ValidateVPAMobileAppData).maskName
                        )
                        validateVpaAndProceed()
                    } else {
                        vpaModel = ValidateVpaModel()
                        showMessageDialog(requireContext(),response.message)
                        (activity as LaunchUiSDKActivity).dismissLoading()
                    }
                    // Both payment request codes, bank and lite, report the same way; the amount
                    // passed on is the text of the amount field.
                    response.reqCode.equals(RequestCodes.PAY_TO_VPA.requestCode, true) ||  response.reqCode.equals(RequestCodes.LITE_PAY_TO_VPA.requestCode, true) -> {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        val paidTo = requireBinding().edtToVpa.text.toString().trim()
                        val paidUsing =
                            this.payerVpa.plus("\n ").plus(requireBinding().edtFromAccount.text)
                        val amount = requireBinding().edtAmount.text.toString().trim()
                        showPaymentResult(response,paidTo, paidUsing, amount)
                    }
                    response.reqCode.equals(RequestCodes.PAY_TO_MERCHANT.requestCode, true) || response.reqCode.equals(RequestCodes.LITE_PAY_TO_MERCHANT.requestCode, true)  -> {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        val paidTo = requireBinding().edtToVpa.text.toString().trim()
                        val paidUsing =
                            this.payerVpa.plus("\n ").plus(requireBinding().edtFromAccount.text)
                        val amount = requireBinding().edtAmount.text.toString().trim()
                        showPaymentResult(response,paidTo, paidUsing, amount)
                    }
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException("PayWithQRFragment: onFinish(): ",ex)
        }

    }

    /**
     * Chooses the status from the response code sets: success first, then pending for known or
     * request codes, otherwise failure. It packs the receipt fields into a map and navigates to
     * the completion screen. Only pending and failure carry the response message as failMsg.
     */
    private fun showPaymentResult(response: UniversalSDKResponse, paidTo: String, paidUsing: String, amount: String) {
        mediaPlayer?.isLooping = true
        var status = ""
        var failMsg = ""
        when {
            response.response in PaymentConfig.successCodes -> {
                status = getString(StringIds.success)
                // When the success sound preference is on, the player loops and is stopped after
                // two seconds. The coroutine reads mediaPlayer at that moment, so nothing is
                // called if onDestroy has already released and cleared it.
                if(isSuccessSound(messageViewModel.preferences)){
                    mediaPlayer?.start()
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(2000) // Delay for 2 seconds
                        mediaPlayer?.stop()
                    }
                }

            }
            response.response in PaymentConfig.knownCodes || response.response in PaymentConfig.requestCodes -> {
                status = getString(StringIds.pending)
                failMsg = response.message.toString()

            }
            else -> {
                status = getString(StringIds.failure)
                failMsg = response.message.toString()

            }
        }

        val bundle = Bundle()
        var transactionMap:HashMap<String,String> = hashMapOf()
        transactionMap["extra_status"] = status
        transactionMap["extra_paid_to"] = paidTo
        // seqNo, bankRRN and response are converted with toString, so missing values arrive as the
        // text "null".
        transactionMap["extra_seq_no"] = response.seqNo.toString()
        transactionMap["extra_paid_using"] = paidUsing
        transactionMap["extra_amount"] = amount
        transactionMap["extra_rrn"] = response.bankRRN.toString()
        transactionMap["extra_fail_msg"] = failMsg
        transactionMap["extra_response_code"] = response.response.toString()
        // scan_type is passed on only when it is "1"; tr is passed whenever validateKey accepts
        // it.
        if (validateKey("scan_type", qrParams)) {
            if (qrParams["scan_type"] == "1") transactionMap["scan_type"] = "1"
        }
        if (validateKey("tr", qrParams)) {
            transactionMap["tr"] = qrParams["tr"].toString()
        }

        // The transaction type follows the account field text, which contains UPI Lite only when
        // the lite source or a lite account was chosen.
        transactionMap["extra_txn_type"] = if (requireBinding().edtFromAccount.text.toString().contains("UPI Lite")) "UPI_LITE" else "COLLECT_PAY"

        bundle.putSerializable("extra_payment_details", transactionMap)
        transactionMap["extra_transaction_note"] = if(requireBinding().edtRemarks.text.toString().isEmpty()) getString(StringIds.upi) else requireBinding().edtRemarks.text.toString()
        findNavController()
            .navigate(ResourceIds.action_pay_qr_to_payment_completed, bundle)

    }

    /**
     * Pops this screen off the navigation back stack.
     */
    private fun goBack() {
        findNavController().navigateUp()
    }

}
