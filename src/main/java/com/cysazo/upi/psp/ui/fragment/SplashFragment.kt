/*
 * Decides the first screen at launch. An unbound device goes straight to welcome. A bound one
 * starts the SDK, publishes the manager on LaunchUiSDKActivity.sdkManager and, after
 * requestLocation, fetches the saved profile. onFinish then routes on the reply: home when
 * accounts exist, account linking when none do, the device binding dialog on timeout codes, and an
 * error dialog otherwise.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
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
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.bomsdk.UISDKParameters
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.utils.constants.UniversalSdkError
import com.valdenix.psp.databinding.AppVersionBinding

/**
 * Start destination: starts the SDK for a bound device and routes to home (or to linking a bank
 * account when none is linked yet); an unbound device goes to welcome.
 */
class SplashFragment : SplashFragmentBase(LayoutIds.fragment_splash), FinishCallback {

    private var binding: AppVersionBinding? = null
    private val viewModel: MessageViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppVersionBinding.bind(view)
        // The version is fixed text formatted into app_version, not read from the package.
        binding!!.txtVersion.text = getString(StringIds.app_version, "1.0.95")
        // Checked before any loading, so an unbound device never starts the SDK from here.
        if (!UniversalSDKFactory.deviceBindingStatus()) {
            navigate(ResourceIds.action_splash_to_welcome)
            return
        }
        (activity as LaunchUiSDKActivity).showLoading()
        UniversalSDKFactory.initializeUpiSDK(sdkParameters(), object : SdkInitListener {
            override fun onSDKInit(manager: UpiSdkManager?, response: UniversalSDKResponse) {
                // The SDK may answer after the fragment is gone; returning early keeps navigate
                // and requireContext from running while detached.
                if (!isAdded) return
                if (response.response == UniversalSdkError.getSuccess()) {
                    // Stored on the activity's companion, so other screens and TokenFetcher use
                    // this same manager.
                    LaunchUiSDKActivity.sdkManager = manager
                    fetchProfileDetails()
                } else {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    if (PaymentConfig.timeoutCodes.contains(response.response)) {
                        (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                    } else {
                        requireContext().showMessageDialog(response.message ?: getString(StringIds.something_went_wrong))
                    }
                }
            }
        }, requireContext())
    }

    /** The SDK settings UniversalSDKUI starts the SDK with, from the launch's UISDKParameters. */
    private fun sdkParameters(): SdkParameters {
        // Launch data is looked up first in the fragment arguments, then in the activity intent;
        // each field below falls back to saved preferences when the launch data is absent.
        val sdkData = (arguments?.getSerializable("extra_sdk_data")
            ?: activity?.intent?.getSerializableExtra("extra_sdk_data")) as UISDKParameters?
        val prefs = viewModel.preferences
        return SdkParameters().apply {
            mobileNumber = sdkData?.mobile ?: prefs.getString(PrefsHelper.mobileNoKey)
            // The fields are filled as named on SdkParameters: vpa carries the SIM id and currency
            // the app id, the same pairing that bindDevice in VerifyMobileNumberFragment uses.
            vpa = sdkData?.simID ?: prefs.getString(PrefsHelper.simIdKey)
            userEmail = prefs.getAndroidId()
            currency = sdkData?.appId ?: prefs.getAppId()
            // These four values match those set in VerifyMobileNumberFragment.bindDevice, so the
            // SDK is started with the same settings it was bound with.
            merchantId = "MERCHANT_ID"
            payeeName = "UPIU REG"
            upiId = "9000000000"
            isDebug = true
        }
    }

    /** A device bound before any account was linked has no profile yet: it goes on to link one. */
    private fun fetchProfileDetails() {
        val profileId = viewModel.preferences.getString(PrefsHelper.profileIdKey)
        if (profileId.isEmpty()) {
            (activity as LaunchUiSDKActivity).dismissLoading()
            navigate(ResourceIds.action_splashFragment_to_paymentoptionFragment)
            return
        }
        // setProfileId runs before location is requested, so the manager already holds the id when
        // getProfileDetails is sent.
        LaunchUiSDKActivity.sdkManager?.setProfileId(profileId)
        (activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager?.getProfileDetails(
                    GetProfileDetailsReq().apply { this.profileId = profileId }, this@SplashFragment
                )
            }
        })
    }

    override fun onFinish(response: UniversalSDKResponse) {
        // Replies for any other request code are ignored, and so is any reply that arrives after
        // the fragment is detached.
        if (!isAdded || response.reqCode != RequestCodes.GET_PROFILE_DETAILS.requestCode) return
        (activity as LaunchUiSDKActivity).dismissLoading()
        val data = response.mobileAppData as? GetProfileDetailsMobileAppData
        // Example: response "0" with two accounts goes home; "0" with an empty or missing list
        // goes to account linking; a timeout code shows the binding dialog.
        if (response.response == "0" && !data?.accounts.isNullOrEmpty()) {
            LaunchUiSDKActivity.accountsList = data!!.accounts as ArrayList<Accounts>
            (activity as LaunchUiSDKActivity).refreshVpaList()
            // Home reads the launch's extras (notification, scan request) from its arguments.
            navigate(ResourceIds.action_splashFragment_to_homeFragment, arguments)
        } else if (response.response == "0") {
            navigate(ResourceIds.action_splashFragment_to_paymentoptionFragment)
        } else if (PaymentConfig.timeoutCodes.contains(response.response)) {
            (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
        } else {
            requireContext().showMessageDialog(response.message)
        }
    }

    /**
     * Navigates only when the current destination owns this action, so a repeated callback, or one
     * arriving after the screen has changed, does nothing instead of throwing.
     */
    private fun navigate(actionId: Int, bundle: Bundle? = null) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(actionId, bundle)
        }
    }
}
