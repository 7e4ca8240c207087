/*
 * Binds the views of one single-vehicle list row onto the fields of
 * ChooseVehicleAdapter.ViewHolder and clears them again on unbind. The holder's constructor
 * creates this binding through ButterKnife.bind, passing the row's inflated item view as the
 * lookup root. Every id is required, so a row layout that lacks any of these views, or holds one
 * of the wrong type, fails as soon as the holder is built. No click listeners are attached here;
 * the adapter sets those again on each bind.
 */
package com.jaldelin.dalvivo.module.DailyRental.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ChooseVehicleAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder; it is set to null on unbind, which marks the binding as cleared.
     */
    public ChooseVehicleAdapter.ViewHolder target;

    @UiThread
    public ChooseVehicleAdapter$ViewHolder_ViewBinding(ChooseVehicleAdapter.ViewHolder target,
            View source) {
        // Lookups run under the row's own view, so ids that repeat in other rows do not collide.
        this.target = target;

        target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
        target.tvCarSeat = Utils.findRequiredViewAsType(source, R.id.tv_car_seat, "field 'tvCarSeat'", TextView.class);
        target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
        target.ivCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'ivCarType'", ImageView.class);
        target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin2'", LinearLayout.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        target.tvLimitTxt = Utils.findRequiredViewAsType(source, R.id.tv_limit_txt, "field 'tvLimitTxt'", TextView.class);
        target.linPlate = Utils.findRequiredViewAsType(source, R.id.lin_plate, "field 'linPlate'", LinearLayout.class);
        target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
        target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
        // The id's capital first letter must match the layout exactly, since a lookup by any other
        // id would fail.
        target.linCalendar = Utils.findRequiredViewAsType(source, R.id.Lin_calendar, "field 'linCalendar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseVehicleAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of nulling fields on a holder that has already been
        // released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the binding stays marked as cleared even
        // if a later step throws.
        this.target = null;

        target.tvCarBrand = null;
        target.tvCarSeat = null;
        target.lin1 = null;
        target.ivCarType = null;
        target.ivCharge = null;
        target.tvDistance = null;
        target.lin2 = null;
        target.tvCarNum = null;
        target.tvLimitTxt = null;
        target.linPlate = null;
        target.ivCarImg = null;
        target.tvPrice = null;
        target.tvCostPrice = null;
        target.linRoot = null;
        target.linCalendar = null;
    }
}
