/*
 * Lists the user's accounts and runs a balance enquiry, through the shared SDK manager, for the
 * account the user taps. View setup fills the adapter from the host activity's sorted accounts. A
 * tap records selectedAccount and builds a CheckBalanceReq; once location is ready, the request
 * goes to the manager with this fragment as the FinishCallback. onFinish then handles the result
 * in one of these ways: it only dismisses the loader, shows a device binding dialog, navigates to
 * PIN setup, shows a balance dialog, opens a reset-PIN sheet or shows a message. The host must be
 * a LaunchUiSDKActivity, because every activity access casts to it.
 */
package com.cysazo.upi.psp.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.cysazo.api.model.accountManagement.request.CheckBalanceReq
import com.cysazo.api.model.accountManagement.response.CheckBalanceMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.StyleIds
import com.valdenix.psp.databinding.ChangePinErrorBinding
import com.valdenix.psp.databinding.UpiAccountsBinding
import com.cysazo.upi.psp.ui.adapters.AccountsAdapter
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.seqNumber
import com.cysazo.upi.psp.utils.showBalanceDialog
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showMessageWithOk
import com.cysazo.upi.psp.utils.visible

class CheckBalanceFragment : CheckBalanceFragmentBase(LayoutIds.fragment_check_balance), View.OnClickListener, FinishCallback {

    private var _binding: UpiAccountsBinding? = null
    private var accountsAdapter: AccountsAdapter? = null
    private var selectedAccount: Accounts? = null
    private val viewModel: MessageViewModel by activityViewModels()
    var accounts = arrayListOf<Accounts>()

    /**
     * Throws if read before onViewCreated binds the view, and this class never clears it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before setupViews, which reads binding for the toolbar and the
        // recycler view.
        _binding = UpiAccountsBinding.bind(view)
        setupViews()
    }

    private fun prepareToolbar() {

    }

    private fun setupViews(){
        prepareToolbar()
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.check_balance)
        setupBackClick()
        setupAdapter()
        loadAccounts()
    }

    private fun setupAdapter(){
        // Only the first callback does work. It remembers the tapped account, which onFinish and
        // showBalanceSheet later serialize for PIN setup, and it starts the enquiry. The other
        // callbacks do nothing. The adapter starts empty and loadAccounts fills it.
        accountsAdapter = AccountsAdapter(requireActivity(), arrayListOf(), PaymentConfig.statusDone,
            { account ->
                selectedAccount = account
                requestBalance(account)
            },
            {},
            {tag->

            },
            {},
            {},
            {})
        binding.rvUpiAccounts.adapter = accountsAdapter
    }

    private fun loadAccounts(){
        val tempAcc = arrayListOf<Accounts>()
        val tempAccList = arrayListOf<Any?>()
        // Keep only one entry per account reference number
        for (account in (activity as LaunchUiSDKActivity).getSortedAccounts("")) {
            if (!tempAccList.contains(account.accRefNumber)) {
                tempAccList.add("${account.accRefNumber}")
                tempAcc.add(account)
            }
        }
        // Runs after setupAdapter in setupViews, so accountsAdapter is already set and its
        // contents are replaced with the filtered list.
        accountsAdapter?.updateAccounts(tempAcc)
    }

    private fun setupBackClick() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.imgTopBack -> {
                navigateUp()
            }
        }
    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    /**
     * Shows the loader first. Every path that ends here without calling the SDK dismisses it, and
     * so does every onFinish branch for a response with a non-null reqCode.
     */
    private fun requestBalance(accounts: Accounts?) {
        (activity as LaunchUiSDKActivity).showLoading()

        val req = CheckBalanceReq().apply {
            this.accountProvider = accounts?.account_provider_id
            this.payerBankName = accounts?.account_provider_name
            this.selectedAccount = accounts
            this.showStatus = "N"
            this.virtualAddress = accounts?.va
            this.accountType = accounts?.accountType
            this.seqNo = seqNumber
        }
        // Accounts without allowedCredentials stop here with a cannot-proceed message and never
        // reach the SDK.
        if (accounts?.allowedCredentials != null) {
            (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2{
                override fun onReady() {
                    // The enquiry runs only after the activity reports that location is ready.
                    // Passing this fragment routes the result back to onFinish.
                    LaunchUiSDKActivity.getUpiSdkManager()!!.checkBalance(req, this@CheckBalanceFragment)
                }
            })
        } else {
            (activity as LaunchUiSDKActivity).dismissLoading()
            showMessageDialog(requireContext(), getString(StringIds.cant_proceed_further))
        }
    }


    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("CheckBalanceFragmentonFinish>>", "${response}")
        try {
            // The checks run in order, so the response code wins over the reqCode test. For
            // example, a BALANCE_ENQUIRY reply whose response is UA102 only dismisses the loader
            // and logs the code. A null reqCode skips all handling.
            if (response.reqCode != null) {
                if (response.response != null && response.response == ErrorCodes.UA102.errorCode) {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    debugErrorLog("Error>>", response.response.toString())
                } else if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                } else if (response.response != null && response.response == RequestCodes.FORGOT_PIN_101.requestCode) {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    val bundle = Bundle()
                    bundle.putString("extra_account_detail", Gson().toJson(selectedAccount))
                    // Navigation is posted on the fragment's view with a 10 ms delay and is
                    // dropped if the view is already gone.
                    view?.postDelayed({
                        findNavController().navigate(ResourceIds.action_checkBalanceFragment_to_setUpiPinFragment, bundle)
                    }, 10)
                } else if(response.reqCode.equals(RequestCodes.BALANCE_ENQUIRY.requestCode, ignoreCase = true)){
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    // A non-empty balance is shown only when the selected account has an
                    // accountType. Otherwise the loader closes and no dialog appears. The cast
                    // throws if the data is of another type, and the catch below logs it.
                    if(response.mobileAppData!= null &&
                        (response.mobileAppData as CheckBalanceMobileAppData).balance.isNotEmpty()){
                        selectedAccount?.accountType?.let {
                            showBalanceDialog((response.mobileAppData as CheckBalanceMobileAppData).balance, it)
                        }
                    } else if (response.response.toString().equals("ZM", ignoreCase = true) ||
                        response.response.toString().equals("00ZM", ignoreCase = true)){
                        showBalanceSheet()
                    } else{
                        // Dismissing this message also leaves the screen.
                        showMessageWithOk(requireContext(), "${response.message}", response.errTitle) {
                            navigateUp()
                        }
                    }
                } else {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    showMessageDialog(requireContext(), response.message)
                }
            }

        } catch (e: Exception) {
            // Any exception raised while handling the response, including a failed cast, is logged
            // here and not rethrown.
            ExceptionLogger.logException("CheckBalanceFragment:  onFinish(): exception:", e)
        }
    }

    fun showBalanceDialog(amount: String, type: String) {
        // Delegates to the top-level helper. The dismiss listener set here does nothing, and the
        // last callback returns to the previous screen.
        showBalanceDialog(requireActivity(), amount, type, {
            bind, dia ->
            dia.setOnDismissListener {
            }
        }, { navigateUp() })
    }

    private fun showBalanceSheet() {
        // Inflated with no parent because the bottom sheet takes the view once setContentView is
        // called.
        val binding = ChangePinErrorBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = BottomSheetDialog(requireContext(), StyleIds.CustomBottomSheetDialogTheme)
        // Clears the dialog window's background, so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Reset PIN sends the selected account as JSON to PIN setup, under the same extra key that
        // the forgot-PIN path in onFinish uses. Try again only closes the sheet.
        binding.btnResetPin.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("extra_account_detail", Gson().toJson(selectedAccount))
            findNavController().navigate(ResourceIds.action_checkBalanceFragment_to_setUpiPinFragment, bundle)
            dialog.dismiss()
        }

        binding.btnTryAgain.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }


}
