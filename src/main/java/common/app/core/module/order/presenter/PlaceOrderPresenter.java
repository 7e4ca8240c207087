/*
 * Drives the time-share order page: it loads the car and winter notice, re-prices on each change,
 * checks booking limits and preconditions, fetches take-car slots, and submits either a booking or
 * an immediate order. Every request is registered with addDisposable and answered through an
 * ApiCallback that writes to the shared view. Where a request shows the progress dialog, its
 * callback hides it in onCompleted. Both order submissions can end in openOrder, which uses the
 * activity to read its launching intent, start the order page and finish itself. Three-argument
 * failures carry extra data and are routed by code, some to OrderBackDataController with that data
 * and others to the view's showError.
 */
package common.app.core.module.order.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentOrderJustBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;

import app.base.BasePresenter;
import app.common.AppPrefs;
import app.common.RentalEventReporter;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import common.app.core.module.order.OrderContract;

/**
 * 分时下单页：车辆信息与询价（orderBill 预估）、预约限制、预约前置校验、取车时段、下单。
 * Results go to the view; error codes go to OrderBackDataController, which passes the ones it
 * does not handle to the certification helper.
 */
public class PlaceOrderPresenter extends BasePresenter<OrderContract.View> {

    /**
     * In this class it is used only by openOrder, to read the intent that opened the page, start
     * the order page and finish this one.
     */
    public Activity activity;
    /** The dimmed layer shown behind this page's dialogs. */
    public View dialogLayer;

    /**
     * The view is kept by BasePresenter, and the callbacks below read it as view; openOrder
     * finishes whatever activity is given here.
     */
    public PlaceOrderPresenter(OrderContract.View view, Activity activity, View dialogLayer) {
        super(view);
        this.activity = activity;
        this.dialogLayer = dialogLayer;
    }

    /**
     * 进入页面时的车辆信息，随后拉取冬季提示
     */
    public void loadCarInfo(final String carTypeId, final String carId, final String takeParkingId) {
        // One dialog covers both requests below, and only CarInfoCallback's onCompleted hides it;
        // the winter notice request never touches it.
        view.showProgressDialog();
        // Both requests start together with no order between them; this one's result goes through
        // CarInfoCallback, the same path that queryPrice uses.
        addDisposable(OrderApi.createOrder(takeParkingId, "", carTypeId, carId, 0L, 0L, -1f, -1f, "1", "0", "0"),
                new SubscriberCallBack<>(new CarInfoCallback()));
        // The winter notice is optional: a null model and every failure are dropped without
        // telling the user.
        addDisposable(OrderApi.submitCarOrder(0, carTypeId, carId, takeParkingId, null),
                new SubscriberCallBack<>(new ApiCallback<WinterModel>() {
                    @Override
                    public void onSuccess(WinterModel winterModel) {
                        if (winterModel != null) {
                            view.setWinterData(winterModel);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * 询价：按取还车时间、预估里程时长、免赔与出行卡重新计算费用
     */
    public void queryPrice(String takeParkingId, String returnParkingId, String carTypeId, String carId,
                           long takeTime, long returnTime, float preMileage, float preMinutes,
                           String abatement, String insuranceFlag, String carCardId, String carUseKind,
                           String businessType, String companyId, String insuranceAddType) {
        view.showProgressDialog();
        // Reuses CarInfoCallback, so a new estimate replaces the shown car info through
        // bindCarInfo, and codes 1354 and 7402 are routed the same way as on load.
        addDisposable(OrderApi.estimateOrderFee(takeParkingId, returnParkingId, carTypeId, carId, takeTime, returnTime,
                preMileage, preMinutes, abatement, insuranceFlag, carCardId, carUseKind, businessType, companyId,
                insuranceAddType), new SubscriberCallBack<>(new CarInfoCallback()));
    }

    /**
     * 预约用车限制
     */
    public void requestBookLimit(String parkingId, String carTypeId, String startTime, String appointmentType,
                                 String companyId) {
        // Runs without the progress dialog, and its onCompleted is empty, so there is nothing to
        // hide.
        addDisposable(OrderApi.createAppointment(0, parkingId, carTypeId, startTime, appointmentType, companyId),
                new SubscriberCallBack<>(new ApiCallback<BookLimitEntity>() {
                    @Override
                    public void onSuccess(BookLimitEntity limit) {
                        // A successful call with no body counts as a server data error rather than
                        // as an empty limit.
                        if (limit == null) {
                            view.showServerDataError();
                        } else {
                            view.setLimitView(limit);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Drops the data, so every failure of this request ends in showError.
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * 预约前置校验：网点车辆数、时段是否已满、是否可预约
     */
    public void requestBookOrder(String parkingId, String startTime, final String carId, int businessType,
                                 String carTypeId, String companyId) {
        view.showProgressDialog();
        addDisposable(OrderApi.createAppointment(parkingId, startTime, carId, businessType, carTypeId, companyId),
                new SubscriberCallBack<>(new ApiCallback<DailyRentOrderJustBean>() {
                    @Override
                    public void onSuccess(DailyRentOrderJustBean model) {
                        // A null body returns before setOrderPreApply, so the view never receives
                        // a null pre-apply model.
                        if (model == null) {
                            view.showServerDataError();
                            return;
                        }
                        view.setOrderPreApply(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.OrderBackDataController(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Codes 2311, 2312 and 2313 go to priceChangeRefresh with only the
                        // message; every other code that comes with data goes to
                        // OrderBackDataController.
                        if (code == 2311 || code == 2312 || code == 2313) {
                            view.priceChangeRefresh(msg);
                        } else {
                            view.OrderBackDataController(code, msg, data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }

    /**
     * 可预约取车时段
     */
    public void requestLanlaViaTime(String parkingId, String appointmentType, String companyId) {
        // The city comes from the user's stored selection in AppPrefs; the leading zero and the
        // two empty strings are fixed.
        addDisposable(OrderApi2.queryParkingList(0, "", "", parkingId, AppPrefs.getCityCodeSelect(), appointmentType, companyId),
                new SubscriberCallBack<>(new ApiCallback<DailyRentTakeCarTimeBean>() {
                    @Override
                    public void onSuccess(DailyRentTakeCarTimeBean bean) {
                        // A null bean is ignored without any message, unlike the other lookups in
                        // this class.
                        if (bean != null) {
                            view.onSubScribeTimeData(bean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Only code 1354 reaches OrderBackDataController with its data; every
                        // other code falls back to showError.
                        if (code == 1354) {
                            view.OrderBackDataController(code, msg, data);
                            return;
                        }
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * 预约下单；isRapid 只决定认证页的极速认证入口，不随单提交
     */
    public void placeOrder(String carTypeId, String takeParkingId, String startTime, String endTime, int appointmentType,
                           String activityVersionId, String abatement, String appointmentFee, int insuranceFlag,
                           String creditTip, boolean isRapid, String invokeSourceFlag, String companyId,
                           String insuranceAddType, String contract) {
        view.showProgressDialog();
        addDisposable(OrderApi.submitAppointmentOrder(carTypeId, takeParkingId, startTime, endTime, appointmentType,
                activityVersionId, abatement, appointmentFee, insuranceFlag, creditTip, invokeSourceFlag, companyId,
                insuranceAddType, contract), new SubscriberCallBack<>(new ApiCallback<OrderStateRespBean>() {
            @Override
            public void onSuccess(OrderStateRespBean bean) {
                // A null response ends the success path with no message and no navigation.
                if (bean == null) {
                    return;
                }
                // Stored before the branch, so the appointment id is saved whether the pay dialog
                // or the order page comes next.
                AppPrefs.setBookAppointId(bean.getAppointmentId());
                // A booking that still owes its fee goes through the pay dialog; a paid one opens
                // the order.
                if (bean.reserveFeeStatus != 0) {
                    view.showBookFeeDialog(bean);
                } else {
                    // An empty fromPagerId makes openOrder leave that extra off the intent.
                    openOrder(bean, "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.OrderBackDataController(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                view.OrderBackDataController(code, msg, data);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /**
     * 立即用车下单（OrderApi.createOrder，confirmOrder）；valuaOrAmount 为预估金额，
     * isDailyRent 只用于埋点
     */
    public void placeOrder(final String carId, String takeParkingId, String returnParkingId, String abatement,
                           String activityId, int transferSign, int insuranceFlag, String carUseType, int expectDays,
                           String timeFee, String mileageFee, String checkFee, String startPrice, String dailyPrice,
                           String creditTip, boolean isDailyRent, String valuaOrAmount, String carCardId,
                           String cardType, String invokeSourceFlag, String insuranceAddType, String contract) {
        view.showProgressDialog();
        addDisposable(OrderApi.createOrder(carId, takeParkingId, returnParkingId, abatement, activityId, transferSign,
                insuranceFlag, carUseType, expectDays, timeFee, mileageFee, checkFee, startPrice, dailyPrice, creditTip,
                valuaOrAmount, carCardId, cardType, invokeSourceFlag, insuranceAddType, contract, -1, null),
                new SubscriberCallBack<>(new ApiCallback<OrderStateRespBean>() {
                    @Override
                    public void onSuccess(OrderStateRespBean bean) {
                        if (bean == null) {
                            return;
                        }
                        // Success is reported with the server's order id, the car, flag 1 and -1
                        // as the code, before the order page opens and this page finishes.
                        RentalEventReporter.getInstance().trackOrderBegin(bean.getOrderId(), carId, 1, -1);
                        // Unlike a booking, a returned immediate order always opens the order
                        // page, tagged with fromPagerId "002".
                        openOrder(bean, "002");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.OrderBackDataController(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Failure is reported with an empty order id, flag 0 and the server code;
                        // the two-argument onFailure reports nothing.
                        RentalEventReporter.getInstance().trackOrderBegin("", carId, 0, code);
                        view.OrderBackDataController(code, msg, data);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }

    /**
     * Opens the new order's page and closes the order page. A way point passed to the page is
     * stored with the new order id first.
     */
    public final void openOrder(OrderStateRespBean bean, String fromPagerId) {
        Intent source = activity.getIntent();
        // The way point, if there is one, comes from the intent that opened this page; the
        // instanceof check skips an extra of another parcelable type.
        if (source.hasExtra("way_point") && source.getParcelableExtra("way_point") instanceof WayPoint) {
            WayPoint wayPoint = source.getParcelableExtra("way_point");
            // The point receives the new order id before it is saved, so the stored via point is
            // tied to this order.
            wayPoint.setOrderId(bean.getOrderId());
            AppPrefs.setWayPoint(wayPoint);
        }
        Intent intent = new Intent(activity, LanlaViaActivity.class);
        intent.putExtra("bundle_data", 1);
        intent.putExtra("orderid", bean.getOrderId());
        // A null or empty fromPagerId leaves the extra off.
        if (!TextUtils.isEmpty(fromPagerId)) {
            intent.putExtra("fromPagerId", fromPagerId);
        }
        activity.startActivity(intent);
        // Finishing after startActivity takes this page off the back stack, so Back from the order
        // page does not return here.
        activity.finish();
    }

    /**
     * 车辆信息 / 询价结果
     */
    public class CarInfoCallback implements ApiCallback<PlaceOrderCarInfo> {
        @Override
        public void onSuccess(PlaceOrderCarInfo carInfo) {
            // A null result is treated as a server data error, so bindCarInfo never receives null.
            if (carInfo == null) {
                view.showServerDataError();
                return;
            }
            view.bindCarInfo(carInfo);
        }

        @Override
        public void onFailure(int code, String msg) {
            view.showError(code, msg);
        }

        @Override
        public void onFailure(int code, String msg, Object data) {
            // Codes 1354 and 7402 go with their data to OrderBackDataController; other codes drop
            // the data and end in showError.
            if (code == 1354 || code == 7402) {
                view.OrderBackDataController(code, msg, data);
                return;
            }
            onFailure(code, msg);
        }

        @Override
        public void onCompleted() {
            // Hides the dialog shown by loadCarInfo or queryPrice; the winter request in
            // loadCarInfo plays no part in this.
            view.hideProgressDialog();
        }
    }
}
