/*
 * Base activity that adds a table-of-contents drawer and saved search state on top of
 * BaseActivity, and leaves subclasses to supply the TocView and the SearchHelper. In onPostCreate
 * the lock flag from the intent decides the setup. A locked TOC is only locked. Otherwise the
 * drawer adapter is created and the loader callback is defined, so that a later initTocLoader call
 * actually starts a TocLoader. When loading finishes, the drawer is filled, the restored pager
 * position is applied and the toc menu item is enabled only for a non-empty list. Each touch event
 * re-applies the drawer and TOC locks depending on whether search is expanded.
 */
package de.jaltara.epaperpdf.ui;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.item.DrawerParentItem;
import de.jaltara.epaperpdf.loader.TocLoader;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Issue;

import java.util.List;

@SuppressWarnings({"Convert2Diamond"})
public abstract class AbstractTocActivity extends BaseActivity {
    // Key under which the TOC drawer pager's current index is put into the saved state and read
    // back in onRestoreInstanceState.
    public final static String EXTRA_CURRENT_PAGER_ITEM = "de.infranken.areader.EXTRA_CURRENT_PAGER_ITEM";
    // Key of the Issue parcelable that onCreateLoader reads from the Bundle given to
    // initTocLoader.
    public static final String EXTRA_ISSUE = "de.infranken.areader.ISSUE";
    // Boolean intent extra. When true, the TOC is locked and neither the adapter nor the loader
    // callback is set up.
    public final static String EXTRA_LOCK_TOC = "de.infranken.areader.EXTRA_LOCK_TOC";
    // Fixed loader id, so a repeated initLoader call with it reconnects to the existing TOC loader
    // instead of creating another one.
    private final static int TOC_LOADER_ID = 4;

    // Passed as it stands, possibly null, to each TocLoader created in onCreateLoader.
    @Nullable
    protected Edition mEdition = null;
    @Nullable
    private TocView mTocView;

    // Stays null when the TOC is locked or getArticlesTocView returns null, which turns
    // initTocLoader into a no-op.
    private LoaderManager.LoaderCallbacks<List<DrawerParentItem>> mTocLoaderCallback;

    /**
     * Menu that is created with the first call of onCreateOptionsMenu(). Holds all icons of the Actionbar.
     */
    private Menu mMenu;

    /**
     * Pager item that should be selected.
     */
    private int currentParentPagerItem = 0;

    /**
     * toc should be locked
     */
    private boolean doLockToc = false;

    /**
     * toc menu item should be enabled, e.g. false if no toc is available
     */
    private boolean doEnableToc = false;

    @NonNull
    private SearchHelper mSearchHelper;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        doLockToc = getIntent().getBooleanExtra(EXTRA_LOCK_TOC, false);

        // May be null, in which case no TOC setup happens and every later TOC call is skipped by
        // the null checks.
        mTocView = getArticlesTocView();
        if (mTocView != null) {
            if (doLockToc) {
                mTocView.lockToc(doLockToc);
            } else {
                // The adapter starts without data; the list arrives later in onLoadFinished.
                mTocView.initArticlesDrawerFragmentAdapter(this, getSupportFragmentManager(), null);
                defineTocLoader();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(mTocView != null) {
            mTocView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mTocView != null) {
            mTocView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the reference makes a loader result that arrives after destruction skip its UI
        // updates, because onLoadFinished checks for null.
        if (mTocView != null) {
            mTocView = null;
        }
    }

    @Override
    public void onBackPressed() {
        // the toc view consumes the back press if it can handle it
        if (mTocView == null || !mTocView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Starts loading the table of contents.
     */
    @SuppressWarnings("SameParameterValue")
    public void initTocLoader(Bundle args) {
        // Does nothing until onPostCreate has run with an unlocked TOC. args must be a Bundle,
        // since onCreateLoader reads EXTRA_ISSUE from it.
        if (mTocLoaderCallback != null) {
            getSupportLoaderManager().initLoader(TOC_LOADER_ID, args, mTocLoaderCallback);
        }
    }

    private void defineTocLoader() {
        mTocLoaderCallback = new LoaderManager.LoaderCallbacks<List<DrawerParentItem>>() {
            @Override
            public Loader<List<DrawerParentItem>> onCreateLoader(int id, Bundle args) {
                Issue issue = args.getParcelable(EXTRA_ISSUE);

                return new TocLoader(AbstractTocActivity.this, mEdition, issue);
            }

            @Override
            @SuppressWarnings("NullableProblems")
            public void onLoadFinished(Loader<List<DrawerParentItem>> loader, @Nullable List<DrawerParentItem> data) {
                if (mTocView != null) {
                    mTocView.populateDrawerList(AbstractTocActivity.this, data);
                    // Re-applies the index restored in onRestoreInstanceState, which is 0 by
                    // default, now that the pager has its pages.
                    mTocView.setCurrentPagerItem(currentParentPagerItem);
                    // An empty list keeps the toc menu item disabled. If the menu does not exist
                    // yet, onCreateOptionsMenu applies this flag later.
                    doEnableToc = data.size() > 0;
                    ToggleTocMenuItem();
                }
            }

            @Override
            @SuppressWarnings("NullableProblems")
            public void onLoaderReset(Loader<List<DrawerParentItem>> loader) {

            }
        };
    }

    /**
     * Construct the actionbar
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so that a loader that finishes after the menu exists can still update the toc item.
        mMenu = menu;

        // The reader view may use different menu resources. So only init them if available
        // in the current menu
        if (menu.findItem(R.id.mi_search) != null) {
            getSearchHelper().init(getApplicationContext(), menu, (SearchManager) getSystemService(Context.SEARCH_SERVICE));
            getSearchHelper().updateFromPreviousState();
        }

        ToggleTocMenuItem();

        return super.onCreateOptionsMenu(menu);
    }

    // Also used during touch dispatch and when saving and restoring state.
    protected abstract SearchHelper getSearchHelper();

    // Called from both onCreateOptionsMenu and onLoadFinished because either one may run first. It
    // returns early until a menu exists, and skips menus without mi_toc.
    private void ToggleTocMenuItem() {
        if (mMenu == null) {
            return;
        }

        final MenuItem mi_toc = mMenu.findItem(R.id.mi_toc);
        if (mi_toc != null) {
            mi_toc.setEnabled(doEnableToc);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Without a search helper or a drawer host there is nothing to lock, so the event is
        // passed on unchanged.
        if (getSearchHelper() == null || getViewWithDrawerImpl() == null) {
            return super.dispatchTouchEvent(event);
        }
        //Drawer should be gone if search is in expanded mode
        if (getSearchHelper().isExpanded()) {
            getViewWithDrawerImpl().lockDrawer(true);
            if (mTocView != null) {
                mTocView.lockToc(true);
            }
        } else {
            getViewWithDrawerImpl().lockDrawer(false);
            if (mTocView != null) {
                // Falls back to the intent's lock choice rather than unlocking, so a TOC locked
                // through EXTRA_LOCK_TOC stays locked after search closes.
                mTocView.lockToc(doLockToc);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mTocView != null) {
            // Reads the index straight from the TocView's pager; onRestoreInstanceState brings it
            // back into currentParentPagerItem.
            outState.putInt(EXTRA_CURRENT_PAGER_ITEM, mTocView.mTocDrawerPager.getCurrentItem());
        }

        //Save current state of the SearchView (was it open? what was in it?)
        getSearchHelper().saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // A missing key yields 0, which is the first pager item.
        currentParentPagerItem = savedInstanceState.getInt(EXTRA_CURRENT_PAGER_ITEM);


        // Handle the SearchView state
        getSearchHelper().restoreState(savedInstanceState);
    }

    protected abstract TocView getArticlesTocView();
}
