/*
 * Runs a camera QR scanner screen for UPI payments: a ZXing scanner view is built in code when the
 * view is created, the camera starts on resume once camera permission is held, and it stops on
 * pause. Each decoded result reaches handleResult, which sorts the text into UPI links, global
 * links or BharatQR TLV data and turns it into a string map tagged with a scan_type. Maps missing
 * required keys, and UPI QRs already past their expiry, end in a dialog or toast and a pop back.
 * navigateToResult then plays a short sound and opens the mandate or pay screen with a bundle
 * holding the mandate flag, the raw text and the map. The media player lives from view setup until
 * onDestroy.
 */
package com.cysazo.upi.psp.ui.fragment

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.google.zxing.Result
import com.cysazo.upi.psp.DrawableIds
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.SecureStringIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.UpiScanBinding
import com.cysazo.upi.psp.utils.BharatQrParser
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.PermissionUtils
import com.cysazo.upi.psp.utils.extractQueryParametersForBharatScan
import com.cysazo.upi.psp.utils.extractQueryParametersFromScanMandate
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.showMessageDialogDefault
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.validateKey
import com.cysazo.upi.psp.utils.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import me.dm7.barcodescanner.zxing.ZXingScannerView
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

internal class ScanQrCodeFragment : ScanQrCodeFragmentBase(LayoutIds.fragment_scan_qr_code),
    View.OnClickListener, ZXingScannerView.ResultHandler, EasyPermissions.PermissionCallbacks {
    private var _binding: UpiScanBinding? = null
    /**
     * Throws if read before onViewCreated has bound the view, so every use must come after that
     * point.
     */
    private val binding get() = _binding!!
    private var scannerView: ZXingScannerView? = null
    /**
     * Starts false and is flipped by the flash button; the button icon always shows the opposite
     * of this state.
     */
    private var flashOn = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only in onPermissionsDenied and never reset here. Once it is set, onResume starts the
     * camera only if the permission has since been granted, so the request is not repeated on
     * every resume.
     */
    private var cameraPermissionDenied = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = UpiScanBinding.bind(view)

        setupViews()
    }


    private fun setupViews() {
        // Routes results posted under "request_for_scan". The mandate flag is checked first and
        // wins over the global flag; a global result is rejected with a toast and a pop back, and
        // any other result goes to the pay screen.
        setFragmentResultListener("request_for_scan") { _, bundle ->
            if (bundle.getBoolean("extra_is_mandate"))
                findNavController().navigate(
                    ResourceIds.action_scan_to_create_mandate,
                    bundle
                )
            else if (bundle.getBoolean("extra_is_global")) {
                context?.let {
                    showToast(it, getString(StringIds.unable_to_scan_qr_code))
                }
                findNavController().popBackStack()
            } else {
                findNavController().navigate(
                    ResourceIds.payWithQrCodeFragment,
                    bundle
                )
            }
        }

        initPlaceholder()

        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.scan_any_upi_qr)
        binding.toolbar.imgTopHelp.gone()
        bindClickListeners()

        // Programmatically initialize the scanner view
        scannerView = ZXingScannerView(activity!!)
        // The scanner view is added to frmContent each time the view is set up; activity!!
        // requires the fragment to be attached at this point.
        binding.frmContent.addView(scannerView)

        scannerView?.setBorderColor(Color.WHITE)
        scannerView?.setBorderStrokeWidth(12)
        scannerView?.setBorderCornerRadius(60)
        scannerView?.setBorderLineLength(150)

        // setupViews runs on every view creation, so any player left from an earlier view is
        // released before a new one replaces it.
        mediaPlayer?.release()
        // MediaPlayer.create returns an already prepared player, or null on failure; the safe
        // calls below and in playScanSound then do nothing.
        mediaPlayer = MediaPlayer.create(getContext(), SecureStringIds.upi_mogo_sec)
        mediaPlayer?.setOnPreparedListener {

        }

        mediaPlayer?.isLooping = false
    }

    private fun initPlaceholder() {
    }

    /**
     * Starts the sound and stops it after 2000 ms on a Default-dispatcher coroutine, so a longer
     * clip is cut off at about two seconds.
     */
    private fun playScanSound() {
        // The scan sound is skipped for POSTPAY and UNITY builds
        if (!"EQT_PRODLibrary".contains("POSTPAY") && !"EQT_PRODLibrary".contains("UNITY")) {
            mediaPlayer?.start()

            CoroutineScope(Dispatchers.Default).launch {
                delay(2000)  // wait for 2 seconds
                mediaPlayer?.stop()
            }
        }
    }

    private fun bindClickListeners() {
        binding.toolbar.let {
            it.imgTopBack.setOnClickListener(this)
        }
        binding.imgFlash.setOnClickListener(this)
        binding.imgGallery.setOnClickListener(this)
    }

    /**
     * EasyPermissions calls this method again when request 1001 is granted, so the camera starts
     * right after the user allows it. If the permission is already held, the camera starts at
     * once; otherwise permission is requested with the camera rationale.
     */
    @AfterPermissionGranted(1001)
    fun checkAndOpenImagePicker() {
        val perms = PermissionUtils.cameraPermissions
        if (EasyPermissions.hasPermissions(activity!!, *perms)) {
            scannerView!!.startCamera()
        } else EasyPermissions.requestPermissions(
            this,
            getString(StringIds.rationale_camera_1),
            1001,
            *PermissionUtils.cameraPermissions
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.imgTopBack -> {
                findNavController().popBackStack()

            }

            ResourceIds.imgFlash -> {
                // Toggling the flag before calling setFlash keeps the torch and the icon in step;
                // for example, off becomes true, the torch turns on and the icon shows
                // ic_flash_off.
                flashOn = !flashOn
                scannerView?.setFlash(flashOn)
                if (flashOn) binding.imgFlash.setImageResource(DrawableIds.ic_flash_off)
                else binding.imgFlash.setImageResource(DrawableIds.ic_flash_on)
            }

            ResourceIds.imgGallery -> {
                findNavController().navigate(ResourceIds.action_scan_to_scan_from_file)
            }
        }
    }


    /**
     * The handler is registered again on each resume, before the camera is started, so results
     * decoded after a pause still reach handleResult.
     */
    override fun onResume() {
        super.onResume()
        // register ourselves as a handler for scan results
        scannerView?.setResultHandler(this)

        // Runs on resume after the result handler is set, unless the camera permission was denied
        // and is still missing. The camera restarts here and is stopped in onPause.
        if (!cameraPermissionDenied ||
            EasyPermissions.hasPermissions(activity!!, *PermissionUtils.cameraPermissions)
        ) {
            checkAndOpenImagePicker()
        }
    }

    override fun onPause() {
        super.onPause()

        // stop camera when paused
        scannerView?.stopCamera()
    }

    /**
     * The player is released here, not in onPause, so it stays usable across pause and resume.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Builds the parameter map and mandate flag for navigateToResult, or rejects the scan and
     * returns early with a pop back. A null result also ends in a toast and a pop back.
     */
    override fun handleResult(result: Result?) {
        var map: HashMap<String, String?>? = null
        var isMandate = false
        if (result != null) {
            //Check Upi URl Processing.
            if (result.text.contains("upi://")) {
                map = HashMap()

                if (result.text.contains("upi://mandate?")) {
                    isMandate = true
                    map = extractQueryParametersFromScanMandate(result.text)
                } else if (result.text.contains("upi://collect?")) {
                    // Collect links are treated as mandates and also get is_execute, which makes
                    // navigateToResult check the payee against the allowed list.
                    isMandate = true
                    map = extractQueryParametersFromScanMandate(result.text)
                    map["is_execute"] = "true"
                } else {
                    map = extractQueryParametersFromScanMandate(result.text)
                }

                map["scan_type"] = "3"
                // Mandate and collect links skip the pa check; a plain pay link without pa is
                // rejected as an invalid merchant.
                if (isMandate || validateKey("pa", map)) {
                    if (validateKey("QRexpire", map)) {
                        val expireDate = map["QRexpire"].toString()
                        val expireDateCalendar =
                            DateTimeHelper.toCalendar2(expireDate, "yyyy-MM-dd'T'HH:mm:ssXXX")
                        val currentCalendar = Calendar.getInstance()
                        // The QR counts as expired when its expiry is not after the current time,
                        // so an expiry equal to now is rejected. A value that fails to parse gives
                        // null and is let through.
                        if (expireDateCalendar != null && !expireDateCalendar.after(currentCalendar)) {
                            showMessageDialogDefault(
                                activity!!,
                                getString(StringIds.qr_code_expired_please_try_with_another_qr)
                            )


                            findNavController().popBackStack()

                            return
                        }
                    }
                } else {
                    showMessageDialogDefault(
                        activity!!,
                        getString(StringIds.invalid_merchant_please_try_with_another_qr)
                    )


                    findNavController().popBackStack()
                    return
                }
            } else if (result.text.contains("upiGlobal://")) {
                Log.e("UniversalSDK", "Global QR")
                map = HashMap()
                map = extractQueryParametersFromScanMandate(result.text)
                map["scan_type"] = "4"
                // Both pa and mc must be present. Even a valid global map is later rejected in
                // navigateToResult by its scan_type of 4 unless it carries is_execute.
                if (validateKey("pa", map) && (validateKey("mc", map))) {

                } else {
                    showMessageDialogDefault(
                        activity!!,
                        getString(StringIds.invalid_merchant_please_try_with_another_qr)
                    )


                    findNavController().popBackStack()
                    return
                }
            } else {
                //BharatQR.
                var isDataProcessed = true
                // Must be registered before parseTlv, which reports failures through this
                // callback instead of returning them.
                BharatQrParser.errorCallback = {
                    isDataProcessed = false
                }

                //Fetch TLV Data
                val rs = BharatQrParser.parseTlv(result.text)
                // This flag changes only through the callback set above, so it reflects whether
                // parseTlv reported an error for this text.
                if (!isDataProcessed) {
                    //Handle Invalid QR Error
                    Log.e("QrCodeScannerFragment", "invalid_qr")
                    context?.let {
                        showToast(it, getString(StringIds.unable_to_scan_qr_code))
                    }

                    findNavController().popBackStack()
                    return
                }

                Log.e("UniversalSDK", "loadData: ${rs.map { if (it.tagId in arrayOf("08", "28")) it.copy(value = it.value.maskAccount()) else it }}")
                // Parsing can succeed without errors and still yield no tags; that case is
                // rejected the same way as a parse failure.
                if (rs.isEmpty()) {
                    Log.e("UniversalSDK", "loadData: Empty list of BharatQR TAGs received")
                    context?.let {
                        showToast(it, getString(StringIds.unable_to_scan_qr_code))
                    }
                    findNavController().popBackStack()
                    return
                }

                map = extractQueryParametersForBharatScan(rs)
                map.put("scan_type", "2")
                // The values of AadhaarNumber, accountNo and ifsc are masked before logging; all
                // other values are logged as they are.
                Log.e("QrCodeScannerFragment", "loadData: " + map.mapValues { (key, value) -> if (key in arrayOf("AadhaarNumber", "accountNo", "ifsc")) value?.maskAccount() else value })

                if (!validateKey("pa", map)) {
                    showMessageDialogDefault(
                        activity!!,
                        getString(StringIds.invalid_merchant_please_try_with_another_qr)
                    )

                    findNavController().popBackStack()
                    return
                }
            }
            // By this point, map is non-null on every branch that did not return early.
            navigateToResult(isMandate, result.text.toString(), map)
        } else {
            context?.let {
                showToast(it, getString(StringIds.unable_to_scan_qr_code))
            }
            findNavController().popBackStack()
        }
    }


    /**
     * Any denial sets the flag that limits onResume. If the user chose not to be asked again, the
     * system settings dialog is offered instead.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        cameraPermissionDenied = true
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here lets EasyPermissions call onPermissionsDenied or onPermissionsGranted
        // and rerun the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun navigateToResult(isMandate: Boolean, url: String, map: HashMap<String, String?>) {
        var bundle: Bundle? = null
        if (map.containsKey("is_execute")) {
            // A collect map that has no payeeVa key fails this test just as an unlisted payee
            // does.
            if (map.containsKey("payeeVa") && LaunchUiSDKActivity.Accessors.allowedPayeeVpas()
                    .contains(map["payeeVa"])
            ) {
                playScanSound()

                bundle = bundleOf(
                    "extra_is_mandate" to isMandate,
                    "extra_scan_url" to url,
                    "extra_qr_params" to map
                )

                // The flag is read back from the bundle, so it always equals isMandate.
                if (bundle!!.getBoolean("extra_is_mandate"))
                    findNavController().navigate(
                        ResourceIds.action_scan_to_create_mandate,
                        bundle
                    )
                else {
                    findNavController().navigate(
                        ResourceIds.payWithQrCodeFragment,
                        bundle

                    )
                }


            } else {
                showMessageDialogDefault(
                    activity!!,
                    getString(StringIds.you_are_not_allowed_to_execute_this_mandate)
                )
                findNavController().popBackStack()
            }
        } else {
            if (map["scan_type"] == "4") {
                context?.let {
                    showToast(it, getString(StringIds.unable_to_scan_qr_code))
                }
                findNavController().popBackStack()
            } else {
                playScanSound()

                bundle = bundleOf(
                    "extra_is_mandate" to isMandate,
                    "extra_scan_url" to url,
                    "extra_qr_params" to map
                )

                if (bundle!!.getBoolean("extra_is_mandate"))
                    findNavController().navigate(
                        ResourceIds.action_scan_to_create_mandate,
                        bundle
                    )
                else {
                    findNavController().navigate(
                        ResourceIds.payWithQrCodeFragment,
                        bundle
                    )
                }
            }


        }

    }
}
