// Stands in for com.isseiaoki.simplecropview.CropImageView (SimpleCropView, not on Maven Central): shows an image loaded from a Uri and crops it to its frame.
package com.isseiaoki.simplecropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import java.util.concurrent.Executors

class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val framePaint = Paint().apply { style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = 4f }
    private var source: Bitmap? = null
    private var cropEnabled = true

    /** The crop frame in the loaded image's pixels: the whole image once it loads. */
    private var frame = Rect()

    inner class LoadRequest internal constructor(private val uri: Uri?) {
        /** Decodes the image off the main thread, shows it, and reports on the main thread. */
        fun execute(callback: LoadCallback) {
            worker.execute {
                val bitmap = try {
                    requireNotNull(uri) { "no image chosen" }
                    context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                        ?: throw IllegalArgumentException("not an image: $uri")
                } catch (e: Exception) {
                    mainHandler.post { callback.onError(e) }
                    return@execute
                }
                mainHandler.post {
                    source = bitmap
                    // The frame always covers the whole image: nothing here lets the user move or
                    // resize it, unlike SimpleCropView's touch handles.
                    frame = Rect(0, 0, bitmap.width, bitmap.height)
                    setImageBitmap(bitmap)
                    callback.onSuccess()
                }
            }
        }
    }

    fun load(uri: Uri?): LoadRequest = LoadRequest(uri)

    /** Cuts the frame out of the loaded image off the main thread; the result comes on the main thread. */
    fun cropAsync(callback: CropCallback) {
        val bitmap = source
        val area = Rect(frame)
        if (bitmap == null) {
            callback.onError(IllegalStateException("no image loaded"))
            return
        }
        worker.execute {
            try {
                val cropped = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height())
                mainHandler.post { callback.onSuccess(cropped) }
            } catch (e: Exception) {
                mainHandler.post { callback.onError(e) }
            }
        }
    }

    /** With cropping off the frame is not drawn and the whole image is cropped. */
    fun setCropEnabled(enabled: Boolean) {
        cropEnabled = enabled
        source?.let { frame = Rect(0, 0, it.width, it.height) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (source == null || !cropEnabled) return
        val scaled = RectF(frame)
        imageMatrix.mapRect(scaled)
        scaled.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        canvas.drawRect(scaled, framePaint)
    }

    private companion object {
        val worker = Executors.newSingleThreadExecutor { Thread(it, "crop").apply { isDaemon = true } }
    }
}
