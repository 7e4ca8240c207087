/*
 * Runs the payment steps against the view. requestOrderStatus loads the pay types, submitRentCheck
 * previews the bill, submitDailyRentOrder posts the order through chooseOrderCoupon, and submitPay
 * starts a payRecharge whose success calls requestPayInfo. The three-argument failure handlers
 * that switch on codes send 3210, 1200, 1203, 1230 and 1231 to showError and orderOverTime with
 * code and message. None of them has a 1240 case. firstRequest limits when submitRentCheck shows
 * its progress dialog.
 */
package app.order.pay;

import app.base.BasePresenter;
import app.common.AppPrefs;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import app.pay.contract.DailyRentPayContract;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.CalmetecPayAmount;
import com.jaldelin.dalvivo.module.home.model.RecPay;
import com.jaldelin.dalvivo.module.order.model.DailyRentPreBillBean;
import trip.order.contract.OrderErrorCallback;

public class RentPaymentPresenter extends BasePresenter<DailyRentPayContract.DailyRentPayView> implements DailyRentPayContract.DailyRentPayPresenter, OrderErrorCallback {
    /**
     * Null until a successful payRecharge in submitPay assigns the returned number.
     */
    public String thirdPayNo;
    /**
     * True until submitRentCheck first runs; after that the progress dialog appears only for calls
     * with isClean true.
     */
    public boolean firstRequest = true;

    public RentPaymentPresenter(DailyRentPayContract.DailyRentPayView view) {
        super(view);
    }

    /**
     * Queries the pay result with isConfirm false and a null pay number, after closing the pay
     * dialog. Success calls paySuccess, 1209 moves the view to waitingResult, and other failures
     * are shown as errors.
     */
    @Override
    public void requestPayInfo(final String orderNo) {
        view.hidePayDialog();
        addDisposable(OrderApi2.queryThirdPayOrder(false,orderNo,null),
                new SubscriberCallBack<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onCompleted() {
                        view.hideNoCancelProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(code==1209){
                            view.waitingResult();
                        }else {
                            view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        view.paySuccess();
                    }

                    // Forwarded so that 1209 is handled the same way for both failure forms.
                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code,msg);
                    }
                }));
    }

    /**
     * payType is sent as its decimal string and the card flag is fixed at "1". onCompleted is
     * empty, so no progress indicator is hidden here.
     */
    @Override
    public void submitPay(final String orderNo, final int payType) {
        addDisposable(OrderApi2.payRecharge(orderNo, String.valueOf(payType), "1"),
                new SubscriberCallBack<PayResultEntity>(new ApiCallback<PayResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showLoading();
                        view.showError(code, msg);
                    }

                    @Override
                    public void onSuccess(PayResultEntity result) {
                        // A null result does nothing; otherwise the number is stored and the pay
                        // result is queried for the same order.
                        if (result != null) {
                            thirdPayNo = result.thirdPayNo;
                            requestPayInfo(orderNo);

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // Code 1240 has no case here, so it reaches the two-argument handler and
                        // is shown as an error.
                        switch (code) {
                            case 3210:
                            case 1200:
                            case 1203:
                            case 1231:
                            case 1230:
                                view.showError(code, msg);
                                view.orderOverTime(code, msg);
                                break;
                            default:
                                onFailure(code, msg);
                                break;
                        }
                    }
                }));
    }

    /**
     * Example: the first call shows the progress dialog and clears firstRequest; later calls show
     * it only when isClean is true. Plain failures go through orderError.
     */
    @Override
    public void submitRentCheck(final boolean isClean, String orderNo, String favourableCode, int useBalance, int useCoupon, int isInvoice) {
        if (firstRequest || isClean) {
            view.showProgressDialog();
            firstRequest = false;
        }
        addDisposable(OrderApi.previewOrderPayment(orderNo, favourableCode, useBalance, useCoupon, isInvoice),
                new SubscriberCallBack<DailyRentPreBillBean>(new ApiCallback<DailyRentPreBillBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        orderError(code, msg);
                    }

                    @Override
                    public void onSuccess(DailyRentPreBillBean result) {
                        // A null bill is reported as a server data error and is not passed to
                        // showDailyRentBill.
                        if (result == null) {
                            view.showServerDataError();
                            return;
                        }
                        view.showDailyRentBill(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        switch (code) {
                            case 3210:
                            case 1200:
                            case 1203:
                            case 1231:
                            case 1230:
                                view.showError(code, msg);
                                view.orderOverTime(code, msg);
                                break;
                            default:
                                onFailure(code, msg);
                                break;
                        }
                    }
                }));
    }

    /**
     * Always shows the progress dialog. Every argument goes unchanged to chooseOrderCoupon, and
     * the RecPay result is passed to showRecPay as received.
     */
    @Override
    public void submitDailyRentOrder(String cid, String startDate, String endDate, String alterEndTime,
                                     String couponCode, int payType, String lastTripCity, String orderId, int isBalance, int isInvoice) {
        view.showProgressDialog();
        addDisposable(OrderApi.chooseOrderCoupon(cid, startDate, endDate, alterEndTime, couponCode, payType, lastTripCity, orderId,
                isBalance, isInvoice),
                new SubscriberCallBack<RecPay>(new ApiCallback<RecPay>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showLoading();
                        view.showError(code, msg);
                    }

                    @Override
                    public void onSuccess(RecPay result) {
                        view.showRecPay(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        switch (code) {
                            case 3210:
                            case 1200:
                            case 1203:
                            case 1231:
                            case 1230:
                                view.showError(code, msg);
                                view.orderOverTime(code, msg);
                                break;
                            default:
                                onFailure(code, msg);
                                break;
                        }
                    }
                }));

    }

    /**
     * 1238 sets view type 0 and 1232 sets type 1. For 1230 and 1231, the use-car tip flag is
     * turned off, a stored non-empty data report session id is blanked, DalviVoApp.setSessionId is
     * called, and the view is told the order status changed. Any other code is shown.
     */
    @Override
    public void orderError(int code, String msg) {
        if (code == 1238) {
            view.setType(0);
        } else {
            switch (code) {
                case 1232:
                    view.setType(1);
                    break;
                case 1230:
                case 1231:
                    AppPrefs.setPropFirstShowUseCarTips(false);
                    if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                        AppPrefs.setDataReportSessionId("");
                        DalviVoApp.setSessionId();
                    }
                    view.orderStatusChange();
                    break;

                default:
                    view.showError(code, msg);
                    break;
            }
        }
    }

    /**
     * Loads the pay types through submitRecharge with type "1" and an empty card id. A null result
     * leaves the list unchanged, and both failure forms end in showError.
     */
    @Override
    public void requestOrderStatus(String orderNo) {
        addDisposable(OrderApi2.submitRecharge(orderNo,"1",""),
                new SubscriberCallBack<CalmetecPayAmount>(new ApiCallback<CalmetecPayAmount>() {
                    @Override
                    public void onSuccess(CalmetecPayAmount result) {
                        if (result != null) {
                            view.showPayTypes(result.getViewList());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
