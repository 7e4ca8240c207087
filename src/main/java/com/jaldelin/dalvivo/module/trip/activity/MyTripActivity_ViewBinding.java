/*
 * Binds MyTripActivity's view fields to the views with matching ids in a given hierarchy, and
 * routes taps on three views to the activity's single onViewClicked method, passing the tapped
 * view. The one-argument constructor searches the window's decor view. Binding has to happen
 * before the activity touches any of these fields. unbind reverses everything: it clears the
 * target and each bound field, detaches the three listeners, and throws if called a second time.
 */
package com.jaldelin.dalvivo.module.trip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.view.MedalBgView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ClassName:MyTripActivity_ViewBinding
 */
public class MyTripActivity_ViewBinding implements Unbinder {
    public MyTripActivity target;
    /**
     * Kept only so unbind can detach the listeners set here; ib_back and tv_right have no field on
     * the activity at all.
     */
    public View tvUseCarView;
    public View ibBackView;
    public View tvRightView;

    @UiThread
    public MyTripActivity_ViewBinding(MyTripActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTripActivity_ViewBinding(final MyTripActivity target, View source) {
        this.target = target;
        // Typed lookups fail during binding when an id is absent from the layout or its view is
        // not of the requested class, so the layout and these classes must change together.
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mUnCompleteRecyclerView = Utils.findRequiredViewAsType(source, R.id.un_complete_recyclerView, "field 'mUnCompleteRecyclerView'", RecyclerView.class);
        target.mCompleteRecyclerView = Utils.findRequiredViewAsType(source, R.id.complete_recyclerView, "field 'mCompleteRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLinNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'mLinNoData'", LinearLayout.class);
        target.mTvCountMile = Utils.findRequiredViewAsType(source, R.id.tv_count_mile, "field 'mTvCountMile'", TextView.class);
        target.mTvCountUse = Utils.findRequiredViewAsType(source, R.id.tv_count_use, "field 'mTvCountUse'", TextView.class);
        target.mTvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'mTvCountTime'", TextView.class);
        target.mSlNoComplete = Utils.findRequiredViewAsType(source, R.id.lin_no_complete, "field 'mSlNoComplete'", ShadowLayout.class);
        target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestScrollView'", NestedScrollView.class);
        target.mSlComplete = Utils.findRequiredViewAsType(source, R.id.lin_complete, "field 'mSlComplete'", ShadowLayout.class);
        target.mMedalBgView = Utils.findRequiredViewAsType(source, R.id.medal_bg_view, "field 'mMedalBgView'", MedalBgView.class);
        // mLinHead, mDialogLayer and placeStatus use untyped lookups with no class check.
        target.mLinHead = Utils.findRequiredView(source, R.id.lin_head, "field 'mLinHead'");
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // This view both fills tv_use_car and receives a click listener, so a single lookup serves
        // both and the message names the field and the method.
        View view = Utils.findRequiredView(source, R.id.tv_use_car, "field 'tv_use_car' and method 'onViewClicked'");
        target.tv_use_car = Utils.castView(view, R.id.tv_use_car, "field 'tv_use_car'", TypefaceTextView.class);
        tvUseCarView = view;
        // Debounced so that rapid repeated taps reach onViewClicked only once until the main
        // thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
        target.placeStatus = Utils.findRequiredView(source, R.id.line_place_holder_status, "field 'placeStatus'");
        // ib_back and tv_right are looked up only to attach listeners, and all three listeners
        // forward to the same handler.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTripActivity myTripActivity = this.target;
        // A second unbind throws because the first one cleared target.
        if (myTripActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myTripActivity.mIvBg = null;
        myTripActivity.mUnCompleteRecyclerView = null;
        myTripActivity.mCompleteRecyclerView = null;
        myTripActivity.mRefreshLayout = null;
        myTripActivity.mLinNoData = null;
        myTripActivity.mTvCountMile = null;
        myTripActivity.mTvCountUse = null;
        myTripActivity.mTvCountTime = null;
        myTripActivity.mSlNoComplete = null;
        myTripActivity.mNestScrollView = null;
        myTripActivity.mSlComplete = null;
        myTripActivity.mMedalBgView = null;
        myTripActivity.mLinHead = null;
        myTripActivity.llTop = null;
        myTripActivity.tv_use_car = null;
        myTripActivity.mDialogLayer = null;
        myTripActivity.placeStatus = null;
        // Detaching the listeners stops the views from holding the activity through their click
        // handlers after unbinding.
        this.tvUseCarView.setOnClickListener(null);
        this.tvUseCarView = null;
        this.ibBackView.setOnClickListener(null);
        this.ibBackView = null;
        this.tvRightView.setOnClickListener(null);
        this.tvRightView = null;
    }
}
