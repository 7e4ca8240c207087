/*
 * Binds the views of one vehicle-type list row onto the fields of
 * ChooseVehicleTypeAdapter.ViewHolder, and nulls them again on unbind. The holder's constructor
 * creates this binding through ButterKnife.bind with the row's inflated view as the root. Every id
 * is required, so a row layout that lacks one of these views fails when the holder is built.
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

public class ChooseVehicleTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes any later unbind call throw.
     */
    public ChooseVehicleTypeAdapter.ViewHolder target;

    @UiThread
    public ChooseVehicleTypeAdapter$ViewHolder_ViewBinding(ChooseVehicleTypeAdapter.ViewHolder target,
            View source) {
        // Several ids here are the same ones the single-vehicle row uses, so both row layouts must
        // define them.
        this.target = target;

        target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
        target.tvCarSeat = Utils.findRequiredViewAsType(source, R.id.tv_car_seat, "field 'tvCarSeat'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'lin3'", LinearLayout.class);
        target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
        target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
        target.linCalendar = Utils.findRequiredViewAsType(source, R.id.Lin_calendar, "field 'linCalendar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseVehicleTypeAdapter.ViewHolder target = this.target;
        // Guards against a second release of the same holder.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCarBrand = null;
        target.tvCarSeat = null;
        target.tvMileage = null;
        target.tvCarType = null;
        target.lin3 = null;
        target.ivCarImg = null;
        target.tvPrice = null;
        target.tvCostPrice = null;
        target.linRoot = null;
        target.linCalendar = null;
    }
}
