/*
 * Fills and clears the view fields of a DepositDatilsAdapter.ViewHolder. The constructor looks up
 * each view in the row and stores it on the holder; unbind drops the holder reference and nulls
 * the same fields.
 */
package com.jaldelin.dalvivo.module.UserDeposit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;

public class DepositDatilsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DepositDatilsAdapter.ViewHolder target;

    @UiThread
    public DepositDatilsAdapter$ViewHolder_ViewBinding(DepositDatilsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, naming
        // the field in the message. deposit_mount reads R.id.deposit_amount.
        target.deposit_type = Utils.findRequiredViewAsType(source, R.id.deposit_type, "field 'deposit_type'", TextView.class);
        target.deposit_status = Utils.findRequiredViewAsType(source, R.id.deposit_status, "field 'deposit_status'", TextView.class);
        target.deposit_time = Utils.findRequiredViewAsType(source, R.id.deposit_time, "field 'deposit_time'", TextView.class);
        target.deposit_mount = Utils.findRequiredViewAsType(source, R.id.deposit_amount, "field 'deposit_mount'", TextView.class);
        target.recyclerview_datils = Utils.findRequiredViewAsType(source, R.id.recyclerview_datils, "field 'recyclerview_datils'", NoScrollRecyclerview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositDatilsAdapter.ViewHolder target = this.target;
        // A second unbind throws, since target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deposit_type = null;
        target.deposit_status = null;
        target.deposit_time = null;
        target.deposit_mount = null;
        target.recyclerview_datils = null;
    }
}
