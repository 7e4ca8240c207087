/*
 * Drives the screen for an order that is currently in use: it loads the order, refreshes it every
 * 60 seconds while visible, and forwards the user's car commands to the server. onResume fetches
 * the order through getCurrentOrder. Each successful response stores usingOrder, parking and
 * defaultParking and calls updateData, which binds the views and attaches most click listeners.
 * Every action pairs an ApiRequest call with a Response.Listener and an ApiErrorListener field;
 * most callers show the shared progress dialog first and the callback dismisses it. Charging runs
 * through the camera permission, toCharge, the help screen or QR scan, onActivityResult and then
 * chargeStart. Returning the car runs chargeReward before returnCar.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.analytics.event.EventAgent;
import com.android.volley.Response;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.view.GlideCircleTransform;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiRequest;
import com.jaldelin.dalvivo.appendplug.carphoto.UseCarPhotoBeforeActivity;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ApiErrorListener;
import com.jaldelin.dalvivo.entity.DefaultParkingEntity;
import com.jaldelin.dalvivo.entity.KeyClick;
import com.jaldelin.dalvivo.entity.ParkingEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.entity.UsingOrderEntity;
import com.jaldelin.dalvivo.model.carphoto.bean.CarPhotoBundleBean;
import com.jaldelin.dalvivo.ui.adapter.AmountAdapter;
import com.jaldelin.dalvivo.util.Constants;
import com.jaldelin.dalvivo.util.DialogUtil;
import com.jaldelin.dalvivo.util.NavigationUtil;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.jaldelin.dalvivo.util.SingleClickListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用车中首页
 */
public class UsingCarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built when the activity is constructed, on the main thread, so refreshRunnable runs on the
     * main thread and can touch views directly.
     */
    private Handler handler = new Handler();

    private TextView moneyTv, deductibleTv, discountTv, couponTv, noticeTv, cancelTv, remainTv, countTv;
    private TextView parkingNameTv;
    private TextView parkingAddressTv;
    private AnimationDrawable chargeAnim;
    private AmountAdapter amountAdapter;
    private ListView amountListView;
    /**
     * Backing list handed to AmountAdapter in findViewById; updateData clears and refills this
     * same instance, so the field must not be reassigned or the adapter would keep showing the old
     * list.
     */
    private List<HashMap<String, String>> amountDetails = new ArrayList<>();

    private ImageView amountLineNormalIv;//用车费用列表样式1
    private LinearLayout amountLineNightLayout;//用车费用列表样式2
    private TextView useCarNightTipTv;//用车提示
    /**
     * Created on the first "tip_charge" request and reused afterwards, so its buttons keep the
     * callbacks wired at that moment.
     */
    private MaterialDialog tipDialog;

    private ImageView arrowRightIv;
    private LinearLayout driverHelpLayout;
    private LinearLayout extraLayout;
    private LinearLayout openDoorLayout;
    private LinearLayout closeDoorLayout;
    private LinearLayout findCarLayout;
    private LinearLayout locationFindCarLayout;
    private LinearLayout chargeLayout;
    private RelativeLayout toParkingLayout;
    private RelativeLayout returnCarAmountLayout;
    private TextView returnCarAmountTv;
    private TextView excludingDeductibleTv;
    private Button commitBtn;

    /**
     * Read once in initData from the "orderid" extra and passed to every order-scoped request;
     * onNewIntent does not re-read it.
     */
    private String orderId;
    private ImageView userHeadIv;
    /**
     * Null until the first successful order response; updateData and most onClick branches
     * dereference it, so they assume the order has loaded.
     */
    private UsingOrderEntity usingOrder;
    private DefaultParkingEntity defaultParking;
    /**
     * Set from each order response, and also replaced locally by the parking picked in
     * ModifyParkingActivity before the server confirms the change.
     */
    private ParkingEntity parking;

    private String userHeadImg;
    private TextView feedbackTv;
    private int statusCode;
    private ImageView chargeStatusIv;
    private TextView chargeStatusTv;
    private TextView callServiceTv;
    /**
     * Last charging code, from either the charge help screen (3031) or the QR scan (3030), passed
     * on to chargeStart.
     */
    private String chargeResult;

    private ImageView usingChargeIconIv;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_home_user_car);
    }

    @Override
    public void findViewById() {
        driverHelpLayout = (LinearLayout) findViewById(R.id.driver_help);
        feedbackTv = (TextView) findViewById(R.id.feedback_tv);
        userHeadIv = (ImageView) findViewById(R.id.user);
        moneyTv = (TextView) findViewById(R.id.money);
        amountLineNightLayout = (LinearLayout) findViewById(R.id.amount_listview_line_night);
        amountLineNormalIv = (ImageView) findViewById(R.id.amount_listview_line_normal);
        parkingNameTv = (TextView) findViewById(R.id.to_parking_name);
        parkingAddressTv = (TextView) findViewById(R.id.to_parking_address);
        excludingDeductibleTv = (TextView) findViewById(R.id.excludingDeductible_tv);
        returnCarAmountTv = (TextView) findViewById(R.id.returnCarAmount_tv);
        returnCarAmountLayout = (RelativeLayout) findViewById(R.id.returnCarAmount_layout);
        toParkingLayout = (RelativeLayout) findViewById(R.id.to_parking_name_address_layout);
        // Starts disabled and is enabled by updateData only when the order allows the return
        // parking to be changed.
        toParkingLayout.setEnabled(false);
        arrowRightIv = (ImageView) findViewById(R.id.icon_arrow_right);
        openDoorLayout = (LinearLayout) findViewById(R.id.open_door_layout);
        closeDoorLayout = (LinearLayout) findViewById(R.id.close_door_layout);
        findCarLayout = (LinearLayout) findViewById(R.id.find_car_layout);
        locationFindCarLayout = (LinearLayout) findViewById(R.id.location_find_car_layout);
        chargeLayout = (LinearLayout) findViewById(R.id.charge_layout);
        chargeStatusIv = (ImageView) findViewById(R.id.charge_status_iv);
        chargeStatusTv = (TextView) findViewById(R.id.charge_status_tv);
        callServiceTv = (TextView) findViewById(R.id.call_layout);
        useCarNightTipTv = (TextView) findViewById(R.id.use_car_night_tip_tv);
        usingChargeIconIv = (ImageView) findViewById(R.id.using_has_charge_icon);
        amountListView = (ListView) findViewById(R.id.amount_listview);

        // The adapter keeps a reference to amountDetails, which is why later updates mutate that
        // list instead of replacing it.
        amountAdapter = new AmountAdapter(UsingCarActivity.this, amountDetails);
        amountListView.setAdapter(amountAdapter);
    }

    @Override
    public void initData() {
        // The order id must be present before onResume, because getCurrentOrder sends it.
        orderId = getIntent().getStringExtra("orderid");
    }

    @Override
    public void initListener() {
        // Only listeners that need no order data are attached here; the rest wait for updateData,
        // after usingOrder has loaded.
        findViewById(R.id.user).setOnClickListener(this);
        findViewById(R.id.using_car_tip_iv).setOnClickListener(this);
        findViewById(R.id.call_layout).setOnClickListener(this);
    }

    /**
     * 显示数据
     */
    public void updateData() {
        // Runs on every order refresh; setOnClickListener replaces the earlier listener, so
        // repeated refreshes leave one listener per view rather than stacking them.
        findViewById(R.id.btn_nav).setOnClickListener(this);
        findViewById(R.id.driver_help).setOnClickListener(this);
        toParkingLayout.setOnClickListener(this);
        findViewById(R.id.open_door_layout).setOnClickListener(this);
        findViewById(R.id.close_door_layout).setOnClickListener(this);
        findViewById(R.id.find_car_layout).setOnClickListener(this);
        findViewById(R.id.location_find_car_layout).setOnClickListener(this);
        findViewById(R.id.commit_btn).setOnClickListener(this);
        findViewById(R.id.feedback_tv).setOnClickListener(this);
        findViewById(R.id.use_car_night_tip_tv).setOnClickListener(this);

        // Charging needs the camera. If permission is held, toCharge runs at once. Otherwise the
        // permission is requested with code 4002, and the result reaches permissionCallback
        // through onRequestPermissionsResult, which calls toCharge if the user grants it.
        chargeLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventAgent.onEvent(UsingCarActivity.this, KeyClick.USING_CHARGE.key);
                TCAgent.onEvent(UsingCarActivity.this, KeyClick.USING_CHARGE.key);
                if (AndPermission.hasPermission(UsingCarActivity.this, new String[]{Manifest.permission.CAMERA})) {
                    toCharge();
                } else {
                    AndPermission.with(UsingCarActivity.this)
                            .requestCode(4002)
                            .permission(new String[]{Manifest.permission.CAMERA})
                            .send();
                }
            }
        });

        // 0非夜间;1夜间
        if (usingOrder.packageTextShow == 1) {
            // packageTextShow 1 shows the night-style divider and hides the normal one; any other
            // value shows the normal divider.
            amountLineNormalIv.setVisibility(View.GONE);
            amountLineNightLayout.setVisibility(View.VISIBLE);
        } else {
            amountLineNormalIv.setVisibility(View.VISIBLE);
            amountLineNightLayout.setVisibility(View.GONE);
        }
        //描述语
        useCarNightTipTv.setText(Html.fromHtml(usingOrder.packageText));
        // The tip is clickable only when a URL exists, because its onClick branch opens
        // WebActivity with packageTextUrl.
        if (!CheckLogicUtil.isEmpty(usingOrder.packageTextUrl)) {
            useCarNightTipTv.setEnabled(true);
        } else {
            useCarNightTipTv.setEnabled(false);
        }
        // Shows the total by string concatenation, so it appears without any currency formatting.
        moneyTv.setText("" + usingOrder.totalAmount);
        amountDetails.clear();
        // Converts the server's detail nodes into adapter rows; clearing first stops rows from
        // piling up across the 60-second refreshes.
        amountDetails.addAll(AmountAdapter.toRows(usingOrder.amountDetails.node));
        amountAdapter.notifyDataSetChanged();
        if (amountDetails != null && amountDetails.size() > 0) {
            // Resizes the list to fit its rows only when there is at least one row.
            setListViewHeightBasedOnChildren(amountListView);
        }

        // Shows the parking from the latest response, which overwrites any locally chosen parking
        // on each refresh.
        parkingNameTv.setText(parking.parkingName);
        parkingAddressTv.setText(parking.parkingAddress);
        //parkingReturnType ： 1：可修改还车网点
        if (usingOrder.parkingReturnType == 1) {
            // parkingReturnType 1 shows the arrow and enables the row that opens
            // ModifyParkingActivity; any other value hides the arrow and disables the row.
            arrowRightIv.setVisibility(View.VISIBLE);
            toParkingLayout.setEnabled(true);
        } else {
            arrowRightIv.setVisibility(View.GONE);
            toParkingLayout.setEnabled(false);
        }

        // Feedback entry is visible only when isShowFeedBack is exactly 1.
        feedbackTv.setVisibility(usingOrder.isShowFeedBack == 1 ? View.VISIBLE : View.GONE);

        //chargeType: 1：充电网点
        usingChargeIconIv.setVisibility(parking.parkingChargeType == 1 ? View.VISIBLE : View.GONE);

        // While charging, the frame animation is started and kept in chargeAnim so onPause can
        // stop it; the next updateData after resume starts it again if the order is still
        // charging.
        if (usingOrder.isCharging == 0) {  // 0：未充电，1：充电中
            chargeStatusTv.setText("");
            chargeStatusIv.setImageResource(R.drawable.btn_charge);
        } else {
            chargeStatusTv.setText("");
            chargeStatusIv.setImageResource(R.drawable.charge_using_anim);
            chargeAnim = (AnimationDrawable) chargeStatusIv.getDrawable();
            chargeAnim.start();
        }

        //强制展示新手引导
        if (usingOrder.isForceShowGuide == 1) {
            // updateData runs on every order response, so the guide opens again each time a
            // refresh still reports isForceShowGuide as 1.
            Intent intent = new Intent(UsingCarActivity.this, WebActivity.class);
            intent.putExtra("", usingOrder.carTypeId);
            startActivity(intent);
        }
    }

    /**
     * 显示Dialog窗口
     *
     * @param message
     */
    private void showMessageDialog(String message) {
        // A one-button message dialog whose positive callback does nothing extra; it is used for
        // server text after charging starts.
        DialogUtil.createDialogBuilder(UsingCarActivity.this, message, "", "")
                .getBuilder()
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * 自定义提示Dialog
     *
     * @param type
     * @param text
     */
    private void showTipOrChargeFailDialog(final String type, String text) {
        // type picks the dialog; any type other than "tip_charge" or "charge_fail" shows nothing.
        // The text argument is used only by the charge_fail branch, because the tip dialog has
        // fixed content.
        if (type.equals("tip_charge")) {//充电打赏Dialog
            // The tip dialog is built only once; the isShowing check below stops a second copy
            // from opening when return is tapped again while it is open.
            if (tipDialog == null) {
                tipDialog = new MaterialDialog.Builder(this)
                        .content("此网点可以充电后还车，可得优惠券哦！")
                        .positiveColor(com.dalvivo.framework.android.util.AndroidUtils.getColor(this, R.color.b))
                        .positiveText("")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Positive choice charges first through the permission-independent
                                // toCharge path; the negative choice below skips charging and
                                // returns the car at once.
                                toCharge();
                            }
                        })
                        .negativeColor(com.dalvivo.framework.android.util.AndroidUtils.getColor(this, R.color.f))
                        .negativeText("")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // returnCar does not show progress itself, so it is shown here
                                // before the request.
                                getProgressDialog().show();
                                returnCar();
                            }
                        })
                        .build();
            }

            if (!tipDialog.isShowing()) {
                tipDialog.show();
            }
        } else if (type.equals("charge_fail")) {//充电失败
            DialogUtil.createDialogBuilder(UsingCarActivity.this, text, "", "").getBuilder()
                    .content(text)
                    .positiveText("")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Retry path: fetches the charge help data again, which reopens
                            // ChargeHelpActivity and leads back to chargeStart through request
                            // 3031.
                            getChargeInfo(orderId);// 获取充电相关信息
                        }
                    })
                    .negativeText("")
                    .show();
        }
    }

    /**
     * 获取用车中订单信息
     */
    public void getCurrentOrder() {
        // Success goes to orderCallback and failures go to orderSuccessListener, which is an error
        // listener despite its name.
        ApiRequest.getUsingOrder(UsingCarActivity.this, orderId, orderCallback, orderSuccessListener);
    }

    /**
     * Self-rescheduling refresh. onResume fetches once and posts this for 60 seconds later. Each
     * run fetches and reposts itself, so a screen resumed at t=0 refreshes at 0, 60 s, 120 s and
     * so on, until onPause removes it.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            //刷新用车时的订单信息
            getCurrentOrder();
            // Reposting from inside run is what keeps the loop going; removeCallbacks in onPause
            // is the only place that stops it.
            handler.postDelayed(this, 60 * 1000);
        }
    };

    private Response.Listener<ResponseEntity> orderCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil.dismissDialog(UsingCarActivity.this.getProgressDialog());
            // modelData is serialized back to JSON and parsed as UsingOrderEntity to map the
            // generic response onto the entity; if parsing yields null the screen is left as it
            // was.
            usingOrder = JSON.parseObject(JSON.toJSONString(responseEntity.modelData), UsingOrderEntity.class);
            if (usingOrder != null) {
                // Any state other than "02" means the order is no longer in use, so the screen
                // switches to NormalHomeActivity and closes itself.
                if (!usingOrder.state.equals("02")) {//订单状态 02:用车中
                    Intent intent = new Intent(UsingCarActivity.this, NormalHomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Both parking fields must be set before updateData, which reads parking
                    // directly.
                    defaultParking = usingOrder.defaultParking;//默认还车网点
                    parking = usingOrder.parking;//当前还车网点
                    updateData();
                }
            }
        }
    };

    private ApiErrorListener orderSuccessListener = new ApiErrorListener() {
        @Override
        public void onError(ApiError dalvivoError) {
            DialogUtil.dismissDialog(getProgressDialog());
            // Only error code 1200 leaves the screen; every other error just dismisses the
            // progress dialog with no message.
            if (1200 == dalvivoError.code) {
                Intent intent = new Intent(UsingCarActivity.this, NormalHomeActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Shared by find car, door commands, return parking update and the return coupon query; it
     * hides progress and delegates to the inherited commonErrorListener.
     */
    private ApiErrorListener defaultErrorListener = new ApiErrorListener() {
        @Override
        public void onError(ApiError dalvivoError) {
            DialogUtil.dismissDialog(getProgressDialog());
            commonErrorListener.onError(dalvivoError);
        }
    };

    /**
     * 开始充电
     */
    private Response.Listener<ResponseEntity> chargeCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil.dismissDialog(UsingCarActivity.this.getProgressDialog());
            // A dialog appears only when the server includes a "text" value; otherwise a
            // successful start is silent.
            if (responseEntity.modelData.get("text") != null) {
                showMessageDialog(responseEntity.modelData.get("text").toString());
            }
        }
    };

    private ApiErrorListener chargeErrorListener = new ApiErrorListener() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onError(ApiError dalvivoError) {
            DialogUtil.dismissDialog(getProgressDialog());
            // Error 1316 gets the retry dialog with the server's message; every other code goes to
            // the common handler.
            if (dalvivoError.code == 1316) {// 1316 开始充电失败
                showTipOrChargeFailDialog("charge_fail", dalvivoError.message);
            } else {
                commonErrorListener.onError(dalvivoError);
            }
        }
    };

    /**
     * 获取充电相关信息
     */
    private Response.Listener<ResponseEntity> chargeInfoCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil.dismissDialog(UsingCarActivity.this.getProgressDialog());
            Intent intent = new Intent(UsingCarActivity.this, ChargeHelpActivity.class);
            // Each of these keys is expected in modelData, because toString is called on every
            // value directly.
            intent.putExtra("fastChargeDesc", responseEntity.modelData.get("fastChargeDesc").toString());
            intent.putExtra("slowChargeImg", responseEntity.modelData.get("slowChargeImg").toString());
            intent.putExtra("slowChargeDesc", responseEntity.modelData.get("slowChargeDesc").toString());
            intent.putExtra("fastChargeImg", responseEntity.modelData.get("fastChargeImg").toString());
            intent.putExtra("", responseEntity.modelData.get("").toString());
            // The screen's result comes back in onActivityResult under request code 3031.
            startActivityForResult(intent, 3031);
        }
    };

    private ApiErrorListener chargeInfoErrorListener = new ApiErrorListener() {
        @Override
        public void onError(ApiError dalvivoError) {
            DialogUtil.dismissDialog(getProgressDialog());
            commonErrorListener.onError(dalvivoError);
        }
    };

    /**
     * 充电打赏开关 0:未开启 1:开启
     */
    private Response.Listener<ResponseEntity> chargeRewardCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            // The "open" value is parsed as an integer, e.g. "1" shows the tip dialog and "0" goes
            // straight to returnCar. In the second case the progress dialog from chargeReward
            // stays up until the return request finishes.
            if (Integer.valueOf(responseEntity.modelData.get("open").toString()) == 1) {
                DialogUtil.dismissDialog(UsingCarActivity.this.getProgressDialog());
                showTipOrChargeFailDialog("tip_charge", responseEntity.modelData.get("text").toString());
            } else {
                returnCar();
            }
        }
    };

    private ApiErrorListener chargeRewardErrorListener = new ApiErrorListener() {
        @Override
        public void onError(ApiError dalvivoError) {
            DialogUtil.dismissDialog(getProgressDialog());
            commonErrorListener.onError(dalvivoError);
        }
    };

    /**
     * 查询是否有还车优惠券
     */
    private Response.Listener<ResponseEntity> returnCarAmountCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            // Progress is dismissed here even though queryReturnCarAmount never shows it; on the
            // parking update path it was shown by updateOrderReturnParking.
            DialogUtil.dismissDialog(UsingCarActivity.this.getProgressDialog());
            DialogUtil.showToast(UsingCarActivity.this, "");
            int isShow = Integer.valueOf(responseEntity.modelData.get("isShow").toString());
            String returnCarAmount = responseEntity.modelData.get("returnCarAmount").toString();
            // isShow 0 hides the coupon row and any other number shows it.
            returnCarAmountLayout.setVisibility(isShow == 0 ? View.GONE : View.VISIBLE);
            returnCarAmountTv.setText("" + returnCarAmount);
        }
    };

    /**
     * 寻车
     */
    private Response.Listener<ResponseEntity> findCarCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil.dismissDialog(UsingCarActivity.this.getProgressDialog());
            DialogUtil.showToast(UsingCarActivity.this, "寻车指令发送成功");
        }
    };

    /**
     * 开门
     */
    private Response.Listener<ResponseEntity> openDoorCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil.dismissDialog(UsingCarActivity.this.getProgressDialog());
            DialogUtil.showToast(UsingCarActivity.this, "开门指令发送成功");
        }
    };

    /**
     * 关门
     */
    private Response.Listener<ResponseEntity> closeDoorCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil.dismissDialog(UsingCarActivity.this.getProgressDialog());
            DialogUtil.showToast(UsingCarActivity.this, "关门指令发送成功");
        }
    };

    /**
     * 修改还车网点
     */
    private Response.Listener<ResponseEntity> updateParkingCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            // Queries the coupon for the parking now chosen, falling back to the default parking
            // when none is set, then refreshes the order so the screen shows the server's view of
            // the change.
            if (parking != null) {
                queryReturnCarAmount(usingOrder.carId, parking.parkingId);
            } else {
                queryReturnCarAmount(usingOrder.carId, defaultParking.parkingId);
            }
            getCurrentOrder();//修改网点成功后要刷新页面(重新获取订单信息)
        }
    };

    /**
     * 用户立即还车
     */
    private Response.Listener<ResponseEntity> returnCarCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil.dismissDialog(UsingCarActivity.this.getProgressDialog());
            // After a successful return the payment screen opens with the same order id; this
            // activity is not finished here, so the next refresh decides whether to leave.
            Intent intent = new Intent(UsingCarActivity.this, OrderPayActivity.class);
            intent.putExtra("orderid", orderId);
            UsingCarActivity.this.startActivity(intent);
        }
    };

    private ApiErrorListener returnCarErrorListener = new ApiErrorListener() {
        @Override
        public void onError(ApiError dalvivoError) {
            DialogUtil.dismissDialog(UsingCarActivity.this.getProgressDialog());
            // 1301 only shows the message as a toast. 1314 offers a parking picker that returns
            // under request 3016, the same path as tapping the parking row. Every other code goes
            // to the common handler.
            if (dalvivoError.code == 1301) {
                DialogUtil.showToast(UsingCarActivity.this, dalvivoError.message);
            } else if (dalvivoError.code == 1314) {
                DialogUtil.createDialogBuilder(UsingCarActivity.this, dalvivoError.message, "选择还车网点", "")
                        .getBuilder()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = new Intent(UsingCarActivity.this, ModifyParkingActivity.class);
                                intent.putExtra("", usingOrder.carId);
                                intent.putExtra("type", "UsingCarActivity");//返回用车中界面
                                startActivityForResult(intent, 3016);
                            }
                        })
                        .show();
            } else {
                commonErrorListener.onError(dalvivoError);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The first back press, while USING_CAR_TIP is still at its default true, only clears the
        // flag. Later presses show a dialog whose positive button opens NormalHomeActivity with
        // the exit action. super.onBackPressed is never called, so back never closes this screen
        // directly.
        if (PrefUtil.getBoolean(UsingCarActivity.this, PrefUtil.PrefKey.USING_CAR_TIP, true)) {
            PrefUtil.putBoolean(UsingCarActivity.this, PrefUtil.PrefKey.USING_CAR_TIP, false);
        } else {
            DialogUtil.createDialogBuilder(UsingCarActivity.this, "" + UsingCarActivity.this.getResources().getString(R.string.app_name), "", "")
                    .getBuilder()
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(UsingCarActivity.this, NormalHomeActivity.class);
                            intent.setAction("com.jaldelin.dalvivo.exit_action");
                            UsingCarActivity.this.startActivity(intent);
                        }
                    })
                    .show();
        }
    }

    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> perms) {
            // Only request 4002 is handled: a grant continues into toCharge, and a denial offers
            // to open this app's system settings page, built from a "package:" URI.
            if (requestCode == 4002) {
                toCharge();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> perms) {
            if (requestCode == 4002) {
                DialogUtil.createDialogBuilder(UsingCarActivity.this, "", "", "").getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Uri uri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        startActivity(intent);
                    }
                }).show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (RESULT_OK == resultCode) {
            if (3016 == requestCode) {
                // The picked parking is shown locally first, then sent to the server;
                // updateParkingCallback later refreshes the whole order.
                parking = (ParkingEntity) data.getSerializableExtra("searchParkingListEntity");
                parkingNameTv.setText(parking.parkingName);
                parkingAddressTv.setText(parking.parkingAddress);
                updateOrderReturnParking(orderId, parking.parkingId);
            } else if (3031 == requestCode) { // 获取充电相关信息返回
                // Unlike the scan branch, this branch reads data without a null check, so the help
                // screen must always return an intent with "result".
                chargeResult = data.getStringExtra("result");
                if (chargeResult.equals("charge_fail")) {
                    DialogUtil.showToast(UsingCarActivity.this, "");
                } else {
                    chargeStart(orderId, usingOrder.carId, chargeResult);
                }
            } else if (requestCode == 3030) { //扫码返回
                // Scan results: missing data is ignored silently, missing extras show a toast,
                // result_type 1 starts charging with the scanned string, result_type 2 shows a
                // toast, and any other type is ignored.
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    DialogUtil.showToast(UsingCarActivity.this, "");
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    chargeResult = bundle.getString("result_string"); // 扫码结果
                    chargeStart(orderId, usingOrder.carId, chargeResult);
                } else if (bundle.getInt("result_type") == 2) {
                    DialogUtil.showToast(UsingCarActivity.this, "");
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission inspects the grant results and calls onSucceed or onFailed on
        // permissionCallback with the same request code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    /**
     * 开始充电
     *
     * @param orderId
     * @param carId
     * @param result
     */
    public void chargeStart(String orderId, String carId, String result) {
        // Progress shown here is dismissed by chargeCallback or chargeErrorListener.
        getProgressDialog().show();
        ApiRequest.startCharge(UsingCarActivity.this, orderId, carId, result, chargeCallback, chargeErrorListener);
    }

    /**
     * 获取充电相关信息
     */
    public void getChargeInfo(String orderId) {
        getProgressDialog().show();
        ApiRequest.getChargeInfo(UsingCarActivity.this, orderId, chargeInfoCallback, chargeInfoErrorListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The avatar is reloaded on every resume so a change made in the user center shows up; an
        // empty value keeps the layout's default image.
        userHeadImg = PrefUtil.getString(UsingCarActivity.this, PrefUtil.PrefKey.USER_HEAD_IMG, "");
        if (!CheckLogicUtil.isEmpty(userHeadImg)) {
            Glide.with(this).load(userHeadImg).transform(new GlideCircleTransform(UsingCarActivity.this)).placeholder(R.drawable.icon_header_default).error(R.drawable.icon_header_default).into(userHeadIv);
        }
        // Fetches at once, then schedules the first timed refresh; because onPause removes the
        // runnable, only one refresh chain exists at a time.
        getProgressDialog().show();
        getCurrentOrder();
        handler.postDelayed(refreshRunnable, 60 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops refreshing and animating while the screen is hidden; onResume starts both again.
        handler.removeCallbacks(refreshRunnable);
        if (chargeAnim != null) {
            chargeAnim.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the "com.jaldelin.dalvivo.to_cemera_action" action is handled. It repeats the
        // photo-or-open-door choice from the open door button but skips the face check, and it
        // needs usingOrder to be loaded.
        if (intent.getAction() != null && intent.getAction().toString().equals("com.jaldelin.dalvivo.to_cemera_action")) {
            if (usingOrder.isShowBeforePicture == Constants.BeforePicture.SHOW) { // 需要跳转前置拍照页面
                Intent beforeIntent = new Intent(this, UseCarPhotoBeforeActivity.class);
                Bundle bundle = new Bundle();
                CarPhotoBundleBean photoBean = new CarPhotoBundleBean.Builder()
                        .withOrderID(orderId)
                        .withIsCommitDialog(false)
                        .withIsSkipDialog(false)
                        .withIsShowSkip(usingOrder.isShowBeforePicture == 1 ? false : true)
                        .build();
                bundle.putParcelable(Constants.CAR_PHOTO_BUNDLE, photoBean);
                beforeIntent.putExtras(bundle);
                startActivity(beforeIntent);
            } else { // 直接开门
                getProgressDialog().show();
                openDoor(orderId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Branches that read usingOrder or parking assume the order has loaded; only btn_nav
        // checks for null.
        switch (v.getId()) {
            case R.id.user: // 我的个人中心
                Intent center = new Intent(this, UserCenterActivity.class);
                startActivity(center);
                break;
            case R.id.feedback_tv: // 反馈
                // Feedback reuses the before-use photo screen with its skip option hidden.
                Intent feedbackIntent = new Intent(this, UseCarPhotoBeforeActivity.class);
                Bundle feedbackBundle = new Bundle();
                CarPhotoBundleBean feedbackPhotoBean = new CarPhotoBundleBean.Builder()
                        .withOrderID(orderId)
                        .withIsCommitDialog(false)
                        .withIsSkipDialog(false)
                        .withIsShowSkip(false)
                        .build();
                feedbackBundle.putParcelable(Constants.CAR_PHOTO_BUNDLE, feedbackPhotoBean);
                feedbackIntent.putExtras(feedbackBundle);
                startActivity(feedbackIntent);
                break;
            case R.id.use_car_night_tip_tv: // 用车夜间套餐描述语
                Intent tipIntent = new Intent(this, WebActivity.class);
                tipIntent.putExtra("url", usingOrder.packageTextUrl);
                startActivity(tipIntent);
                break;
            case R.id.commit_btn: // 用户立即还车
                // Returning starts with the charge reward check, which either shows the tip dialog
                // or calls returnCar.
                chargeReward();
                break;
            case R.id.to_parking_name_address_layout:
                EventAgent.onEvent(UsingCarActivity.this, KeyClick.USING_RETURN_PARKING.key);
                TCAgent.onEvent(UsingCarActivity.this, KeyClick.USING_RETURN_PARKING.key);

                Intent toParkingIntent = new Intent(UsingCarActivity.this, ModifyParkingActivity.class);
                // The current parking's coordinates are sent as a com.baidu LatLng so the map can
                // center there; this needs parking to be non-null.
                toParkingIntent.putExtra("LatLon", new LatLng(parking.getParkingLat(), parking.getParkingLon()));//还车网点经纬度给地图
                toParkingIntent.putExtra("", usingOrder.carId);
                startActivityForResult(toParkingIntent, 3016);
                break;
            case R.id.btn_nav:
                // Navigates to the chosen return parking, falling back to the default parking;
                // nothing happens before the order has loaded. This uses the com.amap LatLng type,
                // unlike the parking picker.
                if (usingOrder != null) {
                    if (parking == null) {
                        NavigationUtil.startNavigation(UsingCarActivity.this, new com.amap.api.maps.model.LatLng(usingOrder.defaultParking.getParkingLat(), usingOrder.defaultParking.getParkingLon()), 1, 2, usingOrder.defaultParking.parkingName);
                    } else {
                        NavigationUtil.startNavigation(UsingCarActivity.this, new com.amap.api.maps.model.LatLng(parking.getParkingLat(), parking.getParkingLon()), 1, 2, parking.parkingName);
                    }
                }
                break;
            case R.id.open_door_layout:
                EventAgent.onEvent(UsingCarActivity.this, KeyClick.USING_OPEN_DOOR.key);
                TCAgent.onEvent(UsingCarActivity.this, KeyClick.USING_OPEN_DOOR.key);
                // When face recognition is switched on (1) and not yet passed (0), the user is
                // sent to the face check guide instead of opening the door.
                if (usingOrder.facerecognitionswitch == 1 && usingOrder.isFacePass == 0) {
                    // 未通过人脸识别时先进入人脸识别引导页
                    Intent FaceIdCheckTipIntent = new Intent(UsingCarActivity.this, FaceIdCheckTipActivity.class);
                    FaceIdCheckTipIntent.putExtra("orderid", orderId);
                    FaceIdCheckTipIntent.putExtra("type", "UsingCarActivity");//返回用车中界面
                    startActivity(FaceIdCheckTipIntent);
                } else {
                    if (usingOrder.isShowBeforePicture == Constants.BeforePicture.SHOW) { // 需要跳转前置拍照页面
                        Intent photoIntent = new Intent(this, UseCarPhotoBeforeActivity.class);
                        Bundle bundle = new Bundle();
                        CarPhotoBundleBean photoBean = new CarPhotoBundleBean.Builder()
                                .withOrderID(orderId)
                                .withIsCommitDialog(false)
                                .withIsSkipDialog(false)
                                .withIsShowSkip(usingOrder.isShowBeforePicture == 1 ? false : true)
                                .build();
                        bundle.putParcelable(Constants.CAR_PHOTO_BUNDLE, photoBean);
                        photoIntent.putExtras(bundle);
                        startActivity(photoIntent);
                    } else { // 直接开门
                        getProgressDialog().show();
                        openDoor(orderId);
                    }
                }
                break;
            case R.id.close_door_layout:
                EventAgent.onEvent(UsingCarActivity.this, KeyClick.USING_CLOSE_DOOR.key);
                TCAgent.onEvent(UsingCarActivity.this, KeyClick.USING_CLOSE_DOOR.key);
                // Closing needs no photo or face check; progress is dismissed by closeDoorCallback
                // or defaultErrorListener.
                getProgressDialog().show();
                closeDoor(orderId);
                break;
            case R.id.driver_help:
                EventAgent.onEvent(UsingCarActivity.this, KeyClick.USING_DRIVER_HELP.key);
                TCAgent.onEvent(UsingCarActivity.this, KeyClick.USING_DRIVER_HELP.key);
                Intent driverIntent = new Intent(this, WebActivity.class);
                driverIntent.putExtra("", usingOrder.carTypeId);
                startActivity(driverIntent);
                break;
            case R.id.find_car_layout:
                EventAgent.onEvent(UsingCarActivity.this, KeyClick.USING_SOUND_FIND_CAR.key);
                TCAgent.onEvent(UsingCarActivity.this, KeyClick.USING_SOUND_FIND_CAR.key);
                getProgressDialog().show();
                findCar(orderId);
                break;
            case R.id.location_find_car_layout:
                EventAgent.onEvent(UsingCarActivity.this, KeyClick.USING_NAV_FIND_CAR.key);
                TCAgent.onEvent(UsingCarActivity.this, KeyClick.USING_NAV_FIND_CAR.key);
                // Navigates to the car's own coordinates rather than a parking.
                NavigationUtil.startNavigation(UsingCarActivity.this, new com.amap.api.maps.model.LatLng(usingOrder.getCarLat(), usingOrder.getCarLon()), 2, 2, "");
                break;
            case R.id.call_layout:
                EventAgent.onEvent(UsingCarActivity.this, KeyClick.USING_CALL_SERVICE.key);
                TCAgent.onEvent(UsingCarActivity.this, KeyClick.USING_CALL_SERVICE.key);
                stepToCallPhone("");
                break;
        }
    }

    /**
     * 充电打赏(是否打赏开关)
     */
    public void chargeReward() {
        // This progress dialog is dismissed by chargeRewardCallback only when the tip dialog
        // opens, and otherwise by the return request's handlers.
        getProgressDialog().show();
        ApiRequest.chargeReward(UsingCarActivity.this, orderId, chargeRewardCallback, chargeRewardErrorListener);
    }

    /**
     * 选择扫码或者手动输入充电模式
     */
    public void toCharge() {
        // 第一次充电先获取充电帮助信息，否则直接进入扫码页面
        if (PrefUtil.getBoolean(UsingCarActivity.this, PrefUtil.PrefKey.PROP_FIRST_CHARGE, true)) {
            // While PROP_FIRST_CHARGE is true (its default), the help data is fetched and
            // ChargeHelpActivity returns under 3031; otherwise the QR scanner opens directly and
            // returns under 3030. This class only reads the flag.
            getChargeInfo(orderId);// 获取充电相关信息
        } else {
            startActivityForResult(new Intent(this, QRCaptureActivity.class), 3030);
        }
    }

    /**
     * 用户立即还车
     */
    public void returnCar() {
        // The caller must show progress first, because both returnCarCallback and
        // returnCarErrorListener dismiss it.
        ApiRequest.returnCar(UsingCarActivity.this, orderId, returnCarCallback, returnCarErrorListener);
    }


    /**
     * 找车
     */
    public void findCar(String orderId) {
        // The caller shows progress; the success callback toasts a confirmation and errors go to
        // defaultErrorListener.
        ApiRequest.findCar(UsingCarActivity.this, orderId, findCarCallback, defaultErrorListener);
    }

    /**
     * 开门
     */
    public void openDoor(String orderId) {
        // Reached from the open door button or onNewIntent when no before-use photo is required;
        // the caller shows progress.
        ApiRequest.openDoor(UsingCarActivity.this, orderId, openDoorCallback, defaultErrorListener);
    }

    /**
     * 关门
     */
    public void closeDoor(String orderId) {
        // Reached only from the close door button, which shows progress first.
        ApiRequest.closeDoor(UsingCarActivity.this, orderId, closeDoorCallback, defaultErrorListener);
    }

    /**
     * 修改还车网点
     *
     * @param orderId
     * @param parkingId
     */
    public void updateOrderReturnParking(String orderId, String parkingId) {
        // On success, updateParkingCallback queries the return coupon and refreshes the order; the
        // refresh's orderCallback dismisses this progress dialog.
        getProgressDialog().show();
        ApiRequest.updateReturnParking(UsingCarActivity.this, orderId, parkingId, updateParkingCallback, defaultErrorListener);
    }

    /**
     * 查询是否有还车优惠券
     *
     * @param carId     车辆ID
     * @param parkingId 网点ID
     */
    private void queryReturnCarAmount(String carId, String parkingId) {
        // Shows no progress itself; the callback shows a toast and sets the coupon row from isShow
        // and returnCarAmount.
        ApiRequest.queryReturnCarAmount(UsingCarActivity.this, carId, parkingId, returnCarAmountCallback, defaultErrorListener);
    }
}
