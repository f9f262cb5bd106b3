/*
 * Connects a ProductsRecyclerAdapter.IssueViewHolder to its card layout. The constructor looks up
 * eight views by id in the source view (overlay, id and date labels, status label, preview image,
 * download control and cancel buttons, progress bar), checks each typed one against its expected
 * class, and stores them in the holder's fields. unbind sets all eight fields back to null and
 * drops the target, after which the holder's view fields are empty. A missing view or wrong type
 * fails with an exception during construction.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class ProductsRecyclerAdapter$IssueViewHolder_ViewBinding implements Unbinder {
  private ProductsRecyclerAdapter.IssueViewHolder target;

  @UiThread
  public ProductsRecyclerAdapter$IssueViewHolder_ViewBinding(ProductsRecyclerAdapter.IssueViewHolder target,
      View source) {
    this.target = target;

    // The overlay uses the untyped lookup because its field is a plain View; the other seven use
    // the typed lookup.
    target.mOverlayView = Utils.findRequiredView(source, R.id.issue_item_overlay, "field 'mOverlayView'");
    target.mTxtViewId = Utils.findRequiredViewAsType(source, R.id.txt_view_id, "field 'mTxtViewId'", TextView.class);
    target.mTxtIssueDate = Utils.findRequiredViewAsType(source, R.id.txt_issue_date, "field 'mTxtIssueDate'", TextView.class);
    target.mTxtDownloadingStatus = Utils.findRequiredViewAsType(source, R.id.txt_downloading_status, "field 'mTxtDownloadingStatus'", TextView.class);
    target.mImgPreview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'mImgPreview'", ImageView.class);
    target.mBtnControlDownload = Utils.findRequiredViewAsType(source, R.id.btn_download_control, "field 'mBtnControlDownload'", Button.class);
    target.mBtnCancelDownload = Utils.findRequiredViewAsType(source, R.id.btn_cancel_download, "field 'mBtnCancelDownload'", Button.class);
    target.mProgressBarDownload = Utils.findRequiredViewAsType(source, R.id.progress_bar_download, "field 'mProgressBarDownload'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsRecyclerAdapter.IssueViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOverlayView = null;
    target.mTxtViewId = null;
    target.mTxtIssueDate = null;
    target.mTxtDownloadingStatus = null;
    target.mImgPreview = null;
    target.mBtnControlDownload = null;
    target.mBtnCancelDownload = null;
    target.mProgressBarDownload = null;
  }
}
