/*
 * Lets the user pick an image from storage, decodes a QR code from it and sends the parsed payment
 * parameters back to the previous screen. When the view is created it opens the system picker at
 * once. The chosen image is loaded into cropImageView, cropped and decoded, and the result is kept
 * in scanResult. Tapping the scan button passes that result to handleScanResult, which sorts the
 * text into a UPI link, a global QR or a TLV-encoded payload and builds a query map.
 * sendScanResult then posts a fragment result under "request_for_scan" and navigates up. A
 * MediaPlayer made per view plays a short sound on success and is released in onDestroy.
 */
package com.cysazo.upi.psp.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.SecureStringIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.CropImageBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.BharatQrParser
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.PspLogger
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showMessageWithOk
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.validateKey
import com.cysazo.upi.psp.utils.extractQueryParametersForBharatScan
import com.cysazo.upi.psp.utils.extractQueryParametersFromScanMandate
import com.cysazo.upi.psp.utils.maskAccount
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanQrFromFileFragment : ScanQrFromFileFragmentBase(LayoutIds.fragment_scan_qr_from_file),
    View.OnClickListener {
    /**
     * Scoped to the host activity, so the same MessageViewModel instance is shared with other
     * fragments of that activity.
     */
    private val viewModel: MessageViewModel by activityViewModels()
    private var mediaPlayer: MediaPlayer? = null
    private var binding: CropImageBinding? = null
    /**
     * Throws if called before onViewCreated has set binding, so every view access in this class
     * must run after that point.
     */
    private fun getBinding(): CropImageBinding {
        return binding!!
    }

    /**
     * Stays null until a decode succeeds and is reset at the start of each scan, so the scan
     * button does nothing while no code has been read.
     */
    private var scanResult: Result? = null
    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * be called before the fragment is created. GetContent hands back a null uri if the user
     * leaves the picker without choosing.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        handleImagePicked(uri)
    }

    /**
     * A failed load logs the error and leaves the screen, because there is no image to scan.
     */
    private fun handleImagePicked(uri: Uri?) {
        getBinding().cropImageView.load(uri).execute(object : LoadCallback {
            override fun onSuccess() {
                scanCroppedImage2()
            }

            override fun onError(e: Throwable) {
                findNavController().navigateUp()
                PspLogger.logMessage("ScanQrFromFileFragment::  getContent(): exception:$e")
            }
        })
    }

    /**
     * Shows the spinner and disables the scan button before the asynchronous crop, so the user
     * cannot act on a stale result while decoding runs.
     */
    private fun scanCroppedImage2() {
        scanResult = null
        showLoading(true)
        setScanButtonEnabled(false)
        getBinding().cropImageView.cropAsync(object : CropCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                if (bitmap != null) {
                    try {
                        // Throws when no code is found in the bitmap. The catch below then shows
                        // an error whose OK button leaves the screen.
                        val result = decodeQrBitmap(bitmap)
                        scanResult = result
                        setScanButtonEnabled(true)
                        showLoading(false)
                    } catch (e: Exception) {
                        showLoading(false)
                        PspLogger.logMessage("ScanQrFromFileFragment::  onPause(): exception:$e")
                        showMessageWithOk(
                            getContext()!!,
                            getString(StringIds.unable_to_recognized_code_from_uploaded_image),
                            "",
                            onOkClick = {
                                navigateBack()
                            }
                        )
                    }
                } else {
                    // A null bitmap from the crop is handled the same way as a failed decode.
                    showLoading(false)
                    showMessageWithOk(
                        getContext()!!,
                        getString(StringIds.unable_to_recognized_code_from_uploaded_image),
                        "",
                        onOkClick = {
                            navigateBack()
                        }
                    )
                }
            }

            // Only logs: the spinner and button state set at the start of the scan are not changed
            // here.
            override fun onError(e: Throwable) {
                PspLogger.logMessage("ScanQrFromFileFragment::  scanCroppedImage(): exception:$e")
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Releases the player and clears the field, so a delayed stop from playSoundAndStopLater finds
     * null and does nothing.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViews, which reaches every view through getBinding.
        binding = CropImageBinding.bind(view)
        setupViews()
    }


    private fun setupViews() {
        getBinding().toolbar.txtTopTitle.text= getString(StringIds.scan_qr_code)
        resetState()

        bindClickListeners()
        // Opens the picker immediately, so this screen needs no tap from the user before an image
        // is chosen.
        checkAndOpenImagePicker()
        // Releases any player from an earlier view before making a new one, so a recreated view
        // does not leave the old one unreleased.
        mediaPlayer?.release()
        // MediaPlayer.create returns null if the resource can't be prepared, which is why every
        // later use goes through a safe call.
        mediaPlayer = MediaPlayer.create(getContext(), SecureStringIds.upi_mogo_sec).also {
            it?.setOnPreparedListener { mediaPlayer -> onPlayerPrepared(mediaPlayer) }
        }
        mediaPlayer?.isLooping = false
        // Cropping is turned off, so cropAsync returns the loaded image rather than a region the
        // user chose.
        getBinding().cropImageView.setCropEnabled(false)
    }

    private fun onPlayerPrepared(mediaPlayer: MediaPlayer) {
        // Media player is ready
    }

    private fun resetState() {
    }

    private fun bindClickListeners() {
        getBinding().buttonScan.setOnClickListener(this)
        getBinding().toolbar.imgTopBack.setOnClickListener(this)
    }

    /**
     * The button is made INVISIBLE rather than GONE, so it keeps its place in the layout while the
     * spinner shows.
     */
    fun showLoading(isLoading: Boolean) {
        getBinding().progressBarLoading.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
        getBinding().buttonScan.setVisibility(if (isLoading) View.INVISIBLE else View.VISIBLE)
    }


    /**
     * Copies the bitmap's ARGB pixels into a row-major IntArray with the stride equal to the
     * width. For example, a 400 x 300 image gives 120000 ints. A zero-sized bitmap gets an empty
     * array. HybridBinarizer turns luminance into black and white, and MultiFormatReader tries
     * every barcode format it supports.
     */
    private fun decodeQrBitmap(bitmap: Bitmap): Result {
        val intArray: IntArray
        val width: Int = bitmap.getWidth()
        val height: Int = bitmap.getHeight()
        if (width * height > 0) {
            intArray = IntArray(width * height)
        } else {
            intArray = IntArray(0)
        }
        bitmap.getPixels(intArray, 0, width, 0, 0, width, height)
        val rGBLuminanceSource = RGBLuminanceSource(width, height, intArray)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(rGBLuminanceSource)))
    }

    private fun checkAndOpenImagePicker() {
        imagePickerLauncher.launch("image/*")
    }

    private fun setScanButtonEnabled(isEnabled: Boolean) {
        getBinding().buttonScan.setEnabled(isEnabled)
        // A disabled button is also drawn at half opacity, so the disabled state can be seen.
        getBinding().buttonScan.setAlpha(if (isEnabled) 1.0f else 0.5f)
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.imgTopBack -> {
                findNavController().navigateUp()
            }

            ResourceIds.button_scan -> {
                // A tap before any successful decode is ignored because scanResult is still null.
                scanResult?.let { handleScanResult(it) }
            }
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun handleScanResult(result: Result?) {
        result?.let { scanResult ->
            var isMandate = false
            var queryMap: HashMap<String, String?>
            when {
                scanResult.text.contains("upi://") -> {
                    queryMap = hashMapOf()
                    // Both mandate and collect links set isMandate, which lets them skip the "pa"
                    // check below. Only collect links also get is_execute, which sendScanResult
                    // uses to ask for a payee whitelist check.
                    if (scanResult.text.contains("upi://mandate?")) {
                        queryMap = extractQueryParametersFromScanMandate(scanResult.text)
                        queryMap["qrMedium"] = "01"
                        isMandate = true
                    } else if (scanResult.text.contains("upi://collect?")) {
                        queryMap = extractQueryParametersFromScanMandate(scanResult.text)

                        queryMap["is_execute"] = true.toString()
                        queryMap["qrMedium"] = "01"
                        isMandate = true
                    } else {
                        queryMap = extractQueryParametersFromScanMandate(
                            scanResult.text
                        )
                        queryMap["qrMedium"] = "01"
                    }

                    queryMap.put("scan_type", "3")
                    if (isMandate || validateKey("pa", queryMap)) {
                        // A QRexpire value that DateTimeHelper cannot parse yields null and is
                        // treated as not expired. An expiry equal to the current time counts as
                        // expired, because only a time strictly after now passes.
                        if (validateKey("QRexpire", queryMap)) {
                            val isoExpireData = queryMap["QRexpire"].toString()
                            val dateFormat = "yyyy-MM-dd'T'HH:mm:ssXXX"
                            val expTime: Calendar? = DateTimeHelper.toCalendar2(
                                isoExpireData,
                                dateFormat
                            )
                            val currentTime = Calendar.getInstance()
                            if (expTime != null && !expTime.after(currentTime)) {
                                // QR is expired
                                showMessageDialog(
                                    activity!!,
                                    getString(StringIds.qr_code_expired_please_try_with_another_qr)
                                )
                                findNavController().navigateUp()
                                return
                            }
                        }
                    } else {
                        showMessageDialog(
                            activity!!,
                            getString(StringIds.invalid_merchant_please_try_with_another_qr)
                        )
                        return@let
                    }
                }

                scanResult.text
                    .contains("upiGlobal://") || scanResult.text.startsWith(
                    "000201"
                ) -> {

                    if (scanResult.text.contains("upiGlobal://")) {
                        Log.e("UniversalSDK", "Global QR")
                        queryMap = hashMapOf()
                        queryMap["scan_type"] = "4"
                    } else {
                        // Only payloads with the prefix that also contain "@" are parsed as TLV.
                        // The others fall through to the code below and are sent as scan_type "4"
                        // with an empty map.
                        if (scanResult.text.startsWith("000201") && scanResult.text
                                .contains("@")
                        ) {
                            var isValidQr = true

                            // The parser reports problems through a callback held on the shared
                            // BharatQrParser object, so it has to be set here before parseTlv
                            // runs. It stays in place after this call.
                            BharatQrParser.errorCallback = {
                                isValidQr = false
                            }
                            val bharatTags = BharatQrParser.parseTlv(scanResult.text)

                            if (isValidQr) {
                                // Tags with ids "08" and "28" have their values masked with
                                // maskAccount before logging. Other tags are logged as they are.
                                Log.e("BharatQR Scanned:", "loadData: ${bharatTags.map { if (it.tagId in arrayOf("08", "28")) it.copy(value = it.value.maskAccount()) else it }}")
                                if (bharatTags.isEmpty()) {
                                    Log.e(
                                        "QrCodeScannerFragment",
                                        "loadData: Empty list of BharatQR TAGs received"
                                    )
                                    context?.let {
                                        showToast(it,getString(StringIds.unable_to_scan_qr_code))
                                    }
                                    findNavController().navigateUp()
                                    return
                                } else {
                                    queryMap =
                                        extractQueryParametersForBharatScan(bharatTags)

                                    queryMap.put("scan_type", "2")

                                    // AadhaarNumber, accountNo and ifsc values are masked before
                                    // the map is logged.
                                    Log.e("QrCodeScannerFragment", "loadData: ${queryMap.mapValues { (key, value) -> if (key in arrayOf("AadhaarNumber", "accountNo", "ifsc")) value?.maskAccount() else value }}")
                                    // This branch calls sendScanResult itself and returns, so the
                                    // shared send at the end is not reached twice.
                                    if (validateKey("pa", queryMap)) {

                                        sendScanResult(
                                            isMandate,
                                            scanResult.text.toString(),
                                            queryMap
                                        )
                                        return
                                    } else {
                                        showMessageDialog(
                                            activity!!,
                                            getString(StringIds.invalid_merchant_please_try_with_another_qr)
                                        )
                                        return@let
                                    }
                                }
                            } else {
                                Log.e("QrCodeScannerFragment", "invalid_qr")
                                context?.let {
                                    showToast(it, getString(StringIds.unable_to_scan_qr_code))
                                }
                                findNavController().navigateUp()
                                return
                            }
                        }
                        // The TLV parse here is only used for logging. The map sent on stays empty
                        // apart from scan_type.
                        queryMap = HashMap()
                        Log.e(
                            "UniversalSDK", "loadData: " +
                                    BharatQrParser.parseTlv(scanResult.text).map { if (it.tagId in arrayOf("08", "28")) it.copy(value = it.value.maskAccount()) else it }
                        )
                        queryMap["scan_type"] = "4"
                    }
                }

                else -> {
                    showMessageDialog(
                        requireActivity(),
                        "Invalid QR, Please try again with another QR"
                    )
                    return
                }
            }
            sendScanResult(isMandate, scanResult.text.toString(), queryMap)
            return
        } ?: run {
            context?.let {
                showToast(it, getString(StringIds.unable_to_scan_qr_code))
            }
        }
        findNavController().navigateUp()

    }

    /**
     * Starts playback and stops it after 2000 ms on the main thread. mediaPlayer is read again
     * when the delay ends, so a player released in the meantime is skipped.
     */
    private fun playSoundAndStopLater() {
        // The scan sound is not played in POSTPAY and UNITY library builds
        if ((!"EQT_PRODLibrary".contains("POSTPAY")) && (!"EQT_PRODLibrary".contains(
                "UNITY"
            ))
        ) {
            mediaPlayer?.start()
            CoroutineScope(Dispatchers.Main).launch {
                delay(2000)
                mediaPlayer?.stop()
            }
        }
    }

    /**
     * Every call ends with navigateUp, whether or not a result was posted.
     */
    private fun sendScanResult(
        isMandate: Boolean,
        output: String,
        queryMap: HashMap<String, String?>
    ) {

        if (queryMap.containsKey("is_execute")) {
            if (!queryMap.containsKey("payeeVa") || !LaunchUiSDKActivity.allowedPayeeVpas().contains(
                    queryMap.get(
                        "payeeVa"
                    )
                )
            ) {
                showMessageDialog(
                    activity!!,
                    getString(StringIds.you_are_not_allowed_to_execute_this_mandate)
                )
            } else {

                playSoundAndStopLater()
                val bundle = bundleOf(
                    "extra_is_mandate" to isMandate,
                    "extra_scan_url" to output,
                    "extra_qr_params" to queryMap
                )



                setFragmentResult("request_for_scan", bundle)
            }
        } else {
            // The nullable equals returns false for a missing scan_type, so such maps take the
            // mandate-style bundle. Only scan_type "4" gets extra_is_global, and no sound plays
            // for it.
            val bundle = if (queryMap.get("scan_type").equals("4")) {
                bundleOf(
                    "extra_is_global" to true,
                    "extra_scan_url" to output,
                    "extra_qr_params" to queryMap
                )
            } else {
                playSoundAndStopLater()
                bundleOf(
                    "extra_is_mandate" to isMandate,
                    "extra_scan_url" to output,
                    "extra_qr_params" to queryMap
                )
            }

            setFragmentResult("request_for_scan", bundle)

        }
        findNavController().navigateUp()

    }
}
