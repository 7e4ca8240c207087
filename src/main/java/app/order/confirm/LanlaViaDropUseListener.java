/*
 * Cancel button of the reserve-deposit dialog: it closes the dialog and logs the cancel event. No
 * order is retried, and the held callback is never read.
 */
package app.order.confirm;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

import app.certification2.ReportEvents;

public class LanlaViaDropUseListener implements DarkDialog.ButtonClickListener {
    public final LanlaViaOrderCallback callback;
    public LanlaViaDropUseListener(LanlaViaOrderCallback callback) { this.callback = callback; }
    @Override public void onClick(DarkDialog dialog) { dialog.dismiss();
         ReportEvents.reportReserveDepositDialogCancel(); }
}
