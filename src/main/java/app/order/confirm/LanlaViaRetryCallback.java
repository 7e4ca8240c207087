/*
 * Receives the reply to the upgrade-status request sent by LanlaViaContinueListener. On success it
 * places the rental order again through OrderConfirmPresenter; any failure is shown as a toast.
 */
package app.order.confirm;

import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.DialogUtil;

public class LanlaViaRetryCallback implements ApiCallback<Object> {
    public final LanlaViaContinueListener listener;
    public LanlaViaRetryCallback(LanlaViaContinueListener listener) { this.listener = listener; }
    @Override
    public void onSuccess(Object o) {
        // Only carId, parkingId, startTime, cityId and fromPagerId come from the first attempt;
        // every other argument is a fixed value.
        LanlaViaOrderCallback bean = listener.callback;
        // Goes through submitRentalOrder, so a failure again runs through a new
        // LanlaViaOrderCallback.
        bean.presenter.submitRentalOrder(bean.carId, bean.parkingId, bean.startTime, "0", "", 0, 1, "4", bean.cityId, "", "", "", bean.fromPagerId);
    }
    @Override
    public void onFailure(int i, String s, Object o) { onFailure(i,s);
    }
    @Override
    public void onFailure(int i, String s) { DialogUtil.ToastMessage(s); }
    @Override
    public void onCompleted() { }
}
