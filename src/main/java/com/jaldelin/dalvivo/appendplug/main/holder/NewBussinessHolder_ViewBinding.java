/*
 * Looks up the holder's two text views by id in the given root and stores them in its fields, then
 * clears them again on unbind. ButterKnife.bind in the holder constructor creates this object by
 * matching the holder's class name.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class NewBussinessHolder_ViewBinding implements Unbinder {
    private NewBussinessHolder target;

    @UiThread
    public NewBussinessHolder_ViewBinding(NewBussinessHolder target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a TextView, so a layout without this id fails
        // construction at once.
        target.bussinessName = Utils.findRequiredViewAsType(source, R.id.new_marker_bussiness_name, "field 'bussinessName'", TextView.class);
        target.bussinessCarCount = Utils.findRequiredViewAsType(source, R.id.new_marker_bussiness_car_count, "field 'bussinessCarCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewBussinessHolder target = this.target;
        // Nulling target before the fields makes a second unbind throw here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bussinessName = null;
        target.bussinessCarCount = null;
    }
}
