/*
 * Builds request parameters for order, payment, SIM-change, parking, evaluation and related calls
 * and hands them to the shared service returned by ApiServiceHolder.getService(). Most methods
 * fill an ArrayMap or MyHashMap with their own keys, merge CommonParams.getParams(), and pass the
 * map together with CommonParams.getToken() to one service method; a few send no common
 * parameters, and a few pass no token at all. Every returned Observable is mapped through a new
 * HttpResultParser, so subscribers receive the parsed result rather than the raw response. No
 * state is shared between calls. The order that matters is inside each method: a key written after
 * putAll replaces a common parameter of the same name, while a key written before it can itself be
 * replaced by one.
 */
package app.order.api;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.net.response.MyHashMap;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import api2.ApiServiceHolder;
import api2.HttpResultParser;

import app.common.AppPrefs;
import app.common.CommonParams;
import app.common.PayHelper;

/**
 * 订单
 */
public class OrderApi2 {

    /**
     * 获取订单详情
     *
     * @param orderId 订单号
     */
    public static Observable getOrderDetail(String orderId) {

        // orderId is written before the common parameters are merged, so if
        // CommonParams.getParams() ever carried an "orderId" key, ArrayMap.putAll would replace
        // the caller's value. A null orderId is stored as a null value, not skipped.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());

        // Each call creates its own parser. map(parser) applies it to every response the service
        // Observable emits, and this pattern repeats in every method below.
        HttpResultParser parser = new HttpResultParser<>();

        // The session token is passed as a separate first argument; it is not put into the body
        // map here.
        return ApiServiceHolder.getService().getOrderDetail(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取订单进度
     *
     * @param orderId 订单号
     */
    public static Observable getOrderProgress(String orderId) {


        ArrayMap<String, String> params = new ArrayMap<>();

        // Here the common parameters go in first and orderId after, so the caller's orderId always
        // wins over a same-named common key.
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);

        HttpResultParser parser = new HttpResultParser<>();

        // Order progress is requested through the service's getDailyRentOrderGps method, keyed by
        // orderId.
        return ApiServiceHolder.getService().getDailyRentOrderGps(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 提交汽车租赁订单
     *
     * @param businessType 租赁业务类型车类型
     * @param orderId      订单号
     * @param carTypeId    车型编号
     * @param startTime    开始时间
     * @param endTime      结束时间
     * @param carId        车辆ID(选车有车辆ID)
     * @param parkingId    停车点ID(没选车有停车点ID)
     * @param companyId    取还车点公司ID
     * @param relet        是否续租
     * @param rerentId     订单id(续租)
     */
    public static Observable submitCarRentalOrder(int businessType,
                                                  String orderId,
                                                  String carTypeId,
                                                  String startTime,
                                                  String endTime,
                                                  String carId,
                                                  String parkingId,
                                                  String companyId,
                                                  String selectCityCode,
                                                  int relet,
                                                  String rerentId) {

        // The starting map comes from MyHashMap.build(). CommonParams.getParams() is not merged
        // explicitly in this method, unlike in the ArrayMap-based calls.
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("carTypeId", carTypeId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // The int businessType is sent as decimal text, so 2 becomes "2".
        params.put("businessType", String.valueOf(businessType));
        // companyId is already a String, so String.valueOf resolves to valueOf(Object). It changes
        // only a null, which becomes the four-letter text "null" instead of a null entry.
        params.put("companyId", String.valueOf(companyId));
        // The three optional keys are left out entirely when their value is null or ""
        // (TextUtils.isEmpty), so the server then sees no key rather than an empty one.
        if (!TextUtils.isEmpty(carId)) {
            params.put("carId", carId);
        }
        if (!TextUtils.isEmpty(parkingId)) {
            // The parking id is sent under the key "takeParkingId", not "parkingId".
            params.put("takeParkingId", parkingId);
        }
        if (!TextUtils.isEmpty(selectCityCode)) {
            params.put("selectCityCode", selectCityCode);
        }
        // relet is always sent, so 0 becomes "0". rerentId is put as given even when null or
        // empty, unlike the three optional keys above.
        params.put("relet", String.valueOf(relet));
        params.put("rerentId", rerentId);

        HttpResultParser parser = new HttpResultParser<>();

        // The rental order is submitted through the service's getCarCardList method.
        return ApiServiceHolder.getService().getCarCardList(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取当前订单费用
     *
     * @param orderId 订单id
     */
    public static Observable getOrderCharge(String orderId) {

        ArrayMap<String, String> map = new ArrayMap<>();

        // Common parameters go in first and orderId after, so orderId overrides any same-named
        // common key.
        map.putAll(CommonParams.getParams());

        map.put("orderId", orderId);

        HttpResultParser parser = new HttpResultParser<>();

        // This uses the same getOrderPayAmount service method as getOrderInvoice, but this call
        // also carries the common parameters.
        return ApiServiceHolder.getService().getOrderPayAmount(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 取消订单
     *
     * @param orderId 订单id
     */
    public static Observable cancelOrder(String orderId) {

        ArrayMap<String, String> map = new ArrayMap<>();

        // orderId goes in before the common parameters. getOrderPhotos reaches the same
        // cancelOrder service method with orderId alone.
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().cancelOrder(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取订单发票信息
     *
     * @param orderId 订单号
     */
    public static Observable getOrderInvoice(String orderId) {

        ArrayMap<String, String> map = new ArrayMap<>();

        // Only orderId is sent, because CommonParams.getParams() is not merged here.
        // getOrderCharge sends orderId plus the common parameters to the same getOrderPayAmount
        // method.
        map.put("orderId", orderId);

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getOrderPayAmount(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 订单结束
     *
     * @param orderId 订单号
     */
    public static Observable finishOrder(String orderId) {

        ArrayMap<String, String> map = new ArrayMap<>();

        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        // The order is ended through recSettle, the same service method confirmReturnCar uses;
        // that method also adds knowChargeReturnCar to the map.
        return ApiServiceHolder.getService().recSettle(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 支付订单
     *
     * @param orderId 订单号
     */
    public static Observable payOrder(String orderId, String payType) {

        ArrayMap<String, String> map = new ArrayMap<>();

        // orderId and payType precede the common parameters, so a common key with either name
        // would replace them.
        map.put("orderId", orderId);
        map.put("payType", payType);
        map.putAll(CommonParams.getParams());

        // putForceChannel runs after the common parameters are merged, so nothing it writes into
        // the map is overwritten by them in this method. payOrderByType, which targets the same
        // payOrderFee call, skips this step.
        PayHelper.putForceChannel(map);

        HttpResultParser parser = new HttpResultParser<>();

        // payOrderFee is also the target of payOrderByType and payWithInstallment, so these three
        // differ only in the keys they put.
        return ApiServiceHolder.getService().payOrderFee(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取订单列表
     */
    public static Observable getUserOrderList() {

        ArrayMap<String, Object> params = new ArrayMap<>();
        // The request body consists of the common parameters alone, sent to getUserEntireOrder.
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getUserEntireOrder(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 退款申请
     */
    public static Observable getOrderRefund(String orderId) {

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        // The refund request goes to getOrderPayResult keyed by orderId. checkThirdPay uses the
        // same service method keyed by thirdPayNo instead.
        return ApiServiceHolder.getService().getOrderPayResult(CommonParams.getToken(), params)
                .map(parser);

    }

    /**
     * 注册推送token
     */
    public static Observable registerIspToken(String ispToken) {

        MyHashMap map = MyHashMap.build();
        // pushToken is read from AppPrefs.getPropGTPushClientId() and appVersion from
        // EnvUtil.getAppVersionCode() at call time, the same pair loginBySim sends. The caller
        // supplies only ispToken.
        map.put("pushToken", AppPrefs.getPropGTPushClientId());
        map.put("appVersion", EnvUtil.getAppVersionCode());
        map.put("ispToken", ispToken);

        HttpResultParser parser = new HttpResultParser<>();
        // The registration goes through the oneClickLogin service method with the current token.
        return ApiServiceHolder.getService().oneClickLogin(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * Upgrade details are fetched by upgradeId through getUpgradePayTypeAndAmount. upgradeId is
     * written after the common parameters, so it takes precedence; payUpgrade sends the same id
     * with a payType to the payUpgrade service method.
     */
    public static Observable getUpgradeInfo(String upgradeId) {

        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("upgradeId", upgradeId);

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getUpgradePayTypeAndAmount(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取订单跟踪信息
     *
     * @param orderId 订单id
     * @return 订单跟踪信息
     */
    public static Observable getOrderTracking(String orderId) {

        ArrayMap<String, String> map = new ArrayMap<>();

        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        // Tracking data comes from the getCleanTaskInfo service method, keyed by orderId.
        return ApiServiceHolder.getService().getCleanTaskInfo(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取待处理违章列表
     *
     * @return 待处理违章列表
     */
    public static Observable getCouponList() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to getCalmetecListApp. getUserCouponCount does the
        // same against getCalmetecHistoryList, and getOrderVoucher adds orderId for
        // getCalmetecList.
        return ApiServiceHolder.getService().getCalmetecListApp(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 申诉
     */
    public static Observable getOrderComplaint(String orderId) {

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        // The complaint call maps to the getProblemList service method, with orderId placed ahead
        // of the common parameters.
        return ApiServiceHolder.getService().getProblemList(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取红包详情
     */
    public static Observable getBonusDetail(String bonusId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // bonusId is written before the common parameters, so a same-named common key would
        // replace it.
        map.put("bonusId", bonusId);
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getBonusDetail(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取钱包信息
     *
     * @return 钱包信息
     */
    public static Observable getWalletInfo() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to the getBonusList service method.
        return ApiServiceHolder.getService().getBonusList(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 提交充值订单
     *
     * @param orderId   订单号
     * @param recType   充值类型
     * @param payAmount 充值金额(为空时不传)
     * @return 提交充值订单返回类
     */
    public static Observable submitRecharge(String orderId, String recType, String payAmount) {
        // The map is Object-valued, but every value put here is still a String.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.put("recType", recType);
        // payAmount is left out entirely when it is null or empty, so "" sends no payAmount key.
        // orderId and recType are always put, even when null.
        if (!TextUtils.isEmpty(payAmount))
            map.put("payAmount", payAmount);
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        // The recharge is submitted through getDailyRentPayAmount. payRecharge, which adds payType
        // and a forced channel, targets payDailyRentFee instead.
        return ApiServiceHolder.getService().getDailyRentPayAmount(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * calmetecId, carId and orderId are sent with the common parameters to the service's
     * getCalmetecDetail method. This class's own getCalmetecDetail(String) sends only calmetecId,
     * and to getCalmetecAmount.
     */
    public static Observable payCalmetecFine(String calmetecId, String carId, String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.put("calmetecId", calmetecId);
        map.put("carId", carId);
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCalmetecDetail(CommonParams.getToken(), map)
                .map(parser);
    }

    public static Observable getOrderEvaluation(String orderId) {
        ArrayMap<String, Object> map = new ArrayMap<>();

        map.put("orderId", orderId);

        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        // Evaluation data is requested from the getQuestionnaire service method, keyed by orderId.
        return ApiServiceHolder.getService().getQuestionnaire(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取已处理违章列表
     */
    public static Observable getUserCouponCount() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to getCalmetecHistoryList, the counterpart of
        // getCouponList's getCalmetecListApp.
        return ApiServiceHolder.getService().getCalmetecHistoryList(CommonParams.getToken(), map)
                .map(parser);
    }


    /**
     * 获取订单取消列表
     *
     * @param orderId 订单编号
     * @return 订单取消原因
     */
    public static Observable getOrderCancelReason(String orderId) {

        ArrayMap<String, Object> map = new ArrayMap<>();

        map.put("orderId", orderId);

        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        // Cancel reasons come from validateAggregateCancel, keyed by orderId.
        return ApiServiceHolder.getService().validateAggregateCancel(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取分享优惠券
     *
     * @param orderId 订单id
     * @return 分享优惠券
     */
    public static Observable getOrderVoucher(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The call targets getCalmetecList, which differs from getCouponList's getCalmetecListApp
        // in that orderId is included.
        return ApiServiceHolder.getService().getCalmetecList(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取订单车俩位置坐标
     *
     * @param orderId 订单号
     * @return 经纬度
     */
    public static Observable getOrderLocation(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Coordinates come from the getCarPosition service method, keyed by orderId.
        return ApiServiceHolder.getService().getCarPosition(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 订单支付
     *
     * @param orderId 订单id
     * @param payType paytype
     */
    public static Observable payOrderByType(String orderId, int payType) {

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        // The int payType is converted to text, so 3 becomes "3". Unlike payOrder, no forced
        // channel is written before payOrderFee is called.
        map.put("payType", String.valueOf(payType));
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().payOrderFee(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 订单预约
     *
     * @param orderId 订单id
     * @param payType 预约类型
     */
    public static Observable prepayOrder(String orderId, String payType) {

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.put("payType", payType);
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        // The call goes to prePayOrder rather than payOrderFee, and has no putForceChannel step.
        return ApiServiceHolder.getService().prePayOrder(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取违章缴费金额
     *
     * @param calmetecId 违章缴费单号（serialNum）
     */
    public static Observable getCalmetecDetail(String calmetecId) {

        // Only "calmetecId" and the token are sent, with no common parameters.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("calmetecId", calmetecId);

        HttpResultParser parser = new HttpResultParser<>();

        // The amount comes from getCalmetecAmount. payCalmetecFine is the method that targets the
        // service's getCalmetecDetail call.
        return ApiServiceHolder.getService().getCalmetecAmount(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取车辆日租或分时租状态下的使用状态
     */
    public static Observable getCarUseStatus(String carId, int carUseType, String userPickCityCode) {

        // CommonParams.getParams() is not merged, so the map holds only carId, carUseType and
        // userPickCityCode.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("carId", carId);
        // carUseType is sent as decimal text, so 1 becomes "1".
        map.put("carUseType", String.valueOf(carUseType));
        map.put("userPickCityCode", userPickCityCode);

        HttpResultParser parser = new HttpResultParser<>();

        // The use-status request targets the getCityList service method.
        return ApiServiceHolder.getService().getCityList(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * A Calmetec item is paid by calmetecId and payType through payCalmetecFeeNew, the same
     * service method payWithInstallmentV2 uses, but without the putForceChannel step that method
     * has.
     */
    public static Observable payCalmetecOrder(String calmetecId, String payType) {

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("calmetecId", calmetecId);
        map.put("payType", payType);
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().payCalmetecFeeNew(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * Only the common parameters are posted to applyFreeDeposit. applyFreeDeposit() below returns
     * this same call.
     */
    public static Observable getDefaultCarList() {

        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().applyFreeDeposit(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 申请免押：与 getDefaultCarList 同一请求
     */
    public static Observable applyFreeDeposit() {
        return getDefaultCarList();
    }

    /**
     * This builds the same map as payOrder plus the two hbFq keys, all put before the common
     * parameters. A null hbFqNum or hbFqSellerPercent is stored as a null value. It targets
     * payOrderFee.
     */
    public static Observable payWithInstallment(String orderId, String payType, String hbFqNum, String hbFqSellerPercent) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.put("payType", payType);
        map.put("hbFqNum", hbFqNum);
        map.put("hbFqSellerPercent", hbFqSellerPercent);
        map.putAll(CommonParams.getParams());

        // The forced channel is written last, after the common parameters, so they cannot
        // overwrite it.
        PayHelper.putForceChannel(map);

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().payOrderFee(CommonParams.getToken(), map)
                .map(parser);
    }

    public static Observable uploadOrderForm(String orderId) {
        // A multipart/form-data body with a single orderId field is built. No common parameters
        // are added, and the body goes to authIdCard rather than as a parameter map.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("orderId", orderId)
                .build();


        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().authIdCard(CommonParams.getToken(), requestBody)
                .map(parser);

    }

    /**
     * The map is identical to payWithInstallment's, including the forced channel, but it is sent
     * to payCalmetecFeeNew instead of payOrderFee.
     */
    public static Observable payWithInstallmentV2(String orderId, String payType, String hbFqNum, String hbFqSellerPercent) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.put("payType", payType);
        map.put("hbFqNum", hbFqNum);
        map.put("hbFqSellerPercent", hbFqSellerPercent);
        map.putAll(CommonParams.getParams());

        PayHelper.putForceChannel(map);

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().payCalmetecFeeNew(CommonParams.getToken(), map)
                .map(parser);
    }

    public static Observable bindBankCard(String cardHolderName, String cardHolderId,
                                          String cardNo, String expiredDate, String cvv2Result,
                                          String phoneNo, String externalRefNumber, String validCode,
                                          String token, String businessType) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cardHolderName", cardHolderName);
        map.put("cardHolderId", cardHolderId);
        map.put("cardNo", cardNo);
        map.put("expiredDate", expiredDate);
        // The cvv2Result argument is sent under the key "cvv2", the same key bindCard uses.
        map.put("cvv2", cvv2Result);
        map.put("phoneNo", phoneNo);
        map.put("externalRefNumber", externalRefNumber);
        map.put("validCode", validCode);
        // This "token" entry is a body field supplied by the caller. CommonParams.getToken() is
        // still passed separately as the first service argument.
        map.put("token", token);
        map.put("businessType", businessType);
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The card details go to bindCredit. bindCard sends a shorter set of card fields to
        // getCreditCode.
        return ApiServiceHolder.getService().bindCredit(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 查询第三方预授权状态
     *
     * @param thirdPayNo 查询对应收款单是否授权成功
     * @return 查询第三方预授权状态
     */
    public static Observable getThirdPayStatus(String thirdPayNo) {
        // The status is polled by thirdPayNo through getCalmetecPayResult. Several thirdPayNo
        // lookups here differ only in their target: checkThirdPay uses getOrderPayResult,
        // cancelThirdPay uses getAppointmentPayResult, queryThirdPayBalance uses
        // getChargePayResult, cancelThirdPayOrder uses getDepositPayResult, queryThirdPayStatus
        // uses getUpgradePayResult and queryThirdPayAmount uses getTripCardPayAmounts.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("thirdPayNo", thirdPayNo);
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCalmetecPayResult(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * The common parameters go in first and oldSim and userId after, so those two override any
     * same-named common keys. getSimInfo calls the same checkBySim method without userId.
     */
    public static Observable verifyOldSim(String oldSim, String userId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("oldSim", oldSim);
        map.put("userId", userId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().checkBySim(CommonParams.getToken(), map)
                .map(parser);
    }

    public static Observable checkThirdPay(String thirdPayNo) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("thirdPayNo", thirdPayNo);
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The lookup goes to getOrderPayResult with thirdPayNo, the same service method
        // getOrderRefund calls with orderId.
        return ApiServiceHolder.getService().getOrderPayResult(CommonParams.getToken(), map)
                .map(parser);
    }


    /**
     * 确认换绑
     */
    public static Observable confirmSimChange(String oldSim, String newSim, String userId, String code) {

        ArrayMap<String, String> map = new ArrayMap<>();

        // The common parameters go in first, so the four SIM-change fields written after them
        // always win.
        map.putAll(CommonParams.getParams());
        map.put("oldSim", oldSim);
        map.put("newSim", newSim);
        map.put("userId", userId);
        map.put("code", code);

        HttpResultParser parser = new HttpResultParser<>();

        // changeSim is also called by submitSimArchive, which sends name, cardId and archiveId in
        // place of newSim and code.
        return ApiServiceHolder.getService().changeSim(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 取消第三方收款单支付
     *
     * @param thirdPayNo 第三方收款单号
     * @return 取消第三方收款单支付
     */
    public static Observable cancelThirdPay(String thirdPayNo) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("thirdPayNo", thirdPayNo);
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The cancellation is sent by thirdPayNo to getAppointmentPayResult.
        return ApiServiceHolder.getService().getAppointmentPayResult(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取停车点详情
     *
     * @param chargeId       停车点ID
     * @param chargeCityCode 城市编码
     * @return 获取停车点详情
     */
    public static Observable getChargeDetail(String chargeId, String chargeCityCode) {
        // Only chargeId and chargeCityCode are sent, with no common parameters. payCharge adds
        // payType and the common parameters for payChargeFee.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("chargeId", chargeId);
        map.put("chargeCityCode", chargeCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getChargePayAmount(CommonParams.getToken(), map)
                .map(parser);
    }

    public static Observable getOrderSettlement(String orderId) {

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Settlement figures come from getPersonOrderFeeDetail, keyed by orderId.
        return ApiServiceHolder.getService().getPersonOrderFeeDetail(CommonParams.getToken(), map).map(parser);

    }


    public static Observable payCharge(String chargeId, String payType, String chargeCityCode) {

        ArrayMap<String, String> map = new ArrayMap<>();
        // All three caller keys precede the common parameters, so a same-named common key would
        // replace them. No forced channel is added before payChargeFee.
        map.put("payType", payType);
        map.put("chargeId", chargeId);
        map.put("chargeCityCode", chargeCityCode);
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().payChargeFee(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * Both branches send the same map to the one return endpoint (recSettle), which the
     * knowChargeReturnCar value in the map tells of a known charge; isKnowOver changes nothing.
     */
    public static Observable confirmReturnCar(String orderId, String knowChargeReturnCar, boolean isKnowOver) {
        ArrayMap<String, String> map = new ArrayMap<>();

        map.put("orderId", orderId);
        // knowChargeReturnCar is written as given, null included. It and orderId both precede the
        // common parameters.
        map.put("knowChargeReturnCar", knowChargeReturnCar);
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        if (isKnowOver) {
            return ApiServiceHolder.getService().recSettle(CommonParams.getToken(), map).map(parser);

        } else {

            return ApiServiceHolder.getService().recSettle(CommonParams.getToken(), map).map(parser);
        }
    }

    /**
     * 预授权账户余额查询
     *
     * @param thirdPayNo 第三方收款单号
     */
    public static Observable queryThirdPayBalance(String thirdPayNo) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("thirdPayNo", thirdPayNo);
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The balance is queried by thirdPayNo through getChargePayResult.
        return ApiServiceHolder.getService().getChargePayResult(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 更新个推Push Token
     */
    public static Observable updatePushToken() {
        ArrayMap<String, String> map = new ArrayMap<>();

        // The push client id is read from AppPrefs each time this runs, not cached in this class,
        // and is placed before the common parameters.
        map.put("pushToken", AppPrefs.getPropGTPushClientId());
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().pushToken(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 查询旧sim卡信息
     */
    public static Observable getSimInfo(String oldSim) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("oldSim", oldSim);
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The same checkBySim call as verifyOldSim is made here, but with oldSim placed before the
        // common parameters and no userId.
        return ApiServiceHolder.getService().checkBySim(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 我的车辆信息
     */
    public static Observable getMyCarInfo() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to getCalmetecTrafficAndAmount.
        return ApiServiceHolder.getService().getCalmetecTrafficAndAmount(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 提交进件信息
     */
    public static Observable submitSimArchive(String oldSim, String name, String cardId, String archiveId, String userId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The common parameters go in first, then the five archive fields, which therefore take
        // precedence. See confirmSimChange for the other caller of changeSim.
        map.putAll(CommonParams.getParams());
        map.put("oldSim", oldSim);
        map.put("name", name);
        map.put("cardId", cardId);
        map.put("archiveId", archiveId);
        map.put("userId", userId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().changeSim(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 保存待缴违章履约单，返回其 serialNum
     */
    public static Observable getUserProfile() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to the savePerformanceList service method.
        return ApiServiceHolder.getService().savePerformanceList(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取发票抬头
     */
    public static Observable getInvoiceTitles() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to the getNewUserCharge service method.
        return ApiServiceHolder.getService().getNewUserCharge(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取活动优惠券
     */
    public static Observable getActivityCoupons(String activityCityCode, int couponSourceType) {
        // This is a raw ArrayMap, so its values are unchecked. CommonParams.getParams() is not
        // merged, and only the two activity fields are sent.
        ArrayMap map = new ArrayMap<String, String>();
        map.put("activityCityCode", activityCityCode);
        // String concatenation turns the int into text, so 1 becomes "1".
        map.put("couponSourceType", couponSourceType + "");
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCouponList(CommonParams.getToken(), map)
                .map(parser);
    }

    /**
     * 获取消息中心
     */
    public static Observable getMessageCenter() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to getMessageList.
        return ApiServiceHolder.getService().getMessageList(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取上传 Token
     */
    public static Observable getUploadToken(String key) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // key is written before the common parameters. The response comes from getCipherText.
        params.put("key", key);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCipherText(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取订单分享
     */
    public static Observable getOrderShare(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The share data comes from getShareInfo, keyed by orderId.
        return ApiServiceHolder.getService().getShareInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * checkSim
     */
    public static Observable checkSim(String newSim) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        // newSim is written after the common parameters, so it wins over a same-named common key.
        // The check goes to checkSimUsed.
        params.put("newSim", newSim);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().checkSimUsed(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 请求短信验证码
     */
    public static Observable requestVerifyCode(String sim, String isPic, String picCode) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("sim", sim);
        // isPic and picCode are stored as given, null or empty included.
        params.put("isPic", isPic);
        params.put("picCode", picCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // No token is passed, because sendUpdateSimSmsCode takes only the map. checkSimPicCode
        // builds an identical map for the same service method.
        return ApiServiceHolder.getService().sendUpdateSimSmsCode(params)
                .map(parser);
    }

    /**
     * 获取电子单据信息
     */
    public static Observable getOrderReceipt(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The receipt data comes from the commentClean service method, keyed by orderId.
        return ApiServiceHolder.getService().commentClean(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable checkHotfix(String tag) {
        MyHashMap map = MyHashMap.build();
        // Only fixId is put, taken from EnvUtil.getMetaDataValue for "TINKER_ID".
        // CommonParams.getParams() is not merged here.
        map.put("fixId", EnvUtil.getMetaDataValue("TINKER_ID"));
        HttpResultParser parser = new HttpResultParser<>();
        // tag must be non-null, since equals is called on it. Exactly "UPDATE_TAG" selects
        // getAppUpdate; any other string, including "update_tag", goes to updateLastUse with the
        // same map.
        if (tag.equals("UPDATE_TAG")) {
            return ApiServiceHolder.getService().getAppUpdate(CommonParams.getToken(), map)
                    .map(parser);
        } else {
            return ApiServiceHolder.getService().updateLastUse(CommonParams.getToken(), map)
                    .map(parser);
        }
    }

    /**
     * 请求短信验证码
     */
    public static Observable requestSmsCode(String sim, String isPic, String picCode) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("sim", sim);
        params.put("isPic", isPic);
        params.put("picCode", picCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // This sends the same field set as requestVerifyCode, but to sendRegistSmsCode, and also
        // without a token.
        return ApiServiceHolder.getService().sendRegistSmsCode(params)
                .map(parser);
    }

    /**
     * 查询订单信息_包含计价规则
     */
    public static Observable getOrderDetailExt(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The extended detail comes from getOrderConfirmationPage, keyed by orderId.
        return ApiServiceHolder.getService().getOrderConfirmationPage(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取用户设置
     */
    public static Observable getUserSetting() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to getAllCityList.
        return ApiServiceHolder.getService().getAllCityList(CommonParams.getToken(), params).map(parser);
    }

    /**
     * APP 支付订单
     */
    public static Observable payAppOrder(String orderId, String payType) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("orderId", orderId);
        params.put("payType", payType);
        // tradeType is fixed to "APP" and precedes the common parameters. No forced channel is
        // written, and the payment goes to payTravel.
        params.put("tradeType", "APP");
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payTravel(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取服务费 过路费 无忧费
     */
    public static Observable getOrderExtra(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The extra fees come from getOrderBillPriceInfo, keyed by orderId.
        return ApiServiceHolder.getService().getOrderBillPriceInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 绑定银行卡
     */
    public static Observable bindCard(String cardHolderName, String cardHolderId, String cardNo,
                                      String expiredDate, String cvv2, String phoneNo) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("cardHolderName", cardHolderName);
        params.put("cardHolderId", cardHolderId);
        params.put("cardNo", cardNo);
        params.put("expiredDate", expiredDate);
        params.put("cvv2", cvv2);
        params.put("phoneNo", phoneNo);
        // All six card fields precede the common parameters. The request goes to getCreditCode.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCreditCode(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 订单费用详情
     */
    public static Observable getOrderFeeDetail(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // getOrderSnapshot builds the same orderId-plus-common-parameters map for this same
        // service method, so the two requests are identical.
        return ApiServiceHolder.getService().getOrderFeeDetail(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 上传订单视频
     */
    public static Observable uploadOrderVideo(String orderId, String thumbnailUrl, String videoUrl) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // The thumbnail and video are sent as URL strings, not file data, to commitWorseProof.
        // uploadOrderVideoMedia sends the same three fields to commitBadProof.
        params.put("orderId", orderId);
        params.put("thumbnailUrl", thumbnailUrl);
        params.put("videoUrl", videoUrl);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().commitWorseProof(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取订单快照
     */
    public static Observable getOrderSnapshot(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // This is the same getOrderFeeDetail service call, with the same keys, as
        // getOrderFeeDetail(String).
        return ApiServiceHolder.getService().getOrderFeeDetail(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 校验短信验证码
     */
    public static Observable verifySim(String sim, String code) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("sim", sim);
        params.put("code", code);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // sim and code are checked through updateNewSim. verifySimCode sends the same pair to
        // updateSim.
        return ApiServiceHolder.getService().updateNewSim(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 上传订单视频
     */
    public static Observable uploadOrderVideoMedia(String orderId, String thumbnailUrl, String videoUrl) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.put("thumbnailUrl", thumbnailUrl);
        params.put("videoUrl", videoUrl);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The same URL fields as uploadOrderVideo are sent, but to commitBadProof.
        return ApiServiceHolder.getService().commitBadProof(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取订单信息_通信链接专用
     */
    public static Observable getOrderMerchant(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        // orderId is written after the common parameters, and the call targets getOrderGps.
        return ApiServiceHolder.getService().getOrderGps(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 公共补租车点—(服务费)
     */
    public static Observable changeReturnParking(String orderId, String newReturnParkingId,
                                                 int returnParkingKind, String returnParkingName, boolean isOldParking, int sendCoupon) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // optType and source are fixed at "1", and returnParkingKind and sendCoupon are sent as
        // decimal text. All of these are written before the common parameters, so a common key
        // with the same name would replace them.
        params.put("optType", "1");
        params.put("orderId", orderId);
        params.put("newReturnParkingId", newReturnParkingId);
        params.put("returnParkingKind", String.valueOf(returnParkingKind));
        params.put("returnParkingName", returnParkingName);
        params.put("source", "1");
        params.put("sendCoupon", String.valueOf(sendCoupon));
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // isOldParking picks only the endpoint, and both branches send the same map: true goes to
        // updateOrderReturnParking, false to updateDailyRentReturnParking.
        if (isOldParking) {
            return ApiServiceHolder.getService().updateOrderReturnParking(CommonParams.getToken(), params)
                    .map(parser);
        } else {
            return ApiServiceHolder.getService().updateDailyRentReturnParking(CommonParams.getToken(), params)
                    .map(parser);
        }

    }

    /**
     * 订单照片查询
     */
    public static Observable getOrderPhotos(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        // Only orderId is sent, without common parameters, to the same cancelOrder service method
        // that cancelOrder(String) uses.
        return ApiServiceHolder.getService().cancelOrder(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 提交充值订单
     *
     * @return 提交充值订单返回类
     */
    public static Observable payRecharge(String orderId, String payType, String recType) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.put("payType", payType);
        map.put("recType", recType);
        map.putAll(CommonParams.getParams());

        // The forced channel is written after the common parameters, as in payOrder.
        PayHelper.putForceChannel(map);

        HttpResultParser parser = new HttpResultParser<>();

        // The recharge payment goes to payDailyRentFee.
        return ApiServiceHolder.getService().payDailyRentFee(CommonParams.getToken(), map).map(parser);
    }


    /**
     * This builds the same map as requestVerifyCode and calls the same token-less
     * sendUpdateSimSmsCode, so the two produce identical requests.
     */
    public static Observable checkSimPicCode(String sim, String isPic, String picCode) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("sim", sim);
        params.put("isPic", isPic);
        params.put("picCode", picCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().sendUpdateSimSmsCode(params)
                .map(parser);
    }

    public static Observable submitCarRental(String returnDate, String vehicleCode, String pickupCityCode,
                                             String returnStoreId, String returnCityCode, String takeStoreId,
                                             String pickupDate, String companyId, String addedServices, String amount,
                                             String addedServiceCode, String detailFeeCode) {

        // Twelve caller values go into an Object-valued map ahead of the common parameters and are
        // posted to createAggregateOrder. queryAvailableCars sends nine of the same fields to
        // confirmAggregateUseCar, but under the key "addedServiceCodes" for addedServices.
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("returnDate", returnDate);
        params.put("vehicleCode", vehicleCode);
        params.put("pickupCityCode", pickupCityCode);
        params.put("returnStoreId", returnStoreId);
        params.put("returnCityCode", returnCityCode);
        params.put("takeStoreId", takeStoreId);
        params.put("pickupDate", pickupDate);
        params.put("companyId", companyId);
        params.put("addedServices", addedServices);
        params.put("amount", amount);
        params.put("addedServiceCode", addedServiceCode);
        params.put("detailFeeCode", detailFeeCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().createAggregateOrder(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable queryThirdPayOrder(boolean queryStatus, String orderId, String thirdPayNo) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // thirdPayNo and orderId are both sent, before the common parameters, to
        // getDailyRentPayResult.
        params.put("thirdPayNo", thirdPayNo);
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDailyRentPayResult(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable payUpgrade(String upgradeId, String payType) {
        ArrayMap<String, String> map = new ArrayMap<>();

        // upgradeId and payType precede the common parameters. No forced channel is written before
        // the payUpgrade service call.
        map.put("upgradeId", upgradeId);
        map.put("payType", payType);
        map.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().payUpgrade(CommonParams.getToken(), map).map(parser);
    }

    /**
     * 获取订单统计
     */
    public static Observable getOrderLog(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        // Only orderId is sent, without common parameters, to cancelDailyRent.
        return ApiServiceHolder.getService().cancelDailyRent(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 取消预约
     */
    public static Observable cancelAppointment(String appointmentId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // Only appointmentId is sent, with no common parameters merged.
        params.put("appointmentId", appointmentId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().cancelAppointment(CommonParams.getToken(), params).map(parser);
    }

    public static Observable verifySimCode(String sim, String code) {
        // sim and code are sent with the common parameters to updateSim. verifySim sends the same
        // pair to updateNewSim.
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("sim", sim);
        params.put("code", code);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().updateSim(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getOrderRefundInfo(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        // Only orderId is sent, without common parameters, to cancelDelivery.
        return ApiServiceHolder.getService().cancelDelivery(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable getBusinessOrderInfo(String orderId, String businessType) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        // businessType is passed as the caller's String, unchanged, and the request goes to
        // deleteOrder.
        params.put("businessType", businessType);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().deleteOrder(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable submitEvaluation(String orderId, int result, String content) {

        ArrayMap<String, Object> map = new ArrayMap<>();

        map.put("orderId", orderId);
        // Because the map is Object-valued, result is stored as a boxed Integer rather than text.
        // No common parameters are merged before evaluateDelivery.
        map.put("evaluateResult", result);
        map.put("evaluateContent", content);

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().evaluateDelivery(CommonParams.getToken(), map).map(parser);
    }

    public static Observable uploadTaskVideo(String orderId, String thumbnailUrl, String videoUrl, String taskId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.put("thumbnailUrl", thumbnailUrl);
        // The task id is sent under "taskId" here, while submitReturnMedia sends its task id as
        // "taskNo". The call goes to finishCheckTask.
        params.put("taskId", taskId);
        params.put("videoUrl", videoUrl);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().finishCheckTask(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getUserRights() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to checkCertificates.
        return ApiServiceHolder.getService().checkCertificates(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable deleteUserCard(String cardId) {

        ArrayMap<String, Object> params = new ArrayMap<String, Object>();

        // The cardId argument is sent under the key "userCardId", and the request goes to
        // checkCardTransfer.
        params.put("userCardId", cardId);
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().checkCardTransfer(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 提交还车视频
     */
    public static Observable submitReturnMedia(String orderId, String taskId, String in_thumbnailUrl, String in_videoUrl, String out_thumbnailUrl, String out_videoUrl) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        // The in_ and out_ arguments map to the inside and outside keys, and taskId is sent as
        // "taskNo".
        params.put("insideThumbnailUrl", in_thumbnailUrl);
        params.put("insideVideoUrl", in_videoUrl);
        params.put("outsideThumbnailUrl", out_thumbnailUrl);
        params.put("outsideVideoUrl", out_videoUrl);
        params.put("taskNo", taskId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The return media are submitted through finishCleanTask.
        return ApiServiceHolder.getService().finishCleanTask(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getAppConfig() {
        // An empty map is sent, with no common parameters, so the request carries only the token,
        // to getDepositPayAmount.
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDepositPayAmount(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable queryThirdPayAmount(String thirdPayNo) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        // thirdPayNo precedes the common parameters, and the request goes to
        // getTripCardPayAmounts.
        params.put("thirdPayNo", thirdPayNo);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getTripCardPayAmounts(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable getDefaultConfig() {
        // As in getAppConfig, an empty map is sent with only the token, here to
        // getAppStoreComment.
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAppStoreComment(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 提醒附近车辆（鸣笛）
     */
    public static Observable remindNearbyVehicles(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The reminder goes to remindUserCar, keyed by orderId.
        return ApiServiceHolder.getService().remindUserCar(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 停车场内的有效车辆（车牌号列表）
     */
    public static Observable getEffectiveVehicle(String parkingId) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("parkingId", parkingId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The plate list comes from getCarsByParkingId, keyed by parkingId.
        return ApiServiceHolder.getService().getCarsByParkingId(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 订单差评信息
     */
    public static Observable getBadComment(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Negative-comment data comes from commentBad. The next three methods send the same
        // orderId-plus-common-parameters map to getEvaluateOptionInfo, closeComment and
        // getOrderCommentInfo respectively.
        return ApiServiceHolder.getService().commentBad(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 订单评价选项
     */
    public static Observable getCommentOptions(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getEvaluateOptionInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 确认关闭订单评价
     */
    public static Observable confirmComment(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().closeComment(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 订单评价信息
     */
    public static Observable getCommentInfo(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderCommentInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable getPayChannel(String payType) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        // payType is written after the common parameters, so it wins over a same-named common key,
        // and the request goes to payDepositFee.
        params.put("payType", payType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payDepositFee(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable uploadVideo(File file) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        // source is fixed to "sampleapp" after the common parameters, so it replaces any common
        // "source" value.
        params.put("source", "sampleapp");
        // RequestBody.create(MediaType, File) wraps the file so that its bytes are read when the
        // request body is written, so the file must still exist then. A null file makes this call
        // throw before any request is built.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "video" and carries the file's own name, so a file at /x/clip.mp4 is
        // sent as clip.mp4.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("video", file.getName(), requestFile);
        HttpResultParser parser = new HttpResultParser<>();
        // The file part and the parameter map go to uploadAndSnapshot as separate arguments.
        return ApiServiceHolder.getService().uploadAndSnapshot(CommonParams.getToken(), body, params)
                .map(parser);
    }

    public static Observable queryParkingAppointment(int type, String lat, String lon, String parkingId, String userPickCityCode, String appointmentType, String carCompanyId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("parkingId", parkingId);
        params.put("userPickCityCode", userPickCityCode);
        params.put("appointmentType", appointmentType);
        params.put("carCompanyId", carCompanyId);
        // The int type is sent as orderDeliveryType text, and lat and lon are passed through as
        // the caller's strings, unparsed.
        params.put("orderDeliveryType", String.valueOf(type));
        params.put("lat", lat);
        params.put("lon", lon);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // getParkingAppointmentInfo also serves getParkingDetail, which sends parkingId alone, and
        // getParkingByCity, which adds the city code as userPickCityCode.
        return ApiServiceHolder.getService().getParkingAppointmentInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 取消第三方收款单支付
     *
     * @param thirdPayNo 第三方收款单号
     * @return 取消第三方收款单支付
     */
    public static Observable cancelThirdPayOrder(String thirdPayNo) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        params.put("thirdPayNo", thirdPayNo);
        HttpResultParser parser = new HttpResultParser<>();
        // thirdPayNo is written after the common parameters, and the request goes to
        // getDepositPayResult.
        return ApiServiceHolder.getService().getDepositPayResult(CommonParams.getToken(), params).map(parser);
    }

    public static Observable payOrderV3(String orderId, String payType) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("orderId", orderId);
        params.put("payType", payType);
        params.putAll(CommonParams.getParams());
        // The forced channel is written after the common parameters, and the payment goes to
        // payBalanceFee.
        PayHelper.putForceChannel(params);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payBalanceFee(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getParkingDetail(String parkingId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("parkingId", parkingId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only parkingId and the common parameters are sent, to the same service method
        // queryParkingAppointment uses.
        return ApiServiceHolder.getService().getParkingAppointmentInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 预授权支付结果查询
     *
     * @param thirdPayNo 第三方收款单号
     */
    public static Observable queryThirdPayStatus(String thirdPayNo) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        params.put("thirdPayNo", thirdPayNo);
        HttpResultParser parser = new HttpResultParser<>();
        // thirdPayNo follows the common parameters, and the request goes to getUpgradePayResult.
        return ApiServiceHolder.getService().getUpgradePayResult(CommonParams.getToken(), params).map(parser);
    }

    public static Observable payOrderV4(String orderId, String payType) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("orderId", orderId);
        params.put("payType", payType);
        params.putAll(CommonParams.getParams());
        // The forced channel is written after the common parameters, and the payment goes to
        // paySolteRiaIsm.
        PayHelper.putForceChannel(params);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().paySolteRiaIsm(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getParkingByCity(String parkingId, String cityCode) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("parkingId", parkingId);
        // The cityCode argument is sent under "userPickCityCode" to getParkingAppointmentInfo.
        params.put("userPickCityCode", cityCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getParkingAppointmentInfo(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getUserInfo() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // Only the common parameters are sent, to getUserInfo.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUserInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 续租支付
     */
    public static Observable payRerent(String orderId, int rerentId, String payType, String hbFqNum, String hbFqSellerPercent) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("orderId", orderId);
        // rerentId is an int stored as a boxed Integer in the Object-valued map, while
        // submitCarRentalOrder passes its rerentId as a String.
        params.put("rerentId", rerentId);
        params.put("payType", payType);
        params.put("hbFqNum", hbFqNum);
        params.put("hbFqSellerPercent", hbFqSellerPercent);
        params.putAll(CommonParams.getParams());
        // The forced channel is written last, after the common parameters, before
        // payWholeRerentFee is called.
        PayHelper.putForceChannel(params);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payWholeRerentFee(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable queryParkingList(int type, String lat, String lon, String parkingId, String userPickCityCode, String appointmentType, String carCompanyId) {
        MyHashMap params = MyHashMap.build();
        params.put("parkingId", parkingId);
        params.put("userPickCityCode", userPickCityCode);
        // The city code goes out three times: as userPickCityCode and selectCityCode in the body,
        // and as selectCityCode in the separate query map.
        params.put("selectCityCode", userPickCityCode);
        params.put("appointmentType", appointmentType);
        params.put("carCompanyId", carCompanyId);
        params.put("orderDeliveryType", String.valueOf(type));
        params.put("lat", lat);
        params.put("lon", lon);
        // query is created with the plain constructor rather than MyHashMap.build() and holds only
        // selectCityCode. It is the first argument to getAppointmentTimeSlots, ahead of the token.
        MyHashMap query = new MyHashMap();
        query.put("selectCityCode", userPickCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAppointmentTimeSlots(query, CommonParams.getToken(), params).map(parser);
    }

    public static Observable submitEvaluateOption(String orderId, int evaluateOptionId, String evaluateLabelId, String extraProblemIds) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        // evaluateOptionId is sent as decimal text. No common parameters are merged before
        // saveOrderEvaluate.
        params.put("evaluateOptionId", String.valueOf(evaluateOptionId));
        params.put("evaluateLabelId", evaluateLabelId);
        params.put("extraProblemIds", extraProblemIds);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().saveOrderEvaluate(CommonParams.getToken(), params).map(parser);
    }

    public static Observable queryAvailableCars(String returnDate, String vehicleCode, String pickupCityCode,
                                                String returnStoreId, String returnCityCode, String takeStoreId,
                                                String pickupDate, String companyId, String addedServices) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("returnDate", returnDate);
        params.put("vehicleCode", vehicleCode);
        params.put("pickupCityCode", pickupCityCode);
        params.put("returnStoreId", returnStoreId);
        params.put("returnCityCode", returnCityCode);
        params.put("takeStoreId", takeStoreId);
        params.put("pickupDate", pickupDate);
        params.put("companyId", companyId);
        // addedServices is sent under "addedServiceCodes" here, while submitCarRental uses
        // "addedServices".
        params.put("addedServiceCodes", addedServices);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmAggregateUseCar(CommonParams.getToken(), params).map(parser);
    }

    public static Observable verifyCode(String code) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("code", code);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The code is sent with the common parameters to validateRelationToUser.
        return ApiServiceHolder.getService().validateRelationToUser(CommonParams.getToken(), params).map(parser);
    }

    /**
     * This builds the same seven fields and common parameters as queryParkingAppointment, but
     * posts them to appointCarV2.
     */
    public static Observable queryParkingByKind(int type, String lat, String lon, String parkingId, String userPickCityCode, String appointmentType, String carCompanyId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("parkingId", parkingId);
        params.put("userPickCityCode", userPickCityCode);
        params.put("appointmentType", appointmentType);
        params.put("carCompanyId", carCompanyId);
        params.put("orderDeliveryType", String.valueOf(type));
        params.put("lat", lat);
        params.put("lon", lon);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().appointCarV2(CommonParams.getToken(), params).map(parser);
    }

    public static Observable loginBySim(String sim, String code) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("sim", sim);
        params.put("code", code);
        // The push client id and app version are read at call time, as in registerIspToken.
        params.put("pushToken", AppPrefs.getPropGTPushClientId());
        params.put("appVersion", EnvUtil.getAppVersionCode());
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // No token argument is passed: login takes only the map of sim, code, push id, app version
        // and common parameters.
        return ApiServiceHolder.getService().login(params)
                .map(parser);
    }

    /**
     * 获取绑定银行卡填充数据
     */
    public static Observable getUserCarList() {

        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to getAggregateCurrentOrder.
        return ApiServiceHolder.getService().getAggregateCurrentOrder(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable getOrderPayment(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The payment detail comes from getOrderTripDetail, keyed by orderId.
        return ApiServiceHolder.getService().getOrderTripDetail(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable getParkingInfo(String parkingId) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("parkingId", parkingId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // parkingId precedes the common parameters, and the request goes to getParkingInfo.
        return ApiServiceHolder.getService().getParkingInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取订单费用申明
     */
    public static Observable getOrderDeposit(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The fee statement comes from getDailyRentTripDetail, keyed by orderId.
        return ApiServiceHolder.getService().getDailyRentTripDetail(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取用户钱包
     */
    public static Observable getUserWallet() {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to getCurrentP2POrder.
        return ApiServiceHolder.getService().getCurrentP2POrder(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取当前订单状态
     */
    public static Observable getOrderStatus(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        // orderId is written after the common parameters, so it wins over a same-named common key.
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderStatus(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable getParkingDetailV2(String parkingId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("parkingId", parkingId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // parkingId is sent to getJuheParkingInfo, unlike getParkingDetail, which uses
        // getParkingAppointmentInfo.
        return ApiServiceHolder.getService().getJuheParkingInfo(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getCarInfo(String carinfoId) {

        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // The id is sent under the key "carinfoId", with no common parameters, to getCarInfo.
        params.put("carinfoId", carinfoId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarInfo(CommonParams.getToken(), params)
                .map(parser);

    }

    /**
     * 获取用户账户信息
     */
    public static Observable getUserAccount() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<String, Object>();
        arrayMap.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to getPrivacyAgreement.
        return ApiServiceHolder.getService().getPrivacyAgreement(CommonParams.getToken(), arrayMap)
                .map(parser);
    }

    /**
     * 获取订单费用明细
     */
    public static Observable getOrderPrice(String orderId) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("orderId", orderId);
        arrayMap.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // The fee breakdown comes from getOrderFeeDetailV2, not the getOrderFeeDetail method used
        // by getOrderFeeDetail(String).
        return ApiServiceHolder.getService().getOrderFeeDetailV2(CommonParams.getToken(), arrayMap)
                .map(parser);
    }

    /**
     * 获取用户VIP权益
     */
    public static Observable getUserVip() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<String, Object>();
        arrayMap.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // Only the common parameters are sent, to getLoginContract.
        return ApiServiceHolder.getService().getLoginContract(CommonParams.getToken(), arrayMap)
                .map(parser);
    }

    /**
     * 无忧订单信息
     */
    public static Observable freeReturnCarInfo(String orderId) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("orderId", orderId);
        // isFreeReturnCar is fixed at "1". confirmFreeReturn builds the same map but sends it to
        // freePayDailyRent instead of freePayReturnCar.
        arrayMap.put("isFreeReturnCar", "1");
        arrayMap.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().freePayReturnCar(CommonParams.getToken(), arrayMap)
                .map(parser);
    }

    /**
     * 获取停车点价格
     */
    public static Observable getParkingPrice(String parkingId) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("parkingId", parkingId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        // parkingId precedes the common parameters, and the request goes to getParkingFeeAmount.
        return ApiServiceHolder.getService().getParkingFeeAmount(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 用户确认解除无忧
     */
    public static Observable confirmFreeReturn(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        // isFreeReturnCar is fixed at "1" and placed before the common parameters, so a same-named
        // common key would replace it.
        params.put("isFreeReturnCar", "1");
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().freePayDailyRent(CommonParams.getToken(), params).map(parser);
    }

    /** The violation deposit's amount and pay types (travelNo: the appointment's number). */
    public static Observable getTravelPaymentList(String travelNo) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // travelNo is written after the common parameters, so it takes precedence.
        params.put("travelNo", travelNo);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getTravelPaymentList(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 出行卡订单支付
     */
    public static Observable payTripCard(String orderId, String payType) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("orderId", orderId);
        params.put("payType", payType);
        // No forced channel is written here, unlike payOrder, and the payment goes to payTripCard.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payTripCard(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 出行卡订单支付结果
     */
    public static Observable getTripCardPayResult(String orderId, String thirdPayNo) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("orderId", orderId);
        // orderId and thirdPayNo both precede the common parameters, and the request goes to
        // getTripCardPayResult.
        params.put("thirdPayNo", thirdPayNo);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getTripCardPayResult(CommonParams.getToken(), params)
                .map(parser);
    }
}
