/*
 * Edit-text extensions that show a masked account value and read back the trimmed text and length
 * through helper objects.
 */
package com.cysazo.upi.psp.ui.fragment

import androidx.appcompat.widget.AppCompatEditText
import com.cysazo.upi.psp.utils.maskAccount

fun AppCompatEditText.setMaskedAccountText(
    text: String?,
    start: Int = 4
) {
    // A null text becomes an empty string before masking.
    val masked = maskAccount(text.orEmpty(), start)
    setText(masked)
}

fun AppCompatEditText.getTrimmedText(): String = EditTextTextHelper.getTrimmedText(this)

fun AppCompatEditText.getTrimmedLength() = EditTextLengthHelper.getTrimmedLength(this)
