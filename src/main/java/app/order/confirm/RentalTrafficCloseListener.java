/*
 * Cancel button of the 3002 traffic dialog; it only closes the dialog and leaves the confirm page
 * unchanged.
 */
package app.order.confirm;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

public class RentalTrafficCloseListener implements DarkDialog.ButtonClickListener {
    public final RentalOrderCallback callback;
    public RentalTrafficCloseListener(RentalOrderCallback callback) { this.callback = callback; }
    @Override
    public void onClick(DarkDialog dialog) { dialog.dismiss(); }
}
