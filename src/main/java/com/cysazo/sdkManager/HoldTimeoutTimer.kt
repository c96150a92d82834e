package com.cysazo.sdkManager

import android.os.CountDownTimer
import com.cysazo.helpers.infoLog
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse

/**
 * Timer fuer das HOLD-Timeout bei PayToMerchant; meldet nach Ablauf einen Fehler an den apiCallBack
 */
class HoldTimeoutTimer(millis: Long, private val manager: UpiLiteManager) :
    CountDownTimer(
        millis,
        1000
    ) {
    /**
     * Callback der bei jedem Intervall aufgerufen wird
     * @param millisUntilFinished Millisekunden bis zum Ende
     */
    override fun onTick(millisUntilFinished: Long) {}

    /**
     * Callback der nach Ende aufgerufen wird
     */
    override fun onFinish() {
        // This runs once after millis have elapsed. The 1000 ms ticks do nothing.
        infoLog("PayToMerchant HOLD Timeout")
        // The pending merchant request is cleared before the failure reaches apiCallBack.
        manager.merchantVpaRequest = null
        manager.apiCallBack.onFailure(
            UniversalSDKResponse().apply {
                this.response =
                    UniversalSDKException.payToMerchantHoldTransactionTimeOut.error
                // Here response already holds the timeout error assigned just above, so message
                // gets the same value. Swapping the two lines would change that.
                this.message = response
                this.reqCode = RequestCodes.PAY_TO_MERCHANT.requestCode
            }, null
        )
    }
}
