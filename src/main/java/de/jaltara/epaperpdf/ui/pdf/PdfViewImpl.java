/*
 * Drives the issue reading screen: a ViewPager of page fragments, a horizontal thumbnail list with
 * a seek bar, a horizontal ressorts strip and a table-of-contents drawer. setContentView must run
 * first, because it inflates and binds the views, registers this object on the EventBus and builds
 * both recycler views and the pager listener. updateData then builds a new fragment adapter,
 * restores the reading position and announces the selected ressort. Each pager page change keeps
 * the thumbnails, seek bar and ressort highlights in step and may open a buy dialog. EventBus
 * subscribers turn clicks from child views into pager moves or PdfViewListener calls, onPause
 * stores the current page id, and onDestroy undoes setContentView.
 */
package de.jaltara.epaperpdf.ui.pdf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.recycler.PdfPagesRecyclerAdapter;
import de.jaltara.epaperpdf.adapter.recycler.RessortsAdapter;
import de.jaltara.epaperpdf.adapter.viewpager.PdfPageViewFragmentAdapter;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.events.ArticleClickedEvent;
import de.jaltara.epaperpdf.events.BookmarksEvent;
import de.jaltara.epaperpdf.events.OnRessortItemClicked;
import de.jaltara.epaperpdf.events.OnSearchClicked;
import de.jaltara.epaperpdf.events.OnThumbClicked;
import de.jaltara.epaperpdf.events.PageSelectedEvent;
import de.jaltara.epaperpdf.events.ToggleEvent;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.BuyNotificationManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.ui.DrawerViewImpl;
import de.jaltara.epaperpdf.ui.TocView;
import de.jaltara.epaperpdf.ui.ViewWithDrawerImpl;
import de.jaltara.epaperpdf.util.AnimationHelper;
import de.jaltara.epaperpdf.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class PdfViewImpl extends ViewWithDrawerImpl implements PdfView {

    /**
     * Milliseconds, shared by the alpha fades in animateViewAlpha and the slide of the thumbnail
     * frame in animateBottomFrame.
     */
    public static final int ANIMATION_DURATION = 600;
    @Nullable
    private PdfViewListener mPdfViewListener = null;
    /**
     * -1 means the pager has not reported a selection yet, so updateData falls back to the page id
     * stored in AppPrefs. Once onPageSelected runs, this index wins over the stored id.
     */
    private int mCurrentPageIndex = -1;
    @NonNull
    private final String mIssueId;
    @NonNull
    private final Product.Type mProductType;
    /**
     * When null, checkToShowBuyNotification never opens the buy dialog.
     */
    @Nullable
    private final Long mBillingId;
    @NonNull
    private final Edition mEdition;
    @Nullable
    private Unbinder mUnbinder;
    /**
     * Backs the thumbnail list and is also handed to its selection item decoration, and it
     * receives the same page groups as the pager.
     */
    @NonNull
    private final PdfPagesRecyclerAdapter mPdfPagesRecViewAdapter;

    @NonNull
    private final BillingServiceManager mBillingServiceManager;
    private AnalyticsManager mAnalyticsManager;
    @NonNull
    private TocView mTocView;
    /**
     * The preview page limit is read from here both when the fragment adapter is built and on
     * every page change.
     */
    @NonNull
    private final FirebaseRemoteConfig mFirebaseRemoteConfig;


    /**
     * The bound views below are filled only by ButterKnife.bind in setContentView.
     */
    @BindView(R.id.rec_view_thumbs)
    RecyclerView mRecViewThumbs;
    @BindView(R.id.rel_lt_thumbs)
    RelativeLayout mRelLtThumbs;
    @BindView(R.id.view_pager_pdf_pages)
    ViewPager mViewPagerPdfPages;
    @BindView(R.id.pdf_view_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.pdf_view_app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.rec_view_ressorts)
    RecyclerView mRecViewRessorts;

    @BindView(R.id.toc_drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.pdf_overlay_view)
    View mOverlayView;

    @BindView(R.id.pdf_view_rel_lt)
    RelativeLayout mContainerRelLt;
    @BindView(R.id.thumbs_scrolling_progress)
    SeekBar mSeekbar;
    @BindView(R.id.pdf_toolbar)
    Toolbar mToolbar;

    private ActionBar mActionBar;
    private FragmentManager mFragmentManager;
    private PdfPageViewFragmentAdapter mPdfPagesFragmentAdapter;
    private LinearLayoutManager mLtMngRecViewPdfPages;
    private RessortsAdapter mRessortsAdapter;
    private ValueAnimator mVaBottomFrame;
    /**
     * Pixel height of the thumbnail frame, used as the travel distance of animateBottomFrame.
     */
    private int mBottomFrameHeight;
    /**
     * Starts false, which matches the thumbnail frame being set GONE in setContentView. It is
     * flipped by toggleNavigationViews and onArticleClickedEvent.
     */
    private boolean areNavigationViewsShown;
    /**
     * Computed on the first hit test and reused after that, so later moves of the seek bar are not
     * reflected.
     */
    private Rect mSeekbarRect;
    @NonNull
    private BuyNotificationManager mBuyNotificationManager;

    /**
     * Only stores collaborators, because no layout exists yet. Of the Product, only its type is
     * kept.
     */
    @Inject
    public PdfViewImpl(@Named("issueId") @NonNull String issueId,
                       @NonNull Product product,
                       @Nullable Long billingId,
                       @NonNull Edition edition,
                       @NonNull PdfPagesRecyclerAdapter pdfPagesRecViewAdapter,
                       @NonNull DrawerViewImpl drawerView,
                       @NonNull BillingServiceManager billingServiceManager,
                       @NonNull AnalyticsManager analyticsManager,
                       @NonNull BuyNotificationManager buyNotificationManager,
                       @NonNull TocView tocView,
                       @NonNull FirebaseRemoteConfig firebaseRemoteConfig) {
        super(R.id.pdf_toolbar, drawerView, false);
        mIssueId = issueId;
        mProductType = product.getType();
        mBillingId = billingId;
        mEdition = edition;
        mPdfPagesRecViewAdapter = pdfPagesRecViewAdapter;
        mBillingServiceManager = billingServiceManager;
        mAnalyticsManager = analyticsManager;
        mBuyNotificationManager = buyNotificationManager;
        mTocView = tocView;
        mFirebaseRemoteConfig = firebaseRemoteConfig;
    }

    /**
     * The layout has to be set before super.setContentView and ButterKnife.bind, since both look
     * views up in the activity. TocView.init needs the bound drawer, and the EventBus registration
     * here pairs with the unregister call in onDestroy.
     */
    @Override
    public void setContentView(@NonNull AppCompatActivity activity) {
        activity.setContentView(R.layout.activity_pdf_view);
        super.setContentView(activity);
        mUnbinder = ButterKnife.bind(this, activity);
        mTocView.init(mDrawerLayout);
        EventBus.getDefault().register(this);

        // getDimension returns a float pixel value, and the cast truncates it, so 120.6 becomes
        // 120.
        mBottomFrameHeight = (int) activity.getResources().getDimension(R.dimen.thumbs_rec_view_height);

        activity.setSupportActionBar(mToolbar);
        mRelLtThumbs.setVisibility(View.GONE);
        mActionBar = activity.getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
        mFragmentManager = activity.getSupportFragmentManager();

        // The ressorts adapter has to exist before updateData calls swapDataItems on it.
        initThumbnailsRecyclerView(activity);
        initRessortsRecyclerView(activity);
        initViewPager();

        mSeekbar.setPadding(0, 0, 0, 0);

        mOverlayView.setOnClickListener(view -> toggleNavigationViews());
        // onScrolled can fire many times during a single gesture, and this listener logs
        // "swipe_toc" on every call.
        mRecViewThumbs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mAnalyticsManager.logEvent("swipe_toc");
            }
        });
    }

    /**
     * Both views animate from the current state to its opposite. The flag is flipped only after
     * the animations start, so animateViewAlpha still sees the old state. For example, shown=true
     * fades from 1 to 0, logs "hide_menu" and leaves the flag false.
     */
    private void toggleNavigationViews() {
        animateViewAlpha(mRelLtThumbs, areNavigationViewsShown);
        animateViewAlpha(mOverlayView, areNavigationViewsShown);
        String eventName = areNavigationViewsShown ? "hide_menu" : "show_menu";
        mAnalyticsManager.logEvent(eventName);
        areNavigationViewsShown = !areNavigationViewsShown;
    }

    /**
     * true means the view is currently visible, so it animates 1→0. false animates 0→1, and the
     * state is also passed on to AnimationHelper.
     */
    private void animateViewAlpha(final View view, boolean currentAlphaState) {
        float alpha = (currentAlphaState) ? 1.0F : 0.0F;
        AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, 1.0F - alpha);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        AnimationHelper.animateAlpha(view, alphaAnimation, currentAlphaState);
    }

    @Override
    public boolean didMotionEventIntersectSeekbar(MotionEvent event) {
        if (mSeekbarRect == null) {
            int[] location = new int[2];
            mSeekbar.getLocationOnScreen(location);
            ViewGroup.MarginLayoutParams mlp =
                    (ViewGroup.MarginLayoutParams) mSeekbar.getLayoutParams();
            mSeekbarRect = new Rect(
                    location[0] - mlp.leftMargin, location[1] - mlp.topMargin,
                    location[0] + mSeekbar.getWidth() + mlp.rightMargin, location[1] + mSeekbar.getHeight() + mlp.bottomMargin);
        }
        return mSeekbarRect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public void setPubDate(@Nullable String pubDate) {
        // Only a non-empty date with an action bar present clears the title. A null or empty date
        // leaves the title unchanged.
        if (mActionBar != null && !TextUtils.isEmpty(pubDate)) {
            mActionBar.setTitle("");
        }
    }

    @Override
    public TocView getTocView() {
        return mTocView;
    }

    @Override
    public boolean areNavigationViewsShown() {
        return areNavigationViewsShown;
    }

    @Override
    public void updateData(@NonNull Context context, @Nullable List<ArrayList<PageIdsWithType>> pagesIds,
                           @Nullable Map<ArrayList<PageIdsWithType>, Boolean> pageBookmarks,
                           @Nullable Map<ArrayList<PageIdsWithType>, ArrayList<String>> pageRessorts,
                           @Nullable List<String> allRessorts,
                           @Nullable String pubDate) {
        // Page ids, bookmarks and ressorts are all required, and if any is null the screen is
        // emptied. allRessorts and pubDate may be null and are passed on as they are.
        if (pagesIds == null || pageRessorts == null || pageBookmarks == null) {
            cleanUpData();
            return;
        }

        // For example, an index of 4 kept from an earlier selection stays 4. With -1 and a stored
        // id found in the third group, the result is 2.
        int currentPosition = (mCurrentPageIndex < 0) ? getCurrentPosition(AppPrefs.getCurrentIssuePageId(context.getApplicationContext()), pagesIds)
                : mCurrentPageIndex;
        // A fresh fragment adapter is built on every call, with the preview limit read from remote
        // config under the key named by a string resource.
        mPdfPagesFragmentAdapter = new PdfPageViewFragmentAdapter(mFragmentManager, mBillingServiceManager, mIssueId, mProductType, mBillingId, mEdition, pagesIds, pageRessorts, pageBookmarks, pubDate,
                mFirebaseRemoteConfig.getLong(context.getString(R.string.preview_pages_limit)));
        Timber.d("Will set new page adapter: %s for view pager: %s", mPdfPagesFragmentAdapter, mViewPagerPdfPages);
        mViewPagerPdfPages.setAdapter(mPdfPagesFragmentAdapter);
        // The thumbnails get the same list as the pager, so an index means the same page group in
        // both.
        mPdfPagesRecViewAdapter.swapDataItems(pagesIds);
        mRessortsAdapter.swapDataItems(allRessorts);
        // The highlight uses the pager's current item at this moment, which is before
        // setCurrentItem below moves it.
        mRessortsAdapter.calculateCurrentHighlightedPositions(mPdfPagesFragmentAdapter.getRessortsForPage(mViewPagerPdfPages.getCurrentItem()));
        // A position outside the new adapter's count falls back to 0. For example, a kept index of
        // 12 with 10 pages becomes 0.
        if ((currentPosition < 0) || (currentPosition >= mPdfPagesFragmentAdapter.getCount())) {
            currentPosition = 0;
        }
        mViewPagerPdfPages.setCurrentItem(currentPosition);

        // The maximum is count−1 so that progress values 0..n−1 match the pager indices set in
        // onPageSelected. 24 pages give a maximum of 23.
        mSeekbar.setMax(mPdfPagesRecViewAdapter.getItemCount() - 1);
        // Looks up the ressorts by the same ArrayList instance used as a key in pageRessorts and
        // announces the first ressort of the current group.
        String selectedRessort = pageRessorts.get(pagesIds.get(currentPosition)).get(0);
        EventBus.getDefault().post(new PageSelectedEvent(selectedRessort));
    }

    @Override
    public void onStartLoadingIssue() {
        mProgressBar.setVisibility(View.VISIBLE);
        mContainerRelLt.setVisibility(View.GONE);
    }

    @Override
    public void onContentAvailable() {
        mContainerRelLt.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public int getCurrentSelectedViewPagerItem() {
        // Returns 0 whenever the pager is not bound.
        if (mViewPagerPdfPages != null) {
            return mViewPagerPdfPages.getCurrentItem();
        }
        return 0;
    }

    @SuppressWarnings("unused")
    private void animateBottomFrame(boolean backToCurrentPos) {
        // A call while an earlier slide is still running is ignored. true animates from 0 to the
        // frame height and false from the height to 0, so with a height of 120, true runs 0→120.
        if (mVaBottomFrame != null && mVaBottomFrame.isRunning()) {
            return;
        }
        mVaBottomFrame = ValueAnimator.ofFloat(
                (backToCurrentPos) ? 0.0F : mBottomFrameHeight,
                (backToCurrentPos) ? mBottomFrameHeight : 0.0F);
        mVaBottomFrame.setDuration(ANIMATION_DURATION);
        AnimationHelper.animateViewY(mRelLtThumbs, mVaBottomFrame, null, backToCurrentPos);
    }


    /**
     * Returns the index of the first group holding a page whose id contains currentPageId as a
     * substring, and 0 if the id is null or nothing matches. Because the match is a substring
     * test, a stored "12" also matches "112".
     */
    private int getCurrentPosition(@Nullable String currentPageId, List<ArrayList<PageIdsWithType>> pages) {
        if (currentPageId != null) {
            for (ArrayList<PageIdsWithType> ids : pages) {
                for (PageIdsWithType idInfo : ids) {
                    if (idInfo.getId().contains(currentPageId)) {
                        return pages.indexOf(ids);
                    }
                }
            }
        }
        return 0;
    }

    private void initViewPager() {
        // Keeps two pages alive on each side of the current one, so up to five page fragments
        // exist at once.
        mViewPagerPdfPages.setOffscreenPageLimit(2);
        mViewPagerPdfPages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ArrayList<String> pageRessorts = mPdfPagesFragmentAdapter.getRessortsForPage(position);
                EventBus.getDefault().post(new PageSelectedEvent(pageRessorts.get(0)));
                mPdfPagesRecViewAdapter.setCurrentSelectedPosition(position);
                mSeekbar.setProgress(position);
                mRessortsAdapter.calculateCurrentHighlightedPositions(mPdfPagesFragmentAdapter.getRessortsForPage(position));
                mCurrentPageIndex = position;
                checkToShowBuyNotification(mViewPagerPdfPages.getContext(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * With a limit L, this fires for zero-based positions of L and above. With L=3, pages 0 to 2
     * stay free and position 3 triggers the check. Even then, it needs a billing id, no earlier
     * showing and no access to the issue.
     */
    private void checkToShowBuyNotification(@NonNull Context context, int position) {
        // User went past the preview pages
        if (position > mFirebaseRemoteConfig.getLong(context.getString(R.string.preview_pages_limit)) - 1) {
            if (mBillingId != null) {
                if (!mBuyNotificationManager.wasNotificationShownFor(mBillingId) &&
                        !mBillingServiceManager.hasAccessToIssue(mBillingId)) {
                    showBuyIssueDialog(context, mBuyNotificationManager, mBillingId);
                }
            }
        }
    }

    /**
     * Both buttons record the showing, so wasNotificationShownFor stops further dialogs for this
     * billing id. Cancelling the dialog without pressing a button records nothing, so a later page
     * change past the limit shows it again.
     */
    private void showBuyIssueDialog(@NonNull Context context, @NonNull BuyNotificationManager buyNotificationManager, @NonNull Long billingId) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.buy_issue_dialog_title)
                .setMessage(R.string.buy_issue_dialog_message)
                .setNegativeButton(R.string.buy_issue_dialog_negative, (dialogInterface, i) -> {
                    buyNotificationManager.notificationWasShownFor(billingId);
                })
                .setPositiveButton(R.string.buy_issue_dialog_positive, (dialogInterface, i) -> {
                    buyNotificationManager.notificationWasShownFor(billingId);
                    if (mPdfViewListener != null) {
                        mPdfViewListener.onBuyIssueClicked(
                                mEdition, mIssueId, billingId, mBillingServiceManager.getIssue(mEdition.getId(), billingId));
                    }
                })
                .create();
        dialog.show();
    }

    private void initThumbnailsRecyclerView(@NonNull Context context) {
        mLtMngRecViewPdfPages = new LinearLayoutManager(context);
        mLtMngRecViewPdfPages.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecViewThumbs.setLayoutManager(mLtMngRecViewPdfPages);
        // The decoration is given the same adapter as the list, together with the background
        // drawable used for the selected item.
        mRecViewThumbs.addItemDecoration(new PdfPagesRecyclerAdapter.SelectionItemDecoration(context, mPdfPagesRecViewAdapter,
                R.drawable.thumbnail_list_item_background));
        mRecViewThumbs.setAdapter(mPdfPagesRecViewAdapter);
    }

    private void initRessortsRecyclerView(@NonNull Context context) {
        LinearLayoutManager ressortsLayoutManager = new LinearLayoutManager(context);
        ressortsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecViewRessorts.setLayoutManager(ressortsLayoutManager);
        // Starts without data, and updateData fills it through swapDataItems.
        mRessortsAdapter = new RessortsAdapter(null);
        mRecViewRessorts.setAdapter(mRessortsAdapter);
    }

    @Override
    public void onPause(@NonNull AppCompatActivity activity) {
        if (mViewPagerPdfPages != null) {
            Timber.d("Current item: %d", mViewPagerPdfPages.getCurrentItem());
            Timber.d("Current page index: %d", mCurrentPageIndex);
            savePageToPrefs(activity.getApplicationContext(), mViewPagerPdfPages.getCurrentItem());
        }
    }

    private void savePageToPrefs(@NonNull Context applicationContext, int currentPosition) {
        // If cleanUpData has already run, the adapter is null and nothing is stored.
        if (mPdfPagesFragmentAdapter != null) {
            // Stores the id of the first page of the current group, which getCurrentPosition's
            // substring match will find again.
            AppPrefs.storeCurrentIssuePageId(applicationContext, mPdfPagesFragmentAdapter.getPdfPageIds().get(currentPosition).get(0).getId());
        }
    }

    @Override
    public void onDestroy() {
        cleanUpData();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mTocView.unbind();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mFragmentManager = null;
    }

    @Override
    public void showTocView() {
        mTocView.showToc();
    }

    @Override
    public void askUserForPushPermission(@NonNull Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.dlg_push_title)
                .setMessage(R.string.dlg_push_description);
        builder.setPositiveButton(R.string.allow, (dialogInterface, i) -> {
            if (mPdfViewListener != null) {
                mPdfViewListener.onPushPermissionChanged(true);
            }
        });
        builder.setNegativeButton(R.string.deny, (dialogInterface, i) -> {
            if (mPdfViewListener != null) {
                mPdfViewListener.onPushPermissionChanged(false);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The null checks are needed because this runs from both updateData and onDestroy. Clearing
     * the fragment adapter turns savePageToPrefs into a no-op.
     */
    private void cleanUpData() {
        if (mPdfPagesRecViewAdapter != null) {
            mPdfPagesRecViewAdapter.swapDataItems(null);
        }
        if (mViewPagerPdfPages != null) {
            mViewPagerPdfPages.setAdapter(null);
        }
        mPdfPagesFragmentAdapter = null;
    }

    @Override
    public void setViewListener(@Nullable PdfViewListener viewListener) {
        mPdfViewListener = viewListener;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onThumbClicked(OnThumbClicked event) {
        Timber.d("Event: %d", event.getThumbPosition());
        mViewPagerPdfPages.setCurrentItem(event.getThumbPosition(), false);
        mAnalyticsManager.logEvent("select_content", "toc_page", null, null,
                String.valueOf(event.getThumbPosition()));
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onArticleClickedEvent(ArticleClickedEvent event) {
        if (areNavigationViewsShown) {
            mRelLtThumbs.setVisibility(View.GONE);
            mOverlayView.setVisibility(View.GONE);
            areNavigationViewsShown = !areNavigationViewsShown;
        }
        if (mPdfViewListener != null) {
            mPdfViewListener.onArticleClicked(
                    event.getEdition(), event.getIssueId(), event.getBillingId(), event.getProductType(), event.getPageId(),
                    event.getShapeId(), event.getRessort());
        }
    }

    @Subscribe
    public void onBookmarkEvent(BookmarksEvent.OnPageBookmarkClicked bookmarkClicked) {
        if (mPdfViewListener == null || bookmarkClicked.getBookmarks() == null) {
            return;
        }
        mPdfViewListener.onPdfPageBookmarkClicked(bookmarkClicked.getBookmarks());
    }

    @Subscribe
    public void onSearchEvent(OnSearchClicked onSearchClicked) {
        if (mPdfViewListener != null) {
            mPdfViewListener.onSearchClicked();
        }
    }

    @Subscribe
    public void onToggleEvent(ToggleEvent toggleEvent) {
        toggleNavigationViews();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onRessortClicked(OnRessortItemClicked onRessortItemClicked) {
        if (!areNavigationViewsShown) {
            // When the navigation views are hidden, show them instead of jumping to the page.
            toggleNavigationViews();
        } else {
            // -1 means no page carries this ressort, and the pager then stays where it is. The
            // analytics event below is logged in both cases.
            int pageToShow = mPdfPagesFragmentAdapter.getFirstPageWithRessort(onRessortItemClicked.getRessort());
            if (pageToShow != -1) {
                mViewPagerPdfPages.setCurrentItem(pageToShow, true);
            }
            mAnalyticsManager.logEvent("select_content", "toc_category", null,
                    onRessortItemClicked.getRessort(), null);
        }
    }
}
