/*
 * Shows the user's complaint list fetched through the SDK and opens the status screen for a chosen
 * complaint. After the view is created, initViews sets up the toolbar and adapter, then
 * fetchComplaintList shows a loader and asks the host activity for location. When the activity
 * reports readiness, ComplaintRequestCallback sends the request with this fragment as the
 * FinishCallback, so the result arrives in onFinish. onFinish hides the loader, fills the adapter
 * and switches between the list and the not-found text. Every call casts the host to
 * LaunchUiSDKActivity, so the fragment only works inside that activity.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.cysazo.api.model.transaction.request.ComplaintListReq
import com.cysazo.api.model.transaction.response.GetComplaintListMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.ComplaintList
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.ComplaintBinding
import com.cysazo.upi.psp.ui.adapters.ComplaintAdapter
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.seqNumber
import com.cysazo.upi.psp.utils.showMessageDialogDefault
import com.cysazo.upi.psp.utils.visible

class ComplaintListFragment : ComplaintListFragmentBase(LayoutIds.fragment_complaint_list),
    FinishCallback,
    View.OnClickListener{

    /**
     * Holds the request until the activity calls onReady, so the SDK call runs only after the
     * location step and reports back to this fragment.
     */
    class ComplaintRequestCallback(
        private val req: ComplaintListReq,
        private val fragment: ComplaintListFragment
    ) : LaunchUiSDKActivity.LocationListener2 {

        override fun onReady() {
            // sdkManager must already be set by the time onReady runs, because the non-null
            // assertion throws otherwise.
            LaunchUiSDKActivity.sdkManager!!.getComplaintList(
                req,
                fragment
            )
        }
    }


    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    lateinit var binding: ComplaintBinding
    var adapter: ComplaintAdapter? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ComplaintBinding.bind(view)

        initViews()

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.imgTopBack -> {
                findNavController().navigateUp()
            }
        }
    }

    override fun onFinish(response: UniversalSDKResponse) {
        Log.d("Tag", "TransactionHistory onResponse: $response")

        // An abort message only hides the loader and does not stop the checks below.
        if (response.message == PaymentConfig.abortReason) {
            (activity as LaunchUiSDKActivity).dismissLoading()
        }

        try {
            // A timeout code takes priority over any data and leaves the list views unchanged.
            if (PaymentConfig.timeoutCodes.contains(response.response)) {
                (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
            } else if (response.mobileAppData != null && response.mobileAppData.toString()
                    .isNotEmpty()
            ) {
                (activity as LaunchUiSDKActivity).dismissLoading()
                // If the data is not this type, the cast throws, and the catch below then shows
                // the message dialog and the empty state.
                val mobileAppMsg =
                    response.mobileAppData as GetComplaintListMobileAppData
                val complaintList = mobileAppMsg.complaintList as ArrayList<ComplaintList>
                adapter?.updateComplaints(complaintList)
                // A null adapter counts as 0, so three complaints show the list but none or no
                // adapter shows the not-found text.
                if ((adapter?.itemCount ?: 0) > 0) {
                    binding.rvComplaint.visible()
                    binding.txtNotFound.gone()
                } else {
                    binding.rvComplaint.gone()
                    binding.txtNotFound.visible()
                }
            } else {
                (activity as LaunchUiSDKActivity).dismissLoading()
                binding.rvComplaint.gone()
                binding.txtNotFound.visible()
            }
        } catch (e: Exception) {
            (activity as LaunchUiSDKActivity).dismissLoading()
            requireContext().showMessageDialogDefault(
                response.message.toString()
            )
            binding.rvComplaint.gone()
            binding.txtNotFound.visible()
        }
    }


    fun initViews() {
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.com_list)
        setupBackListener()
        setupAdapter()
        setupEmptyState()
        fetchComplaintList()
    }

    fun fetchComplaintList() {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = ComplaintListReq()
        req.seqNo = seqNumber
        (activity as LaunchUiSDKActivity).requestLocation(
            ComplaintRequestCallback(
                req,
                this
            )
        )
    }

    fun setupAdapter() {
        // The selected item is serialized to JSON under "extra_complain_list" for the status
        // destination to read back.
        adapter = ComplaintAdapter(activity!!, arrayListOf(), onComplaintSelected = { _, itemData ->
            val bundle = Bundle().apply {
                putString("extra_complain_list", Gson().toJson(itemData))
            }
            findNavController()
                .navigate(ResourceIds.action_complain_list_to_complain_status, bundle)
        })
        // The adapter starts empty and gets its items only in onFinish.
        binding.rvComplaint.adapter = adapter
    }

    fun setupEmptyState() {
    }

    fun setupBackListener() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
    }
}
