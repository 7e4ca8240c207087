/*
 * Attaches a TransactionDetailsAdapter.ViewHolder to the views of one transaction row. The
 * constructor finds each of the eight views by ID in the source view and casts it to
 * TypefaceTextView, TextView or RelativeLayout, as the holder's fields declare. unbind clears
 * every one of those fields and also its own reference to the holder.
 */
package com.jaldelin.dalvivo.module.person.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class TransactionDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TransactionDetailsAdapter.ViewHolder target;

    @UiThread
    public TransactionDetailsAdapter$ViewHolder_ViewBinding(TransactionDetailsAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Every lookup is required: a missing ID or a view of another class throws with the field
        // name in the message, so the layout must provide all eight views.
        target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tvPayName, "field 'tvPayName'", TypefaceTextView.class);
        target.tvPaySubName = Utils.findRequiredViewAsType(source, R.id.tv_pay_sub_name, "field 'tvPaySubName'", TypefaceTextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TypefaceTextView.class);
        target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tvPayDate, "field 'tvPayDate'", TypefaceTextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TypefaceTextView.class);
        target.tvUnitMoney = Utils.findRequiredViewAsType(source, R.id.tvUnitMoney, "field 'tvUnitMoney'", TypefaceTextView.class);
        // tvDistance is requested as a plain TextView to match its field type, unlike the
        // TypefaceTextView fields above.
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionDetailsAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayName = null;
        target.tvPaySubName = null;
        target.tvPayStatus = null;
        target.tvPayDate = null;
        target.tvUnit = null;
        target.tvUnitMoney = null;
        target.tvDistance = null;
        target.rlItem = null;
    }
}
