/*
 * Drives the in-use car screen. Most of its methods send one order or parking request through
 * OrderApi or OrderApi2, usually registered with addDisposable. Each writes the reply into the
 * shared UserCarDataModel and then asks the view, the bottom sheet helper or the map helper to
 * redraw. Many methods branch on carData.getOrderType() == 0 to pick between two endpoints whose
 * callbacks do the same work. Failures mostly go to orderError, which for some codes opens the
 * home or bill screen and finishes this activity. The return flow runs onToggleBanner(true), then
 * startReturnFlow, then requestReturnCar, and ends in onRemind or a result dialog; onPay and
 * onArrive reschedule themselves on failure, and destroy cancels both.
 */
package app.parkingmap;

import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.entity.CommentBad;
import com.jaldelin.dalvivo.entity.CommentGood;
import com.jaldelin.dalvivo.entity.CommentInfo;
import com.jaldelin.dalvivo.entity.FreeReturnCar;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.model.HomeCarDateBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.PayUndergoundPakring;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingEntity;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingListBean;
import com.jaldelin.dalvivo.module.lanlavia.activity.CancelOrderActivity;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.trip.model.AppStoreComment;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.helper.UsingCarBottomSheetHelper;
import com.jaldelin.dalvivo.module.useCar.model.CheckFaceEntity;
import com.jaldelin.dalvivo.module.useCar.model.OrderCarLocationBean;
import com.jaldelin.dalvivo.module.useCar.model.OrderProblemInfo;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;
import com.jaldelin.dalvivo.module.useCar.model.TrafficRestrictionBean;
import com.jaldelin.dalvivo.module.useCar.model.UserCarDataModel;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.contract.MainContract.MainPresenter;
import app.contract.MainContract.MainView;
import app.base.BasePresenter;
import app.listener.ProgressApiCallback;
import app.ui.callback.Callback2;
import callback.RequestCallback;
import app.ble.BleState;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import trip.order.contract.OrderErrorCallback;

import car.door.UsingCarBannerHelper;

import app.common.AppPrefs;
import app.common.BluetoothUtil;
import app.common.HttpRequester;
import app.common.RentalEventReporter;
import app.common.TimeUtils;

public class UsingCarPresenter extends BasePresenter<MainView> implements MainPresenter, OrderErrorCallback {
    /**
     * Shared, mutable order state. Every request reads the order id, car id or order type from
     * here, and success handlers write their results back before telling the view or a helper to
     * redraw. A later call therefore sees whatever the most recent reply left behind.
     */
    public UserCarDataModel carData;
    /**
     * Camera target captured when onSetStatus was called, stored only when that request succeeds;
     * it stays null until then and is read through getCameraLatLng.
     */
    public LatLng cameraLatLng;
    /**
     * Set by startReturnFlow and read later by requestReturnCar and its dialogs, so
     * requestReturnCar expects startReturnFlow to have run first for the current return attempt.
     */
    public String returnParkingId;
    /**
     * Sent by requestReturnCar; startReturnFlow receives "0" when called from onToggleBanner and
     * "1" when the return is retried from the deposit dialog.
     */
    public String returnType;
    /**
     * Counts retryable onPay failures. A refresh is scheduled only while the count, after
     * incrementing, is below 6, so failures 1 to 5 each schedule one and the sixth stops; no shown
     * code lowers the count again.
     */
    public int retryCount = 0; //订单信息刷新重试次数
    /**
     * Latest pending onArrive retry. Each failure replaces it, and destroy removes only the one
     * held here.
     */
    public Runnable retryRunnable;

    /**
     * Bottom sheet that shows price, car and parking details and plays the door and find-car
     * animations; a few calls reach a sheet helper through activity.getBottomSheetHelper() instead
     * of this field.
     */
    public UsingCarBottomSheetHelper bottomSheetHelper;
    public boolean refreshing;
    /**
     * Map-side helper used to hide the banner, update the face-check display, show the car's
     * position and draw parking fences.
     */
    public UsingCarBannerHelper mapHelper;
    /**
     * Serves as the Context for every Intent this presenter starts, and is finished after moves to
     * the home, bill or cancel-order screen.
     */
    public UsingCarActivityNew activity;
    /**
     * Map whose camera target onSetStatus uses as the search center when status is 0 or no
     * location fix exists.
     */
    public AMap aMap;


    /**
     * Only stores the collaborators; nothing is requested until a method is called.
     */
    public UsingCarPresenter(MainView view, UsingCarActivityNew activity, AMap aMap, UserCarDataModel carData, UsingCarBannerHelper mapHelper, UsingCarBottomSheetHelper bottomSheetHelper) {
        super(view);
        this.carData = carData;
        this.activity = activity;
        this.aMap = aMap;
        this.mapHelper = mapHelper;
        this.bottomSheetHelper = bottomSheetHelper;

    }

    /**
     * Asks the server to make parkingId the order's return parking. On success it records the id,
     * reloads that parking as the return parking, refreshes the price and the order state, and
     * updates the sheet's parking view. When needToast is true, the order-state refresh also
     * starts the return flow. Failures go to orderError.
     */
    @Override
    public void onPaymentResult(final boolean needToast, final String parkingId,
                                int type, String recommendViewType, int targetType) {
        // The progress dialog shown here is hidden in onCompleted.
        view.showProgressDialog();
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        // The final boolean is true only for order type 0, so this one endpoint serves both order
        // types.
        addDisposable(OrderApi2.changeReturnParking(carData.getOrderId(), parkingId, type, recommendViewType, carData.getOrderType()==0, targetType),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // Clears the view's near-parking value first so the redraw below does not
                        // mix in the previous selection.
                        view.resetNearValue();
                        carData.setReturnParkingId(parkingId);
                        // status 0 with isModify and isUpdateView both true makes onSetParking
                        // store the reply as the return parking as well as the near parking.
                        onSetParking(parkingId, 0, true, true);
                        onRetry();
                        // needToast doubles as the start flag: true makes onToggleBanner begin the
                        // return flow once fresh order state arrives.
                        onToggleBanner(needToast);
                        activity.getBottomSheetHelper().updateParkingView(true);
                        // The confirmation toast appears only when the return flow is not being
                        // started.
                        if (!needToast){
                            DialogUtil.ToastMessage(activity.getResources().getString(R.string.is_the_return_point));
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        orderError(code, msg);
                    }

                    // The data-carrying failure drops the extra data and reuses the two-argument
                    // handler; most callbacks in this class follow the same pattern.
                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Hides the dialog shown at the start of this method.
                        view.hideProgressDialog();
                    }
                }));
    }

    /**
     * Loads details for parking entityId, with the order's take parking as the second key, into
     * carData. Every non-null reply overwrites the near-parking info and the full-space tip, even
     * when it has no parking info. The return parking is replaced only when isModify is true, and
     * the view redraws only when parking info is present. Both failure handlers end silently.
     */
    @Override
    public void onSetParking(final String entityId, final int status, boolean isModify, final boolean isUpdateView) {
        // Records the order id with the HTTP layer before the request; most order calls here do
        // this first.
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        // Reads the cached return state synchronously, so carData holds it before the reply is
        // handled.
        onOpenUrl(entityId);
        addDisposable(OrderApi.queryParkingOptionsDefault(entityId, carData.getTakeParkingId()), new SubscriberCallBack<>(new ApiCallback<ParkingDetailsBean>() {
            @Override
            public void onSuccess(ParkingDetailsBean parkingDetailsBean) {
                if (parkingDetailsBean != null) {
                    // May store null when the reply carries no parking info.
                    carData.setNearParkingInfo(parkingDetailsBean.parkingInfo);
                    carData.setParkingSpaceFullTip(parkingDetailsBean.getParkingSpaceFullTip());
                    if (parkingDetailsBean.parkingInfo != null) {
                        // Only a modifying call promotes the loaded parking to the return parking.
                        if (isModify) {
                            carData.setReturnParkingInfo(parkingDetailsBean.getParkingInfo());
                        }
                        // Redraws with the caller's status and flags, after carData holds the new
                        // values.
                        view.setParkingData(status, isModify, isUpdateView);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        }));
    }

    /**
     * Uploads media for the current order with filePath and photoType as given; the reply and any
     * failure are ignored.
     */
    @Override
    public void onCallPhone(String filePath, String photoType) {
        addDisposable(OrderApi2.uploadOrderVideoMedia(carData.getOrderId(), filePath, photoType), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onFailure(int code, String msg, Object returnData) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        }));
    }

    /**
     * Submits four values under type for the current order. It is subscribed directly instead of
     * through addDisposable, so it is not kept with the presenter's other disposables. It runs on
     * the IO scheduler, delivers on the main thread, and its result is ignored.
     */
    @Override
    public void submitParking(String type, String first, String second, String third) {
        OrderApi.submitOrderInfo(type, carData.getOrderId(), first, second, third)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object bean) {

                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                }));
    }

    /**
     * Uploads a task video for the current order and reports back through callback. A null reply
     * calls neither callback method. A failure shows msg as a toast and then forwards code and
     * msg.
     */
    @Override
    public void onSearchAddress(String fileName, String photoType, String module, final Callback2 callback) {
        addDisposable(OrderApi2.uploadTaskVideo(carData.getOrderId(), fileName, photoType, module), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // Only a non-null reply reaches the caller.
                if (bean != null){
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object returnData) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String msg) {
                // The toast and the callback both see the same message.
                view.showToast(msg);
                callback.onFailure(code, msg);
            }
        }));

    }

    /**
     * Fetches traffic restriction data and passes it to showTrafficRestrictionOnce, with carId as
     * the key of the once-per-day record. ProgressApiCallback is given the view, and only
     * onSuccess is overridden here.
     */
    @Override
    public void onShowTip(String carId) {
        addDisposable(OrderApi.getOrderDetail3(carId), new SubscriberCallBack<>(new ProgressApiCallback<TrafficRestrictionBean>(view) {
            @Override
            public void onSuccess(final TrafficRestrictionBean bean) {
                showTrafficRestrictionOnce(bean, carId);
            }
        }));
    }

    /**
     * Copies the cached return state of parking entityId from the local greenDAO table into
     * carData. An empty id, a missing row or a null state leave the previous value. unique()
     * returns null for no match and throws if more than one row shares the id.
     */
    @Override
    public void onOpenUrl(String entityId) {
        if (TextUtils.isEmpty(entityId)){
            return;
        }
        // The DAO is held as the raw AbstractDao type, so the query result is cast back to
        // ParkingListBean.
        org.greenrobot.greendao.AbstractDao parkingListDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        if (parkingListDao != null) {
            ParkingListBean parkingListBean = (ParkingListBean) parkingListDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(entityId)).unique();
            // A row without a return state keeps whatever carData already had.
            if (parkingListBean != null && parkingListBean.getReturnState() != null) {
                carData.setReturnState(parkingListBean.getReturnState());
            }
        }
    }

    /**
     * Reloads the current return parking and shows it in the sheet under tab index. A reply with
     * parking info replaces both the near and the return parking; the full-space tip is written
     * from every reply.
     */
    @Override
    public void onSelectTab(int index) {
        // Refreshes the cached return state first, so showReturnParking below gets the current
        // value.
        onOpenUrl(carData.getReturnParkingId());
        addDisposable(OrderApi.queryParkingOptionsDefault(carData.getReturnParkingId(), carData.getTakeParkingId()), new SubscriberCallBack<>(new ApiCallback<ParkingDetailsBean>() {
            @Override
            public void onSuccess(ParkingDetailsBean parkingDetailsBean) {
                ParkingDetailsInfoEntity parkingDetailsInfoEntity = parkingDetailsBean.parkingInfo;
                carData.setParkingSpaceFullTip(parkingDetailsBean.getParkingSpaceFullTip());
                if (parkingDetailsInfoEntity != null) {
                    carData.setNearParkingInfo(parkingDetailsInfoEntity);
                    carData.setReturnParkingInfo(parkingDetailsInfoEntity);
                    // Passes the return state refreshed by onOpenUrl above.
                    bottomSheetHelper.showReturnParking(index, parkingDetailsInfoEntity, carData.getReturnState(), true, true);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }));
    }

    /**
     * Files a work-order report for the current order and car with the given description,
     * location, address, phone and photo fields; the reply and failures are ignored.
     */
    @Override
    public void onSubmitReturn(String type, String problemDesc, String location, String address, String ckeck_phone, String report_photo, String reportPhotoFrom) {
        addDisposable(OrderApi.reportWorkOrder(carData.getOrderId(), carData.getCarId(), type, problemDesc, location, address, ckeck_phone, report_photo, reportPhotoFrom), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        }));
    }

    /**
     * Submits position and content as a verification result; only failures have an effect, through
     * orderError, which may leave this screen.
     */
    @Override
    public void onSaveNote(String position, String content) {
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        addDisposable(OrderApi.submitVerifyResult(position, content), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onFailure(int code, String msg) {
                // May navigate away and finish the activity, depending on the code.
                orderError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Previews a parking without making it the return parking. Only the near-parking info changes;
     * the view redraws with status 1 and isModify false, and the sheet is refreshed. The
     * full-space tip is not updated here, unlike onSetParking.
     */
    @Override
    public void onSelect(String entityId) {
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        onOpenUrl(entityId);
        addDisposable(OrderApi.queryParkingOptionsDefault(entityId, carData.getTakeParkingId()), new SubscriberCallBack<>(new ApiCallback<ParkingDetailsBean>() {
            @Override
            public void onSuccess(ParkingDetailsBean parkingDetailsBean) {
                if (parkingDetailsBean != null) {
                    carData.setNearParkingInfo(parkingDetailsBean.parkingInfo);
                    if (parkingDetailsBean.parkingInfo != null) {
                        // Status 1 and isModify false mark this as a preview redraw that leaves
                        // the return parking alone.
                        view.setParkingData(1, false, true);
                        activity.getBottomSheetHelper().refreshSheet();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }));
    }

    /**
     * Uploads an order video record with the given values for the current order; the result is
     * ignored.
     */
    @Override
    public void onQueryCar(String carId, String termTypeId){
        addDisposable(OrderApi2.uploadOrderVideo(carData.getOrderId(), carId, termTypeId),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        }));
    }

    /**
     * Sends the clean flag for the current order; only failures matter, through orderError.
     */
    @Override
    public void onInput(String clear) {
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        addDisposable(OrderApi.submitCleanFlag(carData.getOrderId(), clear), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onFailure(int code, String msg) {
                orderError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Looks up the fence record for parking entityId in the local greenDAO table and stores it in
     * carData. An empty id or no match keeps the fence already there, and as with onOpenUrl a
     * duplicate id makes unique() throw.
     */
    @Override
    public void onDisplayNote(final String entityId) {
        if (TextUtils.isEmpty(entityId)){
            return;
        }
        org.greenrobot.greendao.AbstractDao eleFenceDao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
        if (eleFenceDao != null) {
            EleFenceBean eleFenceBean = (EleFenceBean) eleFenceDao.queryBuilder().where(EleFenceBeanDao.Properties.ParkingId.eq(entityId)).unique();
            if (eleFenceBean != null) {
                carData.setEleFenceBean(eleFenceBean);
            }
        }
    }

    /**
     * Loads receipt data as a CommentGood for the current order. Both outcomes reach callback only
     * while the sheet's comment dialog exists and is showing, so a reply arriving after the dialog
     * closes calls nothing.
     */
    @Override
    public void onAddress(final Callback2 callback) {
        addDisposable(OrderApi2.getOrderReceipt(carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<CommentGood>() {
            @Override
            public void onSuccess(CommentGood bean) {
                // Checks the dialog at reply time, not at request time.
                if (bottomSheetHelper.getCommentDialog() != null && bottomSheetHelper.getCommentDialog().isShowing()) {
                    if (callback != null) {
                        callback.onSuccess(bean);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                if (bottomSheetHelper.getCommentDialog() != null && bottomSheetHelper.getCommentDialog().isShowing()) {
                    if (callback != null) {
                        callback.onFailure(code, msg);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    /**
     * Same dialog gating as onAddress, for the bad-comment data.
     */
    @Override
    public void onLoadBadComment(final Callback2 callback) {
        addDisposable(OrderApi2.getBadComment(carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<CommentBad>() {
            @Override
            public void onSuccess(CommentBad bean) {
                if (bottomSheetHelper.getCommentDialog() != null && bottomSheetHelper.getCommentDialog().isShowing()) {
                    if (callback != null) {
                        callback.onSuccess(bean);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (bottomSheetHelper.getCommentDialog() != null && bottomSheetHelper.getCommentDialog().isShowing()) {
                    if (callback != null) {
                        callback.onFailure(code, msg);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Same dialog gating as onAddress, for the comment options; a null callback is skipped.
     */
    @Override
    public void onLoadCommentOptions(final Callback2 callback) {
        addDisposable(OrderApi2.getCommentOptions(carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (bottomSheetHelper.getCommentDialog() != null && bottomSheetHelper.getCommentDialog().isShowing()) {
                    if (callback != null) {
                        callback.onFailure(code, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Object bean) {
                if (bottomSheetHelper.getCommentDialog() != null && bottomSheetHelper.getCommentDialog().isShowing()) {
                    if (callback != null) {
                        callback.onSuccess(bean);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Queries order status and, on success, chains into onArrive to load the face-check data;
     * errors go straight to the view.
     */
    @Override
    public void onCollect() {
        view.showProgressDialog();
        addDisposable(OrderApi.queryOrderStatus4(carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // The face-check load only starts after the status query succeeds.
                onArrive();

            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }


            @Override
            public void onCompleted() {
                // Hides the dialog shown at the start of this method.
                view.hideProgressDialog();
            }

        }));
    }

    /**
     * Loads a CheckFaceEntity for the order, stores it and updates the map and sheet. A null reply
     * does nothing and is not retried. Each failure schedules another call after 5 * 1000 = 5000
     * ms with no retry limit. The loop runs until a success, or until destroy removes the pending
     * runnable.
     */
    @Override
    public void onArrive() {
        addDisposable(OrderApi.queryOrderPrice(carData.getOrderId()), new SubscriberCallBack<CheckFaceEntity>(new ApiCallback<CheckFaceEntity>() {
        
                @Override
                public void onSuccess(CheckFaceEntity entity) {
                    if (entity!=null) {
                        // Stored before the map and sheet read it.
                        carData.setCheckFaceEntity(entity);
        
                        mapHelper.updateCheckFace();
                        // The sheet collapses once face-check data is available.
                        bottomSheetHelper.collapseSheet(true);
                    }
                }
        
                @Override
                public void onFailure(int code, String msg) {
                    // 失败后 5 秒重试
                    retryRunnable = new Runnable() {
                        @Override
                        public void run() {
                            onArrive();
                        }
                    };
                    // The runnable is stored in the field before posting, so destroy can remove it
                    // while it waits.
                    AsyncTaskUtils.delayedRunOnMainThread(retryRunnable, 5 * 1000);
                }
        
                @Override
                public void onFailure(int code, String msg, Object returnData) {
                    onFailure(code, msg);
                }
        
                @Override
                public void onCompleted() {
                    
                }
            }));
    }

    /**
     * Queries the car's order problem info; the reply is discarded and only failures are shown.
     */
    @Override
    public void onSwitch() {
        addDisposable(OrderApi.getCarOrderInfo(carData.getCarId(), carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<OrderProblemInfo>() {
            @Override
            public void onSuccess(OrderProblemInfo entity) {
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object returnData) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                
            }
        }));
    }

    /**
     * Sends the open-door request for the order type and plays the open-door animation on success.
     * Codes 1200, 1230 and 1231 open the home screen; 1232 and 1238 open the bill screen; both
     * cases finish this activity. 9999 shows the server message, and any other code goes to the
     * sheet's door error. Unlike orderError, this path neither clears preferences nor reports an
     * event.
     */
    @Override
    public void onOpenElectricDoor() {
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        if (carData.getOrderType()==0) {
            addDisposable(OrderApi.queryOrderFee(carData.getOrderId()),
                    new SubscriberCallBack<>(new ApiCallback<Object>() {
                        @Override
                        public void onSuccess(Object bean) {
                            //启动开门动画
                            bottomSheetHelper.playOpenDoorAnimation();
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            onFailure(code, msg);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // Codes are matched directly here, not through orderError.
                            switch (code) {
                                case 1200:
                                case 1230:
                                case 1231:
                                    Intent homeIntent = new Intent(activity, HomeActivity.class);
                                    activity.startActivity(homeIntent);
                                    activity.finish();
                                    break;
                                case 1232:
                                case 1238:
                                    Intent intent = new Intent(activity,
                                            BillActivity.class);
                                    intent.putExtra("orderid",
                                            carData.getOrderId());
                                    // 1238 opens the bill with type 0, 1232 with type 1.
                                    if (code==1238) {
                                        intent.putExtra("type",0);
                                    }else {
                                        intent.putExtra("type",1);
                                    }
                                    activity.startActivity(intent);
                                    activity.finish();

                                    break;
                                case 9999:
                                    DialogUtil.ToastMessage(msg);
                                    break;
                                default:
                                    // Any unlisted code lets the sheet present the door failure
                                    // itself.
                                    bottomSheetHelper.onOpenDoorError(code, msg);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            // Hides the non-cancellable progress, which this method does not show
                            // itself.
                            view.hideNoCancelProgress();
                        }
                    }));
        }else {
            // Other order types use a different endpoint with the same success and failure
            // handling.
            addDisposable(OrderApi.queryOrderInsurance(carData.getOrderId()),
                    new SubscriberCallBack<>(new ApiCallback<Object>() {
                        @Override
                        public void onSuccess(Object bean) {
                            //启动开门动画
                            bottomSheetHelper.playOpenDoorAnimation();
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            onFailure(code, msg);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            switch (code) {
                                case 1200:
                                case 1230:
                                case 1231:
                                    Intent homeIntent = new Intent(activity, HomeActivity.class);
                                    activity.startActivity(homeIntent);
                                    activity.finish();
                                    break;
                                case 1232:
                                case 1238:
                                    Intent intent = new Intent(activity,
                                            BillActivity.class);
                                    intent.putExtra("orderid",
                                            carData.getOrderId());
                                    if (code==1238) {
                                        intent.putExtra("type",0);
                                    }else {
                                        intent.putExtra("type",1);
                                    }
                                    activity.startActivity(intent);
                                    activity.finish();
                                    break;
                                case 9999:
                                    DialogUtil.ToastMessage(msg);
                                    break;
                                default:
                                    bottomSheetHelper.onOpenDoorError(code, msg);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            view.hideNoCancelProgress();
                        }
                    }));
        }
    }

    /**
     * Ends the order as a free return. Type 0 needs a reply with a non-empty entrance URL; other
     * types need only a non-null reply. A qualifying reply records the event, opens the
     * cancel-order screen, finishes this activity, clears the health flag and the report session
     * id, and tracks a success. showBackInCarSuccess runs after every success, qualifying or not.
     */
    @Override
    public void onCheck() {
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        if (carData.getOrderType()==0) {
            // Type 0 asks for free-return info; other types confirm the free return directly.
            addDisposable(OrderApi2.freeReturnCarInfo(carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<FreeReturnCar>() {
                @Override
                public void onSuccess(FreeReturnCar bean) {
                    // A reply without an entrance URL skips the navigation but still reaches
                    // showBackInCarSuccess below.
                    if (bean != null && !TextUtils.isEmpty(bean.getSuitEntranceUrl()) && activity!=null) {
                        RentalEventReporter.getInstance().reportFreeReturnCar(carData.getCarType());
                        AppPrefs.setPropFirstShowUseCarTips(false);
                        Intent intent = new Intent(activity, CancelOrderActivity.class);
                        // The cancel-order screen gets type "2", the order id from the reply
                        // rather than from carData, and a source of "0" for order type 0 or "6"
                        // otherwise.
                        intent.putExtra("bundle_cancel_order_type", "2");
                        intent.putExtra("orderid", bean.getOrderId());
                        if (carData.getOrderType()==0) {
                            intent.putExtra("bundle_cancel_order_type_from", "0");
                        }else {
                            intent.putExtra("bundle_cancel_order_type_from", "6");
                        }
                        // Concatenating with an empty string turns the count into text, so a count
                        // of 2 is sent as "2".
                        intent.putExtra("bundle_cancel_order_count", bean.getFreeReturnCarNum() + "");
                        activity.startActivity(intent);
                        activity.finish();

                        AppPrefs.setUsingCarHealth(false);
                        // The stored report session id is emptied and a new one set only when one
                        // exists.
                        if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                            AppPrefs.setDataReportSessionId("");
                            DalviVoApp.setSessionId();
                        }

                        // Tracked as result 1 with -1 in the code position, since no error
                        // occurred.
                        RentalEventReporter.getInstance().trackCarRepayEvent(carData.getOrderId(),1,-1,carData.getReturnParkingId());

                    }
                    // Runs even after the activity was finished above.
                    bottomSheetHelper.showBackInCarSuccess();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // 1230, 1231 and 1232 go to orderError, which leaves this screen, and pause
                    // the sheet; any other code also goes to orderError and then refreshes order
                    // state without starting the return flow.
                    if (code == 1231 || code == 1230 || code == 1232) {
                        orderError(code, msg);
                        bottomSheetHelper.onPaused();
                    } else {
                        orderError(code, msg);
                        onToggleBanner(false);
                    }
                    // Every failure is tracked as result 0 with its code, whichever branch ran.
                    RentalEventReporter.getInstance().trackCarRepayEvent(carData.getOrderId(),0,code,carData.getReturnParkingId());
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }

                @Override
                public void onCompleted() {
                    // Hides the non-cancellable progress shown by the caller.
                    view.hideNoCancelProgress();
                }
            }));
        } else {
            // Other order types confirm the free return in one step; the success and failure
            // handling matches the branch above.
            addDisposable(OrderApi2.confirmFreeReturn(carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<FreeReturnCar>() {
                @Override
                public void onSuccess(FreeReturnCar bean) {
                    // Unlike type 0, no entrance URL is required here.
                    if (bean != null && activity!=null) {
                        RentalEventReporter.getInstance().reportFreeReturnCar(carData.getCarType());
                        AppPrefs.setPropFirstShowUseCarTips(false);
                        Intent intent = new Intent(activity, CancelOrderActivity.class);
                        intent.putExtra("bundle_cancel_order_type", "2");
                        intent.putExtra("orderid", bean.getOrderId());
                        if (carData.getOrderType()==0) {
                            intent.putExtra("bundle_cancel_order_type_from", "0");
                        }else {
                            intent.putExtra("bundle_cancel_order_type_from", "6");
                        }
                        intent.putExtra("bundle_cancel_order_count", bean.getFreeReturnCarNum() + "");
                        activity.startActivity(intent);
                        activity.finish();

                        AppPrefs.setUsingCarHealth(false);
                        if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                            AppPrefs.setDataReportSessionId("");
                            DalviVoApp.setSessionId();
                        }

                        RentalEventReporter.getInstance().trackCarRepayEvent(carData.getOrderId(),1,-1,carData.getReturnParkingId());

                    }
                    bottomSheetHelper.showBackInCarSuccess();
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (code == 1231 || code == 1230 || code == 1232) {
                        orderError(code, msg);
                        bottomSheetHelper.onPaused();
                    } else {
                        orderError(code, msg);
                        onToggleBanner(false);
                    }
                    RentalEventReporter.getInstance().trackCarRepayEvent(carData.getOrderId(),0,code,carData.getReturnParkingId());
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }

                @Override
                public void onCompleted() {
                    view.hideNoCancelProgress();
                }
            }));
        }
    }

    /**
     * Starts the find-car action for the order type. Success plays the find-car animation and
     * reports event "005" with result 1. Failure reports the same event with 0 and the code, hides
     * the sheet's progress and shows a toast. The toast text is the please_car_close_and_try_again
     * string for 1323, the server message for 9999 and 1305, and the network_slow_and_try_again
     * string for anything else.
     */
    @Override
    public void onRefresh() {
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        if (carData.getOrderType() == 0) {
            addDisposable(OrderApi.queryOrderFee3(carData.getOrderId()),
                    new SubscriberCallBack<>(new ApiCallback<Object>() {
                        @Override
                        public void onSuccess(Object bean) {
                            //开始寻车动画
                            bottomSheetHelper.startFindCarAnimation();
                            // The event is reported only when the order id is non-empty; the
                            // animation has already started either way.
                            if (carData != null && !TextUtils.isEmpty(carData.getOrderId())) {
                                RentalEventReporter.getInstance().reportFindCarVoiceEvent("005",carData.getOrderId(),1,-1);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            onFailure(code, msg);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (carData != null && !TextUtils.isEmpty(carData.getOrderId())) {
                                RentalEventReporter.getInstance().reportFindCarVoiceEvent("005",carData.getOrderId(),0,code);
                            }
                            // Hidden before any toast, so the sheet stops waiting whatever the
                            // code.
                            bottomSheetHelper.hideProgress();
                            // 1323 replaces the server text with a local string.
                            if (code==1323){
                                DialogUtil.ToastMessage(activity.getResources().getString(R.string.please_car_close_and_try_again));
                            } else if (code == 9999) {
                                view.showToast(msg);
                            } else if (code==1305) {
                                view.showToast(msg);
                            } else {
                                DialogUtil.ToastMessage(activity.getResources().getString(R.string.network_slow_and_try_again));
                            }
                        }

                        @Override
                        public void onCompleted() {
                            view.hideNoCancelProgress();
                        }
                    }));
        } else {
            // Other order types use queryOrderPayInfo2 with identical handling.
            addDisposable(OrderApi.queryOrderPayInfo2(carData.getOrderId()),
                    new SubscriberCallBack<>(new ApiCallback<Object>() {
                        @Override
                        public void onSuccess(Object bean) {
                            //开始寻车动画
                            bottomSheetHelper.startFindCarAnimation();
                            if (carData != null && !TextUtils.isEmpty(carData.getOrderId())) {
                                RentalEventReporter.getInstance().reportFindCarVoiceEvent("005",carData.getOrderId(),1,-1);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            onFailure(code, msg);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (carData != null && !TextUtils.isEmpty(carData.getOrderId())) {
                                RentalEventReporter.getInstance().reportFindCarVoiceEvent("005",carData.getOrderId(),0,code);
                            }
                            bottomSheetHelper.hideProgress();
                            if (code==1323){
                                DialogUtil.ToastMessage(activity.getResources().getString(R.string.please_car_close_and_try_again));
                            } else if (code == 9999) {
                                view.showToast(msg);
                            } else if (code==1305) {
                                view.showToast(msg);
                            } else {
                                DialogUtil.ToastMessage(activity.getResources().getString(R.string.network_slow_and_try_again));
                            }
                        }

                        @Override
                        public void onCompleted() {
                            view.hideNoCancelProgress();
                        }
                    }));
        }
    }

    /**
     * 续租：以上次预计结束时间起算一天，查询下单信息后进入确认订单页
     */
    @Override
    public void onContinueRent() {
        // Shown here and hidden again in onCompleted.
        view.showProgressDialog();
        // A missing order state makes the start time 0 and the company id empty in both calls
        // below.
        OrderState orderState = carData.getOrderState();
        // Assigned once on each branch, so it stays effectively final and the success callback can
        // capture it.
        long lastExpectEndTime;
        if (orderState != null) {
            lastExpectEndTime = orderState.lastExpectEndTime;
        } else {
            lastExpectEndTime = 0L;
        }
        // The end time is the start plus 86400, so a start of 1,000,000 gives an end of 1,086,400.
        long endTime = lastExpectEndTime + 86400L;
        // companyId is taken from orderState, and is empty when there is no order state.
        addDisposable(OrderApi.createOrder(1, "", "", carData.getTakeParkingId(), carData.getReturnParkingId(),
                carData.getCarTypeId(), carData.getCarId(), lastExpectEndTime, endTime, 0.0F, 0.0F, "", "", "2", "2",
                carData.getOrderId(), orderState != null ? orderState.companyId : "", ""),
                new SubscriberCallBack<>(new ApiCallback<PlaceOrderCarInfo>() {
                    @Override
                    public void onSuccess(PlaceOrderCarInfo bean) {
                        // Opens the confirm screen with the same parking, car and time values sent
                        // in the request, plus the reply.
                        openConfirmOrderActivity(bean, carData.getTakeParkingId(), carData.getCarId(), carData.getCarTypeId(),
                                carData.getReturnParkingId(), lastExpectEndTime, 0.0F, 0.0F, "2", "2", 1.0F,
                                orderState != null ? orderState.companyId : "");
                    }

                    @Override
                    public void onCompleted() {
                        // Hides the dialog shown at the top of this method.
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Any failure is shown as a toast of the server message; orderError is not
                        // involved.
                        view.showToast(msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        onFailure(code, msg);
                    }
                }));
    }

    /**
     * Builds the confirm-order intent for a continued daily rental and starts it without finishing
     * this screen. The reply object is added only when non-null, so the receiver finds that extra
     * absent rather than null.
     */
    public final void openConfirmOrderActivity(PlaceOrderCarInfo placeOrderRzBean,
                                                 String takeParkingId, String carId,
                                                 String carTypeId, String returnParkingId,
                                                 long lastExpectEndTime, float preMileage,
                                                 float preMinutes, String nowAppointmentKind,
                                                 String dailyRentTimeDivisionType,
                                                 float timeTravelPointTimeCount, String carCompanyId) {
        // The body runs under the presenter's monitor, so two calls cannot build their intents at
        // the same time.
        synchronized (this) {
            HomeCarDateBean homeCarDateBean = new HomeCarDateBean();
            homeCarDateBean.day = placeOrderRzBean;
            // The order id always comes from carData, not from the arguments.
            Intent intent = new Intent(activity, IMMConfirmOrderActivity.class);
            intent.putExtra(Constants.TIME_DIVISION_TO_DAILY_RENT_TYPE, "homeActivity");
            intent.putExtra("takeParkingId", takeParkingId);
            intent.putExtra("carId", carId);
            intent.putExtra(Constants.CAR_TYPE_ID, carTypeId);
            intent.putExtra("returnParkingId", returnParkingId);
            intent.putExtra("lastExpectEndTime", lastExpectEndTime);
            intent.putExtra("orderid", carData.getOrderId());
            intent.putExtra(Constants.IS_CONTINUE_DAILY_RENT, true);
            // A null reply leaves the PLACE_ORDER_RZ extra unset.
            if (placeOrderRzBean != null) {
                intent.putExtra(Constants.PLACE_ORDER_RZ, placeOrderRzBean);
            }
            intent.putExtra(Constants.PRE_MILLEAGE, preMileage);
            intent.putExtra(Constants.PRE_MINUTES, preMinutes);
            intent.putExtra(Constants.NOW_APPOINTMENT_KIND, nowAppointmentKind);
            intent.putExtra(Constants.DAILY_RENT_TIME_DIVISION_TYPE, dailyRentTimeDivisionType);
            intent.putExtra(Constants.TIME_TRAVEL_POINT_TIME_COUNT, timeTravelPointTimeCount);
            intent.putExtra(Constants.carCompanyId, carCompanyId);
            // This activity is not finished here, so it stays on the back stack.
            activity.startActivity(intent);
            homeCarDateBean.day = null;
            homeCarDateBean.time = null;
        }
    }

    /**
     * Sends the close-door request for the order type and plays the close-door animation on
     * success. Failure handling matches onOpenElectricDoor, except that 9999 has no case of its
     * own and goes to the sheet's close-door error like every other unlisted code.
     */
    @Override
    public void onStopTimer() {
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        // Type 0 uses getOrderDetail, other types getOrderFee.
        if (carData.getOrderType()==0) {
            addDisposable(OrderApi.getOrderDetail(carData.getOrderId()),
                    new SubscriberCallBack<>(new ApiCallback<Object>() {
                        @Override
                        public void onSuccess(Object bean) {
                            // The animation runs only after the server accepts the request.
                            bottomSheetHelper.playCloseDoorAnimation();
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            onFailure(code, msg);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // 1200, 1230 and 1231 open the home screen; 1232 and 1238 open the
                            // bill with type 0 for 1238 and 1 for 1232.
                            switch (code) {
                                case 1200:
                                case 1230:
                                case 1231:
                                    Intent homeIntent = new Intent(activity, HomeActivity.class);
                                    activity.startActivity(homeIntent);
                                    activity.finish();
                                    break;
                                case 1232:
                                case 1238:
                                    Intent intent = new Intent(activity,
                                            BillActivity.class);
                                    intent.putExtra("orderid",
                                            carData.getOrderId());
                                    if (code==1238) {
                                        intent.putExtra("type",0);
                                    }else {
                                        intent.putExtra("type",1);
                                    }
                                    activity.startActivity(intent);
                                    activity.finish();

                                    break;
                                // Includes 9999, which the open-door path handles separately.
                                default:
                                    bottomSheetHelper.onCloseDoorError(code, msg);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            view.hideNoCancelProgress();
                        }
                    }));
        }else {
            // Other order types use getOrderFee with the same handling.
            addDisposable(OrderApi.getOrderFee(carData.getOrderId()),
                    new SubscriberCallBack<>(new ApiCallback<Object>() {
                        @Override
                        public void onSuccess(Object bean) {
                            bottomSheetHelper.playCloseDoorAnimation();
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            onFailure(code, msg);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            switch (code) {
                                case 1200:
                                case 1230:
                                case 1231:
                                    Intent homeIntent = new Intent(activity, HomeActivity.class);
                                    activity.startActivity(homeIntent);
                                    activity.finish();
                                    break;
                                case 1232:
                                case 1238:
                                    Intent intent = new Intent(activity,
                                            BillActivity.class);
                                    intent.putExtra("orderid",
                                            carData.getOrderId());
                                    if (code==1238) {
                                        intent.putExtra("type",0);
                                    }else {
                                        intent.putExtra("type",1);
                                    }
                                    activity.startActivity(intent);
                                    activity.finish();

                                    break;
                                default:
                                    bottomSheetHelper.onCloseDoorError(code, msg);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            view.hideNoCancelProgress();
                        }
                    }));
        }
    }

    /**
     * 获取订单信息，失败时最多重试 6 次，每次间隔 3 秒
     */
    @Override
    public void onPay() {
        // Records the order id with the HTTP layer before loading order details.
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        // Type 0 loads through getOrderDetail2, other types through getOrderTrack. Both success
        // handlers copy the same fields, and only the second also shows the evaluation list.
        if (carData.getOrderType()==0) {
            addDisposable(OrderApi.getOrderDetail2(carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<OrderInfo>() {
                @Override
                public void onSuccess(OrderInfo bean) {
                    if (bean != null) {
                        CarInfo carInfo = bean.carInfo;
                        if (carInfo != null) {
                            // Registers the car's characteristic and service UUIDs keyed by its
                            // BLE MAC address.
                            BleState.setCharacteristicUuid(carInfo.blemac, carInfo.getCharacterUUID());
                            BleState.setServiceUuid(carInfo.blemac, carInfo.getServiceUUID());
                        }
                        if (!TextUtils.isEmpty(bean.returnParkingId)) {
                            // The center moves only when a return parking id is present and both
                            // coordinates are above zero. A reply with 0, or a negative longitude
                            // such as -73.9, leaves the previous center.
                            if (bean.returnParkingLat > 0 && bean.returnParkingLon > 0) {
                                carData.setCenterLatLng(new LatLng(bean.returnParkingLat, bean.returnParkingLon));
                            }
                        }

                        // These fields are overwritten from every non-null reply, including the
                        // return parking id, even when it is empty.
                        carData.setCityCode(bean.cityCode);
                        carData.setCarTypeId(bean.carTypeId);
                        carData.setCarId(bean.carId);
                        // The car id is also persisted in preferences, beyond this presenter's
                        // lifetime.
                        AppPrefs.setCurrentOrderCarId(bean.carId);
                        carData.setTakeParkingId(bean.takeParkingId);
                        carData.setReturnParkingId(bean.returnParkingId);
                        carData.setOrderInfo(bean);
                        if (bean.carInfo != null) {
                            carData.setMacAddress(bean.carInfo.blemac);
                            carData.setCarType(bean.carInfo.carTypeName);
                            carData.setMacAddress(bean.carInfo.blemac);

                        }
                        // Redraws the sheet after all car fields are copied, so it reads the new
                        // values.
                        bottomSheetHelper.updateCarInfo();
                        // The floating button is updated only when repInsuSwitch is exactly 1;
                        // otherwise it keeps its previous state.
                        if (bean.repInsuSwitch == 1) {
                            view.setFab(bean.hasRepInsuUrl,bean.rescueFeeState);
                        }
                        view.showDynamicEnter(bean.iconImg, bean.iconJumpUrl);
                        // Refreshes the price right after the order details, as a second request.
                        onRetry();

                        // Stores abatement in a static field of Constants, visible across the app.
                        Constants.abatement = bean.abatement;
                        // Asks the view for the satisfaction dialog after every successful load.
                        view.showSatisfiedDialog();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // orderError runs for every failure, including those that are then retried.
                    orderError(code, msg);
                    // Listed codes stop retries. Any other code raises retryCount and, while it
                    // stays under 6, schedules another onPay in 3 seconds. This list contains
                    // 1200; the list in the other branch does not.
                    if (code == 1231 || code == 1230 || code == 1232 || code == 1238 || code == 1320 || code == 1321 || code == 1322 || code == 1200) {
                    } else {
                        retryCount++;
                        if (retryCount < 6) {
                            scheduleOrderRefresh();
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }

                @Override
                public void onCompleted() {
                    // Hides the progress dialog that callers show before loading.
                    view.hideProgressDialog();
                }
            }));
        }else {
            // Other order types load through getOrderTrack; the handling matches, plus the
            // evaluation list.
            addDisposable(OrderApi.getOrderTrack(carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<OrderInfo>() {
                @Override
                public void onSuccess(OrderInfo bean) {
                    if (bean != null) {
                        CarInfo carInfo = bean.carInfo;
                        if (carInfo != null) {
                            BleState.setCharacteristicUuid(carInfo.blemac, carInfo.getCharacterUUID());
                            BleState.setServiceUuid(carInfo.blemac, carInfo.getServiceUUID());
                        }
                        if (!TextUtils.isEmpty(bean.returnParkingId)) {
                            if (bean.returnParkingLat > 0 && bean.returnParkingLon > 0) {
                                carData.setCenterLatLng(new LatLng(bean.returnParkingLat, bean.returnParkingLon));
                            }
                        }

                        carData.setCityCode(bean.cityCode);
                        carData.setCarTypeId(bean.carTypeId);
                        carData.setCarId(bean.carId);
                        AppPrefs.setCurrentOrderCarId(bean.carId);
                        carData.setTakeParkingId(bean.takeParkingId);
                        carData.setReturnParkingId(bean.returnParkingId);
                        carData.setOrderInfo(bean);
                        if (bean.carInfo != null) {
                            carData.setMacAddress(bean.carInfo.blemac);
                            carData.setCarType(bean.carInfo.carTypeName);
                            carData.setMacAddress(bean.carInfo.blemac);

                        }
                        bottomSheetHelper.updateCarInfo();
                        if (bean.repInsuSwitch == 1) {
                            view.setFab(bean.hasRepInsuUrl,bean.rescueFeeState);
                        }
                        view.showDynamicEnter(bean.iconImg, bean.iconJumpUrl);
                        // The evaluation list is shown only when it has at least one entry.
                        if (bean.evaluationList != null && bean.evaluationList.size() > 0) {
                            view.showEvaluate(bean.evaluationList);
                        }
                        onRetry();

                        Constants.abatement = bean.abatement;
                        view.showSatisfiedDialog();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    orderError(code, msg);
                    // Same retry rule without 1200, so a 1200 here still counts toward retryCount
                    // and may schedule a refresh after orderError has acted.
                    if (code == 1231 || code == 1230 || code == 1232 || code == 1238 || code == 1320 || code == 1321 || code == 1322) {
                    } else {
                        retryCount++;
                        if (retryCount < 6) {
                            scheduleOrderRefresh();
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }
            }));
        }
    }

    /**
     * Handle of the pending 3-second refresh; set from doOnSubscribe before the timer fires and
     * disposed by cancelTimer.
     */
    public Disposable timerDisposable;

    /**
     * Keeps at most one pending refresh: any earlier timer is disposed first, then a 3-second
     * timer on the computation scheduler calls onPay on the main thread. The timer is not passed
     * to addDisposable, so destroy stops it through cancelTimer.
     */
    public final void scheduleOrderRefresh() {
        cancelTimer();
        io.reactivex.Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UsingCarPresenter.this.timerDisposable = disposable)
                .subscribe(aLong -> {
                    // An empty order id at fire time skips the refresh and ends the retry chain.
                    if (!TextUtils.isEmpty(carData.getOrderId())) {
                        onPay();
                    }
                });
    }

    /**
     * Refreshes price info for the order type and pushes it to the sheet. A null reply changes
     * nothing, and failures go to orderError. onPaymentResult and both onPay success paths call it
     * after their own updates.
     */
    @Override
    public void onRetry() {
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        if (carData.getOrderType() == 0) {
            addDisposable(OrderApi.queryOrderFee2(carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<PriceInfoBean>() {
                @Override
                public void onSuccess(PriceInfoBean bean) {
                    if (bean != null) {
                        // Stored before the sheet redraws, so updatePriceInfo reads the new value.
                        carData.setPriceInfo(bean);
                        bottomSheetHelper.updatePriceInfo();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    orderError(code, msg);
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        } else {
            // Other order types read the price through getPayResult with the same handling.
            addDisposable(OrderApi.getPayResult(carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<PriceInfoBean>() {
                @Override
                public void onSuccess(PriceInfoBean bean) {
                    if (bean != null) {
                        carData.setPriceInfo(bean);
                        bottomSheetHelper.updatePriceInfo();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    orderError(code, msg);
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }
    }

    /**
     * 限行提示：同一订单每天只展示一次
     */
    public final void showTrafficRestrictionOnce(TrafficRestrictionBean bean,String orderId) {


        // A daily limit state of 0 returns without showing anything or touching the stored record.
        if (bean.getDailyLimitState() == 0) {
            return;
        }

        // The stored value has the form "orderId,millis" and is written below after each showing.
        String localData = AppPrefs.getDefault();
        // With no stored record the dialog is shown.
        boolean needShow = true;
        if (!TextUtils.isEmpty(localData)) {
            // 获取存储本地的信息
            String[] values = localData.split(",");
            // A record without a comma splits into one part and always allows the dialog.
            if (values != null && values.length > 1) {
                String localOrderId = values[0];
                String localCurrentTime = values[1];
                // Shows again when the order differs, the time part is empty, or
                // TimeUtils.isSameDay says the stored time is not today. For example, a record
                // "42,<time earlier today>" with orderId "42" gives false, so nothing is shown.
                needShow = !orderId.equals(localOrderId) || (TextUtils.isEmpty(localCurrentTime) || !TimeUtils.isSameDay(Long.parseLong(localCurrentTime)));
            } else {
                needShow = true;
            }
        }
        // Only a showing updates the record, so a suppressed call leaves the original time in
        // place.
        if (needShow) {
            view.showTrafficRestriction(bean);
            // Overwrites the record with this order and the current time, so the record tracks one
            // order at a time.
            AppPrefs.setDefault(orderId + "," + System.currentTimeMillis());
        }
    }

    @Override
    public void onToggleBanner(boolean start) {

        // Reloads order state for the order type and applies it; start asks it to begin the return
        // flow once the state is in. Failures go to orderError.
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        if (carData.getOrderType() == 0) {
            addDisposable(OrderApi.getOrderById(carData.getOrderId()),
                    new SubscriberCallBack<>(new ApiCallback<OrderState>() {
                        @Override
                        public void onSuccess(OrderState bean) {
                            if (bean != null) {
                                // The send state and the whole order state are replaced from every
                                // non-null reply.
                                carData.setSendState(bean.sendState);
                                carData.setOrderState(bean);
                                // Overwritten even when the reply's id is empty, which the
                                // fallback below depends on.
                                carData.setReturnParkingId(bean.returnParkingId);
                                if (bean.carInfo != null)
                                    carData.setCarType(bean.carInfo.carTypeName);
                                carData.setIsNoReturn(bean.isNoReturn);
                                // For isNoReturn 1 with no return parking, the take parking id
                                // becomes the return parking id.
                                if (1 == bean.isNoReturn) {
                                    if (TextUtils.isEmpty(carData.getReturnParkingId())) {
                                        carData.setReturnParkingId(carData.getTakeParkingId());
                                    }
                                }
                                // The view reads the order state stored above.
                                view.setCurrentOrderInfo();
                                if (!TextUtils.isEmpty(bean.isShowKsts) && bean.isShowKsts.equals("1")) {
                                    view.showLimitInfo();
                                }
                                // The return flow starts after the fallback, so it gets the take
                                // parking id when the reply had no return parking.
                                if (start) {
                                    startReturnFlow(carData.getReturnParkingId(), "0");
                                }
                                // innerRecognition "1" chains into onArrive to load face-check
                                // data; empty or any other value hides the banner.
                                if (TextUtils.isEmpty(bean.innerRecognition)) {
                                    mapHelper.hideBanner();
                                } else if (TextUtils.equals(bean.innerRecognition, "1")) {
                                    onArrive();
                                } else {
                                    mapHelper.hideBanner();
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            orderError(code, msg);
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            onFailure(code, msg);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }));
        } else {
            // Other order types load state from getOrderInfo and apply it the same way.
            addDisposable(OrderApi.getOrderInfo(carData.getOrderId()),
                    new SubscriberCallBack<>(new ApiCallback<OrderState>() {
                        @Override
                        public void onSuccess(OrderState bean) {
                            if (bean != null) {
                                carData.setSendState(bean.sendState);
                                carData.setOrderState(bean);
                                carData.setReturnParkingId(bean.returnParkingId);
                                if (bean.carInfo != null)
                                    carData.setCarType(bean.carInfo.carTypeName);
                                carData.setIsNoReturn(bean.isNoReturn);
                                if (1 == bean.isNoReturn) {
                                    if (TextUtils.isEmpty(carData.getReturnParkingId())) {
                                        carData.setReturnParkingId(carData.getTakeParkingId());
                                    }
                                }
                                view.setCurrentOrderInfo();
                                if (!TextUtils.isEmpty(bean.isShowKsts) && bean.isShowKsts.equals("1")) {
                                    view.showLimitInfo();
                                }
                                if (start) {
                                    startReturnFlow(carData.getReturnParkingId(), "0");
                                }
                                if (TextUtils.isEmpty(bean.innerRecognition)) {
                                    mapHelper.hideBanner();
                                } else if (TextUtils.equals(bean.innerRecognition, "1")) {
                                    onArrive();
                                } else {
                                    mapHelper.hideBanner();
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            orderError(code, msg);
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            onFailure(code, msg);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }));
        }
    }

    /**
     * 还车逻辑
     */
    public void startReturnFlow(String returnParkingId, String returnType) {
        // Stored in fields because requestReturnCar and its dialogs read them later, possibly
        // after a photo step.
        this.returnParkingId = returnParkingId;
        this.returnType = returnType;
        try {
            // When the order state asks for another photo after use, the view takes over and
            // requestReturnCar is not called here. It is public, so a later call can continue with
            // the stored values.
            if (carData.getOrderState().getUserCarAfterTakePictureAgain() == 1) {
                view.toTakePhoto();
                return;
            }
        } catch (Exception e) {
            // A null order state throws inside the try and is caught here, so the flow goes
            // straight to requestReturnCar.
            e.printStackTrace();
        }
        // Reached when no extra photo is required or when the check threw.
        requestReturnCar();
    }

    @Override
    public void onSetStatus(int status) {
        // The current location fix, which may be null.
        AMapLocation location = com.jaldelin.dalvivo.module.map.LocationManager.getInstance().getCurLocation();
        // The camera target is read now, before the request, so the center stored on success is
        // the one the search used.
        LatLng selectLatLng = aMap.getCameraPosition().target;
        double lat;
        double lon;
        // Status 0 or a missing fix takes the camera target; otherwise the device location is
        // used.
        if (status == 0 || location == null) {
            lat = selectLatLng.latitude;
            lon = selectLatLng.longitude;
        } else {
            lat = location.getLatitude();
            lon = location.getLongitude();
        }
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        // When there is no current location, no request is sent unless the status is 0, which
        // only needs the camera target.
        if (status == 0 || null != location) {
            // The company id comes from the order state when present and is empty otherwise.
            addDisposable(OrderApi.createRentOrder(carData.getCarId(), status, carData.getTakeParkingId(), carData.getReturnParkingId(), lat, lon,
                    carData.getOrderState() != null ? carData.getOrderState().companyId : "", carData.getOrderId(),
                    0, 0, ""),
                    new SubscriberCallBack<>(new ApiCallback<ReturnParkingEntity>() {
                        @Override
                        public void onSuccess(ReturnParkingEntity bean) {
                            // A null reply shows a server-data error and keeps the previous list
                            // and camera center.
                            if (null == bean) {
                                view.showServerDataError();
                                return;
                            }
                            // cameraLatLng is updated only on a successful reply, with the target
                            // captured before the request.
                            if (null != aMap && null != aMap.getCameraPosition()) {
                                cameraLatLng = selectLatLng;
                            }
                            // The list type is set before the list is written, so it matches the
                            // data being loaded.
                            carData.setParkingListType(status);
                            loadParkingListToDb(bean);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            view.showError(code, msg);
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            onFailure(code, msg);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideProgressDialog();
                        }
                    }));
        }
    }

    public LatLng getCameraLatLng() {
        return cameraLatLng;
    }

    /**
     * Streams each non-null entry of the reply's parking list on the IO scheduler into
     * ParkingUpdateObserver, together with the DAO, a new list and the full reply. A null reply, a
     * missing DAO or a null list return without touching the database. The stream is not
     * registered with addDisposable.
     */
    public void loadParkingListToDb(final ReturnParkingEntity entity) {
        if (null == entity) {
            return;
        }
        // Starts empty and is handed to the observer with the items.
        final List<ParkingListBean> list = new ArrayList<>();
        final List<ReturnParkingListBean> parkingListBean = entity.getParkingList();
        ParkingListBeanDao parkingListBeanDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        // Without a DAO nothing is streamed.
        if (parkingListBeanDao == null) {
            return;
        }
        if (parkingListBean != null) {
            // observeOn and subscribeOn both use the IO scheduler, so iteration and delivery to
            // the observer happen off the main thread.
            Observable.fromIterable(parkingListBean)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .filter(new Predicate<ReturnParkingListBean>() {
                        @Override
                        public boolean test(ReturnParkingListBean returnParkingListBean) throws Exception {
                            // Null entries in the reply are dropped before reaching the observer.
                            return returnParkingListBean != null;
                        }
                    })
                    .subscribe(new ParkingUpdateObserver(this, parkingListBeanDao, list, entity));


        }
    }

    /**
     * Stops both self-rescheduling paths before the base cleanup: the pending onArrive retry on
     * the main thread and the 3-second onPay timer.
     */
    @Override
    public void destroy() {
        // Nothing is removed when no onArrive failure has happened yet.
        if (null != retryRunnable) {
            AsyncTaskUtils.removeMainThreadTask(retryRunnable);
        }
        cancelTimer();
        // Runs last, after the presenter's own timers are stopped.
        super.destroy();
    }

    /**
     * Calling it with no timer, or with one already disposed, does nothing.
     */
    public final void cancelTimer() {
        if (null != timerDisposable && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * 处理订单相关的错误码
     *
     * @param code
     * @param msg
     */
    @Override
    public void orderError(int code, String msg) {
        // Codes 1200, 1230 and 1231 act the same way. Each clears the first-use tips flag,
        // replaces a non-empty report session id, opens the home screen, finishes this activity
        // and tracks the event as result 1 with the code.
        switch (code) {
            case 1200:
                AppPrefs.setPropFirstShowUseCarTips(false);
                // The session id is reset only when one is stored.
                if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())){
                    AppPrefs.setDataReportSessionId("");
                    DalviVoApp.setSessionId();
                }
                Intent intent2 = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent2);
                activity.finish();
                // Tracked after finish(); the reporter does not depend on the activity.
                RentalEventReporter.getInstance().trackCarRepayEvent(carData.getOrderId(),1,code,carData.getReturnParkingId());
                break;
            case 1231:
            case 1230:
                AppPrefs.setPropFirstShowUseCarTips(false);
                if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())){
                    AppPrefs.setDataReportSessionId("");
                    DalviVoApp.setSessionId();
                }
                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
                activity.finish();
                RentalEventReporter.getInstance().trackCarRepayEvent(carData.getOrderId(),1,code,carData.getReturnParkingId());
                break;
            // 1232 and 1238 open the bill screen with type 0 for 1238 and 1 for 1232; the report
            // session id is kept.
            case 1232:
            case 1238:
                AppPrefs.setPropFirstShowUseCarTips(false);
                Intent intent3 = new Intent(activity, BillActivity.class);
                intent3.putExtra("orderid", carData.getOrderId());
                if (code==1238) {
                    intent3.putExtra("type",0);
                }else {
                    intent3.putExtra("type",1);
                }
                activity.startActivity(intent3);
                activity.finish();
                RentalEventReporter.getInstance().trackCarRepayEvent(carData.getOrderId(),1,code,carData.getReturnParkingId());
                break;
            // 1301 shows an open-Bluetooth hint when Bluetooth is off, and the server error
            // otherwise.
            case 1301:
                if (!BluetoothUtil.isBluetoothEnabled()) {
                    view.showToast(ResourceUtils.getString(R.string.return_car_warn_open_bluetooth));
                } else {
                    view.showError(code, msg);
                }
                break;
            // 1320 to 1322 show the activity's non-cancellable progress and switch the sheet to
            // status 5; no event is tracked.
            case 1320:
            case 1321:
            case 1322:
                activity.showNoCancelProgressDialog();
                bottomSheetHelper.handleStatusChange(5);
                break;
            // Every other code shows the error and is tracked as result 0.
            default:
                view.showError(code, msg);
                RentalEventReporter.getInstance().trackCarRepayEvent(carData.getOrderId(),0,code,carData.getReturnParkingId());
                break;
        }
    }

    /**
     * Posts code and msg to OrderApi2.submitEvaluation for the current order; submitEvaluation
     * passes its score in as code. The outcome is ignored.
     */
    @Override
    public void onReturnFailed(int code, String msg) {
        addDisposable(OrderApi2.submitEvaluation(carData.getOrderId(), code, msg), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);

            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    /**
     * Confirms the return with the returnType stored by startReturnFlow.
     */
    public void requestReturnCar() {
        HttpRequester.setCurrentOrderId(carData.getOrderId());
        // The boolean is true only for order type 0.
        addDisposable(OrderApi2.confirmReturnCar(carData.getOrderId(), returnType, carData.getOrderType() == 0),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // The success result is reported to the view before the reply is parsed.
                        view.reportReturnCarResult(returnParkingId, 1, "");
                        // With a null reply nothing else runs in this handler.
                        if (bean != null) {
                            try {
                                // The reply is parsed as JSON from its toString form. A string
                                // that is not a JSON object makes fastjson throw, and the catch
                                // below turns that into the result dialog.
                                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(bean.toString());
                                List<String> tips = null;
                                if (jsonObject.containsKey("tips")) {
                                    // tips stays null when the key is absent, and setTips stores
                                    // that null.
                                    tips = jsonObject.getJSONArray("tips").toJavaList(String.class);
                                }
                                if (jsonObject.containsKey("userReturnCar")) {
                                    // getInteger is unboxed to int, so a JSON null under
                                    // "userReturnCar" throws. The exception is caught below, which
                                    // skips the remaining parsing and shows the result dialog.
                                    int userReturnCar = jsonObject.getInteger("userReturnCar");
                                    carData.setUserReturnCar(userReturnCar);
                                }
                                carData.setTips(tips);
                                OrderState orderState = carData.getOrderState();
                                // When the return parking form is "0" or "2" and a return parking
                                // id is set, onRemind loads the underground parking payment data
                                // instead. Its onCompleted hides both progress indicators, and the
                                // delayed dialog below is skipped.
                                if (null != orderState && null != orderState.returnParkingForm && !TextUtils.isEmpty(orderState.returnParkingForm) &&
                                        (orderState.returnParkingForm.equals("0") || orderState.returnParkingForm.equals("2")) && !TextUtils.isEmpty(orderState.returnParkingId)) {
                                    onRemind();
                                    return;
                                }
                                // Waits 300 ms on the main thread, then clears the guess-you-like
                                // flag, hides both progress indicators and calls
                                // view.showFailDialog.
                                AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppPrefs.setGuessYouLike(false);
                                                view.hideNoCancelProgress();
                                                view.hideProgressDialog();
                                                view.showFailDialog();
                                            }
                                        }, 300L);
                            } catch (Exception e) {
                                // Any parse error still hides the progress and calls
                                // showFailDialog, without the 300 ms delay.
                                e.printStackTrace();
                                view.hideNoCancelProgress();
                                view.hideProgressDialog();
                                view.showFailDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Except for 1230, 1231 and 1232, order details are reloaded through
                        // onPay, which may start its own retries.
                        if (code == 1231 || code == 1230 || code == 1232) {
                        } else {
                            onPay();
                        }
                        // 1324 offers a dialog whose confirm button opens the parking page; that
                        // path does not go through orderError.
                        if (code == 1324) {
                            new DarkDialog.Builder(activity)
                                    .setMessage(activity.getString(R.string.title_setup))
                                    .setContent(ResourceUtils.getString(R.string.return_car_warn_desc1))
                                    .setCancelVisible(true)
                                    .setTitle(ResourceUtils.getString(R.string.dialog_tips))
                                    .setCancelText(ResourceUtils.getString(R.string.permission_cancel))
                                    .setDimBackground(true)
                                    .setCancelListener(dialog -> {
                                        dialog.dismiss();
                                    })
                                    .setConfirmListener(dialog -> {
                                        openParkingPage(dialog);
                                    })
                                    .build()
                                    .show();
                        } else {
                            // 1702 and 1133 first draw the fence of the near parking on the map,
                            // then go to orderError with every other code.
                            if (code == 1702 || code == 1133) {
                                mapHelper.showFence(carData.getNearParkingId());
                            }
                            orderError(code, msg);
                        }
                    }

                    // Builds parking-screen parameters from carData, then moves the center to the
                    // order state's return parking when it has one. The screen opens for result
                    // with request code 3016 only when a car id is set. A null order state returns
                    // before anything happens.
                    private void openParkingPage(DarkDialog dialog) {
                        OrderState orderState = carData.getOrderState();
                        if (orderState == null) {
                            return;
                        }

                        ParkingBundleParams params = new ParkingBundleParams();

                        params.setCarId(carData.getCarId());
                        params.setCarTypeId(carData.getCarTypeId());
                        params.setCenterLatLng(carData.getCenterLatLng());
                        params.setCityCode(carData.getCityCode());
                        params.setOrderId(carData.getOrderId());
                        String returnParkingId = orderState.returnParkingId;
                        if (!TextUtils.isEmpty(returnParkingId)) {
                            // Overrides the center taken from carData a few lines above.
                            params.setCenterLatLng(new LatLng(orderState.returnParkingLat, orderState.returnParkingLon));
                            params.setReturnParkingId(returnParkingId);
                            CarInfo carInfo = orderState.carInfo;
                            params.setRemainMileage(carInfo != null ? carInfo.remainMileage : "");
                            params.setReturnParkingName(orderState.returnParkingName);
                        }
                        params.setTakeParkingId(carData.getTakeParkingId());
                        params.setSysChangeCarTime(orderState.sysChangeCarTime);
                        // Without a car id no screen opens, but the dialog is still dismissed.
                        if (!TextUtils.isEmpty(params.getCarId())) {
                            params.setType("ReserveCarFragment");
                            Intent intent = new Intent(activity, ParkingActivity.class);
                            intent.putExtra("orderid", carData.getOrderId());
                            intent.putExtra("orderSource", carData.getOrderType());
                            intent.putExtra(Constants.BUNDLE_DATA, params);
                            intent.putExtra("activity", "UsingCarActivity");
                            intent.putExtra("BACK_TYPE", 0);
                            intent.putExtra("companyId", carData.getOrderState() != null ? carData.getOrderState().companyId : "");
                            activity.startActivityForResult(intent, 3016);
                        }
                        dialog.dismiss();
                    }

                    // Reruns startReturnFlow for the same return parking with type "1", reports
                    // the click and closes the dialog.
                    private void retryReturnCar(DarkDialog dialog) {
                        startReturnFlow(returnParkingId, "1");
                        RentalEventReporter.getInstance().reportReturnCarButtonClick(carData.getOrderId());
                        dialog.dismiss();
                    }

                    // Reports the close click and dismisses; no request is sent.
                    private void cancelReturnCar(DarkDialog dialog) {
                        RentalEventReporter.getInstance().reportCloseButtonClick(carData.getOrderId());
                        dialog.dismiss();
                    }

                    // Opens rescueFeeUrl in WebActivity and closes the dialog.
                    private void openWebPage(String rescueFeeUrl, DarkDialog dialog) {
                        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", rescueFeeUrl));
                        dialog.dismiss();
                    }

                    // The data-carrying failure handles return-specific codes itself instead of
                    // just forwarding. It first hides both progress indicators and reports result
                    // 0 with msg.
                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        view.hideNoCancelProgress();
                        view.hideProgressDialog();
                        view.reportReturnCarResult(returnParkingId, 0, msg);
                        String reportMsg = "";
                        String title = "";
                        // With data, 1727 builds a dialog from the JSON's title and content, which
                        // are empty strings when absent. Confirm retries the return and cancel
                        // reports the close. 1727 without data shows nothing further.
                        if (code == 1727) {
                            if (data != null) {
                                com.alibaba.fastjson.JSONObject jsonObj = com.alibaba.fastjson.JSON.parseObject(data.toString());
                                if (jsonObj.containsKey("title")) {
                                    title = jsonObj.getString("title");
                                }
                                if (jsonObj.containsKey("content")) {
                                    reportMsg = jsonObj.getString("content");
                                }
                                new DarkDialog.Builder(activity)
                                        .setMessage(activity.getString(R.string.txt_return__car))
                                        .setContent(reportMsg)
                                        .setTitle(title)
                                        .setCancelVisible(true)
                                        .setDimBackground(true)
                                        .setConfirmListener(dialog -> {
                                            retryReturnCar(dialog);
                                        })
                                        .setCancelText(activity.getString(com.meishu.sdk.R.string.close))
                                        .setCancelListener(dialog -> {
                                            cancelReturnCar(dialog);
                                        })
                                        .build()
                                        .show();
                                // The deposit dialog impression is reported once it is shown.
                                RentalEventReporter.getInstance().reportForcedReturnDepositShow(carData.getOrderId());
                            }
                        } else if (code == 7605) {
                            if (data == null) {
                                onFailure(code, msg);
                                return;
                            }
                            com.alibaba.fastjson.JSONObject jsonObj = com.alibaba.fastjson.JSON.parseObject(data.toString());

                            String rescueFeeUrl = "";
                            if (jsonObj.containsKey("rescueFeeUrl")) {
                                rescueFeeUrl = jsonObj.getString("rescueFeeUrl");

                            }
                            if (TextUtils.isEmpty(rescueFeeUrl)) {
                                onFailure(code, msg);
                                return;
                            }
                            final String feeUrl = rescueFeeUrl;
                            new DarkDialog.Builder(activity)
                                    .setMessage(activity.getString(R.string.gotocerty))
                                    .setContent(msg)
                                    .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                                    .setCancelVisible(true)
                                    .setDimBackground(true)
                                    .setConfirmListener(dialog -> {
                                        openWebPage(feeUrl, dialog);
                                    })
                                    .setCancelText(activity.getString(R.string.cancel))
                                    .setCancelListener(dialog -> {
                                        dialog.dismiss();
                                    })
                                    .build()
                                    .show();
                        } else {
                            // Any other code takes the two-argument path, which may reload order
                            // details and ends in orderError or the 1324 dialog.
                            onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Loads the app-store comment config and hands a non-null reply to the view; failures are
     * shown as errors.
     */
    @Override
    public void onLoadAppComment() {
        addDisposable(OrderApi2.getDefaultConfig(), new SubscriberCallBack<>(new ApiCallback<AppStoreComment>() {
            @Override
            public void onSuccess(AppStoreComment bean) {
                if (bean != null) {
                    view.setAppComment(bean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Confirms the comment for the current order; the outcome is ignored.
     */
    @Override
    public void onConfirmComment() {
        addDisposable(OrderApi2.confirmComment(carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        }));
    }

    /**
     * Fetches the car's position and draws it on the map. A reply without a position does nothing,
     * and failures go to orderError.
     */
    @Override
    public void onQueryCarLocation() {
        addDisposable(OrderApi.getCarLocation(carData.getCarId()), new SubscriberCallBack<>(new ApiCallback<OrderCarLocationBean>() {
            @Override
            public void onSuccess(OrderCarLocationBean bean) {
                // Both the reply and its position must be present before anything is drawn.
                if (bean != null && bean.getCarPosition() != null) {
                    OrderCarLocationBean.CarPositionBean carPosition = bean.getCarPosition();
                    double lat = carPosition.getLat();
                    double lon = carPosition.getLon();
                    mapHelper.showCarLocation(lat, lon);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                orderError(code, msg);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }
        }));
    }

    /**
     * Loads comment info and opens the sheet's comment dialog with show passed through; failures
     * are silent.
     */
    @Override
    public void onLoadCommentInfo(boolean show) {
        addDisposable(OrderApi2.getCommentInfo(carData.getOrderId()), new SubscriberCallBack<>(new ApiCallback<CommentInfo>() {
            @Override
            public void onSuccess(CommentInfo bean) {
                if (bean != null) {
                    // The dialog opened here is the one the onAddress, onLoadBadComment and
                    // onLoadCommentOptions replies are gated on.
                    bottomSheetHelper.showCommentDialog(bean, show);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        }));
    }

    /**
     * 查询还车点的地下停车缴费信息并展示底部弹窗
     */
    @Override
    public void onRemind() {
        // This call is added to the disposables, so destroy cancels it.
        addDisposable(OrderApi.getParkingDetail2(carData.getReturnParkingId()),
                new SubscriberCallBack<>(new ApiCallback<PayUndergoundPakring>() {
                    // A null reply shows a server-data error; otherwise the payment data goes into
                    // carData and the bottom dialog opens.
                    @Override
                    public void onSuccess(PayUndergoundPakring bean) {
                        if (null == bean) {
                            view.showServerDataError();
                            return;
                        }
                        carData.setUndergoundPakring(bean);
                        AppPrefs.setGuessYouLike(false);
                        view.showBottomDialog();
                    }

                    // This handler shows nothing for a failure.
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        onFailure(code, msg);
                    }

                    // Hides both progress indicators; requestReturnCar relies on this when it
                    // hands off to onRemind and returns early.
                    @Override
                    public void onCompleted() {
                        view.hideNoCancelProgress();
                        view.hideProgressDialog();
                    }
                }));
    }

    /**
     * 获取订单信息（同 onPay）
     */
    public void loadOrderInfo() {
        // Also carries onPay's automatic retries on failure.
        onPay();
    }

    /**
     * 已有订单信息时刷新订单状态（同 onToggleBanner(false)）
     */
    public void reloadOrderInfo() {
        // false refreshes the state without starting the return flow.
        onToggleBanner(false);
    }

    /**
     * Nothing in the presenter reads the flag; it only records what the screen last set.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * 评价视频上传后提交视频地址
     */
    public void uploadEvaluateVideo(String thumbnailUrl, String videoUrl) {
        // The thumbnail URL goes in as filePath and the video URL as photoType.
        onCallPhone(thumbnailUrl, videoUrl);
    }

    /**
     * 补充视频上传后提交视频地址
     */
    public void uploadSupplementVideo(String thumbnailUrl, String videoUrl) {
        // The thumbnail URL goes in as carId and the video URL as termTypeId.
        onQueryCar(thumbnailUrl, videoUrl);
    }

    /**
     * 任务视频上传后提交视频地址，结果交给 callback
     */
    public void uploadTaskVideo(String thumbnailUrl, String videoUrl, String taskId, final RequestCallback callback) {
        // Adapts the caller's RequestCallback to the Callback2 that onSearchAddress takes; taskId
        // is sent as the module, and a null reply reaches neither callback.
        onSearchAddress(thumbnailUrl, videoUrl, taskId, new Callback2() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * 提交用车评价（分数与反馈）
     */
    public void submitEvaluation(int score, String feedback) {
        // score goes through as the code argument.
        onReturnFailed(score, feedback);
    }

    /**
     * 车辆清洁评价：查询评价信息，first 为首次检查
     */
    public void checkCarClean(boolean first) {
        // first is passed through as show.
        onLoadCommentInfo(first);
    }

    /**
     * 重新查询人脸核验状态
     */
    public void recheckFace() {
        // Same request as the face-check load, including its unlimited 5-second retry on failure.
        onArrive();
    }

    /**
     * 应用商店评价引导
     */
    public void openAppStore() {
        onLoadAppComment();
    }

}
