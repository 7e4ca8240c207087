/*
 * Cancel action of the 5002 upgrade dialog raised by RentOrderStateCallback: it closes the dialog
 * and reports the cancel event, and the booking is not resubmitted.
 */
package app.home.presenter;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

import app.certification2.ReportEvents;

public class RentOrderDismissListener implements DarkDialog.ButtonClickListener {
    public final RentOrderStateCallback callback;

    public RentOrderDismissListener(RentOrderStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DarkDialog dialog) {
        dialog.dismiss();
        ReportEvents.reportReserveDepositDialogCancel();
    }
}
