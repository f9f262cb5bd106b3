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
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.LoginEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for the mail address of the account whose password shall be reset.<br/>
 * The send click is posted as {@link LoginEvents.OnForgotPasswordSendClicked}.
 */

public class ForgotPasswordDialogFragment extends DialogFragment {
    @BindView(R.id.forgot_pw_btn_send)
    Button mSendBtn;
    @BindView(R.id.forgot_pw_email_edit_text)
    EditText mForgotPasswordEmailEdt;

    private Unbinder mUnbinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);

        if (dlg.getWindow() != null) {
            dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dlg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_forgot_password, container);

        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick(R.id.forgot_pw_btn_send)
    void onForgotPassSendClicked() {
        EventBus.getDefault().post(new LoginEvents.OnForgotPasswordSendClicked(mForgotPasswordEmailEdt.getText().toString()));
    }
}
