/*
 * Turns the waiting-car screen's three actions into OrderApi requests and reports each outcome to
 * the WaitingCarView given at construction. The order-status and horn replies go through isFailed,
 * which already shows the error on the view, so their listeners only decide whether to go on. The
 * door reply skips isFailed and maps every other outcome, including a network error, to the view's
 * timeout message.
 */
package com.jaldelin.dalvivo.module.useCar.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.useCar.contract.CarPresenter;
import com.jaldelin.dalvivo.module.useCar.contract.WaitingCarView;
import com.jaldelin.dalvivo.module.useCar.entity.CarOrderInfo;

import app.base.BasePresenter;

/**
 * Presenter of the waiting-car screen. The order's state comes from order/dynamicInfo.json with
 * the user's position, the horn and the door go through orderTrigger/findCar.json and
 * orderTrigger/openDoor.json, as on the older waiting screen.
 */
public class WaitingCarPresenter extends BasePresenter<WaitingCarView> implements CarPresenter {

    public WaitingCarPresenter(WaitingCarView view) {
        super(view);
    }

    /**
     * The screen's route (routerUrl) is not sent: order/dynamicInfo.json takes the order and the
     * user's position only.
     */
    @Override
    public void fetchOrderStatus(String orderId, String routerUrl) {
        // Empty strings are sent when no valid fix is available, so the status request still goes
        // out, just without a position.
        String lat = "";
        String lon = "";
        if (LocationManager.getInstance().isLocationValid()) {
            lat = String.valueOf(LocationManager.getInstance().getAMapLat());
            lon = String.valueOf(LocationManager.getInstance().getAMapLon());
        }
        OrderApi.requestCurrentOrder(view.getContext(), orderId, lat, lon, new Response.Listener<ResponseEntity>() {
            @Override
            public void onResponse(ResponseEntity response) {
                // isFailed has already reported a null reply or a bad code; a successful reply
                // with no modelData is dropped silently and leaves the last bound info on screen.
                if (isFailed(response) || response.modelData == null) {
                    return;
                }
                // modelData is serialized back to JSON and parsed again, which turns whatever map
                // or object the reply holds into a typed CarOrderInfo.
                CarOrderInfo info = JSON.parseObject(JSON.toJSONString(response.modelData), CarOrderInfo.class);
                view.onBindView(info);
            }
        }, new ErrorListener() {
            @Override
            public void onError(ApiError error) {
                view.showError(error.code, error.message);
            }
        });
    }

    @Override
    public void findCar(String orderId) {
        OrderApi.findCar(view.getContext(), orderId, new Response.Listener<ResponseEntity>() {
            @Override
            public void onResponse(ResponseEntity response) {
                // This presenter never shows the progress dialog; it hides it on every outcome:
                // success, failed code or network error.
                view.hideProgressDialog();
                if (!isFailed(response)) {
                    view.showFindCarSuccess();
                }
            }
        }, new ErrorListener() {
            @Override
            public void onError(ApiError error) {
                view.hideProgressDialog();
                view.showError(error.code, error.message);
            }
        });
    }

    @Override
    public void openDoor(String orderId) {
        OrderApi.openDoor(view.getContext(), orderId, new Response.Listener<ResponseEntity>() {
            @Override
            public void onResponse(ResponseEntity response) {
                // Unlike the other calls, a null reply or any other code shows no error text here
                // and counts as a timeout, the same as the network error below.
                if (response != null && response.code == ResponseEntity.SERVER_NO_EXCEPTION_CODE) {
                    view.showOpenDoorSuccess();
                } else {
                    view.showOpenDoorRequestTimeOut();
                }
            }
        }, new ErrorListener() {
            @Override
            public void onError(ApiError error) {
                view.showOpenDoorRequestTimeOut();
            }
        });
    }

    /**
     * A missing response or a code other than 200 is shown through the view and counts as failed.
     */
    private boolean isFailed(ResponseEntity response) {
        if (response == null) {
            view.showConnectionError();
            return true;
        }
        // For example, a reply with any other code has its desc shown and returns true, so the
        // caller stops before reading modelData.
        if (response.code != ResponseEntity.SERVER_NO_EXCEPTION_CODE) {
            view.showError(response.code, response.desc);
            return true;
        }
        return false;
    }
}
