/*
 * Binds LoginActivity's background view and fragment container from the layout, and clears both
 * fields again on unbind.
 */
package com.jaldelin.dalvivo.module.login.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing, naming the field in the message. content is
        // also cast to FrameLayout.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'content'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Unbinding a second time fails here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bg = null;
        target.content = null;
    }
}
