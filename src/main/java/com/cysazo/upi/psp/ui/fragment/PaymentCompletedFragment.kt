/*
 * Shows the result of a UPI payment from a map of string extras, and lets the user share a
 * screenshot of it, re-check a pending transaction, or return a result to the calling app.
 * onViewCreated binds the layout, and setupView copies the "extra_payment_details" argument into
 * paymentDetails before showPaymentDetails draws every row and picks one of the status branches. A
 * refresh tap sends a status check whose answer arrives in onFinish, which rewrites entries in
 * paymentDetails and draws the screen again. A share tap may first ask for storage permission,
 * then captures the root layout to a file and sends it through a FileProvider URI. paymentDetails
 * is the state all of these read and write, and binding must be set before any of them run.
 */
package com.cysazo.upi.psp.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.cysazo.api.model.mandate.request.StatusCheckReq
import com.cysazo.api.model.mandate.response.StatusCheckMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.ColorRes
import com.cysazo.upi.psp.DrawableIds
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.TransactionStatusBinding
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.ImageUtils
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.Permissions
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.getAndroidAuthority
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.seqNumber
import com.cysazo.upi.psp.utils.visible
import java.io.File
import java.util.Calendar
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * The fragment is its own click listener, EasyPermissions callback and FinishCallback, so clicks,
 * permission results and status-check answers all arrive in methods of this class.
 */
class PaymentCompletedFragment :
    PaymentCompletedHiltBase(LayoutIds.fragment_payment_completed), View.OnClickListener,
    EasyPermissions.PermissionCallbacks,
    FinishCallback {

    /**
     * Stays null until initView binds the view, and every method reads it with !!, so calling a
     * rendering method before onViewCreated throws.
     */
    var binding: TransactionStatusBinding? = null
    /**
     * The init block gives it an empty map, so reading it never throws even without arguments.
     * setupView replaces it with the map from the arguments, and onFinish writes into it.
     */
    lateinit var paymentDetails: HashMap<String, String?>
    /**
     * Nothing in this class sets it back to false once showPaymentDetails has found the
     * collect-money flag.
     */
    var isFromCollectMoney: Boolean = false

    init {
        paymentDetails = HashMap()
    }

    /**
     * All three views share this fragment as listener, and onClick tells them apart by view id.
     */
    private fun setClickListeners() {
        binding!!.toolbar.imgTopBack.setOnClickListener(this)
        binding!!.toolbar.imgTopShare.setOnClickListener(this)
        binding!!.txtRefresh.setOnClickListener(this)
    }

    /**
     * Draws every row from paymentDetails. onFinish calls it again after a status refresh, so each
     * call sets the text of the rows it fills, and for most rows also their visibility.
     */
    fun showPaymentDetails() {

        // The check is case-sensitive, so only the exact text "true" marks a collect-money flow.
        if (paymentDetails.containsKey("extra_is_from_collect_money") &&
            paymentDetails["extra_is_from_collect_money"].equals("true", ignoreCase = false)
        ) {
            isFromCollectMoney = true
        }

        // A stored stamp in yyyyMMddHHmmss form is turned into "dd MMM yyyy, hh:mm a", i.e. day,
        // short month name, year and 12-hour time with AM/PM.
        if (paymentDetails.containsKey("extra_transaction_date")) {
            binding!!.txtPaidOnValue.text = getContext()?.getString(
                StringIds.format_value_placeholder,
                paymentDetails["extra_transaction_date"]?.let {
                    DateTimeHelper.convertDateFormat(
                        it, "yyyyMMddHHmmss", "dd MMM yyyy, hh:mm a"
                    )
                }
            )
        } else {
            // With no transaction date, the current device time is shown in the same display
            // format.
            binding!!.txtPaidOnValue.text = getString(
                StringIds.format_value_placeholder, DateTimeHelper.formatTimestamp(
                    Calendar.getInstance()
                        .getTimeInMillis(), "dd MMM yyyy, hh:mm a"
                )
            )
        }

        // Kotlin's toString on a null value gives the text "null", so a missing key yields "null"
        // here rather than an empty string.
        val failureReasonMessage = paymentDetails["extra_fail_msg"].toString()

        binding!!.txtPaidTo.text = getString(
            StringIds.format_value_placeholder,
            paymentDetails["extra_paid_to"]
        )
        binding!!.txtPaidUsing.text = getString(
            StringIds.format_value_placeholder,
            paymentDetails["extra_paid_using"]
        ).trim()

        // The row shows only when the value is present, non-empty and not the literal text "null"
        // (case-sensitive); otherwise the whole row is hidden.
        if (paymentDetails.containsKey("extra_seq_no") && !paymentDetails["extra_seq_no"].isNullOrEmpty() && !paymentDetails["extra_seq_no"].equals(
                "null",
                ignoreCase = false
            )
        ) {
            binding!!.txtTransactionId.text = getString(
                StringIds.format_value_placeholder,
                paymentDetails["extra_seq_no"]
            )
        } else {
            binding!!.lnrTransactionId.gone()
        }
        if (paymentDetails.containsKey("extra_rrn") && !paymentDetails["extra_rrn"].isNullOrEmpty() && !paymentDetails["extra_rrn"].equals(
                "null",
                ignoreCase = false
            )
        ) {
            binding!!.txtRrn.text = getString(
                StringIds.format_value_placeholder,
                paymentDetails["extra_rrn"]
            )
        } else {
            binding!!.lnrRRN.gone()
        }

        // With a base amount, the main amount label is fixed to INR and the base label takes the
        // base currency. If no base currency is given, the layout's text for that label stays.
        if (paymentDetails.containsKey("extra_base_amount") && (paymentDetails["extra_base_amount"] != null && !paymentDetails["extra_base_amount"].toString().isEmpty())) {
            binding!!.lnrBaseAmount.visible()
            binding!!.txtAmount.text = getString(StringIds.amount_in,"INR")
            if (paymentDetails.containsKey("extra_base_currency") && !paymentDetails["extra_base_currency"].isNullOrEmpty()) {
                binding!!.txtBaseAmount.text =  getString(StringIds.amount_in,paymentDetails["extra_base_currency"])
            }
            binding!!.txtBaseAmountValue.text = getString(
                StringIds.format_value_placeholder,
                paymentDetails["extra_base_amount"]
            )
        } else {
            binding!!.lnrBaseAmount.gone()
        }

        // The amount is put into the rupee format first, then into the generic value format.
        binding!!.txtAmountValue.text = getString(
            StringIds.format_value_placeholder,
            getString(
                StringIds.Rs_amount,
                paymentDetails["extra_amount"]
            )
        )

        // Joining with "" turns a missing status into the text "null", which matches no branch
        // below and ends in the final else.
        val status = "" + paymentDetails["extra_status"]

        // Status is compared, ignoring case, with the app's own localized strings, so the stored
        // value must match those resource texts, not fixed codes.
        if (status.equals(getString(StringIds.success), ignoreCase = true)) {
            binding!!.imgSuccessFail.setImageResource(DrawableIds.ic_tick_green)
            binding!!.txtSuccessFail.text = getString(StringIds.payment_completed)

            binding!!.imgProcessing.setImageResource(DrawableIds.ic_tick_green)
            binding!!.imgStep1.setImageResource(DrawableIds.ic_long_arrow_green)
            binding!!.imgStep2.setImageResource(DrawableIds.ic_long_arrow_green)

            binding!!.imgStatus.setImageResource(DrawableIds.ic_tick)
            binding!!.imgAmount.setImageResource(DrawableIds.ic_tick)

            binding!!.txtPaymentStatus.text = getString(StringIds.payment_successful)
            binding!!.txtStatus.text = getString(
                StringIds.format_value_placeholder,
                getString(StringIds.success)
            )
            binding!!.txtStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.green
                )
            )
            binding!!.txtPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.green
                )
            )
            binding!!.lnrReason.visible()
            binding!!.txtReason.text = getString(
                StringIds.format_value_placeholder,
                getString(StringIds.success)
            )
        } else if (status.equals(getString(StringIds.failure), ignoreCase = true)) {
            // The failure branch marks the first steps green but the status and amount icons red.
            binding!!.imgSuccessFail.setImageResource(DrawableIds.ic_cancel_red)
            binding!!.txtSuccessFail.text = getString(StringIds.payment_failed_)

            binding!!.imgProcessing.setImageResource(DrawableIds.ic_tick_green)
            binding!!.imgStep1.setImageResource(DrawableIds.ic_long_arrow_green)
            binding!!.imgStep2.setImageResource(DrawableIds.ic_long_arrow_green)

            binding!!.imgStatus.setImageResource(DrawableIds.ic_cancel_red)
            binding!!.imgAmount.setImageResource(DrawableIds.ic_cancel_red)

            binding!!.txtPaymentStatus.text = getString(StringIds.payment_failed)
            binding!!.txtStatus.text =
                getString(
                    StringIds.format_value_placeholder,
                    getString(StringIds.failed)
                )
            binding!!.txtPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.red
                )
            )
            binding!!.txtStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.red
                )
            )
            binding!!.lnrReason.visible()

            // A reason message that is present, non-empty and not the text "null" wins. Otherwise
            // the failure message read earlier is shown, which may itself be "null".
            if (paymentDetails.containsKey("extra_reason_msg") && (paymentDetails["extra_reason_msg"] != null && !paymentDetails["extra_reason_msg"].toString()
                    .isEmpty() && paymentDetails["extra_reason_msg"] != "null")
            ) {
                binding!!.txtReason.text =
                    getString(
                        StringIds.format_value_placeholder,
                        "" + paymentDetails["extra_reason_msg"]
                    )
            } else {
                binding!!.txtReason.text =
                    getString(StringIds.format_value_placeholder, failureReasonMessage)
            }
        } else if (status.equals(
                getString(StringIds.pending),
                ignoreCase = true
            ) || status.equals(getString(StringIds.dispute_deemed), ignoreCase = true)
        ) {
            // Pending and deemed share one look: the middle step is orange and the second arrow
            // grey, because the final state is not known yet.
            binding!!.imgSuccessFail.setImageResource(DrawableIds.ic_tick_gray)
            binding!!.txtSuccessFail.text = getString(StringIds.payment_completed)

            binding!!.imgProcessing.setImageResource(DrawableIds.ic_tick_orange)
            binding!!.imgStep1.setImageResource(DrawableIds.ic_long_arrow_green)
            binding!!.imgStep2.setImageResource(DrawableIds.ic_long_arrow_gray)

            binding!!.imgStatus.setImageResource(DrawableIds.ic_info)
            binding!!.imgAmount.setImageResource(DrawableIds.ic_info)

            binding!!.txtPaymentStatus.text = getString(StringIds.payment_pending)
            binding!!.txtStatus.text =
                getString(
                    StringIds.format_value_placeholder,
                    getString(StringIds.pending)
                )

            binding!!.txtPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.yellow
                )
            )
            binding!!.txtStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.yellow
                )
            )
            // The reason row is hidden only when the failure text is empty; a missing key gives
            // "null", so the row stays visible in that case.
            if (failureReasonMessage.isEmpty()) {
                binding!!.lnrReason.gone()
            } else {
                binding!!.lnrReason.visible()
            }

            binding!!.txtReason.text =
                getString(StringIds.format_value_placeholder, failureReasonMessage)
        } else {
            // For any other status, only the status text is set, and icons, colours and the reason
            // row keep whatever they showed before.
            binding!!.txtStatus.text = getString(StringIds.format_value_placeholder, status)
        }

        // This runs after the status branches so that, for collect flows, its labels overwrite the
        // header text those branches set.
        updateCollectLabels()
        // Each call may post another delayed finish, so every redraw with scan_type "1" schedules
        // one more.
        scheduleAutoFinish()

        if (paymentDetails.containsKey("extra_transaction_type") && !paymentDetails["extra_transaction_type"].isNullOrEmpty()
        ) {
            binding!!.lnrTxnType.visible()
            binding!!.txtTypeValue.text = ": " + paymentDetails["extra_transaction_type"]
        } else {
            binding!!.lnrTxnType.gone()
        }

        if (paymentDetails.containsKey("extra_transaction_note") && !paymentDetails["extra_transaction_note"].isNullOrEmpty()
        ) {
            binding!!.lnrRemarks.visible()
            binding!!.txtRemarks.text = ": " + paymentDetails["extra_transaction_note"]
        } else {
            binding!!.lnrRemarks.gone()
        }

        // These are fixed English codes, not the localized strings used above. Refresh is offered
        // only for pending or deemed payments that did not come from collect money.
        if (!isFromCollectMoney && paymentDetails.containsKey("extra_status") && (paymentDetails["extra_status"].equals(
                "PENDING",
                ignoreCase = true
            ) || (paymentDetails["extra_status"].equals(
                "DEEMED",
                ignoreCase = true
            )))
        ) {
            binding!!.txtRefresh.visible()
        } else {
            binding!!.txtRefresh.gone()
        }

        if (paymentDetails.containsKey("extra_txn_type") && !paymentDetails["extra_txn_type"].isNullOrEmpty()
        ) {
            // Any value other than the two collect types and UPI_LITE gets the same logo as
            // COLLECT_PAY. When the key is missing, the layout's image stays.
            when (paymentDetails["extra_txn_type"]) {
                "COLLECT_PAY" -> {
                    binding!!.imgTxnType.setImageResource(DrawableIds.powered_by_pl_logo)
                }

                "COLLECTMANDATE" -> {
                    binding!!.imgTxnType.setImageResource(DrawableIds.autoplay_upi)
                }

                "UPI_LITE" -> {
                    binding!!.imgTxnType.setImageResource(DrawableIds.ic_lite_one)
                    // The lite row is shown for UPI_LITE only when extra_txn_details holds a
                    // value.
                    if (paymentDetails.containsKey("extra_txn_details") && !paymentDetails["extra_txn_details"].isNullOrEmpty()
                    ) {
                        binding!!.llPaidUsingLite.visible()
                    }
                }

                else -> {
                    binding!!.imgTxnType.setImageResource(DrawableIds.powered_by_pl_logo)
                }
            }
        }
    }

    fun resetViews() {

    }

    /**
     * Shows the loader and builds a status check for the original sequence number under a new
     * seqNumber. The request is sent only once the activity reports the location ready, and its
     * answer comes back through onFinish, which hides the loader. Any host activity other than
     * LaunchUiSDKActivity makes the cast throw.
     */
    fun refreshStatus() {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = StatusCheckReq()
        req.oriSeqNo = paymentDetails["extra_seq_no"]
        req.seqNo = seqNumber
        (activity as LaunchUiSDKActivity).requestLocation(object :
            LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.Accessors.getInstance2()?.statusCheck(
                    req, this@PaymentCompletedFragment
                )
            }
        })
    }

    /**
     * The annotation makes EasyPermissions call this method again when request 1001 is granted, so
     * sharing continues without another tap.
     */
    @AfterPermissionGranted(1001)
    fun checkAndOpenImagePicker() {
        // Storage permission is checked only up to API 32 (S_V2); on newer versions the capture
        // runs at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (!EasyPermissions.hasPermissions(
                    requireActivity(), *Permissions.storagePermissions()
                )
            ) {
                EasyPermissions.requestPermissions(
                    this,
                    getString(StringIds.rationale_camera),
                    1001,
                    *Permissions.storagePermissions()
                )
                return
            }
        }

        captureAndShare()

    }

    /**
     * The toolbar buttons are hidden just for the capture and shown again right after. The image
     * is saved as a jpg named by the current millisecond time under the app's "/shareDetail"
     * directory, so shares do not overwrite each other. If the capture returns null, nothing is
     * saved or shared.
     */
    fun captureAndShare() {

        // Hide the toolbar buttons so they don't appear in the screenshot
        binding!!.toolbar.imgTopBack.gone()
        binding!!.toolbar.imgTopShare.gone()

        val screenshotBitmap = ImageUtils.captureView(binding!!.rootLayout, false)
        binding!!.toolbar.imgTopBack.visible()
        binding!!.toolbar.imgTopShare.visible()

        val file = File(
            ImageUtils.getAppDirectory(requireContext(), "/shareDetail"),
            System.currentTimeMillis()
                .toString() + ".jpg"
        )
        if (screenshotBitmap != null) {
            val path = ImageUtils.saveBitmap2(screenshotBitmap, file)

            shareImage(path)
        }
    }

    /**
     * Only a permanent denial opens the settings screen. An ordinary denial simply ends the share
     * attempt.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * A grant is handled by the annotated re-call of checkAndOpenImagePicker, so nothing is done
     * here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.imgTopBack -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
            }

            ResourceIds.imgTopShare -> {
                checkAndOpenImagePicker()

            }

            ResourceIds.txtRefresh -> {
                refreshStatus()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Passing the result to EasyPermissions is what triggers the granted or denied callbacks and
     * the annotated method.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(view: View) {
        binding = TransactionStatusBinding.bind(view)
        setupView()

    }

    /**
     * Both toolbar buttons are made visible here, since captureAndShare hides them for a moment.
     */
    fun setupView() {
        resetViews()

        binding!!.toolbar.imgTopBack.visible()
        binding!!.toolbar.imgTopShare.visible()

        setClickListeners()

        // The argument is cast to a string map without a check; a different serializable type
        // would throw here.
        if (arguments != null && requireArguments().containsKey("extra_payment_details")) {
            paymentDetails =
                arguments?.getSerializable("extra_payment_details") as HashMap<String, String?>
            showPaymentDetails()
        }

        // Publishes the flag under the key "extra_is_back_perform" each time the view is set up,
        // for whichever fragment listens for that result key.
        setFragmentResult("extra_is_back_perform", bundleOf("extra_is_back_perform" to true))

    }

    // Returns the transaction result to the calling app and closes the activity
    fun finishWithResult(fragment: PaymentCompletedFragment) {
        // Builds a query-style data string and hands it back as the activity result, reading
        // everything from the given fragment's paymentDetails.
        val intent = Intent()
        var txnRefId: String? = null
        var txnStatus: String? = null

        if (fragment.paymentDetails["tr"] != null) {
            txnRefId = fragment.paymentDetails["tr"]
        }

        val responseCode = fragment.paymentDetails["extra_response_code"]

        // A missing code becomes "SUBMITTED", "0" becomes "SUCCESS", "91" also "SUBMITTED", and
        // any other code "FAILURE". For example, "U30" gives Status=FAILURE.
        when (responseCode ?: "") {
            "" -> txnStatus = "SUBMITTED"
            "0" -> txnStatus = "SUCCESS"
            "91" -> txnStatus = "SUBMITTED"
            else -> txnStatus = "FAILURE"
        }
        // The result looks like "txnID=<seq>&responseCode=<code>&txnRef=<tr>&Status=<status>".
        // txnRef is left out when "tr" is absent, and a missing sequence number or code appears as
        // "null".
        val sb = StringBuilder()
        sb.append("txnID=" + fragment.paymentDetails["extra_seq_no"])
        sb.append("&responseCode=" + responseCode)

        if (txnRefId != null) {
            sb.append("&txnRef=$txnRefId")
        }
        sb.append("&Status=$txnStatus")

        Log.e("intent url>>", sb.toString())

        intent.setData(Uri.parse(sb.toString()))
        // -1 is Activity.RESULT_OK, so the caller always gets an OK result, and the status is
        // carried only in the data string.
        fragment.requireActivity().setResult(-1, intent)
        fragment.requireActivity().finish()

    }

    /**
     * Handles the answer to refreshStatus. It hides the loader first, then drops answers with no
     * data or request code. UA102 is only logged, timeout codes open the device-binding dialog,
     * and only status-check answers change paymentDetails.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog(
            "PendingRequestFragmentonFinish>>", response.toString()
        )

        (activity as LaunchUiSDKActivity).dismissLoading()
        try {

            if (response.mobileAppData == null || response.mobileAppData.toString().isEmpty() || response.reqCode == null) return
            if (response.response != null && response.response == ErrorCodes.UA102.errorCode) {
                debugErrorLog("Error>>", response.response.toString())
            } else if (PaymentConfig.timeoutCodes.contains(
                    response.response
                )
            ) {
                (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
            } else if (response.reqCode.equals(
                    RequestCodes.STATUS_CHECK.requestCode, ignoreCase = true
                )
            ) {
                val data =
                    response.mobileAppData as StatusCheckMobileAppData
                // A message that contains "error" in any case leaves the screen unchanged.
                if (("" + response.message).contains("error", ignoreCase = true)) {

                } else {
                    if (response.response == "0" && response.success.equals(
                            "true", ignoreCase = true
                        )
                    ) {
                        // Only an original response code of exactly "0" switches the status to
                        // success. The other paths below update the message and code but keep the
                        // earlier extra_status, so the status branch shown does not change.
                        if (data.statusCheck.originalTxnResponseCode != null && data.statusCheck.originalTxnResponseCode.isNotEmpty() && data.statusCheck.originalTxnResponseCode.equals(
                                "0", ignoreCase = false
                            )
                        ) {
                            paymentDetails["extra_status"] =
                                getString(StringIds.success)
                            paymentDetails["extra_fail_msg"] = ""
                            paymentDetails["extra_response_code"] =
                                data.statusCheck.originalTxnResponseCode
                        } else if (data.statusCheck.originalTxnMessage != null && data.statusCheck.originalTxnMessage.isNotEmpty()) {
                            // The original transaction's message becomes both the failure text and
                            // the preferred reason.
                            paymentDetails["extra_fail_msg"] = data.statusCheck.originalTxnMessage
                            paymentDetails["extra_response_code"] =
                                data.statusCheck.originalTxnResponseCode
                            paymentDetails["extra_reason_msg"] =
                                data.statusCheck.originalTxnMessage
                        } else {
                            paymentDetails["extra_fail_msg"] = "" + response.message
                            paymentDetails["extra_response_code"] = data.statusCheck.originalTxnResponseCode
                            paymentDetails["extra_reason_msg"] = data.result
                        }
                    } else {
                        // When the check itself did not succeed, the check's own message and
                        // response code are stored in place of the transaction's.
                        paymentDetails["extra_fail_msg"] = "" + response.message
                        paymentDetails["extra_response_code"] = response.response
                        paymentDetails["extra_reason_msg"] = data.result
                    }
                    // Redraws from the updated map, which may schedule another auto-finish.
                    showPaymentDetails()
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a failed cast of mobileAppData, is logged, and the screen
            // keeps what it showed.
            ExceptionLogger.logException(
                "PaymentCompletedFragment: onFinish(): ", e
            )
        }
    }

    /**
     * For scan_type "1", the payment result is returned to the caller 3 seconds after the screen
     * is drawn. The no-argument Handler posts to the current thread's looper.
     */
    fun scheduleAutoFinish() {
        if (paymentDetails.containsKey("scan_type") && paymentDetails["scan_type"].equals(
                "1",
                ignoreCase = false
            )
        ) {
            val fragment = this
            Handler().postDelayed({
                // finishWithResult calls requireActivity, so it runs only if the fragment is still
                // attached when this delayed call runs.
                if (fragment.isAdded) {
                    finishWithResult(fragment)
                }
            }, 3_000L)
        }
    }

    /**
     * For collect-money flows, the step and header labels are replaced. It must run after the
     * status branches, or they would overwrite the header.
     */
    fun updateCollectLabels() {
        if (!isFromCollectMoney) return
        binding!!.txtStep1.text = getString(StringIds.collect_initiated)
        binding!!.txtStep2.text = getString(StringIds.request_pending)
        binding!!.txtSuccessFail.text = getString(StringIds.payment_successful)
    }

    /**
     * The file is exposed through the FileProvider authority from getAndroidAuthority, which must
     * match a provider declared for the app. The send intent is started directly from the
     * fragment's context.
     */
    fun shareImage(path: String) {
        val myInvoice = File(path)
        val contentUri: Uri = FileProvider.getUriForFile(
            this.requireContext(), requireContext().getAndroidAuthority(), myInvoice
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        try {
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        } catch (e: Exception) {
            ExceptionLogger.logException(
                "PaymentCompletedFragment: shareDetail(): ", e
            )
        }
        shareIntent.setType("image/png")
        getContext()?.startActivity(shareIntent)
    }

}
