/*
 * Connects StrokeCompletedActivity's fields to views in its layout and sends clicks from five
 * views to its onViewClicked. The constructor looks up each view by id under the given root, casts
 * it where the field needs a specific type, and stores it on the activity. The clicked views are
 * also kept in this object. unbind nulls every bound field, removes the five listeners and marks
 * the binding as cleared, so it may run only once.
 */
package com.jaldelin.dalvivo.module.trip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Holds the activity and the five clickable views between construction and unbind.
 */
public class StrokeCompletedActivity_ViewBinding implements Unbinder {
    public StrokeCompletedActivity target;

    /**
     * Holds the tv_close_door view; like the other four view fields, it exists so unbind can
     * detach the listener.
     */
    public View closeDoorView;

    public View getRewardsView;

    public View acceptRewardsView;

    public View backView;

    public View backHomeView;

    @UiThread
    public StrokeCompletedActivity_ViewBinding(StrokeCompletedActivity target) {
        // Binds against the window's decor view, so ids are looked up across everything the window
        // shows.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StrokeCompletedActivity_ViewBinding(final StrokeCompletedActivity target, View source) {
        // Stored before any lookup; unbind treats a null target as already cleared.
        this.target = target;

        // imgBg and dialog_layer are taken as plain View with no cast, so any view type under
        // those ids fits. The id sc_view does not match the field name, which matters when
        // renaming either one.
        target.imgBg = Utils.findRequiredView(source, R.id.sc_view, "field 'imgBg'");
        target.tv_completed = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tv_completed'", TypefaceTextView.class);
        target.tv_completed1 = Utils.findRequiredViewAsType(source, R.id.tv_completed1, "field 'tv_completed1'", TypefaceTextView.class);
        // A view that is both a field and a click target is fetched once as a View, cast for the
        // field, and then kept for its listener. The string names it in the exception thrown when
        // the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_close_door, "field 'tvCloseDoor' and method 'onViewClicked'");
        target.tvCloseDoor = Utils.castView(view, R.id.tv_close_door, "field 'tvCloseDoor'", TypefaceTextView.class);
        this.closeDoorView = view;
        // All five listeners pass the clicked view to the same onViewClicked, which has to tell
        // them apart by id. The debouncing base class drops rapid repeated clicks.
        closeDoorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imgIcon1 = Utils.findRequiredViewAsType(source, R.id.img_icon1, "field 'imgIcon1'", ImageView.class);
        target.tvConsumption = Utils.findRequiredViewAsType(source, R.id.tv_consumption, "field 'tvConsumption'", TypefaceTextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TypefaceTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TypefaceTextView.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
        target.linNoReward = Utils.findRequiredViewAsType(source, R.id.lin_no_reward, "field 'linNoReward'", LinearLayout.class);
        target.relaMask = Utils.findRequiredViewAsType(source, R.id.rela_mask, "field 'relaMask'", RelativeLayout.class);
        // rela_get_rewards is bound as a RelativeLayout and is also clickable.
        view = Utils.findRequiredView(source, R.id.rela_get_rewards, "field 'relaGetRewards' and method 'onViewClicked'");
        target.relaGetRewards = Utils.castView(view, R.id.rela_get_rewards, "field 'relaGetRewards'", RelativeLayout.class);
        this.getRewardsView = view;
        getRewardsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
        target.tvGetRewards = Utils.findRequiredViewAsType(source, R.id.tv_get_rewards, "field 'tvGetRewards'", TypefaceTextView.class);
        target.iconDouble = Utils.findRequiredViewAsType(source, R.id.icon_double, "field 'iconDouble'", ImageView.class);
        target.linGetRewardsAmount = Utils.findRequiredViewAsType(source, R.id.lin_get_rewards_amount, "field 'linGetRewardsAmount'", RelativeLayout.class);
        target.tvGetRewardsAmount = Utils.findRequiredViewAsType(source, R.id.tv_get_rewards_amount, "field 'tvGetRewardsAmount'", TypefaceTextView.class);
        target.tvAmountDouble = Utils.findRequiredViewAsType(source, R.id.tv_get_rewards_amount_Double, "field 'tvAmountDouble'", TypefaceTextView.class);
        target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TypefaceTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_accept_rewards, "field 'tvAcceptRewards' and method 'onViewClicked'");
        target.tvAcceptRewards = Utils.castView(view, R.id.tv_accept_rewards, "field 'tvAcceptRewards'", TypefaceTextView.class);
        this.acceptRewardsView = view;
        acceptRewardsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Several ids differ from their field names: sc_tv_explain for tvExplain, title_bar for
        // ralatitleBar, and tv_get_rewards_amount_Double for tvAmountDouble. Search by id when
        // changing the layout.
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.sc_tv_explain, "field 'tvExplain'", TypefaceTextView.class);
        target.iconBigRewards = Utils.findRequiredViewAsType(source, R.id.icon_big_rewards, "field 'iconBigRewards'", ImageView.class);
        target.ralatitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'ralatitleBar'", RelativeLayout.class);
        target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
        // back and tv_back_home are click targets only and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = view;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onViewClicked'");
        this.backHomeView = view;
        backHomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StrokeCompletedActivity target = this.target;
        // A second call fails here with an exception instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here so the activity drops its view
        // references; a field added in the constructor needs a matching line here.
        target.imgBg = null;
        target.tv_completed = null;
        target.tv_completed1 = null;
        target.tvCloseDoor = null;
        target.imgIcon1 = null;
        target.tvConsumption = null;
        target.tvMileage = null;
        target.tvTime = null;
        target.linContent = null;
        target.linNoReward = null;
        target.relaMask = null;
        target.relaGetRewards = null;
        target.imgRotate = null;
        target.tvGetRewards = null;
        target.iconDouble = null;
        target.linGetRewardsAmount = null;
        target.tvGetRewardsAmount = null;
        target.tvAmountDouble = null;
        target.tvYuan = null;
        target.tvAcceptRewards = null;
        target.tvExplain = null;
        target.iconBigRewards = null;
        target.ralatitleBar = null;
        target.dialog_layer = null;

        // Each listener is removed from the view held here, and then that holder is nulled.
        closeDoorView.setOnClickListener(null);
        closeDoorView = null;

        getRewardsView.setOnClickListener(null);
        getRewardsView = null;

        acceptRewardsView.setOnClickListener(null);
        acceptRewardsView = null;

        backView.setOnClickListener(null);
        backView = null;

        backHomeView.setOnClickListener(null);
        backHomeView = null;
    }
}
