package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class FragmentIssue_ViewBinding implements Unbinder {
  private FragmentIssue target;

  private View supplementsButton;

  @UiThread
  public FragmentIssue_ViewBinding(final FragmentIssue target, View source) {
    this.target = target;

    View view;
    target.mKioskIssuesViewPager = Utils.findRequiredViewAsType(source, R.id.issue_main_view_pager, "field 'mKioskIssuesViewPager'", ViewPager.class);
    target.mSupplementsRecView = Utils.findRequiredViewAsType(source, R.id.issue_supplements_recycler_view, "field 'mSupplementsRecView'", RecyclerView.class);
    target.mSupplementsArea = Utils.findRequiredViewAsType(source, R.id.supplements_area, "field 'mSupplementsArea'", RelativeLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.supplements_arrow, "field 'mArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_supplements, "method 'onSupplementsButtonClicked'");
    supplementsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupplementsButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIssue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKioskIssuesViewPager = null;
    target.mSupplementsRecView = null;
    target.mSupplementsArea = null;
    target.mArrow = null;

    supplementsButton.setOnClickListener(null);
    supplementsButton = null;
  }
}
