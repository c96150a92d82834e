/*
 * Shows the saved beneficiaries in a full-screen dialog and passes the tapped one back to the
 * caller. onViewCreated first shows an empty list and the loading state, then waits for the
 * activity's location callback before sending a list-beneficiary request with this fragment as the
 * FinishCallback. onFinish rebuilds the adapter on the UI thread from the reply. The search box
 * filters through the adapter, and the not-found text follows the adapter's item count. The
 * fragment arguments decide which beneficiaries are kept.
 */
package com.cysazo.upi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.cysazo.api.model.beneficiary.request.ListBeneficiaryReq
import com.cysazo.api.model.beneficiary.response.ListBeneMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Beneficiary
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.StyleIds
import com.cysazo.upi.psp.ui.BeneListInterface.BeneficiaryActionListener
import com.cysazo.upi.psp.ui.adapters.BeneficiaryAdapter
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.seqNumber
import com.cysazo.upi.psp.utils.visible
import com.valdenix.psp.databinding.BeneficiaryDialogBinding

/**
 * Full-screen picker of the saved beneficiaries, opened from the send and collect screens. The
 * list comes from the SDK's list-beneficiary request; a tap hands the beneficiary to the listener
 * and closes the picker. Collect requests and pay-to-VPA take VPA beneficiaries only, pay-to-account
 * takes account beneficiaries only.
 */
class PaymentModeDialogFragment(private val listener: PaymentModeListener? = null) : BaseInjectFragment(),
    BeneficiaryActionListener, FinishCallback {

    interface PaymentModeListener {
        fun onBeneficiarySelected(listHistory: Beneficiary)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the reply path reads it null-safely
     * because the reply can arrive after the view is gone.
     */
    private var binding: BeneficiaryDialogBinding? = null
    private var adapter: BeneficiaryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the dialog is only built after onCreate, so the full-screen
        // style is in place when it is created.
        setStyle(STYLE_NO_TITLE, StyleIds.full_screen_dialog)
        // The system restores it without its listener, so it closes rather than show
        // a list that does nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BeneficiaryDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            toolbar.imgTopBack.visible()
            toolbar.txtTopTitleLeft.visible()
            toolbar.txtTopTitleLeft.text = getString(StringIds.Beneficiaries_title)
            toolbar.imgTopBack.setOnClickListener { dismiss() }
            edtSearch.doAfterTextChanged { adapter?.filter?.filter(it.toString()) }
            // Clearing the text fires doAfterTextChanged above, which runs the adapter filter
            // again with an empty query.
            imgCloseSearch.setOnClickListener { edtSearch.setText("") }
        }
        // An empty adapter goes in first, so the search box has something to filter and the
        // not-found text shows until the reply arrives.
        showBeneficiaries(arrayListOf())
        (activity as LaunchUiSDKActivity).showLoading()
        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                val req = ListBeneficiaryReq().apply { seqNo = seqNumber }
                // The reply comes back through onFinish, because this fragment is passed as the
                // callback.
                LaunchUiSDKActivity.sdkManager?.listBeneficiary(req, this@PaymentModeDialogFragment)
            }
        })
    }

    private fun showBeneficiaries(list: ArrayList<Beneficiary>) {
        val args = arguments
        // The VPA flags win over the account flag. With extra_is_collect and
        // extra_is_from_pay_to_account both true, only beneficiaries with a non-empty beneVpa are
        // kept. With no arguments, every beneficiary is shown.
        val vpaOnly = args?.getBoolean("extra_is_collect") == true || args?.getBoolean("extra_is_from_pay_to_vpa") == true
        val accountOnly = args?.getBoolean("extra_is_from_pay_to_account") == true
        val shown = ArrayList(list.filter {
            if (vpaOnly) it.beneVpa.isNotEmpty() else if (accountOnly) it.account.isNotEmpty() else true
        })
        // The adapter gets a callback into updateEmptyState, so it can refresh the not-found text
        // itself.
        adapter = BeneficiaryAdapter(requireActivity(), shown, this, shown, false) { updateEmptyState() }
        binding?.rvBeneficiary?.adapter = adapter
        updateEmptyState()
    }

    private fun updateEmptyState() {
        binding?.apply {
            // With no adapter yet, the count is taken as 0, so the not-found text shows.
            if ((adapter?.itemCount ?: 0) > 0) txtNotFound.gone() else txtNotFound.visible()
        }
    }

    override fun onFinish(response: UniversalSDKResponse) {
        // The reply may come on another thread, so the view work is posted to the UI thread; if
        // the activity is gone, nothing runs.
        activity?.runOnUiThread {
            (activity as? LaunchUiSDKActivity)?.dismissLoading()
            // Only a list-beneficiary reply carrying ListBeneMobileAppData replaces the list. Any
            // other reply just ends the loading state and leaves the empty list with its not-found
            // text.
            if (response.reqCode.equals(RequestCodes.LIST_BENEFICIARY.requestCode, true) && response.mobileAppData is ListBeneMobileAppData) {
                showBeneficiaries((response.mobileAppData as ListBeneMobileAppData).beneficiaries)
            }
        }
    }

    override fun onBeneficiarySelected(beneficiary: Beneficiary) {
        listener?.onBeneficiarySelected(beneficiary)
        // The picker closes right after handing the choice on, so a tap delivers one beneficiary
        // and ends the picker.
        dismiss()
    }

    override fun onBeneficiaryDeleted(beneficiary: Beneficiary) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the dialog from holding the destroyed view hierarchy.
        binding = null
    }
}
