package com.zennetia.android.sdk.facesdk.capture;

/**
 * Reports model preparation: progress, a failure with a code and message, or completion.
 */
public interface InitCallback {
    void onProgress(int progress);
    void onFailure(int errorCode, String errorMessage);
    void onComplete();
}
