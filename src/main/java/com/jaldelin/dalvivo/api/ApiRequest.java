/*
 * Wraps each car-in-use request of the screens in a static method that makes one ApiClient.post
 * call with a fixed relative path and a parameter list built by ApiClient.params from alternating
 * names and values. The methods hold no state and need no call order among themselves. Results
 * reach the caller only through the given Response.Listener, and failures only through the given
 * ErrorListener, both passed on unchanged.
 */
package com.jaldelin.dalvivo.api;

import android.content.Context;

import com.android.volley.Response;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.ResponseEntity;

/**
 * The using-car requests of the Volley using-car screen (see ApiClient for how a request is made).
 */
public class ApiRequest {

    /**
     * Posts only orderId to order/dynamicInfo.json. OrderApi.fetchCurrentOrder sends the same
     * thing, while OrderApi.requestCurrentOrder adds lat and lon to the same path.
     */
    public static void getUsingOrder(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/dynamicInfo.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    /**
     * Three values mean six arguments to ApiClient.params, with names and values alternating. A
     * new parameter needs both its name and its value added, in that order.
     */
    public static void startCharge(Context context, String orderId, String carId, String qrResult, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "api3_order/charging/startCharge.json", ApiClient.params("orderId", orderId, "carId", carId, "qrResult", qrResult), listener, errorListener);
    }

    /**
     * Shares the api3_order/charging prefix with startCharge but sends only orderId.
     */
    public static void getChargeInfo(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "api3_order/charging/queryChargingRecordStatus.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void chargeReward(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/chargeReward.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    /**
     * OrderApi posts the same orderTrigger paths (returnCar, findCar, openDoor, closeDoor) with
     * the same orderId parameter, and DepositApi.openCarDoor also posts openDoor, so a path change
     * has to be made in each class.
     */
    public static void returnCar(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/returnCar.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void findCar(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/findCar.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void openDoor(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/openDoor.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void closeDoor(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/closeDoor.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void updateReturnParking(Context context, String orderId, String parkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/updateReturnParking.json", ApiClient.params("orderId", orderId, "parkingId", parkingId), listener, errorListener);
    }

    /**
     * OrderApi.getReturnCarAmount posts orderId and parkingId to this same order/payAmount.json
     * path; this method sends carId and parkingId instead.
     */
    public static void queryReturnCarAmount(Context context, String carId, String parkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/payAmount.json", ApiClient.params("carId", carId, "parkingId", parkingId), listener, errorListener);
    }

}
