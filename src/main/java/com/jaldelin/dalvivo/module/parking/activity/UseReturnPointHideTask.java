/*
 * When the return-point panel is showing, slides lin_bottom down by the panel's height, then hides
 * the panel, drops the selected parking and marker, and passes the flag to
 * updateOftenGoLayoutState. A panel that is already GONE gets only that last update.
 */
package com.jaldelin.dalvivo.module.parking.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.common.AnimationListenerAdapter;

/**
 * Slides the return point panel out of view, clears the current selection and then updates the often-go layout.
 */
public class UseReturnPointHideTask implements Runnable {
    private final ParkingActivity activity;
    private final boolean oftenGoVisible;
    public UseReturnPointHideTask(ParkingActivity activity, boolean oftenGoVisible) {
        this.activity = activity;
        this.oftenGoVisible = oftenGoVisible;
    }

    @Override
    public void run() {
        if (activity.useReturnPointView.getVisibility() != View.GONE) {
            // measure(0, 0) passes UNSPECIFIED specs, so the height is the one the panel asks for,
            // even before it is laid out.
            activity.useReturnPointView.measure(0, 0);
            final int height = activity.useReturnPointView.getMeasuredHeight();
            //底部动画
            activity.hideBottomAnim = new TranslateAnimation(0, 0, 0, height);
            activity.hideBottomAnim.setDuration(200);
            activity.lin_bottom.setAnimation(activity.hideBottomAnim);
            activity.lin_bottom.startAnimation(activity.hideBottomAnim);
            activity.hideBottomAnim.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    activity.lin_bottom.clearAnimation();
                    activity.useReturnPointView.setVisibility(View.GONE);
                    if (activity.selectedParking != null) {
                        activity.setMarkerSelect(activity.selectedParking, false);
                        activity.selectedParking = null;
                    }
                    if (activity.selectedMarker != null) {
                        activity.selectedMarker.remove();
                        activity.selectedMarker = null;
                        activity.currentParkingId = "";
                    }
                    activity.updateOftenGoLayoutState(oftenGoVisible);
                }
            });
        } else {
            activity.updateOftenGoLayoutState(oftenGoVisible);
        }
    }
}
