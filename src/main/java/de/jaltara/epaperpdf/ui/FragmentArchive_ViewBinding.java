/*
 * Attaches FragmentArchive's recycler view and progress bar to the fields ButterKnife manages. The
 * constructor finds both views by id in the inflated layout and assigns them. unbind clears them
 * together with the stored target.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class FragmentArchive_ViewBinding implements Unbinder {
  private FragmentArchive target;

  @UiThread
  public FragmentArchive_ViewBinding(FragmentArchive target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.archive_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.archive_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentArchive target = this.target;
    // The target is cleared on the first call, so a second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
