/*
 * Presenter for a parking map screen with three independent OrderApi requests: cars near a
 * station, a further list of parking points, and the car types usable for a customNo and
 * parkSpotNo. Each request reports a null body as a server data error, delivers success through
 * its own view method, and sends failures to showError. The first two show a progress dialog and
 * hide it on completion; the third shows none.
 */
package app.appointment.presenter;

import app.appointment.bean.CarTypeData;
import app.appointment.contract.ParkingMapContract;
import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.jaldelin.dalvivo.module.appointment.model.CarTypeListBean;
import com.jaldelin.dalvivo.module.appointment.model.ParkingBean;

public class ParkingPresenter extends BasePresenter<ParkingMapContract.ParkingMapView> implements ParkingMapContract.ParkingMapPresenter {

    public ParkingPresenter(ParkingMapContract.ParkingMapView parkingMapView) {
        super(parkingMapView);
    }

    /**
     * 获取网点附近车辆
     *
     * @param params      params
     * @param stationCode stationCode
     */
    @Override
    public void requestParkingCarInfo(MyHashMap params, final String stationCode) {
        // The dialog shown here is hidden in onCompleted below.
        view.showProgressDialog();
        // stationCode is not part of params. It is captured as a final parameter and handed back
        // unchanged with the result in onGetParkingCarSuccess.
        addDisposable(OrderApi.submitCustomParams(params), new SubscriberCallBack<>(new ApiCallback<CarTypeData>() {
            @Override
            public void onSuccess(CarTypeData data) {
                if (data == null) {
                    view.showServerDataError();
                    return;
                }
                view.onGetParkingCarSuccess(data, stationCode);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }
        }));
    }

    /**
     * 获取更多网点列表
     *
     * @param params params
     */
    @Override
    public void requestParkingList(MyHashMap params) {
        view.showProgressDialog();
        // The list comes from OrderApi.queryWithParams and is read as ParkingBean, the same bean
        // type the view receives for bound parking lists.
        addDisposable(OrderApi.queryWithParams(params), new SubscriberCallBack<>(new ApiCallback<ParkingBean>() {
            @Override
            public void onSuccess(ParkingBean data) {
                if (data == null) {
                    view.showServerDataError();
                    return;
                }
                // The list is delivered before the tip, and the tip call happens on every non-null
                // response, even without relateInfo.
                view.setBindParkingList(data);

                //设置温馨提示
                String promptContent = "";
                ParkingBean.RelateInfo relateInfo = data.getRelateInfo();
                if (relateInfo != null) {
                    promptContent = relateInfo.getPromptContent();
                }
                view.showNotUseTip(promptContent);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }
        }));
    }

    /**
     * 获取网点绑定能用的车辆类型
     *
     * @param customNo customNo
     */
    @Override
    public void requestParkingCar(String customNo, String parkSpotNo) {
        // The first argument is passed as null, while customNo and parkSpotNo are forwarded
        // unchanged. No dialog is shown, so onCompleted stays empty.
        addDisposable(OrderApi.queryOwnBusStations(null, customNo, parkSpotNo), new SubscriberCallBack<>(new ApiCallback<CarTypeListBean>() {
            @Override
            public void onSuccess(CarTypeListBean data) {
                if (data == null) {
                    view.showServerDataError();
                    return;
                }
                view.setCarTypeList(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            // Drops the extra object and forwards to the two-argument onFailure, so both failure
            // forms end in showError.
            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }


            @Override
            public void onCompleted() {

            }
        }));
    }
}
