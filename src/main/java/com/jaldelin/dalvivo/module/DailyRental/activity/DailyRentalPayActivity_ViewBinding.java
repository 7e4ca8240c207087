/*
 * Binds the daily-rental pay screen's views onto the activity's fields and routes clicks on the
 * back, pay and right-image views to the activity's single onViewClicked handler. The constructor
 * looks up every id under a root view, and any missing or wrongly typed view fails the whole
 * binding, so the layout must contain all of them. unbind reverses the work: it nulls the
 * activity's view fields and detaches the three click listeners, and it may run only once per
 * binding.
 */
package com.jaldelin.dalvivo.module.DailyRental.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DailyRentalPayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks this binding as already cleared.
     */
    public DailyRentalPayActivity target;

    /**
     * The clickable views are kept here as well, so unbind can still remove their listeners after
     * the activity's own fields have been nulled.
     */
    public View rlBackView;
    public View tvToPayView;
    public View imgRightView;

    @UiThread
    public DailyRentalPayActivity_ViewBinding(DailyRentalPayActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyRentalPayActivity_ViewBinding(final DailyRentalPayActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.order_pay_type_list, "field 'listView'", ListView.class);
        View view;
        // The description string names both the field and the click method, so a lookup failure
        // reports which binding needed this id.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener ignores repeat taps in quick succession, so a double tap calls
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share one handler that receives the clicked view, so the handler
                // has to tell them apart, for example by id.
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ToPay, "field 'tvToPay' and method 'onViewClicked'");
        target.tvToPay = Utils.castView(view, R.id.tv_ToPay, "field 'tvToPay'", TextView.class);
        tvToPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_Right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = Utils.castView(view, R.id.img_Right, "field 'imgRight'", ImageView.class);
        imgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_depositAmount, "field 'tvDepositAmount'", TextView.class);
        target.rlDepositAmount = Utils.findRequiredViewAsType(source, R.id.rl_depositAmount, "field 'rlDepositAmount'", RelativeLayout.class);
        target.LinTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'LinTime'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Bound as a plain View with no cast, so any view type under this id satisfies the
        // binding.
        target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_wearnlayer, "field 'dialog_layer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyRentalPayActivity target = this.target;
        // A second unbind call lands here, because the first one set the target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listView = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvPaymentAmount = null;
        target.tvToPay = null;
        target.imgRight = null;
        target.tvDepositAmount = null;
        target.rlDepositAmount = null;
        target.LinTime = null;
        target.tvTime = null;
        target.dialog_layer = null;

        // The anonymous listeners capture the activity, so clearing them drops those references
        // along with the stored views.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvToPayView.setOnClickListener(null);
        tvToPayView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
    }
}
