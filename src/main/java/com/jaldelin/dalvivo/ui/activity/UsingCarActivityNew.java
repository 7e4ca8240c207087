/*
 * Shows the in-use rental screen for one order and keeps it in sync with the server: the order id
 * comes from the launching intent, and each fetch of the current order replaces the cached order,
 * parks and fee rows and then redraws every panel through updateData. Fetches start on resume and
 * repeat every 60 seconds until pause; a countdown timer, a completed parking change or a
 * return-car error can also trigger one. User taps send car commands (open, close and find), start
 * navigation, change the return parking through a result-returning screen, or begin the return
 * flow, which first asks the server whether a charging reward applies. Any order state other than
 * "02" sends the user to the home screen.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.analytics.agent.AnalyticsAgent;
import com.android.volley.Response;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.view.GlideCircleTransform;
import com.dalvivo.framework.android.view.MyCountTimer;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.appendplug.carphoto.UseCarPhotoBeforeActivity;
import com.jaldelin.dalvivo.appendplug.chargemap.ChargeMapHome;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.KeyClick;
import com.jaldelin.dalvivo.module.base.model.ParkingEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.entity.UsingOrderEntity;
import com.jaldelin.dalvivo.model.carphoto.bean.CarPhotoBundleBean;
import com.jaldelin.dalvivo.model.lookover.bean.LookOverReParkingBean;
import com.jaldelin.dalvivo.ui.adapter.AmountAdapter;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.IntentKeys;
import com.jaldelin.dalvivo.util.NavigationUtil;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.jaldelin.dalvivo.util.SafeClickListener;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用车中 new
 */

public class UsingCarActivityNew extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.user)
    ImageView user;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.using_car_tip_iv)
    RelativeLayout usingCarTipIv;
    @BindView(R.id.amount_total_layout)
    RelativeLayout amountTotalLayout;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money_layout_control_iv)
    ImageView money_layout_control_iv;
    @BindView(R.id.mileage)
    TextView mileage;
    @BindView(R.id.platenum)
    TextView platenum;
    @BindView(R.id.battery)
    ImageView battery;
    @BindView(R.id.car_icon_iv)
    ImageView car_icon_iv;
    @BindView(R.id.to_parking_name)
    TextView toParkingName;
    @BindView(R.id.resever_parking_status_time)
    TextView reseverParkingStatusTime;
    @BindView(R.id.resever_parking_status_txt)
    TextView reseverParkingStatusTxt;
    @BindView(R.id.using_car_amount_tv)
    TextView usingCarAmountTv;
    @BindView(R.id.amount_listview)
    ListView amount_listview;
    @BindView(R.id.amount_listview_layout)
    LinearLayout amountListviewLayout;
    @BindView(R.id.night_layout)
    LinearLayout nightLayout;
    @BindView(R.id.night_lien)
    View NightLien;
    @BindView(R.id.night_status_iv)
    ImageView nightStatusIv;
    @BindView(R.id.night_status_tv)
    TextView nightStatusTv;
    @BindView(R.id.night_rule_tv)
    TextView nightRuleTv;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.modify_to_parking_btn)
    TextView modifyToParkingBtn;
    @BindView(R.id.view_to_parking_nav_layout)
    LinearLayout navLayout;
    @BindView(R.id.btn_nav)
    LinearLayout btnNav;
    @BindView(R.id.driver_help)
    TextView driverHelp;
    @BindView(R.id.select_returnparking_layout)
    LinearLayout select_returnparking_layout;
    @BindView(R.id.charge_layout)
    LinearLayout chargeLayout;
    @BindView(R.id.money_layout)
    LinearLayout moneyLayout;
    @BindView(R.id.charge_status_tv)
    TextView chargeStatusTv;
    @BindView(R.id.close_door_layout)
    LinearLayout closeDoorLayout;
    @BindView(R.id.open_door_layout)
    LinearLayout openDoorLayout;
    @BindView(R.id.find_car_layout)
    LinearLayout findCarLayout;
    @BindView(R.id.location_find_car_layout)
    LinearLayout locationFindCarLayout;
    @BindView(R.id.call_layout)
    LinearLayout callLayout;
    @BindView(R.id.charge_status_iv)
    ImageView chargeStatusIv;
    @BindView(R.id.view_to_parking_layout)
    LinearLayout viewToParkingLayout;
    @BindView(R.id.img_tag_fundot2)
    ImageView imgTagFundot2;

    /**
     * Main-thread handler that drives the 60-second refresh loop; onResume posts refreshRunnable
     * on it and onPause removes it, so polling only runs while the screen is in the foreground.
     */
    private Handler handler = new Handler();
    /**
     * Read once from the "orderid" extra and passed to every order request, so a null extra means
     * every call goes out without an id.
     */
    private String orderId;
    /**
     * Replaced on each successful fetch by a fresh object parsed from the response; click handlers
     * read it directly, so they see whatever the last refresh delivered.
     */
    private UsingOrderEntity usingOrder;
    /**
     * Set from the fetched order or from the parking picker's result; updateData uses null here to
     * decide between the "select a return parking" panel and the navigation panel.
     */
    private ParkingEntity returnParking;
    private ParkingEntity takeParking;
    private String headImgUrl;
    private String tipText;
    private AnimationDrawable loadingAnimation;
    /**
     * The same list instance is handed to AmountAdapter, so it is cleared and refilled in place
     * rather than replaced, which lets notifyDataSetChanged pick up the new rows.
     */
    private List<HashMap<String, String>> amountList = new ArrayList<HashMap<String, String>>();
    private AmountAdapter amountAdapter;
    /**
     * Built lazily on the first charging prompt and then reused, so its text and buttons never
     * change after the first build.
     */
    private MaterialDialog chargeDialog;
    /**
     * At most one countdown is kept; each new one cancels the previous so two timers never write
     * to the same text view.
     */
    private MyCountTimer countTimer;

    /**
     * Binding must happen here, because findViewById and initListener use the bound view fields
     * and would hit nulls before binding.
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_home_user_car_new);
        ButterKnife.bind(this);
    }

    /**
     * Attaches the adapter over the shared fee list while it is still empty; rows appear only
     * after updateData fills the list.
     */
    @Override
    public void findViewById() {
        amountAdapter = new AmountAdapter(this, amountList);
        amount_listview.setAdapter(amountAdapter);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderid");
    }

    /**
     * Only the controls that work without an order are wired here; the order-dependent ones are
     * wired in updateData, so tapping them before the first fetch succeeds does nothing.
     */
    @Override
    public void initListener() {
        user.setOnClickListener(this);
        usingCarTipIv.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        money_layout_control_iv.setOnClickListener(this);

        imgTagFundot2.setOnClickListener(this);
        amount_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Fee rows without a "url" value are not clickable in effect; only rows carrying a
                // link open the web page.
                if (!CheckLogicUtil.isEmpty(amountList.get(position).get("url"))) {
                    Intent intent = new Intent(UsingCarActivityNew.this, WebActivity.class);
                    intent.putExtra("url", amountList.get(position).get("url"));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Redraws the screen from usingOrder and the two parking fields, so it must only run after a
     * successful fetch has set them; the listener calls it only in that case. Calling
     * setOnClickListener again on each refresh replaces the earlier listeners rather than stacking
     * them.
     */
    public void updateData() {
        amountTotalLayout.setOnClickListener(this);
        nightRuleTv.setOnClickListener(this);
        modifyToParkingBtn.setOnClickListener(this);
        select_returnparking_layout.setOnClickListener(this);
        viewToParkingLayout.setOnClickListener(this);
        btnNav.setOnClickListener(this);
        driverHelp.setOnClickListener(this);
        closeDoorLayout.setOnClickListener(this);
        openDoorLayout.setOnClickListener(this);
        findCarLayout.setOnClickListener(this);
        locationFindCarLayout.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        // The charge button uses SafeClickListener instead of this activity, logs to both
        // analytics agents, then checks the order state before opening the charging map.
        chargeLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                AnalyticsAgent.recordEvent(UsingCarActivityNew.this, KeyClick.USING_CHARGE.key);
                TCAgent.onEvent(UsingCarActivityNew.this, KeyClick.USING_CHARGE.key);
                queryChargeStatus(orderId);
            }
        });
        // The night package flag controls both the package row and its divider line, so they
        // appear and disappear together.
        nightLayout.setVisibility(usingOrder.isNightPackage == 1 ? View.VISIBLE : View.GONE);
        NightLien.setVisibility(usingOrder.isNightPackage == 1 ? View.VISIBLE : View.GONE);
        nightStatusTv.setText(Html.fromHtml(usingOrder.packageText));
        nightStatusIv.setVisibility(usingOrder.packageTextShow == 1 ? View.VISIBLE : View.GONE);
        // The rule link is disabled when the package URL is empty, so its click handler only fires
        // when there is a page to open.
        nightRuleTv.setEnabled(!CheckLogicUtil.isEmpty(usingOrder.packageTextUrl));

        usingCarAmountTv.setText(usingOrder.amountDetails.name);
        money.setText(usingOrder.amountDetails.value + "元");
        amountList.clear();
        // Converts the order's fee tree into flat rows for the adapter; the root's name and value
        // go to the summary line above, and the value is shown with the yuan suffix.
        amountList.addAll(AmountAdapter.toRows(usingOrder.amountDetails.node));
        amountAdapter.notifyDataSetChanged();
        // The list is never null at this point. When it is empty, the list height is not
        // recomputed.
        if (amountList != null && amountList.size() > 0) {
            setListViewHeightBasedOnChildren(amount_listview);
        }

        // The change-parking button is shown only when the server sends isShowChange equal to 1.
        modifyToParkingBtn.setVisibility(usingOrder.isShowChange == 1 ? View.VISIBLE : View.GONE);

        // With no return parking chosen, the parking name view shows the reservation text instead,
        // and the fun-dot badge and both status views are hidden.
        if (returnParking == null) {    //未选择还车点，
            select_returnparking_layout.setVisibility(View.VISIBLE);
            navLayout.setVisibility(View.GONE);
            toParkingName.setText(usingOrder.reservationInfo);
            imgTagFundot2.setVisibility(View.GONE);
            reseverParkingStatusTxt.setVisibility(View.GONE);
            reseverParkingStatusTime.setVisibility(View.GONE);
        } else {//选择了，显示导航
            select_returnparking_layout.setVisibility(View.GONE);
            navLayout.setVisibility(View.VISIBLE);

            // The badge depends on the order's own return parking kind, read from usingOrder
            // rather than from the returnParking field.
            imgTagFundot2.setVisibility(usingOrder.returnParking.parkingKind == 1 ? View.VISIBLE : View.GONE);
            toParkingName.setText(returnParking.parkingName);
            // A no-return parking skips all countdown logic and shows only the status text in the
            // n0db95f color.
            if (usingOrder.isNoReturn == 1) {//不可还车
                reseverParkingStatusTxt.setVisibility(View.VISIBLE);
                reseverParkingStatusTxt.setTextColor(AndroidUtils.getColor(this, R.color.n0db95f));
                reseverParkingStatusTime.setVisibility(View.GONE);
            } else {//可还车
                //是否需要显示预约时间
                if (usingOrder.appointmentSwitch == 1) {
                    //是否是固定还车点 0：不是 1：是
                    if (usingOrder.returnParking.parkingKind == 1) {//是固定还车点
                        // Times are treated as seconds: the gap is compared with 30*60 and
                        // multiplied by 1000 for the timer. A stop time of zero or already past
                        // falls to the else branch, which shows the status text without a
                        // countdown.
                        if (usingOrder.returnStopTime > 0 && (usingOrder.returnStopTime - usingOrder.nowTime) > 0) {
                            // More than 30 minutes left hides both status views. For example,
                            // returnStopTime 5000 and nowTime 2000 give 3000 seconds, over 1800,
                            // so nothing is shown; with nowTime 4000 the 1000 seconds left start a
                            // 1,000,000 ms countdown.
                            if ((usingOrder.returnStopTime - usingOrder.nowTime) > 30 * 60) {
                                reseverParkingStatusTxt.setVisibility(View.GONE);
                                reseverParkingStatusTime.setVisibility(View.GONE);
                            } else {
                                reseverParkingStatusTxt.setVisibility(View.VISIBLE);
                                reseverParkingStatusTime.setVisibility(View.VISIBLE);
                                reseverParkingStatusTxt.setTextColor(AndroidUtils.getColor(this, R.color.nf26050));
                                if (countTimer != null) {
                                    countTimer.cancel();
                                }
                                // The timer length is built from the server's nowTime rather than
                                // the phone clock, so the countdown matches server time even if
                                // the device clock is off.
                                countTimer = new MyCountTimer((usingOrder.returnStopTime - usingOrder.nowTime) * 1000, 1000, reseverParkingStatusTime, true);
                                countTimer.start();
                                // When the countdown ends, the time view is hidden and the order
                                // is fetched again, which redraws the panel with the server's
                                // updated state.
                                countTimer.setListener(new MyCountTimer.CountDownListener() {
                                    @Override
                                    public void finishCountDown() {
                                        reseverParkingStatusTime.setVisibility(View.GONE);
                                        getCurrentOrder();
                                    }
                                });
                            }
                        } else {
                            reseverParkingStatusTxt.setVisibility(View.VISIBLE);
                            reseverParkingStatusTxt.setTextColor(AndroidUtils.getColor(this, R.color.nf26050));
                            reseverParkingStatusTime.setVisibility(View.GONE);
                        }
                    } else if (usingOrder.returnParking.parkingKind == 0) {//不是固定还车点
                        // For a non-fixed parking on a night package, only the status text is
                        // shown, without a countdown or car count.
                        if (usingOrder.isNightPackage == 1) {
                            reseverParkingStatusTxt.setVisibility(View.VISIBLE);
                            reseverParkingStatusTxt.setTextColor(AndroidUtils.getColor(this, R.color.n0db95f));
                        } else {
//                            是否是真实车位，0：否，1：是,是真实车位，倒计时
                            if (usingOrder.isReturnRealParking == 1) {//do hava parking
                                // A booked real parking space gets a countdown to bookingDueTime;
                                // if that time is zero or past, this branch changes no views, so
                                // their state from the last redraw stays as it was.
                                if (usingOrder.bookingDueTime > 0 && (usingOrder.bookingDueTime - usingOrder.nowTime) > 0) {
                                    reseverParkingStatusTxt.setVisibility(View.VISIBLE);
                                    reseverParkingStatusTime.setVisibility(View.VISIBLE);
                                    // Over 30 minutes left colors the time n0db95f, otherwise
                                    // nf26050; for example 2400 seconds left is over 1800 and uses
                                    // n0db95f.
                                    if ((usingOrder.bookingDueTime - usingOrder.nowTime) > 30 * 60) {
                                        reseverParkingStatusTime.setTextColor(AndroidUtils.getColor(this, R.color.n0db95f));
                                    } else {
                                        reseverParkingStatusTime.setTextColor(AndroidUtils.getColor(this, R.color.nf26050));
                                    }
                                    reseverParkingStatusTxt.setTextColor(AndroidUtils.getColor(this, R.color.nb4b4b4));
                                    if (countTimer != null) {
                                        countTimer.cancel();
                                    }
                                    countTimer = new MyCountTimer((usingOrder.bookingDueTime - usingOrder.nowTime) * 1000, 1000, reseverParkingStatusTime, true);
                                    countTimer.start();
                                    countTimer.setListener(new MyCountTimer.CountDownListener() {
                                        @Override
                                        public void finishCountDown() {
                                            reseverParkingStatusTime.setVisibility(View.GONE);
                                            getCurrentOrder();
                                        }
                                    });
                                }
                            } else {//无车位
                                // Without a real parking space, the status text is shown and the
                                // time view shows carCount instead of a time; a count of zero
                                // hides the time view.
                                reseverParkingStatusTxt.setVisibility(View.VISIBLE);
                                reseverParkingStatusTxt.setTextColor(AndroidUtils.getColor(this, R.color.nf26050));
                                if (usingOrder.carCount != 0) {
                                    reseverParkingStatusTime.setVisibility(View.VISIBLE);
                                    reseverParkingStatusTime.setText("" + usingOrder.carCount);
                                } else {
                                    reseverParkingStatusTime.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    // With appointments switched off, only the status text is shown, whatever the
                    // parking kind.
                    reseverParkingStatusTxt.setVisibility(View.VISIBLE);
                    reseverParkingStatusTxt.setTextColor(AndroidUtils.getColor(this, R.color.n0db95f));
                }
            }
            // The status text is always the server's reservationInfo; the branches above only set
            // its visibility and color.
            reseverParkingStatusTxt.setText(usingOrder.reservationInfo);
        }


        // The default car icon covers both loading and a failed image load.
        Glide.with(this).load(usingOrder.carImg)
                .placeholder(R.drawable.icon_car_default).error(R.drawable.icon_car_default)
                .into(car_icon_iv);

        platenum.setText(usingOrder.plateNum);
        // Maps the battery percentage to one of four icons using the lower bounds 90, 70 and 45;
        // for example a power of 72 gets level 3 and a power of 44 gets level 1.
        if (usingOrder.power >= 90) {
            battery.setImageResource(R.drawable.icon_battery_lv4);
        } else if (usingOrder.power >= 70) {
            battery.setImageResource(R.drawable.icon_battery_lv3);
        } else if (usingOrder.power >= 45) {
            battery.setImageResource(R.drawable.icon_battery_lv2);
        } else {
            battery.setImageResource(R.drawable.icon_battery_lv1);
        }
        mileage.setText(usingOrder.remainMileage);

        // Opens the guide page on every redraw where the server still sends this flag as 1,
        // including the 60-second refreshes.
        if (usingOrder.isForceShowGuide == 1) {
            Intent intent = new Intent(UsingCarActivityNew.this, WebActivity.class);
            intent.putExtra("carTypeId", usingOrder.carTypeId);
            startActivity(intent);
        }
    }

    private void showTip(String message) {
        DialogUtil2.showConfirmDialog(this, message, "我知道了", "").getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
            }
        }).show();
    }

    /**
     * 显示充电对话框
     *
     * @param params
     */
    private void showChargeDialog(String state, String params) {
        // The "tip_charge" state ignores params and uses fixed text; "charge_fail" shows params;
        // any other state does nothing.
        if (state.equals("tip_charge")) {
            // Declining the charge shows progress and returns the car at once; accepting opens the
            // charging map and leaves the return for later.
            if (chargeDialog == null) {
                chargeDialog = new MaterialDialog.Builder(this).content("此网点可以充电后还车，可得优惠券哦！").positiveColor(AndroidUtils.getColor(this, R.color.b)).positiveText("充电还车").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        //点击了确定  跳转到充电图
                        toCharge();
                    }
                }).negativeColor(AndroidUtils.getColor(this, R.color.f)).negativeText("不充电").onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        //点击了取消，还车
                        getProgressDialog().show();
                        returnCar();
                    }
                }).build();
            }
            // Prevents a second show when the reused dialog is already on screen.
            if (!chargeDialog.isShowing()) {
                chargeDialog.show();
            }
        } else if (state.equals("charge_fail")) {
            // The failure dialog is skipped once the activity is stopped or destroyed, so a late
            // response does not try to show it on a screen that is gone.
            if (!lifeCycleIsDestroy() && !lifeCycleIsStop()) {
                DialogUtil2.showConfirmDialog(this, params, "", "我知道了").getBuilder().content(params).show();
            }
        }
    }

    /**
     * Shows progress and fetches the order; the success or error listener always dismisses the
     * dialog, and only success redraws the screen.
     */
    public void getCurrentOrder() {
        DialogUtil2.showDialog(getProgressDialog());
        OrderApi.fetchCurrentOrder(UsingCarActivityNew.this, orderId, currentOrderListener, currentOrderErrorListener);
    }

    /**
     * Each run fetches and then posts itself again, so after onResume the order is refreshed every
     * 60 seconds until onPause removes the callback.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            getCurrentOrder();
            handler.postDelayed(this, 60000);
        }
    };
    private Response.Listener<ResponseEntity> currentOrderListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // The response's modelData is serialized to JSON and parsed again to turn the generic
            // map into an UsingOrderEntity; a null result leaves the screen as it was.
            usingOrder = JSON.parseObject(JSON.toJSONString(response.modelData), UsingOrderEntity.class);
            if (usingOrder != null) {
                // Only state "02" keeps the user here; any other state opens the home screen.
                if (!usingOrder.state.equals("02")) {
                    Intent intent = new Intent(UsingCarActivityNew.this, NormalHomeActivity.class);
                    startActivity(intent);
                } else {
                    returnParking = usingOrder.returnParking;//还车点
                    takeParking = usingOrder.takeParking;//取车点
                    updateData();
                }
            }
        }
    };
    /**
     * Error 1200 sends the user home; other errors just close the progress dialog without a
     * message, and the next timed refresh tries again.
     */
    private ErrorListener currentOrderErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getProgressDialog());
            if (1200 == error.code) {
                Intent intent = new Intent(UsingCarActivityNew.this, NormalHomeActivity.class);
                startActivity(intent);
            }
        }
    };
    /**
     * Shared by the door, find-car, parking-update and car-info commands: it closes the progress
     * dialog, then passes the error to the base activity's common handler.
     */
    private ErrorListener commandErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getProgressDialog());
            commonErrorListener.onError(error);
        }
    };
    /**
     * Decides whether returning goes through the charging prompt. The progress shown by
     * chargeReward stays open when "open" is not 1, because returnCar's listeners close it.
     */
    private Response.Listener<ResponseEntity> chargeRewardListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            // Reads "open" through toString and Integer.valueOf, so a missing key or a non-numeric
            // value throws here instead of reaching returnCar.
            if (Integer.valueOf(response.modelData.get("open").toString()) == 1) {
                DialogUtil2.dismissDialog(getProgressDialog());
                showChargeDialog("tip_charge", response.modelData.get("text").toString());
            } else {
                returnCar();
            }
        }
    };
    private ErrorListener chargeRewardErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getProgressDialog());
            commonErrorListener.onError(error);
        }
    };
    private Response.Listener<ResponseEntity> changeCarInfoListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            DialogUtil2.showToast(UsingCarActivityNew.this, "修改成功!");
        }
    };
    /**
     * The door and find-car listeners only confirm that the command was sent; they do not refresh
     * the order.
     */
    private Response.Listener<ResponseEntity> findCarListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            DialogUtil2.showToast(UsingCarActivityNew.this, "寻车指令发送成功");
        }
    };
    private Response.Listener<ResponseEntity> openDoorListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            DialogUtil2.showToast(UsingCarActivityNew.this, "开门指令发送成功");
        }
    };
    private Response.Listener<ResponseEntity> closeDoorListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            DialogUtil2.showToast(UsingCarActivityNew.this, "关门指令发送成功");
        }
    };
    /**
     * After a parking change, the progress dialog from updateOrderReturnParking stays up until the
     * refetch's own listener dismisses it, and the refetch redraws the screen with the new
     * parking.
     */
    private Response.Listener<ResponseEntity> updateReturnParkingListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            getCurrentOrder();
            DialogUtil2.showToast(UsingCarActivityNew.this, "修改成功!");
        }
    };
    /**
     * A successful return opens the settlement screen for the same order id.
     */
    private Response.Listener<ResponseEntity> returnCarListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            Intent intent = new Intent(UsingCarActivityNew.this, OrderSettlementActivity.class);
            intent.putExtra("orderid", orderId);
            startActivity(intent);
        }
    };
    private ErrorListener returnCarErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError apiError) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // Code 1301 only shows the server message; 1314 offers to pick a return parking; every
            // other code goes to the common handler.
            if (apiError.code == 1301 || apiError.code == 1314) {
                if (apiError.code == 1301) {
                    DialogUtil2.showToast(UsingCarActivityNew.this, apiError.message);
                } else {
                    DialogUtil2.showConfirmDialog(UsingCarActivityNew.this,apiError.message , "选择还车网点", "取消")
                            .getBuilder()
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                    Intent intent = new Intent(UsingCarActivityNew.this, ModifyParkingActivity.class);
                                    intent.putExtra("carId", usingOrder.carId);
                                    intent.putExtra("type","UsingCarActivity");
                                    // Uses the same request code as the change-parking buttons, so
                                    // the pick is handled by the same branch in onActivityResult.
                                    startActivityForResult(intent, 3016);
                                }
                            })
                            .show();
                }
            } else {
                commonErrorListener.onError(apiError);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is applied; a cancelled picker leaves the return parking
        // unchanged.
        if (RESULT_OK == resultCode) {
            if (3016 == requestCode) {
                // The parking name is shown right away from the returned parcel, and the server is
                // then told about the new parking id.
                returnParking = data.getParcelableExtra(IntentKeys.EXTRA_PARCEL);
                toParkingName.setText(returnParking.parkingName);
                updateOrderReturnParking(orderId, returnParking.parkingId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The avatar is loaded only when a stored URL exists; otherwise the view keeps whatever
        // image it already shows.
        headImgUrl = PrefUtil.getStringPref(this, PrefUtil.PrefKey.USER_HEAD_IMG, "");
        if (!CheckLogicUtil.isEmpty(headImgUrl)) {
            Glide
                    .with(this)
                    .load(headImgUrl)
                    .transform(new GlideCircleTransform(this))
                    .placeholder(R.drawable.icon_header_default).error(R.drawable.icon_header_default)
                    .into(user);
        }

        // Fetches now and schedules the first timed refresh 60 seconds later, so returning from
        // another screen always redraws with fresh data.
        getCurrentOrder();
        handler.postDelayed(refreshRunnable, 60000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the polling loop; a pending countdown timer is not touched here and is cancelled
        // only in onDestroy.
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Cancels the countdown before teardown so its finish callback cannot start a fetch after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }

    //用车中手机按返回键的操作
    @Override
    public void onBackPressed() {
        // The first back press while the tip flag is still true (the default) only clears the
        // flag; later presses ask whether to quit. Back never calls super, so this screen is never
        // closed directly.
        if (PrefUtil.getBooleanPref(this, PrefUtil.PrefKey.USING_CAR_TIP, true)) {
            PrefUtil.putPref(this, PrefUtil.PrefKey.USING_CAR_TIP, false);
        } else {
            DialogUtil2.showConfirmDialog(this, "是否退出" + getResources().getString(R.string.app_name), "确定", "取消")
                    .getBuilder()
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                            Intent intent = new Intent(UsingCarActivityNew.this, NormalHomeActivity.class);
                            // Quitting goes through the home screen with the exit action instead
                            // of finishing this activity.
                            intent.setAction("com.jaldelin.dalvivo.exit_action");
                            startActivity(intent);
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the camera action is handled; it repeats the open-door path without the face check
        // that the button applies.
        if (intent.getAction() != null && intent.getAction().toString().equals("com.jaldelin.dalvivo.to_cemera_action")) {
            // When the before-use photo type matches, the photo screen is opened instead of
            // sending the door command; a value of 1 hides the skip option, any other matching
            // value allows skipping.
            if (usingOrder.isShowBeforePicture == IntentKeys.BEFORE_PHOTO_TYPE.value) {


                Intent mIntent = new Intent(UsingCarActivityNew.this, UseCarPhotoBeforeActivity.class);
                Bundle bundle = new Bundle();

                CarPhotoBundleBean mCarPhotoBundleBean = new CarPhotoBundleBean.Builder()
                        .withOrderID(orderId)
                        .withIsCommitDialog(false) //提交后，  是否提示信息
                        .withIsSkipDialog(false)//跳过后，  是否提示信息
                        .withIsShowSkip(usingOrder.isShowBeforePicture == 1 ? false : true) //true 可以跳过下一步  、false 不能跳过
                        .build();
                bundle.putParcelable(IntentKeys.EXTRA_PARCEL, mCarPhotoBundleBean);
                mIntent.putExtras(bundle);

                startActivity(mIntent);
            } else {
                //开门操作
                getProgressDialog().show();
                // The progress dialog shown just before is closed by openDoorListener or
                // commandErrorListener.
                openDoor(orderId);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user: {
                startActivity(new Intent(UsingCarActivityNew.this, UserCenterActivity.class));
                break;
            }
            case R.id.btn_nav: {
                if (usingOrder != null) {
                    // Navigation targets the order's return parking, using the AMap LatLng type
                    // rather than the imported one; nothing happens when no order has loaded yet.
                    NavigationUtil.startNavigation(UsingCarActivityNew.this, new com.amap.api.maps.model.LatLng(usingOrder.returnParking.getParkingLat(), usingOrder.returnParking.getParkingLon()), 1
                            , 2, usingOrder.returnParking.parkingName);
                }
                break;
            }
            case R.id.open_door_layout:
                AnalyticsAgent.recordEvent(UsingCarActivityNew.this, KeyClick.USING_OPEN_DOOR.key);
                TCAgent.onEvent(UsingCarActivityNew.this, KeyClick.USING_OPEN_DOOR.key);
                // Opening the door checks in order: face check required and not yet passed, then
                // before-use photos required, and only then the door command.
                if (usingOrder.facerecognitionswitch == 1 && usingOrder.isFacePass == 0) {
                    Intent intent = new Intent(this, FaceIdCheckTipActivity.class);
                    intent.putExtra("orderid", orderId);
                    intent.putExtra("type", "UsingCarActivity");
                    startActivity(intent);
                } else if (usingOrder.isShowBeforePicture == IntentKeys.BEFORE_PHOTO_TYPE.value) {


                    Intent mIntent = new Intent(UsingCarActivityNew.this, UseCarPhotoBeforeActivity.class);


                    Bundle bundle = new Bundle();

                    CarPhotoBundleBean mCarPhotoBundleBean = new CarPhotoBundleBean.Builder()
                            .withOrderID(orderId)
                            .withIsCommitDialog(false) //提交后，  是否提示信息
                            .withIsSkipDialog(false)//跳过后，  是否提示信息
                            .withIsShowSkip(usingOrder.isShowBeforePicture == 1 ? false : true) //true 可以跳过下一步  、false 不能跳过
                            .build();
                    bundle.putParcelable(IntentKeys.EXTRA_PARCEL, mCarPhotoBundleBean);
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                } else {
                    //开门操作
                    getProgressDialog().show();
                    openDoor(orderId);
                }
                break;
            case R.id.close_door_layout:
                AnalyticsAgent.recordEvent(UsingCarActivityNew.this, KeyClick.USING_CLOSE_DOOR.key);
                TCAgent.onEvent(UsingCarActivityNew.this, KeyClick.USING_CLOSE_DOOR.key);
                // Close door skips the face and photo checks and sends the command directly.
                getProgressDialog().show();
                closeDoor(orderId);
                break;
            case R.id.driver_help: {
                AnalyticsAgent.recordEvent(UsingCarActivityNew.this, KeyClick.USING_DRIVER_HELP.key);
                TCAgent.onEvent(UsingCarActivityNew.this, KeyClick.USING_DRIVER_HELP.key);
                // Opens the driver help page for the car type, the same extra the forced guide
                // uses.
                Intent i = new Intent(this, WebActivity.class);
                i.putExtra("carTypeId", usingOrder.carTypeId);
                startActivity(i);
                break;
            }
            case R.id.find_car_layout:
                AnalyticsAgent.recordEvent(UsingCarActivityNew.this, KeyClick.USING_SOUND_FIND_CAR.key);
                TCAgent.onEvent(UsingCarActivityNew.this, KeyClick.USING_SOUND_FIND_CAR.key);
                getProgressDialog().show();
                findCar(orderId);
                break;
            case R.id.location_find_car_layout:
                AnalyticsAgent.recordEvent(UsingCarActivityNew.this, KeyClick.USING_NAV_FIND_CAR.key);
                TCAgent.onEvent(UsingCarActivityNew.this, KeyClick.USING_NAV_FIND_CAR.key);
                // Navigates to the car's own coordinates; compared with the return-parking
                // navigation, the third argument is 2 instead of 1.
                NavigationUtil.startNavigation(UsingCarActivityNew.this, new com.amap.api.maps.model.LatLng(usingOrder.getCarLat(), usingOrder.getCarLon()), 2
                        , 2, "车辆位置");
                break;
            case R.id.call_layout:
                AnalyticsAgent.recordEvent(UsingCarActivityNew.this, KeyClick.USING_CALL_SERVICE.key);
                TCAgent.onEvent(UsingCarActivityNew.this, KeyClick.USING_CALL_SERVICE.key);
                // The dialog text and the stepToCallPhone argument hold the same number string, so
                // changing one means changing both.
                DialogUtil2.showConfirmDialog(UsingCarActivityNew.this, "4001234567", "呼叫", "取消")
                        .getBuilder()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                stepToCallPhone("4001234567");
                            }
                        })
                        .show();
                break;
            case R.id.commit_btn:
                //还车点
                if (usingOrder.returnParking != null) {
                    // Returning starts with the charging-reward query; the return request itself
                    // is sent by its listener or by the dialog's decline button.
                    chargeReward();
                } else {
                    DialogUtil2.showToast(this, getString(R.string.using_car_noreturn_parking_tip));
                }
                break;
            case R.id.night_rule_tv: {
                Intent i = new Intent(this, WebActivity.class);
                i.putExtra("url", usingOrder.packageTextUrl);
                startActivity(i);
                break;
            }
            case R.id.amount_total_layout:
                // Toggles the fee detail list and flips the arrow icon to match its new
                // visibility.
                if (amountListviewLayout.isShown()) {
                    money_layout_control_iv.setImageResource(R.drawable.icon_main_arrow_down);
                    amountListviewLayout.setVisibility(View.GONE);
                } else {
                    money_layout_control_iv.setImageResource(R.drawable.icon_main_arrow_up);
                    amountListviewLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_tag_fundot2: {
                Intent i = new Intent(this, WebActivity.class);
                i.putExtra("url", "https://h5.carshare.example/app/rules/funRules/getCar.html");
                startActivity(i);
                break;
            }
            case R.id.modify_to_parking_btn:  //修改还车点
            {
                AnalyticsAgent.recordEvent(UsingCarActivityNew.this, KeyClick.USING_RETURN_PARKING.key);
                TCAgent.onEvent(UsingCarActivityNew.this, KeyClick.USING_RETURN_PARKING.key);
                Intent intent = new Intent(UsingCarActivityNew.this, ModifyParkingActivity.class);
                // The picker receives the pickup parking's coordinates in the imported LatLng
                // type, along with the car id and the caller tag.
                intent.putExtra("LatLon", new LatLng(takeParking.getParkingLat(), takeParking.getParkingLon()));
                intent.putExtra("carId", usingOrder.carId);
                intent.putExtra("type","UsingCarNewActivity");
                startActivityForResult(intent, 3016);
                break;
            }
            case R.id.select_returnparking_layout://选择还车点
            {
                AnalyticsAgent.recordEvent(this, KeyClick.USING_RETURN_PARKING.key);
                TCAgent.onEvent(this, KeyClick.USING_RETURN_PARKING.key);
                Intent intent = new Intent(this, ModifyParkingActivity.class);
                intent.putExtra("LatLon", new LatLng(takeParking.getParkingLat(), takeParking.getParkingLon()));
                intent.putExtra("carId", usingOrder.carId);
                intent.putExtra("type","UsingCarNewActivity");
                startActivityForResult(intent, 3016);
                break;
            }
            case R.id.view_to_parking_layout: //查看还车点   点是指位置
            {
                //跳转到查看页面
                Intent intent = new Intent(this, LookOverReParkingActivity.class);
                Bundle bundle = new Bundle();
                // Each location field falls back to the pickup parking when no return parking is
                // chosen.
                LookOverReParkingBean mLookOverReParkingBean = new LookOverReParkingBean.Builder()
                        .carId(usingOrder.carId)
                        .parkingName(returnParking != null ? returnParking.getParkingName() : takeParking.getParkingName())
                        .parkingAddress(returnParking != null ? returnParking.getParkingAddress() : takeParking.getParkingAddress())
                        .parkingId(returnParking != null ? returnParking.getParkingId() : takeParking.getParkingId())
                        .parkingLat(returnParking != null ? returnParking.getParkingLat() : takeParking.getParkingLat())
                        .parkingLon(returnParking != null ? returnParking.getParkingLon() : takeParking.getParkingLon())
                        .isShow(returnParking.getParkingKind() == 1)
                        .build();

                bundle.putParcelable(IntentKeys.EXTRA_PARCEL, mLookOverReParkingBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the progress dialog that stays up through the reward query and, if no prompt is
     * needed, through the return request too.
     */
    public void chargeReward() {
        getProgressDialog().show();
        OrderApi.submitChargeReward(this, orderId, chargeRewardListener, chargeRewardErrorListener);
    }

    /**
     * Passes the order id as a plain string under the parcel key.
     */
    public void toCharge() {
        Intent i = new Intent(this, ChargeMapHome.class);
        i.putExtra(IntentKeys.EXTRA_PARCEL, orderId);
        startActivity(i);
    }

    /**
     * Shows no progress itself; the callers show the dialog before calling, and both of its
     * listeners dismiss it.
     */
    public void returnCar() {
        OrderApi.requestReturnCar(this, orderId, returnCarListener, returnCarErrorListener);
    }

    public void findCar(String orderId) {
        OrderApi.requestFindCar(this, orderId, findCarListener, commandErrorListener);
    }

    public void openDoor(String orderId) {
        OrderApi.requestOpenDoor(this, orderId, openDoorListener, commandErrorListener);
    }

    public void closeDoor(String orderId) {
        OrderApi.requestCloseDoor(this, orderId, closeDoorListener, commandErrorListener);
    }

    /**
     * Shows progress here because its success listener chains into getCurrentOrder, which
     * dismisses it when the fetch ends.
     */
    public void updateOrderReturnParking(String orderId, String parkingId) {
        getProgressDialog().show();
        OrderApi.requestUpdateReturnParking(this, orderId, parkingId, updateReturnParkingListener, commandErrorListener);
    }

    private void submitChange(String orderId, String shopId) {
        OrderApi.requestChangeCarInfo(this, orderId, shopId, changeCarInfoListener, commandErrorListener);
    }

    /**
     * 检测是否充电
     */
    private void queryChargeStatus(String orderid) {
        // Checks the live order state before opening the charging map, so a trip that has already
        // ended cannot start charging.
        DialogUtil2.showDialog(getProgressDialog());
        ApiClient.fetchOrderState(this, orderid, new Response.Listener<ResponseEntity>() {
            @Override
            public void onResponse(ResponseEntity response) {
                DialogUtil2.dismissDialog(getProgressDialog());
                // Only a response that handleResponseError does not flag reaches the state check;
                // the progress dialog is closed first either way.
                if (!handleResponseError(response)) {
                    // A state other than "02" sends the user home with the refresh action; state
                    // "02" opens the charging map.
                    if (!response.modelData.get("orderState").toString().equals("02")) {
                        Intent intent = new Intent(UsingCarActivityNew.this, NormalHomeActivity.class);
                        intent.setAction("com.jaldelin.dalvivo.home_refresh_action");
                        startActivity(intent);
                    } else {
                        toCharge();
                    }
                }
            }
        }, getErrorListener());
    }
}
