/*
 * Single-method interface, so callers may implement it with a lambda.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.graphics.Bitmap;

/** Receives each analysed camera frame of ProteusCameraView. */
public interface ProteusCameraFrameCallback {
    void onFrameAvailable(Bitmap bitmap);
}
