package com.jaldelin.dalvivo.appendplug.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * Binding for the holder's single view; the holder must expose redImg for this class to assign it.
 */
public class NewParkingRedFunCarSelHolder_ViewBinding implements Unbinder {

        private NewParkingRedFunCarSelHolder target;

        @UiThread
        public NewParkingRedFunCarSelHolder_ViewBinding(NewParkingRedFunCarSelHolder target, View source) {
        this.target = target;

        target.redImg = Utils.b(source, R.id.new_marker_red_car_img, "field 'redImg'", LinearLayout.class);
        }

        @Override
        @CallSuper
        public void unbind() {
        NewParkingRedFunCarSelHolder target = this.target;
        // A second unbind is an error rather than a no-op, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redImg = null;
        }
}
