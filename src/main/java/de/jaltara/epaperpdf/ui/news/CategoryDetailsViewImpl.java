/*
 * Updates the list and progress bar that ButterKnife binds into its fields, using an adapter that
 * Dagger passes to the constructor. The bound fields are null until binding and again after
 * unbind, so every method except setItems and onStart needs the layout bound.
 */
package de.jaltara.epaperpdf.ui.news;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.recycler.RssItemsAdapter;
import de.jaltara.epaperpdf.model.rss.RssItem;

import java.util.List;

import javax.inject.Inject;

/**
 * In this view, the bound layout views are updated.
 */
public class CategoryDetailsViewImpl implements CategoryDetailsView {

    @BindView(R.id.list_rv) RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar_current_news) ProgressBar mProgressBar;
    @NonNull
    private final RssItemsAdapter mAdapter;

    @Inject
    CategoryDetailsViewImpl(@NonNull RssItemsAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void setContentView(@NonNull AppCompatActivity activity) {

    }

    @Override
    public void onStart() {
        // Redraws whatever data the adapter already holds when the fragment starts again.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onContentReady() {
        // Swaps the loading indicator for the list; the fragment calls this only after a non-null
        // feed.
        mRecyclerView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setItems(@NonNull List<RssItem> items) {
        // Replaces the adapter's items; the fragment passes an empty list to clear it.
        mAdapter.swapDataItems(items);
    }

    @Override
    public void setContentView() {
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {

    }
}
