/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout and
 * forwards clicks on the retry view to onViewClicked; unbind reverses both.
 */
package com.jaldelin.dalvivo.module.certification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.camera.FrameLayoutWithHole;

public class LivenessFragmentNew_ViewBinding implements Unbinder {
    private LivenessFragmentNew target;

    /**
     * Kept so unbind can detach the click listener after the fragment's retry field is cleared.
     */
    private View retryView;

    @UiThread
    public LivenessFragmentNew_ViewBinding(final LivenessFragmentNew target, View source) {
        this.target = target;

        View view;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.liveness_layout_rootRel, "field 'rootView'", RelativeLayout.class);
        target.promptText = Utils.findRequiredViewAsType(source, R.id.liveness_layout_promptText, "field 'promptText'", TextView.class);
        target.camerapreview = Utils.findRequiredViewAsType(source, R.id.liveness_layout_textureview, "field 'camerapreview'", TextureView.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
        // Found as a plain View and then cast, so the same reference serves both the retry field
        // and the click wiring.
        view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
        target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
        retryView = view;
        // The debouncing listener ignores rapid repeated clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.hole = Utils.findRequiredViewAsType(source, R.id.hole, "field 'hole'", FrameLayoutWithHole.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivenessFragmentNew target = this.target;
        // A second unbind throws because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.promptText = null;
        target.camerapreview = null;
        target.preview = null;
        target.retry = null;
        target.hole = null;

        // Removing the listener drops the view's reference back to the fragment through the
        // anonymous class.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
