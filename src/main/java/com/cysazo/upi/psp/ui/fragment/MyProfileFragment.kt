/*
 * Runs the profile screen. It shows the primary UPI ID, the account name, a filtered list of
 * accounts, the lite balance and a location-consent switch, and it sends toolbar and text clicks
 * to navigation destinations. Every SDK call it makes (profile fetch, deregister, set default VPA,
 * location consent) first shows the host activity's loader and passes this fragment as the
 * FinishCallback, so each result comes back through onFinish, which branches on the request code.
 * A successful deregistration wipes the static caches, the preferences and the SDK data, then
 * navigates to the welcome screen. A successful default-VPA change refetches the profile, which
 * rebuilds the list. The host activity is cast directly to LaunchUiSDKActivity, so this fragment
 * only works inside it.
 */
package com.cysazo.upi.psp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.cysazo.api.model.accountManagement.request.DeregisterProfileReq
import com.cysazo.api.model.accountManagement.request.SetDefaultVpaReq
import com.cysazo.api.model.location.request.LocationConsentRequest
import com.cysazo.api.model.registration.request.GetProfileDetailsReq
import com.cysazo.api.model.registration.response.GetProfileDetailsMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.R
import com.valdenix.psp.databinding.ProfileBinding
import com.cysazo.upi.psp.ExceptionLogger.logException
import com.cysazo.upi.psp.ui.adapters.AccountsAdapter
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PermissionUtils
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.seqNumber
import com.cysazo.upi.psp.utils.showConfirmationDialog
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.toggleIntentFilterInManifest
import com.cysazo.upi.psp.utils.visible
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * The fragment acts as the click listener for every view wired in setupListeners, as the SDK
 * result sink and as the EasyPermissions callback receiver.
 */
class MyProfileFragment : MyProfileFragmentBase(R.layout.fragment_my_profile), View.OnClickListener,
    FinishCallback, EasyPermissions.PermissionCallbacks {


    /**
     * The view model is scoped to the activity, and its preferences hold the profile ID and the
     * saved location-consent flag.
     */
    private val viewModel: MessageViewModel by activityViewModels()
    private var adapter: AccountsAdapter? = null
    private lateinit var binding: ProfileBinding
    /**
     * Stays "NA" until LaunchUiSDKActivity.vpaList has an entry. It is also the filter for the
     * second getSortedAccounts call and the va sent in the deregister request.
     */
    var primaryVpa = "NA"
        private set
    /**
     * Set to true only inside requestDeregister's onReady. onFinish reads it to choose between
     * wiping all data and just refetching the profile.
     */
    private var isDeregistering = false
    /**
     * Filled in setupAccounts from the first account that matches primaryVpa, and sent as the name
     * in location-consent requests. It stays empty when nothing matches.
     */
    private var accountName = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before setupViews runs, because all view work goes through it.
        // Being lateinit, any access before this point throws.
        binding = ProfileBinding.bind(view)
        setupViews()
    }

    /**
     * Sets up views
     */
    private fun setupViews() {
        binding.txtVersion.text = getString(R.string.app_version, "1.0.95")

        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()

        binding.toolbar.txtTopTitleLeft.text = getString(R.string.my_profiles)
        if ("EQT_PRODLibrary".contains("BOM")) {
            binding.swtLocation.gone()
            binding.viewLoc.gone()
            binding.viewDivider.gone()
        }
        setupListeners()
        setupAccounts()

        // These calls run after the earlier hide branch, so viewDivider ends up visible either
        // way.
        binding.txtBlockedUpi.visible()
        binding.viewDivider.visible()

        updateLiteBalance()
    }

    private fun updateLocationSwitch(){
        // Shows the last consent value that was saved successfully, because onFinish writes this
        // flag only on a success code.
        binding.swtLocation.isChecked = viewModel.preferences.getBoolean(PrefsHelper.locationConsentKey)
    }

    /**
     * Sets up click listeners
     */
    private fun setupListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.txtMyQRCodes.setOnClickListener(this)
        binding.txtGenerateQr.setOnClickListener(this)
        binding.txtChangeUpiPin.setOnClickListener(this)
        binding.txtForgotUpiPin.setOnClickListener(this)
        binding.txtRemoveAccount.setOnClickListener(this)
        binding.txtDeregisterProfile.setOnClickListener(this)
        binding.txtBlockedUpi.setOnClickListener(this)
        updateLocationSwitch()
        // The isPressed check keeps programmatic isChecked changes, such as those from
        // updateLocationSwitch and onActivityResult, from sending requests. Only a user touch
        // does. Turning the switch on goes through the permission check first, while turning it
        // off sends consent "N" directly.
        binding.swtLocation.setOnCheckedChangeListener {buttonView, isChecked ->
        if(binding.swtLocation.isPressed){
            if (isChecked) requestPermission() else requestLocationConsent("N")
        }}
        binding.txtAddMoney.setOnClickListener(this)
    }

    /**
     * Waits for the activity's requestLocation callback before sending the request. The response
     * lands in the GET_PROFILE_DETAILS branch of onFinish, which replaces accountsList and calls
     * setupAccounts again.
     */
    private fun fetchProfileDetails() {
        (activity as LaunchUiSDKActivity).showLoading()
        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2{
            override fun onReady() {
                val req = GetProfileDetailsReq()
                req.profileId = viewModel.preferences.getString(PrefsHelper.profileIdKey)
                LaunchUiSDKActivity.sdkManager?.getProfileDetails(req, this@MyProfileFragment)
            }
        })

    }

    /**
     * Sets up accounts list
     */
    private fun setupAccounts() {
        val gridList = mutableListOf<Any>()
        val activity = activity as LaunchUiSDKActivity
        // Keeps only accounts whose default_credit and default_debit are both "D". For example, an
        // account with default_credit "D" and default_debit "N" is dropped from the list.
        val accounts = activity.getSortedAccounts("")
        val filteredAccounts = arrayListOf<Accounts>()
        accounts.forEach {
            if (it.default_credit == "D" && it.default_debit == "D") {
                filteredAccounts.add(it)
            }
        }
        // A new adapter is built on every call, so a refetched list replaces the old one. The
        // first callback opens account details with the tapped Accounts serialised to JSON under
        // "extra_account_detail", the third opens the set-primary dialog, and the rest do nothing.
        adapter = AccountsAdapter(
            requireActivity(),
            filteredAccounts,
            PaymentConfig.statusIdle,
            {
                val bundle = Bundle()
                bundle.putString("extra_account_detail", Gson().toJson(it))
                findNavController().navigate(R.id.action_profile_to_account_list, bundle)

            }, {

            }, {
                showSetPrimaryDialog(it)

            }, {

            }, {

            }, {

            }
        )
        binding.rvUpiAccounts.adapter = adapter
        if(LaunchUiSDKActivity.vpaList.size >0){
            // The primary VPA is the first entry of the static vpaList, and the !! throws if that
            // entry is null.
            primaryVpa = LaunchUiSDKActivity.vpaList[0]!!
            binding.txtUpiId.text =primaryVpa
        }
        // A second lookup filtered by primaryVpa supplies the displayed name. If it returns
        // nothing, the previous accountName and text stay as they were.
        val accountsNew = activity.getSortedAccounts(primaryVpa)
            if (accountsNew.size > 0) {
                accountName="${accountsNew[0].name}"
                binding.txtname.text = accountName
            }

    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        val id = v?.id
        when (id) {
            R.id.imgTopBack -> {
                findNavController().navigateUp()
            }

            R.id.txtGenerateQr -> {
                findNavController().navigate(R.id.action_profile_to_generateQrFragment)
            }

            R.id.txtMyQRCodes -> {
                findNavController().navigate(R.id.action_profile_to_myQrFragment)
            }


            R.id.txtForgotUpiPin -> {
                findNavController().navigate(R.id.action_profile_to_set_upi_pin)
            }


            R.id.txtChangeUpiPin -> {
                findNavController().navigate(R.id.action_profile_to_change_upi_pin)
            }


            R.id.txtRemoveAccount -> {
                findNavController().navigate(R.id.action_profile_to_remove_account)
            }

            R.id.txtDeregisterProfile -> {
                // Deregistration is refused while the first lite detail has upiLiteStatus "A". The
                // message names its provider and its account reference masked through
                // maskAccount(4).
                if (HomeFragment.liteDetails != null &&
                    HomeFragment.liteDetails!!.isNotEmpty() &&
                    HomeFragment.liteDetails!![0].upiLiteStatus == "A"
                ) {
                    requireContext().showMessageDialog(
                        getString(R.string.alert_deregister_for_upilite_active,
                            HomeFragment.liteDetails!![0].accountProviderName + " - " +
                                    HomeFragment.liteDetails!![0].accountRefNo.maskAccount(4))
                    )
                } else
                    showDeregisterDialog()
            }

            R.id.txtAddMoney -> {
                findNavController().navigate(R.id.action_profile_to_add_money_to_lite)
            }

            R.id.txtBlockedUpi -> {
                findNavController().navigate(R.id.action_profile_to_unblock_upi)
            }
        }
    }

    /**
     * Requests for location consent
     */
    private fun requestLocationConsent(consent: String) {
        (activity as LaunchUiSDKActivity).showLoading()
        // The request carries seqNumber, accountName and consent "Y" or "N". Its result is handled
        // in the SET_LOCATION_CONSENT branch of onFinish.
        val req = LocationConsentRequest()
        req.seqNo = seqNumber
        req.name = accountName
        req.consent = consent
        LaunchUiSDKActivity.sdkManager?.setLocationConsent(req, this)
    }

    /**
     * Shows deregister alert dialog
     */
    private fun showDeregisterDialog() {
        // Confirming starts requestDeregister. The second callback only attaches an empty dismiss
        // listener.
        requireActivity().showConfirmationDialog(
            getString(R.string.deregister_profile),
            getString(R.string.deregister_profile_desc1),
            getString(R.string.deregister_profile_desc),
            {
                requestDeregister()
            },
            { dialog, alertDialog ->
                alertDialog.setOnDismissListener {

                }
            }
        )
    }

    /**
     * Requests to deregister profile
     */
    private fun requestDeregister() {
        (activity as LaunchUiSDKActivity).showLoading()
        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2{
            override fun onReady() {
                // The flag is set just before sending, so the DEREGISTER_PROFILE branch of
                // onFinish knows this fragment started a deregistration.
                isDeregistering = true
                val req = DeregisterProfileReq()
                req.seqNo = seqNumber
                req.reason = "Unused"
                req.deleteVaFlag = "false"
                // The VPA sent is whatever setupAccounts last stored in primaryVpa.
                req.va = primaryVpa
                LaunchUiSDKActivity.sdkManager?.deRegisterProfile(req, this@MyProfileFragment)
            }
        })
    }

    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("HomeFragmentonFinish>>", response.toString())
        (activity as? LaunchUiSDKActivity)?.dismissLoading()
        // UA102 is checked before all other branches. Its message is shown and no request-specific
        // handling follows.
        if (response.response == ErrorCodes.UA102.errorCode) {
            context?.showMessageDialog("${response.message}")
        } else {
            // Exceptions thrown in any branch, such as from a failed cast or from requireContext
            // after detach, are logged here instead of propagating.
            try {
                // Timeout codes take priority over the request code, so any request that times out
                // shows the device binding dialog.
                if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                } else if (response.reqCode?.equals(RequestCodes.DEREGISTER_PROFILE.requestCode) == true) {
                    if (PaymentConfig.successCodes.contains(response.response)) {
                        if (isDeregistering) {
                            // After a successful deregistration, the static account and VPA lists
                            // are cleared and HomeFragment's lite cache is reset. Then the
                            // preferences are reset except the device ID, the SDK data is cleared,
                            // the intent filter is disabled, and navigation moves to welcome.
                            LaunchUiSDKActivity.vpaList.clear()
                            LaunchUiSDKActivity.accountsList.clear()
                            HomeFragment.liteDetailsLoaded = false
                            HomeFragment.liteStatus = null
                            HomeFragment.lrn = null
                            HomeFragment.liteDetailsList = ArrayList()
                            HomeFragment.balance = 0.0
                            viewModel.preferences.resetPreservingDeviceId()
                            LaunchUiSDKActivity.sdkManager?.clearSdkData()
                            context?.let {
                                it.showToast(getString(R.string.profile_deleted_successfully))
                            }
                            activity?.toggleIntentFilterInManifest(false)
                            findNavController().navigate(R.id.action_profile_to_welcome)
                        } else {
                            fetchProfileDetails()
                        }
                    } else {
                        requireContext().showMessageDialog("${response.message}")
                    }
                } else if (response.reqCode == RequestCodes.GET_PROFILE_DETAILS.requestCode) {
                    // Unlike the other branches, success here needs the response to be exactly "0"
                    // and the accounts to be non-null, not a member of successCodes.
                    val profileDetailsMobileAppData = response.mobileAppData as GetProfileDetailsMobileAppData?

                    if (response.response == "0" && profileDetailsMobileAppData?.accounts != null) {
                        // The static accountsList is replaced first and the VPA list is rebuilt
                        // from it, because setupAccounts reads both.
                        LaunchUiSDKActivity.accountsList = profileDetailsMobileAppData.accounts
                        (activity as LaunchUiSDKActivity).refreshVpaList()
                        setupAccounts()
                    } else {
                        requireContext().showMessageDialog("${response.message}")
                    }
                } else if (response.reqCode == RequestCodes.SET_DEFAULT_VPA.requestCode) {
                    if (PaymentConfig.successCodes.contains(response.response)) {
                        requireContext().showMessageDialog(
                            getString(R.string.primary_upi_id_has_been_changed_successfully)
                        )
                        // Refetching makes the list and the shown UPI ID reflect the new default.
                        fetchProfileDetails()
                    } else {
                        requireContext().showMessageDialog("${response.message}")
                    }
                }else if (response.reqCode == RequestCodes.SET_LOCATION_CONSENT.requestCode) {
                    if (PaymentConfig.successCodes.contains(response.response)) {
                        // Stores the switch's current state only on success. updateLocationSwitch
                        // then runs in both cases, so a failed request puts the switch back to the
                        // saved value.
                        viewModel.preferences.setBoolean(PrefsHelper.locationConsentKey, binding.swtLocation.isChecked)
                    } else {
                        requireContext().showMessageDialog("${response.message}")
                    }
                    updateLocationSwitch()
                }
            } catch (e: Exception) {
                logException("MyProfileFragment:  onFinish(): exception:", e)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // re-run the method annotated with code 1003.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // When a permission is permanently denied, the app settings screen opens. Returning from
        // it arrives in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .build()
                .show()
        }
        // If location permission is still missing, the switch goes back to the saved consent
        // value.
        if(!EasyPermissions.hasPermissions(requireActivity(),*PermissionUtils.locationPermissions)) {
            updateLocationSwitch()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }


    /**
     * After a grant for code 1003, EasyPermissions invokes this method again, and the
     * hasPermissions branch then sends consent "Y". That is why onPermissionsGranted can stay
     * empty.
     */
    @AfterPermissionGranted(1003)
    private fun requestPermission() {
        if (EasyPermissions.hasPermissions(requireActivity(), *(PermissionUtils.locationPermissions))) {
            requestLocationConsent("Y")
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.rationale_location),
                1003,
                *(PermissionUtils.locationPermissions)
            )
        }
    }

    /**
     * Runs for any request code, which covers the return from the settings dialog. Setting
     * isChecked here sends no request through the listener, because the switch is not pressed, so
     * consent "Y" is sent explicitly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(EasyPermissions.hasPermissions(requireActivity(),*PermissionUtils.locationPermissions)){
        binding.swtLocation.isChecked = true
            requestLocationConsent("Y")
        }else{
            updateLocationSwitch()
        }
    }

    private fun updateLiteBalance() {
        // Only the integer value from amount.toInt() decides which view shows. The balance text
        // itself is built from amount.toString().
        if (PaymentConfig.amount.toInt() == 0) {
            binding.txtLiteBalance.gone()
            binding.txtLiteDesc.visible()
        } else {
            binding.txtLiteBalance.visible()
            binding.txtLiteDesc.gone()
            binding.txtLiteBalance.text = getString(R.string.Rs_amount, PaymentConfig.amount.toString())
        }
    }

    /**
     * The dialog's middle text is empty, confirming calls setDefaultVpa, and the dismiss listener
     * calls dismiss on the same dialog.
     */
    private fun showSetPrimaryDialog(d: Accounts) {
        requireActivity().showConfirmationDialog(
            getString(R.string.set_as_primary),
            "",
            getString(R.string.primary_vpa_desc),
            {
                setDefaultVpa(d)
            },
            { dialog, alertDialog ->
                alertDialog.setOnDismissListener {
                    alertDialog.dismiss()
                }
            }
        )
    }

    /**
     * The new default is the tapped account's va. The response is handled in the SET_DEFAULT_VPA
     * branch of onFinish.
     */
    private fun setDefaultVpa(d: Accounts) {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = SetDefaultVpaReq()
        req.seqNo = seqNumber
        req.virtualAddress = d.va
        LaunchUiSDKActivity.sdkManager?.setDefaultVpa(req, this)
    }


}
