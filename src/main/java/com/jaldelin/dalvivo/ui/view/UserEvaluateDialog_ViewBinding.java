/*
 * Connects UserEvaluateDialog to its layout. It finds each annotated view by id in the source
 * view, casts it and stores it in the dialog's field. For the six clickable views it also
 * registers a debouncing listener that routes the click to the dialog's onViewClicked. Those six
 * views are kept in fields so unbind can detach their listeners. unbind then clears every field,
 * and a second call throws because the target is already null.
 */
package com.jaldelin.dalvivo.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class UserEvaluateDialog_ViewBinding implements Unbinder {

    /**
     * Dialog being bound; set to null by unbind, which marks the binding as cleared.
     */
    private UserEvaluateDialog target;
    /**
     * Each of these six fields holds a view that received a click listener, so unbind can remove
     * it.
     */
    private View               payClickView;
    private View               dissatisfiedClickView;
    private View               commonlyClickView;
    private View               satisfiedClickView;
    private View               submitClickView;
    private View               closeClickView;

    @UiThread
    public UserEvaluateDialog_ViewBinding(UserEvaluateDialog target) {
        // Uses the dialog window's decor view as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserEvaluateDialog_ViewBinding(final UserEvaluateDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or of another type; the quoted
        // description goes into that error's message.
        target.img_Close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_Close'", ImageView.class);
        View view;
        // The view is looked up once, then cast for the field and reused for the listener, so
        // field and listener share one instance.
        view = Utils.findRequiredView(source, R.id.tv_PaySuccess, "field 'tv_PaySuccess' and method 'onViewClicked'");
        target.tv_PaySuccess = Utils.castView(view, R.id.tv_PaySuccess, "field 'tv_PaySuccess'", TextView.class);
        payClickView = view;
        // Debouncing drops a second click that arrives before the first has been handled. The
        // dialog has no case for this id, so these clicks have no effect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img_DissatisfiedTag = Utils.findRequiredViewAsType(source, R.id.img_Dissatisfied_tag, "field 'img_DissatisfiedTag'", ImageView.class);
        target.img_DissatisfiedHead = Utils.findRequiredViewAsType(source, R.id.img_Dissatisfied_head, "field 'img_DissatisfiedHead'", ImageView.class);
        target.img_DissatisfiedFace = Utils.findRequiredViewAsType(source, R.id.img_Dissatisfied_face, "field 'img_DissatisfiedFace'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_Dissatisfied, "field 'rl_Dissatisfied' and method 'onViewClicked'");
        target.rl_Dissatisfied = Utils.castView(view, R.id.rl_Dissatisfied, "field 'rl_Dissatisfied'", RelativeLayout.class);
        dissatisfiedClickView = view;
        // Routes to onViewClicked, which selects the option at index 0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDissatisfied = Utils.findRequiredViewAsType(source, R.id.tv_Dissatisfied, "field 'tvDissatisfied'", TextView.class);
        target.img_CommonlyTag = Utils.findRequiredViewAsType(source, R.id.img_Commonly_tag, "field 'img_CommonlyTag'", ImageView.class);
        target.img_CommonlyHead = Utils.findRequiredViewAsType(source, R.id.img_Commonly_head, "field 'img_CommonlyHead'", ImageView.class);
        target.img_CommonlyFace = Utils.findRequiredViewAsType(source, R.id.img_Commonly_face, "field 'img_CommonlyFace'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_Commonly, "field 'rl_Commonly' and method 'onViewClicked'");
        target.rl_Commonly = Utils.castView(view, R.id.rl_Commonly, "field 'rl_Commonly'", RelativeLayout.class);
        commonlyClickView = view;
        // Routes to onViewClicked, which selects the option at index 1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCommonly = Utils.findRequiredViewAsType(source, R.id.tv_Commonly, "field 'tvCommonly'", TextView.class);
        target.img_SatisfiedHead = Utils.findRequiredViewAsType(source, R.id.img_Satisfied_head, "field 'img_SatisfiedHead'", ImageView.class);
        target.img_SatisfiedFace = Utils.findRequiredViewAsType(source, R.id.img_Satisfied_face, "field 'img_SatisfiedFace'", ImageView.class);
        target.img_SatisfiedTag = Utils.findRequiredViewAsType(source, R.id.img_Satisfied_tag, "field 'img_SatisfiedTag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_Satisfied, "field 'rl_Satisfied' and method 'onViewClicked'");
        target.rl_Satisfied = Utils.castView(view, R.id.rl_Satisfied, "field 'rl_Satisfied'", RelativeLayout.class);
        satisfiedClickView = view;
        // Routes to onViewClicked, which selects the option at index 2.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_EvaluateStatus = Utils.findRequiredViewAsType(source, R.id.tv_EvaluateStatus, "field 'tv_EvaluateStatus'", TextView.class);
        target.tvSatisfied = Utils.findRequiredViewAsType(source, R.id.tv_Satisfied, "field 'tvSatisfied'", TextView.class);
        // Binds the tag flow layout, which the dialog's initOptions uses right after binding to
        // attach the adapter.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowTagLayout.class);
        target.img_EvaluateSuccess = Utils.findRequiredViewAsType(source, R.id.img_EvaluateSuccess, "field 'img_EvaluateSuccess'", ImageView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onViewClicked'");
        target.rlEvaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
        submitClickView = view;
        // Routes to onViewClicked, which passes the current selection to the submit listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_EvaluateTags = Utils.findRequiredViewAsType(source, R.id.ll_EvaluateTags, "field 'll_EvaluateTags'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_close, "field 'rl_close' and method 'onViewClicked'");
        target.rl_close = Utils.castView(view, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
        closeClickView = view;
        // Routes to onViewClicked, which dismisses the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserEvaluateDialog target = this.target;
        // Guards against a second unbind: the target is nulled below, so a repeated call always
        // reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding no longer refers to the dialog after unbinding.
        this.target = null;

        // After this block every bound field in the dialog is null, so dialog code that touches
        // them afterwards gets a NullPointerException.
        target.img_Close = null;
        target.tv_PaySuccess = null;
        target.img_DissatisfiedTag = null;
        target.img_DissatisfiedHead = null;
        target.img_DissatisfiedFace = null;
        target.rl_Dissatisfied = null;
        target.tvDissatisfied = null;
        target.img_CommonlyTag = null;
        target.img_CommonlyHead = null;
        target.img_CommonlyFace = null;
        target.rl_Commonly = null;
        target.tvCommonly = null;
        target.img_SatisfiedHead = null;
        target.img_SatisfiedFace = null;
        target.img_SatisfiedTag = null;
        target.rl_Satisfied = null;
        target.tv_EvaluateStatus = null;
        target.tvSatisfied = null;
        target.flowLayout = null;
        target.img_EvaluateSuccess = null;
        target.progress = null;
        target.rlEvaluate = null;
        target.ll_EvaluateTags = null;
        target.rl_close = null;

        // Removing each listener stops later clicks from reaching the dialog's onViewClicked; the
        // view references are then dropped.
        payClickView.setOnClickListener(null);
        payClickView = null;
        dissatisfiedClickView.setOnClickListener(null);
        dissatisfiedClickView = null;
        commonlyClickView.setOnClickListener(null);
        commonlyClickView = null;
        satisfiedClickView.setOnClickListener(null);
        satisfiedClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
