/*
 * Wraps a ResponseListener for a lite-account request and adjusts successful responses before they
 * go on. For transaction types other than DELETE, a success hands the account reference and the
 * response to the manager, and the wrapped listener is not called. For DELETE, the device is
 * unbound and the status is marked as deleted before forwarding. Failures and unsuccessful
 * responses go straight to the wrapped listener.
 */
package com.cysazo.sdkManager

import com.cysazo.api.model.common.CommonMobileAppData
import com.cysazo.api.model.payment.request.PayToVirtualAccountReq
import com.cysazo.helpers.SdkSession
import com.cysazo.helpers.getDeviceId
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.models.UPILiteRequest
import com.cysazo.network.response.UniversalSDKResponse

internal class UpiLiteDeleteCallback(
    private val request: UPILiteRequest,
    private val manager: UpiLiteManager,
    private val callback: ResponseListener,
    private val req: PayToVirtualAccountReq
) : ResponseListener {


    override fun onSuccess(response: UniversalSDKResponse?) {
        // The success flag is compared as text ignoring case, so "TRUE" also counts.
        if (response!!.success.equals("true", ignoreCase = true)) {
            if (!request.getLiteTxnType().equals("DELETE")) {
                manager.setAccRefNumber(req.accRefNumber)
                manager.callHandleResponse(response)
                return
            } else { // LITE Account has been deleted
                manager.getLiteSession()!!
                    .unbindDevice(SdkSession.mobile, SdkSession.getDeviceId(), request.getSelectedAccount()!!.accRefNumber)
                // mobileAppData must be a CommonMobileAppData; any other type makes the cast
                // throw.
                val data : CommonMobileAppData = response.mobileAppData as CommonMobileAppData
                data.upiLiteStatus = "LITE_DELETED"
                response.mobileAppData = data
            }
        }
        callback.onSuccess(response)
    }

    override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
        callback.onFailure(response)
    }
}
