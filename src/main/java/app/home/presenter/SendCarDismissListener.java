/*
 * Cancel action of the 5002 upgrade dialog raised by SendCarOrderCallback: it closes the dialog
 * and reports the cancel event, and nothing is resent.
 */
package app.home.presenter;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

import app.certification2.ReportEvents;

public class SendCarDismissListener implements DarkDialog.ButtonClickListener {
    public final SendCarOrderCallback callback;

    public SendCarDismissListener(SendCarOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DarkDialog dialog) {
        dialog.dismiss();
        ReportEvents.reportReserveDepositDialogCancel();
    }
}
