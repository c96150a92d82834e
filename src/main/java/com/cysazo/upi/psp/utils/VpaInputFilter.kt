/*
 * Checks a VPA as it is typed. filter splices the incoming text into the current text and accepts
 * it only if it has letters, digits, dots or hyphens after a leading letter or digit, then at most
 * one '@' followed only by letters and digits, all within 50 characters. Going past the limit
 * shows an error cleared by a main-thread handler after one second.
 */
package com.cysazo.upi.psp.utils

import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.Spanned
import androidx.appcompat.widget.AppCompatEditText
import java.lang.ref.WeakReference

class VpaInputFilter(private val editText: AppCompatEditText) : InputFilter {
    private val editTextRef = WeakReference(editText)
    private val clearErrorRunnable = Runnable { editTextRef.get()?.error = null }
    private var handler: Handler? = null

    private fun cancelPending() {
        handler?.removeCallbacks(clearErrorRunnable)
        handler = null
    }

    /**
     * Cancelling first keeps at most one clear pending, so each overflow restarts the one-second
     * timer.
     */
    private fun scheduleClear() {
        cancelPending()
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(clearErrorRunnable, 1000L)
    }

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val newInputString = source.toString()
        val inputTMP = dest.toString().substring(0, dstart)
        val inputTMP2 = dest.toString().substring(dend)
        val newInput = inputTMP + newInputString + inputTMP2
        val p = Regex("^[a-zA-Z0-9]+[a-zA-Z0-9.\\-]*[@]{0,1}[a-zA-Z0-9]*")

        val m = p.matches(newInput)

        return if (m) {
            val length = newInput.length
            if (length <= 50) {
                cancelPending()
                editText.error = null
                null
            }
            else {
                scheduleClear()
                editText.error = "UPI ID exceeds the 50-characters limit."
                // Example: 50 characters with a 3-character selection and a 6-character paste give
                // 53, so maxAllowed is 3 and three characters are kept.
                val maxAllowed = 50 - (dest.length - (dend - dstart))
                if (maxAllowed > 0) {
                    source.subSequence(start, maxAllowed + start)
                } else ""
            }
        } else {
            // For a deletion the source is empty, so returning "" still removes the range; this
            // branch only blocks insertions.
            cancelPending()
            editText.error = null
            ""
        }
    }
}
