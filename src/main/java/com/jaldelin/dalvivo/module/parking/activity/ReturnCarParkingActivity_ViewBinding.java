/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on five views
 * to the activity's single onClick handler. The constructor must run after the layout is set,
 * because each required lookup fails when its view is missing. unbind reverses the work: it nulls
 * the fields, detaches every listener, then calls the parent unbind.
 */
package com.jaldelin.dalvivo.module.parking.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;

public class ReturnCarParkingActivity_ViewBinding extends MapActivity_ViewBinding {

    /**
     * Cleared in unbind; a null value means the bindings were already released.
     */
    private ReturnCarParkingActivity target;

    /**
     * Each view field here keeps a clickable view so unbind can detach its listener. The location
     * button is kept only here, because the activity has no field for it.
     */
    private View view2131296336;

    private View view2131296767;

    private View view2131296764;

    private View view2131296766;

    private View view2131296763;

    @UiThread
    public ReturnCarParkingActivity_ViewBinding(ReturnCarParkingActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnCarParkingActivity_ViewBinding(final ReturnCarParkingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string names the field and the method for the error raised when the view
        // is missing. castView likewise fails if the view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
        view2131296336 = view;
        // The debouncing listener filters rapid repeat taps before forwarding to onClick, which
        // then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The map view only gets a field, with no click handler.
        target.baidumapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'baidumapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.lookover_img_tag_fundot2, "field 'lookoverImgTagFundot2' and method 'onClick'");
        target.lookoverImgTagFundot2 = Utils.castView(view, R.id.lookover_img_tag_fundot2, "field 'lookoverImgTagFundot2'", ImageView.class);
        view2131296767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lookoverReparkingName = Utils.findRequiredViewAsType(source, R.id.lookover_reparking_name, "field 'lookoverReparkingName'", TextView.class);
        target.lookoverReparkingAddress = Utils.findRequiredViewAsType(source, R.id.lookover_reparking_address, "field 'lookoverReparkingAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lookover_img_parking_in_iv, "field 'lookoverImgParkingInIv' and method 'onClick'");
        target.lookoverImgParkingInIv = Utils.castView(view, R.id.lookover_img_parking_in_iv, "field 'lookoverImgParkingInIv'", ImageView.class);
        view2131296764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.schParkingLayout = Utils.findRequiredViewAsType(source, R.id.sch_parking_layout, "field 'schParkingLayout'", RelativeLayout.class);
        target.carInfo = Utils.findRequiredViewAsType(source, R.id.carInfo, "field 'carInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lookover_nav_btn, "field 'lookoverNavBtn' and method 'onClick'");
        target.lookoverNavBtn = Utils.castView(view, R.id.lookover_nav_btn, "field 'lookoverNavBtn'", TextView.class);
        view2131296766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound only for its click; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.lookover_function_location, "method 'onClick'");
        view2131296763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReturnCarParkingActivity target = this.target;
        // A second unbind throws rather than acting on views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.baidumapView = null;
        target.lookoverImgTagFundot2 = null;
        target.lookoverReparkingName = null;
        target.lookoverReparkingAddress = null;
        target.lookoverImgParkingInIv = null;
        target.schParkingLayout = null;
        target.carInfo = null;
        target.lookoverNavBtn = null;

        // Removing the listeners means the views no longer reach the activity through the
        // anonymous listeners.
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131296764.setOnClickListener(null);
        view2131296764 = null;
        view2131296766.setOnClickListener(null);
        view2131296766 = null;
        view2131296763.setOnClickListener(null);
        view2131296763 = null;

        // The parent unbind runs last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
