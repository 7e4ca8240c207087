/*
 * Runs the payment page for a daily-rental appointment: it loads the amount and pay methods, lets
 * the user pick one, starts the payment, and checks the result with the server before moving on.
 * initData reads appointmentId and calls depositPayResult, which drops type "20" rows and hands
 * the rest to showPayTypes; that fills the list, starts the countdown and loads customer-service
 * info. The pay button goes through payByType to orderPayFee, which hands off to WeChat or Alipay
 * or queries the result at once. The results come back through onNewIntent or PayResultHandler
 * into orderPayResult, and then paySuccess and queryDynamicInfo decide where to go next. The
 * payType, payResult and handler2 fields are shared by these steps.
 */
package com.jaldelin.dalvivo.module.DailyRental.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alipay.AlipayResult;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.DailyRental.model.DailyRentDynamicInfo;
import com.jaldelin.dalvivo.module.DailyRental.model.ViewList;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.lanlavia.helper.CountdownDisplay;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.BasePayTypeActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.order.api.OrderApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.ClickGuard;
import app.common.CustomerServiceHelper;
import app.common.AppPrefs;
import app.common.StartUpPresenter;
import app.common.SuccessCallback;

/**
 * addDisposable, showError, isAttached, getNoCancelLoadingDialog, sendWechatPayRequest,
 * payWithAlipay, showToast, getActivity and payHandler are not declared here and come from the
 * superclass chain.
 */
public class DailyRentalPayActivity extends BasePayTypeActivity {
    @BindView(R.id.img_Right)
    public ImageView imgRight;
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.dialog_wearnlayer)
    public View dialog_layer;
    @BindView(R.id.tv_depositAmount)
    public TextView tvDepositAmount;
    @BindView(R.id.rl_depositAmount)
    public RelativeLayout rlDepositAmount;
    @BindView(R.id.tv_payment_amount)
    public TextView tvPaymentAmount;//支付金额
    @BindView(R.id.tv_time)  //订单倒计时时间
    public TextView tvTime;

    @BindView(R.id.order_pay_type_list)
    public ListView listView;
    @BindView(R.id.tv_ToPay)
    public TextView tvToPay;
    @BindView(R.id.lin_time)
    public LinearLayout LinTime;
    /**
     * Pay-method code sent to the server. It starts at 0 and is overwritten both by a row click
     * and by getView each time it binds the row flagged default.
     */
    public int payType = 0;

    /**
     * The same list instance is passed to PayTypeAdapter, so setDefault changes made in the click
     * listener show up once notifyDataSetChanged runs.
     */
    public List<PayTypeEntity> payTypes;
    public PayTypeAdapter payTypeAdapter;
    public String payAmount;
    /**
     * Static, so every instance shares it and the most recent initData overwrites it; all server
     * calls here read it.
     */
    public static String appointmentId;
    /**
     * Set by a successful orderPayFee; orderPayResult reads its thirdPayNo. It is saved in
     * onSaveInstanceState and restored in onCreate so the result query still works after the
     * activity is recreated.
     */
    public PayResultEntity payResult;
    public PayResultReceiver payResultReceiver;
    /**
     * Built with no explicit Looper, so it posts to the looper of the thread that constructs the
     * activity; pollRunnable is scheduled on it.
     */
    public Handler handler2 = new Handler();
    public int lastPayType = -1;
    /**
     * Created lazily in showPayTypes and reused on later calls; cancelled when it expires and in
     * onDestroy.
     */
    public CountdownDisplay countdownTimer;

    public static final int REQUEST_CODE = 1002;
    public String companyId;
    /**
     * Stays null until the loadCustomerInfo callback fires; the service icon click passes it as
     * is.
     */
    public CustomerListBean customer;

    @Override
    public void setContentView() {
        setContentView(R.layout.order_pay_type_daily);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout
        // before the next lines use them.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.to_pay));
        //初始化右侧的icon
        imgRight.setImageResource(R.drawable.icon_service_homepage);
        imgRight.setVisibility(View.VISIBLE);
        // Registered here and unregistered in onDestroy, so each created activity holds exactly
        // one receiver.
        registerPayReceiver();
    }

    @Override
    public void setStatusBar() {
        // Oppo devices below API 23 keep the default status bar; every other device gets
        // light-mode icons over the pale fixed color.
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < 23) {
        } else {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EEF3F1"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores payResult so a payment result that arrives after the activity is recreated can
        // still be queried by thirdPayNo.
        if (savedInstanceState != null) {
            payResult = (PayResultEntity) savedInstanceState.getSerializable("payResult");
        }
        // Messages with what == 2 that carry an Alipay result map are handled by this
        // PayResultHandler.
        payHandler = new PayResultHandler(this);
    }

    @Override
    public void initData() {
        super.initData();

        appointmentId = getIntent().getStringExtra("appointmentId");

        // The request is asynchronous, so the listener below is attached before any rows exist; it
        // can only fire once showPayTypes has set the adapter.
        depositPayResult(appointmentId);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View v, final int position, long id) {
                PayTypeEntity entity = payTypes.get(position);
                // Clears every default flag and then sets the clicked one, so at most one row is
                // checked. getView relies on this when it copies the default row's code into
                // payType.
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setDefault(false);
                }
                payTypes.get(position).setDefault(true);

                // An empty code leaves the previous payType in place. A non-numeric code makes
                // Integer.valueOf throw NumberFormatException.
                if (!TextUtils.isEmpty(entity.getPayType())) {
                    payType = Integer.valueOf(entity.getPayType());
                }

                payTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_ToPay, R.id.img_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Right:
                // customer may still be null here if loadCustomerInfo has not answered yet.
                CustomerServiceHelper.showCustomerService(this, "GF025", customer, "?itemUseScenes=QUESTION_SCENE_PAYMENT");
                break;
            case R.id.rl_back:
                // Back does not leave directly; showCancelDialog asks first, and onBackPressed
                // below does the same.
                showCancelDialog();
                break;
            case R.id.tv_ToPay:
                payByType(payType);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    // 点击立即支付后调用
    public final void payByType(int payType) {
        // Type 3 is the WeChat path. The app must be installed before a pay string is requested,
        // otherwise only a toast is shown and no server call is made.
        if (payType == 3) {
            if (AndroidUtils.isWeixinAvilible()) {
                orderPayFee(appointmentId, payType);
            } else {
                DialogUtil.ToastMessage(getResources().getString(
                        R.string.please_install_wechat));
            }
        } else {
            orderPayFee(appointmentId, payType);
        }

    }

    /**
     * Rebuilds the adapter on every call, but reuses the countdown object, whose duration is reset
     * from the response each time.
     */
    public final void showPayTypes(ViewList entity) {
        payTypes = entity.getViewList();
        payAmount = entity.getPayAmount();
        companyId = entity.getCompanyId();
        tvPaymentAmount.setText(getString(R.string.surplus_to_pay, payAmount));
        payTypeAdapter = new PayTypeAdapter(this, payTypes);
        listView.setAdapter(payTypeAdapter);

        if (countdownTimer == null) {
            countdownTimer = new CountdownDisplay();
        }
        // When the countdown ends, the timer is cancelled and a timeout dialog is shown; its
        // confirm button opens HomeActivity and finishes this page.
        countdownTimer.setDurationSeconds(entity.getPayCountdownTime())
                .setTextView(tvTime)
                .setTextColor(Color.parseColor("#272828"))
                .startCountdown(1, () -> {
                    // 处理倒计时结束后的逻辑
                    countdownTimer.cancel();
                    new DarkDialog.Builder(DailyRentalPayActivity.this)
                            .setMessage(ResourceUtils.getString(R.string.know))
                            .setContent(ResourceUtils.getString(R.string.payment_timeout))
                            .setDismissListener(dialog -> {
                            })
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                    Intent hpIntent = new Intent(DailyRentalPayActivity.this, HomeActivity.class);
                                    startActivity(hpIntent);
                                    finish();
                                }
                            })
                            .create().show();
                });
        // Must run after companyId is assigned above, because the customer lookup is made with
        // that value.
        loadCustomerInfo();
    }

    /**
     * 隐藏灰色蒙层
     *
     * @param dialogInterface
     */
    private void hideDialogLayer(DialogInterface dialogInterface) {
        dialog_layer.setVisibility(View.GONE);
    }

    /**
     * An inner, non-static class, so getView can write the outer payType field while it binds
     * rows.
     */
    public class PayTypeAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public Context context;
        public List<PayTypeEntity> payTypes;

        public PayTypeAdapter(Context context, List<PayTypeEntity> payTypes) {
            this.context = context;
            this.payTypes = payTypes;
            initInflater();
        }

        public void initInflater() {
            // Inflates with the application context, not the activity passed in.
            inflater = LayoutInflater.from(DalviVoApp.getMyApplication());
        }

        @Override
        public int getCount() {
            return payTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return payTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PayTypeViewHolder viewHolder;
            // Inflates and builds the holder only when there is no view to recycle; a recycled row
            // reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.adapter_pay_type_list_item_, null);
                viewHolder = new PayTypeViewHolder();
                viewHolder.icon = (ImageView) convertView
                        .findViewById(R.id.order_pay_type_iv);
                viewHolder.name = (TextView) convertView
                        .findViewById(R.id.order_pay_type_name_tv);
                viewHolder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.order_pay_type_next_img);
                viewHolder.activityDesc = convertView
                        .findViewById(R.id.tv_zfb_jm);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (PayTypeViewHolder) convertView.getTag();
            }

            // Maps method codes to icons: 1 gets the credit icon, 2 and 6 the Alipay icon, 3 the
            // WeChat icon. Any other code gets resource 0, which clears the background so a
            // recycled row does not keep an old icon.
            if (Integer.valueOf(payTypes.get(position).getPayType()) == 1) {
                viewHolder.icon
                        .setBackgroundResource(R.drawable.order_pay_type_credit_icon);
            } else if (Integer.valueOf(payTypes.get(position).getPayType()) == 2) {
                viewHolder.icon.setBackgroundResource(R.drawable.icon_alipay);
            } else if (Integer.valueOf(payTypes.get(position).getPayType()) == 3) {
                viewHolder.icon
                        .setBackgroundResource(R.drawable.icon_wechatpay);
            } else if (Integer.valueOf(payTypes.get(position).getPayType()) == 6) {
                viewHolder.icon.setBackgroundResource(R.drawable.icon_alipay);
            } else {
                viewHolder.icon.setBackgroundResource(0);
            }

            // Binding has a side effect: every time the default row is drawn, payType is set from
            // it. With rows [2, 3(default)], payType becomes 3 even if nothing was clicked.
            if (payTypes.get(position).isDefault) {
                payType = Integer.valueOf(payTypes.get(position).getPayType());
                // 設定預設的支付方式
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
            viewHolder.name.setText(payTypes.get(position).getName());
            // Hides the description when it is empty so a recycled row does not show text left
            // from another method.
            if (TextUtils.isEmpty(payTypes.get(position).getActivityDesc())) {
                viewHolder.activityDesc.setVisibility(View.GONE);
            } else {
                viewHolder.activityDesc.setVisibility(View.VISIBLE);
                viewHolder.activityDesc.setText(payTypes.get(position).getActivityDesc());
            }
            return convertView;
        }

    }

    public class PayTypeViewHolder {

        public ImageView icon;
        public TextView name;
        public CheckBox checkBox;
        public TypefaceTextView activityDesc;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A WeChat payment result comes back as a new intent with this action. -1000 is the
        // fallback for a missing extra, and such intents are ignored.
        if (intent.getAction() != null && intent.getAction().toString().equals("com.jaldelin.dalvivo.wechat_pay_action")) {
            int code = intent.getIntExtra("wechat_pay_code", -1000);
            if (code != -1000) {
                // 0 goes on to the server-side result check; -2 and -1 show cancel and fail
                // toasts; any other code is shown raw as a toast.
                if (code == 0) { // success
                    // query pay order info
                    orderPayResult();
                } else if (code == -2) {
                    DialogUtil.ToastMessage(getResources().getString(
                            R.string.we_chat_cancel_pay));
                } else if (code == -1) {
                    DialogUtil.ToastMessage(getResources().getString(
                            R.string.we_chat_fail_pay));
                } else {
                    DialogUtil.ToastMessage(String.valueOf(code));
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any queued poll while the page is not in the foreground.
        handler2.removeCallbacks(pollRunnable);
    }

    /**
     * 查询预约单状态，状态为1、2、3时跳转至送车页
     */
    public final void queryDynamicInfo() {
        // Reads bookingFormStatus as a string. For "1", "2" or "3" it opens
        // DailyRentDeliveryActivity with the same appointmentId and finishes; any other status, or
        // a null model, keeps the user on this page.
        addDisposable(OrderApi.queryAppointmentDetail(appointmentId), new SubscriberCallBack<>(new ApiCallback<DailyRentDynamicInfo>() {
            @Override
            public void onSuccess(DailyRentDynamicInfo model) {
                if (model != null) {
                    String bookingFormStatus = String.valueOf(model.getBookingFormStatus());
                    if (TextUtils.equals(bookingFormStatus, "1") || TextUtils.equals(bookingFormStatus, "2") || TextUtils.equals(bookingFormStatus, "3")) {
                        Intent intent = new Intent();
                        intent.setClass(DailyRentalPayActivity.this, DailyRentDeliveryActivity.class);
                        intent.putExtra("appointmentId", appointmentId);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                showError(status, msg);
            }

            @Override
            public void onFailure(int status, String msg, Object object) {
                onFailure(status, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    // 订单支付结果
    public void orderPayResult() {
        // Shows the loading dialog only while attached; onCompleted hides it. payResult must
        // already be set, by orderPayFee or by state restore, because thirdPayNo is read at once.
        if (isAttached()) {
            getNoCancelLoadingDialog().show();
        }

        addDisposable(OrderApi.queryThirdPayResult(payResult.thirdPayNo), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                paySuccess();
            }

            @Override
            public void onFailure(int status, String msg) {
                // Status 1209 removes any queued poll and posts a new one 2000 ms later, so only
                // one is pending at a time; all other failures go to showError.
                if (status == 1209) { // reGetOrderStatus
                    handler2.removeCallbacks(pollRunnable);
                    handler2.postDelayed(pollRunnable, 2000);
                } else {
                    showError(status, msg);
                }
            }

            @Override
            public void onFailure(int status, String msg, Object object) {
                onFailure(status, msg);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog(), DailyRentalPayActivity.this);
            }
        }));
    }

    // 支付成功
    public void paySuccess() {
        // Clears the stored pending-pay info and remembers the method as the default for next
        // time.
        AppPrefs.setPendingPayInfo("");
        AppPrefs.setDefaultPayType(payType);
        DialogUtil.ToastMessage(getResources().getString(R.string.pay_successful));
        // A null token removes every callback and message on handler2, including any poll, before
        // the booking status is fetched.
        handler2.removeCallbacksAndMessages(null);
        queryDynamicInfo();
    }

    /**
     * Each run schedules itself again on handler2 after 2000 ms, so it keeps recurring until
     * onPause, paySuccess or releaseTimer removes it.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            handler2.postDelayed(this, 2000);
        }
    };

    /**
     * Reads the activity through a WeakReference and drops the message once the reference has been
     * cleared.
     */
    public static class PayResultHandler extends Handler {
        public Context context;
        public WeakReference<DailyRentalPayActivity> activityRef;

        public PayResultHandler(DailyRentalPayActivity activity) {
            context = activity;
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            if (activityRef == null || activityRef.get() == null) {
                return;
            }

            DailyRentalPayActivity activity = activityRef.get();
            switch (msg.what) {
                case 2: {
                    // msg.obj must be a Map<String, String> for this unchecked cast to work.
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                    payResult.getResult();
                    if (activity != null) {
                        String resultInfo = payResult.getResultStatus();
                        String resultStatus = resultInfo;
                        // "9000" leads to the server result check. "8000" starts the 2000 ms poll
                        // and shows a pending toast. Any other status shows a failure toast and
                        // hides the loading dialog.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            activity.orderPayResult();
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            // The first run happens on this handler; after that pollRunnable posts
                            // itself on handler2, where the activity's removeCallbacks calls can
                            // reach it.
                            this.postDelayed(activity.pollRunnable, 2000);
                            DialogUtil.ToastMessage(context.getResources()
                                    .getString(R.string.Alipay_Suring_pay_Result));
                        } else {
                            DialogUtil.ToastMessage(context.getResources()
                                    .getString(R.string.Alipay_fail_pay_Result));
                            DialogUtil.hideIndeterminateProgress(activity.getNoCancelLoadingDialog(), activity);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putSerializable accepts it because PayResultEntity is Serializable; onCreate casts it
        // back.
        outState.putSerializable("payResult", payResult);
    }

    public class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if ("action.start.cut.one.knife".equals(intentAction)) {
            }
        }
    }

    /**
     * Registers with the application context's LocalBroadcastManager; onDestroy unregisters
     * through the same instance.
     */
    public final void registerPayReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.start.cut.one.knife");
        payResultReceiver = new PayResultReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(payResultReceiver, filter);
    }

    /**
     * 获取支付方式列表，过滤掉支付类型为20的项
     *
     * @param orderNo
     */
    public void depositPayResult(String orderNo) {
        // Rebuilds the method list without null entries and without code "20". For example, codes
        // [2, 20, 3] become [2, 3]. If the model or its list is null, showPayTypes is not called
        // and the list stays empty.
        addDisposable(OrderApi.getAppointmentPayAmount(orderNo), new SubscriberCallBack<>(new ApiCallback<ViewList>() {
            @Override
            public void onSuccess(ViewList model) {
                if (model != null && model.getViewList() != null) {
                    List<PayTypeEntity> payTypeEntityList = new ArrayList<>();
                    for (PayTypeEntity item : model.getViewList()) {
                        if (item != null) {
                            if (TextUtils.equals("20", item.getPayType())) {
                                continue;
                            }

                            payTypeEntityList.add(item);
                        }
                    }
                    model.setViewList(payTypeEntityList);
                    showPayTypes(model);
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                showError(status, msg);
            }

            @Override
            public void onFailure(int status, String msg, Object object) {
                onFailure(status, msg);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog(), DailyRentalPayActivity.this);
            }
        }));
    }

    // 订单获取支付串结果
    public void orderPayFee(String orderNo, int payType) {
        // The branches below test the payType field, which payByType passed in as the argument.
        // Any code other than 1, 2, 3 or 6 leaves the success handler without further action.
        if (isAttached()) {
            getNoCancelLoadingDialog().show();
        }
        addDisposable(OrderApi.payAppointment(orderNo, payType), new SubscriberCallBack<>(new ApiCallback<PayResultEntity>() {
            @Override
            public void onSuccess(PayResultEntity model) {
                payResult = model;
                if (DailyRentalPayActivity.this.payType == 3) {
                    if (AndroidUtils.isWeixinAvilible()) {
                        // Checks again that WeChat is installed before handing the payload to the
                        // WeChat request.
                        sendWechatPayRequest(payResult, "DailyRentalPayActivity");
                    } else {
                        DialogUtil.ToastMessage(getResources()
                                .getString(R.string.please_install_wechat));
                    }
                } else if (DailyRentalPayActivity.this.payType == 2) {
                    // Alipay is started with the build string from the server response.
                    payWithAlipay(payResult.build);
                } else if (DailyRentalPayActivity.this.payType == 1) {
                    // Types 1 and 6 need no external app, so the server result check runs
                    // immediately.
                    orderPayResult();
                } else if (DailyRentalPayActivity.this.payType == 6) {
                    orderPayResult();
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                // 1200 re-fetches the booking status to decide where to navigate. 1210 shows the
                // message, opens HomeActivity and finishes. Everything else goes to showError.
                if (status == 1200) {
                    queryDynamicInfo();//拉取数据重新判断页面跳转
                } else if (status == 1210) {
                    showToast(msg);
                    Intent hpIntent = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(hpIntent);
                    finish();
                } else {
                    showError(status, msg);
                }
            }

            @Override
            public void onFailure(int status, String msg, Object object) {
                onFailure(status, msg);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog(), DailyRentalPayActivity.this);
            }
        }));
    }

    public final void loadCustomerInfo() {
        List<String> list = new ArrayList<>();
        list.add("GF025");
        // Asks for the "GF025" entry for this companyId. Inside the callback, the icon's
        // visibility is replaced by whatever getAbilityStatus returns, which can override the
        // VISIBLE set in setContentView.
        CustomerServiceHelper.fetchCustomerList("", "", companyId, list, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean customerBean) {
                customer = customerBean;
                imgRight.setVisibility(CustomerServiceHelper.getAbilityStatus("GF025", customer));
            }
        });
    }

    // 打开客服页面，地址为空时先加载启动配置
    public final void openServicePage() {
        // ClickGuard filters rapid repeat clicks for this view id. When a stored URL exists, the
        // page opens immediately with the payment scene query appended.
        if (ClickGuard.isValidClick(R.id.img_Right)) {
            if (!TextUtils.isEmpty(AppPrefs.getCustomService())) {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", AppPrefs.getCustomService() + "?itemUseScenes=QUESTION_SCENE_PAYMENT");
                startActivity(intent);
            } else {
                // With no stored URL, a StartUpPresenter is created whose success callback reads
                // the URL again and opens the page.
                new StartUpPresenter(new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(DailyRentalPayActivity.this, WebActivity.class);
                        intent.putExtra("url", AppPrefs.getCustomService() + "?itemUseScenes=QUESTION_SCENE_PAYMENT");
                        startActivity(intent);
                    }
                });
            }
        }
    }

    public final void showCancelDialog() {
        if (getActivity() != null) {
            // The overlay is shown before the dialog; the dismiss listener hides it again.
            dialog_layer.setVisibility(View.VISIBLE);
            new DarkDialog.Builder(getActivity())
                    .setTitle(getString(R.string.Warm_prompt))
                    .setMessage(getString(R.string.keep_pay))
                    .setCancelText(getString(R.string.cancel_pay))
                    .setCancelVisible(true)
                    .setCardMargin(1)
                    .setContent(getString(R.string.confirmation_cancel_order))
                    .setDismissListener(dialog -> {
                        hideDialogLayer(dialog);
                    })
                    .setConfirmListener(dialog -> {
                        dialog.dismiss();
                    })
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            // Cancel pay dismisses the dialog, hides the overlay, opens
                            // HomeActivity and finishes this page.
                            dialog.dismiss();
                            dialog_layer.setVisibility(View.GONE);
                            getActivity().startActivity(new Intent(getActivity(), HomeActivity.class));
                            finish();
                        }
                    })
                    .create().show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消倒计时
        if (countdownTimer != null) {
            // Cancelling stops the expiry callback from trying to show its dialog after
            // destruction.
            countdownTimer.cancel();
        }
        //停止之前的轮流
        releaseTimer();
        // Disposes the helper's pending work, such as the customer lookup started in
        // loadCustomerInfo.
        CustomerServiceHelper.disposeAll();
        if (payResultReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(payResultReceiver);
        }
    }

    /**
     * 释放计时数据
     * 避免占用内存
     */
    public final void releaseTimer() {
        // The null check lets this run again safely after pollRunnable has already been cleared.
        if (pollRunnable != null) {
            handler2.removeCallbacks(pollRunnable);//先停止之前的轮询
        }
        handler2.removeCallbacksAndMessages(null);
        // Nulling it means later removeCallbacks calls on it no longer match anything.
        pollRunnable = null;
    }

}
