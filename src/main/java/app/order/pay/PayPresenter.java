package app.order.pay;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.CalmetecPayAmount;
import com.jaldelin.dalvivo.entity.OrderPayAmount;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.PayTypeEntity;

import java.util.List;

import app.base.BasePresenter;
import app.listener.ResultCallback;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import app.pay.contract.RentCompleteContract;
import app.pay.model.PaymentState;
import io.reactivex.Observable;

/**
 * The cashier (PaySelectDialogActivity). Every payment goes the same three steps, the same way the
 * single-purpose pay pages beside it do them:
 * <ol>
 * <li>load: the amount to pay and the pay types, shown with view.updateView;</li>
 * <li>pay: the payment with the chosen pay type; the answer goes through PayResultCallback to
 * handlePayResult, which hands it to WeChat, Alipay or the Alipay pre-authorisation page, or (for
 * balance and Alipay password-free payments) checks the result at once;</li>
 * <li>refresh: the result of the payment: paid (view.paySuccess), not final yet (code 1209,
 * view.waitingResult, which re-checks) or failed.</li>
 * </ol>
 * The page's count (PaymentState.count, the "type" extra) says what is paid and so which requests
 * the steps use: 3 and 4 the deposit (as DepositPayActivity), 5 a balance top-up (as
 * RechargePayTypeActivity; the city code is in the model's title), 10 a traffic violation (as
 * OrderCalmetecPayTypeActivity), 11 a daily rent (as RentPaymentPresenter); 9 and 13 to 16, the
 * whole-rent (SolteRia) bills, pay with the whole-rent pay request; every other count pays an
 * order (as OrderPayTypeActivity). The payid extra (the model's note) is the id of what is paid.
 * <p>
 * The page calls the steps under the names below, one name per count and step; each name runs the
 * step it stands for. Count 20 pays at once with the pay type its caller chose (startAlipay,
 * openCreditPay, goHome), without showing the pay types.
 */
public class PayPresenter extends BasePresenter<RentCompleteContract.RentCompleteView> {

    /** The payment result is not final yet. */
    private static final int CODE_PAY_PENDING = 1209;

    public final PaymentState model;

    public PayPresenter(RentCompleteContract.RentCompleteView view, PaymentState model) {
        super(view);
        this.model = model;
    }

    // ---- the view, for PayResultCallback

    public static RentCompleteContract.RentCompleteView viewForCompleted(PayPresenter presenter) {
        return presenter.view;
    }

    public static RentCompleteContract.RentCompleteView viewForPayText(PayPresenter presenter) {
        return presenter.view;
    }

    public static RentCompleteContract.RentCompleteView viewForFailure(PayPresenter presenter) {
        return presenter.view;
    }

    public static RentCompleteContract.RentCompleteView viewForOverTimeError(PayPresenter presenter) {
        return presenter.view;
    }

    public static RentCompleteContract.RentCompleteView viewForOrderOverTime(PayPresenter presenter) {
        return presenter.view;
    }

    public static RentCompleteContract.RentCompleteView viewForContinueOverTime(PayPresenter presenter) {
        return presenter.view;
    }

    /**
     * The payment was created: it is kept in the model (the page reads it for the SDKs) and handed
     * on by pay type: 3 WeChat, 22 and 23 the Alipay pre-authorisation page, 1 (balance) paid
     * already so its result is checked, 6 (Alipay password-free) told to the callback, every other
     * type Alipay.
     */
    public static void handlePayResult(PayPresenter presenter, PayResultEntity result, ResultCallback<String> callback) {
        presenter.model.setResult(result);
        int type = presenter.model.getType();
        if (type == 3) {
            presenter.view.wxPayForOrder();
        } else if (type == 22 || type == 23) {
            presenter.view.afterZmAlipay();
        } else if (type == 1) {
            presenter.refresh();
        } else if (type == 6) {
            if (callback != null) {
                callback.onResult(true, "TYPE_ALIPAY_SDK_FREE_PAY");
            }
        } else {
            presenter.view.alipay();
        }
    }

    /** An Alipay password-free payment is taken at once: its result is checked. */
    public void onAlipayFreePay(boolean isFreePay) {
        refresh();
    }

    // ---- the three steps

    private String payId() {
        return model.getNote();
    }

    private String payType() {
        return String.valueOf(model.getType());
    }

    private boolean isSolteRia() {
        int count = model.getCount();
        return count == 9 || (count >= 13 && count <= 16);
    }

    /** Step 1: the amount and the pay types. */
    public void load() {
        view.showNoCancelDialog();
        switch (model.getCount()) {
            case 3:
                loadAmount(OrderApi2.getAppConfig());
                break;
            case 4:
                loadAmount(OrderApi2.getUpgradeInfo(payId()));
                break;
            case 5:
                loadAmount(OrderApi2.getChargeDetail(payId(), model.getTitle()));
                break;
            case 10:
                loadAmount(OrderApi2.getCalmetecDetail(payId()));
                break;
            case 11:
                loadAmount(OrderApi2.submitRecharge(payId(), "1", ""));
                break;
            case 19:
                loadAmount(OrderApi2.getTravelPaymentList(payId()));
                break;
            case 12:
                loadAmount(OrderApi2.queryThirdPayAmount(payId()));
                break;
            default:
                addDisposable(OrderApi2.getOrderInvoice(payId()), new SubscriberCallBack<>(new LoadCallback<OrderPayAmount>() {
                    @Override
                    public void onSuccess(OrderPayAmount result) {
                        showAmount(result == null ? null : result.getPayAmount(), result == null ? null : result.getViewList());
                    }
                }));
                break;
        }
    }

    private void loadAmount(Observable observable) {
        addDisposable(observable, new SubscriberCallBack<>(new LoadCallback<CalmetecPayAmount>() {
            @Override
            public void onSuccess(CalmetecPayAmount result) {
                showAmount(result == null ? null : result.getPayAmount(), result == null ? null : result.getViewList());
            }
        }));
    }

    private void showAmount(String amount, List<PayTypeEntity> payTypes) {
        view.updateView(amount, payTypes);
    }

    /** Step 2: the payment with the chosen pay type. */
    public void pay() {
        view.showNoCancelDialog();
        Observable observable;
        switch (model.getCount()) {
            case 3:
                observable = OrderApi2.getPayChannel(payType());
                break;
            case 4:
                observable = OrderApi2.payUpgrade(payId(), payType());
                break;
            case 5:
                observable = OrderApi2.payCharge(payId(), payType(), model.getTitle());
                break;
            case 10:
                observable = OrderApi2.payCalmetecOrder(payId(), payType());
                break;
            case 11:
                observable = OrderApi2.payRecharge(payId(), payType(), "1");
                break;
            case 19:
                observable = OrderApi.payTravelOrder(payId(), payType());
                break;
            case 12:
                observable = OrderApi2.payTripCard(payId(), payType());
                break;
            default:
                observable = isSolteRia() ? OrderApi2.payOrderV4(payId(), payType())
                        : OrderApi2.payOrder(payId(), payType());
                break;
        }
        addDisposable(observable, new SubscriberCallBack<>(new PayResultCallback(this, model.getType() == 6)));
    }

    /** Step 3: the result of the payment. */
    public void refresh() {
        PayResultEntity result = model.getResult();
        String thirdPayNo = result == null ? null : result.thirdPayNo;
        Observable observable;
        switch (model.getCount()) {
            case 3:
                observable = OrderApi2.cancelThirdPayOrder(thirdPayNo);
                break;
            case 4:
                observable = OrderApi2.queryThirdPayStatus(thirdPayNo);
                break;
            case 5:
                observable = OrderApi2.queryThirdPayBalance(thirdPayNo);
                break;
            case 10:
                observable = OrderApi2.getThirdPayStatus(thirdPayNo);
                break;
            case 11:
                observable = OrderApi2.queryThirdPayOrder(false, payId(), thirdPayNo);
                break;
            case 19:
                observable = OrderApi.queryThirdPayOrder(payId(), thirdPayNo);
                break;
            case 12:
                observable = OrderApi2.getTripCardPayResult(payId(), thirdPayNo);
                break;
            default:
                // an order's result as OrderPayTypeActivity asks it
                observable = isSolteRia() ? OrderApi2.queryThirdPayStatus(thirdPayNo) : OrderApi2.getOrderRefund(payId());
                break;
        }
        addDisposable(observable, new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.paySuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == CODE_PAY_PENDING) {
                    view.waitingResult();
                } else {
                    view.setPayText();
                    view.showError(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideNoCancelDialog();
            }
        }));
    }

    /** The load answer: shown, or the page closed when there is nothing to pay with. */
    private abstract class LoadCallback<T> implements ApiCallback<T> {
        @Override
        public void onFailure(int code, String msg) {
            view.showError(code, msg);
            view.onDataError();
        }

        @Override
        public void onFailure(int code, String msg, Object data) {
            onFailure(code, msg);
        }

        @Override
        public void onCompleted() {
            view.hideNoCancelDialog();
        }
    }

    // ---- step 1 under the page's names

    public void loadDeposit() {
        load();
    }

    public void loadDepositNew() {
        load();
    }

    public void loadBalance() {
        load();
    }

    public void loadSolteRia() {
        load();
    }

    public void loadRentCompleted() {
        load();
    }

    public void loadBillList() {
        load();
    }

    public void loadPayOrder() {
        load();
    }

    public void loadPayInfo(boolean isContinueDailyRent, String couponCode) {
        load();
    }

    public void startPolling() {
        load();
    }

    public void loadOrderCost() {
        load();
    }

    public void applyCoupon(String orderId, int continueRentId) {
        load();
    }

    public void loadOrderDetail(String orderId) {
        load();
    }

    public void checkCoupon(String orderId) {
        load();
    }

    public void loadRentBill() {
        load();
    }

    public void resumeOrder() {
        load();
    }

    // Count 20 opens straight into the payment.

    public void startAlipay() {
        pay();
    }

    public void openCreditPay() {
        pay();
    }

    public void goHome() {
        pay();
    }

    public void refreshPayButtons() {
        load();
    }

    public void startDefaultPay() {
        load();
    }

    // ---- step 2 under the page's names

    public void confirmPaySolteRia() {
        pay();
    }

    public void payDeposit() {
        pay();
    }

    public void payDepositNew() {
        pay();
    }

    public void payBalance() {
        pay();
    }

    public void confirmPay() {
        pay();
    }

    public void reloadOrderState() {
        pay();
    }

    /** The pay types on screen are the model's already (the page marks the chosen one). */
    public void bindPayTypes(List<PayTypeEntity> payTypes) {
        pay();
    }

    public void cancelPayDialog() {
        pay();
    }

    public void setSolteRiaEnabled(boolean deliveryPay, boolean isContinueDailyRent) {
        pay();
    }

    public void openZmCertification() {
        pay();
    }

    public void updatePayTypes(List<PayTypeEntity> payTypes) {
        pay();
    }

    public void showPayOptions(String orderId, int continueRentId, List<PayTypeEntity> payTypes) {
        pay();
    }

    public void loadOrderInfo(String orderId) {
        pay();
    }

    public void showErrorMessage(String orderId) {
        pay();
    }

    public void startWxPay() {
        pay();
    }

    public void finishRentPage() {
        pay();
    }

    public void openRentDetail() {
        pay();
    }

    public void leaveOrderPage() {
        pay();
    }

    public void checkZmCredit() {
        pay();
    }

    public void startCountdown() {
        pay();
    }

    // ---- step 3 under the page's names

    public void confirmPayDeposit() {
        refresh();
    }

    public void reloadPay() {
        refresh();
    }

    public void rechargeBalance() {
        refresh();
    }

    public void syncPayment() {
        refresh();
    }

    public void closeSolteRia() {
        refresh();
    }

    public void hideLoading() {
        refresh();
    }

    public void submitOrderOverTime() {
        refresh();
    }

    public void setPayButtonEnabled(boolean deliveryPay) {
        refresh();
    }

    public void calculateFee() {
        refresh();
    }

    public void startPayFlow() {
        refresh();
    }

    public void confirmDailyRent() {
        refresh();
    }

    public void checkPayStatus() {
        refresh();
    }

    public void updateOrderState() {
        refresh();
    }

    public void queryPayResult() {
        refresh();
    }

    // ---- after a paid order

    /** A finished rent (count 8) was paid: on to the trip-completed page. */
    public void cancelOrder() {
        view.tripComplete();
    }

    /** An order was paid (the other counts that do not close themselves): the trip-completed page. */
    public void refreshOrderState() {
        view.tripComplete();
    }
}
