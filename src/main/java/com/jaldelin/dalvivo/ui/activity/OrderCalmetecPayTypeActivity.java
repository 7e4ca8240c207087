/*
 * Runs the payment of one calmetec charge. initData loads the amount and the offered pay types for
 * calmetecId, and setupPayTypeList orders them and marks one as selected. The pay button sends
 * selectedPayType to calmetecPayFee, whose reply is kept in payResult and passed to WeChat or
 * Alipay, or for types 1 and 6 finished here. WeChat results come back through onNewIntent and
 * Alipay results through PaymentHandler. Both lead to calmetecPayResult, which checks status by
 * payResult.thirdPayNo and, while the server answers code 1209, repeats every 2 seconds through
 * pollRunnable on handler5.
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
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.entity.CalmetecPayAmount;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.order.api.OrderApi2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import app.common.AppPrefs;
import app.common.StartUpPresenter;
import app.common.SuccessCallback;
import app.common.ThrottleGuard;

/**
 * 违章支付
 */
public class OrderCalmetecPayTypeActivity extends BasePayTypeActivity {

    @BindView(R.id.tv_payment_amount)
    public TextView order_pay_money_txt;

    @BindView(R.id.order_pay_type_list)
    public ListView listView;


    /**
     * adapter and payTypes hold the same list instance, so reordering and the isDefault flags set
     * here are what the adapter draws.
     */
    public PayTypeAdapter adapter;
    public List<PayTypeEntity> payTypes;
    /**
     * 默认选中的支付类型
     */
    public int selectedPayType = 0;

    public String calmetecId;
    public String payAmount;// 违章费用
    /**
     * Set by calmetecPayFee from the server reply and read by calmetecPayResult for thirdPayNo;
     * saved and restored across recreation.
     */
    public PayResultEntity payResult;

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.img_Right)
    public ImageView imgRight;
    @BindView(R.id.tv_BalanceHadPay)
    public TextView tvBalanceHadPay;
    @BindView(R.id.tv_ToPay)
    public TextView tvToPay;
    @BindView(R.id.tv_Right)
    public TextView tvRight;
    @BindView(R.id.tv_depositAmount)
    public TextView tvDepositAmount;
    @BindView(R.id.rl_depositAmount)
    public RelativeLayout rlDepositAmount;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * poll runs come back on that thread.
     */
    public Handler handler5 = new Handler();

    /**
     * 轮询支付结果，每2秒查询一次
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            getNoCancelLoadingDialog().show();
            calmetecPayResult();
            // Reposting itself keeps the loop going until removeCallbacks; calmetecPayResult also
            // removes and reposts on code 1209, so at most one copy is pending at a time.
            handler5.postDelayed(this, 2000L);
        }
    };

    @Override
    public void setContentView() {
        setContentView(R.layout.order_pay_type_activity_);
        // Must run before the view calls below, because the bound fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        tvBalanceHadPay.setVisibility(View.GONE);
        order_pay_money_txt.setVisibility(View.GONE);

        // The amount is shown in the deposit row, which updateData fills once the amount arrives.
        rlDepositAmount.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.icon_service_homepage);
        imgRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void findViewById() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // calmetecId and payResult are restored here because calmetecPayResult reads
        // payResult.thirdPayNo after the page is rebuilt while a payment is pending.
        if (savedInstanceState != null) {
            calmetecId = savedInstanceState.getString("calmetecId");
            payResult = (PayResultEntity) savedInstanceState.getSerializable("payResult");
        }
        // PaymentHandler reads Alipay results from messages whose what is 2 (see handleMessage).
        handler = new PaymentHandler(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the WeChat pay action is handled; -1000 is the fallback when the extra is missing,
        // so an intent without a code is ignored.
        if (intent.getAction() != null && intent.getAction().toString().equals("com.jaldelin.dalvivo.wechat_pay_action")) {
            int wechatPayResultCode = intent.getIntExtra("wechat_pay_code", -1000);
            if (wechatPayResultCode != -1000) {
                //支付成功
                if (wechatPayResultCode == 0) {
                    getNoCancelLoadingDialog().show();
                    // Code 0 only starts the server status check; the page closes when that check
                    // succeeds.
                    calmetecPayResult();
                }
                //支付取消
                else if (wechatPayResultCode == -2) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.we_chat_cancel_pay));
                }
                //支付失败
                else if (wechatPayResultCode == -1) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.we_chat_fail_pay));
                } else {
                    DialogUtil.ToastMessage(String.valueOf(wechatPayResultCode));
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(getResources().getString(R.string.illegal_pay));
        // An empty extra leaves calmetecId unchanged, so a value restored in onCreate is kept.
        if (!CheckLogicUtil.isEmpty(getIntent().getStringExtra("calmetecId"))) {
            calmetecId = getIntent().getStringExtra("calmetecId");
        }
        // The dialog shown here is hidden by onCompleted in getCalmetecPayAmount.
        getNoCancelLoadingDialog().show();
        getCalmetecPayAmount(calmetecId);
    }

    /**
     * 打开客服页面
     */
    public final void openServicePage() {
        // Proceeds only when ThrottleGuard.shouldTrigger allows this view id.
        if (ThrottleGuard.shouldTrigger(R.id.img_Right)) {
            if (!TextUtils.isEmpty(AppPrefs.getCustomService())) {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", AppPrefs.getCustomService() + "?itemUseScenes=" + "QUESTION_SCENE_PAYMENT");
                startActivity(intent);
            } else {
                // With no service URL stored, StartUpPresenter is created and its onSuccess reads
                // AppPrefs.getCustomService again to open the page.
                new StartUpPresenter(new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(OrderCalmetecPayTypeActivity.this, WebActivity.class);
                        intent.putExtra("url", AppPrefs.getCustomService() + "?itemUseScenes=" + "QUESTION_SCENE_PAYMENT");
                        OrderCalmetecPayTypeActivity.this.startActivity(intent);
                    }
                });

            }
        }
    }

    /**
     * 获取支付类型后初始化
     */
    public void setupPayTypeList() {
        if (payTypes == null || payTypes.size() == 0) {
            return;
        }
        int p_size = payTypes.size();
        PayTypeEntity cachedPayType = null;
        // -1 means no default is stored. Otherwise each entry whose payType equals the stored
        // default is marked and remembered, and every other entry with a payType is cleared.
        if (AppPrefs.getDefaultPayType() != -1) {
            for (int i = 0; i < p_size; i++) {
                PayTypeEntity payTypeEntity = payTypes.get(i);
                if (!TextUtils.isEmpty(payTypeEntity.payType)) {
                    // If several entries match, cachedPayType ends as the last one; entries with
                    // an empty payType keep their earlier isDefault flag.
                    if (Integer.valueOf(payTypeEntity.payType) == AppPrefs.getDefaultPayType()) {
                        selectedPayType = Integer.valueOf(payTypeEntity.payType);
                        payTypeEntity.isDefault = true;
                        cachedPayType = payTypeEntity;
                    } else {
                        payTypeEntity.isDefault = false;
                    }
                }
            }
            // The stored default is not offered, so the first entry is selected instead.
            if (cachedPayType == null) {
                payTypes.get(0).isDefault = true;
                if (!TextUtils.isEmpty(payTypes.get(0).payType)) {
                    selectedPayType = Integer.valueOf(payTypes.get(0).payType);
                }
            }
        } else {
            for (int i = 0; i < p_size; i++) {
                payTypes.get(i).isDefault = false;
            }
            payTypes.get(0).isDefault = true;
            if (!TextUtils.isEmpty(payTypes.get(0).payType)) {
                selectedPayType = Integer.valueOf(payTypes.get(0).payType);
            }
        }
        // Moves the stored default to the top. Example: types 2, 3, 6 with stored default 3 gives
        // selectedPayType 3 and the order 3, 2, 6 with 3 checked.
        if (cachedPayType != null && payTypes.get(0) != cachedPayType) {
            payTypes.remove(cachedPayType);
            payTypes.add(0, cachedPayType);
        }
        adapter = new PayTypeAdapter(this, payTypes);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter.notifyDataSetChanged();
        // Single selection is kept by clearing every flag and marking only the tapped row; a row
        // with an empty payType ignores the tap.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                PayTypeEntity payTypeEntity = payTypes.get(position);
                if (TextUtils.isEmpty(payTypeEntity.payType)) return;
                selectedPayType = Integer.valueOf(payTypeEntity.payType);
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).isDefault = false;
                }
                payTypeEntity.isDefault = true;
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Draws one row per PayTypeEntity with an icon, a name, an optional promotion text and a check
     * box that mirrors isDefault.
     */
    public class PayTypeAdapter extends BaseAdapter {

        public List<PayTypeEntity> payTypes;
        public LayoutInflater inflater;
        public Context context;

        public PayTypeAdapter(Context c, List<PayTypeEntity> payTypes) {
            this.context = c;
            this.payTypes = payTypes;
            this.initInflater();
        }

        public void initInflater() {
            // Inflates through the application context from DalviVoApp, not through the context
            // passed in.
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
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled; the ViewHolder stored as the tag avoids repeated findViewById
            // calls.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_pay_type_list_item_, null);
                holder = new ViewHolder();
                holder.payTypeIcon = (ImageView) convertView.findViewById(R.id.order_pay_type_iv);
                holder.payTypeName = (TextView) convertView.findViewById(R.id.order_pay_type_name_tv);
                holder.selectCheckBox = (CheckBox) convertView.findViewById(R.id.order_pay_type_next_img);
                holder.activityDescView = (TypefaceTextView) convertView.findViewById(R.id.tv_zfb_jm);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Icons by payType: 1 credit, 2 and 6 Alipay, 3 WeChat. Other values, and an empty
            // payType, clear the icon the recycled view had.
            if (TextUtils.isEmpty(payTypes.get(position).payType)) {
                holder.payTypeIcon.setBackgroundResource(0);
            } else if (Integer.valueOf(payTypes.get(position).payType) == 1) {
                holder.payTypeIcon.setBackgroundResource(R.drawable.order_pay_type_credit_icon);
            } else if (Integer.valueOf(payTypes.get(position).payType) == 2) {
                holder.payTypeIcon.setBackgroundResource(R.drawable.icon_alipay);
            } else if (Integer.valueOf(payTypes.get(position).payType) == 3) {
                holder.payTypeIcon.setBackgroundResource(R.drawable.icon_wechatpay);
            } else if (Integer.valueOf(payTypes.get(position).payType) == 6) {
                holder.payTypeIcon.setBackgroundResource(R.drawable.icon_alipay);
            } else {
                holder.payTypeIcon.setBackgroundResource(0);
            }
            holder.selectCheckBox.setChecked(payTypes.get(position).isDefault);
            holder.payTypeName.setText(payTypes.get(position).name);
            if (TextUtils.isEmpty(payTypes.get(position).getActivityDesc())) {
                // The description view is hidden or shown on every bind, so a recycled row never
                // keeps text from another entry.
                holder.activityDescView.setVisibility(View.GONE);
            } else {
                holder.activityDescView.setVisibility(View.VISIBLE);
                holder.activityDescView.setText(payTypes.get(position).getActivityDesc());
            }
            return convertView;
        }

        public class ViewHolder {
            public ImageView payTypeIcon;
            public TextView payTypeName;
            public TypefaceTextView activityDescView;
            public CheckBox selectCheckBox;
        }
    }

    public final void payWithType(int payType) {
        // WeChat (3) needs the WeChat app installed; 2 and 6 are sent as they are. Any other code,
        // 1 and 0 included, does nothing.
        if (payType == 3) {
            if (AndroidUtils.isWeixinAvilible()) {
                calmetecPayFee(payType + "");
            } else {
                DialogUtil.ToastMessage(getResources().getString(R.string.please_install_wechat));
            }
        } else if (payType == 2 || payType == 6) {
            calmetecPayFee(payType + "");
        }
    }

    public void getCalmetecPayAmount(String calmetecId) {
        // On success the amount and pay types replace the current ones; the list is shown only
        // when types are present, and updateData runs either way.
        addDisposable(OrderApi2.getCalmetecDetail(calmetecId), new SubscriberCallBack<>(new ApiCallback<CalmetecPayAmount>() {
            @Override
            public void onSuccess(CalmetecPayAmount model) {
                payAmount = model.getPayAmount();
                payTypes = model.getViewList();
                if (payTypes != null && payTypes.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    setupPayTypeList();
                }
                updateData();
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                // The three-argument failure goes to the two-argument one, so every failure
                // reaches showError.
                onFailure(i, s);
            }

            @Override
            public void onFailure(int i, String s) {
                showError(i, s);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog());
            }
        }));
    }


    public void updateData() {
        // An empty amount leaves the label as it is.
        if (!CheckLogicUtil.isEmpty(payAmount)) {
            tvDepositAmount.setText(getString(R.string.str_calmetec_pay, payAmount));
        }

    }

    public void paySuccess() {
        // Storing the type makes setupPayTypeList select it first next time.
        AppPrefs.setDefaultPayType(selectedPayType);
        DialogUtil.ToastMessage(getResources().getString(R.string.order_pay_success));
        this.finish();
    }

    public void calmetecPayFee(String paymentTypeS) {
        getNoCancelLoadingDialog().show();
        // The type is sent as text, e.g. 3 becomes "3". The branches below read selectedPayType,
        // which equals the argument when called from payWithType.
        addDisposable(OrderApi2.payCalmetecOrder(calmetecId, paymentTypeS), new SubscriberCallBack<>(new ApiCallback<PayResultEntity>() {
            @Override
            public void onSuccess(PayResultEntity model) {
                payResult = model;
                // WeChat availability is checked again, since the app may be gone by the time the
                // reply arrives.
                if (selectedPayType == 3) {// 微信支付
                    if (AndroidUtils.isWeixinAvilible()) {
                        sendWechatPayRequest(payResult, "OrderCalmetecPayTypeActivity");
                    } else {
                        DialogUtil.ToastMessage(getResources().getString(R.string.please_install_wechat));
                    }
                } else if (selectedPayType == 2) {// 支付宝
                    // payResult.build is the order data handed to Alipay; its result arrives in
                    // PaymentHandler.
                    payWithAlipay(payResult.build);
                } else if (selectedPayType == 1) {
                    paySuccess();
                } else if (selectedPayType == 6) {
                    // Type 6 has no app step here and goes straight to the status check.
                    calmetecPayResult();
                }
            }//end onSuccess

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }

            @Override
            public void onFailure(int i, String s) {
                showError(i, s);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog());
            }
        }));
    }

    public void calmetecPayResult() {
        // payResult must be set by calmetecPayFee or restored state; a null payResult throws here.
        addDisposable(OrderApi2.getThirdPayStatus(payResult.thirdPayNo), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                paySuccess();
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code,msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                // 1209 means the payment is not settled yet: the pending poll is removed and one
                // new one is posted for 2 seconds later. Any other code stops polling and shows
                // the error.
                if (code == 1209){
                    handler5.removeCallbacks(pollRunnable);
                    handler5.postDelayed(pollRunnable,2000);
                }else {
                    handler5.removeCallbacks(pollRunnable);
                    showError(code,msg);
                }

            }

            @Override
            public void onCompleted() {
                // Hides the loading dialog shown by pollRunnable, onNewIntent or calmetecPayFee.
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog());
            }
        }));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Matches the keys read back in onCreate.
        outState.putString("calmetecId", calmetecId);
        outState.putSerializable("payResult", payResult);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending poll so no status query runs while the page is paused.
        handler5.removeCallbacks(pollRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPolling();
    }

    @Override
    public void setStatusBar() {
        // On Oppo devices below API 23 the status bar is left unchanged; elsewhere it gets dark
        // icons on a light fixed color.
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < 23) {
        } else {
            StatusBarUtil.setLightMode(this);
            //设置沉浸式状态栏颜色和icon颜色
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EEF3F1"));
        }
    }

    
    /**
     * Wired by the generated view binding; tv_ToPay pays with the current selection.
     */
    @OnClick({R.id.rl_back, R.id.img_Right, R.id.tv_ToPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.img_Right:
                openServicePage();
                break;
            case R.id.tv_ToPay:
                payWithType(selectedPayType);
                break;
        }
    }

    /**
     * Static, with the activity held through a WeakReference, so a queued message does not keep a
     * finished activity reachable.
     */
    public static class PaymentHandler extends Handler {
        public Context context;
        public WeakReference<OrderCalmetecPayTypeActivity> activityRef;

        public PaymentHandler(OrderCalmetecPayTypeActivity activity) {
            this.context = activity;
            activityRef = new WeakReference<OrderCalmetecPayTypeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity is gone are dropped.
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            OrderCalmetecPayTypeActivity orderPayTypeActivity = activityRef.get();
            switch (msg.what) {
                case 2:
                    // msg.obj is expected to be the Alipay result as a Map of strings.
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        DialogUtil.ToastMessage(context.getResources().getString(R.string.Alipay_success_pay_Result));
                        orderPayTypeActivity.calmetecPayResult();
                    } else {
                        // 8000 means the result is still pending, so polling starts after 2
                        // seconds; any other status is reported as a failure.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            orderPayTypeActivity.handler5.postDelayed(orderPayTypeActivity.pollRunnable, 2000);
                            DialogUtil.ToastMessage(context.getResources().getString(R.string.Alipay_Suring_pay_Result));
                        } else {
                            DialogUtil.ToastMessage(context.getResources().getString(R.string.Alipay_fail_pay_Result));
                        }
                    }
                    break;
            }//end switch
        }//end handleMessage
    }

    /**
     * Clears everything queued on handler5 and sets pollRunnable to null, so it runs from
     * onDestroy as the last step of the page's life.
     */
    public final void stopPolling() {
        if (pollRunnable != null) {
            handler5.removeCallbacks(pollRunnable);
        }
        handler5.removeCallbacksAndMessages(null);
        pollRunnable = null;
    }
}
