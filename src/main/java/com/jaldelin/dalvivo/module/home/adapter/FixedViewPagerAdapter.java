/*
 * Serves a ViewPager from a list of prebuilt views but caps it at two pages, showing the first and
 * second view and ignoring the rest. setViews replaces the list and refreshes. Because every page
 * is reported as changed, the pager re-adds the new views.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 功能：只显示前两页View的Pager->适配器
 */
public class FixedViewPagerAdapter extends PagerAdapter {
    public int itemCount=0;
    public List<View> views;

    public FixedViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    public void setViews(List<View> views) {
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // For a list of 5 views this gives 2, for 1 view it gives 1, and for null it gives 0.
        return views == null ? 0 : Math.min(views.size(), 2);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View v = null;
        if (position == 0) {
            // Positions beyond 1 are not requested because getCount never exceeds 2.
            v = views.get(0);
        } else if (position == 1) {
            v = views.get(1);
        }
        container.addView(v);
        return v;
    }

    @Override
    public int getItemPosition(Object object) {
       // notifyDataSetChanged()调用后会调用此方法来判断view是否变化，返回POSITION_NONE则更新视图
     return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are empty, so an attached tab strip shows no text.
        return "";
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
