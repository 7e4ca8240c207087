package app.order.api;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.module.recommenbuild.model.CenterPoint;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendParking;

import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.common.CommonParams;
import app.common.TimeUtils;
import api2.ApiServiceHolder;
import api2.HttpResultParser;
import util.ParamList;

/**
 * Static wrappers around the order-related service calls. Each method builds a parameter map,
 * sends it with the current token where the call takes one, and maps the raw response through a
 * new HttpResultParser. Where CommonParams.getParams() is merged matters: merged last, its entries
 * overwrite any same-named key put earlier; merged first, the explicit puts that follow win.
 */
public class OrderApi {
    //生成订单
    public static Observable createOrder(String carId,
                                         String takeParkingId,
                                         String returnParkingId,
                                         String abatement,
                                         String activityId,
                                         int transferSign,
                                         int insuranceFlag,
                                         String carUseType,
                                         int expectDays,
                                         String timeFee,
                                         String mileageFee,
                                         String checkFee,
                                         String startPrice,
                                         String dailyPrice,
                                         String creditTip,
                                         String valuaOrAmount,
                                         String carCardId,
                                         String cardType,
                                         String invokeSourceFlag,
                                         String insuranceAddType,
                                         String contract ,
                                         int depositPayType,
                                         Set<String> seniorInsuranceIds) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("takeParkingId", takeParkingId);
        // TextUtils.isEmpty is true for both null and "", so in either case the key is left out of
        // the request rather than sent as null or empty.
        if(!TextUtils.isEmpty(returnParkingId)){
            params.put("returnParkingId", returnParkingId);
        }
        params.put("abatement", abatement);
        params.put("activityId", activityId);
        // transferSign and insuranceFlag go out as strings, while expectDays and depositPayType
        // below stay boxed Integers. The two kinds serialize differently, so changing the
        // conversion changes what is on the wire.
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
        params.put("valuaOrAmount", valuaOrAmount);
        params.put("carCardId", carCardId);
        params.put("cardType", cardType);
        params.put("invokeSourceFlag",invokeSourceFlag);
        params.put("insuranceAddType",insuranceAddType);
        params.put("contract", contract);
        // -1 表示不传押金支付方式
        if(depositPayType != -1) {
            params.put("depositPayType", depositPayType);
        }
        // Fixed at 1 on every call. No caller can switch it off.
        params.put("baseInsuranceFlag", 1);
        // A null set leaves the key out. An empty set is still sent, as an empty collection under
        // seniorInsuranceIdList.
        if(seniorInsuranceIds != null) {
            params.put("seniorInsuranceIdList", seniorInsuranceIds);
        }
        // Merged after all explicit puts, so a common parameter with the same name as one of the
        // keys above replaces the caller's value.
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().createOrder(CommonParams.getToken(), params).map(parser);
    }
    //订单详情
    public static Observable getOrderDetail2(String orderId) {
        // No common parameters are added here. Only orderId and the token go out.
        Map<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderDetail2(CommonParams.getToken(), params).map(parser);
    }
    //获取车辆信息
    public static Observable getCarInfo(String carId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("carId", carId);

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getCarInfo(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 查询预计消费金额
     */
    public static Observable estimateOrderFee(String takeParkingId,
                                              String returnParkingId,
                                              String carTypeId,
                                              String carId,
                                              long startTime,
                                              long endTime,
                                              float preMileage,
                                              float preMinutes,
                                              String abatement,
                                              String insuranceFlag,
                                              String carCardId,
                                              String carUseKind,
                                              String businessType,
                                              String carCompanyId,
                                              String insuranceAddType) {
        Map<String, Object> params = new ArrayMap<>();
        // Common parameters go in first here, so the explicit values below take precedence over
        // any same-named common entry.
        params.putAll(CommonParams.getParams());
        params.put("takeParkingId", takeParkingId);
        params.put("carTypeId", carTypeId);
        params.put("carId", carId);
        // startTime and endTime are sent as raw longs. No unit conversion is done in this method,
        // so callers must supply the unit the service expects.
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("preMileage", preMileage);
        params.put("preMinutes", preMinutes);
        // Unlike createOrder, returnParkingId is always put, even when null or empty.
        params.put("returnParkingId", returnParkingId);
        params.put("abatement", abatement);
        params.put("insuranceFlag", insuranceFlag);
        params.put("carCardId", carCardId);
        params.put("carUseKind", carUseKind);
        params.put("businessType", businessType);
        params.put("carCompanyId", carCompanyId);
        params.put("insuranceAddType", insuranceAddType);
        // Same fixed flag as in createOrder, always 1.
        params.put("baseInsuranceFlag", 1);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().estimateOrderFee(CommonParams.getToken(), params).map(parser);
    }
    //按订单类型查询订单详情
    public static Observable queryOrderByType(String orderId, int orderType) {
        // Built from MyHashMap.build() rather than ArrayMap. orderType stays a boxed Integer.
        Map<String, Object> params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderByType(CommonParams.getToken(), params).map(parser);

    }
    //查询车辆所在订单信息
    public static Observable getCarOrderInfo(String carinfoId, String orderId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("carinfoId", carinfoId);
        params.put("orderId", orderId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarOrderInfo(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 预结算试算费用
     * */
    public static Observable queryOrderCost(String orderId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderCost(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 提交预约订单
     *
     * @param takeParkingId 取车网点id
     * @param appointTime 预约时间
     * @param carTypeId 车型ID
     * @param vehicleRentRuleId 计费规则ID
     * @param insureId 保险ID
     * @param couponId 优惠券ID
     * @param activityVersionId 活动规则id
     * @param activityId 活动id
     * @param useUserBlance 是否使用余额
     * @param inviteCode 邀请码，为空时不传
     * @param parkingFeeFlag 抵扣停车费标记
     */
    public static Observable submitAppointOrder(final String couponId,
                                                final String userCouponId,
                                                final String carCompanyId,
                                                final String takeParkingId,
                                                final String appointTime,
                                                final String carTypeId,
                                                final String vehicleRentRuleId,
                                                final String insureId,
                                                final String activityVersionId,
                                                final String activityId,
                                                final String useUserBlance,
                                                final String inviteCode,
                                                final int parkingFeeFlag) {

        // Parameters for an appointment order. inviteCode is the only optional key, and common
        // parameters are merged last, so they override any same-named key above.
        Map<String, Object> params = new ArrayMap<>();
        params.put("takeParkingId", takeParkingId);
        params.put("appointTime", appointTime);
        params.put("carTypeId", carTypeId);
        params.put("vehicleRentRuleId", vehicleRentRuleId);
        params.put("insureId", insureId);
        params.put("couponId", couponId);
        params.put("userCouponId", userCouponId);
        params.put("activityId", activityId);
        params.put("activityVersionId", activityVersionId);
        params.put("useUserBlance", useUserBlance);
        params.put("carCompanyId", carCompanyId);
        // Null or empty inviteCode means the key is not sent, as the javadoc states.
        if(!TextUtils.isEmpty(inviteCode))
        {
            params.put("inviteCode", inviteCode);
        }
        params.put("carCompanyId", carCompanyId);
        // parkingFeeFlag is sent as a boxed Integer, not as a string.
        params.put("parkingFeeFlag", parkingFeeFlag);

        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitAppointOrder(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 查询订单轨迹信息
     */
    public static Observable getOrderTrack(String orderId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderTrack(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 修改昵称
     * @param nickName 昵称
     */
    public static Observable updateNickName(String nickName){
        Map<String, String> params = new ArrayMap<>();
        params.put("nickName", nickName);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().updateNickName(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 根据旅程单号获取旅程详情
     *
     * @param id 旅程单号
     */
    public static Observable getTravelInfo (final String id) {
        Map<String, Object> params = new ArrayMap<>();
        // Common parameters are merged before travelNo, so the id passed in always wins for that
        // key.
        params.putAll(CommonParams.getParams());
        params.put("travelNo", id);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getTravelInfo(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 用户绑卡
     *
     * @param smsCode 验证码
     * @param totalAmount 支付总金额
     * @param userBankNumber 银行卡卡号
     * @param userBankCode 银行卡号code
     */
    public static Observable submitBankPayment (final String smsCode,  final String totalAmount, final String userBankNumber, final String userBankCode) {
        Map<String, Object> params = new ArrayMap<>();
        // Merged first, so smsCode, totalAmount and the bank fields below keep the caller's values
        // even if a common key shares a name.
        params.putAll(CommonParams.getParams());
        params.put("smsCode", smsCode);
        params.put("totalAmount", totalAmount);
        params.put("userBankNumber", userBankNumber);
        params.put("userBankCode", userBankCode);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitBankPayment(CommonParams.getToken(), params).map(parser);
    }
    /**
     * Shorthand for queryParkingOptions with an empty selectCityCode and carTypeId, and
     * takeCarType fixed at 2. Empty strings are still sent as keys, because queryParkingOptions
     * puts them without checking.
     */
    public static Observable queryParkingOptionsDefault(String parkingId,
                                                        String takeParkingId) {
        return queryParkingOptions( parkingId,
                takeParkingId,
                "",
                "",
                2);
    }
    /**
     * 根据rangeId获取范围信息
     * @param rangeId rid
     */
    public static Observable getRangeInfo (final String rangeId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("rangeId", rangeId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRangeInfo(CommonParams.getToken(), params).map(parser);
    }
    //订单续租
    public static Observable reRentOrder(final int rerentId, final String orderId){
        Map<String, Object> params = new ArrayMap<>();
        // rerentId is sent as a boxed Integer, while orderId is a string.
        params.put("rerentId", rerentId);
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().reRentOrder(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 绑定车辆到还车点
     * @param carId carId
     * @param parkingId parkingId
     */
    public static Observable bindParkingToCar (final String carId, final String parkingId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("parkingId", parkingId);
        // Common parameters come last and can overwrite carId or parkingId if they carry those
        // names.
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().bindParkingToCar(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 升级详情
     *
     * @param upgradeId 升级id
     */
    public static Observable getUpgradeInfo(int upgradeId) {
        Map<String, String> params = new ArrayMap<>();
        // upgradeId is stringified so that it fits the Map<String, String> used here.
        params.put("upgradeId", String.valueOf(upgradeId));
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getUpgradeInfo(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 旅程详情
     *
     * @param id 旅程单号
     */
    public static Observable getTravelRecord (final String id) {
        Map<String, Object> params = new ArrayMap<>();
        // Same layout as getTravelInfo: common parameters first, then travelNo from the argument.
        params.putAll(CommonParams.getParams());
        params.put("travelNo", id);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getTravelRecord(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 验证手机号（不带token）
     *
     * @param sim 手机号
     * @param isPic 是否需要传入图形验证码
     * @param picCode 图形验证码
     */
    public static Observable verifySim (final String sim, final String isPic, final String picCode) {
        // Of the calls here, only this one hands no token to the service method. The request
        // carries just the common parameters plus sim, isPic and picCode.
        Map<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("sim", sim);
        params.put("isPic", isPic);
        params.put("picCode", picCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().verifySim(params).map(parser);
    }
    //查询下单地点、车辆节点选项
    public static Observable queryParkingOptions(String parkingId,
                                          String takeParkingId,
                                          String selectCityCode,
                                          String carTypeId,
                                          int takeCarType){
        // Every argument is put unconditionally, so null or "" values reach the request as they
        // are. The default overload relies on this to send empty city and car type.
        Map<String, Object> params = MyHashMap.build();
        params.put("parkingId", parkingId);
        params.put("takeParkingId", takeParkingId);
        params.put("selectCityCode", selectCityCode);
        params.put("carTypeId", carTypeId);
        params.put("takeCarType", takeCarType);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryParkingOptions(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 获取默认配置信息
     */
    public static Observable getDefaultConfig2() {
        // Sent with an empty map and only the token. No common parameters are attached.
        Map<String, String> params = new ArrayMap<>();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDefaultConfig2(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 查询合同详情
     * @param contractId 合同id
     */
    public static Observable getContractInfo(int contractId, String carId, String carTypeId){
        Map<String, String> params = new ArrayMap<>();
        // contractId is always sent. carId and carTypeId are sent only when non-empty.
        params.put("contractId", String.valueOf(contractId));
        if(!TextUtils.isEmpty(carId)) {
            params.put("carId", carId);
        }
        if(!TextUtils.isEmpty(carTypeId)) {
            params.put("carTypeId", carTypeId);
        }
        // Merged after the optional keys, so a common parameter named carId or carTypeId would
        // replace them.
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getContractInfo(CommonParams.getToken(), params).map(parser);
    }
    //优惠券、活动选择
    public static Observable chooseOrderCoupon(String orderId,
                                               String couponId,
                                               String userCouponId,
                                               String activityVersionId,
                                               String activityId,
                                               String lastChoose) {
        // All six keys are put even when null. The service receives whatever the caller passes,
        // including an empty lastChoose.
        Map<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("couponId", couponId);
        params.put("userCouponId", userCouponId);
        params.put("activityVersionId", activityVersionId);
        params.put("activityId", activityId);
        params.put("lastChoose", lastChoose);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().chooseOrderCoupon(CommonParams.getToken(), params).map(parser);
    }
    //根据城市获取城市车型列表
    public static Observable getCityCarTypes(String cityCode,String carTypeId){
        Map<String,String> params = new ArrayMap<>();
        params.put("cityCode",cityCode);
        // Null or empty carTypeId means the key is dropped and only cityCode is sent.
        if(!TextUtils.isEmpty(carTypeId)) {
            params.put("carTypeId", carTypeId);
        }

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCityCarTypes(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 查询租车车型
     * @param currentCityCode 城市id
     */
    public static Observable queryRentalCarList(String sourceFrom,String carId, String currentCityCode){
        // Uses a plain HashMap, with common parameters first so the optional keys below override
        // them.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());

        if(!TextUtils.isEmpty(sourceFrom)) {
            params.put("sourceFrom", sourceFrom);
        }
        if(!TextUtils.isEmpty(carId)) {
            params.put("carId", carId);
        }
        // currentCityCode is always put, even when null.
        params.put("currentCityCode", currentCityCode);
        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryRentalCarList(CommonParams.getToken(), params).map(parser);

    }
    /**
     * 提交还车
     *
     * @param orderId 订单ID
     * @param returnCarType 还车方式
     */
    public static Observable submitReturnCar(String orderId, int returnCarType) {
        // returnCarType goes out as a boxed Integer.
        Map<String, Object> params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("returnCarType", returnCarType);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitReturnCar(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 根据rangeId获取区域信息
     * @param rangeId rid
     */
    public static Observable queryRangeById (final String rangeId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("rangeId", rangeId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryRangeById(CommonParams.getToken(), params).map(parser);
    }
    //根据中心点和网点列表查询推荐还车网点
    public static Observable queryRecommendParking(String tag, CenterPoint centerPoint, List<RecommendParking> parkingList){
        // centerPoint and parkingList are put as objects, not strings. How they reach the server
        // depends on the service's serializer.
        Map<String, Object> params = new ArrayMap<>();
        params.put("tag", tag);
        params.put("centerPoint", centerPoint);
        params.put("parkingList", parkingList);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryRecommendParking(CommonParams.getToken(), params).map(parser);

    }
    /**
     * 获取优惠券详情
     *
     * @param couponId 优惠券id
     */
    public static Observable getCouponDetail(String couponId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("couponId", couponId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCouponDetail(CommonParams.getToken(), params).map(parser);
    }
    //保存订单优惠券和活动选择
    public static Observable applyOrderCoupon(String orderId,
                                         String couponId,
                                         String userCouponId,
                                         String activityVersionId,
                                         String activityId,
                                         String lastChoose) {
        // Same keys as chooseOrderCoupon but sent to the apply endpoint. All six are put
        // unconditionally.
        Map<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("couponId", couponId);
        params.put("userCouponId", userCouponId);
        params.put("activityVersionId", activityVersionId);
        params.put("activityId", activityId);
        params.put("lastChoose", lastChoose);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().applyOrderCoupon(CommonParams.getToken(), params).map(parser);

    }
    /**
     * 获取租车协议
     */
    public static Observable getRentalAgreement(){
        // Only the common parameters and the token are sent.
        Map<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRentalAgreement(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 提交维保记录
     *
     * @param maintainId 维保ID
     * @param orderId 订单ID
     * @param paramList 图片列表
     * @param businessType 业务类型
     * */
    public static Observable submitMaintainRecord(int businessType,String maintainId,String orderId,ParamList paramList){
        // Common parameters first, then the explicit keys, which therefore win on a name clash.
        Map<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // paramList.toString() is sent as the carPic value, and a null paramList throws
        // NullPointerException here before any request is made.
        params.put("carPic", paramList.toString());
        params.put("maintainId", maintainId);
        params.put("orderId", orderId);
        // businessType is sent as a boxed Integer.
        params.put("businessType", businessType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitMaintainRecord(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 通用查询，附加调用方传入的参数
     * @param params 额外参数，可为null
     */
    public static Observable queryWithParams(Map<String, Object> params) {
        // Order: common parameters first, then the caller's map. A caller key with the same name
        // as a common parameter therefore overrides it. A null map adds nothing and does not
        // throw.
        Map<String, Object> parm = MyHashMap.build();
        parm.putAll(CommonParams.getParams());
        if(params != null)
            parm.putAll(params);
        // A fresh HttpResultParser is made inline here, unlike the other methods, which keep it in
        // a local first.
        return ApiServiceHolder.getService().queryWithParams(CommonParams.getToken(), parm).map(new HttpResultParser<>());
    }
    /**
     * 获取所有标签
     */
    public static Observable getAllTags(){
        // Empty map plus token. Nothing else is sent.
        Map<String, String> params = new ArrayMap<>();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAllTags(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 人员上报工单
     * */
    public static Observable reportWorkOrder(String orderId,
                                          String carId,
                                          String workOrderType,
                                          String operateTime,
                                          String operatorId,
                                          String operatorName,
                                          String operationOrderId,
                                          String evaluateResult,
                                          String state){
        // Every field is put unconditionally, so nulls and empty strings go to the service as they
        // are. No common parameters are attached.
        Map<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("workOrderType", workOrderType);
        params.put("operateTime", operateTime);
        params.put("operatorId", operatorId);
        params.put("operatorName", operatorName);
        params.put("operationOrderId", operationOrderId);
        params.put("evaluateResult", evaluateResult);
        params.put("state", state);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().reportWorkOrder(CommonParams.getToken(), params).map(parser);
    }
    //获取用户设置状态
    public static Observable getUserSetting(){
        Map<String, String> params = new ArrayMap<>();
        // The body is only the common parameters. The token goes as the separate argument.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getUserSetting(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 订单完成页
     *
     * @param orderId  订单ID
     * @param isNew 为true时调用新结算接口，否则调用旧结算接口
     */
    public static Observable queryOrderCompletion(String orderId, boolean isNew) {
        // Both branches send the same orderId map. Only the service method called differs, chosen
        // by isNew.
        Map<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        if (isNew) {
            return ApiServiceHolder.getService().queryOrderCompletionNew(CommonParams.getToken(), params).map(parser);
        } else {
            return ApiServiceHolder.getService().queryOrderCompletion(CommonParams.getToken(), params).map(parser);
        }
    }
    //升级规则变更
    public static Observable changeUpgrade(String upgradeId, String newUpgradeId){
        Map<String, String> params = new ArrayMap<>();
        // Null or empty upgradeId is omitted. newUpgradeId is always sent, and common parameters
        // added afterwards can overwrite either key.
        if(!TextUtils.isEmpty(upgradeId)) {
            params.put("upgradeId", upgradeId);
        }
        params.put("newUpgradeId", newUpgradeId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().changeUpgrade(CommonParams.getToken(), params).map(parser);
    }
    //预估订单价格
    public static Observable submitEstimateRent(String takeParkingId,
                                                String carId,
                                                float preMileage,
                                                float preMinutes,
                                                String returnParkingId,
                                                String abatement,
                                                String insuranceFlag,
                                                String activityId){
        // preMileage and preMinutes are sent as boxed Floats. Common parameters are merged last
        // and override any same-named key.
        Map<String, Object> params = new ArrayMap<>();
        params.put("takeParkingId", takeParkingId);
        params.put("carId", carId);
        params.put("preMileage", preMileage);
        params.put("preMinutes", preMinutes);
        params.put("returnParkingId", returnParkingId);
        params.put("abatement", abatement);
        params.put("insuranceFlag", insuranceFlag);
        params.put("activityId", activityId);
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitEstimateRent(CommonParams.getToken(), params).map(parser);
    }
    //通用查询，附加调用方传入的参数（可为null）
    public static Observable queryWithParams3(Map<String, Object> params) {
        // Same merge order as queryWithParams: common parameters first, caller keys override, and
        // a null map is skipped. Only the service endpoint differs.
        Map<String, Object> parm = MyHashMap.build();
        parm.putAll(CommonParams.getParams());
        if(params != null)
            parm.putAll(params);
        return ApiServiceHolder.getService().queryWithParams3(CommonParams.getToken(), parm).map(new HttpResultParser<>());
    }
    /**
     * 获取订单发票
     *
     * @param orderId 订单id
     */
    public static Observable getOrderInvoice2(String orderId) {
        Map<String, Object> params = new ArrayMap<>();
        // orderId is put after the common parameters, so the argument always wins for that key.
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderInvoice2(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 升级详情
     *
     * @param upgradeId 升级id
     */
    public static Observable getUpgradeDetail(int upgradeId) {
        Map<String, String> params = new ArrayMap<>();
        // Same request shape as getUpgradeInfo, sent to the getUpgradeDetail endpoint.
        params.put("upgradeId", String.valueOf(upgradeId));
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getUpgradeDetail(CommonParams.getToken(), params).map(parser);
    }
    //获取车辆入口码
    public static Observable queryEntranceCodes(String carId,
                                                String carTypeId,
                                                String companyId,
                                                List<String> entranceCodeList){
        Map<String, Object> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("carTypeId", carTypeId);
        params.put("companyId", companyId);
        LogUtil.e(companyId+"");
        // The list is put as an object, not joined into a string. Common parameters merged next
        // can replace any of these keys.
        params.put("entranceCodeList", entranceCodeList);
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryEntranceCodes(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 订单结算
     *
     * @param orderId  订单ID
     */
    public static Observable getOrderSettlement(String orderId) {
        Map<String, String> params = new ArrayMap<>();
        // Common parameters come after orderId, so a common key named orderId would replace it.
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderSettlement(CommonParams.getToken(), params).map(parser);
    }
    //查询升级规则状态
    public static Observable getUpgradeStatus(String upgradeId) {
        Map<String, String> params = new ArrayMap<>();
        // upgradeId is put even when null or empty, unlike changeUpgrade, which omits it.
        params.put("upgradeId", upgradeId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getUpgradeStatus(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 支付旅程订单
     *
     * @param travelNo 旅程单号
     * @param payType 支付方式
     */
    public static Observable payTravelOrder(String travelNo, String payType) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("travelNo", travelNo);
        params.put("payType", payType);
        // tradeType is fixed to "APP" for every call, and common parameters merged next could
        // overwrite it.
        params.put("tradeType", "APP");
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payTravelOrder(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 用户账户信息
     */
    public static Observable getUserAccountInfo() {
        Map<String, Object> params = new ArrayMap<>();
        // The body is only the common parameters.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUserAccountInfo(CommonParams.getToken(), params).map(parser);
    }
    //根据时间创建订单
    public static Observable createOrderWithTime(String carTypeId,String carCompanyId,
                                                 String cityCode, @NotNull String startTime, @NotNull String endTime, String parkingSource, String takeParkingId) {
        Map<String, Object> params = MyHashMap.build();
        // Common parameters first, then the explicit keys, which take precedence.
        params.putAll(CommonParams.getParams());
        params.put("parkingSource",parkingSource);
        params.put("takeParkingId",takeParkingId);
        params.put("carTypeId", carTypeId);
        params.put("carCompanyId", carCompanyId);
        params.put("cityCode", cityCode);
        // startTime and endTime are marked @NotNull and are passed through
        // TimeUtils.toSecondsString before being sent under the startTimeInt and endTimeInt keys.
        params.put("startTimeInt", TimeUtils.toSecondsString(startTime));
        params.put("endTimeInt", TimeUtils.toSecondsString(endTime));
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().createOrderWithTime(CommonParams.getToken(), params).map(parser);
    }

    //兑换优惠券
    public static Observable exchangeCoupon(String couponCode) {
        Map<String, String> params = new ArrayMap<>();
        // Common parameters are merged after couponCode and replace it if they share the name.
        params.put("couponCode", couponCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().exchangeCoupon(CommonParams.getToken(), params).map(parser);
    }

    //获取用户余额
    public static Observable getUserBalance() {
        Map<String, Object> params = new ArrayMap<>();
        // The body is only the common parameters, plus the token.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUserBalance(CommonParams.getToken(), params).map(parser);
    }
}
