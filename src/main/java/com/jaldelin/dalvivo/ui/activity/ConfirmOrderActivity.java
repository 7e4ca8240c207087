/*
 * The activity lets a user pick one of the cars at a pickup point, optionally change where it will
 * be returned, and place either a normal or a night order. On each resume it asks OrderApi for the
 * car list for the parking ids taken from the launching intent. carListCallback then fills the
 * gallery and the return-point, coupon, abatement and return-amount views, and it stores the
 * night-rule URL, auto-settle text and verify type that later steps read. Swiping the gallery sets
 * selectedCar, which every order path reads, and switches between the single start button and the
 * normal/night pair. Order requests report to orderCallback or startErrorListener, which maps
 * server error codes to screens or dialogs; every request shows the shared progress dialog and
 * every callback dismisses it.
 */
package com.jaldelin.dalvivo.ui.activity;

import com.analytics.agent.AnalyticsAgent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.mapapi.model.LatLng;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.view.PageIndicatorView;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.network.ApiError;
import com.jaldelin.dalvivo.core.network.ErrorListener;
import com.jaldelin.dalvivo.entity.CarInfo;
import com.jaldelin.dalvivo.entity.KeyClick;
import com.jaldelin.dalvivo.entity.ParkingEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.entity.SystemSettingKey;
import com.jaldelin.dalvivo.ui.adapter.CarGalleryAdapter;
import com.jaldelin.dalvivo.ui.view.viewflow.ViewFlow;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.NetworkUtil;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.jaldelin.dalvivo.util.PrefUtil.PrefKey;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单页面
 */
public class ConfirmOrderActivity extends BaseActivity {

    private ImageButton backButton;
    private Button startButton;
    private Button startNormalButton;
    private Button startNightButton;
    private TextView protocolText;
    private ImageView abatementInfoIcon;
    private CheckBox abatementCheckBox;
    private TextView abatementText;
    private TextView toParkingName;
    private TextView toParkingAddress;
    private TextView couponText;
    private TextView returnCarAmountText;
    private ImageView toParkingArrowIcon;
    private RelativeLayout toParkingNameLayout;
    private PageIndicatorView pageIndicator;
    private ViewFlow carViewFlow;
    private CarGalleryAdapter galleryAdapter;
    private ImageView chargeIcon;
    private LinearLayout couponLayout;
    private LinearLayout nightLayout;
    private RelativeLayout returnCarAmountLayout;
    private MaterialDialog nightRuleDialog;

    /**
     * Pickup point name, filled from the "takeParkingName" key of the car list response and shown
     * on the "取" line of the confirm dialog.
     */
    private String takeParkingName;    // 取车网点
    /**
     * Return point id. initData replaces this "" with the intent extra, which is null when the
     * extra is absent. The car list response's "parkingId" can replace it, and so can a point
     * chosen in ModifyParkingActivity. Order and return-amount requests read it when they are
     * sent.
     */
    private String returnParkingId = "";    // 还车网点

    private String orderId;
    /**
     * Pickup parking id from the intent; it is passed to every car list request.
     */
    private String parkingIdText = "";
    /**
     * Becomes "0" only after the user confirms the no-abatement dialog, and becomes "1" again when
     * the box is checked; it is sent with both kinds of order.
     */
    private String abatementFlag = "1"; // 是否有绝对免赔服务（"1"有，"0"没有）

    /**
     * Last return point picked in ModifyParkingActivity.
     */
    private ParkingEntity selectedParking;
    /**
     * Car at the gallery's current page; the gallery switch listener is the only place that
     * assigns it.
     */
    private CarInfo selectedCar;
    /**
     * Holds the cars from the latest response, in the order of the gallery pages, so a gallery
     * position is also an index into this list.
     */
    private ArrayList<CarInfo> carList = new ArrayList<>();
    /**
     * Sent to UserCheckStateActivity when an order fails with codes 1129 to 1132.
     */
    private String verifyType;
    /**
     * Loaded into the night rule dialog; its host also decides which links in that dialog get the
     * app user agent.
     */
    private String nightDescUrl;

    /**
     * Added under the confirm dialog's text when it is not empty.
     */
    private String autoSettleDesc = "";
    /**
     * Each dialog field below is built on first use and then reused.
     */
    private MaterialDialog openNoticeDialog;
    private MaterialDialog refundingDialog;
    private MaterialDialog alreadyReservedDialog;
    private MaterialDialog conductingDialog;
    private MaterialDialog unpayDialog;
    private MaterialDialog calmetecDialog;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_confirm_order);
    }

    /**
     * Binds the views and creates the gallery adapter with no data; carListCallback fills the
     * adapter later. The low-temperature tip appears each time this runs until the user taps its
     * positive button, which stores POWER_USE_CAR_TIP as true.
     */
    @Override
    public void findViewById() {
        backButton = (ImageButton) findViewById(R.id.back);
        startButton = (Button) findViewById(R.id.start);
        protocolText = (TextView) findViewById(R.id.protocol);
        abatementInfoIcon = (ImageView) findViewById(R.id.excludingDeductible_iv);
        abatementCheckBox = (CheckBox) findViewById(R.id.excludingDeductible_cb);
        abatementText = (TextView) findViewById(R.id.excludingDeductible_tv);
        toParkingName = (TextView) findViewById(R.id.to_parking_name);
        toParkingAddress = (TextView) findViewById(R.id.to_parking_address);
        toParkingNameLayout = (RelativeLayout) findViewById(R.id.to_parking_name_layout);
        toParkingArrowIcon = (ImageView) findViewById(R.id.icon_arrow_right);
        couponText = (TextView) findViewById(R.id.coupon_txt);
        returnCarAmountText = (TextView) findViewById(R.id.returnCarAmount_tv);
        returnCarAmountLayout = (RelativeLayout) findViewById(R.id.returnCarAmount_layout);
        chargeIcon = (ImageView) findViewById(R.id.confirm_has_charge_icon);
        couponLayout = (LinearLayout) findViewById(R.id.coupon_layout);

        nightLayout = (LinearLayout) findViewById(R.id.confirm_night_layout);
        startNormalButton = (Button) findViewById(R.id.start_normal);
        startNightButton = (Button) findViewById(R.id.start_night);

        pageIndicator = (PageIndicatorView) findViewById(R.id.pageView);
        carViewFlow = (ViewFlow) findViewById(R.id.confirm_viewflow);
        galleryAdapter = new CarGalleryAdapter(this, R.layout.confirm_gallery_layout, null);

        if (!PrefUtil.getBoolean(this, PrefKey.POWER_USE_CAR_TIP, false)) {
            showLowTemperatureTip();
        }
    }

    private void updateCarGallery() {
        // The side buffer is set to the number of cars, so the flow holds as many pages as there
        // are images.
        carViewFlow.setmSideBuffer(carList.size()); // 实际图片数量
        // The adapter is set again with the current selected position, so reloading the list keeps
        // the user on the same page.
        carViewFlow.setAdapter(galleryAdapter, carViewFlow.getSelectedItemPosition());
        // This hides the indicator only for exactly one car; updatePageIndicator also hides it
        // when there are no cars.
        if (carList.size() == 1) {
            pageIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // getStringExtra returns null for a missing extra; that null then reaches loadCars and the
        // return-point field.
        Intent data = getIntent();
        parkingIdText = data.getStringExtra("parkingId");
        returnParkingId = data.getStringExtra("returnParkingId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCars(parkingIdText, returnParkingId);
        //弹推送通知的对话框
        String str = PrefUtil.getString(this, PrefKey.PROP_FIRST_LOGIN, "");
        // The notice dialog appears only when notifications are off and PROP_FIRST_LOGIN is "yes";
        // both of its buttons store "no", which stops it from appearing on later resumes.
        if (!NetworkUtil.isNotificationEnabled(this) && str.equals("yes")) {
            showOpenNoticeDialog();
        }
    }

    @Override
    public void initListener() {
        // Checking the box sets the flag to "1" at once. Unchecking asks first: only the positive
        // button sets "0", while the negative button or a cancel checks the box again and leaves
        // the flag at "1".
        abatementCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (abatementCheckBox.isChecked()) {
                    abatementFlag = "1";
                } else {
                    DialogUtil2.createConfirmDialog(ConfirmOrderActivity.this, getResources().getString(R.string.dialog_message_4_no_abatement), "确定",
                            "取消").getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                            abatementFlag = "0";
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {

                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                            abatementCheckBox.setChecked(true);
                        }
                    }).cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            abatementCheckBox.setChecked(true);
                        }
                    }).show();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no stored token the user is sent to login. With a token the confirm dialog opens,
        // and it reads selectedCar, which must already be set by the gallery switch listener.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userToken = PrefUtil.getString(ConfirmOrderActivity.this, PrefKey.USER_TOKEN, "");
                if (CheckLogicUtil.isEmpty(userToken)) {
                    // 用户未登录下单,下单调起登录页面
                    stepToLogin(-1, null);
                } else {
                    showConfirmOrderDialog(selectedCar.carId, abatementFlag);
                }
            }
        });

        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Runs when the gallery page changes; the position indexes carList to pick the car.
        carViewFlow.setOnViewSwitchListener(new ViewFlow.OnViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {
                //切换图片
                pageIndicator.setCurrentPage(position);
                selectedCar = carList.get(position);
                // The return amount is requested only when a return point id is known.
                if (returnParkingId != null && !CheckLogicUtil.isEmpty(returnParkingId)) {
                    loadReturnAmount(selectedCar.carId, returnParkingId);
                }
                // Night-capable cars (carNightType 1) show the normal/night button pair in place
                // of the single start button.
                if (selectedCar.carNightType == 1) {
                    nightLayout.setVisibility(View.VISIBLE);
                    startButton.setVisibility(View.GONE);
                } else {
                    nightLayout.setVisibility(View.GONE);
                    startButton.setVisibility(View.VISIBLE);
                }
            }
        });

        //选择还车网点
        toParkingNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both analytics events fire before the car check, so a tap is counted even when
                // nothing opens.
                AnalyticsAgent.onEvent(ConfirmOrderActivity.this, KeyClick.CONFIRM_RETURN_PARKING.key);
                TCAgent.onEvent(ConfirmOrderActivity.this, KeyClick.CONFIRM_RETURN_PARKING.key);
                // No car means no position to search around, so the tap does nothing.
                if (selectedCar == null || selectedCar.carId == null) {
                    return;
                }
                Intent intent = new Intent(ConfirmOrderActivity.this, ModifyParkingActivity.class);
                intent.putExtra("LatLon", new LatLng(selectedCar.lat, selectedCar.lon));
                intent.putExtra("carId", selectedCar.carId);
                // Request code 3016 is the one onActivityResult matches to read back the chosen
                // point.
                startActivityForResult(intent, 3016);
            }
        });

        abatementInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebActivity receives the abatement setting's key and display name as "key" and
                // "title".
                Intent intent = new Intent(ConfirmOrderActivity.this, WebActivity.class);
                intent.putExtra("key", SystemSettingKey.ABATEMENTDESC.key);
                intent.putExtra("title", SystemSettingKey.ABATEMENTDESC.name);
                startActivity(intent);
            }
        });

        // 优惠券点击
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmOrderActivity.this, UserCouponsActivity.class);
                startActivity(intent);
            }
        });

        //常规下单
        startNormalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the single start button: login when there is no token, otherwise
                // the confirm dialog.
                String userToken = PrefUtil.getString(ConfirmOrderActivity.this, PrefKey.USER_TOKEN, "");
                if (CheckLogicUtil.isEmpty(userToken)) {
                    // 用户未登录下单,下单调起登录页面
                    stepToLogin(-1, null);
                } else {
                    showConfirmOrderDialog(selectedCar.carId, abatementFlag);
                }
            }
        });

        //深夜下单
        startNightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The night button only opens the rule dialog; the night order is submitted from
                // that dialog's start button.
                String userToken = PrefUtil.getString(ConfirmOrderActivity.this, PrefKey.USER_TOKEN, "");
                if (CheckLogicUtil.isEmpty(userToken)) {
                    // 用户未登录下单,下单调起登录页面
                    stepToLogin(-1, null);
                } else {
                    showNightRuleDialog();
                }
            }
        });

    }

    //深夜协议弹框
    protected void showNightRuleDialog() {
        // The dialog, its listeners and its first page load are set up only on the first call.
        // Later calls just show it again, so the page loaded is the nightDescUrl that was current
        // at that first call.
        if (nightRuleDialog == null) {
            nightRuleDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.night_rule_alert_dialog, false).build();

            ImageView cancelView = (ImageView) nightRuleDialog.getCustomView().findViewById(R.id.main_alert_dialog_cancel);
            WebView ruleWebView = (WebView) nightRuleDialog.getCustomView().findViewById(R.id.confirm_rule_webview);
            Button ruleStartButton = (Button) nightRuleDialog.getCustomView().findViewById(R.id.rule_dialog_start);
            final CheckBox nightRuleCheckBox = (CheckBox) nightRuleDialog.getCustomView().findViewById(R.id.confirm_night_rule_cb);

            LinearLayout nightRuleCheckLayout = (LinearLayout) nightRuleDialog.getCustomView().findViewById(R.id.confirm_night_rule_cb_layout);
            nightRuleCheckLayout.setVisibility(View.GONE);
            WebSettings webSettings = ruleWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            //缩放操作
            webSettings.setBuiltInZoomControls(true);

            webSettings.setUseWideViewPort(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setLoadWithOverviewMode(true);

            //缓存
            webSettings.setAppCacheEnabled(true);
            // The app cache sits in the app's private "cache" directory and is capped at 1024 *
            // 1024 * 10 = 10,485,760 bytes. LOAD_NO_CACHE still makes page loads go to the
            // network.
            webSettings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAppCacheMaxSize(1024 * 1024 * 10);

            webSettings.setAllowFileAccess(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // The default agent string is saved so it can be restored for links to other hosts.
            final String defaultUserAgent = webSettings.getUserAgentString();
            // The app agent is a JSON object holding platform, os and the stored token, then
            // "###", then the default agent string. For example, a token "abc" gives
            // {"platform":"dalvivo-app", "os": "android", "token": "abc"}### followed by the
            // default agent.
            final String appUserAgent = "{\"platform\":\"dalvivo-app\", \"os\": \"android\", \"token\": \"" + PrefUtil.getString(this,
                    PrefKey.USER_TOKEN, "") + "\"}###" + defaultUserAgent;
            // With no rule URL the host is null, so no later link counts as the same host and
            // every such link gets the default agent.
            final String ruleHost = nightDescUrl == null ? null : Uri.parse(nightDescUrl).getHost();
            webSettings.setUserAgentString(appUserAgent);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nightRuleDialog.dismiss();
                }
            });
            ruleWebView.loadUrl(nightDescUrl);
            ruleWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is handled here and true is returned, so the WebView never
                    // follows a link on its own.
                    String scheme = Uri.parse(url).getScheme();
                    // Links with the dalvivo scheme are handed to the in-app router instead of the
                    // WebView.
                    if ("dalvivo".equals(scheme)) {
                        Uri uri = Uri.parse(url);
                        Routers.open(ConfirmOrderActivity.this, uri, DalviVoApp.getInstance().provideRouterCallback());
                    } else {
                        // The agent is switched before each load. A link to the rule page's host,
                        // in any letter case, carries the app agent with the token; a link to any
                        // other host carries the default agent.
                        String host = Uri.parse(url).getHost();
                        boolean sameHost = host != null && host.equalsIgnoreCase(ruleHost);
                        view.getSettings().setUserAgentString(sameHost ? appUserAgent : defaultUserAgent);
                        view.loadUrl(url);
                    }
                    return true;
                }
            });

            nightRuleCheckLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the checkbox and stores the new state in PROP_FIRST_NIGHT.
                    if (nightRuleCheckBox.isChecked()) {
                        nightRuleCheckBox.setChecked(false);
                        PrefUtil.putBoolean(ConfirmOrderActivity.this, PrefKey.PROP_FIRST_NIGHT, false);
                    } else {
                        nightRuleCheckBox.setChecked(true);
                        PrefUtil.putBoolean(ConfirmOrderActivity.this, PrefKey.PROP_FIRST_NIGHT, true);
                    }
                }
            });
            ruleStartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login check is repeated because the dialog stays built across calls. A
                    // logged-in tap submits the night order directly, with no further confirm
                    // dialog.
                    String userToken = PrefUtil.getString(ConfirmOrderActivity.this, PrefKey.USER_TOKEN, "");
                    if (CheckLogicUtil.isEmpty(userToken)) {
                        // 用户未登录下单,下单调起登录页面
                        stepToLogin(-1, null);
                    } else {
                        submitNightOrder(selectedCar.carId, abatementFlag);
                    }
                }
            });
        }
        // The transparent window background is set on every call, not only when the dialog is
        // built.
        if (nightRuleDialog.getWindow() != null) {
            nightRuleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        if (!nightRuleDialog.isShowing()) {
            nightRuleDialog.show();
        }
    }

    private void updatePageIndicator() {
        // The indicator shows pages only when there are two or more cars; with zero or one car it
        // is hidden.
        if (carList.size() > 1) {
            pageIndicator.setTotalPage(carList.size());
            pageIndicator.setVisibility(View.VISIBLE);
        } else {
            pageIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK, so a cancelled picker changes nothing.
        if (3016 == requestCode && -1 == resultCode) {
            selectedParking = (ParkingEntity) data.getSerializableExtra("searchParkingListEntity");
            toParkingName.setText(selectedParking.parkingName);
            toParkingAddress.setText(selectedParking.parkingAddress);
            returnParkingId = selectedParking.parkingId;
            // The amount is requested for the car at the gallery's current position and the point
            // just chosen.
            loadReturnAmount(carList.get(carViewFlow.getSelectedItemPosition()).carId, returnParkingId);
        }
    }

    //下单前加载车列表
    private void loadCars(String pid, String rid) {
        // The result goes to carListCallback, and a failure goes to commonErrorHandler.
        getProgressDialog().show();
        OrderApi.getConfirmCarList(this, pid, rid, carListCallback, commonErrorHandler);
    }

    private Response.Listener<ResponseEntity> carListCallback = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // The "searchList" value is turned back into a JSON string and parsed into typed
            // CarInfo objects. A null or empty result goes to the disabled branch below.
            List<CarInfo> list = JSON.parseArray(JSON.toJSONString(responseEntity.modelData.get("searchList")),
                    CarInfo.class);
            // The list is cleared first, so a reload replaces the previous cars instead of adding
            // to them.
            carList.clear();
            if (list != null && !list.isEmpty()) {
                startButton.setEnabled(true);
                startNormalButton.setEnabled(true);
                startNightButton.setEnabled(true);
                abatementCheckBox.setEnabled(true);
                carList.addAll(list);
                updatePageIndicator();
                galleryAdapter.clear();
                galleryAdapter.addAll(carList);
                galleryAdapter.notifyDataSetChanged();
                updateCarGallery();
            } else {
                // With no cars, every order button and the abatement box are disabled, so nothing
                // can be ordered until a later reload returns cars.
                startButton.setEnabled(false);
                startNormalButton.setEnabled(false);
                startNightButton.setEnabled(false);
                abatementCheckBox.setEnabled(false);
                DialogUtil2.showMessage(ConfirmOrderActivity.this, "该网点暂无可用车辆");
            }

            // The optional keys below are applied only when present; when a key is absent, its
            // view or field keeps its previous value.
            if (responseEntity.modelData.get("abatement") != null) {
                abatementText.setText("¥" + responseEntity.modelData.get("abatement").toString());
            }

            if (responseEntity.modelData.get("takeParkingName") != null) {
                takeParkingName = responseEntity.modelData.get("takeParkingName").toString();
            }

            if (responseEntity.modelData.get("parkingName") != null) {
                toParkingName.setText(responseEntity.modelData.get("parkingName").toString());
            }

            if (responseEntity.modelData.get("parkingAddress") != null) {
                toParkingAddress.setText(responseEntity.modelData.get("parkingAddress").toString());
            }

            if (responseEntity.modelData.get("couponAmount") != null) {
                couponText.setText(responseEntity.modelData.get("couponAmount").toString() + "优惠券");
            } else {
                couponLayout.setVisibility(View.GONE);
            }

            // The server's return point replaces the id taken from the intent or from the picker.
            if (responseEntity.modelData.get("parkingId") != null) {
                returnParkingId = responseEntity.modelData.get("parkingId").toString();
            }

            if (responseEntity.modelData.get("nightDescUrl") != null) {
                nightDescUrl = responseEntity.modelData.get("nightDescUrl").toString();
            }


            if (responseEntity.modelData.get("autoSettleDesc") != null) {
                autoSettleDesc = responseEntity.modelData.get("autoSettleDesc").toString();
            }

            // isShow is read only when returnCarAmount is present. 0 hides the row and any other
            // number shows it; the amount text is set in both cases, for example "¥" + "5" gives
            // "¥5".
            if (responseEntity.modelData.get("returnCarAmount") != null) {
                int isShow = Integer.valueOf(responseEntity.modelData.get("isShow").toString());
                String returnCarAmount = responseEntity.modelData.get("returnCarAmount").toString();
                returnCarAmountLayout.setVisibility(isShow == 0 ? View.GONE : View.VISIBLE);
                returnCarAmountText.setText("¥" + returnCarAmount);
            }

            // Unlike the keys above, parkingChargeType and parkingReturnType are read without a
            // presence check. A charge type of 0 hides the charging icon.
            int parkingChargeType = Integer.valueOf(responseEntity.modelData.get("parkingChargeType").toString());
            chargeIcon.setVisibility(parkingChargeType == 0 ? View.GONE : View.VISIBLE);

            int parkingReturnType = Integer.valueOf(responseEntity.modelData.get("parkingReturnType").toString());
            // Only return type 1 lets the user tap to choose another return point; any other value
            // disables the row and hides its arrow.
            if (1 == parkingReturnType) {
                toParkingNameLayout.setEnabled(true);
                toParkingArrowIcon.setVisibility(View.VISIBLE);
            } else {
                toParkingNameLayout.setEnabled(false);
                toParkingArrowIcon.setVisibility(View.GONE);
            }
            if (responseEntity.modelData.get("verifyType") != null) {
                verifyType = responseEntity.modelData.get("verifyType").toString();
            }

        }
    };

    //普通订单再次确认框
    private void showConfirmOrderDialog(String cid, String aflag) {
        final String carId = cid;
        final String abatementF = aflag;

        // A car that is not charging shows its range, for example enmileage 120 gives "续航里程120". A
        // charging car shows its battery, for example 80 gives "充电中80%".
        String enmile = selectedCar.isCharging == 0 ? "续航里程" + selectedCar.enmileage : "充电中" + selectedCar.battery + "%";
        // A non-empty auto-settle text is set off from the lines above by a blank line.
        String autoSettleText = !CheckLogicUtil.isEmpty(autoSettleDesc) ? "\n\n" + autoSettleDesc : "";
        // The message lists the plate, the range or charge line, the pickup name and the return
        // name as the screen currently shows it.
        DialogUtil2.createConfirmDialog(this, selectedCar.plateNum + "\n" + enmile + "\n取：" + takeParkingName + "\n还：" +
                toParkingName.getText() + autoSettleText, "确认用车", "取消").getBuilder()
                .positiveColor(AndroidUtils.getColor(this, R.color.a)).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                // Only the positive button submits. carId and the flag are fixed when the dialog
                // opens, but returnParkingId is read at the moment of the tap.
                getProgressDialog().show();
                OrderApi.submitOrder(ConfirmOrderActivity.this, carId, abatementF, returnParkingId, orderCallback,
                        startErrorListener);
            }
        }).show();
    }


    //深夜下单
    private void submitNightOrder(String cid, String aflag) {
        final String carId = cid;
        final String abatementF = aflag;
        // Night orders skip the confirm dialog; the rule dialog serves as the confirmation step.
        getProgressDialog().show();
        OrderApi.submitNightOrder(this, carId, abatementF, returnParkingId, orderCallback,
                startErrorListener);
    }

    //下单回调
    private Response.Listener<ResponseEntity> orderCallback = new Response.Listener<ResponseEntity>() {

        // Used by both the normal and the night order. The next screen opens and this one finishes
        // only when a non-empty orderId comes back; otherwise the user stays here with the
        // progress dialog closed.
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil2.dismissDialog(getProgressDialog());
            orderId = responseEntity.modelData.get("orderId").toString();
            if (!CheckLogicUtil.isEmpty(orderId)) {
                Intent intent = new Intent(ConfirmOrderActivity.this, StartUseCarHomeNewActivity.class);
                intent.putExtra("orderid", orderId);
                startActivity(intent);
                finish();
            }
        }
    };

    private Response.Listener<ResponseEntity> returnAmountCallback = new Response.Listener<ResponseEntity>() {

        // Expects both isShow and returnCarAmount and shows them with the same rule as
        // carListCallback.
        @Override
        public void onResponse(ResponseEntity responseEntity) {

            DialogUtil2.dismissDialog(getProgressDialog());
            int isShow = Integer.valueOf(responseEntity.modelData.get("isShow").toString());
            String returnCarAmount = responseEntity.modelData.get("returnCarAmount").toString();
            returnCarAmountLayout.setVisibility(isShow == 0 ? View.GONE : View.VISIBLE);
            returnCarAmountText.setText("¥" + returnCarAmount);
        }

    };

    //加载还车金额
    private void loadReturnAmount(String cid, String rid) {
        final String carId = cid;
        final String parkingId = rid;
        // The result goes to returnAmountCallback, which updates only the return-amount row.
        getProgressDialog().show();
        OrderApi.getReturnCarAmount(this, carId, parkingId, returnAmountCallback, commonErrorHandler);
    }
    /**
     * Used only for order submission. 1129 to 1132 open the verification screen with verifyType,
     * while 1514 opens it without that extra. 1211 and 1212 offer to resume the order id found in
     * error.data. 1200 shows the plain message. 1513, 1205 and 1206 open their own dialogs. Any
     * other code goes to commonErrorListener.
     */
    private ErrorListener startErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getProgressDialog());
            if (1129 == error.code || 1130 == error.code || 1131 == error.code || 1132 == error.code) {
                Intent intent = new Intent(ConfirmOrderActivity.this, UserCheckStateActivity.class);
                intent.putExtra("verifyType", verifyType);
                startActivity(intent);
            } else if (1513 == error.code) {
                showErrorDialog("refunding", "", error.message);
            } else if (1514 == error.code) {
                Intent intent = new Intent(ConfirmOrderActivity.this, UserCheckStateActivity.class);
                startActivity(intent);
            } else if (1211 == error.code) {
                // If error.data has no orderId, String.valueOf turns the missing value into
                // "null".
                showErrorDialog("AlreadyReserved", String.valueOf(error.data.get("orderId")), error.message);
            } else if (1212 == error.code) {
                showErrorDialog("Conducting", String.valueOf(error.data.get("orderId")), error.message);
            } else if (1200 == error.code) {
                DialogUtil2.showMessage(ConfirmOrderActivity.this, error.message);
            } else if (1205 == error.code) {
                showErrorDialog("unpay", "", error.message);
            } else if (1206 == error.code) {
                showErrorDialog("calmetec", "", error.message);
            } else {
                commonErrorListener.onError(error);
            }

        }
    };

    /**
     * Used for list and amount loads: it only closes the progress dialog and passes the error to
     * the shared listener.
     */
    private ErrorListener commonErrorHandler = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getProgressDialog());
            commonErrorListener.onError(error);
        }
    };


    /**
     * Each dialog type is built once and cached. The message and order id from the call that built
     * it stay fixed in that dialog for later calls of the same type.
     */
    private void showErrorDialog(String dialogType, String str, String errorMessage) {
        String id = str;
        String hs = errorMessage;

        // An unknown type falls to default and shows nothing.
        switch (dialogType) {
            case "refunding":
                if (refundingDialog == null) {
                    refundingDialog = new MaterialDialog.Builder(this).content(hs)
                            .positiveColor(AndroidUtils.getColor(this, R.color.f)).positiveText(
                                    "去撤销").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                    Intent intent = new Intent();
                                    intent.setClass(ConfirmOrderActivity.this, DepositActivity.class);
                                    startActivity(intent);
                                }
                            }).negativeColor(AndroidUtils.getColor(this, R.color.f)).negativeText("取消").build();
                }
                if (!refundingDialog.isShowing()) {
                    refundingDialog.show();
                }
                break;
            case "AlreadyReserved":
                if (alreadyReservedDialog == null) {
                    alreadyReservedDialog = new MaterialDialog.Builder(this).content(hs)
                            .positiveColor(AndroidUtils.getColor(this, R.color.f)).positiveText(
                                    "恢复订单").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                    Intent intent = new Intent();
                                    intent.setClass(ConfirmOrderActivity.this, StartUseCarHomeNewActivity.class);
                                    intent.putExtra("orderid", id);
                                    startActivity(intent);
                                    finish();
                                }
                            }).negativeColor(AndroidUtils.getColor(this, R.color.f)).negativeText("取消").build();
                }
                if (!alreadyReservedDialog.isShowing()) {
                    alreadyReservedDialog.show();
                }
                break;
            case "Conducting":
                if (conductingDialog == null) {
                    conductingDialog = new MaterialDialog.Builder(this).content(hs)
                            .positiveColor(AndroidUtils.getColor(this, R.color.f)).positiveText(
                                    "恢复订单").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                    Intent intent = new Intent();
                                    // An order already in progress resumes in the in-use screen,
                                    // not in the start screen used for reserved orders.
                                    intent.setClass(ConfirmOrderActivity.this, UsingCarActivityNew.class);
                                    intent.putExtra("orderid", id);
                                    startActivity(intent);
                                    finish();
                                }
                            }).negativeColor(AndroidUtils.getColor(this, R.color.f)).negativeText("取消").build();
                }
                if (!conductingDialog.isShowing()) {
                    conductingDialog.show();
                }
                break;
            case "unpay":
                if (unpayDialog == null) {
                    unpayDialog = new MaterialDialog.Builder(this).content(hs)
                            .positiveColor(AndroidUtils.getColor(this, R.color.f)).positiveText(
                                    "去看看").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                    // Both the unpay and the calmetec dialogs send the user to the
                                    // trip list.
                                    Intent intent = new Intent(ConfirmOrderActivity.this, TripListActivity.class);
                                    startActivity(intent);
                                }
                            }).negativeColor(AndroidUtils.getColor(this, R.color.f)).negativeText("取消").build();
                }
                if (!unpayDialog.isShowing()) {
                    unpayDialog.show();
                }
                break;
            case "calmetec":
                if (calmetecDialog == null) {
                    calmetecDialog = new MaterialDialog.Builder(this).content(hs)
                            .positiveColor(AndroidUtils.getColor(this, R.color.f)).positiveText(
                                    "去看看").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                    Intent intent = new Intent(ConfirmOrderActivity.this, TripListActivity.class);
                                    startActivity(intent);
                                }
                            }).negativeColor(AndroidUtils.getColor(this, R.color.f)).negativeText("取消").build();
                }
                if (!calmetecDialog.isShowing()) {
                    calmetecDialog.show();
                }
                break;
            default:
                break;
        }
    }

    //开启推送提醒
    private void showOpenNoticeDialog() {
        // The dialog cannot be cancelled, so the user must tap one of its two buttons, and both
        // store PROP_FIRST_LOGIN as "no".
        if (openNoticeDialog == null) {
            openNoticeDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.open_notice_dialog, false)
                    .cancelable(false).build();

            ImageView openNotImgBG = (ImageView) openNoticeDialog.getCustomView().findViewById(R.id.opoen_notice_Imgbg);
            openNotImgBG.setImageResource(R.drawable.img_push_3);

            TextView openNoticeTvTitle = (TextView) openNoticeDialog.getCustomView().findViewById(R.id.opoen_notice_TvTitle);
            openNoticeTvTitle.setText("开启通知，避免错过重要消息。");

            TextView btnNoOpen = (TextView) openNoticeDialog.getCustomView().findViewById(R.id.opoen_notice_BtnNoOpen);
            final TextView btnOpen = (TextView) openNoticeDialog.getCustomView().findViewById(R.id.opoen_notice_BtnOpen);
            btnNoOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNoticeDialog.dismiss();
                    PrefUtil.putString(ConfirmOrderActivity.this, PrefKey.PROP_FIRST_LOGIN, "no");
                }
            });
            btnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "package:" URI with this app's package name opens the system details page
                    // for this app, where notifications can be turned on.
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                    PrefUtil.putString(ConfirmOrderActivity.this, PrefKey.PROP_FIRST_LOGIN, "no");
                    openNoticeDialog.dismiss();
                }
            });
            if (openNoticeDialog.getWindow() != null) {
                openNoticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        if (!openNoticeDialog.isShowing()) {
            openNoticeDialog.show();
        }
    }

    /**
     * The empty negative text leaves a single "我知道了" button. Only that button stores
     * POWER_USE_CAR_TIP; if the dialog is closed any other way, the tip shows again the next time
     * the views are bound.
     */
    protected void showLowTemperatureTip() {
        String tips = getResources().getString(R.string.low_temperature);
        DialogUtil2.createConfirmDialog(ConfirmOrderActivity.this, tips, "我知道了",
                "").getBuilder()
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        PrefUtil.putBoolean(ConfirmOrderActivity.this, PrefKey.POWER_USE_CAR_TIP, true);
                    }
                }).show();
    }


    @Override
    protected void onDestroy() {
        // Nothing beyond the base class is released here.
        super.onDestroy();

    }

}
