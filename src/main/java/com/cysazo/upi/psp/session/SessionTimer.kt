/*
 * Runs one countdown session at a time: startTimer cancels any timer still held in the timer
 * field, then builds and starts a fresh one whose finish calls the listener's onSessionTimeout.
 */
package com.cysazo.upi.psp.session

import android.content.Context
import android.os.CountDownTimer

class SessionTimer(val context: Context) {
    var timer: CountDownTimer? = null

    fun startTimer(duration: Long, listener: SessionTimeoutListener){

        if(timer != null){
            timer?.cancel()
        }

        // The duration goes straight to CountDownTimer, so it is in milliseconds.
        timer = SessionCountDownTimer(duration,this, listener)
        timer?.start()
    }

    // Ticks once a second; when it runs out, stops the current timer and tells the listener
    private class SessionCountDownTimer(duration: Long, private val sessionTimer: SessionTimer, private val listener: SessionTimeoutListener): CountDownTimer(duration, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            sessionTimer.timer?.cancel()
            listener.onSessionTimeout()
        }
    }

    companion object
}
