/*
 * Connects LogInDialogFragment to its layout. The two text fields are assigned from the view tree,
 * and the login button and forgot-password label get click listeners that call the fragment's
 * handlers. The clicked views are kept in fields so unbind can detach those listeners later.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class LogInDialogFragment_ViewBinding implements Unbinder {
    private LogInDialogFragment target;

    private View loginButton;
    private View forgotPasswordLabel;

    @UiThread
    public LogInDialogFragment_ViewBinding(LogInDialogFragment target, View source) {
        this.target = target;

        // Each required lookup throws with the given description if the id is absent, so the
        // layout must define all four ids.
        target.mUsernameEdt = Utils.findRequiredViewAsType(source, R.id.log_in_email_edit_text, "field 'mUsernameEdt'", EditText.class);
        target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.log_in_password_edit_text, "field 'mPasswordEdt'", EditText.class);
        View loginButton = Utils.findRequiredView(source, R.id.log_in_btn_process_login, "method 'onLogInClicked'");
        this.loginButton = loginButton;
        // The debouncing listener ignores a second click that arrives right after the first, so a
        // quick double tap posts one login event.
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLogInClicked(clickedView);
            }
        });
        View forgotPasswordLabel = Utils.findRequiredView(source, R.id.log_in_forgot_password_lbl, "method 'onForgotPassClicked'");
        this.forgotPasswordLabel = forgotPasswordLabel;
        forgotPasswordLabel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onForgotPassClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogInDialogFragment target = this.target;
        // A second unbind throws. The first one clears the fields and removes both listeners, so
        // the views no longer call into the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUsernameEdt = null;
        target.mPasswordEdt = null;

        this.loginButton.setOnClickListener(null);
        this.loginButton = null;
        this.forgotPasswordLabel.setOnClickListener(null);
        this.forgotPasswordLabel = null;
    }
}
