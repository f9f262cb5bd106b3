/*
 * Links TocView's four view fields to views in the inflated panel. The constructor looks up each
 * view by id in the source view and requires it to exist with the expected type. unbind sets those
 * fields back to null and drops its own reference to the target. A second unbind call therefore
 * finds the target null and throws IllegalStateException instead of clearing anything.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class TocView_ViewBinding implements Unbinder {
  private TocView target;

  @UiThread
  public TocView_ViewBinding(TocView target, View source) {
    this.target = target;

    target.mTocDrawerTabs = Utils.findRequiredViewAsType(source, R.id.toc_drawer_tabs, "field 'mTocDrawerTabs'", TabLayout.class);
    target.mTocDrawerPager = Utils.findRequiredViewAsType(source, R.id.toc_drawer_pager, "field 'mTocDrawerPager'", ViewPager.class);
    target.mTocDrawerProgressBar = Utils.findRequiredViewAsType(source, R.id.toc_drawer_progress_bar, "field 'mTocDrawerProgressBar'", ProgressBar.class);
    target.mTocLayoutViewGroup = Utils.findRequiredViewAsType(source, R.id.toc_drawer_content_layout, "field 'mTocLayoutViewGroup'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TocView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTocDrawerTabs = null;
    target.mTocDrawerPager = null;
    target.mTocDrawerProgressBar = null;
    target.mTocLayoutViewGroup = null;
  }
}
