/*
 * Dismiss hook of the 5002 reserve-deposit dialog on the price query path; it lowers the dialog
 * background raised just before showing.
 */
package app.order.confirm;

import android.content.DialogInterface;

public class RentalContinueDismissListener implements DialogInterface.OnDismissListener {
    public final RentalOrderCallback callback;
    public RentalContinueDismissListener(RentalOrderCallback callback) { this.callback = callback; }
    @Override public void onDismiss(DialogInterface dialogInterface) {
        callback.presenter.getView().hideDialogBg();
    }
}
