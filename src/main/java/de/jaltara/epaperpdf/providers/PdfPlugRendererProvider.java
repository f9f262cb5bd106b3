/*
 * Renders PDF pages into RGB_565 bitmaps through a PdfDocumentProvider of PlugPDF documents. When
 * the fit mode is None, render cuts one tile of a scaled spread out of the matching page. In every
 * other mode it renders each page fitted to the requested size and joins them left to right.
 * renderBitmap derives the scale from the fit mode, sizes the bitmap and lets the document draw
 * the matching patch inside the provider's synchronized action. Page sizes, once found, are cached
 * per page id for the life of this instance.
 */
package de.jaltara.epaperpdf.providers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.epapyrus.plugpdf.core.PDFDocument;

import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.PageIdsWithType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class PdfPlugRendererProvider implements PdfRendererProvider {

    @NonNull
    private final PdfDocumentProvider<PDFDocument> mPdfDocumentProvider;
    @NonNull
    private final Map<String, Pair<Float, Float>> mPdfPageBaseDimensions = new HashMap<>();

    @Inject
    public PdfPlugRendererProvider(@NonNull PdfDocumentProvider<PDFDocument> pdfDocumentProvider) {
        mPdfDocumentProvider = pdfDocumentProvider;
    }

    @Override
    @Nullable
    public Bitmap render(@NonNull String issueId, @NonNull final List<PageIdsWithType> pageIds, @NonNull Edition edition, RenderParameter renderParameter) {
        Bitmap bitmap = null;
        if (renderParameter.getFitMode() == FitMode.None) {
            // Column counting uses only the first page's width, so every page in the spread is
            // treated as that wide.
            final String firstPdfId = pageIds.get(0).getId();
            float firstPdfWidth = 0;
            if (mPdfPageBaseDimensions.containsKey(firstPdfId)) {
                firstPdfWidth = mPdfPageBaseDimensions.get(firstPdfId).first;
            } else {
                // The document is opened here only to read its size; a null document leaves the
                // width at zero, which makes maxColumns zero and keeps the tile on the first page.
                PDFDocument doc = mPdfDocumentProvider.open(issueId, edition, firstPdfId);
                Timber.d("We have a pdf document: %s", doc);
                // Get the width and height of the pdf page
                if (doc != null) {
                    firstPdfWidth = (float) doc.getPageSize(0).x;
                    final float firstPdfHeight = (float) doc.getPageSize(0).y;
                    mPdfPageBaseDimensions.put(firstPdfId, new Pair<>(firstPdfWidth, firstPdfHeight));
                }
            }
            Timber.d("Document page width[%f] should be > 0", firstPdfWidth);
            // Number of tiles across one scaled page, e.g. a width of 600 at scale 2 with
            // 256-pixel tiles gives round(1200 / 256) = round(4.69) = 5.
            int maxColumns = Math.round((firstPdfWidth * renderParameter.getScaleFactor()) / renderParameter.getTileWidth());

            Timber.d("Max columns for factor[%s]: %d", renderParameter.getScaleFactor(), maxColumns);
            int pageColumn = renderParameter.getTileColumn();
            int pageIndex = 0;
            // Maps a column of the whole spread to a page and a column within it: with 5 columns
            // per page, column 7 of a two-page spread becomes page 1, column 2; a single page
            // keeps its column unchanged.
            if (maxColumns > 0 && renderParameter.getTileColumn() >= maxColumns && pageIds.size() != 1) {
                pageIndex = renderParameter.getTileColumn() / maxColumns;
                pageColumn = renderParameter.getTileColumn() % maxColumns;
            }
            Timber.d("Page index for factor[%s]: %d", renderParameter.getScaleFactor(), pageIndex);
            Timber.d("Page column for factor[%s]: %d", renderParameter.getScaleFactor(), pageColumn);

            try {
                // Passes the same tile request, but with the column counted from the left edge of
                // the chosen page.
                bitmap = renderBitmap(issueId, pageIds.get(pageIndex).getId(), edition,
                        new RenderParameter(renderParameter.getTileWidth(), renderParameter.getTileHeight(), renderParameter.getFitMode(), renderParameter.getScaleFactor(), pageColumn, renderParameter.getTileRow())
                );
            } catch (IndexOutOfBoundsException e) {
                // A column past the last page gives a pageIndex beyond the list; the exception is
                // logged and null is returned.
                Timber.w(e, "We are trying to access %d page in an array with %d pages.", pageIndex, pageIds.size());
            }
        } else {
            // Fitted pages are joined left to right, each new bitmap appended to the right of the
            // pieces so far; a page that fails to render adds nothing.
            for (PageIdsWithType pageId : pageIds) {
                Bitmap tempBitmap = renderBitmap(issueId, pageId.getId(), edition, renderParameter);
                if (bitmap == null) {
                    bitmap = tempBitmap;
                    continue;
                }
                bitmap = combine(bitmap, tempBitmap);
            }
        }
        return bitmap;
    }

    @Nullable
    private Bitmap renderBitmap(String issueId, String pageId, Edition edition, RenderParameter renderParameter) {
        Timber.d("Rendering process for a PDF with id %s", pageId);

        float pdfPageWidth, pdfPageHeight;
        // The cache may already hold this page from render's open call, so only unknown pages ask
        // the provider for a size.
        if (mPdfPageBaseDimensions.containsKey(pageId)) {
            pdfPageWidth = mPdfPageBaseDimensions.get(pageId).first;
            pdfPageHeight = mPdfPageBaseDimensions.get(pageId).second;
        } else {
            final PointF pdfPageDimensions = mPdfDocumentProvider.getSize(issueId, edition, pageId);
            // Get the width and height of the pdf page
            if (pdfPageDimensions != null) {
                pdfPageWidth = pdfPageDimensions.x;
                pdfPageHeight = pdfPageDimensions.y;
                mPdfPageBaseDimensions.put(pageId, new Pair<>(pdfPageWidth, pdfPageHeight));
            } else {
                pdfPageWidth = 0;
                pdfPageHeight = 0;
            }
        }

        Timber.d("Document page width[%f] should be > 0", pdfPageWidth);
        Timber.d("Document page height[%f] should be > 0", pdfPageHeight);

        // Both are zero only when no size could be obtained; then no bitmap is created and callers
        // get null.
        if (pdfPageWidth == 0 && pdfPageHeight == 0) {
            //Something went wrong. The file is possibly corrupted.
            return null;
        }

        final float actualScaleFactor = calculateScaleFactor(renderParameter, pdfPageWidth, pdfPageHeight);
        Timber.d("scaleFactor %f", actualScaleFactor);
        // Full page size in pixels at the chosen scale, e.g. a 600 by 800 page at 0.5 gives 300 by
        // 400.
        final int pageW = Math.round(pdfPageWidth * actualScaleFactor);
        final int pageH = Math.round(pdfPageHeight * actualScaleFactor);
        Timber.d("pageW %d", pageW);
        Timber.d("pageH %d", pageH);

        final int finalTileWidth;
        final int finalTileHeight;
        // Contain returns the whole scaled page. Height keeps the scaled page width with the tile
        // height, and Width keeps the scaled page height with the tile width. Cover and None
        // produce a tile of exactly the requested size.
        if (renderParameter.getFitMode() == FitMode.Contain) {
            finalTileWidth = pageW;
            finalTileHeight = pageH;
        } else {
            finalTileWidth = (renderParameter.getFitMode() == FitMode.Height ? pageW : renderParameter.getTileWidth());
            finalTileHeight = (renderParameter.getFitMode() == FitMode.Width ? pageH : renderParameter.getTileHeight());
        }
        Timber.d("finalTileWidth %d", finalTileWidth);
        Timber.d("finalTileHeight %d", finalTileHeight);

        Bitmap bitmap = createBitmap(finalTileWidth, finalTileHeight);
        Timber.d("We just created an empty bitmap %d", bitmap.hashCode());

        // Offsets are measured in the scaled page, e.g. column 2, row 1 with 256 by 256 tiles
        // starts at x 512, y 256.
        final int patchX = renderParameter.getTileColumn() * (bitmap.getWidth());
        final int patchY = renderParameter.getTileRow() * (bitmap.getHeight());

        Timber.d("Now we will let mPdfDocumentProvider[%s] render the real bitmap.", mPdfDocumentProvider);
        // Drawing goes through synchronizedDocAction so the provider controls access to the
        // document while it draws into the bitmap.
        mPdfDocumentProvider.synchronizedDocAction(issueId, edition, pageId, document ->
                document.drawPage(
                        0,                       // first page is index 0
                        bitmap,                  // target bitmap (RGB_565)
                        pageW,                    // full rendered page width
                        pageH,                    // full rendered page height
                        patchX,                    // left offset of the patch
                        patchY,                    // top offset of the patch
                        finalTileWidth,          // patch width
                        finalTileHeight,         // patch height
                        255.0          // annotation alpha
                )
        );
        return bitmap;
    }

    @NonNull
    private Bitmap createBitmap(final int width, final int height) {
        // RGB_565 stores two bytes per pixel and keeps no alpha channel.
        return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    }

    private float calculateScaleFactor(RenderParameter renderParameter, float pdfPageWidth, float pdfPageHeight) {
        float scaleFactor;
        switch (renderParameter.getFitMode()) {
            case Contain:
                // Contain takes the smaller ratio so the whole page fits: a 500 by 800 tile on a
                // 600 by 800 page gives min(0.833, 1.0) = 0.833.
                final float cHeightScale = (renderParameter.getTileHeight() / pdfPageHeight);
                final float cWidthScale = (renderParameter.getTileWidth() / pdfPageWidth);
                scaleFactor = Math.min(cWidthScale, cHeightScale);
                break;
            case Cover:
                // Cover takes the larger ratio so the tile is filled; the same numbers give
                // max(0.833, 1.0) = 1.0, and part of the page falls outside the tile.
                final float coHeightScale = (renderParameter.getTileHeight() / pdfPageHeight);
                final float coWidthScale = (renderParameter.getTileWidth() / pdfPageWidth);
                scaleFactor = Math.max(coWidthScale, coHeightScale);
                break;
            case Width:
                scaleFactor = (renderParameter.getTileWidth() / pdfPageWidth);
                break;
            case Height:
                scaleFactor = (renderParameter.getTileHeight() / pdfPageHeight);
                break;
            case None:
                // None uses the caller's scale unchanged, the same factor render used to count
                // columns.
                scaleFactor = renderParameter.getScaleFactor();
                break;
            default:
                scaleFactor = 1f;
                break;
        }
        return scaleFactor;
    }

    @Nullable
    private Bitmap combine(@Nullable Bitmap bitmapLeft, @Nullable Bitmap bitmapRight) {
        // Either side may be null and then counts as zero by zero, so combining a 300 by 400
        // bitmap with null copies it into a new 300 by 400 bitmap.
        if (bitmapLeft == null && bitmapRight == null) {
            return null;
        }
        Bitmap bitmapNew;
        int leftWidth = 0;
        int leftHeight = 0;
        int rightWidth = 0;
        int rightHeight = 0;
        if (bitmapLeft != null) {
            leftWidth = bitmapLeft.getWidth();
            leftHeight = bitmapLeft.getHeight();
        }
        if (bitmapRight != null) {
            rightWidth = bitmapRight.getWidth();
            rightHeight = bitmapRight.getHeight();
        }

        // the combined bitmap holds both bitmaps side by side
        bitmapNew = createBitmap(leftWidth + rightWidth, Math.max(leftHeight, rightHeight));
        // A 300 by 400 and a 320 by 380 bitmap give 620 by 400, with the right one drawn starting
        // at x 300; the strip below the shorter one is not drawn on.
        Canvas canvas = new Canvas(bitmapNew);
        if (bitmapLeft != null) {
            canvas.drawBitmap(bitmapLeft, 0, 0, null);
        }
        if (bitmapRight != null) {
            canvas.drawBitmap(bitmapRight, leftWidth, 0, null);
        }
        return bitmapNew;
    }

}
