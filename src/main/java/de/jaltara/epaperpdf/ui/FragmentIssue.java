/*
 * Shows the issues of the selected edition in a horizontally paged carousel, with a collapsible
 * bottom sheet that lists the supplements belonging to the issue on the current page. The edition
 * comes from preferences or from an OnEditionSelectedEvent. A KioskLoader built for that edition
 * delivers a KioskWithState, which is kept in mKioskWithState and pushed into the pager adapter.
 * The page-change listener then marks the selected IssueState and filters the supplements for it.
 * EventBus subscriptions, active between onStart and onStop, trigger kiosk fetches, billing
 * refreshes, demo previews and log-in refreshes. Read and preview clicks from the pages end in
 * PdfViewActivity, sometimes behind a no-Wi-Fi warning, while buy clicks are forwarded to the
 * parent billing listener.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;

import de.jaltara.epaperpdf.BuildConfig;
import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.recycler.KioskSupplementsAdapter;
import de.jaltara.epaperpdf.adapter.viewpager.KioskIssueViewPagerAdapter;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.events.BillingEvents;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.events.OnConnectionAvailable;
import de.jaltara.epaperpdf.events.OnEditionSelectedEvent;
import de.jaltara.epaperpdf.jobs.ConnectionListeningJob;
import de.jaltara.epaperpdf.loader.KioskLoader;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.managers.LoginDialogDispatcher;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.content.Kiosk;
import de.jaltara.epaperpdf.model.content.KioskWithState;
import de.jaltara.epaperpdf.providers.AccountProvider;
import de.jaltara.epaperpdf.storage.PushMessageManager;
import de.jaltara.epaperpdf.styling.SupplementsBottomSheetBehaviour;
import de.jaltara.epaperpdf.ui.dialog.SimpleDialogFragment;
import de.jaltara.epaperpdf.ui.pdf.PdfViewActivity;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.CollapseAnimationHelper;
import de.jaltara.epaperpdf.util.ConnectivityHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Hosts the ViewPager of kiosk issues and the supplements area
 */
public class FragmentIssue extends Fragment {

    /**
     * Id of the single loader this fragment runs; initKiosk and reinitKiosk use the same id, so a
     * restart replaces the kiosk loader instead of adding a second one.
     */
    private static final int LOADER_KIOSK = 0;

    @BindView(R.id.issue_main_view_pager)
    ViewPager mKioskIssuesViewPager;

    @BindView(R.id.issue_supplements_recycler_view)
    RecyclerView mSupplementsRecView;

    @BindView(R.id.supplements_area)
    RelativeLayout mSupplementsArea;

    @BindView(R.id.supplements_arrow)
    ImageView mArrow;

    /**
     * Injected in onCreateView through the IssueActivity component; until then these fields are
     * null, so nothing that reads them may run before that injection.
     */
    @Inject PushMessageManager mPushMessageManager;
    @Inject LoginDialogDispatcher mLoginDialogDispatcher;
    @Inject @Nullable ContentManager mContentManager;
    /**
     * May be absent; each use in this class is null-checked, and without it the kiosk check in
     * allowSupplementReading grants no supplement access.
     */
    @Inject @Nullable BillingServiceManager mBillingServiceManager;
    @Inject JobManager mJobManager;
    @Inject AccountProvider mAccountProvider;
    @Inject AnalyticsManager mAnalyticsManager;

    @Inject DownloadController mDownloadController;

    private ZoomOutPageTransformer mZoomOutPageTransformer;
    private SupplementsBottomSheetBehaviour mBottomSheetBehavior;

    private @Nullable LinearLayoutManager mLtMngRecViewSupplements = null;
    private @Nullable KioskIssueViewPagerAdapter mKioskIssuesAdapter = null;
    private @Nullable KioskSupplementsAdapter mKioskSupplementsAdapter = null;
    /**
     * Edition whose kiosk is shown; read by the loader factory, the fetch requests and the edition
     * filters of the content events, and passed along to the PDF viewer.
     */
    private @Nullable Edition mSelectedEdition = null;
    /**
     * Last kiosk delivered to the pager; onLoadFinished compares new results against it to choose
     * between a full pager rebuild and a supplements-only refresh, and null means nothing is
     * shown.
     */
    private @Nullable KioskWithState mKioskWithState;
    /**
     * Issue on the current page, set only when that page has a product; it decides supplement
     * access and is what the purchase dialog offers to buy.
     */
    private @Nullable IssueState mSelectedIssueState = null;

    /**
     * Drives the rotation of the supplements arrow when the sheet is toggled; set up in
     * initBottomSheet.
     */
    private CollapseAnimationHelper mAnimationHelper = new CollapseAnimationHelper();

    private @Nullable IssueView.IssueViewListener mParentIssueViewListener;
    private @Nullable BillingManager.BillingListener mParentBillingListener;
    /**
     * Holds the ButterKnife bindings created in onCreateView, released again in onDestroyView.
     */
    private Unbinder mUnbinder;

    public static FragmentIssue newInstance() {
        return new FragmentIssue();
    }

    public FragmentIssue() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_issue, container, false);
        // Views are bound first because every init step below touches the bound pager, list and
        // sheet.
        mUnbinder = ButterKnife.bind(this, view);

        // Dependencies are injected only when the host is an IssueActivity, and this happens
        // before initViewPager, which reads the account provider for the log-in state of the
        // pages.
        if (getActivity() instanceof IssueActivity) {
            ((IssueActivity) getActivity()).getComponent().fragmentIssueComponentBuilder().fragment(this)
                    .build().inject(this);
        }

        // init views
        initViewPager(getContext());
        initRecyclerViews(getContext());
        initBottomSheet(getContext());

        // data init
        initEditions();
        // The edition is read before the loader starts because onCreateLoader builds the
        // KioskLoader from mSelectedEdition.
        initKiosk();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    /* LIFECYCLE */

    @Override
    public void onStart() {
        super.onStart();

        // subscribe for EventBus events
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because EventBus refuses to register the same subscriber twice; registration
            // lasts until onStop, so events posted while the fragment is stopped are not delivered
            // here.
            EventBus.getDefault().register(this);
        }

        // listen for connection changes
        mJobManager.addJobInBackground(new ConnectionListeningJob());

        // init login flow
        mLoginDialogDispatcher.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        // stop login flow
        mLoginDialogDispatcher.onStop();

        // stop event bus listener
        if (EventBus.getDefault().isRegistered(this)) {
            // Pairs with the registration in onStart, so each start and stop leaves exactly one or
            // zero registrations.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mUnbinder != null) {
            // Releases the bound view references once the view is gone; the unbinder is null if
            // onCreateView never ran.
            mUnbinder.unbind();
        }
    }

    private void initEditions() {
        // Restores the last edition stored by onEditionSelected; it may be null, and then
        // requestKiosk fetches nothing.
        mSelectedEdition = AppPrefs.getEdition(getContext());
    }

    public void setIssueViewListener(@Nullable IssueView.IssueViewListener listener) {
        mParentIssueViewListener = listener;
    }

    public void setBillingListener(@Nullable BillingManager.BillingListener listener) {
        // Target to which mBillingListener forwards buy clicks; when it is null, those clicks are
        // dropped.
        mParentBillingListener = listener;
    }

    private void initBottomSheet(@NonNull Context context) {
        // The sheet starts collapsed with only its peek height showing, and user dragging is
        // switched off, so toggleSupplementsArea is the only way to open or close it.
        mAnimationHelper.setUpAnimation(true);
        mBottomSheetBehavior = SupplementsBottomSheetBehaviour.from(mSupplementsArea);
        mBottomSheetBehavior.setPeekHeight((int) context.getResources()
                .getDimension(R.dimen.issue_bottom_sheet_peek_height));
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottomSheetBehavior.setAllowUserDragging(false);
    }

    private void initViewPager(@NonNull Context context) {
        final Resources resources = context.getResources();
        final int pageMargin = resources.getDimensionPixelOffset(R.dimen.issue_view_page_margin);

        // Padding stays free for drawing, so the neighbouring pages show at the edges, shrunk and
        // faded by ZoomOutPageTransformer.
        mKioskIssuesViewPager.setClipToPadding(false);
        mKioskIssuesViewPager.setPageMargin(pageMargin);

        mZoomOutPageTransformer = new ZoomOutPageTransformer();
        mKioskIssuesViewPager.setPageTransformer(false, mZoomOutPageTransformer);

        // Keeps up to four pages on each side of the current one alive, instead of the ViewPager
        // default of one.
        mKioskIssuesViewPager.setOffscreenPageLimit(4);

        // The adapter starts with no items; updateKioskData swaps in the products once the loader
        // delivers them.
        mKioskIssuesAdapter = new KioskIssueViewPagerAdapter(context, null,
                mAccountProvider.isLoggedIn(), mIssueViewListener, mBillingListener);
        mKioskIssuesViewPager.setAdapter(mKioskIssuesAdapter);
        mKioskIssuesViewPager.addOnPageChangeListener(mPageChangeListener);
        // ViewPager does not report the initial page to its listeners, so the selection logic is
        // run by hand for the current item.
        mPageChangeListener.onPageSelected(mKioskIssuesViewPager.getCurrentItem());
        mKioskIssuesViewPager.setCurrentItem(mKioskIssuesViewPager.getCurrentItem(), true);
    }

    private void initRecyclerViews(@NonNull Context context) {
        mLtMngRecViewSupplements = new LinearLayoutManager(context);
        // Supplements scroll horizontally inside the bottom sheet; the adapter starts empty and is
        // filled by updateSupplements.
        mLtMngRecViewSupplements.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSupplementsRecView.setLayoutManager(mLtMngRecViewSupplements);
        mKioskSupplementsAdapter = new KioskSupplementsAdapter(null, mIssueViewListener);
        mSupplementsRecView.setAdapter(mKioskSupplementsAdapter);
    }

    /**
     * Replaces the pager items with the kiosk products, or empties both adapters when given null.
     * The current index is kept if it still fits: for example, index 5 with three products falls
     * back to 0 before the selection logic runs for it. The non-null path leaves the supplements
     * list alone, and updateKioskPager refreshes that list afterwards.
     */
    private void updateKioskData(@Nullable KioskWithState kioskWithState) {
        Timber.d("Kiosk: %s", kioskWithState);

        if (kioskWithState != null) {
            if (mKioskIssuesAdapter != null && kioskWithState.getProducts() != null) {
                int pagerIndex = mKioskIssuesViewPager.getCurrentItem();
                mKioskIssuesAdapter.swapDataItems(kioskWithState.getProducts());

                // update new selected item
                if (kioskWithState.getProducts().size() > 0) {
                    if (pagerIndex >= kioskWithState.getProducts().size()) {
                        pagerIndex = 0;
                    }

                    // Selection logic is run directly for the kept index, so the buttons, the
                    // selected issue and the supplements follow the new data.
                    mPageChangeListener.onPageSelected(pagerIndex);
                    final FragmentIssue _this = this;
                    // Posted to the pager's message queue, so it runs after this method returns. A
                    // zero-distance fake drag makes the pager run a scroll pass, which applies
                    // ZoomOutPageTransformer to the new pages; any exception from the drag is
                    // swallowed.
                    mKioskIssuesViewPager.post(() -> {
                        try {
                            if (_this.mKioskIssuesViewPager != null) {
                                // beginFakeDrag fails while the user is already dragging, and then
                                // nothing is done; endFakeDrag is only called after a successful
                                // begin.
                                if (_this.mKioskIssuesViewPager.beginFakeDrag()) {
                                    if (_this.mKioskIssuesAdapter.getCount() > 0) {
                                        _this.mKioskIssuesViewPager.fakeDragBy(0.0f);
                                    }
                                    _this.mKioskIssuesViewPager.endFakeDrag();
                                }
                            }
                        } catch (Exception e) {
                            // ignore failures of the fake drag
                        }
                    });
                }

            }
        } else {
            if (mKioskIssuesAdapter != null) {
                mKioskIssuesAdapter.swapDataItems(null);
            }
            if (mKioskSupplementsAdapter != null) {
                mKioskSupplementsAdapter.swapDataItems(null);
            }
        }
    }

    /**
     * Shows the sheet whenever the kiosk has any supplements, even if none of them belong to the
     * selected issue. The list then gets only those supplements whose product id is in the
     * selected product's supplement ids. For example, ids 7 and 9 on the issue and supplements 5,
     * 7 and 9 in the kiosk give a list of 7 and 9.
     */
    private void updateSupplements(@NonNull IssueState selectedState) {
        if (mKioskWithState != null && mKioskWithState.getSupplements() != null &&
                mKioskWithState.getSupplements().size() != 0) {
            mSupplementsArea.setVisibility(View.VISIBLE);
        } else {
            mSupplementsArea.setVisibility(View.GONE);
        }

        if (mKioskWithState != null && mKioskWithState.getSupplements() != null) {
            final List<IssueState> allSupplementStates = mKioskWithState.getSupplements();
            final List<IssueState> filteredStates = new ArrayList<>();
            for (IssueState state : allSupplementStates) {
                if (selectedState.getProduct().getSupplementsIds().contains(state.getProduct().getId())) {
                    filteredStates.add(state);
                }
            }
            updateSupplements(filteredStates);
        }
    }

    /**
     * Takes the already filtered list and forwards it to the adapter when the adapter exists.
     */
    private void updateSupplements(@NonNull List<IssueState> supplementStates) {
        if (mKioskSupplementsAdapter != null) {
            mKioskSupplementsAdapter.swapDataItems(supplementStates);
        }
    }

    /**
     * Any state other than collapsed collapses the sheet, and only a collapsed sheet expands; the
     * arrow rotates along with it, and the chosen event name is logged.
     */
    private void toggleSupplementsArea() {
        String analyticsEvent;
        if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mAnimationHelper.rotateView(mArrow, true);
            analyticsEvent = "open_supplement_drawer";
        } else {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            mAnimationHelper.rotateView(mArrow, false);
            analyticsEvent = "close_supplement_drawer";
        }
        mAnalyticsManager.logEvent(analyticsEvent);
    }

    /*
      Interaction callbacks
     */

    private void checkWifiAndShowIssue(@NonNull IssueState issueState) {
        // The warning appears only when the build flag is on, the issue still has to be downloaded
        // and no Wi-Fi is connected; in every other case the viewer opens at once.
        if (BuildConfig.SHOW_NO_WIFI_DOWNLOAD_WARNING &&
                isDownloadState(issueState) && !ConnectivityHelper.isWifiConnected(getContext())) {

            SimpleDialogFragment dialogFragment = SimpleDialogFragment
                    .newInstance(getString(R.string.no_wifi_dialog_title), getString(R.string
                            .no_wifi_dialog_text), getString(android.R.string.cancel),
                            getString(android.R.string.yes));
            // Only the positive button opens the viewer; cancel just closes the dialog.
            dialogFragment.setPositiveListener((dialog, which) -> startPdfViewActivity(issueState.getProduct()));
            dialogFragment.show(getActivity().getSupportFragmentManager(), "DOWNLOAD");
        } else {
            startPdfViewActivity(issueState.getProduct());
        }
    }

    private boolean isDownloadState(@NonNull IssueState issueState) {
        // An issue counts as needing a download when its product state exists but no pages are
        // stored yet; without a product state it never counts as a download.
        return issueState.getStateProduct() != null && issueState.getStatePages() == null;
    }

    private void startPdfViewActivity(@NonNull Product product) {
        // The product and the current edition reach the viewer as extras under fixed keys.
        Intent pdfViewIntent = new Intent(getContext(), PdfViewActivity.class);
        pdfViewIntent.putExtra("de.infranken.areader.EXTRA_PRODUCT", product);
        pdfViewIntent.putExtra("de.infranken.areader.EXTRA_EDITION", mSelectedEdition);
        startActivity(pdfViewIntent);
    }

    /* DATA LOADING*/

    private void initKiosk() {
      // initLoader reuses a loader that already exists under this id, for instance after the view
      // is recreated, and hands its last result to onLoadFinished again.
      getLoaderManager().initLoader(LOADER_KIOSK, null, mKioskWithStatesLoader);
    }

    private void reinitKiosk() {
        // restartLoader discards the old loader, so onCreateLoader builds a new KioskLoader for
        // the current mSelectedEdition.
        getLoaderManager().restartLoader(LOADER_KIOSK, null, mKioskWithStatesLoader);
    }

    private void requestKiosk() {
        if (mSelectedEdition != null) {
            // Nothing is returned here, and without a selected edition no fetch is made.
            mContentManager.fetchKiosk(mSelectedEdition);
        }
    }

    /**
     * Call BillingService to update Issue access state.
     */
    private void requestSubscriptionKiosk(@Nullable Kiosk kiosk) {
        // Sends one billing fetch per distinct billing edition id among the kiosk products;
        // nothing is sent without a billing service manager, or when the kiosk is null.
        if (mBillingServiceManager != null) {
            for (String editionIdentifier : getSubscriptionEditions(kiosk)) {
                mBillingServiceManager.fetchIssues(editionIdentifier);
            }
        }
    }

    @NonNull
    private List<String> getSubscriptionEditions(@Nullable Kiosk kiosk) {
        // Collects billing edition ids in product order without duplicates: products with ids A, A
        // and B give [A, B]. A null kiosk or a null product list gives an empty list.
        final List<String> subscriptionEditionIds = new ArrayList<>();
        if (kiosk != null && kiosk.getProducts() != null) {
            for (Product singleProduct : kiosk.getProducts()) {
                if (!subscriptionEditionIds.contains(singleProduct.getBillingEditionId())) {
                    subscriptionEditionIds.add(singleProduct.getBillingEditionId());
                }
            }
        }
        return subscriptionEditionIds;
    }

    private void onEditionSelected(@NonNull Edition newEdition) {
        // Reselecting the edition already shown does nothing, so repeated events cause no reload.
        if (newEdition.equals(mSelectedEdition)) {
            return;
        }

        // listen for connection changes
        mJobManager.addJobInBackground(new ConnectionListeningJob());

        // The new edition is set before the loader restarts because onCreateLoader reads it; it is
        // also stored, so initEditions restores it later.
        mSelectedEdition = newEdition;
        AppPrefs.storeEdition(getContext(), newEdition);
        mAnalyticsManager.logEvent("select_content",
                "edition",
                newEdition.getId(), newEdition.getName(), null);

        // The old kiosk state is cleared, so onLoadFinished treats the next result as new and
        // rebuilds the pager; the pager stays empty in the meantime.
        mKioskWithState = null;
        updateKioskData(null);
        requestKiosk();
        reinitKiosk();
    }

    @OnClick(R.id.button_supplements)
    void onSupplementsButtonClicked(View view) {
        // Without supplement access, a dialog offers to buy the issue on the current page; the
        // purchase button forwards mSelectedIssueState, which may be null, to the billing
        // listener.
        if (!allowSupplementReading()) {
            new AlertDialog.Builder(getContext())
                    .setCancelable(true)
                    .setMessage(R.string.supplements_buy_issue_msg)
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    })
                    .setPositiveButton(R.string.btn_purchase_lbl, (dialog, which) -> {
                        if (mBillingListener != null) {
                            mBillingListener.onBuyClicked(mSelectedIssueState);
                        }
                    })
                    .create()
                    .show();
        } else {
            toggleSupplementsArea();
        }
    }

    private boolean allowSupplementReading() {
        boolean allow = true;
        if ("KIOSK".equals("CURRENT_ISSUE")) {
            allow = mBillingServiceManager != null
                    && mBillingServiceManager.hasSupplementPaywall(getContext())
                    && mSelectedIssueState != null && mSelectedIssueState.getStateProduct() != null
                    && mSelectedIssueState.getStateProduct().getPurchaseState() == 1;
        } else if ("KIOSK".equals("KIOSK")) {
            // Kiosk rule: supplements are allowed as soon as any product in the kiosk has a
            // billing issue that the billing service grants access to. An empty kiosk or a missing
            // billing service leaves the result false.
            allow = false;
            if (mKioskWithState != null && mKioskWithState.getProducts() != null) {
                for (IssueState state : mKioskWithState.getProducts()) {
                    if (mBillingServiceManager != null && state != null && state.getBillingIssue
                            () != null) {
                        if (mBillingServiceManager.hasAccessToIssue(state.getBillingIssue().getId
                                ())) {
                            allow = true;
                            break;
                        }
                    }
                }
            }
        }

        return allow;
    }

    /**
     * Runs on both login and logout; it pushes the new log-in state to the adapter, redraws the
     * current kiosk data and then reloads the kiosk.
     */
    private void updateLoginInformation() {
        mKioskIssuesAdapter.setLoggedIn(mAccountProvider.isLoggedIn());
        // the pages bind the log-in state; the reloaded kiosk rebuilds them only if its issues changed
        updateKioskData(mKioskWithState);
        reinitKiosk();
    }

    private void updateKioskPager(@Nullable KioskWithState kioskWithState) {
        // The kiosk is stored first because updateSupplementsPager reads it from the field.
        mKioskWithState = kioskWithState;
        updateKioskData(mKioskWithState);
        updateSupplementsPager();
    }

    private void updateSupplementsPager() {
        // Looks up the issue at the pager's current index; no kiosk, or an index past the end of
        // the products, leaves the supplements as they are.
        int currentItem = mKioskIssuesViewPager.getCurrentItem();
        if (mKioskWithState != null && mKioskWithState.getProducts() != null
                && currentItem < mKioskWithState.getProducts().size()) {
            updateSupplements(mKioskWithState.getProducts().get(currentItem));
        }
    }

    /*
     Callbacks
     */

    /**
     * Callback after initialising page, changing page or reloading the current page.
     * Swaps the supplements to the current issue and shows the buttons only on the current page.
     *
     * Reinitialises the view of the current, previous and next position if possible.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Timber.d("onPageScrolled - position: %d", position);
        }

        @Override
        public void onPageSelected(int position) {
            // Nothing happens before the adapter exists, which guards the early call made from
            // initViewPager.
            if (mKioskIssuesAdapter == null) {
                return;
            }

            // Logs the page index as the selected content item.
            mAnalyticsManager.logEvent("select_content", null, null, null,
                    String.valueOf(position));

            // reinit previous view
            View previousView = mKioskIssuesAdapter.getViewForPosition(position - 1);
            // Only the current page shows its buttons; the pages on either side get theirs hidden,
            // and a neighbour with no view is skipped.
            if (previousView != null) {
                previousView.findViewById(R.id.issue_buttons).setVisibility(View.INVISIBLE);
            }

            // reinit new current view
            View selectedView = mKioskIssuesAdapter.getViewForPosition(position);
            if (selectedView != null) {
                selectedView.findViewById(R.id.issue_buttons).setVisibility(View.VISIBLE);
            }

            // reinit next view
            View nextView = mKioskIssuesAdapter.getViewForPosition(position + 1);
            if (nextView != null) {
                nextView.findViewById(R.id.issue_buttons).setVisibility(View.INVISIBLE);
            }

            // A page without an issue or product leaves the previous selection and supplements in
            // place.
            IssueState state = mKioskIssuesAdapter.get(position);
            if (state != null && state.getProduct() != null) {
                mSelectedIssueState = state;
                updateSupplements(state);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    LoaderManager.LoaderCallbacks<KioskWithState> mKioskWithStatesLoader = new LoaderManager
            .LoaderCallbacks<KioskWithState>() {

        @Override
        public Loader<KioskWithState> onCreateLoader(int id, Bundle args) {
            // The loader captures the edition at creation time, so a later edition change needs
            // reinitKiosk to take effect.
            return new KioskLoader(getContext(), mSelectedEdition);
        }

        @Override
        public void onLoadFinished(Loader<KioskWithState> loader, @Nullable KioskWithState kioskWithState) {
            // Only rebuild the pager when the loaded kiosk differs from the shown one,
            // otherwise just refresh the supplements of the current page.
            if (kioskWithState != null) {
                if (mKioskWithState != null) {
                    if (!kioskWithState.equals(mKioskWithState)) {
                        updateKioskPager(kioskWithState);
                    } else {
                        updateSupplementsPager();
                    }
                } else {
                    updateKioskPager(kioskWithState);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<KioskWithState> loader) {
            // When the loader is reset, the shown kiosk is dropped and both adapters are emptied.
            mKioskWithState = null;
            updateKioskData(null);
        }
    };

    private @Nullable IssueView.IssueViewListener mIssueViewListener = new IssueView.IssueViewListener() {
        @Override
        public void onLogInClicked() {
            mLoginDialogDispatcher.showLogIn();
        }

        @Override
        public void onPreviewIssueClicked(@NonNull IssueState state) {
            Timber.d("onPreviewIssueClicked %s", state);
            mAnalyticsManager.logEvent("select_content",
                    "preview",
                    state.getProduct().getId(), state.getProduct().getPublicationDate(), null);

            // With the flag on, a preview does not open the clicked issue; it fetches the demo
            // kiosk, and onDemoKioskLoaded later opens that kiosk's first product. With the flag
            // off, the clicked issue opens like a normal read.
            if (BuildConfig.SHOW_PREVIEW_ISSUE) {
                // the preview opens the first product of the demo kiosk once it is loaded
                if (mSelectedEdition != null) {
                    mContentManager.fetchDemoKiosk(mSelectedEdition);
                }
            } else {
                checkWifiAndShowIssue(state);
            }
        }

        @Override
        public void onReadIssueClicked(@NonNull IssueState issueState, boolean supplement) {
            Timber.d("onReadIssueClicked %s", issueState);
            // Supplement reads and full issue reads differ only in the logged content type; both
            // go through the Wi-Fi check.
            String contentType = supplement ?
                    "supplements" :
                    "pdf";
            mAnalyticsManager.logEvent("select_content",
                    contentType, issueState.getProduct().getId(),
                    issueState.getProduct().getPublicationDate(), null);
            checkWifiAndShowIssue(issueState);
        }
    };

    /**
     * Retrieves buy clicks.
     */
    private @Nullable BillingManager.BillingListener mBillingListener = new BillingManager.BillingListener() {
        @Override
        public void onBuyClicked(@Nullable IssueState issueState) {
            Timber.d("onBuyIssueClicked %s", issueState);
            // Buy clicks from the pages and from the supplement dialog arrive here and are passed
            // to the parent listener, if one is set.
            if (mParentBillingListener != null) {
                mParentBillingListener.onBuyClicked(issueState);
            }
        }
    };

    /**
     * Transform of the ViewPager which scales the neighbours of the current page to get displayed
     * completely and smaller.
     */
    private static class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        /**
         * Scale and alpha of a page that sits one full page away from the centre; pages in between
         * are interpolated toward 1.
         */
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View view, float position) {
            Timber.d("position: %f", position);
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            // Pages more than one page away are only hidden through alpha 0; their scale and
            // translation stay as last set.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
                // Example with position 0.5 on a 1000 by 1600 page: scale 0.925, horizontal margin
                // 37.5 and vertical margin 60. That gives translationX -37.5 + 30 = -7.5 and alpha
                // 0.5 + 0.5 × 0.5 = 0.75.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    // Left and right pages are pulled toward the centre by their horizontal shrink
                    // margin, reduced by half the vertical margin.
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /*
     EventBus Subscriber
    */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionAvailable(OnConnectionAvailable event) {
        // Delivered on the main thread; a regained connection triggers a fresh kiosk fetch for the
        // current edition.
        requestKiosk();
    }

    @Subscribe
    public void onKioskPersisted(ContentEvents.OnKioskPersisted event) {
        // Only kiosks persisted for the shown edition trigger billing refreshes, and events for
        // other editions are ignored. No thread mode is given, so EventBus delivers this on the
        // posting thread.
        if (mSelectedEdition != null && mSelectedEdition.getId().equals(event.getEdition()
                .getId())) {
            requestSubscriptionKiosk(event.getKiosk());
        }
    }

    @Subscribe
    public void onEditionSelected(OnEditionSelectedEvent event) {
        // Events without an edition are ignored.
        if (event.getEdition() != null) {
            onEditionSelected(event.getEdition());
        }
    }

    @Subscribe
    public void onDemoKioskLoaded(ContentEvents.OnDemoKioskLoaded event) {
        // event for current selected edition
        if (mSelectedEdition != null && mSelectedEdition.getId().equals(event.getEdition()
                .getId())) {
            // Events for other editions are ignored, and an empty demo kiosk opens nothing.
            Kiosk kiosk = event.getKiosk();
            if (kiosk != null && kiosk.getProducts() != null && kiosk.getProducts().size() > 0) {
                startPdfViewActivity(kiosk.getProducts().get(0));
            }
        }
    }

    @Subscribe
    public void onLogin(BillingEvents.OnLoginSuccess billingEvent) {
        // Login and logout both rebuild the pages with the new log-in state.
        updateLoginInformation();
    }

    @Subscribe
    public void onLogout(BillingEvents.OnLogoutSuccess billingEvent) {
        updateLoginInformation();
    }
}
