/*
 * Connects ReserveCarActivity's annotated fields to the views in its layout and sends back-icon
 * taps to onViewClicked. The constructor looks each id up in the given root view and assigns it to
 * the activity. unbind reverses this by clearing each field and the click listener. It may run
 * only once per binding.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.rd.PageIndicatorView;

public class ReserveCarActivity_ViewBinding implements Unbinder {
    private ReserveCarActivity target;

    /**
     * Held so unbind can detach the click listener it set.
     */
    private View backView;

    @UiThread
    public ReserveCarActivity_ViewBinding(ReserveCarActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReserveCarActivity_ViewBinding(final ReserveCarActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted field name appears in that error.
        target.home_reserve_person_count_tv = Utils.findRequiredViewAsType(source, R.id.home_reserve_person_count_tv, "field 'home_reserve_person_count_tv'", TextView.class);
        target.mainSelectCarViewpager = Utils.findRequiredViewAsType(source, R.id.main_select_car_viewpager, "field 'mainSelectCarViewpager'", ViewPager.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator_view, "field 'pageIndicatorView'", PageIndicatorView.class);
        target.homeReserveCarLayout = Utils.findRequiredViewAsType(source, R.id.home_reserve_car_layout, "field 'homeReserveCarLayout'", RelativeLayout.class);
        target.reserveCarUpBgIv = Utils.findRequiredViewAsType(source, R.id.reserve_car_up_bg_iv, "field 'reserveCarUpBgIv'", ImageView.class);
        target.reserveCarDownBgIv = Utils.findRequiredViewAsType(source, R.id.reserve_car_down_bg_iv, "field 'reserveCarDownBgIv'", ImageView.class);
        target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
        target.mDialogLayer1 = Utils.findRequiredView(source, R.id.dialog_layer1, "field 'mDialogLayer1'");
        target.topBg = Utils.findRequiredView(source, R.id.reserve_car_top_invisible_bg, "field 'topBg'");
        target.topBg1 = Utils.findRequiredView(source, R.id.reserve_car_top_invisible_bg1, "field 'topBg1'");

        View view;
        view = Utils.findRequiredView(source, R.id.reserve_car_back_iv, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops taps that come too quickly after a previous one, so the
        // back handler is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserveCarActivity target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.home_reserve_person_count_tv = null;
        target.mainSelectCarViewpager = null;
        target.pageIndicatorView = null;
        target.homeReserveCarLayout = null;
        target.reserveCarUpBgIv = null;
        target.reserveCarDownBgIv = null;
        target.mDialogLayer = null;
        target.mDialogLayer1 = null;
        target.topBg = null;
        target.topBg1 = null;

        // Clearing the listener removes the click handler's reference to the activity, so the view
        // no longer reaches the unbound screen.
        backView.setOnClickListener(null);
        backView = null;
    }
}
