/*
 * Binds SolteRiaMainActivity's fl_container into mFlContainer and clears it again on unbind.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SolteRiaMainActivity_ViewBinding implements Unbinder {
    public SolteRiaMainActivity target;

    @UiThread
    public SolteRiaMainActivity_ViewBinding(SolteRiaMainActivity target) {
        // Looks views up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SolteRiaMainActivity_ViewBinding(SolteRiaMainActivity target, View source) {
        this.target = target;

        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SolteRiaMainActivity target = this.target;
        // unbind may run only once; after target is nulled below, a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFlContainer = null;

    }
}
