/*
 * Callback for a settlement flow: start, settled result, close and failure code.
 */
package app.common;

import com.jaldelin.dalvivo.model.SettleBean;

public interface SettleCallback {

    void onStart();
    void  onSettled(SettleBean settleBean);
    void onClose();
    void onFail(int code,String msg);

}
