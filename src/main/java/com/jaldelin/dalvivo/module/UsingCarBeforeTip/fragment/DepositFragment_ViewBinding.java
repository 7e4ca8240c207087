/*
 * Binds views from an inflated layout into fields of DepositFragment, covering two parallel groups
 * of price, pass state, title, tip, list and name views, plus three buttons. The constructor fills
 * the fragment's fields and attaches debouncing click listeners that all forward to the fragment's
 * single onClick. unbind reverses this: it nulls every field it set and detaches each listener
 * through references this object keeps. The constructor must precede unbind, which is allowed
 * exactly once.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DepositFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; its null state is what makes a
     * repeated unbind fail.
     */
    public DepositFragment target;

    /**
     * Duplicates of the clickable views, kept so unbind can detach their listeners without going
     * through the fragment, whose fields are nulled first.
     */
    public View viewDepositBaseCarCommit;
    public View viewDepositProCarCommit;
    public View viewDepositMoreBtn;

    /**
     * Runs on the main thread, and source must contain every id used below. Any missing view, or
     * one whose class does not match, throws with the quoted field name instead of leaving the
     * field null.
     */
    @UiThread
    public DepositFragment_ViewBinding(final DepositFragment target, View source) {
        this.target = target;

        View view;
        target.depositBaseCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_base_car_price, "field 'depositBaseCarPrice'", TextView.class);
        target.depositPass = Utils.findRequiredViewAsType(source, R.id.deposit_pass, "field 'depositPass'", LinearLayout.class);
        target.depositNoPass = Utils.findRequiredViewAsType(source, R.id.deposit_no_pass, "field 'depositNoPass'", ImageView.class);
        target.depositBaseTitle = Utils.findRequiredViewAsType(source, R.id.deposit_base_title, "field 'depositBaseTitle'", RelativeLayout.class);
        target.depositBaseTxtTip1 = Utils.findRequiredViewAsType(source, R.id.deposit_base_txt_tip1, "field 'depositBaseTxtTip1'", TextView.class);
        target.depositBaseCarList = Utils.findRequiredViewAsType(source, R.id.deposit_base_car_list, "field 'depositBaseCarList'", RecyclerView.class);
        target.depositBaseCarLayout = Utils.findRequiredViewAsType(source, R.id.deposit_base_car_layout, "field 'depositBaseCarLayout'", RelativeLayout.class);
        target.depositProCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_pro_car_price, "field 'depositProCarPrice'", TextView.class);
        target.depositProPass = Utils.findRequiredViewAsType(source, R.id.deposit_pro_pass, "field 'depositProPass'", LinearLayout.class);
        target.depositProNoPass = Utils.findRequiredViewAsType(source, R.id.deposit_pro_no_pass, "field 'depositProNoPass'", ImageView.class);
        target.depositProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_pro_title, "field 'depositProTitle'", RelativeLayout.class);
        target.depositProTxtTip1 = Utils.findRequiredViewAsType(source, R.id.deposit_pro_txt_tip1, "field 'depositProTxtTip1'", TextView.class);
        target.depositProCarList = Utils.findRequiredViewAsType(source, R.id.deposit_pro_car_list, "field 'depositProCarList'", RecyclerView.class);
        target.depositProCarLayout = Utils.findRequiredViewAsType(source, R.id.deposit_pro_car_layout, "field 'depositProCarLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.deposit_base_car_commit, "field 'depositBaseCarCommit' and method 'onClick'");
        // This commit view must be a LinearLayout, while the pro commit view below must be a
        // TextView; changing either in the layout makes castView throw.
        target.depositBaseCarCommit = Utils.castView(view, R.id.deposit_base_car_commit, "field 'depositBaseCarCommit'", LinearLayout.class);
        viewDepositBaseCarCommit = view;
        // Repeated taps that come before the previous click has been handled are ignored. Every
        // button here calls the same target.onClick, which has to branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_pro_car_commit, "field 'depositProCarCommit' and method 'onClick'");
        target.depositProCarCommit = Utils.castView(view, R.id.deposit_pro_car_commit, "field 'depositProCarCommit'", TextView.class);
        viewDepositProCarCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a plain View with no type check, so any view class works at this id.
        target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
        view = Utils.findRequiredView(source, R.id.deposit_more_btn, "field 'depositMoreBtn' and method 'onClick'");
        target.depositMoreBtn = Utils.castView(view, R.id.deposit_more_btn, "field 'depositMoreBtn'", TextView.class);
        viewDepositMoreBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.depositBaseStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_base_state_tv, "field 'depositBaseStateTv'", TextView.class);
        target.depositProStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_pro_state_tv, "field 'depositProStateTv'", TextView.class);
        target.depositBaseCarName = Utils.findRequiredViewAsType(source, R.id.deposit_base_car_name, "field 'depositBaseCarName'", TextView.class);
        target.depositProCarName = Utils.findRequiredViewAsType(source, R.id.deposit_pro_car_name, "field 'depositProCarName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Held locally because this.target is cleared before the fragment's fields are.
        DepositFragment target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these stops the fragment from holding on to views after its view hierarchy is
        // gone.
        target.depositBaseCarPrice = null;
        target.depositPass = null;
        target.depositNoPass = null;
        target.depositBaseTitle = null;
        target.depositBaseTxtTip1 = null;
        target.depositBaseCarList = null;
        target.depositBaseCarLayout = null;
        target.depositProCarPrice = null;
        target.depositProPass = null;
        target.depositProNoPass = null;
        target.depositProTitle = null;
        target.depositProTxtTip1 = null;
        target.depositProCarList = null;
        target.depositProCarLayout = null;
        target.depositBaseCarCommit = null;
        target.depositProCarCommit = null;
        target.viewCover = null;
        target.depositMoreBtn = null;
        target.depositBaseStateTv = null;
        target.depositProStateTv = null;
        target.depositBaseCarName = null;
        target.depositProCarName = null;

        // Listeners hold the captured target, so they are removed before the references are
        // dropped; otherwise the views would keep the fragment reachable.
        viewDepositBaseCarCommit.setOnClickListener(null);
        viewDepositBaseCarCommit = null;
        viewDepositProCarCommit.setOnClickListener(null);
        viewDepositProCarCommit = null;
        viewDepositMoreBtn.setOnClickListener(null);
        viewDepositMoreBtn = null;
    }
}
