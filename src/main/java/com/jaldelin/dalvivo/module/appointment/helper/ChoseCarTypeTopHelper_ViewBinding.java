/*
 * Wires the six clickable views of the helper's panel to its single onClick and undoes that wiring
 * on unbind. The constructor looks up each view by id, keeps it in a field and attaches a
 * debouncing listener that forwards the clicked view, so onClick can switch on its id. unbind
 * clears the listeners and fields and may run only once.
 */
package com.jaldelin.dalvivo.module.appointment.helper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ChoseCarTypeTopHelper_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind, which uses null to detect a second call.
     */
    public ChoseCarTypeTopHelper target;

    public View viewGetCarAdd;
    public View viewReturnCarAdd;
    public View viewSubmit;
    public View viewChoseDate;
    public View viewTopPop;
    public View viewTopLayout;

    @UiThread
    public ChoseCarTypeTopHelper_ViewBinding(final ChoseCarTypeTopHelper target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once if the id is missing from source, so the layout must
        // contain all six views.
        view = Utils.findRequiredView(source, R.id.atm_get_car_add, "method 'onClick'");
        viewGetCarAdd = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // double tap cannot, for example, launch the store picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.atm_return_car_add, "method 'onClick'");
        viewReturnCarAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.atm_submit, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.atm_chose_date, "method 'onClick'");
        viewChoseDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.get_car_top_pop, "method 'onClick'");
        viewTopPop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_car_top_ll, "method 'onClick'");
        viewTopLayout = view;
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
        // Throws on a second call, since target is already null.
        ChoseCarTypeTopHelper target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing each listener drops the anonymous listeners' references to target, so the views
        // no longer keep the helper reachable.
        viewGetCarAdd.setOnClickListener(null);
        viewGetCarAdd = null;
        viewReturnCarAdd.setOnClickListener(null);
        viewReturnCarAdd = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewChoseDate.setOnClickListener(null);
        viewChoseDate = null;
        viewTopPop.setOnClickListener(null);
        viewTopPop = null;
        viewTopLayout.setOnClickListener(null);
        viewTopLayout = null;
    }
}
