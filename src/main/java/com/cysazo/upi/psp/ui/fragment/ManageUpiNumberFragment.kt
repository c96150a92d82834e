/*
 * Shows the user's UPI numbers and lets them create, enable, disable, delete or reclaim one. Every
 * server call takes the same path: show the activity's loader, build a request with a fresh
 * sequence number, wrap it in one of the three callback classes and hand that to the activity's
 * requestLocation. Answers are handled in onFinish, which branches on reqCode and response.
 * Dialogs record the row in selectedNumber, and its old status in statusBeforeDelete, so onFinish
 * can pick a toast or undo a delete. A successful manage call refetches the list.
 */
package com.cysazo.upi.psp.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysazo.api.model.centralMapper.request.GetUpiNumberReq
import com.cysazo.api.model.centralMapper.request.ListUpiNumberReq
import com.cysazo.api.model.centralMapper.request.ManageUpiNumberReq
import com.cysazo.api.model.centralMapper.response.GetUpiNumberStatusData
import com.cysazo.api.model.centralMapper.response.ListUpiNumberData
import com.cysazo.api.model.centralMapper.response.ManageUpiNumberData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.ListUpiNumber
import com.cysazo.models.UpiNumberStatus
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.StyleIds
import com.valdenix.psp.databinding.DialogDeleteBeneContactBinding
import com.valdenix.psp.databinding.UpiNumberBinding
import com.cysazo.upi.psp.ui.UpiNumberInterface.UpiNumberActionListener
import com.cysazo.upi.psp.ui.adapters.UpiNumberAdapter
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible

class ManageUpiNumberFragment : HiltManageUpiNumberFragment(LayoutIds.fragment_manage_upi_number), View.OnClickListener, FinishCallback, UpiNumberActionListener {

    /**
     * Activity-scoped, so this MessageViewModel instance is shared with other fragments of the
     * same activity; here it only supplies the stored mobile number.
     */
    private val viewModel by activityViewModels<MessageViewModel>()
    private var binding: UpiNumberBinding? = null
    /**
     * Non-null accessor; throws if used before onViewCreated sets binding.
     */
    private val getBinding get() = binding!!
    /**
     * Replaced wholesale by each list response; decides whether Create needs the consent dialog
     * and whether the user's own number is already mapped.
     */
    private var upiNumbers: ArrayList<ListUpiNumber> = arrayListOf()
    private var adapter: UpiNumberAdapter? = null
    /**
     * Row the user last acted on; onFinish reads and changes its status, so each dialog flow sets
     * it before sending a request.
     */
    private var selectedNumber = ListUpiNumber()
    /**
     * Set from an ACTIVE PORT status entry and sent with every manage request; cleared on the MM2
     * path and on other failures.
     */
    private var previousVpa = ""
    /**
     * Status the row had before onUpiNumberDeleted overwrote it, used to restore it on cancel or
     * on a failed manage call.
     */
    private var statusBeforeDelete: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before setupToolbar, which also installs the adapter that the
        // list response fills.
        binding = UpiNumberBinding.bind(view)
        setupToolbar()
        fetchUpiNumbers()
    }

    override fun onClick(view: View?) {
        when {
            view?.id == ResourceIds.imgTopHelp -> {
                findNavController().navigate(HomeNavDirections.actionHomeFragmentToWebview("file:///android_asset/mapper_faq_url.html"))
            }

            view?.id == ResourceIds.imgTopBack -> {
                findNavController().navigateUp()
            }

            // With no numbers yet the user must accept the consent dialog first; once any number
            // exists, creation goes straight on.
            view?.id == ResourceIds.btnCreate -> {
                if (upiNumbers.isNotEmpty()) {
                    navigateToCreateNumber()
                } else {
                    val consentDialog = CreateUpiDialog { isAccepted ->
                        if (isAccepted) {
                            navigateToCreateNumber()
                        }
                    }
                    // Without an attached activity the consent dialog is not shown and nothing
                    // happens.
                    activity?.supportFragmentManager?.let {
                        consentDialog.show(it, "fullScreenUPINumberConsentDialogFragment")
                    }
                }
            }
        }
    }

    private fun navigateToCreateNumber() {
        val navController = findNavController()
        val bundle = Bundle()
        // True when a row holds the stored mobile number with status ACTIVE or INACTIVE in any
        // case; a row with "active" counts, one with "DEREGISTERED" does not.
        val isNumberMapped =
            upiNumbers.any { it.upiNumber == viewModel.preferences.getString(PrefsHelper.mobileNoKey) && (it.status.equals("ACTIVE", true) || it.status.equals("INACTIVE", true)) }
        bundle.putBoolean("extra_is_mapped_number", isNumberMapped)
        navController.navigate(ResourceIds.action_manage_to_create_upi_number, bundle)
    }

    private fun setupToolbar() {
        getBinding.apply {
            toolbar.imgTopBack.visible()
            toolbar.txtTopTitleLeft.visible()
            toolbar.txtTopTitleLeft.text = getString(StringIds.manage_upi_number)
            toolbar.imgTopHelp.visible()
            // Built here so the adapter exists before the first list response reaches onFinish.
            setupAdapter()
            setupClickListeners()

        }
    }


    /**
     * onFinish handles the LIST_UPI_NUMBER answer and dismisses the loader shown here.
     */
    private fun fetchUpiNumbers() {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = ListUpiNumberReq().apply { seqNo = getSeqNumber() }
        (activity as LaunchUiSDKActivity).requestLocation(ListUpiNumberCallback(req, this))
    }




    private fun setupAdapter() {
        val activity = requireActivity()
        // Starts empty; the trailing lambda lets the adapter re-run updateEmptyState.
        adapter = UpiNumberAdapter(
            activity,
            arrayListOf(),
            this,
            arrayListOf(),
            { updateEmptyState() }
        )
        getBinding.rvUpiNumber.adapter = adapter
    }

    override fun onUpiNumberSelected(listUpiNumber: ListUpiNumber) {
        selectedNumber = listUpiNumber
        // Requests the opposite status: ACTIVE in any case asks for INACTIVE; anything else,
        // including null, asks for ACTIVE.
        val action = if (listUpiNumber.status.equals("ACTIVE", true)) "INACTIVE" else "ACTIVE"
        showStatusDialog(listUpiNumber, action)
    }

    override fun onUpiNumberDeleted(listUpiNumber: ListUpiNumber) {
        selectedNumber = listUpiNumber
        // The row itself becomes DEREGISTER before confirmation, so the dialog text and the
        // success toast see that status; the saved value lets cancel or failure restore it.
        statusBeforeDelete = listUpiNumber.status
        listUpiNumber.status = "DEREGISTER"
        showStatusDialog(listUpiNumber, listUpiNumber.status!!)
    }

    private fun showStatusDialog(upiNumber: ListUpiNumber, action: String) {
        val dialogView = DialogDeleteBeneContactBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = AlertDialog.Builder(requireContext(), StyleIds.dialogStyle)
            .setView(dialogView.root).setCancelable(false)
            .create()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialogView.cancelCard.setOnClickListener {
            dialog.dismiss()
        }
        // Checked in order, so PORT wins over any status; DEREGISTER is matched exactly and the
        // rest ignore case. A row marked MM2 by onFinish falls through to the create text.
        val text = when {
            action == "PORT" -> StringIds.port_upi_number
            upiNumber.status == "DEREGISTER" -> StringIds.delete_upi_number
            upiNumber.status.equals("ACTIVE", true) -> StringIds.inactive_upi_number
            upiNumber.status.equals("INACTIVE", true) -> StringIds.active_upi_number
            upiNumber.status.equals("DEREGISTERED", true) -> StringIds.reclaim_upi_number
            else -> StringIds.create_the_upi_number
        }
        dialogView.descriptionText.text = context?.getString(text)
        dialogView.yesCard.setOnClickListener {
            // Only a DEREGISTERED row holding the user's own mobile number gets a CHECK status
            // request first; every other case sends MODIFY with the action as the requested
            // status.
            if (upiNumber.status.equals("DEREGISTERED", true) && upiNumber.upiNumber == viewModel.preferences.getString(PrefsHelper.mobileNoKey)) {
                requestGetUpiNumber(upiNumber)
            } else {
                manageUpiNumber(upiNumber, "MODIFY", action)
            }
            dialog.dismiss()
        }
        // Replaces the cancel listener set above; for DEREGISTER it puts back the status saved
        // before the delete.
        dialogView.cancelCard.setOnClickListener {
            if (action == "DEREGISTER") {
                upiNumber.status = statusBeforeDelete
            }
            dialog.dismiss()
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun showPortDialog() {
        val dialogView = DialogDeleteBeneContactBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = AlertDialog.Builder(requireContext(), StyleIds.dialogStyle)
            .setView(dialogView.root).setCancelable(false)
            .create()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Joins the confirm text, filled with the VPA the number is currently linked to, and the
        // port text; Yes activates selectedNumber, carrying previousVpa.
        val text = getString(StringIds.confirm_upi_number, previousVpa) + getString(StringIds.port_upi_number)
        dialogView.descriptionText.text = text
        dialogView.yesCard.setOnClickListener {
            manageUpiNumber(selectedNumber, "MODIFY", "ACTIVE")
            dialog.dismiss()
        }
        dialogView.cancelCard.setOnClickListener {
            dialog.dismiss()
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun manageUpiNumber(upiNumber: ListUpiNumber, operation: String, status: String) {
        (activity as LaunchUiSDKActivity).showLoading()
        val upiReq = ManageUpiNumberReq().apply {
            seqNo = getSeqNumber()
            virtualAddress = upiNumber.vpa.toString()
            this.upiNumber = upiNumber.upiNumber.toString()
            this.operation = operation
            reqStatus = status
            // Qualified because inside apply a bare previousVpa would refer to the request's own
            // property.
            this.previousVpa = this@ManageUpiNumberFragment.previousVpa
        }

        (activity as LaunchUiSDKActivity).requestLocation(ManageUpiNumberCallback(upiReq, this))
    }

    /**
     * type defaults to CHECK; onFinish passes PORT when a response carries MM18.
     */
    private fun requestGetUpiNumber(upiNumber: ListUpiNumber, type: String = "CHECK") {
        (activity as LaunchUiSDKActivity).showLoading()
        val upiReq = GetUpiNumberReq().apply {
            seqNo = getSeqNumber()
            virtualAddress = upiNumber.vpa.toString()
            this.upiNumber = upiNumber.upiNumber.toString()
            this.type = type
        }

        (activity as LaunchUiSDKActivity).requestLocation(GetUpiNumberCallback(upiReq, this))
    }

    private fun setupClickListeners() {
        getBinding.apply {
            toolbar.imgTopBack.setOnClickListener(this@ManageUpiNumberFragment)
            btnCreate.setOnClickListener(this@ManageUpiNumberFragment)
            toolbar.imgTopHelp.setOnClickListener(this@ManageUpiNumberFragment)
        }
    }

    /**
     * Shows the list when the adapter has items and the not-found text otherwise; a null adapter
     * counts as empty.
     */
    private fun updateEmptyState() {
        if ((adapter?.itemCount ?: 0) > 0) {
            getBinding.rvUpiNumber.visible()
            getBinding.txtNotFound.gone()
        } else {
            getBinding.rvUpiNumber.gone()
            getBinding.txtNotFound.visible()
        }
    }

    /**
     * Handles all three request kinds after dismissing the loader. On success, UA102 and timeout
     * codes are handled before branching on reqCode; on failure, MM2 for a status check and MM18
     * have their own paths and anything else shows the server message. Exceptions raised here,
     * including failed casts, are logged instead of propagating.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        (activity as? LaunchUiSDKActivity)?.dismissLoading()
        debugErrorLog("ManageUpiNumberFragmentonFinish>>", response.toString())
        try {
            if (response.reqCode != null && response.success == "true") {
                if (response.response != null && response.response == ErrorCodes.UA102.errorCode) {
                    showMessageDialog(requireContext(), response.message.toString())
                } else if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                } else if (response.reqCode.equals(RequestCodes.GET_UPI_NUMBER_STATUS.requestCode, true)) {
                    if (response.mobileAppData != null) {

                        // Only a result containing SUCCESS is acted on. Entries are walked in
                        // order, and the first ACTIVE PORT entry ends handling with return.
                        if ((response.mobileAppData as GetUpiNumberStatusData).result.contains("SUCCESS")) {
                            val upiNumberStatusList = (response.mobileAppData as GetUpiNumberStatusData?)?.upiNumberStatusList
                            (upiNumberStatusList as ArrayList<UpiNumberStatus>).forEach { upiNumberStatus ->
                                if (upiNumberStatus.status == "ACTIVE" && upiNumberStatus.type == "PORT") {
                                    // The number is already linked to another VPA: ask before porting it
                                    previousVpa = upiNumberStatus.vpa.toString()
                                    // A non-empty VPA means the number is linked elsewhere, so the
                                    // user confirms a port; an empty one activates the row holding
                                    // the user's own mobile number directly.
                                    if (previousVpa.isNotEmpty()) {
                                        showPortDialog()
                                        return
                                    } else {
                                        previousVpa = ""
                                        manageUpiNumber(
                                            upiNumbers.find { it.upiNumber == viewModel.preferences.getString(PrefsHelper.mobileNoKey) }!!,
                                            "MODIFY",
                                            "ACTIVE"
                                        )
                                        return
                                    }
                                } else if (upiNumberStatus.type == "CHECK" && upiNumberStatus.status == "NEW") {
                                    // A CHECK entry with status NEW sends ADD rather than MODIFY,
                                    // and the loop goes on afterwards.
                                    manageUpiNumber(selectedNumber, "ADD", "ACTIVE")
                                }
                            }
                        }
                    }
                } else if (response.reqCode.equals(RequestCodes.MANAGE_UPI_NUMBER.requestCode, true)) {
                    if (response.mobileAppData != null) {

                        if ((response.mobileAppData as ManageUpiNumberData).result.contains("SUCCESS")) {
                            Log.d("TAG", "onFinish Status:: " + selectedNumber.status)
                            // The status is the one before the change, so ACTIVE shows the
                            // disabled toast and INACTIVE the enabled one; any other status shows
                            // no toast, and the list is refetched either way.
                            when (selectedNumber.status) {
                                "ACTIVE" -> showToast(
                                    requireContext(),
                                    getString(StringIds.upi_number_disable)
                                )

                                "INACTIVE" -> showToast(
                                    requireContext(),
                                    getString(StringIds.upi_number_enable)
                                )

                                "DEREGISTER" -> {
                                    showToast(
                                        requireContext(),
                                        getString(StringIds.upi_number_deregister)
                                    )
                                }

                                "DEREGISTERED" -> {
                                    showToast(
                                        requireContext(),
                                        getString(StringIds.upi_number_deregistered)
                                    )
                                }
                            }
                            fetchUpiNumbers()
                        }
                    }
                } else if (response.reqCode.equals(RequestCodes.LIST_UPI_NUMBER.requestCode, true)) {
                    if (response.mobileAppData != null) {
                        // The list is replaced, not merged; with no data the old list stays, but
                        // the empty state is still re-evaluated.
                        upiNumbers = (response.mobileAppData as ListUpiNumberData).upiNumberList
                        adapter?.updateNumbers(upiNumbers)
                    }
                    updateEmptyState()
                }
            } else if (response.reqCode.equals(RequestCodes.GET_UPI_NUMBER_STATUS.requestCode, true) && response.response == "MM2") {
                previousVpa = ""
                selectedNumber.status = "MM2"
                showStatusDialog(selectedNumber, "ACTIVE")
            } else if (response.response == "MM18") {
                // Repeats the status request for the selected row with type PORT, whose ACTIVE
                // PORT answer leads to the port dialog.
                requestGetUpiNumber(selectedNumber, "PORT")
            } else {
                // Any other failure clears previousVpa so a later request does not carry it, and a
                // failed delete puts the row's status back.
                previousVpa = ""
                if (response.reqCode.equals(RequestCodes.MANAGE_UPI_NUMBER.requestCode, true) && selectedNumber.status == "DEREGISTER") {
                    selectedNumber.status = statusBeforeDelete
                }
                context?.showToast(response.message.toString())
            }
        } catch (ex: Exception) {
            // Logged with a fixed prefix; the user sees no message for these.
            ExceptionLogger.logException("ManageUpiNumberFragment: onFinish(): ", ex)
        }
    }
}
