/*
 * Lets the user pick one of their VPAs, enter an amount and remarks, and turn them into a UPI
 * payment URI that is handed to the QR display destination. The binding is set in onViewCreated,
 * and every helper reaches it through getBinding, so they may only run while the view exists. A
 * click on the generate button runs validateInputs, URL-encodes the payee name and remarks, builds
 * the URI with generateQRUrl, and navigates with a Bundle. Separately, checkAndOpenImagePicker
 * saves qrBitmap as a PNG and then shares it or shows the saved path. On API 32 and below it first
 * asks for image permissions through EasyPermissions, which re-runs it once they are granted.
 */
package com.cysazo.upi.psp.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.GenerateQrCodeBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.AmountKeyListener
import com.cysazo.upi.psp.utils.DecimalSuffixChecker
import com.cysazo.upi.psp.utils.ImageUtils
import com.cysazo.upi.psp.utils.Permissions
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.generateQRUrl
import com.cysazo.upi.psp.utils.getAndroidAuthority
import com.cysazo.upi.psp.utils.showImageDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.validateAmount
import com.cysazo.upi.psp.utils.validateVpaText
import com.cysazo.upi.psp.utils.visible
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.util.HashMap

class GenerateQrCodeFragment constructor() : HiltGenerateQrCodeFragment(LayoutIds.fragment_generate_qr_code),
    View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set in onViewCreated; getBinding force-unwraps it, so any call before then throws.
     */
    private var binding: GenerateQrCodeBinding? = null

    /**
     * Read after the bitmap is saved: true hands the file to a share intent and skips the toast
     * and dialog, false shows both.
     */
    var shouldShareAfterSave = false
    /**
     * Force-unwrapped in checkAndOpenImagePicker, so it must hold a bitmap before that method
     * runs.
     */
    var qrBitmap: Bitmap? = null

    private val viewModel: MessageViewModel by activityViewModels()

    /**
     * Both go into the navigation Bundle; selectedName stays empty, or keeps its last value, when
     * no account's va matches the VPA.
     */
    private var selectedVpa = ""
    private var selectedName = ""

    /**
     * Pre-selects the first VPA. If the list is empty, both fields stay blank and validateInputs
     * later rejects the empty VPA field. The account lookup is case-sensitive.
     */
    private fun loadSelectedVpa() {
        if (LaunchUiSDKActivity.vpaList.isNotEmpty()) {
            selectedVpa = LaunchUiSDKActivity.vpaList.get(0)
            getBinding().edtVpaAddress.setText(selectedVpa)
            val account =
                LaunchUiSDKActivity.accountsList.find { it.va.equals(selectedVpa, ignoreCase = false) }
            if (account != null) selectedName = account.name.toString()
        }
    }

    /**
     * The request code 1001 ties this annotation to the requestPermissions call below, so
     * EasyPermissions calls this method again after those permissions are granted.
     */
    @AfterPermissionGranted(1001)
    fun checkAndOpenImagePicker() {
        val path: String
        // Runtime permission is only requested up to API 32
        if (Build.VERSION.SDK_INT <= 32) {
            // When permissions are missing, it requests them and returns without saving; the grant
            // re-enters the method.
            if (!EasyPermissions.hasPermissions(
                    activity!!,
                    *Permissions.getImagePermissions()
                )
            ) {
                EasyPermissions.requestPermissions(
                    this,
                    getString(StringIds.rationale_camera),
                    1001,
                    *Permissions.getImagePermissions()
                )
                return
            }
            // Both SDK branches save and share the same way; only the permission check differs.
            path = saveBitmapToFile(qrBitmap!!)
            if (shouldShareAfterSave) {
                shareQrCode(path)
                return
            }
            context?.showToast("QR Code downloaded at $path")
        } else {
            path = saveBitmapToFile(qrBitmap!!)
            if (shouldShareAfterSave) {
                shareQrCode(path)
                return
            }
            context?.showToast("QR Code downloaded at $path")
        }

        // Reached only when shouldShareAfterSave is false.
        showSavedPath(path)
    }

    private fun shareQrCode(path: String) {
        val qrBitmapFile = File(path)
        val qrBitmapUri = FileProvider.getUriForFile(context!!, context!!.getAndroidAuthority(), qrBitmapFile)
        val exportIntent = Intent()
        exportIntent.setAction(Intent.ACTION_SEND)
        try {
            exportIntent.putExtra(Intent.EXTRA_STREAM, qrBitmapUri)
        } catch (ex: Exception) {
            ExceptionLogger.logException("GenerateQRCodeFragment: shareQRCode(): ", ex)
        }
        exportIntent.setType("image/png")
        context?.startActivity(exportIntent)
    }

    /**
     * Names the file from the current time in milliseconds plus ".png" inside the app's "/saveQr"
     * directory. A null bitmap returns "", so the caller's toast and dialog get an empty path.
     */
    private fun saveBitmapToFile(bitmap: Bitmap?): String {
        val dirPath: File = ImageUtils.getAppDirectory(context!!, "/saveQr")
        val fileName: String = System.currentTimeMillis().toString() + ".png"
        val imagePath = File(dirPath, fileName)
        var savedPath = ""
        if (bitmap != null) {
            savedPath = ImageUtils.saveBitmap2(bitmap, imagePath)
            debugErrorLog("path>>>", savedPath)
        }
        return savedPath
    }

    /**
     * Handles the three views registered in setClickListeners; any other id is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.imgTopBack -> {
                findNavController().popBackStack()
            }

            ResourceIds.edtVpaAddress -> {
                // The VPA field opens a picker sheet instead of accepting typing. A pick updates
                // selectedVpa, the field text and selectedName, the same way loadSelectedVpa does.
                context?.showStringOptionsSheet(
                    LaunchUiSDKActivity.vpaList,
                    getString(StringIds.select_vpa_address)
                ) {
                    selectedVpa = it
                    getBinding().edtVpaAddress.setText(it)
                    val account =
                        LaunchUiSDKActivity.accountsList.find { it.va.equals(selectedVpa, ignoreCase = false) }
                    if (account != null) selectedName = account.name.toString()
                }
            }

            ResourceIds.btnGenerate -> {
                if (validateInputs()) {
                    val vpaAddress = getBinding().edtVpaAddress.getTrimmedText()
                    // Blank remarks become "UPI". Remarks and the name are encoded as UTF-8, so
                    // "Rent May" becomes "Rent%20May"; the amount is passed as typed.
                    val encodeRemarks =
                        if (getBinding().edtRemarks.getTrimmedLength() == 0) Uri.encode(
                            "UPI",
                            Charsets.UTF_8.name()
                        ) else Uri.encode(
                            getBinding().edtRemarks.getTrimmedText(),
                            Charsets.UTF_8.name()
                        )
                    val amount = getBinding().edtAmount.getTrimmedText()
                    val encode = Uri.encode(selectedName, Charsets.UTF_8.name())
                    val hintMap: HashMap<EncodeHintType, ErrorCorrectionLevel> = HashMap()
                    hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H) //L, 7%, M, 15%, Q, 25%, H, 30%


                    val completeURI: String =
                        generateQRUrl(vpaAddress, encode, amount, encodeRemarks)

                    // The destination reads the payee name, the VPA, and the full payment URI
                    // under the key "charset".
                    val bundle = Bundle()
                    bundle.putString("name", selectedName)
                    bundle.putString("upiID", selectedVpa)
                    bundle.putString("charset", completeURI)

                    findNavController().navigate(
                        ResourceIds.action_generate_qr_my_qr,
                        bundle,
                    )
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = GenerateQrCodeBinding.bind(view)
        setupViews()
    }

    private fun resetViews() {

    }

    private fun getBinding(): GenerateQrCodeBinding {
        return binding!!
    }

    private fun disableTextSelectionOnFields() {
        getBinding().edtRemarks.disableTextSelection()
        getBinding().edtVpaAddress.disableTextSelection()
        getBinding().edtAmount.disableTextSelection()
        getBinding().edtVpaName.disableTextSelection()
    }

    private fun setupViews() {
        resetViews()
        getBinding().apply {
            toolbar.imgTopBack.visible()
            toolbar.txtTopTitleLeft.visible()
            toolbar.txtTopTitleLeft.text = getString(StringIds.generate_qr_code)
        }
        // Assigning the array replaces every filter the field already had, leaving
        // AmountKeyListener as its only one.
        getBinding().edtAmount.filters = arrayOf<InputFilter>(AmountKeyListener())
        setClickListeners()
        disableTextSelectionOnFields()
        loadSelectedVpa()
        disableTextSelectionOnFields()
    }

    private fun setClickListeners() {
        getBinding().apply {
            toolbar.imgTopBack.setOnClickListener(this@GenerateQrCodeFragment)
            btnGenerate.setOnClickListener(this@GenerateQrCodeFragment)
            edtVpaAddress.setOnClickListener(this@GenerateQrCodeFragment)
        }
    }


    /**
     * An empty field gives a toast and false; otherwise the result comes from validateVpaText on
     * the trimmed text.
     */
    private fun validateToVpa(): Boolean {
        if (getBinding().edtVpaAddress.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_enter_to_vpa))
            return false
        } else
            return context!!.validateVpaText(getBinding().edtVpaAddress.text.toString().trim())
    }


    /**
     * The settings dialog opens only when a permission is permanently denied; an ordinary denial
     * does nothing, and the QR is not saved.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. The VPA format
     * is checked only while the field's selected state is set. An amount that does not parse
     * counts as 0.0, so "abc" and "0" both get the valid-amount toast.
     */
    private fun validateInputs(): Boolean {
        when {
            getBinding().edtVpaAddress.getTrimmedLength() == 0 -> {
                context?.showToast(getString(StringIds.please_select_vpa_address))
                return false
            }

            getBinding().edtVpaAddress.isSelected && !validateToVpa() -> {
                return false
            }

            getBinding().edtAmount.getTrimmedLength() == 0 -> {
                context?.showToast(getString(StringIds.please_enter_amount))
                return false
            }

            (getBinding().edtAmount.text.toString().trim().toDoubleOrNull() ?: 0.0) <= 0.0 -> {
                context?.showToast(getString(StringIds.please_enter_valid_amount))
                return false
            }

            // Build-flavour specific 2k limit
            "EQT_PRODLibrary".contains("BOM") && !validateAmount(getBinding().edtAmount.getTrimmedText(),
                2000.0
            ) -> {
                context?.showToast(getString(StringIds.please_enter_amount_in_range_for_qr_2k))
                return false
            }

            // Amounts pass this check only if validateAmount accepts them against the 100000.0
            // bound; the decimal-format check comes after it.
            !validateAmount(getBinding().edtAmount.getTrimmedText(), 100000.0) -> {
                context?.showToast(getString(StringIds.please_enter_amount_in_range_for_qr_1lac))
                return false
            }

            !DecimalSuffixChecker.isPlainOrNumericSuffix(getBinding().edtAmount.text.toString()
                .trim()) -> {
                context?.showToast(getString(StringIds.please_enter_valid_amount))
                return false
            }

            else -> return true
        }
    }

    /**
     * Shows the saved image from its path; the dismiss listener does nothing.
     */
    private fun showSavedPath(path: String) {
        showImageDialog(activity!!, path) { dialogBinding, alertDialog ->
            alertDialog.setOnDismissListener {}
        }
    }
}
