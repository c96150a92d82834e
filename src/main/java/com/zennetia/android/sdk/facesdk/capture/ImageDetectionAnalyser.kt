/*
 * Converts each analysed camera frame into a Bitmap and forwards it to one listener.
 */
package com.zennetia.android.sdk.facesdk.capture

import android.graphics.Bitmap

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/**
 * Turns each camera frame (RGBA_8888 analysis output) into a Bitmap for the listener.
 */
class ImageDetectionAnalyser : ImageAnalysis.Analyzer {
    /**
     * Must be assigned before frames arrive. Otherwise the read in analyze throws
     * UninitializedPropertyAccessException, after the frame was already closed.
     */
    lateinit var listener: ImageDetectionListener

    override fun analyze(image: ImageProxy) {
        // The proxy is closed before the listener runs, so the camera can deliver the next frame.
        val bitmap = image.use { it.toBitmap() }
        listener.onImageAnalysed(bitmap)
    }

    interface ImageDetectionListener {
        fun onImageAnalysed(bitmap: Bitmap)
    }
}
