// Stand-in for pdfium-android (its native code is Android-ABI only): opens, measures and renders PDF pages with the
// platform's android.graphics.pdf.PdfRenderer.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class PdfiumCore {
    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        try {
            return new PdfDocument(new PdfRenderer(fd.dup()));
        } catch (IOException e) {
            throw e;
        } catch (RuntimeException | LinkageError e) {
            throw new IOException("Unable to open the PDF", e);
        }
    }

    /**
     * Returns the page index where pdfium-android returns a native page pointer, and keeps only
     * one page open at a time, so opening another page closes the one opened before.
     */
    public long openPage(PdfDocument doc, int pageIndex) {
        doc.page(pageIndex);
        return pageIndex;
    }

    public int getPageWidthPoint(PdfDocument doc, int pageIndex) {
        return doc.page(pageIndex).getWidth();
    }

    public int getPageHeightPoint(PdfDocument doc, int pageIndex) {
        return doc.page(pageIndex).getHeight();
    }

    /** Renders the page scaled to drawSizeX x drawSizeY at (startX, startY) on a white bitmap. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY) {
        PdfRenderer.Page page = doc.page(pageIndex);
        Matrix matrix = new Matrix();
        matrix.setScale((float) drawSizeX / page.getWidth(), (float) drawSizeY / page.getHeight());
        matrix.postTranslate(startX, startY);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
    }

    public void closeDocument(PdfDocument doc) {
        if (doc.page != null) {
            doc.page.close();
            doc.page = null;
        }
        doc.renderer.close();
    }
}
