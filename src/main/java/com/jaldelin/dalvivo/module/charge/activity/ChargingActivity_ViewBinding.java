/*
 * Uses Butter Knife's helpers to look up each view of ChargingActivity's screen by id and assign
 * it to the activity's fields. It also attaches debounced click listeners that forward to
 * onViewClicked. The two-argument constructor does the work, while the one-argument form searches
 * the whole window's decor view. The click views are also kept in this object's own fields. This
 * lets unbind, which may run once, detach their listeners after clearing every field it set on the
 * activity.
 */
package com.jaldelin.dalvivo.module.charge.activity;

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
import com.jaldelin.dalvivo.module.charge.view.ChargingView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Binds the charging screen's views and its three click handlers (icon_hint1, iv_close,
 * tv_stop_charging) onto ChargingActivity.
 */
public class ChargingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees this and throws.
     */
    public ChargingActivity target;

    /**
     * Kept only so unbind can remove the listeners. icon_hint1 has no activity field, so
     * viewIconHint1 is its only reference.
     */
    public View viewIvClose;
    public View viewTvStopCharging;
    public View viewIconHint1;

    @UiThread
    public ChargingActivity_ViewBinding(ChargingActivity target) {
        // Searching the decor view means the layout must already be set on the window, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargingActivity_ViewBinding(final ChargingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // absent. A layout missing any of these views therefore fails at bind time rather than
        // later with a null field.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        // castView throws, again with the description, if the view is not an ImageView.
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable message runs on
        // the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three click handlers pass the tapped view to the same onViewClicked, which
                // must tell them apart by id.
                target.onViewClicked(view);
            }
        });
        target.linHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'linHead'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypefaceTextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TypefaceTextView.class);
        target.tvCostDescription = Utils.findRequiredViewAsType(source, R.id.tv_cost_description, "field 'tvCostDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_stop_charging, "field 'tvStopCharging' and method 'onViewClicked'");
        target.tvStopCharging = Utils.castView(view, R.id.tv_stop_charging, "field 'tvStopCharging'", TextView.class);
        viewTvStopCharging = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.relaChargeing = Utils.findRequiredViewAsType(source, R.id.rela_chargeing, "field 'relaChargeing'", RelativeLayout.class);
        target.tvChargeCompleted = Utils.findRequiredViewAsType(source, R.id.tv_charge_completed, "field 'tvChargeCompleted'", TypefaceTextView.class);
        target.relaChargeCompleted = Utils.findRequiredViewAsType(source, R.id.rela_charge_completed, "field 'relaChargeCompleted'", RelativeLayout.class);
        target.lLAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'lLAmount'", LinearLayout.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TypefaceTextView.class);
        target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'tvAmount1'", TypefaceTextView.class);
        // Bound as a plain View, so no cast check applies; the same holds for dialog_layer, llTime
        // and vChargingBg.
        target.ViewTime = Utils.findRequiredView(source, R.id.view_time, "field 'ViewTime'");
        target.tvConsumptionCompleted = Utils.findRequiredViewAsType(source, R.id.tv_consumption_completed, "field 'tvConsumptionCompleted'", TypefaceTextView.class);
        target.tvMileageCompleted = Utils.findRequiredViewAsType(source, R.id.tv_mileage_completed, "field 'tvMileageCompleted'", TypefaceTextView.class);
        target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
        target.llTime = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime'");
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TypefaceTextView.class);
        target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
        target.chargingView = Utils.findRequiredViewAsType(source, R.id.charging_view, "field 'chargingView'", ChargingView.class);
        target.chargingView1 = Utils.findRequiredViewAsType(source, R.id.charging_view1, "field 'chargingView1'", ChargingView.class);
        target.relaProgress = Utils.findRequiredViewAsType(source, R.id.rela_progress, "field 'relaProgress'", RelativeLayout.class);
        target.linChargeInformation = Utils.findRequiredViewAsType(source, R.id.lin_charge_information, "field 'linChargeInformation'", LinearLayout.class);
        target.linChargeInformation2 = Utils.findRequiredViewAsType(source, R.id.lin_charge_information2, "field 'linChargeInformation2'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TypefaceTextView.class);
        target.tvConsumption = Utils.findRequiredViewAsType(source, R.id.tv_consumption, "field 'tvConsumption'", TypefaceTextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TypefaceTextView.class);
        target.tvDegrees = Utils.findRequiredViewAsType(source, R.id.tv_Degrees, "field 'tvDegrees'", TypefaceTextView.class);
        target.tv_mileage_title = Utils.findRequiredViewAsType(source, R.id.tv_mileage_title, "field 'tv_mileage_title'", TypefaceTextView.class);
        target.vChargingBg = Utils.findRequiredView(source, R.id.v_charging_bg, "field 'vChargingBg'");
        // Bound for its click only; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.icon_hint1, "method 'onViewClicked'");
        viewIconHint1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargingActivity target = this.target;
        // Guards against a double unbind, which would otherwise null the activity's fields again
        // and call methods on null listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding no longer holds the activity once unbinding starts.
        this.target = null;

        // Nulling the fields drops the activity's references to the layout, so code reading these
        // fields after unbind gets null.
        target.ivClose = null;
        target.linHead = null;
        target.tvTitle = null;
        target.tvNumber = null;
        target.tvCostDescription = null;
        target.tvStopCharging = null;
        target.relaChargeing = null;
        target.tvChargeCompleted = null;
        target.relaChargeCompleted = null;
        target.lLAmount = null;
        target.tvAmount = null;
        target.tvAmount1 = null;
        target.ViewTime = null;
        target.tvConsumptionCompleted = null;
        target.tvMileageCompleted = null;
        target.dialog_layer = null;
        target.llTime = null;
        target.tvProgress = null;
        target.ivProgress = null;
        target.chargingView = null;
        target.chargingView1 = null;
        target.relaProgress = null;
        target.linChargeInformation = null;
        target.linChargeInformation2 = null;
        target.tvTime = null;
        target.tvConsumption = null;
        target.tvMileage = null;
        target.tvDegrees = null;
        target.tv_mileage_title = null;
        target.vChargingBg = null;

        // Listeners are detached before the references are dropped, since each anonymous listener
        // captures the activity as target.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvStopCharging.setOnClickListener(null);
        viewTvStopCharging = null;
        viewIconHint1.setOnClickListener(null);
        viewIconHint1 = null;
    }
}
