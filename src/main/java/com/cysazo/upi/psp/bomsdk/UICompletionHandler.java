/*
 * Callback contract with four notifications: exit, SDK init, an error carrying a message, and
 * session expiry.
 */
package com.cysazo.upi.psp.bomsdk;

public interface UICompletionHandler {
    void onExit();

    void onSDKInit();

    void onError(String message);

    void onSessionExpired();
}
