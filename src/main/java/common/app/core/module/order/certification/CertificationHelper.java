/*
 * Adapts OrderDialogController to the order screen's callback names. setListener installs one
 * OrderActionListener that forwards each of its five callbacks to an OnResultListener method.
 * handleResult passes an error code, message, data and customer info to the inherited handleEvent.
 */
package common.app.core.module.order.certification;

import android.app.Activity;
import android.view.View;

import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmResult;

import app.error.OrderDialogController;

/**
 * 下单错误码的处理（认证、信誉分、价格变动等弹窗），即 OrderDialogController 以下单页的回调命名使用。
 */
public class CertificationHelper extends OrderDialogController {

    public interface OnResultListener {
        /**
         * 信誉分提示
         */
        void onCreditScore(String msg, boolean flag);

        /**
         * 需要认证 / 补全资料 / 押金
         */
        void onCertification(int position, int isMortgageCert, OrderStateRespBean bean, String msg);

        /**
         * 价格变动
         */
        void onPriceChange(String msg);

        void onSolteRiaCertification(int position, int isMortgageCert, SolteRiaConfirmResult result, String msg);

        void onMessage(String msg, Object data);
    }

    public CertificationHelper(Activity activity, int orderType, View dialogLayer, boolean cancelable) {
        super(activity, orderType, dialogLayer, cancelable);
    }

    /**
     * listener must not be null: the anonymous class captures it and calls it without a check, so
     * a null listener fails only when a callback fires.
     */
    public void setListener(final OnResultListener listener) {
        // The mapping: onPlaceOrderStateChanged goes to onCreditScore with the cancelable flag,
        // onOrderFailed to onPriceChange, and onExtraResult to onMessage. The two confirmation
        // callbacks go to onSolteRiaCertification and onCertification, with type passed as
        // position and status as isMortgageCert.
        setOrderActionListener(new OrderActionListener() {
            @Override
            public void onPlaceOrderStateChanged(String msgName, boolean isCancelable) {
                listener.onCreditScore(msgName, isCancelable);
            }

            @Override
            public void onOrderFailed(String msgName) {
                listener.onPriceChange(msgName);
            }

            @Override
            public void onExtraResult(String msgName, Object object) {
                listener.onMessage(msgName, object);
            }

            @Override
            public void onSolteRiaConfirmed(int type, int status, SolteRiaConfirmResult solteRiaConfirmResult, String msg) {
                listener.onSolteRiaCertification(type, status, solteRiaConfirmResult, msg);
            }

            @Override
            public void onOrderStateUpdated(int type, int status, OrderStateRespBean orderStateRespBean, String msg) {
                listener.onCertification(type, status, orderStateRespBean, msg);
            }
        });
    }

    /**
     * @param customer 客服信息，供弹窗里的联系客服使用
     */
    public void handleResult(int code, String msg, Object data, CustomerListBean customer) {
        // Only forwards; the dialogs themselves come from the inherited handleEvent.
        handleEvent(code, msg, data, customer);
    }
}
