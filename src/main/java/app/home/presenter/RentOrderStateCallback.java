/*
 * Handles the reply to a booking sent by DailyRentPlaceOrderPresenter.submitBooking. A success
 * stores the appointment id in AppPrefs, opens the pre-bill screen in booking mode and closes the
 * place-order activity. A failure with code 5002 and a payload raises an upgrade dialog whose
 * confirm chain resubmits the booking with checkRiskFlag "1". Code 7605 with a URL in its payload
 * offers that page. Any other failure goes to the view.
 */
package app.home.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.DailyRentPreBillActivity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import app.certification2.ReportEvents;

import app.common.AppPrefs;

/**
 * The stored arguments exist only so RentOrderUpgradeCallback can resubmit the same booking.
 */
public class RentOrderStateCallback implements ApiCallback<OrderStateRespBean> {
    public final DailyRentPlaceOrderPresenter presenter;
    public final String carKind;
    public final String kilometres;
    public final String useCarTime;
    public final String returnTime;
    public final int halfWay;
    public final String rentCarId;
    public final String reservedPhone;
    public final String cityCode;
    public final int payType;
    public final String couponId;
    public final String pickUpType;
    public final String extraParams;
    public final String carRentId;

    public RentOrderStateCallback(DailyRentPlaceOrderPresenter presenter, String carKind, String kilometres, String useCarTime, String returnTime, int halfWay, String rentCarId, String reservedPhone, String cityCode, int payType, String couponId, String pickUpType, String extraParams, String carRentId) {
        this.presenter = presenter;
        this.carKind = carKind;
        this.kilometres = kilometres;
        this.useCarTime = useCarTime;
        this.returnTime = returnTime;
        this.halfWay = halfWay;
        this.rentCarId = rentCarId;
        this.reservedPhone = reservedPhone;
        this.cityCode = cityCode;
        this.payType = payType;
        this.couponId = couponId;
        this.pickUpType = pickUpType;
        this.extraParams = extraParams;
        this.carRentId = carRentId;
    }

    @Override
    public void onSuccess(OrderStateRespBean vehicleofStateModel) {
        // Runs before the null check, so "4" is saved even when the reply body is null.
        AppPrefs.setC2cOrderCenter("4");
        if (vehicleofStateModel != null) {
            // Saved before navigating. The same appointment id also travels in the intent below.
            AppPrefs.setBookAppointId(vehicleofStateModel.getAppointmentId());
            Intent intent = new Intent(presenter.activity, DailyRentPreBillActivity.class);
            intent.putExtra("is_Book",true);
            intent.putExtra("is_DailyRentPrePay",true);
            intent.putExtra("appointmentId",vehicleofStateModel.getAppointmentId());
            intent.putExtra("orderid", vehicleofStateModel.getOrderId());
            presenter.activity.startActivity(intent);
            // finish() drops the place-order screen from the back stack, so back from the pre-bill
            // screen does not return to it.
            presenter.activity.finish();
        }
    }

    @Override
    public void onCompleted() {
        // Closes the progress dialog opened by submitBooking.
        presenter.placeOrderView.hideProgressDialog();
    }

    @Override
    public void onFailure(int errCode, java.lang.String errMsg) {
        // Two-argument failures skip every dialog.
        presenter.placeOrderView.OrderBackDataController(errCode, errMsg);
    }

    @Override
    public void onFailure(final int errCode, final java.lang.String errMsg, final java.lang.Object data) {

        // Unlike the continue and send-car callbacks, this callback has no 6001 or 1222 branch, so
        // those codes reach the final else.
        if (errCode == 5002 && data != null) {
            // 升级
            ReportEvents.reportReserveDepositDialog();
            new DarkDialog.Builder(presenter.activity)
                    .setMessage(presenter.activity.getResources().getString(R.string.continue_use))
                    .setCancelVisible(true)
                    .setCancelText(presenter.activity.getResources().getString(R.string.drop_use))
                    .setCloseVisible(false)
                    .setContent(errMsg)
                    .setTopView(presenter.rootView)
                    .setConfirmListener(new RentOrderUpgradeListener(this, data))
                    .setCancelListener(new RentOrderDismissListener(this))
                    .build()
                    .show();

        } else if (errCode == 7605) {
            // Without a payload there is no URL to offer, so the error goes to the view.
            if (data == null) {
                this.presenter.placeOrderView.OrderBackDataController(errCode, errMsg, data);
                return;
            }
            //数据不为null时
            String url = ((OrderStateRespBean) data).getRescueFeeUrl();
            // Null and empty URLs both fall back to the view.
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
            // Also catches 5002 when data is null.
            presenter.placeOrderView.OrderBackDataController(errCode, errMsg, data);
        }
    }

    /**
     * Opens WebActivity with the URL as the "url" extra, then dismisses. The booking is not
     * resubmitted.
     */
    private void openWebPage(String url, DarkDialog dialog) {
        presenter.activity.startActivity(new Intent(presenter.activity, WebActivity.class).putExtra("url", url));
        dialog.dismiss();
    }
}
