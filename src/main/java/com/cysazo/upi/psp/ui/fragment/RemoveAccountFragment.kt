/*
 * Lets the user pick a VPA and then one of its linked accounts, confirm the choice, and remove
 * that account through the SDK manager. It then reloads the profile so the account list held on
 * LaunchUiSDKActivity stays current. Both network calls run inside requestLocation and pass this
 * fragment as the FinishCallback, so their replies arrive in onFinish, which branches on reqCode.
 * A successful REMOVE_ACCOUNT reply starts fetchProfileDetails, and the GET_PROFILE_DETAILS reply
 * replaces the shared account list and navigates away. The fields selectedVpa, selectedAccount and
 * accountsList carry the user's picks from onClick through to removeAccount.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysazo.api.model.accountManagement.request.RemoveAccountReq
import com.cysazo.api.model.registration.request.GetProfileDetailsReq
import com.cysazo.api.model.registration.response.GetProfileDetailsMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.SelectAccountBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.upi.psp.utils.PspLogger
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.disableClick
import com.cysazo.upi.psp.utils.showAccountOptionsSheet
import com.cysazo.upi.psp.utils.showConfirmationDialog
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible

/**
 * Implements FinishCallback so the fragment itself can be handed to sdkManager as the receiver of
 * both the remove and the profile responses.
 */
class RemoveAccountFragment :
    RemoveAccountFragmentBase(LayoutIds.fragment_remove_account),
    View.OnClickListener, FinishCallback {

    // Shared with the hosting activity
    private val viewModelLazy: Lazy<MessageViewModel> = activityViewModels()

    private lateinit var binding: SelectAccountBinding
    /**
     * An empty string means no VPA has been picked yet, and the account picker checks for that
     * before it opens.
     */
    private var selectedVpa: String = ""
    /**
     * Stays null until a VPA with at least one account is chosen, and removeAccount reads its
     * fields through safe calls.
     */
    private var selectedAccount: Accounts? = null
    /**
     * Holds the accounts of the currently selected VPA and is replaced each time a VPA is picked,
     * so the account sheet only offers accounts of that VPA.
     */
    var accountsList = ArrayList<Accounts>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before setupToolbar, because the toolbar setup and every click handler
        // reach views through binding.
        binding = SelectAccountBinding.bind(view)
        setupToolbar()
    }

    private fun resetViews() {

    }

    private fun setupToolbar() {
        resetViews()
        visible(binding.toolbar.imgTopBack)
        visible(binding.toolbar.txtTopTitleLeft)
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.remove_account)
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.edtFromVpa.setOnClickListener(this)
        binding.edtFromAccount.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            ResourceIds.imgTopBack -> {
                navigateBack()
            }

            ResourceIds.edtFromVpa -> {
                context?.showStringOptionsSheet(
                    LaunchUiSDKActivity.vpaList,
                    getString(StringIds.select_vpa_address)
                ) {
                    selectedVpa = it
                    binding.edtFromVpa.setText(it)
                    // Choosing a VPA preselects the first of its sorted accounts. If the VPA has
                    // no accounts, the previous selectedAccount and account text are left
                    // unchanged.
                    accountsList =
                        (activity as LaunchUiSDKActivity).getSortedAccounts(selectedVpa)
                    if (accountsList.size > 0) {
                        selectedAccount = accountsList[0]
                        binding.edtFromAccount.setText(selectedAccount?.account)
                    }
                }
            }

            ResourceIds.edtFromAccount -> {
                // Opening the account sheet needs accountsList, which is only filled after a VPA
                // pick, so the sheet is blocked until then.
                if (selectedVpa.isEmpty()) {
                    context?.showToast(getString(StringIds.please_select_vpa_address))
                } else {
                    context?.showAccountOptionsSheet(
                        accountsList, getString(StringIds.select_account)
                    ) {
                        selectedAccount = it
                        binding.edtFromAccount.setText(selectedAccount?.account)
                    }
                }
            }

            ResourceIds.btnSubmit -> {
                if (validateInputs()) {
                    // disableClick is applied to the submit button before the confirmation dialog
                    // opens.
                    disableClick(binding.btnSubmit)
                    confirmRemoval()
                }
            }
        }
    }

    private fun confirmRemoval() {
        // Only the positive action leads to removeAccount. The negative callback just sets an
        // empty dismiss listener.
        requireActivity().showConfirmationDialog(
            getString(StringIds.remove_account),
            "",
            getString(StringIds.remove_account_desc),
            {
                removeAccount()
            },
            { _, alertDialog ->
                alertDialog.setOnDismissListener { }
            })
    }

    private fun removeAccount() {
        (activity as LaunchUiSDKActivity).showLoading()
        // The request copies the selected account's fields, and accRefNumber is sent as
        // accountNumber.
        val request = RemoveAccountReq()
        request.apply {
            accountProvider = selectedAccount?.account_provider_id
            accountNumber = selectedAccount?.accRefNumber
            ifsc = selectedAccount?.ifsc
            virtualAddress = selectedAccount?.va
            accountType = selectedAccount?.accountType
            name = selectedAccount?.name
        }
        (activity as LaunchUiSDKActivity).requestLocation {
            LaunchUiSDKActivity.sdkManager?.removeAccount(
                request, this
            )
        }
    }

    private fun validateInputs(): Boolean {

        // Validation checks the text of the fields rather than selectedVpa or selectedAccount, and
        // whitespace-only text counts as empty.
        if (binding.edtFromVpa.text.toString().trim().length == 0) {
            context?.showToast(getString(StringIds.please_select_vpa_address))
            return false
        }

        if (binding.edtFromAccount.text.toString().trim().length == 0) {
            context?.showToast(getString(StringIds.please_select_account))
            return false
        }

        return true
    }

    private fun navigateBack() {
        val navController = findNavController()
        navController.popBackStack()
    }

    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("RemoveAccountFragmentonFinish>>", response.toString())
        // An abort message dismisses the loader, but evaluation still continues into the branches
        // below.
        if (response.message == PaymentConfig.abortReason) (activity as LaunchUiSDKActivity).dismissLoading()
        try {
            if (response.reqCode != null) {
                // Response UA102 only dismisses the loader and logs the error, with no dialog
                // shown.
                if (response.response != null && response.response == ErrorCodes.UA102.errorCode) {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    debugErrorLog("Error>>", response.response.toString())
                } else if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                } else {
                    if (response.reqCode == RequestCodes.REMOVE_ACCOUNT.requestCode) {
                        // On success the loader is kept while the profile is fetched, so it is
                        // dismissed only when the GET_PROFILE_DETAILS reply arrives.
                        if (PaymentConfig.successCodes.contains(response.response)) {
                            fetchProfileDetails()
                        } else {
                            (activity as LaunchUiSDKActivity).dismissLoading()
                            // A failed removal shows the server's message in a dialog after hiding
                            // the loader.
                            context!!.showMessageDialog(response.message.toString())
                        }
                    } else if (response.reqCode == RequestCodes.GET_PROFILE_DETAILS.requestCode) {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        val mobileAppData =
                            response.mobileAppData as GetProfileDetailsMobileAppData?
                        if (response.response == "0" && mobileAppData != null && mobileAppData.accounts != null) {
                            // Replaces the shared static account list and then refreshes the VPA
                            // list, so the other screens see that the account has been removed.
                            LaunchUiSDKActivity.accountsList =
                                mobileAppData.accounts as ArrayList<Accounts>
                            (activity as LaunchUiSDKActivity).refreshVpaList()
                            // When no accounts remain, navigation goes to the payment options
                            // screen. Otherwise it simply pops back to the previous screen.
                            if (LaunchUiSDKActivity.accountsList.size == 0) {
                                val navController = findNavController()
                                navController.navigate(ResourceIds.action_remove_account_to_paymentoptionFragment)
                            } else {
                                val navController = findNavController()
                                navController.popBackStack()
                            }
                        } else {
                            requireContext().showMessageDialog(response.message.toString())
                        }
                    }
                }
            } else {
                (activity as LaunchUiSDKActivity).dismissLoading()
            }

        } catch (e: Exception) {
            // Any exception thrown while handling a reply, including a failed cast of
            // mobileAppData, is logged and the loader is dismissed.
            PspLogger.logMessage("RemoveAccountFragment::  onFinish(): exception:$e")
            (activity as LaunchUiSDKActivity).dismissLoading()
        }

    }

    private fun fetchProfileDetails() {
        val getProfileDetailsReq = GetProfileDetailsReq()
        val reqCodes = RequestCodes.GET_PROFILE_DETAILS.requestCode
        // The profile id comes from the preferences of the view model that is shared with the host
        // activity.
        getProfileDetailsReq.profileId =
            viewModelLazy.value.preferences.getString(PrefsHelper.profileIdKey)
        (activity as LaunchUiSDKActivity).requestLocation {
            LaunchUiSDKActivity.sdkManager?.getProfileDetails(
                getProfileDetailsReq, this
            )
        }
    }

}
