/*
 * Connects a ressort row holder to its text view: the constructor looks up the required TextView
 * by id in the item view and stores it in the holder, and unbind nulls that field again.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class RessortsAdapter$RessortViewHolder_ViewBinding implements Unbinder {
  private RessortsAdapter.RessortViewHolder target;

  @UiThread
  public RessortsAdapter$RessortViewHolder_ViewBinding(RessortsAdapter.RessortViewHolder target,
      View source) {
    this.target = target;

    target.mRessortTv = Utils.findRequiredViewAsType(source, R.id.ressort_list_item_tv, "field 'mRessortTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RessortsAdapter.RessortViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRessortTv = null;
  }
}
