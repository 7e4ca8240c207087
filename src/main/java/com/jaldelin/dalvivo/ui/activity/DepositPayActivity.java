/*
 * Shows the deposit amount and a list of pay types, lets the user pick one, then starts a payment
 * and confirms it with the server. initData fetches config through getDepositPayAmount, and
 * setupPayTypeList orders and marks the list. A pay tap goes through payByType either to
 * depositPayFee (WeChat, Alipay, or type 1, which succeeds at once) or to getApplyFreeDepositState
 * for type 7. WeChat results come back through onNewIntent and Alipay results through PayHandler;
 * both lead to depositPayResult, which keeps polling every 2000 ms on handler3 while the server
 * answers 1209. Shared state is selectedPayType, which picks the request branch and the saved
 * default, and payResult, whose thirdPayNo the result query needs and which is kept in the
 * saved-state bundle; paySuccess ends the flow with a local broadcast and finish().
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alipay.AlipayResult;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.entity.CalmetecPayAmount;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.api.OrderApi2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.ClickGuard;
import app.common.StartUpPresenter;
import app.common.SuccessCallback;

/**
 * Relies on the base class for handler, getNoCancelLoadingDialog, showError, addDisposable,
 * sendWechatPayRequest and payWithAlipay; this class only assigns handler a PayHandler.
 */
public class DepositPayActivity extends BasePayTypeActivity {
    @BindView(R.id.tv_depositAmount)
    public TextView tvDepositAmount;
    @BindView(R.id.rl_depositAmount)
    public RelativeLayout rlDepositAmount;
    @BindView(R.id.tv_ToPay)
    public TextView tvToPay;
    @BindView(R.id.tv_payment_amount)
    public TextView tvPaymentAmount;
    @BindView(R.id.order_pay_type_list)
    public ListView orderPayTypeList;
    @BindView(R.id.img_Right)
    public ImageView imgRight;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_BalanceHadPay)
    public TextView tvBalanceHadPay;

    @BindView(R.id.dialog_layer)
    public View dialog_layer;

    @BindView(R.id.tv_Title)
    public TextView tvTitle;

    /**
     * Pay types from the config response. setupPayTypeList reorders this list in place, and the
     * adapter and the row click listener both index into this same list, so a tapped position
     * always maps to the entry drawn there.
     */
    public List<PayTypeEntity> payTypeList;
    public PayTypeAdapter payTypeAdapter;
    /**
     * Numeric code of the chosen pay type; 0 until setupPayTypeList or a row tap sets it. It picks
     * the branch in depositPayFee's success handler and is stored as the default in paySuccess.
     */
    public int selectedPayType = 0;
    public String payAmount;
    public String depositStandardAmount;
    /**
     * Response of the pay-channel request; depositPayResult reads its thirdPayNo, so it must be
     * set before any result query.
     */
    public PayResultEntity payResult;
    /**
     * Built while the activity is constructed on the main thread, so poll steps posted here run on
     * the main looper.
     */
    public Handler handler3 = new Handler();

    /**
     * Clears every pending poll, on handler3 or on the PayHandler, and every message on handler3,
     * and nulls pollRunnable. After this the poll cannot be restarted, so it is only called from
     * onDestroy().
     */
    public final void releaseCallbacks() {
        if (pollRunnable != null) {
            handler3.removeCallbacks(pollRunnable);
            handler.removeCallbacks(pollRunnable);
        }
        // Passing null also drops any other callbacks or messages queued on handler3, not only the
        // poll.
        handler3.removeCallbacksAndMessages(null);
        pollRunnable = null;
    }

    public class PayTypeViewHolder {
        public ImageView icon;
        public TextView nameText;
        public CheckBox checkBox;
        public TypefaceTextView zfbJmText;
    }

    /**
     * Rows show an icon, the name, optional promotion text and a check box. The check box mirrors
     * each entity's isDefault, so the selection shown comes from the data, not from the ListView
     * choice state.
     */
    public class PayTypeAdapter extends BaseAdapter {
        public List<PayTypeEntity> payTypes;
        public Context context;
        public LayoutInflater inflater;

        public PayTypeAdapter(Context context, List<PayTypeEntity> payTypes) {
            this.context = context;
            this.payTypes = payTypes;
            initInflater();
        }

        public void initInflater() {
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
            // Every row reports id 0; the click listener here reads only the position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row carries its holder in its tag, so findViewById runs only when a row
            // is first inflated.
            PayTypeViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_pay_type_list_item_, null);
                holder = new PayTypeViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.order_pay_type_iv);
                holder.nameText = (TextView) convertView.findViewById(R.id.order_pay_type_name_tv);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.order_pay_type_next_img);
                holder.zfbJmText = convertView.findViewById(R.id.tv_zfb_jm);
                convertView.setTag(holder);
            } else {
                holder = (PayTypeViewHolder) convertView.getTag();
            }
            // Types 2 and 6 share the Alipay icon. An unlisted or empty type clears the icon of
            // whatever recycled row is reused here.
            if (TextUtils.isEmpty(payTypes.get(position).payType)) {
                holder.icon.setBackgroundResource(0);
            } else if (Integer.valueOf(payTypes.get(position).payType) == 1) {
                holder.icon.setBackgroundResource(R.drawable.order_pay_type_credit_icon);
            } else if (Integer.valueOf(payTypes.get(position).payType) == 2) {
                holder.icon.setBackgroundResource(R.drawable.icon_alipay);
            } else if (Integer.valueOf(payTypes.get(position).payType) == 3) {
                holder.icon.setBackgroundResource(R.drawable.icon_wechatpay);
            } else if (Integer.valueOf(payTypes.get(position).payType) == 6) {
                holder.icon.setBackgroundResource(R.drawable.icon_alipay);
            } else if (Integer.valueOf(payTypes.get(position).payType) == 7) {
                holder.icon.setBackgroundResource(R.drawable.icon_sesamecredit);
            } else {
                holder.icon.setBackgroundResource(0);
            }
            // Hides the promotion text when there is none, since a recycled row may still show an
            // earlier entry's text.
            if (TextUtils.isEmpty(payTypes.get(position).getActivityDesc())) {
                holder.zfbJmText.setVisibility(View.GONE);
            } else {
                holder.zfbJmText.setVisibility(View.VISIBLE);
                holder.zfbJmText.setText(payTypes.get(position).getActivityDesc());
            }
            holder.checkBox.setChecked(payTypes.get(position).isDefault);
            holder.nameText.setText(payTypes.get(position).name);

            return convertView;
        }
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(getResources().getString(R.string.to_pay));
        getNoCancelLoadingDialog().show();
        getDepositPayAmount();
    }

    /**
     * A null or empty list returns before the adapter is built, leaving payTypeAdapter unset.
     */
    public void setupPayTypeList() {
        if (payTypeList == null || payTypeList.size() == 0) return;
        int payType = payTypeList.size();
        PayTypeEntity payTypeEntity_unionPay = null;//保存过的默认支付方式要放在列表的第一位

        // With a saved default (not -1), each entry whose numeric type equals it is marked and
        // becomes the one to move, and every other entry is unmarked; entries with an empty type
        // are skipped and keep their flag. If nothing matches, no row is checked and
        // selectedPayType keeps its earlier value. Example: saved 3 and list types 1,2,3 give
        // selectedPayType 3 and, after the move below, the order 3,1,2.
        if(AppPrefs.getDefaultPayType() != -1){
            for (int i = 0; i < payType; i++) {
                PayTypeEntity type = payTypeList.get(i);
                if(TextUtils.isEmpty(type.payType)) continue;
                if(Integer.valueOf(type.payType)==AppPrefs.getDefaultPayType()){
                    selectedPayType=Integer.valueOf(type.payType);
                    type.isDefault=true;
                    payTypeEntity_unionPay = type;
                }else{
                    type.isDefault=false;
                }
            }
        }else {
            // Without a saved default, selectedPayType is taken from the first entry only when its
            // type is non-empty; otherwise it stays as it was.
            for (int i = 0; i < payType; i++) {
                payTypeList.get(i).isDefault = false;
            }
            payTypeList.get(0).isDefault = true;//第一个是默认选中
            if (!TextUtils.isEmpty(payTypeList.get(0).payType))
                selectedPayType = Integer.valueOf(payTypeList.get(0).payType);
        }

        // The entry is moved by identity to index 0; when it is already first the list is left
        // alone.
        if(payTypeEntity_unionPay != null && payTypeList.get(0) != payTypeEntity_unionPay){
            payTypeList.remove(payTypeEntity_unionPay);
            payTypeList.add(0,payTypeEntity_unionPay);
        }

        // A fresh adapter over the same list on each call; later row taps mutate that list and
        // refresh through notifyDataSetChanged.
        payTypeAdapter = new PayTypeAdapter(DepositPayActivity.this, payTypeList);
        orderPayTypeList.setAdapter(payTypeAdapter);
        orderPayTypeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        payTypeAdapter.notifyDataSetChanged();
        orderPayTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PayTypeEntity payType = payTypeList.get(position);
                // An entry without a pay type cannot be chosen, as setupPayTypeList skips it.
                if (TextUtils.isEmpty(payType.payType)) return;
                selectedPayType = Integer.valueOf(payType.payType);
                for (int i = 0; i < payTypeList.size(); i++) {
                    payTypeList.get(i).isDefault = false;
                }
                payType.isDefault = true;
                payTypeAdapter.notifyDataSetChanged();
                // Type 7 relabels the button, since tapping it then goes through payByType to
                // getApplyFreeDepositState instead of a payment.
                if(selectedPayType==7){
                    tvToPay.setText(getString(R.string.deposit_no_deposit));
                }else{
                    tvToPay.setText(getString(R.string.to_pay));
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @OnClick({R.id.tv_ToPay, R.id.rl_back, R.id.img_Right})
    public void onViewClicked(View v) {
        // The pay button passes the current selectedPayType, so the last checked row decides the
        // flow.
        switch (v.getId()) {
            case R.id.img_Right: {
                openHelpPage();
            }
            break;
            case R.id.tv_ToPay:
                payByType(selectedPayType);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    public final void openHelpPage() {
        // Proceeds only when ClickGuard.shouldTrigger allows this view id.
        if (ClickGuard.shouldTrigger(R.id.img_Right)) {
            if (!TextUtils.isEmpty(AppPrefs.getCustomService())) {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", AppPrefs.getCustomService() + "?itemUseScenes=QUESTION_SCENE_PAYMENT");
                startActivity(intent);
            } else {
                // With no stored customer-service URL, a StartUpPresenter is created with a
                // callback; the callback reads AppPrefs again when it runs, so it uses the URL
                // stored by then.
                new StartUpPresenter(new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(DepositPayActivity.this, WebActivity.class);
                        intent.putExtra("url", AppPrefs.getCustomService() + "?itemUseScenes=QUESTION_SCENE_PAYMENT");
                        startActivity(intent);
                    }
                });
            }

        }
    }
    /**
     * payChannel is the pay type as a decimal string, e.g. "2". The success branch switches on
     * selectedPayType rather than on this argument; the click handler passes selectedPayType to
     * payByType, so the two agree on that path.
     */
    public void depositPayFee(String payChannel) {
        getNoCancelLoadingDialog().show();
        addDisposable(OrderApi2.getPayChannel(payChannel), new SubscriberCallBack<>(new ApiCallback<PayResultEntity>() {
            @Override
            public void onSuccess(PayResultEntity entity) {
                // A null body leaves payResult unchanged and starts no payment.
                if (entity == null) return;
                payResult = entity;
                // WeChat is checked again here as well as in payByType. Type 1 needs no outside
                // app and goes straight to paySuccess; types with no branch, such as 6, only store
                // payResult.
                if (selectedPayType == 3) {
                    if (AndroidUtils.isWeixinAvilible()) {
                        sendWechatPayRequest(payResult, "DepositPayTypeActivity");//向微信发起支付请求
                    } else {
                        DialogUtil.ToastMessage(getString(R.string.please_install_wechat));
                    }
                } else if (selectedPayType == 2) {
                    payWithAlipay(payResult.build);
                } else if (selectedPayType == 1) {
                    paySuccess();
                }
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog() , DepositPayActivity.this);
            }

            @Override
            public void onFailure(int code, String message) {
                showError(code, message);
            }

            // Each three-argument failure in this class ignores data and reuses the two-argument
            // handling.
            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }

    /**
     * Polling step for the third-party payment result: shows the loading dialog, queries once,
     * then reposts itself every 2000 ms. It keeps running until releaseCallbacks() or onPause()
     * removes it, a failure other than 1209 removes it, or paySuccess() finishes the activity.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            getNoCancelLoadingDialog().show();
            depositPayResult();
            handler3.postDelayed(this, 2000);
        }
    };

    /**
     * Queries the server with payResult.thirdPayNo, so payResult must be non-null. It is called
     * directly after WeChat code 0 or Alipay status 9000, and by each poll step.
     */
    public void depositPayResult() {
        addDisposable(OrderApi2.cancelThirdPayOrder(payResult.thirdPayNo), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object entity) {
                DialogUtil.ToastMessage(getResources().getString(R.string.order_pay_success));
                paySuccess();
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog() , DepositPayActivity.this);
            }

            @Override
            public void onFailure(int code, String message) {
                // Removing first leaves a single pending copy on handler3, even though
                // pollRunnable.run has already reposted itself. A call made outside the poll
                // starts polling here on its first 1209.
                if (code == 1209) {//继续轮询支付结果
                    handler3.removeCallbacks(pollRunnable);
                    handler3.postDelayed(pollRunnable, 2000);
                } else {
                    // Any other code clears only handler3's pending step before showing the error.
                    handler3.removeCallbacks(pollRunnable);
                    showError(code, message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }

    /**
     * 切换支付类型,如果是微信支付的话
     *
     * @param payType
     */
    public final void payByType(final int payType) {
        // No pay-channel request is sent when WeChat is missing.
        if (payType == 3) {//微信支付
            boolean ifInstalled = AndroidUtils.isWeixinAvilible();
            if (!ifInstalled) {
                DialogUtil.ToastMessage(getResources().getString(R.string.please_install_wechat));
            } else {
                depositPayFee(payType + "");
            }
        } else if (payType == 7) {
            //芝麻信用免押
            getApplyFreeDepositState();
        } else {
            // Any other code, including 0 before a type is chosen, goes to depositPayFee as its
            // decimal string, e.g. 2 becomes "2".
            depositPayFee(payType + "");
        }
    }

    /**
     * Records the click, then calls OrderApi2.getDefaultCarList. On success it opens
     * SesameCreditActivity with type "0" and finishes this screen; on failure it shows the server
     * message in a dialog.
     */
    public void getApplyFreeDepositState() {
        ReportEvents.reportSesameNoDepositClick();
        addDisposable(OrderApi2.getDefaultCarList(), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object entity) {
                Intent orderIntent =new Intent(DepositPayActivity.this, SesameCreditActivity.class);
                orderIntent.putExtra("type","0");
                startActivity(orderIntent);
                finish();

            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog(), DepositPayActivity.this);
            }

            @Override
            public void onFailure(int code, String message) {
                // The dim layer is shown only while the activity is alive; the dialog's dismiss
                // listener hides it again.
                if (DepositPayActivity.this != null && !DepositPayActivity.this.isFinishing() && !isDestroyed()) {
                    dialog_layer.setVisibility(View.VISIBLE);
                }
                // Cancel is hidden, so the only button is confirm, which dismisses and so clears
                // the dim layer.
                DarkDialog.Builder builder = new DarkDialog.Builder(DepositPayActivity.this);
                DarkDialog dialog = builder.setMessage(ResourceUtils.getString(R.string.confirm_ok))
                        .setTitleVisible(true)
                        .setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                        .setCancelVisible(false)
                        .setContent(message)
                        .setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialog_layer.setVisibility(View.GONE);
                            }
                        })
                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                dialog.show();
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }

    /**
     * @接口/押金支付
     */
    public void getDepositPayAmount() {
        // Stores payAmount, depositStandardAmount and the pay type list. The list view is made
        // visible and set up only when the list is non-empty, while updateData runs either way.
        addDisposable(OrderApi2.getAppConfig(), new SubscriberCallBack<>(new ApiCallback<CalmetecPayAmount>() {
            @Override
            public void onSuccess(CalmetecPayAmount calmetecPayAmount) {
                payAmount = calmetecPayAmount.getPayAmount();
                depositStandardAmount = calmetecPayAmount.getDepositStandardAmount();
                payTypeList = calmetecPayAmount.getViewList();
                if (payTypeList != null && payTypeList.size() > 0) {
                    orderPayTypeList.setVisibility(View.VISIBLE);
                    setupPayTypeList();
                }
                updateData();
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog() ,DepositPayActivity.this);
            }

            @Override
            public void onFailure(int code, String message) {
                showError(code, message);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling is skipped only on Oppo devices below API 23 (M); every other device
        // gets light mode and the fixed colour.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EEF3F1"));
        }
        // Restores payResult so a result query made after the activity is recreated still has
        // thirdPayNo.
        if (savedInstanceState != null)
            payResult = (PayResultEntity) savedInstanceState.getSerializable("payResult");
        // Assigns the inherited handler field; PayHandler treats messages with what 2 as Alipay
        // results.
        handler = new PayHandler(DepositPayActivity.this);
        ReportEvents.reportDepositPay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any poll still queued so it cannot run against a destroyed activity.
        releaseCallbacks();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only WeChat pay intents are handled, and -1000 is the default when the code extra is
        // missing, so such intents are ignored. Example: 0 starts a result query, -2 and -1 show
        // cancel or fail toasts, and 5 would toast "5".
        if (intent.getAction() != null && intent.getAction().toString().equals("com.jaldelin.dalvivo.wechat_pay_action")) {
            int resultCode = intent.getIntExtra("wechat_pay_code", -1000);
            if (resultCode != -1000) {
                if (resultCode == 0) {//成功
                    getNoCancelLoadingDialog().show();
                    depositPayResult();
                }else if(resultCode == -2){
                    DialogUtil.ToastMessage(getResources().getString(R.string.we_chat_cancel_pay));
                }else if(resultCode == -1){
                    DialogUtil.ToastMessage(getResources().getString(R.string.we_chat_fail_pay));
                }else {
                    DialogUtil.ToastMessage(String.valueOf(resultCode));
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the screen is hidden; only handler3 is cleared, and nothing in this
        // class restarts the poll on resume.
        handler3.removeCallbacks(pollRunnable);
    }

    /**
     * Static handler that looks up the activity through a weak reference and drops the message
     * when that reference is empty.
     */
    public static class PayHandler extends Handler {

        public Context context;
        public WeakReference<DepositPayActivity> activityRef;

        public PayHandler(DepositPayActivity activity) {
            context = activity;
            activityRef = new WeakReference<DepositPayActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            DepositPayActivity activity = activityRef.get();
            switch (msg.what) {
                case 2: {
                    // msg.obj must be a Map for this cast to succeed.
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Confirms with the server once; a 1209 reply there starts polling on
                        // handler3.
                        activity.depositPayResult();

                    } else if (TextUtils.equals(resultStatus, "8000")) {//支付状态未知
                        //此次需要重复轮询
                        postDelayed(activity.pollRunnable, 2000);
                        DialogUtil.ToastMessage(context.getResources().getString(R.string.Alipay_Suring_pay_Result));
                    } else {//支付失败
                        // Any other status, null included, ends with a toast and hides the loading
                        // dialog without polling.
                        DialogUtil.ToastMessage(context.getResources().getString(R.string.Alipay_fail_pay_Result));
                        DialogUtil.hideIndeterminateProgress(activity.getNoCancelLoadingDialog(), activity);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Saving selectedPayType makes setupPayTypeList put this type first next time. The broadcast
     * goes through LocalBroadcastManager, so only receivers in this app registered for
     * "action.deposit.success" get it.
     */
    public void paySuccess() {
        AppPrefs.setDefaultPayType(selectedPayType);
        Intent intent = new Intent();
        intent.setAction("action.deposit.success");
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so payResult survives recreation.
        outState.putSerializable("payResult", payResult);
    }

    @Override
    public void setContentView() {
        // Binding must follow setContentView so the @BindView fields exist. The visibility changes
        // then adapt the pay-type layout for a deposit: the balance and payment amount are hidden,
        // and the deposit row and help icon are shown.
        super.setContentView();
        setContentView(R.layout.order_pay_type_activity_);
        ButterKnife.bind(this);
        tvBalanceHadPay.setVisibility(View.GONE);
        tvPaymentAmount.setVisibility(View.GONE);
        rlDepositAmount.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.icon_service_homepage);
    }

    public void updateData() {
        // Leaves the deposit text untouched when CheckLogicUtil reports the standard amount empty;
        // otherwise it is formatted into str_deposit_pay.
        if (!CheckLogicUtil.isEmpty(depositStandardAmount)) {
            tvDepositAmount.setText(getString(R.string.str_deposit_pay, depositStandardAmount));
        }
    }
}
