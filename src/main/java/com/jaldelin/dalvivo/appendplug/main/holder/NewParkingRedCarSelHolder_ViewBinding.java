/*
 * Fills the holder's redImg with the LinearLayout found in the supplied root and releases it on
 * unbind, after which getRedImg returns null.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class NewParkingRedCarSelHolder_ViewBinding implements Unbinder {
    private NewParkingRedCarSelHolder target;

    @UiThread
    public NewParkingRedCarSelHolder_ViewBinding(NewParkingRedCarSelHolder target, View source) {
        this.target = target;

        // Throws at construction if the id is missing or names something other than a
        // LinearLayout.
        target.redImg = Utils.findRequiredViewAsType(source, R.id.new_marker_red_car_img, "field 'redImg'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewParkingRedCarSelHolder target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redImg = null;
    }
}
