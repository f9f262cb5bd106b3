package de.jaltara.epaperpdf.ui;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import de.jaltara.epaperpdf.R;

import javax.inject.Inject;

/**
 * A helper class to handle the state of the search feature,
 * specially to keep and provide get access to the SearchView instance.
 *
 * The SearchView is a view widget which is not directly part of the layout, but a
 * MenuItem. We keep an internal reference to it in order to grant simple access to it.
 */
public class SearchHelper {


    private static final String SEARCH_KEY = "SEARCH_KEY";
    
    private @Nullable
    String mSearchString = null;
    private @Nullable
    MenuItem mSearchMenuItem;
    private @Nullable
    SearchView mSearchView;
    private @Nullable
    SearchManager mSearchManager;


    @Inject
    public SearchHelper() {
    }

    public void init(Context context, final Menu menu, SearchManager searchManager) {
        mSearchMenuItem = menu.findItem(R.id.mi_search);
        // Save a reference to the SearchView.
        setSearchView((SearchView) mSearchMenuItem.getActionView());
        // Save a reference to the SearchManager
        setSearchManager(searchManager);
        setMaxWidth(Integer.MAX_VALUE);
        setSearchableInfo(mSearchManager.getSearchableInfo(new ComponentName(context, ArticlesSearchResultsActivity.class)));

        // Hide the other menu items while the search is expanded.
        mSearchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                setItemsVisibility(menu, mSearchMenuItem, false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                setItemsVisibility(menu, mSearchMenuItem, true);
                // reset saved state
                resetState();
                return true;
            }
        });
    }

    /**
     * Save a reference to the SearchView.
     * @param searchView the SearchView menu item
     */
    private void setSearchView(SearchView searchView) {
        this.mSearchView = searchView;
    }

    /**
     * Save a reference to the SearchManager.
     * @param searchManager the SearchManager
     */
    private void setSearchManager(SearchManager searchManager) {
        this.mSearchManager = searchManager;
    }

    /**
     * Set the maximum width for the SearchView.
     * @param maxWidth the maximum size for the width
     */
    private void setMaxWidth(int maxWidth) {
        if (mSearchView != null) {
            mSearchView.setMaxWidth(maxWidth);
        }
    }

    /**
     * Set the SearchableInfo for the SearchView.
     * @param searchableInfo the SearchableInfo
     */
    private void setSearchableInfo(SearchableInfo searchableInfo) {
        if (mSearchView != null) {
            mSearchView.setSearchableInfo(searchableInfo);
        }
    }

    public void updateFromPreviousState() {
        if (mSearchView !=null && mSearchString != null && !mSearchString.isEmpty()) {
            mSearchMenuItem.expandActionView();
            mSearchView.setQuery(mSearchString,false);
            mSearchView.setFocusable(true);
            mSearchView.setIconified(false);
            mSearchView.requestFocusFromTouch();
        }
    }

    private void setItemsVisibility(Menu menu, MenuItem exception, boolean visible) {
        for (int i = 0; i < menu.size(); ++i) {
            MenuItem item = menu.getItem(i);
            if (item != exception) item.setVisible(visible);
        }
    }

    public boolean isExpanded() {
        return mSearchMenuItem != null && mSearchMenuItem.isActionViewExpanded();
    }

    public void saveState(Bundle outState) {
        // Save the search string to the savedInstanceState.
        if (mSearchView != null) {
            mSearchString = mSearchView.getQuery().toString();
            outState.putString(SEARCH_KEY, mSearchString);
        }
    }

    public void restoreState(Bundle savedInstanceState){
        mSearchString = savedInstanceState.getString(SEARCH_KEY);

    }

    /**
     * Reset the state of the Search Menu Item
     */
    private void resetState() {
        mSearchString = null;
    }

}
