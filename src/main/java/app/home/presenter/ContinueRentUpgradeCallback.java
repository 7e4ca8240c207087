/*
 * Handles the reply to the upgrade-status check started by ContinueRentUpgradeListener. On success
 * it ignores the payload and resubmits the original continue order with checkRiskFlag "1", taking
 * the arguments from the ContinueRentCallback reached through the listener. Any failure is shown
 * only as a toast, and no order is sent.
 */
package app.home.presenter;

import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.DialogUtil;

public class ContinueRentUpgradeCallback implements ApiCallback<java.lang.Object> {
    public final ContinueRentUpgradeListener listener;

    public ContinueRentUpgradeCallback(ContinueRentUpgradeListener listener) {
        this.listener = listener;
    }

    /**
     * The reply body is never read. Reaching onSuccess is all that triggers the resubmission.
     */
    @Override
    public void onSuccess(Object o) {
        // The chain listener → callback leads back to the arguments of the failed continue order.
        ContinueRentCallback callback = listener.callback;
        callback.presenter.continueRentOrder(
                callback.kind,
                callback.carId,
                callback.cityCode,
                callback.carIfId,
                callback.addrNameFrom,
                callback.addrNameTo,
                callback.lmt,
                callback.useType,
                callback.startTime,
                callback.payType,
                callback.extraInfo,
                callback.oldOrderId,
                "1",
                callback.insuranceId,
                callback.couponId,
                callback.sourcePage,
                callback.isFromContinue,
                callback.continueOrderId,
                callback.oneStepRegisterType,
                callback.oneStepRegisterId
        );
    }

    /**
     * Left empty because the status check opens no progress dialog of its own.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        DialogUtil.ToastMessage(errorMessage);
    }

    /**
     * The payload is dropped, so both failure overloads end in the same toast of errorMessage.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage, java.lang.Object data) {
        onFailure(errorCode, errorMessage);
    }

}
