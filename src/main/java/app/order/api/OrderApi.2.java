package app.order.api;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBillReq;

import app.common.CommonParams;
import common.StringUtils;

import io.reactivex.Observable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Request builders for order updates, return flows, pricing, payment and order queries.
 */
public class OrderApi {

    /**
     * 更新取车方式
     */
    public static Observable updateTakeMode(String orderId, String takeMode) {
        // Common params go in first, so orderId and takeMode replace any common keys with the same
        // names.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.putAll(CommonParams.getParams());
        param.put("orderId", orderId);
        param.put("takeMode", takeMode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().updateTakeMode(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 项目初始化API
     */
    public static Observable queryBaseInfo() {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryBaseInfo(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 确认自有车归还
     */
    public static Observable confirmSelfPlateReturn(String orderId, String returnSelfPlateNum) {
        // Here the fields go in before the common params, so a common key with the same name would
        // replace them.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("orderId", orderId);
        param.put("returnSelfPlateNum", returnSelfPlateNum);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmSelfPlateReturn(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 获取订单状态
     */
    public static Observable queryOrderStatus(String orderId) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.putAll(CommonParams.getParams());
        param.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderStatus(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 查询用户的状态配置
     */
    public static Observable queryUserConfig() {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryUserConfig(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 提交核验结果
     */
    public static Observable submitVerifyResult(String verifyIds, String verifyResult) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("verifyIds", verifyIds);
        param.put("verifyResult", verifyResult);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitVerifyResult(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 提交还车请求
     */
    public static Observable submitReturnCar(String orderId, String returnParkingId, String returnCarTime) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("orderId", orderId);
        param.put("returnParkingId", returnParkingId);
        param.put("returnCarTime", returnCarTime);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitReturnCar(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * @param commodityId,商品ID
     * @param selectCityCode,选择城市
     */
    public static Observable queryCommodityPrice(String commodityId, String selectCityCode) {
        // A plain HashMap is used here instead of ArrayMap, and common params go in first, so the
        // two fields below overwrite any common keys with the same names.
        HashMap<String, Object> param = new HashMap<>();
        param.putAll(CommonParams.getParams());
        param.put("commodityId", commodityId);
        param.put("selectCityCode", selectCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryCommodityPrice(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 车站信息
     */
    public static Observable queryCityParking(String citycode) {
        // No CommonParams are merged into this request, only the headers. The same holds for
        // queryParkingDetail, queryPickCityInfo, queryParkingInfo, queryCarPrice and
        // submitRerentOrder.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("citycode", citycode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryCityParking(CommonParams.getHeaders(), param).map(parser);
    }

    public static Observable payOrderWithBalance(String orderId, int useEnterprise, int useBalance, int useECard) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        // The value -1 means "not chosen" and leaves the key out of the request. Any other value,
        // including 0, is sent as an Integer.
        if (useEnterprise != -1) {
            params.put("useEnterprise", useEnterprise);
        }
        // useBalance is always sent and is turned into a String, while useEnterprise and useECard
        // stay numeric.
        params.put("useBalance", useBalance + "");
        if (useECard != -1) {
            params.put("useECard", useECard);
        }

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payOrderWithBalance(CommonParams.getHeaders(), params).map(parser);
    }

    /**
     * 查询取车站点详情
     * @param parkingId
     */
    public static Observable queryParkingDetail(String parkingId) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("parkingId", parkingId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryParkingDetail(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 查询还车费用
     * @param orderId
     */
    public static Observable queryOrderFee(String orderId) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("orderId", orderId);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderFee(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 提交干净洗车标志
     * @param orderId
     * @param isClean
     */
    public static Observable submitCleanFlag(String orderId, String isClean) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("orderId", orderId);
        param.put("isClean", isClean);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitCleanFlag(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 通用方法,提交任意参数
     * @param params
     */
    public static Observable submitCustomParams(Map<String,Object> params) {
        HashMap customParams = MyHashMap.build();
        // Common params go in first and the caller's map goes in second, so a caller key with the
        // same name replaces the common value.
        customParams.putAll(CommonParams.getParams());
        if (params != null) {
            customParams.putAll(params);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitCustomParams(CommonParams.getHeaders(), customParams).map(parser);
    }

    /**
     * 订单填充
     */
    public static Observable createOrder(int orderDeliveryType, String lat, String lon, String takeParkingId, String returnParkingId, String carTypeId, String carId,
                                         long startTime, long endTime, float preMileage, float preMinutes, String abatement, String insuranceFlag, String carUseKind,
                                         String businessType, String orderId, String carCompanyId,String insuranceAddType) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.putAll(CommonParams.getParams());
        param.put("takeParkingId", takeParkingId);
        param.put("carTypeId", carTypeId);
        param.put("carId", carId);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("preMileage", preMileage);
        param.put("preMinutes", preMinutes);
        param.put("returnParkingId",returnParkingId);
        param.put("abatement", abatement);
        param.put("insuranceFlag", insuranceFlag);
        param.put("carUseKind", carUseKind);
        param.put("businessType", businessType);
        param.put("carCompanyId", carCompanyId);
        param.put("orderDeliveryType", orderDeliveryType);
        param.put("lat", lat);
        param.put("lon", lon);
        param.put("insuranceAddType", insuranceAddType);
        // This is the same fixed value 1 that createConfirmOrder, createFsOrder and
        // createRerentOrder send.
        param.put("baseInsuranceFlag", 1);//是否购买租车基础保险，固定传1
        // An empty or null orderId leaves the key out entirely, so the request carries no orderId.
        if(!TextUtils.isEmpty(orderId)){
            param.put("orderId",orderId);
        }

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().createOrder(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 按订单号前缀ZZ RZ FS带上订单类型查询订单
     */
    public static Observable queryOrderWithType(String orderId) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        // A null or empty orderId sends no orderType at all. Any other id that does not start with
        // "ZZ" or "RZ" is sent as "fs", including ids with lowercase prefixes, because startsWith
        // is case-sensitive.
        if (!StringUtils.isEmptyString(orderId)) {
            if (orderId.startsWith("ZZ")) {
                params.put("orderType", "zz");
            } else if (orderId.startsWith("RZ")) {
                params.put("orderType", "rz");
            } else {
                params.put("orderType", "fs");
            }
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderWithType(CommonParams.getHeaders(), params).map(parser);
    }

    /**
     * 转租订单提交
     */
    public static Observable submitRerentOrder(String orderId, String useUserBlance, String insureId, String couponId, String userCouponId, String sourceFromWhere
            , int rerentId, String activityVersionId, int changeType, int parkingFeeFlag) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("orderId", orderId);
        param.put("useUserBlance", useUserBlance);
        param.put("insureId", insureId);
        param.put("couponId", couponId);
        param.put("userCouponId", userCouponId);
        param.put("sourceFromWhere", sourceFromWhere);
        param.put("rerentId", rerentId);
        param.put("activityVersionId", activityVersionId);
        param.put("changeType", changeType);
        param.put("parkingFeeFlag", parkingFeeFlag);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitRerentOrder(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 查询车型价格
     * @param carTypeId
     * @param takeParkingId
     * @param startTime
     * @param endTime
     * @param carCompanyId
     * @param contract
     */
    public static Observable queryCarPrice(String carTypeId, String takeParkingId, String startTime, String endTime, String carCompanyId, String contract) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("carTypeId", carTypeId);
        params.put("takeParkingId", takeParkingId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("carCompanyId", carCompanyId);
        params.put("contract", contract);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryCarPrice(CommonParams.getHeaders(), params).map(parser);
    }


    public static Observable queryOrderInsurance(String orderId) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("orderId", orderId);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderInsurance(CommonParams.getHeaders(), param).map(parser);
    }


    /**
     * 设置用户所在领取车票城市
     */
    public static Observable queryPickCityInfo(String userPickCityCode) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("userPickCityCode", userPickCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryPickCityInfo(CommonParams.getHeaders(), param).map(parser);
    }


    /**
     * 订单支付页面
     */
    public static Observable queryOrderPayInfo(String orderId) {
        // The map comes from MyHashMap.build() and has no explicit CommonParams merge.
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderPayInfo(CommonParams.getHeaders(), params).map(parser);
    }

    /**
     * 订单填充
     */
    public static Observable createConfirmOrder(IMMConfirmOrderModel model) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.putAll(CommonParams.getParams());
        param.put("takeParkingId", model.takeParkingId);
        param.put("carTypeId", model.carTypeId);
        param.put("carId", model.carId);
        param.put("startTime", model.startTime);
        param.put("endTime", model.endTime);
        param.put("preMileage", model.preMileage);
        param.put("preMinutes", model.preMinutes);
        param.put("returnParkingId", model.returnParkingId);
        // The model's daily fields are sent under the generic abatement, insuranceFlag and
        // insuranceAddType keys. createFsOrder uses different model fields for these same keys.
        param.put("abatement", model.dailyAbatment);
        param.put("insuranceFlag", model.insuranceDailyFlag);
        param.put("carUseKind", model.carUseKind);
        param.put("businessType", model.businessType);
        param.put("carCompanyId", model.carCompanyId);
        // Delivery type is fixed at 1 here, while createOrder takes it as an argument.
        param.put("orderDeliveryType", 1);
        param.put("insuranceAddType", model.insuranceAddDayType);
        param.put("baseInsuranceFlag", 1);//是否购买租车基础保险，固定传1

        // A null list leaves the key out. An empty list is still sent.
        if (model.seniorInsuranceIdListRZ != null) {
            param.put("seniorInsuranceIdList", model.seniorInsuranceIdListRZ);
        }

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().createOrder(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 订单页数据获取
     */
    public static Observable queryOrderPage(int pageNum, int pageSize, String createTime) {
        // createTime is passed through unchanged, even when it is null.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.putAll(CommonParams.getParams());
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        param.put("createTime", createTime);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderPage(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 新的结算支付
     * @param model
     */
    public static Observable submitSolteRiaBill(final SolteRiaBillReq model, Set<String> seniorInsuranceIds) {
        // This map is built with the constructor, while the other methods use MyHashMap.build().
        // Anything build() adds is therefore not present before the merge at the end.
        MyHashMap params = new MyHashMap();
        params.put("orderId", model.getOrderId());
        params.put("useUserBlance", model.getUseUserBlance());
        params.put("sourceFromWhere", model.getSourceFromWhere());
        params.put("feeFlagMap", model.getFeeFlagMap());
        // Each -1 check below leaves its key out when the value is -1. Other values, including 0,
        // are sent.
        if (model.getChangeType() != -1) {
            params.put("changeType", model.getChangeType());
        }
        // rerentId is sent only for a continued rent. Otherwise the key is absent, not null.
        if (model.isContinueRent()) {
            params.put("rerentId", model.getRerentId());
        }
        params.put("signMap", model.getIsSignContractList());

        if (model.getUseEnterpriseIsSelect() != -1) {
            params.put("useEnterprise", model.getUseEnterpriseIsSelect());
        }

        if (model.getUseBillPaymentType() != -1) {
            params.put("useBillPaymentType", model.getUseBillPaymentType());
        }

        if (model.getUseEcard() != -1) {
            params.put("useECard", model.getUseEcard());
        }

        // A null set omits the key, while an empty set is still sent.
        if (seniorInsuranceIds != null) {
            params.put("seniorInsuranceIds", seniorInsuranceIds);
        }

        // CommonParams entries are merged last, so any common key that matches a field set above
        // overwrites that field.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitSolteRiaBill(CommonParams.getHeaders(), params).map(parser);
    }

    /**
     * 结算页查费用
     */
    public static Observable queryRentFee(String carId, String takeParkingId, String returnParkingId, String abatement, String activityId
            , int transferSign, String oldOrderId, String oldReturnParkingId, int insuranceFlag, String carUseType, String timeFee
            , String mileageFee, String checkFee) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("carId", carId);
        param.put("takeParkingId", takeParkingId);
        param.put("returnParkingId", returnParkingId);
        param.put("abatement", abatement);
        param.put("activityId", activityId);
        // The int flags are turned into Strings because this map only holds String values.
        param.put("transferSign", String.valueOf(transferSign));
        param.put("insuranceFlag",String.valueOf(insuranceFlag));
        param.put("oldOrderId", oldOrderId);
        param.put("oldReturnParkingId", oldReturnParkingId);
        param.put("carUseType", carUseType);
        param.put("timeFee", timeFee);
        param.put("mileageFee", mileageFee);
        param.put("checkFee", checkFee);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryRentFee(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 查询押金支付参数和状态
     */
    public static Observable queryOrderDeposit(String orderId) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("orderId", orderId);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderDeposit(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 获取app所有的配置参数
     */
    public static Observable queryAllConfig() {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryAllConfig(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 通用方法,提交任意参数
     * @param params
     */
    public static Observable submitExtraParams(MyHashMap params) {
        // Unlike submitCustomParams, no CommonParams are merged here; only the caller's map and
        // whatever MyHashMap.build() adds are sent. A null map sends just that base.
        HashMap customParams = MyHashMap.build();
        if (params != null) {
            customParams.putAll(params);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitExtraParams(CommonParams.getHeaders(), customParams).map(parser);
    }

    /**
     * 支付转租差价
     * @param reRentId
     * @param orderId
     * @param selectBill
     * @param useUserBlance
     * @param payId
     */
    public static Observable payRerentOrder(String reRentId, String orderId, String selectBill, int useUserBlance, String payId) {
        MyHashMap params = MyHashMap.build();
        params.put("reRentId", reRentId);
        params.put("orderId", orderId);
        // putWithNull keeps selectBill in the map even when it is null, unlike the plain put calls
        // around it.
        params.putWithNull("selectBill", selectBill);
        params.put("useUserBlance", useUserBlance);
        params.put("payId", payId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payRerentOrder(CommonParams.getHeaders(), params).map(parser);
    }

    /**
     * 获取用户订单列表页
     * @param orderId
     * @param lastCreateTime
     */
    public static Observable queryOrderList(String orderId, String lastCreateTime) {
        ArrayMap<String, String> param = new ArrayMap<>();
        // A null lastCreateTime is sent as an empty string, so the key is always present. orderId
        // is passed through as given.
        param.put("lastCreateTime", lastCreateTime==null?"":lastCreateTime);
        param.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderList(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 结算中更新和变现
     * @param orderId
     */
    public static Observable updateOrderChange(String orderId, String useUserBlance, String insureId, String couponId, String userCouponId, String sourceFromWhere,
                                               String activityVersionId,int changeType,int parkingFeeFlag) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("orderId", orderId);
        param.put("useUserBlance", useUserBlance);
        param.put("insureId", insureId);
        param.put("couponId", couponId);
        param.put("userCouponId", userCouponId);
        param.put("sourceFromWhere", sourceFromWhere);
        param.put("activityVersionId", activityVersionId);
        param.put("changeType", changeType);
        param.put("parkingFeeFlag", parkingFeeFlag);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().updateOrderChange(CommonParams.getHeaders(), param).map(parser);
    }


    /**
     * 直接转租订单创建
     */
    public static Observable createRerentOrder(String carId, String takeParkingId, String returnParkingId, String abatement, String activityId
            , int transferSign, int insuranceFlag, String carUseType, String dailyReturnCarTime, String timeFee, String mileageFee, String checkFee) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("carId", carId);
        param.put("takeParkingId", takeParkingId);
        // An empty or null returnParkingId leaves the key out. queryRentFee always sends it.
        if (!TextUtils.isEmpty(returnParkingId)) {
            param.put("returnParkingId", returnParkingId);
        }
        param.put("abatement", abatement);
        param.put("activityId", activityId);
        param.put("transferSign", String.valueOf(transferSign));
        param.put("insuranceFlag",String.valueOf(insuranceFlag));
        param.put("carUseType", carUseType);
        param.put("dailyReturnCarTime", dailyReturnCarTime);

        param.put("timeFee", timeFee);
        param.put("mileageFee", mileageFee);
        param.put("checkFee", checkFee);
        param.put("baseInsuranceFlag", 1);//是否购买租车基础保险，固定传1
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().createRerentOrder(CommonParams.getHeaders(), param).map(parser);
    }


    public static Observable queryParkingInfo(String parkingId) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("parkingId", parkingId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryParkingInfo(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 查询用户状态
     */
    public static Observable queryUserInfo(String userID) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("userID", userID);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryUserInfo(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 订单填充
     */
    public static Observable createFsOrder(IMMConfirmOrderModel model) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.putAll(CommonParams.getParams());
        param.put("takeParkingId", model.takeParkingId);
        param.put("carTypeId", model.carTypeId);
        param.put("carId", model.carId);
        param.put("startTime", model.startTime);
        param.put("endTime", model.endTime);
        param.put("preMileage", model.preMileage);
        param.put("preMinutes", model.preMinutes);
        param.put("returnParkingId", model.returnParkingId);
        param.put("abatement", model.abatement);
        param.put("insuranceFlag", model.insuranceFlag);
        param.put("carCardId", model.carCardId);
        param.put("carUseKind", model.carUseKind);
        param.put("businessType", model.businessType);
        param.put("carCompanyId", model.carCompanyId);
        param.put("baseInsuranceFlag", 1);//是否购买租车基础保险，固定传1
        // This uses the FS-specific insurance list. createConfirmOrder sends the RZ list under the
        // same key.
        if (model.seniorInsuranceIdListFS != null) {
            param.put("seniorInsuranceIdList", model.seniorInsuranceIdListFS);
        }

        param.put("insuranceAddType", model.insuranceAddTimeType);
        // The value -1 means no deposit pay type was chosen, and the key is then omitted.
        if (model.depositPayTypeFS != -1) {
            param.put("depositPayType", model.depositPayTypeFS);
        }

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().createFsOrder(CommonParams.getHeaders(), param).map(parser);
    }

    /**
     * 查询预授权额度
     * @param userBankId
     */
    public static Observable queryUserBank(String userBankId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("userBankId", userBankId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryUserBank(CommonParams.getHeaders(), params).map(parser);
    }

    /**
     * 准备付款
     * @param orderId
     */
    public static Observable queryOrderSettlement(String orderId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryOrderSettlement(CommonParams.getHeaders(), params).map(parser);
    }

    /**
     * 新的结算支付
     * @param model
     */
    public static Observable submitSolteRiaPayment(final SolteRiaBillReq model, Set<String> seniorInsuranceIds) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", model.getOrderId());
        params.put("useUserBlance", model.getUseUserBlance());
        params.put("sourceFromWhere", model.getSourceFromWhere());
        params.put("feeFlagMap", model.getFeeFlagMap());
        if (model.getChangeType() != -1) {
            params.put("changeType", model.getChangeType());
        }

        if (model.isContinueRent()) {
            params.put("rerentId", model.getRerentId());
        }
        if (model.getUseEnterpriseIsSelect() != -1) {
            params.put("useEnterprise", model.getUseEnterpriseIsSelect());
        }
        // depositUsePreAuth is sent without any -1 filter. submitSolteRiaBill sends neither this
        // key nor signMap, but sends signMap where this method does not.
        params.put("depositUsePreAuth", model.getDepositUsePreAuth());

        if (model.getUseBillPaymentType() != -1) {
            params.put("useBillPaymentType", model.getUseBillPaymentType());
        }

        if (model.getUseEcard() != -1) {
            params.put("useECard", model.getUseEcard());
        }
        if (seniorInsuranceIds != null) {
            params.put("seniorInsuranceIds", seniorInsuranceIds);
        }

        // CommonParams entries are merged last, so any common key that matches a field set above
        // overwrites that field.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitSolteRiaPayment(CommonParams.getHeaders(), params).map(parser);
    }


}
