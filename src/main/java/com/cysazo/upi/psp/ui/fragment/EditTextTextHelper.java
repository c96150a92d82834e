/*
 * Returns a field's text with whitespace trimmed from both ends; for example, "  ab c " becomes
 * "ab c".
 */
package com.cysazo.upi.psp.ui.fragment;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

public abstract class EditTextTextHelper {
    public static String getTrimmedText(AppCompatEditText appCompatEditText) {
        return StringsKt.trim(String.valueOf(appCompatEditText.getText())).toString();
    }
}
