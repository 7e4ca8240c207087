/*
 * Builds the title views for a MagicIndicator common navigator from a list of tab entities and
 * supplies no indicator. Each title shows the tab's app name, shows its icon when icons are
 * enabled, and uses one colour when normal and another when selected. A click is reported to the
 * OnTabSelectListener by position and then passed to the Sensors Data click tracker. setTabs and
 * clearTabs replace the copied list and notify the navigator.
 */
package app.home.tabs;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.jaldelin.dalvivo.entity.TabEntity;
import com.jaldelin.dalvivo.module.order.view.magicindicator.ScaleTransitionPagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    public List<TabEntity> tabs = new ArrayList<>();

    public OnTabSelectListener tabListener;

    /**
     * Zero hides every icon; any other value shows each tab's icon URL.
     */
    public int showIcon = 0;

    public TabNavigatorAdapter(List<TabEntity> tabs, OnTabSelectListener listener, int showIcon) {
        this.tabListener = listener;
        this.showIcon = showIcon;
        if (tabs == null) {
            this.tabs.clear();
            notifyDataSetChanged();
        } else {
            this.tabs.clear();
            this.tabs.addAll(tabs);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is supplied, so only the title views mark the selected tab.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);

        // A position past the end of the list gets a bare title view with no text, colours or
        // click handler instead of an exception.
        if (tabs != null && tabs.size() > position) {
            TabEntity entity = tabs.get(position);
            // A null entity and an empty app name both give an empty title.
            pagerTitleView.setText(entity == null || TextUtils.isEmpty(entity.getAppName()) ? "" : entity.getAppName());
            // The icon is only shown when icons are enabled for this navigator
            pagerTitleView.setImage(entity == null || showIcon == 0 ? null : entity.getIconUrl());
            pagerTitleView.setNormalColor(Color.parseColor("#778690"));
            pagerTitleView.setSelectedColor(Color.parseColor("#272828"));

            // position is final and captured, so each click reports the index the view was built
            // for.
            pagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (tabListener != null) {
                        tabListener.onTabSelected(position);
                    }
                    // Tracking runs after the listener, and it also runs when no listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        return pagerTitleView;
    }


    public void setTabs(List<TabEntity> tabs) {
        this.tabs.clear();
        // The navigator is notified once after clearing and again after filling; with a null
        // argument it is left with zero tabs.
        notifyDataSetChanged();
        if (tabs != null) {
            this.tabs.addAll(tabs);
            notifyDataSetChanged();
        }
    }

    public void clearTabs() {
        this.tabs.clear();
        notifyDataSetChanged();
    }
}
