/*
 * Shows the bank accounts linked to one UPI ID (VPA) and lets the user act on them: remove an
 * account, make one primary, check a balance, change or reset the UPI PIN, or deregister the whole
 * UPI ID. Each action first shows the host LaunchUiSDKActivity's loader and waits for its location
 * request to report ready. It then sends a request through the SDK manager, with this fragment as
 * the FinishCallback. Every result comes back to onFinish, which picks a branch by response or
 * request code, shows a dialog and, after a successful change, fetches the profile again.
 * pendingAccount and upiDeleted carry state from the action to its later response.
 */
package com.cysazo.upi.psp.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.cysazo.api.model.accountManagement.request.ChangeMpinReq
import com.cysazo.api.model.accountManagement.request.ChangePrimaryAccountReq
import com.cysazo.api.model.accountManagement.request.CheckBalanceReq
import com.cysazo.api.model.accountManagement.request.DeregisterProfileReq
import com.cysazo.api.model.accountManagement.request.RemoveAccountReq
import com.cysazo.api.model.accountManagement.response.CheckBalanceMobileAppData
import com.cysazo.api.model.registration.request.GetProfileDetailsReq
import com.cysazo.api.model.registration.response.GetProfileDetailsMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LaunchUiSDKActivity.LocationListener2
import com.cysazo.upi.psp.R
import com.valdenix.psp.databinding.ChangePinErrorBinding
import com.valdenix.psp.databinding.UpiAccountBinding
import com.cysazo.upi.psp.ui.adapters.AccountsAdapter
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.upi.psp.utils.PspLogger
import com.cysazo.upi.psp.utils.UiUtils
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.invisible
import com.cysazo.upi.psp.utils.seqNumber
import com.cysazo.upi.psp.utils.visible

class AccountListFragment : AccountListFragmentBase(R.layout.fragment_account_list),
    View.OnClickListener, FinishCallback {

    /**
     * Assigned in onViewCreated, so the binding getter below throws if it is read before the view
     * exists.
     */
    private var _binding: UpiAccountBinding? = null
    /**
     * Created empty in setupAdapter; its rows come only from updateDeleteButtonVisibility.
     */
    var adapter: AccountsAdapter? = null
    /**
     * Decoded from the "extra_account_detail" argument. Its va chooses which accounts the list
     * shows and which UPI ID the delete button deregisters.
     */
    var selectedAccount: Accounts? = null
    /**
     * Set true only by a successful deregistration and false by a successful primary change or
     * account removal. The profile-details branch reads it to choose between leaving the screen
     * and redrawing the list.
     */
    var upiDeleted = false
    /**
     * Account of the latest set-PIN, change-PIN or balance tap. Responses arrive later through
     * onFinish without naming an account, so this field tells the balance dialog and the set-PIN
     * navigation which account they belong to.
     */
    var pendingAccount: Accounts? = null

    /**
     * Shared with the host activity; its preferences supply the profile id used when refreshing
     * accounts.
     */
    private val viewModel: MessageViewModel by activityViewModels()

    var accountList = ArrayList<Accounts>()

    private val binding get() = _binding!!

    /**
     * The order matters: the adapter must exist before updateDeleteButtonVisibility runs, because
     * that method updates the list through adapter?. and would silently skip a null adapter.
     */
    private fun setupViews() {
        clearToolbarState()
        visible(binding.toolbar.imgTopBack)
        visible(binding.toolbar.txtTopTitleLeft)
        binding.toolbar.txtTopTitleLeft.text = getString(R.string.account_list)
        setupClickListeners()
        setupAdapter()

        // If the argument is absent or empty, selectedAccount stays null and the list stays empty.
        // A tap on delete then does nothing, because onClick only acts on a non-null
        // selectedAccount.
        arguments?.let { bundle ->
            if (bundle.containsKey("extra_account_detail")) {
                val raw = bundle.getString("extra_account_detail")
                if (!raw.isNullOrEmpty()) {
                    // The same JSON shape that this fragment writes with Gson().toJson when it
                    // opens the set-PIN screen.
                    selectedAccount = Gson().fromJson(raw, Accounts::class.java)
                    binding.txtUpiId.text = selectedAccount?.va
                    updateDeleteButtonVisibility()
                }
            }
        }
    }

    private fun setupAdapter() {
        // Throws if the fragment is not attached to an activity.
        val context = activity!!
        // Each action callback stores its account in pendingAccount before starting work, so
        // onFinish and the bottom sheet can find it later. A plain row tap is ignored.
        adapter = AccountsAdapter(
            context,
            ArrayList(),
            PaymentConfig.statusActive,
            onAccountClick = { },
            onRemoveAccount = { account ->
                showRemoveAccountDialog(account)
            },
            onSetPrimary = { account ->
                showSetPrimaryDialog(account)
            },
            onForgotUpiClick = { account ->
                pendingAccount = account
                val bundle = Bundle().apply {
                    // The set-PIN screen gets the account as JSON under the same key this fragment
                    // reads in setupViews.
                    putString("extra_account_detail", Gson().toJson(account))
                }
                findNavController().navigate(
                    R.id.action_account_list_to_set_upi_pin, bundle
                )
            },
            onChangeUpiClick = { account ->
                pendingAccount = account
                changeMpin(account)
            },

            onCheckBalanceClick = { account ->
                pendingAccount = account
                checkBalance(account)
            }
        )

        binding.rvUpiAccounts.adapter = adapter

    }

    private fun setupClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.imgDelete.setOnClickListener(this)
    }

    /**
     * Routes taps by view id. Only the toolbar back arrow and the delete icon are registered in
     * setupClickListeners.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgTopBack -> navigateBack()
            R.id.imgDelete -> {
                selectedAccount?.let { account ->
                    showRemoveUpiDialog(account)
                }
            }
        }
    }

    /**
     * Confirming deregisters the profile for this account's va. Cancelling only replaces the
     * dialog's dismiss listener with an empty one.
     */
    private fun showRemoveUpiDialog(account: Accounts) {
        val context = activity!!
        val title = getString(R.string.remove_upi_id)
        val desc1 = getString(R.string.remove_upi_id_desc1)
        val desc2 = getString(R.string.remove_upi_id_desc)

        UiUtils.showConfirmationDialog(
            context = context,
            title = title,
            description1 = desc1,
            description2 = desc2,
            onPositive = {
                deregisterProfile(account)
            },
            onCancel = { _, dialog ->
                dialog.setOnDismissListener { }
            }
        )
    }

    /**
     * Confirming builds a RemoveAccountReq from the account's provider id, reference number, IFSC,
     * va, type and name. Its result arrives in the REMOVE_ACCOUNT branch of onFinish.
     */
    private fun showRemoveAccountDialog(account: Accounts) {
        val context = activity!!
        val title = getString(R.string.remove_account)
        val desc = getString(R.string.remove_account_desc)

        UiUtils.showConfirmationDialog(
            context = context,
            title = title,
            description1 = "",
            description2 = desc,
            onPositive = {
                (activity as LaunchUiSDKActivity).apply {
                    showLoading()
                    // The request is built and sent inside onReady, so nothing goes to the SDK
                    // until the activity's location step reports ready.
                    requestLocation(object : LocationListener2 {
                        override fun onReady() {
                            val req = RemoveAccountReq().apply {
                                accountProvider = account.account_provider_id
                                accountNumber = account.accRefNumber
                                ifsc = account.ifsc
                                virtualAddress = account.va
                                accountType = account.accountType
                                name = account.name
                            }
                            // If getSDKManager() returns null, the safe call sends nothing, and
                            // nothing in this method dismisses the loader shown above.
                            LaunchUiSDKActivity.getSDKManager()?.removeAccount(req, this@AccountListFragment)
                        }
                    })
                }

            },
            onCancel = { _, dialog ->
                dialog.setOnDismissListener { }
            }
        )
    }

    /**
     * The first three branches test msg.response and come before the request-code branches, so a
     * matching response code wins whatever the request was. For example, a change-PIN call that
     * answers with the FORGOT_PIN_101 code opens the set-PIN screen instead of reaching the
     * CHANGE_MPIN branch.
     */
    override fun onFinish(msg: UniversalSDKResponse) {
        debugErrorLog("AccountListFragmentonFinish>>", msg.toString())
        // An abort only dismisses the loader here. Processing then goes on through the branches
        // below.
        if (msg.message == PaymentConfig.abortReason) {
            (activity as LaunchUiSDKActivity).dismissLoading()
        }
        try {
            // A response without a request code cannot be matched to an action, so it only
            // dismisses the loader (else branch).
            if (msg.reqCode != null) {
                when {
                    msg.response != null && msg.response == ErrorCodes.UA102.errorCode -> {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        debugErrorLog("Error>>", msg.response.toString())
                    }

                    // The response may be null here; the code only calls contains with it and does
                    // not dereference it.
                    PaymentConfig.timeoutCodes.contains(msg.response) -> {
                        (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                    }

                    msg.response != null && msg.response == RequestCodes.FORGOT_PIN_101.requestCode -> {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        val bundle = Bundle().apply {
                            // pendingAccount is the account last picked for set-PIN, change-PIN or
                            // balance check, so that is the account the set-PIN screen opens with.
                            putString("extra_account_detail", Gson().toJson(pendingAccount))
                        }
                        // Navigation is posted 10 ms later on the fragment's view. If the view is
                        // already gone, view is null and the screen does not change.
                        view?.postDelayed({
                            findNavController().navigate(
                                R.id.action_account_list_to_set_upi_pin, bundle
                            )
                        }, 10)

                    }

                    // On success the loader is left showing: refreshAccounts shows it again, and
                    // the GET_PROFILE_DETAILS branch dismisses it once the new profile arrives.
                    msg.reqCode == RequestCodes.CHANGE_PRIMARY_ACCOUNT.requestCode -> {
                        if (PaymentConfig.successCodes.contains(msg.response)) {
                            upiDeleted = false
                            UiUtils.showMessageDialog(
                                context!!,
                                getString(R.string.primary_account_has_been_changed_successfully)
                            )
                            refreshAccounts()
                        } else {
                            (activity as LaunchUiSDKActivity).dismissLoading()
                            UiUtils.showMessageDialog(
                                context!!,
                                msg.message.toString()
                            )
                        }
                    }

                    msg.reqCode == RequestCodes.GET_PROFILE_DETAILS.requestCode -> {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        // A nullable cast, so missing data falls to the error dialog instead of
                        // throwing here.
                        val mobileAppData = msg.mobileAppData as GetProfileDetailsMobileAppData?
                        if (msg.response == "0" && mobileAppData != null && mobileAppData.accounts != null) {
                            // The fetched list replaces the activity-wide accountsList, and
                            // refreshVpaList recomputes what updateDeleteButtonVisibility reads.
                            val list = mobileAppData.accounts as ArrayList<Accounts>
                            LaunchUiSDKActivity.accountsList = list
                            (activity as LaunchUiSDKActivity).refreshVpaList()

                            // After a deregistration the UPI ID shown here no longer exists, so
                            // the screen is left instead of redrawn.
                            if (upiDeleted) {
                                findNavController().navigateUp()
                            } else {
                                updateDeleteButtonVisibility()
                            }
                        } else {
                            // Reached for a non-"0" response or for missing accounts data, and
                            // shows the server message.
                            UiUtils.showMessageDialog(
                                requireContext(),
                                msg.message.toString()
                            )
                        }
                    }

                    // Same pattern as the primary-account branch: success shows a message and
                    // refreshes, and only failure dismisses the loader here.
                    msg.reqCode == RequestCodes.REMOVE_ACCOUNT.requestCode -> {
                        if (PaymentConfig.successCodes.contains(msg.response)) {
                            upiDeleted = false
                            UiUtils.showMessageDialog(
                                context!!,
                                getString(R.string.account_has_been_removed_successfully)
                            )
                            refreshAccounts()

                        } else {
                            (activity as LaunchUiSDKActivity).dismissLoading()
                            UiUtils.showMessageDialog(
                                context!!,
                                msg.message.toString()
                            )
                        }
                    }

                    // The only success that sets upiDeleted, so the refresh that follows navigates
                    // up.
                    msg.reqCode.equals(RequestCodes.DEREGISTER_PROFILE.requestCode) -> {
                        if (PaymentConfig.successCodes.contains(msg.response)) {
                            upiDeleted = true
                            UiUtils.showMessageDialog(
                                context!!,
                                getString(R.string.upi_id_has_been_deleted_successfully)
                            )
                            refreshAccounts()

                        } else {
                            (activity as LaunchUiSDKActivity).dismissLoading()
                            UiUtils.showMessageDialog(
                                context!!,
                                msg.message.toString()
                            )
                        }
                    }

                    msg.reqCode.equals(RequestCodes.BALANCE_ENQUIRY.requestCode, ignoreCase = true) -> {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        // A non-empty balance shows the balance dialog, using the account type of
                        // pendingAccount. If pendingAccount or its accountType is null, the return
                        // exits onFinish without a dialog; the loader is already dismissed by
                        // then.
                        if (msg.mobileAppData != null && (msg.mobileAppData as CheckBalanceMobileAppData).balance.isNotEmpty()) {
                            val accountType = pendingAccount?.accountType ?: return
                            val balance = (msg.mobileAppData as CheckBalanceMobileAppData).balance
                            showBalanceDialog(balance, accountType)
                        }
                        else {
                            // toString() turns a null response into "null", which matches neither
                            // code, so a null response gets the message dialog. Only ZM or 00ZM,
                            // in any letter case, opens the reset-PIN bottom sheet.
                            if (msg.response.toString()
                                    .equals("ZM", ignoreCase = true) || msg.response.toString()
                                    .equals("00ZM", ignoreCase = true)
                            ) {
                                showBottomSheet()
                            } else {
                                UiUtils.showMessageWithOk(
                                    context!!,
                                    msg.message.toString(), msg.errTitle,
                                    onPositive = { }
                                )
                            }
                        }

                    }

                    // Compared ignoring case, like the balance branch. The loader is dismissed
                    // before either outcome dialog.
                    msg.reqCode.equals(RequestCodes.CHANGE_MPIN.requestCode, ignoreCase = true) -> {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        if (PaymentConfig.successCodes.contains(msg.response)) {
                            UiUtils.showMessageDialog(
                                requireContext(),
                                getString(R.string.change_pin_successfully)
                            )
                        } else {
                            UiUtils.showMessageDialog(
                                context!!,
                                msg.message.toString()
                            )
                        }
                    }
                }
            } else {
                (activity as LaunchUiSDKActivity).dismissLoading()
            }
        } catch (e: Exception) {
            // Catches any failure in the branches above, such as a failed cast or a null context
            // behind !!. It logs the failure and still dismisses the loader, so a response that
            // throws does not leave the spinner up.
            PspLogger.logMessage("AccountListFragment: onFinish(): $e")
            (activity as LaunchUiSDKActivity).dismissLoading()
        }

    }

    /**
     * The layout is inflated with no parent because the dialog becomes its parent through
     * setContentView. The local binding shadows the fragment's binding inside this method.
     */
    @SuppressLint("InflateParams")
    private fun showBottomSheet() {
        val binding = ChangePinErrorBinding.inflate(LayoutInflater.from(context!!), null, false)
        val dialog = BottomSheetDialog(context!!, R.style.CustomBottomSheetDialogTheme)
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // "Reset PIN" opens the set-PIN screen for pendingAccount, the account whose balance check
        // returned the ZM code.
        binding.btnResetPin.setOnClickListener {
            val bundle = Bundle().apply {
                putString("extra_account_detail", Gson().toJson(pendingAccount))
            }
            findNavController().navigate(
                R.id.action_account_list_to_set_upi_pin, bundle
            )
            dialog.dismiss()
        }

        binding.btnTryAgain.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.show()


    }

    /**
     * Loads the profile again with the id stored in preferences. The GET_PROFILE_DETAILS branch of
     * onFinish handles the result and dismisses the loader.
     */
    private fun refreshAccounts() {
        (activity as LaunchUiSDKActivity).apply {
            showLoading()
            requestLocation(object : LocationListener2 {
                override fun onReady() {
                    val req = GetProfileDetailsReq()
                    RequestCodes.GET_PROFILE_DETAILS.requestCode
                    req.profileId = viewModel.preferences.getString(PrefsHelper.profileIdKey)
                    LaunchUiSDKActivity.getSDKManager()?.getProfileDetails(req, this@AccountListFragment)
                }
            })
        }



    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun updateDeleteButtonVisibility() {
        // Keeps only the accounts sharing the selected UPI ID. For example, with three accounts on
        // a@x, a@x and b@x, and a@x selected, the adapter shows two rows.
        var updatedList = (activity as LaunchUiSDKActivity).getSortedAccounts("").filter {
            it.va == selectedAccount?.va
        }
        // The adapter gets a new ArrayList, not the filtered list itself.
        adapter?.updateAccounts(ArrayList(updatedList))
        // The EQT build variant never allows deleting the primary UPI ID
        val shouldEnableDelete: Boolean =
            if ("EQT_PRODLibrary".contains("EQT")) {
                "Y" != selectedAccount?.defaultVa && (LaunchUiSDKActivity.vpaList.size > 1)
            } else {
                LaunchUiSDKActivity.vpaList.size > 1
            }

        // In the EQT branch, two VPAs and a selected account whose defaultVa is "Y" give false,
        // which hides the icon; with two VPAs and any other defaultVa it shows. A single VPA hides
        // the icon in both branches.
        if (shouldEnableDelete) {
            visible(binding.imgDelete)
        } else {
            invisible(binding.imgDelete)
        }
    }

    /**
     * Sends the account's reference number, IFSC and va, with both default flags set to "D". The
     * result arrives in the CHANGE_PRIMARY_ACCOUNT branch.
     */
    private fun changePrimaryAccount(account: Accounts) {
        (activity as LaunchUiSDKActivity).apply {
            showLoading()
            requestLocation(object : LocationListener2 {
                override fun onReady() {
                    val req = ChangePrimaryAccountReq().apply {
                        accountNumber = account.accRefNumber
                        ifsc = account.ifsc
                        va = account.va
                        defaultDebit = "D"
                        defualtcredit = "D"
                        // seqNumber is read when onReady runs, not when the dialog was confirmed.
                        seqNo = seqNumber
                    }
                    LaunchUiSDKActivity.getSDKManager()?.changeDefaultAccount(req, this@AccountListFragment)
                }
            })
        }
    }

    private fun showSetPrimaryDialog(account: Accounts) {
        UiUtils.showConfirmationDialog(
            context = activity!!,
            title = getString(R.string.set_as_primary),
            description1 = "",
            description2 = getString(R.string.primary_account_desc),
            onPositive = {
                changePrimaryAccount(account)
            },
            onCancel = { _, dialog ->
                dialog.setOnDismissListener { }

            }
        )
    }

    private fun clearToolbarState() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class inflates R.layout.fragment_account_list; the binding attaches to that
        // view and must be set before setupViews touches any view.
        _binding = UpiAccountBinding.bind(view)
        setupViews()
    }

    /**
     * The result is handled in the BALANCE_ENQUIRY branch of onFinish, which reads the balance and
     * uses pendingAccount for the account type.
     */
    private fun checkBalance(account: Accounts) {
        (activity as LaunchUiSDKActivity).apply {
             showLoading()
             requestLocation(object : LocationListener2 {
                 override fun onReady() {
                     val req = CheckBalanceReq().apply {
                         accountProvider = account.account_provider_id
                         payerBankName = account.account_provider_name
                         selectedAccount = account
                         showStatus = "N"
                         virtualAddress = account.va
                         accountType = account.accountType
                         seqNo = seqNumber
                     }
                     // An account with null allowedCredentials gets no request. The loader is
                     // dismissed and a "can't proceed" message is shown instead.
                     if (account.allowedCredentials != null) {
                         LaunchUiSDKActivity.getSDKManager()!!.checkBalance(req, this@AccountListFragment)
                     } else {
                         (activity as LaunchUiSDKActivity).dismissLoading()
                         UiUtils.showMessageDialog(
                             context!!,
                             this@AccountListFragment.getString(R.string.cant_proceed_further)
                         )
                     }
                 }
             })

        }

    }

    /**
     * Both dialog callbacks are empty, so closing the dialog does nothing else on this screen.
     */
    private fun showBalanceDialog(balance: String, accountType: String) {
        UiUtils.showBalanceDialog(
            context = activity!!,
            balance = balance,
            accountType = accountType,
            setupDialog = { _, dialog ->
                dialog.setOnDismissListener { }
            },
            onOkClick = { }
        )
    }

    /**
     * Passes the account's allowed credentials with the request. The outcome lands in the
     * CHANGE_MPIN branch, or in the forgot-PIN branch when the response carries that code.
     */
    private fun changeMpin(account: Accounts) {
        (activity as LaunchUiSDKActivity).apply {
            showLoading()
            requestLocation(object : LocationListener2 {
                override fun onReady() {
                    val req = ChangeMpinReq().apply {
                        selectedAccount = account
                        accountProvider = account.account_provider_id
                        payerBankName = account.account_provider_name
                        selectedVa = account.va
                        accountType = account.accountType
                        seqNo = seqNumber
                        allowedCredentialsList = account.allowedCredentials
                    }
                    LaunchUiSDKActivity.getSDKManager()?.changeMpin(req, this@AccountListFragment)
                }
            })

        }
    }

    /**
     * Asks for the UPI ID of this account to be deregistered and deleted. A success sets
     * upiDeleted, so the refresh that follows leaves this screen.
     */
    private fun deregisterProfile(account: Accounts) {
        (activity as LaunchUiSDKActivity).apply {
            showLoading()
            requestLocation(object : LocationListener2 {
                override fun onReady() {
                    val req = DeregisterProfileReq().apply {
                        seqNo = seqNumber
                        reason = "Unused"
                        deleteVaFlag = "true"
                        va = account.va
                    }
                    LaunchUiSDKActivity.getSDKManager()?.deRegisterProfile(req, this@AccountListFragment)
                }
            })
        }
    }


}
