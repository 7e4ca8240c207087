package app.home.presenter;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

/**
 * Cancel action of the 6001 dialog raised by SendCarOrderCallback: it asks the view to reload car
 * info instead of resending, then closes the dialog.
 */
public class SendCarRefreshListener implements DarkDialog.ButtonClickListener {
    public final SendCarOrderCallback callback;

    public SendCarRefreshListener(SendCarOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DarkDialog dialog) {
        callback.presenter.placeOrderView.refreshCarInfo();
        dialog.dismiss();
    }
}
