package com.jaldelin.dalvivo.module.message.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.home.tabs.HomeFragmentAdapter;

/**
 * Pages of fragments for a tabbed screen; it pages like HomeFragmentAdapter.
 */
public class FragmentAdapter extends HomeFragmentAdapter {

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
