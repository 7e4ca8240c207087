/*
 * Connects BindDrivingLicenseFragment to its layout. The constructor finds each required view in
 * source by id and assigns it to the fragment's field. It wires seven of those views to
 * target.onClick through debouncing listeners, and the front and back images also send long
 * presses to target.onLongClick. The seven clickable views are kept in this object so unbind can
 * remove their listeners after clearing the fragment's fields. Call unbind once per binding,
 * because a repeat throws IllegalStateException.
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
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class BindDrivingLicenseFragment_ViewBinding implements Unbinder {
    public BindDrivingLicenseFragment target;

    /**
     * This object keeps only the views that got listeners. unbind needs them because it nulls the
     * fragment's fields first.
     */
    public View frontView;
    public View backView;
    public View successView;
    public View commitView;
    public View frontLoadingView;
    public View backLoadingView;
    public View jumpHomeView;

    /**
     * Must run on the UI thread. Any id missing from source makes findRequiredView throw, with the
     * description string naming the field and the handlers in the message.
     */
    @UiThread
    public BindDrivingLicenseFragment_ViewBinding(final BindDrivingLicenseFragment target, View source) {
        this.target = target;

        View view;
        // The description lists both handlers because front gets a click listener and a long-click
        // listener.
        view = Utils.findRequiredView(source, R.id.front, "field 'front', method 'onClick', and method 'onLongClick'");
        target.front = Utils.castView(view, R.id.front, "field 'front'", ImageView.class);
        frontView = view;
        // The debounced listener lets a quick double tap reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Returning the fragment's result lets it consume the press. When onLongClick returns
        // true, Android does not also deliver a click when the finger lifts.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        // Wired the same way as front, with a debounced click and a long press both going to the
        // fragment.
        view = Utils.findRequiredView(source, R.id.back, "field 'back', method 'onClick', and method 'onLongClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        target.bindfrontll = Utils.findRequiredView(source, R.id.ll_bind_front, "field 'bindfrontll'");
        target.bindbackll = Utils.findRequiredView(source, R.id.ll_bind_back, "field 'bindbackll'");
        // success_rl is stored as a plain View with no cast, yet it still takes clicks.
        view = Utils.findRequiredView(source, R.id.success_rl, "field 'success' and method 'onClick'");
        target.success = view;
        successView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views share target.onClick, which has to distinguish them by
                // the view passed in.
                target.onClick(p0);
            }
        });
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.conrim, "field 'confirm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two are fetched without a type check, so any kind of view at those ids is
        // accepted.
        target.success_img = Utils.findRequiredView(source, R.id.success_img, "field 'success_img'");
        target.defaultView = Utils.findRequiredView(source, R.id.default_view, "field 'defaultView'");
        // The front loading overlay takes clicks, while its failed and uploading child layouts are
        // only stored.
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
        // scroll, frontText and backText are stored as View without a type check.
        target.scroll = Utils.findRequiredView(source, R.id.scroll, "field 'scroll'");
        target.frontText = Utils.findRequiredView(source, R.id.front_text, "field 'frontText'");
        target.backText = Utils.findRequiredView(source, R.id.back_text, "field 'backText'");
        target.frontState = Utils.findRequiredViewAsType(source, R.id.front_state, "field 'frontState'", ImageView.class);
        target.backState = Utils.findRequiredViewAsType(source, R.id.back_state, "field 'backState'", ImageView.class);
        target.rl_auditFailLayout = Utils.findRequiredViewAsType(source, R.id.rl_auditFailLayout, "field 'rl_auditFailLayout'", RelativeLayout.class);
        // The audit tips text must be the app's TypefaceTextView, or the typed lookup throws.
        target.tv_auditTipsInfo = Utils.findRequiredViewAsType(source, R.id.tv_auditTipsInfo, "field 'tv_auditTipsInfo'", TypefaceTextView.class);
        // jump_home is stored untyped and is the last of the seven clickable views.
        view = Utils.findRequiredView(source, R.id.jump_home, "field 'jump_home' and method 'onClick'");
        target.jump_home = view;
        jumpHomeView = view;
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
        BindDrivingLicenseFragment target = this.target;
        // Guards against a second unbind, because target is set to null right below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, so the fragment holds no views from the
        // discarded layout.
        target.front = null;
        target.back = null;
        target.bindfrontll = null;
        target.bindbackll = null;
        target.success = null;
        target.reason = null;
        target.confirm = null;
        target.commit = null;
        target.success_img = null;
        target.defaultView = null;
        target.rl_FrontLoading = null;
        target.ll_front_uploadFail = null;
        target.ll_front_uploading = null;
        target.rl_back_loading = null;
        target.ll_back_uploadFail = null;
        target.ll_back_uploading = null;
        target.scroll = null;
        target.frontText = null;
        target.backText = null;
        target.frontState = null;
        target.backState = null;
        target.rl_auditFailLayout = null;
        target.tv_auditTipsInfo = null;
        target.jump_home = null;

        // front and back each carry two listeners, so both are removed before the saved references
        // are dropped.
        frontView.setOnClickListener(null);
        frontView.setOnLongClickListener(null);
        frontView = null;
        backView.setOnClickListener(null);
        backView.setOnLongClickListener(null);
        backView = null;
        // The remaining five saved views each had only a click listener.
        successView.setOnClickListener(null);
        successView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        frontLoadingView.setOnClickListener(null);
        frontLoadingView = null;
        backLoadingView.setOnClickListener(null);
        backLoadingView = null;
        jumpHomeView.setOnClickListener(null);
        jumpHomeView = null;
    }
}
