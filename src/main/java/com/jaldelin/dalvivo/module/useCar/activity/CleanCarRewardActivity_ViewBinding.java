/*
 * Binds the reward screen's views to its fields and routes its button taps to onClick, in the
 * manner of ButterKnife. The constructor looks up every view by id under a root view, assigns the
 * typed fields, and gives each clickable view a debouncing listener that calls target.onClick. It
 * keeps the clickable views in its own fields so that unbind can remove their listeners. unbind
 * clears the activity's fields and those listeners, and it can run only once.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.BevelShape;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CleanCarRewardActivity_ViewBinding implements Unbinder {
    public CleanCarRewardActivity target;

    public View deleteOutView;
    public View takeVideoOutView;
    public View deleteInView;
    public View takeVideoInView;
    public View leftView;
    public View rightView;
    public View backView;

    @UiThread
    public CleanCarRewardActivity_ViewBinding(CleanCarRewardActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleanCarRewardActivity_ViewBinding(final CleanCarRewardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description text names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.tv_delete_out_click, "field 'mTvDeleteOutClick' and method 'onClick'");
        target.mTvDeleteOutClick = Utils.castView(view, R.id.tv_delete_out_click, "field 'mTvDeleteOutClick'", TypefaceTextView.class);
        deleteOutView = view;
        // A debouncing listener drops a repeat tap that comes before the previous tap has been
        // handled, so one burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_take_video_out_click, "field 'mRlTakeVideoOutClick' and method 'onClick'");
        target.mRlTakeVideoOutClick = Utils.castView(view, R.id.rl_take_video_out_click, "field 'mRlTakeVideoOutClick'", RelativeLayout.class);
        takeVideoOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_in_click, "field 'mTvDeleteInClick' and method 'onClick'");
        target.mTvDeleteInClick = Utils.castView(view, R.id.tv_delete_in_click, "field 'mTvDeleteInClick'", TypefaceTextView.class);
        deleteInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_take_video_in_click, "field 'mRlTakeVideoInClick' and method 'onClick'");
        target.mRlTakeVideoInClick = Utils.castView(view, R.id.rl_take_video_in_click, "field 'mRlTakeVideoInClick'", RelativeLayout.class);
        takeVideoInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left_click, "field 'mTvLeftClick' and method 'onClick'");
        target.mTvLeftClick = Utils.castView(view, R.id.tv_left_click, "field 'mTvLeftClick'", TypefaceTextView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The button background is only looked up and typed; its taps are handled by the
        // rl_right_click layout around it.
        target.mBsRightBg = Utils.findRequiredViewAsType(source, R.id.bs_right_bg, "field 'mBsRightBg'", BevelShape.class);
        view = Utils.findRequiredView(source, R.id.rl_right_click, "field 'mRlRightClick' and method 'onClick'");
        target.mRlRightClick = Utils.castView(view, R.id.rl_right_click, "field 'mRlRightClick'", RelativeLayout.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'mIvOut'", ImageView.class);
        target.mIvIn = Utils.findRequiredViewAsType(source, R.id.iv_in, "field 'mIvIn'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
        // The back button has no field on the activity; it is kept here only so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CleanCarRewardActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so this binding holds the activity no longer.
        this.target = null;

        target.mTvDeleteOutClick = null;
        target.mRlTakeVideoOutClick = null;
        target.mTvDeleteInClick = null;
        target.mRlTakeVideoInClick = null;
        target.mTvLeftClick = null;
        target.mBsRightBg = null;
        target.mRlRightClick = null;
        target.mIvOut = null;
        target.mIvIn = null;
        target.mTvTitle = null;
        target.mTvReward = null;

        // Removing the listeners stops the views from keeping references to the activity after
        // unbinding.
        deleteOutView.setOnClickListener(null);
        deleteOutView = null;
        takeVideoOutView.setOnClickListener(null);
        takeVideoOutView = null;
        deleteInView.setOnClickListener(null);
        deleteInView = null;
        takeVideoInView.setOnClickListener(null);
        takeVideoInView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
