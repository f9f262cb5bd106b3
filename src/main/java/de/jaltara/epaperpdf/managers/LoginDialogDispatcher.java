package de.jaltara.epaperpdf.managers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.analytics.Constants;
import de.jaltara.epaperpdf.di.qualifires.ForActivity;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.events.BillingEvents;
import de.jaltara.epaperpdf.events.LoginEvents;
import de.jaltara.epaperpdf.ui.ForgotPasswordDialogFragment;
import de.jaltara.epaperpdf.ui.LogInDialogFragment;
import de.jaltara.epaperpdf.ui.MailSentDialogFragment;
import de.jaltara.epaperpdf.ui.ProgressDialogFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Leads through log in and password reset with the dialogs of one activity.<br/>
 * Clicks in the dialogs arrive as {@link LoginEvents}, the results of {@link AuthorizationManager}
 * as {@link BillingEvents}. Several activities can hold a started dispatcher at the same time,
 * so each one only answers events of the dialogs it shows itself.
 */
@ActivityScope
public class LoginDialogDispatcher {

    private static final String TAG_LOG_IN = "LOG_IN_DLG";
    private static final String TAG_FORGOT_PASSWORD = "FORGOT_PASSWORD_DLG";
    private static final String TAG_MAIL_SENT = "MAIL_SENT_DLG";
    private static final String TAG_PROGRESS = "PROGRESS_DLG";

    @NonNull
    private final Context mContext;
    @NonNull
    private final AuthorizationManager mAuthorizationManager;
    @NonNull
    private final FragmentManager mFragmentManager;
    @NonNull
    private final AnalyticsManager mAnalyticsManager;

    @Inject
    public LoginDialogDispatcher(@ForActivity @NonNull Context context,
                                 @NonNull AuthorizationManager authorizationManager,
                                 @NonNull FragmentManager fragmentManager,
                                 @NonNull AnalyticsManager analyticsManager) {
        mContext = context;
        mAuthorizationManager = authorizationManager;
        mFragmentManager = fragmentManager;
        mAnalyticsManager = analyticsManager;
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

    public void showLogIn() {
        if (isShown(TAG_LOG_IN)) {
            return;
        }
        show(new LogInDialogFragment(), TAG_LOG_IN);
    }

    private boolean isShown(@NonNull String tag) {
        return mFragmentManager.findFragmentByTag(tag) != null;
    }

    private void show(@NonNull DialogFragment dialog, @NonNull String tag) {
        if (mFragmentManager.isStateSaved()) {
            Timber.w("Can't show dialog %s, the activity is stopped.", tag);
            return;
        }
        dialog.show(mFragmentManager, tag);
    }

    private void dismiss(@NonNull String tag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    private void showProgress() {
        show(new ProgressDialogFragment(), TAG_PROGRESS);
    }

    private void showFailure(@Nullable String message) {
        Toast.makeText(mContext,
                TextUtils.isEmpty(message) ? mContext.getString(R.string.error_something_wrong) : message,
                Toast.LENGTH_LONG).show();
    }

    // dialog clicks

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginClicked(LoginEvents.OnLoginClicked event) {
        if (!isShown(TAG_LOG_IN) || isShown(TAG_PROGRESS)) {
            return;
        }
        showProgress();
        mAuthorizationManager.login(event.getUsername(), event.getPassword());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForgotPasswordClicked(LoginEvents.OnForgotPasswordClicked event) {
        if (!isShown(TAG_LOG_IN)) {
            return;
        }
        mAnalyticsManager.logEvent(Constants.Event.FORGOT_PASSWORD);
        dismiss(TAG_LOG_IN);
        show(new ForgotPasswordDialogFragment(), TAG_FORGOT_PASSWORD);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForgotPasswordSendClicked(LoginEvents.OnForgotPasswordSendClicked event) {
        if (!isShown(TAG_FORGOT_PASSWORD) || isShown(TAG_PROGRESS)) {
            return;
        }
        showProgress();
        mAuthorizationManager.resetPassword(null, event.getEmail());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginAgainClicked(LoginEvents.OnLoginAgainClicked event) {
        if (!isShown(TAG_MAIL_SENT)) {
            return;
        }
        dismiss(TAG_MAIL_SENT);
        showLogIn();
    }

    // results of the authorization manager

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(BillingEvents.OnLoginSuccess event) {
        if (!isShown(TAG_PROGRESS)) {
            return;
        }
        dismiss(TAG_PROGRESS);
        dismiss(TAG_LOG_IN);
        mAnalyticsManager.setUserLoggedIn(true);
        mAnalyticsManager.logEvent(FirebaseAnalytics.Event.LOGIN);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginFail(BillingEvents.OnLoginFail event) {
        if (!isShown(TAG_PROGRESS)) {
            return;
        }
        dismiss(TAG_PROGRESS);
        showFailure(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPasswordSuccess(BillingEvents.OnResetPasswordSuccess event) {
        if (!isShown(TAG_PROGRESS)) {
            return;
        }
        dismiss(TAG_PROGRESS);
        dismiss(TAG_FORGOT_PASSWORD);
        show(new MailSentDialogFragment(), TAG_MAIL_SENT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPasswordFail(BillingEvents.OnResetPasswordFail event) {
        if (!isShown(TAG_PROGRESS)) {
            return;
        }
        dismiss(TAG_PROGRESS);
        showFailure(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutSuccess(BillingEvents.OnLogoutSuccess event) {
        mAnalyticsManager.setUserLoggedIn(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutFail(BillingEvents.OnLogoutFail event) {
        // a log out is started from the screen in front, the stopped ones stay silent
        if (!mFragmentManager.isStateSaved()) {
            showFailure(event.getMessage());
        }
    }
}
