/*
 * Butter Knife binding for the scan screen. The constructor finds each required view by id in
 * source, assigns it to the activity's fields, and wires the four clickable views to onViewClicked
 * through DebouncingOnClickListener. It keeps its own references to those four views so unbind can
 * detach their listeners later. unbind clears the activity's fields and listeners, and calling it
 * a second time throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.charge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class ChargingScanActivity_ViewBinding implements Unbinder {
    public ChargingScanActivity target;

    /**
     * Kept only so unbind can detach listeners; rl_back has no activity field, so viewRlBack is
     * its only reference.
     */
    public View viewTvRight;
    public View viewCsLlFlashlight;
    public View viewRlBack;
    public View viewCsFault;

    @UiThread
    public ChargingScanActivity_ViewBinding(ChargingScanActivity target) {
        // Searches the whole window decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargingScanActivity_ViewBinding(final ChargingScanActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
        // One lookup serves both the field and the click listener. The description string names
        // both and appears in the exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        // DebouncingOnClickListener forwards a click only when no other debounced click is in
        // progress, on top of ThrottleGuard in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.csIvFlashlight = Utils.findRequiredViewAsType(source, R.id.cs_iv_flashlight, "field 'csIvFlashlight'", ImageView.class);
        target.csTvSwitch = Utils.findRequiredViewAsType(source, R.id.cs_tv_switch, "field 'csTvSwitch'", TypefaceTextView.class);
        view = Utils.findRequiredView(source, R.id.cs_ll_flashlight, "field 'csLlFlashlight' and method 'onViewClicked'");
        target.csLlFlashlight = Utils.castView(view, R.id.cs_ll_flashlight, "field 'csLlFlashlight'", LinearLayout.class);
        viewCsLlFlashlight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.cs_fault, "field 'csFault' and method 'onViewClicked'");
        target.csFault = Utils.castView(view, R.id.cs_fault, "field 'csFault'", TypefaceTextView.class);
        viewCsFault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Bound as a plain View with no listener; the activity uses it only for its visibility.
        target.dialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialogLayer'");
        // The view is looked up only to attach the click listener; nothing in the activity stores
        // it.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargingScanActivity target = this.target;
        // A null target marks the bindings as already released, so a repeat call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.csIvFlashlight = null;
        target.csTvSwitch = null;
        target.csLlFlashlight = null;
        target.csFault = null;
        target.dialogLayer = null;

        // Removing the listeners drops the lambdas that hold target, so the views no longer keep
        // the activity reachable.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewCsLlFlashlight.setOnClickListener(null);
        viewCsLlFlashlight = null;
        viewCsFault.setOnClickListener(null);
        viewCsFault = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
