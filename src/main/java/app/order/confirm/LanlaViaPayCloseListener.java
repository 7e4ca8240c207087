/*
 * Cancel button of the 2310 purchase dialog; it only closes it, and LanlaViaPayDismissListener
 * lowers the background.
 */
package app.order.confirm;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

public class LanlaViaPayCloseListener implements DarkDialog.ButtonClickListener {
    public final LanlaViaOrderCallback callback;
    public LanlaViaPayCloseListener(LanlaViaOrderCallback callback) {  this.callback = callback;}
    @Override
    public void onClick(DarkDialog dialog) { dialog.dismiss();
    }
}
