/*
 * Sends the car-use reminder screen's server requests through OrderApi and passes each outcome to
 * the ParkingStationView: the car model list, deleting a reminder, saving a reminder, fetching
 * reminder details, and nearby parking counts. Each request is registered with addDisposable, and
 * its ApiCallback is wrapped in a SubscriberCallBack, so BasePresenter keeps the subscription.
 * Most callbacks hide the progress dialog in onCompleted and report errors through view.showError.
 * The three-argument onFailure passes the call on to the two-argument one, except in the save
 * flow, which sends certain server codes to their own screens or dialogs.
 */
package app.ui.presenter;

import android.content.Context;
import android.content.Intent;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.entity.FilterList;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositActivityNew;
import com.jaldelin.dalvivo.module.home.model.NoCarRemindCarDetailInfo;
import com.jaldelin.dalvivo.module.home.model.ParkingLocalList;
import parking.station.ParkingStationContract;

/**
 * 提醒用车设置页presenter
 */
public class CarInfoPresenterImpl extends BasePresenter<ParkingStationContract.ParkingStationView> implements ParkingStationContract.ParkingStationPresenter {

    /**
     * Kept only so the save failure path can start the deposit screen, so it must be a context
     * that can start activities.
     */
    public Context context;
    public CarInfoPresenterImpl(Context context, ParkingStationContract.ParkingStationView view) {
        super(view);
        this.context = context;
    }


    /**
     * 查询车型
     */
    @Override
    public void searchStation(String itemCode ,int all) {
        // itemCode and all go unchanged to queryAppointCars.
        addDisposable(OrderApi.queryAppointCars(itemCode,all) , new SubscriberCallBack<>(new ApiCallback<FilterList>() {
            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(FilterList model) {
                // The view gets the list only when both the response and its model item list are
                // non-null; otherwise nothing is shown and no error is reported.
                if ( model != null && model.getModelItemList() != null )
                view.showCarTypeList(model.getModelItemList());
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code ,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // The extra payload is dropped, so every failure here ends in showError.
                onFailure(code , msg);
            }
        }));
    }

    /**
     * 取消提醒请求
     */
    @Override
    public void queryCarType(String id) {
        // Shown before subscribing and hidden again in onCompleted.
        view.showProgressDialog();
        addDisposable(OrderApi.deleteRemind(id), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(Object model) {
                // The response body is ignored, so any successful reply counts as a cancellation.
                view.cancelSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code ,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code , msg);
            }
        }));
    }

    /**
     * 保存用车提醒信息
     */
    @Override
    public void submitStation(int isRep , String parkingId ,
                              String parkName ,  String address ,
                              int type , String itemCode , String calculate ,
                              String watchBeginTime ,
                              String watchEndTime ,
                              String selectNewTimeChoice ,
                              int new_BeginTime , int new_EndTime , double longitude , double dimension) {
        view.showProgressDialog();
        // All fourteen parameters are passed to saveCarRemind in the order they were received.
        addDisposable(OrderApi.saveCarRemind(isRep ,parkingId , parkName ,address,type ,itemCode ,calculate ,watchBeginTime,
                watchEndTime , selectNewTimeChoice , new_BeginTime , new_EndTime , longitude,dimension)
                ,new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }


            @Override
            public void onSuccess(Object data) {
                // The reply data is not read; the view is only told that the save succeeded.
                view.updateSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code ,msg);
            }


            @Override
            public void onFailure(int code , String msg , Object o) {
                // Known codes get their own UI: 2001 to 2006 open the certification dialog, 1003
                // goes to login, 1005 and 2007 open the deposit page, 1354 shows a toast of msg,
                // 1233 shows a confirm dialog with msg, and 3001 and 3002 show an error dialog.
                // For example, code 2004 opens the certification dialog, while code 500 reaches
                // default and ends in showError.
                switch (code){
                    case 2001:
                    case 2002:
                    case 2003:
                    case 2004:
                    case 2005:
                    case 2006:
                        view.showCertificationDialog();
                        break;
                    case 1003:
                        view.toLogin();
                        break;
                    case 1005:
                    case 2007:
                        // 跳转押金页
                        Intent intent = new Intent(context , DepositActivityNew.class);
                        // No extras are added, so the deposit screen opens with no data about this
                        // reminder.
                        context.startActivity(intent);
                        break;
                    case 1354:
                        DialogUtil.ToastMessage(msg);
                        break;
                    case 1233:
                        view.showConfirmDialog(msg);
                        break;
                    case 3001:
                    case 3002:
                        view.showErrorMsgDialog(code , msg);
                        break;
                    default:
                        onFailure(code ,msg);
                }
            }
        }));
    }

    /**
     * 查询用车提醒信息
     */
    @Override
    public void cancelRequest() {
        // No progress dialog is shown, so onCompleted has nothing to hide.
        addDisposable(OrderApi.getServiceConfig(), new SubscriberCallBack<>(new ApiCallback<NoCarRemindCarDetailInfo>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onSuccess(NoCarRemindCarDetailInfo carRemindCarDetailInfo) {
                // A null result is silently ignored and the view gets no callback.
                if (carRemindCarDetailInfo != null) {
                    view.onQueryRemindCarUser(carRemindCarDetailInfo);
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                view.showError(code ,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code , msg);
            }
        }));
    }

    /**
     * 获取停车点数量
     */
    @Override
    public void queryNearby(double lat, double lon, final String gofunkey , int type) {
        view.showProgressDialog();
        // The coordinates, key and type are sent unchanged to queryNearbyRedmindCars.
        addDisposable(OrderApi.queryNearbyRedmindCars(lat, lon, gofunkey , type) ,
                new SubscriberCallBack<>(new ApiCallback<ParkingLocalList>() {

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(ParkingLocalList model) {
                // Only the parking list in the response reaches the view.
                view.getparkingCount(model.getParkingList());
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code ,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code , msg);
            }
        }));
    }
}
