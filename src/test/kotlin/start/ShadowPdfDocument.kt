package start

import android.graphics.pdf.PdfDocument
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCanvas
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.OutputStream

/**
 * Stand-in for the device's PDF writer (PdfDocument's native half, which Robolectric lacks): a finished page keeps
 * the text drawn on its canvas, and the document is written by PDFBox with that text where it was drawn.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @RealObject
    private lateinit var document: PdfDocument
    private val pages = PDDocument()

    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        val canvas = Shadow.extract<ShadowCanvas>(page.canvas)
        val pdfPage = PDPage(PDRectangle(page.info.pageWidth.toFloat(), page.info.pageHeight.toFloat())).also(pages::addPage)
        PDPageContentStream(pages, pdfPage).use { content ->
            (0 until canvas.textHistoryCount).map(canvas::getDrawnTextEvent).forEach {
                content.beginText()
                content.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), it.paint.textSize)
                content.newLineAtOffset(it.x, page.info.pageHeight - it.y)
                content.showText(it.text)
                content.endText()
            }
        }
        reflector(PdfDocumentReflector::class.java, document).finishPage(page)
    }

    @Implementation
    protected fun nativeFinishPage(document: Long) {}

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) = pages.save(out)

    @Implementation
    protected fun nativeClose(document: Long) = pages.close()

    companion object {
        @Implementation
        @JvmStatic
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long = 1
    }

    @ForType(PdfDocument::class)
    interface PdfDocumentReflector {
        @Direct
        fun finishPage(page: PdfDocument.Page)
    }
}
