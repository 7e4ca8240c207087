/*
 * Dismiss hook of the 3002 traffic dialog; it does nothing, since that dialog is shown without the
 * dialog background.
 */
package app.order.confirm;

import android.content.DialogInterface;

public class RentalTrafficDismissListener implements DialogInterface.OnDismissListener {
    public final RentalOrderCallback callback;
    public RentalTrafficDismissListener(RentalOrderCallback callback) { this.callback = callback; }
    @Override public void onDismiss(DialogInterface dialogInterface) { }
}
