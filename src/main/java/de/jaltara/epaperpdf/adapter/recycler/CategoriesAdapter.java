/*
 * Shows categories as expandable rows with their subcategories as children, tracks at most one
 * selected category and one selected subcategory, and reports clicks on the default EventBus. The
 * expandable-recycler library drives creation and binding of parent and child holders. The bind
 * methods fill the holders and paint the selected row with select_category_bg and the others with
 * a plain color. selectCategory and selectSubCategory change the selection and then notify only
 * the affected rows, found by equals in the parent list, so just those rows are rebound with their
 * new backgrounds.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.RssEvents;
import de.jaltara.epaperpdf.model.Category;
import de.jaltara.epaperpdf.model.SubCategory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class CategoriesAdapter
        extends ExpandableRecyclerAdapter<CategoriesAdapter.CategoryViewHolder,
                    CategoriesAdapter.SubCategoryViewHolder> {

    /**
     * Currently highlighted category and subcategory, where null means nothing at that level is
     * selected. Both are compared with equals during binding.
     */
    private Category mParentSelected = null;
    private SubCategory mChildSelected = null;

    /**
     * @param parentItemList List of categories to be displayed
     */
    public CategoriesAdapter(List<Category> parentItemList) {
        super(parentItemList);
    }

    @Override
    public CategoryViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        LayoutInflater inflater =
                LayoutInflater.from(parentViewGroup.getContext());
        View categoryView = inflater.inflate(R.layout.item_view_category, parentViewGroup, false);
        return new CategoryViewHolder(categoryView);
    }

    @Override
    public SubCategoryViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        LayoutInflater inflater =
                LayoutInflater.from(childViewGroup.getContext());
        View subCategoryView = inflater.inflate(R.layout.item_view_subcategory, childViewGroup,
                false);
        return new SubCategoryViewHolder(subCategoryView);
    }

    @Override
    public void onBindParentViewHolder(CategoryViewHolder categoryViewHolder, int position,
                                       ParentListItem parentListItem) {
        categoryViewHolder.bind((Category) parentListItem);
        // The background is set in both branches because holders are reused: a row that is not
        // selected drops any selection drawable and gets plain white.
        if(mParentSelected == null || !mParentSelected.equals(parentListItem)) {
            categoryViewHolder.itemView.setBackground(null);
            categoryViewHolder.itemView.setBackgroundColor(categoryViewHolder.
                    itemView.getContext().getResources().getColor(R.color.white));
        } else {
            categoryViewHolder.itemView.setBackground(categoryViewHolder.
                    itemView.getContext().getResources().getDrawable(R.drawable.select_category_bg));
        }
    }

    @Override
    public void onBindChildViewHolder(SubCategoryViewHolder subCategoryViewHolder, int position,
                                      Object subCategory) {
        // The parent id is found by scanning all categories on every child bind.
        subCategoryViewHolder.bind((SubCategory) subCategory, findParentId((SubCategory) subCategory));
        if(mChildSelected == null || !mChildSelected.equals(subCategory)) {
            subCategoryViewHolder.itemView.setBackground(null);
            // Unselected children use the expanded-row color, the same one an open parent row
            // gets, while the selected child gets the selection drawable.
            subCategoryViewHolder.itemView.setBackgroundColor(subCategoryViewHolder.
                    itemView.getContext().getResources().getColor(R.color.item_rss_expanded));
        } else {
            subCategoryViewHolder.itemView.setBackground(subCategoryViewHolder.
                    itemView.getContext().getResources().getDrawable(R.drawable.select_category_bg));
        }
    }

    /**
     * Find the id of the category containing the given subcategory
     * @param subCategory to look up
     * @return id of the parent category or null if none contains it
     */
    private String findParentId(SubCategory subCategory) {
        // Scans in list order. If several categories contain an equal subcategory, the first one's
        // id wins; if none contains it, the result is null.
        for (int i = 0; i < getParentItemList().size(); i++) {
            Category category = (Category) getParentItemList().get(i);
            if (category.getCategories().contains(subCategory)) {
                return category.getId();
            }
        }
        return null;
    }

    /**
     * Select given category
     * @param category to select
     */
    public void selectCategory(@Nullable Category category) {
        Category previousParentSelected = mParentSelected;
        SubCategory previousChildSelected = mChildSelected;
        // Select category and automatically deselect the child
        mParentSelected = category;
        // Choosing a category always clears the subcategory selection, and passing null clears
        // both. The old category, the old subcategory and the new category are then notified so
        // their backgrounds repaint, and update skips null values.
        mChildSelected = null;

        // Notify only for the three different elements
        update(previousParentSelected);
        update(previousChildSelected);
        update(category);
    }

    /**
     * Select given subcategory
     * @param subCategory to select
     */
    public void selectSubCategory(@Nullable SubCategory subCategory) {
        Category previousParentSelected = mParentSelected;
        // The selected category is kept. The old category, the old subcategory and the new
        // subcategory are still notified so only those rows are rebound, and null just clears the
        // subcategory highlight.
        SubCategory previousChildSelected = mChildSelected;
        // Select subcategory, the selected parent stays
        mChildSelected = subCategory;

        // Notify only for the three different elements
        update(previousParentSelected);
        update(previousChildSelected);
        update(subCategory);
    }

    /**
     * Notify changes for the given category
     * @param category to notify
     */
    private void update(@Nullable Category category) {
        if(category != null) {
            for (int i = 0; i < getParentItemList().size(); i++) {
                // Categories are matched with equals, and only the first match is notified, by its
                // index in the parent list.
                if (getParentItemList().get(i).equals(category)) {
                    notifyParentItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Notify changes for the given subcategory
     * @param subCategory to notify
     */
    private void update(@Nullable SubCategory subCategory) {
        if(subCategory != null) {
            for (int i = 0; i < getParentItemList().size(); i++) {
                Category category = (Category) getParentItemList().get(i);
                // Searches every category's children and notifies the first equal one, by parent
                // index i and by child index j within that category.
                for (int j = 0; j < category.getCategories().size(); j++) {
                    if( category.getCategories().get(j).equals(subCategory) ) {
                        notifyChildItemChanged(i, j);
                        return;
                    }
                }
            }
        }
    }

    /**
     * ViewHolder for a category
     */
    public static class CategoryViewHolder extends ParentViewHolder {

        /**
         * The category last bound to this holder. It stays null until the first bind, and the
         * click and expansion handlers check for that.
         */
        @Nullable
        private Category mCategory;

        /**
         * UI-Elements
         */
        @NonNull
        private final TextView mNameTextView;
        @NonNull
        private final ImageView mArrowImageView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            mNameTextView = itemView.findViewById(R.id.txt_view_id);
            mArrowImageView = itemView.findViewById(R.id.arrow_image_view);
        }

        /**
         * Bind given category to the viewHolder
         * @param category to bind
         */
        public void bind(Category category) {
            this.mCategory = category;
            mNameTextView.setText(category.getName());

            // Show arrow if there are subcategories
            mArrowImageView.setVisibility((category.getCategories().isEmpty()) ? View.GONE : View.VISIBLE);
            // With a zero duration the arrow jumps straight to its resting angle: -90 degrees when
            // the row is expanded and 0 when it is collapsed, because animateExpanding swaps the
            // two values by expansion state.
            animateExpanding(0, 0, -90);
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);

            // Nothing to update without subcategories
            if(mCategory != null && mCategory.getCategories().isEmpty()) {
                return;
            }

            // The background follows isExpanded rather than the expanded argument: the expanded
            // color when the row is open, white when it is closed. The arrow then rotates over 250
            // ms.
            int color = isExpanded() ? R.color.item_rss_expanded : R.color.white;
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(color));
            animateExpanding(250, 0, -90);
        }

        private void animateExpanding(long duration, @NonNull float... values) {
            // Needs at least two values, and only the first two are used. For example, values 0
            // and -90 rotate from 0 to -90 when expanded and from -90 to 0 otherwise.
            if (values.length > 1) {
                float from = isExpanded() ? values[0] : values[1];
                float to = isExpanded() ? values[1] : values[0];

                ObjectAnimator animator =
                        ObjectAnimator.ofFloat(mArrowImageView, "rotation", from, to);
                animator.setDuration(duration);
                animator.start();
            }
        }

        @Override
        public void onClick(View view) {
            // The superclass click handling runs first. The selection event is posted afterwards,
            // and only if a category has been bound.
            super.onClick(view);
            if(mCategory != null) {
                EventBus.getDefault().post(new RssEvents.OnCategorySelected(mCategory));
            }
        }
    }

    /**
     * ViewHolder for a subcategory
     */
    public static class SubCategoryViewHolder extends ChildViewHolder implements View.OnClickListener{

        /**
         * UI-element
         */
        @NonNull
        private final TextView mNameTextView;

        SubCategoryViewHolder(View itemView) {
            super(itemView);

            mNameTextView = itemView.findViewById(R.id.txt_view_id);
        }

        /**
         * Bind given subCategory to the viewHolder
         * @param subCategory to bind
         * @param parentId of the subCategory
         */
        public void bind(SubCategory subCategory, final String parentId) {
            mNameTextView.setText(subCategory.getName());
            // The listener is replaced on every bind, so a click posts the currently bound
            // subcategory together with its parent id, which may be null.
            itemView.setOnClickListener((View v) -> EventBus.getDefault().post(new RssEvents.OnSubCategorySelected(subCategory, parentId)));
        }

        @Override
        public void onClick(View v) {
            Timber.d("%s clicked", v);
        }
    }

}
