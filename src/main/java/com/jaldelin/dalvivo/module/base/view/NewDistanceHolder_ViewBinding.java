/*
 * Sets NewDistanceHolder's only bound field, distance, from a source view and clears it on unbind.
 */
package com.jaldelin.dalvivo.module.base.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class NewDistanceHolder_ViewBinding implements Unbinder {

    private NewDistanceHolder target;

    @UiThread
    public NewDistanceHolder_ViewBinding(NewDistanceHolder target, View source) {
        this.target = target;

        // Throws if new_marker_distance is missing under the source view.
        target.distance = Utils.findRequiredViewAsType(source, R.id.new_marker_distance, "field 'distance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewDistanceHolder target = this.target;
        // Unbinding twice throws; the first call drops the target reference and then nulls the
        // field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.distance = null;
    }
}
