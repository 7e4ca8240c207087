/*
 * Fills and clears the seven view fields of a DepositRefundRrogressAdapter.ReasonHolder for one
 * refund progress row. The constructor looks each view up by id in the row and stores it on the
 * holder; unbind drops the holder reference and sets the same fields back to null.
 */
package com.jaldelin.dalvivo.module.UserDeposit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DepositRefundRrogressAdapter$ReasonHolder_ViewBinding implements Unbinder {
    public DepositRefundRrogressAdapter.ReasonHolder target;

    @UiThread
    public DepositRefundRrogressAdapter$ReasonHolder_ViewBinding(DepositRefundRrogressAdapter.ReasonHolder target,
                                                                 View source) {
        this.target = target;

        // Every lookup throws if its id is absent from the row or the view is not a TextView,
        // naming the field in the message, so the row layout must contain all seven ids.
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.deposit_refund_year, "field 'tvYear'", TextView.class);
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.deposit_refund_min, "field 'tvMin'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.deposit_refund_progress_status, "field 'tvStatus'", TextView.class);
        target.tvLin = Utils.findRequiredViewAsType(source, R.id.deposit_refund_progress_lin, "field 'tvLin'", TextView.class);
        target.tvMosaic = Utils.findRequiredViewAsType(source, R.id.deposit_refund_progress_mosaic, "field 'tvMosaic'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.deposit_refund_progress_title, "field 'tvTitle'", TextView.class);
        target.tvInputCard = Utils.findRequiredViewAsType(source, R.id.deposit_refund_progress_inputCard, "field 'tvInputCard'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositRefundRrogressAdapter.ReasonHolder target = this.target;
        // A second unbind throws, since target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYear = null;
        target.tvMin = null;
        target.tvStatus = null;
        target.tvLin = null;
        target.tvMosaic = null;
        target.tvTitle = null;
        target.tvInputCard = null;
    }
}
