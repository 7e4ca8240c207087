/*
 * Gathers the order, parking, deposit payment, login and coupon requests of the Volley screens.
 * Each is a static method making one ApiClient.post call with a fixed relative path and an
 * ApiClient.params list built from alternating names and values. There are no fields or shared
 * state, so the methods can be called in any order; results and failures reach only the
 * Response.Listener and ErrorListener passed in. Several paths are posted by more than one method
 * with different parameter sets, so what a path receives depends on which method the screen picks.
 */
package com.jaldelin.dalvivo.api;

import android.content.Context;

import com.android.volley.Response;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.ResponseEntity;

/**
 * The order, parking and login requests of the Volley screens (see ApiClient for how a request is made).
 */
public class OrderApi {

    /**
     * Sends eight values. invoiceType is an int and the rest are strings. ApiClient.params
     * receives them as sixteen alternating arguments, so each name must stay directly before its
     * value when a field is added.
     */
    public static void submitInvoice(Context context, String amount, String invoiceTitle, String taxpayerNumber, String companyAddressPhone, String companyBankNumber, String addresseeInfo, String address, int invoiceType, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "invoice/submitInvoice.json", ApiClient.params("amount", amount, "invoiceTitle", invoiceTitle, "taxpayerNumber", taxpayerNumber, "companyAddressPhone", companyAddressPhone, "companyBankNumber", companyBankNumber, "addresseeInfo", addresseeInfo, "address", address, "invoiceType", invoiceType), listener, errorListener);
    }

    /**
     * Five methods post to api3Asset/parking/returnParkingListV1.json. This one sends carId plus
     * lat and lon as doubles; searchParkingByTakeParking sends takeParkingId in place of carId;
     * the three others send no coordinates.
     */
    public static void searchParkingByCar(Context context, String carId, double lat, double lon, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "api3Asset/parking/returnParkingListV1.json", ApiClient.params("carId", carId, "lat", lat, "lon", lon), listener, errorListener);
    }

    public static void searchParkingByTakeParking(Context context, String takeParkingId, double lat, double lon, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "api3Asset/parking/returnParkingListV1.json", ApiClient.params("takeParkingId", takeParkingId, "lat", lat, "lon", lon), listener, errorListener);
    }

    /**
     * getUsingCarParkingList and getReturnParkingList send the identical carId-only list to the
     * same path, so each call produces the same request.
     */
    public static void getUsingCarParkingList(Context context, String carId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "api3Asset/parking/returnParkingListV1.json", ApiClient.params("carId", carId), listener, errorListener);
    }

    public static void getReturnParkingList(Context context, String carId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "api3Asset/parking/returnParkingListV1.json", ApiClient.params("carId", carId), listener, errorListener);
    }

    /**
     * Sends only takeParkingId to the return parking list path, without lat and lon.
     */
    public static void getParkingListByTakeParking(Context context, String takeParkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "api3Asset/parking/returnParkingListV1.json", ApiClient.params("takeParkingId", takeParkingId), listener, errorListener);
    }

    /**
     * Keys the amount by orderId and parkingId. ApiRequest.queryReturnCarAmount posts carId and
     * parkingId to this same path.
     */
    public static void getReturnCarAmount(Context context, String orderId, String parkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/payAmount.json", ApiClient.params("orderId", orderId, "parkingId", parkingId), listener, errorListener);
    }

    /**
     * stub/parkingStubList.json is keyed by parkingStubId here but by parkingId in
     * getParkingChargeList.
     */
    public static void getParkingChargeStubs(Context context, String parkingStubId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "stub/parkingStubList.json", ApiClient.params("parkingStubId", parkingStubId), listener, errorListener);
    }

    public static void getOrderDetail(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/detail.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void getOrderShareInfo(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/shareInfo.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    /**
     * This path has no .json suffix, unlike most paths here. getConfirmCarList posts the same path
     * with the same parentheses-free parameter pair.
     */
    public static void getCarList(Context context, String parkingId, String returnParkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "car/queryCarByParkingId", ApiClient.params("parkingId", parkingId, "returnParkingId", returnParkingId), listener, errorListener);
    }

    /**
     * ApiClient.params() is called with no arguments, giving an empty parameter list;
     * getCurrentOrder, getDepositPayAmount and uploadPushToken do the same.
     */
    public static void getAdList(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "fsda/app/loadPic.json", ApiClient.params(), listener, errorListener);
    }

    /**
     * Adds north and south to the lat and lon doubles. getParkingNewListV2 posts to the same
     * parking/takeParkingV6 path with cityCode in place of north and south.
     */
    public static void getParkingNewList(Context context, double lat, double lon, double north, double south, String parkingId, String returnParkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "parking/takeParkingV6", ApiClient.params("lat", lat, "lon", lon, "north", north, "south", south, "parkingId", parkingId, "returnParkingId", returnParkingId), listener, errorListener);
    }

    public static void getParkingNewListV2(Context context, String cityCode, double lat, double lon, String parkingId, String returnParkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "parking/takeParkingV6", ApiClient.params("cityCode", cityCode, "lat", lat, "lon", lon, "parkingId", parkingId, "returnParkingId", returnParkingId), listener, errorListener);
    }

    public static void remindUser(Context context, String parkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "car/remindUser.json", ApiClient.params("parkingId", parkingId), listener, errorListener);
    }

    public static void getCurrentOrder(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/currentOrder.json", ApiClient.params(), listener, errorListener);
    }

    public static void getParkingChargeList(Context context, String parkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "stub/parkingStubList.json", ApiClient.params("parkingId", parkingId), listener, errorListener);
    }

    /**
     * The three deposit payment requests under pca/deposit differ only in their parameters: none
     * for the amount, payType for the fee, and thirdPayNo for the result.
     */
    public static void getDepositPayAmount(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "pca/deposit/payAmount.json", ApiClient.params(), listener, errorListener);
    }

    public static void depositPayFee(Context context, String payType, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "pca/deposit/payFee.json", ApiClient.params("payType", payType), listener, errorListener);
    }

    public static void depositPayResult(Context context, String thirdPayNo, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "pca/deposit/payResult.json", ApiClient.params("thirdPayNo", thirdPayNo), listener, errorListener);
    }

    /**
     * Posts orderId and userCouponId to order/orderFeeDetail.json. queryOrderPreBill sends the
     * same pair to orderBill/recPreBill.json, and orderPay sends it to orderTrigger/pay.json.
     */
    public static void queryOrderPreBillDetail(Context context, String orderId, String userCouponId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/orderFeeDetail.json", ApiClient.params("orderId", orderId, "userCouponId", userCouponId), listener, errorListener);
    }

    /**
     * sim is sent as given. login sends it again together with the smsCode.
     */
    public static void sendSmsCode(Context context, String sim, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "app/appRegist/smsCodeV1.json", ApiClient.params("sim", sim), listener, errorListener);
    }

    public static void login(Context context, String sim, String smsCode, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "user/login.json", ApiClient.params("sim", sim, "smsCode", smsCode), listener, errorListener);
    }

    /**
     * Passes no parameters of its own, not even a token value.
     */
    public static void uploadPushToken(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "osda/user/pushToken.json", ApiClient.params(), listener, errorListener);
    }

    public static void getConfirmCarList(Context context, String parkingId, String returnParkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "car/queryCarByParkingId", ApiClient.params("parkingId", parkingId, "returnParkingId", returnParkingId), listener, errorListener);
    }

    /**
     * submitOrder and submitNightOrder post the same three values to order/confirm.json. The night
     * variant adds nightOrder with the string 1 as a fourth pair.
     */
    public static void submitOrder(Context context, String carId, String abatement, String returnParkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/confirm.json", ApiClient.params("carId", carId, "abatement", abatement, "returnParkingId", returnParkingId), listener, errorListener);
    }

    public static void submitNightOrder(Context context, String carId, String abatement, String returnParkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/confirm.json", ApiClient.params("carId", carId, "abatement", abatement, "returnParkingId", returnParkingId, "nightOrder", "1"), listener, errorListener);
    }

    /**
     * lat and lon are strings here, unlike the double coordinates of the parking searches.
     * fetchCurrentOrder posts to the same path without them.
     */
    public static void requestCurrentOrder(Context context, String orderId, String lat, String lon, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/dynamicInfo.json", ApiClient.params("orderId", orderId, "lat", lat, "lon", lon), listener, errorListener);
    }

    /**
     * findCar, openDoor and closeDoor each have a request-prefixed twin further down that posts
     * the same path and orderId, so both copies must change together.
     */
    public static void findCar(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/findCar.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    /**
     * Posts orderId to orderTrigger/cancel.json, a path no other method in these classes uses.
     */
    public static void cancelOrder(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/cancel.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void openDoor(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/openDoor.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void closeDoor(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/closeDoor.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void queryOrderPreBill(Context context, String orderId, String userCouponId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderBill/recPreBill.json", ApiClient.params("orderId", orderId, "userCouponId", userCouponId), listener, errorListener);
    }

    public static void orderPay(Context context, String orderId, String userCouponId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/pay.json", ApiClient.params("orderId", orderId, "userCouponId", userCouponId), listener, errorListener);
    }

    /**
     * pageNum and pageSize are ints passed straight through with no check here. A caller asking
     * for page 2 at size 20 sends exactly 2 and 20.
     */
    public static void getUsableCoupons(Context context, String orderId, int pageNum, int pageSize, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "coupon/couponList.json", ApiClient.params("orderId", orderId, "pageNum", pageNum, "pageSize", pageSize), listener, errorListener);
    }

    public static void fetchCurrentOrder(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/dynamicInfo.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void submitChargeReward(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/chargeReward.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void requestReturnCar(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/returnCar.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void requestFindCar(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/findCar.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void requestOpenDoor(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/openDoor.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void requestCloseDoor(Context context, String orderId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "orderTrigger/closeDoor.json", ApiClient.params("orderId", orderId), listener, errorListener);
    }

    public static void requestUpdateReturnParking(Context context, String orderId, String parkingId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/updateReturnParking.json", ApiClient.params("orderId", orderId, "parkingId", parkingId), listener, errorListener);
    }

    /**
     * Sends shopId together with orderId to order/changeCarInfo.json.
     */
    public static void requestChangeCarInfo(Context context, String orderId, String shopId, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        ApiClient.post(context, "order/changeCarInfo.json", ApiClient.params("orderId", orderId, "shopId", shopId), listener, errorListener);
    }

}
