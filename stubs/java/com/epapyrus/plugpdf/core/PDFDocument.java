/*
 * Stand-in for PlugPDF's com.epapyrus.plugpdf.core.PDFDocument (ePapyrus PlugPDF SDK, served by no
 * registry). Only the members the project calls; page size and drawing are handed on to Apache
 * PDFBox, so a page shows what its PDF holds.
 */
package com.epapyrus.plugpdf.core;

import android.graphics.Bitmap;
import android.graphics.PointF;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public class PDFDocument {

    private final PDDocument mDocument;
    private final PDFRenderer mRenderer;
    private boolean mReleased;

    /** Opens the PDF file at {@code path}; {@code password} may be empty. */
    public PDFDocument(String path, String password) throws IOException {
        mDocument = PDDocument.load(new File(path), password == null ? "" : password);
        mRenderer = new PDFRenderer(mDocument);
    }

    /** Size of the visible (crop) box of the page in PDF points, rotation applied. */
    public PointF getPageSize(int page) {
        final PDPage pdPage = mDocument.getPage(page);
        final PDRectangle box = pdPage.getCropBox();
        final int rotation = ((pdPage.getRotation() % 360) + 360) % 360;
        if (rotation == 90 || rotation == 270) {
            return new PointF(box.getHeight(), box.getWidth());
        }
        return new PointF(box.getWidth(), box.getHeight());
    }

    /**
     * Draws the window (x, y, w, h) of the page, scaled to pageW x pageH pixels, into the top left
     * corner of {@code bitmap}. Annotations are drawn opaque; an alpha of 0 or less leaves them out.
     */
    public void drawPage(int page, Bitmap bitmap, int pageW, int pageH, int x, int y, int w, int h,
                         double alpha) {
        final int width = Math.min(w, bitmap.getWidth());
        final int height = Math.min(h, bitmap.getHeight());
        if (width <= 0 || height <= 0 || pageW <= 0 || pageH <= 0) {
            return;
        }
        final PointF size = getPageSize(page);
        final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        final Graphics2D graphics = image.createGraphics();
        try {
            // PDFBox clears the page area with the background colour before drawing
            graphics.setBackground(Color.WHITE);
            graphics.clearRect(0, 0, width, height);
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            graphics.translate(-x, -y);
            mRenderer.setAnnotationsFilter(annotation -> alpha > 0);
            mRenderer.renderPageToGraphics(page, graphics, pageW / size.x, pageH / size.y);
        } catch (IOException e) {
            throw new IllegalStateException("Could not draw page " + page, e);
        } finally {
            graphics.dispose();
        }
        final int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public boolean wasReleased() {
        return mReleased;
    }

    public void release() {
        if (mReleased) {
            return;
        }
        mReleased = true;
        try {
            mDocument.close();
        } catch (IOException ignored) {
            // the document is dropped either way
        }
    }
}
