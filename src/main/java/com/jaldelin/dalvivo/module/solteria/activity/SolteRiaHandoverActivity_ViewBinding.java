/*
 * Wires SolteRiaHandoverActivity's layout views into its fields and connects the back image's
 * clicks to onViewClicked. unbind reverses this: it clears the fields and detaches the listener,
 * and it may be called only once.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SolteRiaHandoverActivity_ViewBinding implements Unbinder {
    public SolteRiaHandoverActivity target;

    public View imgBackView;

    @UiThread
    public SolteRiaHandoverActivity_ViewBinding(SolteRiaHandoverActivity target) {
        // Uses the window's decor view as the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SolteRiaHandoverActivity_ViewBinding(final SolteRiaHandoverActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypefaceTextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
        // The back image is both stored in a field and kept in imgBackView, so unbind can remove
        // its click listener later.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener collapses quick repeat taps into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SolteRiaHandoverActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind call hits the exception above.
        this.target = null;

        target.tvTitle = null;
        target.llContainer = null;
        target.dialog_layer = null;
        target.imgBack = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
