/*
 * Supplies TileView tiles as bitmaps rendered from PDF pages through Glide. Each provider is fixed
 * to one issue, page list, edition and renderer provider. getBitmap reads the tile's DetailData,
 * builds a model holding the tile's size, column, row and scale factor, and blocks until Glide
 * returns the bitmap. Tiles that may not render, and failed loads, give null.
 */
package de.jaltara.epaperpdf.tileview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.Target;
import com.qozix.tileview.detail.DetailLevel;
import com.qozix.tileview.graphics.BitmapProvider;
import com.qozix.tileview.tiles.Tile;

import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.GlidePdfBitmapLoader;
import de.jaltara.epaperpdf.GlidePdfBitmapModel;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.providers.FitMode;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;
import de.jaltara.epaperpdf.providers.RenderParameter;

import java.util.List;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class PdfBitmapProvider implements BitmapProvider {

    @NonNull
    private final String mIssueId;
    @NonNull
    private final List<PageIdsWithType> mPdfIds;
    @NonNull
    private final Edition mEdition;
    @NonNull
    private final PdfRendererProvider mPdfRendererProvider;

    @Nullable
    private GlidePdfBitmapLoader mGlideLoader;

    public PdfBitmapProvider(@NonNull String issueId,
                             @NonNull List<PageIdsWithType> pageIds,
                             @NonNull Edition edition,
                             @NonNull PdfRendererProvider pdfRendererProvider) {
        mIssueId = issueId;
        mPdfIds = pageIds;
        mEdition = edition;
        mPdfRendererProvider = pdfRendererProvider;
    }

    @Override
    public Bitmap getBitmap(final Tile tile, Context context) {
        final DetailLevel detailLevel = tile.getDetailLevel();
        Timber.d("DetailLevel: %f", detailLevel.getScale());
        // The tile's data must be a DetailData or this cast throws.
        DetailData detailData = (DetailData)tile.getData();
        Timber.d("DetailDataLevel: %d", detailData.getDetailLevel());

        if(detailData.canRender()) {
            Timber.d("Requesting tile for row[%d], column[%d] for issue[%s] DetailLevelScale %f, tileWidth[%d] tileHeight [%d] and pdf[%s]",
                    tile.getRow(),
                    tile.getColumn(),
                    mIssueId,
                    detailLevel.getScale(),
                    tile.getWidth(),
                    tile.getHeight(),
                    mPdfIds.get(0)
            );

            try {
                // The renderer provider reaches the loader through a static field rather than the
                // model, so every instance shares it and it holds the provider of the most recent
                // request.
                GlidePdfBitmapLoader.currentPdfRendererProvider = mPdfRendererProvider;
                GlidePdfBitmapModel model = GlidePdfBitmapModel.builder()
                        .requestType(1)
                        .issueId(mIssueId)
                        .pageIds(mPdfIds)
                        .edition(mEdition)
                        .renderParameter(new RenderParameter(
                                tile.getWidth(),
                                tile.getHeight(),
                                FitMode.None,
                                detailData.getDetailLevelFactor(),
                                tile.getColumn(),
                                tile.getRow()
                        ))
                        .build();
                // SIZE_ORIGINAL in both calls keeps Glide from resizing the result, since the tile
                // size already goes in through the render parameter; get() blocks the calling
                // thread until the load finishes or fails.
                return GlideApp.with(context)
                        .asBitmap()
                        .load(model)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
            } catch (InterruptedException | ExecutionException e) {
                // Interruption and load failure are both logged and fall through to the null
                // return.
                Timber.e(e,"Bitmap generation execution was interrupted.");
            }
        }
        return null;
    }
}
