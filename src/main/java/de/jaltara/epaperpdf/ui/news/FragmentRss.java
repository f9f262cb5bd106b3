/*
 * Hosts the news tab: a categories list in one container and, when the layout has a second
 * container, the category details beside it. Otherwise selections open CategoryDetailsActivity.
 * While resumed it listens on EventBus for category, sub-category and sync events. Billing access
 * decides whether the details pane shows CategoryDetailsFragment or a placeholder, and when to ask
 * the parent billing listener for the buy dialog. Its Dagger component, built in onCreateView, is
 * what the child CategoryDetailsFragment injects itself from.
 */
package de.jaltara.epaperpdf.ui.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.di.component.RssFragmentComponent;
import de.jaltara.epaperpdf.events.RssEvents;
import de.jaltara.epaperpdf.interfaces.RssComponentProvider;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.SyncManager;
import de.jaltara.epaperpdf.model.Category;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.ui.IssueView;
import de.jaltara.epaperpdf.ui.pdf.FragmentPdfPlaceholderPageTileView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentRss extends Fragment {

    @Inject
    BillingServiceManager mBillingServiceManager;

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Nullable
    private BillingManager.BillingListener mParentBillingListener;
    @Nullable
    private IssueView.IssueViewListener mParentIssueViewListener;
    /**
     * Set when the layout has no details container; setUserVisibleHint consumes it to post the
     * default category once.
     */
    private boolean doOpenDefaultCategory = false;

    /**
     * First category from the loaded list; stays null while no non-empty list has arrived.
     */
    @Nullable
    private Category mDefaultCategory = null;
    /**
     * Passed unchanged to every onBuyClicked call.
     */
    @Nullable
    private IssueState mIssueState = null;
    /**
     * Stays null when the activity is not an RssComponentProvider, making getComponent throw.
     */
    @Nullable
    private RssFragmentComponent mComponent;

    public FragmentRss() {
        // needed for fragment factory
    }

    public static FragmentRss newInstance() {

        Bundle args = new Bundle();

        FragmentRss fragment = new FragmentRss();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initInjection();

        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        CategoriesFragment categoriesFragment = CategoriesFragment.newInstance();
        // The listener is attached before commit, so the categories load can set the default
        // category and fill the details pane.
        categoriesFragment.setCategoriesLoadedListener(mCategoriesLoadedListener);

        fragmentTransaction.replace(R.id.categories_container, categoriesFragment);
        fragmentTransaction.commit();
    }

    @NonNull
    private Fragment initDetailsFragment() {
        Fragment detailsFragment;

        // With access, opens the default category with no parent id; without a default category
        // every argument is null, so the details fragment gets an empty bundle.
        if (mBillingServiceManager.hasAccessToNewsSection()) {
            detailsFragment = CategoryDetailsFragment.newInstance(getBaseUrl(),
                    mDefaultCategory != null ? mDefaultCategory.getName() : null,
                    mDefaultCategory != null ? mDefaultCategory.getId() : null,
                    null,
                    mDefaultCategory != null ? mDefaultCategory.getPath() : null);
        } else {
            detailsFragment = FragmentPdfPlaceholderPageTileView.newInstance();
        }

        return detailsFragment;
    }

    private void initDetailsView() {

        // The categories callback or a sync event can arrive before the view exists or after it is
        // gone.
        if (getView() == null) {
            return;
        }

        // A details container means a two-pane layout; without it, details open in their own
        // activity.
        if (getView().findViewById(R.id.categories_details_container) != null) {
            final Fragment fragment = getChildFragmentManager().findFragmentById(R.id.categories_details_container);

            // Nothing to do
            if (fragment instanceof CategoryDetailsFragment) {
                return;
            }

            FragmentManager detailsFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = detailsFragmentManager.beginTransaction();
            transaction.replace(R.id.categories_details_container, initDetailsFragment());
            // This runs from event and listener callbacks that may come after state was saved,
            // where a plain commit would throw IllegalStateException.
            transaction.commitAllowingStateLoss();
        } else {
            doOpenDefaultCategory = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Events are received only while resumed; the guards keep EventBus from registering twice,
        // which throws.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Covers a destroy that skipped onPause's unregister.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setIssueViewListener(@Nullable IssueView.IssueViewListener listener) {
        mParentIssueViewListener = listener;
    }

    public void setBillingListener(@Nullable BillingManager.BillingListener listener) {
        mParentBillingListener = listener;
    }

    public void setBillingData(@Nullable IssueState state) {
        mIssueState = state;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * When the tab becomes visible in single-pane mode with a default category, it posts that
     * category once. The flag is cleared before the second check, so the buy dialog can follow in
     * the same call when there is no access.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Make sure that we are currently visible
        if (isVisible && mDefaultCategory != null && doOpenDefaultCategory) {
            // If this is the instantiated fragment rss trigger the default category to open
            doOpenDefaultCategory = false;
            EventBus.getDefault().post(new RssEvents.OnCategorySelected(mDefaultCategory));
        }

        if (isVisible && !doOpenDefaultCategory) {
            // In case the tab content is not available and the content is blur also show the billing
            if (!mBillingServiceManager.hasAccessToNewsSection() && mParentBillingListener != null) {
                mParentBillingListener.onBuyClicked(mIssueState);
            }
        }
    }

    private void initInjection() {
        // Only such hosts get a component; the child CategoryDetailsFragment's getComponent call
        // depends on this having run.
        if (getActivity() instanceof RssComponentProvider) {
            mComponent = ((RssComponentProvider) getActivity()).getComponent()
                    .newsFragmentComponentBuilder()
                    .fragment(FragmentRss.this).build();
            mComponent.inject(FragmentRss.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategorySelected(final RssEvents.OnCategorySelected event) {
        // Runs first so the buy dialog or a pane swap happens before the selection is shown.
        checkWhatToShow();
        final String categoryName = event.getCategory().getName();
        trackSelectedCategory(categoryName);

        final Fragment detailsFragment =
                getChildFragmentManager().findFragmentById(R.id.categories_details_container);

        // No details fragment means single pane, so the category opens in its own activity; a
        // placeholder in the pane receives nothing here.
        if (detailsFragment == null) {
            CategoryDetailsActivity.start(getContext(), getBaseUrl(), categoryName, event.getCategory().getId(), null, event.getCategory().getPath());
        } else if (detailsFragment instanceof CategoryDetailsFragment) {
            ((CategoryDetailsFragment) detailsFragment).showCategory(getBaseUrl(), categoryName, event.getCategory().getId(), null, event.getCategory().getPath());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubCategorySelected(final RssEvents.OnSubCategorySelected event) {
        // Same flow as onCategorySelected, but the event's parent id is forwarded too.
        checkWhatToShow();
        final Fragment detailsFragment =
                getChildFragmentManager().findFragmentById(R.id.categories_details_container);

        trackSelectedCategory(event.getSubCategory().getName());

        if (detailsFragment == null) {
            CategoryDetailsActivity.start(getContext(), getBaseUrl(), event.getSubCategory().getName(),
                    event.getSubCategory().getId(), event.getParentId(), event.getSubCategory().getPath());
        } else if (detailsFragment instanceof CategoryDetailsFragment) {
            ((CategoryDetailsFragment) detailsFragment).showCategory(getBaseUrl(), event.getSubCategory().getName(), event.getSubCategory().getId(), event.getParentId(), event.getSubCategory().getPath());
        }
    }

    /**
     * We just need to reinit the details view after a sync is finished
     *
     * @param event triggered by {@link SyncManager} on a successful sync
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncSuccess(final SyncManager.OnSyncSuccess event) {
        // Re-evaluates which details fragment to show after sync.
        initDetailsView();
    }

    private void trackSelectedCategory(@NonNull String categoryName) {
        // Logs a select_content event with content type "category" and the name, leaving the other
        // two values null.
        mAnalyticsManager.logEvent("select_content", "category", null, categoryName, null);
    }

    /**
     * Placeholder shown without access: asks for the buy dialog. Placeholder shown with access:
     * initDetailsView swaps in the details fragment. Details shown without access: calls
     * initDetailsView, then asks for the buy dialog. Details shown with access, or an empty pane:
     * does nothing.
     */
    private void checkWhatToShow() {
        final Fragment fragment = getChildFragmentManager().findFragmentById(R.id.categories_details_container);

        // Show buy dialog if not allowed
        if (fragment instanceof FragmentPdfPlaceholderPageTileView) {
            if (!mBillingServiceManager.hasAccessToNewsSection()) {
                if (mParentBillingListener != null) {
                    mParentBillingListener.onBuyClicked(mIssueState); // Show buy dialog
                }
            } else {
                // It's allowed to show the content
                initDetailsView();
            }
        }
        // Details are shown although access is missing
        else if (fragment instanceof CategoryDetailsFragment) {
            if (!mBillingServiceManager.hasAccessToNewsSection()) {
                initDetailsView();
                // And show the buy dialog
                if (mParentBillingListener != null) {
                    mParentBillingListener.onBuyClicked(mIssueState); // Show buy dialog
                }
            }
        }
    }

    CategoriesFragment.OnCategoriesLoadedListener mCategoriesLoadedListener = (allCategories) -> {
        // A null or empty list keeps the previous default category, but the details pane is still
        // set up.
        if (allCategories != null && allCategories.size() > 0) {
            mDefaultCategory = allCategories.get(0);
        }
        initDetailsView();
    };

    @NonNull
    public RssFragmentComponent getComponent() {
        // Valid only after initInjection found an RssComponentProvider host.
        if (mComponent == null) {
            throw new IllegalStateException("component can't be null");
        }

        return mComponent;
    }

    @Nullable
    private String getBaseUrl() {
        final Config config = EpApplication.getConfig();
        // Returns the news proxy URL, or null when the config or its news section is missing; a
        // null base URL makes the details fragment fetch "".
        if (config != null && config.getNews() != null) {
            return config.getNews().getProxyUrl();
        }
        return null;
    }
}
