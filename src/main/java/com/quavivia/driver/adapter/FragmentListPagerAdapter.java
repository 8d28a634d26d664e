/*
 * Pager adapter that serves fragments straight from a list supplied by the caller, by index. The
 * page count is the list's current size.
 */
package com.quavivia.driver.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        // The index must be in 0..size-1. An index out of that range throws from List.get.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
