/*
 * Shows one complaint passed in as JSON through the fragment arguments, asks the SDK for its
 * current dispute status and draws a three-step progress tracker from the result. onViewCreated
 * binds the view and calls loadComplaintFromArgs, which sets up the toolbar and click listeners,
 * parses the complaint, starts the status request and fills the detail fields from the stored
 * copy. requestStatusCheck shows the loader and waits for the activity's location callback before
 * calling getDisputeStatus with this fragment as the FinishCallback. onFinish then dismisses the
 * loader, picks a branch by response code and redraws the status and tracker through
 * updateDisputeStatus. The binding must exist before any of these run, and complaint is the state
 * they all read.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.cysazo.api.model.transaction.request.CheckTransactionStatusReq
import com.cysazo.api.model.transaction.response.DisputeStatusMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.ComplaintList
import com.cysazo.models.Dispute
import com.cysazo.network.ErrorCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.DrawableIds
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.ComplaintStatusBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.getStatusFromCode
import com.cysazo.upi.psp.utils.seqNumber
import com.cysazo.upi.psp.utils.showMessageDialogDefault
import com.cysazo.upi.psp.utils.visible

class ComplaintStatusFragment : ComplaintStatusFragmentBase(LayoutIds.fragment_complaint_status),
    FinishCallback, View.OnClickListener {
    /**
     * Scoped to the host activity through activityViewModels, so the same instance is shared with
     * other fragments of that activity.
     */
    private val viewModel: MessageViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; every method below reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: ComplaintStatusBinding

    /**
     * Stays null unless the arguments carry non-empty JSON; readers use safe calls, so a null
     * complaint yields null request fields and placeholder text.
     */
    var complaint: ComplaintList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that has already been created rather than inflating a new one.
        binding = ComplaintStatusBinding.bind(view)
        loadComplaintFromArgs()
    }

    private fun setupDefaults() {

    }

    /**
     * With a missing or empty "extra_complain_list" argument, only the toolbar and listeners are
     * set up: no request is sent and the fields keep their layout defaults.
     */
    private fun loadComplaintFromArgs() {
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.complaint_status_details)
        setClickListeners()
        setupDefaults()

        val json = arguments?.getString("extra_complain_list")
        if (!json.isNullOrEmpty()) {
            // Malformed JSON makes fromJson throw, and nothing in this method catches it.
            complaint = Gson().fromJson(json, ComplaintList::class.java)
            // The request returns asynchronously, so the details below are drawn first from the
            // stored complaint and are later overwritten by onFinish.
            requestStatusCheck()
            showComplaintDetails()
        }
    }

    /**
     * Also called by the refresh button, so every call builds a fresh request from the current
     * complaint.
     */
    private fun requestStatusCheck() {
        (activity as LaunchUiSDKActivity).showLoading()
        val transaction = CheckTransactionStatusReq()
        transaction.seqNo = seqNumber
        transaction.umn = ""
        transaction.category = "TXNDISPUTE"

        // The original transaction id and type tie the dispute query to this complaint.
        transaction.oriSeqNo = complaint?.txnId
        transaction.oriTrnType = complaint?.txnType

        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                // If sdkManager is null, the safe call skips the request, so onFinish is not
                // reached from here.
                LaunchUiSDKActivity.sdkManager?.getDisputeStatus(transaction, this@ComplaintStatusFragment)
            }
        })
    }

    private fun showComplaintDetails() {
        binding.txtPayerVPAValue.text = getString(StringIds.format_value_placeholder, complaint?.payerVa)
        binding.txtPayeeValue.text = getString(StringIds.format_value_placeholder, complaint?.payeeVa)
        binding.txtDateValue.text = context?.let {
            // txnDate must be numeric epoch text; a missing date becomes 0L, and non-numeric text
            // throws NumberFormatException.
            val timeStamp = (complaint?.txnDate ?: "0").toLong()
            it.getString(
                StringIds.format_value_placeholder,
                DateTimeHelper.formatTimestamp(timeStamp, "dd-MM-yyyy")
            )
        }
        binding.txtRemarksValue.text = getString(StringIds.format_value_placeholder, complaint?.remarks)
        // A null orgTxnStatus reaches getStatusFromCode as the string "null", because Kotlin's
        // toString on a null receiver returns "null".
        binding.txtStatusValue.text = getString(StringIds.format_value_placeholder, getStatusFromCode(complaint?.orgTxnStatus.toString()))
        binding.txtTxnType.text = getString(StringIds.format_value_placeholder, complaint?.txnType)
        binding.txtRefnoValue.text = getString(StringIds.format_value_placeholder, complaint?.complaintRefNo)
        // Draws the tracker from the locally known status before the server reply arrives.
        updateDisputeStatus(getStatusFromCode(complaint?.orgTxnStatus.toString()))
    }

    private fun setClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.txtRefresh.setOnClickListener(this)
    }

    /**
     * Branches are tried in order: error code UA102, then the timeout codes that open the
     * device-binding dialog, then an empty payload, then a dispute payload.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        Log.d("Tag", "TransactionHistory onResponse: $response")
        (activity as? LaunchUiSDKActivity ?: return).dismissLoading()

        try {
            if (response.response == ErrorCodes.UA102.errorCode)
                showMessageDialogDefault(requireContext(), response.message)
            else if (PaymentConfig.timeoutCodes.contains(response.response)) {
                (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
            } else if (response.mobileAppData == null || response.mobileAppData.toString().isEmpty()) {
                showMessageDialogDefault(requireContext(), response.message)
                (activity as LaunchUiSDKActivity).dismissLoading()
            } else {
                // A payload of another type throws ClassCastException, which the catch below logs;
                // the loader is already dismissed and the screen keeps its previous state.
                val mobileAppData = response.mobileAppData as DisputeStatusMobileAppData
                val status = mobileAppData.disputeInfo as ArrayList<Dispute>

                // Only the first dispute entry is shown; an empty list falls back to the response
                // message.
                if (status.size > 0) {
                    binding.lnrDisputeStatus.visible()
                    binding.txtDisputeStatusValue.text = getString(
                        StringIds.format_value_placeholder,
                        status[0].disputeInfo?.disputeStatus
                    )

                    // A null disputeStatus becomes "null" here and lands in the final else branch
                    // of updateDisputeStatus.
                    updateDisputeStatus((status[0].disputeInfo?.disputeStatus).toString())

                    // Shows the server's orgTxnStatus as it is, without the getStatusFromCode
                    // mapping used in showComplaintDetails.
                    binding.txtStatusValue.text = getString(
                        StringIds.format_value_placeholder,
                        status[0].disputeInfo?.orgTxnStatus
                    )
                } else {
                    showMessageDialogDefault(requireContext(), response.message)
                }
            }

        } catch (e: Exception) {
            // Any failure in the branches above, including requireContext on a detached fragment,
            // is logged and not shown to the user.
            ExceptionLogger.logException("ComplaintStatusFragment : onFinish(): Exception ", e)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.imgTopBack -> {
                findNavController().navigateUp()
            }
            // Repeats the query for the already parsed complaint; the arguments are not read
            // again.
            ResourceIds.txtRefresh -> {
                requestStatusCheck()
            }
        }
    }

    /**
     * Resets the step labels, then the first matching branch sets the three step icons, the final
     * label and the two arrows; comparisons ignore case and use localized strings, so server
     * values must match the current language text. For example, "deemed" takes the PENDING/DEEMED
     * branch: step one green, step two orange, step three gray, first arrow green and second arrow
     * gray.
     */
    private fun updateDisputeStatus(status: String?) {

        binding.txtInitiated.text = getString(StringIds.dispute_initiated)
        binding.txtProcessing.text = getString(StringIds.dispute_pending)
        when {
            // Only the first step is complete, so both arrows stay gray.
            status.equals(getString(StringIds.dispute_initiated), true) -> {
                binding.imgInitiated.setImageResource(DrawableIds.ic_tick_green)
                binding.imgProcessing.setImageResource(DrawableIds.ic_tick_gray)
                binding.imgSuccessFail.setImageResource(DrawableIds.ic_tick_gray)
                binding.txtSuccessFail.text = getString(StringIds.dispute_success)

                binding.imgStep1.setImageResource(DrawableIds.ic_long_arrow_gray)
                binding.imgStep2.setImageResource(DrawableIds.ic_long_arrow_gray)
            }
            // Marks the first two steps done and ends with a red cross labelled as failure.
            status.equals(getString(StringIds.dispute_failure), true) -> {
                binding.imgInitiated.setImageResource(DrawableIds.ic_tick_green)
                binding.imgProcessing.setImageResource(DrawableIds.ic_tick_green)
                binding.imgSuccessFail.setImageResource(DrawableIds.ic_cancel_red)
                binding.txtSuccessFail.text = getString(StringIds.dispute_failure)

                binding.imgStep1.setImageResource(DrawableIds.ic_long_arrow_green)
                binding.imgStep2.setImageResource(DrawableIds.ic_long_arrow_green)
            }
            (status.equals(getString(StringIds.dispute_success), true)) -> {
                binding.imgInitiated.setImageResource(DrawableIds.ic_tick_green)
                binding.imgProcessing.setImageResource(DrawableIds.ic_tick_green)
                binding.imgSuccessFail.setImageResource(DrawableIds.ic_tick_green)
                binding.txtSuccessFail.text = getString(StringIds.dispute_success)

                binding.imgStep1.setImageResource(DrawableIds.ic_long_arrow_green)
                binding.imgStep2.setImageResource(DrawableIds.ic_long_arrow_green)
            }
            status.equals(getString(StringIds.dispute_reversed), true) -> {
                binding.imgInitiated.setImageResource(DrawableIds.ic_tick_green)
                binding.imgProcessing.setImageResource(DrawableIds.ic_tick_green)
                binding.imgSuccessFail.setImageResource(DrawableIds.ic_tick_green)
                binding.txtSuccessFail.text = getString(StringIds.dispute_reversed)

                binding.imgStep1.setImageResource(DrawableIds.ic_long_arrow_green)
                binding.imgStep2.setImageResource(DrawableIds.ic_long_arrow_green)
            }
            // These two words are fixed English text, not string resources, so they match the same
            // way in every locale.
            status.equals("PENDING", true) || status.equals("DEEMED", true) -> {
                binding.imgInitiated.setImageResource(DrawableIds.ic_tick_green)
                binding.imgProcessing.setImageResource(DrawableIds.ic_tick_orange)
                binding.imgSuccessFail.setImageResource(DrawableIds.ic_tick_gray)
                binding.txtSuccessFail.text = getString(StringIds.dispute_success)

                binding.imgStep1.setImageResource(DrawableIds.ic_long_arrow_green)
                binding.imgStep2.setImageResource(DrawableIds.ic_long_arrow_gray)
            }
            // Any other status is shown like a freshly initiated dispute
            else -> {
                binding.imgInitiated.setImageResource(DrawableIds.ic_tick_green)
                binding.imgProcessing.setImageResource(DrawableIds.ic_tick_gray)
                binding.imgSuccessFail.setImageResource(DrawableIds.ic_tick_gray)
                binding.txtSuccessFail.text = getString(StringIds.dispute_success)

                binding.imgStep1.setImageResource(DrawableIds.ic_long_arrow_gray)
                binding.imgStep2.setImageResource(DrawableIds.ic_long_arrow_gray)
            }

        }
    }
}
