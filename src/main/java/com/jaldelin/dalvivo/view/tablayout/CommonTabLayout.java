/*
 * Lays out one equal-width text tab per data entry, each with its entry's selected or unselected
 * icon on top, and draws a fixed-width bar under the current tab. setTabData copies the list and
 * calls refreshTabs, which rebuilds the views and restyles them through updateTabStyles. Clicks go
 * through onTabClick, which tells both kinds of listener: reselect when the tapped tab is already
 * current, select otherwise. setCurrentTab changes the selection without telling anyone.
 */
package com.jaldelin.dalvivo.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import shared.app.core.widget.tablayout.listener.TabSelectListener;
import tablayout.TabEntity2;
import tabs.OnTabSelectListener;

/**
 * A row of equal-width tabs built from tab data: title, with the selected or unselected icon above
 * it, and a line under the selected tab. Tapping a tab selects it and tells the listener.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private final List<TabEntity2> tabData = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 20 dp, the same for every tab whatever its width.
     */
    private final float indicatorWidth;
    private final float indicatorHeight;
    /**
     * Kept within the data by setTabData and setCurrentTab.
     */
    private int currentTab;
    /**
     * Two listener kinds; either, both or neither may be set, and each set one is told.
     */
    private OnTabSelectListener onTabSelectListener;
    private TabSelectListener tabSelectListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw by default; this lets the bar be drawn.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorWidth = 20 * density;
        indicatorHeight = 3 * density;
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setTabData(List<? extends TabEntity2> data) {
        // The entries are copied into this list, so later changes to the caller's list need
        // another setTabData.
        tabData.clear();
        if (data != null) {
            tabData.addAll(data);
        }
        // E.g. current tab 3 with new data of 2 entries falls back to 0; with empty data it stays
        // 0 and there are no tabs.
        if (currentTab >= tabData.size()) {
            currentTab = 0;
        }
        refreshTabs();
    }

    /** Builds the tab views again from the tab data. */
    public void refreshTabs() {
        removeAllViews();
        for (int i = 0; i < tabData.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setText(tabData.get(i).getTabTitle());
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabStyles();
    }

    private void onTabClick(int position) {
        // Reselect path: currentTab is unchanged and nothing is restyled.
        if (position == currentTab) {
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabReselect(position);
            }
            if (tabSelectListener != null) {
                tabSelectListener.onTabReselected(position);
            }
            return;
        }
        // The tabs are restyled before the listeners run, so they see the new current tab.
        setCurrentTab(position);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelect(position);
        }
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(position);
        }
    }

    private void updateTabStyles() {
        // Both bounds guard a mismatch between child views and data.
        for (int i = 0; i < getChildCount() && i < tabData.size(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            TabEntity2 entity = tabData.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // The icon goes above the text; a resource id of 0 shows no icon.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    /** Selects the tab without telling the listeners. */
    public void setCurrentTab(int currentTab) {
        // Out-of-range indexes are ignored, leaving the selection as it was.
        if (currentTab < 0 || currentTab >= tabData.size()) {
            return;
        }
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabData.size();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also covers no tabs at all, where currentTab 0 equals the child count of 0.
        if (currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        // E.g. a tab spanning 0..200 gives centre 100, and the bar spans 100 minus and plus half
        // of indicatorWidth.
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRect(center - indicatorWidth / 2, getHeight() - indicatorHeight,
                center + indicatorWidth / 2, getHeight(), indicatorPaint);
    }
}
