// Stand-in for pdfium-android (its native code is Android-ABI only): an open PDF, held by the platform's PdfRenderer.
package com.shockwave.pdfium;

import android.graphics.pdf.PdfRenderer;

public class PdfDocument {
    final PdfRenderer renderer;
    PdfRenderer.Page page;

    PdfDocument(PdfRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Keeps one page open at a time, as PdfRenderer requires, while pdfium keeps every page it
     * opened.
     */
    PdfRenderer.Page page(int index) {
        if (page == null || page.getIndex() != index) {
            if (page != null) {
                page.close();
            }
            page = renderer.openPage(index);
        }
        return page;
    }
}
