/*
 * Cancel action of the 6001 dialog raised by ContinueRentCallback: instead of resubmitting, it
 * asks the view to reload car info and then closes the dialog.
 */
package app.home.presenter;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

public class ContinueRentRefreshListener implements DarkDialog.ButtonClickListener {
    public final ContinueRentCallback callback;

    public ContinueRentRefreshListener(ContinueRentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DarkDialog dialog) {
        callback.presenter.placeOrderView.refreshCarInfo();
        dialog.dismiss();
    }
}
