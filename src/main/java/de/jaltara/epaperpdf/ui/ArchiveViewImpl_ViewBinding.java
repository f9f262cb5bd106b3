/*
 * Connects an ArchiveViewImpl to its layout through ButterKnife. The constructor looks up the
 * toolbar, edition spinner, tab layout and view pager under the given root view and stores them in
 * the target's fields. unbind clears those fields again, so the target no longer holds the view
 * hierarchy.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class ArchiveViewImpl_ViewBinding implements Unbinder {
  private ArchiveViewImpl target;

  @UiThread
  public ArchiveViewImpl_ViewBinding(ArchiveViewImpl target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with this id is missing under source or has another
    // class, so the layout must contain all four ids with matching widget types.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.archive_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEditionSelector = Utils.findRequiredViewAsType(source, R.id.archive_edition_selector, "field 'mEditionSelector'", Spinner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.archive_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.archive_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchiveViewImpl target = this.target;
    // Only one unbind is allowed: target is nulled on the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEditionSelector = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
