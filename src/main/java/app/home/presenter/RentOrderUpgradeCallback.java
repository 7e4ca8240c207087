/*
 * Handles the reply to the upgrade-status check started by RentOrderUpgradeListener. A success
 * resubmits the original booking through submitBooking, using the arguments stored in the
 * RentOrderStateCallback, with checkRiskFlag "1". Any failure shows only a toast.
 */
package app.home.presenter;

import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.DialogUtil;

public class RentOrderUpgradeCallback implements ApiCallback<java.lang.Object> {
    public final RentOrderUpgradeListener listener;

    public RentOrderUpgradeCallback(RentOrderUpgradeListener listener) {
        this.listener = listener;
    }

    /**
     * The reply body is not read. Reaching onSuccess alone triggers the resubmission, which shows
     * its own progress dialog.
     */
    @Override
    public void onSuccess(Object o) {
        RentOrderStateCallback callback = listener.callback;
        callback.presenter.submitBooking(
                callback.carKind,
                callback.kilometres,
                callback.useCarTime,
                callback.returnTime,
                callback.halfWay,
                callback.rentCarId,
                callback.reservedPhone,
                callback.cityCode,
                callback.payType,
                callback.couponId,
                "1",
                callback.pickUpType,
                callback.extraParams,
                callback.carRentId
        );
    }

    /**
     * Empty; the status check itself opens no progress dialog.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        DialogUtil.ToastMessage(errorMessage);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage, java.lang.Object data) {
        // Drops the payload so both overloads show the same toast.
        onFailure(errorCode, errorMessage);
    }
}
