/*
 * Collects a ten-digit mobile number, an active SIM and agreement to the terms, then binds the
 * device. Phone permission gates loadSims, and onClick routes the SIM rows, the terms link and the
 * next button. verify checks the input before bindDevice saves the choices and calls initCL with
 * binding required. On success, findProfile asks skipDeviceBinding whether the number already has
 * a profile: a registered one leads to getProfileDetails, whose reply in onFinish goes home or to
 * account linking, while an unregistered one goes straight to linking.
 */
package com.cysazo.upi.psp.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.cysazo.api.model.registration.request.GetProfileDetailsReq
import com.cysazo.api.model.registration.response.GetProfileDetailsMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.manager.listener.SdkInitListener
import com.cysazo.manager.manager.SdkParameters
import com.cysazo.manager.manager.UniversalSDKFactory
import com.cysazo.manager.manager.UpiSdkManager
import com.cysazo.models.Accounts
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.sdkManager.UpiLiteManager
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.R
import com.cysazo.upi.psp.bomsdk.UISDKParameters
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PermissionUtils
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.visible
import com.cysazo.utils.constants.UniversalSdkError
import com.valdenix.psp.databinding.SimSelectionBinding
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Mobile number and SIM choice, then device binding through the SDK (its SMS goes out from the
 * chosen SIM). A bound device whose number has a profile goes home; a new one goes on to pick how to link a bank
 * account.
 */
class VerifyMobileNumberFragment : VerifyMobileNumberFragmentBase(LayoutIds.fragment_verify_mobile_number),
    View.OnClickListener, EasyPermissions.PermissionCallbacks, FinishCallback {

    private var binding: SimSelectionBinding? = null
    private val viewModel: MessageViewModel by activityViewModels()
    /**
     * Active SIMs in the order SubscriptionManager returns them; indexes 0 and 1 map to the two
     * SIM rows.
     */
    private var sims: List<SubscriptionInfo> = emptyList()
    /**
     * Null until loadSims picks a SIM; verify refuses to go on while it is null, for example when
     * no SIM is active.
     */
    private var selectedSim: SubscriptionInfo? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SimSelectionBinding.bind(view)
        val binding = binding!!
        binding.toolbarInclude.apply {
            visible(imgTopBack)
            visible(txtTopTitle)
            txtTopTitle.text = getString(R.string.verify_mobile_number)
            imgTopBack.setOnClickListener(this@VerifyMobileNumberFragment)
        }
        // A mobile number passed in the launch data pre-fills the field, which stays editable.
        sdkData()?.mobile?.let { binding.mobileNumberInput.setText(it) }
        binding.sim1Layout.setOnClickListener(this)
        binding.sim2Layout.setOnClickListener(this)
        binding.termsText.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
        // The terms screen returns its checkbox state under extra_terms_agree, so agreeing there
        // ticks the box here.
        setFragmentResultListener("request_from_terms") { _, result ->
            binding.termsCheckBox.isChecked = result.getBoolean("extra_terms_agree")
        }
        // SIMs are read only with phone permission; otherwise loadSims waits for
        // onPermissionsGranted, and 1002 is the request code that comes back in those callbacks.
        if (EasyPermissions.hasPermissions(requireContext(), *PermissionUtils.phonePermissions)) {
            loadSims()
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_sms), 1002, *PermissionUtils.phonePermissions)
        }
    }

    /**
     * Read from the activity intent on each call, and unlike SplashFragment it never looks at
     * fragment arguments; it is null when the activity is gone or no launch data was passed.
     */
    private fun sdkData() = activity?.intent?.getSerializableExtra("extra_sdk_data") as UISDKParameters?

    /** Shows one row per active SIM; the launch's SIM id, else the first SIM, is chosen. */
    @SuppressLint("MissingPermission")
    private fun loadSims() {
        val binding = binding ?: return
        // A null list from the platform is treated as no SIMs.
        sims = SubscriptionManager.from(requireContext()).activeSubscriptionInfoList ?: emptyList()
        // With no SIM the selection rows are hidden and selectedSim stays null, so verify stops at
        // the SIM check.
        if (sims.isEmpty()) {
            gone(binding.simSelectionLayout)
            binding.proceedText.text = getString(R.string.insert_sim)
            return
        }
        visible(binding.simSelectionLayout)
        binding.sim1Text.text = sims[0].carrierName
        // Only the first two SIMs get rows; a third active SIM is never offered.
        if (sims.size > 1) {
            visible(binding.sim2Layout)
            binding.sim2Text.text = sims[1].carrierName
        } else {
            gone(binding.sim2Layout)
        }
        // Example: if the launch simID is "5" and that is the second SIM's subscription id, index
        // 1 is chosen; no match gives -1, which coerceAtLeast turns into 0, the first SIM.
        selectSim(sims.indexOfFirst { it.subscriptionId.toString() == sdkData()?.simID }.coerceAtLeast(0))
    }

    private fun selectSim(index: Int) {
        // Covers a tap on the second row when only one SIM exists: index 1 returns without
        // changing the choice.
        if (index >= sims.size) return
        selectedSim = sims[index]
        binding!!.sim1Layout.isSelected = index == 0
        binding!!.sim2Layout.isSelected = index == 1
        // The unselected SIM icon is dimmed to 0.4 alpha, and the chosen one is fully opaque.
        binding!!.sim1Image.alpha = if (index == 0) 1f else 0.4f
        binding!!.sim2Image.alpha = if (index == 1) 1f else 0.4f
    }

    override fun onClick(v: View?) {
        // Clicks are matched on the layout's view ids (lnrSim1, txtTerms, btnNext), not on the
        // binding's property names.
        when (v?.id) {
            R.id.imgTopBack -> (activity as LaunchUiSDKActivity).onBackPressed()
            R.id.lnrSim1 -> selectSim(0)
            R.id.lnrSim2 -> selectSim(1)
            // The current checkbox state goes to the terms screen, which answers through the
            // fragment result registered in onViewCreated.
            R.id.txtTerms -> findNavController().navigate(
                R.id.action_verify_number_to_terms_conditions,
                bundleOf("extra_terms_agree" to binding!!.termsCheckBox.isChecked)
            )
            R.id.btnNext -> verify()
        }
    }

    private fun verify() {
        val mobile = binding!!.mobileNumberInput.text.toString().trim()
        val sim = selectedSim
        when {
            // Checks run in order and only the first failure is shown. Example: "98765-3210" is
            // ten characters but fails on the dash, and spaces at either end are trimmed before
            // counting.
            mobile.length != 10 || !mobile.all { it.isDigit() } ->
                requireContext().showMessageDialog(getString(R.string.please_enter_valid_mobile_number))
            sim == null -> requireContext().showMessageDialog(getString(R.string.please_select_simcard))
            !binding!!.termsCheckBox.isChecked ->
                requireContext().showMessageDialog(getString(R.string.please_agree_to_terms_conditions))
            else -> bindDevice(mobile, sim)
        }
    }

    private fun bindDevice(mobile: String, sim: SubscriptionInfo) {
        val prefs = viewModel.preferences
        // The choices are saved before binding starts, so they remain even if binding fails;
        // SplashFragment later reads the mobile number and SIM id from these keys.
        prefs.setString(PrefsHelper.mobileNoKey, mobile)
        prefs.setString(PrefsHelper.simIdKey, sim.subscriptionId.toString())
        prefs.setString(PrefsHelper.simNameKey, sim.carrierName.toString())
        // Stores the SIM's position within sims, 0 or 1 for the rows shown.
        prefs.setInt(PrefsHelper.simSelectedIndexKey, sims.indexOf(sim))
        val parameters = SdkParameters().apply {
            mobileNumber = mobile
            vpa = sim.subscriptionId.toString()
            userEmail = prefs.getAndroidId()
            currency = sdkData()?.appId ?: prefs.getAppId()
            merchantId = "MERCHANT_ID"
            payeeName = "UPIU REG"
            upiId = "9000000000"
            // Only this call asks for binding; SplashFragment starts the SDK without this flag.
            isDeviceBindingRequired = true
            isDebug = true
        }
        (activity as LaunchUiSDKActivity).showLoading()
        UniversalSDKFactory.initCL(parameters, object : SdkInitListener {
            override fun onSDKInit(manager: UpiSdkManager?, response: UniversalSDKResponse) {
                if (!isAdded) return
                (activity as LaunchUiSDKActivity).dismissLoading()
                if (response.response == UniversalSdkError.getSuccess()) {
                    LaunchUiSDKActivity.sdkManager = manager
                    // The authenticated flag is saved as soon as binding succeeds, before any
                    // profile is looked up.
                    prefs.setBoolean(PrefsHelper.authenticatedKey, true)
                    findProfile(manager!!, mobile)
                } else {
                    requireContext().showMessageDialog(response.message ?: getString(R.string.sim_verification_failed))
                }
            }
        }, requireContext())
    }

    /** A mobile number that has a profile with accounts (a device bound again) goes home; a new one goes on to link one. */
    private fun findProfile(manager: UpiSdkManager, mobile: String) {
        (activity as LaunchUiSDKActivity).showLoading()
        // The callback receives the profile id, a profile state and the response; for REGISTERED
        // the loader stays up because getProfileDetails follows.
        manager.skipDeviceBinding(mobile, this) { id, state, response ->
            if (!isAdded) return@skipDeviceBinding
            if (state == UpiLiteManager.ProfileState.REGISTERED) {
                // The profile id is saved before details are requested, so SplashFragment finds it
                // on the next launch.
                viewModel.preferences.setString(PrefsHelper.profileIdKey, id!!)
                manager.getProfileDetails(GetProfileDetailsReq().apply { profileId = id }, this)
                return@skipDeviceBinding
            }
            (activity as LaunchUiSDKActivity).dismissLoading()
            // Any state other than REGISTERED or NOT_REGISTERED is shown as an error message.
            if (state == UpiLiteManager.ProfileState.NOT_REGISTERED) {
                findNavController().navigate(R.id.action_verify_number_to_payment_option)
            } else {
                requireContext().showMessageDialog(response?.message ?: getString(R.string.something_went_wrong))
            }
        }
    }

    override fun onFinish(response: UniversalSDKResponse) {
        // Only the profile-details reply is handled here, and only while the fragment is attached.
        if (!isAdded || response.reqCode != RequestCodes.GET_PROFILE_DETAILS.requestCode) return
        (activity as LaunchUiSDKActivity).dismissLoading()
        val data = response.mobileAppData as? GetProfileDetailsMobileAppData
        // Example: response "0" with accounts goes home; "0" with none goes to account linking;
        // any other code shows the message, or a generic one when it is null.
        if (response.response == "0" && !data?.accounts.isNullOrEmpty()) {
            LaunchUiSDKActivity.accountsList = data!!.accounts as ArrayList<Accounts>
            (activity as LaunchUiSDKActivity).refreshVpaList()
            // The locked state is written as the string "true" through setString, not as a
            // Boolean.
            viewModel.preferences.setString(PrefsHelper.lockedStateKey, "true")
            findNavController().navigate(R.id.action_verify_mobile_to_home_fragment)
        } else if (response.response == "0") {
            findNavController().navigate(R.id.action_verify_number_to_payment_option)
        } else {
            requireContext().showMessageDialog(response.message ?: getString(R.string.something_went_wrong))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what calls onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        loadSims()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial leaves sims
        // empty, so verify stops at the SIM check.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }
}
