/*
 * Confirm action of the 5002 upgrade dialog raised by ContinueRentCallback. It reports the confirm
 * event, closes the dialog, and asks the server for the upgrade status. The reply goes to
 * ContinueRentUpgradeCallback, which resubmits the order on success.
 */
package app.home.presenter;

import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dalvivo.base_library.network.request.SubscriberCallBack;

import app.certification2.ReportEvents;

import app.order.api.OrderApi;

public class ContinueRentUpgradeListener implements DarkDialog.ButtonClickListener {
    /**
     * The failure payload from the 5002 branch. It is kept as an Object and cast only when the
     * button is clicked.
     */
    public final Object orderState;
    public final ContinueRentCallback callback;

    public ContinueRentUpgradeListener(ContinueRentCallback callback, Object orderState) {
        this.callback = callback;
        this.orderState = orderState;
    }

    @Override
    public void onClick(DarkDialog dialog) {
        ReportEvents.reportReserveDepositDialogConfirm();
        dialog.dismiss();
        // Network work runs on the io scheduler, and the reply is delivered on the main thread,
        // where the callback may start a new order request.
        OrderApi.getUpgradeStatus(((OrderStateRespBean) orderState).upgradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ContinueRentUpgradeCallback(this)));
    }
}
