package com.cysazo.upi.psp.ui.fragment

import androidx.appcompat.widget.AppCompatEditText
import com.cysazo.upi.psp.utils.maskAccount

fun AppCompatEditText.setMaskedAccountText(
    text: String?,
    start: Int
) {
    // A null text becomes the string "null" before masking.
    val masked = maskAccount(text.toString(), start)
    setText(masked)
}
