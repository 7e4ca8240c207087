/*
 * Resolves the holder's LinearLayout from a root view on construction. On unbind, it nulls both
 * its target and that field, so the view is no longer held.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class NewParkingRedFunCarHolder_ViewBinding implements Unbinder {
    private NewParkingRedFunCarHolder target;

    @UiThread
    public NewParkingRedFunCarHolder_ViewBinding(NewParkingRedFunCarHolder target, View source) {
        this.target = target;

        // Requires a LinearLayout with this id and throws otherwise.
        target.redImg = Utils.findRequiredViewAsType(source, R.id.new_marker_red_car_img, "field 'redImg'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewParkingRedFunCarHolder target = this.target;
        // Only the first unbind passes this check; later ones throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redImg = null;
    }
}
