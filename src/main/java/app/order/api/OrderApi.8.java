package app.order.api;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.MyConstants;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.common.CommonParams;
import app.common.PayHelper;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderApi {

    public static Observable fetchCommonInfo() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCommonInfo(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    /**
     * 启动充电
     */
    public static Observable startCharge(String chargeSeq, String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("startChargeSeq", chargeSeq);
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().startCharge(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable uploadHandImage(String handImg) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("handImg", handImg);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().uploadHandImage(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryTabOrders() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The tab value is fixed at "1", and common entries added afterwards win on a name clash.
        params.put("tab", "1");

        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryTabOrders(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryDefaultList() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryDefaultList(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * 费用缴纳
     *
     * @param orderId   :订单编号
     * @param rerentId  : 续租ID，为 0 时不传
     */
    public static Observable payOrder(String orderId, int orderType, int rerentId, int payWay) {
        // No CommonParams here; only the listed keys are sent with the token.
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        // A rerentId of 0 means there is no renewal, so the key is omitted rather than sent as 0.
        // prepayOrder, payWithThirdParty and queryRerentInfo follow the same rule.
        if (rerentId != 0) {
            params.put("rerentId", rerentId);
        }
        params.put("payType", payWay);
        params.put("tradeType", "APP");

        // Runs after every payment key is in the map, so it is applied to the complete set.
        PayHelper.putForceChannel(params);

        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().payOrder(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * latLng must not be null, since its coordinates are read directly. Doubles are sent in
     * String.valueOf form, for example 116.4 becomes "116.4". No CommonParams are added.
     */
    public static Observable queryCarTypesNearby(String cityCode, String carTypeId, LatLng latLng) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userPickCityCode", cityCode);
        params.put("lon", String.valueOf(latLng.longitude));
        params.put("lat", String.valueOf(latLng.latitude));
        params.put("carTypeId", carTypeId);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryCarTypesNearby(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable uploadOcrImage(int node, String orderId, String imageUrl, @MyConstants.OcrImgType int imgType) {
        MyHashMap params = MyHashMap.build();
        params.put("node", node);
        params.put("imgUrl", imageUrl);
        params.put("type", imgType);
        params.put("orderId", orderId);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().uploadOcrImage(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable getOrderDetail4(String orderId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderDetail(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryCarsByCity(String cityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userPickCityCode", cityCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryCarsByCity(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryCommonConfig() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryCommonConfig(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * Paging values are sent as Integers and no CommonParams are added.
     */
    public static Observable queryInviteList(String inviteState, int pageNum, int pageSize) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("inviteState", inviteState);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryInviteList(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * orderDeliveryType is taken from type as a string. Common entries added afterwards replace
     * any clashing appointment key.
     */
    public static Observable createAppointment(int type, String parkingId, String carTypeId, String startTime, String appointmentType, String carCompanyId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("parkingId", parkingId);
        params.put("carTypeId", carTypeId);
        params.put("startTime", startTime);
        params.put("appointmentType", appointmentType);
        params.put("carCompanyId", carCompanyId);
        params.put("orderDeliveryType", String.valueOf(type));
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().createAppointment(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    public static Observable getDefaultOrders() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDefaultOrders(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    public static Observable prepayOrder(String orderId, int orderType, int rerentId, int payType) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        if (rerentId != 0) {
            params.put("rerentId", rerentId);
        }
        params.put("payType", payType);
        params.put("tradeType", "APP");

        PayHelper.putForceChannel(params);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().prepayOrder(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * 单订单状态
     */
    public static Observable queryOrderStatus4(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderStatus(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    public static Observable estimateReturnFee(String carId, String parkingId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Added first, so carId and returnParkingId take precedence over common entries with the
        // same names.
        params.putAll(CommonParams.getParams());
        params.put("carId", carId);
        params.put("returnParkingId", parkingId);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().estimateReturnFee(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * Passes empty strings for parkingOsType, flag and parkingFeeCityCode. submitOrder therefore
     * omits all three keys, and orderDeliveryType is always sent as "1".
     */
    public static Observable createRentOrder(String carId, int type, String takeParkingId, String returnParkingId, double lat, double lon, String carCompanyId, String orderId, int juHeState, int differentStore, String juHeCityCode) {
        return submitOrder(carId, type, takeParkingId, returnParkingId, lat, lon, "", "", carCompanyId, "", orderId, juHeState, differentStore, juHeCityCode);
    }

    /**
     * An empty or null orderId leaves the key out. The delivery type is sent as its decimal
     * string, for example 2 becomes "2".
     */
    public static Observable submitCarOrder(int type, String carTypeId, String carId, String parkingId, String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("carTypeId", carTypeId);
        params.put("parkingId", parkingId);
        params.put("orderDeliveryType", String.valueOf(type));
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        // Added last, so common entries replace order keys that share their name.
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitCarOrder(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    public static Observable queryOrderInfo(String orderId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderInfo(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    /**
     * status is sent under the key listType, and no CommonParams are added.
     */
    public static Observable queryOrderList(int status, int page, int pageSize) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("listType", status);
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderList(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    /**
     * 获取账户信息
     */
    public static Observable queryAccountInfo() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryAccountInfo(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryOrderPrice(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderPrice(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * 按条件查询车辆
     */
    public static Observable queryFilteredCars(String energy, String model, String seat, String takeParkingId, String userPickCityCode, String carEnmileage) {
        // Empty seat, model or energy conditions are omitted. carEnmileage is always put, even
        // when empty, and carUseType is fixed at "0".
        ArrayMap<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(seat)) {
            params.put("seatCondition", seat);
        }
        if (!TextUtils.isEmpty(model)) {
            params.put("modelCondition", model);
        }
        if (!TextUtils.isEmpty(energy)) {
            params.put("energyCondition", energy);
        }
        params.put("carEnmileage", carEnmileage);
        params.put("userPickCityCode", userPickCityCode);
        params.put("takeParkingId", takeParkingId);
        params.put("carUseType", "0");
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryFilteredCars(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * Builds the order-submit request used by createRentOrder. Optional keys are left out rather
     * than sent empty, so the request carries only what the caller actually supplied. CommonParams
     * entries go in last and replace any earlier key with the same name.
     */
    public static Observable submitOrder(String carId, int type, String takeParkingId, String returnParkingId, double lat, double lon, String parkingOsType, String flag, String carCompanyId, String parkingFeeCityCode, String orderId, int juHeState, int differentStore, String juHeCityCode) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("type", String.valueOf(type));
        params.put("takeParkingId", takeParkingId);
        params.put("returnParkingId", returnParkingId);
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lon));
        params.put("orderDeliveryType", "1");
        params.put("orderId", orderId);
        // parkingOsType is sent only when it is exactly "0". Any other value, including an empty
        // string or null, leaves the key out.
        if (TextUtils.equals("0", parkingOsType))
            params.put("parkingOsType", parkingOsType);
        if (!TextUtils.isEmpty(flag))
            params.put("parkingFeeFlag", flag);
        if (!TextUtils.isEmpty(carCompanyId))
            params.put("carCompanyId", carCompanyId);
        if (!TextUtils.isEmpty(parkingFeeCityCode))
            params.put("parkingFeeCityCode", parkingFeeCityCode);
        // The three juHe keys travel together and only when juHeState is 1. With any other state,
        // differentStore and juHeCityCode are ignored, whatever their values.
        if (juHeState == 1) {
            params.put("juHeState", juHeState);
            params.put("differentStore", differentStore);
            params.put("juHeCityCode", juHeCityCode);
        }
        // Because this putAll comes after the order keys, a common parameter with the same name as
        // an order key wins.
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitOrder(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    /**
     * The return URL is a fixed value that is always sent. Common entries added after it could
     * replace it.
     */
    public static Observable getReturnUrl() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("returnUrl", "zhimagofun://");
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getReturnUrl(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * Caller entries are added after the common ones, so a caller key overrides a common key of
     * the same name. A null map sends only the common parameters.
     */
    public static Observable queryWithParams2(Map<String, Object> params) {
        HashMap hashMap = MyHashMap.build();
        hashMap.putAll(CommonParams.getParams());
        if (params != null) {
            hashMap.putAll(params);
        }
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryWithParams(CommonParams.getToken(), hashMap)
                .map(httpResultFunc);
    }

    public static Observable queryDefaultConfig2() {
        MyHashMap params = MyHashMap.build();
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryDefaultConfig(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryProductPrice(String orderId, String prodId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);
        params.put("proId", prodId);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryProductPrice(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable submitFeedback(String feedbackText) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("content", feedbackText);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitFeedback(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * The filter conditions are optional: an empty string omits the key. userPickCityCode,
     * takeParkingId and returnParkingId are always put, even when empty.
     */
    public static Observable createPreOrder(String energy, String model, String seat, String takeParkingId, String cityCode, String enmileage,
                                            String returnParkingId, float preMileage, float preMinutes, boolean isReserve, String gradeCondition) {
        ArrayMap<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(seat)) {
            params.put("seatCondition", seat);
        }
        if (!TextUtils.isEmpty(model)) {
            params.put("modelCondition", model);
        }
        if (!TextUtils.isEmpty(energy)) {
            params.put("energyCondition", energy);
        }
        // A mileage of "0" is treated like no mileage filter, so the key is not sent.
        if (!TextUtils.isEmpty(enmileage) && !TextUtils.equals(enmileage, "0")) {
            params.put("carEnmileage", enmileage);
        }
        if (!TextUtils.isEmpty(gradeCondition)) {
            params.put("gradeCondition", gradeCondition);

        }
        params.put("userPickCityCode", cityCode);
        params.put("takeParkingId", takeParkingId);
        params.put("carUseType", "0");
        params.put("returnParkingId", returnParkingId);
        // Float concatenation always yields a decimal form. For example, 30f becomes "30.0" and
        // 12.5f becomes "12.5".
        params.put("preMileage", preMileage + "");
        params.put("preMinutes", preMinutes + "");

        HttpResultParser func = new HttpResultParser<>();
        Observable observable = null;
        // The same parameters go to one of two endpoints. isReserve only picks which one.
        if (isReserve) {
            observable = ApiServiceHolder.getService().createReservePreOrder(CommonParams.getToken(), params).map(func);
        } else {
            observable = ApiServiceHolder.getService().createPreOrder(CommonParams.getToken(), params).map(func);
        }
        return observable;

    }

    /**
     * Reuses the submitOrder endpoint with orderDeliveryType "2". carId, takeParkingId and
     * carCompanyId are sent as explicit empty strings instead of being omitted. The company list
     * goes in as a List object rather than a string, which is why the map holds Object values.
     */
    public static Observable submitOrderWithCompanies(String returnParkingId, double lat, double lon, List<String> companies, String orderId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("carId", "");
        params.put("type", "0");
        params.put("takeParkingId", "");
        params.put("returnParkingId", returnParkingId);
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lon));
        params.put("carCompanyId", "");
        params.put("orderDeliveryType", "2");
        params.put("orderId", orderId);
        params.put("carCompanyIdList", companies);
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitOrder(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    /**
     * 上报蓝牙钥匙日志
     */
    public static Observable reportBluetoothUnlock(String orderId, int status, int code, int type, String bluetoothData, String keys) {
        // All numeric values are converted to decimal strings, for example a code of -1 becomes
        // "-1". The common parameters are added last.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("status", String.valueOf(status));
        params.put("code", String.valueOf(code));
        params.put("type", String.valueOf(type));
        params.put("bluetoothData", bluetoothData);
        params.put("keys", keys);
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().reportBluetoothUnlock(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    /**
     * Sends an empty body apart from the token. queryDefaultConfig2, queryDefaultList and
     * getDefaultOrders do the same.
     */
    public static Observable queryCurrentOrder() {
        MyHashMap params = MyHashMap.build();
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryCurrentOrder(CommonParams.getToken(), params).map(func);
    }

    /**
     * Only orderId is sent, with no CommonParams.
     */
    public static Observable cancelOrderById(String orderId) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().cancelOrder(CommonParams.getToken(), params).map(func);
    }

    /**
     * The third-party payment number is sent together with the same order keys used by payOrder,
     * minus payType and tradeType.
     */
    public static Observable payWithThirdParty(String orderId, int orderType, int rerentId, String thirdPayNo) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        if (rerentId != 0) {
            params.put("rerentId", rerentId);
        }
        params.put("thirdPayNo", thirdPayNo);

        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().payWithThirdParty(CommonParams.getToken(), params).map(func);
    }

    public static Observable queryOrderByCity(String userPickCityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("userPickCityCode", userPickCityCode);

        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderByCity(CommonParams.getToken(), params).map(func);
    }

    /**
     * 查询当前城市车辆列表
     */
    public static Observable queryCarsByUseType(String cityCode, String type) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userPickCityCode", cityCode);
        params.put("carUseType", type);

        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryCarsByUseType(CommonParams.getToken(), params).map(func);
    }

    public static Observable queryUserProfile2() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryUserProfile(CommonParams.getToken(), params).map(func);
    }

    /**
     * The key is cityCode, not userPickCityCode as in the other city queries.
     */
    public static Observable queryCityConfig(String cityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cityCode", cityCode);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryCityConfig(CommonParams.getToken(), params).map(func);
    }

    /**
     * 提交日租订单
     */
    public static Observable createDailyOrder(String carId,
                                              String takeParkingId,
                                              String returnParkingId,
                                              String abatement,
                                              String dailyTakeCarTime,
                                              String activityId,
                                              int transferSign, int insuranceFlag,
                                              String carUseType,
                                              int expectDays,
                                              String timeFee,
                                              String mileageFee,
                                              String checkFee,
                                              String startPrice,
                                              String dailyPrice,
                                              String creditTip,
                                              String orderId, String insuranceAddType, String contract, IMMConfirmOrderModel model) {
        // Mixed value types: expectDays and baseInsuranceFlag stay Integers, seniorInsuranceIdList
        // is a Set, and everything else is a String. The map is typed Object for that reason.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("takeParkingId", takeParkingId);
        if (!TextUtils.isEmpty(returnParkingId)) {
            params.put("returnParkingId", returnParkingId);
        }
        params.put("abatement", abatement);
        params.put("activityId", activityId);
        params.put("transferSign", String.valueOf(transferSign));
        params.put("insuranceFlag", String.valueOf(insuranceFlag));
        params.put("carUseType", carUseType);
        params.put("expectDays", expectDays);
        params.put("timeFee", timeFee);
        params.put("mileageFee", mileageFee);
        params.put("checkFee", checkFee);
        params.put("startPrice", startPrice);
        params.put("dailyPrice", dailyPrice);
        params.put("creditTip", creditTip);
        params.put("dailyTakeCarTime", dailyTakeCarTime);
        params.put("orderId", orderId);
        params.put("insuranceAddType", insuranceAddType);
        params.put("contract", contract);
        // Always 1, whatever the caller passes for insuranceFlag.
        params.put("baseInsuranceFlag", 1);
        // A null model just skips carCardId, versionConditionId and the senior insurance list. The
        // rest of the order is still sent.
        if (model != null) {
            if (!TextUtils.isEmpty(model.dailyCarCardId)) {
                params.put("carCardId", model.dailyCarCardId);
            }
            // When the model carries a versionConditionId, the activityId taken from the parameter
            // is replaced by model.dailyActivityId, even if that field is empty or null.
            if (!TextUtils.isEmpty(model.versionConditionId)) {
                params.put("versionConditionId", model.versionConditionId);
                params.put("activityId", model.dailyActivityId);
            }

            Set<String> list = model.seniorInsuranceIdListRZ;
            // A null set omits the key, while an empty set is still sent.
            if (list != null) {
                params.put("seniorInsuranceIdList", list);
            }

        }
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().createDailyOrder(CommonParams.getToken(), params).map(func);
    }

    /**
     * The renewal id is sent as reRentId, with a capital R, unlike the rerentId used by the other
     * payment calls. It is put even when null or empty.
     */
    public static Observable payRentOrder(String rerentId,
                                          String orderId,
                                          String selectBill,
                                          int useUserBlance,
                                          int fromType) {
        MyHashMap params = MyHashMap.build();
        params.put("reRentId", rerentId);
        params.put("orderId", orderId);
        params.putWithNull("selectBill", selectBill);
        params.put("useUserBlance", useUserBlance);
        params.put("fromType", fromType);

        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().payRentOrder(CommonParams.getToken(), params).map(func);
    }

    public static Observable queryRerentInfo(String orderId, int orderType, int rerentId) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        if (rerentId != 0) {
            params.put("rerentId", rerentId);
        }
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryRerentInfo(CommonParams.getToken(), params).map(func);
    }


    public static Observable queryParkingCity(String userPickCityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userPickCityCode", userPickCityCode);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryParkingCity(CommonParams.getToken(), params).map(func);
    }

    public static Observable queryCityAreas(String userPickCityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userPickCityCode", userPickCityCode);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryCityAreas(CommonParams.getToken(), params).map(func);
    }

    /**
     * @param orderId    : 订单编号
     * @param isBalance: 1表示使用余额,0表示不使用余额
     */
    public static Observable payBalanceOrder(String orderId, int isBalance,boolean changeEndPoint,int useEnterprise,int useECard) {
        // Common parameters go in first here, so orderId and the flags override any same-named
        // common entry.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);
        params.put("isBalance", isBalance);
        // -1 for useEnterprise or useECard means the flag is not sent at all. Any other value,
        // including 0, is sent.
        if (useEnterprise != -1){
            params.put("useEnterprise",useEnterprise);
        }
        if (useECard != -1){
            params.put("useECard",useECard);
        }
        HttpResultParser func = new HttpResultParser<>();
        // changeEndPoint selects between two endpoints that receive the identical parameter map.
        return changeEndPoint ? ApiServiceHolder.getService().payBalanceOrderChangedEndPoint(CommonParams.getToken(),params).map(func) :
                ApiServiceHolder.getService().payBalanceOrder(CommonParams.getToken(), params).map(func);
    }


    /**
     * 提交还车牌号
     */
    public static Observable submitReturnPlate2(String orderId, String palteNo) {
        // The plate number is sent under returnSelfPlateNum.
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("returnSelfPlateNum", palteNo);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitReturnPlate(CommonParams.getToken(), params).map(func);
    }

}
