/*
 * Connects the preview image and the two date labels of a bookmarked-page row to
 * BookmarksPagesRecyclerAdapter.ViewHolder. The constructor looks each view up by id in the row
 * view, and unbind releases them by nulling the holder fields.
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

public class BookmarksPagesRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookmarksPagesRecyclerAdapter.ViewHolder target;

  @UiThread
  public BookmarksPagesRecyclerAdapter$ViewHolder_ViewBinding(
      BookmarksPagesRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted field name only appears in that message.
    target.mPageImage = Utils.findRequiredViewAsType(source, R.id.bookmark_issue_preview_img, "field 'mPageImage'", ImageView.class);
    target.mWeekDayTv = Utils.findRequiredViewAsType(source, R.id.bookmark_issue_weekday_lbl, "field 'mWeekDayTv'", TextView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.bookmark_issue_date_lbl, "field 'mDayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarksPagesRecyclerAdapter.ViewHolder target = this.target;
    // Nulling target first makes any repeated unbind call fail with an exception instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageImage = null;
    target.mWeekDayTv = null;
    target.mDayTv = null;
  }
}
