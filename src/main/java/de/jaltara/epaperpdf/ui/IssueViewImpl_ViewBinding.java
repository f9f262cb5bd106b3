/*
 * Wires IssueViewImpl's four view fields to the views with matching ids under the given root, and
 * clears them again on unbind.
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

public class IssueViewImpl_ViewBinding implements Unbinder {
    private IssueViewImpl target;

    @UiThread
    public IssueViewImpl_ViewBinding(IssueViewImpl target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has another type, so the layout must contain all four.
        target.mFragmentsViewPager = Utils.findRequiredViewAsType(source, R.id.issue_fragments_view_pager, "field 'mFragmentsViewPager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.issue_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEditionSelector = Utils.findRequiredViewAsType(source, R.id.issue_edition_selector, "field 'mEditionSelector'", Spinner.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.issue_tabs, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueViewImpl target = this.target;
        // Unbinding works once: a second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFragmentsViewPager = null;
        target.mToolbar = null;
        target.mEditionSelector = null;
        target.mTabLayout = null;
    }
}
