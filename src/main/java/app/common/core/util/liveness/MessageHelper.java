package app.common.core.util.liveness;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Tells the user that the liveness check cannot run (detector or camera failed to start): a
 * dialog with the message; confirming it closes the page.
 */
public class MessageHelper {

    private final Activity activity;
    private AlertDialog dialog;

    public MessageHelper(Activity activity) {
        this.activity = activity;
    }

    public void showMessage(String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        release();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        activity.finish();
                    }
                })
                .create();
        dialog.show();
    }

    /** Dismisses a dialog still showing. */
    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
