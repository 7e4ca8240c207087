/*
 * Presenter for the order page. It drives the order's server calls through OrderApi and OrderApi2,
 * stores the replies in the shared LanlaViaDataModel, and then redraws the view or moves the
 * activity to another screen. Most calls branch on dataModel.getOrderType(): type 0 uses one set
 * of endpoints and any other value uses another. Each request is registered with addDisposable and
 * wrapped in a SubscriberCallBack around an ApiCallback, and many failures end in orderError.
 * Progress runs queryUseProgress, then refreshProgress, which reloads the order state, then
 * jumpToNextStep, which opens the first unfinished step's screen or calls
 * uiHelper.onStepsCompleted.
 */
package app.lanlavia;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.FreeReturnCar;
import com.jaldelin.dalvivo.model.SettleBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.bill.ui.DailyEndRentBillActivity;
import com.jaldelin.dalvivo.module.camera.CameraBlurActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.UndergroundParkingResp;
import com.jaldelin.dalvivo.module.lanlavia.activity.CancelOrderActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.model.AppTipsList;
import com.jaldelin.dalvivo.module.lanlavia.model.AutoPay;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrder;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.ListAwardBean;
import com.jaldelin.dalvivo.module.lanlavia.model.ListAwardList;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderProgress;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.model.LanlaViaDataModel;
import com.jaldelin.dalvivo.module.trip.activity.StrokeCompletedActivity;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import app.base.BasePresenter;
import app.ble.BleState;
import app.common.AppPrefs;
import app.common.RentalEventReporter;
import contracts.ParkingContract;
import app.listener.BoolCallback;
import trip.order.contract.OrderErrorCallback;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import app.certification2.ReportEvents;
import ui.AppConfig;

/**
 * Implements OrderErrorCallback, so orderError is the shared failure sink for most requests below.
 * The view comes from BasePresenter, and the activity field is used directly for intents and
 * finish().
 */
public class LanlaViaPresenter extends BasePresenter<ParkingContract.ParkingPageView> implements ParkingContract.ParkingPresenter, OrderErrorCallback {
    /**
     * Used as the Context for intents, the permission request and the license manager, and
     * finished after most navigations. Several callbacks dereference it without a null check.
     */
    public LanlaViaActivity activity;
    /**
     * Shared with the activity. Every request reads the order id and type from it, and the
     * callbacks write their results back into it.
     */
    public LanlaViaDataModel dataModel;
    /**
     * Stays true only until the first refreshOrderState call, so the first refresh never triggers
     * queryOrderInfo.
     */
    public boolean first = true;

    public LanlaViaPresenter(ParkingContract.ParkingPageView view, LanlaViaActivity activity, LanlaViaDataModel dataModel) {
        super(view);
        this.activity = activity;
        this.dataModel = dataModel;
    }

    /**
     * Reloads the order state and then either starts use (goPayment true) or asks the view to
     * redraw. If a later refresh finds no order details yet, it also refetches them. For example,
     * the first call skips the detail query because first is true. A second call made while
     * getOrderInfo() is still null calls queryOrderInfo, which shows the progress dialog.
     */
    @Override
    public void refreshOrderState(final boolean goPayment) {
        if (!first && dataModel.getOrderInfo() == null) {
            queryOrderInfo();
        }
        first = false;
        // Type 0 orders read their state through getOrderById. Every other type uses getOrderInfo,
        // and both produce an OrderState.
        if (dataModel.getOrderType() == 0) {
            addDisposable(OrderApi.getOrderById(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<OrderState>() {

                @Override
                public void onFailure(int code, String msg) {
                    orderError(code, msg);
                    // onCompleted is empty here, so the failure path is the only place in this
                    // request that hides the dialog. A successful reply leaves it as it is.
                    view.hideProgressDialog();
                }

                @Override
                public void onSuccess(OrderState model) {
                    // A null reply changes nothing: the model keeps its old state and the view is
                    // neither started nor redrawn.
                    if (model != null) {
                        dataModel.updateOrderInfo(model);
                        if (goPayment) {
                            view.startUse();
                        } else {
                            view.updateChange();
                        }
                    }
                }


                @Override
                public void onFailure(int code, String msg,Object object) {
                    // For type 0 only, a 1200 failure that arrives through this three-argument
                    // form is dropped. It therefore never reaches orderError, which would
                    // otherwise send the user to HomeActivity.
                    if(code!=1200){
                        onFailure(code,msg);
                    }
                }

                @Override
                public void onCompleted() {

                }
            }));

        } else {
            // Same handling as the type 0 branch, except that its three-argument failure below
            // forwards every code, 1200 included.
            addDisposable(OrderApi.getOrderInfo(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<OrderState>() {

                @Override
                public void onFailure(int code, String msg) {
                    orderError(code, msg);
                    view.hideProgressDialog();
                }

                @Override
                public void onSuccess(OrderState model) {
                    if (model != null) {
                        dataModel.updateOrderInfo(model);
                        if (goPayment) {
                            view.startUse();
                        } else {
                            view.updateChange();
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg,Object object) {
                    onFailure(code,msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }

    }

    /**
     * Fetches the city's configured awards for the given city code. Only the first award in the
     * list is passed to the view.
     */
    @Override
    public void getLuckyAward(String cityCode) {
        addDisposable(OrderApi.queryCityConfig(cityCode), new SubscriberCallBack<>(new ApiCallback<ListAwardList>() {

            @Override
            public void onFailure(int code, String msg) {
                // Failures never reach orderError. They show one of two string resources: one for
                // code 3005 and the other for every other code.
                if (code == 3005) {
                    view.showToast(activity.getString(R.string.str_shared_already));
                } else {
                    view.showToast(activity.getString(R.string.str_share_success));
                }
            }

            @Override
            public void onSuccess(ListAwardList listAwardList) {

                // A null reply, a null list or an empty list leaves the view untouched. Only index
                // 0 is read.
                if (listAwardList != null) {
                    if (listAwardList.getListAward() != null) {
                        List<ListAwardBean> award = listAwardList.getListAward();
                        if (listAwardList.getListAward().size() > 0) {
                            String couponName = award.get(0).getCouponName();
                            // The amount is turned into text with String.valueOf before it reaches
                            // the view. The name and type are passed as they come.
                            String couponAmount = String.valueOf(award.get(0).getCouponAmount());
                            String couponType = award.get(0).getCouponType();
                            view.setluckyAwarde(couponName, couponAmount, couponType);
                        }
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg,Object object) {
                onFailure(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Ends the trip as a free return. Type 0 first calls freeReturnCarInfo, and other types call
     * confirmFreeReturn directly. Both open CancelOrderActivity with the returned order id and
     * free-return count, then finish this page.
     */
    @Override
    public void returnCar() {
        if (dataModel.getOrderType() == 0) {
            addDisposable(OrderApi2.freeReturnCarInfo(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<FreeReturnCar>() {

                @Override
                public void onFailure(int code, String msg) {
                    // Both branches report the error. For codes other than 1230, 1231 and 1232 the
                    // order state is also reloaded with refreshOrderState(false), so the page redraws
                    // from the server state instead of starting use.
                    if (code == 1231 || code == 1230 || code == 1232) {
                        orderError(code, msg);
                    } else {
                        orderError(code, msg);
                        refreshOrderState(false);
                    }
                }

                @Override
                public void onSuccess(FreeReturnCar freeReturnCar) {
                    // Type 0 moves on only when the reply has a non-empty suit entrance URL and
                    // the activity is present. Otherwise it just hides the dialog and stays on the
                    // page.
                    if (freeReturnCar != null && !TextUtils.isEmpty(freeReturnCar.getSuitEntranceUrl()) && activity != null) {
                        RentalEventReporter.getInstance().reportFreeReturnCar(
                                dataModel.getCarInfo() == null || TextUtils.isEmpty(dataModel.getCarInfo().carTypeName) ? "" : dataModel.getCarInfo().carTypeName);
                        Intent intent = new Intent(activity, CancelOrderActivity.class);
                        // The extras are read by CancelOrderActivity under these exact keys. The
                        // "from" value is "0" for order type 0 and "6" for any other type.
                        intent.putExtra("bundle_cancel_order_type", "2");
                        intent.putExtra("orderid", freeReturnCar.getOrderId());
                        if (dataModel.getOrderType() == 0) {
                            intent.putExtra("bundle_cancel_order_type_from", "0");
                        } else {
                            intent.putExtra("bundle_cancel_order_type_from", "6");
                        }
                        // The count is concatenated onto an empty string because the extra is
                        // passed as text, for example 2 becomes "2".
                        intent.putExtra("bundle_cancel_order_count", "" + freeReturnCar.getFreeReturnCarNum());
                        activity.startActivity(intent);
                        // The page is finished after the new screen starts, so the back key does
                        // not return to this order page.
                        activity.finish();

                    }
                    // The dialog is hidden here as well as in onCompleted. Hiding it twice on
                    // success is harmless for the view.
                    view.hideProgressDialog();
                }

                @Override
                public void onFailure(int code, String msg,Object object) {
                    onFailure(code,msg);
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }
            }));
        } else {
            // Other order types confirm the free return in one step. Their success path needs only
            // a non-null reply, with no URL check.
            addDisposable(OrderApi2.confirmFreeReturn(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<FreeReturnCar>() {

                @Override
                public void onFailure(int code, String msg) {
                    if (code == 1231 || code == 1230 || code == 1232) {
                        orderError(code, msg);
                    } else {
                        orderError(code, msg);
                        refreshOrderState(false);
                    }
                }

                @Override
                public void onSuccess(FreeReturnCar freeReturnCar) {
                    // The reporting call below reads getCarInfo().carTypeName directly, so this
                    // path expects car info to be loaded already.
                    if (freeReturnCar != null && activity != null) {
                        RentalEventReporter.getInstance().reportFreeReturnCar(
                                TextUtils.isEmpty(dataModel.getCarInfo().carTypeName) ? "" : dataModel.getCarInfo().carTypeName);
                        Intent intent = new Intent(activity, CancelOrderActivity.class);
                        intent.putExtra("bundle_cancel_order_type", "2");
                        intent.putExtra("orderid", freeReturnCar.getOrderId());
                        if (dataModel.getOrderType() == 0) {
                            intent.putExtra("bundle_cancel_order_type_from", "0");
                        } else {
                            intent.putExtra("bundle_cancel_order_type_from", "6");
                        }
                        intent.putExtra("bundle_cancel_order_count", "" + freeReturnCar.getFreeReturnCarNum());
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }

                @Override
                public void onFailure(int code, String msg,Object object) {
                    onFailure(code,msg);
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }
            }));
        }
    }

    /**
     * Loads the full order details: getOrderDetail2 for type 0 and getOrderTrack for other types.
     * It stores them in the model, then loads the pickup parking when the order names one. The
     * progress dialog shown here is hidden in onCompleted.
     */
    @Override
    public void queryOrderInfo() {
        view.showProgressDialog();
        if (dataModel.getOrderType() == 0) {
            addDisposable(OrderApi.getOrderDetail2(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<OrderInfo>() {

                @Override
                public void onFailure(int code, String msg) {
                    orderError(code, msg);
                }

                @Override
                public void onSuccess(OrderInfo orderInfo) {
                    if (orderInfo != null) {
                        CarInfo carInfo = orderInfo.carInfo;
                        if (carInfo != null) {
                            // Registers the car's BLE characteristic and service UUIDs in BleState
                            // under the car's blemac. This happens before the model is updated and
                            // the view is notified.
                            BleState.setCharacteristicUuid(carInfo.blemac, carInfo.getCharacterUUID());
                            BleState.setServiceUuid(carInfo.blemac, carInfo.getServiceUUID());
                        }
                    }

                    // A null reply is stored too, which clears any earlier details. The next
                    // refreshOrderState call will then query again, because getOrderInfo() is
                    // null.
                    dataModel.setOrderInfo(orderInfo);
                    if (orderInfo == null) {
                        return;
                    }
                    dataModel.setUpdateCarNameSwitch(orderInfo.updateCarNameSwitch);
                    view.onDataResult();
                    // Parking details are fetched only when takeParkingId is non-empty. They
                    // arrive later through loadParkingData(String) and view.onParkingData.
                    if (!TextUtils.isEmpty(orderInfo.takeParkingId)) {
                        loadParkingData(orderInfo.takeParkingId);
                    }

                }


                @Override
                public void onFailure(int code, String msg,Object object) {
                    onFailure(code,msg);
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }
            }));
        } else {
            addDisposable(OrderApi.getOrderTrack(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<OrderInfo>() {

                @Override
                public void onFailure(int code, String msg) {
                    orderError(code, msg);
                }

                @Override
                public void onSuccess(OrderInfo orderInfo) {
                    if (orderInfo != null) {
                        CarInfo carInfo = orderInfo.carInfo;
                        if (carInfo != null) {
                            BleState.setCharacteristicUuid(carInfo.blemac, carInfo.getCharacterUUID());
                            BleState.setServiceUuid(carInfo.blemac, carInfo.getServiceUUID());
                        }
                    }

                    // Same storage rules as the type 0 branch: a null reply is written and then
                    // the method returns early.
                    dataModel.setOrderInfo(orderInfo);
                    if (orderInfo == null) {
                        return;
                    }
                    dataModel.setUpdateCarNameSwitch(orderInfo.updateCarNameSwitch);
                    view.onDataResult();
                    if (!TextUtils.isEmpty(orderInfo.takeParkingId)) {
                        loadParkingData(orderInfo.takeParkingId);
                    }

                }


                @Override
                public void onFailure(int code, String msg,Object object) {
                    onFailure(code,msg);
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }
            }));
        }
    }

    /**
     * Asks the server how far the order has progressed. The boolean is true only for order type 1,
     * so types 0 and 2 both send false. The reply goes to refreshProgress, which reloads the state
     * before choosing the next step.
     */
    @Override
    public void queryUseProgress() {
        addDisposable(OrderApi.queryOrderCompletion(dataModel.getOrderId(), dataModel.getOrderType() == 1), new SubscriberCallBack<>(new ApiCallback<OrderProgress>() {

            @Override
            public void onFailure(int code, String msg) {
                orderError(code, msg);
            }

            @Override
            public void onSuccess(OrderProgress orderProgress) {
                refreshProgress(orderProgress);
            }

            @Override
            public void onFailure(int code, String msg,Object object) {
                onFailure(code,msg);
            }

            @Override
            public void onCompleted() {
                // Hides the dialog once this request ends. The follow-up state request in
                // refreshProgress hides it again only on failure.
                view.hideProgressDialog();
            }
        }));
    }

    /**
     * Renames the car. The server reply is expected to carry an integer "num", which is passed to
     * the view together with the new name.
     */
    @Override
    public void updateCarName(final String name) {
        view.showProgressDialog();
        addDisposable(OrderApi.updateNickName(name), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                orderError(code, msg);
            }

            @Override
            public void onSuccess(Object model) {

                try {
                    // The reply's string form is parsed only when it contains "num". For example,
                    // {"num":3} gives "3". A "num" that is not an integer makes getInt throw
                    // JSONException, which is caught and printed, and then the view is not told.
                    if (model != null && model.toString().contains("num")) {
                        JSONObject jsonObject = new JSONObject(model.toString());
                        String num = String.valueOf(jsonObject.getInt("num"));
                        view.updateCarNameSuccess(num, name);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg,Object object) {
                onFailure(code,msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }


    /**
     * Loads the details of the given parking lot with an empty second argument and stores its
     * parkingInfo in the model. Failures are ignored: the two-argument onFailure is empty, so the
     * view keeps whatever it showed before.
     */
    public final void loadParkingData(String parkingId) {
        addDisposable(OrderApi.queryParkingOptionsDefault(parkingId, ""), new SubscriberCallBack<>(new ApiCallback<ParkingDetailsBean>() {


            @Override
            public void onSuccess(ParkingDetailsBean model) {
                // A null reply or a reply without parkingInfo changes nothing and does not call
                // onParkingData.
                ParkingDetailsInfoEntity undergroundParkingResp = model == null ? null : model.parkingInfo;
                if (undergroundParkingResp != null) {
                    dataModel.setParkingInfo(undergroundParkingResp);
                    view.onParkingData();
                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }


            @Override
            public void onFailure(int code, String msg,Object object) {
                onFailure(code,msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Cancels the order by one of three paths: type 0 through queryOrderById, appointment orders
     * of other types through getOrderLog, and all other orders through confirmFreeReturn. Each
     * path sends the user home with the given url and a source of "0" or "6", and resets the
     * data-report session when one is set.
     */
    @Override
    public void cancelOrder(final String url) {
        view.showProgressDialog();
        if (dataModel.getOrderType() == 0) {
            addDisposable(OrderApi.queryOrderById(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<CancelOrder>() {

                @Override
                public void onFailure(int code, String msg) {
                    orderError(code, msg);
                }

                @Override
                public void onSuccess(CancelOrder cancelOrder) {
                    if (cancelOrder != null) {
                        // toHome runs only on a non-null reply. The free-take report and the
                        // session reset below run even when the reply is null.
                        view.toHome(url, "0");
                    }
                    if (dataModel != null && dataModel.getCarInfo() != null) {
                        RentalEventReporter.getInstance().reportFreeTakeCar(
                                TextUtils.isEmpty(dataModel.getCarInfo().carTypeName) ? "" : dataModel.getCarInfo().carTypeName);
                    }
                    // Any stored data-report session id is emptied, and then
                    // DalviVoApp.setSessionId() is called. This is the same reset orderError does
                    // before going home.
                    if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                        AppPrefs.setDataReportSessionId("");
                        DalviVoApp.setSessionId();
                    }
                }


                @Override
                public void onFailure(int code, String msg,Object object) {
                    onFailure(code,msg);
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }
            }));
        } else {
            // A null order state falls through to the confirmFreeReturn path, as does any
            // isAppointment value other than 1.
            if (dataModel.getOrderState() != null && dataModel.getOrderState().isAppointment == 1) {
                addDisposable(OrderApi2.getOrderLog(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<CancelOrder>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // This path's two-argument failure shows the error directly and skips
                        // orderError, so it never navigates home by itself.
                        view.showError(code, message);
                    }

                    @Override
                    public void onSuccess(CancelOrder cancelOrder) {
                        if (cancelOrder != null) {
                            view.toHome(url, "6");
                        }
                        if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                            AppPrefs.setDataReportSessionId("");
                            DalviVoApp.setSessionId();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg,Object object) {
                        // Through the three-argument form, the listed codes show the error, open
                        // HomeActivity and finish the page. Any other code falls back to the plain
                        // error display above.
                        if (code == 3210 || code == 1200 || code == 1203 || code == 1231 || code == 1230 || code == 1200) {
                            view.showError(code, msg);
                            Intent mIntent = new Intent(activity, HomeActivity.class);
                            activity.startActivity(mIntent);
                            activity.finish();
                        } else {
                            onFailure(code,msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                      view.hideProgressDialog();
                    }
                }));
            } else {
                addDisposable(OrderApi2.confirmFreeReturn(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<FreeReturnCar>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        orderError(code, msg);
                    }

                    @Override
                    public void onSuccess(FreeReturnCar freeReturnCar) {
                        if (freeReturnCar != null) {
                            view.toHome(url, "6");
                            RentalEventReporter.getInstance().reportFreeReturnCar(
                                    dataModel.getCarInfo() == null || TextUtils.isEmpty(dataModel.getCarInfo().carTypeName) ? "" : dataModel.getCarInfo().carTypeName);
                            // Only this path clears the first-show use-car tips preference, and
                            // only on a non-null reply.
                            AppPrefs.setPropFirstShowUseCarTips(false);
                        }
                        if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                            AppPrefs.setDataReportSessionId("");
                            DalviVoApp.setSessionId();
                        }
                    }


                    @Override
                    public void onFailure(int code, String msg,Object object) {
                        onFailure(code,msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
            }
        }
    }

    /**
     * Fetches the car's underground parking info and stores it in the model. It needs loaded order
     * details with car info, because getOrderInfo().carInfo.carId is read without a null check.
     */
    @Override
    public void loadParkingData() {
        addDisposable(OrderApi.getCarInfo(dataModel.getOrderInfo().carInfo.carId), new SubscriberCallBack<>(new ApiCallback<UndergroundParkingResp>() {

            @Override
            public void onFailure(int code, String msg) {
                orderError(code, msg);
            }

            @Override
            public void onSuccess(UndergroundParkingResp undergroundParkingResp) {
                // A null reply leaves the stored underground parking as it was and does not call
                // onParkingChange.
                if (undergroundParkingResp != null) {
                    dataModel.setUndergroundParking(undergroundParkingResp.underParkingInfo);
                    view.onParkingChange();
                }
            }


            @Override
            public void onFailure(int code, String msg,Object object) {
                onFailure(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    /**
     * Sends the find-car request: queryOrderFee3 for type 0 and queryOrderPayInfo2 for other
     * types. Success and failure each update the view and report a voice-click event with result 1
     * or 0. No progress dialog is involved.
     */
    @Override
    public void findCar() {
        if (dataModel.getOrderType() == 0) {
            addDisposable(OrderApi.queryOrderFee3(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<Object>() {

                @Override
                public void onFailure(int code, String msg) {
                    // The failure toast depends on the code. Code 1323 uses the close-the-car
                    // resource, codes 9999 and 1305 show the server message, and any other code
                    // shows the slow-network resource.
                    view.findCarFail();
                    ReportEvents.reportLanlaViaVoiceClick(dataModel.getOrderId(), 0, dataModel.getSendState());
                    if (code == 1323) {
                        view.showToast(ResourceUtils.getString(R.string.please_car_close_and_try_again));
                    } else if (code == 9999) {
                        view.showToast(msg);
                    } else if (code == 1305) {
                        view.showToast(msg);
                    } else {
                        view.showToast(ResourceUtils.getString(R.string.network_slow_and_try_again));
                    }

                }

                @Override
                public void onSuccess(Object cancelOrder) {
                    view.findCarSuccess();
                    // Reports success both through ReportEvents and, when an order id is present,
                    // through RentalEventReporter with result 1 and code -1.
                    ReportEvents.reportLanlaViaVoiceClick(dataModel.getOrderId(), 1, dataModel.getSendState());
                    if (dataModel != null && !TextUtils.isEmpty(dataModel.getOrderId())) {
                        RentalEventReporter.getInstance().reportFindCarVoiceEvent("005", dataModel.getOrderId(), 1, -1);
                    }
                }

                @Override
                public void onFailure(int code, String msg,Object object) {
                    // A failure through this form is reported with its code here first and then
                    // again as a voice click with result 0 in the two-argument handler. So one
                    // failure produces both events.
                    if (dataModel != null && !TextUtils.isEmpty(dataModel.getOrderId())) {
                        RentalEventReporter.getInstance().reportFindCarVoiceEvent("005", dataModel.getOrderId(), 0, code);
                    }
                    onFailure(code,msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        } else {
            addDisposable(OrderApi.queryOrderPayInfo2(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<Object>() {

                // Same failure handling as the type 0 branch, including the same code-to-toast
                // mapping.
                @Override
                public void onFailure(int code, String msg) {
                    view.findCarFail();
                    ReportEvents.reportLanlaViaVoiceClick(dataModel.getOrderId(), 0, dataModel.getSendState());
                    if (code == 1323) {
                        view.showToast(ResourceUtils.getString(R.string.please_car_close_and_try_again));
                    } else if (code == 9999) {
                        view.showToast(msg);
                    } else if (code == 1305) {
                        view.showToast(msg);
                    } else {
                        view.showToast(ResourceUtils.getString(R.string.network_slow_and_try_again));
                    }

                }

                @Override
                public void onSuccess(Object cancelOrder) {
                    view.findCarSuccess();
                    ReportEvents.reportLanlaViaVoiceClick(dataModel.getOrderId(), 1, dataModel.getSendState());
                    if (dataModel != null && !TextUtils.isEmpty(dataModel.getOrderId())) {
                        RentalEventReporter.getInstance().reportFindCarVoiceEvent("005", dataModel.getOrderId(), 1, -1);
                    }
                }

                @Override
                public void onFailure(int code, String msg,Object object) {
                    if (dataModel != null && !TextUtils.isEmpty(dataModel.getOrderId())) {
                        RentalEventReporter.getInstance().reportFindCarVoiceEvent("005", dataModel.getOrderId(), 0, code);
                    }
                    onFailure(code,msg);
                }

                @Override
                public void onCompleted() {

                }
            }));


        }


    }

    /**
     * Loads the tips list and stores it in the model. The reply is stored even when null before
     * showTipsView runs. Failures go straight to showError and never navigate home.
     */
    @Override
    public void loadPageData() {
        addDisposable(OrderApi.getSupportCities(), new SubscriberCallBack<>(new ApiCallback<AppTipsList>() {

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onSuccess(AppTipsList appTipsList) {
                dataModel.setTipsLists(appTipsList);
                view.showTipsView();
            }


            @Override
            public void onFailure(int code, String msg,Object object) {
                onFailure(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Sends the new return parking spot: the address, coordinate type and parking id, a flag that
     * is true only for type 0, and a constant 0. Success changes nothing locally, and onCompleted
     * only hides the dialog.
     */
    @Override
    public void submitParkingFee(String address, int latLngType, String parkId) {
        view.showProgressDialog();
        addDisposable(OrderApi2.changeReturnParking(dataModel.getOrderId(), address, latLngType, parkId, dataModel.getOrderType() == 0, 0), new SubscriberCallBack<>(new ApiCallback<Object>() {

            @Override
            public void onFailure(int code, String msg) {
                orderError(code, msg);
            }

            @Override
            public void onSuccess(Object cancelOrder) {
            }


            @Override
            public void onFailure(int code, String msg,Object object) {
                onFailure(code,msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));

    }

    /**
     * Shared failure handler for most requests. Codes 1230, 1231 and 1200 reset the data-report
     * session, open HomeActivity and finish this page. Codes 1238 and 1232 show the server message
     * as a toast, and every other code goes to view.showError.
     */
    @Override
    public void orderError(int code, String msg) {
        switch (code) {
            case 1230:
            case 1231:
            case 1200:
                if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                    AppPrefs.setDataReportSessionId("");
                    DalviVoApp.setSessionId();
                }

                // The page is finished after HomeActivity starts, so the user cannot go back to
                // the ended order.
                Intent mIntent = new Intent(activity, HomeActivity.class);
                activity.startActivity(mIntent);
                activity.finish();
                break;
            case 1238:
                DialogUtil.ToastMessage(msg);
                break;
            case 1232:
               DialogUtil.ToastMessage(msg);
                break;
            default:
                view.showError(code, msg);
                break;
        }

    }


    /**
     * Reloads the order state with the same endpoints as refreshOrderState, then passes the
     * earlier progress reply to jumpToNextStep. This way the step screens read up-to-date order
     * state, such as the face key. A null state stops the flow without any view update.
     */
    public void refreshProgress(final OrderProgress model) {
        if (dataModel.getOrderType() == 0) {
            addDisposable(OrderApi.getOrderById(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<OrderState>() {

                @Override
                public void onFailure(int code, String msg) {
                    orderError(code, msg);
                    view.hideProgressDialog();
                }

                @Override
                public void onSuccess(OrderState orderInfo) {
                    if (orderInfo != null) {
                        dataModel.updateOrderInfo(orderInfo);
                        jumpToNextStep(model);
                    }
                }


                @Override
                public void onFailure(int code, String msg,Object object) {
                    // As in refreshOrderState, a type 0 failure with code 1200 through this form
                    // is dropped, so the page stays open and the progress flow just stops.
                    if(code!=1200){
                        onFailure(code,msg);
                    }
                }

                @Override
                public void onCompleted() {

                }
            }));

        } else {
            addDisposable(OrderApi.getOrderInfo(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<OrderState>() {

                @Override
                public void onFailure(int code, String msg) {
                    orderError(code, msg);
                    view.hideProgressDialog();
                }

                @Override
                public void onSuccess(OrderState orderInfo) {
                    if (orderInfo != null) {
                        dataModel.updateOrderInfo(orderInfo);
                        jumpToNextStep(model);
                    }
                }


                @Override
                public void onFailure(int code, String msg,Object object) {
                    onFailure(code,msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }
    }

    /**
     * Settles the order. Type 0 checks the deposit: when goPayment is 0 it broadcasts
     * "action.login", sends the user home and resets the session. Any other goPayment opens
     * BillActivity with type 1. Other order types submit the return and open either the daily bill
     * or the trip-completed screen.
     */
    public void settleOrder() {
        view.showProgressDialog();
        if (dataModel.getOrderType() == 0) {
            addDisposable(OrderApi.getOrderDeposit(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<AutoPay>() {
                @Override
                public void onFailure(int code, String message) {
                    orderError(code, message);
                }

                @Override
                public void onSuccess(AutoPay rechargeInfo) {
                    if (rechargeInfo != null) {
                        if (rechargeInfo.goPayment == 0) {
                            Intent intent = new Intent();
                            intent.setAction("action.login");
                            // The broadcast goes through LocalBroadcastManager on the application
                            // context, so only receivers registered in this app process get it.
                            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                            view.toHome("已支付", null);
                            if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                                AppPrefs.setDataReportSessionId("");
                                DalviVoApp.setSessionId();
                            }
                        } else {
                            Intent intent = new Intent(activity, BillActivity.class);
                            intent.putExtra("orderid", dataModel.getOrderId());
                            intent.putExtra("type", 1);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                }


                @Override
                public void onFailure(int code, String msg,Object object) {
                    onFailure(code,msg);
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }
            }));
        } else {
            addDisposable(OrderApi.submitReturnPlate(dataModel.getOrderId(), ""), new SubscriberCallBack<>(new ApiCallback<SettleBean>() {
                @Override
                public void onFailure(int code, String message) {
                    orderError(code, message);
                }

                @Override
                public void onSuccess(SettleBean rechargeInfo) {
                    if (rechargeInfo != null) {
                        // The BLE MAC is sent as the "address" extra and stays an empty string
                        // when the model has no car info.
                        String bleMac = "";
                        if (dataModel.getCarInfo() != null) {
                            bleMac = dataModel.getCarInfo().blemac;
                        }
                        // The bill screen opens when showBillState is 1 or orderState is anything
                        // other than "07". For example, showBillState 0 with "05" opens the bill,
                        // and showBillState 0 with "07" opens StrokeCompletedActivity.
                        if (rechargeInfo.showBillState == 1 || !TextUtils.equals(rechargeInfo.orderState, "07")) {
                            Intent intent = new Intent(activity, DailyEndRentBillActivity.class);
                            intent.putExtra("orderid", dataModel.getOrderId());
                            intent.putExtra("address", bleMac);
                            activity.startActivity(intent);
                            activity.finish();

                        } else {
                            Intent intent = new Intent(activity, StrokeCompletedActivity.class);
                            intent.putExtra("orderid", dataModel.getOrderId());
                            intent.putExtra("address", bleMac);
                            intent.putExtra("order_type", 1);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg,Object object) {
                    onFailure(code,msg);
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }
            }));
        }
    }


    /**
     * Chooses the next pickup step from the progress list and opens its screen. The camera screen
     * is used for tag "1" and the before-use tip screen for other tags. When no step is left, or
     * the list is null or empty, it calls uiHelper.onStepsCompleted. A null argument does nothing
     * at all.
     */
    public void jumpToNextStep(final OrderProgress orderProgressModel) {
        if (orderProgressModel != null) {
            // The license fetch runs on a background thread for every non-null progress reply,
            // whether or not a camera step follows.
            AsyncTaskUtils.runOnBackgroundThread(() -> requestLicense());
            if (orderProgressModel.proList != null && orderProgressModel.proList.size() > 0) {
                int pos = 0;

                boolean isPaySuccess = false;

                // Payment counts as done when any step tagged "2" has a non-empty remit process
                // title. Null entries are skipped.
                for (OrderProgress.ProListBean bean : orderProgressModel.proList) {
                    if (bean != null && TextUtils.equals(bean.getTagkey(), "2") && !TextUtils.isEmpty(bean.getRemitProcessTitle())) {
                        isPaySuccess = true;
                        break;
                    }
                }

                // Find the first step that still has to be done
                Map<String, Integer> states = new HashMap();
                // The loop stops at the first step with completeState 0. It also stops at a tag
                // "1" step when payment is done and the order id differs from
                // AppPrefs.getCameraKey(), because && binds before ||. Null entries only advance
                // pos. For example, tags 1(done), 2(0), 3(0) stop at pos 1 with states {1=1, 2=0}.
                for (OrderProgress.ProListBean bean : orderProgressModel.proList) {
                    if (bean != null) {
                        int completeState = bean.getCompleteState();
                        String tag = bean.getTagkey();
                        states.put(tag, completeState);
                        if (completeState == 0 || TextUtils.equals(tag, "1") && isPaySuccess && !TextUtils.equals(dataModel.getOrderId(), AppPrefs.getCameraKey())) {
                            break;
                        }
                        pos++;
                    } else {
                        pos++;
                    }
                }
                // pos equals the list size only when no entry stopped the loop, meaning every step
                // is complete.
                if (pos < orderProgressModel.proList.size()) {
                    String tag = orderProgressModel.proList.get(pos).getTagkey();
                    if (TextUtils.equals(tag, "1")) {
                        // Copies pos into a final local so the permission callback can pass it as
                        // the TYPE extra.
                        final int type = pos;
                        // The rationale handler resumes the request at once, so the system prompt
                        // appears without an extra explanation.
                        AndPermission.with(activity).permission(Manifest.permission.CAMERA).rationale((requestCode, request) -> request.resume())
                                .callback(new PermissionListener() {

                                    @Override
                                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                                        Intent intent = new Intent(activity, CameraBlurActivity.class);
                                        // The order id is written into the progress model before
                                        // it is put into the intent, so the camera screen receives
                                        // it with the model.
                                        orderProgressModel.orderId = dataModel.getOrderId();
                                        if (dataModel.getCarInfo() != null) {
                                            intent.putExtra("bundle_data_ext", dataModel.getCarInfo().plateNum);
                                            intent.putExtra("carid", dataModel.getCarInfo().carId);

                                        }
                                        intent.putExtra("bundle_data_ext1", dataModel.getCarInfo() == null ? "" : dataModel.getCarInfo().blemac);
                                        intent.putExtra("bundle_data", orderProgressModel);
                                        intent.putExtra("TYPE", type);
                                        intent.putExtra("order_type", dataModel.getOrderType());
                                        if (dataModel.getOrderState() != null) {
                                            intent.putExtra("facekey", dataModel.getOrderState().innerRecognition);
                                        }
                                        // Shows the GET_CAR tip before starting the camera screen.
                                        // This page finishes only when the callback reports true.
                                        ViewUtil.startActivityWithTip(activity, intent, ViewUtil.TipModel.GET_CAR, new BoolCallback() {
                                            @Override
                                            public void callBack(boolean data) {
                                                if (data) {
                                                    activity.finish();
                                                }
                                            }
                                        });

                                    }


                                    @Override
                                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                        // A plain denial shows the camera permission explanation
                                        // dialog. A permanent denial, where the system will not
                                        // ask again, offers the settings dialog instead.
                                        if (!AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                                            view.permissionDialog(ResourceUtils.getString(R.string.please_allow), ResourceUtils.getString(R.string.need_camera_premission), true);
                                        } else {
                                            view.gotoSettingDialog();
                                        }
                                    }

                                }).start();

                        // Returns here so the tip-screen path below does not also run while the
                        // permission request is pending.
                        return;
                    }

                    Intent intent = new Intent(activity, UsingCarBeforeTipActivity.class);

                    orderProgressModel.orderId = dataModel.getOrderId();
                    if (dataModel.getCarInfo() != null) {
                        intent.putExtra("bundle_data_ext", dataModel.getCarInfo().plateNum);
                        intent.putExtra("carid", dataModel.getCarInfo().carId);

                    }
                    intent.putExtra("bundle_data_ext1", dataModel.getCarInfo() == null ? "" : dataModel.getCarInfo().blemac);
                    intent.putExtra("bundle_data", orderProgressModel);
                    // The non-camera path also tells the tip screen which page it came from, and
                    // passes pos as TYPE so it can resume at that step.
                    intent.putExtra("fromPagerId", "005");
                    intent.putExtra("TYPE", pos);
                    if (dataModel.getOrderState() != null) {
                        intent.putExtra("facekey", dataModel.getOrderState().innerRecognition);
                    }

                    intent.putExtra("order_type", dataModel.getOrderType());


                    // states holds only the steps up to and including the stopping one. So the tip
                    // wrapper is used only when step "1" or "2" was seen with completeState 0. For
                    // example, {1=1, 2=1, 3=0} starts the screen directly and finishes this page.
                    boolean showDaiLog = false;
                    // containsKey guards the unboxing in the comparison, because get returns null
                    // for a missing tag.
                    if (states.containsKey("1") && states.get("1") == 0) {
                        showDaiLog = true;
                    }
                    boolean showAlertDialog = false;
                    if (states.containsKey("2") && states.get("2") == 0) {
                        showAlertDialog = true;
                    }
                    if (showDaiLog || showAlertDialog) {
                        ViewUtil.startActivityWithTip(activity, intent, ViewUtil.TipModel.GET_CAR, new BoolCallback() {
                            @Override
                            public void callBack(boolean data) {
                                if (data) {
                                    activity.finish();
                                }
                            }
                        });

                    } else {
                        // With no pending step "1" or "2", the screen starts at once and this page
                        // finishes unconditionally.
                        activity.startActivity(intent);
                        activity.finish();
                    }

                } else {
                    // Reached when every listed step is complete.
                    activity.uiHelper.onStepsCompleted();
                }
            } else {
                activity.uiHelper.onStepsCompleted();
            }

        }
    }

    /**
     * Registers the ID-card quality license manager with a license Manager bound to the activity,
     * then fetches the license over the network with the device id from AppConfig. jumpToNextStep
     * calls it only on a background thread.
     */
    private void requestLicense() {

        Manager manager = new Manager(activity, false);
        final IDCardQualityLicenseManager idLicenseManager = new IDCardQualityLicenseManager(activity);
        manager.registerLicenseManager(idLicenseManager);
        manager.takeLicenseFromNetwork(AppConfig.getUuid(activity));
    }

    /**
     * Sends the order's in-car problem (the equipment that failed, as the work order's type) through
     * OrderApi.reportWorkOrder, which posts it to problem/submitInCarProblem.json.
     */
    public void reportCarProblem(String orderId, int equipmentType, String carId) {
        // The equipment type is sent as text, and the six trailing arguments are passed as null.
        // Success is ignored, while failures go through orderError, so codes 1230, 1231 and 1200
        // still send the user home.
        addDisposable(OrderApi.reportWorkOrder(orderId, carId, String.valueOf(equipmentType), null, null, null, null, null, null),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
            }

            @Override
            public void onFailure(int code, String msg) {
                orderError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
