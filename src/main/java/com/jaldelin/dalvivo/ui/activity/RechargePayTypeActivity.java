/*
 * Shows the pay-type screen for one recharge record. initData reads chargeId from the intent,
 * getChargePayAmount loads the amount and the pay-type list, showPayTypes orders and marks that
 * list, and PayTypeAdapter draws it. Tapping tv_ToPay sends the selected payType through
 * payWithType to chargePayFee, whose reply payResult goes to sendWechatPayRequest or
 * payWithAlipay, or for types 1 and 6 straight to chargePayResult. WeChat outcomes arrive in
 * onNewIntent and Alipay outcomes in the handler built in onResume; both can lead to
 * chargePayResult, which on code 1209 re-posts pollRunnable on handler6 every 2000 ms. A confirmed
 * payment broadcasts a user-info refresh, saves payType as the default and finishes, while
 * payResult is carried across activity recreation through the saved instance state.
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alipay.AlipayResult;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.api.OrderApi2;

import java.util.List;
import java.util.Map;

import app.common.AppPrefs;
import app.common.AudioPlayer;
import app.common.StartUpPresenter;
import app.common.SuccessCallback;
import app.common.ThrottleGuard;

/**
 * 处理需要进行支付的相关操作
 */

@Router("recharge/:chargeId")
public class RechargePayTypeActivity extends BasePayTypeActivity {
    @BindView(R.id.tv_payment_amount)
    public TextView tvPaymentAmount;
    @BindView(R.id.order_pay_type_list)
    public ListView orderPayTypeList;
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
    @BindView(R.id.tv_depositAmount)
    public TextView tvDepositAmount;
    @BindView(R.id.rl_depositAmount)
    public RelativeLayout rlDepositAmount;


    /**
     * Filled from the charge detail reply and reordered in place by showPayTypes; the adapter
     * holds this same list object, so isDefault flags set here show after notifyDataSetChanged.
     */
    public List<PayTypeEntity> payTypes;
    public PayTypeAdapter payTypeAdapter;
    /**
     * Created with the activity on the main thread, so pollRunnable runs there; it carries only
     * the result polling, which lets stopPolling clear everything queued on it.
     */
    public Handler handler6 = new Handler();

    //支付类型 3 微信, 2支付宝 1 余额 6支付宝
    public int payType = 0;

    //充值
    public String chargeId;//充值记录id
    public String chargeSource;//充值来源
    public String chargeAmount;//充值金额
    /**
     * Reply from payCharge; chargePayResult reads its thirdPayNo, so a result query needs a prior
     * successful chargePayFee or the value restored in onCreate.
     */
    public PayResultEntity payResult;//支付结果实体


    /**
     * Removes every pending callback and message on handler6, not only the poll task, then nulls
     * pollRunnable; onDestroy calls this as its last step.
     */
    public final void stopPolling() {
        if (null != pollRunnable) {
            handler6.removeCallbacks(pollRunnable);
        }
        handler6.removeCallbacksAndMessages(null);
        pollRunnable = null;
    }

    /**
     * Each run shows the loading dialog, queries the result once and reposts itself after 2000 ms,
     * so polling only ends through stopPolling, or removeCallbacks in onPause and on a failure
     * other than 1209.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            getNoCancelLoadingDialog().show();
            chargePayResult();
            // The repost is scheduled before the query replies, so a query fires every 2000 ms
            // whatever the replies are; a 1209 reply removes this task and posts it again, which
            // restarts the 2000 ms wait.
            handler6.postDelayed(this, 2000);
        }
    };


    /**
     * When a saved default pay type matches an entry, that entry is marked and moved to the front
     * of the list; with no saved default, the first entry is marked instead. If a saved default
     * matches nothing, the first entry is marked.
     */
    public void showPayTypes() {
        if (payTypes != null && payTypes.size() != 0) {
            PayTypeEntity lastPayType = null;
            int payTypesSize = payTypes.size();

            // A stored value of -1 takes the no-default branch below; paySuccess is what writes
            // the stored value.
            if (AppPrefs.getDefaultPayType() != -1) {
                for (int i = 0; i < payTypesSize; i++) {
                    PayTypeEntity payTypeEntity = payTypes.get(i);
                    if (!TextUtils.isEmpty(payTypeEntity.payType)) {
                        // Entries with an empty payType are skipped here, in getView and in the
                        // click listener.
                        if (Integer.valueOf(payTypeEntity.payType) == AppPrefs.getDefaultPayType()) {
                            payType = Integer.valueOf(payTypeEntity.payType);
                            payTypeEntity.isDefault = true;
                            // If several entries carry the saved value, each is flagged isDefault
                            // but only the last becomes lastPayType and moves to the front.
                            lastPayType = payTypeEntity;
                        } else {
                            payTypeEntity.isDefault = false;
                        }
                    }
                }
                // The saved default matched nothing, for example 3 saved while only types 1 and 2
                // are offered; entry 0 is marked, and entries with an empty payType keep whatever
                // flag they had.
                if (lastPayType == null) {
                    payTypes.get(0).isDefault = true;
                    if (!TextUtils.isEmpty(payTypes.get(0).payType)) {
                        payType = Integer.valueOf(payTypes.get(0).payType);
                    }
                }
            } else {
                for (int i = 0; i < payTypesSize; i++) {
                    payTypes.get(i).isDefault = false;
                }
                payTypes.get(0).isDefault = true;

                if (!TextUtils.isEmpty(payTypes.get(0).payType)) {
                    payType = Integer.valueOf(payTypes.get(0).payType);
                }
            }


            // Example: types [1, 2, 3] with saved default 3 become [3, 1, 2], so position 0 holds
            // the preselected row for both getView and the click listener.
            if (lastPayType != null && payTypes.get(0) != lastPayType) {
                payTypes.remove(lastPayType);
                payTypes.add(0, lastPayType);
            }

            // A new adapter is built on each call, wrapping the same list that the click listener
            // below indexes by position.
            payTypeAdapter = new PayTypeAdapter(this, payTypes);
            orderPayTypeList.setAdapter(payTypeAdapter);
            orderPayTypeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            payTypeAdapter.notifyDataSetChanged();
            orderPayTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // An entry with an empty payType still becomes the checked row but leaves
                    // payType at its previous value.
                    PayTypeEntity payTypeEntity = payTypes.get(position);
                    if (!TextUtils.isEmpty(payTypeEntity.payType)) {
                        payType = Integer.valueOf(payTypeEntity.payType);
                    }
                    for (int i = 0; i < payTypes.size(); i++) {
                        payTypes.get(i).isDefault = false;
                    }
                    payTypeEntity.isDefault = true;
                    payTypeAdapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }
    }

    /**
     * Holds a row's child views on the row through setTag, so a recycled row skips the
     * findViewById lookups.
     */
    public class ViewHolder {
        public ImageView icon;
        public TextView nameText;
        public TypefaceTextView activityDescText;
        public CheckBox checkBox;
    }

    /**
     * Each row shows an icon by type, the entry name, a checkbox mirroring isDefault and an
     * optional activity description; the list is the caller's own object, not a copy.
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
            // Inflation uses the application context; the context argument is stored but not used
            // for inflating rows.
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
            // Every row reports id 0, so the id passed to onItemClick carries no information.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // With a null parent the item root gets no layout params from the ListView when
                // inflated.
                convertView = inflater.inflate(R.layout.adapter_pay_type_list_item_, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.order_pay_type_iv);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.order_pay_type_name_tv);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.order_pay_type_next_img);
                viewHolder.activityDescText = (TypefaceTextView) convertView.findViewById(R.id.tv_zfb_jm);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Types 2 and 6 share the Alipay icon; any other value clears the background that the
            // recycled view had.
            String typeValue = payTypes.get(position).payType;
            // An empty payType maps to 0 and falls to the clearing branch; a non-numeric string
            // would make Integer.valueOf throw NumberFormatException.
            int rowType = TextUtils.isEmpty(typeValue) ? 0 : Integer.valueOf(typeValue);
            if (rowType == 1) {
                viewHolder.icon.setBackgroundResource(R.drawable.order_pay_type_credit_icon);
            } else if (rowType == 2) {
                viewHolder.icon.setBackgroundResource(R.drawable.icon_alipay);
            } else if (rowType == 3) {
                viewHolder.icon.setBackgroundResource(R.drawable.icon_wechatpay);
            } else if (rowType == 6) {
                viewHolder.icon.setBackgroundResource(R.drawable.icon_alipay);
            } else {
                viewHolder.icon.setBackgroundResource(0);
            }
            // The checkbox state comes only from isDefault and is rewritten on every bind, so
            // recycled rows never keep another entry's check.
            viewHolder.checkBox.setChecked(payTypes.get(position).isDefault);
            viewHolder.nameText.setText(payTypes.get(position).name);
            // The description view is hidden when empty so a recycled row does not show a previous
            // entry's text.
            if (TextUtils.isEmpty(payTypes.get(position).getActivityDesc())) {
                viewHolder.activityDescText.setVisibility(View.GONE);
            } else {
                viewHolder.activityDescText.setVisibility(View.VISIBLE);
                viewHolder.activityDescText.setText(payTypes.get(position).getActivityDesc());
            }
            return convertView;
        }
    }

    /**
     * Only type 3 is gated on WeChat being installed; every other value, including 0, goes
     * straight to chargePayFee as a decimal string, so 2 becomes "2".
     */
    public final void payWithType(int type) {
        if (type == 3) {
            if (AndroidUtils.isWeixinAvilible()) {
                chargePayFee(type + "");
            } else {
                DialogUtil.ToastMessage(getResources().getString(R.string.please_install_wechat));
            }
        } else {
            chargePayFee(type + "");
        }
    }

    /**
     * The pay button uses the payType last set by showPayTypes or a row tap; the three views reach
     * this through the listeners set in the ViewBinding class.
     */
    @OnClick({R.id.rl_back, R.id.img_Right, R.id.tv_ToPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_ToPay:
                payWithType(payType);
                break;
            case R.id.img_Right:
                onServiceClick();
                break;
            default:
                break;
        }
    }

    /**
     * ThrottleGuard, keyed on the view id, decides whether this tap may act. With no stored
     * service URL, the page opens only from StartUpPresenter's success callback, which reads the
     * stored URL again at that point.
     */
    public final void onServiceClick() {
        if (ThrottleGuard.shouldTrigger(R.id.img_Right)) {
            if (!TextUtils.isEmpty(AppPrefs.getCustomService())) {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", AppPrefs.getCustomService() + "?itemUseScenes=QUESTION_SCENE_PAYMENT");
                startActivity(intent);
            } else {
                new StartUpPresenter(new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(RechargePayTypeActivity.this, WebActivity.class);
                        intent.putExtra("url", AppPrefs.getCustomService() + "?itemUseScenes=QUESTION_SCENE_PAYMENT");
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * 支付操作
     */
    public void chargePayFee(String type) {
        // The dialog shown here is hidden in onCompleted below; for types 1 and 6 the follow-up
        // result query runs without showing it again.
        getNoCancelLoadingDialog().show();
        addDisposable(OrderApi2.payCharge(chargeId, type, chargeSource), new SubscriberCallBack<>(
                new ApiCallback<PayResultEntity>() {
                    @Override
                    public void onSuccess(PayResultEntity model) {
                        //发起支付成功后,使用相关的支付方式,去调用sdk;
                        payResult = model;
                        // Branches on the field payType, which equals the value payWithType sent
                        // unless a row was tapped while the request was pending.
                        if (payType == 3) {
                            if (AndroidUtils.isWeixinAvilible()) {
                                sendWechatPayRequest(payResult, "RechargePayTypeActivity");
                            } else {
                                DialogUtil.ToastMessage(getResources().getString(R.string.please_install_wechat));
                            }
                        } else if (payType == 2) {
                            // Only the build string from the reply is passed on; the Alipay
                            // outcome is read in the handler created in onResume.
                            payWithAlipay(payResult.build);
                        } else if (payType == 6) {
                            // Types 6 and 1 need no client SDK step here, so the server result is
                            // queried right away.
                            chargePayResult();
                        } else if (payType == 1) {
                            chargePayResult();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showError(code, message);
                    }

                    @Override
                    public void onFailure(int code, String message, Object tag) {
                        onFailure(code, message);
                    }

                    @Override
                    public void onCompleted() {
                        DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog());
                    }
                }));
    }


    /**
     * 查询支付结果
     */
    public void chargePayResult() {
        // Reads payResult.thirdPayNo, so payResult must already be set by chargePayFee or restored
        // in onCreate before any call.
        addDisposable(OrderApi2.queryThirdPayBalance(payResult.thirdPayNo), new SubscriberCallBack<>(
                new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        //支付成功的广播,刷新不同的页面状态
                        Intent intent = new Intent();
                        intent.setAction("action.refresh.userinfo");
                        // Sent through LocalBroadcastManager, so only receivers registered in this
                        // process for this action get it.
                        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                        DialogUtil.ToastMessage(getResources().getString(R.string.order_pay_success));
                        AudioPlayer.playRaw(R.raw.operation_success);
                        // paySuccess saves payType as the default and finishes; onDestroy then
                        // stops any poll still queued.
                        paySuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (code == 1209) {
                            //本接口如果返回的code为1209那么说明没有交易信息，这个时候再执行查询结果接口即轮询每两秒调一次
                            //轮询
                            handler6.removeCallbacks(pollRunnable);
                            handler6.postDelayed(pollRunnable, 2000);
                        } else {
                            // Any other code stops the pending poll and reports the error through
                            // showError.
                            handler6.removeCallbacks(pollRunnable);
                            showError(code, message);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object tag) {
                        onFailure(code, message);
                    }

                    @Override
                    public void onCompleted() {
                        DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog());
                    }
                }));
    }

    /**
     * The saved value is read by showPayTypes the next time this screen loads, which moves that
     * type to the top and preselects it.
     */
    public void paySuccess() {
        AppPrefs.setDefaultPayType(payType);
        finish();
    }


    /**
     * Fetches the charge detail for chargeId and chargeSource; showPayTypes runs only for a
     * non-empty list, so an empty or null list leaves the list view and payType as they were.
     */
    public void getChargePayAmount() {
        addDisposable(OrderApi2.getChargeDetail(chargeId, chargeSource), new SubscriberCallBack<>(
                new ApiCallback<CalmetecPayAmount>() {
                    @Override
                    public void onSuccess(CalmetecPayAmount model) {
                        chargeAmount = model.getChargeAmount();
                        // tvPaymentAmount was hidden in setContentView; the visible amount is
                        // written into tvDepositAmount by updateData.
                        tvPaymentAmount.setText(chargeAmount);
                        payTypes = model.getViewList();
                        if (payTypes != null && payTypes.size() > 0) {
                            orderPayTypeList.setVisibility(View.VISIBLE);
                            showPayTypes();
                        }
                        updateData();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showError(code, message);
                    }

                    @Override
                    public void onFailure(int code, String message, Object tag) {
                        onFailure(code, message);
                    }

                    @Override
                    public void onCompleted() {
                        // Also hides the dialog that initData shows before starting this request.
                        DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog());
                    }
                }));
    }


    /**
     * ButterKnife.bind must follow setContentView so the annotated fields resolve against this
     * layout before the lines after it use them; the shared layout is then switched to the
     * recharge form, hiding the balance and amount lines and showing the deposit row and service
     * icon.
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.order_pay_type_activity_);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.pay_type_charge));
        tvBalanceHadPay.setVisibility(View.GONE);
        tvPaymentAmount.setVisibility(View.GONE);
        rlDepositAmount.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.icon_service_homepage);
        imgRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void setStatusBar() {
        // The light status bar with the fixed color is applied unless RomUtils.isOppo is true on a
        // version below M.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EEF3F1"));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // WeChat pay results arrive as a new intent with this action; -1000 is the default for a
        // missing code extra, so such intents are ignored.
        if (intent.getAction() != null && intent.getAction().toString().equals("com.jaldelin.dalvivo.wechat_pay_action")) {
            int errorCode = intent.getIntExtra("wechat_pay_code", -1000);
            if (errorCode != -1000) {
                switch (errorCode) {
                    // Code 0 leads to a server result query rather than finishing here; -1 and -2
                    // show the fail and cancel messages, and any other code is shown as its
                    // number.
                    case 0:
                        getNoCancelLoadingDialog().show();
                        chargePayResult();
                        break;
                    case -1:
                        DialogUtil.ToastMessage(getResources().getString(R.string.we_chat_fail_pay));
                        break;
                    case -2:
                        DialogUtil.ToastMessage(getResources().getString(R.string.we_chat_cancel_pay));
                        break;
                    default:
                        DialogUtil.ToastMessage(String.valueOf(errorCode));
                        break;
                }
            }
        }
    }


    @Override
    public void initData() {
        super.initData();
        // The extra key matches the :chargeId placeholder in the @Router path.
        chargeId = getIntent().getStringExtra("chargeId");
        // Hidden in the onCompleted of getChargePayAmount.
        getNoCancelLoadingDialog().show();
        getChargePayAmount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            //恢复被系统回收前保存的支付结果
            payResult = (PayResultEntity) savedInstanceState.getSerializable("payResult");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a result query after recreation, such as on return from the WeChat app,
        // still has thirdPayNo.
        outState.putSerializable("payResult", payResult);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * 创建处理支付宝支付结果的 Handler
     */
    @Override
    public void onResume() {
        // A fresh handler replaces the field on every resume.
        super.onResume();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only what == 2 is handled; the status string selects one result query, delayed
                // polling or a failure toast.
                if (msg.what == 2) {
                    AlipayResult alipayResult = new AlipayResult((Map) msg.obj);
                    // 对于支付结果，请商户需要以服务器异步通知或服务器端查询订单接口为准，客户端当前示例代码仅供参考。
                    alipayResult.parseResult();
                    String resultStatus = alipayResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        chargePayResult();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                        handler6.postDelayed(pollRunnable, 2000);
                        DialogUtil.ToastMessage(getResources().getString(R.string.Alipay_Suring_pay_Result));
                    } else {
                        DialogUtil.ToastMessage(getResources().getString(R.string.Alipay_fail_pay_Result));
                    }

                }
            }
        };
    }

    /**
     * Cancels a pending poll when the screen leaves the foreground; onResume does not repost it,
     * so polling restarts only through a later 1209 reply, an Alipay 8000 status or a new query.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler6.removeCallbacks(pollRunnable);
    }

    /**
     * Hides the loading dialog, then clears every pending callback on handler6 so no queued poll
     * runs after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog());
        stopPolling();
    }

    /**
     * With an empty amount the deposit label keeps its layout text; otherwise chargeAmount fills
     * the to_recharge_amount format string, so "50" goes into its placeholder.
     */
    public void updateData() {
        if (!TextUtils.isEmpty(chargeAmount)) {
            tvDepositAmount.setText(getString(R.string.to_recharge_amount, chargeAmount));
        }
    }

}
