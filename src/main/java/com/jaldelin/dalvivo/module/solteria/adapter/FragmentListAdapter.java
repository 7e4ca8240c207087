/*
 * Hands a caller-owned list of fragments to a FragmentPagerAdapter, so page i is fragment i and
 * the page count is the list size.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference and must be non-null before the pager asks for a count.
     */
    List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
