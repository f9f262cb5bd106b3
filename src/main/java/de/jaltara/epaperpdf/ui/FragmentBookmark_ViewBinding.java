/*
 * Finds the five views FragmentBookmark uses in its inflated layout and assigns them to the
 * fragment's fields. unbind later sets each of them back to null and detaches the target.
 * FragmentBookmark keeps the returned Unbinder and calls unbind in onDestroyView. After that, its
 * update methods see a null title and stop.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class FragmentBookmark_ViewBinding implements Unbinder {
  private FragmentBookmark target;

  @UiThread
  public FragmentBookmark_ViewBinding(FragmentBookmark target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing from the layout or the view has another
    // type. The string names the field in that message.
    target.mArticlesRecyclerView = Utils.findRequiredViewAsType(source, R.id.bookmarks_recycler_view_news, "field 'mArticlesRecyclerView'", RecyclerView.class);
    target.mPagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.bookmarks_recycler_view_pages, "field 'mPagesRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.bookmarks_observable_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mPagesTitle = Utils.findRequiredViewAsType(source, R.id.bookmarks_pages_title, "field 'mPagesTitle'", TextView.class);
    target.mArticlesTitle = Utils.findRequiredViewAsType(source, R.id.bookmarks_news_title, "field 'mArticlesTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBookmark target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticlesRecyclerView = null;
    target.mPagesRecyclerView = null;
    target.mScrollView = null;
    target.mPagesTitle = null;
    target.mArticlesTitle = null;
  }
}
