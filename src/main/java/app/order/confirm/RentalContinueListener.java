/*
 * Confirm button of the reserve-deposit dialog on the price query path. It logs the confirm event,
 * closes the dialog and asks OrderApi for the upgrade status; a successful reply makes
 * RentalRetryCallback repeat the price query.
 */
package app.order.confirm;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

import app.order.api.OrderApi;
import app.certification2.ReportEvents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RentalContinueListener implements DarkDialog.ButtonClickListener {
    public final RentalOrderCallback callback;
    public final Object extra;
    public RentalContinueListener(RentalOrderCallback callback, Object extra) { this.callback = callback; this.extra = extra; }
    @Override
    public void onClick(DarkDialog dialog) {
        ReportEvents.reportReserveDepositDialogConfirm();
        dialog.dismiss();
        // extra must be an OrderStateRespBean, since upgradeId is read after the cast. The request
        // runs on the IO scheduler, and its reply is handled on the main thread because the retry
        // touches the view.
        OrderApi.getUpgradeStatus(((OrderStateRespBean)extra).upgradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new SubscriberCallBack<>(new RentalRetryCallback(RentalContinueListener.this)));
    }
}
