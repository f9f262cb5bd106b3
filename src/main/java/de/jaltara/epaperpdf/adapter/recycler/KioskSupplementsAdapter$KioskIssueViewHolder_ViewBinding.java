/*
 * Connects a KioskIssueViewHolder to the title, preview and state views inside its row, and
 * disconnects them again. The constructor looks each view up by id and fails if one is missing or
 * has the wrong type. unbind nulls the three fields.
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

public class KioskSupplementsAdapter$KioskIssueViewHolder_ViewBinding implements Unbinder {
  private KioskSupplementsAdapter.KioskIssueViewHolder target;

  @UiThread
  public KioskSupplementsAdapter$KioskIssueViewHolder_ViewBinding(KioskSupplementsAdapter.KioskIssueViewHolder target,
      View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.supplement_title_lbl, "field 'mTxtTitle'", TextView.class);
    target.mImgSupplementPreview = Utils.findRequiredViewAsType(source, R.id.supplement_preview_img, "field 'mImgSupplementPreview'", ImageView.class);
    target.mImgSupplementState = Utils.findRequiredViewAsType(source, R.id.supplement_preview_state_img, "field 'mImgSupplementState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KioskSupplementsAdapter.KioskIssueViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mImgSupplementPreview = null;
    target.mImgSupplementState = null;
  }
}
