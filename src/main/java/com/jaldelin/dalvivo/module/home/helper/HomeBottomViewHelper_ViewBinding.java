/*
 * Binds HomeBottomViewHelper to its inflated root, and is the binding applied by ButterKnife.bind
 * in the helper's constructor. It looks up four views by id, assigns them to the helper's fields,
 * and routes clicks on the animation view to onViewClicked. unbind reverses all of this once,
 * clearing the fields and the listener.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.CustomBottomScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeBottomViewHelper_ViewBinding implements Unbinder {
    public HomeBottomViewHelper target;

    public View lottieView;

    @UiThread
    public HomeBottomViewHelper_ViewBinding(final HomeBottomViewHelper target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has the wrong type; the quoted text names the
        // field in that error.
        target.mBottomScrollView = Utils.findRequiredViewAsType(source, R.id.rl_custom_bottom_view, "field 'mBottomScrollView'", CustomBottomScrollView.class);
        View view = Utils.findRequiredView(source, R.id.lottie_custom_view, "field 'lottie_custom_view' and method 'onViewClicked'");
        target.lottie_custom_view = Utils.castView(view, R.id.lottie_custom_view, "field 'lottie_custom_view'", LottieAnimationView.class);
        // Kept so that unbind can remove the click listener from the same view.
        lottieView = view;
        // The debouncing listener ignores further clicks until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLinBottomViewContent = Utils.findRequiredView(source, R.id.lin_bottom_view_content, "field 'mLinBottomViewContent'");
        target.liJiRoot = Utils.findRequiredView(source, R.id.liji_root, "field 'liJiRoot'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBottomViewHelper target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomScrollView = null;
        target.lottie_custom_view = null;
        target.mLinBottomViewContent = null;
        target.liJiRoot = null;


        // Removing the listener stops later clicks from reaching a helper whose fields are now
        // null.
        lottieView.setOnClickListener(null);
        lottieView = null;
    }
}
