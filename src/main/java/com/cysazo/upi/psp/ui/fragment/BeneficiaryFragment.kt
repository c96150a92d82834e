/*
 * Every server call here first shows the activity's loader and waits for requestLocation. It then
 * reaches the SDK manager with this fragment as its FinishCallback, so onFinish sorts the replies
 * by reqCode. A successful delete leads to a fresh list request. The adapter's callback and
 * updateEmptyState keep the not-found text in step with the rows shown.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.cysazo.api.model.beneficiary.request.ListBeneficiaryReq
import com.cysazo.api.model.beneficiary.request.ManageBeneficiaryReq
import com.cysazo.api.model.beneficiary.response.ListBeneMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Beneficiary
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.R
import com.cysazo.upi.psp.ui.BeneListInterface.BeneficiaryActionListener
import com.cysazo.upi.psp.ui.adapters.BeneficiaryAdapter
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.showConfirmationDialog
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.visible
import com.valdenix.psp.databinding.BeneficiarySearchBinding

/**
 * Saved beneficiaries (listBeneficiary), searchable: a row opens its payment screen, its delete
 * removes it (manageBeneficiary) after confirmation, and the toolbar's add opens the add screen.
 */
class BeneficiaryFragment : BeneficiaryHiltBase(LayoutIds.fragment_beneficiary), FinishCallback,
    BeneficiaryActionListener {

    /**
     * Null until onViewCreated runs; updateEmptyState does nothing while it is null.
     */
    private var binding: BeneficiarySearchBinding? = null
    private var adapter: BeneficiaryAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BeneficiarySearchBinding.bind(view)
        this.binding = binding
        binding.toolbar.apply {
            visible(imgTopBack)
            visible(txtTopTitleLeft)
            visible(txtTopTitleAdd)
            txtTopTitleLeft.text = getString(R.string.Beneficiaries_title)
            txtTopTitleAdd.text = getString(R.string.add_beneficiary_title)
            imgTopBack.setOnClickListener { findNavController().navigateUp() }
            txtTopTitleAdd.setOnClickListener {
                findNavController().navigate(R.id.action_beneficiary_to_add_beneficiary_Fragment)
            }
        }
        // Both lists start empty and are filled by submitList in onFinish; the trailing lambda is
        // handed to the adapter so it can refresh the not-found text from its item count.
        adapter = BeneficiaryAdapter(requireActivity(), ArrayList(), this, ArrayList()) { updateEmptyState() }
        binding.beneficiaryList.adapter = adapter
        // Each edit reruns the adapter's filter with the full text; the close icon clears the
        // field, which fires this again with an empty string.
        binding.amountInput.doAfterTextChanged { adapter?.filter?.filter(it.toString()) }
        binding.closeSearchImage.setOnClickListener { binding.amountInput.setText("") }
        fetchBeneficiaries()
    }

    private fun fetchBeneficiaries() {
        (activity as LaunchUiSDKActivity).showLoading()
        (activity as LaunchUiSDKActivity).requestLocation {
            // Sent only once requestLocation reports ready; if sdkManager is null, nothing is sent
            // and onFinish is never called.
            LaunchUiSDKActivity.sdkManager?.listBeneficiary(ListBeneficiaryReq().apply { seqNo = getSeqNumber() }, this)
        }
    }

    private fun updateEmptyState() {
        val binding = binding ?: return
        // A missing adapter counts as 0 items. For example, when the list is empty, itemCount is 0
        // and the not-found text appears.
        if ((adapter?.itemCount ?: 0) > 0) gone(binding.notFoundText) else visible(binding.notFoundText)
    }

    override fun onBeneficiarySelected(beneficiary: Beneficiary) {
        // The chosen Beneficiary travels under extra_beneficiary for the payment screen to read.
        findNavController().navigate(R.id.beneficiaryPaymentFragment, bundleOf("extra_beneficiary" to beneficiary))
    }

    override fun onBeneficiaryDeleted(beneficiary: Beneficiary) {
        // The dialog shows the VPA, or the account number when the VPA is empty; only the confirm
        // lambda builds and sends a request, and the second handler does nothing.
        requireContext().showConfirmationDialog(getString(R.string.delete), beneficiary.beneName,
            beneficiary.beneVpa.ifEmpty { beneficiary.account }, {
                (activity as LaunchUiSDKActivity).showLoading()
                val req = ManageBeneficiaryReq().apply {
                    seqNo = getSeqNumber()
                    // The action word is read from string resources, so changing that resource
                    // changes the request sent.
                    action = getString(R.string.profile_action_delete)
                    beneficiaryName = beneficiary.beneName
                    // All identifying fields are copied, whether the entry is a VPA beneficiary or
                    // an account beneficiary.
                    accountNumber = beneficiary.account
                    ifsc = beneficiary.ifsc
                    beneficiaryVPA = beneficiary.beneVpa
                }
                (activity as LaunchUiSDKActivity).requestLocation {
                    LaunchUiSDKActivity.sdkManager?.manageBeneficiary(req, this)
                }
            }) { _, _ -> }
    }

    override fun onFinish(response: UniversalSDKResponse) {
        // A reply can arrive after the fragment is detached; without this guard, requireContext
        // and the activity cast would fail.
        if (!isAdded) return
        (activity as LaunchUiSDKActivity).dismissLoading()
        // Timeout codes are checked first, whatever the request, and lead to the device binding
        // dialog instead of any list update or message.
        if (PaymentConfig.timeoutCodes.contains(response.response)) {
            (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
        } else if (response.reqCode == RequestCodes.LIST_BENEFICIARY.requestCode) {
            // A reply whose data is not ListBeneMobileAppData, or that has no list, empties the
            // list instead of keeping the old rows.
            adapter?.submitList((response.mobileAppData as? ListBeneMobileAppData)?.beneficiaries ?: ArrayList())
            updateEmptyState()
        } else if (response.reqCode == RequestCodes.MANAGE_BENEFICIARY.requestCode) {
            if (PaymentConfig.successCodes.contains(response.response)) {
                requireContext().showMessageDialog(getString(R.string.delete_beneficiary_success))
                // Reloading after a successful delete is what removes the row; the adapter is not
                // edited locally.
                fetchBeneficiaries()
            } else {
                requireContext().showMessageDialog(response.message)
            }
        }
    }
}
