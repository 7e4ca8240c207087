/*
 * Bottom dialog showing a calendar over a rental date range with per-date prices, an optional tip
 * and an optional rental total. setDateAndPrices and setRentSummary only store values until
 * calendarAdapter exists; setupWindow obtains the adapter during onCreate, which then calls
 * refreshViews, and from then on each setter refreshes at once. refreshViews pushes the range and
 * prices into the adapter and sets the tip and total rows.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.PriceBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.calendar.CalendarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.calendar.CalendarAdapter;

import app.common2.StringUtil;

import common.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ShowDatePriceDialog extends Dialog {
    @BindView(R.id.calendar_view)
    public CalendarView calendarView;
    @BindView(R.id.whole_rent_money)
    public TypefaceTextView solteRiaMoney;
    @BindView(R.id.whole_rent_tip)
    public View wholeRenTip;
    @BindView(R.id.whole_rent_money_ll)
    public View wholeRenMoneyLL;
    public final Activity activity;

    public CalendarAdapter calendarAdapter;
    public String rentMoney, rentDays;
    public Date startDate, endDate;
    public boolean showTip = true;
    /**
     * Refilled on each setDateAndPrices, so entries from the caller's map are copied in rather
     * than the map itself being kept.
     */
    public HashMap<String, PriceBean> priceMap = new HashMap<>();

    @BindView(R.id.whole_rent_day)
    public TypefaceTextView solteRiaDay;

    public ShowDatePriceDialog(Activity activity) {
        super(activity, R.style.black_background_dialog_style);
        this.activity = activity;
    }

    /**
     * Runs only once calendarAdapter is set. The total row needs both money and days: money "120"
     * with empty days hides it.
     */
    public final void refreshViews() {
        calendarAdapter.setDatesBetween(startDate, endDate, true, false);
        calendarAdapter.setPickRange(startDate, endDate);
        calendarAdapter.setSelectedRange(startDate, endDate);
        calendarAdapter.setPriceMap(priceMap);

        ViewUtil.setVisibility(wholeRenTip, showTip);

        boolean moneyReady = !StringUtil.isEmpty(rentMoney), dayReady = !StringUtil.isEmpty(rentDays);
        ViewUtil.setVisibility(wholeRenMoneyLL, moneyReady && dayReady);
        ViewUtil.setText(solteRiaMoney, StringUtils.formatNumberString(rentMoney));
        ViewUtil.setText(solteRiaDay, rentDays);
    }

    /**
     * Dates are millisecond timestamps; an empty string keeps the earlier date, and a parse
     * failure is printed and skipped, keeping whatever was set before it. priceMap must not be
     * null, since putAll rejects it.
     */
    public ShowDatePriceDialog setDateAndPrices(String startDate, String endDate, Map<String, PriceBean> priceMap, boolean showTip) {
        this.showTip = showTip;
        try {
            if (!StringUtil.isEmpty(startDate)) this.startDate = new Date(Long.parseLong(startDate));
            if (!StringUtil.isEmpty(endDate)) this.endDate = new Date(Long.parseLong(endDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.priceMap.clear();
        this.priceMap.putAll(priceMap);

        if (calendarAdapter != null) {
            refreshViews();
        }
        return this;
    }

    public final void setupWindow() {
        Window dialogWindow = this.getWindow(); // 得到对话框

        dialogWindow.setWindowAnimations(R.style.popwin_anim_style); // 设置窗口弹出动画

        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(wl);
        dialogWindow.setGravity(Gravity.BOTTOM);

        // The adapter comes from the bound calendarView, so this must run after ButterKnife.bind.
        calendarAdapter = calendarView.getAdapter();
        calendarAdapter.setDisplayMode(1);
    }

    /**
     * Returns this so it can chain with setDateAndPrices before show.
     */
    public ShowDatePriceDialog setRentSummary(String rentMoney, String rentDays) {
        this.rentMoney = rentMoney;
        this.rentDays = rentDays;
        if (calendarAdapter != null)
            refreshViews();
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_date_price);
        ButterKnife.bind(this);
        setupWindow();
        // Applies whatever the setters stored before the dialog was created.
        refreshViews();
    }

    @OnClick({R.id.close})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
