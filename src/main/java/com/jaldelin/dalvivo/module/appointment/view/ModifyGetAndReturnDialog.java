/*
 * Shows a top-anchored activity, styled as a dialog, that lets the user change the pickup city,
 * the pickup address and the pickup and return times held in a PreChoseBean, then hands the edited
 * bean back. The bean arrives in the launching intent under "data" and is the shared state that
 * every method reads or writes, so initData2 must load it before anything else runs. The city and
 * address pickers are started for a result and onActivityResult copies the picked address into the
 * bean and redraws. The date dialog writes times through setTimes and redraws only the time views,
 * and submit returns the bean with RESULT_OK.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.module.appointment.model.PreChoseBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.ui.activity.CityListActivity;
import com.jaldelin.dalvivo.ui.activity.SearchReturnActivity;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.jaldelin.dalvivo.view.banner.util.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

import common.StringUtils;
import app.common.TimeUtils;

/**
 * Extends BaseActivity, which calls the getLayoutId2, initViews and initData2 hooks and supplies
 * the inherited viewHolder used to set label texts.
 */
public class ModifyGetAndReturnDialog extends BaseActivity {
    @BindView(R.id.atm_get_car_city)
    public TypefaceTextViewDefault atmGetCarCity;
    @BindView(R.id.atm_get_car_add)
    public TypefaceTextViewDefault atmGetCarAdd;
    @BindView(R.id.atm_get_car_time_tip)
    public TypefaceTextViewDefault atm_get_car_time_tip;
    @BindView(R.id.atm_time_duration)
    public TypefaceTextViewDefault atm_time_duration;
    @BindView(R.id.atm_get_car_time)
    public TypefaceTextViewDefault atm_get_car_time;
    @BindView(R.id.atm_return_car_time)
    public TypefaceTextViewDefault atm_return_car_time;
    @BindView(R.id.atm_return_car_time_tip)
    public TypefaceTextViewDefault atm_return_car_time_tip;
    public double latitude, longitude;
    public String unusedText = "";
    /**
     * The single shared state for the screen; it is null until initData2 runs, and refreshData
     * checks for that before touching it.
     */
    public PreChoseBean preChoseBean;
    public String emptyText = "";

    /**
     * Created on first use by showDateDialog and reused afterwards, so its confirm callback is
     * bound only once.
     */
    public ChoseDateDialog choseDateDialog;
    public String placeholderText = "000";

    /** {@inheritDoc} */
    @Override
    public void initViews() {
    }

    /** {@inheritDoc} */
    @Override
    public void initData2(Bundle savedInstanceState) {
        // Read first because every later step in this method dereferences the bean.
        preChoseBean = getIntent().getParcelableExtra("data");
        // Writes the bean's own times back through setTimes, the same path the date dialog's
        // confirm callback uses.
        setTimes(preChoseBean.getGetCarTime(), preChoseBean.getReturnCarTime());
        setupWindow();
        refreshData();
        // Lets a tap outside the window close the screen, like the close button.
        setFinishOnTouchOutside(true);
    }

    public final void applyPickedCity(Intent data) {
        // A result without an "address" extra leaves the bean unchanged, though onActivityResult
        // still redraws.
        DalvivoPoiItem gpoiItem = data.getParcelableExtra("address");
        if (gpoiItem != null) {
            LogUtils.e("====cityEntity======" + gpoiItem.toString());
            CityEntity cityEntity = new CityEntity();
            cityEntity.setLat(gpoiItem.getLat());
            cityEntity.setLon(gpoiItem.getLon());
            cityEntity.setCityName(gpoiItem.getCityName());
            cityEntity.setCityCode(gpoiItem.getCityCode());
            cityEntity.setTitle(gpoiItem.getTitle());
            cityEntity.setAreaCode(gpoiItem.getAdCode());
            // The same CityEntity instance becomes both the pickup and the return city, so a later
            // change to one object shows in both.
            preChoseBean.setGetCarCity(cityEntity);
            preChoseBean.setReturnCarCity(cityEntity);
        }
    }

    /**
     * Reached from onClick through the atm_get_car_city branch. It uses the
     * same request code 0xff01 as the address search, so onActivityResult handles both results the
     * same way.
     */
    public final void openCityList(boolean tis1) {
        Intent intent = new Intent(getContext(), CityListActivity.class);
        // The flag is passed through as given; onClick always passes true.
        intent.putExtra("isGetCarFlag", tis1);
        intent.putExtra("type", 4);
        startActivityForResult(intent, 0xff01);
    }

    /**
     * Returns now, unless now is past 23:30 today, in which case it returns the start of the next
     * day. For example, at 23:45 the date moves a day forward through DateUtil.addDays and the
     * hour and minute become 00:00. Seconds and milliseconds of the current moment are kept
     * because only hours and minutes are overwritten. showDateDialog passes this value as the
     * dialog's first argument.
     */
    public final long getDefaultReturnTime() {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        date.setHours(23);
        date.setMinutes(30);
        if (currentTime > date.getTime()) {
            date = DateUtil.addDays(date, 1);
            date.setHours(0);
            date.setMinutes(0);
            currentTime = date.getTime();
        }
        return currentTime;
    }

    /**
     * Seeds the address search with a city. The device location is used first if it is valid, and
     * the bean's pickup city overrides it when set, so the bean wins. adCode is only taken from
     * the bean. With neither source, the search gets empty strings and 0 coordinates.
     */
    public final void openSearchReturn() {
        Intent returnIntent = new Intent(this, SearchReturnActivity.class);
        returnIntent.putExtra("activity", "HOME_ATM_FRAGMENT");
        LocationManager locManager = LocationManager.getInstance();
        String cityCode = "";
        String cityName = "";
        double lat = 0f;
        double lon = 0f;
        String adCode = "";
        if (locManager.isLocationValid()) {
            cityCode = locManager.getCityCode();
            cityName = locManager.getCityName();
            lat = locManager.getAMapLat();
            lon = locManager.getAMapLon();
        }
        if (preChoseBean.getGetCarCity() != null) {
            cityCode = preChoseBean.getGetCarCity().cityCode;
            cityName = preChoseBean.getGetCarCity().cityName;
            lat = preChoseBean.getGetCarCity().getLat();
            lon = preChoseBean.getGetCarCity().getLon();
            adCode = preChoseBean.getGetCarCity().getAreaCode();
        }
        returnIntent.putExtra("cityCode", cityCode);
        returnIntent.putExtra("cityName", cityName);
        returnIntent.putExtra("lat", lat);
        returnIntent.putExtra("lon", lon);
        returnIntent.putExtra("adCode", adCode);
        returnIntent.putExtra("bundle_data_ext", 1);
        returnIntent.putExtra("isCityIn", true);
        returnIntent.putExtra("isShowCity", false);
        returnIntent.putExtra("type", 4);
        startActivityForResult(returnIntent, 0xff01);
    }

    /**
     * Sizes the window to the full display width and the content height and pins it to the top of
     * the screen, so the activity appears as a drop-down panel.
     */
    public final void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimationActivity_down);// 添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.TOP);
    }

    public final void refreshTimeViews() {
        String timeDuration = "00天";
        if (preChoseBean.getGetCarTime() != null && preChoseBean.getReturnCarTime() != null) {
            timeDuration = "";
            // Whole hours between pickup and return, as computed by DateUtil.
            int temp = DateUtil.getGapCountInHour(preChoseBean.getGetCarTime(), preChoseBean.getReturnCarTime());
            //向下取整，xx月xx天xx小时
            int mount = temp / 720;
            // A month counts as 720 hours, which is 30 days of 24 hours. For example, 800 hours
            // gives 800/720 = 1 month, then 80/24 = 3 days and 80%24 = 8 hours.
            int day = temp % 720 / 24;
            int hour = temp % 720 % 24;
            Context context = getContext();
            // Without a context no parts are appended, so the text stays empty and falls back
            // below.
            if (context != null) {
                if (mount > 0) {
                    timeDuration += context.getString(R.string.duration_time_mount, mount);
                }
                if (day > 0) {
                    timeDuration += context.getString(R.string.duration_time_day, day);
                }
                if (hour > 0) {
                    timeDuration += context.getString(R.string.duration_time_hour, hour);
                }
            }
            // Covers a gap under one hour and a return time before pickup, where every part is
            // zero or negative, as well as the missing-context case.
            if (StringUtils.isEmptyString(timeDuration)) {
                timeDuration = "00天";
            }
        }
        viewHolder.setText(R.id.atm_time_duration, timeDuration);
        viewHolder.setText(R.id.atm_get_car_time_tip, TimeUtils.formatWithPatternString(preChoseBean.getGetCarTime(), "MM月dd日"));
        viewHolder.setText(R.id.atm_return_car_time_tip, TimeUtils.formatWithPatternString(preChoseBean.getReturnCarTime(), "MM月dd日"));
        // Each time line shows the weekday followed by hours and minutes in 24-hour form.
        viewHolder.setText(R.id.atm_get_car_time, TimeUtils.formatWeekdayFromMillis(preChoseBean.getGetCarTime()) + " " + TimeUtils.formatWithPatternString(preChoseBean.getGetCarTime(), "HH:mm"));
        viewHolder.setText(R.id.atm_return_car_time, TimeUtils.formatWeekdayFromMillis(preChoseBean.getReturnCarTime()) + " " + TimeUtils.formatWithPatternString(preChoseBean.getReturnCarTime(), "HH:mm"));
    }

    /**
     * Only stores the strings; callers must then call refreshTimeViews or refreshData to show
     * them.
     */
    public final void setTimes(String startTime, String endTime) {
        preChoseBean.setGetCarTime(startTime);
        preChoseBean.setReturnCarTime(endTime);
    }

    /**
     * Re-seeds the dialog on every open with the bean's current times and the value from
     * getDefaultReturnTime, so a reopened dialog starts from the last confirmed choice.
     */
    public final void showDateDialog() {
        if (choseDateDialog == null) {
            choseDateDialog = new ChoseDateDialog(this) {
                @Override
                public void onDateTimeConfirmed(String setuptime, String returntime) {
                    // Confirmed times go into the bean and only the time labels are redrawn; the
                    // city labels are left as they are.
                    setTimes(setuptime, returntime);
                    refreshTimeViews();

                }
            };
            choseDateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
            choseDateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                }
            });

        }
        long getTime = getDefaultReturnTime();
        String endTimemillis = preChoseBean.getReturnCarTime();
        String setuptimemillis = preChoseBean.getGetCarTime();
        choseDateDialog.setupData(getTime, 365, 1, 365, setuptimemillis, endTimemillis);
        choseDateDialog.show();

    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the top-out exit animation replaces the default transition,
        // both for the close button and for submit.
        overridePendingTransition(R.anim.anim_top_in_without_alpha, R.anim.anim_top_out_without_alpha);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no intent is ignored; the result code itself is not checked.
        if (data != null && requestCode == 0xff01) {
            applyPickedCity(data);
            // Redraws the city labels and the times from the bean.
            refreshData();
        }
    }


    @OnClick({R.id.atm_get_car_city
            , R.id.atm_get_car_add
            , R.id.atm_close_dialog
            , R.id.atm_chose_date
            , R.id.atm_dialog_submit
    })
    @SensorsDataInstrumented
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.atm_get_car_add) {
            openSearchReturn();
        } else if (vId == R.id.atm_get_car_city) {
            openCityList(true);
        } else if (vId == R.id.atm_chose_date) {
            showDateDialog();
        } else if (vId == R.id.atm_close_dialog) {
            finish();
        } else if (vId == R.id.atm_dialog_submit) {
            // Hands the edited bean back to the caller under the same "data" key it was read from
            // in initData2.
            Intent intent = new Intent();
            intent.putExtra("data", preChoseBean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        // Reports every click to the analytics helper after the branch has run, including clicks
        // that finished the activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void refreshData() {
        // Guards against calls made before initData2 has loaded the bean; past this point the
        // bean's pickup city is assumed to be present.
        if (preChoseBean == null) {
            return;
        }
        String pickupCityName = preChoseBean.getGetCarCity().getCityName();
        String pickupAdd = preChoseBean.getGetCarCity().getTitle();
        atmGetCarCity.setText(pickupCityName);
        atmGetCarAdd.setText(pickupAdd);
        refreshTimeViews();

    }

    /** {@inheritDoc} */
    @Override
    public void setStatusBar() {
        // Applies a light status bar with a fixed colour everywhere except on Oppo devices below
        // API 23.
        if (!RomUtils.isOppo() || android.os.Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, -1);
        }
    }

    /** {@inheritDoc} */
    @Override
    public int getLayoutId2() {
        return R.layout.dialog_modify_get_and_return;
    }

}
