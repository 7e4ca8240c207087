/*
 * Confirm button of the 3002 traffic dialog: it opens the TRAFFIC_LIST page in WebActivity and
 * then closes the dialog.
 */
package app.order.confirm;

import android.content.Intent;

import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

public class RentalTrafficListListener implements DarkDialog.ButtonClickListener {
    public final RentalOrderCallback callback;
    public RentalTrafficListListener(RentalOrderCallback callback) { this.callback = callback; }
    @Override
    public void onClick(DarkDialog dialog) {
        Intent intent = new Intent(callback.presenter.activity, WebActivity.class);
        // The page URL is a fixed constant; the server message shown in the dialog is not
        // forwarded.
        intent.putExtra("url", Constants.H5.TRAFFIC_LIST);
        callback.presenter.activity.startActivity(intent);
        dialog.dismiss(); }
}
