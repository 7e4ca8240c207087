package app.order.api;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.JsonUtil;
import com.jaldelin.dalvivo.entity.AuthResultEntity;
import com.jaldelin.dalvivo.model.binddriving.DrivingReqBean;
import com.jaldelin.dalvivo.model.bindid.IDReqBean;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarListReqBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBillReq;

import api2.ApiServiceHolder;
import api2.HttpResultParser;

import app.common.CommonParams;
import common.StringUtils;
import app.common.TimeUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderApi {
    public static int mode = 1;

    /**
     * 整租账单
     */
    public static Observable getSolteRiaBill(SolteRiaBillReq req, Set<String> seniorInsuranceIds) {
        MyHashMap<String, Object> params = new MyHashMap<>();
        params.put("orderId", req.getOrderId());
        params.put("useUserBlance", req.getUseUserBlance());
        params.put("sourceFromWhere", req.getSourceFromWhere());
        params.put("feeFlagMap", req.getFeeFlagMap());
        // -1 means no change type was chosen, so the key is left out.
        if (req.getChangeType() != -1) {
            params.put("changeType", req.getChangeType());
        }
        // rerentId is only meaningful for a continued rent; otherwise the key is absent, not zero.
        if (req.isContinueRent()) {
            params.put("rerentId", req.getRerentId());
        }
        params.put("signMap", req.getIsSignContractList());
        if (req.getUseEnterpriseIsSelect() != -1) {
            params.put("useEnterprise", req.getUseEnterpriseIsSelect());
        }
        if (req.getUseBillPaymentType() != -1) {
            params.put("useBillPaymentType", req.getUseBillPaymentType());
        }
        if (req.getUseEcard() != -1) {
            params.put("useECard", req.getUseEcard());
        }
        // A null set leaves the key out. An empty set is still sent.
        if (seniorInsuranceIds != null) {
            params.put("seniorInsuranceIds", seniorInsuranceIds);
        }
        // putAll runs after the specific puts, so a common param with the same key overwrites
        // them.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getSolteRiaBill(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 续租费用（按车型）
     */
    public static Observable getRerentCarPrice(String orderId, String rentAmount, String vehicleCategoryId, String carTypeId,
                                               String returnCarTime, String takeCarTime, int rerentId, boolean isRerent,
                                               int rerentType, String carCompanyId, String carId, String selectCityCode) {
        MyHashMap<String, Object> params = MyHashMap.build();
        // String.valueOf on a null String yields the text "null", so a missing orderId is sent as
        // "null" rather than dropped.
        params.put("orderId", String.valueOf(orderId));
        params.put("rentAmount", rentAmount);
        params.put("vehicleCategoryId", vehicleCategoryId);
        params.put("carTypeId", carTypeId);
        params.put("returnCarTime", returnCarTime);
        params.put("takeCarTime", takeCarTime);
        params.put("carCompanyId", carCompanyId);
        params.put("rerentType", rerentType);
        // rerentId is sent only when isRerent is true, so the int passed otherwise is ignored.
        if (isRerent) {
            params.put("rerentId", rerentId);
        }
        params.put("carId", carId);
        // The header map is always passed, even when empty.
        MyHashMap<String, String> header = new MyHashMap<>();
        if (!StringUtils.isEmpty(selectCityCode)) {
            params.put("selectCityCode", selectCityCode);
            header.put("selectCityCode", selectCityCode);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRerentCarPrice(CommonParams.getToken(), params, header).map(parser);
    }

    /**
     * 提交认证结果
     */
    public static Observable submitAuthResult(AuthResultEntity entity) {
        ArrayMap<String, String> params = JsonUtil.javaObjToMap(entity);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitAuthResult(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 计算订单支付金额
     */
    public static Observable calculateOrderPayment(String orderId, String userCouponId, int useBalance, String reserved,
                                                   String recType, int useEnterprise, String carCardId, int useECard) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("userCouponId", userCouponId);
        params.put("useBalance", String.valueOf(useBalance));
        params.put("useBalance", String.valueOf(useBalance));
        params.put("recType", recType);
        if (useEnterprise != -1) {
            params.put("useEnterprise", useEnterprise);
        }
        // TextUtils.isEmpty treats null and "" alike; both become "-1".
        params.put("carCardId", TextUtils.isEmpty(carCardId) ? "-1" : carCardId);
        if (useECard != -1) {
            params.put("useECard", useECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().calculateOrderPayment(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 分页查询
     */
    public static Observable getPageData(int pageNum) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getPageData(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 续租费用（按订单基础金额）
     */
    public static Observable getRerentOrderAmount(String orderId, String orderBaseAmount, String vehicleCategoryId,
                                                  String vehicleModelId, String returnCarTime, String takeCarTime,
                                                  int rerentId, boolean isRerent, int rerentType, String carCompanyId,
                                                  String selectCityCode) {
        MyHashMap<String, Object> params = MyHashMap.build();
        // A null orderId becomes the text "null" here as well.
        params.put("orderId", String.valueOf(orderId));
        params.put("orderBaseAmount", orderBaseAmount);
        params.put("vehicleCategoryId", vehicleCategoryId);
        params.put("vehicleModelId", vehicleModelId);
        params.put("returnCarTime", returnCarTime);
        params.put("takeCarTime", takeCarTime);
        params.put("carCompanyId", carCompanyId);
        params.put("rerentType", rerentType);
        if (isRerent) {
            params.put("rerentId", rerentId);
        }
        MyHashMap<String, String> header = new MyHashMap<>();
        if (!StringUtils.isEmpty(selectCityCode)) {
            params.put("selectCityCode", selectCityCode);
            header.put("selectCityCode", selectCityCode);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRerentOrderAmount(CommonParams.getToken(), params, header).map(parser);
    }

    /**
     * 查询停车场信息
     */
    public static Observable getParkingInfo(String parkingId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("parkingId", parkingId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getParkingInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 芝麻信用授权
     */
    public static Observable getZhimaAuthInfo(String orderId, int orderType, int rerentId) {
        MyHashMap<String, Object> params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        if (rerentId != 0) {
            params.put("rerentId", rerentId);
        }
        // A fixed returnUrl scheme is always sent so the authorization flow can return to the app.
        params.put("returnUrl", "zhimaafterrental://");
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getZhimaAuthInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 查询订单信息
     */
    public static Observable getOrderInfo(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 提交驾驶证信息
     */
    public static Observable submitDrivingInfo(DrivingReqBean reqBean, String orderId) {
        // The bean's fields become the base map. Common params are merged over them, and orderId
        // is put last, so a non-empty orderId wins over any same-named key. An empty or null
        // orderId leaves whatever the earlier maps held.
        ArrayMap<String, String> params = JsonUtil.javaObjToMap(reqBean);
        params.putAll(CommonParams.getParams());
        if (!StringUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitDrivingInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 分页查询记录，每页20条
     */
    public static Observable getPagedRecords(int pageNum) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getPagedRecords(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 查询第三方支付状态
     */
    public static Observable queryThirdPayStatus(String thirdPayNo) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("thirdPayNo", thirdPayNo);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryThirdPayStatus(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getCarTypeDetail(String cityCode, String carId, String carTypeId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("carTypeId", carTypeId);
        params.put("cityCode", cityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarTypeDetail(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * The common params are merged last and win on a key clash.
     */
    public static Observable queryReturnDiscount(String carId, String abatement, String returnParkingId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("abatement", abatement);
        params.put("returnParkingId", returnParkingId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryReturnDiscount(CommonParams.getToken(), params)
                .map(parser);
    }


    public static Observable getRentInfo() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRentInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable getSupportCities() {
        ArrayMap<String, String> params = new ArrayMap<>();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getSupportCities(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 根据日期和停车场查询还车车辆
     */
    public static Observable getReturnableCars(String takeParkingId, String userPickCityCode, String startDay, String endDay) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("takeParkingId", takeParkingId);
        params.put("userPickCityCode", userPickCityCode);
        params.put("startDay", startDay);
        params.put("endDay", endDay);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getReturnableCars(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取地图模式下的可租车辆
     *
     * @param userPickCityCode 当前用户选择城市code
     * @param carUseKind       车辆用途类型
     */
    public static Observable searchRentCars(String userPickCityCode, int carUseKind, String time, double lat, double lon, String returnParkingId) {
        MyHashMap<String, Object> params = MyHashMap.build();
        params.put("userPickCityCode", userPickCityCode);//当前用户选择城市code
        params.put("lat", String.valueOf(lat));//当前选择地点坐标
        params.put("lon", String.valueOf(lon));
        params.put("startDay", time);
        // Same value as startDay, so the search covers one day.
        params.put("endDay", time);//同一天
        params.put("carUseKind", carUseKind);
        params.put("returnParkingId", returnParkingId);//选择还车点
        params.put("selectCityCode", userPickCityCode);
        MyHashMap<String, String> header = new MyHashMap<>();
        // Unlike the rerent calls, the header is set even when the city code is null or empty.
        header.put("selectCityCode", userPickCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().searchRentCars(header,CommonParams.getToken(), params).map(parser);
    }

    /**
     * 查询附近车辆
     */
    public static Observable getNearbyCars(String cityCode, double lon, double lat) {
        MyHashMap<String, Object> params = MyHashMap.build();
        params.putAll(CommonParams.getParams());
        params.put("selectCityCode", cityCode);
        params.put("cur_lon", Double.valueOf(lon));
        params.put("cur_lat", Double.valueOf(lat));
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getNearbyCars(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 选择套餐接口
     */
    public static Observable chooseOrderCoupon(String orderId, String couponId, String userCouponId, String activityVersionId, String activityId, int useBalance, String lastChoose, String couponUseTime, int useEnterprise, int useECard) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("couponId", couponId);
        params.put("userCouponId", userCouponId);
        params.put("activityVersionId", activityVersionId);
        params.put("activityId", activityId);
        params.put("useBalance", useBalance);
        params.put("lastChoose", lastChoose);
        if (useEnterprise != -1) {
            params.put("useEnterprise", useEnterprise);
        }
        if (useECard != -1) {
            params.put("useECard", useECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().chooseOrderCoupon(CommonParams.getToken(), params).map(parser);
    }

    /**
     * Builds a multipart form with one image part per non-null file; entries with a null File are
     * skipped. OkHttp's MultipartBody.Builder.build() throws IllegalStateException when no part
     * was added, so an empty map, or one holding only nulls, fails here before any request.
     */
    public static Observable uploadImages(Map<String, File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : files.keySet()) {
            File file = files.get(key);
            if (file != null) {
                builder.addFormDataPart(key, file.getName(), RequestBody
                        .create(MediaType.parse("image/*"), file));
            }
        }
        // The common params and the watermark flag travel beside the multipart body, not inside
        // it. addWatermark is put after the common params, so "1" always wins.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("addWatermark", "1");
        MultipartBody multipartBody = builder.build();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().uploadImages(CommonParams.getToken(), multipartBody, params).map(parser);
    }

    /**
     * 获取支持城市的套餐与保险信息
     */
    public static Observable getCityPriceInfo(String cityCode) {
        MyHashMap<String, Object> params = MyHashMap.build();
        params.put("userPickCityCode", cityCode);
        params.put("selectCityCode", cityCode);
        MyHashMap<String, String> header = new MyHashMap<>();
        header.put("selectCityCode", cityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCityPriceInfo(header, CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 前端轮询查询是否支付/授权成功
     */
    public static Observable queryThirdPayResult(String thirdPayNo) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("thirdPayNo", thirdPayNo);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryThirdPayResult(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getCityConfig(String cityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userPickCityCode", cityCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCityConfig(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 查询app当前配置的城市信息
     */
    public static Observable getCurrentCityInfo() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cityCode", LocationManager.getInstance().getCityCode());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCurrentCityInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 预约订单支付
     */
    public static Observable payAppointment(String appointmentId, int payType) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("appointmentId", appointmentId);
        params.put("payType", String.valueOf(payType));
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payAppointment(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 我要租车可租车辆查询
     */
    public static Observable queryAppointmentCars(String takeParkingId, String userPickCityCode, String time, String time2, String returnParkingId, boolean isSpecial) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("takeParkingId", takeParkingId);
        params.put("userPickCityCode", userPickCityCode);
        params.put("startDay", time);
        params.put("endDay", time2);
        params.put("appointmentType", "-1");
        params.put("returnParkingId", returnParkingId);
        HttpResultParser parser = new HttpResultParser<>();
        return isSpecial ? ApiServiceHolder.getService().querySpecialAppointmentCars(CommonParams.getToken(), params).map(parser)
                : ApiServiceHolder.getService().queryAppointmentCars(CommonParams.getToken(), params).map(parser);
    }

    /**
     * ATM可租车辆列表
     */
    public static Observable getAtmCarList(AtmCarListReqBean reqBean) {
        MyHashMap<String, Object> map = MyHashMap.build();
        map.putAll(CommonParams.getParams());
        String lanlaViaTime = TimeUtils.toSecondsString(reqBean.getLanlaViaTime());
        map.put("lanlaViaTime", lanlaViaTime);
        String returnCarTime = TimeUtils.toSecondsString(reqBean.getReturnCarTime());
        map.put("returnCarTime", returnCarTime);
        map.put("lanlaViaLat", reqBean.getLanlaViaLat());
        map.put("lanlaViaLon", reqBean.getLanlaViaLon());
        map.put("adminCityCode", reqBean.getAdminCityCode());
        map.put("carTypeName", reqBean.getCarTypeName());
        map.put("driverHome", reqBean.getDriverHome());
        map.put("freeDeposit", reqBean.getFreeDeposit());
        map.put("maxRentAmount", reqBean.getMaxRentAmount());
        map.put("maxTotalAmount", reqBean.getMaxTotalAmount());
        map.put("minRentAmount", reqBean.getMinRentAmount());
        map.put("minTotalAmount", reqBean.getMinTotalAmount());
        map.put("sortType", reqBean.getSortType());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAtmCarList(CommonParams.getToken(), map).map(parser);
    }

    /**
     * 查询当前租车状态
     */
    public static Observable getRentStatus() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRentStatus(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取开票数据
     *
     * @param type      抬头类型
     * @param companyId 单位名称id
     * @param orderId   订单id
     */
    public static Observable getCarCompanyOrder(String type, String companyId, String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("type", type);
        params.put("carCompanyId", companyId);
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarCompanyOrder(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 查询车辆对应可用停车点
     *
     * @param carTypeId   车型
     * @param parkingId   取车停车场id
     * @param start       开始时间
     * @param end         结束时间
     * @param carId       车辆号
     */
    public static Observable queryParkingCars(String carTypeId, String parkingId, String start, String end, String carId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("takeParkingId", parkingId);
        if (!TextUtils.isEmpty(carTypeId)) {
            params.put("carTypeId", carTypeId);
        }
        if (!TextUtils.isEmpty(carId)) {
            params.put("carId", carId);
        }
        params.put("startTime", start);
        params.put("endTime", end);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryParkingCars(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 绑定停车位
     */
    public static Observable bindParkingSpot(String parkingId, String orderId, String parkingFloor,
                                             String parkingZone, String parkingNo) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("parkingId", parkingId);
        params.put("orderId", orderId);
        params.put("parkingFloor", parkingFloor);
        params.put("parkingZone", parkingZone);
        params.put("parkingNo", parkingNo);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().bindParkingSpot(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 录入身份信息
     */
    public static Observable submitIdCardInfo(IDReqBean reqBean, String type, int sourceTag) {
        // type and sourceTag are put before the common params, so a common key with the same name
        // would replace them. sourceTag is sent as its decimal string, e.g. 3 becomes "3".
        ArrayMap<String, String> params = JsonUtil.javaObjToMap(reqBean);
        params.put("type", type);
        params.put("sourceTag", sourceTag + "");
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitIdCardInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取记录
     */
    public static Observable getRecentOrders() {
        ArrayMap<String, String> params = new ArrayMap<>();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRecentOrders(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取用户信息
     */
    public static Observable getUserInfoDetail() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUserInfoDetail(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getOrderBusinessInfo(String orderId, String businessType) {
        MyHashMap<String, String> map =  MyHashMap.build();
        map.put("orderId", orderId);
        map.put("businessType", businessType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderBusinessInfo(CommonParams.getToken(), map).map(parser);
    }

    /**
     * 查询支付信息
     */
    public static Observable getOrderPayInfo(String orderId) {
        MyHashMap<String, String> params = MyHashMap.build();
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderPayInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 查询支持城市列表
     */
    public static Observable getCarCityList(String cityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userPickCityCode", cityCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarCityList(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 根据停车场和日期查询可租车辆
     */
    public static Observable getAvailableCars(String parkingId, String cityCode, String time, String time2) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("takeParkingId", parkingId);
        params.put("userPickCityCode", cityCode);
        params.put("startDay", time);
        params.put("endDay", time2);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAvailableCars(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 我的行程
     */
    public static Observable getPagedOrders(int pageNum, int pageSize) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getPagedOrders(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 绑定银行卡
     */
    public static Observable bindBankCard(String userBankNumber, String userBankCode) {
        // The bank fields are put after the common params and override any same-named key.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("userBankCode", userBankCode);
        params.put("userBankNumber", userBankNumber);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().bindBankCard(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 订单节点埋点
     */
    public static Observable triggerOrderNode(String orderId, int triggerNode) {
        MyHashMap<String, Object> params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("triggerNode", triggerNode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().triggerOrderNode(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 车辆簇
     */
    public static Observable getSupportCityCar(String cityCode) {
        // version is always sent as "0". The common params are merged last and win on a clash.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userPickCityCode", cityCode);
        params.put("version", "0");
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getSupportCityCar(CommonParams.getToken(), params).map(parser);
    }


    /**
     * 获取服务支持城市
     */
    public static Observable getDefaultCityInfo() {
        HashMap<String, String> params = MyHashMap.build();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDefaultCityInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 上传ocr图片
     */
    public static Observable uploadIdCardOcr(String cardImgBack, String cardImgFront) {
        // The two image values are put after the common params and override them on a clash. The
        // keys ocr_cardImg_b and ocr_cardImg_f must stay as written for the request to carry them
        // under those names.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("ocr_cardImg_b", cardImgBack);
        params.put("ocr_cardImg_f", cardImgFront);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().uploadIdCardOcr(CommonParams.getToken(), params).map(parser);
    }
}
