/*
 * Dismiss hook of the 3001 fine dialog; it does nothing, because that dialog is shown without
 * raising the dialog background.
 */
package app.order.confirm;

import android.content.DialogInterface;

public class LanlaViaFineDismissListener implements DialogInterface.OnDismissListener {
    public final LanlaViaOrderCallback callback;
    public LanlaViaFineDismissListener(LanlaViaOrderCallback callback) {  this.callback = callback; }
    @Override public void onDismiss(DialogInterface dialogInterface) { }
}
