/*
 * Handles the PayResultEntity response for one PayPresenter. Every view call goes through a static
 * PayPresenter accessor that is given this callback's presenter. On success, the work goes to
 * PayPresenter.handlePayResult with a FreePayCallback that wraps this object. That FreePayCallback
 * later reads payPresenter and isFreePay from it.
 */
package app.order.pay;

import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.PayResultEntity;

public class PayResultCallback implements ApiCallback<PayResultEntity> {

    /**
     * Passed on unchanged to onAlipayFreePay when the free-pay message arrives.
     */
    public final boolean isFreePay;
    public final PayPresenter payPresenter;

    public PayResultCallback(PayPresenter payPresenter, boolean isFreePay) {
        this.payPresenter = payPresenter;
        this.isFreePay = isFreePay;
    }

    @Override
    public void onCompleted() {
        PayPresenter.viewForCompleted(payPresenter).hideNoCancelDialog();
    }

    @Override
    public void onFailure(int code, String msg) {
        // The pay text is reset before the error is shown.
        PayPresenter.viewForPayText(payPresenter).setPayText();
        PayPresenter.viewForFailure(payPresenter).showError(code, msg);
    }

    @Override
    public void onSuccess(PayResultEntity result) {
        PayPresenter.handlePayResult(payPresenter, result, new FreePayCallback(this));
    }

    @Override
    public void onFailure(int code, String msg, Object result) {
        // Codes 3210, 1200, 1230, 1203 and 1231 show the error and then call orderOverTime with
        // both the code and the message. 1240 goes to continueOrderOverTime. Other codes go to the
        // two-argument handler.
        switch (code) {
            case 3210:
            case 1200:
            case 1230:
            case 1203:
            case 1231:
                PayPresenter.viewForOverTimeError(payPresenter).showError(code, msg);
                PayPresenter.viewForOrderOverTime(payPresenter).orderOverTime(code, msg);
                break;
            case 1240:
                PayPresenter.viewForContinueOverTime(payPresenter).continueOrderOverTime(msg);
                break;
            default:
                onFailure(code, msg);
                break;
        }
    }
}
