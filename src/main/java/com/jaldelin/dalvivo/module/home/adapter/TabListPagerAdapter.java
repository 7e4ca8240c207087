/*
 * Pager adapter that takes its page count and titles from the tabs list and returns a new
 * StubFragment for every page.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaldelin.dalvivo.module.home.fragment.StubFragment;
import com.jaldelin.dalvivo.module.home.model.TabBean;

import java.util.List;

public class TabListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must be non-null, because getCount reads its size.
     */
    public List<TabBean.TabListBean> tabs;

    public TabListPagerAdapter(FragmentManager fm, List<TabBean.TabListBean> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored, and each call returns a fresh fragment.
        return new StubFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }
}
