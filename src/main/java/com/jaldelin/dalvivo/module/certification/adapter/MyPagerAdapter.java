/*
 * Supplies a ViewPager with fragments from a list by position, and the page count is the list
 * size.
 */
package com.jaldelin.dalvivo.module.certification.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

   private List<Fragment> fragments;

    /**
     * This must be called before the pager queries the adapter, because fragments is null until
     * then and getItem or getCount would throw NullPointerException.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
