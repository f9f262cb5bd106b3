/*
 * Shows one or more PDF pages side by side in a zoomable TileView inside an activity, and handles
 * the share, print and bookmark-icon actions for those pages. setContentView inflates the layout,
 * binds the views, then posts the rest of the setup until the tile view is laid out. That setup
 * sizes the tile view from the page sizes, picks a minimum scale mode, adds a low-resolution
 * background image loaded through Glide, and, if the page's bookmark PDF file exists, installs a
 * tile bitmap provider and the detail levels. After onDestroy the bound views are null, so no
 * other view method should run after it.
 */
package de.jaltara.epaperpdf.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Build;
import android.print.PrintManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.epapyrus.plugpdf.core.PDFDocument;
import com.qozix.tileview.TileView;
import com.qozix.tileview.widgets.ZoomPanLayout;

import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.GlidePdfBitmapLoader;
import de.jaltara.epaperpdf.GlidePdfBitmapModel;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.ShareHelper;
import de.jaltara.epaperpdf.adapter.PrintAdapter;
import de.jaltara.epaperpdf.model.BookmarkedPage;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.providers.PdfDocumentProvider;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;
import de.jaltara.epaperpdf.providers.RenderParameter;
import de.jaltara.epaperpdf.tileview.DetailData;
import de.jaltara.epaperpdf.tileview.PdfBitmapProviderFactory;
import de.jaltara.epaperpdf.util.PathHelper;
import de.jaltara.epaperpdf.util.UI;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class SinglePdfViewImpl implements SinglePdfView {
    /**
     * Upper zoom limit; detail levels are spread from the height-fitting minimum scale up to this
     * value.
     */
    private static final float MAX_SCALE_LIMIT = 3f;
    /**
     * Multiplies the page sizes reported by the document provider to get the tile view's base size
     * in pixels, so two 600 by 900 pages give 3600 by 2700.
     */
    private static final float PDF_FACTOR = 3f;
    /**
     * Target edge length in pixels for one rendered piece of the image at a given detail level.
     */
    private static final int PREFERED_TILE_SIZE = 1024;
    /**
     * this is NOT the number of detail levels for the tileview,
     * but the number of detail levels a "pdf" is splitted
     * we need more then 1 to avoid blur in smaller zoomstages
     * max zoomfactor is 3f
     */
    private static final int DETAIL_LEVELS = 8;

    private int mTileViewSizeX;
    private int mTileViewSizeY;

    private File mPdfFile;

    @NonNull
    private final String mIssueId;
    @NonNull
    private final Edition mEdition;
    private final ArrayList<Page> mPages;
    private final ShareHelper mShareHelper;

    @Nullable
    @Inject
    PdfBitmapProviderFactory mPdfBitmapProviderFactory;

    @Nullable
    @Inject
    PdfRendererProvider mPdfRendererProvider;

    @Nullable
    @Inject
    PdfDocumentProvider<PDFDocument> mPdfDocumentProvider;

    private Unbinder mUnbinder;

    @BindView(R.id.single_page_tile_view)
    TileView mTileView;

    @BindView(R.id.single_pdf_toolbar)
    Toolbar mToolbar;

    /**
     * The three provider fields are assigned here and may be assigned again by field injection
     * after construction.
     */
    @Inject
    public SinglePdfViewImpl(@Named("issueId") @NonNull String issueId, @NonNull Edition edition,
                             @NonNull ArrayList<Page> pages, @NonNull ShareHelper shareHelper,
                             @NonNull PdfBitmapProviderFactory pdfBitmapProviderFactory,
                             @NonNull PdfRendererProvider pdfRendererProvider,
                             @NonNull PdfDocumentProvider<PDFDocument> pdfDocumentProvider) {

        mIssueId = issueId;
        mEdition = edition;
        mPages = pages;
        mShareHelper = shareHelper;

        mPdfBitmapProviderFactory = pdfBitmapProviderFactory;
        mPdfRendererProvider = pdfRendererProvider;
        mPdfDocumentProvider = pdfDocumentProvider;
    }

    @Override
    public void setContentView(@NonNull final AppCompatActivity activity) {
        activity.setContentView(R.layout.activity_single_pdf);

        mUnbinder = ButterKnife.bind(this, activity);

        activity.setSupportActionBar(mToolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Scale-to-fit is turned off; the minimum zoom comes from the scale limits and the minimum
        // scale mode set in the posted setup.
        mTileView.setShouldScaleToFit(false);

        // the scale limits and detail levels read the tile view's height, known once it is laid out
        mTileView.post(new Runnable() {
            @Override
            public void run() {
                setUpTileView();
                setFitType();

                // draw background for empty rect or still loading tiles
                setUpBackgroundImage(activity);

                // Requests the lowest zoom before any tiles are requested.
                mTileView.setScale(0);
                renderTiles(activity);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Pages are laid out horizontally: widths are added and the tallest height is kept. A page
     * whose size is null is skipped, so it adds no width. Example: pages of 600 by 900 and 600 by
     * 850 give 1200 by 900, then 3600 by 2700 after PDF_FACTOR.
     */
    private void setUpTileView() {
        int sizeX = 0;
        int sizeY = 0;
        for (int i = 0; i < mPages.size(); i++) {
            final PointF size = mPdfDocumentProvider.getSize(mIssueId, mEdition, mPages.get(i).getId());

            if (size != null) {
                sizeX += Math.round(size.x);
                sizeY = Math.max(sizeY, Math.round(size.y));
            }
        }

        // create new image with biggest size
        mTileViewSizeX = Math.round(sizeX * PDF_FACTOR);
        mTileViewSizeY = Math.round(sizeY * PDF_FACTOR);

        mTileView.setSize(mTileViewSizeX, mTileViewSizeY);
        // The minimum limit depends on the base height just set, so setSize must come first.
        mTileView.setScaleLimits(getMinScaleLimit(), MAX_SCALE_LIMIT);
    }

    /**
     * Only a single page changes the mode: a doublepage fills the view, any other or missing type
     * fits it. With two or more pages the tile view keeps its current mode.
     */
    private void setFitType() {
        if (mPages.size() == 1) {
            if (mPages.get(0).getType() != null) {
                switch (mPages.get(0).getType()) {
                    case doublepage:
                        mTileView.setMinimumScaleMode(ZoomPanLayout.MinimumScaleMode.FILL);
                        break;
                    default:
                        mTileView.setMinimumScaleMode(ZoomPanLayout.MinimumScaleMode.FIT);
                }
            } else {
                mTileView.setMinimumScaleMode(ZoomPanLayout.MinimumScaleMode.FIT);
            }
        }
    }

    /**
     * The background is the first child of the tile view so it sits beneath the tiles. A child
     * tagged as background is reused, so calling this again does not stack a second image.
     */
    private void setUpBackgroundImage(@NonNull Context context) {
        ImageView background;
        if (mTileView.getChildAt(0) instanceof ImageView && (Boolean) mTileView.getChildAt(0).getTag(R.id.tag_tileview_background)) {
            background = (ImageView) mTileView.getChildAt(0);
        } else {
            background = new ImageView(context);
            background.setTag(R.id.tag_tileview_background, true);
            mTileView.addView(background, 0);
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        final ArrayList<PageIdsWithType> pageIdsWithTypeList = new ArrayList<>();
        for (Page page : mPages) {
            pageIdsWithTypeList.add(PageIdsWithType.builder()
                    .id(page.getId()).type(page.getType()).build());
        }

        // The renderer provider is handed over through a static field of the loader class; it is
        // shared by every caller, and the last assignment wins.
        GlidePdfBitmapLoader.currentPdfRendererProvider = mPdfRendererProvider;
        // The background is rendered to fit half the display width in pixels, so it stays much
        // smaller than the tiles drawn on top of it.
        GlidePdfBitmapModel glidePdfBitmapModel = GlidePdfBitmapModel.builder()
                .requestType(0)
                .issueId(mIssueId)
                .pageIds(pageIdsWithTypeList)
                .edition(mEdition)
                .renderParameter(RenderParameter.createFitWidth(metrics.widthPixels / 2))
                .build();

        // SIZE_ORIGINAL stops Glide from scaling the bitmap to the image view's size, and
        // IMMEDIATE puts this request ahead of others so the background appears early.
        GlideApp.with(context)
                .asBitmap()
                .load(glidePdfBitmapModel)
                .priority(Priority.IMMEDIATE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(background);
    }

    /**
     * The file is looked up only for the first page's id. If it is missing or is not a regular
     * file, no bitmap provider or detail levels are set and only the background is shown.
     */
    private void renderTiles(@NonNull Context context) {
        mPdfFile = PathHelper.getPageBookmarkPdf(context, mIssueId, mPages.get(0).getId(), mEdition);
        if (mPdfFile != null && mPdfFile.exists() && mPdfFile.isFile()) {
            Timber.d("Rendering %s", mPages.get(0).getId());
            ArrayList<PageIdsWithType> pageIdsWithTypes = new ArrayList<>();
            for (Page page : mPages) {
                pageIdsWithTypes.add(PageIdsWithType.builder()
                        .id(page.getId()).type(page.getType()).build());
            }
            mTileView.setBitmapProvider(mPdfBitmapProviderFactory.create(pageIdsWithTypes));
            setUpDetailLevels(DETAIL_LEVELS);
        }
    }

    /**
     * @param detailLevels define in scale increments the number of counts to divide the image in.
     */
    private void setUpDetailLevels(final int detailLevels) {
        if (mPages.size() > 0) {
            final float minScaleLimit = getMinScaleLimit();
            // start with minimum scaleLimit and calculate scale "ranges" to the maximum scaleLimit
            float scale = minScaleLimit;
            // difference devided by count of devisions
            final float increment = (MAX_SCALE_LIMIT - getMinScaleLimit()) / detailLevels;

            // recalculate detail levels
            for (int i = 0; i <= detailLevels; i++) {
                // get tiles for splitted parts
                // for example the resolution is orig resolution - try to fit preferedTileSize
                int width = Math.round((mTileView.getBaseWidth() * scale) / (float) PREFERED_TILE_SIZE);
                // The piece count across is kept a multiple of the page count. Example with 3
                // pages: an exact 4.6 rounds to 5, which is above 4.6 and above 3, so it drops to
                // 3. An exact 4.4 rounds to 4, which is not above 4.4, so it rises to 6.
                if (width % mPages.size() != 0) {
                    // if the pagecount devides pagesize, then ok otherwise adapt filesize
                    if (width > (mTileView.getBaseWidth() * scale) / (float) PREFERED_TILE_SIZE && width > mPages.size()) {
                        width -= (width % mPages.size());
                    } else {
                        width += mPages.size() - (width % mPages.size());
                    }
                }
                // get column number according to file size (width)
                // = originalwidth * scale / file size
                int col = Math.round((mTileView.getBaseWidth() * scale) / width);

                int height = Math.round((mTileView.getBaseHeight() * scale) / (float) PREFERED_TILE_SIZE);

                int row = Math.round((mTileView.getBaseHeight() * scale) / height);

                // Each level's data records its index and MAX_SCALE_LIMIT times the scale, plus a
                // flag that is false only for the first level.
                mTileView.addDetailLevel(scale,
                        new DetailData(i, MAX_SCALE_LIMIT * scale, i != 0),
                        col, row);
                scale = scale + increment;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void print(@NonNull Context context) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);

        printManager.print(context.getString(R.string.print_page_job_name),
                new PrintAdapter(context, mIssueId, mPages.get(0).getId(), mEdition), null);
    }

    private void showPrintingNotSupportedDialog(@NonNull Context context) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.printing_not_supported_message))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * The ratio of the view's height to the base height, so at this scale the whole image height
     * fits the view. Example: 1350 / 2700 gives 0.5. It is zero until the view has been laid out,
     * which is why setup is posted.
     */
    private float getMinScaleLimit() {
        return (float) mTileView.getHeight() / (float) mTileView.getBaseHeight();
    }

    @Override
    public void onSharePage(@NonNull Context context, @NonNull BookmarkedPage bookmarkedPage) {
        // Shares every shown page and uses the bookmarked page only for its publication date.
        mShareHelper.onSharePage(mPages, mIssueId, mEdition, bookmarkedPage.getPublicationDate());
    }

    @Override
    public void tintIcon(@NonNull Context context, @NonNull Menu menu, boolean isBookmarked) {
        UI.applyBookmarkedStateToMenuItem(context, menu, R.id.mi_bookmark, isBookmarked);
    }

    @Override
    public void onPrint(@NonNull Context context) {
        // PrintManager needs KitKat, so older devices get a dialog instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            print(context);
        } else {
            showPrintingNotSupportedDialog(context);
        }
    }
}
