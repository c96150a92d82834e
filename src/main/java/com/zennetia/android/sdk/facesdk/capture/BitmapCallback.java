/*
 * Hands a finished bitmap to the caller, with an optional completion hook.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.graphics.Bitmap;

public interface BitmapCallback {
  void onBitmapReady(Bitmap bitmap);

  default void onComplete() {};
}
