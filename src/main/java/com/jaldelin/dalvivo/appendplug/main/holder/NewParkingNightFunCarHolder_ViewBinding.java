/*
 * Resolves the car-count TextView from a root view into the holder on construction. Unbind nulls
 * both its own target and that field, so each binding can be released only once.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class NewParkingNightFunCarHolder_ViewBinding implements Unbinder {
    private NewParkingNightFunCarHolder target;

    @UiThread
    public NewParkingNightFunCarHolder_ViewBinding(NewParkingNightFunCarHolder target, View source) {
        this.target = target;

        // The view is required: a missing id or a non-TextView throws during holder construction.
        target.carCount = Utils.findRequiredViewAsType(source, R.id.new_marker_normal_car_text, "field 'carCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewParkingNightFunCarHolder target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carCount = null;
    }
}
