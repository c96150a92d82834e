/*
 * Runs the change-UPI-PIN screen. The user picks a VPA first, then one of the accounts that
 * LaunchUiSDKActivity sorts for that VPA. Submit builds a ChangeMpinReq from that choice and asks
 * the activity for location. Once location is ready it calls the SDK manager's changeMpin. The
 * result comes back to onFinish, which dismisses the loading indicator and shows a success or
 * failure dialog. The selectedVpa, accountList and selectedAccount fields carry the choices from
 * the click handlers to submit.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysazo.api.model.accountManagement.request.ChangeMpinReq
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.R
import com.valdenix.psp.databinding.SelectAccountVpaBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.disableClick
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.showAccountOptionsSheet
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible

class ChangeUpiPinFragment : ChangeUpiPinFragmentBase(R.layout.fragment_change_upi_pin), View.OnClickListener,
   FinishCallback {
    private var binding: SelectAccountVpaBinding? = null
    /**
     * The getter throws if it is used before onViewCreated binds the view.
     */
    private val viewBinding get() = binding!!
    private val messageViewModel: MessageViewModel by activityViewModels()

    /**
     * This list is replaced each time a VPA is picked and stays empty until then.
     */
    var accountList = ArrayList<Accounts>()
    /**
     * An empty string means no VPA has been chosen, and the account picker checks this before it
     * opens.
     */
    private var selectedVpa: String = ""
    private var selectedAccount: Accounts? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SelectAccountVpaBinding.bind(view)
        initViews()
    }

    private fun disableTextSelection() {
        viewBinding.edtFromVpa.disableTextSelection()
        viewBinding.edtFromAccount.disableTextSelection()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun initViews() {
        configureViews()
        viewBinding.toolbar.imgTopBack.visible()
        viewBinding.toolbar.txtTopTitleLeft.visible()
        viewBinding.toolbar.txtTopTitleLeft.text = getString(R.string.change_upi_pin)
        setClickListeners()
        disableTextSelection()
    }

    private fun setClickListeners() {
        viewBinding.toolbar.imgTopBack.setOnClickListener(this)
        viewBinding.edtFromVpa.setOnClickListener(this)
        viewBinding.edtFromAccount.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
    }

    private fun configureViews() {
    }

    /**
     * The text is trimmed, so whitespace-only input counts as empty. The VPA is checked first, so
     * at most one toast appears per attempt.
     */
    private fun validateInputs(): Boolean {
        if (viewBinding.edtFromVpa.text.toString().trim().length == 0) {
            context?.showToast(getString(R.string.please_select_vpa_address))
            return false
        }
        if (viewBinding.edtFromAccount.text.toString().trim().length == 0) {
            context?.showToast(getString(R.string.please_select_account))
            return false
        }
        return true
    }

    /**
     * The SDK manager calls this with the changeMpin result. If the host activity is not a
     * LaunchUiSDKActivity, the method returns before doing anything, including dismissing the
     * loading indicator.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("ChangeUpiPinFragmentonFinish>>", response.toString())
        (activity as? LaunchUiSDKActivity ?: return).dismissLoading()
        try {
            // A response with no reqCode is ignored entirely.
            response.reqCode?.let {
                val res = response.response
                // UA102 is only logged, and the user sees no dialog.
                if (res != null && res == ErrorCodes.UA102.getErrorCode()) {
                    debugErrorLog("Error>>", response.response.toString())
                } else {
                    // A timeout code shows the device-binding dialog. This check runs before the
                    // request code is examined.
                    if (PaymentConfig.timeoutCodes.contains(response.response)) {
                        (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                    } else {
                        when {
                            // The request code is compared case-insensitively, and any code other
                            // than CHANGE_MPIN is ignored.
                            response.reqCode.equals(RequestCodes.CHANGE_MPIN.getRequestCode(), true) -> {
                                if (PaymentConfig.successCodes.contains(response.response)) {
                                    requireContext().showMessageDialog(getString(R.string.change_pin_successfully))
                                    // On success the confirmation dialog is shown and then this
                                    // screen is popped off the back stack.
                                    navigateBack()
                                } else {
                                    context!!.showMessageDialog(
                                        "${response.message}"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged and not rethrown, so a failed dialog or navigation does not
            // crash the callback.
            ExceptionLogger.logException("ChangeUpiPinFragment: onFinish(): ", e)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgTopBack -> {
                navigateBack()
            }

            // The picker offers the shared vpaList held by LaunchUiSDKActivity.
            R.id.edtFromVpa -> {
                context?.showStringOptionsSheet(
                    LaunchUiSDKActivity.vpaList,
                    getString(
                        R.string.select_vpa_address
                    )
                ) {
                    selectedVpa = it
                    viewBinding.edtFromVpa.setText(it)
                    // Choosing a VPA reloads the accounts and preselects the first one. If the
                    // list is empty, selectedAccount and the account field keep whatever they held
                    // before.
                    accountList = (activity as LaunchUiSDKActivity).getSortedAccounts(selectedVpa)
                    if (accountList.size > 0) {
                        selectedAccount = accountList[0]
                        viewBinding.edtFromAccount.setText(selectedAccount?.account)
                    }
                }
            }

            R.id.edtFromAccount -> {
                // The VPA is required first because accountList is only filled for a chosen VPA.
                if (selectedVpa.isEmpty()) {
                    context?.showToast(getString(R.string.please_select_vpa_address))
                    return
                }

                context?.showAccountOptionsSheet(
                    accountList,
                    title = getString(R.string.select_account)
                ) { selectedItem ->
                    selectedAccount = selectedItem
                    viewBinding.edtFromAccount.setText(selectedAccount?.account)
                }
            }

            R.id.btnSubmit -> {
                if (validateInputs()) {
                    viewBinding.btnSubmit.disableClick()
                    (activity as LaunchUiSDKActivity).showLoading()

                    val req = ChangeMpinReq()
                    req.selectedAccount = selectedAccount
                    req.accountProvider = selectedAccount?.account_provider_id
                    req.payerBankName = selectedAccount?.account_provider_name
                    req.selectedVa = selectedVpa
                    // The !! relies on selectedAccount having been set in the same step that
                    // filled the account field, which validateInputs has already required to be
                    // non-empty.
                    req.accountType = selectedAccount!!.accountType
                    req.seqNo = getSeqNumber()
                    req.allowedCredentialsList = selectedAccount!!.allowedCredentials

                    (activity as LaunchUiSDKActivity).requestLocation(object :
                        LaunchUiSDKActivity.LocationListener2 {
                        // changeMpin runs only after the activity reports location is ready. The
                        // fragment is passed as the FinishCallback, so the result arrives in
                        // onFinish.
                        override fun onReady() {
                            LaunchUiSDKActivity.getUpiSdkManager()?.changeMpin(
                                req,
                                this@ChangeUpiPinFragment
                            )
                        }
                    })
                }
            }
        }
    }
}
