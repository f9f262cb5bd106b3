/*
 * Shows the pages of one issue edition as thumbnails in a RecyclerView and marks the selected one.
 * Each list item is a group of page ids: IssueViewHolder.bind checks that each page's PDF and JSON
 * file exist on disk, then has Glide render the group through the PDF bitmap model, or shows a
 * placeholder icon instead. The adapter's selected position is shared state read by the holders,
 * which hide their overlay only on the selected item, and by SelectionItemDecoration, which draws
 * a frame behind that item. A tap on a thumbnail posts OnThumbClicked on the default EventBus.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.GlidePdfBitmapLoader;
import de.jaltara.epaperpdf.GlidePdfBitmapModel;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.events.OnThumbClicked;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;
import de.jaltara.epaperpdf.providers.RenderParameter;
import de.jaltara.epaperpdf.util.PathHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Adapter for displaying the issue pdf pages in recycler view.
 */
@ActivityScope
public class PdfPagesRecyclerAdapter extends ListRecyclerAdapter<ArrayList<PageIdsWithType>, PdfPagesRecyclerAdapter.IssueViewHolder> {

    @NonNull
    private final String mIssueId;
    @NonNull
    private final Edition mEdition;
    @NonNull
    private final PdfRendererProvider mPdfRendererProvider;

    /**
     * Set only while the adapter is attached; setCurrentSelectedPosition skips scrolling while it
     * is null.
     */
    private RecyclerView mRecView;

    /**
     * Adapter position of the selected page group; it starts at 0, so the first item counts as
     * selected until a caller sets another.
     */
    private int mCurrentSelectedPosition;

    @Inject
    public PdfPagesRecyclerAdapter(
            @Named("issueId") @NonNull String issueId
            , @NonNull Edition edition
            , @NonNull PdfRendererProvider pdfRendererProvider
    ) {
        super(null);
        this.mIssueId = issueId;
        this.mEdition = edition;
        this.mPdfRendererProvider = pdfRendererProvider;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecView = null;
    }

    @Override
    public void onBindViewHolder(final IssueViewHolder holder, final int position) {
        final ArrayList<PageIdsWithType> pageIdsWithTypeList = getDataItem(position);

        // When no page group is found at this position, the holder keeps its previous content and
        // gets no new click listener.
        if (pageIdsWithTypeList == null)
            return;

        holder.bind(position, mIssueId, pageIdsWithTypeList, mEdition, null);

        // The width is read from the holder at tap time, not at bind time. It is 0 until the
        // bitmap arrives, then the raw bitmap width, for example 1000 for a 1000 x 1400 render.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new OnThumbClicked(position, holder.mViewWidth)));
    }

    public void setCurrentSelectedPosition(int currentSelectedPosition) {

        this.mCurrentSelectedPosition = currentSelectedPosition;
        // Every item is rebound so each holder recomputes its overlay visibility, and the
        // decoration redraws the frame at the new position.
        notifyDataSetChanged();
        if (mRecView != null) {
            mRecView.getLayoutManager().scrollToPosition(mCurrentSelectedPosition);
        }
    }

    private int getCurrentSelectedPosition() {

        return mCurrentSelectedPosition;
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_thumbnail, parent, false);

        return new IssueViewHolder(itemView, this, mPdfRendererProvider);
    }

    /**
     * Holds one thumbnail image and an overlay view whose width is set to the scaled thumbnail
     * width.
     */
    public static class IssueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_thumb_picture)
        ImageView mImgThumbPicture;
        @BindView(R.id.thumbnail_overlay)
        View mOverlay;

        @NonNull
        private final Context mContext;
        @NonNull
        private final PdfPagesRecyclerAdapter mAdapter;
        @NonNull
        private final PdfRendererProvider mPdfRendererProvider;

        /**
         * Displayed width in pixels of the last loaded thumbnail, also applied to the overlay; it
         * keeps its value from earlier bindings until a new bitmap arrives.
         */
        private int mOverlayWidth;
        /**
         * Raw bitmap width of the loaded thumbnail, reset to 0 at the start of every bind and read
         * by the click listener.
         */
        private int mViewWidth;

        public IssueViewHolder(@NonNull View itemView
                , @NonNull PdfPagesRecyclerAdapter adapter
                , @NonNull PdfRendererProvider pdfRendererProvider) {
            super(itemView);

            this.mContext = itemView.getContext();
            this.mAdapter = adapter;
            ButterKnife.bind(this, itemView);
            this.mPdfRendererProvider = pdfRendererProvider;
        }

        public void bind(int positionInAdapter, String issueId, ArrayList<PageIdsWithType> pageIdsWithTypeList, Edition edition, String pickedColor) {
            mViewWidth = 0;
            if (arePagesLoaded(pageIdsWithTypeList, issueId, edition)) {
                final WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                final Display display = wm.getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);

                // The thumbnail height dimension is read here and passed as the fit-height target,
                // so all thumbnails share one height and their widths follow each page's aspect
                // ratio.
                final int width = (int) mContext.getResources().getDimension(R.dimen.thumbs_img_height);

                // The renderer provider is stored in a static field of the loader, shared by all
                // holders, before the request starts.
                GlidePdfBitmapLoader.currentPdfRendererProvider = mPdfRendererProvider;

                final GlidePdfBitmapModel model = GlidePdfBitmapModel.builder()
                        .requestType(2)
                        .issueId(issueId)
                        .pageIds(pageIdsWithTypeList)
                        .edition(edition)
                        .renderParameter(RenderParameter.createFitHeight(width))
                        .build();

                // SIZE_ORIGINAL keeps the rendered bitmap at its own size instead of scaling it to
                // the view, so onResourceReady sees the real render dimensions.
                // DiskCacheStrategy.ALL keeps both the source data and the transformed result in
                // the disk cache.
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(model)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_image)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .fitCenter()
                        .into(new BitmapImageViewTarget(mImgThumbPicture) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mImgThumbPicture.getLayoutParams();
                                // Scales the bitmap to the fixed layout height. With a layout
                                // height of 200 px and a 1000 x 1400 bitmap, newScale is 200 /
                                // 1400 ≈ 0.143 and the width becomes round(1000 × 0.143) = 143 px.
                                final Float newScale = lp.height / (float) resource.getHeight();
                                lp.width = Math.round(resource.getWidth() * newScale);
                                mImgThumbPicture.setLayoutParams(lp);

                                mOverlayWidth = Math.round(resource.getWidth() * newScale);
                                mViewWidth = resource.getWidth();

                                super.onResourceReady(resource, transition);

                                // Runs again now that mOverlayWidth is known, so the overlay takes
                                // the thumbnail's width.
                                displayOverlayIfNeeded(positionInAdapter);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // On failure the placeholder stays and only a debug log line is
                                // written; the overlay keeps its current width.
                                Timber.d("Could not load PDF thumbnail.");
                            }
                        });

            } else {
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(R.drawable.ic_image)
                        .placeholder(R.drawable.ic_image)
                        .fitCenter()
                        .into(mImgThumbPicture);
            }

            // Runs right away in both branches, so visibility matches the current selection before
            // any bitmap arrives; the width applied here is the one from the previous load.
            displayOverlayIfNeeded(positionInAdapter);
        }

        /**
         * Every page id must have both a PDF and a JSON file present. &= does not short-circuit,
         * so all pages are checked, and an empty list yields true.
         */
        private boolean arePagesLoaded(@NonNull List<PageIdsWithType> pageIdsWithTypeList, @NonNull String issueId, @NonNull Edition edition) {
            boolean everyPageLoaded = true;
            for (PageIdsWithType pageIdsWithType : pageIdsWithTypeList) {
                final File pagePdf = PathHelper.getPagePdf(mContext, issueId, pageIdsWithType.getId(), edition);
                final File pageJson = PathHelper.getPageJson(mContext, issueId, pageIdsWithType.getId(), edition);
                everyPageLoaded &= pagePdf != null && pagePdf.exists() && pageJson != null && pageJson.exists();
            }
            return everyPageLoaded;
        }

        private void displayOverlayIfNeeded(int positionInAdapter) {
            // Set size of overlay.
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mOverlay.getLayoutParams();
            lp.width = mOverlayWidth;
            mOverlay.setLayoutParams(lp);

            // Only the selected item has its overlay made invisible; INVISIBLE rather than GONE
            // keeps the overlay in the layout.
            if (positionInAdapter == mAdapter.getCurrentSelectedPosition()) {
                mOverlay.setVisibility(View.INVISIBLE);
            } else {
                mOverlay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Item decorator drawing around open pdf.
     */
    public static class SelectionItemDecoration extends RecyclerView.ItemDecoration {

        private PdfPagesRecyclerAdapter mAdapter;
        /**
         * Frame thickness in pixels: 2 dp converted with the display density, so 4 px at density
         * 2.0.
         */
        private int mMargin;
        private Drawable mBackgroundDrawable;

        public SelectionItemDecoration(Context context, PdfPagesRecyclerAdapter adapter, int drawable) {
            this.mAdapter = adapter;
            mBackgroundDrawable = ContextCompat.getDrawable(context, drawable);
            mMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // Child i is taken to be at adapter position firstPosition + i.
            final int firstPosition = layoutManager.findFirstVisibleItemPosition();

            for (int i = 0; i < parent.getChildCount(); i++) {
                final View childView = parent.getChildAt(i);
                final ImageView thumbImage = childView.findViewById(R.id.img_thumb_picture);
                // Only a child whose thumbnail already has a drawable and which sits at the
                // selected position gets the frame.
                if (thumbImage.getDrawable() != null && mAdapter.getCurrentSelectedPosition() == firstPosition + i) {
                    final RelativeLayout.LayoutParams lpThumbImage = (RelativeLayout.LayoutParams) thumbImage.getLayoutParams();
                    int top = childView.getTop() - mMargin;
                    // The frame reaches one margin beyond the child on every side, but its height
                    // follows the thumbnail layout height. With a 4 px margin, a child at top 10
                    // and a 200 px thumbnail give top 6 and bottom 214.
                    int bottom = top + lpThumbImage.height + mMargin * 2;
                    int left = childView.getLeft() - mMargin;
                    int right = childView.getRight() + mMargin;

                    mBackgroundDrawable.setBounds(left, top, right, bottom);
                    mBackgroundDrawable.draw(c);
                }
            }
        }
    }

}
