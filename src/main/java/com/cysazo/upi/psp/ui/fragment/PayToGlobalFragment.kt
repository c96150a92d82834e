/*
 * Runs the payment flow for a scanned global QR code, paid in INR from the user's own UPI account.
 * onViewCreated binds the layout, hands this fragment to the view model as its result callback,
 * reads the scan URL and parsed QR parameters from the arguments, picks the first VPA and account,
 * and asks the view model to validate the QR. The public handleMobileAppData stores the returned
 * JSON, shows merchant and fx details, and supplies the rate and markup used to convert the base
 * amount. Proceed runs validateInput and then the confirmation sheet. submitPayment and
 * sendPayToMerchantRequest build the merchant request from the selected account, the QR parameters
 * and that JSON. onFinish then routes the SDK result to the completion screen.
 */
package com.cysazo.upi.psp.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.cysazo.api.model.payment.request.PayToMerchantVpaReq
import com.cysazo.api.model.transaction.request.ValidateQrGlobalReq
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.AnimRes
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.SecureStringIds
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.StyleIds
import com.valdenix.psp.databinding.ConfirmSendMoneyBinding
import com.valdenix.psp.databinding.PaymentRequestBinding
import com.cysazo.upi.psp.models.request.InternationalPayDetail
import com.cysazo.upi.psp.ui.viewmodels.GlobalQrViewModel
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.AmountKeyListener
import com.cysazo.upi.psp.utils.DecimalSuffixChecker
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.disableClick
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.isSuccessSound
import com.cysazo.upi.psp.utils.showAccountOptionsSheet
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showMessageWithOk
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.validateKey
import com.cysazo.upi.psp.utils.validateRangeAmount
import com.cysazo.upi.psp.utils.visible
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click listener for the back icon, VPA field, account field and proceed button, and
 * as the FinishCallback through which SDK payment results arrive in onFinish.
 */
class PayToGlobalFragment : Fragment(LayoutIds.fragment_pay_to_global_qr), View.OnClickListener, FinishCallback {

    /**
     * Assigned in onViewCreated. Every binding!! access in this class relies on that having run
     * first.
     */
    private var binding: PaymentRequestBinding? = null
    /**
     * Both view models are scoped to the activity, so they are shared with any other fragment of
     * the same activity.
     */
    private val paymentViewModel: GlobalQrViewModel by activityViewModels()
    private val globalViewModel: MessageViewModel by activityViewModels()

    /**
     * The chosen payer VPA. It is shown in the VPA field, copied into the request's payerVa and
     * shown on the confirmation sheet.
     */
    private var payerVpa: String = ""
    /**
     * Accounts linked to payerVpa, as returned by the activity's getSortedAccounts. The first
     * entry becomes the default selection.
     */
    private var accountList: ArrayList<Accounts> = arrayListOf()
    private var selectedAccount: Accounts? = null
    private var qrUrl: String = ""
    /**
     * QR fields from the "extra_qr_params" argument, such as pa, pn, mode, purpose and tr. Each
     * one is read only after validateKey accepts it.
     */
    private var qrParams: HashMap<String, String?> = hashMapOf()
    /**
     * markup and fxCurrency come from fxDetail and must parse as numbers. updateConvertedAmount
     * returns early while either one is still empty.
     */
    private var markup: String = ""
    private var fxCurrency: String = ""
    /**
     * Stays "02" unless the QR has a "mode" parameter. In "02" the converted amount follows
     * typing; in "16" the base amount is locked and prefilled from fxDetail.
     */
    private var initiationMode: String = "02"
    /**
     * Replaced on each validateQr call. submitPayment sends it as orgTxnId, which ties the payment
     * to the most recent validation.
     */
    private var seqNo: String = ""
    private var baseCurrency: String = ""
    /**
     * Empty until handleMobileAppData runs. submitPayment and sendPayToMerchantRequest read
     * qrDetail, institutionDetail, fxMerchantAcctDetail and merchantDetail from it, so it must be
     * filled before paying.
     */
    private var mobileAppData: JSONObject = JSONObject()
    private var merchantName: String = ""
    private var profileId: String = ""

    /**
     * Created in setupViews and released in onDestroy. navigateToPaymentCompleted plays it for two
     * seconds on success.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Does nothing when the activity's shared vpaList is empty, which leaves the fields blank.
     * Otherwise it takes the first VPA and needs at least one account with allowGlobalTxn "Y"
     * before selecting an account and validating the QR.
     */
    private fun loadVpaAccounts() {
        if (LaunchUiSDKActivity.vpaList.size > 0) {
            payerVpa = LaunchUiSDKActivity.vpaList[0]
            binding!!.edtFromVpa.setText(payerVpa)
            accountList = (activity as LaunchUiSDKActivity).getSortedAccounts(payerVpa)
            // This check covers every account of the VPA. The account selected on the next lines
            // is the first in the list, and validateInput later rejects it if that account itself
            // is not "Y".
            val hasGlobal = (activity as LaunchUiSDKActivity).getSortedAccounts(payerVpa)
                .any { it.allowGlobalTxn == "Y" }
            if (accountList.size > 0 && hasGlobal) {
                selectedAccount = accountList[0]
                binding!!.edtFromAccount.setMaskedAccountText(selectedAccount?.account)
                validateQr()
            } else {
                showNoActiveAccountDialog()
            }
        }
    }

    /**
     * Checks run in this order, and the first failure shows its toast and returns false. For
     * example, "0.00" passes the trimmed-length check but fails the greater-than-zero check. Text
     * that does not parse becomes 0.0 and fails the same check.
     */
    private fun validateInput(): Boolean {
        if (binding!!.edtBaseAmount.text.toString().isEmpty()) {
            context?.let { showToast(it, getString(StringIds.enter_amount)) }
            return false
        } else if (!binding!!.checkboxConsent.isChecked) {
            context?.let { showToast(it, getString(StringIds.accept_user_consent)) }
            return false
        } else if (binding!!.edtAmount.getTrimmedLength() == 0) {
            context?.let { showToast(it, getString(StringIds.please_enter_amount)) }
            return false
        } else if ((binding!!.edtAmount.text.toString().trim().toDoubleOrNull() ?: 0.0) <= 0.0) {
            context?.let { showToast(it, getString(StringIds.please_enter_valid_amount)) }
            return false
        } else if (!binding!!.edtAmount.getTrimmedText().validateRangeAmount(200000.0)) {
            context?.let {
                showToast(
                    it,
                    getString(StringIds.please_enter_amount_in_range_for_qr_2lac)
                )
            }
            return false
        } else if (!DecimalSuffixChecker.isPlainOrNumericSuffix(binding!!.edtAmount.text.toString().trim())) {
            context?.let {
                showToast(
                    it,
                    getString(StringIds.please_enter_valid_amount)
                )
            }
            return false
        } else if (selectedAccount?.allowGlobalTxn != "Y") {
            context?.let {
                showToast(
                    it,
                    getString(StringIds.upi_global_not_active)
                )
            }
            return false
        }
        return true
    }

    /**
     * Makes a fresh sequence number on every call and stores it in seqNo before building the
     * request. The request carries the raw QR URL, the VPA field text and, if present, the QR
     * purpose. The outcome is not returned here; it is handled through the view model.
     */
    private fun validateQr() {
        seqNo = getSeqNumber()
        val mReq = ValidateQrGlobalReq().apply {
            qrPayload = qrUrl
            this.seqNo = this@PayToGlobalFragment.seqNo
            virtualAddress = binding!!.edtFromVpa.text.toString().trim()
            if (validateKey("purpose", qrParams)) purposeCode = qrParams["purpose"]
        }
        paymentViewModel.validateQr(mReq)
    }

    @SuppressLint("StringFormatInvalid")
    fun handleMobileAppData(mobileAppData: JSONObject) {
        this.mobileAppData = mobileAppData

        binding!!.layoutMerchant.visible()

        if (mobileAppData.has("merchantDetail")) {
            val merchantDetail = mobileAppData.getJSONObject("merchantDetail")
            if (merchantDetail.has("name")) {
                merchantName = merchantDetail.getString("name").toString()
                binding!!.edtMerchantName.setText(merchantDetail.getString("name").toString())
            }
        }
        if (validateKey("pa", qrParams)) {
            binding!!.edtMerchantVpa.setText(qrParams["pa"])
        }
        try {
            val fxDetail = mobileAppData.getJSONObject("fxDetail")
            markup = fxDetail.getString("mkup")
            fxCurrency = fxDetail.getString("currency-fx")
            baseCurrency = fxDetail.getString("base-currency")
            binding!!.txtCurrency.text = "Base amount in $baseCurrency"
            binding!!.txtConversionRate.text = "1 $baseCurrency = $fxCurrency"
            binding!!.txtMarkupRate.text = "$markup %"

            // setText on the base amount fires its TextWatcher, but the watcher converts only in
            // mode "02". That is why mode "16" calls updateConvertedAmount explicitly here.
            if (!fxDetail.getString("base-amount").equals("0.00")) {
                if (initiationMode == "16") {
                    binding!!.edtBaseAmount.setText(fxDetail.getString("base-amount"))
                    updateConvertedAmount()
                }
            }
        } catch (e: JSONException) {
            Log.e("UniversalSDK", e.message!!)
        }
    }

    /**
     * Shows an OK-only message. On OK it opens the UPI Global screen, passing the stored profileId
     * under "extra_profile_id".
     */
    private fun showNoActiveAccountDialog() {
        showMessageWithOk(requireContext(), getString(StringIds.no_active_account_found), "") {
            val args = bundleOf("extra_profile_id" to profileId)
            // For scan type "1", these options replace the action's own: popUpTo inclusive pops
            // this screen too, so back from UPI Global does not return to it (and its dialog).
            if (qrParams.containsKey("scan_type") && qrParams["scan_type"]?.equals("1")!!) {
                findNavController().navigate(
                    ResourceIds.action_pay_global_qr_to_upi_global, args,
                    navOptions {
                        anim {
                            enter = AnimRes.slide_in_right
                            exit = AnimRes.slide_out_left
                            popEnter = AnimRes.slide_in_left
                            popExit = AnimRes.slide_out_right
                        }
                        popUpTo(ResourceIds.payToGlobalFragment) {
                            inclusive = true
                        }
                    }
                )
            } else {
                // For other scan types the navigation action's own options and back stack
                // behaviour apply.
                findNavController().navigate(
                    ResourceIds.action_pay_global_qr_to_upi_global,
                    args
                )
            }
        }

    }


    /**
     * qrUrl and qrParams are set before loadVpaAccounts because it may call validateQr, which
     * reads both. The mode handling comes after that call and affects only the base amount field
     * and its watcher.
     */
    private fun setupViews() {
        // Read here so showNoActiveAccountDialog can pass it to the UPI Global screen.
        profileId = globalViewModel.preferences.getString(PrefsHelper.profileIdKey)
        binding!!.toolbar.imgTopBack.visible()
        binding!!.toolbar.txtTopTitleLeft.visible()
        binding!!.toolbar.txtTopTitleLeft.text = getString(StringIds.pay_to_global_qr)
        binding!!.toolbar.imgTopBack.setOnClickListener(this@PayToGlobalFragment)
        binding!!.edtFromVpa.setOnClickListener(this@PayToGlobalFragment)
        binding!!.edtFromAccount.setOnClickListener(this@PayToGlobalFragment)
        binding!!.btnProceed.setOnClickListener(this@PayToGlobalFragment)

        // If the argument is absent, Kotlin's toString on null yields the text "null", and that
        // becomes qrUrl.
        val resultString = arguments?.getString("extra_scan_url").toString()
        // The "extra_qr_params" argument must be present and must be a HashMap, or this cast
        // throws.
        qrParams = arguments?.getSerializable("extra_qr_params") as HashMap<String, String?>
        Log.e("UniversalSDK", "resultString:: $resultString")
        Log.e("UniversalSDK", "qrParams:: $qrParams")

        qrUrl = resultString
        disableTextSelections()
        loadVpaAccounts()

        // Releases any earlier player first, because onViewCreated can run again for the same
        // fragment instance when its view is recreated.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(context, SecureStringIds.rupay_tran_sec)
        mediaPlayer?.setOnPreparedListener { }
        // Mode "16" makes the base amount read-only and dims it to 40% opacity, since
        // handleMobileAppData fills it from fxDetail.
        if (validateKey("mode", qrParams)) {
            initiationMode = qrParams["mode"]!!
            if (initiationMode.equals("16")) {
                binding!!.edtBaseAmount.isEnabled = false
                binding!!.edtBaseAmount.alpha = 0.4f
            }
        }
        // Assigning filters replaces any input filters the layout declared with AmountKeyListener
        // alone.
        binding!!.edtBaseAmount.filters = arrayOf(AmountKeyListener())
        binding!!.edtBaseAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //Implementation not needed
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only mode "02" reacts to typing. An emptied field sets the converted amount to
            // "0.00", which validateInput's greater-than-zero check then rejects.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (initiationMode == "02") {
                    if (s.toString().isNotEmpty()) {
                        updateConvertedAmount()
                    } else {
                        binding!!.edtAmount.setText("0.00")
                    }
                }
            }
        })

    }

    /**
     * Applies disableTextSelection to each of the seven text fields. The safe calls skip the
     * fields if binding is still null.
     */
    private fun disableTextSelections() {
        binding?.edtBaseAmount?.let { disableTextSelection(it) }
        binding?.edtFromAccount?.let { disableTextSelection(it) }
        binding?.edtAmount?.let { disableTextSelection(it) }
        binding?.edtFromVpa?.let { disableTextSelection(it) }
        binding?.edtMerchantVpa?.let { disableTextSelection(it) }
        binding?.edtRemarks?.let { disableTextSelection(it) }
        binding?.edtMerchantName?.let { disableTextSelection(it) }
    }

    private fun updateConvertedAmount() {
        // Converted amount is base amount times the fx rate, plus the markup percentage on it
        if (fxCurrency.isEmpty() || markup.isEmpty()) return
        val baseAmount = binding!!.edtBaseAmount.text.toString().toDoubleOrNull() ?: 0.0
        val df: NumberFormat = DecimalFormat("###.##", DecimalFormatSymbols(Locale.US))
        val markupAmount = baseAmount * fxCurrency.toDouble()
        val convertedAmount =
            baseAmount * fxCurrency.toDouble() + ((markup.toDouble() / 100) * markupAmount)
        val convertedValue = df.format(convertedAmount)
        binding!!.edtAmount.setText(String.format(Locale.US, "%.2f", convertedValue.toDouble()))
    }


    /**
     * Builds the merchant payment in INR from the selected account and the converted amount field.
     * Both QR timestamps have "T" replaced and "+05:30" removed, are parsed with the first pattern
     * and are re-emitted as ddMMyyyyHHmmss. The request gets its own fresh seqNo, while orgTxnId
     * keeps the validation's number.
     */
    private fun submitPayment() {
        val mP2mReq = PayToMerchantVpaReq().apply {
            accountNumber = selectedAccount!!.account
            accRefNumber = selectedAccount!!.accRefNumber
            accountProvider = selectedAccount!!.account_provider_id
            payerBankName = selectedAccount!!.account_provider_name
            accountType = selectedAccount!!.accountType
            ifsc = selectedAccount!!.ifsc
            allowedCredentialsList = selectedAccount!!.allowedCredentials
            payerVa = payerVpa
            amount = binding!!.edtAmount.text.toString()
            currency = "INR"
            defaultCredit = "N"
            defaultDebit = "N"
            initiationMode = this@PayToGlobalFragment.initiationMode
            val sdf = SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.US)
            val sdf2 = SimpleDateFormat("ddMMyyyyHHmmss", Locale.US)
            qrTs = sdf2.format(
                sdf.parse(
                    mobileAppData.getJSONObject("qrDetail").getString("ts").replace("T", " ")
                        .replace("+05:30", "")
                )
            )
            qrExpireTs = sdf2.format(
                sdf.parse(
                    mobileAppData.getJSONObject("qrDetail").getString("expire-time-stamp")
                        .replace("T", " ").replace("+05:30", "")
                )
            )
            orgTxnId = this@PayToGlobalFragment.seqNo
            seqNo = getSeqNumber()
            txnType = "payMerchantRequest"
            useDefaultAcc = "N"
            preApproved = "M"
            refUrl = "https://npci.org.in"
            merchantType = "ENTITY"
            // Each QR field is copied only when validateKey accepts its key. Otherwise the request
            // field keeps whatever default PayToMerchantVpaReq gives it.
            if (validateKey("mc", qrParams)) mcc = qrParams["mc"]
            if (validateKey("purpose", qrParams)) purposeCode =
                qrParams["purpose"]
            if (validateKey("pa", qrParams)) payeeVa =
                qrParams["pa"]
            if (validateKey("pn", qrParams)) payeeName =
                qrParams["pn"]
            if (validateKey("sign", qrParams)) sign = qrParams["sign"]
            if (validateKey("mam", qrParams)) minAmount =
                qrParams["mam"]
            // The QR's own "tn" note takes precedence, and the user's remarks are used only when
            // the QR has none.
            note =
                if (validateKey("tn", qrParams)) qrParams["tn"] else binding!!.edtRemarks.text.toString()
            if (validateKey("tr", qrParams)) refId = qrParams["tr"]
            if (validateKey("mid", qrParams)) mId = qrParams["mid"]
            if (validateKey("msid", qrParams)) msId = qrParams["msid"]
            if (validateKey("mtid", qrParams)) mtId = qrParams["mtid"]
            if (validateKey("orgid", qrParams)) orgId = qrParams["orgid"]
            if (validateKey("Query", qrParams)) qrQuery = qrParams["Query"]
        }
        sendPayToMerchantRequest(mP2mReq)
    }

    /**
     * Only opens the confirmation sheet. The payment is submitted from the sheet's confirm button.
     */
    private fun confirmPayment() {
        showConfirmSheet()
    }

    /**
     * Copies institution, QR, merchant account and merchant details from mobileAppData, plus the
     * base amount, rate, base currency and markup, into InternationalPayDetail. Gson serialises it
     * into a JSON string on the request.
     */
    private fun sendPayToMerchantRequest(mP2mReq: PayToMerchantVpaReq) {
        val internationalPayDetail = InternationalPayDetail()
        // Any missing key in institutionDetail, qrDetail, fxMerchantAcctDetail or merchantDetail
        // ends this method with a log entry and a message to the user. No request is sent.
        try {
            val inst = mobileAppData.getJSONObject("institutionDetail")
            internationalPayDetail.connectionCode = inst.getString("connection-code")
            internationalPayDetail.netInstId = inst.getString("net-inst-id")

            val qrDetail = mobileAppData.getJSONObject("qrDetail")
            internationalPayDetail.qrExpiryTs = qrDetail.getString("expire-time-stamp")
            internationalPayDetail.qrVersion = qrDetail.getString("ver")
            // "&" becomes "&amp;" before URL encoding, so "a&b" is sent as "a%26amp%3Bb".
            internationalPayDetail.qrPayload = URLEncoder.encode(
                qrDetail.getString("payload").replace("&", "&amp;"),
                "UTF-8"
            )
            internationalPayDetail.qrToken = qrDetail.getString("ver-token")
            internationalPayDetail.qrQuery = qrDetail.getString("query")
            internationalPayDetail.qrStan = qrDetail.getString("stan")
            internationalPayDetail.qrMedium = qrDetail.getString("medium")
            internationalPayDetail.qrTs = qrDetail.getString("ts")

            val fxMerchantAcctDetail = mobileAppData.getJSONObject("fxMerchantAcctDetail")
            internationalPayDetail.merchantAccountType =
                fxMerchantAcctDetail.getString("merchant-account-type")
            internationalPayDetail.merchantAccount =
                fxMerchantAcctDetail.getString("merchant-account")
            internationalPayDetail.merchantIfsc =
                fxMerchantAcctDetail.getString("merchant-ifsc")

            val merchantDetail = mobileAppData.getJSONObject("merchantDetail")
            internationalPayDetail.fxInvoiceName = merchantDetail.getString("invoice-name")
            internationalPayDetail.fxInvoiceDate = merchantDetail.getString("invoice-date")
            internationalPayDetail.fxInvoiceNumer =
                merchantDetail.getString("invoice-number")
            internationalPayDetail.merchantInstId = merchantDetail.getString("inst-code")
            internationalPayDetail.netInstId = inst.getString("net-inst-id")
            internationalPayDetail.merchantLocation = merchantDetail.getString("location")
            internationalPayDetail.merchantPinCode = merchantDetail.getString("pin-code")
            internationalPayDetail.merchantTier = merchantDetail.getString("tier")
            internationalPayDetail.merchantGenere = merchantDetail.getString("genere")
            internationalPayDetail.merchantRegId = merchantDetail.getString("reg-id")
            // The base amount is read from the field at submit time, and the fx values come from
            // what handleMobileAppData stored.
            internationalPayDetail.fxBaseAmt = binding!!.edtBaseAmount.text.toString()
            internationalPayDetail.currencyFx = fxCurrency.toString()
            internationalPayDetail.fxBaseCurr = baseCurrency
            internationalPayDetail.fxMkUp = markup.toString()
            mP2mReq.internationalPayDetail = Gson().toJson(
                internationalPayDetail, InternationalPayDetail::class.java
            )

            // The QR's "mg" value takes precedence over the merchantDetail "genere" value.
            if (validateKey("mg", qrParams)) {
                mP2mReq.merchantGenre = qrParams["mg"]
            } else {
                mP2mReq.merchantGenre = internationalPayDetail.merchantGenere
            }

            Log.d("UniversalSDK", mP2mReq.toString())

            // With credentials present, the loader is shown and the request goes to the shared
            // sdkManager with this fragment as the callback, so the result arrives in onFinish.
            // Without credentials, a message is shown and nothing is sent.
            if (mP2mReq.allowedCredentialsList != null) {
                (activity as LaunchUiSDKActivity).showLoading()
                LaunchUiSDKActivity.sdkManager!!.payToMerchant(mP2mReq, this@PayToGlobalFragment)
            } else {
                showMessageDialog(requireContext(), getString(StringIds.cant_proceed_further))
            }
        } catch (e: JSONException) {
            Log.e("UniversalSDK", e.message!!)
            showMessageDialog(requireContext(), getString(StringIds.cant_proceed_further))
        }
    }

    /**
     * Inflates the confirmation sheet and fills it from the current field values and fields.
     * Values are copied when the sheet opens, so later edits to the form do not change it.
     */
    private fun showConfirmSheet() {
        val cBottomSheetBinding = ConfirmSendMoneyBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )
        val dialog = BottomSheetDialog(
            requireContext(), StyleIds.CustomBottomSheetDialogTheme
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cBottomSheetBinding.apply {
            toUpi.text = binding?.edtMerchantVpa?.text.toString().trim()
            toName.text = merchantName
            amountValue.text = getString(StringIds.Rs_amount, binding?.edtAmount?.text.toString().trim())
            accountValue.text = selectedAccount?.account
            fromUpiValue.text = payerVpa
            // The remarks label and value are both hidden when the remarks field is blank after
            // trimming.
            if (binding?.edtRemarks?.text.toString().trim().isEmpty()) {
                txtRemarks.gone()
                txtRemarksValue.gone()
            } else {
                txtRemarks.visible()
                txtRemarksValue.visible()
                txtRemarksValue.text = binding?.edtRemarks?.text.toString().trim()
            }

            // disableClick runs before submitPayment so repeated taps on the open sheet cannot
            // submit twice. The sheet is dismissed afterwards.
            confirmCard.setOnClickListener {
                confirmCard.disableClick()
                submitPayment()
                dialog.dismiss()
            }
            cancelCard.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.apply {
            setContentView(cBottomSheetBinding.root)
            show()
        }
    }

    /**
     * Maps the SDK response code to a status. Success codes give success; known or request codes
     * give pending with the server message; anything else gives failure with the message. It then
     * passes every detail to the completion screen in one serialised map.
     */
    private fun navigateToPaymentCompleted(
        response: UniversalSDKResponse,
        paidTo: String,
        paidUsing: String,
        baseAmount: String,
        amount: String,
    ) {
        // Looping keeps the sound repeating until the coroutine below stops it after 2000 ms.
        mediaPlayer?.isLooping = true
        val paymentMap: HashMap<String, String> = HashMap()
        var mFailmsg = ""
        val rrn: String
        val txnRefNo: String

        when (response.response) {
            in PaymentConfig.successCodes -> {
                paymentMap["extra_status"] = getString(StringIds.success)
                // The sound plays only when isSuccessSound returns true for the stored
                // preferences.
                isSuccessSound(globalViewModel.preferences).apply {
                    if (this) {
                        mediaPlayer?.start()
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(2000)
                            mediaPlayer?.stop()
                        }
                    }
                }
            }

            in PaymentConfig.knownCodes, in PaymentConfig.requestCodes -> {
                mFailmsg = response.message.toString()
                paymentMap["extra_status"] = getString(StringIds.pending)
            }

            else -> {
                mFailmsg = response.message.toString()
                paymentMap["extra_status"] = getString(StringIds.failure)
            }
        }
        // rrn and txnRefNo are vals assigned exactly once inside this block. toString turns a null
        // seqNo or bankRRN into the text "null".
        val bundle = Bundle().apply {
            txnRefNo = response.seqNo.toString()
            rrn = response.bankRRN.toString()

            paymentMap["extra_paid_to"] = paidTo
            paymentMap["extra_seq_no"] = txnRefNo
            paymentMap["extra_paid_using"] = paidUsing
            paymentMap["extra_base_amount"] = baseAmount
            paymentMap["extra_amount"] = amount
            paymentMap["extra_rrn"] = rrn
            paymentMap["extra_fail_msg"] = mFailmsg
            paymentMap["extra_response_code"] = response.response.toString()
            paymentMap["extra_base_currency"] = baseCurrency
            // Scan type "1" and the QR "tr" reference are passed on only when the QR had them.
            if (validateKey("scan_type", qrParams) && qrParams["scan_type"]
                    .equals("1")
            ) {
                paymentMap["scan_type"] = "1"
            }
            if (validateKey("tr", qrParams)) {
                paymentMap["tr"] = qrParams["tr"].toString()
            }
            paymentMap["extra_txn_type"] = "COLLECT_PAY"
            putSerializable("extra_payment_details", paymentMap)
        }
        // The transaction note is added to the map only when the remarks field is not empty.
        if (binding?.edtRemarks?.text.toString().isNotEmpty()) {
            paymentMap["extra_transaction_note"] = binding?.edtRemarks?.text.toString()
        }
        findNavController().navigate(ResourceIds.action_pay_qr_to_payment_completed, bundle)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.imgTopBack -> {
                findNavController().navigateUp()
            }

            // Picking another VPA reloads its accounts, selects the first one and revalidates the
            // QR, which also renews seqNo. An empty list opens the no-account dialog instead.
            ResourceIds.edtFromVpa -> {
                context?.let { ctx ->
                    ctx.showStringOptionsSheet(
                        paymentViewModel.getLabels(),
                        getString(StringIds.select_vpa_address)
                    ) {
                        payerVpa = it
                        binding!!.edtFromVpa.setText(it)
                        accountList =
                            (activity as LaunchUiSDKActivity).getSortedAccounts(payerVpa)
                        if (accountList.size > 0) {
                            selectedAccount = accountList[0]
                            binding!!.edtFromAccount.setMaskedAccountText(selectedAccount?.account)
                            validateQr()
                        } else {
                            showNoActiveAccountDialog()
                        }
                    }
                }
            }

            // A VPA must be chosen first. Picking an account only changes selectedAccount and does
            // not revalidate the QR.
            ResourceIds.edtFromAccount -> {
                if (payerVpa.isEmpty()) {
                    context?.let {
                        showToast(it, getString(StringIds.please_select_vpa_address))
                    }
                } else {
                    context?.let { ctx ->
                        ctx.showAccountOptionsSheet(
                            accountList,
                            getString(StringIds.select_account),
                            0.0,
                            false
                        ) {
                            selectedAccount = it
                            binding!!.edtFromAccount.setMaskedAccountText(selectedAccount?.account)
                        }
                    }
                }
            }

            // The confirmation sheet opens only after every validateInput check passes.
            ResourceIds.btnProceed -> {
                if (validateInput()) {
                    confirmPayment()
                }
            }
        }
    }

    /**
     * Order matters here. The binding must exist before setupViews, and the view model must be
     * initialised with this callback before setupViews can trigger validateQr through it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PaymentRequestBinding.bind(view)
        paymentViewModel.init(requireContext(), this@PayToGlobalFragment, requireActivity())
        setupViews()
    }

    /**
     * Frees the player when the fragment is destroyed. The null assignment makes later safe calls
     * on it do nothing.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    @SuppressLint("StringFormatInvalid")
    override fun onFinish(response: UniversalSDKResponse) {
        (activity as? LaunchUiSDKActivity ?: return).dismissLoading()
        debugErrorLog("UniversalSDK", response.response.toString())
        if (PaymentConfig.timeoutCodes.contains(response.response)) {
            (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
        } else if (response.reqCode != null && response.response != null) {
            when {
                response.reqCode.equals(
                    RequestCodes.PAY_TO_MERCHANT.requestCode, true
                ) -> {
                    // A single one-second timer delays navigation. The form values are read when
                    // the timer ends, not when the result arrives.
                    object : CountDownTimer(1000, 1000) {
                        override fun onFinish() {
                            val toUpi = binding!!.edtMerchantVpa.getTrimmedText()
                            val paidUsingFinal =
                                "$payerVpa\n " + binding!!.edtFromAccount.text
                            val baseAmount = binding!!.edtBaseAmount.getTrimmedText()
                            val amount = binding!!.edtAmount.getTrimmedText()
                            navigateToPaymentCompleted(
                                response,
                                toUpi,
                                paidUsingFinal,
                                baseAmount,
                                amount
                            )
                        }

                        override fun onTick(millisUntilFinished: Long) {
                        }

                    }.start()
                }
            }
        }
    }
}
