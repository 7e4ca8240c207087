/*
 * Binds the views of QuickReturnCarActivity's layout to the activity's fields and sends clicks on
 * five of them to the activity's single onViewClicked handler. The two-argument constructor finds
 * each view by id under the given root, casts it to the field's type and assigns it. Views that
 * take clicks are also kept in this binding's own fields so that unbind can detach their
 * listeners. unbind may succeed only once; after it, both the activity's bound fields and the
 * listener-holding fields are null.
 */
package com.jaldelin.dalvivo.module.quickReturn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class QuickReturnCarActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, and a null value is how a second
     * unbind is detected.
     */
    public QuickReturnCarActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. backView has no
     * matching field on the activity.
     */
    public View findCarView;
    public View regionView;
    public View clearView;
    public View commitView;
    public View backView;

    @UiThread
    public QuickReturnCarActivity_ViewBinding(QuickReturnCarActivity target) {
        // The window's decor view is used as the lookup root, so every id must be somewhere in the
        // activity's content view, and the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuickReturnCarActivity_ViewBinding(final QuickReturnCarActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view has another type, and the error
        // names the field from the quoted text. A layout change that removes or retypes one of
        // these views therefore fails here, at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
        target.qrTvCarCount = Utils.findRequiredViewAsType(source, R.id.qr_tv_car_count, "field 'qrTvCarCount'", TypefaceTextView.class);
        // For clickable views, the plain view is fetched first so the same instance can be cast
        // into the field, stored for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.qr_tv_find_car, "field 'qrTvFindCar' and method 'onViewClicked'");
        target.qrTvFindCar = Utils.castView(view, R.id.qr_tv_find_car, "field 'qrTvFindCar'", TypefaceTextView.class);
        findCarView = view;
        // ButterKnife's debouncing listener drops a rapid repeat tap. Every listener in this
        // binding calls the same onViewClicked, which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.qrTvInfernal = Utils.findRequiredViewAsType(source, R.id.qr_tv_Infernal, "field 'qrTvInfernal'", TypefaceTextView.class);
        view = Utils.findRequiredView(source, R.id.qr_ll_region, "field 'qrLlRegion' and method 'onViewClicked'");
        target.qrLlRegion = Utils.castView(view, R.id.qr_ll_region, "field 'qrLlRegion'", LinearLayout.class);
        regionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.qrEditText = Utils.findRequiredViewAsType(source, R.id.qr_editText, "field 'qrEditText'", TypefaceEditText.class);
        target.qrIvDown = Utils.findRequiredViewAsType(source, R.id.qr_iv_down, "field 'qrIvDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.qr_iv_clear, "field 'qrIvClear' and method 'onViewClicked'");
        target.qrIvClear = Utils.castView(view, R.id.qr_iv_clear, "field 'qrIvClear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.qrLlContent = Utils.findRequiredViewAsType(source, R.id.qr_ll_content, "field 'qrLlContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.qr_commit, "field 'qrCommit' and method 'onViewClicked'");
        target.qrCommit = Utils.castView(view, R.id.qr_commit, "field 'qrCommit'", TypefaceTextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
        // The back container is bound only for its click and is never assigned to an activity
        // field.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        backView = view;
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
        QuickReturnCarActivity target = this.target;
        // Failing here on a second call stops the code below from calling setOnClickListener on
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.qrTvCarCount = null;
        target.qrTvFindCar = null;
        target.qrTvInfernal = null;
        target.qrLlRegion = null;
        target.qrEditText = null;
        target.qrIvDown = null;
        target.qrIvClear = null;
        target.qrLlContent = null;
        target.qrCommit = null;
        target.dialog_layer = null;

        // Removing the listeners cuts the views' references to the anonymous listeners, which
        // capture the activity.
        findCarView.setOnClickListener(null);
        findCarView = null;
        regionView.setOnClickListener(null);
        regionView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
