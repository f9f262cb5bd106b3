/*
 * Looks up the NumberPicker by id under the source view and assigns it to the target's field;
 * unbind nulls that field and throws if called a second time.
 */
package de.jaltara.epaperpdf.ui.edition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shawnlin.numberpicker.NumberPicker;

import de.jaltara.epaperpdf.R;

public class PickerEditionsView_ViewBinding implements Unbinder {
  private PickerEditionsView target;

  @UiThread
  public PickerEditionsView_ViewBinding(PickerEditionsView target) {
    this(target, target);
  }

  @UiThread
  public PickerEditionsView_ViewBinding(PickerEditionsView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a NumberPicker.
    target.mEditionPicker = Utils.findRequiredViewAsType(source, R.id.select_edition_picker, "field 'mEditionPicker'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerEditionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditionPicker = null;
  }
}
