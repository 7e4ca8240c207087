/*
 * Binds WholeFXCashProgressActivity's six view fields from a root view and wires its back and
 * submit views to onViewClicked. The constructor stores the two clickable views here too, so
 * unbind can later remove their listeners. unbind clears each activity field and throws if it is
 * called after the binding has already been cleared.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class WholeFXCashProgressActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which also blocks a second unbind.
     */
    public WholeFXCashProgressActivity target;

    /**
     * Kept so their listeners can be removed in unbind; both also fill activity fields.
     */
    public View viewRlBack;
    public View viewTvCommitBtn;

    @UiThread
    public WholeFXCashProgressActivity_ViewBinding(WholeFXCashProgressActivity target) {
        // The decor view serves as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WholeFXCashProgressActivity_ViewBinding(final WholeFXCashProgressActivity target, View source) {
        this.target = target;

        // The view is looked up once and then cast, because it serves as both a field and a click
        // source.
        viewRlBack = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(viewRlBack, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        // Debouncing keeps a fast double tap from calling complete() twice through onViewClicked.
        viewRlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'mTvTitle'", TypefaceTextView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
        viewTvCommitBtn = Utils.findRequiredView(source, R.id.tv_commit_btn, "field 'mTvCommitBtn' and method 'onViewClicked'");
        target.mTvCommitBtn = Utils.castView(viewTvCommitBtn, R.id.tv_commit_btn, "field 'mTvCommitBtn'", TypefaceTextView.class);
        viewTvCommitBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_time is only read into a field; the activity writes bundleData into it.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TypefaceTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WholeFXCashProgressActivity target = this.target;
        // Reading target and then clearing it ensures each binding is undone exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mRlTitle = null;
        target.mLinContent = null;
        target.mTvCommitBtn = null;
        target.mTvTime = null;

        // Detaching listeners first stops them from holding the activity after unbind.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvCommitBtn.setOnClickListener(null);
        viewTvCommitBtn = null;
    }
}
