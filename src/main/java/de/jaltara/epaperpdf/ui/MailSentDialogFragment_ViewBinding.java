/*
 * Wires a MailSentDialogFragment to its inflated view: the constructor looks up the log-in-again
 * button, stores it in the fragment's mLogInAgainBtn field and routes its clicks to
 * onLogInAgainClicked. unbind reverses this once, clearing the field and detaching the listener.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class MailSentDialogFragment_ViewBinding implements Unbinder {
  private MailSentDialogFragment target;

  private View view2131296529;

  @UiThread
  public MailSentDialogFragment_ViewBinding(final MailSentDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mail_send_login_again_btn, "field 'mLogInAgainBtn' and method 'onLogInAgainClicked'");
    target.mLogInAgainBtn = Utils.castView(view, R.id.mail_send_login_again_btn, "field 'mLogInAgainBtn'", Button.class);
    // Kept so that unbind can still reach the button to remove its click listener after the
    // fragment's field is cleared.
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogInAgainClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MailSentDialogFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogInAgainBtn = null;

    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
