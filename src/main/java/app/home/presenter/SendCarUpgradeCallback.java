/*
 * Handles the reply to the upgrade-status check started by SendCarUpgradeListener. A success
 * ignores the payload and resends the original request through createSendCarOrder, using the
 * arguments stored in SendCarOrderCallback. Any failure is shown only as a toast.
 */
package app.home.presenter;

import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.DialogUtil;

public class SendCarUpgradeCallback implements ApiCallback<java.lang.Object> {
    public final SendCarUpgradeListener listener;

    public SendCarUpgradeCallback(SendCarUpgradeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        // The chain listener → callback leads back to the arguments of the failed request.
        SendCarOrderCallback callback = listener.callback;
        callback.presenter.createSendCarOrder(
                callback.goCity,
                callback.kilometres,
                callback.goAddress,
                callback.halfWayCity,
                callback.halfWayAddress,
                callback.goTime,
                callback.backTime,
                callback.apply,
                callback.destination,
                callback.useType,
                callback.chargeNo,
                callback.couponId,
                callback.rentCarId,
                callback.goCityCode,
                callback.halfWayCityCode,
                callback.kind,
                callback.message
        );
    }

    /**
     * Empty; the status check opens no progress dialog of its own.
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
        // The payload is dropped, so both overloads show the same toast.
        onFailure(errorCode, errorMessage);
    }
}
