/*
 * Handles the reply to the order creation sent by OrderConfirmPresenter.submitRentalOrder. On
 * success it stamps the new order id onto a WayPoint passed in the launching intent, reports the
 * entry event, stores the order center, and hands over to LanlaViaActivity while finishing the
 * confirm screen. On failure it maps server codes to a login prompt, a certification dialog, a
 * DarkDialog wired to the LanlaVia* listeners, an app update check or a toast. Its fields keep the
 * submission arguments, so LanlaViaRetryCallback can place the order again after the
 * reserve-deposit dialog is confirmed.
 */
package app.order.confirm;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.UpdateManager;

import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.RentalEventReporter;
import app.login.OneKeyLoginController;

public class LanlaViaOrderCallback implements ApiCallback<OrderStateRespBean> {
    /**
     * Every dialog, string lookup and navigation below goes through the presenter's public
     * activity and getView().
     */
    public final OrderConfirmPresenter presenter;
    /**
     * fromPagerId is used by the entry event report and is passed back unchanged on retry.
     */
    public final String fromPagerId;
    /**
     * Written to AppPrefs on success. The retry does not reuse it and passes a fixed order center
     * instead.
     */
    public final String orderCenter;
    /**
     * carId, parkingId, startTime and cityId go back to submitRentalOrder unchanged when
     * LanlaViaRetryCallback retries.
     */
    public final String carId;
    public final String parkingId;
    public final String startTime;
    public final String cityId;
    public LanlaViaOrderCallback(OrderConfirmPresenter presenter, String fromPagerId, String orderCenter, String carId, String parkingId, String startTime, String cityId) {
        this.presenter = presenter;
        this.fromPagerId = fromPagerId;
        this.orderCenter = orderCenter;
        this.carId = carId;
        this.parkingId = parkingId;
        this.startTime = startTime;
        this.cityId = cityId;
    }

    @Override
    public void onSuccess(OrderStateRespBean orderStateRespBean) {
        // With a null body nothing happens here, so the user stays on the confirm page; the
        // progress dialog is closed separately in onCompleted.
        if (orderStateRespBean != null) {
            // The way_point extra is optional. The instanceof check skips a parcelable of any
            // other type, so only a real WayPoint gets the order id set and is saved to AppPrefs.
            if (presenter.activity.getIntent().hasExtra("way_point") && presenter.activity.getIntent().getParcelableExtra("way_point") != null) {
                if (presenter.activity.getIntent().getParcelableExtra("way_point") instanceof WayPoint) {
                    WayPoint wayPoint1 = presenter.activity.getIntent().getParcelableExtra("way_point");
                    wayPoint1.setOrderId(orderStateRespBean.getOrderId());
                    AppPrefs.setWayPoint(wayPoint1);
                }
            }
            //上报用车入口、
            RentalEventReporter.getInstance().reportOrderCarEvent(fromPagerId);

            // The order center is stored before LanlaViaActivity starts so that the next screen can
            // read it.
            AppPrefs.setC2cOrderCenter(orderCenter);
            // The next screen gets the new order id and a fixed source id "002", not fromPagerId.
            // Finishing afterwards takes the confirm page off the back stack, so Back does not
            // return to it.
            Intent intent = new Intent(presenter.activity, LanlaViaActivity.class);
            intent.putExtra("bundle_data", 1);
            intent.putExtra("orderid", orderStateRespBean.getOrderId());
            intent.putExtra("fromPagerId", "002");
            presenter.activity.startActivity(intent);
            presenter.activity.finish();
        }
    }

    @Override
    public void onCompleted() {
        presenter.getView().hideProgressDialog();
    }

    @Override
    public void onFailure(int i, String s) {
        // Code 1003 starts the one-key login flow with empty arguments and leaves the confirm page
        // open.
        if (i == 1003) {
            OneKeyLoginController.getInstance().startLogin("", null);
        } else if (i == 1204) {
            // Single-button dialog for 1204: confirming closes the dialog and finishes the confirm
            // screen. The dismiss listener is empty, so closing it any other way keeps the page.
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(presenter.activity.getString(R.string.confirm_ok))
                    .setContent(s)
                    .setDismissListener(dialog -> {

                    })
                    .setConfirmListener(dialog -> {
                        dialog.dismiss();
                        presenter.activity.finish();
                    })
                    .build()
                    .show();
        } else if (i == 2001) {
            // Certification codes map to (type, wheremode) as follows: 2001 gives (0,0), 2002
            // gives (0,1), 2004 gives (2,0), 2005 gives (2,1), and 2007 or 1005 give (3,0). type
            // becomes the position extra of the certification screen.
            presenter.showCertificationDialog(0, 0, s);
        } else if (i == 2002) {
            presenter.showCertificationDialog(0, 1, s);
        } else if (i == 2004) {
            presenter.showCertificationDialog(2, 0, s);
        } else if (i == 2005) {
            presenter.showCertificationDialog(2, 1, s);
        } else if (i == 2007 || i == 1005) {
            presenter.showCertificationDialog(3, 0, s);
        } else if (i == 3002) {
            // Confirm opens the TRAFFIC_LIST page and cancel only closes the dialog. The dialog
            // background is not raised for 3002, which is why its dismiss listener does nothing.
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(presenter.activity.getResources().getString(R.string.go_to_do))
                    .setCancelVisible(true)
                    .setCancelText(presenter.activity.getResources().getString(R.string.cancel))
                    .setCloseVisible(false)
                    .setContent(s)
                    .setDismissListener(new LanlaViaTrafficDismissListener(this))
                    .setConfirmListener(new LanlaViaTrafficListListener(this))
                    .setCancelListener(new LanlaViaTrafficCloseListener(this))
                    .build()
                    .show();
        } else if (i == 1352 || i == 1353) {
            // Warm prompt for 1352 and 1353: its one button only closes it, and the page stays.
            new DarkDialog.Builder(presenter.activity)
                    .setTitle(presenter.activity.getString(R.string.Warm_prompt))
                    .setMessage(presenter.activity.getString(R.string.confirm_ok))
                    .setContent(s)
                    .setDismissListener(new LanlaViaWarmDismissListener(this))
                    .setConfirmListener(dialog -> {
                        dialog.dismiss();
                    })
                    .build()
                    .show();
        } else {
            // Every other code shows the server message as a toast.
            DialogUtil.ToastMessage(s);
        }
    }

    @Override
    public void onFailure(int i, String s, Object extra) {
        // 1232 and 1233 are toasted whether or not a payload came; 1238 only matches here when one
        // did.
        if (i == 1232 || i == 1233 || (i == 1238 && extra != null)) {
            DialogUtil.ToastMessage(s);
        } else if (i == 3001 && extra != null) {
            // Fine dialog for 3001, shown without the dialog background. The LanlaViaFine*
            // listeners open the fine page or just close it.
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(presenter.activity.getResources().getString(R.string.go_to_do))
                    .setCancelVisible(true)
                    .setCancelText(presenter.activity.getResources().getString(R.string.cancel))
                    .setCloseVisible(false)
                    .setContent(s)
                    .setDismissListener(new LanlaViaFineDismissListener(this))
                    .setConfirmListener(new LanlaViaFineNoteListener(this))
                    .setCancelListener(new LanlaViaFineCloseListener(this))
                    .build()
                    .show();
        } else if (i == 1211 && extra != null) {
            // 1211 and 1212 are toasted like the first branch. With a null extra they fall through
            // to the two-argument overload, which toasts s too.
            DialogUtil.ToastMessage(s);
        } else if (i == 1212 && extra != null) {
            DialogUtil.ToastMessage(s);
        } else if (4100 == i && extra != null) {
            // updateUrl starts empty and changes only for an OrderStateRespBean payload with a
            // non-null URL. Any other payload type leaves it empty, so no update check runs.
            String updateUrl = "", message, title;
            if (extra instanceof OrderStateRespBean) {
                OrderStateRespBean bean =  ((OrderStateRespBean) extra);
                updateUrl = bean.getUrl() != null ? bean.getUrl() : "";
                title = bean.getTitle() != null ? bean.getTitle() : "";
                message = bean.getContent() != null ? bean.getContent() : "";

            } else {
                message = "";
                title = "";
            }

            // UpdateManager is started only when there is a URL to update from; the bean's title
            // and content fill the update dialog.
            if (!CheckLogicUtil.isEmpty(updateUrl)) {
                new UpdateManager(presenter.activity).checkUpdate("Place_the_order", title, message, updateUrl, null);
            }

        } else if (2310 == i && extra != null) {
            // Only an OrderStateRespBean with a non-null URL opens the purchase dialog; anything
            // else shows nothing. The dialog background raised here is cleared by
            // LanlaViaPayDismissListener.
            if (extra instanceof OrderStateRespBean) {
                final OrderStateRespBean bean = ((OrderStateRespBean) extra);
                if (bean.getUrl() != null) {
                    presenter.getView().showDialogBg();
                    new DarkDialog.Builder(presenter.activity)
                            .setMessage("去购买")
                            .setCancelVisible(true)
                            .setCancelText(presenter.activity.getResources().getString(R.string.cancel))
                            .setCloseVisible(false)
                            .setTitle(presenter.activity.getResources().getString(R.string.dalvivo_tips))
                            .setContent(bean.content)
                            .setDismissListener(new LanlaViaPayDismissListener(this))
                            .setConfirmListener(new LanlaViaPayDetailListener(this, bean))
                            .setCancelListener(new LanlaViaPayCloseListener(this))
                            .build()
                            .show();
                }
            }
        } else if (5002 == i && extra != null) {

            // The display event is logged and the dialog background is raised before the dialog
            // shows; LanlaViaContinueDismissListener lowers the background again.
            ReportEvents.reportReserveDepositDialog();
            presenter.getView().showDialogBg();
            // The confirm listener keeps extra and later casts it to OrderStateRespBean, so the
            // 5002 payload must be of that type.
            new DarkDialog.Builder(presenter.activity).setMessage(presenter.activity.getResources().getString(R.string.continue_use)).setCancelVisible(true).setCancelText(presenter.activity.getResources().getString(R.string.drop_use)).setCloseVisible(false).setContent(s).setDismissListener(new LanlaViaContinueDismissListener(this)).setConfirmListener(new LanlaViaContinueListener(this, extra)).setCancelListener(new LanlaViaDropUseListener(this)).build().show();

        } else if (7605 == i) {
            // A missing payload, or an empty rescue fee URL, is handed to the two-argument
            // overload. That overload has no 7605 branch, so the result is a toast of s.
            if (extra == null) {
                onFailure(i, s);
                // Returning here keeps the code below from calling getRescueFeeUrl on a null
                // payload.
                return;
            }
            final OrderStateRespBean respBean = ((OrderStateRespBean) extra);
            final String rescueFeeUrl = respBean.getRescueFeeUrl();
            if (TextUtils.isEmpty(rescueFeeUrl)) {
                onFailure(i, s);
            }else {
                // Confirm opens the rescue fee URL in WebActivity and then closes the dialog;
                // cancel is Dialog::dismiss used as the button listener.
                new DarkDialog.Builder(presenter.activity)
                        .setMessage(presenter.activity.getString(R.string.gotocerty))
                        .setContent(s)
                        .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                        .setCancelVisible(true)
                        .setDimBackground(true)
                        .setConfirmListener(dialog -> {
                            presenter.activity.startActivity(new Intent(presenter.activity, WebActivity.class).putExtra("url", rescueFeeUrl));
                            dialog.dismiss();
                        })
                        .setCancelText(presenter.activity.getString(R.string.cancel))
                        .setCancelListener(Dialog::dismiss)
                        .build()
                        .show();
            }
        } else {
            // Codes not handled here, including payload codes that arrived with a null extra, go
            // to the two-argument ladder.
            onFailure(i, s);
        }
    }
}
