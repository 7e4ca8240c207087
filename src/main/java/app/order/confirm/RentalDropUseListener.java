/*
 * Cancel button of the reserve-deposit dialog: it closes the dialog and logs the cancel event. No
 * query is repeated, and the callback field is never read.
 */
package app.order.confirm;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

import app.certification2.ReportEvents;

public class RentalDropUseListener implements DarkDialog.ButtonClickListener {
    public final RentalOrderCallback callback;
    public RentalDropUseListener(RentalOrderCallback callback) { this.callback = callback; }
    @Override public void onClick(DarkDialog dialog) {
        dialog.dismiss();
        ReportEvents.reportReserveDepositDialogCancel(); }
}
