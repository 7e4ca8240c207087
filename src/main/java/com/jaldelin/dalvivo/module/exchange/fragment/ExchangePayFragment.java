/*
 * Payment screen for an exchange order: it shows the amount left to pay, the balance already
 * applied and a list of pay types, and starts payment with the selected type. The fragment and
 * ExchangePayPresenter share payModel; the amounts, the pay result and the order state are
 * requested through the presenter. showPayAmount and doPay read their data from that model. doPay
 * passes the pay result to the WeChat client, or to Alipay's PayTask on a worker thread, or checks
 * the order state directly. Alipay's answer returns through PayHandler, and a pending answer
 * starts a two-second order-state poll; onOrderStateChanged moves the host activity to step 3 or
 * opens HomeActivity.
 */
package com.jaldelin.dalvivo.module.exchange.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import alipay.AlipayResult;
import com.jaldelin.dalvivo.entity.OrderPayAmount;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.exchange.contract.ExchangePayContract;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.exchange.presenter.ExchangePayPresenter;
import com.jaldelin.dalvivo.module.exchange.model.ExchangePayModel;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.adapter.PayTypeAdapter;
import com.jaldelin.dalvivo.util.ActionCallback;
import com.jaldelin.dalvivo.util.ClickUtil;
import com.jaldelin.dalvivo.util.LoginChecker;
import com.jaldelin.dalvivo.util.ResourceUtil;
import com.jaldelin.dalvivo.util.SpUtil;
import com.jaldelin.dalvivo.wxapi.WxPayConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.List;

public class ExchangePayFragment extends BaseMvpFragment<ExchangePayPresenter> implements ExchangePayContract.ExchangePayView {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.img_Right)
    ImageView imgRight;
    @BindView(R.id.tv_depositAmount)
    TextView tvDepositAmount;
    @BindView(R.id.rl_depositAmount)
    RelativeLayout rlDepositAmount;
    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.tv_BalanceHadPay)
    TextView tvBalanceHadPay;
    @BindView(R.id.order_pay_type_list)
    ListView orderPayTypeList;
    @BindView(R.id.tv_ToPay)
    TextView tvToPay;
    Unbinder unbinder;
    /**
     * 支付类型
     */
    private int payType = 0;
    /**
     * Pay types from the server; setupPayTypeList reorders this list in place and gives the same
     * list to the adapter, so list indexes match adapter positions.
     */
    private List<PayTypeEntity> payTypeList;
    private PayTypeAdapter payTypeAdapter;
    /**
     * Shared with the presenter; holds the amount info read by showPayAmount and the pay result
     * entity read by doPay.
     */
    private ExchangePayModel payModel;
    private String orderId;
    private String pendingOrderId;
    private String payAmount, balanceAmount;
    private PayResultEntity payResult;

    protected IWXAPI wxApi;
    /**
     * Replaced by a PayHandler in onCreateImpl; the Alipay worker thread posts its raw result to
     * whatever this field holds.
     */
    protected Handler alipayHandler = new Handler();
    private Handler pollHandler = new Handler();
    private final static int REQUEST_CODE_PERMISSIONS=1002;
    /**
     * Each run shows the progress dialog, asks for the order state and posts itself again, so once
     * started it repeats every 2000 ms until its posts are removed.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            getProgressDialog().show();
            presenter.checkOrderState(orderId);
            //间隔时间
            pollHandler.postDelayed(this, 2000);
        }
    };

    private String fromPagerId;

    @Override
    public int getLayoutId() {
        return R.layout.order_pay_type_activity_;
    }

    @Override
    public void onCreateImpl(Bundle state) {
        payModel = new ExchangePayModel();
        if (getArguments() != null) {
            // Both keys are read only when arguments exist; otherwise orderId stays null and is
            // passed to the presenter as is.
            orderId = getArguments().getString("orderid");
            fromPagerId=getArguments().getString("fromPagerId");
        }
        // Restores the pay result saved in onSaveInstanceState, so doPay still finds it after the
        // fragment is recreated.
        if (state != null) {
            payResult = (PayResultEntity) state.getSerializable("payResult");
            payModel.setPayResultEntity(payResult);
       }
        alipayHandler = new PayHandler(this);
        // The same app id configures the API and registers the app with the WeChat client;
        // payByWeChat also puts it in every request.
        wxApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WxPayConfig.getAppId(getActivity()));
        wxApi.registerApp(WxPayConfig.getAppId(getActivity()));
        requestPermissions();
        setupTitleBar();
    }



    private void setupTitleBar() {
        tvTitle.setText(getResources().getString(R.string.to_pay));
        imgRight.setImageResource(R.drawable.icon_service_homepage);
        imgRight.setVisibility(View.VISIBLE);
        rlBack.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        // Relies on payModel and orderId having been set in onCreateImpl.
        presenter = new ExchangePayPresenter(this, payModel);
        presenter.loadPayAmount(orderId);
    }

    @Override
    public void showPayAmount() {
        // Does nothing when the model has no amount info. payType is set by setupPayTypeList just
        // before the tracking below; with an empty list it keeps its earlier value, 0 at first,
        // and nothing is tracked.
        OrderPayAmount amount = payModel.getOrderPayAmountInfo();
        if (amount != null) {
            payAmount = amount.getPayAmount();
            balanceAmount = amount.getBalanceAmount();
            payTypeList = amount.getViewList();
            if (payTypeList != null && payTypeList.size() > 0) {
                orderPayTypeList.setVisibility(View.VISIBLE);
                setupPayTypeList();
            }
            tvPaymentAmount.setText(getString(R.string.surplus_to_pay, payAmount));
            tvBalanceHadPay.setText(getString(R.string.balance_had_pay, balanceAmount));

            // Tracking codes differ from pay type codes: type 3 is reported as 2, type 2 as 1 and
            // type 1 as 3.
            if (payType == 3) {
                EventTracker.trackPayType(orderId, 2, fromPagerId);
            } else if (payType == 2) {
                EventTracker.trackPayType(orderId, 1, fromPagerId);
            } else if (payType == 1) {
                EventTracker.trackPayType(orderId, 3, fromPagerId);
            }
        }
    }

    @Override
    public void onPaySuccess() {
        // Storing payType here lets setupPayTypeList preselect this type and move it to the top
        // the next time the list loads.
        SpUtil.setPendingPayInfo("");
        SpUtil.setLastPayType(payType);
        DialogUtil.ToastMessage(ResourceUtil.getString(R.string.pay_successful));
        if (getActivity() != null) {
            ((BaseChangeActivity) getActivity()).showProgress(3, getArguments(), false);
            // When a session refresh flag is stored, pending pay info is cleared and the session
            // id is set again after moving to step 3.
            if (!CheckLogicUtil.isEmpty(SpUtil.getSessionRefreshFlag())) {
                SpUtil.setPendingPayInfo("");
                DalviVoApp.setSessionId();
            }
        }

    }

    @Override
    public void hideLoading() {
        DialogUtil.hideIndeterminateProgress(getProgressDialog(), getActivity());
    }

    @Override
    public void showLoading() {
        getProgressDialog().show();
    }

    @Override
    public void doPay() {
        // Runs only when payModel holds a pay result; with none, or with a pay type other than 1,
        // 2, 3 or 6, nothing happens.
        PayResultEntity entity = payModel.getPayResultEntity();
        if (entity != null) {
            //微信支付
            if (payType == 3) {
                // WeChat availability is checked again here as well as in payByType; extData
                // carries the tag "BaseChangeActivity".
                if (AndroidUtils.isWeixinAvilible()) {
                    payByWeChat(entity, "BaseChangeActivity");
                } else {
                    DialogUtil.ToastMessage(ResourceUtil.getString(R.string.please_install_wechat));
                }
            } else if (payType == 2) {
                //支付宝支付
                payByAlipay(entity.build);
            } else if (payType == 1) {
                // Types 1 and 6 use no third-party client, so the order state is checked right
                // away.
                presenter.checkOrderState(orderId);
            } else if (payType == 6) {
                presenter.checkOrderState(orderId);
            }
        }
    }

    @Override
    public void startPolling() {
        // Removing first keeps a single polling chain when startPolling is called more than once;
        // the first check comes 2000 ms later.
        pollHandler.removeCallbacks(pollRunnable);
        pollHandler.postDelayed(pollRunnable, 2000);
    }


    @Override
    public void onOrderStateChanged(OrderStateRespBean bean) {
        // A detached fragment has no activity to cast or start from, so the result is dropped.
        if (getActivity() == null) {
            return;
        }
        if (bean != null && !TextUtils.isEmpty(bean.getState())) {

            // Only a result carrying both a state and an order id updates the activity's order id;
            // a result missing either opens HomeActivity.
            if (!TextUtils.isEmpty(bean.getOrderId())) {
               ((BaseChangeActivity) getActivity()).setNewOrderId(bean.getOrderId());
                // Example: state "02" with doorState 0 goes to step 3, while "02" with doorState
                // 1, or any state other than "01" and "02", opens HomeActivity.
                if (bean.getState().equals("01")
                        || (bean.getState().equals("02") && bean.getDoorState() == 0)) {
                    ((BaseChangeActivity) getActivity()).showProgress(3, getArguments(), false);
                } else {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the poll while the fragment is paused.
        pollHandler.removeCallbacks(pollRunnable);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreateImpl.
        outState.putSerializable("payResult", payModel.getPayResultEntity());
    }

    private void stopPolling() {
        if (pollRunnable != null)
            pollHandler.removeCallbacks(pollRunnable);
        // Also drops any other callbacks and messages still queued on pollHandler.
        pollHandler.removeCallbacksAndMessages(null);
        pollRunnable = null;
    }

    private void setupPayTypeList() {
        if (payTypeList == null || payTypeList.size() == 0) return;
        int size = payTypeList.size();
        PayTypeEntity frentItem = null;

        // With a stored last type (not -1), each entry whose code equals it becomes the default
        // and sets payType; other entries with a code lose the flag, and entries with an empty
        // code keep theirs. If no entry matches, payType keeps its value.
        if (SpUtil.getLastPayType() != -1) {
            for (int i = 0; i < size; i++) {
                PayTypeEntity payTypeEntity = payTypeList.get(i);
                if (!TextUtils.isEmpty(payTypeEntity.payType)) {
                    // Pay type codes must be numeric strings; Integer.valueOf throws
                    // NumberFormatException otherwise.
                    if (Integer.valueOf(payTypeEntity.payType) == SpUtil.getLastPayType()) {
                        frentItem = payTypeEntity;
                        payType = Integer.valueOf(payTypeEntity.payType);
                        frentItem.isDefault = true;
                    } else {
                        payTypeEntity.isDefault = false;
                    }
                }
            }
        }
        else {
            // Without a stored type the first entry becomes the only default, and its code, if
            // present, becomes payType.
            for (int i = 0; i < payTypeList.size(); i++) {
                payTypeList.get(i).isDefault = false;
            }
            payTypeList.get(0).isDefault = true;
            if (!TextUtils.isEmpty(payTypeList.get(0).payType))
                payType = Integer.valueOf(payTypeList.get(0).payType);
        }

        // move the last used pay type to the top of the list
        if (frentItem != null) {
            // Example: codes [2, 3, 1] with last type 1 become [1, 2, 3], with payType 1. The
            // identity check skips the move when the item is already first.
            if (!(payTypeList.get(0) == frentItem)) {
                payTypeList.remove(frentItem);
                payTypeList.add(0, frentItem);
            }
        }
        // The adapter receives the reordered list itself, so the click handler below can index
        // payTypeList by position.
        payTypeAdapter = new PayTypeAdapter(getActivity(), payTypeList);
        orderPayTypeList.setAdapter(payTypeAdapter);
        orderPayTypeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        payTypeAdapter.notifyDataSetChanged();
        orderPayTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap makes the tapped entry the only default and takes its code as payType;
                // tapping an entry without a code moves the highlight but keeps the previous
                // payType.
                for (int j = 0; j < payTypeList.size(); j++) {
                    payTypeList.get(j).isDefault = false;

                }
                PayTypeEntity item = payTypeList.get(position);
                item.isDefault = true;

                   if (!TextUtils.isEmpty(item.payType))
                        payType = Integer.valueOf(item.payType);
                payTypeAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.rl_back, R.id.img_Right, R.id.tv_ToPay})
    public void onViewClicked(View view) {
        // The pay button uses whichever type is in payType at that moment: the list default or the
        // last tapped entry.
        switch (view.getId()) {
            case R.id.rl_back:
                if (getActivity() != null) {
                    ((BaseChangeActivity) getActivity()).onBackPressed();
                }
                break;
            case R.id.img_Right:
                onHelpClicked();
                break;
            case R.id.tv_ToPay:
               payByType(payType);
                break;
        }
    }


 private void onHelpClicked() {
    if (ClickUtil.canClick(R.id.img_Right)) {
      // With a stored service URL the help page opens directly; otherwise LoginChecker receives a
      // callback that reads the URL again when it runs.
      if (!TextUtils.isEmpty(SpUtil.getServiceUrl())) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", SpUtil.getServiceUrl()
            + "?itemUseScenes=QUESTION_SCENE_PAYMENT");
        startActivity(intent);
      } else {
        new LoginChecker(new ActionCallback() {
          @Override
          public void onAction() {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SpUtil.getServiceUrl()
                + "?itemUseScenes=QUESTION_SCENE_PAYMENT");
            startActivity(intent);
          }
        });
      }
    }
  }
    /**
     * 使用微信支付
     *
     * @param payResult 支付结果实体
     * @param channels  extData passed with the request
     */
    protected void payByWeChat(PayResultEntity payResult, String channels) {
        // App and partner ids come from WxPayConfig and the signed fields from the server's pay
        // result; sendReq only hands the request to the WeChat client and returns no payment
        // outcome here.
        PayReq req = new PayReq();
        req.appId = WxPayConfig.getAppId(getActivity());
        req.partnerId = WxPayConfig.getPartnerId(getActivity());
        req.prepayId = payResult.prepayId;
        req.packageValue = payResult.packageValue;
        req.nonceStr = payResult.nonceStr;
        req.timeStamp = payResult.timestamp;
        req.sign = payResult.sign;
        req.extData = channels;
        wxApi.sendReq(req);
    }

    /**
     * 使用支付宝支付
     *
     * @param orderInfo 接口获取的订单信息
     */
    protected void payByAlipay(final String orderInfo) {
        // An empty order string from the server shows a server error instead of starting Alipay.
        if (CheckLogicUtil.isEmpty(orderInfo)) {
            DialogUtil.ToastMessage(R.string.serverError);
        } else {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // PayTask.pay blocks until the user finishes in Alipay, so it runs on its own
                    // thread, and the raw result string is posted to alipayHandler for handling on
                    // that handler's thread.
                    PayTask alipay = new PayTask(getActivity());
                    String result = alipay.pay(orderInfo, true);
                    Message msg = new Message();
                    // PayHandler acts only on messages with what equal to 2.
                    msg.what = 2;  /*alipay标识*/
                    msg.obj = result;
                    alipayHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the WeChat API before the view goes away; stopPolling runs after super so that
        // no poll post is left queued.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
        super.onDestroyView();
        stopPolling();
    }

    public void refreshOrder() {
       presenter.checkOrderState(orderId);
    }

    /**
     * 付款
     *
     */
    private void payByType(int type) {
        // Reads the payType field: with WeChat selected but not installed only a toast is shown;
        // otherwise the presenter creates a pay order with orderId and the type as a decimal
        // string, e.g. 3 becomes "3".
        if (payType == 3 && !AndroidUtils.isWeixinAvilible()) {
            DialogUtil.ToastMessage(R.string.please_install_wechat);
        } else {
            presenter.createPayOrder(orderId, payType + "");
        }
    }

    private void requestPermissions(){
        // Asks for both permissions together when either one is missing, using
        // REQUEST_CODE_PERMISSIONS so the result callback below can recognise the answer.
        if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == REQUEST_CODE_PERMISSIONS){
            // An empty result array, as when the request is interrupted, counts as a failure; any
            // single denial shows the same toast once and stops. No other action follows.
            if(grantResults.length==0){
                showToast(getString(R.string.permission_message_permission_failed));
               return;
            }
            for(int grantResult:grantResults){
                if(grantResult == PackageManager.PERMISSION_DENIED){
                    showToast(getString(R.string.permission_message_permission_failed));
                    return;
                }
            }
        }
    }

    /**
     * Handles the Alipay result posted from the pay thread.
     */
    private static class PayHandler extends Handler {

        /**
         * Weak, so a result arriving after the fragment is gone does not keep it in memory;
         * handleMessage then does nothing.
         */
        private WeakReference<ExchangePayFragment> fragmentRef;

        public PayHandler(ExchangePayFragment fragment) {
            fragmentRef = new WeakReference<ExchangePayFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef == null || fragmentRef.get() == null)
                return;

            ExchangePayFragment fragment = fragmentRef.get();
            // Status "9000" leads to an order-state check whose result decides the next screen;
            // "8000" starts polling with a notice; any other status shows the failure message,
            // records tracking code 1 and hides the progress dialog.
            if(msg.what==2){
                AlipayResult payResult = new AlipayResult((String) msg.obj);
                payResult.parseResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    fragment.presenter.checkOrderState(fragment.orderId);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    fragment.startPolling();
                    DialogUtil.ToastMessage(ResourceUtil.getString(R.string.Alipay_Suring_pay_Result));
                } else {
                    DialogUtil.ToastMessage(ResourceUtil.getString(R.string.Alipay_fail_pay_Result));
                    EventTracker.trackPayType(fragment.orderId, 1, fragment.fromPagerId);
                    DialogUtil.hideIndeterminateProgress(fragment.getProgressDialog());
                }
            }
        }



    }
}
