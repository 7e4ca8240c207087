package app.order.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.JsonUtil;
import com.jaldelin.dalvivo.model.recommend.RecommendReqBean;

import app.common.AppPrefs;
import app.common.CommonParams;
import app.common.PayHelper;
import api2.ApiServiceHolder;
import api2.HttpResultParser;

import io.reactivex.Observable;

/**
 * Builds request bodies for the order, car, payment and account endpoints. Each method fills an
 * ArrayMap or MyHashMap, sends it with CommonParams.getToken() through
 * ApiServiceHolder.getService(), and maps the response through a new HttpResultParser. Nothing is
 * sent until the returned Observable is subscribed.
 */
public class OrderApi {


    /**
     * The common parameters are merged first, so the orderId put afterwards wins on a key clash.
     * Methods that merge afterwards, such as queryOrderFee3, let the common value win instead.
     */
    public static Observable queryOrderDetail2(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("orderId", orderId);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryOrderDetail(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * newOrderId is put before the common parameters, so a common key with that name would replace
     * it.
     */
    public static Observable replaceOrder(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("newOrderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().replaceOrder(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * Shared by listAvailableCars and queryCarsWithParams and written without synchronization. Two
     * first calls made at the same time from different threads can both send 1.
     */
    public static int firstLoad = 1;

    public static Observable listAvailableCars(String keyWords, String seatCondition, String modelCondition,
                                               String energyCondition, LatLng latLng, String carEnmileage,
                                               int filterMinCarCount, int allCity, String gradeCondition,
                                               String indexTabType) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Coordinates go in as Double objects, unlike queryNearbyRedmindCars, which turns them
        // into strings. latLng must not be null, or this line throws.
        map.put("lon", latLng.longitude);
        map.put("lat", latLng.latitude);
        map.put("filterMinCarCount", filterMinCarCount);
        map.put("allCity", allCity);
        map.put("userPickCityCode", keyWords);

        // Empty filters are left out rather than sent as blank values.
        if (!TextUtils.isEmpty(seatCondition)) {
            map.put("seatCondition", seatCondition);
        }
        if (!TextUtils.isEmpty(modelCondition)) {
            map.put("modelCondition", modelCondition);
        }
        if (!TextUtils.isEmpty(energyCondition)) {
            map.put("energyCondition", energyCondition);
        }
        if (!TextUtils.isEmpty(carEnmileage)) {
            // An empty value or "0" leaves carEnmileage out of the request altogether. So "0" is
            // treated like no mileage filter, not like a filter on zero.
            if (!TextUtils.equals(carEnmileage, "0")) {
                map.put("carEnmileage", carEnmileage);
            }
        }
        map.put("carUseType", "0");
        // Read before the reset below. Moving the reset above this line would mean the first
        // request sends 0 as well.
        map.put("firstLoad", firstLoad);
        map.put("gradeCondition", gradeCondition);
        map.put("indexTabType", indexTabType);
        // Cleared after the first call, so only the first listAvailableCars or queryCarsWithParams
        // request in the process sends firstLoad=1. Later calls from either method send 0.
        firstLoad = 0;
        // The common parameters are added last, so a common key with the same name as one set
        // above replaces the per-call value.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().listCars(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryNearbyRedmindCars(double latitude, double longitude,
                                                    String redmindCityCode, int redmindRadius) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("lat", String.valueOf(latitude));
        map.put("lon", String.valueOf(longitude));
        map.put("redmindCityCode", redmindCityCode);
        map.put("radius", String.valueOf(redmindRadius));
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryNearbyRedmindCars(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * The context argument is not used. The token is read from AppPrefs each time this is called.
     */
    public static Observable uploadPushToken(Context context) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("pushToken", AppPrefs.getPropGTPushClientId());
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().uploadPushToken(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderStatus3(String orderId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("orderId", orderId);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryOrderStatus(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryUnfinishedOrder() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryUnfinishedOrder(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable submitPlateNum(String orderId, String plateNum) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("orderId", orderId);
        map.put("plateNum", plateNum);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().submitPlateNum(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * Uses the lower-case key "orderid" and sends no common parameters, only the order id. It
     * posts to the same operateOrder endpoint as updateOrderOperation, but without optType.
     */
    public static Observable queryOrderById(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderid", orderId);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().operateOrder(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderFee3(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryOrderFee(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * The request bean is turned into a string map, and common parameters with the same key then
     * replace the bean's fields.
     */
    public static Observable queryRecommendCars(RecommendReqBean requestBean) {
        ArrayMap<String, String> params = JsonUtil.javaObjToMap(requestBean);
        params.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryRecommendCars(CommonParams.getToken(), params).map(resultParser);
    }

    /**
     * Kept only for existing callers. The contractId is sent as a decimal string.
     */
    @Deprecated
    public static Observable queryContractByOrder(int contractId, String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("contractId", String.valueOf(contractId));
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryContractByOrder(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * Sends an empty body with only the token. The same holds for queryUserCoupons and
     * queryHomeBanners.
     */
    public static Observable queryDefaultConfig() {
        ArrayMap<String, String> map = new ArrayMap<>();
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryDefaultConfig(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * Only the paging values are sent, with no common parameters. pageMessages works the same way.
     */
    public static Observable pageRecords(int pageNum, int pageSize) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().pageRecords(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryUserCoupons() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryUserCoupons(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * optType is sent as a decimal string, for example 3 becomes "3". The raw ArrayMap lets string
     * values go in without generic checks.
     */
    public static Observable updateOrderOperation(String orderid, int optType) {
        ArrayMap map = new ArrayMap<>();
        map.put("orderid", orderid);
        map.put("optType", optType + "");
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().operateOrder(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderPayInfo2(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryOrderPayInfo(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryUserProfile() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryUserAccount(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryAccountBalance() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryAccountBalance(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * No common parameters are added, so only orderId and cancelReason are sent.
     */
    public static Observable cancelOrder(String orderId, String cancelReason) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.put("cancelReason", cancelReason);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().cancelOrder(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable pageMessages(int pageNum, int pageSize) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().pageMessages(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * appointType is sent as a string, and no common parameters are added.
     */
    public static Observable queryAppointCars(String userPickCityCode, int appointType) {
        ArrayMap map = new ArrayMap<>();
        map.put("userPickCityCode", userPickCityCode);
        map.put("appointType", appointType + "");
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryAppointCars(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable deleteRemind(String remindId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("remindId", remindId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().deleteRemind(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryWalletSummary() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryWalletSummary(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryUserAccount() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryUserAccount(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * The page size is fixed at 20. pageNum is passed on as given.
     */
    public static Observable pageOrdersByState(String orderState, int pageNum) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("orderState", orderState);
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().pageOrdersByState(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * The id is sent under "rerentId". No common parameters are added.
     */
    public static Observable reRentOrder2(int redrmindId, String orderId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("rerentId", redrmindId);
        map.put("orderId", orderId);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().reRentOrder(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * The type goes under the key "typo".
     */
    public static Observable pageTypedList(int pageNum, int pageSize, int type) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("typo", type);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().pageTypedList(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryHomeBanners() {
        ArrayMap<String, String> map = new ArrayMap<>();
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryHomeBanners(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * The time values stay as Long and the distance values as Float objects. The common parameters
     * are merged first, so the arguments set after them replace any common keys with the same
     * names. preKm goes under the key "preMileage" and abatementFlag under "abatement".
     */
    public static Observable createOrder(String takeParkingId, String returnParkingId, String carTypeId,
                                         String carId, long startTime, long endTime, float preKm,
                                         float preMinutes, String abatementFlag,
                                         String insuranceFlag, String carCardId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("takeParkingId", takeParkingId);
        map.put("carTypeId", carTypeId);
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("preMileage", preKm);
        map.put("preMinutes", preMinutes);
        map.put("returnParkingId", returnParkingId);
        map.put("abatement", abatementFlag);
        map.put("insuranceFlag", insuranceFlag);
        map.put("carCardId", carCardId);
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().createOrder(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryCarDetail2(String carId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("carId", carId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryCarDetail(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryCarFeeRules() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryCarFeeRules(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable bindBankCard(String bankCode, String bankName, String bankNo) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("bankCode", bankCode);
        map.put("bankName", bankName);
        map.put("bankNo", bankNo);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().bindBankCard(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * Unlike listAvailableCars, the seat, model and energy filters are sent even when they are
     * empty or null, and "0" is kept as a mileage value. allCity is always 1.
     */
    public static Observable queryFilteredCars(int carUseType, String userPickCityCode,
                                               String seatCondition, String modelCondition,
                                               String energyCondition, LatLng latLng,
                                               String carEnmileage, int filterMinCarCount, String gradeCondition) {
        ArrayMap<String, Object> map = new ArrayMap<>();

        map.put("lon", latLng.longitude);
        map.put("lat", latLng.latitude);
        map.put("filterMinCarCount", filterMinCarCount);
        map.put("userPickCityCode", userPickCityCode);
        map.put("seatCondition", seatCondition);
        map.put("allCity", 1);
        map.put("gradeCondition", gradeCondition);
        map.put("modelCondition", modelCondition);
        map.put("energyCondition", energyCondition);
        if (!TextUtils.isEmpty(carEnmileage))
            map.put("carEnmileage", carEnmileage);

        // carUseType 0 sends indexTabType "0". Any other value, negative ones included, sends "4".
        map.put("indexTabType", carUseType == 0 ? "0" : "4");
        map.put("carUseType", carUseType);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryFilteredCars(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * The preMinutes and preMileage keys are sent only for positive values, so 0 or a negative
     * number means the estimate is left out. For example, expectMileage 12.5f is sent as "12.5".
     */
    public static Observable submitDispatchOrder(String dispatchId, String useCarTime,
                                                 int expectMinutes, float expectMileage,
                                                 String returnCarTime, int ableList,
                                                 String invokeSourceFlag, String orderId) {
        ArrayMap map = new ArrayMap<>();
        map.put("dispatchId", dispatchId);
        // The key has a trailing space and carries useCarTime. The server sees the key with the
        // space in it.
        map.put("creditTip ", useCarTime);
        if (expectMinutes > 0) {
            map.put("preMinutes", expectMinutes + "");
        }
        if (expectMileage > 0) {
            map.put("preMileage", expectMileage + "");
        }
        map.put("expectEndTime", returnCarTime);
        map.put("ableList", ableList + "");
        map.put("invokeSourceFlag", invokeSourceFlag);
        // orderId goes out under the key "contract", not "orderId".
        map.put("contract", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitDispatchOrder(CommonParams.getToken(), map).map(resultParser);
    }


    /**
     * tradeType is always "APP".
     */
    public static Observable payTradeOrder(String tradeStr, String thirdPayType) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("tradeStr", tradeStr);
        map.put("payType", thirdPayType);
        map.put("tradeType", "APP");
        map.putAll(CommonParams.getParams());
        // Called after the common parameters are merged, so whatever PayHelper adds to the map is
        // not overwritten by them.
        PayHelper.putForceChannel(map);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().payTradeOrder(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryTradeRecords() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryTradeRecords(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryRefundRecords() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryRefundRecords(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryParkingDetail2(String parkingId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("parkingId", parkingId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryParkingDetail(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * orderSum goes under the key "applyType". The amount is sent as a Double object.
     */
    public static Observable applyWithdrawal(double withdrawalAmount, int orderSum) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("withdrawalAmount", withdrawalAmount);
        map.put("applyType", orderSum);
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().applyWithdrawal(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * The caller's map is copied into a new map before firstLoad is added, so the caller's map is
     * left unchanged. A null map still sends a request carrying only firstLoad. Common parameters
     * are not added here, so the caller must supply any it needs.
     */
    public static Observable queryCarsWithParams(MyHashMap map) {
        MyHashMap params = MyHashMap.build();
        if (map != null)
            params.putAll(map);
        // Set after the copy, so a firstLoad value in the caller's map is always replaced by the
        // shared flag.
        params.put("firstLoad", firstLoad);
        firstLoad = 0;
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().listCars(CommonParams.getToken(), params).map(resultParser);
    }

    /**
     * Uses the same rule as submitDispatchOrder: estimates that are not positive are left out, and
     * ableList is sent as a decimal string.
     */
    public static Observable submitDispatchArrival(String dispatchId, int expectMinutes,
                                                   float expectMileage, int ableList) {
        ArrayMap map = new ArrayMap<>();
        map.put("dispatchId", dispatchId);
        if (expectMinutes > 0) {
            map.put("preMinutes", expectMinutes + "");
        }
        if (expectMileage > 0) {
            map.put("preMileage", expectMileage + "");
        }
        map.put("ableList", ableList + "");
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().submitDispatchArrival(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable confirmThirdPay(String tradeStr, String thirdPayNo) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("tradeStr", tradeStr);
        map.put("thirdPayNo", thirdPayNo);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmThirdPay(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryStationOperator(String operatorId, String stationId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("operatorId", operatorId);
        map.put("stationId", stationId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryStationOperator(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryTakeParkingCars(String takeParkingId, String userPickCityCode, int count) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("takeParkingId", takeParkingId);
        map.put("count", count);
        map.put("userPickCityCode", userPickCityCode);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryTakeParkingCars(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderTrace(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderTrace(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * companyId and cityCode go under carCompanyId and selectCityCode, and they replace common
     * keys with the same names.
     */
    public static Observable queryCarCompanyCars(String companyId, String cityCode) {
        MyHashMap map = new MyHashMap();
        map.putAll(CommonParams.getParams());
        map.put("carCompanyId", companyId);
        map.put("selectCityCode", cityCode);
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryCarCompanyCars(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryAppConfig() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryAppConfig(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable cancelDispatch(String dispatchId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("dispatchId", dispatchId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().cancelDispatch(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryTradeStatus(String tradeStr) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("tradeStr", tradeStr);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryTradeStatus(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryInvoiceTitles() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryInvoiceTitles(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable notifyPaySuccess(String notifyParams) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("notifyParams", notifyParams);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().notifyPaySuccess(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderRefund2(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryOrderRefund(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderInvoice2(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryOrderInvoice(CommonParams.getToken(), map).map(resultParser);
    }

    /**
     * The area arguments are sent under the keys ownBus, adminCityCode and adminAdCode. An Integer
     * addType may be null and is put in as null.
     */
    public static Observable queryOwnBusStations(Integer addType, String addCityCode, String addAreaCode) {
        MyHashMap map = MyHashMap.build();
        map.putAll(CommonParams.getParams());
        map.put("ownBus", addType);
        map.put("adminCityCode", addCityCode);
        map.put("adminAdCode", addAreaCode);

        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOwnBusStations(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryServiceCenters() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryServiceCenters(CommonParams.getToken(), map).map(resultParser);
    }

}
