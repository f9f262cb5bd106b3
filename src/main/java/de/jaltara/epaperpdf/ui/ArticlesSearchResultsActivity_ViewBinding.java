/*
 * Binds the search-results count label and RecyclerView of ArticlesSearchResultsActivity to their
 * layout views. unbind clears both fields again.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class ArticlesSearchResultsActivity_ViewBinding implements Unbinder {
  private ArticlesSearchResultsActivity target;

  @UiThread
  public ArticlesSearchResultsActivity_ViewBinding(ArticlesSearchResultsActivity target) {
    // This form uses the window's decor view as the root, so the activity's content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticlesSearchResultsActivity_ViewBinding(ArticlesSearchResultsActivity target,
      View source) {
    this.target = target;

    // Both lookups are required: a missing id, or a view of another class, makes binding fail.
    target.mTxtItemCountLbl = Utils.findRequiredViewAsType(source, R.id.search_results_count_lbl, "field 'mTxtItemCountLbl'", TextView.class);
    target.mRecViewSearchResults = Utils.findRequiredViewAsType(source, R.id.search_results, "field 'mRecViewSearchResults'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesSearchResultsActivity target = this.target;
    // unbind may run only once, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtItemCountLbl = null;
    target.mRecViewSearchResults = null;
  }
}
