/*
 * Dismiss hook of the 2310 purchase dialog; it hides the dialog background that
 * LanlaViaOrderCallback raised just before showing it.
 */
package app.order.confirm;

import android.content.DialogInterface;

public class LanlaViaPayDismissListener implements DialogInterface.OnDismissListener {
    public final LanlaViaOrderCallback callback;
    public LanlaViaPayDismissListener(LanlaViaOrderCallback callback) {  this.callback = callback; }
    @Override public void onDismiss(DialogInterface dialogInterface) { callback.presenter.getView().hideDialogBg(); }
}
