/*
 * Attaches the dialog's view fields to views found by id under a root view and sends clicks on the
 * close view to the dialog's `onClick`. `unbind` undoes both and can succeed only once.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.MaxHeightView;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.calendar.CalendarView;

public class ShowDateTravelPriceDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by `unbind`; a null value means the bindings are already
     * cleared.
     */
    public ShowDateTravelPriceDialog target;

    /**
     * Kept so that `unbind` can remove its click listener.
     */
    public View closeView;

    @UiThread
    public ShowDateTravelPriceDialog_ViewBinding(ShowDateTravelPriceDialog target) {
        // Searches the window's decor view, so the dialog's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowDateTravelPriceDialog_ViewBinding(final ShowDateTravelPriceDialog target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root'", MaxHeightView.class);
        target.mWholeFreeRentDescTextView = Utils.findRequiredViewAsType(source, R.id.whole_free_rent_desc, "field 'mWholeFreeRentDescTextView'", TypefaceTextViewDefault.class);
        target.mWholeFreeRentAndServiceChargeTextView = Utils.findRequiredViewAsType(source, R.id.whole_free_rent_and_service_charge, "field 'mWholeFreeRentAndServiceChargeTextView'", TypefaceTextViewDefault.class);
        closeView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        // `DebouncingOnClickListener` drops rapid repeat clicks, so a double tap reaches `onClick`
        // once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second `unbind` call hits the null target and throws.
        ShowDateTravelPriceDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.calendarView = null;
        target.root = null;
        target.mWholeFreeRentDescTextView = null;
        target.mWholeFreeRentAndServiceChargeTextView = null;

        // Removes the listener so the close view no longer holds a reference to the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
