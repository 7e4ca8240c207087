/*
 * Dismiss hook of the reserve-deposit dialog for code 5002; it hides the dialog background that
 * LanlaViaOrderCallback raised before showing that dialog.
 */
package app.order.confirm;

import android.content.DialogInterface;

public class LanlaViaContinueDismissListener implements DialogInterface.OnDismissListener {
    public final LanlaViaOrderCallback callback;
    public LanlaViaContinueDismissListener(LanlaViaOrderCallback callback) { this.callback = callback; }
    @Override public void onDismiss(DialogInterface dialogInterface) { callback.presenter.getView().hideDialogBg(); }
}
