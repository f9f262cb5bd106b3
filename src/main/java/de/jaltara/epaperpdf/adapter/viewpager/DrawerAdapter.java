/*
 * Pages a drawer's parent groups, giving each group a fragment that holds a copy of its child
 * items and using the group's title as the page title. Parents with no children are removed from
 * the held list at construction and on every swap, so positions and getPosition refer to the
 * filtered list. getItemPosition always returns POSITION_NONE, so every data change rebuilds all
 * pages.
 */
package de.jaltara.epaperpdf.adapter.viewpager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import de.jaltara.epaperpdf.item.DrawerChildItem;
import de.jaltara.epaperpdf.item.DrawerParentItem;
import de.jaltara.epaperpdf.ui.DrawerFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DrawerAdapter extends FragmentStatePagerAdapter {

    @Nullable
    private List<DrawerParentItem> mItems;

    public DrawerAdapter(@NonNull FragmentManager fm, @Nullable List<DrawerParentItem> items) {
        super(fm);
        mItems = items;
        refreshDrawer();
    }

    /**
     * Removes through the iterator, which avoids a ConcurrentModificationException. This mutates
     * the list passed in by the caller, because the adapter holds it by reference.
     */
    private void refreshDrawer() {
        if (mItems != null) {
            Iterator<DrawerParentItem> iterator = mItems.iterator();
            while (iterator.hasNext()) {
                DrawerParentItem parentItem = iterator.next();
                List<DrawerChildItem> childItems = parentItem.getChildItems();
                if (childItems != null && !childItems.isEmpty()) {
                    continue;
                }
                // remove parent
                iterator.remove();
            }
        }
    }

    /**
     * A non-null list replaces the held one, while null clears the held list in place. Either way
     * it is filtered again before the pager is notified.
     */
    public void swapData(@Nullable List<DrawerParentItem> items) {
        if (items != null) {
            mItems = items;
        } else if (mItems != null) {
            mItems.clear();
        }
        refreshDrawer();
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {
        if (mItems != null && position >= 0 && position < mItems.size()) {
            DrawerParentItem parentItem = mItems.get(position);
            if (parentItem == null || parentItem.getChildItems() == null) {
                return null;
            }

            // Copies the children so the fragment gets its own list, separate from the adapter's.
            return DrawerFragment.createInstance(new ArrayList<>(parentItem.getChildItems()));
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mItems != null) {
            return mItems.size();
        }
        return 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (mItems != null && position >= 0 && position < mItems.size()) {
            return mItems.get(position).getTitle();
        }
        return null;
    }

    /**
     * Returns the index of the first parent whose title equals the given one, or -1 when there is
     * no list or no match.
     */
    @Nullable
    public int getPosition(String parentItemTitle) {
        if (mItems == null) {
            return -1;
        }

        for (int i = 0; i < mItems.size(); i++) {
            DrawerParentItem parentItem = mItems.get(i);
            if (parentItem.getTitle() != null && parentItem.getTitle().equals(parentItemTitle)) {
                return i;
            }
        }
        return -1;
    }
}
