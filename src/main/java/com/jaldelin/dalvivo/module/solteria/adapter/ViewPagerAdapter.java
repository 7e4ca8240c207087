/*
 * Shows a fixed list of prebuilt views as ViewPager pages, adding a view to the container when its
 * page is created and removing it when destroyed. Each page's key object is the view itself.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position, not taken from the passed object. This relies on the
        // list being unchanged since the page was added.
        View view = views.get(position);
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // The page object equals its view because instantiateItem returns the view itself.
        return arg0==arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
