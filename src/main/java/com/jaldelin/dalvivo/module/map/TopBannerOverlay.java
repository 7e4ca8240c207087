package com.jaldelin.dalvivo.module.map;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvivo.framework.android.util.AppManager;

/**
 * A banner (the location or network tip) laid over the top edge of the screen in front. The same
 * banner view may be shown again after a dismiss; showing it on another screen moves it there.
 */
public class TopBannerOverlay {

    public PopupWindow popupWindow;

    public void show(View bannerView) {
        if (bannerView == null) {
            return;
        }
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) {
            return;
        }
        dismiss();
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        popupWindow = new PopupWindow(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(true);
        View parent = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
    }
}
