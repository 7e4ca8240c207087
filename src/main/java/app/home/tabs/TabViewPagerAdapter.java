/*
 * Sizes a ViewPager by the number of tab entities but gives every page a blank View, so paging
 * follows the tab count. instantiateItem adds a fresh View to the container and returns it as the
 * page key, destroyItem removes it, and isViewFromObject matches by identity. setTabs and
 * clearTabs replace the copied list and notify the pager.
 */
package app.home.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jaldelin.dalvivo.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class TabViewPagerAdapter extends PagerAdapter {
    public List<TabEntity> tabs = new ArrayList<>();

    public TabViewPagerAdapter(List<TabEntity> tabs) {
        if (tabs != null) {
            this.tabs.clear();
            this.tabs.addAll(tabs);
        } else {
            this.tabs.clear();
        }
    }


    public void setTabs(List<TabEntity> tabs) {
        this.tabs.clear();
        notifyDataSetChanged();
        if (tabs != null) {
            this.tabs.addAll(tabs);
            notifyDataSetChanged();
        }
    }

    public void clearTabs() {
        if (tabs != null) {
            this.tabs.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position is ignored; each page is an identical empty View.
        View view = new View(container.getContext());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
