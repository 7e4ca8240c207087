/*
 * Binds the views of ModifyGetAndReturnDialog with ButterKnife. Seven text fields are found and
 * cast from a source view, and five clickable views forward taps to the target's single onClick.
 * Clicks pass through DebouncingOnClickListener, which collapses rapid repeated taps. The binding
 * keeps the target and the clickable views so that unbind can null the fields and detach every
 * listener. It must be created after the layout is set and unbound at most once.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;

public class ModifyGetAndReturnDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call sees this and throws.
     */
    public ModifyGetAndReturnDialog target;

    /**
     * These five references are kept only so that unbind can remove their click listeners.
     */
    public View viewGetCarCity;
    public View viewGetCarAdd;
    public View viewCloseDialog;
    public View viewChoseDate;
    public View viewDialogSubmit;

    @UiThread
    public ModifyGetAndReturnDialog_ViewBinding(ModifyGetAndReturnDialog target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyGetAndReturnDialog_ViewBinding(final ModifyGetAndReturnDialog target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the id is missing from the layout, naming the field
        // and the method that need it.
        view = Utils.findRequiredView(source, R.id.atm_get_car_city, "field 'atmGetCarCity' and method 'onClick'");
        // The city view is both a bound field and a click target, so it is found once and used for
        // both roles.
        target.atmGetCarCity = Utils.castView(view, R.id.atm_get_car_city, "field 'atmGetCarCity'", TypefaceTextViewDefault.class);
        viewGetCarCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.atm_get_car_add, "field 'atmGetCarAdd' and method 'onClick'");
        target.atmGetCarAdd = Utils.castView(view, R.id.atm_get_car_add, "field 'atmGetCarAdd'", TypefaceTextViewDefault.class);
        viewGetCarAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views, each found and cast in one call and given no listener.
        target.atm_get_car_time_tip = Utils.findRequiredViewAsType(source, R.id.atm_get_car_time_tip, "field 'atm_get_car_time_tip'", TypefaceTextViewDefault.class);
        target.atm_get_car_time = Utils.findRequiredViewAsType(source, R.id.atm_get_car_time, "field 'atm_get_car_time'", TypefaceTextViewDefault.class);
        target.atm_time_duration = Utils.findRequiredViewAsType(source, R.id.atm_time_duration, "field 'atm_time_duration'", TypefaceTextViewDefault.class);
        target.atm_return_car_time_tip = Utils.findRequiredViewAsType(source, R.id.atm_return_car_time_tip, "field 'atm_return_car_time_tip'", TypefaceTextViewDefault.class);
        target.atm_return_car_time = Utils.findRequiredViewAsType(source, R.id.atm_return_car_time, "field 'atm_return_car_time'", TypefaceTextViewDefault.class);
        // The close, date and submit views have no field on the target; they are held here only
        // for their listeners.
        view = Utils.findRequiredView(source, R.id.atm_close_dialog, "method 'onClick'");
        viewCloseDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.atm_chose_date, "method 'onClick'");
        viewChoseDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.atm_dialog_submit, "method 'onClick'");
        viewDialogSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyGetAndReturnDialog target = this.target;
        // Stops a second unbind, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the target's references to its views.
        target.atmGetCarCity = null;
        target.atmGetCarAdd = null;
        target.atm_get_car_time_tip = null;
        target.atm_get_car_time = null;
        target.atm_time_duration = null;
        target.atm_return_car_time_tip = null;
        target.atm_return_car_time = null;

        // Each listener is detached before its reference is dropped, so the views no longer point
        // back at the target.
        viewGetCarCity.setOnClickListener(null);
        viewGetCarCity = null;
        viewGetCarAdd.setOnClickListener(null);
        viewGetCarAdd = null;
        viewCloseDialog.setOnClickListener(null);
        viewCloseDialog = null;
        viewChoseDate.setOnClickListener(null);
        viewChoseDate = null;
        viewDialogSubmit.setOnClickListener(null);
        viewDialogSubmit = null;
    }
}
