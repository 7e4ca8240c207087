/*
 * Implements Unbinder for SpecialFontDialog: the constructor finds the dialog's views under a
 * source view, assigns the four text fields and attaches click listeners that forward to
 * onViewClicked. It keeps the three clicked views so unbind can detach their listeners. unbind
 * clears the dialog fields and those listeners once; a second call throws IllegalStateException.
 */
package com.jaldelin.dalvivo.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SpecialFontDialog_ViewBinding implements Unbinder {
    public SpecialFontDialog target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    public View tvTitle1View;
    public View cancelLayout;
    public View confirmLayout;

    @UiThread
    public SpecialFontDialog_ViewBinding(SpecialFontDialog target) {
        // Uses the window's decor view, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialFontDialog_ViewBinding(final SpecialFontDialog target, View source) {
        this.target = target;

        View view;
        // The title view both fills tvTitle1 and receives clicks; castView checks its class after
        // the lookup.
        view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onViewClicked'");
        target.tvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'tvTitle1'", TypefaceTextView.class);
        tvTitle1View = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's posted
        // reset runs, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TypefaceTextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TypefaceTextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TypefaceTextView.class);

        // No field receives this view; it is kept only for its listener.
        view = Utils.findRequiredView(source, R.id.cancel_ll, "method 'onViewClicked'");
        cancelLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.confirm_ll, "method 'onViewClicked'");
        confirmLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialFontDialog target = this.target;
        // Fails fast on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle1 = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        tvTitle1View.setOnClickListener(null);
        tvTitle1View = null;

        cancelLayout.setOnClickListener(null);
        cancelLayout = null;
        confirmLayout.setOnClickListener(null);
        confirmLayout = null;
    }
}
