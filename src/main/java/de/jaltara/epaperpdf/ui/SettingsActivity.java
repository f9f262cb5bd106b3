/*
 * Shows the app's settings screen and carries out the actions its preference entries trigger. The
 * activity gets its dependencies injected in onCreate and passes them to a nested
 * PreferenceFragment through setData, because the fragment has no injection of its own. The
 * fragment matches each clicked preference by its key string and acts on it. Resetting versions
 * and copying the device id happen right away. Changing the base path and removing data call back
 * into the activity, which wipes app data and relaunches the launch activity. Coupon entry,
 * restoring old subscriptions and user registration ask for text in a dialog and send it to
 * SubscriptionApi; its callbacks show toasts.
 */
package de.jaltara.epaperpdf.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.GsonBuilder;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.api.NetworkException;
import de.jaltara.epaperpdf.api.TokenException;
import de.jaltara.epaperpdf.api.json.CouponResponseModel;
import de.jaltara.epaperpdf.api.json.RegUserResponseModel;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;
import de.jaltara.epaperpdf.managers.DeviceManager;
import de.jaltara.epaperpdf.managers.PushManager;
import de.jaltara.epaperpdf.managers.SyncManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.util.AppDataManager;
import de.jaltara.epaperpdf.util.AppPrefs;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Hosts SettingsFragment as the whole content view and owns the two actions that wipe app data and
 * restart the app.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Filled only by the injection at the start of onCreate; the fields below get the same
     * treatment.
     */
    @Inject
    DatabaseManager mDatabaseManager;

    @Inject
    DeviceManager mDeviceManager;

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Inject
    SubscriptionApi mSubscriptionApi;

    @Inject
    SyncManager mSyncManager;

    @Inject
    PushManager mPushManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Injection runs only when the application is EpApplication; otherwise every injected
        // field stays null.
        if (getApplication() instanceof EpApplication) {
            ((EpApplication) getApplication()).getAppComponent()
                                              .settingsViewComponentBuilder()
                                              .activity(this)
                                              .build()
                                              .inject(this);
        }

        // Injection comes before super.onCreate so the fields already hold values when the
        // fragment below is built from them.
        super.onCreate(savedInstanceState);

        // replace on android.R.id.content puts one SettingsFragment in the content area; a later
        // onCreate replaces it instead of adding a second one. The device id is read once here and
        // handed over as a plain string.
        getFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, new SettingsFragment().setData(mDatabaseManager, mDeviceManager.getDevice()
                                                                                                              .deviceId(),
                                                                              mAnalyticsManager, mSubscriptionApi,
                                                                              mSyncManager, mPushManager))
                .commit();
    }

    /**
     * Reached from the fragment's remove-data click. It clears stored app data and then restarts
     * at the launch activity.
     */
    private void onRemoveData() {
        AppDataManager.removeAppData(this, mDatabaseManager);
        startKioskActivity();
    }

    /**
     * Reached from the fragment's change-base-path click. The data removal and restart happen only
     * if the user confirms the dialog.
     */
    private void onChangeBasePath() {
        showChangeBasePathDialog();
    }

    /**
     * Opens the package's launch activity. FLAG_ACTIVITY_CLEAR_TOP clears the activities above it
     * when it already runs in this task, including this settings screen.
     */
    private void startKioskActivity() {

        Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(i);
    }

    /**
     * Builds a dialog with a single text field prefilled with the stored base path. OK wipes the
     * app data, saves the typed path and restarts the app. Cancel only closes the dialog.
     */
    private void showChangeBasePathDialog() {

        final EditText edittext = new EditText(this);
        final String currentPath = AppPrefs.getBasePath(this);
        edittext.setText(currentPath);
        edittext.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(edittext);

        // Puts the cursor after the prefilled path. This relies on getBasePath returning a
        // non-null string.
        edittext.setSelection(currentPath.length());

        alert.setCancelable(true)
             .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                 // Data is removed before the new path is saved. The typed text is saved without
                 // checks, so an empty field is saved as an empty path.
                 AppDataManager.removeAppData(this, mDatabaseManager);
                 AppPrefs.storeBasePath(this, edittext.getText().toString());
                 startKioskActivity();
             })
             .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                 dialog.dismiss();
             });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();

        // Set after show() so that alertDialog exists. Any focus change, gained or lost, asks the
        // dialog window to keep the soft keyboard visible; the window is null-checked first.
        edittext.setOnFocusChangeListener((v, hasFocus) -> {
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
    }

    /**
     * Fragment for the preference screen that routes every registered preference click through
     * onPreferenceClick. Its services arrive only through setData, so most code paths check them
     * for null before use.
     */
    @SuppressWarnings("deprecation")
    public static class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

        /**
         * Root screen. onCreate uses it to detach the debug sub-screen.
         */
        private PreferenceScreen mSettingsPrefScreen;
        private PreferenceScreen mDebugPrefScreen;

        /**
         * The five preferences held in fields are looked up by key in onCreate. Three of them
         * (reset, base path, device id) are used without a null check, so the XML must define
         * them.
         */
        private Preference mResetVersionPref;

        private Preference mChangeBasePathPref;
        private Preference mRemoveDataPref;
        private Preference mDeviceIdPref;
        private Preference mPushPref;

        /**
         * Null unless setData was called before onCreate. Each request method checks it before
         * calling.
         */
        @Nullable
        private SubscriptionApi mSubscriptionApi;
        @Nullable
        private String mDeviceId;
        @Nullable
        private DatabaseManager mDatabaseManager;
        @Nullable
        private AnalyticsManager mAnalyticsManager;
        @Nullable
        private SyncManager mSyncManager;
        @Nullable
        private PushManager mPushManager;

        /**
         * Stores the references as given, without copying, and returns this so it can be chained
         * inside the fragment transaction.
         */
        public SettingsFragment setData(@Nullable DatabaseManager databaseManager, @Nullable String deviceId, @Nullable AnalyticsManager analyticsManager,
                                        @Nullable SubscriptionApi subscriptionApi, @Nullable SyncManager syncManager,
                                        @Nullable PushManager pushManager) {

            mDatabaseManager = databaseManager;
            mDeviceId = deviceId;
            mAnalyticsManager = analyticsManager;
            mSubscriptionApi = subscriptionApi;
            mSyncManager = syncManager;
            mPushManager = pushManager;

            return this;
        }

        /**
         * Inflates R.xml.preference and registers this fragment as click listener. Preferences
         * that are null-checked are treated as optional in the XML; the others must exist or the
         * call throws a NullPointerException.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            addPreferencesFromResource(R.xml.preference);

            mSettingsPrefScreen = (PreferenceScreen) findPreference(getString(R.string.prefs_key_settings));
            mDebugPrefScreen = (PreferenceScreen) findPreference(getString(R.string.prefs_key_debug_settings));

            mResetVersionPref = findPreference(getString(R.string.prefs_key_reset_versions));
            mResetVersionPref.setOnPreferenceClickListener(this);

            mChangeBasePathPref = findPreference(getString(R.string.prefs_key_change_base_path));
            mChangeBasePathPref.setOnPreferenceClickListener(this);

            mRemoveDataPref = findPreference(getString(R.string.prefs_key_remove_data));
            mRemoveDataPref.setOnPreferenceClickListener(this);

            Preference regUserPref = findPreference(getString(R.string.prefs_key_reg_user));
            if (regUserPref != null) {
                regUserPref.setOnPreferenceClickListener(this);
            }

            mDeviceIdPref = findPreference(getString(R.string.prefs_key_device_id));
            // Shows the device id in the title. If setData passed null, Java string concatenation
            // prints it as "null".
            mDeviceIdPref.setTitle(getString(R.string.title_device_id) + " " + mDeviceId);
            mDeviceIdPref.setOnPreferenceClickListener(this);

            mPushPref = findPreference(getString(R.string.prefs_key_push_enabled));
            if (mPushPref != null) {
                mPushPref.setOnPreferenceClickListener(this);
            }

            findPreference(getString(R.string.prefs_key_tracking_enabled));

            Preference subsPref = findPreference(getString(R.string.prefs_key_subs));
            if (subsPref != null) {
                subsPref.setOnPreferenceClickListener(this);
            }
            Preference restoreSubsPref = findPreference(getString(R.string.prefs_key_restore_subs));
            if (restoreSubsPref != null) {
                restoreSubsPref.setOnPreferenceClickListener(this);
            }
            Preference couponIdPref = findPreference(getString(R.string.prefs_key_coupons));
            if (couponIdPref != null) {
                couponIdPref.setOnPreferenceClickListener(this);
            }

            Preference deleteAfterDaysPref = findPreference(getString(R.string.prefs_key_delete_after_days));
            // Summary is the format string filled with the stored day count, for example a stored
            // 14 is inserted where the format's placeholder is.
            deleteAfterDaysPref.setSummary(String.format(getString(R.string.summary_delete_after_days), AppPrefs.getRemoveProductDataAfterDays(getActivity())));
            // Accepts a new value only when it arrives as an Integer, and then updates the
            // summary. Returning false for any other type rejects the change, so it is not stored.
            deleteAfterDaysPref.setOnPreferenceChangeListener((preference, newValue) -> {
                if (newValue instanceof Integer) {
                    String summary = String.format(getString(R.string.summary_delete_after_days), newValue);
                    deleteAfterDaysPref.setSummary(summary);

                    return true;
                }
                return false;
            });

            // hide debug pref inside settings
            mSettingsPrefScreen.removePreference(mDebugPrefScreen);

            // Analytics is optional. Opening the screen logs one event and one screen view.
            if (mAnalyticsManager != null) {
                mAnalyticsManager.logEvent("open_settings");
                mAnalyticsManager.logScreen("Einstellungen", null);
            }
        }

        /**
         * Compares the clicked key against each known key string in turn. Returning true marks the
         * click as handled. The push branch returns false, and the subscriptions branch falls
         * through to the final return false.
         */
        @Override
        public boolean onPreferenceClick(Preference preference) {

            String prefKey = preference.getKey();

            // Uses the id of the edition stored in AppPrefs, so only that edition's product
            // versions are reset.
            if (prefKey.equals(getString(R.string.prefs_key_reset_versions))) {
                // reset the downloaded product versions of the current edition
                mDatabaseManager.resetDownloadedProductsVersion(AppPrefs.getEdition(getActivity())
                                                                        .getId());

                // Fragment.getContext() exists only from API 23 (M); older versions use the
                // activity as context for the same toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Toast.makeText(getContext(), R.string.msg_reset_versions_success, Toast.LENGTH_SHORT)
                         .show();
                } else {
                    Toast.makeText(getActivity(), R.string.msg_reset_versions_success, Toast.LENGTH_SHORT)
                         .show();
                }
                return true;

            } else if (prefKey.equals(getString(R.string.prefs_key_change_base_path))) {
                ((SettingsActivity) getActivity()).onChangeBasePath();
                return true;

            } else if (prefKey.equals(getString(R.string.prefs_key_remove_data))) {
                ((SettingsActivity) getActivity()).onRemoveData();
                return true;

            } else if (prefKey.equals(getString(R.string.prefs_key_device_id))) {
                // CLIPBOARD_SERVICE resolves through the enclosing activity's inherited Context
                // constant. The copy is skipped if no clipboard service is returned.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getString(R.string.title_device_id), mDeviceId);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                return true;

            } else if (prefKey.equals(getString(R.string.prefs_key_push_enabled))) {
                // Reads the stored push flag when the click happens. A null flag counts as
                // disabled and leads to the unsubscribe path.
                Boolean isCurrentlyEnabled = AppPrefs.isPushEnabled(preference.getContext());
                if (isCurrentlyEnabled != null && isCurrentlyEnabled) {
                    // push enabled: subscribe to the current edition's topic
                    handlePushServiceRegistration(preference.getContext(), AppPrefs.getEdition(preference.getContext()), null);
                } else {
                    // push disabled: unsubscribe from the current edition's topic
                    handlePushServiceRegistration(preference.getContext(), null, AppPrefs.getEdition(preference.getContext()));
                }

                // The push preference reports the click as not handled.
                return false;
            } else if (prefKey.equals(getString(R.string.prefs_key_subs))) {
                // Opens the subscriptions info screen. No return here, so this case reaches the
                // final return false.
                startActivity(new Intent(getActivity(), SubscriptionsInfoActivity.class));
            } else if (prefKey.equals(getString(R.string.prefs_key_restore_subs))) {
                askUserForAppId();
                return true;
            } else if (prefKey.equals(getString(R.string.prefs_key_coupons))) {
                askUserForCouponId();
                return true;
            } else if (prefKey.equals(getString(R.string.prefs_key_reg_user))) {
                askForEmailToRegister();
                return true;
            }

            return false;
        }

        /**
         * Text dialog with only an OK button; back or an outside tap dismisses it without sending
         * anything. The input type asks the keyboard for capital letters.
         */
        private void askUserForAppId() {

            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            final EditText edittext = new EditText(getActivity());
            edittext.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

            alert.setTitle(getString(R.string.title_restore_old_subs))
                 .setMessage(getString(R.string.message_restore_old_subs))
                 .setView(edittext)
                 .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                     // Sends the raw text. An empty entry is dropped in
                     // requestRestoreOldSubscriptions.
                     requestRestoreOldSubscriptions(edittext.getText().toString());
                     dialog.dismiss();
                 })
                 .show();
        }

        /**
         * Same dialog pattern as askUserForAppId, used for a coupon code.
         */
        private void askUserForCouponId() {

            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            final EditText edittext = new EditText(getActivity());
            edittext.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

            alert.setTitle(getString(R.string.title_coupons))
                 .setMessage(getString(R.string.message_coupons))
                 .setView(edittext)
                 .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                     requestCouponVerification(edittext.getText().toString());
                     dialog.dismiss();
                 })
                 .show();
        }

        /**
         * Same dialog pattern, with an email keyboard.
         */
        private void askForEmailToRegister() {

            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            final EditText edittext = new EditText(getActivity());
            edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

            alert.setTitle(getString(R.string.title_reg_user))
                 .setMessage(getString(R.string.message_reg_user))
                 .setView(edittext)
                 .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                     requestUserRegistration(edittext.getText().toString());
                     dialog.dismiss();
                 })
                 .show();
        }

        /**
         * Does nothing when there is no SubscriptionApi or the id is empty. Callbacks may arrive
         * after the fragment has left its activity, so each one checks isAdded() before calling
         * getString and showing a toast.
         */
        private void requestRestoreOldSubscriptions(@Nullable String eamId) {
            if (mSubscriptionApi != null && !TextUtils.isEmpty(eamId)) {

                // activity used for the toasts shown from the callbacks
                Activity activity = getActivity();

                // Success only shows a toast; the result value is not read.
                mSubscriptionApi.restoreOldSubscriptions(eamId, result -> {
                    if (activity != null && isAdded()) {
                        Toast.makeText(activity, getString(R.string.toast_message_restore_successful), Toast.LENGTH_SHORT)
                             .show();
                    }
                }, new Callbacks.ErrorCallback() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (activity != null && isAdded()) {
                            Toast.makeText(activity, getString(R.string.toast_message_restore_failed), Toast.LENGTH_SHORT)
                                 .show();
                        }
                    }

                    @Override
                    public void onInvalidToken(@NonNull TokenException e) {
                        // Token errors are only logged; the user sees no toast for them.
                        Timber.e(e, "This shouldn't happen here, as token exception should be catched earlier.");
                    }
                });
            }
        }

        /**
         * Same guards as the restore request. A successful coupon also starts a sync so that newly
         * unlocked content is fetched.
         */
        private void requestCouponVerification(@Nullable String couponId) {
            if (mSubscriptionApi != null && !TextUtils.isEmpty(couponId)) {

                // activity used for the toasts shown from the callbacks
                Activity activity = getActivity();

                // Sync runs only while the fragment is still added, because it sits inside the
                // isAdded() check.
                mSubscriptionApi.verifyCoupon(couponId, result -> {
                    if (activity != null && isAdded()) {
                        Toast.makeText(activity, getString(R.string.toast_message_coupon_successful), Toast.LENGTH_SHORT)
                             .show();

                        // trigger sync
                        if (mSyncManager != null) {
                            mSyncManager.sync();
                        }
                    }
                }, new Callbacks.ErrorCallback() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (activity != null && isAdded()) {
                            String toastText = getString(R.string.toast_message_coupon_failed);
                            // parse server response to get error message
                            if (e instanceof NetworkException && !TextUtils.isEmpty(((NetworkException) e).getBody())) {
                                try {
                                    toastText = CouponResponseModel.typeAdapter(new GsonBuilder().create())
                                                                   .fromJson(((NetworkException) e).getBody())
                                                                   .getAnswer();
                                } catch (IOException ex) {
                                    Timber.e(ex, "Could not parse response from billing server.");
                                }
                            }
                            Toast.makeText(activity, toastText, Toast.LENGTH_SHORT)
                                 .show();
                        }
                    }

                    @Override
                    public void onInvalidToken(@NonNull TokenException e) {
                        Timber.e(e, "This shouldn't happen here, as token exception should be catched earlier.");
                    }
                });
            }
        }

        /**
         * Same guards and error handling as the coupon request, parsed as RegUserResponseModel.
         * Success does not start a sync.
         */
        private void requestUserRegistration(@Nullable String eMail) {
            if (mSubscriptionApi != null && !TextUtils.isEmpty(eMail)) {

                // activity used for the toasts shown from the callbacks
                Activity activity = getActivity();

                mSubscriptionApi.registerUser(eMail, result -> {
                    if (activity != null && isAdded()) {
                        Toast.makeText(activity, getString(R.string.toast_message_reg_user_successful), Toast.LENGTH_SHORT)
                             .show();
                        // no sync
                    }
                }, new Callbacks.ErrorCallback() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (activity != null && isAdded()) {
                            String toastText = getString(R.string.toast_message_reg_user_failed);
                            // parse server response to get error message
                            if (e instanceof NetworkException && !TextUtils.isEmpty(((NetworkException) e).getBody())) {
                                try {
                                    toastText = RegUserResponseModel.typeAdapter(new GsonBuilder().create())
                                                                    .fromJson(((NetworkException) e).getBody())
                                                                    .getAnswer();
                                } catch (IOException ex) {
                                    Timber.e(ex, "Could not parse response from billing server.");
                                }
                            }
                            Toast.makeText(activity, toastText, Toast.LENGTH_SHORT)
                                 .show();
                        }
                    }

                    @Override
                    public void onInvalidToken(@NonNull TokenException e) {
                        Timber.e(e, "This shouldn't happen here, as token exception should be catched earlier.");
                    }
                });
            }
        }

        /**
         * The enable click passes (edition, null) and the disable click passes (null, edition).
         * Analytics records push as accepted only when activeEdition is non-null. The current
         * Firebase token is sent to PushManager on both paths. Then the old edition's topic is
         * unsubscribed. The new topic is subscribed only if the stored flag is still true at this
         * moment.
         */
        @SuppressWarnings("deprecation")
        private void handlePushServiceRegistration(@NonNull Context context, @Nullable Edition activeEdition, @Nullable Edition oldEdition) {

            // track preference value for analytics
            if (mAnalyticsManager != null) {
                mAnalyticsManager.registerWithService(activeEdition);
                mAnalyticsManager.setPushAccepted(activeEdition != null);
            }

            if (mPushManager != null) {
                mPushManager.registerInstance(FirebaseInstanceId.getInstance()
                                                                .getToken());
            }

            try {
                // A null topic is skipped on both sides. For example, disabling push for an
                // edition whose topic is null changes no subscription.
                if (oldEdition != null && oldEdition.getNotificationTopic() != null) {
                    // remove old topic
                    FirebaseMessaging.getInstance()
                                     .unsubscribeFromTopic(oldEdition.getNotificationTopic());
                }

                Boolean isCurrentlyEnabled = AppPrefs.isPushEnabled(context);
                if (activeEdition != null && activeEdition.getNotificationTopic() != null && isCurrentlyEnabled != null && isCurrentlyEnabled) {
                    // subscribe for new topic
                    FirebaseMessaging.getInstance()
                                     .subscribeToTopic(activeEdition.getNotificationTopic());
                }
            } catch (IllegalArgumentException e) {
                // Both the old and the new topic are logged, with null for a missing edition, so
                // the rejected name can be identified.
                Timber.w("Topics have not allowed characters: %s; %s", (oldEdition != null) ? oldEdition.getNotificationTopic() : null, (activeEdition != null)
                                                                                                                                        ? activeEdition.getNotificationTopic()
                                                                                                                                        : null);
            }
        }
    }
}
