/*
 * Binds SesameCreditInfoActivity's confirm button and web container, and forwards clicks on the
 * confirm button and back row to target.onClick through debouncing listeners. The two clickable
 * views are kept so unbind can detach their listeners after clearing the activity fields; calling
 * unbind twice throws IllegalStateException.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SesameCreditInfoActivity_ViewBinding implements Unbinder {
    public SesameCreditInfoActivity target;

    public View view2131366505;
    public View view2131365995;

    @UiThread
    public SesameCreditInfoActivity_ViewBinding(SesameCreditInfoActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SesameCreditInfoActivity_ViewBinding(final SesameCreditInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming both the field and the method if the id is missing.
        view = Utils.findRequiredView(source, R.id.sesame_credit_concfirm_btn, "field 'sesame_credit_concfirm_btn' and method 'onClick'");
        target.sesame_credit_concfirm_btn = Utils.castView(view, R.id.sesame_credit_concfirm_btn, "field 'sesame_credit_concfirm_btn'", Button.class);
        view2131366505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", LinearLayout.class);
        // The back row is looked up only for its click listener and is not stored in the activity.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view2131365995 = view;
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
        SesameCreditInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeat call reaches the throw above.
        this.target = null;

        target.sesame_credit_concfirm_btn = null;
        target.webLayout = null;

        // Detaching the listeners drops the views' references to the activity.
        view2131366505.setOnClickListener(null);
        view2131366505 = null;
        view2131365995.setOnClickListener(null);
        view2131365995 = null;
    }
}
