/*
 * Wires the views that AtmCarTypeListHelper declares with ButterKnife annotations: it assigns the
 * two RecyclerViews and attaches a debounced listener to six clickable views, and each listener
 * forwards to target.onClick. The clickable views are stored in fields so unbind can detach their
 * listeners. unbind then clears the target's views and drops the reference to the helper, and it
 * throws if called a second time.
 */
package com.jaldelin.dalvivo.module.appointment.helper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class AtmCarTypeListHelper_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already cleared.
     */
    public AtmCarTypeListHelper target;

    public View topBgView;

    public View submitView;

    public View choseCarTypeRightView;

    public View clearView;

    public View choseCarTypeClView;

    public View choseCarOnlyView;

    @UiThread
    public AtmCarTypeListHelper_ViewBinding(final AtmCarTypeListHelper target, View source) {
        this.target = target;

        // The findRequired lookups throw when the id is missing from source, or when the view is
        // not a RecyclerView, so a layout lacking any of these ids fails during construction.
        target.leftList = Utils.findRequiredViewAsType(source, R.id.chose_car_type_left_list, "field 'leftList'", RecyclerView.class);
        target.rightList = Utils.findRequiredViewAsType(source, R.id.chose_car_type_right_list, "field 'rightList'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.chose_car_type_right, "method 'onClick'");
        choseCarTypeRightView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been handled. All six listeners forward the clicked view so onClick can branch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.get_car_type_top_bg, "method 'onClick'");
        topBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.chose_car_type_cl, "method 'onClick'");
        choseCarTypeClView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.chose_car_type_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.chose_car_only, "method 'onClick'");
        choseCarOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.chose_car_type_clear, "method 'onClick'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy and nulling the field first makes unbind single-use: a second call
        // hits the null check and throws.
        AtmCarTypeListHelper target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftList = null;
        target.rightList = null;

        // Removing each listener releases the anonymous listeners, which hold a reference to the
        // helper, before the view fields are cleared.
        choseCarTypeRightView.setOnClickListener(null);
        choseCarTypeRightView = null;
        topBgView.setOnClickListener(null);
        topBgView = null;
        choseCarTypeClView.setOnClickListener(null);
        choseCarTypeClView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        choseCarOnlyView.setOnClickListener(null);
        choseCarOnlyView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
