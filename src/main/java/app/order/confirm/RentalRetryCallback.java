/*
 * Receives the reply to the upgrade-status request sent by RentalContinueListener. On success it
 * repeats the price query with the stored arguments; on any failure it shows the message as a
 * toast.
 */
package app.order.confirm;

import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.DialogUtil;

public class RentalRetryCallback implements ApiCallback<Object> {
    public final RentalContinueListener listener;
    public RentalRetryCallback(RentalContinueListener listener) { this.listener = listener; }
    @Override
    public void onSuccess(Object o) {
        RentalOrderCallback callback = listener.callback;
        // The six fields are passed in the order they were stored, so this call has the same
        // arguments as the original showEstimatedCost call.
        callback.presenter.showEstimatedCost(callback.cityCode, callback.carTypeId, callback.startTime, callback.endTime, callback.parkingId, callback.couponId);
    }
    @Override
    public void onFailure(int i, String s, Object o) {
        onFailure(i,s);
    }
    @Override public void onFailure(int i, String s) { DialogUtil.ToastMessage(s); }
    @Override public void onCompleted() { }
}
