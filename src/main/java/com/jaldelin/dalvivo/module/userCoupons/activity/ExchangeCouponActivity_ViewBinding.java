/*
 * Connects the exchange screen's fields to views found under a root view. Clicks on rl_back,
 * rlChangeBtn and lin_search_delete are routed to onViewClicked through debouncing listeners. A
 * required view that is missing, or is of the wrong class, makes construction fail with the
 * description string given for it. unbind clears the target's fields and the three listeners, and
 * works once per binding.
 */
package com.jaldelin.dalvivo.module.userCoupons.activity;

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
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class ExchangeCouponActivity_ViewBinding implements Unbinder {
    public ExchangeCouponActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * target's fields are nulled.
     */
    public View rlBackView;
    public View rlChangeBtnView;
    public View linSearchDeleteView;


    @UiThread
    public ExchangeCouponActivity_ViewBinding(ExchangeCouponActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeCouponActivity_ViewBinding(final ExchangeCouponActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlChangeBtn, "field 'rlChangeBtn' and method 'onViewClicked'");
        target.rlChangeBtn = Utils.castView(view, R.id.rlChangeBtn, "field 'rlChangeBtn'", RelativeLayout.class);
        rlChangeBtnView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released on the main thread. This reduces duplicate exchange requests from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.rlChangeBtnTwo = Utils.findRequiredViewAsType(source, R.id.rlChangeBtnTwo, "field 'rlChangeBtnTwo'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tv_Right = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tv_Right'", ImageView.class);
        target.tvChangeBtn = Utils.findRequiredViewAsType(source, R.id.tvChangeBtn, "field 'tvChangeBtn'", TypefaceTextView.class);
        target.edtExchangeNumber = Utils.findRequiredViewAsType(source, R.id.edtExchangeNumber, "field 'edtExchangeNumber'", TypefaceEditText.class);
        view = Utils.findRequiredView(source, R.id.lin_search_delete, "field 'lin_search_delete' and method 'onViewClicked'");
        target.lin_search_delete = Utils.castView(view, R.id.lin_search_delete, "field 'lin_search_delete'", LinearLayout.class);
        linSearchDeleteView = view;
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
        ExchangeCouponActivity target = this.target;
        // target is nulled just below, so a second unbind finds null here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlBack = null;
        target.rlChangeBtn = null;
        target.rlChangeBtnTwo = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tv_Right = null;
        target.tvChangeBtn = null;
        target.edtExchangeNumber = null;
        target.lin_search_delete=null;

        // Listeners are removed through the saved views rather than the target's fields, because
        // those fields were nulled above.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlChangeBtnView.setOnClickListener(null);
        rlChangeBtnView= null;
        linSearchDeleteView.setOnClickListener(null);
        linSearchDeleteView= null;

    }
}
