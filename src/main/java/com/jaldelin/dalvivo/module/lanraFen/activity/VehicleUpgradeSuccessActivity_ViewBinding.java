/*
 * Connects VehicleUpgradeSuccessActivity to its layout: each view is found by id in source, cast
 * to its field type and stored in the activity's field. back and start also get debounced click
 * listeners that call target.onClick. unbind reverses this by clearing the fields and listeners,
 * and it can run only once.
 */
package com.jaldelin.dalvivo.module.lanraFen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class VehicleUpgradeSuccessActivity_ViewBinding implements Unbinder {
    public VehicleUpgradeSuccessActivity target;

    public View viewBack;

    public View viewStart;

    @UiThread
    public VehicleUpgradeSuccessActivity_ViewBinding(VehicleUpgradeSuccessActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleUpgradeSuccessActivity_ViewBinding(final VehicleUpgradeSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing, and the text passed in names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
        // The view is kept so unbind can remove its listener later.
        viewBack = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgPackagecardSuccess = Utils.findRequiredViewAsType(source, R.id.img_packagecard_success, "field 'imgPackagecardSuccess'", ImageView.class);
        target.lanraFenSueecssTitle = Utils.findRequiredViewAsType(source, R.id.car_extend_sueecss_title, "field 'lanraFenSueecssTitle'", TextView.class);
        target.lanraFenSueecssUpgradeName = Utils.findRequiredViewAsType(source, R.id.car_extend_sueecss_upgradeName, "field 'lanraFenSueecssUpgradeName'", TextView.class);
        target.lanraFenSueecssUpgradeCount = Utils.findRequiredViewAsType(source, R.id.car_extend_sueecss_upgradeCount, "field 'lanraFenSueecssUpgradeCount'", TextView.class);
        target.lanraFenSueecssCarCount = Utils.findRequiredViewAsType(source, R.id.car_extend_sueecss_carCount, "field 'lanraFenSueecssCarCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
        target.start = Utils.castView(view, R.id.start, "field 'start'", Button.class);
        viewStart = view;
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
        VehicleUpgradeSuccessActivity target = this.target;
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so the check above catches any later call.
        this.target = null;

        target.back = null;
        target.imgPackagecardSuccess = null;
        target.lanraFenSueecssTitle = null;
        target.lanraFenSueecssUpgradeName = null;
        target.lanraFenSueecssUpgradeCount = null;
        target.lanraFenSueecssCarCount = null;
        target.start = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewStart.setOnClickListener(null);
        viewStart = null;
    }
}
