package de.jaltara.epaperpdf.ui;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.analytics.Constants;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.events.BillingEvents;
import de.jaltara.epaperpdf.events.TocEvents;
import de.jaltara.epaperpdf.item.DrawerChildItem;
import de.jaltara.epaperpdf.managers.AuthorizationManager;
import de.jaltara.epaperpdf.managers.DeviceManager;
import de.jaltara.epaperpdf.managers.LoginDialogDispatcher;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.StaticContent;
import de.jaltara.epaperpdf.model.Support;
import de.jaltara.epaperpdf.providers.AccountProvider;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.UI;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * The navigation drawer of the kiosk, the archive and the reader. Its entries are shown by a
 * {@link DrawerFragment} in the drawer_fragment_container of the screen's DrawerLayout.
 */
@ActivityScope
public class DrawerViewImpl {

    private static final String ITEM_KIOSK = "drawer_kiosk";
    private static final String ITEM_ARCHIVE = "drawer_archive";
    private static final String ITEM_DOWNLOADED = "drawer_downloaded";
    private static final String ITEM_BOOKMARKS = "drawer_bookmarks";
    private static final String ITEM_SETTINGS = "drawer_settings";
    private static final String ITEM_CONTACT = "drawer_contact";
    private static final String ITEM_LOG_IN = "drawer_log_in";
    private static final String ITEM_LOG_OUT = "drawer_log_out";
    private static final String ITEM_STATIC_CONTENT = "drawer_static_content:";

    @NonNull
    private final AppCompatActivity mActivity;
    @NonNull
    private final AccountProvider mAccountProvider;
    @NonNull
    private final LoginDialogDispatcher mLoginDialogDispatcher;
    @NonNull
    private final AuthorizationManager mAuthorizationManager;
    @NonNull
    private final AnalyticsManager mAnalyticsManager;
    @NonNull
    private final DeviceManager mDeviceManager;

    @Nullable
    private DrawerLayout mDrawerLayout;
    @NonNull
    private final ArrayList<DrawerChildItem> mItems = new ArrayList<>();

    @Inject
    public DrawerViewImpl(@NonNull AppCompatActivity activity,
                          @NonNull AccountProvider accountProvider,
                          @NonNull LoginDialogDispatcher loginDialogDispatcher,
                          @NonNull AuthorizationManager authorizationManager,
                          @NonNull AnalyticsManager analyticsManager,
                          @NonNull DeviceManager deviceManager) {
        mActivity = activity;
        mAccountProvider = accountProvider;
        mLoginDialogDispatcher = loginDialogDispatcher;
        mAuthorizationManager = authorizationManager;
        mAnalyticsManager = analyticsManager;
        mDeviceManager = deviceManager;
    }

    /**
     * Looks up the drawer of the activity's layout and fills it. Call after setContentView.
     */
    public void initDrawer() {
        mDrawerLayout = mActivity.findViewById(R.id.drawer_layout);

        if (mDrawerLayout == null || mActivity.findViewById(R.id.drawer_fragment_container) == null) {
            Timber.w("%s has no navigation drawer.", mActivity.getClass().getSimpleName());
            return;
        }

        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerView.getId() == R.id.drawer_fragment_container) {
                    mAnalyticsManager.logEvent(Constants.Event.OPEN_DRAWER);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (drawerView.getId() == R.id.drawer_fragment_container) {
                    mAnalyticsManager.logEvent(Constants.Event.CLOSE_DRAWER);
                }
            }
        });

        fillDrawer();
    }

    public void onStart() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLoginDialogDispatcher.onStart();
    }

    public void onStop() {
        mLoginDialogDispatcher.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            mActivity.finish();
        }
    }

    @Nullable
    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    private void fillDrawer() {
        mItems.clear();
        addItem(ITEM_KIOSK, mActivity.getString(R.string.drawer_item_kiosk));
        addItem(ITEM_ARCHIVE, mActivity.getString(R.string.drawer_item_archive));
        addItem(ITEM_DOWNLOADED, mActivity.getString(R.string.drawer_item_downloaded));
        addItem(ITEM_BOOKMARKS, mActivity.getString(R.string.drawer_item_bookmarks));
        addItem(ITEM_SETTINGS, mActivity.getString(R.string.drawer_item_settings));

        Config config = EpApplication.getConfig();
        if (config != null && config.getStaticContents() != null) {
            for (StaticContent staticContent : config.getStaticContents()) {
                // only pages whose content was downloaded
                if (AppPrefs.getStaticContentUrl(mActivity, staticContent.getName()) != null) {
                    addItem(ITEM_STATIC_CONTENT + staticContent.getName(), getStaticContentTitle(staticContent.getName()));
                }
            }
        }
        if (config != null && config.getSupport() != null && !TextUtils.isEmpty(config.getSupport().getEmail())) {
            addItem(ITEM_CONTACT, mActivity.getString(R.string.drawer_item_contact));
        }

        if (mAccountProvider.isLoggedIn()) {
            addItem(ITEM_LOG_OUT, mActivity.getString(R.string.drawer_item_log_out, mAccountProvider.getAccountName()));
        } else {
            addItem(ITEM_LOG_IN, mActivity.getString(R.string.drawer_item_log_in));
        }

        mActivity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.drawer_fragment_container, DrawerFragment.createInstance(new ArrayList<>(mItems)))
                .commitAllowingStateLoss();
    }

    private void addItem(@NonNull String id, @NonNull String title) {
        mItems.add(DrawerChildItem.builder().id(id).title(title).build());
    }

    @NonNull
    private String getStaticContentTitle(@NonNull String name) {
        @StringRes int title;
        switch (name) {
            case Constants.StaticContentIds.GUIDE:
                title = R.string.drawer_item_guide;
                break;
            case Constants.StaticContentIds.FAQ:
                title = R.string.drawer_item_faq;
                break;
            case Constants.StaticContentIds.ABOUT:
                title = R.string.drawer_item_about;
                break;
            case Constants.StaticContentIds.PRIVACY:
                title = R.string.drawer_item_privacy;
                break;
            case Constants.StaticContentIds.TERMS:
                title = R.string.drawer_item_terms;
                break;
            default:
                return name;
        }
        return mActivity.getString(title);
    }

    private void logStaticContentOpened(@NonNull String name) {
        switch (name) {
            case Constants.StaticContentIds.FAQ:
                mAnalyticsManager.logEvent(Constants.Event.OPEN_FAQ);
                break;
            case Constants.StaticContentIds.ABOUT:
                mAnalyticsManager.logEvent(Constants.Event.OPEN_ABOUT);
                break;
            case Constants.StaticContentIds.PRIVACY:
                mAnalyticsManager.logEvent(Constants.Event.OPEN_PRIVACY);
                break;
            case Constants.StaticContentIds.TERMS:
                mAnalyticsManager.logEvent(Constants.Event.OPEN_TERMS);
                break;
        }
    }

    private boolean isInFront() {
        return mActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    private void openItem(@NonNull DrawerChildItem item) {
        String id = item.getId();
        if (id == null) {
            return;
        }
        if (id.startsWith(ITEM_STATIC_CONTENT)) {
            String name = id.substring(ITEM_STATIC_CONTENT.length());
            logStaticContentOpened(name);
            Intent intent = new Intent(mActivity, InternActivity.class);
            intent.putExtra(InternActivity.EXTRA_STATIC_CONTENT_NAME, name);
            intent.putExtra(InternActivity.EXTRA_TITLE, item.getTitle());
            mActivity.startActivity(intent);
            return;
        }

        switch (id) {
            case ITEM_KIOSK:
                if (!(mActivity instanceof IssueActivity)) {
                    Intent intent = new Intent(mActivity, IssueActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mActivity.startActivity(intent);
                }
                break;
            case ITEM_ARCHIVE:
            case ITEM_DOWNLOADED:
                boolean offline = ITEM_DOWNLOADED.equals(id);
                if (!(mActivity instanceof ArchiveActivity)
                        || mActivity.getIntent().getBooleanExtra(ArchiveActivity.KEY_EXTRA_OFFLINE_ARCHIVE, false) != offline) {
                    Intent intent = new Intent(mActivity, ArchiveActivity.class);
                    intent.putExtra(ArchiveActivity.KEY_EXTRA_OFFLINE_ARCHIVE, offline);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mActivity.startActivity(intent);
                }
                break;
            case ITEM_BOOKMARKS:
                BookmarksActivity.start(mActivity);
                break;
            case ITEM_SETTINGS:
                mAnalyticsManager.logEvent(Constants.Event.OPEN_SETTINGS);
                mActivity.startActivity(new Intent(mActivity, SettingsActivity.class));
                break;
            case ITEM_CONTACT:
                sendSupportMail();
                break;
            case ITEM_LOG_IN:
                mLoginDialogDispatcher.showLogIn();
                break;
            case ITEM_LOG_OUT:
                mAnalyticsManager.logEvent(Constants.Event.LOGOUT);
                mAuthorizationManager.logout();
                break;
        }
    }

    private void sendSupportMail() {
        Config config = EpApplication.getConfig();
        Support support = config != null ? config.getSupport() : null;
        if (support == null) {
            return;
        }

        String deviceLine = mActivity.getString(R.string.drawer_contact_device_id, mDeviceManager.getDevice().deviceId());
        String body = TextUtils.isEmpty(support.getBody()) ? deviceLine : support.getBody() + "\n\n" + deviceLine;
        UI.sendEmail(mActivity, support.getSubject(), body, support.getEmail());
    }

    /**
     * The entries are shown through the table of contents' list, so their clicks arrive as its
     * event. The drawer of the screen in front takes its own entries before the table of contents
     * sees them.
     */
    @Subscribe(priority = 1)
    public void onDrawerItemClicked(TocEvents.OnTocArticleClicked event) {
        DrawerChildItem item = event.getItem();
        if (item == null || !mItems.contains(item) || !isInFront()) {
            return;
        }
        EventBus.getDefault().cancelEventDelivery(event);

        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
        openItem(item);
    }

    @Subscribe
    public void onLogin(BillingEvents.OnLoginSuccess event) {
        refreshDrawer();
    }

    @Subscribe
    public void onLogout(BillingEvents.OnLogoutSuccess event) {
        refreshDrawer();
    }

    private void refreshDrawer() {
        if (mActivity.isDestroyed()) {
            // not every screen hands its destruction on to its view
            onStop();
        } else if (mDrawerLayout != null) {
            fillDrawer();
        }
    }
}
