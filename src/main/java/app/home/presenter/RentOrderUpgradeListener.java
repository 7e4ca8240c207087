/*
 * Confirm action of the 5002 upgrade dialog raised by RentOrderStateCallback. It reports the
 * confirm event, closes the dialog, and requests the upgrade status. RentOrderUpgradeCallback
 * receives the reply and resubmits the booking on success.
 */
package app.home.presenter;

import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dalvivo.base_library.network.request.SubscriberCallBack;

import app.certification2.ReportEvents;

import app.order.api.OrderApi;

public class RentOrderUpgradeListener implements DarkDialog.ButtonClickListener {
    /**
     * The 5002 failure payload, kept as an Object and cast when the button is clicked to read
     * upgradeId.
     */
    public final Object orderState;
    public final RentOrderStateCallback callback;

    public RentOrderUpgradeListener(RentOrderStateCallback callback, Object orderState) {
        this.callback = callback;
        this.orderState = orderState;
    }

    @Override
    public void onClick(DarkDialog dialog) {
        ReportEvents.reportReserveDepositDialogConfirm();
        dialog.dismiss();
        // The request runs on the io scheduler, and the reply is delivered on the main thread,
        // where a new booking may be submitted.
        OrderApi.getUpgradeStatus(((OrderStateRespBean) orderState).upgradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new RentOrderUpgradeCallback(this)));
    }
}
