/*
 * Connects BindDrivingLicenseFragmentNew to its layout. The constructor finds each required view
 * in source by resource id, stores it in the fragment's field, and sends clicks from five of those
 * views to target.onClick through Butter Knife debouncing listeners. Those five views are also
 * kept in this object so that unbind can detach their listeners after it has nulled the fragment's
 * fields. Call unbind once per binding, because a second call throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.certification.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class BindDrivingLicenseFragmentNew_ViewBinding implements Unbinder {
    public BindDrivingLicenseFragmentNew target;

    /**
     * These hold the views that got click listeners. unbind nulls the fragment's fields before
     * detaching listeners, so these are the references it uses for that step.
     */
    public View frontView;
    public View backView;
    public View commitView;
    public View frontLoadingView;
    public View backLoadingView;

    /**
     * Must run on the UI thread with source holding the fragment's layout. findRequiredView throws
     * if an id is absent, and the description string only names the field and method in that
     * error.
     */
    @UiThread
    public BindDrivingLicenseFragmentNew_ViewBinding(final BindDrivingLicenseFragmentNew target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.front, "field 'front' and method 'onClick'");
        // castView checks that the found view is an ImageView and reports a mismatch by field name
        // instead of failing later.
        target.front = Utils.castView(view, R.id.front, "field 'front'", ImageView.class);
        frontView = view;
        // The debouncing listener lets a rapid double tap reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views forward to the same target.onClick, which has to branch
                // on the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without handlers are only stored. findRequiredViewAsType combines the lookup with
        // the type check.
        target.bindfrontll = Utils.findRequiredView(source, R.id.ll_bind_front, "field 'bindfrontll'");
        target.bindbackll = Utils.findRequiredView(source, R.id.ll_bind_back, "field 'bindbackll'");
        target.frontText = Utils.findRequiredView(source, R.id.front_text, "field 'frontText'");
        target.backText = Utils.findRequiredView(source, R.id.back_text, "field 'backText'");
        target.backState = Utils.findRequiredViewAsType(source, R.id.back_state, "field 'backState'", ImageView.class);
        target.frontState = Utils.findRequiredViewAsType(source, R.id.front_state, "field 'frontState'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The loading overlay itself takes clicks, while its failed and uploading child layouts
        // fetched below are only stored.
        view = Utils.findRequiredView(source, R.id.rl_front_loading, "field 'rl_FrontLoading' and method 'onClick'");
        target.rl_FrontLoading = Utils.castView(view, R.id.rl_front_loading, "field 'rl_FrontLoading'", RelativeLayout.class);
        frontLoadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_front_uploadFail = Utils.findRequiredViewAsType(source, R.id.ll_front_uploadFail, "field 'll_front_uploadFail'", LinearLayout.class);
        target.ll_front_uploading = Utils.findRequiredViewAsType(source, R.id.ll_front_uploading, "field 'll_front_uploading'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back_loading, "field 'rl_back_loading' and method 'onClick'");
        target.rl_back_loading = Utils.castView(view, R.id.rl_back_loading, "field 'rl_back_loading'", RelativeLayout.class);
        backLoadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_back_uploadFail = Utils.findRequiredViewAsType(source, R.id.ll_back_uploadFail, "field 'll_back_uploadFail'", LinearLayout.class);
        target.ll_back_uploading = Utils.findRequiredViewAsType(source, R.id.ll_back_uploading, "field 'll_back_uploading'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindDrivingLicenseFragmentNew target = this.target;
        // Rejects a second unbind, since target is cleared on the line after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, so the fragment keeps no reference to the
        // old view hierarchy.
        target.front = null;
        target.back = null;
        target.bindfrontll = null;
        target.bindbackll = null;
        target.frontText = null;
        target.backText = null;
        target.backState = null;
        target.frontState = null;
        target.commit = null;
        target.rl_FrontLoading = null;
        target.ll_front_uploadFail = null;
        target.ll_front_uploading = null;
        target.rl_back_loading = null;
        target.ll_back_uploadFail = null;
        target.ll_back_uploading = null;

        // The listeners capture target, so each one is removed from its saved view before that
        // reference is dropped.
        frontView.setOnClickListener(null);
        frontView = null;
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        frontLoadingView.setOnClickListener(null);
        frontLoadingView = null;
        backLoadingView.setOnClickListener(null);
        backLoadingView = null;
    }
}
