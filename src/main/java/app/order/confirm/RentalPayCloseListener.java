/*
 * Cancel button of the 2310 purchase dialog; it only closes it, and RentalPayDismissListener
 * lowers the background.
 */
package app.order.confirm;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

public class RentalPayCloseListener implements DarkDialog.ButtonClickListener {
     public final RentalOrderCallback callback;
     public RentalPayCloseListener(RentalOrderCallback callback) { this.callback = callback; }
    @Override public void onClick(DarkDialog dialog) { dialog.dismiss(); }
}
