/*
 * Single-method callback reporting a boolean outcome together with an error message string.
 */
package com.cysazo.upi.psp.bomsdk;

public interface FcmTokenHandler {
    void onTokenSet(boolean isTrue, String errorMsg);
}
