/*
 * Shows one UPI mandate, passed in as Gson JSON in the fragment arguments, with its fields, a QR
 * code and actions that depend on the user's role and the mandate's status. onViewCreated binds
 * the view, then setupViews reads the arguments and bindMandateDetails fills the text, builds the
 * QR and calls updateOptionsVisibility, which needs formattedValidityEnd to be set first. Action
 * buttons go through onClick into navigateToCreateMandate with a mode string. Download and share
 * both run a storage permission check on older Android, briefly rearrange the screen, capture the
 * QR panel to a file, then show it in a dialog or share it. onFinish handles SDK results by
 * dismissing the host's loading state and showing a dialog for selected codes.
 */
package com.cysazo.upi.psp.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.MandateDetails
import com.cysazo.network.ErrorCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.ColorRes
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.MandateDetailBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.ImageUtils
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PermissionUtils
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.generateMyMandateQRUrl
import com.cysazo.upi.psp.utils.getAndroidAuthority
import com.cysazo.upi.psp.utils.getColorForMandateStatus
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.showImageDialog
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.visible
import java.io.File
import java.util.HashMap
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class MandateDetailFragment :
    HiltMandateDetailFragmentBase(LayoutIds.fragment_mandate_details), FinishCallback, View.OnClickListener,
    EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in onViewCreated; getBinding dereferences it with !!, so any view access before the
     * view exists throws.
     */
    private var binding: MandateDetailBinding? = null
    var mandateDetails: MandateDetails? = null
    /**
     * Chooses the payee or the payer branch in updateOptionsVisibility and is forwarded to the
     * create-mandate screen.
     */
    var isPayeeMandate: Boolean = false
    /**
     * Set from the arguments; if the bank RRN key is absent, toString() on the null result stores
     * the text "null".
     */
    var bankRrn: String = ""
    /**
     * Holds the label from DateTimeHelper.getExpiryLabel; updateOptionsVisibility compares it
     * against the expired string to decide which options to show.
     */
    var formattedValidityEnd: String = ""

    private val viewModel: MessageViewModel by activityViewModels()
    /**
     * Holds the last rendered QR bitmap, set as a side effect of generateQrBitmap.
     */
    var qrBitmap: Bitmap? = null
    /**
     * Set by onClick just before downloadQrCode: true for download, which shows the saved image in
     * a dialog, false for share, which sends a share intent.
     */
    private var showQrInDialog: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Hook called from setupViews after the click listeners are set and before the arguments are
     * read; it does nothing here.
     */
    open fun onInitialState() = Unit
    open fun getBinding(): MandateDetailBinding {
        return binding!!
    }

    /**
     * Passes the action mode, the role flag and the whole mandate re-serialized to JSON, using the
     * same keys setupViews reads.
     */
    open fun navigateToCreateMandate(mode: String) {
        val bundle = Bundle()
        bundle.putString("extra_mandate_action", mode)
        bundle.putBoolean("extra_is_payee_mandate", isPayeeMandate)
        bundle.putString("extra_mandate_detail", Gson().toJson(mandateDetails))
        findNavController().navigate(ResourceIds.action_mandate_detail_to_create_mandate, bundle)
    }

    open fun navigateToMandateHistory() {
        val bundle = Bundle()
        bundle.putString("extra_mandate_detail", Gson().toJson(mandateDetails))
        findNavController().navigate(ResourceIds.action_mandate_detail_to_mandate_history, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MandateDetailBinding.bind(view)
        setupViews()
    }

    /**
     * Sets up the sub-views of the fragment, including toolbar title and click listeners.
     * Also extracts data from arguments and initializes the UI state.
     */
    fun setupViews() {
        getBinding().toolbar.imgTopBack.visible()
        getBinding().toolbar.txtTopTitleLeft.visible()
        getBinding().toolbar.txtTopTitleLeft.text = getString(StringIds.mandate_details)
        setClickListeners()
        onInitialState()
        // Nothing is bound unless the arguments hold a non-empty mandate JSON; in that case the
        // text views keep their layout defaults.
        if (arguments != null && requireArguments().containsKey("extra_mandate_detail")) {
            val json = arguments?.getString("extra_mandate_detail")
            if (!json.isNullOrEmpty()) {
                mandateDetails = Gson().fromJson(json, MandateDetails::class.java)
                // A missing payee flag is read as false, so the payer layout applies.
                isPayeeMandate = arguments?.getBoolean("extra_is_payee_mandate") ?: false
                bankRrn = arguments?.getString("extra_bank_rrn").toString()
                bindMandateDetails()
            }
        }
    }

    /**
     * Encodes the text as a QR matrix, paints dark modules with the black color resource and light
     * ones white, and delivers the image by storing it in qrBitmap and setting it on imgMandateQr.
     * Encoding failures are only logged.
     */
    open fun generateQrBitmap(
        context: Context,
        qrCodeData: String,
        hintMap: Map<EncodeHintType, ErrorCorrectionLevel>,
        width: Int,
        height: Int,
    ): Bitmap? {
        try {
            val matrix = MultiFormatWriter().encode(qrCodeData, BarcodeFormat.QR_CODE, height, width, hintMap)

            val qrWidth = matrix.width
            val qrHeight = matrix.height
            // Pixels are stored row by row at index y * qrWidth + x; a 550 by 550 matrix needs
            // 302,500 entries.
            val pixels = IntArray(qrWidth * qrHeight)

            for (y in 0 until qrHeight) {
                for (x in 0 until qrWidth) {
                    pixels[y * qrWidth + x] = if (matrix.get(x, y)) ResourcesCompat.getColor(
                        context.resources,
                        ColorRes.black,
                        null
                    ) else Color.WHITE
                }
            }

            val bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight)
            qrBitmap = bitmap
            Log.d(" Tag", "QR" + qrBitmap)
            getBinding().imgMandateQr.setImageBitmap(bitmap)
        } catch (e: Exception) {
            Log.e("QrGenerate", e.message!!)
        }
        return null
    }



    /**
     * Generates a QR code for mandate sharing or downloading.
     * Extracts UPI details and passes them to the QR generation utility.
     */
    fun generateQrCode() {
        // Uses the first VPA from the activity's static list, or an empty string when the list is
        // empty, and reads account names through the activity, so the host must be
        // LaunchUiSDKActivity.
        val vpa = if (LaunchUiSDKActivity.vpaList.size > 0) LaunchUiSDKActivity.vpaList[0] else ""
        val userPermission = (activity as LaunchUiSDKActivity).getSortedAccounts(vpa)

        // The first sorted account's name is percent-encoded so it can sit inside the mandate QR
        // URL; with no accounts it is empty.
        val payerNameToPass = Uri.encode(
            if (userPermission.size > 0) {
                userPermission[0].name.toString()
            } else {
                ""
            },
            "UTF-8"
        )
        val hintMap: MutableMap<EncodeHintType, ErrorCorrectionLevel> = HashMap()
        // Level H is ZXing's highest error-correction level, so the code still scans when part of
        // it is damaged.
        hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H

        val url = generateMyMandateQRUrl(mandateDetails, vpa, payerNameToPass)
        Log.e("url>>>", url)

        // Skipped when the fragment is detached; the QR is requested at 550 by 550 pixels.
        context?.let {
            this.generateQrBitmap(
                it,
                url,
                hintMap,
                550,
                550,
            )
        }
    }

    fun bindMandateDetails() {
        // The QR is built before the fields are filled, so imgMandateQr is set even if a later
        // step throws.
        generateQrCode()
        // Must run before updateOptionsVisibility, whose expiry checks compare against this label.
        formattedValidityEnd = DateTimeHelper.getExpiryLabel(
            requireActivity(),
            mandateDetails?.validityEnd.toString(),
            "yyyy-MM-dd"
        )

        getBinding().txtExpiredAfter.text =
            getString(StringIds.format_value_placeholder, formattedValidityEnd)

        getBinding().txtMandateName.text =
            getString(StringIds.format_value_placeholder, mandateDetails?.mandateName)

        getBinding().txtMandateNameQr.text = mandateDetails?.mandateName.toString()

        updateOptionsVisibility()

        getBinding().txtRrn.text = ""
        // Puts the payer VPA and the masked account on two lines; a null account reaches
        // maskAccount as the text "null".
        getBinding().txtPayerVpaValue.text =
            getString(
                StringIds.format_value_placeholder, "${mandateDetails?.payerVA}\n " +
                        maskAccount(mandateDetails?.payerAccount.toString()),
            )

        getBinding().txtPayerVpaValueQr.text = mandateDetails?.payerVA.toString()

        getBinding().txtPayeeVpaValue.text =
            getString(StringIds.format_value_placeholder, mandateDetails?.payeeVA)

        getBinding().txtPayerName.text =
            getString(StringIds.format_value_placeholder, mandateDetails?.payerName)

        getBinding().txtPayeeName.text =
            getString(StringIds.format_value_placeholder, mandateDetails?.payeeName)

        getBinding().txtAmountRule.text =
            getString(StringIds.format_value_placeholder, mandateDetails?.amountRule)

        // An empty or missing debit rule hides its row; the text is still set to "-" so the view
        // never keeps stale content.
        val debitRule = if (!mandateDetails?.debitRule.isNullOrEmpty()) {
            getBinding().lnrDebitRule.visible()
            getString(StringIds.format_value_placeholder, mandateDetails?.debitRule)
        } else {
            getBinding().lnrDebitRule.gone()
            getString(StringIds.format_value_placeholder, "-")
        }

        getBinding().txtDebitRule.text = debitRule

        getBinding().txtRrn.text =
            getString(StringIds.format_value_placeholder, bankRrn)

        getBinding().txtStartDate.text =
            getString(
                StringIds.format_value_placeholder,
                DateTimeHelper.convertDateFormat(
                    mandateDetails?.validityStart.toString(),
                    "yyyy-MM-dd",
                    "dd/MM/yyyy",
                )
            )

        getBinding().txtEndDate.text =
            getString(
                StringIds.format_value_placeholder,
                DateTimeHelper.convertDateFormat(
                    mandateDetails?.validityEnd.toString(),
                    "yyyy-MM-dd",
                    "dd/MM/yyyy",
                ),
            )

        getBinding().txtAmount.text =
            getString(
                StringIds.format_value_placeholder,
                getString(StringIds.Rs_amount, mandateDetails?.amount),
            )

        getBinding().txtFrequency.text =
            getString(StringIds.format_value_placeholder, mandateDetails?.frequency)

        getBinding().txtTranId.text =
            getString(StringIds.format_value_placeholder, mandateDetails?.txnId)

        getBinding().txUMN.text =
            getString(StringIds.format_value_placeholder, mandateDetails?.umn)

        if (!mandateDetails?.mandateStatus.isNullOrEmpty()) {
            getBinding().lnrStatus.visible()
            getBinding().txtStatus.text =
                getString(StringIds.format_value_placeholder, mandateDetails?.mandateStatus)
            getBinding().txtStatus.setTextColor(
                requireContext().getColorForMandateStatus(
                    mandateDetails?.mandateStatus.toString(),
                ),
            )
        } else {
            getBinding().lnrStatus.gone()
        }

        // The created date is parsed as an ISO timestamp with milliseconds and a literal Z, then
        // shown as dd/MM/yy HH:mm:ss.
        getBinding().txtCreateDate.text =
            getString(
                StringIds.format_value_placeholder,
                DateTimeHelper.convertDateFormat(
                    mandateDetails?.createdDate.toString(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd/MM/yy HH:mm:ss",
                ),
            )

        getBinding().txtNote.text =
            getString(StringIds.format_value_placeholder, mandateDetails?.note)

        // A status containing "Revoked" (case-sensitive) hides the QR panel; any other non-empty
        // status, or none, shows it.
        if (!mandateDetails?.mandateStatus.isNullOrEmpty() && (mandateDetails?.mandateStatus!!
                .contains("Revoked"))
        ) {
            getBinding().lnrQr.gone()
        } else {
            getBinding().lnrQr.visible()
        }

        // One-time mandates hide both debit counters. For recurring ones the rows change only when
        // executedMandates is present; otherwise they keep their previous visibility.
        if (mandateDetails?.frequency.toString().equals("ONETIME")) {
            getBinding().lnrNoOfDebits.gone()
            getBinding().lnrRemainingDebits.gone()
        } else {
            if (mandateDetails?.executedMandates != null) {
                val executedMandates = mandateDetails?.executedMandates

                if (!executedMandates?.totalExecuted.isNullOrEmpty()) {
                    getBinding().txtNoOfDebitsValue.text = getString(
                        StringIds.format_value_placeholder, executedMandates?.totalExecuted.toString()
                    )
                    getBinding().lnrNoOfDebits.visible()
                } else {
                    getBinding().lnrNoOfDebits.gone()
                }

                if (!executedMandates?.remainingMandates.isNullOrEmpty()) {
                    getBinding().txtRemainingDebits.text = getString(
                        StringIds.format_value_placeholder,
                        executedMandates?.remainingMandates.toString(),
                    )
                    getBinding().lnrRemainingDebits.visible()
                } else {
                    getBinding().lnrRemainingDebits.gone()
                }
            }
        }

        // Runs after the revoked check, so a Rejected status, in any case, hides the QR panel even
        // if the earlier branch showed it.
        if (mandateDetails?.mandateStatus
                .toString()
                .equals("Rejected", ignoreCase = true)
        ) {
            getBinding().lnrQr.gone()
        }

        // History is offered for an active mandate.
        if (mandateDetails?.mandateStatus
            .toString()
            .equals("Active", ignoreCase = true)) getBinding().btnHistory.visible() else
        getBinding().btnHistory.gone()
    }

    /**
     * Controls the visibility of action buttons based on mandate status and user role.
     * Handles visibility for 'Update', 'Suspend' and 'Reactivate' and the option groups for payer and payee roles.
     */
    fun updateOptionsVisibility() {
        // Payer side. Update, suspend and reactivate buttons and the option groups are decided
        // here; the payee side further down only toggles the payee options.
        if (!isPayeeMandate) {

            val isBankHostedFlow =
                "DEMO_PRODLibrary".contains("EXAMPLEBANK")

            // Update is shown only when the mandate was not initiated by the payee role, and not
            // when the bank-hosted check holds for a recurring mandate.
            if (mandateDetails?.initiatedBy.equals(PaymentConfig.payeeRole).not()
                &&!(isBankHostedFlow&&!mandateDetails?.frequency.equals("ONETIME"))
            ) {
                getBinding().btnUpdate.visible()
                getBinding().viewUpdate.visible()
            } else {
                getBinding().btnUpdate.gone()
                getBinding().viewUpdate.gone()
            }

            if (mandateDetails?.frequency.toString().equals("ONETIME")) {

                getBinding().btnSuspend.gone()
                getBinding().btnReactivate.gone()
                getBinding().viewSuspend.gone()

            } else {

                getBinding().viewSuspend.visible()

                // The match is case-sensitive: only a mode of exactly "Suspend" shows Reactivate;
                // any other mode, including null, shows Suspend.
                if (!mandateDetails?.mandateMode.equals("Suspend", ignoreCase = false)
                ) {
                    getBinding().btnReactivate.gone()
                    getBinding().btnSuspend.visible()
                } else {
                    getBinding().btnReactivate.visible()
                    getBinding().btnSuspend.gone()
                }

            }

            when {

                // An active mode, ignoring case, whose expiry label is not the expired string
                // shows the payer options, unless the mandate's mcc or purpose code matches these
                // values, which hides all options.
                mandateDetails?.mandateMode
                    .equals("Active", ignoreCase = true) &&
                        !formattedValidityEnd.equals(activity?.getString(StringIds.expired)) -> {

                    val isExcludedMcc =
                        mandateDetails?.mcc.isNullOrEmpty().not() &&
                                mandateDetails?.mcc.equals("7322")

                    val isExcludedPurpose =
                        mandateDetails?.purposeCode.isNullOrEmpty().not() &&
                                mandateDetails?.purposeCode.equals("01")

                    if (isExcludedMcc || isExcludedPurpose) {
                        getBinding().lnrMandateOptions.gone()
                        getBinding().lnrPayeeOptions.gone()
                    } else {
                        getBinding().lnrMandateOptions.visible()
                        getBinding().lnrPayeeOptions.gone()
                    }
                }

                // Any mode other than exactly "Suspend" that was not caught above hides both
                // groups. That covers expired active mandates, other modes and a null mode.
                !mandateDetails?.mandateMode
                    .equals("Suspend", ignoreCase = false) -> {

                    getBinding().lnrMandateOptions.gone()
                    getBinding().lnrPayeeOptions.gone()
                }

                else -> {
                    if (mandateDetails?.mcc
                            .isNullOrEmpty().not() &&
                        mandateDetails?.mcc.equals("7322")
                    ) {
                        getBinding().lnrMandateOptions.gone()
                    } else {
                        getBinding().lnrMandateOptions.visible()
                    }
                    getBinding().lnrPayeeOptions.gone()
                }
            }
        } else {
            getBinding().lnrMandateOptions.gone()

            // Payee side: payee options appear only when the mode is Active or update, ignoring
            // case, and the expiry label is not the expired string.
            if ((!mandateDetails?.mandateMode.equals("Active", ignoreCase = true) &&
                        !mandateDetails?.mandateMode.equals("update", ignoreCase = true))
                || formattedValidityEnd.equals(activity?.getString(StringIds.expired))
            ) {
                getBinding().lnrPayeeOptions.gone()
            } else {
                getBinding().lnrPayeeOptions.visible()
            }
        }
    }

    fun setClickListeners() {
        getBinding().toolbar.imgTopBack.setOnClickListener(this)
        getBinding().lnrDownload.setOnClickListener(this)
        getBinding().lnrShare.setOnClickListener(this)
        getBinding().btnUpdate.setOnClickListener(this)
        getBinding().btnSuspend.setOnClickListener(this)
        getBinding().btnReactivate.setOnClickListener(this)
        getBinding().btnRevoke.setOnClickListener(this)
        getBinding().btnExecute.setOnClickListener(this)
        getBinding().btnRevokeMandate.setOnClickListener(this)
        getBinding().btnHistory.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.imgTopBack -> {
                findNavController().navigateUp()
            }

            ResourceIds.lnrDownload, ResourceIds.lnrShare -> {
                // Both entries share one path; the flag recorded here is read later by
                // shareOrShowFile, after permission and capture.
                showQrInDialog = v?.id == ResourceIds.lnrDownload
                downloadQrCode()
            }

            ResourceIds.btnUpdate -> navigateToCreateMandate("UPDATE")
            ResourceIds.btnSuspend -> navigateToCreateMandate("SUSPEND")
            ResourceIds.btnReactivate -> navigateToCreateMandate("REACTIVATE")
            ResourceIds.btnRevoke -> navigateToCreateMandate("REVOKE")
            ResourceIds.btnExecute -> navigateToCreateMandate("EXECUTE")
            ResourceIds.btnRevokeMandate -> navigateToCreateMandate("REVOKE")
            ResourceIds.btnHistory -> navigateToMandateHistory()
        }
    }

    /**
     * Hides the action areas and shows the logo so the captured QR panel contains only the QR and
     * its labels. The capture is posted with a 2 ms delay so it runs after these visibility
     * changes are queued on the view.
     */
    fun showQrForCapture() {
        getBinding().btnHistory.gone()
        getBinding().lnrOptions.gone()
        getBinding().lnrMandateOptions.gone()
        getBinding().lnrPayeeOptions.gone()
        getBinding().llBhimLogo.visible()

        getView()?.postDelayed({
            saveAndShareQr(this)
        }, 2)
    }

    /**
     * A dialog shows the saved file directly. For sharing, the file is exposed through a
     * FileProvider URI built with the app's authority and sent as an ACTION_SEND intent.
     */
    fun shareOrShowFile(filePath: String) {
        if (showQrInDialog) {
            showImageDialog(requireActivity(), filePath, DialogDismissBinder)
        } else {
            val file = File(filePath)
            val uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().getAndroidAuthority(),
                file
            )
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND

                try {
                    putExtra(
                        Intent.EXTRA_STREAM, uri
                    )
                } catch (e: Exception) {
                    ExceptionLogger.logException("MandateDetailFragment: shareOrShowDownloadDialog(): ", e)
                }
                type = "image/png"
            }
            context?.startActivity(shareIntent)
        }
    }

    /**
     * EasyPermissions calls this method again when all permissions for request 1001 are granted,
     * so the capture resumes after the user accepts.
     */
    @AfterPermissionGranted(1001)
    private fun downloadQrCode() {
        // Storage permissions are checked only up to Android 12L; newer versions go straight to
        // capture.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (!EasyPermissions.hasPermissions(
                    requireActivity(),
                    *PermissionUtils.storagePermissions
                )
            ) {
                EasyPermissions.requestPermissions(
                    this,
                    getString(StringIds.rationale_camera),
                    1001,
                    *PermissionUtils.storagePermissions,
                )
                return
            }
        }
        Log.d("Tag", "downloadQrCode" + qrBitmap)

        showQrForCapture()
    }

    companion object {
        /**
         * Captures lnrQr into a bitmap, then restores the options row, hides the logo and
         * recomputes the option groups through updateOptionsVisibility, undoing the layout set for
         * capture.
         */
        private fun saveAndShareQr(ctx: MandateDetailFragment) {
            val shareBitmap = ImageUtils.captureView(ctx.getBinding().lnrQr, true)
            ctx.getBinding().lnrOptions.visible()
            ctx.getBinding().llBhimLogo.gone()
            ctx.updateOptionsVisibility()

            val baseDir = ImageUtils.getAppDirectory(ctx.requireContext(), "/shareDetail")

            // Generate a unique file name
            val fileName = "${System.currentTimeMillis()}.jpg"
            val finalImage = File(baseDir, fileName)
            // Nothing is saved or shared if the capture returns null.
            shareBitmap?.let { ctx.shareOrShowFile(ImageUtils.saveBitmap2(it, finalImage)) }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the system result to EasyPermissions, which calls the granted or denied
        // callbacks and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) { }

    /**
     * Opens the app settings screen only when a permission was denied permanently, since the
     * system will not ask again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Returns early if the host is not LaunchUiSDKActivity. UA102 shows the response message and
     * any timeout code opens the device binding dialog. Other codes only dismiss loading, and
     * failures while showing a dialog are logged.
     */
    override fun onFinish(resultModel: UniversalSDKResponse) {
        Log.d("Tag", "TransactionHistory onResponse: " + resultModel)
        (activity as? LaunchUiSDKActivity ?: return).dismissLoading()
        try {
            when (resultModel.response) {
                ErrorCodes.UA102.errorCode -> showMessageDialog(requireContext(), resultModel.message)
                in PaymentConfig.timeoutCodes -> (activity as (LaunchUiSDKActivity)).showDeviceBindingDialog()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException("MandateDetailFragment: onFinish(): ", e)
        }
    }
}
