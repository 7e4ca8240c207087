/*
 * Drives a top pop-up panel where the user picks pick-up and return cities, stores and times
 * before choosing a car type. Every choice lives in choseBean. show copies a caller's bean in and
 * slides the panel in. Store pickers are launched for a result that comes back through
 * handleActivityResult, and the date dialog writes times back through its callback. refreshViews
 * redraws the panel from the bean, and submitting hands the helper to the subclass's onSubmit
 * before sliding the panel out.
 */
package com.jaldelin.dalvivo.module.appointment.helper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.view.toast.ToastUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.activity.ChoseCarTypeActivity;
import com.jaldelin.dalvivo.module.appointment.activity.ChoseParkingActivity;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.appointment.model.PreChoseBean;
import com.jaldelin.dalvivo.module.appointment.view.ChoseDateDialog;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.core.common.util.AnimationEndAdapter;
import app.common2.StringUtil;
import app.core.common.util.TimeFormatUtil;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses supply onSubmit, and the host activity must forward its onActivityResult to
 * handleActivityResult for store choices to arrive.
 */
public abstract class ChoseCarTypeTopHelper {

    /**
     * Durations in milliseconds that override the animation resources' own. The constructor
     * already applies them in initAnimations, so a change made later takes effect only if
     * initAnimations runs again.
     */
    public int inDuration = 350;
    public int outDuration = 350;
    public Animation topInAnimation;
    public Animation topOutAnimation;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;

    /**
     * The panel's current choices: show overwrites its fields, and every view update reads from
     * it.
     */
    public PreChoseBean choseBean = new PreChoseBean();

    public ChoseCarTypeActivity activity;

    /**
     * Created on the first date click and reused after.
     */
    public ChoseDateDialog dateDialog;

    public ViewHolder viewHolder;

    public ChoseCarTypeTopHelper(ChoseCarTypeActivity activity, ViewHolder contentView) {
        this.activity = activity;
        this.viewHolder = contentView;
        // Attaches the click listeners of ChoseCarTypeTopHelper_ViewBinding to views inside
        // contentView, so all six bound ids must exist in that layout.
        ButterKnife.bind(this, contentView.getConvertView());

        initAnimations();
    }

    /**
     * Only RESULT_OK with non-null data and request code 65283 does anything. Both store pickers
     * use that same code, so handleParkingResult tells them apart by the isGetCarFlag extra.
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (null != data) {
                    switch (requestCode) {
                        case 65283: // parking selection request
                            handleParkingResult(data);
                            break;
                    }
                }
                break;
        }
    }

    private void handleParkingResult(Intent data) {
        // A missing flag counts as a pick-up choice. A pick-up store also becomes the return
        // store, so the return defaults to the same store, while a return choice changes only the
        // return store.
        boolean isGetCar = data.getBooleanExtra("isGetCarFlag", true);
        NewParkingListBean parkingListBean = data.getParcelableExtra("parkingBean");
        if (parkingListBean != null) {
            if (isGetCar) {
                choseBean.setGetCarParking(parkingListBean);
                choseBean.setReturnCarParking(parkingListBean);
            } else {
                choseBean.setReturnCarParking(parkingListBean);
            }
        }

        refreshViews();
    }

    public void animateOut() {
        // The popup root stays visible here and is hidden only by topOutAnimation's end listener.
        viewHolder.startAnimal(R.id.get_car_top_ll, topOutAnimation);
        viewHolder.startAnimal(R.id.get_car_top_bg, fadeOutAnimation);
    }

    public void initAnimations() {
        topInAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.anim_top_in_without_alpha);
        topInAnimation.setDuration(inDuration);

        fadeInAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.fade_in_100);
        fadeInAnimation.setDuration(inDuration);

        topOutAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.anim_top_out_without_alpha);
        topOutAnimation.setDuration(outDuration);
        // Hiding get_car_top_pop on animation end, rather than in animateOut, lets the slide-out
        // play before the panel disappears.
        topOutAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                viewHolder.setVisible(R.id.get_car_top_pop, false);
            }
        });

        fadeOutAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.fade_out_100);
        fadeOutAnimation.setDuration(outDuration);
    }

    @OnClick({R.id.atm_get_car_add, R.id.atm_return_car_add, R.id.atm_submit,
               R.id.atm_chose_date, R.id.get_car_top_pop,R.id.get_car_top_ll})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // get_car_top_ll is bound but matches no case, so a click on it only reaches tracking,
        // while get_car_top_pop closes the panel.
        switch (view.getId()) {
            case R.id.atm_get_car_add://取车门店
                openGetCarParking();
                break;
            case R.id.atm_return_car_add:
                openReturnCarParking();
                break;
            case R.id.atm_chose_date://选择日期
                showDateDialog();
                break;
            case R.id.atm_submit:
                // onSubmit runs before animateOut, so the subclass reads choseBean while the panel
                // is still showing.
                onSubmit(ChoseCarTypeTopHelper.this);
                animateOut();
                break;
            case R.id.get_car_top_pop:
                animateOut();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openGetCarParking() {
        // A pick-up city is required because its code, and its coordinates when no store is chosen
        // yet, are sent to the picker.
        if (choseBean.getGetCarCity() == null) {
            DialogUtil.ToastMessage("请选择取车城市");
            return;
        }

        Intent intent = new Intent(getActivity(), ChoseParkingActivity.class);
        intent.putExtra("isGetCarFlag", true);

        // The picker is centred on the chosen store if there is one, otherwise on the city's
        // lat/lon. parkingId is sent only when a store exists.
        boolean hasParking = choseBean.getGetCarParking() != null;
        double latitude = hasParking ? choseBean.getGetCarParking().getLatitude() : choseBean.getGetCarCity().getLat();
        double longitude = hasParking ? choseBean.getGetCarParking().getLongitude() : choseBean.getGetCarCity().getLon();
        if (hasParking) {
            intent.putExtra("parkingId", choseBean.getGetCarParking().getParkingId());
        }
        intent.putExtra("cityCode", choseBean.getGetCarCity().getCityCode());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        getActivity().startActivityForResult(intent, 65283);
    }

    private void openReturnCarParking() {
        CityEntity city = choseBean.getReturnCarCity();

        // Needs both a return city and a pick-up store. The pick-up store supplies the fallback
        // coordinates, the companyId and the getCarParkingBean extra.
        if (city == null) {
            DialogUtil.ToastMessage("请选择还车城市");
            return;
        }

        NewParkingListBean getCarParking = choseBean.getGetCarParking();
        NewParkingListBean returnCarParking = choseBean.getReturnCarParking();
        if (getCarParking==null){
            ToastUtils.show("请选择取车网点");
            return;
        }
        // Centres on the current return store, or on the pick-up store when none is set.
        boolean hasParking = returnCarParking != null;
        double latitude = hasParking ? returnCarParking.getLatitude() : getCarParking.getLatitude();
        double longitude = hasParking ? returnCarParking.getLongitude() : getCarParking.getLongitude();

        Intent intent = new Intent(getActivity(), ChoseParkingActivity.class);
        intent.putExtra("getCarParkingBean", getCarParking);
        if (hasParking) {
            intent.putExtra("parkingId", returnCarParking.getParkingId());
        }
        intent.putExtra("isGetCarFlag", false);
        intent.putExtra("cityCode", city.getCityCode());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("companyId", getCarParking.getCompanyId());
        getActivity().startActivityForResult(intent, 65283);
    }

    private SuperBaseActivity getActivity() {
        return this.activity;
    }

    /**
     * 获取默认的取车时间
     * 规则：当前时间到23:30之前，取当前时间
     * 当前时间已超过23:30，取第二天的00:00
     */
    private long getDefaultTimeMillis() {
        // Builds today's 23:30 from the current instant. At 23:45 now is past it, so the result
        // becomes 00:00 of the next day, while at 10:00 the current time is returned unchanged.
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        date.setHours(21 + 2);
        date.setMinutes(30);
        if (now > date.getTime()) {
            date = DateUtil.addDays(date, 1);
            date.setHours(0);
            date.setMinutes(0);
            now = date.getTime();
        }
        return now;
    }

    /**
     * Any missing city or store shows the please_chose string instead of a name.
     */
    public void refreshViews() {
        viewHolder.setText(R.id.atm_get_car_city, choseBean.getGetCarCity() == null ? getStringRes(R.string.please_chose)
                : choseBean.getGetCarCity().getCityName());
        String getCarParking = choseBean.getGetCarParking() == null ? getStringRes(R.string.please_chose) : choseBean.getGetCarParking().getParkingName();
        viewHolder.setText(R.id.atm_get_car_add, getCarParking);

        updateTimeViews();

        // A pick-up store whose parkingSource equals "1" hides the return-store row and shows
        // atm_chose_return_no instead. With no pick-up store the row stays visible.
        boolean isOneWay = choseBean.getGetCarParking() != null && choseBean.getGetCarParking().getParkingSource().equals("1");
        viewHolder.setVisible(R.id.chose_return_add_rl, !isOneWay);
        viewHolder.setVisible(R.id.atm_chose_return_no, isOneWay);
        viewHolder.setText(R.id.atm_return_car_city, choseBean.getReturnCarCity() == null ? getStringRes(R.string.please_chose) :
                                                     choseBean.getReturnCarCity().getCityName());
        viewHolder.setText(R.id.atm_return_car_add, choseBean.getReturnCarParking() == null ? getStringRes(R.string.please_chose) :
                                                    choseBean.getReturnCarParking().getParkingName());
    }

    /**
     * Stays 00天 unless both times are set.
     */
    private void updateTimeViews() {
        String timeUse = "00天";
        if (choseBean.getGetCarTime() != null && choseBean.getReturnCarTime() != null) {
            // The hour gap is split into 30-day blocks, days and hours. For example, 800 hours
            // gives 1 block of 720, and the remaining 80 give 3 days and 8 hours. Zero units are
            // skipped, and if all are zero or the gap is negative the text falls back to 00天.
            int duration = DateUtil.getGapCountInHour(choseBean.getGetCarTime(), choseBean.getReturnCarTime());
            int mount = duration / (30 * 24);
            duration = duration % (30 * 24);
            int byDay = duration / 24;
            int byHour = duration % 24;
            timeUse = "";

            if (mount > 0) {
                timeUse += getActivity().getString(R.string.duration_time_mount, mount);
            }

            if (byDay > 0) {
                timeUse += getActivity().getString(R.string.duration_time_day, byDay);
            }

            if (byHour > 0) {
                timeUse += getActivity().getString(R.string.duration_time_hour, byHour);
            }

            if (StringUtil.isEmpty(timeUse)) {
                timeUse = "00天";
            }
        }
        viewHolder.setText(R.id.atm_time_duration, timeUse);
        // Both time fields are passed to TimeFormatUtil even when still null.
        viewHolder.setText(R.id.atm_get_car_time, TimeFormatUtil.formatDate(choseBean.getGetCarTime(), "MM月dd日 HH:mm"));
        viewHolder.setText(R.id.atm_return_car_time, TimeFormatUtil.formatDate(choseBean.getReturnCarTime(), "MM月dd日 HH:mm"));
        viewHolder.setText(R.id.atm_get_car_time_tip, TimeFormatUtil.getDateTip(choseBean.getGetCarTime()));
        viewHolder.setText(R.id.atm_return_car_time_tip, TimeFormatUtil.getDateTip(choseBean.getReturnCarTime()));
    }

    private void showDateDialog() {
        // The dialog is built once. Its callback writes both times and refreshes only the time
        // views, not the store rows.
        if (dateDialog == null) {
            dateDialog = new ChoseDateDialog(getActivity()) {
                @Override
                public void onDateTimeConfirmed(String getCarDate, String getReturnDate) {
                    choseBean.setGetCarTime(getCarDate);
                    choseBean.setReturnCarTime(getReturnDate);

                    updateTimeViews();
                }
            };
        }

        // The earliest selectable time is recomputed on each open so it follows the clock, and the
        // current choices are passed in with the limits.
        long minMs = getDefaultTimeMillis();
        int maxDay = 365;
        String returnCarTime = choseBean.getReturnCarTime();
        String getCarTime = choseBean.getGetCarTime();

        dateDialog.setupData(minMs, maxDay, 1,  365, getCarTime,  returnCarTime);
        dateDialog.show();
    }

    /**
     * Called on submit with this helper, from which the subclass can read choseBean.
     */
    public abstract void onSubmit(ChoseCarTypeTopHelper manager);

    public void show(PreChoseBean preChoseBean) {
        // Copies each field rather than keeping preChoseBean, so later setters here do not change
        // the caller's bean object.
        choseBean.setReturnCarParking(preChoseBean.getReturnCarParking());
        choseBean.setGetCarParking(preChoseBean.getGetCarParking());
        choseBean.setGetCarTime(preChoseBean.getGetCarTime());
        choseBean.setReturnCarTime(preChoseBean.getReturnCarTime());
        choseBean.setGetCarCity(preChoseBean.getGetCarCity());
        choseBean.setReturnCarCity(preChoseBean.getReturnCarCity());

        viewHolder.setVisible(R.id.get_car_top_pop, true);

        refreshViews();
        viewHolder.startAnimal(R.id.get_car_top_ll, topInAnimation);
        viewHolder.startAnimal(R.id.get_car_top_bg, fadeInAnimation);
    }

    /**
     * Hides at once, skipping the out-animations that animateOut plays.
     */
    public void dismiss() {
        viewHolder.setVisible(R.id.get_car_top_pop, false);
    }

    @NotNull
    private String getStringRes(int resId) {
        return this.activity.getResources().getString(resId);
    }
}
