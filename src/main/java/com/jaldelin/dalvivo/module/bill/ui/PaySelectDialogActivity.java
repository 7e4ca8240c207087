/*
 * Runs a bottom payment sheet that shows an amount and a list of payment methods, starts an Alipay
 * or WeChat payment for one of many business flows, and routes the user on after success.
 * initData2 copies intent extras into the PaymentState shared with PayPresenter; its count selects
 * the flow in initViews, triggerStartPayment, triggerRefreshPayState and paySuccess, and its type
 * holds the chosen method. The presenter loads the bill and calls updateView, and the pay button
 * calls triggerStartPayment, after which the presenter calls back alipay, wxPayForOrder or
 * afterZmAlipay. Results come back through PayHandler, the "action.pay.complete" local broadcast,
 * onNewIntent or onResume, and all of them lead to triggerRefreshPayState. The presenter then
 * calls paySuccess, or waitingResult, which re-queries on a timer.
 */
package com.jaldelin.dalvivo.module.bill.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import alipay.AlipayResult;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentDeliveryActivity;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.bill.view.PaySelectAdapter;
import com.jaldelin.dalvivo.module.bill.view.SFTTipDialog;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.homeDelivery.waitCar.WaitCarActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.trafficViolation.activity.PaymentCompletedActivity;
import com.jaldelin.dalvivo.module.trip.activity.PolymerizeOrderDetailsActivity;
import com.jaldelin.dalvivo.module.trip.activity.StrokeCompletedActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaIngActivity;
import com.jaldelin.dalvivo.ui.activity.FreePaymentActivity;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.ui.view.LoadingWithTextDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.pay.model.PaymentState;
import app.pay.contract.RentCompleteContract;
import app.order.pay.PayPresenter;
import app.certification2.ReportEvents;
import wechat.WeChatConfig;

import app.common.AppPrefs;
import app.common.AudioPlayer;
import app.common.CustomTypefaceSpan;
import app.common.PayHelper;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.TypefaceHolder;

public class PaySelectDialogActivity extends BaseActivity<PayPresenter> implements RentCompleteContract.RentCompleteView {
    /**
     * Created and registered with the WeChat app id in initData2, used only by wxPayForOrder, and
     * released and set to null in onDestroy.
     */
    public IWXAPI wxApi;
    /**
     * Holds the payment method rows; the row whose default flag is set is the current selection,
     * and payModel's type mirrors it.
     */
    public PaySelectAdapter payTypeAdapter;
    /**
     * Price text last passed to updateView; it is parsed as a double when the button label is
     * built and when the pay button is tapped, and an empty or zero value gives way to
     * fallbackAmount.
     */
    public String payAmount;
    /**
     * Amount from the "bundle_data_ext1" extra, shown and acted on in place of payAmount when
     * payAmount is empty or parses to zero.
     */
    public String fallbackAmount;
    @BindView(R.id.rl_root)
    public RelativeLayout mRlRoot;
    @BindView(R.id.lin_pay)
    public LinearLayout mLinPay;
    @BindView(R.id.dialog_layer)
    public View dialog_layer;
    @BindView(R.id.rv_pay_type)
    public RecyclerView mRvPayType;
    @BindView(R.id.tv_pay)
    public TextView mTvPay;
    @BindView(R.id.tv_cancel)
    public ImageView mTvCancel;
    @BindView(R.id.tv_pay_iv)
    public ImageView payIv;
    /**
     * Receives the Alipay result map from the worker thread started in alipay, as message what 2.
     */
    public PayHandler payHandler;
    /**
     * Registered in initData2 and unregistered in onDestroy; it turns local broadcasts into
     * payment starts, WeChat result handling or dismissal of the loading dialog.
     */
    public PayBroadcastReceiver payReceiver;
    /**
     * From the "daily_rent_pay_type" extra: in count 11 a value of 1 flips the presenter flags,
     * and after success 0, 1 and any other value each lead to a different screen.
     */
    public int dailyRentPayType;
    public String appointmentId;
    /**
     * Read from the Constants.IS_CONTINUE_DAILY_RENT extra with false as default; in count 11 it
     * is passed to the presenter and, after success, sends the user to UsingCarActivityNew.
     */
    public boolean isContinueDailyRent;
    public String address;
    /**
     * Value of the "from" extra, passed on to PaymentCompletedActivity after a count 10 payment.
     */
    public String fromPage;
    /**
     * From the "detype" extra, read only when a "type" extra is present; in count 11 it sends the
     * user to WaitCarActivity after success.
     */
    public boolean isDetype;
    /**
     * Shown as the body text of the cancel dialog in showCancelPayDialog; stays empty when the
     * "confirmTimeDes" extra is absent.
     */
    public String confirmTimeDes = "";
    /**
     * 已跳转支付宝，等待返回
     */
    public boolean awaitingAlipayReturn = false;
    /**
     * 续订的id
     */
    public int continueRentId;
    /**
     * Shared with the presenter as the same instance: count picks the flow, type the payment
     * method, note carries the "payid" extra that is used as the order id, level counts result
     * queries, and pageSize tracks the retry stage of waitingResult.
     */
    public PaymentState payModel = new PaymentState();
    /**
     * 收到 action.to.pay 后为 true，之后点击支付直接发起支付
     */
    public boolean toPayRequested = false;
    /**
     * Set by doOnSubscribe in waitingResult; disposePoll cancels it before a new timer, after
     * success and in onDestroy, so only one delayed query is pending at a time.
     */
    public Disposable pollDisposable;
    /**
     * Created lazily by showNoCancelDialog(String) and dismissed by hideNoCancelDialog.
     */
    public LoadingWithTextDialog loadingDialog2 = null;
    /**
     * Built once by showSFTTip and reused; its three callbacks all query the payment state again.
     */
    public SFTTipDialog sftTipDialog;
    @BindView(R.id.lin_more_pay)
    public View lin_more_pay;

    @Override
    public int getLayoutId2() {
        return R.layout.dialog_select_pay;
    }

    @Override
    public void initViews() {
        // The presenter gets this same payModel, so later changes made here, such as the type
        // picked in the list, are seen by the presenter without being passed again.
        presenter = new PayPresenter(this, payModel);
        // Chooses the first load for the flow stored in count, which initData2 fills from the
        // "type" extra; any count not listed, including one left at PaymentState's default, runs
        // startDefaultPay.
        switch (payModel.getCount()) {
            case 3:
                presenter.loadDeposit();
                break;
            case 4:
                presenter.loadDepositNew();
                break;
            case 5:
                presenter.loadBalance();
                break;
            case 7:
                presenter.loadSolteRia();
                break;
            case 8:
                presenter.loadRentCompleted();
                break;
            case 9:
                presenter.loadBillList();
                break;
            case 10:
                presenter.loadPayOrder();
                break;
            case 11:
                presenter.loadPayInfo(isContinueDailyRent, "");
                break;
            case 12:
                presenter.startPolling();
                break;
            case 13:
                presenter.loadOrderCost();
                break;
            case 14:
                presenter.applyCoupon(payModel.getNote(), continueRentId);
                break;
            case 15:
                presenter.loadOrderDetail(payModel.getNote());
                break;
            case 16:
                presenter.checkCoupon(payModel.getNote());
                break;
            case 17:
            case 18:
                presenter.loadRentBill();
                break;
            case 19:
                presenter.resumeOrder();
                break;
            case 20:
                // Count 20 also branches on the payment type: 3, 22 and 23 each start a different
                // call, and any other type triggers no load here.
                if (payModel.getType() == 3) {
                    presenter.startAlipay();
                } else if (payModel.getType() == 22) {
                    presenter.openCreditPay();
                } else if (payModel.getType() == 23) {
                    presenter.goHome();
                }
                break;
            case 21:
                presenter.refreshPayButtons();
                break;
            default:
                presenter.startDefaultPay();
                break;
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        LogUtil.e("=======onCreateImpl=====");
        // The price starts at "0"; showSFTTip's tip button later sets it to "1".
        payModel.setPrice("0");
        // The receiver is registered before the bill loads, so "action.to.pay" or
        // "action.bill.fail" sent during loading still reaches this screen.
        registerPayReceiver();
        // Restores the order payload written by onSaveInstanceState, so alipay, wxPayForOrder and
        // afterZmAlipay still find the built order after the activity is recreated.
        if (savedInstanceState != null && payModel != null) {
            PayResultEntity payResultEntity = (PayResultEntity) savedInstanceState.getSerializable("payResult");
            if (payResultEntity != null) {
                payModel.setResult(payResultEntity);
            }
        }

        payHandler = new PayHandler(this);
        wxApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WeChatConfig.getAppId(this));
        wxApi.registerApp(WeChatConfig.getAppId(this));
        // The "type" extra sets the flow count, and the payid, amount, address and detype extras
        // are read only inside this branch; without it count keeps PaymentState's default.
        if (getIntent().hasExtra("type")) {
            int type = getIntent().getIntExtra("type", 1);
            payModel.setCount(type);
            if (getIntent().hasExtra("payid"))
                payModel.setNote(getIntent().getStringExtra("payid"));
            if (getIntent().hasExtra("bundle_data_ext1")) {
                fallbackAmount = getIntent().getStringExtra("bundle_data_ext1");
            }
            if (getIntent().hasExtra("address")) {
                address = getIntent().getStringExtra("address");
            }
            isDetype = getIntent().getBooleanExtra("detype", false);
        }
        if (getIntent().hasExtra("from")) {
            fromPage = getIntent().getStringExtra("from");
        }
        if (getIntent().hasExtra("confirmTimeDes")) {
            confirmTimeDes = getIntent().getStringExtra("confirmTimeDes");
        }
        if (getIntent().hasExtra("daily_rent_pay_type")) {
            dailyRentPayType = getIntent().getIntExtra("daily_rent_pay_type", 0);
        }
        if (getIntent().hasExtra("appointmentId")) {
            appointmentId = getIntent().getStringExtra("appointmentId");
        }
        if (getIntent().hasExtra("continue_rent_id")) {
            // The continuation id is kept in this field for applyCoupon and showPayOptions, and is
            // also stored as payModel's amount.
            continueRentId = getIntent().getIntExtra("continue_rent_id", 0);
            payModel.setAmount(continueRentId);
        }
        // The city code is stored in payModel's title field and the pay scene in its coupon code
        // field; the presenter reads them back from there.
        if (getIntent().hasExtra("cityCode")) {
            payModel.setTitle(getIntent().getStringExtra("cityCode"));
        }
        if (getIntent().hasExtra("payScene")) {
            payModel.setCouponCode(getIntent().getStringExtra("payScene"));
        }
        isContinueDailyRent = getIntent().getBooleanExtra(Constants.IS_CONTINUE_DAILY_RENT, false);
        if (getIntent().hasExtra("order_type")) {
            payModel.setStatus(getIntent().getIntExtra("order_type", -1));
        }
        if (getIntent().hasExtra("payType")) {
            // When "payType" is given, type defaults to 3 and the paid flag is set only for types
            // 22 and 23; PayHandler uses that flag to close the sheet after a cancelled or failed
            // Alipay payment.
            payModel.setType(getIntent().getIntExtra("payType", 3));
            payModel.setPaid(payModel.getType() == 23 || payModel.getType() == 22);
        }

        //RecylerView
        payTypeAdapter = new PaySelectAdapter(null);
        // The adapter starts with no data; updateView fills it through replace once the presenter
        // has loaded the bill.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvPayType.setLayoutManager(manager);
        mRvPayType.setAdapter(payTypeAdapter);

        payTypeAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<PayTypeEntity>() {
            @Override
            public void onItemClick(PayTypeEntity model, int pos) {
                // A null row is ignored, so the selection and the label stay as they were.
                if (model == null) return;
                // typeID is used only to choose the button label below; a text that cannot be
                // parsed goes through StringUtils.parseIntSafe.
                int typeID = StringUtils.parseIntSafe(model.payType);
                // Pay type "20" is not selectable: tapping it opens FreePaymentActivity and closes
                // this sheet without changing payModel.
                if (String.valueOf(20).equals(model.getPayType())) {
                    Intent intent = new Intent(PaySelectDialogActivity.this, FreePaymentActivity.class);
                    intent.putExtra(Constants.BUNDLE_DATA, "UserWalletActivity");
                    startActivity(intent);
                    finish();
                    return;
                }

                ReportEvents.reportOrderPayDialogClick(payModel.getNote(), model.payType);

                // Type "3" is logged as one button and every type other than "1" and "3" as the
                // other; type "1" logs no button click.
                if (String.valueOf(3).equals(model.getPayType())) {
                    RentalEventReporter.getInstance().reportCustomButtonClick("syt", "wxzf");
                } else if (!String.valueOf(1).equals(model.getPayType())) {
                    RentalEventReporter.getInstance().reportCustomButtonClick("syt", "zfbzf");

                }

                // Marks as default the rows that share the tapped pay type and whose fenqi
                // presence matches the tapped row's; all other rows are cleared. Example: two rows
                // of the same type, one with fenqi and one without, and the fenqi row is tapped:
                // only the fenqi row becomes default.
                for (PayTypeEntity e : payTypeAdapter.getData()) {
                    if (model.getPayType().equals(e.getPayType())) {
                        payModel.setType(StringUtils.parseIntSafe(model.getPayType()));
                        if (model.getFenqi() != null) {
                            if (e.getFenqi() != null) {
                                e.setDefault(true);
                            } else {
                                e.setDefault(false);
                            }
                        } else {
                            if (e.getFenqi() != null) {
                                e.setDefault(false);
                            } else {
                                e.setDefault(true);
                            }
                        }
                    } else {
                        e.setDefault(false);
                    }
                }
                // Rechecks the marked rows so the label knows whether an instalment row is now
                // selected.
                boolean isFenQi = false;
                if (payTypeAdapter.getData() != null) {
                    for (PayTypeEntity payTypeEntity : payTypeAdapter.getData()) {
                        if (payTypeEntity != null && payTypeEntity.isDefault()) {
                            if (payTypeEntity.getFenqi() != null) {
                                isFenQi = true;
                            }
                        }

                    }
                }
                // Types 22 and 23 have fixed labels, a selected instalment row has its own label,
                // and every other case shows the amount.
                if (typeID == 22) {
                    mTvPay.setText(R.string.confirm_per);
                } else if (typeID == 23) {
                    mTvPay.setText(R.string.confirm_after);
                } else if (isFenQi) {
                    mTvPay.setText(R.string.confirm_fenqi);
                } else {
                    // Amount choice: payAmount "0.00" with fallback "12.5" shows "12.5"; payAmount
                    // "" with no fallback ends as "0"; payAmount "8" is shown as it is.
                    String money = !TextUtils.isEmpty(payAmount) ? payAmount : "";
                    if (TextUtils.isEmpty(payAmount) || ((Double.parseDouble(payAmount) == 0) && !TextUtils.isEmpty(fallbackAmount))) {
                        money = fallbackAmount;
                    }
                    if (TextUtils.isEmpty(money)) {
                        money = "0";
                    }
                    String priceAll = "支付 " + money + " 元";
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(priceAll) && priceAll.length() > 0) {
                        // Each digit and '.' gets its own typeface span and every other character
                        // is copied plainly; for "支付 12.5 元" only the characters 1, 2, . and 5
                        // take the custom face.
                        for (int i = 0; i < priceAll.length(); i++) {
                            if (Character.isDigit(priceAll.charAt(i)) || priceAll.charAt(i) == '.') {
                                SpannableStringBuilder builder1 = new SpannableStringBuilder();
                                builder1.append(priceAll.charAt(i));
                                CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(TypefaceHolder.markBlackItalic);
                                builder1.setSpan(customTypefaceSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append(builder1);
                            } else {
                                SpannableStringBuilder builder2 = new SpannableStringBuilder();
                                builder2.append(priceAll.charAt(i));
                                builder.append(builder2);
                            }
                        }
                    }
                    mTvPay.setText(builder);
                }
                // A full refresh redraws every row, because the loop above may have changed the
                // default flag on any of them.
                payTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void alipay() {
        PayResultEntity entity = payModel.getResult();
        // The presenter must have stored a non-empty build string in the result; otherwise a
        // server error toast is shown and no payment starts.
        if (entity == null || CheckLogicUtil.isEmpty(entity.build)) {
            DialogUtil.ToastMessage(getResources().getString(R.string.serverError));
            return;
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map
        // reaches the UI thread through payHandler as message what 2.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaySelectDialogActivity.this);
                Map<String, String> result = alipay.payV2(entity.build, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Shows the message when there is one, then opens UsingCarActivityNew for the order in note
     * with order_type 1 and closes this sheet.
     */
    @Override
    public void continueOrderOverTime(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        Intent intent = new Intent(this, UsingCarActivityNew.class);
        intent.putExtra("orderid", payModel.getNote());
        intent.putExtra("order_type", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void setPayText() {
    }

    /**
     * Builds the WeChat request from fields the presenter stored in the result; nothing happens
     * when no result is present. The outcome reaches this screen as the "action.pay.complete"
     * broadcast.
     */
    @Override
    public void wxPayForOrder() {
        PayResultEntity entity = payModel.getResult();
        if (entity == null) {
            return;
        }
        PayReq request = new PayReq();
        request.appId = WeChatConfig.getAppId(this);
        request.partnerId = WeChatConfig.getPartnerId(this);

        request.prepayId = entity.prepayId;
        request.packageValue = entity.packageValue;
        request.nonceStr = entity.nonceStr;
        request.timeStamp = entity.timestamp;
        request.sign = entity.sign;
        // The flow count travels as text in extData, which the WeChat SDK returns in its pay
        // response.
        request.extData = String.valueOf(payModel.getCount());
        wxApi.sendReq(request);
    }


    /**
     * Static and holding only a weak reference, so a result that arrives after the activity is
     * gone is dropped and the handler does not keep the screen alive.
     */
    public static class PayHandler extends Handler {
        public WeakReference<PaySelectDialogActivity> activityRef;

        public PayHandler(PaySelectDialogActivity rentBillDetialsActivity) {
            activityRef = new WeakReference<>(rentBillDetialsActivity);
        }

        /**
         * Hides the non-cancellable loading dialog through runOnUiThread, so it works whichever
         * thread calls it.
         */
        public final void hideProgressOnUi(final PaySelectDialogActivity activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.hideIndeterminateProgress(activity.getNoCancelLoadingDialog(), activity);
                }
            });
        }

        /**
         * 上报支付结果，仅上报预授权行为
         */
        public final void recordPayResult(PaymentState model, String resultString) {
            if (model.getType() == 22) {
                RentalEventReporter.getInstance().reportPrelicensingEnd(model, resultString);
            }
        }

        /**
         * Messages other than what 2, or ones that arrive after the activity has been collected,
         * are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            PaySelectDialogActivity activity = activityRef.get();
            if (msg.what != 2) {
                return;
            }
            // Wraps the raw map from payV2 and parses it, then decides by the result status
            // string.
            AlipayResult result = new AlipayResult((Map<String, String>) msg.obj);
            result.parseResult();
            if (activity == null) {
                return;
            }
            String resultStatus = result.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                // 判断resultStatus 为9000则代表支付成功
                activity.triggerRefreshPayState();
                recordPayResult(activity.payModel, "成功");
            } else {
                activity.payModel.getType();
                // paid is true only for pre-authorisation types 22 and 23; for those, a cancel
                // closes the sheet with RESULT_CANCELED and a failure closes it with no result
                // set, while other types keep the sheet open for another try.
                boolean paid = activity.payModel.isPaid();
                if (TextUtils.equals(resultStatus, "8000")) {
                    // "8000"代表支付结果还在等待确认
                    activity.waitingResult();
                    recordPayResult(activity.payModel, "成功");

                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 用户中途取消支付操作
                    DialogUtil.ToastMessage(ResourceUtils.getString(R.string.Alipay_cancel_pay_Result));
                    hideProgressOnUi(activity);
                    activity.setPayText();
                    recordPayResult(activity.payModel, "取消");
                    if (paid) {
                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                    }

                } else {
                    // 其他值就可以判断为支付失败
                    recordPayResult(activity.payModel, "失败");
                    activity.setPayText();
                    DialogUtil.ToastMessage(ResourceUtils.getString(paid ? R.string.Alipay_fail_pre_pay_Result : R.string.Alipay_fail_pay_Result));
                    ReportEvents.reportOrderPayClick(activity.payModel.getNote(), 1, activity.payModel.getType());
                    hideProgressOnUi(activity);
                    if (paid) {
                        activity.finish();
                    }
                }
            }

        }
    }

    /**
     * Safe to call repeatedly: it only disposes a timer that exists and is still active.
     */
    public final void disposePoll() {
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    /**
     * Starts payment for the current flow; each branch hands over to the presenter, which later
     * calls back alipay, wxPayForOrder or afterZmAlipay. WeChat (type 3) is refused with a toast
     * when WeChat is not installed.
     */
    public final void triggerStartPayment() {
        if (payModel.getType() == 3 && !AndroidUtils.isWeixinAvilible()) {
            DialogUtil.ToastMessage(getResources().getString(R.string.please_install_wechat));
            return;
        }
        switch (payModel.getCount()) {
            case 3:
                // Count 3 with type 7 takes a different confirm call; every other type pays the
                // deposit.
                if (payModel.getType() == 7) {
                    presenter.confirmPaySolteRia();
                } else {
                    presenter.payDeposit();
                }

                // The analytics call tags each flow with a fixed business type code that is passed
                // through unchanged.
                RentalEventReporter.getInstance().trackEventWithProperty("pay_solteRia_bill_event", "payBusinessTypeName", "6");
                break;
            case 4:
                presenter.payDepositNew();

                RentalEventReporter.getInstance().trackEventWithProperty("pay_solteRia_bill_event", "payBusinessTypeName", "6");
                break;
            case 5:
                presenter.payBalance();

                RentalEventReporter.getInstance().trackEventWithProperty("pay_solteRia_bill_event", "payBusinessTypeName", "8");
                break;
            case 7:
                presenter.confirmPay();
                RentalEventReporter.getInstance().trackEventWithProperty("pay_solteRia_bill_event", "payBusinessTypeName", "11");
                break;
            case 8:
                presenter.reloadOrderState();

                RentalEventReporter.getInstance().trackEventWithProperty("pay_solteRia_bill_event", "payBusinessTypeName", "2");
                break;
            case 9:
                // Counts 9, 13 and 14 hand the current adapter rows to the presenter, so the
                // selection made in the list is what gets paid.
                presenter.bindPayTypes(payTypeAdapter.getData());
                break;
            case 10:
                presenter.cancelPayDialog();

                RentalEventReporter.getInstance().trackEventWithProperty("pay_solteRia_bill_event", "payBusinessTypeName", "11");
                break;
            case 11:
                // Only a dailyRentPayType of 1 passes true; any other value, including the default
                // 0, passes false.
                if (dailyRentPayType == 1) {
                    presenter.setSolteRiaEnabled(true, isContinueDailyRent);
                } else {
                    presenter.setSolteRiaEnabled(false, isContinueDailyRent);
                }
                if (isContinueDailyRent) {
                    RentalEventReporter.getInstance().reportContinueRentPayClick(payModel.getNote());
                }
                RentalEventReporter.getInstance().trackEventWithProperty("pay_solteRia_bill_event", "payBusinessTypeName", "2");
                break;
            case 12:
                presenter.openZmCertification();
                break;
            case 13:
                presenter.updatePayTypes(payTypeAdapter.getData());
                break;
            case 14:
                presenter.showPayOptions(payModel.getNote(), continueRentId, payTypeAdapter.getData());
                break;
            case 15:
                presenter.loadOrderInfo(payModel.getNote());
                break;
            case 16:
                presenter.showErrorMessage(payModel.getNote());
                break;
            case 17:
            case 18:
                presenter.startWxPay();

                RentalEventReporter.getInstance().trackEventWithProperty("pay_solteRia_bill_event", "payBusinessTypeName", "9");
                break;
            case 19:
                presenter.finishRentPage();
                break;
            case 20:
                if (payModel.getType() == 22) {
                    presenter.openCreditPay();
                } else if (payModel.getType() == 23) {
                    presenter.goHome();
                } else {
                    // For count 20 with a type other than 22 or 23, the order status from the
                    // "order_type" extra chooses between the detail page (status 1) and leaving
                    // the order page.
                    if (payModel.getStatus() == 1) {
                        presenter.openRentDetail();
                    } else {
                        presenter.leaveOrderPage();
                    }
                }
                break;
            case 21:
                presenter.checkZmCredit();
                break;
            default:
                presenter.startCountdown();
                RentalEventReporter.getInstance().trackEventWithProperty("pay_solteRia_bill_event", "payBusinessTypeName", "1");
                break;
        }
    }

    /**
     * Inner class, so it reads and writes the activity's fields directly; it runs on the main
     * thread because the local broadcast manager delivers there.
     */
    public class PayBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if ("action.to.pay".equals(action)) {
                // The flag is set before paying, so later taps on the pay button also go straight
                // to triggerStartPayment instead of asking for the bill again.
                toPayRequested = true;
                triggerStartPayment();
            } else if ("action.bill.fail".equals(action)) {
                //获取账单失败，直接关闭提示
                PaySelectDialogActivity.this.hideNoCancelDialog();
            } else if ("action.pay.complete".equals(action)) {
                LogUtil.e("===ACTION_PAY_COMPLETE===");
                // -1000 stands for a broadcast without a code and is ignored. 0 confirms through
                // triggerRefreshPayState, -2 and -1 show toasts and log the payment click, and any
                // other code is shown raw in a toast.
                int wechatPayCode = intent.getIntExtra("wechat_pay_code", -1000);
                switch (wechatPayCode) {
                    case -1000:
                        // 未带支付结果码
                        break;
                    case 0:
                        // 微信支付成功后，刷新订单状态
                        triggerRefreshPayState();
                        break;
                    case -2:
                        PaySelectDialogActivity.this.setPayText();
                        DialogUtil.ToastMessage(PaySelectDialogActivity.this.getResources().getString(R.string.we_chat_cancel_pay));
                        ReportEvents.reportOrderPayClick(payModel.getNote(), 3, payModel.getType());
                        break;
                    case -1:
                        PaySelectDialogActivity.this.setPayText();
                        DialogUtil.ToastMessage(PaySelectDialogActivity.this.getResources().getString(R.string.we_chat_fail_pay));
                        ReportEvents.reportOrderPayClick(payModel.getNote(), 1, payModel.getType());
                        break;
                    default:
                        PaySelectDialogActivity.this.setPayText();
                        DialogUtil.ToastMessage(String.valueOf(wechatPayCode));
                        break;
                }

            }
        }
    }

    /**
     * Registers with the application's LocalBroadcastManager, so only broadcasts sent inside this
     * process arrive; onDestroy unregisters the same instance.
     */
    public final void registerPayReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.to.pay");
        intentFilter.addAction("action.pay.complete");
        intentFilter.addAction("action.bill.fail");
        payReceiver = new PayBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(payReceiver, intentFilter);

    }

    /**
     * Any load error from the presenter just closes the sheet.
     */
    @Override
    public void onDataError() {
        finish();
    }

    @Override
    public void showNoCancelDialog() {
        // Shows the base loading dialog only while the activity is attached, not finishing and not
        // already showing it, so repeated calls do not stack dialogs.
        if (isAttached() && !isFinishing() && !getNoCancelLoadingDialog().isShowing()) {
            showNoCancelProgressDialog();
        }
    }

    @Override
    public void hideNoCancelDialog() {
        // Hides both loading dialogs: the base one and the text one from
        // showNoCancelDialog(String).
        hideNoCancelProgressDialog();
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
    }

    /**
     * Unlike alipay, this hands the build string to Alipay as a URI through ACTION_VIEW. The
     * waiting flag is set only after startActivity returns, so if no activity handles the URI the
     * flag stays false and the exception is only printed.
     */
    @Override
    public void afterZmAlipay() {
        if (AndroidUtils.hasAlipay()) {
            try {
                PayResultEntity entity = payModel.getResult();
                if (entity == null || CheckLogicUtil.isEmpty(entity.build)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.serverError));
                    return;
                }
                Intent alipay = new Intent(Intent.ACTION_VIEW);
                alipay.setData(Uri.parse(entity.build));
                startActivity(alipay);
                // onResume reads this flag when the user comes back, and onNewIntent clears it
                // when the return link arrives.
                awaitingAlipayReturn = true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Without Alipay installed, a dialog offers to open its download page in a browser;
            // the negative button only dismisses it.
            new MaterialDialog.Builder(this)
                    .content(getResources().getString(R.string.is_download_alipay_certificate))
                    .positiveText(getResources().getString(R.string.alipay_certificate_ok))
                    .positiveColor(getResources().getColor(R.color.n0db95f))
                    .negativeText(getResources().getString(R.string.alipay_certificate_next))
                    .negativeColor(getResources().getColor(R.color.nb4b4b4))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //去支付宝官网下载支付宝
                            Intent interNet = new Intent(Intent.ACTION_VIEW);
                            String alipayUrl = "https://m.alipay.com";
                            interNet.setData(Uri.parse(alipayUrl));
                            startActivity(interNet);
                            dialog.dismiss();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            }).build().show();
        }
    }

    /**
     * Asks the presenter to confirm or follow up on a payment for the current flow. Besides client
     * success callbacks, it runs for retries from waitingResult, from onResume in special mode and
     * from the three SFT tip buttons.
     */
    public final void triggerRefreshPayState() {
        switch (payModel.getCount()) {
            case 3:
                presenter.confirmPayDeposit();
                break;
            case 4:
                presenter.reloadPay();
                break;
            case 5:
                presenter.rechargeBalance();
                break;
            case 7:
                presenter.syncPayment();
                break;
            case 8:
                presenter.closeSolteRia();
                break;
            case 9:
            case 14:
            case 15:
            case 16:
                presenter.hideLoading();
                break;

            case 10:
                presenter.submitOrderOverTime();
                break;
            case 11:
                // As in triggerStartPayment, only a dailyRentPayType of 1 enables the button.
                if (dailyRentPayType == 1) {
                    presenter.setPayButtonEnabled(true);
                } else {
                    presenter.setPayButtonEnabled(false);
                }
                break;
            case 12:
            case 17:
            case 18:
                presenter.calculateFee();
                break;
            case 13:
                presenter.startPayFlow();
                break;
            case 19:
                presenter.confirmDailyRent();
                break;
            case 20:
                presenter.checkPayStatus();
                break;
            case 21:
                presenter.updateOrderState();
                break;
            default:
                presenter.queryPayResult();
                break;
        }
    }

    /**
     * Passes the note as the appointment id, although the appointmentId field read from the intent
     * is a separate value.
     */
    @Override
    public void toDailyRent() {
        Intent intent = new Intent();
        intent.setClass(this, DailyRentDeliveryActivity.class);
        intent.putExtra("appointmentId", payModel.getNote());
        startActivity(intent);
        finish();
    }

    /**
     * Opens the trip completed screen with the order id and the address from the intent, then
     * closes this sheet.
     */
    @Override
    public void tripComplete() {
        Intent intent = new Intent(this, StrokeCompletedActivity.class);
        intent.putExtra("fromPagerId", "017");
        intent.putExtra("orderid", payModel.getNote());
        intent.putExtra("address", address);
        startActivity(intent);
        finish();
    }

    /**
     * Handles the app's return links: the exact return link from afterZmAlipay closes the sheet
     * with RESULT_OK after 2 seconds, and the other scheme carrying errcode 6001 counts as a
     * cancellation.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String uri = intent.getDataString();
        LogUtil.e("onNewIntent:" + uri);
        if (uri == null) {
            return;
        }
        //Alipay callback from APP
        if (uri.equals("zhimaaftergofun://")) {
            // The flag is cleared here so onResume does not also finish the sheet; the delay runs
            // on lin_more_pay's handler while the loading dialog shows.
            awaitingAlipayReturn = false;
            showNoCancelDialog();
            try {
                lin_more_pay.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (uri.contains("gofunsft://") && uri.contains("errcode=6001")) {
            // pageSize 0 stops onResume from re-querying (it needs 1), and waitingResult then
            // takes none of its pageSize branches.
            payModel.setPageSize(0);
            DialogUtil.ToastMessage("取消支付");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning from afterZmAlipay, type 23 closes the sheet with RESULT_OK; for every
        // other type the flag is just cleared.
        if (awaitingAlipayReturn) {
            if (payModel != null && payModel.getType() == 23) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
        awaitingAlipayReturn = false;
        // In special mode with pageSize 1, coming back to the screen triggers another result
        // query.
        if (payModel.isSpecialMode() && payModel.getPageSize() == 1) {
            triggerRefreshPayState();
        }
    }

    @Override
    public void setBackAndRefreshSolteRia() {
        // Only count 13 reports 10013 and closes; for every other count the call does nothing.
        if (13 == payModel.getCount()) {
            setResult(10013, new Intent());
            finish();
        }
    }

    @OnClick({R.id.rl_root, R.id.tv_cancel, R.id.lin_pay, R.id.lin_more_pay})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Count 13 cannot be dismissed by tapping outside; both its close button and the back key
        // go through showCancelPayDialog.
        switch (view.getId()) {
            case R.id.rl_root:
                if (13 != payModel.getCount()) {
                    finish();
                }
                break;
            case R.id.tv_cancel:
                if (13 == payModel.getCount()) {
                    showCancelPayDialog();
                } else {
                    // Count 18 sends the user to the order details page when payment is cancelled;
                    // every other count just closes.
                    if (18 == payModel.getCount()) {
                        Intent intent = new Intent(this, PolymerizeOrderDetailsActivity.class);
                        intent.putExtra("orderId", payModel.getNote());
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }
                RentalEventReporter.getInstance().reportCustomButtonClick("syt", "qxzf");
                break;
            case R.id.lin_pay:
                RentalEventReporter.getInstance().reportCashierClick(payModel.getOrderNo(), payModel.getPayTypes(), payModel.getNote(), payModel.getCount(), payModel.getType());

                // Pays at once when payAmount is a nonzero number, or is zero with no fallback, or
                // when "action.to.pay" has already come in. Otherwise it broadcasts
                // "action.bill.ready" and shows the loading dialog until "action.to.pay" or
                // "action.bill.fail" comes back. Example: payAmount "0" with fallback "30" takes
                // the broadcast path.
                if (!TextUtils.isEmpty(payAmount) && ((Double.parseDouble(payAmount) != 0) || TextUtils.isEmpty(fallbackAmount))) {
                    triggerStartPayment();
                } else if (toPayRequested) {
                    triggerStartPayment();
                } else {
                    Intent notice = new Intent();
                    notice.setAction("action.bill.ready");
                    LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(notice);
                    showNoCancelDialog();
                }
                RentalEventReporter.getInstance().reportCustomButtonClick("syt", "zfan");
                break;
            case R.id.lin_more_pay:
                // Unfolds the first folded WeChat row (pay type "3"), refreshes only that row and
                // hides the "more" button.
                if (payTypeAdapter.getData() != null) {
                    for (int i = 0; i < payTypeAdapter.getData().size(); i++) {
                        PayTypeEntity payTypeEntity =  payTypeAdapter.getData().get(i);
                        if (TextUtils.equals(payTypeEntity.getPayType(), String.valueOf(3))
                                && payTypeEntity.isFoldState()){
                            payTypeEntity.setFoldState(false);
                            payTypeAdapter.notifyItemChanged(i);
                            lin_more_pay.setVisibility(View.GONE);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Logs the click for every view, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 展示取消支付提示弹框
     */
    public final void showCancelPayDialog() {
        // No dialog is shown once the activity is finishing or destroyed, because a dialog cannot
        // attach to a dead window.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The confirm button means keep paying and only closes the dialog; the cancel button sets
        // the result and closes the sheet.
        DarkDialog dialog = new DarkDialog.Builder(this)
                .setTitle(getResources().getString(R.string.whole_rent_cancel_pay_msg_title))
                .setMessage(getResources().getString(R.string.keep_pay))
                .setCancelVisible(true)
                .setCancelText(getResources().getString(R.string.cancel_pay))
                .setCloseVisible(false)
                .setContent(confirmTimeDes)
                .setTopView(dialog_layer)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        Intent data = new Intent();
                        // Result code 10012 tells the caller that the user cancelled the count-13
                        // payment. 10011 signals success, and 10013 comes from
                        // setBackAndRefreshSolteRia.
                        setResult(10012, data);
                        // The activity is finished before the dialog is dismissed; setResult has
                        // already run, so the caller still gets 10012.
                        PaySelectDialogActivity.this.finish();
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // For count 13 the back key opens the cancel dialog instead of closing the sheet, so the
        // caller always gets an explicit result code.
        if (13 == payModel.getCount()) {
            showCancelPayDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showDialogInfo(String content) {
        // Same guard as the cancel dialog. This dialog has only a confirm button, and its dismiss
        // listener does nothing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        DarkDialog dialog = new DarkDialog.Builder(this)
                .setMessage(ResourceUtils.getString(R.string.confirm_ok))
                .setTitleVisible(true)
                .setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                .setCancelVisible(false)
                .setContent(content)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only the order payload is saved; initData2 puts it back into payModel when the activity
        // is recreated.
        if (payModel != null && payModel.getResult() != null) {
            savedInstanceState.putSerializable("payResult", payModel.getResult());
        }
    }

    @Override
    public void paySuccess() {
        Intent data = new Intent();
        // Every flow broadcasts "action.pay.success" unless its count picks another action: 3 and
        // 4 the deposit action, 5 "refresh_data", 11 the daily rent action.
        data.setAction("action.pay.success");
        switch (payModel.getCount()) {
            case 3:
                data.setAction("action.deposit.success");
                break;
            case 4:
                data.setAction("action.deposit.success");
                break;
            case 5:
                data.setAction("refresh_data");
                break;
            case 11:
                data.setAction("action..new.before_dailyrent.success");
                break;
        }
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(data);

        mTvPay.setText(R.string.order_pay_success);
        mLinPay.setBackgroundResource(R.drawable.img_bill_bg_paysucc);
        payIv.setVisibility(View.VISIBLE);
        // The chosen payment type is saved as the default for later cashier screens.
        AppPrefs.setDefaultPayType(payModel.getType());

        // Count 3 falls through to count 4. Counts 8, 15 and 16 do not close the sheet here: 8
        // clears the session id, stops polling and calls the presenter, 15 opens the next screen
        // on top, and 16 leaves through returnHomeActivity.
        switch (payModel.getCount()) {

            case 3:

            case 4:

                PaySelectDialogActivity.this.finish();
                break;
            case 5:

                LogUtil.e("===========BALANCE_RECHARGE==========");
                showToast(ResourceUtils.getString(R.string.order_pay_success));
                AudioPlayer.playRaw(R.raw.operation_success);
                PaySelectDialogActivity.this.finish();
                break;
            case 7:
                DialogUtil.ToastMessage(getResources().getString(R.string.order_pay_success));
                PaySelectDialogActivity.this.finish();
                break;
            case 8:
                AppPrefs.setDataReportSessionId("");

                DialogUtil.ToastMessage(getResources().getString(R.string.pay_successful));

                disposePoll();
                presenter.cancelOrder();

                break;
            case 9:
            case 14:
                DialogUtil.ToastMessage(getResources().getString(R.string.order_pay_success));
                setResult(10010, new Intent());
                PaySelectDialogActivity.this.finish();
                break;
            case 10:
                Intent overTimeIntent = new Intent(PaySelectDialogActivity.this, PaymentCompletedActivity.class);
                overTimeIntent.putExtra("from", fromPage);
                PaySelectDialogActivity.this.startActivity(overTimeIntent);
                PaySelectDialogActivity.this.finish();
                break;
            case 11:
                DialogUtil.ToastMessage(getResources().getString(R.string.order_pay_success));
                //续订跳转到计费中页面
                Intent intent;
                // After-pay destination for count 11: a continuation goes to UsingCarActivityNew;
                // otherwise detype goes to WaitCarActivity, dailyRentPayType 0 to
                // LanlaViaActivity, 1 to DailyRentDeliveryActivity with the appointment id, and
                // any other value to StrokeCompletedActivity. Every destination gets the order id.
                if (isContinueDailyRent) {
                    intent = new Intent(PaySelectDialogActivity.this, UsingCarActivityNew.class);
                    intent.putExtra("order_type", 1);

                } else {
                    if (isDetype) {
                        intent = new Intent(PaySelectDialogActivity.this, WaitCarActivity.class);
                    } else if (dailyRentPayType == 0) {
                        intent = new Intent(PaySelectDialogActivity.this, LanlaViaActivity.class);
                        intent.putExtra("order_type", 1);
                    } else if (dailyRentPayType == 1) {
                        intent = new Intent(PaySelectDialogActivity.this, DailyRentDeliveryActivity.class);
                        intent.putExtra("appointmentId", appointmentId);

                    } else {
                        intent = new Intent(PaySelectDialogActivity.this, StrokeCompletedActivity.class);
                        intent.putExtra("order_type", 1);
                    }
                }
                intent.putExtra("orderid", payModel.getNote());
                PaySelectDialogActivity.this.startActivity(intent);
                // Also closes DailyRentPreBillActivity from the app's activity stack, so back does
                // not return to the paid bill.
                AppManager.getAppManager().finishActivity(DailyRentPreBillActivity.class);
                PaySelectDialogActivity.this.finish();
                break;
            case 12:
            case 17:
            case 19:
            case 20:
                DialogUtil.ToastMessage(ResourceUtils.getString(R.string.pay_successful));
                setResult(Activity.RESULT_OK);
                PaySelectDialogActivity.this.finish();
                break;
            case 13:
                DialogUtil.ToastMessage(getResources().getString(R.string.order_pay_success));
                setResult(10011, new Intent());
                PaySelectDialogActivity.this.finish();
                break;
            case 15:
                startActivity(new Intent(this, SolteRiaIngActivity.class).putExtra("orderId", payModel.getNote()));
                break;
            case 16:
                PaySelectDialogActivity.this.returnHomeActivity();
                break;
            case 18:
                Intent intents = new Intent(this, PolymerizeOrderDetailsActivity.class);
                intents.putExtra("orderId", payModel.getNote());
                startActivity(intents);
                finish();
                break;
            // The 2 second delay runs only when dialog_layer exists; if it is null, count 21 shows
            // the success state but neither finishes nor sets a result.
            case 21:
                if (dialog_layer != null) {
                    dialog_layer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.ToastMessage(ResourceUtils.getString(R.string.pay_successful));
                            PaySelectDialogActivity.this.setResult(Activity.RESULT_OK);
                            PaySelectDialogActivity.this.finish();
                        }
                    }, 2000);
                }
                break;
            // Counts with no case here, such as the default flow, clear the session id, stop
            // polling and refresh the order state through the presenter.
            default:
                AppPrefs.setDataReportSessionId("");
                DialogUtil.ToastMessage(ResourceUtils.getString(R.string.pay_successful));
                disposePoll();
                presenter.refreshOrderState();
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void waitingResult() {
        // PayHelper.isShortType on the current level decides whether to query again, and each
        // retry raises the level by one, so the retry limit comes from that helper.
        if (PayHelper.isShortType(payModel.getLevel())) {
            payModel.setLevel(payModel.getLevel() + 1);
            // The old timer is cancelled first; interval(2, 2) with take(1) emits once after 2
            // seconds on the main thread, and that tick calls triggerRefreshPayState.
            disposePoll();
            // 2 秒后再查询一次支付结果
            Observable.interval(2, 2, TimeUnit.SECONDS)
                    .take(1)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            pollDisposable = disposable;
                        }
                    }).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    triggerRefreshPayState();
                }
            });
        } else {
            // Out of retries, the next step depends on pageSize: 1 shows the SFT tip (which moves
            // it to 2), 2 shows a failure toast, and 3 starts the payment over. Example: after the
            // tip button sets 3, the next exhausted wait pays again.
            hideNoCancelDialog();
            if (payModel.getPageSize() == 1) {
                showSFTTip();
            } else if (payModel.getPageSize() == 2) {
                DialogUtil.ToastMessage("支付失败");
            } else if (payModel.getPageSize() == 3) {
                triggerStartPayment();
            }
        }
    }

    @Override
    public void returnHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        PaySelectDialogActivity.this.finish();
    }

    /**
     * The code and message are not used; every overtime result goes straight back home.
     */
    @Override
    public void orderOverTime(int code, String message) {
        returnHomeActivity();
    }

    /**
     * The dialog is built on first use and kept. pageSize becomes 2 right after show, so a later
     * exhausted wait toasts failure unless the tip button has set 3 in the meantime.
     */
    public void showSFTTip() {
        if (sftTipDialog == null) {
            sftTipDialog = new SFTTipDialog(this) {

                @Override
                public void onTipClick() {
                    // Switching to stage 3 with price "1" makes the next exhausted wait in
                    // waitingResult start the payment again instead of failing.
                    payModel.setPageSize(3);
                    payModel.setPrice("1");
                    triggerRefreshPayState();
                    dismiss();
                }

                @Override
                public void onRetry() {
                    triggerRefreshPayState();
                    dismiss();
                }

                @Override
                public void cancel() {
                    triggerRefreshPayState();
                    dismiss();
                }
            };
        }
        sftTipDialog.show();
        payModel.setPageSize(2);

    }

    @Override
    public void onDestroy() {
        // The WeChat API is released, the timer stopped and the receiver unregistered before
        // super.onDestroy, so no callback reaches a destroyed screen.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
        disposePoll();
        if (payReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(payReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void setStatusBar() {
        // Light status bar icons with colour 0.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, 0);
    }

    @Override
    public void hasOtherOrder(OrderStateRespBean orderBean) {
    }


    @Override
    public void updateView(String price, List<PayTypeEntity> payTypeList) {
        // The price is kept as payAmount for the pay button and is also stored in payModel's order
        // number field, which the cashier click report reads back.
        payAmount = price;
        payModel.setOrderNo(price);
        payModel.setPayTypes(payTypeList);
        RentalEventReporter.getInstance().trackCashierShow(price, payTypeList, payModel.getNote(), payModel.getCount());
        // The same amount rule as the item click: an empty price, or zero with a fallback present,
        // uses the fallback, and a result that is still empty becomes "0".
        String money = !TextUtils.isEmpty(price) ? price : "";
        if (TextUtils.isEmpty(price) || ((Double.parseDouble(price) == 0) && !TextUtils.isEmpty(fallbackAmount))) {
            money = fallbackAmount;
        }
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }
        // The sheet stays hidden until the first bill arrives.
        mRlRoot.setVisibility(View.VISIBLE);
        mLinPay.setVisibility(View.VISIBLE);

        boolean isFenQi = false;
        // Rebuilds the list: null rows are dropped, folded WeChat rows stay folded and are never
        // default, the first other row becomes default and sets payModel's type, and every other
        // row is unfolded. Example: types "3" folded, "5", "3" unfolded gives "5" as default with
        // type 5, and the more button visible.
        if (payTypeList != null && payTypeList.size() > 0) {
            List<PayTypeEntity> list = new ArrayList<PayTypeEntity>();
            boolean payTypesHasWechat = false;
            boolean payTypesDefault = false;
            for (int i = 0; i < payTypeList.size(); i++) {
                PayTypeEntity entity = payTypeList.get(i);
                if (entity != null) {
                    entity.setDefault(false);
                    if (TextUtils.equals(entity.getPayType(), String.valueOf(3))
                            && entity.isFoldState()){
                        payTypesHasWechat = true;
                    }else{
                        if (!payTypesDefault) {
                            if (entity.getFenqi() != null) {
                                isFenQi = true;
                            }
                            entity.setDefault(true);
                            ReportEvents.reportOrderPayDialogDot(payModel.getNote(), entity.payType);
                            // A null pay type counts as 0 here.
                            payModel.setType(Integer.parseInt(entity.getPayType() == null ? "0" : entity.getPayType()));
                            payTypesDefault = true;
                        }
                        entity.setFoldState(false);
                    }
                    list.add(entity);
                }
            }

            // The more button is shown only while at least one WeChat row is still folded.
            if (payTypesHasWechat) {
                lin_more_pay.setVisibility(View.VISIBLE);
            }else {
                lin_more_pay.setVisibility(View.GONE);
            }
            // With a null or empty list the adapter, the more button and payModel's type are left
            // as they were.
            payTypeAdapter.replace(list);
            payTypeAdapter.amount = payAmount;
        }

        // The label uses the same rules as the item click, but goes by payModel's type, which may
        // come from the default row chosen above or from the "payType" extra.
        if (payModel.getType() == 22) {
            mTvPay.setText(R.string.confirm_per);
        } else if (payModel.getType() == 23) {
            mTvPay.setText(R.string.confirm_after);
        } else if (isFenQi) {
            mTvPay.setText(R.string.confirm_fenqi);
        } else {
            String priceAll = "支付 " + money + " 元";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(priceAll) && priceAll.length() > 0) {
                for (int i = 0; i < priceAll.length(); i++) {
                    if (Character.isDigit(priceAll.charAt(i)) || priceAll.charAt(i) == '.') {
                        SpannableStringBuilder builder1 = new SpannableStringBuilder();
                        builder1.append(priceAll.charAt(i));
                        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(TypefaceHolder.markBlackItalic);
                        builder1.setSpan(customTypefaceSpan, 0, 1, Spanned .SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(builder1);
                    } else {
                        SpannableStringBuilder builder2 = new SpannableStringBuilder();
                        builder2.append(priceAll.charAt(i));
                        builder.append(builder2);
                    }
                }
            }
            mTvPay.setText(builder);
        }
    }

    @Override
    public void solteRiaClose(boolean isCancel) {
        //关闭全程租赁的界面
        Intent intent = new Intent();
        // Broadcasts the cancel or close action so the full-rent screens can react, then closes
        // this sheet.
        if (isCancel) {
            intent.setAction("action.whole.rerent.order.cancel");
        } else {
            intent.setAction("action.whole.rerent.orderclose");
        }
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
        PaySelectDialogActivity.this.finish();
    }

    @Override
    public void showNoCancelDialog(String msg) {
        // One text dialog in mode 1 is created and reused, so only its message changes between
        // calls.
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingWithTextDialog(this).setMode(1);
        }
        loadingDialog2.setMessage(msg);
        loadingDialog2.show();
    }

    @Override
    public void toAlipaySesameCertification() {
        //芝麻信用认证
        Intent intent = new Intent(this, SesameCreditActivity.class);
        // Opens the credit certification screen with type "0" and closes this sheet.
        intent.putExtra("type", "0");
        startActivity(intent);
        finish();
    }

    /**
     * Returns the same PaymentState the presenter holds, so a caller's changes are visible to
     * both.
     */
    public PaymentState getPayModel() {
        return payModel;
    }
}
