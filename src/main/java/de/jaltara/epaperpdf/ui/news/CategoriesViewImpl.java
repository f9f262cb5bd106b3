/*
 * CategoriesView backed by a RecyclerView, bound by ButterKnife from the fragment's layout. Each
 * setCategories call builds and attaches a new expandable CategoriesAdapter, and selection calls
 * go to the current adapter.
 */
package de.jaltara.epaperpdf.ui.news;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.recycler.CategoriesAdapter;
import de.jaltara.epaperpdf.model.Category;
import de.jaltara.epaperpdf.model.SubCategory;

import java.util.List;

import javax.inject.Inject;

public class CategoriesViewImpl implements CategoriesView {

    @BindView(R.id.list_rv)
    RecyclerView mRecyclerView;

    /**
     * Null until the first setCategories; until then the selection methods below return without
     * doing anything.
     */
    private CategoriesAdapter mAdapter;

    @Inject
    public CategoriesViewImpl() {
    }

    public void onDestroy() {

    }

    @Override
    public void setContentView() {
    }

    @Override
    public void setCategories(@NonNull List<Category> categories) {
        // A new adapter for every list, so expansion and selection state from the previous list is
        // dropped.
        mAdapter = new CategoriesAdapter(categories);
        mAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {

                // collapse the other root categories
                mAdapter.collapseParentRange(0, position);
                mAdapter.collapseParentRange(position + 1, mAdapter.getItemCount());
            }

            @Override
            public void onListItemCollapsed(int position) {
            }
        });
        // mRecyclerView is only set after the fragment's ButterKnife.bind, so this must not be
        // called before onCreateView has run.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void subCategorySelected(SubCategory subCategory) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.selectSubCategory(subCategory);
    }

    @Override
    public void categorySelected(Category category) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.selectCategory(category);
    }

}
