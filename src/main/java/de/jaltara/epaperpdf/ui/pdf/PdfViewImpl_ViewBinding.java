/*
 * Connects PdfViewImpl's view fields to the views inside a given layout and later disconnects
 * them. The constructor looks up each view by resource id under the source view, checks its type
 * through Butter Knife's Utils and assigns it to the matching field of the target. unbind() then
 * sets those same fields back to null and drops its reference to the target. The constructor must
 * run before unbind(), and unbind() may be called only once, because a second call finds the
 * target already cleared.
 */
package de.jaltara.epaperpdf.ui.pdf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class PdfViewImpl_ViewBinding implements Unbinder {
  private PdfViewImpl target;

  @UiThread
  public PdfViewImpl_ViewBinding(PdfViewImpl target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing under source or the view has a different
    // class. The quoted field name goes into that error, so the layout behind source must contain
    // every id used here.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.toc_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.pdf_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPagerPdfPages = Utils.findRequiredViewAsType(source, R.id.view_pager_pdf_pages, "field 'mViewPagerPdfPages'", ViewPager.class);
    target.mRecViewThumbs = Utils.findRequiredViewAsType(source, R.id.rec_view_thumbs, "field 'mRecViewThumbs'", RecyclerView.class);
    target.mRecViewRessorts = Utils.findRequiredViewAsType(source, R.id.rec_view_ressorts, "field 'mRecViewRessorts'", RecyclerView.class);
    target.mRelLtThumbs = Utils.findRequiredViewAsType(source, R.id.rel_lt_thumbs, "field 'mRelLtThumbs'", RelativeLayout.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.thumbs_scrolling_progress, "field 'mSeekbar'", SeekBar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.pdf_view_app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mContainerRelLt = Utils.findRequiredViewAsType(source, R.id.pdf_view_rel_lt, "field 'mContainerRelLt'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pdf_view_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // Stored as a plain View, so no type check is made for the overlay.
    target.mOverlayView = Utils.findRequiredView(source, R.id.pdf_overlay_view, "field 'mOverlayView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfViewImpl target = this.target;
    // The target is set to null just below, so a repeated unbind() throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops PdfViewImpl from keeping the views alive after unbinding, even
    // while PdfViewImpl itself still exists.
    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.mViewPagerPdfPages = null;
    target.mRecViewThumbs = null;
    target.mRecViewRessorts = null;
    target.mRelLtThumbs = null;
    target.mSeekbar = null;
    target.mAppBarLayout = null;
    target.mContainerRelLt = null;
    target.mProgressBar = null;
    target.mOverlayView = null;
  }
}
