// Stands in for com.isseiaoki.simplecropview.callback.CropCallback (SimpleCropView): receives the cropped bitmap, or the failure.
package com.isseiaoki.simplecropview.callback

import android.graphics.Bitmap

interface CropCallback {
    fun onSuccess(bitmap: Bitmap?)
    fun onError(e: Throwable)
}
