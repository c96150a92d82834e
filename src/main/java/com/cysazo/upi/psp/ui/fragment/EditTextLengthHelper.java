/*
 * Counts the characters left after trimming whitespace from both ends of a field's text; for
 * example, "  12 34 " gives 5.
 */
package com.cysazo.upi.psp.ui.fragment;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

public abstract class EditTextLengthHelper {
    public static int getTrimmedLength(AppCompatEditText appCompatEditText) {
        return StringsKt.trim(String.valueOf(appCompatEditText.getText())).toString().length();
    }
}
