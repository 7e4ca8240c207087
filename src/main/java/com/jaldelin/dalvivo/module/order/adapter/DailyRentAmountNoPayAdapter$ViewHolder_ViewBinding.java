/*
 * Binds the six views of one DailyRentAmountNoPayAdapter row into its ViewHolder fields by
 * resource id, and clears those fields again on unbind.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class DailyRentAmountNoPayAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DailyRentAmountNoPayAdapter.ViewHolder target;

    @UiThread
    public DailyRentAmountNoPayAdapter$ViewHolder_ViewBinding(DailyRentAmountNoPayAdapter.ViewHolder target, View source) {
        // The target is kept so that unbind clears the same holder that was filled here.
        this.target = target;

        // ButterKnife throws if a required id is missing from source or, for the typed lookups, if
        // the view has another class; the quoted field names only appear in that error message.
        target.mTvAmountName = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'mTvAmountName'", TextView.class);
        target.mTvAmountDetail = Utils.findRequiredViewAsType(source, R.id.tv_amount_detail, "field 'mTvAmountDetail'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
        target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discountText, "field 'tvDiscountText'", TypefaceTextView.class);
        target.tvCostFreeDesc=Utils.findRequiredViewAsType(source, R.id.tv_costFreeDesc, "field 'tvCostFreeDesc'", TypefaceTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and nulled before the fields are cleared, so a second unbind hits the
        // exception instead of clearing again.
        DailyRentAmountNoPayAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view reference set in the constructor is dropped, so the holder no longer points at
        // its row views.
        target.mTvAmountName = null;
        target.mTvAmountDetail = null;
        target.line = null;
        target.rlDiscount = null;
        target.tvDiscountText = null;
        target.tvCostFreeDesc=null;
    }
}
