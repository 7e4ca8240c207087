/*
 * Binds SesameCreditActivity's views and click handlers. The constructor looks up each required
 * view in the source and stores it in the activity's fields. It also attaches debouncing listeners
 * that forward clicks on the confirm button, back row and customer-service row to target.onClick.
 * Those three views are kept here so unbind can remove their listeners, and unbind clears the
 * activity fields. unbind works once; a second call throws IllegalStateException.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SesameCreditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public SesameCreditActivity target;

    public View view2131365995;
    public View view2131366505;
    public View view2131366506;

    @UiThread
    public SesameCreditActivity_ViewBinding(SesameCreditActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SesameCreditActivity_ViewBinding(final SesameCreditActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong type; the string names the field
        // in that message.
        target.sesame_credit_name = Utils.findRequiredViewAsType(source, R.id.sesame_credit_name, "field 'sesame_credit_name'", TextView.class);
        target.sesame_credit_id = Utils.findRequiredViewAsType(source, R.id.sesame_credit_id, "field 'sesame_credit_id'", TextView.class);
        // One lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.sesame_credit_concfirm_btn, "field 'sesameCreditConcfirmBtn' and method 'onClick'");
        target.sesameCreditConcfirmBtn = Utils.castView(view, R.id.sesame_credit_concfirm_btn, "field 'sesameCreditConcfirmBtn'", TextView.class);
        view2131366505 = view;
        // The debouncing listener drops rapid repeated taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sesameCreditFilter = Utils.findRequiredViewAsType(source, R.id.sesame_credit_filter, "field 'sesameCreditFilter'", TextView.class);
        target.sesameCreditFilterTip = Utils.findRequiredViewAsType(source, R.id.sesame_credit_filter_tip, "field 'sesameCreditFilterTip'", TextView.class);
        target.pageTv = Utils.findRequiredViewAsType(source, R.id.page_tv, "field 'pageTv'", TextView.class);
        target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
        // The back row is not stored in the activity; it is kept here only so its listener can be
        // removed.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view2131365995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sesame_credit_customer_service, "method 'onClick'");
        view2131366506 = view;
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
        SesameCreditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call reaches the throw above.
        this.target = null;

        target.sesame_credit_name = null;
        target.sesame_credit_id = null;
        target.sesameCreditConcfirmBtn = null;
        target.sesameCreditFilter = null;
        target.sesameCreditFilterTip = null;
        target.pageTv = null;
        target.mDialogLayer = null;

        // Removing the listeners stops the views from keeping a reference to the activity.
        view2131366505.setOnClickListener(null);
        view2131366505 = null;
        view2131365995.setOnClickListener(null);
        view2131365995 = null;
        view2131366506.setOnClickListener(null);
        view2131366506 = null;
    }
}
