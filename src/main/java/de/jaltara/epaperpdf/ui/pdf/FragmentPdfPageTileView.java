/*
 * Shows one or more newspaper PDF pages side by side in a zoomable TileView, with tappable article
 * areas laid over them. A loader reads page metadata from the page directories. onLoadFinished
 * then sizes the tile view from the PDF page sizes, loads a background bitmap through Glide,
 * builds hotspots and shape overlays from each page's shapes, restores zoom and scroll, and
 * installs a tiled bitmap provider with several detail levels. Taps, swipes and menu actions
 * become EventBus events for the hosting activity. Zoom, scroll position and a slider progress
 * derived from zoom are kept in fields and saved across recreation; setUpTileView must run before
 * hotspots and zoom restoration because both read the computed tile view size and minimum scale.
 */
package de.jaltara.epaperpdf.ui.pdf;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v4.print.PrintHelper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.epapyrus.plugpdf.core.PDFDocument;
import com.qozix.tileview.TileView;
import com.qozix.tileview.hotspots.HotSpot;
import com.qozix.tileview.widgets.ZoomPanLayout;

import de.jaltara.data.model.DownloadListener;
import de.jaltara.epaperpdf.BuildConfig;
import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.GlidePdfBitmapLoader;
import de.jaltara.epaperpdf.GlidePdfBitmapModel;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.ShareHelper;
import de.jaltara.epaperpdf.adapter.PrintAdapter;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.events.ArticleClickedEvent;
import de.jaltara.epaperpdf.events.BookmarksEvent;
import de.jaltara.epaperpdf.events.OnSearchClicked;
import de.jaltara.epaperpdf.events.PageSelectedEvent;
import de.jaltara.epaperpdf.events.ToggleEvent;
import de.jaltara.epaperpdf.loader.ArticlesLoader;
import de.jaltara.epaperpdf.loader.PageLoader;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.ClickArea;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.model.PolyObject;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.Shape;
import de.jaltara.epaperpdf.providers.ConfigurationProvider;
import de.jaltara.epaperpdf.providers.PdfDocumentProvider;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;
import de.jaltara.epaperpdf.providers.RenderParameter;
import de.jaltara.epaperpdf.tileview.DetailData;
import de.jaltara.epaperpdf.tileview.PdfBitmapProviderFactory;
import de.jaltara.epaperpdf.util.AnimationHelper;
import de.jaltara.epaperpdf.util.PathHelper;
import de.jaltara.epaperpdf.util.UI;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class FragmentPdfPageTileView extends Fragment implements DownloadListener, LoaderManager.LoaderCallbacks<List<Page>>, ZoomPanLayout.ZoomPanListener {

    /**
     * Bundle keys for the arguments written by newInstance and read back in onCreate; both sides
     * must use the same key.
     */
    private static final String EXTRA_ISSUE_ID = "de.infranken.areader.EXTRA_ISSUE_ID";
    private static final String EXTRA_PDF_PAGES_IDS = "de.infranken.areader.EXTRA_PDF_PAGES_IDS";
    private static final String EXTRA_BILLING_ID = "de.infranken.areader.EXTRA_BILLING_ID";
    private static final String EXTRA_PRODUCT_TYPE = "de.infranken.areader.EXTRA_PRODUCT_TYPE";
    private static final String EXTRA_EDITION = "de.infranken.areader.EXTRA_EDITION";
    private static final String EXTRA_RESSORTS = "de.infranken.areader.EXTRA_RESSORTS";
    private static final String EXTRA_BOOKMARKED = "de.infranken.areader.EXTRA_BOOKMARKED";
    private static final String EXTRA_POSIDX = "de.infranken.areader.EXTRA_POSIDX";

    public final static int BACKGROUND_IMAGE_HEIGHT = 1920;

    /**
     * Keys for the view state written in onSaveInstanceState and read back in onActivityCreated.
     */
    private static final String KEY_SLIDING_PROGRESS = "de.infranken.areader.KEY_SLIDING_PROGRESS";
    private static final String KEY_SCROLL_POS_X = "de.infranken.areader.KEY_SCROLL_POS_X";
    private static final String KEY_SCROLL_POS_Y = "de.infranken.areader.KEY_SCROLL_POS_Y";
    private static final String KEY_ZOOM_LEVEL = "de.infranken.areader.KEY_ZOOM_LEVEL";

    private static final int LOADER_PAGE = 0;
    /**
     * Target tile edge in pixels; setUpDetailLevels picks column and row counts so tiles come out
     * near this size.
     */
    private static final int PREFERED_TILE_SIZE = 1024;
    /**
     * Number of zoom steps between minimum and maximum scale; setUpDetailLevels creates one level
     * more than this, counting level 0.
     */
    private final static int DETAIL_LEVELS = 8;
    /**
     * Shape coordinates are divided by MAX_SIZE over the per-page content size, so a shape
     * coordinate equal to MAX_SIZE maps to the full page width or height.
     */
    private static final int MAX_SIZE = 10000;
    /**
     * Pixels by which the whole-screen hotspot region reaches past the content on every side.
     */
    private static final int TOUCH_OFFSET = 2200;
    private static final float MAX_SCALE_LIMIT = 3.0f;
    /**
     * Up-scaling applied to the PDF point sizes in setUpTileView and to the scale handed to each
     * DetailData.
     */
    private static final float PDF_FACTOR = 3.0f;
    private static final float BUTTON_SCALE_FACTOR = 0.5f;

    @BindView(R.id.tile_view)
    TileView mTileView;

    @BindView(R.id.missing_page)
    ImageView mMissingPageView;

    @BindView(R.id.page_not_loaded)
    ProgressBar mPageNotLoaded;

    @Inject
    @Nullable
    PdfRendererProvider mPdfRendererProvider;

    @Inject
    @Nullable
    PdfDocumentProvider<PDFDocument> mPdfDocumentProvider;

    @Inject
    @NonNull
    ConfigurationProvider mConfigurationProvider;

    @Inject
    @Nullable
    PdfBitmapProviderFactory mPdfBitmapProviderFactory;

    @Inject
    @Nullable
    ShareHelper mShareHelper;

    @Inject
    AnalyticsManager mAnalyticsManager;

    /**
     * Flipped on every changeShapesAlpha call; false while the rectangle overlays are hidden.
     */
    private boolean areShapesVisible;
    /**
     * Holds only the rectangle overlays from drawShapeRect, so only they are faded in and out;
     * polygon overlays are never listed here.
     */
    private List<RelativeLayout> mShapesArrayList = new ArrayList<>();
    /**
     * Every hotspot added to the tile view is also recorded here so cleanUpHotSpots can remove it;
     * created lazily on first use.
     */
    private List<HotSpot> mHotSpots;
    private PdfViewActivity mActivity;

    @NonNull
    private ArrayList<PageIdsWithType> mPdfPageIds;
    private List<Page> mPages;
    private Unbinder mUnbinder;
    @NonNull
    private String mIssueId;
    @Nullable
    private Long mBillingId;
    private File mPdfFile;
    @NonNull
    private ArrayList<String> mRessorts;
    private boolean isBookmarked;

    /**
     * Current progress ranges from 0 at the minimum scale to 100 at MAX_SCALE_LIMIT and is what
     * gets saved; the restored value waits here until restoreZoom copies it back.
     */
    private int mCurrentSlidingProgress;
    private int mRestoredSlidingProgress;
    private boolean slidingInProgress;
    /**
     * Last scroll position and scale reported by the tile view listeners; an mZoom of 0 means
     * nothing was saved yet, which restoreZoom handles separately.
     */
    private int mScrollPosX;
    private int mScrollPosY;
    private float mZoom;
    private String mPublicationDate;
    /**
     * Content size in pixels, set by setUpTileView; hotspot regions and restoreZoom depend on it.
     */
    private int mTileViewSizeX;
    private int mTileViewSizeY;

    @NonNull
    private Edition mEdition;

    @NonNull
    private Product.Type mProductType;

    /**
     * Used only to choose between the title-page and regular missing-page images.
     */
    private int mPosIndex;

    /**
     * All DownloadListener callbacks are empty, so download events have no effect on this view.
     */
    @Override
    public void onExtractionComplete(@Nullable String name, @NonNull File targetFile, boolean succeeded) {
    }

    @Override
    public void onProgress(@Nullable String name, @Nullable File targetFile, @NonNull File cacheFile, long bytesDownloaded, long bytesTotal, boolean succeeded) {
    }

    @Override
    public void onFinished(@Nullable String name, @NonNull String path, @NonNull String md5, boolean succeeded) {
    }

    @Override
    public void onFileExtracted(@Nullable String file, @NonNull File source, @NonNull File target, boolean succeeded) {
    }

    @Override
    public void onFolderExtracted(@Nullable String folder, @NonNull File source, @NonNull File target, boolean succeeded) {
    }

    /**
     * Packs all page data into arguments so the framework can recreate the fragment. A null
     * billing id is stored as -1 and the product type as its enum ordinal, so reordering
     * Product.Type would change which type gets restored.
     */
    public static FragmentPdfPageTileView newInstance(@NonNull String issueId,
                                                      @Nullable Long billingId,
                                                      @NonNull Product.Type productType,
                                                      @NonNull Edition edition,
                                                      @NonNull ArrayList<PageIdsWithType> pdfPageIds,
                                                      ArrayList<String> ressorts,
                                                      boolean bookmarked,
                                                      int posIndex) {
        FragmentPdfPageTileView fragment = new FragmentPdfPageTileView();
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_PDF_PAGES_IDS, pdfPageIds);
        args.putString(EXTRA_ISSUE_ID, issueId);
        args.putLong(EXTRA_BILLING_ID, billingId != null ? billingId : -1L);
        args.putInt(EXTRA_PRODUCT_TYPE, productType.ordinal());
        args.putParcelable(EXTRA_EDITION, edition);
        args.putStringArrayList(EXTRA_RESSORTS, ressorts);
        args.putBoolean(EXTRA_BOOKMARKED, bookmarked);
        args.putInt(EXTRA_POSIDX, posIndex);
        fragment.setArguments(args);

        Timber.d("Created new instance: %s", fragment);

        return fragment;
    }

    /**
     * Reuses this instance for other pages: replaces the fields, removes old hotspots and
     * overlays, and restarts the loader when attached. When detached, onStart starts the loader
     * later with these values. The position index is left as it was.
     */
    public void setNewData(@NonNull String issueId,
                           @Nullable Long billingId,
                           @NonNull Product.Type productType,
                           @NonNull Edition edition,
                           @NonNull ArrayList<PageIdsWithType> pdfPageIds,
                           @NonNull ArrayList<String> ressorts,
                           String publicationDate,
                           boolean bookmarked) {
        Timber.d("Setting new data to fragment instance: %s", this);
        mPdfPageIds = pdfPageIds;
        mIssueId = issueId;
        mBillingId = billingId;
        mProductType = productType;
        mEdition = edition;
        mRessorts = ressorts;
        isBookmarked = bookmarked;
        mPublicationDate = publicationDate;
        cleanUpHotSpots();
        cleanUpShapes();
        Timber.d("Will trigger loader restart.");
        if (isAdded()) {
            startOrRestartLoader();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPdfPageIds = getArguments().getParcelableArrayList(EXTRA_PDF_PAGES_IDS);
            mIssueId = getArguments().getString(EXTRA_ISSUE_ID);
            // getLong yields -1 for the stored marker, so mBillingId holds -1 rather than null
            // here.
            mBillingId = getArguments().getLong(EXTRA_BILLING_ID, -1L);
            // Reverses the ordinal stored by newInstance.
            mProductType = Product.Type.values()[getArguments().getInt(EXTRA_PRODUCT_TYPE)];
            mEdition = getArguments().getParcelable(EXTRA_EDITION);
            mRessorts = getArguments().getStringArrayList(EXTRA_RESSORTS);
            isBookmarked = getArguments().getBoolean(EXTRA_BOOKMARKED);
            mPosIndex = getArguments().getInt(EXTRA_POSIDX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_page_tile_view, container, false);

        // Dependencies are injected only when hosted by PdfViewActivity; with any other host the
        // injected fields stay unset.
        if (getActivity() instanceof PdfViewActivity) {
            mActivity = (PdfViewActivity) getActivity();

            mActivity.getComponent()
                    .pdfPageViewComponentBuilder()
                    .fragment(this)
                    .build()
                    .inject(this);
        }

        // Tag the view with the ids of its pages
        StringBuilder sb = new StringBuilder();

        // Ids are joined without a separator, so pages "12" and "13" give the tag "1213".
        for (PageIdsWithType pageId : mPdfPageIds) {
            sb.append(pageId.getId());
        }

        view.setTag(R.id.tag_ids, sb.toString());

        // Binding fills mTileView, mMissingPageView and mPageNotLoaded, which the following lines
        // use.
        mUnbinder = ButterKnife.bind(this, view);

        // This needs to be set true since otherwise menu items will not be shown
        setHasOptionsMenu(true);

        mTileView.setShouldScaleToFit(false);

        // Edge swipes on the tile view post a ToggleEvent through mSwipeTouchListener.
        mTileView.setOnTouchListener(mSwipeTouchListener);

        // Guarded because EventBus rejects a second registration of the same subscriber when the
        // view is recreated; unregistered in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        return view;
    }

    /**
     * Renders only the first page at its PDF point size into one bitmap and hands it to
     * PrintHelper scaled to fit. Returns silently when a provider, the page file or its size is
     * missing; render errors are logged and no print job starts.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void printAsBitmap() {
        File file = PathHelper.getPagePdf(getContext(), mIssueId, mPdfPageIds.get(0).getId(), mEdition);

        if (mPdfDocumentProvider == null
                || mPdfRendererProvider == null
                || file == null
                || !file.exists()
                || !file.isFile()) {
            return;
        }

        PrintHelper printHelper = new PrintHelper(getActivity());

        try {
            PointF pdfSize = mPdfDocumentProvider.getSize(mIssueId,
                    mEdition,
                    mPdfPageIds.get(0).getId());

            if (pdfSize == null) return;

            Bitmap bitmap = mPdfRendererProvider.render(mIssueId,
                    Collections.singletonList(mPdfPageIds.get(0)),
                    mEdition,
                    RenderParameter.createContain((int) pdfSize.x, (int) pdfSize.y));

            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);

            String jobName = getString(R.string.print_page_job_name);

            printHelper.printBitmap(jobName, bitmap);
        } catch (Exception e) {
            Timber.e(e, "Error while creating PDFDocument");
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void printAsPdf() {
        PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);

        String jobName = getString(R.string.print_page_job_name);

        PrintAttributes.Builder printAttributesBuilder = null;

        // Double pages request landscape media; for other pages the null attributes leave the
        // print dialog defaults in place.
        if (mPdfPageIds.get(0).getType() == Page.PageType.doublepage)
            printAttributesBuilder = new PrintAttributes.Builder().setMediaSize(
                    PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE);

        // The adapter receives only the first page id.
        PrintAdapter printAdapter = new PrintAdapter(getActivity(),
                mIssueId,
                mPdfPageIds.get(0).getId(),
                mEdition);

        printManager.print(jobName, printAdapter, printAttributesBuilder != null ? printAttributesBuilder.build() : null);
    }

    /**
     * Shown from the print menu item on devices older than KitKat.
     */
    private void showPrintingNotSupportedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(getResources().getString(R.string.printing_not_supported_message))
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        dialog.dismiss());

        builder.create().show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only fills fields; restoreZoom applies them once the loader has delivered pages and the
        // tile view has a size.
        if (savedInstanceState != null) {
            mRestoredSlidingProgress = savedInstanceState.getInt(KEY_SLIDING_PROGRESS);
            mScrollPosX = savedInstanceState.getInt(KEY_SCROLL_POS_X);
            mScrollPosY = savedInstanceState.getInt(KEY_SCROLL_POS_Y);
            mZoom = savedInstanceState.getFloat(KEY_ZOOM_LEVEL);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved progress returns through mRestoredSlidingProgress, not mCurrentSlidingProgress.
        outState.putInt(KEY_SLIDING_PROGRESS, mCurrentSlidingProgress);
        outState.putInt(KEY_SCROLL_POS_X, mScrollPosX);
        outState.putInt(KEY_SCROLL_POS_Y, mScrollPosY);
        outState.putFloat(KEY_ZOOM_LEVEL, mZoom);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, which destroys the loader, so every start loads the page data again.
        startOrRestartLoader();

    }

    private void startOrRestartLoader() {
        // Checks the same id as LOADER_PAGE: initLoader on first use, restartLoader to force a
        // fresh load that reads the current fields.
        if (getLoaderManager().getLoader(LOADER_PAGE) == null) {
            getLoaderManager().initLoader(LOADER_PAGE, null, this);
        } else {
            getLoaderManager().restartLoader(LOADER_PAGE, null, this);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Sets the bookmark icon from isBookmarked, which is assigned only in onCreate and
        // setNewData.
        if (menu != null) {
            UI.applyBookmarkedStateToMenuItem(getContext(),
                    menu,
                    R.id.mi_bookmark,
                    isBookmarked);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mi_bookmark:
                onBookmark();
                return true;
            case R.id.mi_print_page:
                // Printing uses PrintManager, available from KitKat; older devices get an
                // explanatory dialog instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mAnalyticsManager.logEvent("print");
                    printAsPdf();
                } else {
                    showPrintingNotSupportedDialog();
                }

                return true;
            case R.id.mi_search:
                onSearch();
                mAnalyticsManager.logEvent("open_search");
                return true;
            case R.id.mi_share_page:
                onSharePage();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Handles restoring the zoom level
    private void restoreZoom() {
        // With no saved zoom, a double page in portrait starts scaled so its height fills the
        // view, e.g. 1920 / 2400 = 0.8. The provider and size checks limit this to pages whose PDF
        // size is known.
        if (mZoom == 0
                && mPdfPageIds.get(0).getType() == Page.PageType.doublepage
                && mConfigurationProvider.isPortrait()
                && mPdfDocumentProvider != null
                && mPdfDocumentProvider.getSize(mIssueId, mEdition, mPdfPageIds.get(0).getId()) != null
                && mTileViewSizeX != 0) {
            mZoom = ((float) (mTileView.getHeight()) / (float) mTileViewSizeY);
        }

        // The restored progress is copied first and then recomputed from the applied zoom below,
        // so it ends up matching the zoom.
        mCurrentSlidingProgress = mRestoredSlidingProgress;
        mTileView.setScale(mZoom);
        // Scroll is applied after the scale so the saved coordinates refer to the scaled content.
        mTileView.scrollTo(mScrollPosX, mScrollPosY);
        updateCurrentSlidingProgress(mTileView.getScale());
    }

    private void updateScrollCoordinates() {
        if (mTileView != null) {
            mScrollPosX = mTileView.getScrollX();
            mScrollPosY = mTileView.getScrollY();
        }
    }

    private void updateCurrentSlidingProgress(double zoom) {
        mCurrentSlidingProgress = getSlidingProgressFromZoom(zoom);
    }

    /**
     * Maps zoom linearly: with minimum scale 0.5 the factor is (3.0 - 0.5) / 100 = 0.025, so zoom
     * 1.75 gives (1.75 - 0.5) / 0.025 = 50. The cast truncates toward zero.
     */
    private int getSlidingProgressFromZoom(double zoom) {
        return (int) ((zoom - getMinScaleLimit()) / getSliderScaleFactor());
    }

    /**
     * Sums page widths and keeps the height of the last page with a known size, so pages sit side
     * by side at one height. Two 600 x 800 pages give 1200 x 800, scaled by PDF_FACTOR to 3600 x
     * 2400. Pages without a size are skipped; with none the size is 0 x 0.
     */
    private void setUpTileView() {
        int totalWidth = 0;
        int height = 0;

        if (mPdfDocumentProvider != null) {
            for (int i = 0; i < mPdfPageIds.size(); i++) {
                PointF size = mPdfDocumentProvider.getSize(mIssueId, mEdition, mPdfPageIds.get(i).getId());

                if (size == null) continue;

                totalWidth += Math.round(size.x);
                height = Math.round(size.y);
            }
        }

        // Multiply by factor to scale up the pdf to make panning etc look better
        mTileViewSizeX = Math.round(totalWidth * PDF_FACTOR);
        mTileViewSizeY = Math.round(height * PDF_FACTOR);
        mTileView.setSize(mTileViewSizeX, mTileViewSizeY);
        // The minimum scale fits the content height to the view height.
        mTileView.setScaleLimits(getMinScaleLimit(), MAX_SCALE_LIMIT);
        mTileView.addZoomPanListener(this);
    }

    private int getResolutionCoefficient() {
        // DENSITY_DEFAULT is 160 dpi; denser screens return 2.
        if (getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_DEFAULT) {
            return 1;
        }

        return 2;
    }

    private int getBackgroundImageWidth() {
        // Depends on the display width, not on the pdf up-scaling factor
        if (mPdfPageIds.get(0).getType() == Page.PageType.doublepage) {
            return mConfigurationProvider.getDisplayWidth();
        } else {
            return mConfigurationProvider.getDisplayWidth() / getResolutionCoefficient();
        }
    }

    /**
     * Loads a whole-page bitmap rendered to the tile view height into an ImageView at child index
     * 0, reusing that view on later loads so images do not pile up.
     */
    private void setUpBackgroundImage() {
        ImageView backgroundImageView;
        // The tag marks the background view; only a tagged ImageView at index 0 is reused.
        if (mTileView.getChildAt(0) instanceof ImageView
                && (boolean) mTileView.getChildAt(0).getTag(R.id.tag_tileview_background)) {
            backgroundImageView = (ImageView) mTileView.getChildAt(0);
        } else {
            backgroundImageView = new ImageView(getActivity());
            backgroundImageView.setTag(R.id.tag_tileview_background, true);
            mTileView.addView(backgroundImageView, 0);

        }
        // The Glide loader reads the renderer from a static field, so it must be set before the
        // request; whichever fragment set it last supplies the renderer for all loads.
        GlidePdfBitmapLoader.currentPdfRendererProvider = mPdfRendererProvider;

        GlidePdfBitmapModel model = GlidePdfBitmapModel
                .builder()
                .requestType(0)
                .issueId(mIssueId)
                .pageIds(mPdfPageIds)
                .edition(mEdition)
                .renderParameter(RenderParameter.createFitHeight(mTileView.getHeight()))
                .build();

        GlideApp.with(getContext())
                .asBitmap()
                .load(model)
                .priority(Priority.IMMEDIATE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(backgroundImageView);
    }

    /**
     * Removes every child of the scaling layout, including polygon overlays not tracked in
     * mShapesArrayList, then forgets the tracked rectangles.
     */
    private void cleanUpShapes() {

        if (mTileView != null && mShapesArrayList != null) {
            ViewGroup scalingLayout = mTileView.getScalingLayout();
            if (scalingLayout != null) {
                scalingLayout.removeAllViews();
            }
            mShapesArrayList.clear();
        }
    }

    /**
     * Removes only the hotspots recorded in mHotSpots, then empties the list so the next
     * setUpHotSpots starts fresh.
     */
    private void cleanUpHotSpots() {
        if (mTileView != null && mHotSpots != null) {
            for (HotSpot hotSpot : mHotSpots) {
                mTileView.removeHotSpot(hotSpot);
            }
            mHotSpots.clear();
        }
    }

    private void addWholePageHotspotCatcher() {
        // Offset 0 gives a region from the tile view's left and top to the content size. Its tap
        // toggles overlay visibility only when BuildConfig.SHOW_PAGE_HOTSPOTS is set.
        addHotSpotCatcher(0, (hotSpot, x, y) -> {
            if (BuildConfig.SHOW_PAGE_HOTSPOTS) {
                Timber.d("Whole screen hotspot touched");
                changeShapesAlpha(600);
            }
        });
    }

    // Hotspot to grab the whole page and to separate pan and zoom from click action
    private void addWholeScreenHotspotCatcher() {
        // TOUCH_OFFSET stretches the region 2200 px past every edge, so taps on and around the
        // content post a ToggleEvent.
        addHotSpotCatcher(TOUCH_OFFSET, (hotSpot, x, y) -> {
            Timber.d("Whole page hotspot touched");
            EventBus.getDefault().post(new ToggleEvent());
        });
    }

    /**
     * Builds a rectangular hotspot from the tile view's left and top minus the offset to the
     * content size plus the offset, and records it for cleanup. With offset 2200, content 3600 x
     * 2400 and origin 0, the region runs from -2200, -2200 to 5800, 4600.
     */
    private void addHotSpotCatcher(int touchOffset, HotSpot.HotSpotTapListener listener) {
        if (mHotSpots == null) mHotSpots = new ArrayList<>();

        HotSpot wholePageHotSpot = new HotSpot();
        wholePageHotSpot.setHotSpotTapListener(listener);

        wholePageHotSpot.set(new Region(mTileView.getLeft() - touchOffset,
                mTileView.getTop() - touchOffset,
                mTileViewSizeX + touchOffset,
                mTileViewSizeY + touchOffset));

        mHotSpots.add(wholePageHotSpot);
        mTileView.addHotSpot(wholePageHotSpot);
    }

    private void setUpHotSpots() {
        // The two catch-all hotspots are added before the shape hotspots of every page.
        addWholeScreenHotspotCatcher();
        addWholePageHotspotCatcher();

        if (mPages != null && mPages.size() > 0) {
            for (Page page : mPages) {
                if (page.getShapes() == null) continue;

                // Sort shapes by size to make sure the smaller hotspots in the list will be
                // touched and not the big one in the background
                Collections.sort(page.getShapes(), (shape1, shape2) -> {
                    double one = shape1.getRect().getWidth() * shape1.getRect().getHeight();
                    double two = shape2.getRect().getWidth() * shape2.getRect().getHeight();

                    if (one == two) return 0;

                    if (one < two) return 1;

                    return -1;
                });

                if (mHotSpots == null) mHotSpots = new ArrayList<>();

                for (Shape shape : page.getShapes()) {
                    final HotSpot hotSpot = new HotSpot();

                    // Ressorts are matched to pages by position, so mRessorts needs an entry for
                    // every loaded page; indexOf returns the first equal page.
                    String ressort = mRessorts.get(mPages.indexOf(page));
                    String pageId = page.getId();
                    String shapeId = shape.getId();

                    // The tag carries what the tap listener needs; the shape id is read back as
                    // the article id.
                    hotSpot.setTag(new ClickArea(ressort, pageId, shapeId));

                    hotSpot.setHotSpotTapListener((hSpot, x, y) -> {
                        Timber.d("Hotspot for article %s touched", hSpot.getTag());

                        if (hSpot.getTag() instanceof ClickArea) {
                            ClickArea clickArea = (ClickArea) hSpot.getTag();

                            // Loads the article synchronously on tap. Shapes with no article or
                            // empty content toggle zoom instead of posting an ArticleClickedEvent.
                            if (articleNotFoundOrContentIsEmpty(clickArea.getArticleId())) {
                                zoomTileViewOnHotSpot(hSpot);
                                return;
                            }

                            EventBus.getDefault().post(
                                    ArticleClickedEvent.builder()
                                            .edition(mEdition)
                                            .issueId(mIssueId)
                                            .billingId(mBillingId)
                                            .productType(mProductType)
                                            .pageId(clickArea.getPageId())
                                            .shapeId(clickArea.getArticleId())
                                            .ressort(clickArea.getRessort())
                                            .build());
                        }
                    });
                    // Each page takes an equal share of the content width: width 3600 with 2 pages
                    // gives 1800 px per page, so scaleFactorX = 10000 / 1800, about 5.56. The
                    // per-page width uses integer division.
                    double scaleFactorX = ((double) MAX_SIZE / (double) (mTileViewSizeX / mPages.size()));
                    double scaleFactorY = ((double) MAX_SIZE / (double) mTileViewSizeY);

                    // A shape at x 5000 on page index 1 maps to 5000 / 5.56 = 900 plus the page
                    // offset 1 * 3600 / 2 = 1800, giving left 2700.
                    int rectLeft = (int) Math.round(shape.getRect().getX() / scaleFactorX)
                            + Math.round(mPages.indexOf(page) * mTileViewSizeX / mPages.size());
                    int rectTop = (int) Math.round(shape.getRect().getY() / scaleFactorY);

                    // Right and bottom are origin plus scaled size, each rounded on its own, so
                    // they can differ by a pixel from rounding the sum.
                    int rectRight = (int) (Math.round(shape.getRect().getWidth() / scaleFactorX)
                            + Math.round(mPages.indexOf(page) * mTileViewSizeX / mPages.size())
                            + Math.round(shape.getRect().getX() / scaleFactorX));

                    int rectBottom = (int) (Math.round(shape.getRect().getHeight() / scaleFactorY)
                            + Math.round(shape.getRect().getY() / scaleFactorY));
                    Region hotSpotRegion = new Region(rectLeft, rectTop, rectRight, rectBottom);

                    hotSpot.set(hotSpotRegion);
                    // right and bottom hold the shape's width and height
                    Rect rect = new Rect(
                            (int) Math.round(shape.getRect().getX() / scaleFactorX)
                                    + Math.round(mPages.indexOf(page) * mTileViewSizeX / mPages.size()),
                            (int) Math.round(shape.getRect().getY() / scaleFactorY),
                            (int) Math.round(shape.getRect().getWidth() / scaleFactorX),
                            (int) Math.round(shape.getRect().getHeight() / scaleFactorY));

                    // Shapes with polygons are additionally drawn as bitmap
                    if (shape.getPoly() != null) {
                        // This path uses content coordinates: it starts at the shape's top-left
                        // and follows every polygon point shifted by the page offset.
                        final Path hotSpotPath = new Path();

                        hotSpotPath.moveTo(
                                Math.round(shape.getRect().getX() / scaleFactorX)
                                        + Math.round(mPages.indexOf(page) * mTileViewSizeX / mPages.size()),
                                Math.round(shape.getRect().getY() / scaleFactorY));

                        for (List<PolyObject> polyList : shape.getPoly()) {
                            for (PolyObject polyObject : polyList) {
                                hotSpotPath.lineTo(
                                        (int) (Math.round(polyObject.getX()) / scaleFactorX)
                                                + Math.round(mPages.indexOf(page) * mTileViewSizeX / mPages.size()),
                                        (int) (Math.round(polyObject.getY()) / scaleFactorY));
                            }
                        }

                        hotSpot.setPath(hotSpotPath, hotSpotRegion);

                        // Subtracting rect.left, which already holds the page offset, and adding
                        // the offset back leaves coordinates relative to the shape's own top-left,
                        // matching a bitmap the size of the shape.
                        Path bitmapHotSpotPath = new Path();

                        bitmapHotSpotPath.moveTo(
                                Math.round(shape.getRect().getX() / scaleFactorX - rect.left)
                                        + Math.round(mPages.indexOf(page) * mTileViewSizeX / mPages.size()),
                                Math.round(shape.getRect().getY() / scaleFactorY - rect.top));

                        for (List<PolyObject> polyList : shape.getPoly()) {
                            for (PolyObject polyObject : polyList) {
                                bitmapHotSpotPath.lineTo(
                                        (int) (Math.round(polyObject.getX() / scaleFactorX) - rect.left)
                                                + Math.round(mPages.indexOf(page) * mTileViewSizeX / mPages.size()),
                                        (int) (Math.round(polyObject.getY() / scaleFactorY) - rect.top));
                            }
                        }

                        drawShapePoly(rect, bitmapHotSpotPath);
                    }

                    mHotSpots.add(hotSpot);
                    mTileView.addHotSpot(hotSpot);

                    // Every shape gets an invisible rectangle overlay, whether or not it also has
                    // a polygon.
                    drawShapeRect(rect);
                }
            }
        }
    }

    /**
     * Runs ArticlesLoader's loadInBackground directly on the calling thread. Returns true when no
     * article matches, or when the content is empty or only an empty body element.
     */
    private boolean articleNotFoundOrContentIsEmpty(String articleId) {
        ArrayList<String> articleIds = new ArrayList<>();
        articleIds.add(articleId);

        List<Article> articles = new ArticlesLoader(mIssueId, mEdition, getContext(), articleIds).loadInBackground();

        if (articles.isEmpty()) return true;

        String content = articles.get(0).getContent();

        return TextUtils.isEmpty(content) || content.equals("<body></body>");
    }

    private void zoomTileViewOnHotSpot(HotSpot hotSpot) {
        // Counts as unzoomed when the scale is within 0.0001 of the minimum; then it zooms onto
        // the shape, otherwise back out to the minimum, so repeated taps alternate.
        if (Math.abs(mTileView.getScale() - getMinScaleLimit()) < 0.0001) {
            // Default zoom level is minscale
            Rect hotSpotBounds = hotSpot.getBounds();
            float shapeMargin = 40.0f;
            double newCenterX = (hotSpotBounds.left + (hotSpotBounds.width() / 2.0));
            double newCenterY = (hotSpotBounds.top + (hotSpotBounds.height() / 2.0));
            // Fits the shape plus a 40 px margin into the view: a 400 x 200 shape in a 1080 x 1920
            // view gives min(1080 / 440, 1920 / 240), about 2.45, then capped at MAX_SCALE_LIMIT.
            float zoom = Math.min(mTileView.getWidth() / (hotSpotBounds.width() + shapeMargin),
                    mTileView.getHeight() / (hotSpotBounds.height() + shapeMargin));
            float restrictedZoom = Math.min(zoom, MAX_SCALE_LIMIT);
            mTileView.slideToAndCenterWithScale(newCenterX, newCenterY, restrictedZoom);

        } else {
            mTileView.smoothScaleFromCenter(getMinScaleLimit());
        }
    }

    /**
     * Draws the polygon into an RGB_565 bitmap sized by rect.right and rect.bottom, the shape's
     * width and height, and places it at the shape's position at half opacity. These overlays are
     * visible at once and are not faded by changeShapesAlpha.
     */
    private void drawShapePoly(Rect rect, Path drawPath) {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        Bitmap drawBitmap = Bitmap.createBitmap(rect.right, rect.bottom, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(drawBitmap);

        canvas.drawPath(drawPath, paint);
        canvas.drawBitmap(drawBitmap, 0, 0, paint);

        RelativeLayout shape = new RelativeLayout(getActivity());

        ImageView shapeImage = new ImageView(getActivity());
        shapeImage.setImageBitmap(drawBitmap);
        shapeImage.setX(rect.left);
        shapeImage.setY(rect.top);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                rect.right, rect.bottom);
        shapeImage.setAlpha(0.5f);
        shapeImage.setLayoutParams(layoutParams);
        shape.addView(shapeImage);

        mTileView.addScalingViewGroup(shape);
    }

    /**
     * Adds an invisible filled rectangle at the shape's position and size, and tracks it so
     * changeShapesAlpha can fade it.
     */
    private void drawShapeRect(Rect rect) {
        RelativeLayout shape = new RelativeLayout(getActivity());

        ImageView shapeImage = new ImageView(getActivity());
        shapeImage.setX(rect.left);
        shapeImage.setY(rect.top);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                rect.right, rect.bottom);

        shapeImage.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryShape));
        shapeImage.setLayoutParams(layoutParams);

        // Make sure the shape isn't visible if it should not be
        shapeImage.setVisibility(View.INVISIBLE);

        shape.addView(shapeImage);

        mShapesArrayList.add(shape);
        mTileView.addScalingViewGroup(shape);
    }

    /**
     * When fadeOut is true the animation runs from alpha 1 to 0, otherwise from 0 to 1; the
     * flag also goes to AnimationHelper with the animation.
     */
    private void animateAlpha(View view, boolean fadeOut, long animationDuration) {
        float fromAlpha = fadeOut ? 1.0f : 0.0f;
        AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, 1.0f - fromAlpha);

        alphaAnim.setDuration(animationDuration);

        AnimationHelper.animateAlpha(view, alphaAnim, fadeOut);
    }

    /**
     * Passes the current flag to every tracked rectangle and then inverts it, so consecutive calls
     * alternate between showing and hiding.
     */
    private void changeShapesAlpha(long animationDuration) {
        for (RelativeLayout shapeLayout : mShapesArrayList) {
            animateAlpha(shapeLayout.getChildAt(0), areShapesVisible, animationDuration);
        }

        areShapesVisible = !areShapesVisible;
    }

    @Override
    public void onStop() {
        super.onStop();
        // destroyLoader calls onLoaderReset when data had been delivered, which drops the pages
        // and removes hotspots and overlays.
        getLoaderManager().destroyLoader(LOADER_PAGE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Matches the registration done in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);

        cleanUpShapes();

        if (mTileView != null) {
            // Stops pending tile rendering before the tile view is released.
            mTileView.cancelRender();
            mTileView.destroy();
            mTileView = null;
        }

        mUnbinder.unbind();

    }

    /**
     * Installs a bitmap provider for all page ids plus the detail levels, but only when the first
     * page's PDF file exists and the factory was injected.
     */
    private void renderTiles() {
        mPdfFile = PathHelper.getPagePdf(getContext(), mIssueId, mPdfPageIds.get(0).getId(), mEdition);

        if (mPdfBitmapProviderFactory != null
                && mPdfFile != null
                && mPdfFile.exists()
                && mPdfFile.isFile()) {
            Timber.d("Rendering %s", mPdfPageIds.get(0));
            mTileView.setBitmapProvider(mPdfBitmapProviderFactory.create(mPdfPageIds));
            setUpDetailLevels(DETAIL_LEVELS);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Called as the page becomes visible, so full-resolution tiles are set up for the page the
        // user sees.
        if (isVisibleToUser) {
            // Render not the background image but the actual tiles
            renderTiles();
        }
    }

    private void setFitType() {
        // FIT lets the minimum scale show the whole content inside the view.
        mTileView.setMinimumScaleMode(ZoomPanLayout.MinimumScaleMode.FIT);
    }

    /**
     * Adds detailLevels + 1 levels from the minimum scale up to MAX_SCALE_LIMIT in equal steps;
     * minimum 0.6 with 8 levels gives steps of 0.3. Level 0 is marked without touch in its
     * DetailData.
     */
    private void setUpDetailLevels(int detailLevels) {
        if (mPages != null && mPages.size() > 0) {
            float scaleLimit = getMinScaleLimit();
            float zoomStep = (MAX_SCALE_LIMIT - getMinScaleLimit()) / (detailLevels);
            for (int level = 0; level <= detailLevels; level++) {
                // The issue here is that if the number of tiles in one row is not even,
                // tiles from one page will be merged with tiles from another page and
                // there will be endless loading problems
                int columns = Math.round(mTileView.getBaseWidth() * scaleLimit / PREFERED_TILE_SIZE);
                if (columns % mPages.size() != 0) {
                    // When rounding went up, columns drop to the lower multiple of the page count:
                    // 3 columns from 2.9 with 2 pages become 2.
                    if (columns > (mTileView.getBaseWidth() * scaleLimit / PREFERED_TILE_SIZE) && columns > mPages.size()) {
                        columns = columns - (columns % mPages.size());
                    } else {
                        columns = columns + mPages.size() - (columns % mPages.size());
                    }
                }

                int tileWidth = Math.round(mTileView.getBaseWidth() * scaleLimit / columns);
                // Rows ignore the page count: base height 2400 at scale 0.5 gives round(1.17) = 1
                // row of height 1200.
                int rows = Math.round(mTileView.getBaseHeight() * scaleLimit / PREFERED_TILE_SIZE);
                int tileHeight = Math.round(mTileView.getBaseHeight() * scaleLimit / rows);
                boolean isDetailLevelWithTouch = level != 0;

                mTileView.addDetailLevel(scaleLimit,
                        new DetailData(level, scaleLimit * PDF_FACTOR, isDetailLevelWithTouch),
                        tileWidth,
                        tileHeight);

                scaleLimit += zoomStep;
            }
        }
    }

    private void onSearch() {
        EventBus.getDefault().post(new OnSearchClicked());
    }

    private void onBookmark() {
        // The page number sent is the pager position plus one, or 0 when the activity or its pdf
        // view is unavailable.
        int currentSelectedViewPagerItem = 0;

        if (mActivity != null && mActivity.getPdfView() != null) {
            currentSelectedViewPagerItem = mActivity.getPdfView().getCurrentSelectedViewPagerItem() + 1;
        }

        EventBus.getDefault().post(new BookmarksEvent.OnPageBookmarkClicked(mPdfPageIds,
                mIssueId,
                mBillingId,
                mEdition,
                mPublicationDate,
                currentSelectedViewPagerItem));
    }

    private void onSharePage() {
        // Sharing needs loaded pages and an injected helper; otherwise the menu action does
        // nothing.
        if (mPages == null || mShareHelper == null) return;

        mShareHelper.onSharePage(mPages, mIssueId, mEdition, mPublicationDate);
    }

    @Override
    public Loader<List<Page>> onCreateLoader(int id, Bundle args) {
        // No loader is created when there is no issue id or no page ids.
        if (TextUtils.isEmpty(mIssueId) || mPdfPageIds.size() <= 0) return null;

        Timber.d("Fragment: %s has data for new loader: mIssueId[%s] and mPdfPageIds.size[%s]",
                this,
                mIssueId,
                mPdfPageIds.size());

        List<File> pageDirs = new ArrayList<>();
        List<String> pageIds = new ArrayList<>();

        // Only pages whose directory exists are passed on, keeping pageDirs and pageIds aligned by
        // index.
        for (PageIdsWithType pageId : mPdfPageIds) {
            File pageDir = PathHelper.getPageDir(getContext(), mIssueId, pageId.getId(), mEdition);

            if (pageDir != null && pageDir.exists() && pageDir.isDirectory()) {
                pageDirs.add(pageDir);
                pageIds.add(pageId.getId());
            }
        }

        if (pageDirs.size() > 0) {
            return new PageLoader(getActivity(), pageDirs, pageIds);
        } else {
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<List<Page>> loader, List<Page> data) {
        // Checked before the data, so a page whose PDF is missing but whose JSON exists shows the
        // placeholder even when metadata loaded.
        if (showMissingPage(mPdfPageIds, mIssueId, mEdition)) {
            showMissingPageImage();
            return;
        }

        if (data == null) return;

        mPages = data;

        // setUpTileView must come first: hotspot regions, the minimum scale and the restored zoom
        // all read the size it sets.
        setUpTileView();
        setFitType();

        // Unless every PDF and JSON file is on disk, a progress bar is shown and tiles, hotspots
        // and zoom stay unset until a later load.
        if (arePagesLoaded(mPdfPageIds, mIssueId, mEdition)) {
            hideLoadingScreen();
            setUpBackgroundImage();
            // Old hotspots and overlays are removed before new ones are built, so reloads do not
            // add duplicates.
            cleanUpHotSpots();
            cleanUpShapes();
            setUpHotSpots();
            restoreZoom();
            renderTiles();
        } else {
            showLoadingScreen();
        }

    }

    private void showMissingPageImage() {
        mTileView.setVisibility(View.GONE);
        mPageNotLoaded.setVisibility(View.GONE);
        mMissingPageView.setVisibility(View.VISIBLE);
        // Position 0 gets the title-page placeholder.
        mMissingPageView.setImageResource(mPosIndex == 0 ?  R.drawable.missingtitlepage : R.drawable.missingpage);
    }

    private void showLoadingScreen() {
        mTileView.setVisibility(View.INVISIBLE);
        mPageNotLoaded.setVisibility(View.VISIBLE);
    }

    private void hideLoadingScreen() {
        mTileView.setVisibility(View.VISIBLE);
        mPageNotLoaded.setVisibility(View.GONE);
    }

    /**
     * True only when every page has both its PDF and JSON file; an empty list yields true.
     */
    private boolean arePagesLoaded(@NonNull List<PageIdsWithType> pageIds,
                                   @NonNull String issueId,
                                   @NonNull Edition edition) {
        boolean arePagesLoaded = true;

        for (PageIdsWithType pageIdsWithType : pageIds) {
            File file = PathHelper.getPagePdf(getContext(), issueId, pageIdsWithType.getId(), edition);
            File jsonFile = PathHelper.getPageJson(getContext(), issueId, pageIdsWithType.getId(), edition);

            arePagesLoaded = arePagesLoaded && file != null && file.exists() && jsonFile != null && jsonFile.exists();
        }

        return arePagesLoaded;
    }

    /**
     * True only when every page lacks its PDF but has its JSON file; one page with a PDF, or
     * without JSON, makes it false. An empty list yields true.
     */
    private boolean showMissingPage(@NonNull List<PageIdsWithType> pageIds,
                                    @NonNull String issueId,
                                    @NonNull Edition edition) {
        boolean showMissingPage = true;
        for (PageIdsWithType pageIdsWithType : pageIds) {
            File file = PathHelper.getPagePdf(getContext(), issueId, pageIdsWithType.getId(), edition);
            File jsonFile = PathHelper.getPageJson(getContext(), issueId, pageIdsWithType.getId(), edition);
            showMissingPage = showMissingPage && (file == null || !file.exists()) && (jsonFile != null && jsonFile.exists());
        }

        return showMissingPage;
    }

    @Override
    public void onLoaderReset(Loader<List<Page>> loader) {
        // Drops the old loader's data and removes the hotspots and overlays built from it.
        mPages = null;

        cleanUpHotSpots();
        cleanUpShapes();
    }

    @Override
    public void onPanBegin(int x, int y, ZoomPanLayout.ZoomPanListener.Origination origination) {

    }

    @Override
    public void onPanUpdate(int x, int y, ZoomPanLayout.ZoomPanListener.Origination origination) {
        // Keeps the scroll position current for onSaveInstanceState.
        updateScrollCoordinates();
    }

    @Override
    public void onPanEnd(int x, int y, ZoomPanLayout.ZoomPanListener.Origination origination) {

    }

    @Override
    public void onZoomBegin(float scale, ZoomPanLayout.ZoomPanListener.Origination origination) {

    }

    @Override
    public void onZoomUpdate(float scale, ZoomPanLayout.ZoomPanListener.Origination origination) {
        // Records the scale for saving; the slider progress follows zoom unless a slider drag is
        // marked in progress.
        mZoom = scale;
        if (!slidingInProgress) updateCurrentSlidingProgress(mZoom);
        updateScrollCoordinates();

        // An analytics event is logged on every zoom update, not once per gesture.
        mAnalyticsManager.logEvent("zoom");
    }

    @Override
    public void onZoomEnd(float scale, ZoomPanLayout.ZoomPanListener.Origination origination) {

    }

    private float getSliderScaleFactor() {
        // One slider step is one hundredth of the zoom range.
        return (MAX_SCALE_LIMIT - getMinScaleLimit()) / 100;
    }

    private float getMinScaleLimit() {
        // The minimum scale fits the content height to the view, e.g. 1920 / 2400 = 0.8. Returns 0
        // while the tile view is unbound.
        return mTileView == null ? 0 : (float) mTileView.getHeight() / mTileView.getBaseHeight();
    }

    /**
     * Swipes starting at the top or bottom edge post the same ToggleEvent as the whole-screen
     * hotspot.
     */
    private OnSwipeTouchListener mSwipeTouchListener = new OnSwipeTouchListener() {

        @Override
        public void onSwipeTopFromBottomEdge() {
            EventBus.getDefault().post(new ToggleEvent());
        }

        @Override
        public void onSwipeBottomFromTopEdge() {
            EventBus.getDefault().post(new ToggleEvent());
        }
    };

    /**
     * Uses a zero duration so visible overlays vanish at once; when they are already hidden
     * nothing changes.
     */
    @Subscribe
    public void onPageSelected(PageSelectedEvent event) {
        // Hide shapes when another page is selected
        if (areShapesVisible) changeShapesAlpha(0);
    }
}
