/*
 * Connects the three view fields of ArticlesViewImpl to views found under the given root. The
 * constructor looks up each id, and ButterKnife throws if a view is missing or has another type.
 * unbind reverses this once, nulling the fields so the views can be released.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class ArticlesViewImpl_ViewBinding implements Unbinder {
  private ArticlesViewImpl target;

  @UiThread
  public ArticlesViewImpl_ViewBinding(ArticlesViewImpl target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.articles_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mArticlesViewPgr = Utils.findRequiredViewAsType(source, R.id.view_pgr_articles, "field 'mArticlesViewPgr'", ViewPager.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.toc_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesViewImpl target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mArticlesViewPgr = null;
    target.mDrawerLayout = null;
  }
}
