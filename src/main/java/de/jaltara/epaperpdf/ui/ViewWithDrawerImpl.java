/*
 * Adapts a DrawerViewImpl to the BaseView lifecycle and, when asked, ties it to the activity's
 * toolbar. setContentView runs initDrawer and then onStart on the drawer view. If the menu icon is
 * wanted and a drawer layout exists, it also creates an ActionBarDrawerToggle on the toolbar found
 * by the stored id. onDestroy calls the drawer view's onStop. Back presses and menu items are
 * passed on, and a menu item is handled only when a toggle was created.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import de.jaltara.epaperpdf.R;

public class ViewWithDrawerImpl implements BaseView {

    @IdRes
    private int                  mToolbarResId;
    @NonNull
    private DrawerViewImpl       mDrawerView;
    /**
     * When false no toggle is built, so onOptionsItemSelected always returns false.
     */
    private boolean              doShowMenuIcon;
    private ActionBarDrawerToggle mDrawerToggle;

    public ViewWithDrawerImpl(@IdRes int toolbarResId, @NonNull DrawerViewImpl drawerView,
                              boolean showMenuIcon) {
        mDrawerView = drawerView;
        mToolbarResId = toolbarResId;
        doShowMenuIcon = showMenuIcon;
    }

    @Override
    public void setContentView(@NonNull AppCompatActivity activity) {
        mDrawerView.initDrawer();

        mDrawerView.onStart();

        if(doShowMenuIcon) {
            DrawerLayout drawerLayout = mDrawerView.getDrawerLayout();
            if (drawerLayout != null) {
                // The two string resources are the toggle's accessibility descriptions for the
                // open and closed states.
                mDrawerToggle = new ActionBarDrawerToggle(
                        activity,
                        mDrawerView.getDrawerLayout(),
                        activity.findViewById(mToolbarResId),
                        R.string.bookmarks_open_drawer,
                        R.string.bookmarks_close_drawer
                );

                // syncState matches the toolbar indicator to the drawer's current state; as a
                // listener the toggle then follows later slides.
                mDrawerToggle.syncState();
                drawerLayout.addDrawerListener(mDrawerToggle);
            }
        }
    }

    /**
     * Reads getDrawerLayout on each call, so it depends on setContentView having set up the
     * drawer.
     */
    public void lockDrawer(boolean lock) {
        if (lock) {
            mDrawerView.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            mDrawerView.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the onStart call made in setContentView.
        mDrawerView.onStop();
    }

    public void onBackPressed() {
        mDrawerView.onBackPressed();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        return mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item);
    }
}
