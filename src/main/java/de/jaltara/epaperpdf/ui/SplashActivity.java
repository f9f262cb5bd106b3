/*
 * Runs the startup screen: it injects its collaborators, shows the splash layout, and gathers a
 * Config from two paths, a loader restarted on every resume and the content manager after a
 * connection event. Each processed Config is published app-wide, its styles are downloaded, and
 * each static content item is downloaded only when its stored path differs from the config's.
 * Navigation depends on two flags shared by the config and sync paths, isConfigSet and
 * isRegistered. It goes to the issue screen when an edition is stored, otherwise to edition
 * selection. An offline start goes on only when the last processed config needed no static content
 * download.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.widget.Toast;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.di.module.activity.SelectEditionViewModule;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.events.OnConnectionAvailable;
import de.jaltara.epaperpdf.jobs.ConnectionListeningJob;
import de.jaltara.epaperpdf.jobs.DeleteOldIssuesJob;
import de.jaltara.epaperpdf.loader.ConfigLoader;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.managers.PushManager;
import de.jaltara.epaperpdf.managers.SyncManager;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.StaticContent;
import de.jaltara.epaperpdf.model.Style;
import de.jaltara.epaperpdf.providers.AccountProvider;
import de.jaltara.epaperpdf.store.FileStoreFactory;
import de.jaltara.epaperpdf.ui.edition.SelectEditionActivity;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.PathHelper;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

    /**
     * Intent extra key under which the stored Edition is handed to the issue screen.
     */
    public static final String SELECTED_EDITION_KEY = "selectedEditionKey";

    /**
     * Loader id for the Config loader; onResume restarts the loader under this id, so each resume
     * discards the previous load and starts a new one.
     */
    private static final int CONFIG_LOADER_ID = 1;

    /**
     * Nullable injection: every use of this manager in this class is guarded by a null check.
     */
    @Inject
    @Nullable
    SyncManager mSyncManager;

    /**
     * When this is null, onConfigLoaded passes null to processConfig, which then returns without
     * doing anything, and requestMetadata does nothing.
     */
    @Inject
    @Nullable
    ContentManager mContentManager;

    @Inject
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Inject
    PushManager mPushManager;

    @Inject
    AccountProvider mAccountProvider;

    /**
     * Built once in onCreate by initConfigLoaderCallbacks; onResume relies on it already being set
     * when it restarts the loader.
     */
    private LoaderManager.LoaderCallbacks<Config> mConfigLoaderCallbacks;

    // this views needs to be called further in onConfigLoaded
    @Inject
    SplashView mSplashView;

    @Inject
    FileStoreFactory mFileStoreFactory;

    @Inject
    DatabaseManager mDatabaseManager;
    
    @Inject
    JobManager mJobManager;

    @Inject
    DownloadController mDownloadController;

    /**
     * Set only by the sync result events; while false, processConfig navigates on its own only
     * when offline and no static content had to be downloaded.
     */
    private boolean isRegistered;

    // returns if first loading was correctly executed
    private boolean isConfigSet;

    /**
     * True when the last processed config started at least one static content download or listed
     * none at all; false when every listed item matched its stored path. Decides whether an
     * offline start may carry on.
     */
    private boolean isStartedFirstTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Fields are injected first so that mSplashView, the remote config and the managers are
        // set before any code below runs.
        getEpApplication().getAppComponent().splashViewComponentBuilder().activity(this).build().inject(this);
        super.onCreate(savedInstanceState);

        checkForGooglePlay();

        final SplashActivity activity = this;

        // The fetch completes asynchronously; fetched values take effect only after
        // activateFetched on success. A failure is only logged, and startup never waits for this
        // result.
        mFirebaseRemoteConfig.fetch().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                activity.mFirebaseRemoteConfig.activateFetched();
                Timber.d("Remote config fetch successful");
            } else {
                Timber.e(task.getException(), "Remote config fetch failed");
            }
        });

        // Inflates the splash layout and binds its views; this must happen before any SplashView
        // state call.
        mSplashView.setContentView(this);

        // The callbacks must exist before onResume hands them to restartLoader.
        initConfigLoaderCallbacks();

        // Logs only whether an FCM token exists, never the token itself.
        Timber.d("App FCM token available: %s", FirebaseInstanceId.getInstance().getToken() != null);
    }

    /**
     * If Play Services are missing or not usable, the platform is asked to prompt the user to make
     * them available; startup does not wait for the outcome.
     */
    private void checkForGooglePlay() {
        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            googleAPI.makeGooglePlayServicesAvailable(this);
        }
    }

    /**
     * Can run more than once, from the loader and from the OnConfigLoaded event. A non-null config
     * is stored globally, downloads are started, isConfigSet is set, and then isRegistered and
     * connectivity decide whether to navigate now or wait for the sync result.
     */
    private void processConfig(@Nullable Config config) {
        if (config == null) {
            return;
        }

        EpApplication.setConfig(config);

        // Downloads run only when servers are known; without them isStartedFirstTime keeps the
        // value from any earlier call.
        if (EpApplication.getServers() != null) {

            List<Style> styles = config.getStyles();
            // Each style is written to its own file derived from the style name; with no styles
            // the local templates are used.
            if (styles != null && styles.size() > 0) {
                for (Style style : styles)
                    mDownloadController.downloadStyle(style, PathHelper.getStyleFile(this, style.getName()));
            } else
                Timber.d("'styles' in config.json is empty or corrupted - using local style templates.");

            // start download
            List<StaticContent> staticContents = config.getStaticContents();
            // Example: stored path "a.tar" and a config tarRelativeUrl of "a.tar" skip the item; a
            // config value of "b.tar" starts its download, stores "b.tar" and sets
            // isStartedFirstTime.
            if (staticContents != null && staticContents.size() > 0) {
                // Reset before the loop so the flag only reflects downloads started for this
                // config.
                isStartedFirstTime = false;
                for (StaticContent staticContent : staticContents) {
                    String wantedTarRelativePath = AppPrefs.getStaticContentUrl(this, staticContent.getName());
                    String relPath;
                    // The tar URL wins; the index path is used when the tar URL is null or empty.
                    if (!TextUtils.isEmpty(staticContent.getTarRelativeUrl()))
                        relPath = staticContent.getTarRelativeUrl();
                    else
                        relPath = staticContent.getIndexRelativePath();
                    // A null stored path, for an item never recorded before, never matches, so
                    // that item is downloaded.
                    if (wantedTarRelativePath != null && wantedTarRelativePath.equals(relPath)) {
                        continue;
                    }
                    mDownloadController.downloadStaticContent(staticContent, PathHelper.getStaticContentDir(this, staticContent.getName()));
                    isStartedFirstTime = true;
                    // The new path is stored as soon as the download is started, not when it
                    // finishes.
                    AppPrefs.storeStaticContentUrl(this, staticContent.getName(), relPath);
                }
            } else
                isStartedFirstTime = true;


        }
        isConfigSet = true;
        Timber.d("Processed config.");

        // False means the sync has either not reported yet or has failed.
        if (!isRegistered) {
            // not registered means we have something to do with the billing server

            Timber.d("Not registered with SuSe.");
            if (!isNetworkConnected()) {

                Timber.d("Not connected to the internet.");

                if (!isStartedFirstTime) {
                    // not first time start
                    // we are probably offline but can carry on with starting the app
                    Timber.d("Not first time start. We are probably offline but can carry on with starting the app.");
                    navigateToNextActivity();

                } else {
                    // first time start
                    // wants to do something and can't
                    Timber.e("First time start and not connected to the internet. We cannot do anything about it.");

                    // A null message lets the view keep its current error text.
                    if (mSplashView != null) {
                        mSplashView.onLoadingMetadataFailure(null);
                    }

                }
            } else {
                // connected to the internet
                Timber.d("Connected to the internet. Than a request to register with SuSe is running.");
            }

        } else {
            // isRegistered == true
            navigateToNextActivity();
        }
    }

    /**
     * If no config has been processed yet, navigation is left to processConfig, which now sees
     * isRegistered as true.
     */
    private void processSuccessfullSync() {
        isRegistered = true;

        if (isRegistered && isConfigSet) {
            navigateToNextActivity();
        }
    }

    /**
     * A failed sync does not block startup: once a config is set the app still moves on, and the
     * user only sees a short toast.
     */
    private void processFailureSync(@Nullable String message) {
        isRegistered = false;

        Toast.makeText(this, "Could not register with billing server.", Toast.LENGTH_SHORT).show();

        Timber.e("Could not register with billing server: '%s'", message);

        if (isConfigSet) {
            navigateToNextActivity();
        }
    }

    /**
     * A stored edition opens the issue screen with that edition as an extra; without one, edition
     * selection opens with the DEFAULT view type passed as its ordinal.
     */
    private void navigateToNextActivity() {
        Edition edition = AppPrefs.getEdition(this);
        Intent intent;
        if (edition != null) {
            Timber.d("Stored editionId: %s", edition.getId());
            intent = new Intent(this, IssueActivity.class);
            intent.putExtra(SELECTED_EDITION_KEY, edition);
        } else {
            intent = new Intent(this, SelectEditionActivity.class);
            intent.putExtra("de.infranken.areader.EXTRA_VIEW_TYPE", SelectEditionViewModule.ViewType.DEFAULT.ordinal());
        }

        // After this, EventBus events are no longer delivered to this activity, so later config or
        // sync events do not reach it.
        EventBus.getDefault().unregister(this);

        // we finish this activity and create the first in the backstack to be shown
        // meaning we create a backstack
        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(intent)
                .startActivities();

        // Finishing removes the splash screen from the new task stack, so Back does not return to
        // it.
        finish();
    }

    // callbacks from the activity lifecycle
    @Override
    protected void onResume() {
        super.onResume();

        // restartLoader rather than initLoader, so each resume loads the config again and delivers
        // it to onLoadFinished.
        getSupportLoaderManager().restartLoader(CONFIG_LOADER_ID, null, mConfigLoaderCallbacks);

        // Clean up old issues
        mJobManager.addJobInBackground(new DeleteOldIssuesJob(this, mDatabaseManager, mFileStoreFactory));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Queued again on each onStart, so every return to this screen adds another such job.
        mJobManager.addJobInBackground(new ConnectionListeningJob());

        // SyncManager start and stop are paired with this activity's onStart and onStop.
        if (mSyncManager != null)
            mSyncManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mSyncManager != null)
            mSyncManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings; the view's fields are null after this.
        mSplashView.onDestroy();
    }

    /**
     * A null config from the loader shows a failure; the still-loading message is used only when
     * the device is online, otherwise the view keeps its current error text.
     */
    private void initConfigLoaderCallbacks() {
        mConfigLoaderCallbacks = new LoaderManager.LoaderCallbacks<Config>() {
            @Override
            public Loader<Config> onCreateLoader(int id, Bundle args) {
                return new ConfigLoader(SplashActivity.this);
            }

            @Override
            public void onLoadFinished(Loader<Config> loader, @Nullable Config config) {
                // processing of the configuration data
                if (config != null) {
                    // success!
                    processConfig(config);
                } else {
                    // failure!
                    if (mSplashView != null) {
                        String msg = null;

                        if (isNetworkConnected()) {
                            msg = getString(R.string.error_configuration_data_still_loading);
                        }

                        mSplashView.onLoadingMetadataFailure(msg);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<Config> loader) {

            }
        };
    }

    /**
     * Does nothing when the content manager was not injected.
     */
    private void requestMetadata() {
        if (mContentManager != null)
            mContentManager.fetchConfig();
    }

    private void syncSubscription() {
        // synchronise user subscription
        if (mSyncManager != null) {
            mSyncManager.sync();
        }
    }

    /**
     * Registers the current FCM token only when the push preference is explicitly true; a null
     * preference counts as disabled.
     */
    private void registerPush() {

        Boolean pushEnabled = AppPrefs.isPushEnabled(this);

        if (mPushManager != null && pushEnabled != null && pushEnabled) {
            mPushManager.registerInstance(FirebaseInstanceId.getInstance().getToken());
        }

    }

    /**
     * Push counts as accepted only for an explicit true, and logged-in is false when no account
     * provider is present.
     */
    private void setUserProperties() {
        if (mAnalyticsManager == null) return;

        // push status
        Boolean pushEnabled = AppPrefs.isPushEnabled(this);
        mAnalyticsManager.setPushAccepted(pushEnabled != null && pushEnabled);
        // login status
        mAnalyticsManager.setUserLoggedIn(mAccountProvider != null && mAccountProvider.isLoggedIn());
    }

    /**
     * Online means an active network that reports connected; a missing ConnectivityManager or no
     * active network counts as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                return true;
            }
        }

        return false;
    }

    // events from the EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionAvailable(OnConnectionAvailable event) {
        // trigger downloading config and sync the suse info
        requestMetadata();
        // Config fetch and subscription sync are both started on each connection event; navigation
        // needs isConfigSet and then goes ahead after either a sync success or a sync failure.
        syncSubscription();
        registerPush();
        
        // set some analytics properties
        setUserProperties();

        // set the views to loading state
        mSplashView.onStartLoadingMetadata();
    }

    /**
     * Reads the config from the content manager, not from the event; without a manager,
     * processConfig gets null and returns at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigLoaded(ContentEvents.OnConfigLoaded event) {
        mSplashView.onLoadingMetadataSuccess();

        processConfig(mContentManager != null ? mContentManager.getConfig() : null);
    }

    /**
     * An empty or null message in the event leaves the view's current error text in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigLoadingFailed(ContentEvents.OnConfigFail event) {
        mSplashView.onLoadingMetadataFailure(event.getMessage());
    }

    // sync status

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFailed(SyncManager.OnSyncFail event) {
        processFailureSync(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncSuccess(SyncManager.OnSyncSuccess event) {
        processSuccessfullSync();
    }
}
