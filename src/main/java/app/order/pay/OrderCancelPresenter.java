/*
 * Handles the order cancel and refund screen. Each request method gives an OrderApi or OrderApi2
 * observable to addDisposable with an ApiCallback wrapped in SubscriberCallBack, and the callbacks
 * report back only through the inherited view. Most three-argument onFailure handlers send codes
 * 3210, 1200, 1203, 1230 and 1231 to showError plus orderOverTime, and pass unlisted codes to the
 * two-argument handler; several also send 1240 to continueOrderOverTime. requestContinueOrderInfo
 * and requestCancelConfirm form a two-step chain through the shared thirdPayNo field, and
 * firstRequest limits when requestOverTimeOrder shows its progress dialog.
 */
package app.order.pay;

import app.base.BasePresenter;
import app.common.AppPrefs;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import app.pay.contract.CancelOrderContract;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.CalmetecPayAmount;
import com.jaldelin.dalvivo.module.home.model.RecPay;
import com.jaldelin.dalvivo.module.order.model.DailyRentPreBillBean;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrder;
import trip.order.contract.OrderErrorCallback;

public class OrderCancelPresenter extends BasePresenter<CancelOrderContract.CancelOrderView> implements CancelOrderContract.CancelOrderPresenter, OrderErrorCallback {

    /**
     * Starts true, so the first requestOverTimeOrder call shows the progress dialog; that call
     * clears it, and later calls show the dialog only when isClean is true.
     */
    public boolean firstRequest = true;
    /**
     * Null until assigned. requestContinueOrderInfo sets it from a successful payRecharge result
     * just before calling requestCancelConfirm, which reads this field instead of taking the
     * number as an argument.
     */
    public String thirdPayNo;

    public OrderCancelPresenter(CancelOrderContract.CancelOrderView view) {
        super(view);
    }

    /**
     * Fetches with getOrderPhotos and treats any success as a finished cancellation:
     * cancelOrderSuccess is called without reading the CancelOrder result.
     */
    @Override
    public void requestCancelInfo(String orderNo) {
        addDisposable(OrderApi2.getOrderPhotos(orderNo),
                new SubscriberCallBack<CancelOrder>(new ApiCallback<CancelOrder>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Also the fallback for unlisted codes from the three-argument handler below.
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // Codes 3210, 1200, 1203, 1230 and 1231 show the error and then mark the
                        // order as over time. 1240 passes only the message to
                        // continueOrderOverTime. Any other code goes to the two-argument handler,
                        // which shows it as a plain error.
                        switch (code) {
                            case 3210:
                            case 1200:
                            case 1203:
                            case 1231:
                            case 1230:
                                // showError runs before orderOverTime, so the view gets the
                                // message before the over-time call.
                                view.showError(code, msg);
                                view.orderOverTime();
                                break;
                            case 1240:
                                view.continueOrderOverTime(msg);
                                break;
                            default:
                                onFailure(code, msg);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(CancelOrder result) {
                        view.cancelOrderSuccess();
                    }
                }));
    }

    /**
     * Loads the refund choices through submitRecharge and, on success, fills the view's pay type
     * list from the result's view list.
     */
    @Override
    public void requestRefund(String orderNo,boolean toAccount,String bankCardId) {
        // toAccount true is sent as "2" and false as "1"; bankCardId is passed as given.
        addDisposable(OrderApi2.submitRecharge(orderNo,toAccount==true? "2":"1",bankCardId),
                new SubscriberCallBack<CalmetecPayAmount>(new ApiCallback<CalmetecPayAmount>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Plain failures, including any code that falls through the switch, are shown
                    // as errors.
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // Same code mapping as requestCancelInfo.
                        switch (code) {
                            case 3210:
                            case 1200:
                            case 1203:
                            case 1231:
                            case 1230:
                                view.showError(code, msg);
                                view.orderOverTime();
                                break;
                            case 1240:
                                view.continueOrderOverTime(msg);
                                break;
                            default:
                                onFailure(code, msg);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(CalmetecPayAmount result) {
                        // A null result is skipped: no error is shown and the current list stays
                        // as it was.
                        if(result!=null) {
                           view.showPayTypeList(result.getViewList());
                        }
                    }
                }));
    }

    /**
     * isCheck chooses the endpoint: true queries getOrderRefundInfo and false queries getOrderLog.
     * Any success in either branch ends in cancelOrderSuccess.
     */
    @Override
    public void checkOrderState(String orderNo, boolean isCheck) {
        if (isCheck) {
            addDisposable(OrderApi2.getOrderRefundInfo(orderNo),
                    new SubscriberCallBack<CancelOrder>(new ApiCallback<CancelOrder>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            view.showError(code, msg);
                        }

                        @Override
                        public void onFailure(int code, String msg, Object result) {
                            // There is no 1240 case here, unlike most other handlers. Code 1240
                            // therefore falls to the two-argument handler and is shown as a plain
                            // error.
                            switch (code) {
                                case 3210:
                                case 1200:
                                case 1203:
                                case 1231:
                                case 1230:
                                    view.showError(code, msg);
                                    view.orderOverTime();
                                    break;

                                default:
                                    onFailure(code, msg);
                                    break;
                            }
                        }

                        @Override
                        public void onSuccess(CancelOrder result) {
                            view.cancelOrderSuccess();
                        }
                    }));
        } else {
            addDisposable(OrderApi2.getOrderLog(orderNo),
                    new SubscriberCallBack<CancelOrder>(new ApiCallback<CancelOrder>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            view.showError(code, msg);
                        }

                        @Override
                        public void onFailure(int code, String msg, Object result) {
                            // Same mapping as the isCheck branch; 1240 again ends in showError.
                            switch (code) {
                                case 3210:
                                case 1200:
                                case 1203:
                                case 1231:
                                case 1230:
                                    view.showError(code, msg);
                                    view.orderOverTime();
                                    break;

                                default:
                                    onFailure(code, msg);
                                    break;
                            }
                        }

                        @Override
                        public void onSuccess(CancelOrder result) {
                            view.cancelOrderSuccess();
                        }
                    }));
        }
    }

    /**
     * 1238 is tested before the switch and sets view type 0, and 1232 sets type 1. For 1230 and
     * 1231, the use-car tip flag is turned off and the view is told the order status changed. Any
     * other code is shown as an error. requestOverTimeOrder's two-argument failure handler sends
     * its failures here, so 1238 and 1232 change the view type on that path.
     */
    @Override
    public void orderError(int code, String msg) {
        if (code == 1238) {
            view.setType(0);
        } else {
            switch (code) {
                case 1230:
                case 1231:
                    AppPrefs.setPropFirstShowUseCarTips(false);
                    // The session reset runs only when CheckLogicUtil does not report the stored
                    // data report session id as empty. It blanks the stored id and then calls
                    // DalviVoApp.setSessionId.
                    if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                        AppPrefs.setDataReportSessionId("");
                        DalviVoApp.setSessionId();
                    }
                    view.orderStatusChange();
                    break;
                case 1232:
                    view.setType(1);
                    break;

                default:
                    view.showError(code, msg);
                    break;
            }
        }
    }

    /**
     * Second step of the payment chain. The pay dialog is closed before the query is sent, so it
     * is already gone when any callback runs. The query carries isConfirm, the order id and the
     * current thirdPayNo.
     */
    @Override
    public void requestCancelConfirm(final boolean isConfirm, final String orderId) {
        view.hidePayDialog();
        addDisposable(OrderApi2.queryThirdPayOrder(isConfirm,orderId,thirdPayNo),
                new SubscriberCallBack<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onCompleted() {
                        // The non-cancellable progress is hidden here, not in onSuccess or
                        // onFailure.
                        view.hideNoCancelProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Code 1209 moves the view to waitingResult instead of showing an error.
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

                    // Forwards to the two-argument handler, so 1209 is handled the same way for
                    // both failure forms.
                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code,msg);
                    }
                }));
    }

    /**
     * First step of the payment chain. type is sent as its decimal string, so type 3 becomes "3";
     * useNewCard true is sent as "2" and false as "1".
     */
    @Override
    public void requestContinueOrderInfo(final boolean isFirst, final String orderNo, final int type, final boolean useNewCard) {
        view.hidePayDialog();
        addDisposable(OrderApi2.payRecharge(orderNo, String.valueOf(type), useNewCard? "2":"1"),
                new SubscriberCallBack<PayResultEntity>(new ApiCallback<PayResultEntity>() {
                    @Override
                    public void onCompleted() {
                        view.hideNoCancelProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showLoading();
                        view.showError(code, msg);
                    }

                    @Override
                    public void onSuccess(PayResultEntity result) {
                        // A null result ends the chain: no confirm query is made and no message is
                        // shown.
                        if (result != null) {
                            // The number must be stored before requestCancelConfirm runs, because
                            // that method reads the field. isFirst is passed on as isConfirm.
                            thirdPayNo = result.thirdPayNo;
                            requestCancelConfirm(isFirst, orderNo);
                        }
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
                                view.orderOverTime();
                                break;
                            case 1240:
                                view.continueOrderOverTime(msg);
                                break;
                            default:
                                onFailure(code, msg);
                                break;
                        }
                    }
                }));
    }

    /**
     * Shows the progress dialog on every call, unlike requestOverTimeOrder. isCoupon true is sent
     * as "2" and false as "1". The RecPay result is passed to showRecPay as received, including
     * null.
     */
    @Override
    public void requestContinueOrder(String cid, String status, int isBalance, String couponCode, boolean isCoupon,
                                     int payType, String orderId, int isInvoice) {
        view.showProgressDialog();
        addDisposable(OrderApi.payOrderByCoupon(cid, status, isBalance, couponCode, isCoupon ? "2" : "1", payType, orderId, isInvoice),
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
                                view.orderOverTime();
                                break;
                            case 1240:
                                view.continueOrderOverTime(msg);
                                break;
                            default:
                                onFailure(code, msg);
                                break;
                        }
                    }
                }));
    }

    /**
     * Requests the bill preview. A null result is reported as a server data error; otherwise the
     * bill goes to showDailyRentBill.
     */
    @Override
    public void requestOverTimeOrder(final boolean isClean, String carId, String useTime, int status,
                                     String couponCode, boolean isCoupon, int isBalance, int payType, String orderId, int isInvoice) {
        // Example: the first call shows the dialog and clears firstRequest. A second call with
        // isClean false sends the request silently, and a call with isClean true shows the dialog
        // again.
        if (firstRequest || isClean) {
            view.showProgressDialog();
            firstRequest = false;
        }
        addDisposable(OrderApi.payOrderWithBalance(carId, useTime, status, couponCode, isCoupon, isBalance, payType, orderId, isInvoice),
                new SubscriberCallBack<DailyRentPreBillBean>(new ApiCallback<DailyRentPreBillBean>() {
                    @Override
                    public void onCompleted() {
                        // hideProgressDialog runs on completion even when this call did not show
                        // the dialog.
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Plain failures go to orderError rather than straight to showError, so
                        // 1238 and 1232 change the view type here.
                        orderError(code, msg);
                    }

                    @Override
                    public void onSuccess(DailyRentPreBillBean result) {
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
                                view.orderOverTime();
                                break;
                            case 1240:
                                view.continueOrderOverTime(msg);
                                break;
                            default:
                                onFailure(code, msg);
                                break;
                        }
                    }
                }));
    }
}
