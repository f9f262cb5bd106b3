/*
 * Groups drawer child items under a title for the expandable RecyclerView library, which reads the
 * children through getChildItemList and always starts the group collapsed. The separate expanded
 * flag is only stored here and read back.
 */
package de.jaltara.epaperpdf.item;

import android.support.annotation.Nullable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class DrawerParentItem implements ParentListItem {

    private List<DrawerChildItem> mChildItems;
    private String mTitle;
    private boolean isExpanded;

    public DrawerParentItem(List<DrawerChildItem> childItems, String title) {
        mChildItems = childItems;
        mTitle = title;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Requires a non-null child list; a null list passed to the constructor makes this throw a
     * NullPointerException.
     */
    public int getCount(){
        return mChildItems.size();
    }

    @Nullable
    public List<DrawerChildItem> getChildItems() {
        return mChildItems;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    public List<?> getChildItemList() {
        return mChildItems;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

}
