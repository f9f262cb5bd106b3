/*
 * Assigns FragmentImageView's single ImageView from the inflated layout and fails if img_view is
 * absent or has another type. unbind clears the view again. A second unbind throws because target
 * was already set to null.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class FragmentImageView_ViewBinding implements Unbinder {
  private FragmentImageView target;

  @UiThread
  public FragmentImageView_ViewBinding(FragmentImageView target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
