package app.home.presenter;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

/**
 * Confirm action of the 6001 dialog raised by SendCarOrderCallback. It calls createSendCarOrder
 * again with every argument read from the callback's final fields, so the new request matches the
 * failed one exactly.
 */
public class SendCarRetryListener implements DarkDialog.ButtonClickListener {
    public final SendCarOrderCallback callback;

    public SendCarRetryListener(SendCarOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DarkDialog dialog) {
        // The new request gets a new SendCarOrderCallback, which may raise another dialog if it
        // fails too.
        this.callback.presenter.createSendCarOrder(
                this.callback.goCity,
                this.callback.kilometres,
                this.callback.goAddress,
                this.callback.halfWayCity,
                this.callback.halfWayAddress,
                this.callback.goTime,
                this.callback.backTime,
                this.callback.apply,
                this.callback.destination,
                this.callback.useType,
                this.callback.chargeNo,
                this.callback.couponId,
                this.callback.rentCarId,
                this.callback.goCityCode,
                this.callback.halfWayCityCode,
                this.callback.kind,
                this.callback.message
        );
        // Dismissed only after the request has been started.
        dialog.dismiss();
    }
}
