/*
 * Confirm button of the 3001 fine dialog. It opens a page in WebActivity, using the pay platform
 * URL stored in AppPrefs when one is set and the FINE_NOTE page constant otherwise, and then
 * closes the dialog.
 */
package app.order.confirm;

import android.content.Intent;
import android.text.TextUtils;

import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import app.common.AppPrefs;

public class LanlaViaFineNoteListener implements DarkDialog.ButtonClickListener {
    public final LanlaViaOrderCallback callback;
    public LanlaViaFineNoteListener(LanlaViaOrderCallback callback) { this.callback = callback; }
    @Override public void onClick(DarkDialog dialog) {
        String content = AppPrefs.getPayPlatformUrl();
        // TextUtils.isEmpty treats null and "" alike, so either one takes the fallback branch.
        if (!TextUtils.isEmpty(content)) {
            Intent intent = new Intent(callback.presenter.activity, WebActivity.class);
            intent.putExtra("url", content);
            callback.presenter.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(callback.presenter.activity, WebActivity.class);
            intent.putExtra("url", Constants.H5.FINE_NOTE);
            callback.presenter.activity.startActivity(intent);
        }
        dialog.dismiss(); }
}
