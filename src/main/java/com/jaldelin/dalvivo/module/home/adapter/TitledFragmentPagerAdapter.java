/*
 * Pager adapter whose page count comes from the title resource array. Its pages come from a
 * fragment list supplied later through setFragments, and each title is resolved from the resource
 * id at the same position.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalvivo.base_library.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public int[] titleResIds;
    public List<Fragment> fragments;

    public TitledFragmentPagerAdapter(FragmentManager fm, int[] titleResIds) {
        super(fm);
        this.titleResIds = titleResIds;

    }

    /**
     * Must be called before the pager asks for a page. The list needs at least as many entries as
     * titleResIds, or getItem fails.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return titleResIds.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) { return ResourceUtils.getString(titleResIds[position]);  }
}
