/*
 * Binding helper for the archive issue item. Its constructor looks up five views by id in the
 * inflated item and stores them, cast to the expected types, in the ViewHolder's fields. unbind
 * clears the same fields and drops the reference to the holder.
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

public class ArchiveIssueRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArchiveIssueRecyclerAdapter.ViewHolder target;

  @UiThread
  public ArchiveIssueRecyclerAdapter$ViewHolder_ViewBinding(
      ArchiveIssueRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description is what the lookup reports when an id is absent or belongs to
    // another view type.
    target.mIssuePreview = Utils.findRequiredViewAsType(source, R.id.archive_issue_preview_img, "field 'mIssuePreview'", ImageView.class);
    target.mIssueState = Utils.findRequiredViewAsType(source, R.id.archive_issue_checkmark_img, "field 'mIssueState'", ImageView.class);
    target.mIssueWeekday = Utils.findRequiredViewAsType(source, R.id.archive_issue_weekday_lbl, "field 'mIssueWeekday'", TextView.class);
    target.mIssueDate = Utils.findRequiredViewAsType(source, R.id.archive_issue_date_lbl, "field 'mIssueDate'", TextView.class);
    target.deleteOverlay = Utils.findRequiredViewAsType(source, R.id.archive_issue_delete_overlay, "field 'deleteOverlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchiveIssueRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIssuePreview = null;
    target.mIssueState = null;
    target.mIssueWeekday = null;
    target.mIssueDate = null;
    target.deleteOverlay = null;
  }
}
