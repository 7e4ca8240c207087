/*
 * Binds OrderPayTypeActivity's view fields from a root view and sends clicks on the back layout,
 * pay button and right image to target.onViewClicked through debouncing listeners. These three
 * clickable views are also kept here so that unbind can detach their listeners. unbind nulls every
 * bound field on the activity and may run once; a second call throws.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class OrderPayTypeActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    public OrderPayTypeActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    public View backView;
    public View toPayView;
    public View rightImageView;
    @UiThread
    public OrderPayTypeActivity_ViewBinding(OrderPayTypeActivity target) {
        // In the activity form the ids are searched for under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayTypeActivity_ViewBinding(final OrderPayTypeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.order_pay_type_list, "field 'listView'", ListView.class);
        View view;
        // The view is looked up once and reused for the field, the listener and the saved
        // reference.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
        target.tvBalanceHadPay = Utils.findRequiredViewAsType(source, R.id.tv_BalanceHadPay, "field 'tvBalanceHadPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ToPay, "field 'tvToPay' and method 'onViewClicked'");
        target.tvToPay = Utils.castView(view, R.id.tv_ToPay, "field 'tvToPay'", TextView.class);
        toPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_Right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = Utils.castView(view, R.id.img_Right, "field 'imgRight'", ImageView.class);
        rightImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_depositAmount, "field 'tvDepositAmount'", TextView.class);
        target.rlDepositAmount = Utils.findRequiredViewAsType(source, R.id.rl_depositAmount, "field 'rlDepositAmount'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be nulled first, which marks the bindings as cleared before
        // the fields are reset.
        OrderPayTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvPaymentAmount = null;
        target.tvBalanceHadPay = null;
        target.tvToPay = null;
        target.imgRight = null;
        target.tvDepositAmount = null;
        target.rlDepositAmount = null;

        // The listeners are removed so the views stop holding the activity through the anonymous
        // listener classes.
        backView.setOnClickListener(null);
        backView = null;
        toPayView.setOnClickListener(null);
        toPayView = null;
        rightImageView.setOnClickListener(null);
        rightImageView = null;
    }
}
