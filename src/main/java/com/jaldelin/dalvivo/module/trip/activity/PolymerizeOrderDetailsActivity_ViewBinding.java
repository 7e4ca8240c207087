/*
 * Connects PolymerizeOrderDetailsActivity's annotated fields to views in its layout and routes
 * clicks on tv_Right and rl_back to onViewClicked. The constructor looks up each view by id, casts
 * it to the field's type and stores it on the activity. unbind reverses this by nulling those
 * fields and removing both click listeners. The two click views are held here only so unbind can
 * reach them, and an instance can be unbound only once.
 */
package com.jaldelin.dalvivo.module.trip.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeCarLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeOrderLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizePayLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeTakeBackLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeTimeLayout;
import com.jaldelin.dalvivo.view.LinearListView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class PolymerizeOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the binding as already cleared.
     */
    public PolymerizeOrderDetailsActivity target;

    public View tvRightView;

    public View rlBackView;

    @UiThread
    public PolymerizeOrderDetailsActivity_ViewBinding(PolymerizeOrderDetailsActivity target) {
        // Uses the window's decor view as the root, so each id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolymerizeOrderDetailsActivity_ViewBinding(final PolymerizeOrderDetailsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
        // tv_Right is both a field and a click target, so it is fetched once as a View, cast for
        // the field and kept for its listener. The description string goes into the exception
        // thrown when the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
        this.tvRightView = view;
        // The debouncing base class drops rapid repeated clicks before they reach onViewClicked.
        tvRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.car_layout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'car_layout'", PolymerizeCarLayout.class);
        target.llv_price_list2 = Utils.findRequiredViewAsType(source, R.id.llv_price_list2, "field 'llv_price_list2'", LinearListView.class);
        target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", PolymerizeTimeLayout.class);
        target.take_back_layout = Utils.findRequiredViewAsType(source, R.id.take_back_layout, "field 'take_back_layout'", PolymerizeTakeBackLayout.class);
        target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", PolymerizeOrderLayout.class);
        target.pay_layout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", PolymerizePayLayout.class);
        // rl_back has no field in the activity; the view is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        this.rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PolymerizeOrderDetailsActivity target = this.target;
        // A second call fails here with an exception instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the check above catches any later call.
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.car_layout = null;
        target.llv_price_list2 = null;
        target.time_layout = null;
        target.take_back_layout = null;
        target.order_layout = null;
        target.pay_layout = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }

}
