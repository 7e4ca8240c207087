/*
 * Looks up the single FrameLayout fl_container under the given root and stores it in
 * DiscountMainActivity.mFlContainer; unbind clears it and rejects a second call.
 */
package com.jaldelin.dalvivo.module.discountsCar.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DiscountMainActivity_ViewBinding implements Unbinder {
    public DiscountMainActivity target;

    @UiThread
    public DiscountMainActivity_ViewBinding(DiscountMainActivity target) {
        // The decor view covers the whole window, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlContainer = null;

    }

    @UiThread
    public DiscountMainActivity_ViewBinding(DiscountMainActivity target, View source) {

        this.target = target;

        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);

    }
}
