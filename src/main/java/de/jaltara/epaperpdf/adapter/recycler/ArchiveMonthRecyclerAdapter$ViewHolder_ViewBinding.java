/*
 * Binding helper for the archive month item. The constructor finds the month label, the year label
 * and the nested issue list by id and stores them in the ViewHolder's fields. unbind sets those
 * fields back to null.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class ArchiveMonthRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArchiveMonthRecyclerAdapter.ViewHolder target;

  @UiThread
  public ArchiveMonthRecyclerAdapter$ViewHolder_ViewBinding(
      ArchiveMonthRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup reports the quoted field description when the id is missing or belongs to a
    // different view type.
    target.mMonthLbl = Utils.findRequiredViewAsType(source, R.id.archive_month_lbl, "field 'mMonthLbl'", TextView.class);
    target.mYearLbl = Utils.findRequiredViewAsType(source, R.id.archive_year_lbl, "field 'mYearLbl'", TextView.class);
    target.mMonthIssues = Utils.findRequiredViewAsType(source, R.id.archive_month_issues, "field 'mMonthIssues'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchiveMonthRecyclerAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthLbl = null;
    target.mYearLbl = null;
    target.mMonthIssues = null;
  }
}
