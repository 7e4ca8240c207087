/*
 * Callback set for a return-car request: success with or without a settlement, two error forms,
 * and a completion signal.
 */
package app.contract;

import com.jaldelin.dalvivo.entity.ReturnCarError;
import com.jaldelin.dalvivo.model.SettleBean;

public interface ReturnCarCallback {
    void onSettleSuccess(SettleBean bean);

    void onSuccess();

    void onError(int status, String msg);

    void onReturnCarError(ReturnCarError returnCarError, int code, String message);

    void onComplete();
}
