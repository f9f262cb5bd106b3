/*
 * Holds an ordered list of title and fragment pairs, so page i shows the i-th fragment and its tab
 * shows the i-th title. addFragment only appends and does not notify the pager itself.
 */
package de.jaltara.epaperpdf.adapter.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class TabViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list order defines both the page order and the tab order.
     */
    private List<Pair<String, Fragment>> mFragments = new ArrayList<>();

    public TabViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i).second;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return mFragments.get(i).first;
    }

    public void addFragment(String title, Fragment fragment) {

        mFragments.add(new Pair<String, Fragment>(title, fragment));
    }
}
