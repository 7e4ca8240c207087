/*
 * Runs a bottom-anchored dialog where the user picks a rental date range on a calendar, fine-tunes
 * pick-up and return times in a time sub-dialog, and sees the duration, the formatted times, the
 * estimated rent and tag rows for activities, month cards and instalments. Callers call setParams,
 * and may call setConRentList and setRentBean. onCreate binds the views, builds the calendar and
 * the adapters, and then calls refreshState. refreshState pushes the limits into the calendar
 * adapter and rebinds all text. Calendar and time picks both write pickedStartDate and
 * pickedEndDate, with the stored time-of-day offsets merged in, and report through onDateChanged.
 * Existing rentals in conRentList block conflicting ranges and snap the edges of a range.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.annotations.NotNullInt;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.solteria.model.AppointRentBean;
import com.jaldelin.dalvivo.module.solteria.model.ConRentBean;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.calendar.CalendarView;
import com.jaldelin.dalvivo.view.flowlayout.FlowAdapter;
import com.jaldelin.dalvivo.view.flowlayout.FlowLayoutNew;

import app.calendar.CalendarAdapter;

import calendar.CalendarListener;

import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.TimeUtils;
import app.common.TypefaceHolder;

import daterange.DateRangeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Subclasses supply onDateChanged and onConfirm, which receive both ends of the range as
 * millisecond timestamps rendered as strings.
 */
public abstract class ChoseDateDialog extends Dialog {
    /**
     * Passed to the calendar adapter as its fixed range length on every refreshState.
     */
    public static final int MAX_RENT_DAYS = 730;
    @BindView(R.id.calendar_view)
    public CalendarView calendarView;
    public CalendarAdapter calendarAdapter;
    public Date startDate;      //开始日期
    public Date pickedStartDate;   //补充选中取车开始日期
    /**
     * Millisecond timestamp whose time of day is grafted onto the picked start date by
     * applyOffsetTime. When no start date is picked and this is 0, bindTimeInfo falls back to the
     * current time.
     */
    public long startOffset;       //时分秒偏移量
    public Date pickedEndDate;     //补充选中取车结束日期
    public long endOffset;         //时分秒偏移量
    /**
     * Sent to the calendar adapter as setMaxFirstDays; minDays and interval go to setMinRangeDays
     * and setMaxRangeDays.
     */
    public int maxDays;         //同第一次可选最大值  天
    public int minDays;         //最小天数

    public int interval;        //最大 最大可以选购天数
    /**
     * Renewal flag. It switches the calendar start label, continuous mode, the anchor of the
     * pickable range, the single-time mode of the time dialog, and whether start-date conflicts
     * produce a tip.
     */
    public boolean isRetent;   //是否续租

    public ViewHolder viewHolder;
    public FlowAdapter<AppointRentBean.ActivityBean> activityFlowAdapter;
    public FlowAdapter<AppointRentBean.MonthBean> monthFlowAdapter;
    public FlowAdapter<String> installFlowAdapter;
    public AppointRentBean rentBean;
    /**
     * Activities shown while collapsed. updateSelectedActivities rebuilds this list, and
     * bindRentInfo fills it only when it is empty.
     */
    public List<AppointRentBean.ActivityBean> selectedActivities = new ArrayList<>();
    /**
     * Toggled by the show_activity view. It lifts the one-line limit on all three flow layouts and
     * swaps the collapsed activity list for the full one.
     */
    public boolean activityExpanded = false;
    public SelectTimeDialog timeDialog;
    /**
     * Existing rentals. initCalendar reads this list once for the adapter's rent ranges and the
     * limit bar, so it must be set before the dialog is created. canSelect and onRangeSelected
     * read it on every pick.
     */
    public List<ConRentBean> conRentList = new ArrayList<>();
    public final Activity activity;

    @BindView(R.id.activity_fl)
    public FlowLayoutNew activityFl;
    @BindView(R.id.month_fl)
    public FlowLayoutNew monthFl;
    @BindView(R.id.install_fl)
    public FlowLayoutNew installFl;

    /**
     * Called after every accepted range or time change, never on a first single-date tap.
     */
    public abstract void onDateChanged(String begin, String end);

    /**
     * Called only from the commit button, and only when both dates are picked; the dialog is
     * dismissed right after.
     */
    public abstract void onConfirm(String begin, String end);

    public ChoseDateDialog(Activity activity) {
        super(activity, R.style.no_black_background_dialog_style);
        this.activity = activity;
    }

    /**
     * An empty or null tip shows nothing, so callers can pass the result of buildConflictTip
     * unchecked.
     */
    public void showTipDialog(String tip) {
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        new DarkDialog.Builder(activity)
                .setMessage(ResourceUtils.getString(R.string.confirm))
                .setTitle(ResourceUtils.getString(R.string.reminder))
                .setContent(tip)
                .setConfirmListener(DarkDialog::dismiss).build().show();
    }

    public final void bindRentInfo() {
        // All three rent views are hidden first, so they stay hidden when no rentBean has been
        // set.
        viewHolder.setVisible(R.id.rent_sub_money, false);
        viewHolder.setVisible(R.id.rent_ll,false);
        viewHolder.setVisible(R.id.rent_money, false);

        if (null != rentBean) {
            String dayMoney = rentBean.getEstimateDailyRent();
            String money = rentBean.getEstimateRent();

            SpannableStringBuilder builder = ViewUtil.changeNumberBuilder(getContext()
                            .getString(R.string.chose_money_tip3, money, dayMoney)
                    , TypefaceHolder.dinAlternateBold, R.color.nFF02D644, 16);
            viewHolder.setText(R.id.rent_money, builder);
            // The total line is shown only when both the total and the daily amount are non-empty.
            viewHolder.setVisible(R.id.rent_money, !StringUtils.isEmptyString(money) && !StringUtils.isEmptyString(dayMoney));

            // dayMoney is reused here for the activity amount. It is shown only when it parses to
            // more than zero, so "0" stays hidden and "12.5" is shown.
            dayMoney = rentBean.getActivityAmount();
            viewHolder.setVisible(R.id.rent_sub_money, !StringUtils.isEmptyString(dayMoney) && StringUtils.parseDoubleSafe(dayMoney) > 0);
            viewHolder.setText(R.id.rent_sub_money, R.string.chose_time_money, StringUtils.formatNumberString(dayMoney));

            viewHolder.setText(R.id.show_activity, activityExpanded ? "收起" : "展开");
            Drawable drawable = ResourceUtils.getCompoundDrawables(activityExpanded ? R.drawable.atm_close : R.drawable.atm_open, 0, 0,24,24);
            viewHolder.setCompoundDrawables(R.id.show_activity, null, null, drawable, null);

            List<AppointRentBean.ActivityBean> activityList = rentBean.getAllActivityList();
            //selectedActivities 存储的是选中
            if (StringUtils.isEmptyList(selectedActivities) && !StringUtils.isEmptyList(activityList)) {
                updateSelectedActivities();
            }
            // A max of -1 lifts the line limit when expanded; collapsed layouts show a single
            // line.
            activityFl.setMaxLines(activityExpanded ? -1 : 1);
            //allActivityList 存储的是全部
            activityFlowAdapter.replaceItems(activityExpanded ? activityList : selectedActivities);
            activityFlowAdapter.notifyDataSetChanged();

            List<AppointRentBean.MonthBean> monthBeanList = rentBean.getMonthVoList();
            monthFl.setMaxLines(activityExpanded ? -1 : 1);
            monthFlowAdapter.replaceItems(monthBeanList);
            monthFlowAdapter.notifyDataSetChanged();

            List<String> installBeanList = rentBean.getInstallmentVoList();
            installFl.setMaxLines(activityExpanded ? -1 : 1);
            installFlowAdapter.replaceItems(installBeanList);
            installFlowAdapter.notifyDataSetChanged();

            boolean activityVisible = !StringUtils.isEmptyList(activityList);
            boolean monthVisible = !StringUtils.isEmptyList(monthBeanList);
            boolean installVisible = !StringUtils.isEmptyList(installBeanList);

            viewHolder.setVisible(R.id.month_ll, monthVisible);
            viewHolder.setVisible(R.id.activity_ll, activityVisible);
            viewHolder.setVisible(R.id.install_ll, installVisible);

            // The toggle and the whole rent block appear if any of the three lists has entries.
            // The non-short-circuit | gives the same result as || here.
            viewHolder.setVisible(R.id.show_activity, activityVisible | installVisible | monthVisible);
            viewHolder.setVisible(R.id.rent_ll, activityVisible | installVisible | monthVisible);
        }
    }

    public void setConRentList(List<ConRentBean> conRentList) {
        this.conRentList = conRentList;
    }

    public final void bindTimeInfo() {
        // Each end uses the picked date if one exists, otherwise its stored offset, otherwise the
        // current time.
        final String startMillis = String.valueOf(pickedStartDate == null ? (startOffset == 0 ? System.currentTimeMillis() : startOffset) : pickedStartDate.getTime());
        final String endMillis = String.valueOf(pickedEndDate == null ? (endOffset == 0 ? System.currentTimeMillis() : endOffset) : pickedEndDate.getTime());
        int i = DateUtil.getGapCountByHour(startMillis, endMillis);
        // The gap count is split into a quotient and a remainder of 30. For example, 65 gives 2
        // and 5, formatted with the duration_time_mount and duration_time_day strings. Zero parts
        // are dropped, and if both are zero the text falls back to "0天".
        final int days = i / 30;
        final int hours = i % 30;
        String gapstr = "";
        final Context ctx = getContext();
        if (null != ctx) {
            if (days > 0) {
                gapstr += ctx.getString(R.string.duration_time_mount, days);
            }
            if (hours > 0) {
                gapstr += ctx.getString(R.string.duration_time_day, hours);
            }
        }
        viewHolder.setText(R.id.time_duration, StringUtils.isEmptyString(gapstr) ? "0天" : gapstr);

        viewHolder.setText(R.id.get_car_time_tip, TimeUtils.formatWithPatternString(startMillis, "MM月dd日"));
        viewHolder.setText(R.id.return_car_time_tip, TimeUtils.formatWithPatternString(endMillis, "MM月dd日"));

        String beginTime = TimeUtils.formatWithPatternString(startMillis, "HH:mm");
        String endTime = TimeUtils.formatWithPatternString(endMillis, "HH:mm");
        viewHolder.setText(R.id.get_car_time, TimeUtils.formatWeekdayFromMillis(startMillis) + " " + beginTime);
        viewHolder.setText(R.id.return_car_time, TimeUtils.formatWeekdayFromMillis(endMillis) + " " + endTime);

        viewHolder.setText(R.id.get_car_time_bottom, beginTime);
        viewHolder.setText(R.id.return_car_time_bottom, endTime);
    }

    /**
     * Returns a new Date holding the calendar day of date and the time of day of offset; a null
     * date is returned as-is. The day is set to 1 before the year and month are copied. Otherwise
     * an offset on the 31st, moved into February, would roll over into March before the real day
     * is applied.
     */
    public final Date applyOffsetTime(Date date, long offset) {
        if (null != date) {
            Date newDate = new Date(offset);
            newDate.setDate(1);
            newDate.setYear(date.getYear());
            newDate.setMonth(date.getMonth());
            newDate.setDate(date.getDate());
            return newDate;
        }
        return date;
    }

    /**
     * The time rows open the time dialog only when both dates are picked, and show a toast
     * otherwise. Commit does nothing until both exist.
     */
    @OnClick({R.id.commit, R.id.close, R.id.return_car_time_ll, R.id.get_car_time_ll, R.id.show_activity, R.id.limit_dimiss_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_car_time_ll:
            case R.id.get_car_time_ll:
                trackEvent("取还车时间");
                if (null == pickedStartDate || null == pickedEndDate) {
                    DialogUtil.ToastMessage("请先选择用车日期");
                    return;
                }
                if (null != timeDialog) {
                    timeDialog.showWithTimes(startOffset, endOffset,isRetent);
                }
                break;
            case R.id.close:
                dismiss();
                trackEvent("关闭");
                break;
            case R.id.commit:
                trackEvent("确认租期");
                if (null != pickedStartDate && null != pickedEndDate) {
                    onConfirm(String.valueOf(pickedStartDate.getTime()), String.valueOf(pickedEndDate.getTime()));
                    dismiss();
                }
                break;
            case R.id.show_activity:
                activityExpanded = !activityExpanded;
                bindRentInfo();
                // The event reports the state after the toggle.
                trackEvent(activityExpanded ? "展开" : "收起");
                break;
            case R.id.limit_dimiss_icon:
                viewHolder.setVisible(R.id.atm_limit_bar, false);
                break;
        }
    }

    /**
     * Reports a click with the picked times, or now for any missing end. Any exception is printed
     * and swallowed, so reporting cannot break the click handling.
     */
    public void trackEvent(String clickModule) {
        try{
            long currentTimeMillis = System.currentTimeMillis();
            RentalEventReporter.getInstance().reportConfirmTimeControlClick(
                    clickModule,
                    pickedStartDate == null ? currentTimeMillis : pickedStartDate.getTime(),
                    pickedEndDate == null ? currentTimeMillis : pickedEndDate.getTime(),
                    rentBean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and viewHolder must exist before
        // initCalendar and refreshState use it. initCalendar must come before refreshState, which
        // returns early without calendarAdapter, and bindRentInfo needs the flow adapters.
        setContentView(R.layout.dialog_chose_date);
        ButterKnife.bind(this);
        viewHolder = new ViewHolder(getContext(), getWindow().getDecorView());
        initWindow();
        initCalendar();
        refreshState();
    }

    /**
     * 解决起止日期都有冲突的问题
     *
     * @param startTime       开始时间
     * @param endTime         结束时间
     * @param conRentBeanList 续租列表
     */
    public String buildConflictTip(Date startTime, Date endTime, List<ConRentBean> conRentBeanList) {
        if (StringUtils.isEmptyList(conRentBeanList)) {
            return "";
        }
        StringBuilder startTipStringBuilder = new StringBuilder();
        StringBuilder endTipStringBuilder = new StringBuilder();
        StringBuilder finalTipStringBuilder = new StringBuilder();
        boolean isStartDateRentConflict = false;
        boolean isEndDateRentConflict = false;
        for (int i = 0; i < conRentBeanList.size(); i++) {
            ConRentBean conRentBean = conRentBeanList.get(i);
            Date startRentTime = conRentBean.getStartTime();
            Date endRentTime = conRentBean.getEndTime();
            //验证开始时间-------------------------------------------------
            if (DateRangeUtils.isWithinRange(startRentTime, endRentTime, startTime)) {
                //判断是否处于其实结束时间相同日期
                isStartDateRentConflict = DateRangeUtils.isSameDay(startRentTime, startTime);
                if (!isStartDateRentConflict && !isRetent) {
                    startTipStringBuilder.append(DateUtil.formatDateCN(startRentTime)).append("～").append(DateUtil.formatDateToPhraseCN(endRentTime));
                }
            }
            //验证结束时间--------------------------------------------------
            if (DateRangeUtils.isWithinRange(startRentTime, endRentTime, endTime)) {
                //判断是否处于开始时间结束日期相同
                isEndDateRentConflict = DateRangeUtils.isSameDay(endRentTime, endTime);
                if (!isEndDateRentConflict) {
                    endTipStringBuilder.append(DateUtil.formatDateCN(startRentTime)).append("～").append(DateUtil.formatDateToPhraseCN(endRentTime));
                }
            }
        }
        // Both ends landing exactly on a rental's first and last days is treated as no conflict.
        if (isStartDateRentConflict && isEndDateRentConflict) {
            return "";
        }
        if (TextUtils.isEmpty(startTipStringBuilder.toString()) && TextUtils.isEmpty(endTipStringBuilder.toString())) {
            return "";
        }
        // When one rental contains both ends, the start and end tips are identical and are written
        // once; different tips are joined with "；".
        if (startTipStringBuilder.toString().equals(endTipStringBuilder.toString())) {
            finalTipStringBuilder.append(startTipStringBuilder);
        } else {
            if (!TextUtils.isEmpty(startTipStringBuilder.toString()) && !TextUtils.isEmpty(endTipStringBuilder.toString())) {
                startTipStringBuilder.append("；");
            }
            finalTipStringBuilder.append(startTipStringBuilder);
            finalTipStringBuilder.append(endTipStringBuilder);
        }
        finalTipStringBuilder.append(ResourceUtils.getString(R.string.con_rent_tip2));
        return finalTipStringBuilder.toString();
    }

    public final void initCalendar() {
        // The time dialog reads pickedStartDate as its base day. It validates each proposed pair
        // of times against the calendar adapter's limits before anything is committed.
        timeDialog = new SelectTimeDialog(activity) {
            @Override
            public Date getBaseDate() {
                return pickedStartDate;
            }

            @Override
            public boolean checkTimeRange(long beginTime, long endTime) {
                // The offsets are assigned before the checks and restored on rejection or
                // exception. A failed attempt leaves offsets and dates as they were and refreshes
                // the view to match.
                long oldStart = startOffset;
                long oldEnd = endOffset;
                try {
                    startOffset = beginTime;
                    endOffset = endTime;
                    Date beginDate = applyOffsetTime(pickedStartDate, beginTime);
                    Date endDate = applyOffsetTime(pickedEndDate, endTime);
                    // The pair is accepted only if neither the first-date limit nor the range
                    // limit reports a violation.
                    if (!calendarAdapter.checkFirstDateLimit(beginDate) && !calendarAdapter.checkRangeLimit(beginDate, endDate)) {
                        pickedStartDate = beginDate;
                        pickedEndDate = endDate;
                        refreshState();
                        onDateChanged(String.valueOf(pickedStartDate.getTime()), String.valueOf(pickedEndDate.getTime()));
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startOffset = oldStart;
                endOffset = oldEnd;
                refreshState();
                return false;
            }
        };

        calendarAdapter = calendarView.getAdapter();
        calendarAdapter.setDisplayMode(0);
        calendarAdapter.setLabelRange(getContext().getString(isRetent ? R.string.retent : R.string.str_pick_car),
                getContext().getString(R.string.text_return_car));
        // Range selection: the first tap fires onDateSelected, and the second fires
        // onRangeSelected.
        calendarAdapter.setSingleSelect(!true);
        // Rent ranges are only handed over if the list is already populated at this point.
        if (!StringUtils.isEmptyList(conRentList)) {
            calendarAdapter.setRentRanges(conRentList);
        }
        //计算小时数
        calendarAdapter.setGapCalculator(new CalendarAdapter.DefaultGapCalculator() {
            @Override
            public int calculateGap(Date start, Date end) {
                // Both days get the current time-of-day offsets, so the calendar's gap counts
                // include the chosen pick-up and return times.
                final Date startDate = applyOffsetTime(start, startOffset);
                Date endDate = applyOffsetTime(end, endOffset);
                return DateUtil.getGapCountByHour(startDate, endDate);
            }
        });
        calendarAdapter.setListener(new CalendarListener() {
            @Override
            public boolean canSelect(@NonNull Date start, @NonNull Date end) {
                if (!StringUtils.isEmptyList(conRentList)) {
                    String tip = buildConflictTip(start, end, conRentList);
                    if (null != tip && !TextUtils.isEmpty(tip)) {
                        showTipDialog(tip);
                        //续租日期冲突拦截
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onDateSelected(Date date) {
                trackEvent("日历点击");
                // A first tap starts a new range: the end is cleared and the commit state is
                // re-evaluated against the missing end.
                pickedStartDate = date;
                pickedEndDate = null;
                viewHolder.setEnable(R.id.commit, DateUtil.getGapCount(pickedStartDate, pickedEndDate) >= 1);
            }

            @Override
            public void onRangeSelected(Date start, Date end) {
                trackEvent("日历点击");
                // newEndDate holds the adjusted range start, snapped by clampEndDate. newStartDate
                // holds the adjusted end, snapped by clampStartDate. Each then gets its own
                // time-of-day offset.
                Date newEndDate = clampEndDate(start,conRentList);
                Date newStartDate = clampStartDate(end,conRentList);
                pickedStartDate = applyOffsetTime(newEndDate, startOffset);
                pickedEndDate = applyOffsetTime(newStartDate, endOffset);
                refreshState();
                onDateChanged(String.valueOf(pickedStartDate.getTime()), String.valueOf(pickedEndDate.getTime()));
            }
        });

        activityFlowAdapter = new FlowAdapter<AppointRentBean.ActivityBean>(getContext(), null, R.layout.item_chose_date_flow) {
            @Override
            public void bindViewHolder(int position, ViewHolder holder, AppointRentBean.ActivityBean item) {
                holder.setText(R.id.text, item.getAppActivityTag());
                // Only a selectFlag of exactly 1 is highlighted; other values use the grey style.
                boolean selected = item.getSelectFlag() == 1;
                holder.setTextColorRes(R.id.text, selected ? R.color.nff8100 : R.color.n999999);
                holder.setBackgroundRes(R.id.text, selected ? R.drawable.bg_ff8100_fff1e3_corner_4 : R.drawable.bg_e0e0e0_ffffff_corner_4);
            }
        };
        activityFl.setAdapter(activityFlowAdapter);

        //月卡
        monthFlowAdapter = new FlowAdapter<AppointRentBean.MonthBean>(getContext(), null, R.layout.item_chose_date_flow) {
            @Override
            public void bindViewHolder(int position, ViewHolder holder, AppointRentBean.MonthBean item) {
                holder.setText(R.id.text, item.getRentDesc());
                boolean selected = item.getSelectFlag() == 1;
                holder.setTextColorRes(R.id.text, selected ? R.color.nff8100 : R.color.n999999);
                holder.setBackgroundRes(R.id.text, selected ? R.drawable.bg_ff8100_fff1e3_corner_4 : R.drawable.bg_e0e0e0_ffffff_corner_4);
            }
        };
        monthFl.setAdapter(monthFlowAdapter);

        //分期
        installFlowAdapter = new FlowAdapter<String>(getContext(), null, R.layout.item_chose_date_flow) {
            @Override
            public void bindViewHolder(int position, ViewHolder holder, String item) {
                // Instalment tags have no selection state and always use the same colour and
                // background.
                holder.setText(R.id.text, item);
                holder.setTextColorRes(R.id.text, R.color.n6417FF);
                holder.setBackgroundRes(R.id.text, R.drawable.bg_6417ff_ffffff_corner_4);
            }
        };
        installFl.setAdapter(installFlowAdapter);

        // The limit bar describes only the first existing rental in the list.
        if (!StringUtils.isEmptyList(conRentList)) {
            viewHolder.setVisible(R.id.atm_limit_bar, true);
            viewHolder.setText(R.id.atm_limit_tv, R.string.con_rent_tip,
                    DateUtil.formatDateCN(conRentList.get(0).getStartTime()),
                    DateUtil.formatDateToPhraseCN(conRentList.get(0).getEndTime()));
        }
    }

    /**
     * 日期落在续租时段内时，按该时段修正
     *
     * @param startTime 待修正日期
     * @return 修正后的日期
     */
    public static Date clampEndDate(Date startTime, List<ConRentBean> conRentBeanList) {
        if(StringUtils.isEmptyList(conRentBeanList)){
            return startTime;
        }
        boolean startRentConflict;
        for (int i = 0; i < conRentBeanList.size(); i++) {
            ConRentBean conRentBean = conRentBeanList.get(i);
            Date rentStartTime = conRentBean.getStartTime();
            Date rentEndTime = conRentBean.getEndTime();
            startRentConflict = DateRangeUtils.isWithinRange(rentStartTime, rentEndTime, startTime);
            if (startRentConflict) {
                return DateRangeUtils.clampToRangeStart(rentStartTime, rentEndTime, startTime);
            }
        }
        return startTime;
    }


    /**
     * 日期落在续租时段内时，按该时段修正
     *
     * @param endTime 待修正日期
     * @return 修正后的日期
     */
    public static Date clampStartDate(Date endTime, List<ConRentBean> conRentBeanList) {
        if(StringUtils.isEmptyList(conRentBeanList)){
            return endTime;
        }
        boolean startRentConflict;
        for (int i = 0; i < conRentBeanList.size(); i++) {
            ConRentBean conRentBean = conRentBeanList.get(i);
            Date rentStartTime = conRentBean.getStartTime();
            Date rentEndTime = conRentBean.getEndTime();
            startRentConflict = DateRangeUtils.isWithinRange(rentStartTime, rentEndTime, endTime);
            if (startRentConflict) {
                return DateRangeUtils.clampToRangeEnd(rentStartTime, rentEndTime, endTime);
            }
        }
        return endTime;
    }

    @Override
    public void show() {
        super.show();
        if (null != calendarView) {
            LinearLayoutManager layoutManager = calendarView.getLayoutManager();
            if (null != layoutManager) {
                // Each time the dialog is shown, the calendar returns to its first item, if it has
                // any.
                if (calendarView.getAdapter().getItemCount() > 0) {
                    layoutManager.scrollToPosition(0);
                }
            }
        }
    }

    public final void initWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window spans the display width and the full height, anchored to the bottom with the
        // popup animation.
        attributes.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }

    public final void updateSelectedActivities() {
        selectedActivities.clear();
        if (null != rentBean) {
            List<AppointRentBean.ActivityBean> list = rentBean.getAllActivityList();
            boolean currentZoneSelected = false;
            for (int i = 0; i < list.size(); i++) {
                AppointRentBean.ActivityBean bean = list.get(i);
                // Once any flagged bean is found, |= keeps the flag true. The list therefore holds
                // the first flagged activity and every activity after it; flags [0,1,0] keep the
                // last two.
                currentZoneSelected |= bean.getSelectFlag() != 0;
                if (currentZoneSelected) {
                    selectedActivities.add(bean);
                }
            }
            // If no activity is flagged, every activity is shown.
            if (!currentZoneSelected && !StringUtils.isEmptyList(list)) {
                selectedActivities.addAll(list);
            }
        }
    }

    public final void refreshState() {
        // Before initCalendar has run, the adapter and flow layouts do not exist yet, so nothing
        // is bound.
        if (null == calendarAdapter) return;
        viewHolder.setEnable(R.id.commit, DateUtil.getGapCount(pickedStartDate, pickedEndDate) >= 1);


        // The limits are pushed on every call because setParams can change them after the dialog
        // is created.
        calendarAdapter.setMaxFirstDays(maxDays);
        calendarAdapter.setMaxRangeDays(interval);
        calendarAdapter.setFixedRangeDays(MAX_RENT_DAYS);
        calendarAdapter.setMinRangeDays(minDays);
        calendarAdapter.setDatesFromStart(startDate, true, false);
        // When renewing, the pickable range is anchored at the picked start instead of startDate.
        calendarAdapter.setPickRangeFromStart(isRetent ? pickedStartDate : startDate);
        calendarAdapter.setSelectedRange(pickedStartDate, pickedEndDate);
        calendarAdapter.setContinuousMode(isRetent);

        bindTimeInfo();
        bindRentInfo();
    }

    /**
     * Records a show event with the current picks, or now for missing ends; a reporting exception
     * is swallowed. It then rebuilds the collapsed activity list and refreshes the view.
     */
    public void setRentBean(AppointRentBean rentBean) {
        this.rentBean = rentBean;
        try{
            long currentTimeMillis = System.currentTimeMillis();
            RentalEventReporter.getInstance().reportConfirmTimeControlShow(
                    pickedStartDate == null ? currentTimeMillis : pickedStartDate.getTime(),
                    pickedEndDate == null ? currentTimeMillis : pickedEndDate.getTime(),
                    rentBean);
        }catch (Exception e){
            e.printStackTrace();
        }
        updateSelectedActivities();
        refreshState();
    }

    /**
     * Empty picked strings become null. Non-empty ones go through Long.parseLong, so they must be
     * numeric millisecond values. Offsets use the safe parser.
     */
    public void setParams(long startDate, int maxDays, int minDays, int interval,
                          @NotNullInt String pickedStartDate, @NotNullInt String pickedEndDate,
                          @NotNullInt String startOffset, @NotNullInt String endOffset,
                          boolean isRetent) {

        this.startOffset = StringUtils.parseLongSafe(startOffset);
        this.endOffset = StringUtils.parseLongSafe(endOffset);
        this.startDate = new Date(startDate);
        this.pickedStartDate = StringUtils.isEmptyString(pickedStartDate) ? null : new Date(Long.parseLong(pickedStartDate));
        this.pickedEndDate = StringUtils.isEmptyString(pickedEndDate) ? null : new Date(Long.parseLong(pickedEndDate));
        this.maxDays = maxDays;
        this.minDays = minDays;
        this.isRetent = isRetent;
        this.interval = interval;

        // The time dialog only exists after onCreate, so a call before creation leaves single-time
        // mode to be set by a later call.
        if (timeDialog != null) {
            timeDialog.setSingleTime(isRetent);
        }

        if (null != calendarAdapter) {
            calendarAdapter.clearPendingStart();
        }
        // Every new parameter set clears the calendar's pending first tap, collapses the tag rows,
        // and refreshes the view.
        activityExpanded = false;
        refreshState();
    }

    public AppointRentBean getRentBean() {
        return rentBean;
    }
}
