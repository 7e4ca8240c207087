/*
 * Handles the reply to the request sent by DailyRentPlaceOrderPresenter.createSendCarOrder. A
 * success opens the pre-bill screen but leaves the place-order activity open and tracks no event.
 * Failures are routed by code, as in ContinueRentCallback: 5002 with a payload offers an upgrade,
 * 6001 offers a retry or a car-info refresh, 1222 offers a retry or the certification screen, and
 * 7605 offers a URL from its payload. Other codes go to the view. Every retry calls
 * createSendCarOrder again with the stored arguments unchanged.
 */
package app.home.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.DailyRentPreBillActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBeanForSendCar;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import app.certification2.ReportEvents;

/**
 * Public final fields hold the arguments as sent, so the retry and upgrade classes can read them
 * and resend the identical request.
 */
public class SendCarOrderCallback implements ApiCallback<OrderStateRespBeanForSendCar> {
    public final DailyRentPlaceOrderPresenter presenter;
    public final String goCity;
    public final int kilometres;
    public final String goAddress;
    public final String halfWayCity;
    public final String halfWayAddress;
    public final long goTime;
    public final long backTime;
    public final int apply;
    public final String destination;
    public final int useType;
    public final String chargeNo;
    public final String couponId;
    public final String rentCarId;
    public final String goCityCode;
    public final String halfWayCityCode;
    public final String kind;
    public final String message;

    public SendCarOrderCallback(DailyRentPlaceOrderPresenter presenter, String goCity, int kilometres, String goAddress, String halfWayCity, String halfWayAddress, long goTime, long backTime, int apply, String destination, int useType, String chargeNo, String couponId, String rentCarId, String goCityCode, String halfWayCityCode, String kind, String message) {
        this.presenter = presenter;
        this.goCity = goCity;
        this.kilometres = kilometres;
        this.goAddress = goAddress;
        this.halfWayCity = halfWayCity;
        this.halfWayAddress = halfWayAddress;
        this.goTime = goTime;
        this.backTime = backTime;
        this.apply = apply;
        this.destination = destination;
        this.useType = useType;
        this.chargeNo = chargeNo;
        this.couponId = couponId;
        this.rentCarId = rentCarId;
        this.goCityCode = goCityCode;
        this.halfWayCityCode = halfWayCityCode;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void onSuccess(OrderStateRespBeanForSendCar vehicleofStateModel) {
        // A null body is ignored, and no screen is opened.
        if (vehicleofStateModel != null) {
            Intent intent = new Intent(presenter.activity, DailyRentPreBillActivity.class);
            intent.putExtra("is_DailyRentPrePay", true);
            intent.putExtra("bundle_data",1);
            intent.putExtra("orderid", vehicleofStateModel.getOrderId());
            intent.putExtra(Constants.FROM_DAILYRENT_CONFIRM,true);
            intent.putExtra("fromPagerId","002");
            // Unlike the continue and booking callbacks, the activity is not finished here, so
            // back from the pre-bill screen returns to the place-order screen.
            presenter.activity.startActivity(intent);
        }
    }

    @Override
    public void onCompleted() {
        // Only the view's progress dialog is closed; DarkDialogs raised in onFailure stay open.
        presenter.placeOrderView.hideProgressDialog();
    }

    @Override
    public void onFailure(int errCode, java.lang.String errMsg) {
        // Two-argument failures go to the view with no dialog.
        presenter.placeOrderView.OrderBackDataController(errCode, errMsg);
    }

    @Override
    public void onFailure(int errCode, java.lang.String errMsg, java.lang.Object data) {
        // The payload is needed because SendCarUpgradeListener reads upgradeId from it. 5002 with
        // null data falls through to the final else.
        if (errCode == 5002 && data != null) {
            ReportEvents.reportReserveDepositDialog();
            // 升级
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(presenter.activity.getResources().getString(R.string.continue_use))
                    .setCancelVisible(true)
                    .setCancelText(presenter.activity.getResources().getString(R.string.drop_use))
                    .setCloseVisible(false)
                    .setContent(errMsg)
                    .setTopView(presenter.rootView)
                    .setConfirmListener(new SendCarUpgradeListener(this, data))
                    .setCancelListener(new SendCarDismissListener(this))
                    .build()
                    .show();

        } else if (errCode == 6001) {

            // For code 6001, confirm resends through SendCarRetryListener, and cancel asks the
            // view to refresh car info.
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(presenter.activity.getResources().getString(R.string.go_on_booking))
                    .setCancelVisible(true)
                    .setCancelText(presenter.activity.getResources().getString(R.string.cancel))
                    .setCloseVisible(false)
                    .setContent(errMsg)
                    .setTopView(presenter.rootView)
                    .setConfirmListener(new SendCarRetryListener(this))
                    .setCancelListener(new SendCarRefreshListener(this))
                    .build()
                    .show();
        } else if (errCode == 1222) {
            // 待上传
            ReportEvents.reportMissingDocumentsDialog();
            // For code 1222, confirm resends at once through retrySendCarOrder, and cancel opens
            // the certification screen. Neither action finishes the place-order activity.
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(ResourceUtils.getString(R.string.continue_use))
                    .setTitle(ResourceUtils.getString(R.string.missing_documents))
                    .setTitleVisible(true)
                    .setCancelVisible(true)
                    .setCancelText(ResourceUtils.getString(R.string.text_make_up))
                    .setCloseVisible(false)
                    .setContent(errMsg)
                    .setTopView(presenter.rootView)
                    .setConfirmListener(dialog -> retrySendCarOrder(
                            goCity,
                            kilometres,
                            goAddress,
                            halfWayCity,
                            halfWayAddress,
                            goTime,
                            backTime,
                            apply,
                            destination,
                            useType,
                            chargeNo,
                            couponId,
                            rentCarId,
                            goCityCode,
                            halfWayCityCode,
                            kind,
                            message,
                            dialog))
                    .setCancelListener(dialog -> openCertification(dialog))
                    .build()
                    .show();
        } else if (errCode == 7605) {
            // Without a payload there is no URL, so the view handles the error.
            if (data == null) {
                this.presenter.placeOrderView.OrderBackDataController(errCode, errMsg, data);
                return;
            }
            //数据不为null时
            String url = ((OrderStateRespBeanForSendCar) data).getRescueFeeUrl();
            // TextUtils.isEmpty covers both null and "", and either falls back to the view.
            if (TextUtils.isEmpty(url)) {
                this.presenter.placeOrderView.OrderBackDataController(errCode, errMsg, data);
                return;
            }
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(presenter.activity.getString(R.string.gotocerty))
                    .setContent(errMsg)
                    .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                    .setCancelVisible(true)
                    .setDimBackground(true)
                    .setConfirmListener(dialog -> openWebPage(url, dialog))
                    .setCancelText(presenter.activity.getString(R.string.cancel))
                    .setCancelListener(Dialog::dismiss)
                    .build().show();
        } else {
            // Any unmatched code reaches the view with its payload, including 5002 without data.
            presenter.placeOrderView.OrderBackDataController(errCode, errMsg, data);
        }
    }

    /**
     * Resends the identical request. createSendCarOrder takes no risk flag, so nothing differs
     * from the failed attempt.
     */
    private void retrySendCarOrder(
            String goCity,
            int kilometres,
            String goAddress,
            String halfWayCity,
            String halfWayAddress,
            long goTime,
            long backTime,
            int apply,
            String destination,
            int useType,
            String chargeNo,
            String couponId,
            String rentCarId,
            String goCityCode,
            String halfWayCityCode,
            String kind,
            String message,
            DarkDialog dialog) {
        // A new SendCarOrderCallback handles this attempt's reply.
        presenter.createSendCarOrder(
                goCity,
                kilometres,
                goAddress,
                halfWayCity,
                halfWayAddress,
                goTime,
                backTime,
                apply,
                destination,
                useType,
                chargeNo,
                couponId,
                rentCarId,
                goCityCode,
                halfWayCityCode,
                kind,
                message
        );
        // Dismissed after the request is started; the reply arrives asynchronously.
        dialog.dismiss();
    }

    /**
     * Dismisses first, reports the make-up click, then opens CertificationActivityNew with
     * position 1, frompageid "002" and buquan true. No request is resent.
     */
    private void openCertification(DarkDialog dialog) {
        dialog.dismiss();
        ReportEvents.reportMakeUpDocumentsClick();
        Intent intent = new Intent(presenter.activity, CertificationActivityNew.class);
        intent.putExtra("position", 1);
        intent.putExtra("frompageid", "002");
        intent.putExtra("buquan", true);
        presenter.activity.startActivity(intent);
    }

    /**
     * Passes the 7605 URL unchanged as the "url" extra, then dismisses.
     */
    private void openWebPage(String url, DarkDialog dialog) {
        presenter.activity.startActivity(new Intent(presenter.activity, WebActivity.class).putExtra("url", url));
        dialog.dismiss();
    }
}
