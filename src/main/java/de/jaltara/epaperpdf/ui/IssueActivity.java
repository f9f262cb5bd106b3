package de.jaltara.epaperpdf.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.MenuItem;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.analytics.Constants;
import de.jaltara.epaperpdf.di.component.IssueViewComponent;
import de.jaltara.epaperpdf.interfaces.RssComponentProvider;
import de.jaltara.epaperpdf.loader.EditionsLoader;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.managers.SubscriptionsManager;
import de.jaltara.epaperpdf.model.AppRequirement;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.ui.pdf.PdfViewActivity;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.UI;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The kiosk: the current issues of the selected edition and the navigation drawer.
 */
@SuppressWarnings({"Convert2Diamond"})
public class IssueActivity extends BaseActivity implements RssComponentProvider {

    private static final int LOADER_EDITIONS = 0;
    private static final String OS_ANDROID = "android";

    @Nullable
    private IssueViewComponent mComponent;

    @Inject
    IssueView mIssueView;

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Inject
    BillingManager mBillingManager;

    @Inject
    SubscriptionsManager mSubscriptionsManager;

    private IssueView.IssueViewListener mIssueViewListener = new IssueView.IssueViewListener() {
        @Override
        public void onReadIssueClicked(@NonNull IssueState state, boolean supplement) {
            startPdfViewActivity(state);
        }

        @Override
        public void onPreviewIssueClicked(@NonNull IssueState state) {
            startPdfViewActivity(state);
        }

        @Override
        public void onLogInClicked() {
            Timber.d("Log in is handled by the kiosk fragment.");
        }
    };

    LoaderManager.LoaderCallbacks<List<Edition>> mEditionsLoader = new LoaderManager.LoaderCallbacks<List<Edition>>() {
        @Override
        public Loader<List<Edition>> onCreateLoader(int id, Bundle args) {
            return new EditionsLoader(IssueActivity.this, "", null);
        }

        @Override
        public void onLoadFinished(Loader<List<Edition>> loader, List<Edition> editions) {
            mIssueView.updateEditions(IssueActivity.this, editions, AppPrefs.getEdition(IssueActivity.this));
        }

        @Override
        public void onLoaderReset(Loader<List<Edition>> loader) {
            mIssueView.updateEditions(IssueActivity.this, null, null);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // restored fragments ask for the component while the activity is created
        mComponent = getEpApplication()
                .getAppComponent()
                .issueViewComponentBuilder()
                .activity(this)
                .build();
        mComponent.inject(this);

        super.onCreate(savedInstanceState);

        Edition edition = getIntent().getParcelableExtra(SplashActivity.SELECTED_EDITION_KEY);
        if (edition == null) {
            edition = AppPrefs.getEdition(this);
        }
        mAnalyticsManager.registerWithService(edition);
        mAnalyticsManager.logScreen(Constants.Screen.ISSUE, edition);

        mBillingManager.onCreate();

        // the view hands these on to its fragments while it builds them
        mIssueView.setViewListener(mIssueViewListener);
        mIssueView.setBillingListener(mBillingManager::onBuyClicked);
        mIssueView.setBillingData(null);
        mIssueView.setContentView(this);

        mSubscriptionsManager.fetchSubscriptions();
        getSupportLoaderManager().initLoader(LOADER_EDITIONS, null, mEditionsLoader);

        if (!AppPrefs.isTrackingSet(this)) {
            mIssueView.showTurnOffTrackingNotice(this);
        }
        checkForUpdate();
    }

    @Override
    protected void onPause() {
        mBillingManager.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBillingManager.onDestroy();
        mIssueView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mBillingManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ((ViewWithDrawerImpl) mIssueView).onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        ((ViewWithDrawerImpl) mIssueView).onBackPressed();
    }

    @Override
    public ViewWithDrawerImpl getViewWithDrawerImpl() {
        return (ViewWithDrawerImpl) mIssueView;
    }

    @Override
    @NonNull
    public IssueViewComponent getComponent() {
        if (mComponent == null) {
            throw new NullPointerException("IssueViewComponent can not be null.");
        }

        return mComponent;
    }

    private void startPdfViewActivity(@NonNull IssueState state) {
        Intent intent = new Intent(this, PdfViewActivity.class);
        intent.putExtra(PdfViewActivity.EXTRA_PRODUCT, state.getProduct());
        intent.putExtra(PdfViewActivity.EXTRA_EDITION, AppPrefs.getEdition(this));
        startActivity(intent);
    }

    /**
     * Asks for an update when the config requires a newer build of the app.
     */
    private void checkForUpdate() {
        Config config = EpApplication.getConfig();
        if (config == null || config.getAppRequirements() == null) {
            return;
        }

        int versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Own package not found.");
            return;
        }

        for (AppRequirement requirement : config.getAppRequirements()) {
            if (OS_ANDROID.equalsIgnoreCase(requirement.getOs())) {
                UI.doUpdateCheck(this, requirement.getDescription(), requirement.getUpdateLink(),
                        requirement.getMinBuildNumber(), versionCode);
                return;
            }
        }
    }
}
