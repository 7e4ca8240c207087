/*
 * Each request is wrapped in a SubscriberCallBack and registered through addDisposable, and its
 * outcome is pushed to the view. Loads and settles open a progress dialog first and close it in
 * onCompleted. Order failures go through onOrderFailure so that order-state codes also refresh the
 * view. The payment path runs payByType, which on a non-null answer calls queryPayResult.
 * calcWayChanged is the only state kept between calls. In every callback the three-argument
 * onFailure drops its data object and delegates to the two-argument one.
 */
package billing;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.CalmetecPayAmount;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.module.home.model.AfterPayBean;
import com.jaldelin.dalvivo.module.home.model.RecPay;
import com.jaldelin.dalvivo.module.order.model.OrderPreBill;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import app.pay.contract.PayContract;

/**
 * Presenter of the bill screen (BillManager): loads the bill for the chosen discounts and billing
 * way, settles it, pays it and follows the payment and after-pay results.
 */
public class JuheContract extends BasePresenter<PayContract.PayView> {

    /**
     * Set by the view when the user picks another billing way; the next bill that arrives clears
     * it.
     */
    public boolean calcWayChanged;

    /**
     * BasePresenter keeps the view, and every callback below reaches it through the view field.
     */
    public JuheContract(PayContract.PayView view) {
        super(view);
    }

    /**
     * The codes 3210, 1200, 1203, 1230 and 1231 mean the order has moved on: the view is told the
     * status changed.
     */
    public void onOrderFailure(int code, String msg) {
        // Both branches show the error, and the listed codes also call orderStatusChange. For
        // example, 1203 gives showError then orderStatusChange, while 500 gives only showError.
        switch (code) {
            case 3210:
            case 1200:
            case 1203:
            case 1230:
            case 1231:
                view.showError(code, msg);
                view.orderStatusChange();
                break;
            default:
                view.showError(code, msg);
                break;
        }
    }

    /**
     * Loads the bill. activityType is the discount chosen last and calcWay the billing way.
     */
    public void loadPreBill(boolean showProgress, String orderId, String couponId, String userCouponId,
                            String activityVersionId, String activityId, String activityType, String calcWay,
                            int balanceUsed, String userCardId, String timeCappedFlag, int enterpriseSelect,
                            int eCardUseType) {
        // With showProgress false the bill reloads without a dialog, yet onCompleted still calls
        // hideProgressDialog either way.
        if (showProgress) {
            view.showProgressDialog();
        }
        addDisposable(OrderApi.payOrderWithCards(orderId, couponId, userCouponId, activityVersionId, activityId,
                balanceUsed, activityType, calcWay, userCardId, timeCappedFlag, enterpriseSelect, eCardUseType),
                new SubscriberCallBack<>(new ApiCallback<OrderPreBill>() {
                    @Override
                    public void onSuccess(OrderPreBill bill) {
                        // The flag is cleared before the null check, so even an empty answer
                        // consumes a pending billing-way change.
                        calcWayChanged = false;
                        // A null bill becomes a server data error instead of reaching showPreBill.
                        if (bill == null) {
                            view.showServerDataError();
                            return;
                        }
                        view.showPreBill(bill);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onOrderFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        // This calls this callback's own two-argument onFailure, which forwards to
                        // onOrderFailure; the extra object is ignored.
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }

    /**
     * Settles the bill with the chosen discounts; the answer says how to pay the rest.
     */
    public void submitBill(String orderId, String couponId, String userCouponId, String activityVersionId,
                           String activityId, int balanceUsed, String activityType, String calcWay,
                           String userCardId, String timeCappedFlag, int enterpriseSelect, int eCardUseType) {
        // Unlike loadPreBill, the dialog is always shown here.
        view.showProgressDialog();
        addDisposable(OrderApi.submitPaymentWithCoupon(orderId, couponId, userCouponId, activityVersionId, activityId,
                activityType, calcWay, balanceUsed, userCardId, timeCappedFlag, enterpriseSelect, eCardUseType),
                new SubscriberCallBack<>(new ApiCallback<RecPay>() {
                    @Override
                    public void onSuccess(RecPay recPay) {
                        // The answer goes to the view unchecked, null included.
                        view.showRecPay(recPay);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the view gets showLoading before onOrderFailure shows the
                        // error; payByType fails the same way.
                        view.showLoading();
                        onOrderFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }

    /**
     * Settles again with the current choices, when the bill has been made ready elsewhere.
     */
    public void resubmitBill(String orderId, String couponId, String userCouponId, String activityVersionId,
                             String activityId, int balanceUsed, String activityType, String calcWay,
                             String userCardId, String timeCappedFlag, int enterpriseSelect, int eCardUseType) {
        // The arguments are passed in the same order, so this behaves exactly like submitBill,
        // dialog included.
        submitBill(orderId, couponId, userCouponId, activityVersionId, activityId, balanceUsed, activityType,
                calcWay, userCardId, timeCappedFlag, enterpriseSelect, eCardUseType);
    }

    /**
     * Loads the pay types offered for the order.
     */
    public void loadPayTypes(String orderId) {
        // The fixed "1" and "" go with every request. No dialog is opened, and a null answer
        // leaves the view unchanged.
        addDisposable(OrderApi2.submitRecharge(orderId, "1", ""),
                new SubscriberCallBack<>(new ApiCallback<CalmetecPayAmount>() {
                    @Override
                    public void onSuccess(CalmetecPayAmount result) {
                        if (result != null) {
                            // Only the answer's view list reaches the view.
                            view.showPayTypes(result.getViewList());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Creates the payment of the given type, then asks for its result.
     */
    public void payByType(final String orderId, int payType) {
        // payType is sent as its decimal text, so 3 becomes "3".
        addDisposable(OrderApi2.payRecharge(orderId, String.valueOf(payType), "1"),
                new SubscriberCallBack<>(new ApiCallback<PayResultEntity>() {
                    @Override
                    public void onSuccess(PayResultEntity result) {
                        // A null answer ends the flow silently. Otherwise the result is queried at
                        // once, with no delay.
                        if (result != null) {
                            queryPayResult(orderId);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showLoading();
                        onOrderFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Code 1209 means the payment result is not final yet, so the view waits.
     */
    public void queryPayResult(String orderId) {
        // The pay dialog is hidden before the query starts, so it is gone even when the query
        // fails. hideNoCancelProgress in onCompleted closes a progress that is never opened in
        // this presenter.
        view.hidePayDialog();
        addDisposable(OrderApi2.queryThirdPayOrder(false, orderId, null),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Any success counts as paid, and the answer body is not read.
                        view.paySuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // 1209 becomes waitingResult instead of an error. This method never
                        // queries again by itself, so any retry must start from outside.
                        if (code == 1209) {
                            view.waitingResult();
                        } else {
                            view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideNoCancelProgress();
                    }
                }));
    }

    /**
     * Asks for the state of an after-pay order.
     */
    public void queryAfterPay(String orderId) {
        // Failures go through onOrderFailure, so order-state codes here also trigger
        // orderStatusChange.
        addDisposable(OrderApi.queryOrderRefund(orderId),
                new SubscriberCallBack<>(new ApiCallback<AfterPayBean>() {
                    @Override
                    public void onSuccess(AfterPayBean afterPayBean) {
                        // The bean goes to the view unchecked, null included.
                        view.showAfterPay(afterPayBean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onOrderFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * After a share of the bill, asks for the share activity's coupons of the activity's city.
     */
    public void reportShareSuccess(String activityCityCode) {
        // Every callback is empty, so neither success nor failure reaches the view; 1 is passed as
        // a fixed second argument.
        addDisposable(OrderApi2.getActivityCoupons(activityCityCode, 1),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
