/*
 * Passes a result message back to the owning PayResultCallback's presenter; only the
 * "TYPE_ALIPAY_SDK_FREE_PAY" message calls onAlipayFreePay, with that callback's isFreePay flag.
 */
package app.order.pay;

import app.common.StringUtils;
import app.listener.ResultCallback;

public class FreePayCallback implements ResultCallback<String> {

    public final PayResultCallback payResultCallback;

    public FreePayCallback(PayResultCallback payResultCallback) {
        this.payResultCallback = payResultCallback;
    }

    @Override
    public void onResult(boolean payResult, String msg) {
        // An empty message, or any other value, does nothing.
        if(!StringUtils.isEmptyString(msg)) {
            switch (msg) {
                case "TYPE_ALIPAY_SDK_FREE_PAY":
                    payResultCallback.payPresenter.onAlipayFreePay(payResultCallback.isFreePay);
                    break;
            }
        }
    }
}
