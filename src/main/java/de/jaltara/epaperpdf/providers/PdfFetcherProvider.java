/*
 * Loads a thumbnail of the first page of a set into an ImageView. It resolves the page's PDF file
 * and builds a Glide model that asks for a render fitted to a thumbnail height. It then hands the
 * renderer to the loader through a static field before Glide starts. When the bitmap arrives, the
 * view's width is resized so the image keeps its proportions at the view's set height.
 */
package de.jaltara.epaperpdf.providers;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.GlidePdfBitmapLoader;
import de.jaltara.epaperpdf.GlidePdfBitmapModel;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.util.PathHelper;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class PdfFetcherProvider {
    @NonNull
    private final PdfRendererProvider mPdfRendererProvider;

    @Inject
    public PdfFetcherProvider(@NonNull PdfRendererProvider pdfRendererProvider) {
        mPdfRendererProvider = pdfRendererProvider;
    }

    public void loadPdfIntoImageView(@NonNull Context context, @NonNull Edition edition, @NonNull String issueId, @NonNull ArrayList<PageIdsWithType> pageIds, @NonNull final ImageView imageView) {
        // Only the first page id decides whether a file exists; without a file nothing is loaded
        // and the view keeps its current image.
        final File pdfFile = PathHelper.getPagePdf(context, issueId, pageIds.get(0).getId(), edition);
        if (pdfFile != null) {
            // Get the screens display density
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // The dimension is cast to int before it is multiplied, e.g. 120.5 px on a
            // medium-density screen becomes 120 * 2 = 240.
            int thumbHeight = (int) context.getResources().getDimension(R.dimen.thumbs_img_height) * getResolutionCoefficient(context);
            final GlidePdfBitmapModel pdfBitmapModel = GlidePdfBitmapModel.builder().requestType(2).issueId(issueId).pageIds(pageIds).edition(edition).renderParameter(RenderParameter.createFitHeight(thumbHeight)).build();
            // Set before the load so the Glide loader renders with this instance's renderer; the
            // field is static, so it holds whichever renderer was set last.
            GlidePdfBitmapLoader.currentPdfRendererProvider = mPdfRendererProvider;
            GlideApp.with(context).asBitmap().load(pdfBitmapModel).placeholder(R.drawable.ic_image).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).fitCenter().into(new BitmapImageViewTarget(imageView) {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    super.onResourceReady(bitmap, transition);
                    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    // Scales the bitmap to the layout height: a 400 by 600 bitmap in a view 200
                    // high gives 200 / 600 ≈ 0.333 and a width of round(133.3) = 133.
                    Float aspectRatio = (float) layoutParams.height / bitmap.getHeight();
                    layoutParams.width = Math.round(bitmap.getWidth() * aspectRatio);
                    imageView.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * Screens at or below medium density get thumbnails rendered at twice the dimension height,
     * all others at the dimension itself.
     */
    private int getResolutionCoefficient(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int densityDPI = metrics.densityDpi;
        if (densityDPI <= DisplayMetrics.DENSITY_MEDIUM) {
            return 2;
        } else {
            return 1;
        }
    }
}
