/*
 * Connects a search result holder to its four views. The constructor looks up the thumbnail
 * ImageView and the ressort, title and date TextViews by id and stores them in the holder, and
 * unbind nulls all four fields and the target.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class SearchResultsRecyclerAdapter$SearchResultViewHolder_ViewBinding implements Unbinder {
  private SearchResultsRecyclerAdapter.SearchResultViewHolder target;

  @UiThread
  public SearchResultsRecyclerAdapter$SearchResultViewHolder_ViewBinding(SearchResultsRecyclerAdapter.SearchResultViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so an item layout lacking one of these ids fails here with a
    // message naming the field.
    target.mImgItemThumb = Utils.findRequiredViewAsType(source, R.id.search_results_item_image, "field 'mImgItemThumb'", ImageView.class);
    target.mTxtItemRessort = Utils.findRequiredViewAsType(source, R.id.search_results_item_ressort, "field 'mTxtItemRessort'", TextView.class);
    target.mTxtItemTitle = Utils.findRequiredViewAsType(source, R.id.search_results_item_title, "field 'mTxtItemTitle'", TextView.class);
    target.mTxtItemDate = Utils.findRequiredViewAsType(source, R.id.search_results_item_date, "field 'mTxtItemDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsRecyclerAdapter.SearchResultViewHolder target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgItemThumb = null;
    target.mTxtItemRessort = null;
    target.mTxtItemTitle = null;
    target.mTxtItemDate = null;
  }
}
