/*
 * Connects DepositMoreDialog's fields and click handler to the views in its window. Each of the
 * five clickable views is looked up, cast into its field and given a debouncing listener that
 * forwards to target.onClick; the two layouts are only assigned to fields. unbind reverses this by
 * nulling the dialog's fields, removing the listeners and dropping its own references. It may run
 * once, and a second call throws.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.bottomDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DepositMoreDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already released.
     */
    public DepositMoreDialog target;

    /**
     * The views are kept separately from the typed fields so that unbind can still remove their
     * listeners after nulling target's fields.
     */
    public View closeBottomLayoutIvView;
    public View depositDetailView;
    public View depositBaseToNopayView;
    public View depositReturnView;
    public View depositReturnProView;

    @UiThread
    public DepositMoreDialog_ViewBinding(DepositMoreDialog target) {
        // Binding from the decor view means the content view must already be set, or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepositMoreDialog_ViewBinding(final DepositMoreDialog target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.close_bottom_layout_iv, "field 'closeBottomLayoutIv' and method 'onClick'");
        target.closeBottomLayoutIv = Utils.castView(view, R.id.close_bottom_layout_iv, "field 'closeBottomLayoutIv'", ImageView.class);
        closeBottomLayoutIvView = view;
        // The debouncing listener drops repeated clicks that come in quick succession before they
        // reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_detail, "field 'depositDetail' and method 'onClick'");
        target.depositDetail = Utils.castView(view, R.id.deposit_detail, "field 'depositDetail'", TextView.class);
        depositDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_base_to_nopay, "field 'depositBaseToNopay' and method 'onClick'");
        target.depositBaseToNopay = Utils.castView(view, R.id.deposit_base_to_nopay, "field 'depositBaseToNopay'", TextView.class);
        depositBaseToNopayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_return, "field 'depositReturn' and method 'onClick'");
        target.depositReturn = Utils.castView(view, R.id.deposit_return, "field 'depositReturn'", TextView.class);
        depositReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_return_pro, "field 'depositReturnPro' and method 'onClick'");
        target.depositReturnPro = Utils.castView(view, R.id.deposit_return_pro, "field 'depositReturnPro'", TextView.class);
        depositReturnProView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layouts have no click handler, so a single typed lookup is enough.
        target.depositDetailLayout = Utils.findRequiredViewAsType(source, R.id.deposit_detail_layout, "field 'depositDetailLayout'", LinearLayout.class);
        target.deposit_base_to_nopay_layout = Utils.findRequiredViewAsType(source, R.id.deposit_base_to_nopay_layout, "field 'deposit_base_to_nopay_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositMoreDialog target = this.target;
        // A second unbind is rejected instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeBottomLayoutIv = null;
        target.depositDetail = null;
        target.depositBaseToNopay = null;
        target.depositReturn = null;
        target.depositReturnPro = null;
        target.depositDetailLayout = null;
        target.deposit_base_to_nopay_layout = null;

        // Each listener holds target, so clearing the listeners breaks the views' references to
        // the dialog.
        closeBottomLayoutIvView.setOnClickListener(null);
        closeBottomLayoutIvView = null;
        depositDetailView.setOnClickListener(null);
        depositDetailView = null;
        depositBaseToNopayView.setOnClickListener(null);
        depositBaseToNopayView = null;
        depositReturnView.setOnClickListener(null);
        depositReturnView = null;
        depositReturnProView.setOnClickListener(null);
        depositReturnProView = null;
    }
}
