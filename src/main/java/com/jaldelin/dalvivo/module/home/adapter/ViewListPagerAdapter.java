/*
 * Pages a fixed set of prebuilt views in a ViewPager, one page per view in list order, adding each
 * view to the container when it is shown and removing it when it is destroyed.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：添加View的适配器
 */
public class ViewListPagerAdapter extends PagerAdapter {
    public List<View> views = new ArrayList<>();

    public ViewListPagerAdapter(List<View> views) {
        if (views != null) {
            // References are copied into the adapter's own list, so later changes to the caller's
            // list do not change the pages; a null argument gives zero pages.
            this.views.addAll(views);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
