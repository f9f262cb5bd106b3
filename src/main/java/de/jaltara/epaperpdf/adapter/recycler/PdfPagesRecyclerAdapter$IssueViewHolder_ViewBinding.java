/*
 * Connects a PdfPagesRecyclerAdapter.IssueViewHolder to its item layout: the constructor looks up
 * the thumbnail image view and the overlay view in the source view and stores them in the holder's
 * fields, and unbind clears both fields again. A lookup fails with an exception when a required
 * view is missing or has the wrong type.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class PdfPagesRecyclerAdapter$IssueViewHolder_ViewBinding implements Unbinder {
  private PdfPagesRecyclerAdapter.IssueViewHolder target;

  @UiThread
  public PdfPagesRecyclerAdapter$IssueViewHolder_ViewBinding(PdfPagesRecyclerAdapter.IssueViewHolder target,
      View source) {
    this.target = target;

    target.mImgThumbPicture = Utils.findRequiredViewAsType(source, R.id.img_thumb_picture, "field 'mImgThumbPicture'", ImageView.class);
    target.mOverlay = Utils.findRequiredView(source, R.id.thumbnail_overlay, "field 'mOverlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfPagesRecyclerAdapter.IssueViewHolder target = this.target;
    // A second unbind call finds the target already cleared and throws, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgThumbPicture = null;
    target.mOverlay = null;
  }
}
