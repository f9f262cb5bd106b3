/*
 * Links the tile view and toolbar fields of SinglePdfViewImpl to views found by id under a source
 * view. The constructor fails if either view is missing or has the wrong type. unbind sets both
 * fields to null, and calling it twice throws.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qozix.tileview.TileView;

import de.jaltara.epaperpdf.R;

public class SinglePdfViewImpl_ViewBinding implements Unbinder {
  private SinglePdfViewImpl target;

  @UiThread
  public SinglePdfViewImpl_ViewBinding(SinglePdfViewImpl target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the lookup fails.
    target.mTileView = Utils.findRequiredViewAsType(source, R.id.single_page_tile_view, "field 'mTileView'", TileView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.single_pdf_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePdfViewImpl target = this.target;
    // The target is cleared before the fields, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTileView = null;
    target.mToolbar = null;
  }
}
