/*
 * Connects ChoseCarTypeFilterHelper to its layout. The constructor looks up the two lists by id
 * and assigns them to the target, then gives six views debounced click listeners that each forward
 * to target.onClick. Each view is also kept in a field so that unbind can detach its listener.
 * unbind clears the target's list fields and each listener and view field, and it may run only
 * once.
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

public class ChoseCarTypeFilterHelper_ViewBinding implements Unbinder {
    
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    public ChoseCarTypeFilterHelper target;
    
    /**
     * The views are kept so that unbind can remove the listeners set in the constructor.
     */
    public View viewChoseCarTypeRight;
    public View viewGetCarTypeTopBg;
    public View viewChoseCarTypeCl;
    public View viewChoseCarTypeSubmit;
    public View viewChoseCarOnly;
    public View viewChoseCarTypeClear;
    
    @UiThread
    public ChoseCarTypeFilterHelper_ViewBinding(final ChoseCarTypeFilterHelper target, View source) {
        this.target = target;
        // Required lookups fail with an exception when the layout lacks the id, naming the field
        // in the message.
        target.leftList = Utils.findRequiredViewAsType(source, R.id.chose_car_type_left_list, "field 'leftList'", RecyclerView.class);
        target.rightList = Utils.findRequiredViewAsType(source, R.id.chose_car_type_right_list, "field 'rightList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.chose_car_type_right, "method 'onClick'");
        viewChoseCarTypeRight = view;
        // All six listeners forward to the same target.onClick, which tells the clicks apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_car_type_top_bg, "method 'onClick'");
        viewGetCarTypeTopBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chose_car_type_cl, "method 'onClick'");
        viewChoseCarTypeCl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chose_car_type_submit, "method 'onClick'");
        viewChoseCarTypeSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chose_car_only, "method 'onClick'");
        viewChoseCarOnly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chose_car_type_clear, "method 'onClick'");
        viewChoseCarTypeClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
    
    @CallSuper
    @Override
    public void unbind() {
        ChoseCarTypeFilterHelper target = this.target;
        // A second call to unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Dropping these references means the helper no longer holds the RecyclerViews after
        // unbinding.
        target.leftList = null;
        target.rightList = null;
        
        viewChoseCarTypeRight.setOnClickListener(null);
        viewChoseCarTypeRight = null;
        viewGetCarTypeTopBg.setOnClickListener(null);
        viewGetCarTypeTopBg = null;
        viewChoseCarTypeCl.setOnClickListener(null);
        viewChoseCarTypeCl = null;
        viewChoseCarTypeSubmit.setOnClickListener(null);
        viewChoseCarTypeSubmit = null;
        viewChoseCarOnly.setOnClickListener(null);
        viewChoseCarOnly = null;
        viewChoseCarTypeClear.setOnClickListener(null);
        viewChoseCarTypeClear = null;
    }
}
