/*
 * Connects ChargingStationDetailsActivity to its layout through Butter Knife's helpers. Each
 * required view is found by id, checked against the field's type where one is given, and assigned
 * to the activity. Nine views also get a debounced listener that forwards the tap to the
 * activity's single onViewClicked. Seven of those clickable views are also activity fields, while
 * rl_back and view4 are wired for clicks only. This object keeps its own reference to each
 * clickable view so unbind can strip their listeners after nulling every activity field. unbind
 * succeeds once, and a repeat call throws.
 */
package com.jaldelin.dalvivo.module.charge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.parking.view.banner.RoundPictureBanner;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Binds the charging station detail screen's views and its click handlers onto
 * ChargingStationDetailsActivity; every click goes to onViewClicked.
 */
public class ChargingStationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks whether the bindings are still live.
     */
    public ChargingStationDetailsActivity target;

    /**
     * Each of these holds a clickable view only so unbind can clear its listener. The fields are
     * declared in a different order from the binding order, but unbind detaches all nine.
     */
    public View viewCmbvTvOriginalPrice;
    public View viewCmnLlCharging;
    public View viewLlLocationClick;
    public View viewIconParkFree;
    public View viewRlBack;
    public View viewIconHint;
    public View viewCsdvLlQuickCharge;
    public View viewCsdvLlSlowCharging;
    public View viewView4;

    @UiThread
    public ChargingStationDetailsActivity_ViewBinding(ChargingStationDetailsActivity target) {
        // Searching the whole decor view requires the content view to be set first; otherwise each
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargingStationDetailsActivity_ViewBinding(final ChargingStationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException with this description if the id is
        // missing or the view is not a RoundPictureBanner. This makes any drift between layout and
        // field show up on the first bind.
        target.banner = Utils.findRequiredViewAsType(source, R.id.csd_banner, "field 'banner'", RoundPictureBanner.class);
        target.cmbvTvChargingStation = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_charging_station, "field 'cmbvTvChargingStation'", TypefaceTextView.class);
        target.cmbvTvChargingStationAddress = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_charging_station_address, "field 'cmbvTvChargingStationAddress'", TypefaceTextView.class);
        target.ivOriginalPrice = Utils.findRequiredViewAsType(source, R.id.cmbv_iv_original_price, "field 'ivOriginalPrice'", ImageView.class);
        // Fetched untyped first so the same view can be cast into the field and also kept in
        // viewIconParkFree for unbinding.
        view = Utils.findRequiredView(source, R.id.icon_park_free, "field 'iconParkFree' and method 'onViewClicked'");
        target.iconParkFree = Utils.castView(view, R.id.icon_park_free, "field 'iconParkFree'", ImageView.class);
        viewIconParkFree = view;
        // The debounced listener drops clicks that arrive before it re-enables itself on the main
        // thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The description string is used only in error messages; the field named here is iconint,
        // bound from icon_hint.
        view = Utils.findRequiredView(source, R.id.icon_hint, "field 'iconint' and method 'onViewClicked'");
        target.iconint = Utils.castView(view, R.id.icon_hint, "field 'iconint'", ImageView.class);
        viewIconHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Like every other click handler here, this forwards to the one onViewClicked, so the
        // activity must branch on the view's id.
        view = Utils.findRequiredView(source, R.id.cmn_ll_charging, "field 'cmnLlCharging' and method 'onViewClicked'");
        target.cmnLlCharging = Utils.castView(view, R.id.cmn_ll_charging, "field 'cmnLlCharging'", LinearLayout.class);
        viewCmnLlCharging = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_business_hours, "field 'tvBusinessHours'", TypefaceTextView.class);
        target.tvDalvivoExclusive = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_dalvivo_exclusive, "field 'tvDalvivoExclusive'", TypefaceTextView.class);
        target.tvCooperationName = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_cooperationName, "field 'tvCooperationName'", TypefaceTextView.class);
        target.tvParkFree = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_park_free, "field 'tvParkFree'", TypefaceTextView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_unit_price, "field 'tvUnitPrice'", TypefaceTextView.class);
        // The original-price text is both shown and clickable, hence castView plus a listener.
        view = Utils.findRequiredView(source, R.id.cmbv_tv_original_price, "field 'tvOriginalPrice' and method 'onViewClicked'");
        target.tvOriginalPrice = Utils.castView(view, R.id.cmbv_tv_original_price, "field 'tvOriginalPrice'", TypefaceTextView.class);
        viewCmbvTvOriginalPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvPeriodPrice = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_period_price, "field 'tvPeriodPrice'", TypefaceTextView.class);
        // Plain findRequiredView skips the type check, so viewLine2 and the other View-typed
        // fields accept any view class.
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
        target.viewSeat = Utils.findRequiredViewAsType(source, R.id.view_seat, "field 'viewSeat'", TextView.class);
        target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", RelativeLayout.class);
        target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
        target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_location_click, "field 'llLocationClick' and method 'onViewClicked'");
        target.llLocationClick = Utils.castView(view, R.id.ll_location_click, "field 'llLocationClick'", LinearLayout.class);
        viewLlLocationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivback = Utils.findRequiredViewAsType(source, R.id.csd_iv_back, "field 'ivback'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.scroll = Utils.findRequiredViewAsType(source, R.id.csd_scroolView, "field 'scroll'", NestedScrollView.class);
        target.mRecyclerViewFast = Utils.findRequiredViewAsType(source, R.id.csdv_reyclerView_fast, "field 'mRecyclerViewFast'", RecyclerView.class);
        target.mRecyclerViewSlow = Utils.findRequiredViewAsType(source, R.id.csdv_reyclerView_slow, "field 'mRecyclerViewSlow'", RecyclerView.class);
        // The slow and quick charge rows are stored as plain View with no cast. The same object
        // goes into both the activity field and the binding's own reference.
        view = Utils.findRequiredView(source, R.id.csdv_ll_slow_charging, "field 'llSlowCharging' and method 'onViewClicked'");
        target.llSlowCharging = view;
        viewCsdvLlSlowCharging = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.csdv_ll_quick_charge, "field 'llQuickCharge' and method 'onViewClicked'");
        target.llQuickCharge = view;
        viewCsdvLlQuickCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvQuickCharge = Utils.findRequiredViewAsType(source, R.id.csdv_tv_quick_charge, "field 'tvQuickCharge'", TypefaceTextView.class);
        target.tvSlowCharging = Utils.findRequiredViewAsType(source, R.id.csdv_tv_slow_charging, "field 'tvSlowCharging'", TypefaceTextView.class);
        target.csdvIndicatorLine = Utils.findRequiredView(source, R.id.csdv_indicatorLine, "field 'csdvIndicatorLine'");
        target.tvFastCount = Utils.findRequiredViewAsType(source, R.id.csdv_tv_fast_count, "field 'tvFastCount'", TypefaceTextView.class);
        target.tvSlowCount = Utils.findRequiredViewAsType(source, R.id.csdv_tv_slow_count, "field 'tvSlowCount'", TypefaceTextView.class);
        target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
        // rl_back and view4 get no activity field; the binding's reference is the only one kept
        // for them.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.view4, "method 'onViewClicked'");
        viewView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargingStationDetailsActivity target = this.target;
        // A second unbind throws here instead of nulling fields again and calling
        // setOnClickListener on references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so the binding no longer holds the activity while it clears the rest.
        this.target = null;

        // After this the activity's view fields are null, so anything reading them after unbind
        // gets null.
        target.banner = null;
        target.cmbvTvChargingStation = null;
        target.cmbvTvChargingStationAddress = null;
        target.ivOriginalPrice = null;
        target.iconParkFree = null;
        target.iconint = null;
        target.cmnLlCharging = null;
        target.tvBusinessHours = null;
        target.tvDalvivoExclusive = null;
        target.tvCooperationName = null;
        target.tvParkFree = null;
        target.tvUnitPrice = null;
        target.tvOriginalPrice = null;
        target.tvPeriodPrice = null;
        target.viewLine2 = null;
        target.viewSeat = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.llLocationClick = null;
        target.ivback = null;
        target.tvTitle = null;
        target.titleLine = null;
        target.titleBar = null;
        target.scroll = null;
        target.mRecyclerViewFast = null;
        target.mRecyclerViewSlow = null;
        target.llSlowCharging = null;
        target.llQuickCharge = null;
        target.tvQuickCharge = null;
        target.tvSlowCharging = null;
        target.csdvIndicatorLine = null;
        target.tvFastCount = null;
        target.tvSlowCount = null;
        target.dialog_layer = null;

        // Removing each listener breaks the link from view to activity that the anonymous
        // listeners create through the captured target; then the binding's own reference is
        // dropped.
        viewCmbvTvOriginalPrice.setOnClickListener(null);
        viewCmbvTvOriginalPrice = null;
        viewCmnLlCharging.setOnClickListener(null);
        viewCmnLlCharging = null;
        viewLlLocationClick.setOnClickListener(null);
        viewLlLocationClick = null;
        viewIconParkFree.setOnClickListener(null);
        viewIconParkFree = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewIconHint.setOnClickListener(null);
        viewIconHint = null;
        viewCsdvLlQuickCharge.setOnClickListener(null);
        viewCsdvLlQuickCharge = null;
        viewCsdvLlSlowCharging.setOnClickListener(null);
        viewCsdvLlSlowCharging = null;
        viewView4.setOnClickListener(null);
        viewView4 = null;
    }
}
