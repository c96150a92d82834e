/*
 * Each request shows the loader, waits for requestLocation, then goes to the SDK manager with this
 * fragment as its FinishCallback. onFinish dispatches on reqCode: it refills the adapter for the
 * list reply and reloads after a successful unblock. showEmpty decides the not-found text from the
 * adapter's vpaList.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import com.cysazo.api.model.accountManagement.request.ListBlockUPIReq
import com.cysazo.api.model.accountManagement.request.UnblockUPIReq
import com.cysazo.api.model.accountManagement.response.ListBlockUPIMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.BlockedVPA
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.R
import com.cysazo.upi.psp.ui.BeneListInterface.BeneListItemListener
import com.cysazo.upi.psp.ui.adapters.BlockedVpaAdapter
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.showConfirmationDialog
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.visible
import com.valdenix.psp.databinding.UpiSearchBinding

/**
 * The VPAs the user has blocked (listBlockUpi), searchable; a row's unblock asks for confirmation
 * and sends unblockUPI, then the list is loaded again.
 */
class UnblockUPIFragment : HiltUnblockUpiFragmentBase(LayoutIds.fragment_unblock_upi), FinishCallback,
    BeneListItemListener {

    private var binding: UpiSearchBinding? = null
    private var adapter: BlockedVpaAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = UpiSearchBinding.bind(view)
        this.binding = binding
        binding.toolbar.apply {
            visible(imgTopBack)
            visible(txtTopTitle)
            txtTopTitle.text = getString(R.string.unblock_upi)
            imgTopBack.setOnClickListener { findNavController().navigateUp() }
        }
        // The trailing lambda is the adapter's hook back to showEmpty, which re-reads vpaList.
        adapter = BlockedVpaAdapter(requireActivity(), ArrayList(), this, ArrayList()) { showEmpty() }
        binding.upiRecyclerView.adapter = adapter
        // Only afterTextChanged acts: each edit refilters with the full current text.
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                adapter?.filter?.filter(s.toString())
            }
        })
        // Clearing the field fires afterTextChanged with an empty string.
        binding.closeSearchImage.setOnClickListener { binding.searchEdit.setText("") }
        fetchBlockedVpas()
    }

    private fun fetchBlockedVpas() {
        (activity as LaunchUiSDKActivity).showLoading()
        (activity as LaunchUiSDKActivity).requestLocation {
            LaunchUiSDKActivity.sdkManager?.listBlockUpi(
                ListBlockUPIReq().apply { seqNo = getSeqNumber().toString() }, this
            )
        }
    }

    private fun showEmpty() {
        val binding = binding ?: return
        // A null adapter or a null list counts as empty, so the not-found text is shown.
        if (adapter?.vpaList.isNullOrEmpty()) {
            visible(binding.notFoundText)
            binding.notFoundText.text = getString(R.string.no_blocked_upi_found)
        } else {
            gone(binding.notFoundText)
        }
    }

    override fun onItemSelected(item: Any?) {}

    override fun onItemDeleted(item: Any?) {
        // The listener hands items over as Any; every deleted item here must be a BlockedVPA, or
        // the cast throws.
        val vpa = item as BlockedVPA
        // The dialog shows the name and the VPA; only the confirm lambda sends unblockUPI, and
        // declining sends nothing.
        requireContext().showConfirmationDialog(
            getString(R.string.unblock_upi_id), vpa.blockedVpaName, vpa.blockedVpa, {
                (activity as LaunchUiSDKActivity).showLoading()
                (activity as LaunchUiSDKActivity).requestLocation {
                    LaunchUiSDKActivity.sdkManager?.unblockUPI(UnblockUPIReq().apply {
                        // The blocked VPA and a sequence number are all that identify what to
                        // unblock.
                        payeeVa = vpa.blockedVpa
                        seqNo = getSeqNumber().toString()
                    }, this)
                }
            }) { _, _ -> }
    }

    override fun onFinish(response: UniversalSDKResponse) {
        // Guards against replies that land after the fragment is detached, when the activity cast
        // and requireContext would fail.
        if (!isAdded) return
        (activity as LaunchUiSDKActivity).dismissLoading()
        // Timeout codes win over the request type and open the device binding dialog.
        if (PaymentConfig.timeoutCodes.contains(response.response)) {
            (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
        } else if (response.reqCode == RequestCodes.LIST_BLOCK_UPI.requestCode) {
            val data = response.mobileAppData as? ListBlockUPIMobileAppData
            // A reply other than "0", or one with missing data, submits an empty list, so old rows
            // are cleared and the empty text shows.
            adapter?.submitList(if (response.response == "0") data?.getBlockUPI() ?: ArrayList() else ArrayList())
            showEmpty()
        } else if (response.reqCode == RequestCodes.UNBLOCK_UPI.requestCode) {
            if (PaymentConfig.successCodes.contains(response.response)) {
                requireContext().showMessageDialog(getString(R.string.vpa_unblocked_successfully))
                // The row disappears only through this reload; the adapter is not changed locally.
                fetchBlockedVpas()
            } else {
                requireContext().showMessageDialog(response.message)
            }
        }
    }
}
