/*
 * Binds the distance holder's single text view from a root view and clears it on unbind. After
 * unbind, getDistance on the holder returns null.
 */
package com.jaldelin.dalvivo.appendplug.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class NewDistanceHolder_ViewBinding implements Unbinder {
    private NewDistanceHolder target;

    @UiThread
    public NewDistanceHolder_ViewBinding(NewDistanceHolder target, View source) {
        this.target = target;

        // Throws an exception if the root lacks a TextView with this id.
        target.distance = Utils.findRequiredViewAsType(source, R.id.new_marker_distance, "field 'distance'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewDistanceHolder target = this.target;
        // A second unbind reaches this check because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.distance = null;
    }
}
