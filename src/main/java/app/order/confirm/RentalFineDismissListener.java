/*
 * Dismiss hook of the 3001 fine dialog; it does nothing, since that dialog is shown without the
 * dialog background.
 */
package app.order.confirm;

import android.content.DialogInterface;

public class RentalFineDismissListener implements DialogInterface.OnDismissListener {
    public final RentalOrderCallback callback;
    public RentalFineDismissListener(RentalOrderCallback callback) {  this.callback = callback; }
    @Override public void onDismiss(DialogInterface dialog) { }
}
