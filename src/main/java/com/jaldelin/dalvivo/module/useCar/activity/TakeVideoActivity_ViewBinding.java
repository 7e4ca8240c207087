/*
 * Binds TakeVideoActivity's single jCameraView field to the jcameraview view, and unbind clears it
 * once, throwing on a second call.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.video.JCameraView;

public class TakeVideoActivity_ViewBinding implements Unbinder {
    public TakeVideoActivity target;

    @UiThread
    public TakeVideoActivity_ViewBinding(TakeVideoActivity target) {
        // With no root given, the lookup searches the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeVideoActivity_ViewBinding(TakeVideoActivity target, View source) {
        this.target = target;

        target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a later unbind fail the check above.
        this.target = null;

        target.jCameraView = null;
    }
}
