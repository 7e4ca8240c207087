/*
 * Dismiss hook of the 1352/1353 warm prompt; it does nothing, since that prompt is shown without
 * the dialog background.
 */
package app.order.confirm;

import android.content.DialogInterface;

public class RentalWarmDismissListener implements DialogInterface.OnDismissListener {
    public final RentalOrderCallback callback;
    public RentalWarmDismissListener(RentalOrderCallback callback) {  this.callback = callback; }
    @Override public void onDismiss(DialogInterface dialogInterface) { }
}
