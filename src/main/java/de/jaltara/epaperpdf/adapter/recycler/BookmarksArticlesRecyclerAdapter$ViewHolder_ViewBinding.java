/*
 * Connects the three views of a bookmarked-article row to
 * BookmarksArticlesRecyclerAdapter.ViewHolder. The constructor finds each view by id in the row
 * view and stores it on the holder, and unbind nulls those fields again.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class BookmarksArticlesRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookmarksArticlesRecyclerAdapter.ViewHolder target;

  @UiThread
  public BookmarksArticlesRecyclerAdapter$ViewHolder_ViewBinding(
      BookmarksArticlesRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or belongs to a different view
    // class; the quoted field name only labels that error message.
    target.mArticleImage = Utils.findRequiredViewAsType(source, R.id.bookmark_article_img, "field 'mArticleImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.bookmark_article_title, "field 'mTitle'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.bookmark_news_date, "field 'mDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarksArticlesRecyclerAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled lets a second unbind call be detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleImage = null;
    target.mTitle = null;
    target.mDate = null;
  }
}
