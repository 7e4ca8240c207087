/*
 * Looks up the LinearLayout under new_marker_red_car_img in the root and stores it in the holder.
 * Unbind clears it and can run only once.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class NewParkingRedCarHolder_ViewBinding implements Unbinder {
    private NewParkingRedCarHolder target;

    @UiThread
    public NewParkingRedCarHolder_ViewBinding(NewParkingRedCarHolder target, View source) {
        this.target = target;

        // The type check is for LinearLayout, so a different view class under this id throws.
        target.redImg = Utils.findRequiredViewAsType(source, R.id.new_marker_red_car_img, "field 'redImg'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewParkingRedCarHolder target = this.target;
        // A second unbind throws because target is null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redImg = null;
    }
}
