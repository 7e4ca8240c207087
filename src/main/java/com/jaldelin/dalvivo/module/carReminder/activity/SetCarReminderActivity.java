/*
 * Builds and submits a reminder that tells the user when a car becomes available near a chosen
 * destination. The reminder covers a search radius, a daily time window, repeat weekdays, car
 * types, a minimum range and an optional phone reminder. The intent extras supply the starting
 * location. onBindData wires the two sliders and the car-type list. The view callbacks then fill
 * the public fields: onQueryRemindCarUser picks "new" or "edit" mode, getparkingCount stores
 * nearby parking points and showCarTypeList opens the type picker. submitReminder reads those
 * fields and sends them through the presenter, and the hasChanges flag that the listeners set
 * decides whether going back asks to save. The presenter is created in initViews, and every later
 * presenter call relies on that having happened first.
 */
package com.jaldelin.dalvivo.module.carReminder.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.FilterItem;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.carReminder.ScreenCarDialog;
import com.jaldelin.dalvivo.module.carReminder.SelectRepeatWeeksDialog;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.charge.model.StationDetailBean;
import com.jaldelin.dalvivo.module.home.adapter.SetRemindCarTypeAdapter;
import com.jaldelin.dalvivo.module.home.model.CarTypeInfo;
import com.jaldelin.dalvivo.module.home.model.NoCarRemindCarDetailInfo;
import com.jaldelin.dalvivo.module.home.view.MileSlideSeekBar;
import com.jaldelin.dalvivo.module.home.view.SetRemindRangSeekBar;
import com.jaldelin.dalvivo.module.home.view.RentTimeSelector;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.mall.TimePickerState;
import app.certification2.ReportEvents;
import app.login.OneKeyLoginController;
import app.ui.presenter.CarInfoPresenterImpl;
import parking.station.ParkingStationContract;

import app.common.ItemSpacingDecoration;
import app.common.RentalEventReporter;
import app.common.ThrottleGuard;

import timeutil.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reminder draft lives in public mutable fields that the listeners, dialog callbacks and
 * presenter callbacks all write. The same fields are read both in submitReminder and in the
 * confirm dialog's submit path.
 */
public class SetCarReminderActivity extends
        BaseActivity<CarInfoPresenterImpl>
        implements ParkingStationContract.ParkingStationView, ScreenAutoTracker {


    //    续航里程限制
    public int limitMileage = 0;
    //    距离提醒距离（停留点限制）
    public int searchRadius = 1000;
    /**
     * Copied from the server's isHavePhoneRemind flag. Only when it is true does submitReminder
     * read the phone checkbox and run the phone-hour check.
     */
    public boolean phoneRemindEnabled;//电话提醒入口

    //    时间选择
    public TimePickerState timePickerState = new TimePickerState();
    /**
     * Display start time. It is either "HH:mm" or the server's start description, and
     * isRemindHourValid also accepts a bare hour such as "9".
     */
    public String startTime;
    /**
     * Display end time, in the same formats as startTime, and parsed the same way by
     * isRemindHourValid.
     */
    public String endTime;
    /**
     * Start of the time window as sent to the server by submitStation and reported in
     * updateSuccess.
     */
    public String startTimeDesc;
    /**
     * Must be non-empty, together with endDateTime, for submitReminder to send its tracking event.
     * In new mode it is only set after the time picker has been used.
     */
    public String startDateTime;
    /**
     * End of the time window as sent to the server, the counterpart of startTimeDesc.
     */
    public String endTimeDesc;
    /**
     * Second half of the tracking gate. It mirrors endTimeDesc after a pick, or holds date plus
     * time in edit mode.
     */
    public String endDateTime;
    /**
     * 1800000 ms is 30 minutes, so a new reminder's default window runs from now to now plus 30
     * minutes.
     */
    public int defaultRemindDuration = 1800000;//默认提醒时长（毫秒）

    /**
     * City of the destination. A slider release only runs a nearby query when this is non-empty.
     */
    public String cityCode;
    /**
     * Street address of the destination, sent as the reminder's address.
     */
    public String startAddress;
    /**
     * Descriptive name of the destination. submitReminder falls back to startAddress when this is
     * empty.
     */
    public String startAddressInfo;
    /**
     * Stays 0 when the intent lacks it, and a 0 value makes the slider release skip the nearby
     * query.
     */
    public double latitude;//纬度
    /**
     * Same default-0 rule as latitude.
     */
    public double longitude;//经度
    /**
     * Sent as 1 when true and 0 when false. It starts true, so a reminder with no chosen types
     * counts as covering all car types.
     */
    public boolean allCarTypes = true;//全部车型
    /**
     * Body text of the phone-reminder confirm dialog, taken from the server.
     */
    public String tipDesc;//电话提醒提示文案
    /**
     * Parsed with Integer.parseInt in isRemindHourValid. A null or non-numeric value makes that
     * check return false.
     */
    public String tipStart;//电话提醒时段开始小时
    /**
     * End hour of the phone-reminder window. It may be lower than tipStart, which means the window
     * crosses midnight.
     */
    public String tipEnd;//电话提醒时段结束小时
    /**
     * Null for a new reminder and taken from the server in edit mode. It is passed both to
     * submitStation and to queryCarType.
     */
    public String remindId;//车辆提醒id
    /**
     * Comma-separated weekday digits where 1 is Monday and 7 is Sunday, for example "1,3,5". Empty
     * means no repeat is chosen, and tracking reports that case as every day.
     */
    public String repeatWeeks = "";//重复
    /**
     * Space-separated weekday labels matching repeatWeeks, shown when not every day is selected.
     */
    public String repeatWeeksDesc = "";

    /**
     * "保存" in new mode and "修改" in edit mode. It is only used as the last field of the
     * start-remind tracking event.
     */
    public String submitText;//保存 or修改
    /**
     * Comma-separated car type keys with no trailing comma, for example "12,15".
     */
    public String carTypeIds = "";//车型id 逗号分割
    /**
     * Comma-separated car type names, built in step with carTypeIds.
     */
    public String carTypeNames = "";//车辆名字
    /**
     * Comma-separated parking point ids for the current radius. The buffer is reused, so each
     * rebuild first empties it with delete.
     */
    public StringBuffer parkingIds = new StringBuffer();//停车点id
    /**
     * Current car type selection, passed to ScreenCarDialog as the preselection. In edit mode it
     * is filled from the server list.
     */
    public List<FilterItem> selectedCarTypes = new ArrayList<>();
    /**
     * Adapter for the horizontal two-row car type list. It is created empty in onBindData.
     */
    public SetRemindCarTypeAdapter carTypeAdapter;
    /**
     * Set by slider releases, by opening the repeat dialog, by time picks and by car type
     * confirms. handleBackPress is its only reader.
     */
    public boolean hasChanges;//有修改状态提示
    /**
     * Passed unchanged to presenter.searchStation when the car type picker is requested.
     */
    public int curTab;
    /**
     * Status text set from lookingCarState in onQueryRemindCarUser, initially empty. It is
     * reported when the user stops the reminder.
     */
    public String findCarStatus = "";

    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.tv_StartAddr)
    public TypefaceTextView tvStartAddr;
    @BindView(R.id.tv_StartAddrInfo)
    public TypefaceTextView tvStartAddrInfo;
    /**
     * Radius slider. Its released value becomes searchRadius, and edit mode sets its position from
     * the server's radius.
     */
    @BindView(R.id.mile_slide_seek_bar)
    public SetRemindRangSeekBar mileSlideSeekBar;//距离
    @BindView(R.id.tv_StartTime)
    public TextView tvStartTime;
    @BindView(R.id.tv_EndTime)
    public TextView tvEndTime;
    @BindView(R.id.tv_SelectedDate)
    public TypefaceTextView tvSelectedDate;
    @BindView(R.id.tv_RepeatDate)
    public TextView tv_RepeatDate;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.ll_remindByPhone)
    public LinearLayout ll_remindByPhone;
    @BindView(R.id.tv_modify)
    public TypefaceTextView tv_modify;//修改按钮
    @BindView(R.id.tv_confirm)
    public TypefaceTextView tvConfirm;//保存按钮

    @BindView(R.id.tv_UpdateFindCarByType)
    public TypefaceTextView tvUpdateFindCarByType;//所有车型
    /**
     * Holds the modify and cancel buttons. It is visible only in edit mode, while tvConfirm is
     * visible only in new mode.
     */
    @BindView(R.id.lin_filter_bottom)
    public LinearLayout linFilterBottom;//取消修改

    @BindView(R.id.rv_car_type)
    public RecyclerView rvCarType;
    /**
     * Dimming layer shown while most dialogs are open. Every dialog's dismiss listener hides it
     * again.
     */
    @BindView(R.id.dialog_layer)
    public View dialogLayer;
    /**
     * Arrow shown next to the selected repeat days. It is visible exactly when tvSelectedDate is
     * visible.
     */
    @BindView(R.id.iv_selecteddate_open)
    public View timeImg;

    /**
     * Range panel. The range panel and the find-car panel are toggled so that at most one is open
     * at a time.
     */
    @BindView(R.id.xuhang_ll)
    public LinearLayout xuhangLl;
    @BindView(R.id.iv_xuhang_open)
    public ImageView xuhangOpen;
    /**
     * Range slider. Its released value becomes limitMileage, and edit mode sets it from the
     * server.
     */
    @BindView(R.id.endurance_slide_seek_bar)
    public MileSlideSeekBar enduranceSlideSeekBar;//续航
    @BindView(R.id.tv_endurance_filter)
    public TypefaceTextView tvEnduranceFilter; //按续航找车
    @BindView(R.id.tv_mile_filter)
    public TypefaceTextView tvMileFilter;//按距离找车

    /**
     * Collapsed summary of the range filter. It shows "不限" when the range is 0.
     */
    @BindView(R.id.normal_xuhang)
    public TextView xuhangTv;

    @BindView(R.id.findcar_ll)
    public LinearLayout findCarLl;

    /**
     * Collapsed summary of the radius filter, written by updateParkingCount.
     */
    @BindView(R.id.normal_findcar)
    public TextView findcarTv;

    @BindView(R.id.cb_RemindByPhone)
    public CheckBox cb_RemindByPhone;

    @BindView(R.id.tv_cancel)
    public TypefaceTextView tvCancel;//取消提醒
    @BindView(R.id.remind_what)
    public View remindWhat;

    @BindView(R.id.cancel_ll)
    public LinearLayout cancelLl;
    @BindView(R.id.confirm_ll)
    public LinearLayout confirmLl;

    @BindView(R.id.iv_findcar_open)
    public ImageView findcarOpen;

    /**
     * Styled radius-and-count text. It is shown only while the find-car panel is open.
     */
    @BindView(R.id.tv_SearchParkingResult)
    public TypefaceTextView tvSearchParkingResult;

    /**
     * Creates the presenter. onBindData, the click handler and the callbacks all use this
     * instance.
     */
    @Override
    public void initViews() {
        presenter = new CarInfoPresenterImpl(this, this);
    }

    /**
     * Reads the destination, coordinates, city and tab from the launching intent. Missing
     * coordinates default to 0.
     */
    @Override
    public void initData2(Bundle bundle) {
        tvTitle.setText(getResources().getString(R.string.set_car_alert));

        startAddress = getIntent().getStringExtra("startAddr");
        startAddressInfo = getIntent().getStringExtra("startAddrInfo");
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        cityCode = getIntent().getStringExtra(Constants.userCityCode);
        // Defaults to tab 0 when the extra is absent.
        curTab = getIntent().getIntExtra(Constants.CUR_TAB, 0);
    }

    /**
     * Wires the two sliders and the car type list. presenter.cancelRequest runs before any
     * listener is registered.
     */
    @Override
    public void onBindData() {
        super.onBindData();
        presenter.cancelRequest();

        // While dragging, only the label updates. On release, the value is stored and parking
        // points are queried for the new radius.
        mileSlideSeekBar.setOnRangeListener(new SetRemindRangSeekBar.RangeListener() {
            @Override
            public void onRangeChange(float leftValue) {
                // The cast truncates, so 850.7 becomes "850" and the label reads "<850m". A value
                // of 0 also greys the label.
                String currentRange = String.valueOf((int) leftValue);
                String filterDesc = "<" + currentRange + "m";
                if (TextUtils.equals(currentRange, "0")) {
                    tvMileFilter.setTextColor(ResourceUtils.getColor(R.color.n778690));
                    filterDesc = "<" + 0 + "m";
                } else {
                    tvMileFilter.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                }
                tvMileFilter.setText(filterDesc);
            }

            @Override
            public void onRangeRelease(float leftValue) {
                LogUtil.e("asd", "" + leftValue);
                // Truncated to whole metres, and this radius is what submitStation and every later
                // nearby query use.
                searchRadius = (int) leftValue;
                hasChanges = true;
                // Skips the nearby query while the coordinates still hold their default of 0 or
                // the city code is empty. In that case the old parking count and ids remain.
                if (latitude > 0 && longitude > 0 && !TextUtils.isEmpty(cityCode)) {
                    presenter.queryNearby(latitude, longitude, cityCode, searchRadius);
                }
            }
        });

        // Same drag-and-release pattern as the radius slider, with km units and no server query.
        enduranceSlideSeekBar.setOnRangeListener(new MileSlideSeekBar.OnRangeChangeListener() {
            @Override
            public void onRangeChanged(float leftValue) {
                // A drag to 120.4 shows ">120km" on the filter label and on the collapsed summary.
                // A drag to 0 greys the label and the summary reads "不限".
                String currentRange = String.valueOf((int) leftValue);
                String rightRange = String.valueOf(leftValue);
                String showDesc = ">" + currentRange + "km";
                String xuhangDesc = ">" + currentRange + "km";
                if (TextUtils.equals(currentRange, "0")) {
                    tvEnduranceFilter.setTextColor(ResourceUtils.getColor(R.color.n778690));
                    showDesc = ">" + 0 + "km";
                    xuhangDesc = "不限";
                } else {
                    tvEnduranceFilter.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                }
                tvEnduranceFilter.setText(showDesc);
                xuhangTv.setText(xuhangDesc);
            }

            @Override
            public void onRangeReleased(float leftValue) {
                // Stored only on release, as whole km. Zero is sent as is.
                limitMileage = (int) leftValue;
                hasChanges = true;
            }
        });

        // Starts with no items. Items arrive later through replace, either from the type dialog or
        // from edit-mode data.
        carTypeAdapter = new SetRemindCarTypeAdapter(null, null, false);
        // GridLayoutManager extends LinearLayoutManager, so it can be oriented horizontally. With
        // 2 spans, the chips fill two rows and scroll sideways.
        LinearLayoutManager llm = new GridLayoutManager(this, 2);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCarType.addItemDecoration(new ItemSpacingDecoration());
        rvCarType.setLayoutManager(llm);
        rvCarType.setAdapter(carTypeAdapter);
    }

    /**
     * Routes every click on the screen through one switch on the view id. Ids not listed in the
     * annotation never reach it.
     */
    @OnClick(value = {R.id.tv_UpdateFindCarByType, R.id.tv_RepeatDate, R.id.tv_SelectedDate, R.id.iv_selecteddate_open,
            R.id.rl_back, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_modify, R.id.change, R.id.cancel_ll,
            R.id.iv_xuhang_open, R.id.ll_time, R.id.iv_findcar_open, R.id.remind_what})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_findcar_open:
                // Opening the find-car panel also shows the result text and closes the range
                // panel, and the 180° rotation flips its arrow. Closing the panel hides both
                // views.
                if (findCarLl.getVisibility() == View.VISIBLE) {
                    tvSearchParkingResult.setVisibility(View.GONE);
                    findCarLl.setVisibility(View.GONE);
                    mileSlideSeekBar.invalidate();
                    findcarOpen.setRotation(0);
                } else {
                    tvSearchParkingResult.setVisibility(View.VISIBLE);
                    findCarLl.setVisibility(View.VISIBLE);
                    findcarOpen.setRotation(180);
                    xuhangLl.setVisibility(View.GONE);
                    xuhangOpen.setRotation(0);
                }
                break;
            case R.id.remind_what:
                // Explanation dialog with only a confirm button. dialogLayer is handed over
                // through setTopView and hidden again on dismiss.
                new DarkDialog.Builder(this)
                        .setTitle("什么是有车提醒")
                        .setMessage("我知道了")
                        .setContent("您附近没有可用车辆时，可以选择开启有车提醒。系统为您找到车辆后，将以app推送或电话的形式通知您")
                        .setCancelVisible(false)
                        .setTopView(dialogLayer)
                        .setDismissListener(dialog -> onDialogDismiss(dialog))
                        .setConfirmListener(dialog -> dismissDialog(dialog)).build().show();
                break;
            case R.id.cancel_ll://取消提醒
                // The cancel row calls queryCarType only when ThrottleGuard allows this view id.
                // The tv_cancel button below makes the same call without that guard and also
                // reports the stop event.
                if (ThrottleGuard.shouldTrigger(R.id.cancel_ll)) {
                    presenter.queryCarType(remindId);
                }
                break;
            case R.id.rl_back:
                // A fast repeated back tap is ignored by the same ThrottleGuard check.
                if (ThrottleGuard.shouldTrigger(R.id.rl_back)) {
                    handleBackPress();
                }
                break;
            case R.id.iv_selecteddate_open:
            case R.id.tv_RepeatDate:
            // The placeholder, the selected-days text and its arrow all open the same repeat
            // dialog.
            case R.id.tv_SelectedDate://设置重复
                ReportEvents.reportPageView18201();
                showRepeatWeeksDialog();
                break;
            case R.id.tv_UpdateFindCarByType://点击车型
                // Does not open the picker itself. The picker opens in showCarTypeList when a
                // non-empty list is passed to it.
                presenter.searchStation(cityCode, curTab);
                ReportEvents.reportPageView18202();
                break;
            case R.id.tv_cancel://取消
                // Same request as the cancel row, plus the page event and the stop-remind event
                // with the current findCarStatus.
                presenter.queryCarType(remindId);
                ReportEvents.reportPageView18204Show();
                RentalEventReporter.getInstance().reportStopRemindCar(findCarStatus);
                break;
            case R.id.tv_modify:
            case R.id.tv_confirm://开启有车提醒
                // Both the new-mode save button and the edit-mode modify button submit the same
                // way.
                submitReminder();
                break;
            case R.id.change://更改目的地
                // Request code 1001 is the one onActivityResult checks. The current radius is
                // passed to the picker as "distance".
                Intent intent = new Intent(this, ReminderChooseLocationActivity.class);
                intent.putExtra("distance", searchRadius);
                intent.putExtra(Constants.USER_PICK_CITY_CODE, cityCode);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_time:
                showTimePicker();
                break;
            case R.id.iv_xuhang_open:
//                设置续航参数
                if (xuhangLl.getVisibility() == View.VISIBLE) {
                    xuhangLl.setVisibility(View.GONE);
                    xuhangOpen.setRotation(0);
                } else {
                    xuhangLl.setVisibility(View.VISIBLE);
                    xuhangOpen.setRotation(180);
                    tvSearchParkingResult.setVisibility(View.GONE);
                    findCarLl.setVisibility(View.GONE);
                    findcarOpen.setRotation(0);
                }
                break;
        }
    }

    /**
     * Collects every field into one submitStation call. When the phone reminder is on and the
     * chosen window touches the phone hours, it routes through a confirm dialog instead. Tracking
     * only runs on the direct path.
     */
    public final void submitReminder() {
        ReportEvents.reportPageView18203();
        // With no descriptive name, the address itself is sent as the name.
        if (TextUtils.isEmpty(startAddressInfo)) {
            startAddressInfo = startAddress;
        }
        // Stays 0 when the phone-reminder entry is hidden, whatever the checkbox shows.
        int isHavePhoneRemind = 0;
        if (phoneRemindEnabled) {
            isHavePhoneRemind = cb_RemindByPhone.isChecked() ? 1 : 0;//是否开启电话提醒 0 否 1 是
            // isRemindHourValid returns true when the window overlaps the phone hours. In that
            // case the dialog shows tipDesc, submits only on confirm, and this method returns
            // without tracking.
            if (cb_RemindByPhone.isChecked() && isRemindHourValid()) {
                showUpdateConfirmDialog(tipDesc, isHavePhoneRemind);
                return;
            }
        }
        // Parking ids go as one comma-separated string and allCarTypes as 1 or 0. remindId is null
        // for a new reminder.
        presenter.submitStation(isHavePhoneRemind,
                remindId,
                startAddress,
                startAddressInfo,
                searchRadius,
                startTimeDesc,
                endTimeDesc,
                repeatWeeks,
                carTypeIds,
                parkingIds.toString(),
                limitMileage,
                allCarTypes ? 1 : 0,
                latitude,
                longitude);
        // In new mode, startDateTime and endDateTime stay null until the time picker is used, so a
        // submission with the default window sends no tracking event.
        if (!TextUtils.isEmpty(this.startDateTime) && !TextUtils.isEmpty(this.endDateTime)) {
            // The car slot of the event carries the parking id string unless all car types are
            // chosen, in which case it becomes the "all" resource text.
            String car = parkingIds.toString();

            //车型
            if (allCarTypes) {
                car = ResourceUtils.getString(R.string.all);
            }
            String cycle = repeatWeeks;
            //循环
            if (TextUtils.isEmpty(repeatWeeks)) {
                cycle = ResourceUtils.getString(R.string.every_day);
            }

            // Numbers are sent as strings, for example radius 1000 and count 3 become "1000" and
            // "3".
            RentalEventReporter.getInstance().trackStartRemindCar(searchRadius + "",
                    parkingCount + "",
                    startDateTime,
                    endDateTime,
                    cycle,
                    car,
                    limitMileage + "",
                    submitText);
        }
    }

    /**
     * Builds the list of whole hours in tipStart..tipEnd. For tipStart 22 and tipEnd 6, the window
     * wraps midnight and the list is [22,23,0,1,2,3,4,5,6]. It returns true when either chosen
     * hour is in that list, unless both chosen hours equal tipEnd with non-zero minutes. For start
     * "06:30" and end "06:45", both hours are 6, both minute checks fail, and the result is false.
     * For start "23:30", the result is true. Any parse failure, such as a null tip hour or "12:"
     * with no minutes, ends in the catch block and returns false.
     */
    public final boolean isRemindHourValid() {
        try {
            int start = Integer.parseInt(tipStart);
            int end = Integer.parseInt(tipEnd);
            int startTimeHour = 0;
            int startTimeMinute = 0;
            int endTimeMinute = 0;
            int ednTimeHour = 0;
            if (!TextUtils.isEmpty(startTime)) {
                // A value with no colon is read as a whole hour, so "9" means 9:00 with minute 0.
                if (!startTime.contains(":")) {
                    startTimeHour = Integer.parseInt(startTime);
                } else {
                    String[] strings = startTime.split(":");
                    if (strings != null && strings.length > 0) {
                        startTimeHour = Integer.parseInt(strings[0]);
                        startTimeMinute = Integer.parseInt(strings[1]);
                    }
                }
            }
            if (!TextUtils.isEmpty(endTime)) {
                if (!endTime.contains(":")) {
                    ednTimeHour = Integer.parseInt(endTime);
                } else {
                    String[] strin = endTime.split(":");
                    if (strin != null && strin.length > 0) {
                        ednTimeHour = Integer.parseInt(strin[0]);
                        endTimeMinute = Integer.parseInt(strin[1]);
                    }
                }
            }

            boolean isCanSubmit = false;
            // 电话提醒时段内的整点小时，可跨零点
            List<Integer> carZeroAreas = new ArrayList<>();
            // The window crosses midnight: first tipStart up to 23, then 0 up to tipEnd inclusive.
            if (end < start) {
                for (int i = 0; i < (24 - start); i++) {
                    carZeroAreas.add(start + i);
                }
                for (int i = 0; i <= end; i++) {
                    carZeroAreas.add(i);
                }
            } else if (end >= start) {
                // Equal bounds give a one-hour window containing just that hour.
                if (end - start == 0) {
                    carZeroAreas.add(end);
                } else
                    for (int i = 0; i <= end - start; i++) {
                        carZeroAreas.add(start + i);
                    }
            }
            boolean startCanSubmit;
            // A chosen time inside the last listed hour but past its start, for example 6:30 when
            // tipEnd is 6, does not count as that side's hit.
            if (startTimeHour == end && startTimeMinute != 0) {
                startCanSubmit = false;
            } else {
                startCanSubmit = true;
            }
            boolean endCanSubmit;
            if (ednTimeHour == end && endTimeMinute != 0) {
                endCanSubmit = false;
            } else {
                endCanSubmit = true;
            }
            // The two minute checks are joined with OR, so one side passing is enough once either
            // hour lies in the window.
            if (carZeroAreas.contains(startTimeHour) || carZeroAreas.contains(ednTimeHour)) {
                isCanSubmit = startCanSubmit || endCanSubmit;
            }
            return isCanSubmit;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The startTime parameter carries the dialog body text, and submitReminder passes tipDesc. A
     * null value shows as empty. Confirm sends the same payload as the direct path, using the
     * phone flag the caller computed. Cancel only closes the dialog and leaves the draft in place.
     */
    public final void showUpdateConfirmDialog(String startTime, int isHavePhoneRemind) {
        // Nothing is shown once the activity is no longer attached, so the submission is dropped
        // in that case.
        if (!isAttached()) return;
        dialogLayer.setVisibility(View.VISIBLE);
        DarkDialog periodDialog = new DarkDialog.Builder(this)
                .setMessage(getResources().getString(R.string.pickerview_submit))
                .setCancelVisible(true)
                .setCancelText(getResources().getString(R.string.return_modification))
                .setCloseVisible(false)
                .setCanceledOnTouchOutside2(false)
                .setContent(TextUtils.isEmpty(startTime) ? "" : startTime)
                .setCardMargin(0)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialogLayer.setVisibility(View.GONE);
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {

                        presenter.submitStation(isHavePhoneRemind,
                                remindId,
                                startAddress,
                                startAddressInfo,
                                searchRadius,
                                startTimeDesc,
                                endTimeDesc,
                                repeatWeeks,
                                carTypeIds,
                                parkingIds.toString(),
                                limitMileage,
                                allCarTypes ? 1 : 0,
                                latitude,
                                longitude);
                        dialog.dismiss();
                    }
                }).build();
        periodDialog.show();
    }

    /**
     * Used by the explanation dialog to hide the dim layer when it closes.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        dialogLayer.setVisibility(View.GONE);
    }

    /**
     * Static helper for the explanation dialog's confirm button, which only closes it.
     */
    public static void dismissDialog(DarkDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Opens the weekday picker with the current repeatWeeks preselected. hasChanges is set as soon
     * as it opens, even if the user then cancels.
     */
    public final void showRepeatWeeksDialog() {
        dialogLayer.setVisibility(View.VISIBLE);
        hasChanges = true;
        SelectRepeatWeeksDialog weeksDialog = new SelectRepeatWeeksDialog(this, repeatWeeks, new SelectRepeatWeeksDialog.OnWeeksSelectedListener() {
            @Override
            public void onConfirm(List<FilterItem> selectedList) {
                dialogLayer.setVisibility(View.GONE);
                if (selectedList != null && selectedList.size() > 0) {
                    tv_RepeatDate.setVisibility(View.GONE);
                    tvSelectedDate.setVisibility(View.VISIBLE);
                    timeImg.setVisibility(View.VISIBLE);
                    hasChanges = true;
                    repeatWeeks = "";
                    repeatWeeksDesc = "";
                    int selectedSize = selectedList.size();
                    for (int i = 0; i < selectedSize; i++) {
                        // Each label has the "every" prefix text removed and is turned into a
                        // digit. Two items reducing to 周一 and 周三 give repeatWeeks "1,3" and
                        // repeatWeeksDesc "周一 周三".
                        String desc = selectedList.get(i).getDesc().replace(getString(R.string.every), "");
                        if (!TextUtils.isEmpty(desc)) {
                            // A comma and a space are added after every item except the last, so
                            // no trailing separator is produced from non-empty labels.
                            if (selectedSize > 1 && i != selectedSize - 1) {
                                repeatWeeks += toWeekNumber(desc) + ",";
                                repeatWeeksDesc += desc + " ";
                            } else {
                                repeatWeeks += toWeekNumber(desc);
                                repeatWeeksDesc += desc;
                            }
                        }
                    }
                    // When all seven digits are present, the label shows the every-day text
                    // instead of seven names.
                    if (isAllWeekdays(repeatWeeks)) {
                        tvSelectedDate.setText(getString(R.string.every_day));
                    } else {
                        tvSelectedDate.setText(repeatWeeksDesc);
                    }
                } else {
                    // An empty or null selection clears the repeat and restores the placeholder.
                    repeatWeeks = "";
                    repeatWeeksDesc = "";
                    tv_RepeatDate.setVisibility(View.VISIBLE);
                    tvSelectedDate.setVisibility(View.GONE);
                    timeImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancle() {
                dialogLayer.setVisibility(View.GONE);
            }
        });
        weeksDialog.show();
    }

    /**
     * 是否全部周选中（即每天）
     */
    public final boolean isAllWeekdays(String repeatWeeks) {
        // Checks substrings rather than parsing, so "1,2,3,4,5,6,7" and "7,1,2,3,4,5,6" both
        // return true, and order does not matter. Null or empty returns false.
        return !TextUtils.isEmpty(repeatWeeks)
                && repeatWeeks.contains("1")
                && repeatWeeks.contains("2")
                && repeatWeeks.contains("3")
                && repeatWeeks.contains("4")
                && repeatWeeks.contains("5")
                && repeatWeeks.contains("6")
                && repeatWeeks.contains("7");
    }

    /**
     * Trims its input, then maps "1".."6" to Monday..Saturday and "7" to Sunday. Any other value,
     * including null, gives "".
     */
    public final String toWeekdayName(String originWeeks) {
        if (!TextUtils.isEmpty(originWeeks) && !TextUtils.isEmpty(originWeeks)) {
            if (originWeeks.trim().equals("7")) {
                return "周日";
            } else if (originWeeks.trim().equals("1")) {
                return "周一";
            } else if (originWeeks.trim().equals("2")) {
                return "周二";
            } else if (originWeeks.trim().equals("3")) {
                return "周三";
            } else if (originWeeks.trim().equals("4")) {
                return "周四";
            } else if (originWeeks.trim().equals("5")) {
                return "周五";
            } else if (originWeeks.trim().equals("6")) {
                return "周六";
            } else return "";
        }
        return "";
    }

    /**
     * The first match in this order wins: 日 maps to 7, then 一 through 六 map to 1 through 6. A
     * label with none of them gives "".
     */
    public final String toWeekNumber(String originWeeks) {
        if (!TextUtils.isEmpty(originWeeks)) {
            if (originWeeks.contains("日")) {
                return "7";
            } else if (originWeeks.contains("一")) {
                return "1";
            } else if (originWeeks.contains("二")) {
                return "2";
            } else if (originWeeks.contains("三")) {
                return "3";
            } else if (originWeeks.contains("四")) {
                return "4";
            } else if (originWeeks.contains("五")) {
                return "5";
            } else if (originWeeks.contains("六")) {
                return "6";
            } else return "";
        }
        return "";
    }

    /**
     * Two-step picker. The start picker's result is fed, 750 ms later, into a fresh selector that
     * builds the end picker, and both share timePickerState. Only the end picker's callback writes
     * the fields.
     */
    public final void showTimePicker() {
        RentTimeSelector rentTimeSelector = new RentTimeSelector(this, timePickerState);
        rentTimeSelector.buildStartPicker();
        rentTimeSelector.setListener(new RentTimeSelector.TimeSelectListener() {
            @Override
            public void onTimeSelected(TimePickerState state) {
                AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        RentTimeSelector rentTimeSelector = new RentTimeSelector(SetCarReminderActivity.this, timePickerState);
                        rentTimeSelector.buildEndPicker(state);
                        rentTimeSelector.setListener(new RentTimeSelector.TimeSelectListener() {
                            @Override
                            public void onTimeSelected(TimePickerState state) {
                                // The display times come straight from the picker state. A label
                                // keeps its old text when its time is empty.
                                startTime = state.getStartTime();
                                endTime = state.getEndTime();
                                if (!TextUtils.isEmpty(startTime)) {
                                    tvStartTime.setText(startTime);
                                }
                                if (!TextUtils.isEmpty(endTime)) {
                                    tvEndTime.setText(endTime);
                                }
                                // The server fields hold whole hours only: the hour string from
                                // TimeUtils.formatHour followed by ":00". Copying them into the
                                // date-time fields lets submitReminder's tracking gate pass.
                                startTimeDesc = TimeUtils.formatHour(state.getStartTimeCount()) + ":00";
                                startDateTime = startTimeDesc;
                                endTimeDesc = TimeUtils.formatHour(state.getEndTimeCount()) + ":00";
                                endDateTime = endTimeDesc;
                                // Switches both labels to the colour used for a chosen value.
                                tvStartTime.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                                tvEndTime.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                                hasChanges = true;
                            }
                        });
                    }
                }, 750);

            }
        });
    }

    /**
     * Prepends a synthetic "all types" item whose key is empty. It is preselected only when no
     * type is currently selected. A null or empty list shows nothing and leaves the dim layer as
     * it was.
     */
    @Override
    public void showCarTypeList(final List<FilterItem> carTypeList) {
        if (carTypeList != null && carTypeList.size() > 0) {
            final List<FilterItem> list = new ArrayList<>();
            FilterItem allItem = new FilterItem();
            allItem.setDesc(getString(R.string.all_off_car_type));
            if (selectedCarTypes != null && selectedCarTypes.size() > 0) {
                allItem.setSelectMode(0);
            } else {
                allItem.setSelectMode(1);
            }
            allItem.setKey("");
            list.add(allItem);
            list.addAll(carTypeList);
            dialogLayer.setVisibility(View.VISIBLE);
            ScreenCarDialog dialog = new ScreenCarDialog(this, list, selectedCarTypes, new ScreenCarDialog.OnCarTypeSelectedListener() {
                @Override
                public void onConfirm(List<FilterItem> confirmList) {
                    dialogLayer.setVisibility(View.GONE);
                    // A non-empty confirm clears the id and name strings, replaces the chips with
                    // the confirmed items and leaves all-types mode.
                    if (confirmList != null && confirmList.size() > 0) {
                        carTypeIds = "";
                        carTypeNames = "";
                        carTypeAdapter.replace(confirmList);
                        hasChanges = true;
                        allCarTypes = false;
                        // If the only confirmed item has an empty key, it is the synthetic "all"
                        // item, so the screen returns to all-types mode and the chips are cleared.
                        if (confirmList.size() == 1) {
                            FilterItem item = confirmList.get(0);
                            if (item != null && TextUtils.isEmpty(item.getKey())) {
                                allCarTypes = true;
                                tvUpdateFindCarByType.setText("全部车型");
                                carTypeAdapter.clear();
                            }
                        }
                        // The ids and names are rebuilt from selectedCarTypes, the list handed to
                        // the dialog, not from confirmList. Items with empty keys are skipped.
                        int carTypesSize = selectedCarTypes.size();
                        for (int i = 0; i < carTypesSize; i++) {
                            FilterItem filterItem = selectedCarTypes.get(i);
                            String id = filterItem.getKey();
                            String name = filterItem.getDesc();
                            if (!TextUtils.isEmpty(id)) {
                                if (carTypesSize > 1 && i != carTypesSize - 1) {
                                    carTypeIds += id + ",";
                                    carTypeNames += name + ",";
                                } else {
                                    carTypeIds += id;
                                    carTypeNames += name;
                                }
                            }
                        }
                    } else {
                        // A null or empty confirm is treated as choosing all types.
                        allCarTypes = true;
                        tvUpdateFindCarByType.setText("全部车型");
                        carTypeAdapter.clear();
                    }
                }

                @Override
                public void onCancle() {
                    dialogLayer.setVisibility(View.GONE);
                }
            });
            dialog.show();
        }
    }

    /**
     * Resets only the chips and the label. carTypeIds and allCarTypes are left unchanged.
     */
    public final void clearCarTypes() {
        carTypeAdapter.clear();
        carTypeAdapter.notifyDataSetChanged();
        tvUpdateFindCarByType.setText(R.string.all_off_car_type);
    }

    @Override
    public void cancelSuccess() {
        // After a successful cancel, the screen closes with a toast.
        showToast(getString(R.string.had_already_close_remind_car));
        finish();
    }

    @Override
    public void updateSuccess() {
        // Reports the saved values, then closes the screen.
        ReportEvents.reportPageView18204(searchRadius,
                parkingCount,
                startTimeDesc,
                endTimeDesc,
                repeatWeeks,
                carTypeIds,
                String.valueOf(limitMileage));
        showToast(getString(R.string.had_already_open_remind_car));
        finish();
    }

    /**
     * Number of parking points for the current radius, taken from the nearby result or from the id
     * count in edit mode. It is shown in the summary and reported in events.
     */
    public int parkingCount = 0;

    /**
     * 附近停车点数量
     */
    @Override
    public void getparkingCount(List<ParkingListBean> nearList) {
        // Both values are reset before rebuilding, so a null or empty list gives count 0 and empty
        // ids. Ids 11, 12 and 13 become "11,12,13".
        parkingCount = 0;
        parkingIds.delete(0, parkingIds.length());
        if (nearList != null && nearList.size() > 0) {
            parkingCount = nearList.size();
            int size = nearList.size();
            for (int i = 0; i < size; i++) {
                ParkingListBean bean = nearList.get(i);
                if (size > 1 && i != size - 1) {
                    parkingIds.append(bean.getParkingId() + ",");
                } else {
                    parkingIds.append(bean.getParkingId());
                }
            }

        }
        updateParkingCount(parkingCount);
    }

    /**
     * Fills the result resource with the radius and count, then styles the text from the count up
     * to the unit text. The count is searched from index 12 onward. If either the count or the
     * unit text is not found, indexOf returns -1 and setSpan throws.
     */
    public final void updateParkingCount(int parkingCount2) {
        String s = String.format(ResourceUtils.getString(R.string.outlets_in_the_region), searchRadius, parkingCount2);
        // Radius 1000 and count 3 give "<1000m / 有3个网点".
        findcarTv.setText("<" + searchRadius + "m / 有" + parkingCount2 + "个网点");
        SpannableString ss = new SpannableString(s);
        int postion = s.indexOf(getString(R.string.unit));
        int start = s.indexOf(String.valueOf(parkingCount2), 12);

        ss.setSpan(new TextAppearanceSpan(this, R.style.style_6417ff_size_12), start, postion, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSearchParkingResult.setText(ss);
    }

    /**
     * Station details are not used on this screen.
     */
    @Override
    public void getStationDetail(StationDetailBean stationDetailBean) {

    }

    /**
     * A single-button notice. Its dismiss still hides the dim layer, although this method never
     * shows it.
     */
    @Override
    public void showConfirmDialog(String content) {
        new DarkDialog.Builder(this)
                .setCancelVisible(false)
                .setCloseVisible(false)
                .setCanceledOnTouchOutside2(false)
                .setMessage(getString(R.string.ok))
                .setContent(content)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialogLayer.setVisibility(View.GONE);
                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * The code argument is not read. Both buttons only close the dialog.
     */
    @Override
    public void showErrorMsgDialog(int code, String errorMsg) {
        dialogLayer.setVisibility(View.VISIBLE);
        new DarkDialog.Builder(this)
                .setCancelVisible(true)
                .setCloseVisible(false)
                .setCanceledOnTouchOutside2(false)
                .setMessage(getString(R.string.ok))
                .setCancelText(getString(R.string.dont_do_it))
                .setContent(errorMsg)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialogLayer.setVisibility(View.GONE);
                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only the destination picker started with code 1001 is handled, and the result code
            // is not checked. The new location replaces the old one and is queried at the current
            // radius without the zero-coordinate guard.
            if (requestCode == 1001) {
                cityCode = data.getStringExtra("cityCode");
                startAddress = data.getStringExtra("startAddr");
                startAddressInfo = data.getStringExtra("startAddrInfo");
                latitude = data.getDoubleExtra("lat", 0);
                longitude = data.getDoubleExtra("lon", 0);
                tvStartAddr.setText(startAddress);
                tvStartAddrInfo.setText(startAddressInfo);
                presenter.queryNearby(latitude, longitude, cityCode, searchRadius);
            }
        }
    }

    /**
     * Sets up the screen from the server's reminder record. When isHaveRemind is 0 it fills
     * new-mode defaults, otherwise it loads the saved reminder for editing. Both paths then map
     * lookingCarState to findCarStatus.
     */
    @Override
    public void onQueryRemindCarUser(NoCarRemindCarDetailInfo info) {
        if (info != null) {
            findCarLl.setVisibility(View.GONE);
            // The phone entry is shown only when the server flag is 1. The scroll view's bottom
            // padding switches between 90dip and 70dip to match.
            phoneRemindEnabled = (info.getIsHavePhoneRemind() == 1);
            tipDesc = info.getTipDesc();
            tipStart = info.getTipStart();
            tipEnd = info.getTipEnd();
            if (phoneRemindEnabled) {
                ll_remindByPhone.setVisibility(View.VISIBLE);
                scrollView.setPadding(0, 0, 0, (int) ResourceUtils.getDimension(R.dimen.dimen_90_dip));
            } else {
                ll_remindByPhone.setVisibility(View.GONE);
                scrollView.setPadding(0, 0, 0, (int) ResourceUtils.getDimension(R.dimen.dimen_70_dip));
            }

            // New mode. The window starts now and ends 30 minutes later, so 14:05 gives 14:05 to
            // 14:35. The slider moves to the default radius of 1000. startDateTime is left unset
            // here.
            if (info.getIsHaveRemind() == 0) {
                submitText = "保存";
                tvStartAddr.setText(startAddress);
                tvStartAddrInfo.setText(startAddressInfo);
                presenter.queryNearby(latitude, longitude, cityCode, searchRadius);
                long currentTimeMillis = System.currentTimeMillis();
                long endTimeMillis = System.currentTimeMillis() + defaultRemindDuration;
                startTime = TimeUtils.formatTime(currentTimeMillis, "HH:mm");
                endTime = TimeUtils.formatTime(endTimeMillis, "HH:mm");
                startTimeDesc = TimeUtils.toTimeDesc(currentTimeMillis);
                endTimeDesc = TimeUtils.toTimeDesc(endTimeMillis);
                tvStartTime.setText(startTime);
                tvEndTime.setText(endTime);
                clearCarTypes();
                linFilterBottom.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
                mileSlideSeekBar.setCurrentRange(searchRadius);
            } else {
                submitText = "修改";
                // Edit mode. remindId is stored so that a later submit updates this reminder and
                // cancel targets it.
                if (info != null) {
                    NoCarRemindCarDetailInfo.RemindInfoParamVoBean infoParamVo = info.getRemindInfoParamVo();
                    remindId = info.getRemindId();
                    if (infoParamVo != null) {
                        String begTimeDesc = infoParamVo.getStartTimeDesc();
                        String endTimeDesc = infoParamVo.getEndTimeDesc();
                        linFilterBottom.setVisibility(View.VISIBLE);
                        tvConfirm.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(begTimeDesc)) {
                            tvStartTime.setText(begTimeDesc);
                            startTimeDesc = begTimeDesc;
                            startTime = begTimeDesc;
                            // The date-time combines today's date, the saved time and ":00", which
                            // also satisfies the tracking gate.
                            startDateTime = TimeUtils.formatDate(System.currentTimeMillis()) + " " + begTimeDesc + ":00";
                        }
                        if (!TextUtils.isEmpty(endTimeDesc)) {
                            tvEndTime.setText(endTimeDesc);
                            this.endTimeDesc = endTimeDesc;
                            endTime = endTimeDesc;
                            endDateTime = TimeUtils.formatDate(System.currentTimeMillis()) + " " + endTimeDesc + ":00";
                        }

                        // A 0 from the server keeps the coordinates that came from the intent.
                        if (infoParamVo.getLat() != 0) {
                            latitude = infoParamVo.getLat();
                        }
                        if (infoParamVo.getLon() != 0) {
                            longitude = infoParamVo.getLon();
                        }
                        // "1,3" becomes "周一 周三 " with a trailing space, and a single "5" becomes
                        // "周五". Labels appear only when the text is non-empty.
                        repeatWeeks = infoParamVo.getWeeks();
                        if (!TextUtils.isEmpty(repeatWeeks)) {
                            String weeksDesc = "";
                            if (repeatWeeks.contains(",")) {
                                String strings[] = repeatWeeks.split(",");
                                if (strings != null && strings.length > 0) {
                                    for (int i = 0; i < strings.length; i++) {
                                        weeksDesc += (toWeekdayName(strings[i]) + " ");
                                    }
                                }
                            } else {
                                weeksDesc = toWeekdayName(repeatWeeks.trim());
                            }
                            boolean isAll = isAllWeekdays(repeatWeeks);
                            if (!TextUtils.isEmpty(weeksDesc)) {
                                tvSelectedDate.setVisibility(View.VISIBLE);
                                timeImg.setVisibility(View.VISIBLE);
                                tv_RepeatDate.setVisibility(View.GONE);
                                if (isAll) {
                                    tvSelectedDate.setText(getString(R.string.every_day));
                                } else {
                                    tvSelectedDate.setText(weeksDesc);
                                }
                            }
                        }
                        //目的地地址
                        startAddress = infoParamVo.getAddress();
                        if (!TextUtils.isEmpty(startAddress)) {
                            tvStartAddr.setText(startAddress);
                        }
                        startAddressInfo = infoParamVo.getAddressName();
                        if (!TextUtils.isEmpty(startAddressInfo)) {
                            tvStartAddrInfo.setText(startAddressInfo);
                        }

                        // Server radius and range overwrite the defaults, and both sliders are
                        // moved to them.
                        searchRadius = infoParamVo.getLimitScope();
                        limitMileage = infoParamVo.getLimitMileage();
                        enduranceSlideSeekBar.setCurrentRange(limitMileage);
                        // This local list shadows the field, which is reached as this.parkingIds.
                        // When the server list is null or empty, the field keeps its previous
                        // contents.
                        List<String> parkingIds = infoParamVo.getParkingIds();
                        int parkingIdSize = 0;
                        if (parkingIds != null && parkingIds.size() > 0) {
                            parkingIdSize = parkingIds.size();
                            this.parkingIds.delete(0, this.parkingIds.length());
                            if (parkingIds.size() > 0) {
                                int size = parkingIds.size();
                                for (int i = 0; i < size; i++) {
                                    if (size > 1 && i != size - 1) {
                                        this.parkingIds.append(parkingIds.get(i) + ",");
                                    } else {
                                        this.parkingIds.append(parkingIds.get(i));
                                    }
                                }
                            }
                        }
                        // The saved id count is shown without a new nearby query.
                        parkingCount = parkingIdSize;
                        updateParkingCount(parkingIdSize);
                        mileSlideSeekBar.setCurrentRange(searchRadius);

                        //设置车型
                        List<String> list = infoParamVo.getCarTypeIds();
                        // A single id of "-1" marks "all car types". Any other non-empty list marks
                        // specific types. A missing or empty list keeps the current allCarTypes
                        // value, which starts as true.
                        if (list != null && list.size() > 0) {
                            allCarTypes = list.size() == 1 && TextUtils.equals(list.get(0), "-1");
                        }

                        tvStartTime.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                        tvEndTime.setTextColor(ResourceUtils.getColor(R.color.n141E25));

                    }
                    // Rebuilds the selection from the server's car types, each marked selected.
                    // Ids "12" and "15" give "12,15", and the button label becomes "修改". An empty
                    // list clears the chips but leaves selectedCarTypes as it was.
                    List<CarTypeInfo> listCarType = info.getListCarType();
                    carTypeIds = "";
                    carTypeNames = "";
                    if (listCarType != null && listCarType.size() > 0) {
                        selectedCarTypes.clear();
                        for (int i = 0; i < listCarType.size(); i++) {
                            CarTypeInfo carTypeInfo = listCarType.get(i);
                            FilterItem filterItem = new FilterItem();
                            filterItem.setSelectMode(1);
                            filterItem.setDesc(carTypeInfo.getName());
                            filterItem.setKey(carTypeInfo.getCartypeid());
                            selectedCarTypes.add(filterItem);

                            if (i != listCarType.size() - 1) {
                                carTypeIds += carTypeInfo.getCartypeid() + ",";
                                carTypeNames += carTypeInfo.getName() + ",";
                            } else {
                                carTypeIds += carTypeInfo.getCartypeid();
                                carTypeNames += carTypeInfo.getName();
                            }
                        }
                        carTypeAdapter.replace(selectedCarTypes);
                        tvUpdateFindCarByType.setText("修改");
                    } else {
                        clearCarTypes();
                    }
                }
            }

            // Values 0 to 3 each map to a status text. Any other value keeps the previous
            // findCarStatus.
            switch (info.getLookingCarState()) {
                case 0:
                    findCarStatus = ResourceUtils.getString(R.string.looking_for_a_car);
                    break;
                case 1:
                    findCarStatus = ResourceUtils.getString(R.string.car_found);
                    break;
                case 2:
                    findCarStatus = ResourceUtils.getString(R.string.waiting_for_a_car);
                    break;
                case 3:
                    findCarStatus = ResourceUtils.getString(R.string.the_car_has_been_driven_away);
                    break;

            }
        }
    }

    @Override
    public void toLogin() {
        // Starts the one-key login flow with an empty first argument and no second argument.
        OneKeyLoginController.getInstance().startLogin("", null);
    }

    @Override
    public void showCertificationDialog() {
        // Confirm opens certification without closing the dialog. The cancel listener is set, but
        // the cancel button is hidden.
        dialogLayer.setVisibility(View.VISIBLE);
        new DarkDialog.Builder(this)
                .setCancelVisible(false)
                .setCloseVisible(false)
                .setCanceledOnTouchOutside2(false)
                .setMessage(getString(R.string.status_not_review_go_to_review))
                .setCancelText(getString(R.string.cancel))
                .setContent(getString(R.string.please_validate_use_car_info))
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialogLayer.setVisibility(View.GONE);
                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        Intent intent = new Intent(SetCarReminderActivity.this, CertificationActivityNew.class);
                        startActivity(intent);
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }


    @Override
    public int getLayoutId2() {
        // Layout inflated for this screen.
        return R.layout.activity_set_car_reminder;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page properties attached to automatic screen tracking.
        return PageNameApi.getPageName("sy_yctx");
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * With unsaved changes, asks whether to save. Saving calls submitReminder and does not finish
     * here, while choosing not to save closes the dialog and the screen. With no changes, the
     * screen closes at once.
     */
    public final void handleBackPress() {
        if (hasChanges) {
            dialogLayer.setVisibility(View.VISIBLE);
            new DarkDialog.Builder(this)
                    .setCancelVisible(true)
                    .setCloseVisible(false)
                    .setCanceledOnTouchOutside2(false)
                    .setMessage(getString(R.string.save))
                    .setCancelText(getString(R.string.dont_save))
                    .setContent(getString(R.string.save_current_update))
                    .setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialogLayer.setVisibility(View.GONE);
                        }
                    })
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            submitReminder();
                        }
                    })
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    }).build().show();
        } else {
            finish();
        }
    }
}
