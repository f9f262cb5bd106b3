/*
 * Shows the archive of issues for the edition stored in preferences, grouped by month in a
 * RecyclerView, optionally limited to downloaded issues. requestArchive checks a per-edition cache
 * timestamp. If it is recent, a one-month loader runs as a chain, stepping mRequestMonth back one
 * month after each result until the edition's first month. Otherwise a complete-archive loader is
 * started and the content manager is asked to fetch every month from now back to the first month.
 * EventBus events drive edition changes, reconnects, cache timestamps and item clicks, which
 * either open the PDF viewer or delete a downloaded issue; delete mode lives in the adapter and
 * survives recreation through the saved state.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.BuildConfig;
import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.recycler.ArchiveMonthRecyclerAdapter;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.events.OnArchiveItemClicked;
import de.jaltara.epaperpdf.events.OnConnectionAvailable;
import de.jaltara.epaperpdf.events.OnEditionSelectedEvent;
import de.jaltara.epaperpdf.loader.ArchiveProductLoader;
import de.jaltara.epaperpdf.loader.ArchiveProductsLoader;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.ArchiveMonthProducts;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.StatePage;
import de.jaltara.epaperpdf.model.StateProduct;
import de.jaltara.epaperpdf.model.content.Kiosk;
import de.jaltara.epaperpdf.ui.dialog.SimpleDialogFragment;
import de.jaltara.epaperpdf.ui.pdf.PdfViewActivity;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.ConnectivityHelper;
import de.jaltara.epaperpdf.util.Date;
import de.jaltara.epaperpdf.util.PathHelper;
import de.jaltara.epaperpdf.util.VerticalSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentArchive extends Fragment
{

    /**
     * Argument key read in onCreateView; a missing argument means all issues are shown.
     */
    private static final String EXTRA_SHOW_ONLY_DOWNLOADED = "de.infranken.areader.EXTRA_SHOW_ONLY_DOWNLOADED";

    /**
     * Key for the adapter's delete mode, so onCreateView can restart the action mode after the
     * fragment is recreated.
     */
    private static final String SAVE_INSTANCE_STATE_DELETE_MODE_KEY = "is_delete_mode";

    @Inject
    BillingServiceManager mBillingServiceManager;

    @Inject
    ContentManager mContentManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    DatabaseManager mDatabaseManager;

    @Inject
    DownloadController mDownloadController;

    private static final int LOADER_ARCHIVE_ONE_MONTH = 1;

    private static final int LOADER_COMPLETE_ARCHIVE = 2;

    /**
     * This is a flag to invalidate the fragment cache. After x min the fragment will fetch the archive new from the server
     */
    private static final int CACHE_INVALIDATION_TIME_MIN = 60;

    private ArchiveMonthRecyclerAdapter mAdapter;

    /**
     * Month the one-month loader reads next; it moves back one month after each result and is
     * reset to the current month on init or edition change.
     */
    private GregorianCalendar mRequestMonth;

    private RecyclerView.LayoutManager mLayoutManager;

    private RecyclerView.ItemDecoration mItemDecoration;

    /**
     * Comes from the arguments, is passed to both loaders, and also decides whether the delete
     * menu is offered.
     */
    private boolean showOnlyDownloaded;

    /**
     * Read from preferences by requestArchive; while null no archive is requested and both menu
     * actions and item clicks do nothing.
     */
    @Nullable
    private Edition mSelectedEdition = null;


    @BindView(R.id.archive_progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.archive_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Used for comparing the loaded archive month products from multiple request to one sorted list.
     */
    private Comparator<ArchiveMonthProducts> mComparator =
            (o1, o2) -> -o1.getDate().compareTo(o2.getDate());

    private Unbinder mUnbinder;

    /**
     * Creates new Instance of FragmentArchive.
     * @param showOnlyDownloaded if {@code true} only downloaded issues will be shown, otherwise all available issues
     * @return the new fragment
     */
    public static FragmentArchive newInstance(boolean showOnlyDownloaded)
    {
        // Passing the flag as an argument rather than a field lets it be read again when the
        // system recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_SHOW_ONLY_DOWNLOADED, showOnlyDownloaded);
        FragmentArchive archiveFragment = new FragmentArchive();
        archiveFragment.setArguments(bundle);
        return archiveFragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // Injection happens here and only when the application context is an EpApplication;
        // otherwise the injected managers stay null.
        if (getContext() != null && getContext().getApplicationContext() instanceof EpApplication)
            ((EpApplication) getContext().getApplicationContext()).getAppComponent().inject(this);
        boolean isDeleteMode = false;
        View v = inflater.inflate(R.layout.fragment_archive, container, false);
        if (getArguments() != null)
            showOnlyDownloaded = getArguments().getBoolean(EXTRA_SHOW_ONLY_DOWNLOADED, false);
        if (savedInstanceState != null) {
            isDeleteMode = savedInstanceState.getBoolean(SAVE_INSTANCE_STATE_DELETE_MODE_KEY, false);
        }
        // Only the downloaded-only view gets the delete menu.
        setHasOptionsMenu(showOnlyDownloaded);

        mUnbinder = ButterKnife.bind(this, v);

        // greenrobot EventBus rejects a second registration of the same subscriber, so it is
        // checked first; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The adapter must exist before requestArchive, because loader results are written
        // straight into mAdapter.
        initRecyclerView(isDeleteMode);
        requestArchive();
        return v;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_archive, menu);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter is null if no view was ever created, in which case no delete mode is saved
        // and it defaults to false on restore.
        if (mAdapter != null) {
            outState.putBoolean(SAVE_INSTANCE_STATE_DELETE_MODE_KEY, mAdapter.isDeleteMode());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both delete actions need the selected edition, a context and the adapter's data; without
        // them default menu handling applies.
        if (mSelectedEdition == null || getContext() == null || mAdapter == null || mAdapter.getData() == null)
            return super.onOptionsItemSelected(item);
        switch(item.getItemId()) {
            case R.id.mi_delete:
                startActionMode();
                return true;
            case R.id.mi_delete_all:
                // The build flag chooses between deleting at once and asking first; deletion then
                // runs only from the dialog's positive button.
                if (!BuildConfig.SHOW_DELETE_DIALOG)
                    deleteAllIssues();
                else {
                    SimpleDialogFragment simpleDialogFragment =
                            SimpleDialogFragment.newInstance(getString(R.string.delete_all_issues_dialog_title),
                                    getString(R.string.delete_all_issues_dialog_text),
                                    getString(android.R.string.cancel),
                                    getString(android.R.string.yes));
                    simpleDialogFragment.setPositiveListener((dialog, which) -> deleteAllIssues());
                    simpleDialogFragment.show(getActivity().getSupportFragmentManager(), "DELETEALL");
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void deleteAllIssues() {
        // Deletes the download for every issue that has a product and a resolvable issue directory
        // in the selected edition; months without issues and unresolvable entries are skipped.
        for (ArchiveMonthProducts monthProducts : mAdapter.getData()) {
            if (monthProducts.getIssues() == null)
                continue;
            for (IssueState state : monthProducts.getIssues()) {
                Product product = state.getProduct();
                if (product == null)
                    continue;
                File issueDir =
                        PathHelper.getIssueDir(getContext().getApplicationContext(),
                                product.getId(),
                                mSelectedEdition);
                if (issueDir == null)
                    continue;
                mDownloadController.deleteDownload(product.getId(),
                        mSelectedEdition,
                        issueDir);
            }
        }
        // The adapter is emptied even when some issues were skipped above.
        mAdapter.clearDataItems();
    }

    private void startActionMode() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null)
            return;
        // While this action mode is active the adapter is in delete mode, so item clicks arrive
        // with isDeleteMode set and are routed to removeIssues.
        fragmentActivity.startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mAdapter.setDeleteMode(true);
                mAdapter.notifyDataSetChanged();
                mode.setTitle(getString(R.string.delete_issue));
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the action menu was not changed; the mode
                // has no menu items of its own.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Leaving the action mode, for example by back or the done button, switches the
                // adapter back to normal clicks.
                mAdapter.setDeleteMode(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Unbinding clears the bound views; anything touching mRecyclerView or mProgressBar after
        // this would see null.
        if (mUnbinder != null)
            mUnbinder.unbind();
    }

    /**
     * Each finished load feeds onArchiveMonthFetched, which restarts this same loader for the
     * previous month, so months arrive newest first, one per load.
     */
    LoaderManager.LoaderCallbacks<ArchiveMonthProducts> mOneMonthArchiveLoader = new LoaderManager.LoaderCallbacks<ArchiveMonthProducts>()
    {
        @Override
        public Loader<ArchiveMonthProducts> onCreateLoader(int id, Bundle args)
        {
            if (getContext() == null || mRequestMonth == null) {
                return null;
            }
            return new ArchiveProductLoader(getContext(),
                                            mSelectedEdition,
                                            mRequestMonth,
                                            showOnlyDownloaded);
        }

        @Override
        public void onLoadFinished(Loader<ArchiveMonthProducts> loader,
                                   ArchiveMonthProducts data)
        {
            onArchiveMonthFetched(data);
        }

        @Override
        public void onLoaderReset(Loader<ArchiveMonthProducts> loader)
        {

        }
    };

    /**
     * Delivers all months at once; updateArchiveData sorts them and replaces the adapter's items.
     */
    LoaderManager.LoaderCallbacks<List<ArchiveMonthProducts>> mCompleteArchiveLoader = new LoaderManager.LoaderCallbacks<List<ArchiveMonthProducts>>()
    {
        @Override
        public Loader<List<ArchiveMonthProducts>> onCreateLoader(int id, Bundle args)
        {
            return new ArchiveProductsLoader(getContext(),
                                             mSelectedEdition,
                                             showOnlyDownloaded);
        }

        @Override
        public void onLoadFinished(Loader<List<ArchiveMonthProducts>> loader,
                                   List<ArchiveMonthProducts> data)
        {
            updateArchiveData(data);
        }

        @Override
        public void onLoaderReset(Loader<List<ArchiveMonthProducts>> loader)
        {

        }
    };

    private void initOneMonthLoader()
    {
        // Starts the chain at the current month. initLoader reuses an existing loader with this id
        // and its last result instead of creating a new one.
        mRequestMonth = (GregorianCalendar) GregorianCalendar.getInstance();
        getLoaderManager().initLoader(LOADER_ARCHIVE_ONE_MONTH, null, mOneMonthArchiveLoader);
    }

    private void reinitOneMonthLoader()
    {
        // restartLoader drops the current loader and builds a new one from the current
        // mRequestMonth.
        getLoaderManager().restartLoader(LOADER_ARCHIVE_ONE_MONTH, null, mOneMonthArchiveLoader);
    }

    private void initCompleteArchiveLoader()
    {
        // The progress bar stays visible until the first non-null result arrives.
        showContent(false);
        getLoaderManager().initLoader(LOADER_COMPLETE_ARCHIVE, null, mCompleteArchiveLoader);
    }

    private void reinitCompleteArchiveLoader()
    {
        showContent(false);
        // Existing items are cleared before the restart, so months from the previous load are not
        // shown while reloading.
        updateArchiveData(null);
        getLoaderManager().restartLoader(LOADER_COMPLETE_ARCHIVE, null, mCompleteArchiveLoader);
    }

    private void requestArchive()
    {
        // The edition is read again on each request, so an edition change or reconnect picks up
        // the current preference.
        mSelectedEdition = AppPrefs.getEdition(getContext());
        if (mSelectedEdition == null)
        {
            return;
        }

        // if archive cache is valid use it, otherwise fetch archive from server
        if (!doFetchArchiveFromCache(mSelectedEdition))
        {
            fetchArchiveFromServer(mSelectedEdition);
        } else
        {
            // A loader that is already started is restarted so it reads the current mRequestMonth;
            // otherwise a new one is created.
            if (getLoaderManager().getLoader(LOADER_ARCHIVE_ONE_MONTH) != null &&
                getLoaderManager().getLoader(LOADER_ARCHIVE_ONE_MONTH)
                                  .isStarted())
            {
                reinitOneMonthLoader();
            } else
            {
                initOneMonthLoader();
            }
        }
    }

    private void fetchArchiveFromServer(@NonNull Edition edition)
    {
        // Without a first month there is no lower bound for the loop below, so nothing is fetched
        // and the loader is not started.
        if (edition.getFirstMonth() == null)
            return;

        // init loader
        showContent(false);
        if (getLoaderManager().getLoader(LOADER_COMPLETE_ARCHIVE) != null &&
            getLoaderManager().getLoader(LOADER_COMPLETE_ARCHIVE)
                              .isStarted())
        {
            reinitCompleteArchiveLoader();
        } else
        {
            initCompleteArchiveLoader();
        }

        // fetch archive month one by one
        GregorianCalendar date = (GregorianCalendar) GregorianCalendar.getInstance();
        // Example: if the first month resolves to January 1 and today is March 15, fetches run for
        // March 15, February 15 and January 15, and December 15 ends the loop.
        GregorianCalendar firstArchiveMonth =
                Date.getCalendarRepresentationFromFirstMonthDate(getContext(),
                                                                 edition.getFirstMonth());

        while (date.compareTo(firstArchiveMonth) >= 0)
        {
            // One request per month, newest first; the results are not read here.
            mContentManager.fetchArchive(edition, date.getTime());
            date.add(Calendar.MONTH, -1);
        }
    }

    /**
     * decides if fragment should fetch archive from cache or not.
     * @param edition to use
     * @return true if fragment should fetch archive from cache false otherwise
     */
    private boolean doFetchArchiveFromCache(@NonNull Edition edition) {
        // Without a context the cache counts as stale, so the server path is taken.
        if (getContext() != null) {
            long timestamp = AppPrefs.getArchiveCacheTimestamp(getContext(), edition);
            Calendar cacheThresholdCal = GregorianCalendar.getInstance();
            // Example: at 14:00 the threshold is 13:00; a timestamp of 13:30 is after it and the
            // cache is used, while 12:59 sends the request to the server.
            cacheThresholdCal.add(Calendar.MINUTE, -CACHE_INVALIDATION_TIME_MIN);
            return cacheThresholdCal.getTime().before(new java.util.Date(timestamp));
        }
        return false;
    }

    private void initRecyclerView(boolean isDeleteMode)
    {
        // Also runs on an edition change, where a new layout manager and adapter drop all months
        // of the previous edition.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The old decoration is removed first so item spacing does not add up each time this runs.
        if (mItemDecoration != null)
            mRecyclerView.removeItemDecoration(mItemDecoration);
        mItemDecoration = new VerticalSpaceItemDecoration(R.dimen.archive_recycler_item_spacing);
        mRecyclerView.addItemDecoration(mItemDecoration);

        mAdapter = new ArchiveMonthRecyclerAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        // Restores the delete action mode saved by onSaveInstanceState.
        if (isDeleteMode) {
            startActionMode();
        }
    }

    private void showContent(boolean showArchiveContent)
    {
        if (showArchiveContent)
        {
            mRecyclerView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        } else
        {
            mRecyclerView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void onArchiveMonthFetched(@Nullable ArchiveMonthProducts month)
    {
        // A null month is skipped, but the chain still steps back and continues.
        if (month != null)
        {
            showContent(true);
            mAdapter.addDataItem(month);
        }

        // The month shifts before the check below, so the restarted loader reads the previous
        // month.
        mRequestMonth.add(Calendar.MONTH, -1);

        if (mSelectedEdition == null)
            return;

        GregorianCalendar firstArchiveMonth =
                Date.getCalendarRepresentationFromFirstMonthDate(getContext(),
                                                                 mSelectedEdition.getFirstMonth());
        // Example: with January as first month, a result for February moves the request to January
        // and restarts; a result for January moves it to December and the chain ends.
        if (mRequestMonth.compareTo(firstArchiveMonth) >= 0)
        {
            reinitOneMonthLoader();
        }
    }

    private void updateArchiveData(@Nullable List<ArchiveMonthProducts> listOfProduct)
    {
        if (listOfProduct != null)
        {
            // The comparator negates the date order, so March sorts before February.
            Collections.sort(listOfProduct, mComparator);
            showContent(true);
        }

        // A null list, as passed by reinitCompleteArchiveLoader, skips sorting and leaves the
        // progress bar showing.
        mAdapter.swapDataItems(listOfProduct);
    }

    private void requestSubscriptionArchiveKiosk(@Nullable Kiosk kiosk, @NonNull java.util.Date date)
    {
        // Sends one issue request per distinct billing edition id, and nothing when the billing
        // manager was not injected.
        if (mBillingServiceManager != null)
            for (String billingEditionId : getSubscriptionEditions(kiosk))
                mBillingServiceManager.fetchIssues(billingEditionId, date);
    }

    @NonNull
    private List<String> getSubscriptionEditions(@Nullable Kiosk kiosk)
    {
        List<String> billingEditionIds = new ArrayList<>();
        if (kiosk == null || kiosk.getProducts() == null)
            return billingEditionIds;

        for (Product product : kiosk.getProducts())
        {
            // Removes duplicates while keeping first-seen order; products with ids A, B, A give
            // [A, B].
            if (!billingEditionIds.contains(product.getBillingEditionId()))
                billingEditionIds.add(product.getBillingEditionId());
        }
        return billingEditionIds;
    }

    private void checkWifiAndShowIssue(@NonNull Product product, @Nullable Edition productEdition)
    {
        // The warning appears only when the build flag is on, the issue is in the download state
        // and Wi-Fi is not connected; in every other case the viewer opens directly.
        if (BuildConfig.SHOW_NO_WIFI_DOWNLOAD_WARNING &&
            isDownloadState(product, productEdition) &&
            !ConnectivityHelper.isWifiConnected(getContext()))
        {
            SimpleDialogFragment simpleDialogFragment =
                    SimpleDialogFragment.newInstance(getString(R.string.no_wifi_dialog_title),
                                                     getString(R.string.no_wifi_dialog_text),
                                                     getString(android.R.string.cancel),
                                                     getString(android.R.string.yes));
            simpleDialogFragment.setPositiveListener((dialog, which) -> startPdfViewActivity(product, productEdition));
            simpleDialogFragment.show(getActivity().getSupportFragmentManager(), "DOWNLOAD");
        } else
        {
            startPdfViewActivity(product, productEdition);
        }
    }

    private boolean isDownloadState(@NonNull Product product,
                                    @Nullable Edition productEdition)
    {
        StateProduct stateProduct = mDatabaseManager.retrieveStateProduct(productEdition, product.getId());
        List<StatePage> statePages = mDatabaseManager.retrieveStatePages(productEdition, product.getId());
        // Download state here means a product state is stored but no page states are.
        return stateProduct != null && statePages == null;
    }

    private void startPdfViewActivity(@NonNull Product product, @NonNull Edition productEdition)
    {
        Intent intent = new Intent(getActivity(), PdfViewActivity.class);

        // The selection is logged before the viewer is opened.
        analyticsManager.logEvent("select_content", "issue", product.getId(), product.getPublicationDate(), null);
        intent.putExtra("de.infranken.areader.EXTRA_PRODUCT", product);
        intent.putExtra("de.infranken.areader.EXTRA_EDITION", productEdition);

        startActivity(intent);
    }

    @Subscribe
    public void onEditionsSelected(OnEditionSelectedEvent event)
    {
        // A fresh adapter and a month reset to now come first, so requestArchive starts clean for
        // the edition now in preferences.
        initRecyclerView(false);
        mRequestMonth = (GregorianCalendar) GregorianCalendar.getInstance();
        requestArchive();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionAvailable(OnConnectionAvailable event) {
        // A regained connection repeats the cache check and may start a server fetch.
        requestArchive();
    }

    @Subscribe
    public void onArchiveKioskWasPersisted(ContentEvents.OnArchiveKioskPersisted event)
    {
        if (getContext() != null) {
            // Records when this edition's archive was persisted; doFetchArchiveFromCache reads it,
            // so for the next 60 minutes requests use the one-month loader instead of fetching
            // again.
            AppPrefs.storeArchiveCacheTimestamp(getContext(),
                                                event.getEdition(),
                                                System.currentTimeMillis());
        }
        // Subscription issues are requested only for the edition currently shown.
        if (mSelectedEdition.getId().equals(event.getEdition().getId()))
        {
            requestSubscriptionArchiveKiosk(event.getKiosk(), event.getDate());
        }
    }

    @Subscribe
    public void onArchiveItemClicked(OnArchiveItemClicked event)
    {
        // Clicks are ignored until there is an activity, a selected edition and adapter data.
        if (getActivity() == null || mSelectedEdition == null || mAdapter == null || mAdapter.getData() == null)
            return;
        // The list is taken at click time, so a confirmed delete acts on the data as it was when
        // the item was clicked.
        final List<ArchiveMonthProducts> monthProductsList = mAdapter.getData();
        // In delete mode a click deletes the issue; otherwise it opens the issue, with an optional
        // Wi-Fi warning.
        if (event.isDeleteMode()) {
            if (!BuildConfig.SHOW_DELETE_DIALOG)
                removeIssues(event.getProduct(), monthProductsList);
            else {
                SimpleDialogFragment simpleDialogFragment =
                        SimpleDialogFragment.newInstance(getString(R.string.delete_issue_dialog_title),
                                getString(R.string.delete_issue_dialog_text),
                                getString(android.R.string.cancel),
                                getString(android.R.string.yes));
                simpleDialogFragment.setPositiveListener((dialog, which) -> removeIssues(event.getProduct(), monthProductsList));
                simpleDialogFragment.show(getActivity().getSupportFragmentManager(), "DELETE");
            }
        }
        else {
            checkWifiAndShowIssue(event.getProduct(), event.getEdition());
        }
    }

    private void removeIssues(@NonNull Product product, List<ArchiveMonthProducts> monthProductsList) {
        File issueDir =
                PathHelper.getIssueDir(getActivity().getApplicationContext(),
                        product.getId(),
                        mSelectedEdition);
        // Without an issue directory nothing is deleted and the list is left unchanged.
        if (issueDir == null)
            return;
        mDownloadController.deleteDownload(product.getId(),
                mSelectedEdition,
                issueDir);
        // Only the first issue matching the product is removed; the flag stops the outer loop once
        // it is found.
        boolean issueDeleted = false;
        // Loops over a copy, so the loop is not disturbed if removing a month changes the passed
        // list.
        for (ArchiveMonthProducts monthProducts : new ArrayList<>(monthProductsList)) {
            if (issueDeleted)
                break;
            if (monthProducts.getIssues() == null)
                continue;
            Iterator<IssueState> iterator = monthProducts.getIssues().iterator();
            while (iterator.hasNext()) {
                IssueState state = iterator.next();
                if (product.equals(state.getProduct())) {
                    // Removing through the iterator avoids a ConcurrentModificationException on
                    // the month's issue list.
                    iterator.remove();
                    // Example: a month with one issue becomes empty and is removed from the
                    // adapter; a month with three keeps two and is redrawn.
                    if (monthProducts.getIssues().size() == 0) {
                        mAdapter.removeItem(monthProducts);
                    }
                    else {
                        mAdapter.updateItem(monthProducts);
                    }
                    issueDeleted = true;
                    break;
                }
            }
        }
    }
}
