/*
 * Lets the user pick a payment method and pay either a regular ride order or a deposit upgrade,
 * then confirms the result with the server. initData reads the intent and loads the amount and
 * method list through getOrderPayAmount or getUpgradePayTypeAndAmount. setupPayTypeList then picks
 * the preselected method and shows the list through PayTypeAdapter. Tapping pay goes through
 * onPayClicked to orderPayFee or getUpgradePay, which open WeChat or Alipay, or query the result
 * at once. WeChat results return through onNewIntent and Alipay results through PayHandler, and
 * both lead to orderPayResult or depositPayResult. Those two retry every 2 seconds through
 * pollRunnable while the server answers code 1209. The shared fields payType, payResult, fromPage
 * and orderId tie these steps together. A confirmed order payment ends in StrokeCompletedActivity,
 * and a confirmed deposit payment just closes the screen.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alipay.AlipayResult;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.OrderPayAmount;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.entity.CalmetecPayAmount;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.CarDeviceBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.trip.activity.StrokeCompletedActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.api.OrderApi;
import app.order.api.OrderApi2;

import app.ble.BleState;

import app.common.AppPrefs;
import app.common.StartUpPresenter;
import app.common.SuccessCallback;
import app.common.ThrottleGuard;

import app.certification2.ReportEvents;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class OrderPayTypeActivity extends BasePayTypeActivity {

    /**
     * Deposit upgrade id taken from the intent with a default of 0. Deposit mode is entered only
     * when it is above 0.
     */
    public int upgradeId;
    public String fromPagerId;

    public static final int PAY_REQUEST_CODE = 1002;

    /**
     * Response of the last pay request. Alipay uses its build string and depositPayResult uses its
     * thirdPayNo. It is written to the saved state so a result that arrives after the activity is
     * recreated can still be queried.
     */
    public PayResultEntity payResult;
    public String type;// 来源页面名称
    public String payAmount;//支付金额
    public String balanceAmount;//余额金额
    public String orderId;
    /**
     * Method list as sent by the server. setupPayTypeList reorders it in place and sets the
     * isDefault flags, and PayTypeAdapter holds this same list, so those changes show up in the
     * rows.
     */
    public List<PayTypeEntity> payTypes;
    public PayTypeAdapter payTypeAdapter;
    public String fromPage;
    public boolean isDepositMode;//是否押金模式
    /**
     * It starts at 0, meaning nothing is chosen yet. The pay callbacks read this field, not their
     * own argument, to decide which channel to open.
     */
    public int payType = 0; // 1：余额支付 2：支付宝支付 3：微信支付 6：支付宝免密支付
    @BindView(R.id.tv_depositAmount)
    public TextView tvDepositAmount;
    @BindView(R.id.tv_BalanceHadPay)
    public TextView tvBalanceHadPay;
    @BindView(R.id.tv_payment_amount)
    public TextView tvPaymentAmount;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.rl_depositAmount)
    public RelativeLayout rlDepositAmount;
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.img_Right)
    public ImageView imgRight;

    @BindView(R.id.order_pay_type_list)
    public ListView listView;
    @BindView(R.id.tv_ToPay)
    public TextView tvToPay;
    /**
     * Only used for the 2-second result polling and runs pollRunnable on the thread that created
     * the activity.
     */
    public Handler handler4 = new Handler();

    // 每隔2秒调用一次的任务
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // 执行需要定时调用的方法
            if (!CheckLogicUtil.isEmpty(fromPage) && fromPage.equals("DepositListActivity")) {
                depositPayResult();
            } else {
                orderPayResult();
            }
            // 递归调用自己，每隔2秒执行一次
            handler4.postDelayed(this, 2 * 1000);
        }
    };


    /**
     * Removes pollRunnable and every other pending callback or message on handler4, then drops the
     * runnable reference. Called from onDestroy.
     */
    public final void stopPolling() {
        if (pollRunnable != null) {
            handler4.removeCallbacks(pollRunnable);
        }
        handler4.removeCallbacksAndMessages(null);
        pollRunnable = null;
    }

    //获取订单状态，保存车锁蓝牙信息后进入行程完成页
    public final void fetchOrderState() {
        addDisposable(OrderApi.getUserSetting(),new SubscriberCallBack(new ApiCallback<OrderStateRespBean>() {

            @Override
            public void onFailure(int code, String msg) {
                goToStrokeCompleted();
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onSuccess(OrderStateRespBean m) {
                if (m!=null) {
                    CarDeviceBean  carDeviceBean = m.getCarDevice();
                    if (carDeviceBean!=null){
                        BleState.setCharacteristicUuid(carDeviceBean.getBlemac(),carDeviceBean.getCharacterUUID());
                        BleState.setServiceUuid(carDeviceBean.getBlemac(),carDeviceBean.getServiceUUID());
                    }
                }
                goToStrokeCompleted();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
    /**
     * Chooses the preselected method and shows the list. With a saved default of 3 and codes [2,
     * 3], entry 3 is flagged, payType becomes 3, and the list is reordered to [3, 2]. With a saved
     * default of 6 that is not in the list, payType stays 0 and the first entry is used instead.
     * With no saved default (-1), every flag is cleared and the first entry is chosen. An empty
     * list returns early and leaves payType unchanged.
     */
    public void setupPayTypeList() {
        if (payTypes == null || payTypes.size() == 0) return;
        int size = payTypes.size();
        PayTypeEntity defaultEntity = null;
        int defaultPayType = AppPrefs.getDefaultPayType();
        if (defaultPayType != -1) {
            for (int i = 0; i < size; i++) {
                PayTypeEntity payTypeEntity = payTypes.get(i);
                if (TextUtils.isEmpty(payTypeEntity.payType)) continue;
                // Integer.valueOf returns an Integer, which is unboxed here, so this compares
                // numbers and not object identity.
                if (Integer.valueOf(payTypeEntity.payType) == defaultPayType) {
                    payType = Integer.valueOf(payTypeEntity.payType);
                    payTypeEntity.isDefault = true;
                    defaultEntity = payTypeEntity;
                } else {
                    payTypeEntity.isDefault = false;
                }
            }
            // The saved default matched no entry, so payType falls back to the first entry's code.
            // That entry is also marked as the default.
            if (payType == 0) {
                if (payTypes != null && payTypes.size() > 0) {
                    payTypes.get(0).isDefault = true;
                    if (!TextUtils.isEmpty(payTypes.get(0).payType)) {
                        int type = Integer.valueOf(payTypes.get(0).payType);
                        payType = type;
                    }
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                payTypes.get(i).isDefault = false;
            }
            payTypes.get(0).isDefault = true;
            if (!TextUtils.isEmpty(payTypes.get(0).payType)) {
                payType = Integer.valueOf(payTypes.get(0).payType);
            }
        }
        // Moves the matched default to the top so the chosen method is shown first. If it is
        // already first, nothing moves.
        if (defaultEntity != null && payTypes.get(0) != defaultEntity) {
            payTypes.remove(defaultEntity);
            payTypes.add(0, defaultEntity);
        }
        payTypeAdapter = new PayTypeAdapter(this, payTypes);
        listView.setAdapter(payTypeAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        payTypeAdapter.notifyDataSetChanged();
        // A tap clears every flag and sets it only on the tapped row, which keeps exactly one
        // method checked. payType is left unchanged when the tapped entry has an empty code.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).isDefault = false;
                }
                PayTypeEntity payTypeEntity = payTypes.get(position);
                payTypeEntity.isDefault = true;
                if (!TextUtils.isEmpty(payTypeEntity.payType)) {
                    payType = Integer.valueOf(payTypeEntity.payType);
                }
                payTypeAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * Passes page id "017" and the order id to the trip-completed screen, then finishes so back
     * does not return here.
     */
    public final void goToStrokeCompleted() {
        Intent intent = new Intent(this, StrokeCompletedActivity.class);
        intent.putExtra("fromPagerId", "017");
        intent.putExtra("orderid", orderId);
        startActivity(intent);
        finish();
    }

    /**
     * Row views cached in each recycled row's tag, so findViewById runs only when a row is first
     * inflated.
     */
    public class ViewHolder2 {

        public ImageView icon;

        public TextView nameText;

        public TypefaceTextView activityDescText;

        public CheckBox checkBox;

    }

    /**
     * Draws one row per method from the shared list, with a checkbox that mirrors isDefault.
     */
    public class PayTypeAdapter extends BaseAdapter {
        public Context context;
        public List<PayTypeEntity> payTypeList;
        public LayoutInflater inflater;

        public PayTypeAdapter(Context context, List<PayTypeEntity> payTypeList) {
            this.context = context;
            this.payTypeList = payTypeList;
            initInflater();
        }

        public void initInflater() {
            // Inflates from the application context rather than the context passed to the
            // constructor.
            inflater = LayoutInflater.from(DalviVoApp.getMyApplication());
        }

        @Override
        public int getCount() {
            return payTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            return payTypeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the click listener works only from position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 viewHolder = null;
            if (convertView == null) {
                // A null parent means the root layout params of the row XML are not applied.
                convertView = inflater.inflate(R.layout.adapter_pay_type_list_item_, null);
                viewHolder = new ViewHolder2();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.order_pay_type_iv);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.order_pay_type_name_tv);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.order_pay_type_next_img);
                viewHolder.activityDescText = (TypefaceTextView) convertView.findViewById(R.id.tv_zfb_jm);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }
            // Codes 2 and 6 share the Alipay icon. Any other code, or an empty one, clears the icon
            // that a recycled row had before.
            if (TextUtils.isEmpty(payTypeList.get(position).payType)) {
                viewHolder.icon.setBackgroundResource(0);
            } else if (Integer.valueOf(payTypeList.get(position).payType) == 1) {
                viewHolder.icon.setBackgroundResource(R.drawable.order_pay_type_credit_icon);
            } else if (Integer.valueOf(payTypeList.get(position).payType) == 2) {
                viewHolder.icon.setBackgroundResource(R.drawable.icon_alipay);
            } else if (Integer.valueOf(payTypeList.get(position).payType) == 3) {
                viewHolder.icon.setBackgroundResource(R.drawable.icon_wechatpay);
            } else if (Integer.valueOf(payTypeList.get(position).payType) == 6) {
                viewHolder.icon.setBackgroundResource(R.drawable.icon_alipay);
            } else {
                viewHolder.icon.setBackgroundResource(0);
            }
            // An empty activity description hides the promo text. This matters for recycled rows
            // that showed text before.
            if (TextUtils.isEmpty(payTypeList.get(position).getActivityDesc())) {
                viewHolder.activityDescText.setVisibility(View.GONE);
            } else {
                viewHolder.activityDescText.setVisibility(View.VISIBLE);
                viewHolder.activityDescText.setText(payTypeList.get(position).getActivityDesc());
            }
            // Selection is drawn only from isDefault. The checkbox itself is not the source of
            // truth.
            viewHolder.checkBox.setChecked(payTypeList.get(position).isDefault);
            viewHolder.nameText.setText(payTypeList.get(position).name);
            return convertView;
        }
    }

    /**
     * An order id in the intent is remembered in prefs. Without one, the saved id is read back and
     * the "orderId" key is cleared. Deposit mode needs both the "DepositListActivity" extra set to
     * that same value and an upgradeId above 0; an extra with only one of these starts no request.
     * Without the extra, the regular order amount is loaded.
     */
    @Override
    public void initData() {
        super.initData();
        fromPagerId = getIntent().getStringExtra("fromPagerId");
        if (!CheckLogicUtil.isEmpty(getIntent().getStringExtra("orderid"))) {
            orderId = getIntent().getStringExtra("orderid");
            AppPrefs.setUserOrderId(orderId);
        } else {
            orderId = AppPrefs.getUserOrderId();
            AppPrefs.clearPrefs("orderId");
        }

        if (!CheckLogicUtil.isEmpty(getIntent().getStringExtra("TYPE"))) {
            type = getIntent().getStringExtra("TYPE");
        }

        if (!CheckLogicUtil.isEmpty(getIntent().getIntExtra("upgradeId", 0))) {
            upgradeId = getIntent().getIntExtra("upgradeId", 0);
        }
        if (!CheckLogicUtil.isEmpty(getIntent().getStringExtra("DepositListActivity"))) {//押金用
            fromPage = getIntent().getStringExtra("DepositListActivity");
            if (fromPage.equals("DepositListActivity")) {// 从押金支付页面进入
                if (upgradeId > 0) {
                    // This dialog cannot be dismissed by the user and is hidden in the request's
                    // onCompleted.
                    getNoCancelLoadingDialog().show();
                    isDepositMode = true;
                    getUpgradePayTypeAndAmount(upgradeId);
                    // Deposit mode hides the balance and order-amount rows and shows only the
                    // deposit amount row.
                    tvBalanceHadPay.setVisibility(View.GONE);
                    tvPaymentAmount.setVisibility(View.GONE);
                    rlDepositAmount.setVisibility(View.VISIBLE);
                }
            }
        } else {//正常订单用
            getNoCancelLoadingDialog().show();
            getOrderPayAmount();
        }
    }

    /**
     * Coming from the three named pages opens the home screen before finishing. Any other or
     * missing source simply closes this screen.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("OrderPayActivity") || type.equals("OrderSettlementActivityNew")
                    || type.equals("LanlaviaActivity")) {
                Intent intent = new Intent(OrderPayTypeActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * handler is set to a PayHandler so Alipay results posted with what 2 reach handleMessage.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            payResult = (PayResultEntity) savedInstanceState.getSerializable("payResult");
        }
        handler = new PayHandler(this);
    }

    /**
     * Stops polling so no query runs after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPolling();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getAction() != null) {
            if (intent.getAction().toString().equals("com.jaldelin.dalvivo.wechat_pay_action")) {
                int payCode = intent.getIntExtra("wechat_pay_code", -1000);
                if (payCode != -1000) {
                    if (payCode == 0) {//支付成功
                        if (!CheckLogicUtil.isEmpty(fromPage) && fromPage.equals("DepositListActivity")) {
                            depositPayResult();
                        } else {
                            // Only the order path shows the loading dialog before querying. The
                            // deposit path queries without it.
                            getNoCancelLoadingDialog().show();
                            orderPayResult();
                        }
                    } else if (payCode == -2) {//取消支付
                        DialogUtil.ToastMessage(getResources().getString(R.string.we_chat_cancel_pay));
                        ReportEvents.reportOrderPayClick(orderId, 3, payType);
                    } else if (payCode == -1) { // 支付失败
                        DialogUtil.ToastMessage(getResources().getString(R.string.we_chat_fail_pay));
                        ReportEvents.reportOrderPayClick(orderId, 1, payType);
                    } else {
                        DialogUtil.ToastMessage(String.valueOf(payCode));
                    }
                }
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Removes the pending poll while paused. onResume does not post it again; only a later 1209
     * answer or an Alipay 8000 status does.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler4.removeCallbacks(pollRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps payResult across recreation. onCreate reads it back under the same key.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("payResult", payResult);
    }


    /**
     * ButterKnife routes the back, service and pay views here. Pay uses the method currently
     * chosen in payType.
     */
    @OnClick({R.id.rl_back, R.id.img_Right, R.id.tv_ToPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_ToPay:
                onPayClicked(payType);
                break;
            case R.id.img_Right:
                onServiceClicked();
                break;
        }
    }

    /**
     * ThrottleGuard, keyed by the view id, limits repeated taps. If no service URL is saved yet,
     * StartUpPresenter is started and its success callback builds the same URL from prefs. The
     * query parameter tags the page as the payment help scene.
     */
    public final void onServiceClicked() {
        if (ThrottleGuard.shouldTrigger(R.id.img_Right)) {

            if (!TextUtils.isEmpty(AppPrefs.getCustomService())) {
                Intent intent2 = new Intent(OrderPayTypeActivity.this, WebActivity.class);
                intent2.putExtra("url", AppPrefs.getCustomService()+"?itemUseScenes=QUESTION_SCENE_PAYMENT");
                startActivity(intent2);
            }else{
                new StartUpPresenter(new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent2 = new Intent(OrderPayTypeActivity.this, WebActivity.class);
                        intent2.putExtra("url", AppPrefs.getCustomService()+"?itemUseScenes=QUESTION_SCENE_PAYMENT");
                        startActivity(intent2);
                    }
                });
            }
        }
    }

    /**
     * Needs a non-null payResult from getUpgradePay, since its thirdPayNo is the lookup key. Code
     * 1209 polls again after 2 seconds. Any other failure stops polling and shows the error.
     * Success shows a toast and closes the screen.
     */
    public void depositPayResult(){
        addDisposable(OrderApi2.queryThirdPayStatus(payResult.thirdPayNo),new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (code == 1209) {
                    handler4.removeCallbacks(pollRunnable);
                    // 延迟运行第一次
                    handler4.postDelayed(pollRunnable, 2 * 1000);
                } else {
                    handler4.removeCallbacks(pollRunnable);
                    showError(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onSuccess(Object isSuccess) {
                DialogUtil.ToastMessage(getResources().getString(R.string.order_pay_success));
                finish();
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog(),OrderPayTypeActivity.this);
            }
        }));

    }
    /**
     * WeChat (3) is checked for installation before any server request. For every method, fromPage
     * decides between the deposit upgrade call and the order call.
     */
    public final void onPayClicked(int payType) {
        if (payType == 3) {
            boolean isAvilible = AndroidUtils.isWeixinAvilible();
            if (isAvilible) {
                if (!CheckLogicUtil.isEmpty(fromPage) && fromPage.equals("DepositListActivity")) {
                    getUpgradePay(upgradeId, payType);
                } else {
                    orderPayFee(payType);
                }
            } else {
                DialogUtil.ToastMessage(getResources().getString(R.string.please_install_wechat));
            }

        } else {
            if (!CheckLogicUtil.isEmpty(fromPage) && fromPage.equals("DepositListActivity")) {
                getUpgradePay(upgradeId, payType);
            } else {
                orderPayFee(payType);
            }
        }
    }

    //普通车辆订单
    public void getOrderPayAmount() {
        addDisposable(OrderApi2.getOrderInvoice(orderId),new SubscriberCallBack<>(new ApiCallback<OrderPayAmount>() {
            @Override
            public void onSuccess(OrderPayAmount m) {
                if (m!=null) {
                    payAmount = m.getPayAmount();
                    balanceAmount = m.getBalanceAmount();
                    payTypes = m.getViewList();
                    if (payTypes != null && payTypes.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        setupPayTypeList();
                    }
                    updateData();
                    if (payType == 3) {
                        ReportEvents.reportOrderPayIntoPage(orderId, 2,fromPagerId);
                    } else if (payType == 2) {
                        ReportEvents.reportOrderPayIntoPage(orderId, 1,fromPagerId);
                    } else if (payType == 1) {
                        ReportEvents.reportOrderPayIntoPage(orderId, 3,fromPagerId);
                    }
                }
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog(),OrderPayTypeActivity.this);
            }

            @Override
            public void onFailure(int code, String msg) {
                showError(code,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code,msg);
            }
        }));

    }

    //押金升级支付
    public void getUpgradePay(int upgradeId, int payType) {
        if(isAttached())
            getNoCancelLoadingDialog().show();
        addDisposable(OrderApi2.payUpgrade(String.valueOf(upgradeId), payType + ""),new SubscriberCallBack<>(new ApiCallback<PayResultEntity>() {
            @Override
            public void onSuccess(PayResultEntity m) {
                payResult = m;
                if (OrderPayTypeActivity.this.payType == 3) {//微信
                    boolean isAvilible = AndroidUtils.isWeixinAvilible();
                    if (isAvilible) {
                        sendWechatPayRequest(payResult, OrderPayTypeActivity.class.getSimpleName());
                    } else {
                        DialogUtil.ToastMessage(getResources().getString(R.string.please_install_wechat));
                    }
                } else if (OrderPayTypeActivity.this.payType == 2) {
                    payWithAlipay(payResult.build);
                } else if (OrderPayTypeActivity.this.payType == 1) { // 余额支付
                    depositPayResult();
                }else if (OrderPayTypeActivity.this.payType == 6) { // 支付宝免密支付
                    depositPayResult();
                }
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog(),OrderPayTypeActivity.this);
            }

            @Override
            public void onFailure(int code, String msg) {
                showError(code,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code,msg);
            }
        }));
    }

    /**
     * Loads the deposit amount and its method list, like getOrderPayAmount but with no balance
     * amount and no entry report.
     */
    public void getUpgradePayTypeAndAmount(int upgradeId) {

        addDisposable(OrderApi2.getUpgradeInfo(String.valueOf(upgradeId)),new SubscriberCallBack<>(new ApiCallback<CalmetecPayAmount>() {
            @Override
            public void onSuccess(CalmetecPayAmount m) {
                payAmount = m.getPayAmount();
                payTypes = m.getViewList();
                if (payTypes != null && payTypes.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    setupPayTypeList();
                }
                updateData();
            }

            @Override
            public void onFailure(int code, String msg) {
                showError(code,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code,msg);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog(),OrderPayTypeActivity.this);
            }
        }));
    }


    //普通车辆订单
    public void orderPayFee(int finalPayType) {
        if(isAttached())
            getNoCancelLoadingDialog().show();
        addDisposable(OrderApi2.payOrder(orderId, finalPayType + ""),new SubscriberCallBack<>(new ApiCallback<PayResultEntity>() {

            @Override
            public void onSuccess(PayResultEntity m) {
                payResult = m;
                if (payType == 3) {
                    boolean isAvilible = AndroidUtils.isWeixinAvilible();
                    if (isAvilible) {
                        sendWechatPayRequest(payResult, OrderPayTypeActivity.class.getSimpleName());
                    } else {
                        DialogUtil.ToastMessage(getResources().getString(R.string.please_install_wechat));
                    }
                } else if (payType == 2) {
                    payWithAlipay(payResult.build);
                } else if (payType == 1) { // 余额支付
                    orderPayResult();
                } else if (payType == 6) { // 支付宝免密支付
                    orderPayResult();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 1200){
                    fetchOrderState();
                }else
                    showError(code,msg);
            }



            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code,msg);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog(),OrderPayTypeActivity.this);
            }
        }));

    }

    /**
     * Receives the Alipay result map as message what 2. The activity is reached through a weak
     * reference, and the message is dropped if the activity is no longer available.
     */
    public static class PayHandler extends Handler {
        public Context context;
        public WeakReference<OrderPayTypeActivity> activityRef;

        public PayHandler(OrderPayTypeActivity context) {
            this.context = context;
            activityRef = new WeakReference<OrderPayTypeActivity>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null && activityRef.get() != null) {
                final OrderPayTypeActivity outer = activityRef.get();
                switch (msg.what) {
                    case 2:
                        @SuppressWarnings("unchecked")
                        AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        payResult.getResult();// 同步返回需要验证的信息
                        if (outer != null) {
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                                if (!CheckLogicUtil.isEmpty(outer.fromPage) && outer.fromPage.equals("DepositListActivity")) {
                                    // After status 9000 the result is still confirmed with the
                                    // server, through the query that matches fromPage.
                                    outer.depositPayResult();
                                } else {
                                    outer.orderPayResult();
                                }
                            } else {
                                // 判断resultStatus 为非"9000"则代表可能支付失败
                                // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                                if (TextUtils.equals(resultStatus, "8000")) {
                                    // For status 8000 polling starts after 2 seconds, whatever
                                    // fromPage is, and the user is told that the result is
                                    // pending.
                                    outer.handler4.postDelayed(outer.pollRunnable, 2 * 1000);
                                    DialogUtil.ToastMessage(context.getResources().getString(R.string.Alipay_Suring_pay_Result));
                                } else {
                                    // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                    DialogUtil.ToastMessage(context.getResources().getString(R.string.Alipay_fail_pay_Result));
                                    // Any other status is reported as failure (1) and the loading
                                    // dialog is closed, since no query follows.
                                    ReportEvents.reportOrderPayClick(outer.orderId, 1, outer.payType);
                                    DialogUtil.hideIndeterminateProgress(outer.getNoCancelLoadingDialog(),outer);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

        }
    }


    /**
     * Asks the server whether the order is paid. Code 1209 polls again after 2 seconds, any other
     * failure stops polling and shows the error, and success runs paySuccess and reports 0.
     */
    public void orderPayResult() {
        if(isAttached())
            getNoCancelLoadingDialog().show();
        addDisposable(OrderApi2.getOrderRefund(orderId),new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (code == 1209) {
                    handler4.removeCallbacks(pollRunnable);
                    // 延迟运行第一次
                    handler4.postDelayed(pollRunnable, 2 * 1000);
                } else {
                    handler4.removeCallbacks(pollRunnable);
                    showError(code,msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code,msg);
            }

            @Override
            public void onSuccess(Object isSuccess) {
                paySuccess();
                ReportEvents.reportOrderPayClick(orderId, 0, payType);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog(),OrderPayTypeActivity.this);
            }
        }));
    }


    /**
     * Saves the method just used so the next setupPayTypeList preselects it. Clears the report
     * session id. Removes everything pending on handler4 so polling stops before moving on through
     * fetchOrderState.
     */
    public void paySuccess() {
        AppPrefs.setDataReportSessionId("");
        AppPrefs.setDefaultPayType(payType);
        DialogUtil.ToastMessage(getResources().getString(R.string.pay_successful));
        handler4.removeCallbacksAndMessages(null);
        fetchOrderState();
    }

    /**
     * ButterKnife.bind must run right after inflation, since the title and service icon below use
     * the bound views.
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.order_pay_type_activity_);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.to_pay));
        imgRight.setImageResource(R.drawable.icon_service_homepage);
        imgRight.setVisibility(View.VISIBLE);
    }


    /**
     * Skipped only on Oppo devices below Android M. Every other device gets dark status-bar icons
     * on the light background color.
     */
    @Override
    public void setStatusBar() {
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            com.dalvivo.framework.android.util.StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EEF3F1"));
        }
    }

    /**
     * Deposit mode fills only the deposit label. Otherwise both the amount to pay and the balance
     * already used are filled from the last loaded values.
     */
    public void updateData() {
        if (isDepositMode) {
            tvDepositAmount.setText(getString(R.string.str_deposit_pay, payAmount));
        } else {
            tvPaymentAmount.setText(getString(R.string.surplus_to_pay, payAmount));
            tvBalanceHadPay.setText(getString(R.string.balance_had_pay, balanceAmount));
        }
    }
}
