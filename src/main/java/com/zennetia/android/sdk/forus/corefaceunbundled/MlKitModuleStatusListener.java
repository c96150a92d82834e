/*
 * Callback pair for the outcome of preparing the face module; each side receives a code and a
 * message.
 */
package com.zennetia.android.sdk.forus.corefaceunbundled;

/** Reports how preparing the ML Kit face module went. */
public interface MlKitModuleStatusListener {
    void onSuccess(String code, String message);

    void onFailure(String code, String message);
}
