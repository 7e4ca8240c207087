/*
 * Six-method callback: one receives a SettleBean, three signal success, close and completion, and
 * two pass an int code with a message.
 */
package app.common;

import com.jaldelin.dalvivo.model.SettleBean;

public interface SettleCallback2 {
    void onSettled(SettleBean settleBean);

    void onSuccess();

    void onFail(int code, String reason);

    void onClose();

    void onComplete();

    void onError(int code, String result);
}
