package com.jaldelin.dalvivo.module.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaldelin.dalvivo.module.home.fragment.HomeNoviceFragment;

import java.util.List;

/**
 * Holds the caller's fragment list itself, not a copy.
 */
public class NoviceFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<HomeNoviceFragment> fragments;

    public NoviceFragmentPagerAdapter(FragmentManager fm, List<HomeNoviceFragment> fragments) {
        super(fm);
        if (null != fragments) {
            // this.fragments is always null in the constructor, so this clear never runs here.
            if (null != this.fragments) {
                this.fragments.clear();
            }
            this.fragments = fragments;
        }
    }

    public HomeNoviceFragment getFragment(int position) {
        // Returns null for any position past the end instead of throwing.
        if (null == fragments || fragments.size() <= position) {
            return null;
        } else {
            return fragments.get(position);
        }
    }

    public void setFragments(List<HomeNoviceFragment> fragments) {
        if (null != fragments) {
            // Clears the old list in place before it is replaced, unless the caller passes the
            // same list back.
            if (null != this.fragments && this.fragments != fragments) {
                this.fragments.clear();
            }
            this.fragments = fragments;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Returns 0 if the adapter was created with a null list and setFragments has not supplied
        // one.
        return null == fragments ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (null == fragments || fragments.size() <= 0) {
            return null;
        } else {
            return fragments.get(position);
        }
    }

}
