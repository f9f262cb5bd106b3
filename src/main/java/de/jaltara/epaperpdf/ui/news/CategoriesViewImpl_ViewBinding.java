/*
 * Connects CategoriesViewImpl to a layout: the constructor finds R.id.list_rv in the source view
 * and stores it in the target, and unbind clears that field again.
 */
package de.jaltara.epaperpdf.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class CategoriesViewImpl_ViewBinding implements Unbinder {
  private CategoriesViewImpl target;

  @UiThread
  public CategoriesViewImpl_ViewBinding(CategoriesViewImpl target, View source) {
    this.target = target;

    // Throws if the layout has no view with this ID or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesViewImpl target = this.target;
    // The target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
