/*
 * Connects the holder's car-count field to the TextView found in the supplied root, and undoes
 * that on unbind so the holder no longer refers to the view.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class NewParkingNightCarSelHolder_ViewBinding implements Unbinder {
    private NewParkingNightCarSelHolder target;

    @UiThread
    public NewParkingNightCarSelHolder_ViewBinding(NewParkingNightCarSelHolder target, View source) {
        this.target = target;

        // An absent id or a different view type raises an exception here.
        target.carCount = Utils.findRequiredViewAsType(source, R.id.new_marker_normal_car_text, "field 'carCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewParkingNightCarSelHolder target = this.target;
        // Target is set to null before the field is cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carCount = null;
    }
}
