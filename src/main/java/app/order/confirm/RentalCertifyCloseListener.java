/*
 * Cancel button of the 2311–2313 dialog; it only closes it, and the page stays as it was.
 */
package app.order.confirm;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

public class RentalCertifyCloseListener implements DarkDialog.ButtonClickListener {
    public final RentalOrderCallback callback;
    public RentalCertifyCloseListener(RentalOrderCallback callback) { this.callback = callback; }
    @Override public void onClick(DarkDialog dialog) { dialog.dismiss(); }
}
