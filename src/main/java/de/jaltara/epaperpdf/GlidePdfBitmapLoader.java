package de.jaltara.epaperpdf;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import de.jaltara.epaperpdf.providers.PdfRendererProvider;

import java.io.IOException;

import timber.log.Timber;

/**
 * Loads a {@link GlidePdfBitmapModel} as the bitmap that {@link #currentPdfRendererProvider}
 * renders for it: the whole pages fitted to a width or height (background, thumbnail) or one tile
 * at a detail scale.
 */
public class GlidePdfBitmapLoader implements ModelLoader<GlidePdfBitmapModel, Bitmap> {

    /** Set by every caller before its request; the request takes the provider set at its start. */
    public static PdfRendererProvider currentPdfRendererProvider;

    @Nullable
    @Override
    public LoadData<Bitmap> buildLoadData(@NonNull GlidePdfBitmapModel model, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(model), new PdfBitmapFetcher(model, currentPdfRendererProvider));
    }

    @Override
    public boolean handles(@NonNull GlidePdfBitmapModel model) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlidePdfBitmapModel, Bitmap> {
        @NonNull
        @Override
        public ModelLoader<GlidePdfBitmapModel, Bitmap> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new GlidePdfBitmapLoader();
        }

        @Override
        public void teardown() {
        }
    }

    private static class PdfBitmapFetcher implements DataFetcher<Bitmap> {
        @NonNull
        private final GlidePdfBitmapModel mModel;
        @Nullable
        private final PdfRendererProvider mPdfRendererProvider;

        PdfBitmapFetcher(@NonNull GlidePdfBitmapModel model, @Nullable PdfRendererProvider pdfRendererProvider) {
            mModel = model;
            mPdfRendererProvider = pdfRendererProvider;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Bitmap> callback) {
            if (mPdfRendererProvider == null) {
                callback.onLoadFailed(new IllegalStateException("No PdfRendererProvider set for " + mModel));
                return;
            }
            Timber.d("Rendering request type %d for issue %s", mModel.getRequestType(), mModel.getIssueId());
            final Bitmap bitmap;
            try {
                bitmap = mPdfRendererProvider.render(mModel.getIssueId(), mModel.getPageIds(),
                        mModel.getEdition(), mModel.getRenderParameter());
            } catch (RuntimeException e) {
                callback.onLoadFailed(e);
                return;
            }
            if (bitmap == null) {
                callback.onLoadFailed(new IOException("Nothing rendered for " + mModel));
            } else {
                callback.onDataReady(bitmap);
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<Bitmap> getDataClass() {
            return Bitmap.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
