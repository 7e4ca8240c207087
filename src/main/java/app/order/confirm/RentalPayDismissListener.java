/*
 * Dismiss hook of the 2310 purchase dialog; it lowers the dialog background that
 * RentalOrderCallback raised just before showing it.
 */
package app.order.confirm;

import android.content.DialogInterface;

public class RentalPayDismissListener implements DialogInterface.OnDismissListener {
    public final RentalOrderCallback callback;
    public RentalPayDismissListener(RentalOrderCallback callback) { this.callback = callback; }
    @Override public void onDismiss(DialogInterface dialogInterface) {
        callback.presenter.getView().hideDialogBg();
    }
}
