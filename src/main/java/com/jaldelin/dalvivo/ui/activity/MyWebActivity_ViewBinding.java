/*
 * Stores the activity's web view, found by id under a root view, in the activity's field, and
 * clears that field again on unbind.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class MyWebActivity_ViewBinding implements Unbinder {
    private MyWebActivity target;

    @UiThread
    public MyWebActivity_ViewBinding(MyWebActivity target) {
        // The decor view holds the whole window content, so this constructor finds the view only
        // once the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWebActivity_ViewBinding(MyWebActivity target, View source) {
        this.target = target;

        target.myWeb = Utils.findRequiredViewAsType(source, R.id.my_web, "field 'myWeb'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWebActivity target = this.target;
        // A second unbind throws, because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myWeb = null;
    }
}
