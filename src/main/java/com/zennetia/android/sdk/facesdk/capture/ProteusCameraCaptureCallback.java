/*
 * Single-method interface, so callers may implement it with a lambda.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.net.Uri;

/** Receives the file of a photo taken by ProteusCameraView.captureImage. */
public interface ProteusCameraCaptureCallback {
    void handlePhotoCaptured(Uri uri);
}
