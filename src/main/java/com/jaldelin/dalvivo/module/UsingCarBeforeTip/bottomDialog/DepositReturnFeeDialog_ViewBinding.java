/*
 * Connects DepositReturnFeeDialog's click handler to three views in its window. It assigns no
 * fields to the dialog; it only attaches to each view a debouncing listener that forwards the
 * click to target.onClick. The views are kept so that unbind can detach the listeners, and a
 * second unbind throws.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.bottomDialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DepositReturnFeeDialog_ViewBinding implements Unbinder {
    public DepositReturnFeeDialog target;

    public View closeBottomLayoutIvView;
    public View depositReturnBaseTvView;
    public View depositReturnProView;

    @UiThread
    public DepositReturnFeeDialog_ViewBinding(DepositReturnFeeDialog target) {
        // The decor view is searched, so the dialog's content view has to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepositReturnFeeDialog_ViewBinding(final DepositReturnFeeDialog target, View source) {
        this.target = target;

        View view;
        // Only the method is named in the description because no field is bound to this view.
        view = Utils.findRequiredView(source, R.id.close_bottom_layout_iv, "method 'onClick'");
        closeBottomLayoutIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_return_base_tv, "method 'onClick'");
        depositReturnBaseTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_return_pro, "method 'onClick'");
        depositReturnProView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositReturnFeeDialog target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops the references they hold to target.
        closeBottomLayoutIvView.setOnClickListener(null);
        closeBottomLayoutIvView = null;
        depositReturnBaseTvView.setOnClickListener(null);
        depositReturnBaseTvView = null;
        depositReturnProView.setOnClickListener(null);
        depositReturnProView = null;
    }
}
