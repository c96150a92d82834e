/*
 * Helps export screen content as images. captureView renders a View into a bitmap, getAppDirectory
 * picks and creates a folder named after the app under Downloads, and saveBitmap2 writes the
 * bitmap there as PNG.
 */
package com.cysazo.upi.psp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import com.cysazo.upi.psp.StringIds
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object ImageUtils {
    fun getAppDirectory(context: Context, dir: String): File {
        // Uses the shared Downloads folder when external storage is mounted, otherwise the app's
        // own external Downloads folder.
        val rootPath: String? = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
        } else {
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.toString()
        }
        val appFolder = rootPath + "/" + context.getString(StringIds.app_name)
        // The blank check trims dir, but the untrimmed value is appended.
        val extraPath = if (dir.trim().isNotEmpty()) "/" + dir else ""
        val finalDir = appFolder + extraPath
        val dirFile = File(finalDir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        return dirFile
    }

    fun captureView(view: View, isLaidOut: Boolean = false): Bitmap {
        // The bitmap takes the view's current width and height, so the view must already be
        // measured; a zero size makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Ensure layout is completed
        if (!isLaidOut) {
            view.layout(0, 0, view.width, view.height)
        }
        // Draw the view onto the canvas
        view.draw(canvas)
        return bitmap
    }

    fun saveBitmap2(bitmap: Bitmap, file: File): String {
        var value = ""
        try {
            val stream: OutputStream = FileOutputStream(file)
            // PNG is lossless, so the quality value has no effect. Returns the absolute path, or
            // "" if writing failed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
            value = file.absolutePath
        } catch (exception: Exception) {
            PspLogger.logMessage("ImageUtils::  saveBitmap(): exception:" +exception)
        }
        return value
    }

}
