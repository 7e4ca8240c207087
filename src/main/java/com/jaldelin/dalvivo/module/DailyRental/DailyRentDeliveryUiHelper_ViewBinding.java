/*
 * Finds the views of a DailyRentDeliveryUiHelper inside a source view, stores them in the helper's
 * fields, and sends clicks on seven of them to the helper's onViewClicked. The constructor does
 * all the binding in one pass. unbind reverses it by nulling the helper's view fields and removing
 * the click listeners from the views kept here. Binding has to happen before the helper uses its
 * fields, and unbind may run only once per binding.
 */
package com.jaldelin.dalvivo.module.DailyRental;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class DailyRentDeliveryUiHelper_ViewBinding implements Unbinder {
    /**
     * The helper being bound. unbind sets it to null, and a null value is its sign that the
     * bindings are already cleared.
     */
    public DailyRentDeliveryUiHelper target;

    /**
     * The clickable views are kept in these fields only so unbind can remove their listeners. The
     * menu, parking, cancel-order and navigation views have no field in the helper at all.
     */
    public View viewLinFix;

    public View viewMainFunctionLocation;

    public View viewCarPhoto;

    public View viewMenu;

    public View viewParking;

    public View viewCancelOrder;

    public View viewNavigation;

    /**
     * Must run on the UI thread. Every id below must exist under source or the lookup throws, so a
     * layout missing any of them fails here rather than later with a null field.
     */
    @UiThread
    public DailyRentDeliveryUiHelper_ViewBinding(final DailyRentDeliveryUiHelper target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are done in two steps when a view is both stored and clickable, because
        // the raw View is also needed for viewLinFix and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.lin_fix, "field 'lin_fix' and method 'onViewClicked'");
        target.lin_fix = Utils.castView(view, R.id.lin_fix, "field 'lin_fix'", LinearLayout.class);
        viewLinFix = view;
        // All seven listeners forward to the same onViewClicked, so that method has to tell the
        // clicked views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does lookup and cast in one call, for views that are only stored
        // and never given a click listener.
        target.ivLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'ivLocationIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.main_function_location, "field 'mainFunctionLocation' and method 'onViewClicked'");
        target.mainFunctionLocation = Utils.castView(view, R.id.main_function_location, "field 'mainFunctionLocation'", LinearLayout.class);
        viewMainFunctionLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'mTvParkingName'", TypefaceTextView.class);
        target.mIvEnergy = Utils.findRequiredViewAsType(source, R.id.iv_energy, "field 'mIvEnergy'", ImageView.class);
        target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'", TextView.class);
        target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_car_photo, "field 'mIvCarPhoto' and method 'onViewClicked'");
        target.mIvCarPhoto = Utils.castView(view, R.id.iv_car_photo, "field 'mIvCarPhoto'", ImageView.class);
        viewCarPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // mDialogLayer is bound as a plain View with no cast, so any view type under dialog_layer
        // is accepted.
        target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
        target.tv_CarTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_CarTypeInfo, "field 'tv_CarTypeInfo'", TypefaceTextView.class);
        target.tv_CarType = Utils.findRequiredViewAsType(source, R.id.tv_CarType, "field 'tv_CarType'", TypefaceTextView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.flCenter = Utils.findRequiredViewAsType(source, R.id.fl_center, "field 'flCenter'", FrameLayout.class);
        target.mDrawerLayout             = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.rl_CarEnergyState = Utils.findRequiredViewAsType(source, R.id.rl_CarEnergyState, "field 'rl_CarEnergyState'", RelativeLayout.class);
        target.tv_DeliverStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_DeliverStatusDesc, "field 'tv_DeliverStatusDesc'", TextView.class);
        // These four views get a click handler but no helper field, which is why the description
        // names only the method.
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_parking, "method 'onViewClicked'");
        viewParking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_CancelOrder, "method 'onViewClicked'");
        viewCancelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onViewClicked'");
        viewNavigation = view;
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
        DailyRentDeliveryUiHelper target = this.target;
        // A second call to unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the remaining steps, so the check above still catches a
        // repeated call even if a later step throws.
        this.target = null;

        // Nulling these fields removes the helper's references into the view tree.
        target.lin_fix = null;
        target.ivLocationIcon = null;
        target.mainFunctionLocation = null;
        target.mTvParkingName = null;
        target.mIvEnergy = null;
        target.mTvMile = null;
        target.mTvCarNumber = null;
        target.mIvCarPhoto = null;
        target.tvTitle = null;
        target.mDialogLayer = null;
        target.tv_CarTypeInfo = null;
        target.tv_CarType = null;
        target.coordinatorLayout = null;
        target.flCenter = null;
        target.mDrawerLayout = null;
        target.rl_CarEnergyState = null;
        target.tv_DeliverStatusDesc = null;

        // Each listener captures target, so removing the listeners keeps the helper from staying
        // reachable through these views. The local references are dropped afterwards.
        viewLinFix.setOnClickListener(null);
        viewLinFix = null;
        viewMainFunctionLocation.setOnClickListener(null);
        viewMainFunctionLocation = null;
        viewCarPhoto.setOnClickListener(null);
        viewCarPhoto = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewParking.setOnClickListener(null);
        viewParking = null;
        viewCancelOrder.setOnClickListener(null);
        viewCancelOrder = null;
        viewNavigation.setOnClickListener(null);
        viewNavigation = null;
    }
}
