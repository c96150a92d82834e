/*
 * Shows a QR code for the user's payment address and lets them download or share a snapshot of it.
 * initView fills upiId and payeeName from the arguments or from the host LaunchUiSDKActivity, then
 * generateQrCode builds the QR text and renderQrBitmap draws it into imgQR. Download and share
 * both go through downloadQrCode, which on API 32 and below first obtains storage permissions via
 * EasyPermissions. hideViewsAndCapture then hides the controls, captures rootLayout a moment
 * later, restores the controls and writes a JPEG. isDownloadAction, set in onClick, decides
 * whether that file is shown in a dialog or sent with a share intent.
 */
package com.cysazo.upi.psp.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.R
import com.valdenix.psp.databinding.ScanAndPayBinding
import com.cysazo.upi.psp.utils.ImageUtils
import com.cysazo.upi.psp.utils.Permissions
import com.cysazo.upi.psp.utils.generateQRUrl
import com.cysazo.upi.psp.utils.getAndroidAuthority
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.invisible
import com.cysazo.upi.psp.utils.showImageDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.visible
import kotlin.text.Charsets
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.nio.charset.Charset

class MyQrCodeFragment : MyQrCodeFragmentBase(R.layout.fragment_my_qr_code), View.OnClickListener,
    EasyPermissions.PermissionCallbacks {

    private var _binding: ScanAndPayBinding? = null
    /**
     * Non-null view of _binding; throws if it is read before onViewCreated binds the view.
     */
    private val binding get() = _binding!!
    /**
     * True for the download button and false for share; shareOrSaveImage reads it later, after the
     * delayed capture has finished.
     */
    var isDownloadAction = false
    /**
     * Shown as-is and encoded into the QR text when neither the arguments nor vpaList supply an
     * address.
     */
    private var upiId: String = "NA"
    private var payeeName: String = ""
    /**
     * Content encoded into the QR: either passed in under the charset argument or rebuilt from
     * upiId and payeeName.
     */
    var qrData: String = ""
    /**
     * Set by renderQrBitmap on each successful render.
     */
    private var qrBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ScanAndPayBinding.bind(view)
        initView()
    }

    private fun initView() {
        // Show the BHIM UPI logo for EQT builds
        if("EQT_PRODLibrary".contains("EQT")){
            binding.ivBhimUpi.visible()
            binding.ivUpi.gone()
            binding.txtScanAndPay.visible()
        }
        else{
            binding.ivBhimUpi.gone()
            binding.ivUpi.visible()
            binding.txtScanAndPay.invisible()
        }
        resetState()
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(R.string.my_qr_code)
        setClickListeners()

        // With arguments, each of the keys name, upiID and charset is read only if present; a
        // missing key keeps the default above.
        if (arguments != null) {
            if (requireArguments().containsKey("name"))
                payeeName = requireArguments().getString("name").toString()
            if (requireArguments().containsKey("upiID")) {
                upiId = requireArguments().getString("upiID").toString()
                binding.txtUpi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            if (requireArguments().containsKey("charset")) {
                qrData = requireArguments().getString("charset").toString()
                // Prebuilt QR content is used verbatim, so the address picker is disabled; because
                // the argument is non-empty, generateQrCode does not rebuild qrData.
                binding.lnrSelectVpa.isEnabled = false
                generateQrCode(qrData)
            }
        } else {
            // Without arguments, the first registered VPA is used; if vpaList is empty, upiId
            // stays NA.
            if (LaunchUiSDKActivity.vpaList.size > 0)
                upiId = LaunchUiSDKActivity.vpaList.get(0)
            // The host must be LaunchUiSDKActivity, or the cast throws; the first sorted account
            // for the address supplies the payee name.
            val list =
                (activity as LaunchUiSDKActivity).getSortedAccounts(upiId)
            if (list.size > 0)
                payeeName = list.get(0).name!!
            generateQrCode()
        }
    }

    private fun setClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.lnrDownload.setOnClickListener(this)
        binding.lnrShare.setOnClickListener(this)
        binding.lnrSelectVpa.setOnClickListener(this)
    }

    /**
     * Encodes qrCodeData as a QR code, turns each module into a black or white ARGB pixel, and
     * puts the bitmap into imgQR and qrBitmap. The return value is null whether encoding succeeds
     * or fails, so callers rely on those side effects.
     */
    fun renderQrBitmap(
        context: Context, qrCodeData: String, hintMap: Map<EncodeHintType, ErrorCorrectionLevel>,
        qrBitmapHeight: Int, qrBitmapWidth: Int
    ): Bitmap? {
        try {
            val bitMatrix = MultiFormatWriter().encode(
                qrCodeData, BarcodeFormat.QR_CODE, qrBitmapWidth, qrBitmapHeight, hintMap
            )

            val width = bitMatrix.width
            val height = bitMatrix.height
            // Row-major buffer sized to the matrix: pixel (x, y) sits at y * width + x, so with
            // width 280, (3, 2) is index 563.
            val pixels = IntArray(width * height)

            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] =
                        if (bitMatrix[x, y]) ResourcesCompat.getColor(
                            context.resources,
                            R.color.black,
                            null
                        ) else Color.WHITE
                }

            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            // The stride equals width because the buffer has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            qrBitmap = bitmap
            Log.d(" Tag", "QR" + qrBitmap)
            binding.imgQR.setImageBitmap(bitmap)
        } catch (e: Exception) {
            // Any encoding failure leaves imgQR and qrBitmap unchanged.
            Log.e("QrGenerate", e.message!!)
            return null
        }
        return null
    }


    override fun onClick(v: View?) {
        // Back pops the navigation stack; download and share run the same flow and differ only in
        // isDownloadAction; the address row opens a picker over vpaList.
        val id = v?.id

        if (id == R.id.imgTopBack) {
            findNavController().popBackStack()
        } else if (id == R.id.lnrDownload || id == R.id.lnrShare) {
            isDownloadAction = id == R.id.lnrDownload
            downloadQrCode()
        } else if (id == R.id.lnrSelectVPA)
            (context ?: return).showStringOptionsSheet(
                LaunchUiSDKActivity.vpaList,
                getString(R.string.select_vpa_address)
            ) {
                // Picking an address takes the payee name from that address's first sorted
                // account, keeping the previous name if there is none, and redraws the QR.
                upiId = it
                val list =
                    (activity as LaunchUiSDKActivity).getSortedAccounts(upiId)
                if (list.size > 0)
                    payeeName = list.get(0).name!!
                generateQrCode()
            }
    }

    /**
     * EasyPermissions calls this method again once every permission requested under code 1001 is
     * granted, which completes the action that triggered the request.
     */
    @AfterPermissionGranted(1001)
    private fun downloadQrCode() {
        // Storage permissions are requested only up to API 32 (S_V2); newer releases go straight
        // to capture.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            val perms = Permissions.storagePermissions()
            if (!EasyPermissions.hasPermissions(requireActivity(), *perms)) {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.rationale_camera),
                    1001,
                    *Permissions.storagePermissions()
                )
            } else {
                Log.d("Tag", "downloadQrCode" + qrBitmap)
                hideViewsAndCapture()
            }
        } else {
            Log.d("Tag", "downloadQrCode" + qrBitmap)
            hideViewsAndCapture()
        }
    }

    /**
     * Hides the toolbar, the buttons and imgUpiDown so the snapshot holds only the QR card. The
     * capture is then posted to this thread's message queue so that the layout applies those
     * visibility changes first.
     */
    private fun hideViewsAndCapture() {
        binding.toolbar.toolbar.gone()
        binding.lnrDownload.gone()
        binding.lnrShare.gone()
        binding.imgUpiDown.gone()
        // txtUpiTitle is hidden only when the build string contains BOM; saveQrCodeImage repeats
        // the same test to restore it.
        if ("EQT_PRODLibrary".contains("BOM"))
            binding.txtUpiTitle.gone()
        Handler().postDelayed({
            saveQrCodeImage()
        }, 1)
    }

    private fun saveQrCodeImage() {
        val capturedBitmap = ImageUtils.captureView(binding.rootLayout, false)
        // The views are restored right after capture, whether or not the capture returned a
        // bitmap.
        binding.toolbar.toolbar.visible()
        binding.lnrDownload.visible()
        binding.lnrShare.visible()
        binding.imgUpiDown.visible()
        if ("EQT_PRODLibrary".contains("BOM"))
            binding.txtUpiTitle.visible()
        val directory = ImageUtils.getAppDirectory(requireContext(), "/shareDetail")
        // A millisecond timestamp gives each snapshot its own name in the shareDetail directory,
        // unless two captures fall in the same millisecond.
        val file = File(directory, "${System.currentTimeMillis()}" + ".jpg")
        // A null capture ends the flow with nothing saved, shown or shared.
        if (capturedBitmap != null)
            shareOrSaveImage(ImageUtils.saveBitmap2(capturedBitmap, file))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result to EasyPermissions dispatches onPermissionsGranted or
        // onPermissionsDenied and re-invokes the @AfterPermissionGranted method for code 1001.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        // Once the user has chosen not to be asked again, only system settings can grant the
        // permission, so AppSettingsDialog points there.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            AppSettingsDialog.Builder(this).build().show()
    }

    /**
     * filePath is the path returned by ImageUtils.saveBitmap2. Download shows the saved image in a
     * dialog; share wraps the file in a FileProvider content URI, using the authority from
     * getAndroidAuthority, and sends it with ACTION_SEND.
     */
    private fun shareOrSaveImage(filePath: String) {
        if (isDownloadAction)
            showImageDialog(requireActivity(), filePath) { dialogBinding, alertDialog ->
                alertDialog.setOnDismissListener { }
            }
        else {
            val file = File(filePath)
            // getUriForFile throws if the file lies outside the paths configured for that
            // authority.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().getAndroidAuthority(),
                file
            )
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            try {
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            } catch (e: Exception) {
                ExceptionLogger.logException("MyQRCodeFragment: shareOrShowDownloadDialog(): ", e)
            }
            intent.type = "image/png"
            context?.startActivity(intent)
        }
    }

    private fun resetState() {

    }

    /**
     * Rebuilds qrData from upiId and payeeName only when encryptedBlob is null or empty, and
     * otherwise keeps the current qrData. It then updates the labels and renders at 280 by 280
     * with error correction level H, the highest ZXing level, so the printed code tolerates the
     * most damage.
     */
    private fun generateQrCode(encryptedBlob: String? = "") {
        val charset: Charset = Charsets.UTF_8
        // Uri.encode percent-escapes the name, so A B becomes A%20B inside the QR text, while the
        // label still shows the raw name.
        val obj = Uri.encode(payeeName, charset.name())
        val hintMap = HashMap<EncodeHintType, ErrorCorrectionLevel>()
        hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        if (encryptedBlob.isNullOrEmpty())
            qrData = generateQRUrl(upiId, obj)
        binding.txtUpiName.text = payeeName
        binding.txtUpi.text = upiId
        // Nothing is rendered while the fragment is detached.
        context?.let { renderQrBitmap(it, qrData, hintMap, 280, 280) }
    }
}
