/*
 * Binds a liveness fragment's view fields to views found under a given root and sends clicks on
 * the retry view to the fragment's onViewClicked. unbind undoes this by clearing the fragment's
 * view fields and removing the retry listener, so the views no longer point back at the fragment.
 * The constructor has to run against a fully inflated layout, and unbind may run only once.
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
import com.jaldelin.dalvivo.module.certification.view.FrameLayoutWithHole;

public class NewLivenessFragment_ViewBinding implements Unbinder {
    private NewLivenessFragment target;
    /**
     * Kept apart from target.retry so unbind can still reach the retry view and detach its
     * listener after the fragment's field is nulled.
     */
    private View retryView;

    @UiThread
    public NewLivenessFragment_ViewBinding(final NewLivenessFragment target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.liveness_layout_rootRel, "field 'rootView'", RelativeLayout.class);
        target.promptText = Utils.findRequiredViewAsType(source, R.id.liveness_layout_promptText, "field 'promptText'", TextView.class);
        target.camerapreview = Utils.findRequiredViewAsType(source, R.id.liveness_layout_textureview, "field 'camerapreview'", TextureView.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
        View view;
        // The description names both the field and the click method, so a missing retry id reports
        // both bindings in one error; the view is looked up once and reused for the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
        target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
        retryView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked once.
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
        NewLivenessFragment target = this.target;
        // target doubles as the bound flag: it is nulled just below, so a second unbind throws
        // here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.promptText = null;
        target.camerapreview = null;
        target.preview = null;
        target.retry = null;
        target.hole = null;

        // The listener holds the final target from the constructor, so it has to be detached, not
        // only the field cleared, to stop the view from keeping the fragment alive.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
