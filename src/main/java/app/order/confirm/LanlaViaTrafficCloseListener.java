/*
 * Cancel button of the 3002 traffic dialog; it only closes the dialog and leaves the order page
 * unchanged.
 */
package app.order.confirm;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

public class LanlaViaTrafficCloseListener implements DarkDialog.ButtonClickListener {
     public final LanlaViaOrderCallback callback;
     public LanlaViaTrafficCloseListener(LanlaViaOrderCallback callback) { this.callback = callback; }
    @Override public void onClick(DarkDialog dialog) { dialog.dismiss(); }
}
