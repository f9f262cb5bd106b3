/*
 * Builds a table-of-contents drawer panel inside a DrawerLayout and keeps it in step with the
 * reader through EventBus. The constructor subscribes at once, and init must run next: it inflates
 * and binds the panel and installs the listeners. initArticlesDrawerFragmentAdapter then attaches
 * a DrawerAdapter to the pager and tabs, and populateDrawerList can later swap in data. Article
 * clicks are re-posted as TocArticleClickedEvent with this view's edition, issue and billing ids,
 * and the drawer closes. Page selections record the current ressort, and the matching tab is
 * selected whenever the drawer opens.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.viewpager.DrawerAdapter;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.events.PageSelectedEvent;
import de.jaltara.epaperpdf.events.TocArticleClickedEvent;
import de.jaltara.epaperpdf.events.TocEvents;
import de.jaltara.epaperpdf.item.DrawerParentItem;
import de.jaltara.epaperpdf.model.Edition;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class TocView {

    @BindView(R.id.toc_drawer_tabs)
    TabLayout               mTocDrawerTabs;
    @BindView(R.id.toc_drawer_pager)
    ViewPager               mTocDrawerPager;
    @BindView(R.id.toc_drawer_progress_bar)
    ProgressBar mTocDrawerProgressBar;
    @BindView(R.id.toc_drawer_content_layout)
    ViewGroup mTocLayoutViewGroup;
    private View            mToc;

    private Unbinder mUnbinder;

    /**
     * Set and cleared by the drawer listener; onBackPressed trusts this flag rather than querying
     * the layout.
     */
    private boolean         isDrawerOpened;
    private DrawerLayout    mTocDrawerLayout;
    /**
     * Screen bounds of the content area, recomputed on each touch; it stays null until a touch
     * arrives while the content view is bound.
     */
    private Rect            mTocDrawerLayoutRect;

    @Nullable
    protected Edition mEdition;
    @Nullable
    protected String mIssueId;
    @Nullable
    protected Long mBillingId;

    protected AnalyticsManager mAnalyticsManager;

    /**
     * Last ressort from a PageSelectedEvent; while it is null or empty, tab 0 is selected.
     */
    @Nullable
    private String mCurrentRessort;
    /**
     * Null until initArticlesDrawerFragmentAdapter runs, and populateDrawerList drops its data
     * until then.
     */
    @Nullable
    private DrawerAdapter mTocDrawerAdapter;

    @Inject
    public TocView(@NonNull AnalyticsManager analyticsManager,
                   @Nullable Edition edition,
                   @Named("issueId") @Nullable String issueId,
                   @Nullable Long billingId) {
        this.mAnalyticsManager = analyticsManager;
        this.mEdition = edition;
        this.mIssueId = issueId;
        this.mBillingId = billingId;

        // Subscribing here lets events arrive before any lifecycle call, and onStart's
        // isRegistered check makes a later onStart harmless.
        onStart();
    }

    public void onStart() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Does nothing before init; locked closed stops the user from swiping the drawer open.
     */
    public void lockToc(boolean lock) {
        if (mTocDrawerLayout == null) {
            return;
        }

        if (lock) {
            mTocDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            mTocDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public void showToc() {
        // Needs init first, because mTocDrawerLayout and mToc are only set there.
        mTocDrawerLayout.openDrawer(mToc);
    }

    public void init(@NonNull DrawerLayout drawerLayout) {
        mTocDrawerLayout = drawerLayout;

        // The layout is inflated against the drawer so its layout params apply, but not attached;
        // it is added at the end of init, after binding and listeners.
        mToc = LayoutInflater.from(drawerLayout.getContext()).inflate(R.layout.layout_toc_drawer_content, drawerLayout,
                false);
        mUnbinder = ButterKnife.bind(this, mToc);

        setDrawerListeners();

        drawerLayout.addView(mToc);
    }

    private void setDrawerListeners() {
        // The touch lambda reads and writes fields through this alias, which is the same instance.
        final TocView toc = this;

        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                Timber.d("onDrawerSlide");
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                mAnalyticsManager.logEvent("open_side_bar_article");
                isDrawerOpened = true;
                // While open the drawer is locked open, so a swipe cannot close it; it closes
                // through closeDrawers on an outside touch, back press or article click, and
                // onDrawerClosed unlocks it.
                mTocDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);

                selectRessortTab();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                isDrawerOpened = false;
                mTocDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        };

        // Close the open drawer when the user touches outside of its content area
        mTocDrawerLayout.setOnTouchListener((v, event) -> {
            // The bounds are rebuilt on every touch so they follow layout changes; after unbind
            // the last computed rect is reused.
            if (toc.mTocLayoutViewGroup != null) {
                int[] location = new int[2];
                toc.mTocLayoutViewGroup.getLocationOnScreen(location);
                toc.mTocDrawerLayoutRect = new Rect(location[0], location[1],
                        location[0] + toc.mTocLayoutViewGroup.getWidth(), location[1] + toc.mTocLayoutViewGroup.getHeight());
            }

            // Raw coordinates are screen coordinates, matching getLocationOnScreen. Example:
            // content spans x 400–1080 and a touch lands at rawX 200, so it is outside, and a
            // right drawer that is open is closed and the touch consumed. Returning false leaves
            // the touch to DrawerLayout.
            if (toc.mTocDrawerLayoutRect != null && !toc.mTocDrawerLayoutRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                if (mTocDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mTocDrawerLayout.closeDrawers();
                    return true;
                }
            }
            return false;
        });

        mTocDrawerLayout.addDrawerListener(drawerListener);
    }

    public boolean onBackPressed() {
        // Returns true when it closed the drawer, so the caller knows the back press was handled.
        if (isDrawerOpened) {
            mTocDrawerLayout.closeDrawers();
            return true;
        }

        return false;
    }

    public void populateDrawerList(@NonNull Context context, @Nullable List<DrawerParentItem> drawerParentItems) {
        // The progress bar is hidden even when the list is null or no adapter exists yet.
        mTocDrawerProgressBar.setVisibility(View.GONE);
        if(mTocDrawerAdapter != null) {
            mTocDrawerAdapter.swapData(drawerParentItems);
        }
    }

    public void setCurrentPagerItem(int position) {
        mTocDrawerPager.setCurrentItem(position);
    }

    public void initArticlesDrawerFragmentAdapter(@NonNull AppCompatActivity activity, @NonNull FragmentManager fm, @Nullable List<DrawerParentItem> drawerParentItems) {
        mTocDrawerAdapter = new DrawerAdapter(fm, drawerParentItems);

        // With null items the progress bar stays visible until populateDrawerList supplies data.
        if(drawerParentItems != null) {
            mTocDrawerProgressBar.setVisibility(View.GONE);
        }

        mTocDrawerPager.setAdapter(mTocDrawerAdapter);
        mTocDrawerTabs.setupWithViewPager(mTocDrawerPager);
    }

    public void unbind() {
        if(mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    private void selectRessortTab() {
        if (mTocDrawerAdapter == null || mTocDrawerTabs == null) {
            return;
        }
        // Tab 0 is the default; getTabAt returns null for an index outside the tab range, which
        // the check below covers.
        int position = 0;
        if(!TextUtils.isEmpty(mCurrentRessort)) {
            position = mTocDrawerAdapter.getPosition(mCurrentRessort);
        }
        TabLayout.Tab tab = mTocDrawerTabs.getTabAt(position);
        if(tab != null) {
            tab.select();
        }
    }

    @Subscribe
    public void onTocArticleClicked(TocEvents.OnTocArticleClicked event) {
        EventBus.getDefault().post(TocArticleClickedEvent.builder()
                .edition(mEdition)
                .issueId(mIssueId)
                .billingId(mBillingId)
                .articleId(event.getItem().getId())
                .build());
        // The drawer closes only after the event is posted; this needs init to have set
        // mTocDrawerLayout.
        mTocDrawerLayout.closeDrawers();
    }

    @Subscribe
    public void onPageSelected(PageSelectedEvent event) {
        // The ressort is recorded even while the drawer is closed, and the tab is selected again
        // from it when the drawer opens.
        mCurrentRessort = event.getRessort();
        selectRessortTab();
    }
}
