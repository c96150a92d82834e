/*
 * Shows the execution history of one payment mandate. initViews, run from onViewCreated, sets up
 * the toolbar, reads the mandate from the fragment arguments as JSON, attaches an empty adapter
 * and starts fetchMandateHistory. The result arrives later through onFinish, which fills the
 * scheduled and remaining counts, hands the transactions to the adapter and switches between the
 * list and the empty message. The loading indicator is shown before the request and dismissed in
 * onFinish.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.cysazo.api.model.mandate.request.MandateHistoryReq
import com.cysazo.api.model.mandate.response.MandatesHistoryMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.MandateDetails
import com.cysazo.models.MandateTransactionDetails
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.MandateHistoryBinding
import com.cysazo.upi.psp.ui.adapters.MandateTransactionAdapter
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.visible

class MandateHistoryFragment :
    HiltMandateHistoryFragmentBase(LayoutIds.fragment_mandate_history),
    FinishCallback, View.OnClickListener {

   private lateinit var binding: MandateHistoryBinding
    private var mandateDetails: MandateDetails? = null
    private var adapter: MandateTransactionAdapter? = null

    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("MandateHistoryFragmentonFinish>>", response.toString())
        // This check sits before the try and does not depend on reqCode, so an abort also clears
        // the loader when reqCode is null.
        if (response.message == PaymentConfig.abortReason) {
            (activity as LaunchUiSDKActivity).dismissLoading()
        }
        try {
            if (response.reqCode != null) {
                // Branches are tried in order and only the first match runs. A UA102 response
                // never reaches the history branch, and a response with another reqCode or null
                // mobileAppData leaves the screen unchanged.
                when {
                    response.response == ErrorCodes.UA102.errorCode -> {
                        debugErrorLog("Error>>", response.response)
                        (activity as LaunchUiSDKActivity).dismissLoading()
                    }

                    PaymentConfig.timeoutCodes.contains(response.response) -> {
                        (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                    }

                    response.reqCode.equals(
                        RequestCodes.MANDATE_HISTORY.requestCode, ignoreCase = true
                    ) && response.mobileAppData != null -> {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        // If mobileAppData is some other type, this cast throws, and the catch
                        // below only logs it.
                        val mandateHistory = response.mobileAppData as MandatesHistoryMobileAppData
                        binding.scheduleText.text = getString(
                            StringIds.format_value_placeholder,
                            mandateHistory.mandate?.totalScheduledExecution
                        )
                        binding.remainingText.text = getString(
                            StringIds.format_value_placeholder,
                            mandateHistory.mandate?.remainingMandates
                        )
                        // A null mandate or transactionDetails makes this cast throw. The count
                        // texts above are already set, but the list and empty state are not
                        // updated.
                        val mandateListData =
                            mandateHistory.mandate?.transactionDetails as List<MandateTransactionDetails>
                        // The list is copied into a new ArrayList before the adapter sorts and
                        // stores it.
                        adapter?.sortAndSetItems(ArrayList(mandateListData))
                        updateEmptyState()
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException("MandateHistoryFragment: onFinish(): ", e)
        }
    }

    /**
     * The toolbar back icon is the only view routed here.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.imgTopBack -> navigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning from the back stack reuses the existing root. onViewCreated still runs again,
        // so the binding is rebuilt and initViews creates a fresh adapter and fetches again.
        return if (!::binding.isInitialized) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MandateHistoryBinding.bind(view)
        initViews()
    }

    private fun fetchMandateHistory() {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = MandateHistoryReq()
        req.va = mandateDetails?.payerVA
        req.umn = mandateDetails?.umn
        // Each request takes a new sequence number from getSeqNumber.
        req.seqNo = getSeqNumber()
        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.Accessors
                    .getInstance2()!!.getMandateHistory(req, this@MandateHistoryFragment)
            }
        })
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun initViews() {
        visible(binding.toolbarInclude.imgTopBack)
        visible(binding.toolbarInclude.txtTopTitleLeft)
        binding.toolbarInclude.txtTopTitleLeft.text = getString(StringIds.mandate_history)
        setupClickListeners()
        // If the argument is missing or empty, mandateDetails stays null and the request goes out
        // with null va and umn.
        if (arguments?.containsKey("extra_mandate_detail") == true) {
            val mandateDetailsJson = arguments?.getString("extra_mandate_detail")
            if (!mandateDetailsJson.isNullOrEmpty()) {
                mandateDetails = Gson().fromJson(mandateDetailsJson, MandateDetails::class.java)
            }
        }
        // The adapter must exist before the fetch, because onFinish writes to it through a safe
        // call and would otherwise skip the list silently.
        setupAdapter()
        fetchMandateHistory()
    }

    /**
     * The empty text is hidden first and then exactly one view is made visible. With 0 items,
     * noMandateText shows. With 3 items, mandateList shows. This method never hides mandateList.
     */
    private fun updateEmptyState() {
        gone(binding.noMandateText)
        visible(
            if ((adapter?.itemCount ?: 0) == 0) {
                binding.noMandateText
            }else{
                binding.mandateList
            }
        )
    }

    private fun setupAdapter() {
        adapter = MandateTransactionAdapter(
            activity as LaunchUiSDKActivity,
            ArrayList()
        ) { }

        binding.mandateList.adapter = adapter
    }
    private fun setupClickListeners() {
        binding.toolbarInclude.imgTopBack.setOnClickListener(this)
    }
}
