/*
 * Connects a HomeBottomFSView to its layout. The constructor finds the two tab views, the tab row
 * and the pager inside source, assigns them to the target's fields, and routes clicks on both tabs
 * to onViewClicked through debouncing listeners. unbind undoes this by clearing the fields and
 * listeners, and it may be called only once.
 */
package com.jaldelin.dalvivo.module.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.NoScrollViewPager;
import com.jaldelin.dalvivo.module.home.view.TabView;
import com.jaldelin.dalvivo.module.home.view.TabViewTwo;

public class HomeBottomFSView_ViewBinding implements Unbinder {

    public HomeBottomFSView target;
    public View yuyueTabView;
    public View lijiTabView;

    @UiThread
    public HomeBottomFSView_ViewBinding(final HomeBottomFSView target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from source, so the layout must contain
        // every bound id. The tab views are also kept in fields so unbind can remove their
        // listeners.
        View yuyueTab = Utils.findRequiredView(source, R.id.yuyue_tab, "field 'yuyueTab' and method 'onViewClicked'");
        target.yuyueTab = Utils.castView(yuyueTab, R.id.yuyue_tab, "field 'yuyueTab'", TabViewTwo.class);
        yuyueTabView = yuyueTab;
        yuyueTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View lijiTab = Utils.findRequiredView(source, R.id.liji_tab, "field 'lijiTab' and method 'onViewClicked'");
        target.lijiTab = Utils.castView(lijiTab, R.id.liji_tab, "field 'lijiTab'", TabView.class);
        lijiTabView = lijiTab;
        lijiTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlTab = Utils.findRequiredView(source, R.id.rl_tab, "field 'rlTab'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBottomFSView target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.yuyueTab = null;
        target.lijiTab = null;
        target.rlTab = null;
        target.viewPager = null;

        yuyueTabView.setOnClickListener(null);
        yuyueTabView = null;
        lijiTabView.setOnClickListener(null);
        lijiTabView = null;
    }
}
