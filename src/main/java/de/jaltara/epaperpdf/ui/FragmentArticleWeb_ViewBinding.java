/*
 * Looks up the two views FragmentArticleWeb needs in an inflated layout and stores them in its
 * fields. unbind clears them again, so the fragment keeps no view after it is torn down.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class FragmentArticleWeb_ViewBinding implements Unbinder {
  private FragmentArticleWeb target;

  @UiThread
  public FragmentArticleWeb_ViewBinding(FragmentArticleWeb target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContainer'", FrameLayout.class);
    target.mNoContent = Utils.findRequiredViewAsType(source, R.id.articles_no_content, "field 'mNoContent'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentArticleWeb target = this.target;
    // A second unbind is an error rather than a no-op, because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mNoContent = null;
  }
}
