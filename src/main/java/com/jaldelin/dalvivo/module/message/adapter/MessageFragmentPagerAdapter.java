/*
 * Serves a fixed list of fragments as pages: the page count is the list size and page i is the
 * fragment at index i.
 */
package com.jaldelin.dalvivo.module.message.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MessageFragmentPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;




    public MessageFragmentPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        // The caller's list is kept as given, so later changes to it change the pages.
        this.fragments =fragments;

    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
