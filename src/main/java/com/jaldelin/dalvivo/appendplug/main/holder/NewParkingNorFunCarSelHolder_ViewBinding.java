/*
 * Finds and stores the holder's car-count TextView from a root view, then nulls it on unbind. One
 * instance serves one bind and at most one unbind.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class NewParkingNorFunCarSelHolder_ViewBinding implements Unbinder {
    private NewParkingNorFunCarSelHolder target;

    @UiThread
    public NewParkingNorFunCarSelHolder_ViewBinding(NewParkingNorFunCarSelHolder target, View source) {
        this.target = target;

        // A layout that lacks this id, or holds a non-TextView under it, makes this call throw.
        target.carCount = Utils.findRequiredViewAsType(source, R.id.new_marker_normal_car_text, "field 'carCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewParkingNorFunCarSelHolder target = this.target;
        // Repeat calls fail here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carCount = null;
    }
}
