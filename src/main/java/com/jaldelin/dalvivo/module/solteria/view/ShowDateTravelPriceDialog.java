/*
 * Shows a bottom-anchored dialog with a calendar of per-date prices between a start and an end
 * date, plus two tip texts. `bind` can be called before or after the dialog is created. It always
 * stores the dates, the texts and a copy of the prices, but it pushes them to the calendar only
 * once `calendarAdapter` exists. `onCreate` binds the views, sets up the window and adapter, and
 * then calls `refreshCalendar` and `updateTipTexts`, so data bound earlier still appears.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.MaxHeightView;
import com.jaldelin.dalvivo.module.solteria.model.PriceBean;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.calendar.CalendarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.calendar.CalendarAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.common.TimeUtils;
import app.common.StringUtils;
import app.common.DisplayUtils;

import app.common2.StringUtil;

/**
 * 整租商品日期弹出层
 */
public class ShowDateTravelPriceDialog extends Dialog {

    /**
     * Used by `setupWindow` to read the display width for the dialog.
     */
    public final Activity activity;
    @BindView(R.id.calendar_view)
    public CalendarView calendarView;
    /**
     * Keeps one map instance for the dialog's whole life, because `bind` clears and refills it
     * rather than replacing it.
     */
    public HashMap<String, PriceBean> priceMap = new HashMap<>();
    /**
     * Stay null until `bind` receives a non-empty, parseable date string.
     */
    public Date startDate, endDate;
    /**
     * Null until `setupWindow` takes it from `calendarView`; `bind` uses that null to tell whether
     * `onCreate` has run yet.
     */
    public CalendarAdapter calendarAdapter;

    @BindView(R.id.root_view)
    public MaxHeightView root;
    @BindView(R.id.whole_free_rent_desc)
    public TypefaceTextViewDefault mWholeFreeRentDescTextView;
    @BindView(R.id.whole_free_rent_and_service_charge)
    public TypefaceTextViewDefault mWholeFreeRentAndServiceChargeTextView;

    /**
     * When null or empty, `updateTipTexts` shows the default string resources instead.
     */
    public String rentDescText, rentAndServiceChargeText;

    public ShowDateTravelPriceDialog(Activity activity) {
        super(activity, R.style.black_background_dialog_style);
        this.activity = activity;
    }

    /**
     * Requires `setupWindow` to have set `calendarAdapter`; the dates passed here may still be
     * null if `bind` never set them.
     */
    public final void refreshCalendar() {
        calendarAdapter.setDatesBetween(startDate, endDate, true, false);
        calendarAdapter.setPriceMap(priceMap);
    }

    /**
     * Returns this for chaining; `priceMap` must be non-null, because `putAll` on a null map
     * throws.
     */
    public ShowDateTravelPriceDialog bind(String rentDesc, String rentAndServiceCharge, String startDate, String endDate, Map<String, PriceBean> priceMap) {
        try {
            // An empty argument leaves the previously bound date in place, rather than clearing
            // it.
            if (!StringUtil.isEmpty(startDate))
                this.startDate = new Date(StringUtils.parseLongSafe(TimeUtils.toMillisString(startDate)));
            if (!StringUtil.isEmpty(endDate))
                this.endDate = new Date(StringUtils.parseLongSafe(TimeUtils.toMillisString(endDate)));
        } catch (Exception ex) {
            // Parse failures are only printed. If the start date fails, the end date is not
            // attempted; if only the end date fails, the new start date is kept.
            ex.printStackTrace();
        }
        this.rentDescText = rentDesc;
        this.rentAndServiceChargeText = rentAndServiceCharge;
        this.priceMap.clear();
        this.priceMap.putAll(priceMap);

        // Before `onCreate`, the adapter is null, so the data waits until `onCreate` calls
        // `refreshCalendar`.
        if (calendarAdapter != null) {
            refreshCalendar();
        }

        updateTipTexts();

        return this;
    }

    /**
     * Must run after `setContentView` and `ButterKnife.bind`, since it reads `calendarView` and
     * `root`.
     */
    public final void setupWindow() {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Spans the full display width, while the height follows the content.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        calendarAdapter = calendarView.getAdapter();
        calendarAdapter.setDisplayMode(2);

        // Caps the height at the screen height minus 76dp; with a 2000px screen at density 3, 76dp
        // is 228px, giving a cap of 1772px.
        root.setMaxHeight(DisplayUtils.getScreenHeight() - ViewUtil.dp2px(76.0F));
    }

    public final void updateTipTexts() {
        // The views are null before `ButterKnife.bind`, so calls from `bind` before `onCreate` do
        // nothing here; `onCreate` repeats the call.
        if (mWholeFreeRentDescTextView != null && mWholeFreeRentAndServiceChargeTextView != null) {
            mWholeFreeRentDescTextView.setText(TextUtils.isEmpty(rentDescText) ? ResourceUtils.getString(R.string.whole_free_rent_desc_tip) : rentDescText);
            mWholeFreeRentAndServiceChargeTextView.setText(TextUtils.isEmpty(rentAndServiceChargeText) ? ResourceUtils.getString(R.string.whole_free_rent_and_service_charge_tip) : rentAndServiceChargeText);
        }
    }

    @OnClick({R.id.close})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
        // Reports every click to the Sensors analytics helper, whether or not it dismissed the
        // dialog.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout is set first, then the views are bound, then the window and
        // adapter are set up, and only then is the calendar filled.
        this.setContentView(R.layout.dialog_show_date_travel_price);
        ButterKnife.bind(this);
        setupWindow();
        refreshCalendar();
        updateTipTexts();
    }

}
