/*
 * Connects SCSMHelper's public view fields to the views under a root view and later releases them.
 * The constructor resolves each id and fails if a view is missing or has the wrong type; unbind
 * nulls the same five fields.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.StrokeTextView;

public class SCSMHelper_ViewBinding implements Unbinder {
    public SCSMHelper target;

    @UiThread
    public SCSMHelper_ViewBinding(SCSMHelper target, View source) {
        this.target = target;

        // This field is a plain View, so only its presence is checked; the other four lookups also
        // verify the declared class.
        target.mRlSCSMView = Utils.findRequiredView(source, R.id.rl_scsm_view, "field 'mRlSCSMView'");
        target.mTvSelectTips = Utils.findRequiredViewAsType(source, R.id.tv_select_tips, "field 'mTvSelectTips'", ImageView.class);
        target.mRlCenterView = Utils.findRequiredViewAsType(source, R.id.rl_center_view, "field 'mRlCenterView'", RelativeLayout.class);
        target.mLottieMapCenter = Utils.findRequiredViewAsType(source, R.id.lottie_map_center, "field 'mLottieMapCenter'", LottieAnimationView.class);
        target.mTvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'mTvSelectName'", StrokeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SCSMHelper target = this.target;
        // A second unbind throws instead of passing silently, because the first call clears
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRlSCSMView = null;
        target.mTvSelectTips = null;
        target.mRlCenterView = null;
        target.mLottieMapCenter = null;
        target.mTvSelectName = null;
    }
}
