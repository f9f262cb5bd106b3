/*
 * Binds a SeekbarPreference's seek bar and value label from its dialog view; unbind clears both
 * fields once, and a second unbind throws IllegalStateException.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class SeekbarPreference_ViewBinding implements Unbinder {
  private SeekbarPreference target;

  @UiThread
  public SeekbarPreference_ViewBinding(SeekbarPreference target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or of the wrong
    // type, so both ids must be present in the bound layout.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_older_than, "field 'mSeekBar'", SeekBar.class);
    target.mValueText = Utils.findRequiredViewAsType(source, R.id.seekbar_value_text, "field 'mValueText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekbarPreference target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.mValueText = null;
  }
}
