/*
 * Binds three views of a FragmentPdfPageTileView from its inflated layout, and clears them again
 * on unbind. The constructor looks up each required view by id and casts it to the field's type.
 * unbind nulls the fields and can succeed only once.
 */
package de.jaltara.epaperpdf.ui.pdf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qozix.tileview.TileView;

import de.jaltara.epaperpdf.R;

public class FragmentPdfPageTileView_ViewBinding implements Unbinder {
  private FragmentPdfPageTileView target;

  @UiThread
  public FragmentPdfPageTileView_ViewBinding(FragmentPdfPageTileView target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the source view, so
    // the layout must contain tile_view, page_not_loaded and missing_page.
    target.mTileView = Utils.findRequiredViewAsType(source, R.id.tile_view, "field 'mTileView'", TileView.class);
    target.mPageNotLoaded = Utils.findRequiredViewAsType(source, R.id.page_not_loaded, "field 'mPageNotLoaded'", ProgressBar.class);
    target.mMissingPageView = Utils.findRequiredViewAsType(source, R.id.missing_page, "field 'mMissingPageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPdfPageTileView target = this.target;
    // Clearing target first makes a second unbind fail at this check instead of silently nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTileView = null;
    target.mPageNotLoaded = null;
    target.mMissingPageView = null;
  }
}
