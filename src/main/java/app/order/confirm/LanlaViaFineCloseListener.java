/*
 * Cancel button of the 3001 fine dialog; it only closes the dialog and leaves the confirm page as
 * it was.
 */
package app.order.confirm;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

public class LanlaViaFineCloseListener implements DarkDialog.ButtonClickListener {
    public final LanlaViaOrderCallback callback;
    public LanlaViaFineCloseListener(LanlaViaOrderCallback callback) { this.callback = callback; }
    @Override
    public void onClick(DarkDialog dialog) { dialog.dismiss();
    }
}
