package com.cysazo.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reports background and foreground to the listener, holding the background report back 200 ms so
 * an ON_STOP quickly followed by ON_START can count as staying in the foreground.
 */
class BackgroundTimerObserver(backGround: BackgroundListener) : LifecycleEventObserver {
    interface BackgroundListener {
        fun onBackgrounded()
        fun onForegrounded()
    }

    private var listener: BackgroundListener? = null
    private var handler: Handler? = null  // Handler to delay the detection of background state
    private var stopped = false
    private var stopCount = 0
    private var pendingCallback: Runnable? = null

    init {
        listener = backGround
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // This is where you handle events that return to foreground or start the app.
                // We debounce here to prevent the false positive detection as if the app is moved to background when opening a new intent like from child activity or any intent that will move
                // the app to background for a fraction of second.
                if (listener != null) {
                    // Reset the timer if the app is visible again
                    if (stopped && stopCount < 2) {
                        stopped = false

                        // Reset the Handler
                        if (handler != null) {
                            handler!!.removeCallbacks(pendingCallback!!)
                        }

                        // Notify the listener that the app has moved to the foreground
                        listener!!.onForegrounded()
                    }
                    // stopCount is only reset here. Once two stops have built up, the listener
                    // gets onBackgrounded and then onForegrounded, in that order.
                    if (stopped && stopCount >= 2) {
                        stopCount = 0
                        stopped = false

                        // Reset the Handler
                        if (handler != null) {
                            handler!!.removeCallbacks(pendingCallback!!)
                        }
                        listener!!.onBackgrounded()
                        // Notify the listener that the app has moved to the foreground
                        listener!!.onForegrounded()
                    }
                }
            }

            Lifecycle.Event.ON_STOP -> {
                // We post a delayed runnable having a debounce of 200ms.
                // This handles both configuration changes and view transitions.
                if (listener != null) {
                    stopped = true
                    // Counts every stop. Only the ON_START branch at two or more puts it back to
                    // 0.
                    stopCount++
                    pendingCallback?.let { handler?.removeCallbacks(it) }
                    handler = Handler(Looper.getMainLooper())
                    pendingCallback = Runnable {
                        // Checked when the delay ends. An ON_START in the meantime that took the
                        // first branch has cleared stopped, so nothing is reported.
                        if (stopped) {
                            if (listener != null) { // Ensure listener is still valid
                                listener!!.onBackgrounded()
                            }
                        } // else: stopped state was reset by onStart, do nothing
                    }
                    handler!!.postDelayed(pendingCallback!!, 200)
                }
            }

            else -> {}
        }
    }
}
