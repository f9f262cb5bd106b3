/*
 * Shows the login form as a dialog without a title and turns its two taps into events on the
 * default EventBus, carrying the raw field text. It neither checks the input nor closes itself,
 * leaving that to whoever receives the events. View bindings are made in onCreateView and released
 * in onDestroyView.
 */
package de.jaltara.epaperpdf.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.LoginEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows log in dialog with email (username) and password fields.<br/>
 * Log in and forgot password clicks are posted as {@link LoginEvents}.
 */

public class LogInDialogFragment extends DialogFragment {
    @BindView(R.id.log_in_email_edit_text)
    EditText mUsernameEdt;
    @BindView(R.id.log_in_password_edit_text)
    EditText mPasswordEdt;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel first hides the soft keyboard using the window token of the fragment's view, then
        // cancels, so canceling with back or an outside tap also closes the keyboard. Inside this
        // dialog, getActivity and getView resolve to the fragment's methods.
        Dialog d = new Dialog(getActivity(), getTheme()) {
            @Override
            public void cancel() {
                if (getActivity() != null && getView() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                }
                super.cancel();
            }
        };

        if (d.getWindow() != null) {
            // requestFeature only works before content is set, so it is called here while the
            // dialog is still empty.
            d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return d;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_log_in, container);

        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // mUnbinder is null if onCreateView never ran. Unbinding nulls both text fields and
        // removes the click listeners.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick(R.id.log_in_btn_process_login)
    void onLogInClicked(View v) {
        // Both values go out exactly as typed, untrimmed and possibly empty.
        EventBus.getDefault().post(new LoginEvents.OnLoginClicked(mUsernameEdt.getText().toString(), mPasswordEdt.getText().toString()));
    }

    @OnClick(R.id.log_in_forgot_password_lbl)
    void onForgotPassClicked(View v) {
        EventBus.getDefault().post(new LoginEvents.OnForgotPasswordClicked());
    }
}
