package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.CustomBottomScrollView;

import of.GuideManager;

/**
 * Expands the card before showing the control guide. It waits 250 ms when an expand animation
 * started, otherwise it posts with no delay.
 */
public class GuideRunnable implements Runnable {
    public final HomeControlHelper helper;
    public final ViewHolder holder;
    public final int type;

    public GuideRunnable(HomeControlHelper helper, ViewHolder holder, int key) {
        this.helper = helper;
        this.holder = holder;
        this.type = key;
    }

    @Override
    public void run() {
        View iconView = holder.getView(R.id.home_control_item_icon);
        View cslView = holder.getView(R.id.home_control_item_csl);
        boolean expand = helper.animateItem(type, true);
        long delay = expand ? 250L : 0;
        iconView.postDelayed(new GuideShakeRunnable(this, iconView, cslView), delay);
    }

    public final void showGuide(View iconView, View cslView) {
        try {
            // Lowers the bottom panel, if it shows, to its peek at the foot of the screen so the guide
            // targets (the card near the top) are in view, during the guide and after it; a hidden
            // panel stays hidden. Any failure there is printed and the guide is still shown.
            CustomBottomScrollView panel = helper.fragment.getHomeUiHelper().getBottomHelper().mBottomScrollView;
            if (panel.isNotHidden()) panel.expandToHalf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        GuideManager.getInstance().showControlGuide(helper.fragment.getActivity(), new ControlGuideListener(this), iconView, cslView, new GuideClickListener(this));
    }
}
