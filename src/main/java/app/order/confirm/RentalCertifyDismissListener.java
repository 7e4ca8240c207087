/*
 * Dismiss hook of the 2311–2313 dialog; it hides the dialog background that RentalOrderCallback
 * raised, whichever button closed the dialog.
 */
package app.order.confirm;

import android.content.DialogInterface;

public class RentalCertifyDismissListener implements DialogInterface.OnDismissListener {
    public final RentalOrderCallback callback;
    public RentalCertifyDismissListener(RentalOrderCallback callback) { this.callback = callback; }
    @Override public void onDismiss(DialogInterface dialogInterface) {
        callback.presenter.getView().hideDialogBg();
    }
}
