/*
 * Turns the reply to a daily-rent continue order, sent by
 * DailyRentPlaceOrderPresenter.continueRentOrder, into navigation or a dialog. A success opens the
 * pre-bill screen and closes the place-order activity. A failure is routed by error code either to
 * one of several DarkDialog prompts or to the view's OrderBackDataController. The instance keeps
 * every request argument, so the confirm actions of its dialogs (ContinueRentRetryListener, the
 * ContinueRentUpgradeListener chain and retryContinueRent) can resubmit the same order with
 * checkRiskFlag set to "1". Each resubmission builds a fresh callback, so a retried order can fail
 * again and raise another dialog.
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
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import app.certification2.ReportEvents;

import app.common.RentalEventReporter;

/**
 * The fields are public because the listener and upgrade-callback classes read them directly. They
 * are final, so they hold the arguments exactly as they were when the request was sent.
 */
public class ContinueRentCallback implements ApiCallback<OrderStateRespBean> {
    public final DailyRentPlaceOrderPresenter presenter;
    /**
     * The order being continued. It goes both to the pre-bill screen and into any resubmission.
     */
    public final String continueOrderId;
    /**
     * continueRentOrder does not send this value to the server. It only reaches the pre-bill
     * screen, under Constants.IS_CONTINUE_DAILY_RENT, and is carried through retries.
     */
    public final boolean isFromContinue;
    public final String carId;
    public final String kind;
    public final String cityCode;
    public final String carIfId;
    public final String addrNameFrom;
    public final String addrNameTo;
    public final int lmt;
    public final int useType;
    public final String startTime;
    public final int payType;
    public final String extraInfo;
    public final String oldOrderId;
    public final String insuranceId;
    public final String couponId;
    public final String sourcePage;
    public final String oneStepRegisterType;
    public final String oneStepRegisterId;

    /**
     * Only stores the arguments. The checkRiskFlag given to continueRentOrder is not among them,
     * because every resubmission from this class passes "1" instead.
     */
    public ContinueRentCallback(DailyRentPlaceOrderPresenter presenter, String continueOrderId, boolean isFromContinue, String carId, String kind, String cityCode, String carIfId, String addrNameFrom, String addrNameTo, int lmt, int useType, String startTime, int payType, String extraInfo, String oldOrderId, String insuranceId, String couponId, String sourcePage, String oneStepRegisterType, String oneStepRegisterId) {
        this.presenter = presenter;
        this.continueOrderId = continueOrderId;
        this.isFromContinue = isFromContinue;
        this.carId = carId;
        this.kind = kind;
        this.cityCode = cityCode;
        this.carIfId = carIfId;
        this.addrNameFrom = addrNameFrom;
        this.addrNameTo = addrNameTo;
        this.lmt = lmt;
        this.useType = useType;
        this.startTime = startTime;
        this.payType = payType;
        this.extraInfo = extraInfo;
        this.oldOrderId = oldOrderId;
        this.insuranceId = insuranceId;
        this.couponId = couponId;
        this.sourcePage = sourcePage;
        this.oneStepRegisterType = oneStepRegisterType;
        this.oneStepRegisterId = oneStepRegisterId;
    }

    @Override
    public void onSuccess(OrderStateRespBean vehicleofStateModel) {
        // A null body is ignored: nothing is opened and nothing is tracked, so the user stays on
        // the place-order screen.
        if (vehicleofStateModel != null) {
            Intent intent = new Intent(presenter.activity, DailyRentPreBillActivity.class);
            intent.putExtra("is_DailyRentPrePay", true);
            intent.putExtra("bundle_data",1);
            intent.putExtra("orderid", vehicleofStateModel.getOrderId());
            intent.putExtra("continue_rent_orderid",continueOrderId);
            intent.putExtra(Constants.IS_CONTINUE_DAILY_RENT, isFromContinue);
            intent.putExtra(Constants.FROM_DAILYRENT_CONFIRM,true);
            intent.putExtra("fromPagerId","002");
            // finish() removes the place-order activity, so pressing back on the pre-bill screen
            // does not return to it.
            presenter.activity.startActivity(intent);
            presenter.activity.finish();
            // Tracked with the server order id and the pair 1, -1. submitDailyRentOrder's failure
            // path tracks the pair 0 and the error code instead.
            RentalEventReporter.getInstance().trackOrderBegin(vehicleofStateModel.getOrderId(),carId,1,-1);
        }
    }

    @Override
    public void onCompleted() {
        // Closes only the view's progress dialog. DarkDialogs raised in onFailure are separate and
        // stay on screen.
        presenter.placeOrderView.hideProgressDialog();
    }

    @Override
    public void onFailure(int errCode, java.lang.String errMsg) {
        // Two-argument failures skip every dialog and go straight to the view.
        presenter.placeOrderView.OrderBackDataController(errCode, errMsg);
    }

    @Override
    public void onFailure(int errCode, java.lang.String errMsg, java.lang.Object data) {
        // The payload is required here because ContinueRentUpgradeListener later casts it and
        // reads upgradeId. If the code is 5002 but data is null, none of the branches below match,
        // so the error lands in the final else.
        if (errCode == 5002 && data != null) {
            // 续租 升级
            ReportEvents.reportReserveDepositDialog();
            // Confirm checks the upgrade status and, on success, resubmits the order. Cancel only
            // dismisses the dialog and reports the cancel event.
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(presenter.activity.getResources().getString(R.string.continue_use))
                    .setCancelVisible(true)
                    .setCancelText(presenter.activity.getResources().getString(R.string.drop_use))
                    .setCloseVisible(false)
                    .setContent(errMsg)
                    .setTopView(presenter.rootView)
                    .setConfirmListener(new ContinueRentUpgradeListener(this, data))
                    .setCancelListener(new ContinueRentDismissListener(this))
                    .build()
                    .show();
        } else if (errCode == 6001) {

            // For code 6001, confirm resubmits the same order with checkRiskFlag "1" through
            // ContinueRentRetryListener. Cancel asks the view to refresh car info and sends no
            // request.
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(presenter.activity.getResources().getString(R.string.go_on_booking))
                    .setCancelVisible(true)
                    .setCancelText(presenter.activity.getResources().getString(R.string.cancel))
                    .setCloseVisible(false)
                    .setContent(errMsg)
                    .setTopView(presenter.rootView)
                    .setConfirmListener(new ContinueRentRetryListener(this))
                    .setCancelListener(new ContinueRentRefreshListener(this))
                    .build()
                    .show();
        } else if (errCode == 1222) {
            // 待上传
            ReportEvents.reportMissingDocumentsDialog();
            // For code 1222, confirm resubmits at once through retryContinueRent. Cancel, the
            // button labelled by text_make_up, opens the certification screen. In both cases the
            // place-order activity is not finished.
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(ResourceUtils.getString(R.string.continue_use))
                    .setTitle(ResourceUtils.getString(R.string.missing_documents))
                    .setTitleVisible(true)
                    .setCancelVisible(true)
                    .setCancelText(ResourceUtils.getString(R.string.text_make_up))
                    .setCloseVisible(false)
                    .setContent(errMsg)
                    .setTopView(presenter.rootView)
                    .setConfirmListener(dialog -> retryContinueRent(
                            kind,
                            carId,
                            cityCode,
                            carIfId,
                            addrNameFrom,
                            addrNameTo,
                            lmt,
                            useType,
                            startTime,
                            payType,
                            extraInfo,
                            oldOrderId,
                            insuranceId,
                            couponId,
                            sourcePage,
                            isFromContinue,
                            continueOrderId,
                            oneStepRegisterType,
                            oneStepRegisterId,
                            dialog))
                    .setCancelListener(dialog -> openCertification(dialog))
                    .build()
                    .show();
        } else if (errCode == 7605) {
            // Without a payload there is no URL to offer, so the error is handled by the view like
            // any unmatched code.
            if (data == null) {
                this.presenter.placeOrderView.OrderBackDataController(errCode, errMsg, data);
                return;
            }
            //数据不为null时
            String url = ((OrderStateRespBean) data).getRescueFeeUrl();
            // TextUtils.isEmpty is true for both null and "", so either value falls back to the
            // view.
            if (TextUtils.isEmpty(url)) {
                this.presenter.placeOrderView.OrderBackDataController(errCode, errMsg, data);
                return;
            }
            // Confirm opens the URL in WebActivity. Cancel just dismisses, and the order is not
            // resent.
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
            // Every code not matched above reaches the view together with its payload, including
            // 5002 when data is null.
            presenter.placeOrderView.OrderBackDataController(errCode, errMsg, data);
        }
    }

    /**
     * The parameters mirror the fields the lambda captured. The resubmitted order therefore equals
     * the failed one except for checkRiskFlag, which is fixed to "1" below.
     */
    private void retryContinueRent(
            String kind,
            String carId,
            String cityCode,
            String carIfId,
            String addrNameFrom,
            String addrNameTo,
            int lmt,
            int useType,
            String startTime,
            int payType,
            String extraInfo,
            String oldOrderId,
            String insuranceId,
            String couponId,
            String sourcePage,
            boolean isFromContinue,
            String continueOrderId,
            String oneStepRegisterType,
            String oneStepRegisterId,
            DarkDialog dialog) {
        // continueRentOrder creates its own ContinueRentCallback, so this instance plays no part
        // in handling the retry's reply.
        presenter.continueRentOrder(
                kind,
                carId,
                cityCode,
                carIfId,
                addrNameFrom,
                addrNameTo,
                lmt,
                useType,
                startTime,
                payType,
                extraInfo,
                oldOrderId,
                "1",
                insuranceId,
                couponId,
                sourcePage,
                isFromContinue,
                continueOrderId,
                oneStepRegisterType,
                oneStepRegisterId
        );
        // The dialog is dismissed after continueRentOrder returns. The request itself completes
        // asynchronously later.
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog first and reports the make-up click. It then opens
     * CertificationActivityNew with the extras position 1, frompageid "002" and buquan true. The
     * order is not resubmitted.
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
     * The URL comes from the 7605 payload and is passed unchanged as the "url" extra. The dialog
     * is dismissed after the screen is started.
     */
    private void openWebPage(String url, DarkDialog dialog) {
        presenter.activity.startActivity(new Intent(presenter.activity, WebActivity.class).putExtra("url", url));
        dialog.dismiss();
    }
}
