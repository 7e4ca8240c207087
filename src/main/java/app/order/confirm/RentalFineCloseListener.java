/*
 * Cancel button of the 3001 fine dialog on the price query path; it only closes the dialog.
 */
package app.order.confirm;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

public class RentalFineCloseListener implements DarkDialog.ButtonClickListener {
    public final RentalOrderCallback callback;
    public RentalFineCloseListener(RentalOrderCallback callback) { this.callback = callback; }
    @Override
    public void onClick(DarkDialog dialog) { dialog.dismiss();
    }
}
