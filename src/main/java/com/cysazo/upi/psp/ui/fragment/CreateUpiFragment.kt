/*
 * Lets the user choose a UPI handle: the typed local part is joined with a fixed bank suffix,
 * checked through the SDK manager, and passed to the next navigation destination once it is
 * reported available. Both the Check Availability link and the Proceed button go through onClick,
 * which validates the text and calls checkAvailability. That method shows the activity's loading
 * state, waits for a location callback, and sends the request with this fragment as the
 * FinishCallback. onFinish dismisses loading and branches on the response code. isProceeding and
 * checkedVpa carry state from the click to the asynchronous reply.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.cysazo.api.model.accountManagement.request.CheckAvailabilityReq
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.ColorRes
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.CheckAvailabilityBinding
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.UpiInputFilter
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.disableClick
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.showMessageDialogDefault
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible

internal class CreateUpiFragment :
    CreateUpiFragmentBase(LayoutIds.fragment_create_upi),
    View.OnClickListener, FinishCallback {

    private var _binding: CheckAvailabilityBinding? = null
    private var requestCode: String? = null
    /**
     * True when the current check was started by Proceed, so a successful reply in onFinish
     * navigates on instead of only showing a toast.
     */
    private var isProceeding: Boolean = false
    /**
     * Trimmed local part, without the suffix, of the last handle the server reported available;
     * Proceed compares against it to skip a repeat check.
     */
    private var checkedVpa: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CheckAvailabilityBinding.bind(view)
        setupViews()
    }

    private fun setupToolbar() {
    }

    private fun checkAvailability() {
        requestCode = RequestCodes.CHECK_VPA_AVAILABILITY.requestCode
        (activity as LaunchUiSDKActivity).showLoading()
        val req = CheckAvailabilityReq()
        // The request carries the full address, so input "alice" is sent as "alice@examplebank".
        req.va = binding.edtUpi.text.toString().trim() + "@examplebank"
        req.seqNo = getSeqNumber()
        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                val manager = LaunchUiSDKActivity.sdkManager
                manager?.checkVpaAvailability(req, this@CreateUpiFragment)
            }
        })

    }

    /**
     * Throws if read before onViewCreated has bound the view, since _binding starts null.
     */
    private val binding get() = _binding!!

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.txtCheckAvailability -> {
                isProceeding = false
                // Rejects blank input first, then trimmed input shorter than 3 characters, so "ab"
                // gets the minimum-length toast.
                if (EditTextLengthHelper.getTrimmedLength(binding.edtUpi) == 0) {
                    context?.let {
                        showToast(it,
                            getString(StringIds.please_enter_upi_id_to_check_availability))
                    }
                } else if (binding.edtUpi.text.toString().trim().length < 3) {
                    context?.let {
                        showToast(it, getString(StringIds.please_enter_minimum_length_upi_id))
                    }
                } else {
                    binding.txtCheckAvailability.disableClick()
                    checkAvailability()
                }
            }
            ResourceIds.btnProceed -> {
                isProceeding = true
                if (EditTextLengthHelper.getTrimmedLength(binding.edtUpi) == 0) {
                    context?.let {
                        showToast(it, getString(StringIds.please_enter_upi_id))
                    }
                } else if (binding.edtUpi.text.toString().trim().length < 3) {
                    context?.let {
                        showToast(it, getString(StringIds.please_enter_minimum_length_upi_id))
                    }
                } else if (checkedVpa == binding.edtUpi.text.toString().trim()) {
                    proceedWithVpa()
                } else {
                    binding.btnProceed.disableClick()
                    checkAvailability()
                }
            }
            ResourceIds.imgTopBack -> {
                activity?.onBackPressed()
            }
        }
    }

    override fun onFinish(response: UniversalSDKResponse) {
        (activity as? LaunchUiSDKActivity ?: return).dismissLoading()
        debugErrorLog("CreateUpiFragmentonFinish>>", response.toString())
        try {
            response.reqCode?.let {

                if (response.response != null && response.response == ErrorCodes.UA102.errorCode) {
                    context!!.let {
                        val message = response.message.toString()
                        showMessageDialogDefault(it, message)
                    }
                    return
                }

                // Codes listed as timeouts open the device binding dialog instead of reporting
                // availability.
                if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                    return
                }


                // Matches the request code ignoring case, so only availability replies reach the
                // checks below.
                if (it.equals(RequestCodes.CHECK_VPA_AVAILABILITY.requestCode, true)) {
                    // A response of "0" means the handle is free; its trimmed text is stored as
                    // checkedVpa.
                    if (response.response == "0") {
                        checkedVpa = binding.edtUpi.text.toString().trim()
                        context?.let {
                            showToast(it,
                                getString(StringIds.congratulations_this_vpa_is_available_to_create))
                        }
                        if (isProceeding) {
                            proceedWithVpa()
                        }
                    } else {
                        var message = response.message
                        // A null or empty server message falls back to the default "in use" text.
                        if (message.isNullOrEmpty()) {
                            message = getString(StringIds.vpa_is_in_use_please_enter_other_vpa)
                        }
                        showMessageDialogDefault(requireContext(), message.toString())
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while handling the reply is logged and not rethrown.
            ExceptionLogger.logException("CreateUpiFragment: onFinish(): ", e)
        }
    }

    private fun proceedWithVpa() {
        // Reads the current text again and appends the suffix, so the destination receives the
        // full address.
        findNavController()
            .navigate(CreateUpiDirections.create((binding.edtUpi.text.toString()
                .trim() + "@examplebank")))
    }

    private fun setupViews() {
        setupToolbar()
        binding.edtUpis.setText("@examplebank")
        val maxLength = 255
        val suffix = binding.edtUpis
        // With the 12-character suffix set just above, this gives 243.
        val remainingLength = maxLength - suffix.length()
        binding.edtUpi.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(remainingLength))
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.imgTopLogo.visible()
        binding.txtHandle.text = "@examplebank"
        val edtUpi = binding.edtUpi
        edtUpi.filters = arrayOf<InputFilter>(UpiInputFilter(edtUpi))
        setClickListeners()
        if ("EQT_PRODCl_1_8".contains("EQT")) {
            binding.toolbar.imgTopLogo.setColorFilter(ContextCompat.getColor(requireContext(),
                ColorRes.white))
        }
    }

    private fun setClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.btnProceed.setOnClickListener(this)
        binding.txtCheckAvailability.setOnClickListener(this)
    }


}
