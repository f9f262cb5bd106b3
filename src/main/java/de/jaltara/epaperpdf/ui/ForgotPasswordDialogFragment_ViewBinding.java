/*
 * Binds a ForgotPasswordDialogFragment's send button and email field to its fields, and routes
 * taps on the button to the fragment's send handler. The constructor finds both views in the given
 * source view. unbind reverses every binding and may run only once, because it clears the target
 * first and a second call throws.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class ForgotPasswordDialogFragment_ViewBinding implements Unbinder {
  private ForgotPasswordDialogFragment target;

  /**
   * Holds the send button after the target's field is cleared, so unbind can still detach its
   * click listener.
   */
  private View view2131296445;

  @UiThread
  public ForgotPasswordDialogFragment_ViewBinding(final ForgotPasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forgot_pw_btn_send, "field 'mSendBtn' and method 'onForgotPassSendClicked'");
    target.mSendBtn = Utils.castView(view, R.id.forgot_pw_btn_send, "field 'mSendBtn'", Button.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassSendClicked();
      }
    });
    target.mForgotPasswordEmailEdt = Utils.findRequiredViewAsType(source, R.id.forgot_pw_email_edit_text, "field 'mForgotPasswordEmailEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendBtn = null;
    target.mForgotPasswordEmailEdt = null;

    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
