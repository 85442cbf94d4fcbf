// Stand-in for pdfium-android's PdfDocument (see PdfiumCore): an open PDFBox document.
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfDocument {
    final PDDocument pdf;
    final PDFRenderer renderer;
    ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(PDDocument pdf) {
        this.pdf = pdf;
        this.renderer = new PDFRenderer(pdf);
    }

    PDRectangle box(int pageIndex) {
        return pdf.getPage(pageIndex).getCropBox();
    }

    /**
     * Empty; pdfium-android's Meta holds the document's title, author and more.
     */
    public static class Meta {
    }

    public static class Link {
    }
}
