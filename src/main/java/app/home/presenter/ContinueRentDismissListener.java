/*
 * Cancel action of the 5002 upgrade dialog raised by ContinueRentCallback: it closes the dialog
 * and reports the cancel event, without sending any request.
 */
package app.home.presenter;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

import app.certification2.ReportEvents;

public class ContinueRentDismissListener implements DarkDialog.ButtonClickListener {
    public final ContinueRentCallback callback;

    public ContinueRentDismissListener(ContinueRentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DarkDialog dialog) {
        dialog.dismiss();
        ReportEvents.reportReserveDepositDialogCancel();
    }
}
