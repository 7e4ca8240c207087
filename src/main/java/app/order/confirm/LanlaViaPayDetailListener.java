/*
 * Confirm button of the 2310 purchase dialog: it opens the URL from the response bean in
 * WebActivity and then closes the dialog.
 */
package app.order.confirm;

import android.content.Intent;
import android.text.TextUtils;

import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

public class LanlaViaPayDetailListener implements DarkDialog.ButtonClickListener {
    public final LanlaViaOrderCallback callback;
    public final OrderStateRespBean bean;
    public LanlaViaPayDetailListener(LanlaViaOrderCallback callback, OrderStateRespBean bean) { this.callback=callback; this.bean=bean; }
    @Override
    public void onClick(DarkDialog dialog) {
        // The 2310 branch filters out only a null URL, so an empty string can reach this point. In
        // that case the tap does nothing and the dialog stays open.
        if (!TextUtils.isEmpty(bean.getUrl())) {
            Intent intent = new Intent(callback.presenter.activity, WebActivity.class);
            intent.putExtra("url", bean.getUrl());
            callback.presenter.activity.startActivity(intent);
            dialog.dismiss();
        }
    }
}
