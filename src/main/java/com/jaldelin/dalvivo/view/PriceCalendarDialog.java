/*
 * Shows a bottom-anchored calendar dialog for picking a date range against a price list, with a
 * header strip of month labels that follows the calendar's scrolling. The constructor only stores
 * its arguments. onCreate then inflates the layout, binds views with ButterKnife, sizes the
 * window, wires listeners and fills the first texts, in that order. CalendarList reports
 * scrolling, month changes and range picks; the dialog mirrors them into the header, the stored
 * dates and the day-count label, and the confirm area hands these to OnPriceConfirmListener. A
 * one-time guide mask appears on show until the user taps it.
 */
package com.jaldelin.dalvivo.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import model.CalendarDay;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DateUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.model.PriceBean;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.view.Calendar.CalendarList;
import com.jaldelin.dalvivo.view.Calendar.CalendarScrollHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.AppPrefs;
import app.common.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 选择用车时间dialog
 *
 */
public class PriceCalendarDialog extends Dialog {

    /**
     * This is the guide overlay. Whether it has been seen is kept in AppPrefs, so it appears only
     * until the first tap dismisses it.
     */
    @BindView(R.id.dialog_mask)
    public View dialog_mask;
    /**
     * 关闭
     */
    @BindView(R.id.dpc_iv_close)
    public ImageView dpcIvClose;
    /**
     * 车的品牌
     */
    @BindView(R.id.dpc_tv_car_brand)
    public TypefaceTextView dpcTvCarBrand;
    /**
     * 提示
     */
    @BindView(R.id.dpc_tv_hint)
    public TypefaceTextView dpcTvHint;
    /**
     * 选择天数
     */
    @BindView(R.id.dpc_tv_select_day)
    public TypefaceTextView dpcTvSelectDay;

    @BindView(R.id.lin_confirm)
    public LinearLayout linConfirm;
    /**
     * 确定
     */
    @BindView(R.id.dpc_tv_confirm)
    public TypefaceTextView dpcTvConfirm;

    @BindView(R.id.dpc_tv_first_month)
    public TypefaceTextView dpcTvFirstMonth;
    @BindView(R.id.dpc_tv_second_month)
    public TypefaceTextView dpcTvSecondMonth;
    @BindView(R.id.dpc_tv_third_month)
    public TypefaceTextView dpcTvThirdMonth;
    @BindView(R.id.dpc_tv_fourth_month)
    public TypefaceTextView dpcTvFourthMonth;
    //滑动View
    @BindView(R.id.scroll_head)
    public ScrollView scrollView;

    @BindView(R.id.calendarList)
    public CalendarList calendarList;

    @BindView(R.id.lin_head)
    public LinearLayout lin_head;
    @BindView(R.id.dpc_tv_title)
    public TypefaceTextView dpcTvTitle;



    /**
     * Values passed to the constructor. Range picks later rewrite startDate, endDate and dayCount,
     * and the confirm click reads them.
     */
    public SuperBaseActivity activity;
    public List<PriceBean> priceList;

    public List<String> monthTitles = new ArrayList<>();
    public Date startDate;
    public Date endDate;
    public String carBrand;
    public String hint;
    public int maxDays;
    public int dayCount;
    public int minDays;
    public boolean showConfirm;

    /**
     * dayFormat fills each day's text. monthFormat builds the start month key, which the
     * start-month search in setupListeners can only match if CalendarList's month keys use the
     * same pattern.
     */
    public SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy.MM");
    public OnPriceConfirmListener selectListener;

    /**
     * 日历操作回调
     */
    public interface OnPriceConfirmListener {
        /**
         * 确定选择监听
         *
         * @param startDate 开始日期
         * @param endDate   结束日期
         * @param dayCount  选择日期跨度
         */
        void onConfirm(Date startDate, Date endDate, int dayCount);
    }


    public PriceCalendarDialog(SuperBaseActivity activity, List<PriceBean> priceList, Date startDate, Date endDate, String carBrand, String hint, int minDays, int maxDays, boolean showConfirm, OnPriceConfirmListener selectListener) {
        // No view is touched here, because views are bound only in onCreate.
        super(activity, R.style.car_belong_city_dialog_style);
        this.activity = activity;
        this.priceList = priceList;
        this.startDate = startDate;
        this.endDate = endDate;
        this.carBrand = carBrand;
        this.hint = hint;
        this.maxDays = maxDays;
        this.minDays = minDays;
        this.showConfirm = showConfirm;
        this.selectListener = selectListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 收集月份标题
     */
    public final void collectMonthTitles(List<CalendarDay> list) {
        // Rebuilds the list on every call, keeping only month-header entries with a non-empty key,
        // in list order. This order drives both the header labels and the start-month search.
        monthTitles.clear();
        for (int i = 0; i < list.size(); i++) {
            CalendarDay day = list.get(i);
            if (day != null && day.getType() == CalendarDay.TYPE_MONTH && !TextUtils.isEmpty(day.getMonthKey())) {
                //过滤
                monthTitles.add(day.getMonthKey());
            }
        }
    }

    /**
     * 初始化基础信息
     */
    public final void applyInitialState() {

        //品牌
        if (!TextUtils.isEmpty(carBrand)) {
            dpcTvCarBrand.setText(carBrand);
        }

        //提示
        if (!TextUtils.isEmpty(hint)) {
            dpcTvHint.setVisibility(View.VISIBLE);
            dpcTvHint.setText(hint);
        } else {
            dpcTvHint.setVisibility(View.GONE);
        }

        // If either date is null, the day-count label keeps its layout text and dayCount stays 0.
        if (startDate != null && endDate != null)
            refreshSelectedDays(startDate, endDate);


        //是否显示确定按钮
        if (showConfirm) {
            linConfirm.setVisibility(View.VISIBLE);
        } else {
            linConfirm.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新选择日期
     *
     * @param date1 开始日期
     * @param date2 结束日期
     */
    public final void refreshSelectedDays(Date date1, Date date2) {
        // The span comes from DateUtil.getGapCount and is stored in dayCount, which the confirm
        // click reports. It is shown through the co_selection format string.
        dayCount = DateUtil.getGapCount(date1, date2);
        dpcTvSelectDay.setText(String.format(ResourceUtils.getString(R.string.co_selection), dayCount));
    }

    /**
     * 设置基础事件监听
     */

    @SuppressLint("ClickableViewAccessibility")
    public final void setupListeners() {
        // This branch needs startDate and endDate to be non-null, because both are formatted. With
        // a null or empty price list, the calendar gets no data, monthTitles stays empty and the
        // header labels keep their layout text.
        if (priceList != null && priceList.size() > 0) {
            //构造开始日期
            CalendarDay today = new CalendarDay();
            today.setDate(startDate);
            today.setDayText(dayFormat.format(startDate));
            today.setMonthKey(monthFormat.format(startDate));

            CalendarDay end = new CalendarDay();
            end.setDate(endDate);
            end.setDayText(dayFormat.format(endDate));

            calendarList.setData(activity, priceList, today, end, minDays, maxDays, showConfirm);

            if (calendarList.days != null)
                collectMonthTitles(calendarList.days);

            // Moves the calendar to the start date's month. For example, if that key is the third
            // title, setMovePosition(2) is called. Index 0 is skipped, and no match leaves the
            // position alone.
            if (monthTitles != null && monthTitles.size() > 0) {
                for (int i = 0; i < monthTitles.size(); i++) {
                    if (TextUtils.equals(today.getMonthKey(), monthTitles.get(i)) && i != 0) {
                        calendarList.setMovePosition(i);
                        break;
                    }
                }
            }
        }

        // 滚动日历的事件
        calendarList.setOnCalendarScrolledListener(new CalendarScrollHelper.OnScrolledListener() {
            @Override
            public void onScrollBy(int dy) {
                // The header follows the calendar at a fifth of its speed: a 100 px calendar
                // scroll moves it 20 px, and integer division drops any remainder.
                scrollView.scrollBy(0, dy / 5);
            }

            @Override
            public void onMonthChanged(int month) {
                // Snaps the header to the month index times 60 dp; for example, month 2 puts it at
                // 120 dp.
                scrollView.scrollTo(0, DisplayUtils.dpToPxInt(60) * month);
            }
        });
        // 选择了日期的事件
        calendarList.setOnDateSelected(new CalendarList.OnDateSelectedListener() {
            @Override
            public void onRangeSelected(Date startDate1, Date endDate1) {
                // A range is stored only when both starting dates were non-null. Otherwise picks
                // leave the dates and dayCount unchanged.
                if (startDate != null && endDate != null) {
                    startDate = startDate1;
                    endDate = endDate1;
                    refreshSelectedDays(startDate1, endDate1);
                }
            }

        });
        // 关闭
        dpcIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Close and confirm act only while activity.isAttached() is true. Confirm reports
                // the current dates and dayCount before dismissing.
                if (activity.isAttached())
                    dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //确定
        linConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (activity.isAttached()) {
                    selectListener.onConfirm(startDate, endDate, dayCount);
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //滚动触摸监听-拦截事件，
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch stops anyone scrolling the header by hand, so it moves
                // only through the calendar callbacks above.
                return true;
            }
        });
        //遮罩
        dialog_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The first tap hides the mask and records this in AppPrefs, so show skips the
                // mask from then on.
                if (dialog_mask.getVisibility() == View.VISIBLE) {
                    dialog_mask.setVisibility(View.GONE);
                    AppPrefs.setSpDialogMask(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The labels are filled only when there are at least four month titles. With fewer, all
        // four keep their layout text.
        if (monthTitles != null && monthTitles.size() > 3) {
            dpcTvFirstMonth.setText(monthTitles.get(0));
            dpcTvSecondMonth.setText(monthTitles.get(1));
            dpcTvThirdMonth.setText(monthTitles.get(2));
            dpcTvFourthMonth.setText(monthTitles.get(3));
        }
    }

    /**
     * ###############设置Window##############
     */
    public final void setupWindow() {
        Window window = getWindow();
        // The dialog sits at the bottom, spans the display's full width in pixels and wraps its
        // content's height.
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setSelectListener(OnPriceConfirmListener selectListener) {
        // Replaces the callback that the confirm click calls.
        this.selectListener = selectListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_price_calendar);
        // setupListeners and applyInitialState use bound views, so they must follow
        // ButterKnife.bind. Touches outside the dialog never cancel it.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setupWindow();
        setupListeners();
        applyInitialState();
    }

    @Override
    public void show() {
        // super.show must come first. On first show it runs onCreate, which binds the dialog_mask
        // and lin_head views used below.
        super.show();
        if (dialog_mask.getVisibility() != View.VISIBLE && !AppPrefs.isSpDialogMask()) {
            //没有展示过遮罩
            dialog_mask.setVisibility(View.VISIBLE);
            // While the mask shows, the head block is pinned to the bottom. It is lifted 150 dp
            // when the confirm area is visible and 230 dp when it is hidden.
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) lin_head.getLayoutParams());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (showConfirm)
                layoutParams.setMargins(0, 0, 0, DisplayUtils.dpToPxInt(150));
            else
                layoutParams.setMargins(0, 0, 0, DisplayUtils.dpToPxInt(230));
            lin_head.setLayoutParams(layoutParams);
        }
    }
}
