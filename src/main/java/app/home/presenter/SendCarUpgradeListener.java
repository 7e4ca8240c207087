package app.home.presenter;

import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dalvivo.base_library.network.request.SubscriberCallBack;

import app.certification2.ReportEvents;

import app.order.api.OrderApi;

/**
 * Confirm action of the 5002 upgrade dialog raised by SendCarOrderCallback. It reports the confirm
 * event, closes the dialog, and requests the upgrade status. SendCarUpgradeCallback receives the
 * reply and resends the request on success.
 */
public class SendCarUpgradeListener implements DarkDialog.ButtonClickListener {
    /**
     * The 5002 failure payload, kept as an Object and cast only when clicked.
     */
    public final Object orderState;
    public final SendCarOrderCallback callback;

    public SendCarUpgradeListener(SendCarOrderCallback callback, Object orderState) {
        this.callback = callback;
        this.orderState = orderState;
    }

    @Override
    public void onClick(DarkDialog dialog) {
        ReportEvents.reportReserveDepositDialogConfirm();
        dialog.dismiss();
        // The request runs on the io scheduler, and the reply arrives on the main thread, where a
        // new request may be sent.
        OrderApi.getUpgradeStatus(((OrderStateRespBean) orderState).upgradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new SendCarUpgradeCallback(this)));
    }
}
