/*
 * Connects CancelReasonActivity's annotated fields and click handler to views from its layout, and
 * can later undo that. The constructor finds each required view by id and assigns it to the
 * activity field. Clicks on submit and back go through debouncing listeners to target.onClick.
 * unbind nulls those fields, detaches both listeners and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.homeDelivery.cancelReason;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CancelReasonActivity_ViewBinding implements Unbinder {
    public CancelReasonActivity target;

    public View tvSubmitView;
    public View backView;

    @UiThread
    public CancelReasonActivity_ViewBinding(CancelReasonActivity target) {
        // Uses the window's decor view as the root that the ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelReasonActivity_ViewBinding(final CancelReasonActivity target, View source) {
        this.target = target;

        target.rlCancelLayout = Utils.findRequiredViewAsType(source, R.id.rl_cancelLayout, "field 'rlCancelLayout'", RelativeLayout.class);
        target.mTvChoiceCount = Utils.findRequiredViewAsType(source, R.id.tv_choiceCount, "field 'mTvChoiceCount'", TextView.class);
        // Submit is both a field and a click source, so it is found once, cast for the field and
        // kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'mRvReason'", RecyclerView.class);
        target.mSlReason = Utils.findRequiredViewAsType(source, R.id.sl_reason, "field 'mSlReason'", ScrollView.class);
        // The back button has no field on the activity; it is kept only in backView so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelReasonActivity target = this.target;
        // The target is null only after an earlier unbind, which is the case this guard rejects.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlCancelLayout = null;
        target.mTvChoiceCount = null;
        target.mTvSubmit = null;
        target.mRvReason = null;
        target.mSlReason = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
