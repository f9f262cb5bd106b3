/*
 * Binds CategoryDetailsViewImpl's two view fields by looking up their ids in the given root view.
 * unbind nulls both fields and drops the target. A second call finds the target already null and
 * throws IllegalStateException, so each binding can be undone only once.
 */
package de.jaltara.epaperpdf.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class CategoryDetailsViewImpl_ViewBinding implements Unbinder {
  private CategoryDetailsViewImpl target;

  @UiThread
  public CategoryDetailsViewImpl_ViewBinding(CategoryDetailsViewImpl target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_current_news, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target usable after the field is nulled, and doubles as the
    // already-cleared check.
    CategoryDetailsViewImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
