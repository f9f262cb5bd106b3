/*
 * Connects SelectEditionViewImpl to an inflated layout. The constructor looks up four required
 * views in source and assigns them to the target's fields. It also attaches debouncing click
 * listeners to the login and start-reading buttons, which call the target's handlers. The two
 * clicked views are kept so that unbind can detach their listeners, and unbind clears target so
 * that a second call throws.
 */
package de.jaltara.epaperpdf.ui.edition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class SelectEditionViewImpl_ViewBinding implements Unbinder {
  private SelectEditionViewImpl target;

  private View view2131296720;

  private View view2131296721;

  @UiThread
  public SelectEditionViewImpl_ViewBinding(final SelectEditionViewImpl target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing from the layout or the view
    // has a different type.
    target.mSelectionDescription = Utils.findRequiredViewAsType(source, R.id.select_edition_selection_description, "field 'mSelectionDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_edition_btn_login, "field 'mLoginButton' and method 'onLogInClick'");
    target.mLoginButton = Utils.castView(view, R.id.select_edition_btn_login, "field 'mLoginButton'", Button.class);
    view2131296720 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_edition_btn_start_reading, "field 'mStartReadingButton' and method 'onStartReadingButtonClick'");
    target.mStartReadingButton = Utils.castView(view, R.id.select_edition_btn_start_reading, "field 'mStartReadingButton'", Button.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartReadingButtonClick();
      }
    });
    target.mEditionsView = Utils.findRequiredViewAsType(source, R.id.editions_view, "field 'mEditionsView'", EditionsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEditionViewImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.mSelectionDescription = null;
    target.mLoginButton = null;
    target.mStartReadingButton = null;
    target.mEditionsView = null;

    // Detaching the listeners releases the anonymous classes that still reference the target.
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}
