package com.dalvivo.framework.android.fragment;

import androidx.fragment.app.Fragment;

/**
 * ViewPager 中页面的基类；可见性由 setUserVisibleHint 告知子类
 */
public abstract class ViewPagerFragment extends Fragment {
}
