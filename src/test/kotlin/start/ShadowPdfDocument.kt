/*
 * A Robolectric shadow for PdfDocument that builds the PDF with PDFBox. nativeStartPage makes an
 * ARGB bitmap of the page's size and a raster canvas over it, keyed by the canvas handle in the
 * companion map. finishPage turns that bitmap, or the recorded text, into a PDFBox page, then lets
 * PdfDocument's own finishPage run. nativeWriteTo saves, and nativeClose closes, the one
 * PDDocument each shadowed document holds. Native calls with nothing to do are left empty.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCanvas
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static
import java.awt.image.BufferedImage
import java.io.OutputStream

/**
 * Stand-in for the device's PDF writer (PdfDocument's native half, which Robolectric lacks): each page draws on a
 * canvas of its own over a bitmap of the page's size, and PDFBox writes the document. Under legacy graphics a finished
 * page keeps the text drawn on it, written where it was drawn; native graphics keep no text, so the page is written
 * as the bitmap's picture.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @RealObject
    private lateinit var document: PdfDocument
    /**
     * One PDFBox document per shadowed PdfDocument. Pages are added in the order they are
     * finished, and nativeClose releases it.
     */
    private val pages = PDDocument()

    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        val canvas = Shadow.extract<ShadowCanvas>(page.canvas)
        // Removing the bitmap frees each page's entry once. A canvas not made by nativeStartPage
        // has no entry, and !! throws.
        val bitmap = bitmaps.remove(page.canvas.nativeCanvasWrapper)!!
        // The PDF page takes the page info's size in points, one point per bitmap pixel.
        val pdfPage = PDPage(PDRectangle(page.info.pageWidth.toFloat(), page.info.pageHeight.toFloat())).also(pages::addPage)
        PDPageContentStream(pages, pdfPage).use { content ->
            if (canvas !is ShadowLegacyCanvas) {
                // getPixels fills row by row with stride = width: a 595 x 842 page gives 500,990
                // ARGB ints, copied unchanged into a BufferedImage of the same layout.
                val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
                val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB).apply { setRGB(0, 0, width, height, pixels, 0, width) }
                // return@use leaves the block after the image, so no text is written. The image is
                // placed at the page origin at its own pixel size, which fills the page.
                return@use content.drawImage(LosslessFactory.createFromImage(pages, image), 0f, 0f)
            }
            (0 until canvas.textHistoryCount).map(canvas::getDrawnTextEvent).forEach {
                content.beginText()
                content.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), it.paint.textSize)
                content.newLineAtOffset(it.x, page.info.pageHeight - it.y)
                // PDFBox throws on characters the standard Helvetica encoding cannot encode.
                content.showText(it.text)
                content.endText()
            }
        }
        // @Direct calls PdfDocument's own finishPage and skips this shadow, so the document's own
        // page checks and bookkeeping still run, including the call to the empty nativeFinishPage.
        reflector(PdfDocumentReflector::class.java, document).finishPage(page)
    }

    @Implementation
    protected fun nativeFinishPage(document: Long) {}

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) = pages.save(out)

    @Implementation
    protected fun nativeClose(document: Long) = pages.close()

    companion object {
        /** The bitmap under each page's canvas, by the canvas's handle. */
        private val bitmaps = mutableMapOf<Long, Bitmap>()

        // The content rectangle is ignored: the bitmap and canvas always cover the whole page,
        // width x height.
        @Implementation
        @JvmStatic
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // nInitRaster is Canvas's static native raster constructor, reached through the
            // reflector. The handle it returns is the key that finishPage later finds through
            // page.canvas.nativeCanvasWrapper.
            return reflector(CanvasReflector::class.java).nInitRaster(bitmap.nativeInstance).also { bitmaps[it] = bitmap }
        }
    }

    @ForType(PdfDocument::class)
    interface PdfDocumentReflector {
        @Direct
        fun finishPage(page: PdfDocument.Page)
    }

    @ForType(Canvas::class)
    interface CanvasReflector {
        @Static
        fun nInitRaster(bitmapHandle: Long): Long
    }
}
