package com.cysazo.sdkManager

import android.os.CountDownTimer
import com.cysazo.helpers.debugLog
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse

/**
 * Timer fuer das SDK-Timeout beim Binden des Geraets; meldet nach Ablauf einen Fehler an den apiCallBack
 */
class SdkTimeoutTimer(millis: Long, private val manager: UpiLiteManager) :
    CountDownTimer(
        millis,
        10000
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
        debugLog("Sdk Timeout")

        // This is reported as a BIND_DEVICE failure with response "-1". The 10000 ms tick interval
        // has no effect because onTick is empty.
        manager.apiCallBack.onFailure(
            UniversalSDKResponse().apply {
                // success is the text "false", not a boolean.
                this.success = "false"
                this.reqCode = RequestCodes.BIND_DEVICE.requestCode
                this.response = "-1"
                this.message = "Sdk Timeout"
            }, null
        )
    }
}
