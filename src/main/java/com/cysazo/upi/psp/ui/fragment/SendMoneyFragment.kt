package com.cysazo.upi.psp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.cysazo.api.model.payment.request.PayToSelfAccountReq
import com.cysazo.api.model.payment.request.ValidateVirtualAddressReq
import com.cysazo.upi.psp.LaunchUiSDKActivity

/**
 * Each nested callback wraps one SDK request so it can run later through execute(), with results
 * delivered to the fragment passed as that.
 */
class SendMoneyFragment {
    class ValidateVirtualAddressCallback
        (
            val req: ValidateVirtualAddressReq,
            private val that: SendMoneyFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            // If upiSdkManager is null the request is skipped without error, and that receives no
            // result.
            LaunchUiSDKActivity.upiSdkManager?.validateAddress(req, that)
        }
    }

    class ValidateVirtualAddressRetryCallback
        (
            val req: ValidateVirtualAddressReq,
            private val that: SendMoneyFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            LaunchUiSDKActivity.upiSdkManager?.validateAddress(req, that)
        }
    }

    class ValidateVirtualAddressThirdCallback
        (
            val req: ValidateVirtualAddressReq,
            private val that: SendMoneyFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            LaunchUiSDKActivity.upiSdkManager?.validateAddress(req, that)
        }
    }

    class ValidateVirtualAddressSecondCallback
        (
            val req: ValidateVirtualAddressReq,
            private val that: SendMoneyFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            LaunchUiSDKActivity.upiSdkManager?.validateAddress(req, that)
        }
    }


    class PayToSelfAccountCallback
        (
            val req: PayToSelfAccountReq,
            private val that: SendMoneyFragment,
        ) : LaunchUiSDKActivity.LocationListener2 {
        override fun onReady() {
            // Unlike the address checks, this throws NullPointerException when upiSdkManager is
            // null.
            LaunchUiSDKActivity.upiSdkManager!!.payToSelfAccount(req, that)
        }
    }

    class SendMoneyViewModelStoreProvider(
        val fragment: Fragment
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Returning the activity's store scopes ViewModels to the activity, so they are shared
            // across its fragments and outlive this one. requireActivity throws
            // IllegalStateException if the fragment is detached.
            return fragment.requireActivity().viewModelStore
        }
    }

    class SendMoneyCreationExtrasProvider(
        val override: (() -> CreationExtras)?,
        val fragment: Fragment
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // A supplied override wins; the activity's extras are read only when override is null.
            return override?.invoke() ?: (fragment.requireActivity()
                .defaultViewModelCreationExtras)
        }
    }

    class SendMoneyViewModelFactoryProvider
        (
            val fragment: Fragment
        ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
