/*
 * A constant table of four prompt strings at indexes 0 to 3; the class is final and holds no other
 * state.
 */
package com.zennetia.android.sdk.forus.internal.support;

/** Blink prompts, chosen by ForusFaceEngine's eyeBlinkMessage 1 to 4. */
public final class Instructions {

    public static final String[] messages = {
            "Blink your eyes",
            "Please blink",
            "Close and open your eyes",
            "Blink once slowly"
    };
}
