/*
 * Sends a global QR validation request through the SDK and handles the reply in onFinish. init
 * must run first. The fragment passed in must be a PayToGlobalFragment, because a successful
 * validation result is cast and handed to it. A pay-to-merchant reply shows a toast, then
 * navigates back two seconds later. A successful reply with any other request code runs no branch
 * and leaves the loading indicator showing.
 */
package com.cysazo.upi.psp.ui.viewmodels

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.cysazo.api.model.payment.response.ValidateGlobalQrMobileAppData
import com.cysazo.api.model.transaction.request.ValidateQrGlobalReq
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.ui.fragment.PayToGlobalFragment
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.showMessageDialogDefault
import com.cysazo.upi.psp.utils.showToast

public class GlobalQrViewModel : ViewModel(), FinishCallback {

    private lateinit var context: Context
    private lateinit var fragment: Fragment
    private lateinit var activity: FragmentActivity

    var accounts: ArrayList<Accounts> = ArrayList()


    fun getLabels(): ArrayList<String> {
        return LaunchUiSDKActivity.Accessors.vpaList
    }

    fun goBack() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }

    fun init(context: Context, fragment: Fragment, activity: FragmentActivity) {
        this.context = context
        this.fragment = fragment
        this.activity = activity
    }

    /**
     * showLoading runs before the call, so every path in onFinish that ends the request is
     * expected to dismiss it. Throws if sdkManager is null.
     */
    fun validateQr(request: ValidateQrGlobalReq): Unit {
        (activity as LaunchUiSDKActivity).showLoading()
        val sdkManager = LaunchUiSDKActivity.Accessors.sdkManager
        sdkManager!!.validateQrGlobal(request, this)
    }

    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("UniversalSDK", "${response.response}")
        if (response.reqCode != null && response.response != null) {
            // The success string counts only when it reads "true", ignoring case. Anything else is
            // treated as a failure and its message is shown.
            if (!response.success.toBoolean()) {
                (activity as LaunchUiSDKActivity).dismissLoading()
                showMessageDialogDefault(context, response.message)
            } else if (response.reqCode.equals(
                    RequestCodes.VALIDATE_QR_GLOBAL.requestCode,
                    ignoreCase = true
                )
            ) {
                (activity as LaunchUiSDKActivity).dismissLoading()

                // This is a hard cast, so a null or differently typed mobileAppData throws here.
                val mobileAppData = response.mobileAppData as ValidateGlobalQrMobileAppData

                Log.e("UniversalSDK", "mobileAppData:: ${mobileAppData.result}")
                (fragment as PayToGlobalFragment).handleMobileAppData(mobileAppData.result)
            } else if (response.reqCode.equals(
                    RequestCodes.PAY_TO_MERCHANT.requestCode,
                    ignoreCase = true
                )
            ) {
                (activity as LaunchUiSDKActivity).dismissLoading()
                showToast(context, response.message!!)
                // A 2000 ms timer with an empty tick, so the toast is visible before navigateUp
                // runs.
                object: CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }
                    override fun onFinish() {
                        goBack()
                    }
                }.start()
            }
        } else {
            (activity as LaunchUiSDKActivity).dismissLoading()
        }
    }
}
