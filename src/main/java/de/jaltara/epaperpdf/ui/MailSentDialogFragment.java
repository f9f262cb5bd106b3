/*
 * Shows a dialog without a title, built from dlg_mail_sent, and forwards its single button tap to
 * the default EventBus as a login-again event. Binding happens in onCreateView and is released in
 * onDestroyView, and the fragment does not dismiss itself after posting.
 */
package de.jaltara.epaperpdf.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.LoginEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog shown after a mail was sent; its button posts a request to log in again.
 */

public class MailSentDialogFragment extends DialogFragment {
    @BindView(R.id.mail_send_login_again_btn)
    Button mLogInAgainBtn;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Unlike the login dialog, the base dialog is used as is and cancel keeps its default
        // behavior; only the title feature is removed, before any content is set.
        Dialog dlg = super.onCreateDialog(savedInstanceState);

        if (dlg.getWindow() != null) {
            dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dlg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_mail_sent, container);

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

        // Skipped when onCreateView never ran; after unbinding, the button field is null.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick(R.id.mail_send_login_again_btn)
    void onLogInAgainClicked(View v) {
        EventBus.getDefault().post(new LoginEvents.OnLoginAgainClicked());
    }
}
