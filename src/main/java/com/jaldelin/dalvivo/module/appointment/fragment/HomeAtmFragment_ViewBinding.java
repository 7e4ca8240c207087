/*
 * Connects a HomeAtmFragment to the views of its inflated layout and removes those links again.
 * The constructor looks up each view by id under source and stores it in a fragment field. Six
 * views also get a click listener that forwards to the fragment's single onClick, which tells the
 * taps apart by the view passed in. A lookup that finds no view throws at once, naming the field
 * or method in the message. unbind clears every field and listener and may run only once per
 * binding.
 */
package com.jaldelin.dalvivo.module.appointment.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.view.DiscountLayout;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.jaldelin.dalvivo.view.banner.BannerNew;
import com.jaldelin.dalvivo.view.banner.indicator.RoundCircleIndicator;

public class HomeAtmFragment_ViewBinding implements Unbinder {
    public HomeAtmFragment target;

    /**
     * These six view fields are set only in the constructor and read only in unbind, so that
     * unbind can detach their listeners.
     */
    public View viewAtmRecommendTitle;

    public View viewTvBackTop;

    public View viewAtmGetCarCity;

    public View viewAtmGetCarAdd;

    public View viewAtmSubmit;

    public View viewAtmChoseDate;

    /**
     * Runs on the main thread after the layout is inflated, because every required id must already
     * exist under source.
     */
    @UiThread
    public HomeAtmFragment_ViewBinding(final HomeAtmFragment target, View source) {
        this.target = target;

        // These two ids are fetched as plain views; the typed lookups below also throw if the view
        // found is not of the expected class.
        target.viewStatusBarHolder = Utils.findRequiredView(source, R.id.view_status_bar_holder, "field 'viewStatusBarHolder'");
        target.viewStatusPrepareBarHolder = Utils.findRequiredView(source, R.id.view_prepare_status_bar_holder, "field 'viewStatusPrepareBarHolder'");
        target.clAppointmentTopModule = Utils.findRequiredViewAsType(source, R.id.cl_appointment_top_module, "field 'clAppointmentTopModule'", ConstraintLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.llAppointmentTopModule = Utils.findRequiredViewAsType(source, R.id.ll_appointment_top_module, "field 'llAppointmentTopModule'", LinearLayoutCompat.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.includeSelectUseCarTime = Utils.findRequiredView(source, R.id.include_select_use_car_time, "field 'includeSelectUseCarTime'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.llRecommendCarsModule = Utils.findRequiredViewAsType(source, R.id.ll_recommend_cars_module, "field 'llRecommendCarsModule'", LinearLayout.class);
        target.tvUseCarTime = Utils.findRequiredViewAsType(source, R.id.tv_use_car_time, "field 'tvUseCarTime'", TextView.class);
        target.tvReturnCarTime = Utils.findRequiredViewAsType(source, R.id.tv_return_car_time, "field 'tvReturnCarTime'", TextView.class);
        target.bannerTop = Utils.findRequiredViewAsType(source, R.id.que_top, "field 'bannerTop'", BannerNew.class);
        // Reused for each clickable view so its reference can be saved and its listener set.
        View view;
        view = Utils.findRequiredView(source, R.id.atm_recommend_title, "field 'atmRecommendTitle' and method 'onClick'");
        // atm_recommend_title is both a fragment field and a click target, so it is cast to
        // TypefaceTextViewDefault and also kept for unbind.
        target.atmRecommendTitle = Utils.castView(view, R.id.atm_recommend_title, "field 'atmRecommendTitle'", TypefaceTextViewDefault.class);
        viewAtmRecommendTitle = view;
        // The debouncing listener drops a repeat click that arrives before the first one has been
        // handled, so rapid taps do not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.indicator = Utils.findRequiredViewAsType(source, R.id.banner_top_indicator, "field 'indicator'", RoundCircleIndicator.class);
        target.discountLayout = Utils.findRequiredViewAsType(source, R.id.atm_discount_layout, "field 'discountLayout'", DiscountLayout.class);
        target.tabSelectCard = Utils.findRequiredViewAsType(source, R.id.tab_select_card, "field 'tabSelectCard'", TabLayout.class);
        target.viewPagerCarList = Utils.findRequiredViewAsType(source, R.id.view_pager_car_list, "field 'viewPagerCarList'", ViewPager.class);
        // The remaining five views are bound for clicks only, and the fragment holds no field for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_back_top, "method 'onClick'");
        viewTvBackTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.atm_get_car_city, "method 'onClick'");
        viewAtmGetCarCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.atm_get_car_add, "method 'onClick'");
        viewAtmGetCarAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.atm_submit, "method 'onClick'");
        viewAtmSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.atm_chose_date, "method 'onClick'");
        viewAtmChoseDate = view;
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
        // Copying target to a local and clearing the field first makes a second unbind throw
        // instead of clearing twice.
        HomeAtmFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the fragment no longer holds references to the views of this layout.
        target.viewStatusBarHolder = null;
        target.viewStatusPrepareBarHolder = null;
        target.clAppointmentTopModule = null;
        target.coordinatorLayout = null;
        target.llAppointmentTopModule = null;
        target.toolbar = null;
        target.includeSelectUseCarTime = null;
        target.appBarLayout = null;
        target.llRecommendCarsModule = null;
        target.tvUseCarTime = null;
        target.tvReturnCarTime = null;
        target.bannerTop = null;
        target.atmRecommendTitle = null;
        target.indicator = null;
        target.discountLayout = null;
        target.tabSelectCard = null;
        target.viewPagerCarList = null;

        // Detaching the listeners drops their hold on the fragment, because each anonymous
        // listener refers to target.
        viewAtmRecommendTitle.setOnClickListener(null);
        viewAtmRecommendTitle = null;
        viewTvBackTop.setOnClickListener(null);
        viewTvBackTop = null;
        viewAtmGetCarCity.setOnClickListener(null);
        viewAtmGetCarCity = null;
        viewAtmGetCarAdd.setOnClickListener(null);
        viewAtmGetCarAdd = null;
        viewAtmSubmit.setOnClickListener(null);
        viewAtmSubmit = null;
        viewAtmChoseDate.setOnClickListener(null);
        viewAtmChoseDate = null;
    }
}
