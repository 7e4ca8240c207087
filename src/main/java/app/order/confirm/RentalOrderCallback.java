/*
 * Handles the reply to the price query sent by OrderConfirmPresenter.showEstimatedCost. On success
 * it stores order center "4" and opens the delivery screen or the pay screen for the returned
 * appointment, finishing the confirm page. On failure it maps server codes to login,
 * certification, traffic, fine, update, purchase or home-return dialogs. Code 5002 opens a
 * reserve-deposit dialog whose confirm leads through RentalContinueListener to
 * RentalRetryCallback; other codes end in a toast. The Rental* listeners reach the presenter and
 * the stored query arguments through this object.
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
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentDeliveryActivity;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentalPayActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.UpdateManager;

import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.login.OneKeyLoginController;

public class RentalOrderCallback implements ApiCallback<OrderStateRespBean> {
    /**
     * All dialogs and navigation below go through this presenter's activity and view.
     */
    public final OrderConfirmPresenter presenter;
    /**
     * Fields are filled in showEstimatedCost order (lng, lat, carTypeId, parkingId, carTime,
     * couponId), so cityCode holds lng, carTypeId holds lat, and so on. RentalRetryCallback reads
     * them back in the same order.
     */
    public final String cityCode;
    public final String carTypeId;
    public final String startTime;
    public final String endTime;
    public final String parkingId;
    public final String couponId;
    public RentalOrderCallback(OrderConfirmPresenter presenter, String cityCode, String carTypeId, String startTime, String endTime, String parkingId, String couponId) {
        this.presenter = presenter;
        this.cityCode = cityCode;
        this.carTypeId = carTypeId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.parkingId = parkingId;
        this.couponId = couponId;
    }

    /**
     * Confirm action of the 2311–2313 dialog: it starts HomeActivity without extras and then
     * closes the dialog.
     */
    private void openHomeAndDismiss(DarkDialog dialog) {
        Intent intent = new Intent(presenter.activity, HomeActivity.class);
        presenter.activity.startActivity(intent);
        dialog.dismiss();
    }

    /**
     * Confirm action of the 7605 dialog: it opens the rescue fee URL in WebActivity, then closes
     * the dialog.
     */
    private void openUrlAndDismiss(String url, DarkDialog dialog) {
        presenter.activity.startActivity(new Intent(presenter.activity, WebActivity.class).putExtra("url", url));
        dialog.dismiss();
    }

    @Override
    public void onSuccess(OrderStateRespBean orderStateRespBean) {
        // Written before the null check, so the order center becomes "4" even when the body is
        // null.
        AppPrefs.setC2cOrderCenter("4");
        if (orderStateRespBean != null) {
            // reserveFeeStatus 0 opens DailyRentalPayActivity; any other value, for example 1,
            // opens DailyRentDeliveryActivity. Both receive the appointment id and finish the
            // confirm screen.
            if (orderStateRespBean.reserveFeeStatus != 0){
                Intent intent = new Intent(presenter.activity, DailyRentDeliveryActivity.class);
                intent.putExtra("appointmentId", orderStateRespBean.getAppointmentId());
                presenter.activity.startActivity(intent);
                presenter.activity.finish();
            }else {
                Intent intent = new Intent(presenter.activity, DailyRentalPayActivity.class);
                intent.putExtra("appointmentId", orderStateRespBean.getAppointmentId());
                presenter.activity.startActivity(intent);
                presenter.activity.finish();
            }

        }
    }
    @Override
    public void onCompleted() {
        // Closes the progress dialog that showEstimatedCost opened.
        presenter.getView().hideProgressDialog();
    }
    @Override
    public void onFailure(int i, String s) {
        if (i == 1003) {
            OneKeyLoginController.getInstance().startLogin("", null);
        } else if (i == 1204) {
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
            // Certification codes map to (type, wheremode): 2001 gives (0,0), 2002 gives (0,1),
            // 2004 gives (2,0), 2005 gives (2,1), and 2007 or 1005 give (3,0).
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
            // The 3002 dialog has no dialog background; the RentalTraffic* listeners open
            // TRAFFIC_LIST or just close it.
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(presenter.activity.getResources().getString(R.string.go_to_do))
                    .setCancelVisible(true)
                    .setCancelText(presenter.activity.getResources().getString(R.string.cancel))
                    .setCloseVisible(false)
                    .setContent(s)
                    .setDismissListener(new RentalTrafficDismissListener(this))
                    .setConfirmListener(new RentalTrafficListListener(this))
                    .setCancelListener(new RentalTrafficCloseListener(this))
                    .build()
                    .show();
        } else if (i == 1352 || i == 1353) {
            // The 1352/1353 warm prompt has one button that only closes it.
            new DarkDialog.Builder(presenter.activity)
                    .setTitle(presenter.activity.getString(R.string.Warm_prompt))
                    .setMessage(presenter.activity.getString(R.string.confirm_ok))
                    .setContent(s)
                    .setDismissListener(new RentalWarmDismissListener(this))
                    .setConfirmListener(dialog -> {
                        dialog.dismiss();
                    })
                    .build()
                    .show();
        } else if (2311 == i || 2312 == i || 2313 == i) {
            // The dialog background is raised first. Confirm goes to HomeActivity, cancel only
            // closes, and RentalCertifyDismissListener lowers the background on any close.
            presenter.getView().showDialogBg();
            new DarkDialog.Builder(presenter.activity)
                    .setTitle(presenter.activity.getString(R.string.Warm_prompt))
                    .setMessage(presenter.activity.getString(R.string.confirm_ok))
                    .setContent(s)
                    .setCancelVisible(true)
                    .setCancelText(presenter.activity.getResources().getString(R.string.cancel))
                    .setDismissListener(new RentalCertifyDismissListener(this))
                    .setConfirmListener(dialog -> {
                        openHomeAndDismiss(dialog);
                    })
                    .setCancelListener(new RentalCertifyCloseListener(this))
                    .build()
                    .show();
        } else {
            // Every other code is toasted.
            DialogUtil.ToastMessage(s);
        }
    }

    @Override
    public void onFailure(int i, String s, Object extra) {
        if (i == 1232 || i == 1233 || (i == 1238 && extra != null)) {
            DialogUtil.ToastMessage(s);
        } else if (i == 3001 && extra != null) {
            // 3001 fine dialog without the dialog background, wired to the RentalFine* listeners.
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(presenter.activity.getResources().getString(R.string.go_to_do))
                    .setCancelVisible(true)
                    .setCancelText(presenter.activity.getResources().getString(R.string.cancel))
                    .setCloseVisible(false)
                    .setContent(s)
                    .setDismissListener(new RentalFineDismissListener(this))
                    .setConfirmListener(new RentalFineNoteListener(this))
                    .setCancelListener(new RentalFineCloseListener(this))
                    .build()
                    .show();
        } else if (i == 1211 && extra != null) {
            DialogUtil.ToastMessage(s);
        } else if (i == 1212 && extra != null) {
            DialogUtil.ToastMessage(s);
        } else if (4100 == i && extra != null) {
            // updateUrl stays empty unless an OrderStateRespBean payload has a URL; an empty URL
            // skips the update check.
            String updateUrl = "",message,title;
            if (extra instanceof OrderStateRespBean) {
                OrderStateRespBean bean =  ((OrderStateRespBean) extra);
                updateUrl = bean.getUrl() != null ? bean.getUrl() : "";
                title = bean.getTitle() != null ? bean.getTitle() : "";
                message = bean.getContent() != null ? bean.getContent() : "";
            } else {
                message = "";
                title = "";
            }

            if (!CheckLogicUtil.isEmpty(updateUrl)) {
                new UpdateManager(presenter.activity).checkUpdate("Place_the_order", title, message, updateUrl, null);
            }

        } else if (2310 == i && extra != null) {
            // The purchase dialog opens only for an OrderStateRespBean with a non-null URL. The
            // background raised here is cleared by RentalPayDismissListener.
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
                            .setDismissListener(new RentalPayDismissListener(this))
                            .setConfirmListener(new RentalPayDetailListener(this, bean))
                            .setCancelListener(new RentalPayCloseListener(this))
                            .build()
                            .show();
                }
            }
        } else if (5002 == i && extra != null) {

            // The display event is logged before the dialog opens; the background raised next is
            // lowered by RentalContinueDismissListener.
            ReportEvents.reportReserveDepositDialog();

            presenter.getView().showDialogBg();
            // RentalContinueListener keeps extra and casts it to OrderStateRespBean on confirm, so
            // a 5002 payload must be of that type.
            new DarkDialog.Builder(presenter.activity).setMessage(presenter.activity.getResources().getString(R.string.continue_use)).setCancelVisible(true).setCancelText(presenter.activity.getResources().getString(R.string.drop_use)).setCloseVisible(false).setContent(s).setDismissListener(new RentalContinueDismissListener(this)).setConfirmListener(new RentalContinueListener(this, extra)).setCancelListener(new RentalDropUseListener(this)).build().show();

        } else if (7605 == i) {
            // A null payload or an empty rescue fee URL goes to the two-argument ladder, which has
            // no 7605 branch and so toasts s; the return keeps the getter off a null payload.
            if (extra == null) {
                onFailure(i, s);
                return;
            }
            final OrderStateRespBean respBean = ((OrderStateRespBean) extra);
            final String rescueFeeUrl = respBean.getRescueFeeUrl();
            if (TextUtils.isEmpty(rescueFeeUrl)) {onFailure(i, s);}
            else {
                // The 7605 confirm delegates to openUrlAndDismiss; cancel is Dialog::dismiss.
                new DarkDialog.Builder(presenter.activity)
                        .setMessage(presenter.activity.getString(R.string.gotocerty))
                        .setContent(s)
                        .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                        .setCancelVisible(true)
                        .setDimBackground(true)
                        .setConfirmListener(dialog -> { openUrlAndDismiss(rescueFeeUrl, dialog); })
                        .setCancelText(presenter.activity.getString(R.string.cancel))
                        .setCancelListener(Dialog::dismiss)
                        .build()
                        .show();
            }
        } else {
            // Unmatched codes fall back to the two-argument ladder.
            onFailure(i, s);
        }
    }
}
