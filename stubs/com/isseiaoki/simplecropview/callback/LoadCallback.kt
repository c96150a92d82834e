// Stands in for com.isseiaoki.simplecropview.callback.LoadCallback (SimpleCropView): told when CropImageView has loaded an image or failed to.
package com.isseiaoki.simplecropview.callback

interface LoadCallback {
    fun onSuccess()
    fun onError(e: Throwable)
}
